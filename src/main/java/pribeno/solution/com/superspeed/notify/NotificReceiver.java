package pribeno.solution.com.superspeed.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by NotificService for its show/cancel actions; nothing in the app sends them, so it
 * only receives.
 */
public class NotificReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
