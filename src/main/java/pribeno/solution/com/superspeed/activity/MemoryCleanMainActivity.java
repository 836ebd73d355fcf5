/*
 * Drives one screen through three stages: scan, choose and result. Binding MemoryCleanService
 * starts the scan. Its callback either fills the BatteryKillAdapter list and shows the clean
 * button, or, through onSmoothly, goes straight to the done view. The clean button hands the
 * checked apps to ProcessManager. Both that result and onSmoothly end in viewMainDone, which runs
 * a TimerView and a full-screen ad before viewComplete builds the result panel. The flags
 * isMainDone and isViewDone keep each stage from running twice, and onDestroy releases the
 * subscription, the scan and the binding.
 */
package pribeno.solution.com.superspeed.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.base.BaseMainActivity;
import pribeno.solution.com.superspeed.bean.AppProcessInfo;
import pribeno.solution.com.superspeed.databinding.ActivityMemoryCleanBinding;
import pribeno.solution.com.superspeed.listener.OnMemoryItemClickListener;
import pribeno.solution.com.superspeed.listener.OnScanMemoryListenerAdapter;
import pribeno.solution.com.superspeed.manager.ProcessManager;
import pribeno.solution.com.superspeed.service.MemoryCleanService;
import pribeno.solution.com.superspeed.ui.batery.BatteryKillAdapter;
import pribeno.solution.com.superspeed.ui.more.MoreAdapter;
import pribeno.solution.com.superspeed.ui.more.MoreItemUtils;
import pribeno.solution.com.superspeed.utils.AniUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;
import pribeno.solution.com.superspeed.utils.ShareApp;
import pribeno.solution.com.superspeed.utils.StorageUtil;
import pribeno.solution.com.superspeed.widget.check.TimerView;
import pribeno.solution.com.superspeed.widget.snowingview.utils.ScreenUtil;

/**
 * Phone boost: lists the running apps through MemoryCleanService, stops the checked ones' background
 * processes, then shows the shared result panel. Back works while scanning and choosing, not while
 * the apps are stopped, and again on the result.
 */
public class MemoryCleanMainActivity extends BaseMainActivity<ActivityMemoryCleanBinding> {
    /**
     * Set when the binding connects and cleared on disconnect; onDestroy cancels the scan only
     * while this is non-null.
     */
    private MemoryCleanService memoryCleanService;
    /**
     * Holds bindService's return value, so onDestroy unbinds only a connection that was actually
     * requested.
     */
    private boolean bound;
    private BatteryKillAdapter adapter;
    /**
     * The stop run's subscription; it is disposed in onDestroy so its callbacks never reach a
     * destroyed screen's views.
     */
    private Disposable killDisposable;
    /**
     * alreadyBoosted picks the result text; isMainDone and isViewDone are one-shot guards for
     * viewMainDone and viewComplete.
     */
    private boolean alreadyBoosted, isMainDone, isViewDone;
    /**
     * The complete header's height, read once in viewComplete and used both to place the scroll
     * view and to size its move up.
     */
    private int heightNest;

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be MemoryCleanService's ProcessServiceBinder; any other binder makes
            // this cast throw ClassCastException.
            memoryCleanService = ((MemoryCleanService.ProcessServiceBinder) service).getService();
            memoryCleanService.scanRunningAppInfor(new OnScanMemoryListenerAdapter() {
                @Override
                public void onScanCompleted(Context context, List<AppProcessInfo> apps) {
                    // The scan may finish after the user has left, so a finishing screen is not
                    // updated.
                    if (isFinishing()) {
                        return;
                    }
                    mViewBinding.scanLoading.setVisibility(View.GONE);
                    adapter.setListData(apps);
                    mViewBinding.memoryCleanBtn.setVisibility(View.VISIBLE);
                    updateSelected();
                }

                @Override
                public void onSmoothly() {
                    if (isFinishing()) {
                        return;
                    }
                    // Skips the list entirely: the done view appears and the result text later
                    // reads "already boosted".
                    alreadyBoosted = true;
                    viewMainDone();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            memoryCleanService = null;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memory_clean;
    }

    @Override
    protected void initActivity() {
        // Back is allowed while scanning; the clean button clears it and viewComplete sets it again.
        isBackActive = true;
        mViewBinding.back.setOnClickListener(v -> onBackPressed());
        mViewBinding.titleReturn.setOnClickListener(v -> onBackPressed());
        mViewBinding.rateApp.setOnClickListener(v -> ShareApp.rateApplication(MemoryCleanMainActivity.this));

        // Each item click only refreshes the checked total shown; reLoadList does nothing on this
        // screen.
        adapter = new BatteryKillAdapter(this, new OnMemoryItemClickListener() {
            @Override
            public void onItemClick(AppProcessInfo item) {
                updateSelected();
            }

            @Override
            public void reLoadList(String packageName) {
            }
        });
        mViewBinding.memoryAppList.setAdapter(adapter);
        // Hidden until onScanCompleted fills the list, so it cannot be pressed before there is
        // anything to choose.
        mViewBinding.memoryCleanBtn.setVisibility(View.GONE);
        mViewBinding.memoryCleanBtn.setOnClickListener(v -> killApps());
        mViewBinding.scanLoading.setVisibility(View.VISIBLE);
        mViewBinding.textLoading.setVisibility(View.VISIBLE);

        // BIND_AUTO_CREATE creates the service if needed; nothing is scanned until
        // onServiceConnected runs.
        bound = bindService(new Intent(this, MemoryCleanService.class), connection, BIND_AUTO_CREATE);
    }

    /** memory_size shows the checked apps' memory. */
    private void updateSelected() {
        mViewBinding.memorySize.setText(StorageUtil.convertStorage(adapter.getCheckMemory()));
    }

    private void killApps() {
        // The selection is copied into a new list, so later changes to the adapter do not change
        // what is being stopped.
        ArrayList<AppProcessInfo> selected = new ArrayList<>(adapter.getSelectedDatas());
        // With nothing checked the tap is ignored, and back and the button stay as they were.
        if (selected.isEmpty()) {
            return;
        }
        // Back stays off from here until viewComplete turns it on again.
        isBackActive = false;
        mViewBinding.memoryCleanBtn.setVisibility(View.GONE);
        // Success and error both lead to viewMainDone, so the screen moves on even when stopping
        // the apps fails.
        killDisposable = ProcessManager.getInstance().killAppWithPidObservable(selected)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(freed -> viewMainDone(), error -> viewMainDone());
    }

    private void viewMainDone() {
        // onSmoothly and the stop result can both arrive here; only the first one builds the done
        // view.
        if (isMainDone) {
            return;
        }
        isMainDone = true;
        // Both native slots start loading while the timer runs, so they may be filled by the time
        // the result panel shows.
        mViewBinding.adsOne.loadAds();
        mViewBinding.adsTwo.loadAds();
        mViewBinding.scanLoading.setVisibility(View.GONE);
        mViewBinding.memoryTopLay.setVisibility(View.GONE);
        mViewBinding.memoryBottomLay.setVisibility(View.GONE);
        mViewBinding.cleanDone.setVisibility(View.VISIBLE);
        // When the timer reports it has finished, the code waits 200 ms and then asks AdsUtils for
        // a full-screen ad.
        mViewBinding.timer.start(600, new TimerView.OnTimeViewListener() {
            @Override
            public void onTimeViewFinish() {
                new Handler().postDelayed(() -> AdsUtils.getInstance().showAdsFull(new AdsUtils.OnListenerAds() {
                    @Override
                    public void onShow(boolean isShow) {
                        // When no ad is shown, the result comes at once; otherwise it waits for
                        // onCloseAds.
                        if (!isShow) {
                            viewComplete();
                        }
                    }

                    @Override
                    public void onCloseAds() {
                        viewComplete();
                    }
                }), 200);
            }
        });
    }

    /** Both ad callbacks can arrive here; the flag builds the result panel once. */
    private void viewComplete() {
        if (isViewDone) {
            return;
        }
        isViewDone = true;
        new Handler().postDelayed(() -> runOnUiThread(() -> {
            isBackActive = true;
            mViewBinding.textComplete.setText(alreadyBoosted ? "Your phone is already boosted!" : "Phone boosted!");
            // Alpha is set to 0 before the view is made visible, so the fade-in starts from
            // invisible rather than flashing in.
            mViewBinding.completeView.setAlpha(0);
            mViewBinding.completeView.setVisibility(View.VISIBLE);
            heightNest = mViewBinding.viewHeaderComplete.getHeight();
            // Only the header shows at the bottom until the list moves up.
            mViewBinding.nestScroll.setY(ScreenUtil.getScreenHeight(MemoryCleanMainActivity.this) - heightNest);
            AniUtils.fadeOut(mViewBinding.cleanDone, 300);
            AniUtils.fadeIn(mViewBinding.completeView, 350).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The "more" list is filled only after the fade-in ends.
                    MoreAdapter moreAdapter = new MoreAdapter(MemoryCleanMainActivity.this);
                    mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(MemoryCleanMainActivity.this));
                    mViewBinding.recyclerView.setAdapter(moreAdapter);
                    moreAdapter.setListData(MoreItemUtils.moreList(MemoryCleanMainActivity.this, 1));
                    // The scroll view moves by -heightNest + 15, which is -285 for a 300 px
                    // header.
                    AniUtils.moveUp(mViewBinding.nestScroll, 1000, -heightNest + 15);
                    // "phone_booster" is one of the notify types that AlarmModel.title holds.
                    setAlarm(MemoryCleanMainActivity.this, "phone_booster");
                }
            });
            // The flag is saved when the panel starts to show, before its animation ends.
            SPUtils.saveBoolean(MemoryCleanMainActivity.this, "KEY_COMPLETE", true);
        }), 500);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending stop result from calling viewMainDone after the screen is
        // destroyed.
        if (killDisposable != null) {
            killDisposable.dispose();
        }
        if (memoryCleanService != null) {
            memoryCleanService.setCancel();
        }
        // bound is cleared so the same connection is never unbound twice.
        if (bound) {
            unbindService(connection);
            bound = false;
        }
        super.onDestroy();
    }
}
