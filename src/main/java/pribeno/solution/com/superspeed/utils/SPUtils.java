/*
 * Wraps the app's default SharedPreferences behind static calls, fetching the preferences again
 * through the application context on each call. Every write uses apply, so it returns before the
 * value reaches disk, but later reads in the process already see it. put and get pair up through
 * Gson for whole objects, while the string and boolean helpers store raw values in the same key
 * space.
 */
package pribeno.solution.com.superspeed.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * Default shared preferences. Objects are stored as Gson JSON strings under the given key.
 */
public class SPUtils {
    /**
     * One Gson instance serves every call.
     */
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static void put(Context context, String key, Object value) {
        prefs(context).edit().putString(key, GSON.toJson(value)).apply();
    }

    /**
     * Returns null when nothing is stored under key or the stored text does not parse.
     */
    public static <T> T get(Context context, String key, Class<T> clazz) {
        String json = prefs(context).getString(key, null);
        if (json == null) return null;
        try {
            // Malformed text makes fromJson throw a RuntimeException, which ends here as null.
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getString(Context context, String key) {
        // Reading a key written by put returns its raw JSON text.
        return prefs(context).getString(key, null);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
