/*
 * Keeps the last-run time of three cleaning features in one private preferences file, one key per
 * feature. Each feature pairs a save method, which writes the current time, with a check method,
 * which compares that time against a window of AppConstant.TIME_CONFIG minutes. putInt and getInt
 * read and write the same file under keys the caller supplies.
 */
package pribeno.solution.com.superspeed.view;

import android.content.Context;
import android.content.SharedPreferences;

import pribeno.solution.com.superspeed.utils.AppConstant;

/**
 * Remembers when each cleaning feature last ran, so it is not offered again within
 * AppConstant.TIME_CONFIG minutes.
 */
public class XmlShareUtil {
    private static final String FILE = "xml_share";
    private static final String KEY_CLEAN_RUBBISH = "time_clean_rubbish";
    private static final String KEY_CLEAN_BIG_FILE = "time_clean_big_file";
    private static final String KEY_BATTERY_SAVE = "time_battery_save";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static void saveNow(Context context, String key) {
        // apply updates the in-memory copy at once and writes to disk later, so a check made right
        // after this call already sees the new time.
        prefs(context).edit().putLong(key, System.currentTimeMillis()).apply();
    }

    /**
     * True when nothing was saved under key or at least TIME_CONFIG minutes have passed since.
     */
    private static boolean check(Context context, String key) {
        long saved = prefs(context).getLong(key, 0L);
        // A missing key reads as 0 and always passes. If TIME_CONFIG were 5, the window would be
        // 300 000 ms: a time saved 299 999 ms ago still blocks, and one saved 300 000 ms ago
        // passes.
        return saved == 0L
                || System.currentTimeMillis() - saved >= AppConstant.TIME_CONFIG * 60 * 1000L;
    }

    public static void save_cleanRubbishTime(Context context) {
        saveNow(context, KEY_CLEAN_RUBBISH);
    }

    public static boolean checkCleanRubbishTime(Context context) {
        return check(context, KEY_CLEAN_RUBBISH);
    }

    public static void save_cleanBigFileTime(Context context) {
        saveNow(context, KEY_CLEAN_BIG_FILE);
    }

    public static boolean checkCleanBigFileTime(Context context) {
        return check(context, KEY_CLEAN_BIG_FILE);
    }

    public static void saveBatterySaveTime(Context context) {
        saveNow(context, KEY_BATTERY_SAVE);
    }

    public static boolean checkBatterySaveTime(Context context) {
        return check(context, KEY_BATTERY_SAVE);
    }

    /**
     * 0 when nothing is stored under key.
     */
    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }
}
