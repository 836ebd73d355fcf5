/*
 * Runs package-change monitoring as a scheduled job. onStartJob hands the job parameters to a
 * Handler, which stores them and starts a Timer that logs them once a second. onStartJob also
 * registers a receiver for package added, install, replaced and removed broadcasts. onStopJob
 * undoes both: it drops queued messages, cancels the timer and unregisters the receiver.
 */
package pribeno.solution.com.superspeed.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import jack.com.servicekeep.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

import pribeno.solution.com.superspeed.boadcast.ScanPermissionReceiver;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RemoveAppJobService extends JobService {

    private JobParameters mJobParameters;
    private ScanPermissionReceiver scanPermissionReceiver;
    private Timer timer;

    /**
     * With no Looper given, the Handler uses the looper of the thread that creates the service, so
     * the timer setup runs as a later message rather than inside onStartJob.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The params are kept in a field so the timer task logs whatever the latest start
            // delivered.
            mJobParameters = (JobParameters) msg.obj;
            if (mJobParameters != null){
                LogUtils.d(RemoveAppJobService.class.getName(), "onStartJob params ---------- " + mJobParameters);
            }
            final TimerTask timerTask=new TimerTask() {
                @Override
                public void run() {
                    LogUtils.d(RemoveAppJobService.class.getName(), "onStartJob params ---------- " + mJobParameters);

                }
            };
            // One timer a service: an earlier start's timer is cancelled, and onStopJob cancels it.
            if (timer != null) timer.cancel();
            timer=new Timer();
            // The first run fires after 1000 ms, then every 1000 ms, on the Timer's own thread.
            timer.scheduleAtFixedRate(timerTask,1000,1000);
            return true;
        }
    });

    @Override
    public boolean onStartJob(JobParameters params) {
        LogUtils.d(RemoveAppJobService.class.getName(), "KeepAliveJobSchedulerService-----------onStartJob");
        Message msg = Message.obtain();
        msg.obj = params;
        mHandler.sendMessage(msg);

        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        iFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        iFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        iFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI as their data, and a filter with actions but no
        // scheme would match none of them.
        iFilter.addDataScheme("package");
        scanPermissionReceiver = new ScanPermissionReceiver();
        System.out.println("ding ping booster service");
        registerReceiver(scanPermissionReceiver, iFilter);
        System.out.println("ScanPermissionReceiver-->");
        // Returning true keeps the job active after this method returns, until the system calls
        // onStopJob.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        LogUtils.d(RemoveAppJobService.class.getName(), "KeepAliveJobSchedulerService-----------onStopJob");
        // A null token removes every queued message, so a start still in the queue cannot create a
        // timer after the stop.
        mHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
        System.out.println("ScanPermissionReceiver-->onDestroy");
        if (scanPermissionReceiver != null) {
            unregisterReceiver(scanPermissionReceiver);
        }
        // Returning false asks the system not to reschedule this job.
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
