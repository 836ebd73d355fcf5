package pribeno.solution.com.superspeed.task;

/**
 * The memory scan that MemoryCleanService cancels along with its own. MemoryCleanService scans in
 * its own task and never starts this one, so there is nothing here to stop.
 */
public class ScanMemoryTask {

    public void setCancel() {
    }
}
