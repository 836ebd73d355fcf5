package pribeno.solution.com.superspeed.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import pribeno.solution.com.superspeed.task.BackTask;

public class BackInitService extends Service {

    private Context context;

    private boolean first = true;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        backHandler.sendEmptyMessage(200);
    }

    /**
     * Message 200 schedules itself again before running the task, so BackTask runs every 30
     * seconds until the service is destroyed. Only the first run gets first == true.
     */
    private Handler backHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                backHandler.sendEmptyMessageDelayed(200, 30000);
                new BackTask(context, first).execute();
                first = false;
            }
        }
    };

    @Override
    public void onDestroy() {
        backHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
