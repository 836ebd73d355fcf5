package pribeno.solution.com.superspeed.base;

import android.content.pm.PackageManager;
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

  /**
   * Calls onGranted synchronously only when every permission is already granted. Otherwise it
   * requests the missing ones with request code 1 and does not call the listener here.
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
      ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions
          .size()]), 1);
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
