package pribeno.solution.com.superspeed.alarm2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import pribeno.solution.com.superspeed.service.ChargingAppService;
import pribeno.solution.com.superspeed.service.RemoveAppService;

/**
 * Target of every reminder alarm. A row's alarm posts its notification (which re-arms it); the
 * "1111" alarm of BaseMainActivity.setAlarmService has no row and only starts the services.
 */
public class MyAlarmReceiver extends BroadcastReceiver {
    private static final String FLAG_SERVICES = "1111";

    @Override
    public void onReceive(Context context, Intent intent) {
        String flag = intent.getStringExtra(NotificationHandler.ID_FLAG);
        if (flag != null && !FLAG_SERVICES.equals(flag)) {
            new NotificationHandler(context, intent).addNotify();
        }
        // From API 26 a background app may not call startService; each service calls
        // startForeground at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, RemoveAppService.class));
            context.startForegroundService(new Intent(context, ChargingAppService.class));
        } else {
            context.startService(new Intent(context, RemoveAppService.class));
            context.startService(new Intent(context, ChargingAppService.class));
        }
    }
}
