/*
 * Shared string keys and one integer setting with no behaviour of their own. Most keys hold their
 * own names as values, but the notification keys hold lowercase feature names such as cpu_cooler,
 * so any comparison sees those values and not the constant names.
 */
package pribeno.solution.com.superspeed.utils;

public class AppConstant {
    public static final String KEY_COMPLETE = "KEY_COMPLETE";
    public static final String KEY_ACCESSIBILITY = "KEY_ACCESSIBILITY";
    public static final String KEY_DATA_ACCESS = "KEY_DATA_ACCESS";
    public static final String KEY_IN_APP_OPEN = "KEY_IN_APP_OPEN";
    public static final String KEY_SHOW_ADS_FROM_NOTIFY = "KEY_SHOW_ADS_FROM_NOTIFY";

    //cpu
    public static final String KEY_NOTIFY_CPU = "cpu_cooler";

    //battery
    public static final String KEY_NOTIFY_BATTERY = "battery_save";
    public static final String CHARGING_DEVICE = "charging_battery_device";

    //phone boost
    public static final String KEY_NOTIFY_PHONE_BOOST = "phone_booster";

    //junk file
    public static final String KEY_NOTIFY_JUNK_FILE = "junk_file";
    public static final String JUNK_FILE = "JUNK_FILE";


    public static final String KEY_NOTIFY = "KEY_NOTIFY";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String REMOVE_PACKAGE_NAME = "REMOVE_PACKAGE_NAME";
    public static final String NEW_PACKAGE_NAME = "NEW_PACKAGE_NAME";
    public static final String NEW_APP = "NEW_APP";
    /**
     * The unit is not fixed here; each caller decides how the value 10 is read.
     */
    public static final int TIME_CONFIG = 10;
}
