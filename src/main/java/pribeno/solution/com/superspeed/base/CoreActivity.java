package pribeno.solution.com.superspeed.base;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import jack.com.servicekeep.act.BaseVMAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import pribeno.solution.com.superspeed.ads.AdsUtils;

/**
 * Core activity with runtime permission handling; hides the ads loading dialog on pause.
 */
public class CoreActivity extends BaseVMAppCompatActivity {
  private PermissionListener permissionListener;

  /**
   * Calls onGranted synchronously only when every permission is already granted. Otherwise it
   * requests the missing ones with request code 1, and onRequestPermissionsResult calls the
   * listener with the user's answer.
   */
  public void onRuntimePermissionsAsk(String[] permissions, PermissionListener listener) {
    List<String> deniedPermissions = new ArrayList<>();
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
        deniedPermissions.add(permission);
      }
    }

    if (deniedPermissions.isEmpty()) {
      listener.onGranted();
    } else {
      permissionListener = listener;
      ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions
          .size()]), 1);
    }
  }
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 1 && permissionListener != null) {
      List<String> deniedPermissions = new ArrayList<>();
      for (int i = 0; i < permissions.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          deniedPermissions.add(permissions[i]);
        }
      }
      // An interrupted request comes back with no results and counts as denied.
      if (grantResults.length > 0 && deniedPermissions.isEmpty()) {
        permissionListener.onGranted();
      } else {
        permissionListener.onDenied(deniedPermissions);
      }
    }
  }

  @Override
  protected void onPause() {
    // The loading dialog is hidden before super.onPause, on every pause of any subclass.
    if(AdsUtils.getInstance()!=null){
      AdsUtils.getInstance().hideLoadingDialog(this);
    }
    super.onPause();
  }

}
