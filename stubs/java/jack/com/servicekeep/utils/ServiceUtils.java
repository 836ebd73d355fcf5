/*
 * Reports whether the screen is interactive.
 */
package jack.com.servicekeep.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * Stand-in for jack.com.servicekeep.utils.ServiceUtils: screen state from PowerManager.
 */
public final class ServiceUtils {
    private ServiceUtils() {
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isInteractive();
    }
}
