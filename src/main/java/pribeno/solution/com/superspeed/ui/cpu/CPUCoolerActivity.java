/*
 * Scans running processes while a view bounces up and down, then hands the results to
 * CPUKillActivity. ProcessManager's observable runs on the io scheduler and delivers on the main
 * thread. There it fills appList and sets isScan, at once or after a random delay when fewer than
 * 20 processes are found. Meanwhile upViewAni and upViewDown start each other in turn. At the end
 * of each pass they check isScan and either keep bouncing or call endAnimation, which sends
 * appList in a Bundle and finishes. isScan is the only link between the scan and the animation.
 */
package pribeno.solution.com.superspeed.ui.cpu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.manager.ProcessManager;
import pribeno.solution.com.superspeed.manager.bean.AppProcessInfornBean;
import pribeno.solution.com.superspeed.utils.AnimatorUtil;
import pribeno.solution.com.superspeed.utils.ScreenUtils;

public class CPUCoolerActivity extends AppCompatActivity {
    /**
     * Written from observer and Handler callbacks and read in animator callbacks, all on the main
     * thread.
     */
    private boolean isScan;
    private RelativeLayout innerAnimLay;
    /**
     * Collects the processes from every emission; this is the list sent on to CPUKillActivity.
     */
    private ArrayList<AppProcessInfornBean> appList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_cooler);
        innerAnimLay = findViewById(R.id.innerLay);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ProcessManager.getInstance().getRunningAppListObservable(false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<AppProcessInfornBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<AppProcessInfornBean> processInfos) {
                appList.addAll(processInfos);
                // With few processes, wait a random moment so the scan animation still shows
                if (processInfos == null || processInfos.size() < 20) {
                    // nextInt(3000) returns 0 to 2999, so the scan is marked done 1500 to 4499 ms
                    // later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isScan = true;
                        }
                    }, new Random().nextInt(3000) + 1500);
                } else {
                    isScan = true;
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error still ends the scan, so the next screen opens with whatever appList
                // holds, possibly nothing.
                isScan = true;
            }

            @Override
            public void onComplete() {

            }
        });
        // The animation starts right away, in parallel with the scan, and stops only through
        // isScan.
        aniScan();
    }

    /**
     * Waits 200 ms, then starts the first upward pass on the UI thread.
     */
    private void aniScan() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        upViewAni();
                    }
                });
            }
        }, 200);
    }

    private void upViewAni() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Moves innerAnimLay from half the screen height plus half of getDpixel(270) to half the
        // height minus that amount. Example: with a height of 1920 and getDpixel returning 810, it
        // moves from 1365 to 555.
        animatorSet.play(AnimatorUtil.animationMoveY(innerAnimLay, ScreenUtils.getScreenHeight(CPUCoolerActivity.this) / 2 + ScreenUtils.getDpixel(CPUCoolerActivity.this, 270) / 2
                , ScreenUtils.getScreenHeight(CPUCoolerActivity.this) / 2 - ScreenUtils.getDpixel(CPUCoolerActivity.this, 270) / 2));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Checked only when a pass ends, so the switch to the next screen waits for the
                // current pass to finish.
                if (isScan) {
                    endAnimation();
                } else {
                    upViewDown();
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Mirror of upViewAni: it moves the view back down over the same span and hands control back
     * to upViewAni.
     */
    private void upViewDown() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(AnimatorUtil.animationMoveY(innerAnimLay, ScreenUtils.getScreenHeight(CPUCoolerActivity.this) / 2 - ScreenUtils.getDpixel(CPUCoolerActivity.this, 270) / 2
                , ScreenUtils.getScreenHeight(CPUCoolerActivity.this) / 2 + ScreenUtils.getDpixel(CPUCoolerActivity.this, 270) / 2));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isScan) {
                    endAnimation();
                } else {
                    upViewAni();
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Returns if the activity is already finishing, for example after back was pressed
     * mid-animation, so CPUKillActivity is not started late.
     */
    private void endAnimation() {
        if (isFinishing()) return;
        if (isScan && !isFinishing()) {
            Intent intent = new Intent(CPUCoolerActivity.this, CPUKillActivity.class);
            Bundle bundle = new Bundle();
            // The list is keyed by AppProcessInfornBean's class name; CPUKillActivity must read
            // the same key.
            bundle.putParcelableArrayList(AppProcessInfornBean.class.getName(), appList);
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing removes the scan screen, so back from CPUKillActivity does not return to
            // it.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
