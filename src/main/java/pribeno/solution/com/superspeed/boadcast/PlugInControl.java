/*
 * Reacts to boot and power-plug broadcasts. On boot it starts two background services, directly on
 * older releases and through JobScheduler from Android P on. On plug-in it stamps the start time
 * and battery percentage into the single charging row titled "charging_battery_device". On unplug,
 * if that row is active and charging lasted long enough, it stamps the end time and opens the
 * live-charging screen. The two power handlers share state only through that row, so the unplug
 * handler relies on an earlier plug-in having written time_start.
 */
package pribeno.solution.com.superspeed.boadcast;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import jack.com.servicekeep.utils.LogUtils;
import jack.com.servicekeep.utils.ServiceUtils;

import java.util.concurrent.TimeUnit;

import pribeno.solution.com.superspeed.bean.ChargingModel;
import pribeno.solution.com.superspeed.db.ChargingDataBase;
import pribeno.solution.com.superspeed.service.ChargingAppJobService;
import pribeno.solution.com.superspeed.service.ChargingAppService;
import pribeno.solution.com.superspeed.service.RemoveAppJobService;
import pribeno.solution.com.superspeed.service.RemoveAppService;
import pribeno.solution.com.superspeed.ui.charging.LiveChargingMainActivity;

public class PlugInControl extends BroadcastReceiver {

    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        // The boot check is a separate if, not part of the else-if chain below, so a boot intent
        // also reaches those power checks and matches neither.
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startSuperForegroundService(context);
            } else {
                startSuperServices(context);
            }
        }

        if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {

            // An unplug with the screen off is ignored entirely: no end time is stored and no
            // screen opens.
            boolean isScreenOn = ServiceUtils.isScreenOn(context);
            System.out.println("here is plugin check " + isScreenOn);
            if (isScreenOn) {
                ChargingDataBase chargingDataBase = new ChargingDataBase(context);
                ChargingModel chargingModel = chargingDataBase.getChargingModel("charging_battery_device");

                if (chargingModel != null) {
                    System.out.println("PlugInControl + chargingModel.active" + chargingModel.active);
                    // active is set to 1 only when the plug-in handler first inserts the row;
                    // later plug-ins update the row without changing it.
                    if (chargingModel.active == 1) {
                        // only after more than five minutes of charging
                        if ((System.currentTimeMillis() - chargingModel.time_start) > 300000) {

                            // The percentage is used only as a validity check here; the row keeps
                            // its start percentage, and only time_end changes.
                            int percent = getBatteryPercentage(context);
                            if (percent != -1) {
                                chargingModel.time_end = System.currentTimeMillis();
                                if(chargingDataBase.findItemWithTitle("charging_battery_device")){
                                    chargingDataBase.updateChargingModel(chargingModel);
                                }else {
                                    chargingDataBase.addChargingModel(chargingModel);
                                }
                            }

                            Intent liveChargingIntent = new Intent(context, LiveChargingMainActivity.class);
                            liveChargingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            liveChargingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The screen opens even when the percentage read failed and no end
                            // time was saved; FLAG_ACTIVITY_NEW_TASK is needed because a
                            // receiver's context has no activity task.
                            context.startActivity(liveChargingIntent);
                        }
                    }

                }

            }

        } else if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
            // Each plug-in overwrites time_start and percentage_start, so a quick unplug and
            // replug restarts the five-minute window.
            int percent = getBatteryPercentage(context);
            if (percent != -1) {
                ChargingDataBase chargingDataBase = new ChargingDataBase(context);
                ChargingModel chargingModel = chargingDataBase.getChargingModel("charging_battery_device");
                if (chargingModel == null) {
                    chargingModel = new ChargingModel();
                    chargingModel.title = "charging_battery_device";
                }
                chargingModel.percentage_start = getBatteryPercentage(context);
                chargingModel.time_start = System.currentTimeMillis();
                System.out.println("PlugInControl + UPDATE" + chargingModel.active);

                if (chargingDataBase.findItemWithTitle("charging_battery_device")) {
                    chargingDataBase.updateChargingModel(chargingModel);
                } else {
                    chargingModel.active = 1;
                    chargingDataBase.addChargingModel(chargingModel);
                }
            }
        }

    }

    /**
     * Reads the sticky ACTION_BATTERY_CHANGED intent, since registering a null receiver returns
     * the last broadcast without subscribing. For example, level 45 with scale 50 gives (45 /
     * 50.0) * 100 = 90; the float cast keeps integer division from turning 45/50 into 0.
     */
    public static int getBatteryPercentage(Context context) {
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, iFilter);
        int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
        int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
        return (int) ((level / (float) scale) * 100);
    }

    private void startSuperServices(Context context) {
        context.startService(new Intent(context, RemoveAppService.class));
        context.startService(new Intent(context, ChargingAppService.class));
    }

    private void startSuperForegroundService(final Context context) {
        // Android O up to, but not including, P starts both services as foreground services, while
        // P and later schedule them as jobs. Below O, onReceive calls startSuperServices instead
        // of this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            context.startForegroundService(new Intent(context, RemoveAppService.class));
            context.startForegroundService(new Intent(context, ChargingAppService.class));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Each service gets its own job id, 112 and 113, because scheduling with an id that is
            // already in use replaces that pending job.
            startJobService(context, RemoveAppJobService.class.getName(), 112);
            startJobService(context, ChargingAppJobService.class.getName(), 113);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startJobService(Context context, String name, int jobScheduleId) {
        JobScheduler mJobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ComponentName mServiceComponent = new ComponentName(context.getPackageName(), name);
        JobInfo.Builder builder = new JobInfo.Builder(jobScheduleId, mServiceComponent);
        // The job runs no sooner than one second after scheduling, is kept across reboots by
        // setPersisted, and retries with linear backoff from a 10 ms base.
        builder.setMinimumLatency(1000)
                .setPersisted(true)
                .setBackoffCriteria(TimeUnit.MILLISECONDS.toMillis(10), JobInfo.BACKOFF_POLICY_LINEAR);
        int result = mJobScheduler.schedule(builder.build());
        if (result == JobScheduler.RESULT_SUCCESS) {
            LogUtils.d("startSuperForegroundService", "startJobScheduler ------ success!!!");
        } else {
            LogUtils.d("startSuperForegroundService", "startJobScheduler ------ fail!!!");
        }
    }

    private void startTestForegroundService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, RemoveAppService.class));
            context.startForegroundService(new Intent(context, ChargingAppService.class));
        }
    }
}
