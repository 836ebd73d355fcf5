package pribeno.solution.com.superspeed.base;

import java.util.List;

/**
 * Callback for permission checks. CoreActivity calls onGranted only when nothing is denied.
 */
public interface PermissionListener {
  void onGranted();

  void onDenied(List<String> deniedPermissions);
}
