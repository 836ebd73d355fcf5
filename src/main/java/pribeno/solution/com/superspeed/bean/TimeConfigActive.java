package pribeno.solution.com.superspeed.bean;

/**
 * A row of SetupInstallDatabase: when the prompt named by title was last shown, in epoch
 * milliseconds.
 */
public class TimeConfigActive {
    public int id;
    public String title;
    public long time;

    /**
     * True once at least the given number of minutes have passed since time.
     */
    public boolean checkCleanRubbishTime(int minutes) {
        return System.currentTimeMillis() - time >= minutes * 60 * 1000L;
    }
}
