/*
 * Shows the icon of the app named in a FileApkModel passed in the intent, deletes the file at the
 * model's filePath, then plays a chain of callbacks that ends on a completion screen. After the
 * deletion, a shake animation on the icon leads to an explosion of the icon, then the cleanDone
 * view and a TimerView run. A short delay follows, then a full-screen ad. viewComplete then fades
 * in the completion view, fills the list and slides the scroll panel up. Each step starts only
 * from the previous one's end callback.
 */
package pribeno.solution.com.superspeed.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.io.File;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.ani.ExplosionFieldCustomer;
import pribeno.solution.com.superspeed.ani.explosionfield.ZAnimatorListener;
import pribeno.solution.com.superspeed.base.BaseMainActivity;
import pribeno.solution.com.superspeed.bean.FileApkModel;
import pribeno.solution.com.superspeed.databinding.ActivityCleanApkBinding;
import pribeno.solution.com.superspeed.ui.more.MoreAdapter;
import pribeno.solution.com.superspeed.ui.more.MoreItemUtils;
import pribeno.solution.com.superspeed.utils.AniUtils;
import pribeno.solution.com.superspeed.widget.check.TimerView;
import pribeno.solution.com.superspeed.widget.snowingview.utils.ScreenUtil;

public class CleanApkMainActivity extends BaseMainActivity<ActivityCleanApkBinding> {
    private ExplosionFieldCustomer mExplosionField;
    private MoreAdapter moreAdapter;
    private String nameApk;
    private FileApkModel fileApkModel;
    /**
     * Header height of the completion view; it positions nestScroll and later sets how far it
     * moves.
     */
    private int heightNest;
    /**
     * Guards viewComplete so it runs once, because both ad callbacks can call it.
     */
    private boolean isViewDone;

    @Override
    protected void initActivity() {
        mViewBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The extra is keyed by the model's class name; without it the activity closes, and the
        // return keeps scanData from using a null model.
        fileApkModel = getIntent().getParcelableExtra(FileApkModel.class.getName());
        if (fileApkModel == null) {
            finish();
            return;
        }
        scanData();
    }
    private void scanData() {
        try {
            // Throws NameNotFoundException when the package is not installed; the icon is then
            // left as it is, and the file is still deleted below.
            mViewBinding.icon.setImageDrawable(getPackageManager().getApplicationIcon(fileApkModel.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        System.out.println("PATH" + fileApkModel.filePath);
        // Stays null if building the File throws, and the deletion is then skipped. nameApk is set
        // first, so the completion text still has the name.
        File file = null;
        try {
            nameApk = fileApkModel.nameApk;
            file = new File(fileApkModel.filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The delete result is only logged; the animation chain below runs whether or not the file
        // was removed.
        if (file != null && file.exists()) {
            boolean deleted = file.delete();
            if (deleted) {
                System.out.println("PATH- Deleted" + fileApkModel.filePath);
                System.out.println("file Deleted :" + (file == null ? "" : file.getPath()));

            } else {
                System.out.println("PATH- NOT Deleted" + fileApkModel.filePath);
                System.out.println("file not Deleted :" + (file == null ? "" : file.getPath()));
            }
        }

        // Attached before the animation is set up, since the shake listener's end callback uses it
        // to explode the icon.
        mExplosionField = ExplosionFieldCustomer.attach2Window(this);

        mViewBinding.adsOne.loadAds();
        mViewBinding.adsTwo.loadAds();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shakeanimation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                mExplosionField.explode(mViewBinding.icon, new ZAnimatorListener() {
                    @Override
                    public void onAnimationEnd() {
                        mViewBinding.cleanDone.setVisibility(View.VISIBLE);
                        TimerView timerView = findViewById(R.id.timer);
                        // The TimerView's finish callback, not the explosion, starts the delay
                        // that leads to the ad.
                        timerView.start(600, new TimerView.OnTimeViewListener() {
                            @Override
                            public void onTimeViewFinish() {
                                Handler h = new Handler();
                                h.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If no ad is shown, the completion screen follows at
                                        // once; otherwise it waits for the ad to close.
                                        AdsUtils.getInstance().showAdsFull(new AdsUtils.OnListenerAds() {
                                            @Override
                                            public void onShow(boolean isShow) {
                                                if (!isShow) {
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
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mViewBinding.icon.setAnimation(animation);

    }
    /**
     * Waits 500 ms before building the completion screen; later calls do nothing once isViewDone
     * is set.
     */
    private void viewComplete(){
        if (!isViewDone) {
            isViewDone = true;
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isBackActive = true;
                            // Alpha is set to 0 before the view is made visible, so it appears
                            // only through the fade-in below.
                            findViewById(R.id.completeView).setAlpha(0);
                            findViewById(R.id.completeView).setVisibility(View.VISIBLE);
                            mViewBinding.textComplete.setText("APK file of "+nameApk+" is cleaned!");
                            // The header has a height only now that completeView is visible.
                            // nestScroll is then placed so only that header shows at the bottom of
                            // the screen. For example, with a 1920 px screen and a 300 px header,
                            // Y becomes 1620.
                            heightNest = findViewById(R.id.viewHeaderComplete).getHeight();
                            mViewBinding.nestScroll.setY(ScreenUtil.getScreenHeight(CleanApkMainActivity.this) - heightNest);
                            AniUtils.fadeOut(mViewBinding.cleanDone, 300);
                            AniUtils.fadeIn(findViewById(R.id.completeView), 350).addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // The list is filled only after the fade-in ends.
                                    moreAdapter = new MoreAdapter(CleanApkMainActivity.this);
                                    mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(CleanApkMainActivity.this));
                                    mViewBinding.recyclerView.setAdapter(moreAdapter);
                                    moreAdapter.setListData(MoreItemUtils.moreList(CleanApkMainActivity.this, 22222));
                                    // With a 300 px header the offset passed is -285, so the panel
                                    // rises by the header height less 15 px.
                                    AniUtils.moveUp(findViewById(R.id.nestScroll), 1000, -heightNest + 15);
                                    setAlarm(CleanApkMainActivity.this, "cpu_cooler");
                                }
                            });
                        }
                    });

                }
            }, 500);
        }

    }

    @Override
    protected int getLayoutId() {
        // Must name the layout behind the ActivityCleanApkBinding type parameter, because data
        // binding generates that class from activity_clean_apk.
        return R.layout.activity_clean_apk;
    }

}
