package pribeno.solution.com.superspeed.bean;

/**
 * Free and total bytes of one storage volume.
 */
public class SDCardInfo {
    public long free;
    public long total;
}
