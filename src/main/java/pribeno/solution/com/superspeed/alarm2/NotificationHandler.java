/*
 * Posts a scheduled cleanup reminder and arms the next alarm for it. addNotify loads the
 * AlarmModel whose id arrives as a string extra on the incoming intent. It moves the model's
 * stored time forward by its minute offset, saves it, and has setSingleAlarm schedule a one-shot
 * broadcast to MyAlarmReceiver carrying the same id extra. A notification is posted only when
 * alarmModel was loaded and isCheckTimeActive allows the current hour; the screen to open and both
 * icons are chosen from the model's title. The context and intent given to the constructor are the
 * state every step shares.
 */
package pribeno.solution.com.superspeed.alarm2;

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
import pribeno.solution.com.superspeed.ui.batery.BatteryMainActivity;
import pribeno.solution.com.superspeed.ui.cpu.CPUCoolerMainActivity;

public class NotificationHandler {

    /**
     * 86,400,000 ms fits in an int. It is added to a long trigger time to move a minute that has
     * already passed to the same minute the next day.
     */
    private static final int ONE_DAY_TIME = 24 * 60 * 60 * 1000;
    /**
     * CONFIG_ONE and CONFIG_TWO are the two values getIntent's switch accepts; any other config
     * makes it return null.
     */
    private static final int CONFIG_TWO = 1;
    private static final int CONFIG_ONE = 0;

    /**
     * Extra key for the alarm id, sent as a decimal string. setSingleAlarm and getIntent write it
     * with Integer.toString and the runnable reads it back with Integer.parseInt, so both sides
     * must keep that string form.
     */
    public static final String ID_FLAG = "flag";

    private Context context;
    private Intent intentKey;

    public NotificationHandler(Context context, Intent intentKey) {
        this.context = context;
        this.intentKey = intentKey;
    }

    /**
     * Calling run() instead of start() runs the whole body on the caller's thread, database and
     * NotificationManager work included.
     */
    public void addNotify() {
        thread.run();//chu y thread no k tu start
    }


    Thread thread = new Thread(new Runnable() {

        @Override
        public void run() {
            // With no intentKey, alarmModel stays null, so that path returns at the null check
            // below without posting anything.
            if (context == null) {
                return;
            }
            AlarmModel alarmModel = null;
            int id = 0;
            Intent intent = null;
            if (intentKey != null) {
                id = Integer.parseInt(intentKey.getStringExtra(ID_FLAG));
                MyAlarmDataBase dataBase = new MyAlarmDataBase(context);
                alarmModel = dataBase.getAlarm(id);
                //get value
                String title = alarmModel.getTitle();

                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                //tang them
                calendar.setTimeInMillis(calendar.getTimeInMillis() + alarmModel.getTimeOffset() * 60L * 1000L);
                alarmModel.setTime(simpleDateFormat.format(calendar.getTime()));
                dataBase.updateAlarm(alarmModel);

                //set next job
                setAlarm(context, alarmModel);

                //check time for activity
                if (isCheckTimeActive()) {
                    // The title string picks the activity the notification opens. The icon switch
                    // below and getBitmapIcon use the same four keys.
                    switch (title) {
                        case "phone_booster":
                            intent = new Intent(context, MemoryCleanMainActivity.class);
                            break;

                        case "junk_file":
                            intent = new Intent(context, RubbishCleanMainActivity.class);
                            break;

                        case "cpu_cooler":
                            intent = new Intent(context, CPUCoolerMainActivity.class);
                            break;

                        case "battery_save":
                            intent = new Intent(context, BatteryMainActivity.class);
                            break;

                    }
                    // The extra uses the same string, "KEY_NOTIFY", as both key and value.
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_NOTIFY", "KEY_NOTIFY");
                    intent.putExtras(bundle);
                }
            } else {
                if (isCheckTimeActive()) {
                    intent = new Intent(context, MainNewMainActivity.class);
                }
            }
            if (alarmModel == null) {
                return;
            }

            if (isCheckTimeActive()) {
                // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target activity and
                // drops any activities above it instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Removes any earlier notification for this alarm id before the replacement is
                // built.
                cancelNotification(context, alarmModel.getID());
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                Notification.Builder builder = new Notification.Builder(context);

                // Falls back to the launcher icon when the title matches none of the four keys.
                int idIconNotification = R.mipmap.ic_launcher;

                switch (alarmModel.getTitle()) {
                    case "phone_booster":
                        idIconNotification = R.drawable.ic_notify_phoneboost;
                        break;

                    case "junk_file":
                        idIconNotification = R.drawable.ic_notify_junk_file;
                        break;

                    case "cpu_cooler":
                        idIconNotification = R.drawable.ic_notify_cooler;
                        break;

                    case "battery_save":
                        idIconNotification = R.drawable.ic_notify_battery_saver;
                        break;

                }
                // Set Icon
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder
                            .setContentIntent(pendingIntent)
                            .setSmallIcon(idIconNotification)
                            .setWhen(System.currentTimeMillis())
                            .setAutoCancel(true)
                            .setSound(null, null);
                } else {
                    builder
                            .setContentIntent(pendingIntent)
                            .setSmallIcon(idIconNotification)
                            .setWhen(System.currentTimeMillis())
                            .setAutoCancel(true)
                            .setSound(null);
                }


                // Thiết lập Remote view là layout chúng ta đã tạo ở trên
                RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.layout_notificartion);

                // Set dữ liệu hiển thị trong view
                remoteView.setImageViewBitmap(R.id.notification_item_image, getBitmapIcon(context, alarmModel.getTitle()));
                remoteView.setTextViewText(R.id.notification_item_title, alarmModel.getTitleContent());
                remoteView.setTextViewText(R.id.notification_item_message, alarmModel.getMessage());
                remoteView.setTextViewText(R.id.notification_button, alarmModel.getStrButton());

                // Thiết lập Notification builder sử dụng remote view
                builder.setContent(remoteView);

                // PRIORITY_MAX governs ranking before Android O; from O on, the channel's
                // IMPORTANCE_LOW applies instead.
                builder.setPriority(Notification.PRIORITY_MAX);

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                //Api 26
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel is created on every post. Android keeps the existing channel's
                    // importance when the same id is registered again.
                    String channelId = context.getString(R.string.default_notification_channel_id);
                    NotificationChannel notificationChannel = new NotificationChannel(
                            channelId,
                            context.getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_LOW);

                    //  Configure the notification channel.

                    notificationChannel.setDescription(context.getString(R.string.app_name));
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.enableLights(true);
                    notificationChannel.setSound(null, null);
                    notificationManager.createNotificationChannel(notificationChannel);

                    builder.setChannelId(channelId);
                }
                Notification notification = builder.build();
                // Posts under the id parsed from the extra, the same id the alarm was loaded by.
                notificationManager.notify(id, notification);
            }
        }
    });

    /**
     * True for hour 0 and hours 6–23, false for 1–5. For example, 03:20 gives hour 3, which fails
     * both tests, so no notification is posted.
     */
    private boolean isCheckTimeActive() {
        Calendar calendar = new GregorianCalendar();
        if (calendar.get(Calendar.HOUR_OF_DAY) <= 0 || calendar.get(Calendar.HOUR_OF_DAY) >= 6) {
            return true;
        }
        return false;
    }


    public void cancelNotification(Context context, int id) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // cancel with an id that has no posted notification does nothing.
        notificationManager.cancel(id);

    }

    public void setAlarm(Context context, AlarmModel alarmModel) {
        setSingleAlarm(context, alarmModel);

    }


    /**
     * Rounds now plus the offset down to a whole minute, then arms one exact RTC_WAKEUP alarm for
     * it.
     */
    public void setSingleAlarm(Context context, AlarmModel alarmModel) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        System.out.println("ROBIN->alarmModel.getTimeOffset():" + alarmModel.getTimeOffset());
        // Offset minutes times 60,000 ms. For example, offset 30 at 10:15:40 gives a target of
        // 10:45:40.
        long targetMillis = System.currentTimeMillis() + alarmModel.getTimeOffset() * 60L * 1000L;
        System.out.println("ROBIN->xxx" + targetMillis);

        Intent intent = new Intent(context, MyAlarmReceiver.class);
        intent.putExtra(ID_FLAG, Integer.toString(alarmModel.getID()));
        long today = System.currentTimeMillis();
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTimeInMillis(targetMillis);
        long calendarMillis = targetCalendar.getTimeInMillis();
        System.out.println("ROBIN->getTimeInMillis:" + calendarMillis);

        // Timestamp -> string
        DateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm");
        String dateTime = dateFormat.format(targetCalendar.getTime());
        String[] dateAndTime = dateTime.split(" ");
        String[] dateParts = dateAndTime[0].split(":");
        String[] timeParts = dateAndTime[1].split(":");


        System.out.println("ROBIN:" + "->" + dateParts[0] + "->" + dateParts[1] + "->" + dateParts[2]);
        // The new calendar starts at the current instant, and every field from year down to
        // millisecond is overwritten below.
        Calendar triggerCalendar = new GregorianCalendar();
        triggerCalendar.set(Calendar.YEAR, Integer.valueOf(dateParts[0]));
        // Calendar months are zero-based, so the formatted month is reduced by one.
        triggerCalendar.set(Calendar.MONTH, Integer.valueOf(dateParts[1]) - 1);
        triggerCalendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(dateParts[2]));

        triggerCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(timeParts[0]));
        triggerCalendar.set(Calendar.MINUTE, Integer.valueOf(timeParts[1]));
        // Zeroing seconds and milliseconds truncates the trigger to the minute; 10:45:40 becomes
        // 10:45:00.
        triggerCalendar.set(Calendar.SECOND, 0);
        triggerCalendar.set(Calendar.MILLISECOND, 0);
        System.out.println("ROBIN:" + "->TIME" + Integer.valueOf(timeParts[0]) + "SS" + Integer.valueOf(timeParts[1]));
        long startTime = 0;
        // With offset 30 at 10:15:40, 10:45:00 lies ahead and is used as is. With offset 0,
        // 10:15:00 has passed, so one day is added.
        if (triggerCalendar.getTimeInMillis() > System.currentTimeMillis()) {
            //taolich cho ngay mat
            startTime = triggerCalendar.getTimeInMillis();
        } else {
            // tạo lịch trinh cho ngay mai
            startTime = triggerCalendar.getTimeInMillis() + ONE_DAY_TIME;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Request code ID+1000 ties the PendingIntent to this alarm. FLAG_UPDATE_CURRENT
            // replaces the extras of an existing matching one, and FLAG_ONE_SHOT lets it fire
            // once. setExact is used from KitKat on, where plain set may be batched.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime, PendingIntent.getBroadcast(context, alarmModel.getID() + 1000, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, startTime, PendingIntent.getBroadcast(context, alarmModel.getID() + 1000, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
        }

        System.out.println("ROBIN:->" + "" + alarmModel.getID());
        System.out.println("ROBIN:" + targetCalendar.getTime());
    }

    /**
     * Both config values build the same broadcast to MyAlarmReceiver with request code id+reqCode
     * and FLAG_UPDATE_CURRENT. Any other config returns null.
     */
    private PendingIntent getIntent(int config, Context context, int id, int reqCode) {
        Intent intent = new Intent(context, MyAlarmReceiver.class);
        intent.putExtra(ID_FLAG, Integer.toString(id));

        switch (config) {
            case CONFIG_ONE:
                return PendingIntent.getBroadcast(context, id + reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            case CONFIG_TWO:
                return PendingIntent.getBroadcast(context, id + reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        }
        return null;
    }


    /**
     * Maps the title to a large drawable, defaulting to the launcher icon. It decodes that
     * drawable and scales it to a square of the image_size dimension with filtering.
     */
    private Bitmap getBitmapIcon(Context context, String key) {
        int icon = R.mipmap.ic_launcher;
        switch (key) {
            case "junk_file":
                icon = R.drawable.notify_junk_file;
                break;

            case "phone_booster":
                icon = R.drawable.notify_boost;
                break;

            case "cpu_cooler":
                icon = R.drawable.notify_temperature;
                break;

            case "battery_save":
                icon = R.drawable.notify_battery;
                break;
        }

        Bitmap bitmapIcon = BitmapFactory.decodeResource(context.getResources(), icon);
        int size = getSizeImage(context);
        return Bitmap.createScaledBitmap(bitmapIcon, size, size, true);
    }

    private int getSizeImage(Context context) {
        // getDimension returns pixels for the current density. The cast truncates the fraction.
        return (int) context.getResources().getDimension(R.dimen.image_size);
    }

}
