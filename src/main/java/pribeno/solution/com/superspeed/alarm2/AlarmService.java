package pribeno.solution.com.superspeed.alarm2;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import pribeno.solution.com.superspeed.alarm2.Model.AlarmModel;

/**
 * Bound by MainNewMainActivity to arm the reminder alarms it stores.
 */
public class AlarmService extends Service {
    private final MyBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class MyBinder extends Binder {

        /**
         * Arms the alarm as NotificationHandler does when it re-arms a fired one.
         */
        public void setSingleAlarm(Context context, AlarmModel alarmModel) {
            new NotificationHandler(context, null).setSingleAlarm(context, alarmModel);
        }
    }
}
