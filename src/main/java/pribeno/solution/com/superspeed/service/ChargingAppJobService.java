/*
 * Runs as a scheduled job that, on each start, hands its parameters to a handler and registers two
 * broadcast receivers: PlugInControl for power connect, power disconnect and boot-completed
 * broadcasts, and UserPresentReceiver for unlock and screen on and off. The handler stores the
 * parameters in mJobParameters and starts a Timer that logs them every second. onStopJob undoes
 * this setup by dropping pending messages, cancelling the timer and unregistering the receivers.
 * The timer and receiver fields are shared by the start and stop paths.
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

import jack.com.servicekeep.service.UserPresentReceiver;
import jack.com.servicekeep.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

import pribeno.solution.com.superspeed.boadcast.PlugInControl;

/**
 * The annotation marks the class for API 21 and up, where JobService exists; it adds no runtime
 * check.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ChargingAppJobService extends JobService {
    /**
     * Null until the handler handles its first message; the timer thread reads it after that.
     */
    private JobParameters mJobParameters;

    /**
     * Receives the job parameters through msg.obj. It then logs them once a second, after a
     * one-second delay, on a Timer thread, which replaces an earlier start's timer and which
     * onStopJob cancels. Returning true marks the message as handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mJobParameters = (JobParameters) msg.obj;
            if (mJobParameters != null) {
                LogUtils.d(RemoveAppJobService.class.getName(), "onStartJob params ---------- " + mJobParameters);
            }
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    LogUtils.d(RemoveAppJobService.class.getName(), "onStartJob params ---------- " + mJobParameters);
                }
            };
            // Cancelling first leaves at most one timer running after repeated starts, and a
            // cancelled Timer cannot take new tasks, so a fresh one is made.
            if (timer != null) timer.cancel();
            timer = new Timer();
            timer.scheduleAtFixedRate(timerTask, 1000, 1000);
            return true;
        }
    });
    /**
     * Kept so onStopJob can unregister exactly the receiver objects that onStartJob registered.
     */
    private PlugInControl plugInControl;
    private UserPresentReceiver userPresentReceiver;
    private Timer timer;

    @Override
    public boolean onStartJob(JobParameters params) {
        LogUtils.d(RemoveAppJobService.class.getName(), "KeepAliveJobSchedulerService-----------onStartJob");

        // Sending the parameters as Message.obj means the timer setup runs later on the handler's
        // looper rather than inside this call.
        Message message = Message.obtain();
        message.obj = params;
        mHandler.sendMessage(message);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BOOT_COMPLETED);
        plugInControl = new PlugInControl();
        registerReceiver(plugInControl, filter);

        userPresentReceiver = new UserPresentReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(userPresentReceiver, intentFilter);
        System.out.println("ScanPermissionReceiver-->");

        // Returning true tells the scheduler the job keeps running after this method returns,
        // until onStopJob or jobFinished.
        return true;
    }

    /**
     * Clears pending handler messages, cancels the timer and unregisters both receivers. Returning
     * false asks the scheduler not to retry the job.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        LogUtils.d(RemoveAppJobService.class.getName(), "KeepAliveJobSchedulerService-----------onStopJob");
        // Passing null removes every pending message, so a start message not yet handled cannot
        // create a timer after the stop.
        mHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }

        System.out.println("ScanPermissionReceiver-->onDestroy");
        if (plugInControl != null) {
            unregisterReceiver(plugInControl);
        }
        if (userPresentReceiver != null) {
            unregisterReceiver(userPresentReceiver);
        }
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY matters only when the service is started with startService; it asks the
        // system to recreate the service after it is killed.
        return JobService.START_STICKY;
    }
}
