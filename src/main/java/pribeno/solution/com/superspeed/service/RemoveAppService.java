/*
 * A sticky foreground service that registers one receiver for package add, install, replace and
 * remove broadcasts while it runs, and unregisters it on destroy. Its static showForeground is
 * shared with ChargingAppService: each service calls it from onCreate with its own notification
 * id.
 */
package pribeno.solution.com.superspeed.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.boadcast.ScanPermissionReceiver;

/**
 * Started-service form of RemoveAppJobService (below Android P): listens for packages added or
 * removed while it runs.
 */
public class RemoveAppService extends Service {
    /**
     * One low-importance channel id serves the notifications of both services.
     */
    private static final String CHANNEL_ID = "background_service";
    private ScanPermissionReceiver scanPermissionReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        showForeground(this, 10112);
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        iFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        iFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        iFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI.
        iFilter.addDataScheme("package");
        scanPermissionReceiver = new ScanPermissionReceiver();
        // Registered for the service's lifetime; onDestroy is the only place it is unregistered.
        registerReceiver(scanPermissionReceiver, iFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (scanPermissionReceiver != null) {
            unregisterReceiver(scanPermissionReceiver);
            scanPermissionReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Puts the service in the foreground with a quiet notification, as a service started by
     * startForegroundService must do at once.
     */
    static void showForeground(Service service, int id) {
        Notification.Builder builder;
        // Notification channels exist from Android O on, and there a builder must name a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            // Clears any sound on top of IMPORTANCE_LOW.
            channel.setSound(null, null);
            // Creating a channel whose id already exists does not add a second one, so each call
            // from either service reuses it.
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(service, CHANNEL_ID);
        } else {
            // Before O the builder takes no channel.
            builder = new Notification.Builder(service);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(service.getString(R.string.app_name))
                .setOngoing(true);
        // The id names this notification, so a service that calls again with the same id replaces
        // its own notification.
        service.startForeground(id, builder.build());
    }
}
