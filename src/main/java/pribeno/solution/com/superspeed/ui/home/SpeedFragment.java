/*
 * Animates three circular gauges: isMemory for storage used, isRam for the AppUtils percentage and
 * isRom for the memory-used value held in cpu. initData sizes the gauges and computes cpu, then
 * reloadData starts three background count-ups that raise a float counter by one every 20 ms and
 * post messages 101, 102 and 103. HandlerControl draws each counter on the main thread. After the
 * RAM and ROM counts finish, timer tasks keep nudging those two gauges, and a sticky MessageEvent
 * received between onStart and onStop recomputes cpu and restarts the counts.
 */
package pribeno.solution.com.superspeed.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import jack.com.servicekeep.task.IOTask;
import jack.com.servicekeep.task.RxJava2;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.base.BaseFragment;
import pribeno.solution.com.superspeed.bean.MessageEvent;
import pribeno.solution.com.superspeed.bean.SDCardInfo;
import pribeno.solution.com.superspeed.databinding.FragmentSpeedBinding;
import pribeno.solution.com.superspeed.utils.AppUtils;
import pribeno.solution.com.superspeed.utils.ScreenUtils;
import pribeno.solution.com.superspeed.utils.StorageUtil;
import pribeno.solution.com.superspeed.utils.ToastUtils;

public class SpeedFragment extends BaseFragment<FragmentSpeedBinding> {
    /**
     * Counters written by the IO tasks and read by the handler and timer runnables: percent drives
     * isRam, percentStore drives isMemory, percentRom drives isRom.
     */
    private float percent, percentStore, percentRom;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speed;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Sizes are fractions of screen width, so on a 1080 px wide screen the gauges are 500, 320
        // and 420 px square.
        mViewBinding.isRam.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext()) * 500 / 1080;
        mViewBinding.isRam.getLayoutParams().height = ScreenUtils.getScreenWidth(getContext()) * 500 / 1080;
        mViewBinding.isRam.invalidate();
        mViewBinding.isMemory.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext()) * 320 / 1080;
        mViewBinding.isMemory.getLayoutParams().height = ScreenUtils.getScreenWidth(getContext()) * 320 / 1080;
        mViewBinding.isMemory.invalidate();
        mViewBinding.isRom.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext()) * 420 / 1080;
        mViewBinding.isRom.getLayoutParams().height = ScreenUtils.getScreenWidth(getContext()) * 420 / 1080;
        mViewBinding.isRom.invalidate();
        setTimeTask();

        long availMemory = StorageUtil.getAvailMemory(getActivity());
        long total = StorageUtil.getTotalMemory(getActivity());
        // Used memory as a percentage, e.g. 3 GB free of 8 GB total gives 62.5.
        double usedPercent = (total - availMemory);
        usedPercent = ((usedPercent / total) * 100);
        timerCPU = null;
        timerCPU = new Timer();
        cpu = usedPercent;
        // A random shift of -7 to +7 is added, then clamped so 100 or more becomes 95 and 0 or
        // less becomes 1. For example, 62.5 with an offset of -5 gives 57.5.
        int sign = (new Random().nextInt(2) == 0 ? 1 : -1);
        double offset = new Random().nextInt(8) * sign;
        cpu += offset;
        if (cpu >= 100) cpu = 95;
        else if (cpu <= 0) cpu = 1;

        System.out.println("DKM:::" + cpu);
        reloadData();
    }

    /**
     * Sets how far the isRom count-up runs; it is truncated to an int where used.
     */
    private double cpu;


    private void reloadData() {
        // Counters restart at zero so each reload counts up from empty. Events stay ignored until
        // a count-up sets isCountUpDone again.
        percentStore = percent = percentRom = 0;
        isCountUpDone = false;

        // Storage use sums SD card and system space when SD card info exists, otherwise only
        // system space counts.
        SDCardInfo sdCardInfo = StorageUtil.getSDCardInfo();
        SDCardInfo systemSpaceInfo = StorageUtil.getSystemSpaceInfo(getActivity());
        long freeBlocks;
        long totalBlocks;
        if (sdCardInfo != null) {
            freeBlocks = sdCardInfo.free + systemSpaceInfo.free;
            totalBlocks = sdCardInfo.total + systemSpaceInfo.total;

        } else {
            freeBlocks = systemSpaceInfo.free;
            totalBlocks = systemSpaceInfo.total;
        }



        RxJava2.execute(new IOTask<String>() {
            @Override
            public void doInIOThread() {
                if (getActivity() == null) return;

                if (!getActivity().isFinishing()) {
                    // Float division keeps the fraction: 48 used of 64 total blocks gives 75, so
                    // the loop takes 75 steps of 20 ms, about 1.5 s.
                    int temp = (int) (((totalBlocks - freeBlocks) / (totalBlocks * 1f)) * 100);
                    System.out.println("DKM" + temp);
                    for (int i = 0; i < temp; i++) {
                        percentStore++;
                        try {
                            Thread.sleep(20);
                            // The handler reads percentStore when the message runs, so it may show
                            // a later value than the one just set.
                            handler.sendEmptyMessage(101);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });

        RxJava2.execute(new IOTask<String>() {
            @Override
            public void doInIOThread() {
                if (getActivity() == null) return;

                try {
                    if (!getActivity().isFinishing()) {
                        // The loop count is AppUtils.getPercent truncated to an int. Any exception
                        // inside is printed and ends the task.
                        int temp = (int) AppUtils.getPercent(getActivity());
                        for (int i = 0; i < temp; i++) {
                            percent++;
                            // On the last step this starts a RamTimer: first run after 2 s, then a
                            // fixed random period of 1000 to 3999 ms. A result of 0 never starts
                            // it. The one an earlier load started is cancelled first.
                            if (i == temp - 1) {
                                isCountUpDone = true;
                                if (timerRam != null) timerRam.cancel();
                                timerRam = new Timer();
                                timerRam.schedule(new RamTimer(), 2000, new Random().nextInt(3000) + 1000);
                            }
                            try {
                                Thread.sleep(20);
                                handler.sendEmptyMessage(102);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        RxJava2.execute(new IOTask<String>() {
            @Override
            public void doInIOThread() {
                if (getActivity() == null) return;

                try {
                    if (!getActivity().isFinishing()) {


                        for (int i = 0; i < (int) cpu; i++) {
                            percentRom++;
                            // Same as the RAM task, but the finishing step starts a CPUTimer that
                            // nudges the isRom gauge.
                            if (i == (int) cpu - 1) {
                                isCountUpDone = true;
                                if (timerCPUChange != null) timerCPUChange.cancel();
                                timerCPUChange = new Timer();
                                timerCPUChange.schedule(new CPUTimer(), 2000, new Random().nextInt(3000) + 1000);
                            }
                            try {
                                Thread.sleep(20);
                                handler.sendEmptyMessage(103);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * timerRam and timerCPUChange hold the jitter timers so a reload can cancel the previous one.
     * onDestroy cancels all four.
     */
    private Timer timer, timerCPU, timerCPUChange, timerRam;

    /**
     * Runs on the Timer thread and hands the redraw to the UI thread, since views must be touched
     * there. It skips the redraw once the activity is gone or finishing.
     */
    class RamTimer extends TimerTask {

        @Override
        public void run() {
            if (getActivity() != null && !getActivity().isFinishing())
                getActivity().runOnUiThread(new RamRunnable());
        }

        class RamRunnable implements Runnable {

            @Override
            public void run() {
                // Shows the final RAM count moved by -2 to +2 without changing percent, so
                // repeated runs never drift. For example, 60 with rand 2 and value 1 shows 58, and
                // clamping maps 100 or more to 95 and 0 or less to 1.
                int temp = (int) percent;
                int rand = new Random().nextInt(3);
                int value = new Random().nextInt(2);
                temp += rand * (value == 0 ? 1 : -1);
                if (temp >= 100) temp = 95;
                else if (temp <= 0) temp = 1;
                mViewBinding.isRam.setTextPercent(temp + "");
                // Progress is in degrees, so 58 percent becomes 208.8.
                mViewBinding.isRam.setProgress(temp * 360F / 100F);
            }
        }
    }

    /**
     * Same pattern as RamTimer, applied to percentRom and the isRom gauge.
     */
    class CPUTimer extends TimerTask {

        @Override
        public void run() {
            if (getActivity() != null && !getActivity().isFinishing()){

                getActivity().runOnUiThread(new CpuRunnable());
            }
        }

        class CpuRunnable implements Runnable {

            @Override
            public void run() {
                int temp = (int) percentRom;
                int rand = new Random().nextInt(3);
                int value = new Random().nextInt(2);
                temp += rand * (value == 0 ? 1 : -1);
                if (temp >= 100) temp = 95;
                else if (temp <= 0) temp = 1;
                mViewBinding.isRom.setTextPercent(temp + "");
                mViewBinding.isRom.setProgress(temp * 360F / 100F);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timers stops further jitter runs, and clearing the handler drops count-up
        // redraws that are already queued.
        if (timer != null) timer.cancel();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (timerCPUChange != null) timerCPUChange.cancel();
        if (timerCPU != null) timerCPU.cancel();
        if (timerRam != null) timerRam.cancel();
        super.onDestroy();
    }

    /**
     * Built with no Looper argument, so it handles messages on the looper of the thread that
     * creates the fragment.
     */
    private Handler handler = new HandlerControl();

    private class HandlerControl extends Handler {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    // Text shows the truncated count, and progress maps 0 to 100 onto 0 to 360.
                    mViewBinding.isMemory.setTextPercent(String.valueOf((int) (percentStore)));
                    mViewBinding.isMemory.setProgress(percentStore * 360F / 100F);
                    break;
                case 102:
                    mViewBinding.isRam.setTextPercent(String.valueOf((int) (percent)));
                    mViewBinding.isRam.setProgress(percent * 360F / 100F);
                    break;
                case 103:
                    mViewBinding.isRom.setTextPercent(String.valueOf((int) (percentRom)));
                    mViewBinding.isRom.setProgress(percentRom * 360F / 100F);
                    break;
                default:
                    // Any other what value shows msg.obj as a short toast.
                    ToastUtils.showShort(getActivity(), msg.obj.toString());
                    break;
            }
        }
    }

    public void setTimeTask() {
        timer = new Timer();
        timer.schedule(new TimerControl(), 50, 50);
    }

    private class TimerControl extends TimerTask {
        @Override
        public void run() {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits delivery to while the fragment is
        // started. Because the subscription is sticky, the last posted MessageEvent arrives as
        // soon as it registers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Written by the IO threads and read on the main thread in onMessageEvent.
     */
    private boolean isCountUpDone;

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent event) {
        // Events are dropped until the RAM or ROM count-up finishes and sets isCountUpDone.
        if (isCountUpDone && event != null) {
            long availMemory = StorageUtil.getAvailMemory(getActivity());
            long total = StorageUtil.getTotalMemory(getActivity());
            double usedPercent = (total - availMemory);
            usedPercent = ((usedPercent / total) * 100);
            // The recomputed memory-used percent replaces cpu directly, without the random shift
            // or clamping applied in initData.
            cpu = usedPercent;

            reloadData();
        }
    }
}
