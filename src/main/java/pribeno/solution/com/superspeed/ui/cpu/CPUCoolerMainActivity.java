/*
 * Runs the same scan-and-bounce flow as CPUCoolerActivity on BaseMainActivity, with a minimum
 * number of animation passes. The ProcessManager observable fills appList and sets isScan on the
 * main thread. upViewAni and upViewDown alternate, sharing passCount, and call endAnimation only
 * once isScan is set and enough passes have run. endAnimation starts CPUKillMainActivity with the
 * list and the forwarded KEY_IN_APP_OPEN flag, then finishes.
 */
package pribeno.solution.com.superspeed.ui.cpu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.base.BaseMainActivity;
import pribeno.solution.com.superspeed.bean.AppProcessInfo;
import pribeno.solution.com.superspeed.databinding.ActivityCpuCoolerBinding;
import pribeno.solution.com.superspeed.manager.ProcessManager;
import pribeno.solution.com.superspeed.manager.bean.AppProcessInfornBean;
import pribeno.solution.com.superspeed.utils.AnimatorUtil;
import pribeno.solution.com.superspeed.utils.ScreenUtils;

public class CPUCoolerMainActivity extends BaseMainActivity<ActivityCpuCoolerBinding> {
    private boolean isScan;
    private RelativeLayout innerAnimLay;
    /**
     * Holds AppProcessInfo items, not the AppProcessInfornBean type used in CPUCoolerActivity.
     */
    private ArrayList<AppProcessInfo> appList = new ArrayList<>();
    // Number of finished animation passes
    private int passCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpu_cooler;
    }

    @Override
    protected void initActivity() {
        innerAnimLay = findViewById(R.id.innerLay);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ProcessManager.getInstance().getRunningAppListObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<AppProcessInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<AppProcessInfo> processInfos) {
                System.out.println("AppProcessInfornBean" + processInfos);
                // Appends each emission, so several emissions build one combined list.
                appList.addAll(processInfos);
                // Any emission ends the scan at once; the minimum duration comes only from
                // passCount.
                isScan = true;
            }

            @Override
            public void onError(Throwable e) {
                // An error also ends the scan; the next screen then gets whatever appList holds.
                isScan = true;
            }

            @Override
            public void onComplete() {

            }
        });
        // The animation begins without waiting for the scan.
        aniScan();
    }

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
        // Same upward move as in CPUCoolerActivity: from half the height plus half of
        // getDpixel(270) to half the height minus it.
        animatorSet.play(AnimatorUtil.animationMoveY(innerAnimLay, ScreenUtils.getScreenHeight(CPUCoolerMainActivity.this) / 2 + ScreenUtils.getDpixel(CPUCoolerMainActivity.this, 270) / 2
                , ScreenUtils.getScreenHeight(CPUCoolerMainActivity.this) / 2 - ScreenUtils.getDpixel(CPUCoolerMainActivity.this, 270) / 2));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // passCount is read before it is incremented, so the earliest exit is at the end
                // of the fourth pass (passCount 3), even if the scan finished first.
                if (isScan && passCount >= 3) {
                    endAnimation();
                } else {
                    upViewDown();
                }
                // passCount is shared with upViewDown, so up and down passes both count. Up, down,
                // up and down must all finish before the earliest exit.
                passCount++;
            }
        });
        animatorSet.start();
    }

    private void upViewDown() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(AnimatorUtil.animationMoveY(innerAnimLay, ScreenUtils.getScreenHeight(CPUCoolerMainActivity.this) / 2 - ScreenUtils.getDpixel(this, 270) / 2
                , ScreenUtils.getScreenHeight(CPUCoolerMainActivity.this) / 2 + ScreenUtils.getDpixel(this, 270) / 2));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Same exit rule as upViewAni; whichever direction finishes the qualifying pass
                // calls endAnimation.
                if (isScan && passCount >= 3) {
                    endAnimation();
                } else {
                    upViewAni();
                }
                passCount++;
            }
        });
        animatorSet.start();
    }

    private void endAnimation() {
        // Stops a late transition when the activity is already finishing, for example after back
        // was pressed.
        if (isFinishing()) return;
        if (isScan && !isFinishing()) {
            Intent intent = new Intent(CPUCoolerMainActivity.this, CPUKillMainActivity.class);
            // The key is AppProcessInfornBean's class name even though the list holds
            // AppProcessInfo; CPUKillMainActivity must read the same key.
            intent.putParcelableArrayListExtra(AppProcessInfornBean.class.getName(), appList);
            // Passes on the incoming KEY_IN_APP_OPEN flag: true stays true, and false or absent
            // becomes false.
            if (!getIntent().getBooleanExtra("KEY_IN_APP_OPEN", false)) {
                intent.putExtra("KEY_IN_APP_OPEN", false);
            } else intent.putExtra("KEY_IN_APP_OPEN", true);
            startActivity(intent);
            // Finishing removes the scan screen, so back from the next screen skips it.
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
