/*
 * Launched by Permissions.check with the missing permissions in its intent. It requests them once,
 * sorts the results into granted or denied, and finishes. It then calls the handler that
 * Permissions.check left in the static field.
 */
package pribeno.solution.com.superspeed.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

/**
 * Invisible activity without a layout that asks for the permissions Permissions.check found
 * missing and hands the answer to the waiting handler.
 */
public class PermissionsActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 6739;
    /**
     * Set by Permissions.check before it starts this activity, and cleared here once the result is
     * delivered.
     */
    static PermissionHandler handler;
    private ArrayList<String> permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.isEmpty()) {
            finish();
            return;
        }
        // After recreation the earlier request is still open and its result comes to this new
        // instance, so asking again would show a second prompt.
        if (savedInstanceState != null) {
            return;
        }
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        if (requestCode != REQUEST_CODE) return;
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // results is index-matched to names: any result that is not PERMISSION_GRANTED puts
            // that name on the denied list.
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(names[i]);
            }
        }
        // An interrupted request reports no names at all; that counts as a refusal of all.
        if (names.length == 0) {
            denied.addAll(permissions);
        }
        // Taken and cleared first so the handler runs once and is not held after this activity
        // ends.
        PermissionHandler h = handler;
        handler = null;
        finish();
        if (h == null) return;
        if (denied.isEmpty()) {
            h.onGranted();
        } else {
            h.onDenied(this, denied);
        }
    }
}
