package pribeno.solution.com.superspeed.bean;

import java.util.List;

/**
 * The installed apps, stored as JSON through SPUtils under this class name.
 */
public class ListAppModel {
    public List<FileApkModel> list;
}
