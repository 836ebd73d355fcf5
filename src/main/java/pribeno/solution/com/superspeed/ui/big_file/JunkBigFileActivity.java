/*
 * Drives a screen that scans storage for large files, lets the user pick some, deletes them and
 * then shows a completion page. initActivity asks for storage permissions on API 23 and up, then
 * calls initScan. initScan either starts ScanFileTask, which reports back through onScanning and
 * onScanFinish, or skips straight to the recently-cleaned animation. The clean button plays a list
 * animation and then runs TaskRemoveBigFile on the selected items. Both paths end by sending
 * WHAT_CLEANING to rubHandler, which leads to viewMainDone and then viewComplete. The timers share
 * fileList, scanProgress, firstTime and several flags, so they must run in this order.
 */
package pribeno.solution.com.superspeed.ui.big_file;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.functions.Action;

import jack.com.servicekeep.task.RxJava2;
import jack.com.servicekeep.task.UITask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.ads.AdsNativeView;
import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.base.BaseMainActivity;
import pribeno.solution.com.superspeed.bean.AppProcessInfo;
import pribeno.solution.com.superspeed.databinding.ActivityJunkBigFileBinding;
import pribeno.solution.com.superspeed.listener.OnBigFileClickListener;
import pribeno.solution.com.superspeed.listener.OnCleanRubbishListener;
import pribeno.solution.com.superspeed.listener.OnScanBigFileListener;
import pribeno.solution.com.superspeed.permissions.PermissionHandler;
import pribeno.solution.com.superspeed.permissions.Permissions;
import pribeno.solution.com.superspeed.ui.info.InfoUserDialog;
import pribeno.solution.com.superspeed.ui.more.MoreAdapter;
import pribeno.solution.com.superspeed.ui.more.MoreItemUtils;
import pribeno.solution.com.superspeed.utils.AniUtils;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.utils.GlobalAccessService;
import pribeno.solution.com.superspeed.utils.HttpUtil;
import pribeno.solution.com.superspeed.utils.OtherUtil;
import pribeno.solution.com.superspeed.utils.PermissionUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;
import pribeno.solution.com.superspeed.utils.StorageUtil;
import pribeno.solution.com.superspeed.utils.ThreadUtils;
import pribeno.solution.com.superspeed.utils.ToastUtils;
import pribeno.solution.com.superspeed.view.XmlShareUtil;
import pribeno.solution.com.superspeed.widget.check.TimerView;
import pribeno.solution.com.superspeed.widget.snowingview.utils.ScreenUtil;

public class JunkBigFileActivity extends BaseMainActivity<ActivityJunkBigFileBinding> implements OnScanBigFileListener {
    /**
     * Stays false from initProgress until the delayed step in scanFinish sets it; the remove
     * dialog's onDelete does nothing while it is false.
     */
    private boolean scanStatus;
    private BigFileAdapter bigFileAdapter;
    /**
     * Simulated scan percentage, raised by 1 per delayProgress tick and drawn by
     * updateProgressBarLoading; nothing in this class sets it back to 0.
     */
    private float scanProgress;
    private ProgressBar progressBarLoading;
    private TextView tvClean, sizeClean, sizeCleanChar, total, totalSize, suffix, rubbishFileBack, rubbishTotalTV;
    private LinearLayout rubbishMainLay;
    private RelativeLayout scanDone, scanJunk, viewScanClean, viewScanDone, rubbishCleanBtn;
    /**
     * Delete task currently in flight; removeBigFile cancels the previous one before it creates a
     * new one.
     */
    private TaskRemoveBigFile taskRemoveBigFile;
    // danh sach filejunk
    private List<AppProcessInfo> fileList = new ArrayList<>();
    private ListView listView;
    /**
     * Action the receiver listens for; when it arrives, the accessibility settings screen opened
     * with SETTINGS_RESULT_CLEAN_DATA is closed.
     */
    public static final String SETTINGS_ACTION = "com.mobile.settings.junk_clean.action";
    private final int SETTINGS_RESULT = 9856,
            SETTINGS_RESULT_CLEAN_DATA = 9999;
    private InfoUserDialog infoUserDialog;
    /**
     * Level at which the simulated progress stops rising until the real scan ends; nextInt(25)+65
     * gives 65 to 89.
     */
    private int maxRandomProgress;
    /**
     * Total bytes of fileList, summed with += in scanFinish and shown in the total labels.
     */
    private long scanSize = 0;
    /**
     * lastSelectStatus starts false and turns true once the selection drops to zero, so only the
     * next non-empty selection replays the button's in-animation; isScanFinish stops the
     * delayProgress chain.
     */
    private boolean lastSelectStatus,
            isUsageStats,
            isScanFinish;
    /**
     * Guards unregisterReceiver in onDestroy, because unregistering a receiver that was never
     * registered throws IllegalArgumentException.
     */
    private boolean receiverRegistered;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("JunkCleanActivity.onReceive " + intent.getAction());
            if (intent.getAction().equals(JunkBigFileActivity.SETTINGS_ACTION)) {
                // finishActivity closes the activity this one started with startActivityForResult
                // under the given request code.
                finishActivity(SETTINGS_RESULT_CLEAN_DATA);
            }
        }
    };
    /**
     * Value from OtherUtil.getPhoneScreenSize with selector 2, used as the 100% pixel width of
     * rubbishFileBack.
     */
    private int winWidth;

    private ImageView back;
    private InfoRemoveBigFileFragment infoRemoveBigFileFragment;
    private View mainView;
    /**
     * Header height of the completion page, read in viewComplete and used to place nestScroll so
     * that only the header sits above the bottom edge.
     */
    private int heightNest;
    /**
     * isCleanedRecently picks the completion text; isViewDone lets viewComplete run only once,
     * since the ad callbacks can reach it twice.
     */
    private boolean isCleanedRecently,
            isViewDone;
    private MoreAdapter moreAdapter;
    /**
     * Start time in ms, set only by viewCleanedRecently when it is 0 and put back to 0 after
     * WHAT_CLEANING is scheduled.
     */
    private long firstTime = 0;
    private static final int WHAT_CLEANING = 105;
    /**
     * Created with the no-argument constructor while the activity is being built, so it runs on
     * the main thread's Looper; it only acts on WHAT_CLEANING.
     */
    @SuppressLint("HandlerLeak")
    private Handler rubHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing())
                return;
            if (EmptyUtils.isEmpty(msg))
                return;
            if (msg.what == WHAT_CLEANING) {
                // Holds the cleaning animation for a random 2000 to 3999 ms (nextInt(2000) is
                // 0..1999, plus 2000) before it switches to the done view.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing())
                            return;
                        viewScanClean.setVisibility(View.GONE);
                        viewMainDone();
                    }
                }, new Random().nextInt(2000) + 2000);
            }
        }
    };

    @Override
    protected void initActivity() {
        // isBackActive comes from the base class; this class sets it false during the cleaning
        // animation and true again in viewComplete.
        isBackActive = true;
        mainView = mViewBinding.getRoot();
        // The binding root must be set as content before initViewAndData, whose findViewById calls
        // would otherwise find no views.
        setContentView(mainView);
        initViewAndData();
        mViewBinding.rubbishTopLay.setVisibility(View.VISIBLE);
        findViewById(R.id.mainListApp).setVisibility(View.VISIBLE);
        // Runtime permission checks exist from API 23 (M); on older levels storage permissions are
        // granted at install, so the scan starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Permissions.check(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    null,
                    new Permissions.Options()
                            .setRationaleDialogTitle("Info")
                            .setSettingsDialogTitle("Warning"),
                    new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            scanData();
                        }

                        @Override
                        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                            ToastUtils.showShort(
                                    JunkBigFileActivity.this,
                                    "You need to accept permissions to perform this function!"
                            );

                            // After 500 ms the screen closes: it just finishes when opened from
                            // the main activity, otherwise it first opens MainNewMainActivity with
                            // KEY_IN_APP_OPEN set.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isOpenFromMainActivity) {
                                        finish();
                                    } else {
                                        Intent intent = new Intent(JunkBigFileActivity.this, MainNewMainActivity.class);
                                        intent.putExtra("KEY_IN_APP_OPEN", true);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }, 500);
                        }
                    }
            );

        } else {
            scanData();
        }
    }

    private void initViewAndData() {
        winWidth = OtherUtil.getPhoneScreenSize(this, 2);
        back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        progressBarLoading = findViewById(R.id.progress_view_01);
        tvClean = findViewById(R.id.tvClean);
        rubbishFileBack = findViewById(R.id.rubbish_FileBack);
        rubbishTotalTV = findViewById(R.id.rubbish_TotalTV);
        sizeClean = findViewById(R.id.sizeClean);
        sizeCleanChar = findViewById(R.id.sizeCleanChar);
        rubbishCleanBtn = findViewById(R.id.rubbish_CleanBtn);
        scanDone = findViewById(R.id.scanDone);
        scanJunk = findViewById(R.id.scanJunk);
        total = findViewById(R.id.total);
        totalSize = findViewById(R.id.total_size);
        suffix = findViewById(R.id.suffix);
        rubbishMainLay = findViewById(R.id.rubbish_MainLay);
        listView = findViewById(R.id.rubbish_List);
        viewScanClean = findViewById(R.id.cleanMain);
        viewScanClean.setVisibility(View.GONE);
        viewScanDone = findViewById(R.id.cleanDone);
        viewScanDone.setVisibility(View.GONE);
        // The list stays disabled while scanning, so items cannot be touched until scanFinish
        // enables it.
        listView.setEnabled(false);

        // Starts the delete animation and stores the clean time in XmlShareUtil, the store
        // initScan checks through checkCleanBigFileTime.
        rubbishCleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanRubbish();
                XmlShareUtil.save_cleanBigFileTime(JunkBigFileActivity.this);
            }
        });
    }

    /**
     * Dismisses any earlier instance before showing a new dialog, so at most one is tracked in
     * infoRemoveBigFileFragment.
     */
    private void showRemoveBigFileDialog() {
        dismissRemoveBigFileDialog();
        infoRemoveBigFileFragment = new InfoRemoveBigFileFragment();

        infoRemoveBigFileFragment.setOnRemoveBigFileDialogListener(new InfoRemoveBigFileFragment.OnRemoveBigFileDialogListener() {
            @Override
            public void onDelete() {
                if (!scanStatus)
                    return;
                cleanRubbish();
            }

            @Override
            public void onCancel() {

            }
        });
        infoRemoveBigFileFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Deletion is not done here; it starts from the animation's end callback in listViewAnimation.
     */
    private void cleanRubbish() {
        listViewAnimation(true);
    }


    /**
     * Builds "<package>/pribeno.solution.com.superspeed.utils.GlobalAccessService" (File.separator
     * is "/" on Android) and compares it, ignoring case, with each colon-separated entry of
     * ENABLED_ACCESSIBILITY_SERVICES. If ACCESSIBILITY_ENABLED is missing, the value stays 0 and
     * the result is false.
     */
    private boolean isAccessibilityEnabled() {
        String service = this.getPackageName() + File.separator + GlobalAccessService.class.getName();
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException ignored) {
        }

        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            String settingValue = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The test passes when there is no dialog yet or the current one is not detached; only an
     * existing detached dialog blocks showing a new one.
     */
    private void askForPermission() {
        if (infoUserDialog == null
                || (infoUserDialog != null
                && !infoUserDialog.isDetached())) {
            if (infoUserDialog != null)
                infoUserDialog.dismissDialog();

            infoUserDialog = new InfoUserDialog();
            // KEY_DATA is a static field, so it must be set before show for the dialog to pick the
            // accessibility content.
            InfoUserDialog.KEY_DATA = "KEY_ACCESSIBILITY";

            infoUserDialog.setOnClickDialogListener(new InfoUserDialog.OnClickDialogListener() {
                @Override
                public void onItemContinue() {
                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    // The request code SETTINGS_RESULT_CLEAN_DATA is the one the broadcast
                    // receiver later passes to finishActivity.
                    startActivityForResult(intent, SETTINGS_RESULT_CLEAN_DATA);

                    IntentFilter filter = new IntentFilter();
                    filter.addAction(SETTINGS_ACTION);
                    registerReceiver(mBroadcastReceiver, filter);
                    receiverRegistered = true;

                    PermissionUtils.showPermission(JunkBigFileActivity.this, getString(R.string.clean_permission_msg));
                }

                @Override
                public void onItemCancel() {

                }
            });

            infoUserDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    protected void onDestroy() {
        if (receiverRegistered)
            unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isUsageStats) {
            if (PermissionUtils.hasUsageStatsPermission(this)) {
                if (infoUserDialog != null && !infoUserDialog.isDetached())
                    infoUserDialog.dismiss();
                initScan();
            } else
                ToastUtils.showShort(this,
                        "You need to accept permissions to perform this function!"
                );
            isUsageStats = false;
        }
    }

    private void dismissRemoveBigFileDialog() {
        if (infoRemoveBigFileFragment != null)
            infoRemoveBigFileFragment.dismissDialog();
    }

    public void scanData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initScan();
        } else {
            initScan();
        }
    }

    /**
     * When XmlShareUtil allows a scan, this sets up the adapter and runs ScanFileTask on
     * HttpUtil.ExecutorService, with this activity as listener. Otherwise it disables back and
     * plays the recently-cleaned sequence.
     */
    private void initScan() {

        if(XmlShareUtil.checkCleanBigFileTime(JunkBigFileActivity.this)){
            initProgress();
            bigFileAdapter = new BigFileAdapter(this,new OnBigFileClickListener() {
                @Override
                public void onSelected(long selectedCount) {
                    totalSize.setText(StorageUtil.convertStorageAll(bigFileAdapter.getCheckMemory()));
                    suffix.setText(StorageUtil.convertCharStorageAll(bigFileAdapter.getCheckMemory()));
                    if (lastSelectStatus && selectedCount > 0) {
                        lastSelectStatus = false;
                        rubbishCleanBtn.setVisibility(View.VISIBLE);
                        cleanBtnInAnimation();
                    } else if (selectedCount <= 0) {
                        cleanBtnOutAnimation();
                        lastSelectStatus = true;
                    }
                }

                @Override
                public void onItemClick(AppProcessInfo item) {

                }
            });
            listView.setAdapter(bigFileAdapter);
            ScanFileTask task = new ScanFileTask(this,this);
            // executeOnExecutor runs the task on the shared pool instead of AsyncTask's default
            // serial executor.
            task.executeOnExecutor(HttpUtil.ExecutorService);
        }else {
            isBackActive = false;
            viewCleanedRecently();
        }
    }

    /**
     * Resets the finish flags before the timer chain starts, because delayProgress stops as soon
     * as isScanFinish is true.
     */
    private void initProgress() {
        isScanFinish = false;
        scanStatus = false;
        maxRandomProgress = new Random().nextInt(25) + 65;
        scanActiveJunk(true);
        delayProgress();
    }

    /**
     * Each 50 ms tick adds 1 while scanProgress is at most the cap, so it stops at cap+1. With a
     * cap of 80 and a start at 0, it ends at 81 after 81 ticks, about 4 s, unless the scan
     * finishes first.
     */
    private void delayProgress() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isScanFinish)
                    return;
                if (scanProgress <= maxRandomProgress) {
                    scanProgress = scanProgress + 1;
                    updateProgressBarLoading();
                    delayProgress();
                }
            }
        }, 50);
    }

    /**
     * Posts to the main thread; the back bar is winWidth*scanProgress/100 wide, so 1080 at 40%
     * gives 432 px.
     */
    private void updateProgressBarLoading() {
        ThreadUtils.runOnMainThread(new Action() {
            @Override
            public void run() throws Exception {
                tvClean.setText(String.valueOf(Math.round((int) scanProgress)) + "%");
                progressBarLoading.setProgress(Math.round((int) scanProgress));
                rubbishFileBack.setLayoutParams(new RelativeLayout.LayoutParams((int) ((winWidth * scanProgress) / 100), ViewGroup.LayoutParams.MATCH_PARENT));
                rubbishTotalTV.setText(OtherUtil.formatOnePoint(scanProgress) + " %");
            }
        });
    }

    @Override
    public void onScanning(final List<AppProcessInfo> list, String path) {
        if (isFinishing())
            return;
        RxJava2.execute(new UITask() {
            @Override
            public void doInUIThread() {
                // The list is refreshed only when the item count changes. fileList keeps a copy,
                // so the scanner's growing list is compared against the last count shown.
                if (fileList.size() != list.size()) {
                    fileList = new ArrayList<>(list);
                    bigFileAdapter.setListData(fileList);
                    listView.invalidate();

                    // The size is summed again over the whole list on every change, not added on
                    // top of the last total.
                    long size = 0;
                    for (int i = 0; i < list.size(); i++) {
                        size += list.get(i).getMemory();
                    }
                    sizeClean.setText(StorageUtil.convertStorageAll(size));
                    sizeCleanChar.setText(StorageUtil.convertCharStorageAll(size));
                }
            }
        });
    }

    @Override
    public void onProgress(long progress, long total) {

    }

    @Override
    public void onScanFinish() {
        if(isFinishing())
            return;

        isScanFinish = true;
        int progress = progressBarLoading.getProgress();
        if (progress < 100) {
            final int size = 100 - progress;
            Runnable counting = new Runnable() {
                public void run() {
                    for (int i = 0; i < size + 1; ++i) {
                        final int index = i;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvClean.setText(String.valueOf(progress + index) + "%");
                                progressBarLoading.setProgress(progress + index);
                            }
                        });
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (i == size - 1) {
                            scanFinish();
                        }
                    }
                }
            };
            new Thread(counting).start();
        } else {
            scanFinish();
        }
    }

    /**
     * May be called from the counting thread, so it hops to the UI thread first and then waits 400
     * ms.
     */
    private void scanFinish() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scanStatus = true;
                        // With no files, the no-data view replaces the loading view and the clean
                        // button is hidden. Otherwise the list becomes selectable, the totals are
                        // filled and the back bar grows by animation.
                        if (EmptyUtils.isEmpty(fileList)) {
                            findViewById(R.id.viewNoData).setVisibility(View.VISIBLE);
                            findViewById(R.id.viewLoading).setVisibility(View.GONE);
                            scanJunk.setVisibility(View.GONE);
                            cleanBtnInAnimation();
                            rubbishCleanBtn.setVisibility(View.GONE);
                        } else {
                            tvClean.setText(getString(R.string.str_clean));
                            tvClean.setBackgroundResource(R.drawable.bg_button_app);
                            bigFileAdapter.setFinishScan(true);
                            listView.setEnabled(true);

                            for (int i = 0; i < fileList.size(); i++) {
                                scanSize += fileList.get(i).getMemory();
                            }
                            scanActiveJunk(false);
                            rubbishTotalTV.setText(StorageUtil.convertStorage(scanSize));
                            // The clean button appears only when the found files total more than
                            // zero bytes.
                            if (scanSize > 0) {
                                rubbishCleanBtn.setVisibility(View.VISIBLE);
                                cleanBtnInAnimation();
                            }

                            {
                                // chay hieu ung chuyen trang
                                // vi tri rubbishFileBack.getLayoutParams().width la trang thai progress sau khi quet
                                float targetScaleX = (float) (2.0 * winWidth / rubbishFileBack.getLayoutParams().width);
                                // With winWidth 1080 and a bar width of 874 px (81%), targetScaleX
                                // is 2*1080/874, about 2.47.
                                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rubbishFileBack, "scaleX", 1.0f, targetScaleX);
                                scaleXAnimator.setDuration(1200);
                                scaleXAnimator.start();
                            }
                        }
                    }
                }, 400);
            }
        });
    }

    /**
     * Switches between the scanning and the done layout; the done branch reads bigFileAdapter, so
     * it needs initScan to have created it.
     */
    private void scanActiveJunk(boolean isScanning) {
        scanDone.setVisibility(isScanning ? View.GONE : View.VISIBLE);
        scanJunk.setVisibility(isScanning ? View.VISIBLE : View.GONE);
        if (!isScanning) {
            total.setText("Total: " + StorageUtil.convertStorage(scanSize));
            totalSize.setText(StorageUtil.convertStorageAll(bigFileAdapter.getCheckMemory()));
            suffix.setText(StorageUtil.convertCharStorageAll(bigFileAdapter.getCheckMemory()));
        }
    }

    /**
     * Loads the zoom-out or zoom-in animation and applies it to each row. On the out run, fileList
     * is reduced to the selected items when the animation starts and the list is emptied, so
     * removeBigFile gets only what the user chose.
     */
    private void listViewAnimation(final boolean isout) {
        Animation anima = AnimationUtils.loadAnimation(this, isout ? R.anim.zoom_out_anim : R.anim.zoom_in_anim);

        LayoutAnimationController controller = new LayoutAnimationController(anima);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        listView.setLayoutAnimation(controller);
        listView.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (isout) {
                    fileList = bigFileAdapter.getSelectedDatas();
                    bigFileAdapter.clearData();
                    bigFileAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Deletion starts only once the row animation has ended, and it is posted to the
                // main thread.
                if (isout) {
                    ThreadUtils.runOnMainThread(new Action() {
                        @Override
                        public void run() throws Exception {
                            removeBigFile();
                        }
                    });
                }
            }
        });
        listView.startLayoutAnimation();
    }

    /**
     * Disables back, swaps the list for the cleaning view, starts the levitating icon and runs
     * TaskRemoveBigFile on fileList.
     */
    private void removeBigFile() {
        isBackActive = false;
        rubbishMainLay.setVisibility(View.GONE);
        viewScanClean.setVisibility(View.VISIBLE);
        levitate(findViewById(R.id.test), 250);
        System.out.println("TaskRemoveBigFile" + fileList);
        if (taskRemoveBigFile != null)
            taskRemoveBigFile.cancel(true);

        taskRemoveBigFile = new TaskRemoveBigFile(
                this,
                fileList,
                new OnCleanRubbishListener() {
                    @Override
                    public void onCleanStart() {

                    }

                    @Override
                    public void onCleaning(long memory) {

                    }

                    @Override
                    public void onCleanFinish() {

                        // This uses the same timing as viewCleanedRecently, with 2000 and 2500
                        // ms limits. firstTime is only set in viewCleanedRecently. When it is 0
                        // here, elapsedMs equals the current epoch time and the message is sent at
                        // once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                long elapsedMs = System.currentTimeMillis() - firstTime;
                                if (elapsedMs > 2000) {
                                    if (rubHandler != null)
                                        rubHandler.sendEmptyMessage(WHAT_CLEANING);
                                } else {
                                    if (rubHandler != null)
                                        rubHandler.sendEmptyMessageDelayed(WHAT_CLEANING, Math.abs(2500 - elapsedMs));
                                }
                                firstTime = 0;
                            }
                        }, new Random().nextInt(20) * 200);
                    }
                }
        );
        taskRemoveBigFile.execute();
    }

    /**
     * Moves the view by dimension over 870 ms with deceleration, then calls itself with the sign
     * flipped. With 250 it bobs down and up, for as long as each animation reaches its end.
     */
    public void levitate(final View movableView, final float dimension) {
        final DecelerateInterpolator interpolator = new DecelerateInterpolator();
        movableView.animate().translationYBy(dimension).setDuration(870).setInterpolator(interpolator).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                levitate(movableView, -dimension);
            }
        });
    }

    /**
     * Sets firstTime only when it is 0, so the timing in the delayed runnable counts from the
     * first call.
     */
    private void viewCleanedRecently() {
        if (firstTime == 0) {
            firstTime = System.currentTimeMillis();
        }
        isCleanedRecently = true;
        rubbishMainLay.setVisibility(View.GONE);
        viewScanClean.setVisibility(View.VISIBLE);
        levitate(findViewById(R.id.test), 250);
        // Waits 0 to 3800 ms in 200 ms steps, then holds WHAT_CLEANING back so that about 1500 ms
        // have passed since firstTime. With elapsedMs 400 the extra delay is 1100 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                long elapsedMs = System.currentTimeMillis() - firstTime;
                if (elapsedMs > 1200) {
                    if (rubHandler != null)
                        rubHandler.sendEmptyMessage(WHAT_CLEANING);
                } else {
                    if (rubHandler != null)
                        rubHandler.sendEmptyMessageDelayed(WHAT_CLEANING, Math.abs(1500 - elapsedMs));
                }
                firstTime = 0;
            }
        }, new Random().nextInt(20) * 200);
    }

    /**
     * Loads two native ad views, shows the done panel and starts TimerView with 600. When it ends,
     * a full-screen ad is requested 200 ms later, and viewComplete follows either when no ad is
     * shown or when the ad is closed.
     */
    private void viewMainDone() {
        ((AdsNativeView) findViewById(R.id.adsOne)).loadAds();
        ((AdsNativeView) findViewById(R.id.adsTwo)).loadAds();
        findViewById(R.id.cleanDone).setVisibility(View.VISIBLE);
        ((TimerView) findViewById(R.id.timer)).start(600, new TimerView.OnTimeViewListener() {
            @Override
            public void onTimeViewFinish() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdsUtils.getInstance().showAdsFull(new AdsUtils.OnListenerAds() {
                            @Override
                            public void onShow(boolean show) {
                                if (!show)
                                    viewComplete();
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

    /**
     * Runs once per activity thanks to isViewDone, then builds the completion page after 500 ms.
     */
    private void viewComplete() {
        if(!isViewDone){
            isViewDone = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isBackActive = true;
                            ((TextView) findViewById(R.id.textComplete)).setText(isCleanedRecently ? "You just cleaned!" : "Cleaned just now");
                            // Alpha goes to 0 before the view becomes visible, so the fade-in
                            // starts from fully transparent and never flashes.
                            findViewById(R.id.completeView).setAlpha(0);
                            findViewById(R.id.completeView).setVisibility(View.VISIBLE);
                            heightNest = findViewById(R.id.viewHeaderComplete).getHeight();
                            // Puts nestScroll heightNest above the bottom of the screen; moveUp
                            // later raises it by heightNest-15 once the fade ends.
                            findViewById(R.id.nestScroll).setY(ScreenUtil.getScreenHeight(JunkBigFileActivity.this) - heightNest);
                            AniUtils.fadeOut(findViewById(R.id.cleanDone), 300);
                            AniUtils.fadeIn(findViewById(R.id.completeView), 350).addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // The list of more items is filled only after the fade-in
                                    // ends, and then the scroll panel slides up.
                                    moreAdapter = new MoreAdapter(JunkBigFileActivity.this);
                                    ((RecyclerView) findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(JunkBigFileActivity.this));
                                    ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(moreAdapter);
                                    moreAdapter.setListData(MoreItemUtils.moreList(JunkBigFileActivity.this, 0));
                                    AniUtils.moveUp(findViewById(R.id.nestScroll), 1000, -heightNest + 15);
                                    setAlarm(JunkBigFileActivity.this, "junk_file");
                                }
                            });

                            // Records that a clean has completed under KEY_COMPLETE in SPUtils.
                            SPUtils.saveBoolean(JunkBigFileActivity.this, "KEY_COMPLETE", true);
                        }
                    });

                }
            }, 500);
        }
    }

    /**
     * Only attaches the in-animation; showing the button is left to the caller through
     * setVisibility.
     */
    private void cleanBtnInAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.btn_in_animation);
        rubbishCleanBtn.setAnimation(anim);
    }

    private void cleanBtnOutAnimation() {
        cleanBtnOutAnimation(false);
    }

    private void cleanBtnOutAnimation(boolean scrollAll) {
        // The button is set GONE only when the out-animation ends, so it stays visible while the
        // animation plays.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.btn_out_animation);
        rubbishCleanBtn.setAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rubbishCleanBtn.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_junk_big_file;
    }
}
