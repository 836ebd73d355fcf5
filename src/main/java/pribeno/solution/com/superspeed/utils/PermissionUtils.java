/*
 * Checks whether this app may read usage statistics, combining the app-op mode with the manifest
 * permission, and shows permission titles as short toasts.
 */
package pribeno.solution.com.superspeed.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionUtils {

    public final static String TAG_PERMISSION_TITLE = "_permission_title";

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasUsageStatsPermission(Context context) {
        // Below Lollipop this returns false without querying AppOpsManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context
                .getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName());
        boolean granted;
        // MODE_DEFAULT leaves the decision to the PACKAGE_USAGE_STATS permission grant. Otherwise
        // only MODE_ALLOWED counts, so MODE_IGNORED or MODE_ERRORED give false.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            granted = (context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED);
        } else {
            granted = (mode == AppOpsManager.MODE_ALLOWED);
        }
        return granted;
    }

    /**
     * Shows the title to the user after a Settings screen for a permission has been opened.
     */
    public static void showPermission(Context context, String title) {
        ToastUtils.showShort(context, title);
    }

}
