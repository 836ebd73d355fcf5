/*
 * Runs a cooling screen that kills the processes handed over in the launching Intent while an
 * animated fan spins, then passes through a done view and a full-screen ad to a completion panel.
 * initActivity starts two chains side by side: killApp, whose emissions set isKillDone, and the
 * speedFan loop, which checks the fan every 100 ms and cannot begin winding down until that flag
 * is set. When the fan reports stop(), viewMainDone swaps in the done view and starts a timer. The
 * ad flow follows, and viewComplete reveals the panel and fills its list.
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
import pribeno.solution.com.superspeed.base.BaseActivity;
import pribeno.solution.com.superspeed.databinding.ActivityCpuKillBinding;
import pribeno.solution.com.superspeed.manager.ProcessManager;
import pribeno.solution.com.superspeed.manager.bean.AppProcessInfornBean;
import pribeno.solution.com.superspeed.ui.more.MoreAdapter;
import pribeno.solution.com.superspeed.ui.more.MoreItemUtils;
import pribeno.solution.com.superspeed.utils.AniUtils;
import pribeno.solution.com.superspeed.utils.ShareApp;
import pribeno.solution.com.superspeed.utils.ThreadUtils;
import pribeno.solution.com.superspeed.widget.check.TimerView;
import pribeno.solution.com.superspeed.widget.snowingview.utils.ScreenUtil;

public class CPUKillActivity extends BaseActivity<ActivityCpuKillBinding> {
    /**
     * Processes to kill; stays an empty list unless the Intent carries extras holding a list under
     * the AppProcessInfornBean class name.
     */
    private ArrayList<AppProcessInfornBean> appList = new ArrayList<>();

    private MoreAdapter moreAdapter;

    /**
     * Height of the completion header, read once in viewComplete and used there both to park
     * nestScroll near the bottom edge and later to slide it up.
     */
    private int heightNest;

    /**
     * isKillDone is set by the kill subscription and unblocks the fan's wind-down; isViewDone lets
     * viewComplete run its body only once.
     */
    private boolean isKillDone, isViewDone;

    /**
     * Speed the fan must reach before it may slow down, drawn once per screen.
     */
    private int maxSpeed;

    @Override
    protected void initActivity() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(AppProcessInfornBean.class.getName())) {
                // The key must be the same class-name string the sender used; the returned list
                // replaces the empty default.
                appList = getIntent().getExtras().getParcelableArrayList(AppProcessInfornBean.class.getName());
            }
        }

        mViewBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // nextInt(5) yields 0 to 4, so maxSpeed falls in 25 to 29; a draw of 3 gives 28.
        maxSpeed = new Random().nextInt(5) + 25;

        // The kill and the fan loop run independently; the fan only waits on isKillDone when it is
        // ready to slow down.
        killApp();

        mViewBinding.rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareApp.rateApplication(CPUKillActivity.this);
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
     * screen is finishing. Slowing down starts only once isKillDone is set and the speed has
     * reached maxSpeed. If the kill observable never emits, the fan never winds down.
     */
    public void speedFan() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (mViewBinding.fan.isSpeed()) {
                    // setSpeed(1) is skipped once getSpeed() reaches maxSpeed, so with maxSpeed 28
                    // the fan can sit at 28 for as many ticks as the kill takes.
                    if (mViewBinding.fan.getSpeed() < maxSpeed) {
                        mViewBinding.fan.setSpeed(1);
                    }
                } else {
                    mViewBinding.fan.setSpeed(-1);
                }
                // Both conditions are needed: a kill that ends early still waits for the fan to
                // reach maxSpeed, and a fan at maxSpeed waits for the kill; once setSpeed(false)
                // makes isSpeed() report false, later ticks take the setSpeed(-1) branch.
                if (isKillDone && mViewBinding.fan.getSpeed() >= maxSpeed) {
                    mViewBinding.fan.setSpeed(false);
                }
                // Not reposting on stop() ends the loop, so this chain reaches viewMainDone once.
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
        // appList is handed over as is; each Long emitted only marks the kill as done and its
        // value is ignored.
        ProcessManager.getInstance().killListsRunningAppWithPidObservable(appList)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A zero delay defers the flag write to a later pass of the current looper
                        // instead of setting it inside the emission callback.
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
        // The visibility check lets the view swap and timer start happen only on the first call,
        // since snowView is hidden right after; later calls only reload the two ads.
        if (mViewBinding.snowView.getVisibility() == View.VISIBLE) {
            mViewBinding.snowView.setVisibility(View.GONE);
            mViewBinding.cleanDone.setVisibility(View.VISIBLE);

            TimerView timerView = findViewById(R.id.timer);
            // When the timer finishes, the full-screen ad is requested 200 ms later.
            timerView.start(600, new TimerView.OnTimeViewListener() {
                @Override
                public void onTimeViewFinish() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdsUtils.getInstance().showAdsFull(new AdsUtils.OnListenerAds() {
                                @Override
                                public void onShow(boolean isSuccess) {
                                    // A failed show goes straight to viewComplete, while a shown
                                    // ad waits for onCloseAds, so both outcomes reach the
                                    // completion panel.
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
        // Guards against a second entry, for example when both onShow(false) and onCloseAds fire,
        // which would otherwise replay the animations and rebuild the list.
        if (!isViewDone) {
            isViewDone = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Starting at zero alpha lets fadeIn fade up from fully transparent.
                            findViewById(R.id.completeView).setAlpha(0);
                            findViewById(R.id.completeView).setVisibility(View.VISIBLE);
                            // nestScroll is placed so only the header height sits above the
                            // screen's bottom edge: with a 1920 px screen and a 400 px header, Y
                            // becomes 1520. If the header has not been laid out, getHeight() is 0
                            // and the panel starts fully below the screen.
                            heightNest = findViewById(R.id.viewHeaderComplete).getHeight();
                            mViewBinding.nestScroll.setY(ScreenUtil.getScreenHeight(CPUKillActivity.this) - heightNest);

                            AniUtils.fadeOut(mViewBinding.cleanDone, 300);
                            AniUtils.fadeIn(findViewById(R.id.completeView), 350).addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);

                                    // The list is built only after the fade-in ends; the move then
                                    // passes -heightNest + 15, which is -385 for a 400 px header.
                                    moreAdapter = new MoreAdapter(CPUKillActivity.this);
                                    mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(CPUKillActivity.this));
                                    mViewBinding.recyclerView.setAdapter(moreAdapter);
                                    moreAdapter.setListData(MoreItemUtils.moreList(CPUKillActivity.this, 2));
                                    AniUtils.moveUp(findViewById(R.id.nestScroll), 1000, -heightNest + 15);
                                }
                            });
                        }
                    });
                }
            }, 500);
        }
    }
}
