/*
 * Runs the same kill-and-cooling-fan sequence as the other cooling screen, but on
 * BaseMainActivity, with AppProcessInfo items passed to killAppWithPidObservable. initActivity
 * starts killApp and the 100 ms speedFan loop together; the loop winds the fan down only after
 * isKillDone is set and maxSpeed is reached. Its stop() hands off to viewMainDone, the timer, the
 * full-screen ad and viewComplete. On completion this version also sets the inherited isBackActive
 * flag, stores KEY_COMPLETE through SPUtils, and calls setAlarm with "cpu_cooler" once the list is
 * shown.
 */
package pribeno.solution.com.superspeed.ui.cpu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Random;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.base.BaseMainActivity;
import pribeno.solution.com.superspeed.bean.AppProcessInfo;
import pribeno.solution.com.superspeed.databinding.ActivityCpuKillBinding;
import pribeno.solution.com.superspeed.manager.ProcessManager;
import pribeno.solution.com.superspeed.manager.bean.AppProcessInfornBean;
import pribeno.solution.com.superspeed.ui.more.MoreAdapter;
import pribeno.solution.com.superspeed.ui.more.MoreItemUtils;
import pribeno.solution.com.superspeed.utils.AniUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;
import pribeno.solution.com.superspeed.utils.ShareApp;
import pribeno.solution.com.superspeed.utils.ThreadUtils;
import pribeno.solution.com.superspeed.widget.check.TimerView;
import pribeno.solution.com.superspeed.widget.snowingview.utils.ScreenUtil;

public class CPUKillMainActivity extends BaseMainActivity<ActivityCpuKillBinding> {
    /**
     * Processes to kill; overwritten from the Intent whenever one is present.
     */
    private ArrayList<AppProcessInfo> appList = new ArrayList<>();

    private MoreAdapter moreAdapter;

    /**
     * Header height captured in viewComplete, used first to position nestScroll and then as the
     * slide-up distance.
     */
    private int heightNest;

    /**
     * isKillDone gates the fan's wind-down; isViewDone makes viewComplete a one-shot.
     */
    private boolean isKillDone, isViewDone;

    /**
     * Upper speed the fan is pushed to before it may wind down.
     */
    private int maxSpeed;

    @Override
    protected void initActivity() {
        if (getIntent() != null) {
            // getParcelableArrayListExtra returns null when no extra has this key, and that null
            // then replaces the empty default before killApp passes appList on. The sender must
            // store the list under the AppProcessInfornBean class-name string.
            appList = getIntent().getParcelableArrayListExtra(AppProcessInfornBean.class.getName());
        }

        mViewBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed, so any override of it in this class hierarchy also
                // handles the on-screen back button.
                onBackPressed();
            }
        });

        // nextInt(5) gives 0 to 4, so maxSpeed lands in 25 to 29; a draw of 1 yields 26.
        maxSpeed = new Random().nextInt(5) + 25;

        killApp();

        mViewBinding.rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareApp.rateApplication(CPUKillMainActivity.this);
            }
        });

        ThreadUtils.runOnMainThread(new Action() {
            @Override
            public void run() throws Exception {
                mViewBinding.snowingView.startFall();
            }
        });

        ThreadUtils.runOnMainThread(new Action() {
            @Override
            public void run() throws Exception {
                speedFan();
            }
        });

        ThreadUtils.runOnMainThread(new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpu_kill;
    }

    /**
     * Every 100 ms this checks the fan and posts itself again, until the fan reports stop(), or the
     * screen is finishing. Slowing down starts only after isKillDone is set and the speed has
     * reached maxSpeed. If the kill observable never emits, the fan keeps spinning.
     */
    public void speedFan() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (mViewBinding.fan.isSpeed()) {
                    // Below maxSpeed the fan gets setSpeed(1) each tick; at or above it nothing is
                    // called, so the speed holds while the kill is pending.
                    if (mViewBinding.fan.getSpeed() < maxSpeed) {
                        mViewBinding.fan.setSpeed(1);
                    }
                } else {
                    mViewBinding.fan.setSpeed(-1);
                }
                // The wind-down needs both a finished kill and a fan at maxSpeed; after
                // setSpeed(false), once isSpeed() turns false, each tick calls setSpeed(-1) until
                // stop() holds.
                if (isKillDone && mViewBinding.fan.getSpeed() >= maxSpeed) {
                    mViewBinding.fan.setSpeed(false);
                }
                // Returning without a repost is the loop's only exit besides isFinishing().
                if (mViewBinding.fan.stop()) {
                    viewMainDone();
                } else {
                    speedFan();
                }
            }
        }, 100);
    }

    @SuppressLint("CheckResult")
    private void killApp() {
        // Each emitted Long only flips isKillDone; the value itself is not read.
        ProcessManager.getInstance().killAppWithPidObservable(appList)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Posted with no delay so the flag is set on a later looper pass, not
                        // inside the subscriber callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isKillDone = true;
                            }
                        }, 0);
                    }
                });
    }

    private void viewMainDone() {
        mViewBinding.adsOne.loadAds();
        mViewBinding.adsTwo.loadAds();
        // snowView is hidden inside this branch, so the done view and timer are set up on the
        // first call only.
        if (mViewBinding.snowView.getVisibility() == View.VISIBLE) {
            mViewBinding.snowView.setVisibility(View.GONE);
            mViewBinding.cleanDone.setVisibility(View.VISIBLE);

            TimerView timerView = findViewById(R.id.timer);
            // The ad request is posted 200 ms after the timer reports it has finished.
            timerView.start(600, new TimerView.OnTimeViewListener() {
                @Override
                public void onTimeViewFinish() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdsUtils.getInstance().showAdsFull(new AdsUtils.OnListenerAds() {
                                @Override
                                public void onShow(boolean isSuccess) {
                                    // Only a failed show moves on here; a shown ad moves on
                                    // through onCloseAds.
                                    if (isSuccess) {
                                    } else {
                                        viewComplete();
                                    }
                                }

                                @Override
                                public void onCloseAds() {
                                    viewComplete();
                                }
                            });
                        }
                    }, 200);

                }
            });
        }
    }

    private void viewComplete() {
        // The flag keeps a second callback from replaying the reveal, the list setup, the alarm
        // and the saved flag.
        if (!isViewDone) {
            isViewDone = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The inherited isBackActive turns true in the same UI pass that
                            // reveals the completion panel.
                            isBackActive = true;
                            // Setting zero alpha first lets fadeIn fade up from fully transparent.
                            findViewById(R.id.completeView).setAlpha(0);
                            findViewById(R.id.completeView).setVisibility(View.VISIBLE);
                            // Y = screen height − header height, e.g. 1920 − 400 = 1520, leaving
                            // just the header above the bottom edge; an unmeasured header gives 0
                            // and puts the panel fully below the screen.
                            heightNest = findViewById(R.id.viewHeaderComplete).getHeight();
                            mViewBinding.nestScroll.setY(ScreenUtil.getScreenHeight(CPUKillMainActivity.this) - heightNest);

                            AniUtils.fadeOut(mViewBinding.cleanDone, 300);
                            AniUtils.fadeIn(findViewById(R.id.completeView), 350).addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);

                                    // The adapter and list are created only after the 350 ms
                                    // fade-in ends, and the slide passes -heightNest + 15, e.g.
                                    // -385 for a 400 px header.
                                    moreAdapter = new MoreAdapter(CPUKillMainActivity.this);
                                    mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(CPUKillMainActivity.this));
                                    mViewBinding.recyclerView.setAdapter(moreAdapter);
                                    moreAdapter.setListData(MoreItemUtils.moreList(CPUKillMainActivity.this, 2));
                                    AniUtils.moveUp(findViewById(R.id.nestScroll), 1000, -heightNest + 15);

                                    // The alarm is set only after the fade-in has finished and the
                                    // list is filled.
                                    setAlarm(CPUKillMainActivity.this, "cpu_cooler");
                                }
                            });


                            // Saved in the same UI pass as the reveal, without waiting for the
                            // fade-in, so KEY_COMPLETE is stored before setAlarm runs.
                            SPUtils.saveBoolean(CPUKillMainActivity.this, "KEY_COMPLETE", true);
                        }
                    });
                }
            }, 500);
        }
    }
}
