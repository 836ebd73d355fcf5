/*
 * Keeps a NotificReceiver registered for notification broadcasts for as long as the service
 * exists: onCreate registers it and onDestroy unregisters it, while starting or binding does no
 * further work.
 */
package pribeno.solution.com.superspeed.notify;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class NotificService extends Service {
    private NotificReceiver notificReceiver;

    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not recreate the service after killing it, so the receiver then stays
        // unregistered until the service is started again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificReceiver = new NotificReceiver();
        IntentFilter filter = new IntentFilter();
        // Appending the package name keeps the show and cancel actions distinct for each installed
        // app.
        filter.addAction("com.notific.android.SHOW_ACTION." + getPackageName());
        filter.addAction("com.notific.android.CANCEL_ACTION." + getPackageName());
        filter.addAction("intent.action.notification.sampledev.example");
        this.registerReceiver(notificReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (notificReceiver != null)
            this.unregisterReceiver(notificReceiver);
    }
}
