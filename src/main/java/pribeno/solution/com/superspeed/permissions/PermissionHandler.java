package pribeno.solution.com.superspeed.permissions;

import android.content.Context;

import java.util.ArrayList;

import pribeno.solution.com.superspeed.utils.ToastUtils;

/**
 * Receives the outcome of Permissions.check.
 */
public abstract class PermissionHandler {

    /**
     * Every requested permission is granted.
     */
    public abstract void onGranted();

    /**
     * At least one permission was refused; deniedPermissions lists them. By default a toast says
     * so.
     */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        ToastUtils.showShort(context, "Permission denied.");
    }
}
