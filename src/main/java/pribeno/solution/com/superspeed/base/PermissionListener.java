package pribeno.solution.com.superspeed.base;

import java.util.List;

/**
 * Callback for permission checks. CoreActivity calls onGranted only when nothing is denied, and
 * onDenied with what the user denied.
 */
public interface PermissionListener {
  void onGranted();

  void onDenied(List<String> deniedPermissions);
}
