/*
 * Handles an alarm broadcast by first posting a notification through NotificationHandler, built
 * from the received context and intent, and then starting RemoveAppService and ChargingAppService.
 * On Android 8.0 and later both are started as foreground services; below that they are plain
 * started services. A further helper starts RemoveAppService directly on 8.x, or on 9.0 and later
 * schedules RemoveAppJobService through JobScheduler and logs whether scheduling succeeded.
 */
package pribeno.solution.com.superspeed.alarm;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import jack.com.servicekeep.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import pribeno.solution.com.superspeed.service.ChargingAppService;
import pribeno.solution.com.superspeed.service.RemoveAppJobService;
import pribeno.solution.com.superspeed.service.RemoveAppService;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        final NotificationHandler notificationHandler = new NotificationHandler(context, intent);
        notificationHandler.addNotify();
        // From API 26 a plain startService from the background is restricted, so the foreground
        // variant is chosen there; each service started that way must call startForeground shortly
        // after starting or the system stops the app.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            startTestForegroundService(context);
        }
        else {
            startSuperServices(context);
        }
    }

    private void startSuperServices(Context context) {
        context.startService(new Intent(context, RemoveAppService.class));
        context.startService(new Intent(context, ChargingAppService.class));
    }
    /**
     * Android 8.0起限制后台启动Service；9.0及以上改用JobScheduler调度
     * */
    private void startSuperForegroundService(Context context) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            context.startForegroundService(new Intent(context, RemoveAppService.class));
        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            ComponentName jobService = new ComponentName(context.getPackageName(), RemoveAppJobService.class.getName());
            // Job id 112 identifies this job, and scheduling again with the same id replaces the
            // pending one. The job runs no sooner than 1000 ms after scheduling, and setPersisted
            // keeps it across a reboot, which needs the RECEIVE_BOOT_COMPLETED permission.
            // TimeUnit.MILLISECONDS.toMillis(10) leaves the value at 10, so the linear backoff is
            // 10 ms.
            JobInfo.Builder builder = new JobInfo.Builder(112,jobService)
                    .setMinimumLatency(1000)
                    .setPersisted(true)
                    .setBackoffCriteria(TimeUnit.MILLISECONDS.toMillis(10),JobInfo.BACKOFF_POLICY_LINEAR);
            // schedule returns RESULT_SUCCESS or RESULT_FAILURE; either way the result is only
            // logged and nothing is retried.
            int result = jobScheduler.schedule(builder.build());
            if(result == JobScheduler.RESULT_SUCCESS){
                LogUtils.d("startSuperForegroundService","startJobScheduler ------ success!!!");
            }
            else {
                LogUtils.d("startSuperForegroundService","startJobScheduler ------ fail!!!");
            }
        }
    }
    private void startTestForegroundService(Context context){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            context.startForegroundService(new Intent(context, RemoveAppService.class));
            context.startForegroundService(new Intent(context, ChargingAppService.class));
        }
    }
}
