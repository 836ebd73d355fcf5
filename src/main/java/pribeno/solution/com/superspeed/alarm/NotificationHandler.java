/*
 * Posts a custom notification for a stored alarm and re-arms that alarm for its next firing. The
 * constructor keeps a context and the broadcast intent, and addNotify runs the shared Runnable.
 * The Runnable reads the alarm id from the intent, loads the AlarmModel from MyAlarmDataBase, and
 * stores an updated time for it. It then schedules the next MyAlarmReceiver broadcast through
 * setSingleAlarm and picks a target activity and icons from the model's title. Finally it builds a
 * RemoteViews notification, using a channel on Android 8.0 and later, and posts it under the alarm
 * id.
 */
package pribeno.solution.com.superspeed.alarm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.activity.MemoryCleanMainActivity;
import pribeno.solution.com.superspeed.activity.RubbishCleanMainActivity;
import pribeno.solution.com.superspeed.alarm2.Model.AlarmModel;
import pribeno.solution.com.superspeed.alarm2.MyAlarmDataBase;
import pribeno.solution.com.superspeed.alarm2.MyAlarmReceiver;
import pribeno.solution.com.superspeed.ui.batery.BatteryMainActivity;
import pribeno.solution.com.superspeed.ui.cpu.CPUCoolerMainActivity;

public class NotificationHandler {

    public static final String ID_FLAG = "flag";
    private static final int ONE_DAY_TIME = 86400000;
    private static final int CONFIG_ONE = 0;
    private static final int CONFIG_TWO = 1;
    /**
     * Reads the context and intentKey fields when it runs, not when it is created, so the
     * constructor's values are in place by the time addNotify calls it.
     */
    Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            // Without a context, nothing can be loaded, scheduled or posted.
            if (context == null) return;
            Intent intent = null;
            RemoteViews contentView;
            AlarmModel alarmModel = null;
            int alarmId = 0;
            if (intentKey != null) {
                // The extra holds the id as a decimal string, which is the form setSingleAlarm
                // writes with Integer.toString.
                alarmId = Integer.parseInt(intentKey.getStringExtra(ID_FLAG));
                MyAlarmDataBase myAlarmDataBase = new MyAlarmDataBase(context);
                alarmModel = myAlarmDataBase.getAlarm(alarmId);
                String type = alarmModel.getTitle();
                Calendar currentcal = Calendar.getInstance();
                DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                // The L suffixes keep the minute-to-millisecond product in long arithmetic. An
                // offset of 30 moves the time forward by 1,800,000 ms.
                currentcal.setTimeInMillis(currentcal
                        .getTimeInMillis() + alarmModel.getTimeOffset() * 60L * 1000L);
                // Only the time of day is stored as "HH:mm:ss". The date is dropped, and the
                // record is saved before the next alarm is scheduled.
                alarmModel.setTime(timeFormat.format(currentcal.getTime()));
                myAlarmDataBase.updateAlarm(alarmModel);
                setAlarm(context,alarmModel);
                // The title picks the screen that the notification opens. The same four titles
                // also choose both icons below.
                switch (type) {
                    case "phone_booster":
                        intent = new Intent(context, MemoryCleanMainActivity.class);
                        break;
                    case "battery_save":
                        intent = new Intent(context, BatteryMainActivity.class);
                        break;
                    case "junk_file":
                        intent = new Intent(context, RubbishCleanMainActivity.class);
                        break;
                    case "cpu_cooler":
                        intent = new Intent(context, CPUCoolerMainActivity.class);
                        break;
                }
                Bundle bundle = new Bundle();
                // The KEY_NOTIFY extra goes only on intents built for an alarm, not on the
                // MainNewMainActivity intent.
                bundle.putString("KEY_NOTIFY", "KEY_NOTIFY");
                intent.putExtras(bundle);
            } else {
                intent = new Intent(context, MainNewMainActivity.class);
            }
            // With no intentKey, alarmModel stays null, so the method returns here and nothing is
            // posted.
            if (alarmModel == null) return;
            // CLEAR_TOP with SINGLE_TOP reuses a running instance of the target activity instead
            // of stacking a new one.
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Hủy thông báo cũ nhất trc khi load cái mới
            cancelNotification(context, alarmModel.getID());
            // Request code 0 with no flags returns any existing PendingIntent whose intent matches
            // by action, component and data, keeping its old extras, because extras are not
            // compared.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            Notification.Builder builder = new Notification.Builder(context);
            int resIdSmallIcon = R.mipmap.ic_launcher;
            switch (alarmModel.getTitle()) {
                case "phone_booster":
                    resIdSmallIcon = R.drawable.ic_notify_phoneboost;
                    break;
                case "battery_save":
                    resIdSmallIcon = R.drawable.ic_notify_battery_saver;
                    break;
                case "junk_file":
                    resIdSmallIcon = R.drawable.ic_notify_junk_file;
                    break;
                case "cpu_cooler":
                    resIdSmallIcon = R.drawable.ic_notify_cooler;
                    break;
            }
            Notification notification ;
            // setSound(Uri, AudioAttributes) only exists from Lollipop, so older versions use the
            // single-argument form. Both pass null to keep the notification silent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setContentIntent(pendingIntent)
                        .setSmallIcon(resIdSmallIcon)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setSound(null,null);
            } else {
                builder
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(resIdSmallIcon)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setSound(null);
            }
            // Custom layout whose image, title, message and button text all come from the
            // AlarmModel.
            contentView = new RemoteViews(context.getPackageName(), R.layout.layout_notificartion);
            contentView.setImageViewBitmap(R.id.notification_item_image, getBitmapIcon(context,
                    alarmModel.getTitle()));
            contentView.setTextViewText(R.id.notification_item_title, alarmModel.getTitleContent());
            contentView.setTextViewText(R.id.notification_item_message, alarmModel.getMessage());
            contentView.setTextViewText(R.id.notification_button, alarmModel.getStrButton());
            builder.setContent(contentView);
            // Priority only affects devices before Android 8.0. From then on, the channel's
            // IMPORTANCE_LOW decides.
            builder.setPriority(Notification.PRIORITY_MAX);
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Phiên bản android 8.0 trở về sau
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id comes from a string resource, so every alarm notification shares
                // one channel.
                String NOTIFICATION_CHANNEL_ID = context.getString(R.string.default_notification_channel_id);
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setDescription(context.getString(R.string.app_name));
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableLights(true);
                notificationChannel.setSound(null,null);
                // Creating a channel whose id already exists keeps the importance, light and
                // sound settings it was first created with.
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            }
            notification = builder.build();
            // Posted under the parsed alarmId, while the cancel above uses the model's getID().
            notificationManager.notify(alarmId, notification);

        }
    });
    private Context context;
    private Intent intentKey;

    public NotificationHandler(Context context, Intent intentKey) {
        this.context = context;
        this.intentKey = intentKey;
    }

    public void addNotify() {
        // Calling run() instead of start() executes the work synchronously on the caller's thread.
        thread.run();
    }

    /**
     * Removes a posted notification by id. Ids with nothing posted are simply ignored by
     * NotificationManager.
     */
    public void cancelNotification(Context ctx, int notifyId) {
        NotificationManager nMgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancel(notifyId);

    }

    public void setAlarm(Context context, AlarmModel alarmModel) {
        setSingleAlarm(context, alarmModel);
    }

    /**
     * Schedules a single wake-up broadcast to MyAlarmReceiver, timeOffset minutes from now,
     * rounded down to the whole minute.
     */
    public void setSingleAlarm(Context context, AlarmModel alarmModel) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar currentcal;
        System.out.println("TRACE->alarmModel.getTimeOffset():" + alarmModel.getTimeOffset());
        long calms;
        // For example, at 10:15:40 with an offset of 30, calms is 10:45:40 today.
        calms = System.currentTimeMillis() + alarmModel.getTimeOffset() * 60L * 1000L;
        System.out.println("TRACE->xxx" + calms);
        Intent intent = new Intent(context, MyAlarmReceiver.class);
        intent.putExtra(ID_FLAG, Integer.toString(alarmModel.getID()));
        long currTime = System.currentTimeMillis();
        currentcal = Calendar.getInstance();
        currentcal.setTimeInMillis(calms);
        long after = currentcal.getTimeInMillis();
        System.out.println("TRACE->getTimeInMillis:" + after);
        // Formatting and splitting the time back into fields drops the seconds, so the alarm is
        // built at minute precision in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm");
        String dateTime = format.format(currentcal.getTime());
        String datas[] = dateTime.split(" ");
        String date[] = datas[0].split(":");
        String time[] = datas[1].split(":");
        System.out.println("TRACE:->" + date[0] + "->" + date[1] + "->" + date[2]);
        long trigger;
        Calendar alarmTime = new GregorianCalendar();
        alarmTime.set(Calendar.YEAR, Integer.valueOf(date[0]));
        // Calendar months start at 0, so the formatted month 07 becomes 6.
        alarmTime.set(Calendar.MONTH, Integer.valueOf(date[1]) - 1);
        alarmTime.set(Calendar.DATE, Integer.valueOf(date[2]));
        alarmTime.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time[0]));
        alarmTime.set(Calendar.MINUTE, Integer.valueOf(time[1]));
        // Zeroing the seconds and milliseconds makes the 10:45:40 example trigger at exactly
        // 10:45:00.
        alarmTime.set(Calendar.SECOND, 0);
        alarmTime.set(Calendar.MILLISECOND, 0);
        System.out.println("TRACE:->TIME" + Integer.valueOf(time[0]) + ("SS") + Integer.valueOf(time[1]));
        // A positive offset always lands in the future. With offset 0 at 10:15:40, the rounded
        // time 10:15:00 is already past, so the alarm moves to 10:15:00 the next day.
        if (alarmTime.getTimeInMillis() > System.currentTimeMillis()) {
            trigger = alarmTime.getTimeInMillis();
        } else {
            trigger = alarmTime.getTimeInMillis() + ONE_DAY_TIME;
        }

        // For run at exact time kitkat up
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, set() may be batched and delayed, so setExact keeps the chosen
            // minute. Request code id+1000 gives each alarm id its own PendingIntent. Rescheduling
            // the same id replaces the earlier alarm, FLAG_UPDATE_CURRENT refreshes its extras,
            // and FLAG_ONE_SHOT lets it fire once.
            am.setExact(AlarmManager.RTC_WAKEUP, trigger,
                    PendingIntent.getBroadcast(context, alarmModel.getID() + 1000, intent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            am.set(AlarmManager.RTC_WAKEUP, trigger,
                    PendingIntent.getBroadcast(context, alarmModel.getID() + 1000, intent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        System.out.println("TRACE:->" + alarmModel.getID());
        System.out.println("TRACE:" + currentcal.getTime());

    }


    /**
     * Builds a broadcast PendingIntent to MyAlarmReceiver with request code id+reqCode. Both known
     * configs give the same result, and any other config returns null.
     */
    private PendingIntent getIntent(int config, Context context, int id, int reqCode) {
        Intent intent = new Intent(context, MyAlarmReceiver.class);
        intent.putExtra(ID_FLAG, Integer.toString(id));
        switch (config) {
            //Cho 2 TH thì vẫn như nhau
            case CONFIG_ONE:
                return PendingIntent.getBroadcast(context, id + reqCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            case CONFIG_TWO:
                return PendingIntent.getBroadcast(context, id + reqCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            default:
                return null;
        }

    }

    /**
     * Lấy bitmap icon cho thông báo theo từng configs
     *
     * @param context
     * @param type    Loại config cho thông báo
     * @return Bitmap
     */
    private Bitmap getBitmapIcon(Context context, String type) {
        // Maps the alarm title to a large image, falling back to the launcher icon for unknown
        // titles.
        int resId;
        switch (type) {
            case "phone_booster":
                resId = R.drawable.notify_boost;
                break;
            case "battery_save":
                resId = R.drawable.notify_battery;
                break;
            case "junk_file":
                resId = R.drawable.notify_junk_file;
                break;
            case "cpu_cooler":
                resId = R.drawable.notify_temperature;
                break;
            default:
                resId = R.mipmap.ic_launcher;
        }

        // The decoded bitmap is scaled to a square whose side is the image_size dimension in
        // pixels.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        int sizeImage = getSizeImage(context);
        return Bitmap.createScaledBitmap(bitmap, sizeImage, sizeImage, true);
    }

    private int getSizeImage(Context context) {
        // getDimension returns pixels as a float, and the cast drops the fraction.
        return (int) context.getResources().getDimension(R.dimen.image_size);
    }
}
