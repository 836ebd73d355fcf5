/*
 * Stores two notification flags in the app's default shared preferences. enableService writes both
 * flags together, and the two getters read them back, returning false when nothing has been saved.
 */
package pribeno.solution.com.superspeed.notify;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class NotificationPreference
{

  private SharedPreferences preferences;
  private static final String KEY_IS_ENABLED = "is_notification_enabled";
  private static final String KEY_IS_ONCE_ENABLED = "is_notification_once_enabled";

  public NotificationPreference(Context context)
  {
    this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
  }

  public void enableService(boolean enable)
  {
    SharedPreferences.Editor editor;
    editor = preferences.edit();
    editor.putBoolean(KEY_IS_ENABLED, enable);
    // This is set to true on every call, even when enable is false, so isOnceEnabled reports
    // whether any choice has been saved.
    editor.putBoolean(KEY_IS_ONCE_ENABLED, true);
    editor.apply();
  }

  public boolean isServiceEnabled()
  {
    return preferences.getBoolean(KEY_IS_ENABLED, false);
  }

  public boolean isOnceEnabled()
  {
    return preferences.getBoolean(KEY_IS_ONCE_ENABLED, false);
  }

  
}
