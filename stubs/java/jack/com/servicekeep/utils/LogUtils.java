package jack.com.servicekeep.utils;

import android.util.Log;

/**
 * Stand-in for jack.com.servicekeep.utils.LogUtils: debug logging to logcat.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
