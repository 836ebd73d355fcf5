/*
 * A sticky foreground service that, while it is alive, registers one receiver for charger plug and
 * unplug and another for screen on, screen off and user unlock. It unregisters both on destroy.
 */
package pribeno.solution.com.superspeed.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import jack.com.servicekeep.service.UserPresentReceiver;

import pribeno.solution.com.superspeed.boadcast.PlugInControl;

/**
 * Started-service form of ChargingAppJobService (below Android P): listens for the charger and
 * the screen while it runs.
 */
public class ChargingAppService extends Service {
    private PlugInControl plugInControl;
    private UserPresentReceiver userPresentReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // Goes to the foreground at once with id 10113, distinct from the 10112 that
        // RemoveAppService uses, so each service gets its own notification.
        RemoveAppService.showForeground(this, 10113);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BOOT_COMPLETED);
        plugInControl = new PlugInControl();
        registerReceiver(plugInControl, filter);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        userPresentReceiver = new UserPresentReceiver();
        registerReceiver(userPresentReceiver, intentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky: if the system kills the service it is restarted with a null intent, which this
        // method ignores.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Each receiver is unregistered only if it was registered, and then nulled, so a second
        // pass cannot unregister it twice.
        if (plugInControl != null) {
            unregisterReceiver(plugInControl);
            plugInControl = null;
        }
        if (userPresentReceiver != null) {
            unregisterReceiver(userPresentReceiver);
            userPresentReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
