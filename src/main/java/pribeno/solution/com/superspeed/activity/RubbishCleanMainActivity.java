/*
 * Runs a junk-file scan and clean screen. It first checks storage permission from Android M and
 * usage access from Android O, then binds RubbishService and shows what the scan finds as five
 * expandable groups; cleaning from Android O also needs the accessibility service. The shared
 * groupListData list is filled by scanListener, shown by RubbishCleanExpandAdapter and handed back
 * to the service by cleanRubbish. A 50 ms timed progress loop runs beside the scan, and
 * onScanFinish tops it up to 100 before scanFinish enables the list and the clean button. While
 * cleaning, rubHandler repeats WHAT_START_ANIM to launch balls and icons until WHAT_CLEANING sets
 * canFinish and swaps to an ad-backed done view, then a completion list; a recent clean skips the
 * scan and plays that animation directly.
 */
package pribeno.solution.com.superspeed.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.functions.Action;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.adapter.RubbishCleanExpandAdapter;
import pribeno.solution.com.superspeed.ads.AdsNativeView;
import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.base.BaseMainActivity;
import pribeno.solution.com.superspeed.bean.AppProcessInfo;
import pribeno.solution.com.superspeed.bean.RubbishItemInfor;
import pribeno.solution.com.superspeed.bean.TimeConfigActive;
import pribeno.solution.com.superspeed.controller.IDockingHeaderUpdateListener;
import pribeno.solution.com.superspeed.databinding.ActivityRubbishCleanBinding;
import pribeno.solution.com.superspeed.db.SetupInstallDatabase;
import pribeno.solution.com.superspeed.listener.OnCleanRubbishListener;
import pribeno.solution.com.superspeed.listener.OnRubbishClickListener;
import pribeno.solution.com.superspeed.listener.OnScanRubbishListener;
import pribeno.solution.com.superspeed.permissions.PermissionHandler;
import pribeno.solution.com.superspeed.permissions.Permissions;
import pribeno.solution.com.superspeed.service.RubbishService;
import pribeno.solution.com.superspeed.ui.info.InfoUserDialog;
import pribeno.solution.com.superspeed.ui.more.MoreAdapter;
import pribeno.solution.com.superspeed.ui.more.MoreItemUtils;
import pribeno.solution.com.superspeed.utils.AniUtils;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.utils.GlobalAccessService;
import pribeno.solution.com.superspeed.utils.OtherUtil;
import pribeno.solution.com.superspeed.utils.PermissionUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;
import pribeno.solution.com.superspeed.utils.ShareApp;
import pribeno.solution.com.superspeed.utils.StorageUtil;
import pribeno.solution.com.superspeed.utils.ThreadUtils;
import pribeno.solution.com.superspeed.utils.ToastUtils;
import pribeno.solution.com.superspeed.view.CustomExpandListView;
import pribeno.solution.com.superspeed.view.XmlShareUtil;
import pribeno.solution.com.superspeed.widget.check.TimerView;
import pribeno.solution.com.superspeed.widget.snowingview.utils.ScreenUtil;

public class RubbishCleanMainActivity extends BaseMainActivity<ActivityRubbishCleanBinding> {

    /**
     * Broadcast action this screen listens for while the accessibility settings screen is open;
     * receiving it closes that screen.
     */
    public static final String SETTINGS_ACTION = "com.mobile.settings.junk_clean.action";
    private static final int WHAT_START_LOAD = 101;
    /**
     * Message codes handled by rubHandler: WHAT_START_ANIM repeats every 800 ms while cleaning,
     * WHAT_ADD_ROUND launches one ball with arg1 as its side, WHAT_FALL_APP drops one icon, and
     * WHAT_CLEANING ends the cleaning animation.
     */
    private static final int WHAT_START_ANIM = 102;
    private static final int WHAT_ADD_ROUND = 103;
    private static final int WHAT_FALL_APP = 104;
    private static final int WHAT_CLEANING = 105;

    private ImageView titleReturnImage;
    private TextView titleText;
    private LinearLayout titleReturn;
    private ImageView back;
    private LinearLayout rubbishMainLay;
    private View mainView;
    private RelativeLayout rubbishTopLay;
    private TextView rubbishTotalTV;
    private TextView rubbishSelectTV;
    private TextView rubbishFileBack;
    private RelativeLayout rubbishCleanLay;
    private CustomExpandListView rubbishListView;
    private RelativeLayout rubbishCleanBtn;
    private RelativeLayout rubbishCleanAnimLay;
    private RelativeLayout rubbishDrapBallLay;
    private TextView rubbishAnimTV, rubbishAnimTip;
    private ImageView rubbishAnimImg;
    private RubbishCleanExpandAdapter rubbishCleanAdapter;
    /**
     * Pixel sizes used for the scan strip width and the ball and icon paths, plus a 50 dp offset
     * taken off the height when placing the ball targets.
     */
    private int winWidth, winHeight, topMargin = 0;
    /**
     * Size of the animation target. The ball and icon launches in rubHandler run only while
     * animEndY is positive, and addCircleAnim and fallDownIcon use both values for their end
     * points.
     */
    private int animEndX, animEndY;
    /**
     * True while the clean button counts as hidden; onSelected uses it so the in-animation plays
     * only when the selection goes from zero to a positive size.
     */
    private boolean lastSelectStatus = true;
    /**
     * The group list passed to the adapter's constructor and to refreshData, replaced group by
     * group in scanListener and handed to the service by cleanRubbish.
     */
    private List<RubbishItemInfor> groupListData = new ArrayList<>();
    /**
     * Becomes true only in scanFinish; until then the clean button, the selection callback and
     * cleanRubbish do nothing.
     */
    private boolean scanStatus = false;
    private Context context;
    /**
     * Set by WHAT_CLEANING to stop the animation loop; the first ball animation that ends
     * afterwards resets it and starts the end animation.
     */
    private boolean canFinish = false;
    private ProgressBar progressBarLoading;
    private TextView sizeCleanChar, sizeClean;

    private RelativeLayout viewScanClean, viewScanDone;
    /**
     * Ceiling for the timed progress loop, drawn in [65, 89] for each scan by initScan.
     */
    private int maxRandomProgress;

    /**
     * Tells onActivityResult that the usage-access settings screen was opened and the permission
     * must be read again.
     */
    private boolean isUsageStats;
    private InfoUserDialog infoUserDialog;
    /**
     * Tells onActivityResult that the accessibility settings screen was opened and cleaning may
     * continue.
     */
    private boolean isCleanData;
    private final int SETTINGS_RESULT = 9856;
    /**
     * Request code for the accessibility settings screen; mBroadcastReceiver passes it to
     * finishActivity to close that screen.
     */
    private final int SETTINGS_RESULT_CLEAN_DATA = 9999;
    private RelativeLayout scanJunk, scanDone;
    private TextView tvClean;
    /**
     * Set once the receiver is registered, so onDestroy unregisters it only then.
     */
    private boolean receiverRegistered;
    /**
     * Chooses the completion text; true when viewCleanedRecently skipped the scan.
     */
    private boolean isCleanedRecently;
    private TextView total;
    private TextView totalSize;
    /**
     * Guards viewComplete so that the ad callbacks, which can report both "not shown" and
     * "closed", make it run at most once.
     */
    private boolean isViewDone;
    /**
     * Height of the completion header, measured in viewComplete and used to park the scroll view
     * just below it.
     */
    private int heightNest;
    private TextView suffix;

    private MoreAdapter moreAdapter;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("JunkCleanActivity.onReceive " + intent.getAction());
            if (intent.getAction().equals(SETTINGS_ACTION)) {
                // Closes the accessibility settings screen, started for result with request code
                // SETTINGS_RESULT_CLEAN_DATA.
                finishActivity(SETTINGS_RESULT_CLEAN_DATA);
            }
        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rubbish_clean;
    }

    @Override
    protected void initActivity() {
        isBackActive = true;
        // scanProgress drives both the progress bar and the top strip width; starting at 0 empties
        // both.
        scanProgress = 0;
        mainView = mViewBinding.getRoot();
        // The layout comes from the view binding root, so the findViewById calls that follow
        // resolve against it.
        setContentView(mainView);
        context = this;
        initViewAndData();

        rubbishTopLay.setVisibility(View.VISIBLE);
        findViewById(R.id.mainListApp).setVisibility(View.VISIBLE);
        // From Android M, storage read and write must be granted at run time before scanning;
        // older versions go straight to scanData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Permissions.check(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, null, new Permissions.Options()
                            .setRationaleDialogTitle("Info")
                            .setSettingsDialogTitle("Warning"),
                    new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            scanData();
                        }

                        @Override
                        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                            ToastUtils.showShort(RubbishCleanMainActivity.this, "You need to accept permissions to perform this function!");
                            // permission denied, block the feature.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // After 500 ms the screen closes; when it was not opened from
                                    // the main screen, it opens MainNewMainActivity with
                                    // KEY_IN_APP_OPEN first.
                                    if (isOpenFromMainActivity) {
                                        finish();
                                    } else {
                                        Intent intent = new Intent(RubbishCleanMainActivity.this, MainNewMainActivity.class);
                                        intent.putExtra("KEY_IN_APP_OPEN", true);
                                        startActivity(intent);
                                        finish();
                                    }

                                }
                            }, 500);

                        }
                    });
        } else {
            scanData();
        }


    }

    /**
     * Starts the scan once usage access is granted on Android O and later; otherwise
     * InfoUserDialog sends the user to the usage-access settings, and onActivityResult resumes the
     * scan when they return. The rate button is wired on every call.
     */
    private void scanData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!PermissionUtils.hasUsageStatsPermission(this)) {
                // request permission
                if (infoUserDialog == null || (infoUserDialog != null && !infoUserDialog.isDetached())) {
                    infoUserDialog = new InfoUserDialog();
                    infoUserDialog.KEY_DATA = "KEY_DATA_ACCESS";
                    infoUserDialog.setOnClickDialogListener(new InfoUserDialog.OnClickDialogListener() {
                        @Override
                        public void onItemContinue() {
                            // isUsageStats is set before leaving so onActivityResult knows to
                            // check the usage-access permission again.
                            isUsageStats = true;
                            startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY), 101);
                            PermissionUtils.showPermission(RubbishCleanMainActivity.this, getString(R.string.clean_permission_msg));
                        }

                        @Override
                        public void onItemCancel() {
                            // Declining usage access closes the screen, since no scan can run
                            // without it.
                            finish();
                        }
                    });
                    infoUserDialog.show(getSupportFragmentManager(), "");
                }


            } else {
                initScan();
            }
        } else {
            initScan();
        }

        findViewById(R.id.rateApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareApp.rateApplication(RubbishCleanMainActivity.this);
            }
        });

    }

    /**
     * The checks follow the two flags rather than requestCode or resultCode, so the permission is
     * read again from the system each time. Each flag is cleared after one check; a refused
     * permission gives a toast and nothing else happens until the user tries again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (isUsageStats) {
            if (PermissionUtils.hasUsageStatsPermission(this)) {
                if (infoUserDialog != null && !infoUserDialog.isDetached()) {
                    infoUserDialog.dismiss();
                }
                // Scanning starts here when the user granted usage access in settings.
                initScan();
            } else {
                ToastUtils.showShort(this, "You need to accept permissions to perform this function!");
            }
            isUsageStats = false;
        }

        System.out.println("DKMMMMMMM");

        if (isCleanData) {
            if (isAccessibilityEnabled()) {
                if (infoUserDialog != null && !infoUserDialog.isDetached()) {
                    infoUserDialog.dismiss();
                }
                // Cleaning runs, and the clean time is saved, only after the accessibility service
                // is confirmed enabled.
                cleanRubbish();
                XmlShareUtil.save_cleanRubbishTime(context);
            } else {
                ToastUtils.showShort(this, "You need to accept permissions to perform this function!");
            }
            isCleanData = false;
        }
    }

    /**
     * Runs the scan when XmlShareUtil.checkCleanRubbishTime returns true: it picks the progress
     * ceiling, starts the timed loop and binds RubbishService, whose onServiceConnected starts
     * scanning. Otherwise back is turned off and the cleaned-recently animation plays.
     */
    private void initScan() {

        if (XmlShareUtil.checkCleanRubbishTime(this)) {
            isCleanedRecently = false;
            // nextInt(25) gives 0 to 24, so the ceiling is 65 to 89; with 65 the loop stops at 66
            // after about 3.3 s.
            maxRandomProgress = new Random().nextInt(25) + 65;
            initProgress();

            rubbishTopLay.setVisibility(View.VISIBLE);
            findViewById(R.id.mainListApp).setVisibility(View.VISIBLE);
            Intent intent = new Intent(this, RubbishService.class);
            // BIND_AUTO_CREATE creates the service if needed; scanning begins in
            // mServiceConnection.onServiceConnected.
            bindService(intent, mServiceConnection, BIND_AUTO_CREATE);

        } else {
            isBackActive = false;
            viewCleanedRecently();
        }
    }

    /**
     * Plays the cleaning screen without scanning or cleaning, then sends WHAT_CLEANING, which
     * after a further 2 to 4 s shows the done view.
     */
    private void viewCleanedRecently() {
        isCleanedRecently = true;
        rubbishMainLay.setVisibility(View.GONE);
        viewScanClean.setVisibility(View.VISIBLE);
        levitate(findViewById(R.id.test), 250);
        // The delay below is nextInt(20) * 200, which gives 0 to 3800 ms in steps of 200.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // firstTime is set only by the first onCleaning callback and reset to 0
                // afterwards. While it is 0, elapsedMs equals the current epoch time and the
                // message goes out at once. Otherwise the message is padded so about 1500 ms pass
                // after the first onCleaning: with elapsedMs = 800 the delay is 700 ms.
                long elapsedMs = System.currentTimeMillis() - firstTime;
                if (elapsedMs > 1200) {
                    if (rubHandler != null) {
                        rubHandler.sendEmptyMessage(WHAT_CLEANING);
                    }
                } else {
                    if (rubHandler != null) {
                        rubHandler.sendEmptyMessageDelayed(WHAT_CLEANING, Math.abs(1500 - elapsedMs));
                    }
                }
                firstTime = 0;
            }
        }, new Random().nextInt(20) * 200);
    }

    /**
     * isScanFinish is cleared so the loop can run; onScanFinish sets it to stop the loop.
     */
    private void initProgress() {
        isScanFinish = false;
        delayProgress();
    }

    /**
     * Advances scanProgress by one every 50 ms by posting itself again, until it passes
     * maxRandomProgress, the scan finishes or the activity finishes. It never starts while
     * rubHandler is null, as it is after onDestroy.
     */
    private void delayProgress() {
        if (rubHandler == null) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isScanFinish) {
                    return;
                }
                // The check comes before the increment, so the last value is maxRandomProgress +
                // 1; with a ceiling of 70 the bar stops at 71.
                if (scanProgress <= maxRandomProgress) {
                    scanProgress++;
                    updateProgressBarLoading();
                    delayProgress();
                }

            }
        }, 50);
    }

    /**
     * Float percentage for the timed loop; it is also reset to 0 when the first scan callback adds
     * the placeholder groups, so the bar restarts from there.
     */
    private float scanProgress;

    /**
     * ThreadUtils.runOnMainThread keeps the view updates on the main thread. The int cast
     * truncates, so 71.9 shows as 71%.
     */
    private void updateProgressBarLoading() {
        ThreadUtils.runOnMainThread(new Action() {
            @Override
            public void run() throws Exception {

                tvClean.setText(String.valueOf(Math.round((int) scanProgress)) + "%");
                progressBarLoading.setProgress(Math.round((int) scanProgress));

                // The strip width is the same fraction of winWidth: at 50% on a 1080 px screen it
                // is 540 px. scanFinish later reads this width to scale the strip.
                rubbishFileBack.setLayoutParams(new RelativeLayout.LayoutParams((int) ((winWidth * scanProgress / 100)), ViewGroup.LayoutParams.MATCH_PARENT));
                rubbishTotalTV.setText(OtherUtil.formatOnePoint(scanProgress) + " %");
            }
        });
    }

    /**
     * Set when the service reports the scan done; it stops delayProgress.
     */
    private boolean isScanFinish;

    private ServiceConnection mServiceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to the local service: start scanning right away.
            scanStatus = false;
            // The binder is cast to RubbishService.ProcessServiceBinder, so the service has to run
            // in this process for the cast to hold.
            rubbishService = ((RubbishService.ProcessServiceBinder) service)
                    .getService();
            rubbishService.scanRubbish(scanListener);
        }

        // Clears the reference; onDestroy checks it for null before cancelling the service.
        public void onServiceDisconnected(ComponentName className) {
            rubbishService = null;

        }
    };

    /**
     * Shows the done view with two native ads and a 600 TimerView. When the timer ends, a
     * full-screen ad is requested 200 ms later, and viewComplete runs either when the ad is not
     * shown or after it is closed.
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

    /**
     * Runs once per activity, guarded by isViewDone. After 500 ms it swaps the done view for the
     * completion view and sets KEY_COMPLETE; when the fade-in ends, it fills the suggestion list
     * and slides the scroll view up.
     */
    private void viewComplete() {
        if (!isViewDone) {
            isViewDone = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isBackActive = true;
                            ((TextView) findViewById(R.id.textComplete)).setText(isCleanedRecently ? "You just cleaned!" : "Cleaned just now");
                            findViewById(R.id.completeView).setAlpha(0);
                            findViewById(R.id.completeView).setVisibility(View.VISIBLE);
                            heightNest = findViewById(R.id.viewHeaderComplete).getHeight();
                            // The scroll view is placed so that its top is heightNest above the
                            // screen bottom: with a 2000 px screen and a 300 px header, its y is
                            // 1700.
                            findViewById(R.id.nestScroll).setY(ScreenUtil.getScreenHeight(RubbishCleanMainActivity.this) - heightNest);

                            // The done view fades out over 300 ms while the completion view fades
                            // in over 350 ms.
                            AniUtils.fadeOut(findViewById(R.id.cleanDone), 300);
                            AniUtils.fadeIn(findViewById(R.id.completeView), 350).addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    moreAdapter = new MoreAdapter(RubbishCleanMainActivity.this);

                                    ((RecyclerView) findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(RubbishCleanMainActivity.this));
                                    ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(moreAdapter);

                                    moreAdapter.setListData(MoreItemUtils.moreList(RubbishCleanMainActivity.this, 0));
                                    // moveUp is given a distance of 15 - heightNest over 1000 ms;
                                    // with a 300 px header that is -285.
                                    AniUtils.moveUp(findViewById(R.id.nestScroll), 1000, -heightNest + 15);

                                    setAlarm(RubbishCleanMainActivity.this, "junk_file");

                                }
                            });

                            SPUtils.saveBoolean(RubbishCleanMainActivity.this, "KEY_COMPLETE", true);
                        }
                    });
                }
            }, 500);
        }

    }

    /**
     * Looks up every view, reads the screen size, builds the adapter on groupListData and the
     * docking header, and leaves the UI in its pre-scan state: top bar, cleaning view and done
     * view hidden, list disabled, scanning panel shown.
     */
    private void initViewAndData() {
        titleReturn = findViewById(R.id.titleReturn);
        // The title arrow finishes the screen directly, while the back view goes through
        // onBackPressed.
        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        titleReturnImage = findViewById(R.id.titleReturnImage);
        titleReturnImage.setImageResource(R.drawable.icon_return_white);
        rubbishMainLay = findViewById(R.id.rubbish_MainLay);
        rubbishTopLay = findViewById(R.id.rubbish_TopLay);
        rubbishTopLay.setVisibility(View.GONE);
        rubbishTotalTV = findViewById(R.id.rubbish_TotalTV);
        rubbishSelectTV = findViewById(R.id.rubbish_SelectTV);
        rubbishFileBack = findViewById(R.id.rubbish_FileBack);
        rubbishCleanLay = findViewById(R.id.app_LockLay);
        rubbishListView = findViewById(R.id.rubbish_List);
        rubbishCleanBtn = findViewById(R.id.rubbish_CleanBtn);
        rubbishCleanAnimLay = findViewById(R.id.rubbish_CleanAnimLay);
        rubbishDrapBallLay = findViewById(R.id.rubbish_DrapBallLay);
        rubbishAnimTV = findViewById(R.id.rubbish_AnimTV);
        rubbishAnimTip = findViewById(R.id.rubbish_AnimTip);
        rubbishAnimImg = findViewById(R.id.rubbish_AnimImg);

        winWidth = OtherUtil.getPhoneScreenSize(context, 2);
        winHeight = OtherUtil.getPhoneScreenSize(context, 3);
        topMargin = OtherUtil.dp2px(context, 50);
        // Ignored until scanFinish sets scanStatus. Below Android O cleaning starts at once; from
        // O it needs GlobalAccessService enabled, otherwise the user is sent to the accessibility
        // settings and onActivityResult continues from there.
        rubbishCleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!scanStatus) {
                    return;
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    cleanRubbish();
                    XmlShareUtil.save_cleanRubbishTime(context);
                } else {
                    if (isAccessibilityEnabled()) {
                        cleanRubbish();
                        XmlShareUtil.save_cleanRubbishTime(context);
                    } else {
                        askForPermission();
                    }
                }
            }
        });

        // The adapter gets the shared group list, and its selection changes come back through
        // adapterListener.onSelected.
        rubbishCleanAdapter = new RubbishCleanExpandAdapter(this, rubbishListView, groupListData, adapterListener);
        rubbishListView.setGroupIndicator(null);
        rubbishListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rubbishListView.setAdapter(rubbishCleanAdapter);
        View viewGroup = getLayoutInflater().inflate(R.layout.listview_rubbish_groud, rubbishListView, false);
        // The pinned header is a separate view that is rebound in onUpdate for whichever group
        // sits at the top. Its arrow, name, size, icon and check are copied from the adapter each
        // time, and its click listeners are set again for that groupPosition.
        rubbishListView.setDockingHeader(viewGroup, new IDockingHeaderUpdateListener() {
            @Override
            public void onUpdate(View view, final int groupPosition, boolean isExpand) {
                ImageView mImageDirect = view.findViewById(R.id.rubbish_group_direct);
                if (rubbishListView.isGroupExpanded(groupPosition)) {
                    mImageDirect.setRotation(180);
                } else {
                    mImageDirect.setRotation(0);
                }
                TextView mTextName = view.findViewById(R.id.rubbish_group_name);
                mTextName.setText(rubbishCleanAdapter.getGroup(groupPosition).getName());
                ImageView mImageCheck = view.findViewById(R.id.rubbish_group_check);
                mImageCheck.setImageDrawable(rubbishCleanAdapter.getGroupCheckDrawable(groupPosition));
                TextView mTextSize = view.findViewById(R.id.rubbish_group_size);
                mTextSize.setText(StorageUtil.convertStorage(rubbishCleanAdapter.getGroup(groupPosition).getGroupSize(false)));
                ImageView mImageIcon = view.findViewById(R.id.rubbish_group_icon);
                mImageIcon.setImageResource(rubbishCleanAdapter.getGroup(groupPosition).getIconRes());
                ImageView mImageCheckBox = view.findViewById(R.id.rubbish_group_check);
                ProgressBar progressBar = view.findViewById(R.id.package_scanning);
                // Until the adapter is done, the header shows a spinner instead of the check box.
                mImageCheckBox.setVisibility(rubbishCleanAdapter.isDone ? View.VISIBLE : View.GONE);
                progressBar.setVisibility(rubbishCleanAdapter.isDone ? View.GONE : View.VISIBLE);
                view.findViewById(R.id.rubbish_group_checkLay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the group's check, copies the new state to every child, then
                        // redraws the list so the group rows and the sizes match.
                        rubbishCleanAdapter.getGroup(groupPosition).setChecked(!rubbishCleanAdapter.getGroup(groupPosition).getChecked());
                        List<AppProcessInfo> childList = rubbishCleanAdapter.getGroup(groupPosition).getChildList();
                        for (int i = 0; i < childList.size(); i++) {
                            childList.get(i).setCheck(rubbishCleanAdapter.getGroup(groupPosition).getChecked());
                        }
                        rubbishCleanAdapter.notifyDataSetChanged();
                    }
                });
                view.findViewById(R.id.mainHeader).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rubbishListView.isGroupExpanded(groupPosition)) {
                            rubbishListView.collapseGroup(groupPosition);
                        } else {
                            rubbishListView.expandGroup(groupPosition);
                        }

                    }
                });
            }
        });

        sizeClean = findViewById(R.id.sizeClean);
        sizeCleanChar = findViewById(R.id.sizeCleanChar);
        progressBarLoading = findViewById(R.id.progress_view_01);
        tvClean = findViewById(R.id.tvClean);

        scanDone = findViewById(R.id.scanDone);
        scanJunk = findViewById(R.id.scanJunk);
        total = findViewById(R.id.total);
        totalSize = findViewById(R.id.total_size);
        suffix = findViewById(R.id.suffix);

        // Shows the scanning panel; the totals are filled later by scanActiveJunk(false).
        scanActiveJunk(true);

        viewScanClean = findViewById(R.id.cleanMain);
        viewScanClean.setVisibility(View.GONE);
        viewScanDone = findViewById(R.id.cleanDone);
        viewScanDone.setVisibility(View.GONE);
        // The list stays disabled until scanFinish enables it.
        rubbishListView.setEnabled(false);
    }

    /**
     * Explains the need for accessibility access and opens its settings screen; the clean resumes
     * in onActivityResult through isCleanData.
     */
    private void askForPermission() {

        if (infoUserDialog == null || (infoUserDialog != null && !infoUserDialog.isDetached())) {
            infoUserDialog = new InfoUserDialog();
            infoUserDialog.KEY_DATA = "KEY_ACCESSIBILITY";
            infoUserDialog.setOnClickDialogListener(new InfoUserDialog.OnClickDialogListener() {
                @Override
                public void onItemContinue() {
                    isCleanData = true;
                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    startActivityForResult(intent, SETTINGS_RESULT_CLEAN_DATA);
                    // The receiver lets a SETTINGS_ACTION broadcast close the settings screen with
                    // finishActivity; receiverRegistered lets onDestroy unregister it.
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(SETTINGS_ACTION);
                    registerReceiver(mBroadcastReceiver, filter);
                    receiverRegistered = true;
                    PermissionUtils.showPermission(RubbishCleanMainActivity.this, getString(R.string.clean_permission_msg));
                }

                // Cancel leaves the results list as it is, so the user can try again from the
                // clean button.
                @Override
                public void onItemCancel() {

                }
            });
            infoUserDialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * True only when accessibility is switched on (ACCESSIBILITY_ENABLED is 1) and the
     * colon-separated ENABLED_ACCESSIBILITY_SERVICES list holds the package name, a slash and
     * GlobalAccessService's class name, compared ignoring case.
     */
    private boolean isAccessibilityEnabled() {
        // File.separator is '/' on Android, which gives the "package/class" form used in that
        // settings list.
        String service = getPackageName() + File.separator + GlobalAccessService.class.getName();
        int accessibilityEnabled = 0;
        try {
            // A missing setting throws SettingNotFoundException, which is caught; the value then
            // stays 0 and the method returns false.
            accessibilityEnabled = Settings.Secure.getInt(getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
        }
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        if (accessibilityEnabled == 1) {
            String settingValue = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                // For the list "a/a.S:b/b.T", the splitter yields "a/a.S" and then "b/b.T".
                splitter.setString(settingValue);
                while (splitter.hasNext()) {
                    String accessibilityService = splitter.next();
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * With true it shows the scanning panel; with false it shows the done panel and fills it with
     * the total found (scanSize) and the size currently checked in the adapter.
     */
    private void scanActiveJunk(boolean active) {
        scanDone.setVisibility(active ? View.GONE : View.VISIBLE);
        scanJunk.setVisibility(active ? View.VISIBLE : View.GONE);

        if (!active) {
            total.setText("Total: " + StorageUtil.convertStorage(scanSize));
            totalSize.setText(StorageUtil.convertStorageAll(rubbishCleanAdapter.getCheckedSize()));
            suffix.setText(StorageUtil.convertCharStorageAll(rubbishCleanAdapter.getCheckedSize()));

        }

    }

    private RubbishService rubbishService;
    private OnRubbishClickListener adapterListener = new OnRubbishClickListener() {
        @Override
        public void onSelected(long mSelectSize) {
            if (!scanStatus) {
                return;
            }
            rubbishSelectTV.setText(String.format(getCusString(R.string.memory_selected), StorageUtil.convertStorage(mSelectSize)));
            totalSize.setText(StorageUtil.convertStorageAll(rubbishCleanAdapter.getCheckedSize()));
            scanActiveJunk(false);
            if (mSelectSize <= 0) {
                cleanBtnOutAnimation();
                lastSelectStatus = true;
            } else {
                if (lastSelectStatus && mSelectSize > 0) {
                    lastSelectStatus = false;
                    rubbishCleanBtn.setVisibility(View.VISIBLE);
                    cleanBtnInAnimation();
                }
            }
        }

        @Override
        public void onItemClick(AppProcessInfo mProcess) {
        }
    };

    /**
     * True until the first onScanning call, which then adds the five empty placeholder groups.
     */
    private boolean isInitScan = true;
    private OnScanRubbishListener scanListener = new OnScanRubbishListener() {
        @Override
        public void onScanning(List<AppProcessInfo> userCacheList,
                              List<AppProcessInfo> sysCacheList,
                              List<AppProcessInfo> logList,
                              List<AppProcessInfo> tmpList,
                              List<AppProcessInfo> residualList,
                              List<AppProcessInfo> apkList,
                              String mScanPath) {
            if (isFinishing()) {
                return;
            }
            // The subtitle shows the path being scanned.
            rubbishSelectTV.setText(mScanPath);
            if (isInitScan) {
                isInitScan = false;
                addGroupList();
            }
            if (userCacheList != null && userCacheList.size() > 0) {
                RubbishItemInfor mUserItem = new RubbishItemInfor(R.drawable.ic_app_cache, getCusString(R.string.clean_rubbish_type0), true, userCacheList);
                // A group is identified by its icon resource. If two groups shared an icon, or an
                // icon changed here but not in the other branches, indexOfGroupWithIcon would
                // match the wrong group.
                int index = indexOfGroupWithIcon(R.drawable.ic_app_cache);
                if (index >= 0) {
                    groupListData.set(index, mUserItem);
                } else {
                    if (groupListData != null) {
                        groupListData.add(0, mUserItem);
                    }
                }
            }
            if (sysCacheList != null && sysCacheList.size() > 0) {
                RubbishItemInfor mSysItem = new RubbishItemInfor(R.drawable.ic_system_cache, getCusString(R.string.clean_rubbish_type1), true, sysCacheList);
                int index = indexOfGroupWithIcon(R.drawable.ic_system_cache);
                if (index >= 0) {
                    groupListData.set(index, mSysItem);
                } else {
                    if (groupListData != null) {
                        groupListData.add(1, mSysItem);
                    }
                }
            }
            if (logList != null && logList.size() > 0) {
                // Entries that are null or have an empty path are dropped; walking backwards keeps
                // remove(i) from skipping the next entry.
                for (int i = logList.size() - 1; i >= 0; i--) {
                    AppProcessInfo mInfo = logList.get(i);
                    if (checkNull(mInfo)) {
                        logList.remove(i);
                    }
                }
                RubbishItemInfor mLogItem = new RubbishItemInfor(R.drawable.ic_log_file, getCusString(R.string.clean_rubbish_type2), true, logList);
                int index = indexOfGroupWithIcon(R.drawable.ic_log_file);
                if (index >= 0) {
                    groupListData.set(index, mLogItem);
                } else {
                    if (groupListData != null) {
                        groupListData.add(2, mLogItem);
                    }
                }
            }
            if (tmpList != null && tmpList.size() > 0) {
                // Same filter as for the log files.
                for (int i = tmpList.size() - 1; i >= 0; i--) {
                    AppProcessInfo mInfo = tmpList.get(i);
                    if (checkNull(mInfo)) {
                        tmpList.remove(i);
                    }
                }
                RubbishItemInfor mTmpItem = new RubbishItemInfor(R.drawable.ic_temp_file, getCusString(R.string.clean_rubbish_type3), true, tmpList);
                int index = indexOfGroupWithIcon(R.drawable.ic_temp_file);
                if (index >= 0) {
                    groupListData.set(index, mTmpItem);
                } else {
                    if (groupListData != null) {
                        groupListData.add(3, mTmpItem);
                    }
                }
            }
            if (apkList != null && apkList.size() > 0) {
                // Same filter as for the log files.
                for (int i = apkList.size() - 1; i >= 0; i--) {
                    AppProcessInfo mInfo = apkList.get(i);
                    if (checkNull(mInfo)) {
                        apkList.remove(i);
                    }
                }
                RubbishItemInfor mApkItem = new RubbishItemInfor(R.drawable.ic_obs_apk, getCusString(R.string.clean_rubbish_type4), true, apkList);
                int index = indexOfGroupWithIcon(R.drawable.ic_obs_apk);
                if (index >= 0) {
                    groupListData.set(index, mApkItem);
                } else {
                    if (groupListData != null) {
                        groupListData.add(4, mApkItem);
                    }
                }
            }
            // Pushes the changed groups to the adapter and updates the header total.
            refreshListData();
        }

        @Override
        public void onScanFinish() {
            if (isFinishing()) {
                return;
            }
            isScanFinish = true;
            int progress = progressBarLoading.getProgress();
            if (progress < 100) {
                // With progress 71, remaining is 29: the loop runs i = 0 to 29, showing 71 to 100,
                // and calls scanFinish at i = 28, about 0.6 s in. With remaining 1, i = 0 shows
                // the current value and calls scanFinish at once.
                int remaining = 100 - progress;
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < remaining + 1; i++) {
                            final int step = i;
                            // Views may only be changed on the main thread, so each step posts its
                            // update there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvClean.setText(String.valueOf(progress + step) + "%");
                                    progressBarLoading.setProgress(progress + step);
                                }
                            });
                            try {
                                Thread.sleep(20);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (i == remaining - 1) {
                                scanFinish();
                            }
                        }
                    }
                };

                Thread t = new Thread(r);
                t.start();
            } else {
                scanFinish();
            }

        }

        // Seeds the five groups, each checked, with empty lists at indexes 0 to 4, so later
        // indexOfGroupWithIcon lookups find them and replace them in place. It also resets
        // scanProgress to 0.
        private void addGroupList() {
            try {
                scanProgress = 0;
                RubbishItemInfor mUserItem = new RubbishItemInfor(R.drawable.ic_app_cache, getCusString(R.string.clean_rubbish_type0), true, new ArrayList<AppProcessInfo>());
                if (groupListData != null) {
                    groupListData.add(0, mUserItem);
                }
                RubbishItemInfor mSysItem = new RubbishItemInfor(R.drawable.ic_system_cache, getCusString(R.string.clean_rubbish_type1), true, new ArrayList<AppProcessInfo>());
                if (groupListData != null) {
                    groupListData.add(1, mSysItem);
                }
                RubbishItemInfor mLogItem = new RubbishItemInfor(R.drawable.ic_log_file, getCusString(R.string.clean_rubbish_type2), true, new ArrayList<AppProcessInfo>());
                if (groupListData != null) {
                    groupListData.add(2, mLogItem);
                }
                RubbishItemInfor mTmpItem = new RubbishItemInfor(R.drawable.ic_temp_file, getCusString(R.string.clean_rubbish_type3), true, new ArrayList<AppProcessInfo>());
                if (groupListData != null) {
                    groupListData.add(3, mTmpItem);
                }
                RubbishItemInfor mApkItem = new RubbishItemInfor(R.drawable.ic_obs_apk, getCusString(R.string.clean_rubbish_type4), true, new ArrayList<AppProcessInfo>());
                if (groupListData != null) {
                    groupListData.add(4, mApkItem);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onProgress(long mTotalSize, long mRubbishSize) {
            if (isFinishing()) {
                return;
            }
        }

        // Returns the index of the first group whose icon resource equals iconRes, or -1 when none
        // matches or the list is empty.
        private int indexOfGroupWithIcon(int iconRes) {
            if (groupListData != null && groupListData.size() > 0) {
                for (int i = 0; i < groupListData.size(); i++) {
                    RubbishItemInfor mInfo = groupListData.get(i);
                    if (mInfo.getIconRes() == iconRes) {
                        return i;
                    }
                }
            }
            return -1;
        }
    };

    /**
     * Sum of all group sizes, added up in scanFinish and shown as the total.
     */
    private long scanSize = 0;

    /**
     * Reads a string through the context stored in initActivity.
     */
    private String getCusString(int pRes) {
        return context.getResources().getString(pRes);
    }

    @Override
    protected void onDestroy() {
        if (receiverRegistered)
            unregisterReceiver(mBroadcastReceiver);
        if (rubHandler != null) {
            rubHandler.removeCallbacksAndMessages(null);
        }
        // Queued messages are removed above. Every delayed Runnable and the WHAT_START_ANIM loop
        // test rubHandler for null before sending, so clearing it stops new messages.
        rubHandler = null;
        super.onDestroy();
        try {
            if (rubbishService != null) {
                rubbishService.onCancel();
                rubbishService.onDestroy();
            }
            // unbindService throws IllegalArgumentException when the service was never bound, as
            // on the cleaned-recently path; the catch absorbs it.
            unbindService(mServiceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks from RubbishService.cleanRubbish. onCleanStart starts the animation loop,
     * onCleaning records the start time and shows the cleaned size, and onCleanFinish schedules
     * WHAT_CLEANING.
     */
    private OnCleanRubbishListener cleanListener = new OnCleanRubbishListener() {
        @Override
        public void onCleaning(long mCleanSize) {
            if (isFinishing()) {
                return;
            }
            // Only the first onCleaning of a run sets firstTime. The finish path resets it to 0
            // after scheduling WHAT_CLEANING.
            if (firstTime == 0) {
                firstTime = System.currentTimeMillis();
            }
            // The animation label shows the running size cleaned.
            rubbishAnimTV.setText(StorageUtil.convertStorage(mCleanSize));
        }

        @Override
        public void onCleanFinish() {
            if (isFinishing()) {
                return;
            }

            // A random wait of 0 to 3800 ms, in 200 ms steps, comes before the timing check below.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Keeps the cleaning animation on screen for at least about 2500 ms after the
                    // first onCleaning. With elapsedMs = 1200 the message is delayed 1300 ms.
                    // Beyond 2000 ms it is sent immediately.
                    long elapsedMs = System.currentTimeMillis() - firstTime;
                    if (elapsedMs > 2000) {
                        if (rubHandler != null) {
                            rubHandler.sendEmptyMessage(WHAT_CLEANING);
                        }
                    } else {
                        if (rubHandler != null) {
                            rubHandler.sendEmptyMessageDelayed(WHAT_CLEANING, Math.abs(2500 - elapsedMs));
                        }
                    }

                    firstTime = 0;
                }
            }, new Random().nextInt(20) * 200);
        }

        @Override
        public void onCleanStart() {
            // The ball layer must be visible before WHAT_START_ANIM begins adding balls to it.
            rubbishDrapBallLay.setVisibility(View.VISIBLE);
            if (rubHandler != null) {
                rubHandler.sendEmptyMessage(WHAT_START_ANIM);
            }
        }
    };

    /**
     * Runs only after scanFinish. It records the clean time under JUNK_FILE in
     * SetupInstallDatabase, adding the row the first time and updating it later, then switches to
     * the cleaning view and hands groupListData to the service. rubbishService is set in
     * onServiceConnected before the scan that made scanStatus true.
     */
    private void cleanRubbish() {
        if (scanStatus) {
            SetupInstallDatabase db = new SetupInstallDatabase(context);
            if (!db.findItemWithTitle("JUNK_FILE")) {
                TimeConfigActive time = new TimeConfigActive();
                time.title = "JUNK_FILE";
                time.time = System.currentTimeMillis();
                db.addConfigTime(time);
            } else {
                TimeConfigActive time = new TimeConfigActive();
                time.title = "JUNK_FILE";
                time.time = System.currentTimeMillis();
                db.updateConfigTime(time);
            }

            // Back is turned off while cleaning; viewComplete turns it on again.
            isBackActive = false;
            rubbishMainLay.setVisibility(View.GONE);
            viewScanClean.setVisibility(View.VISIBLE);
            levitate(findViewById(R.id.test), 250);
            rubbishService.cleanRubbish(groupListData, cleanListener);
        }
    }

    // Moves the view by offsetY, then back again, endlessly.
    public void levitate(final View movableView, final float offsetY) {
        // translationYBy is relative, so each leg starts where the last one stopped and the view
        // swings between its start and start + offsetY; an offset of 250 moves it 250 px down and
        // back, 870 ms each way.
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        movableView.animate()
                .translationYBy(offsetY)
                .setDuration(870)
                .setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        levitate(movableView, -offsetY);
                    }
                });
    }

    /**
     * Adds one 10 dp ball to the ball layer and moves it along a quadratic curve from near the
     * left edge (side 0) or the right edge (side 1) to the middle area, over 1000 ms with
     * acceleration. It does not start if canFinish is already set, and the ball is hidden, not
     * removed, when it ends.
     */
    private void addCircleAnim(int side) {
        float[] mCurrentPosition = new float[2];
        int pSize = OtherUtil.dp2px(context, 10);
        final ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.back_coner_white);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pSize, pSize);
        rubbishDrapBallLay.addView(iv, params);
        Random random = new Random();
        // pSize is 10 dp. For side 0, startX is in [-5·pSize, 10·pSize); for side 1 it is in
        // [winWidth - 10·pSize, winWidth + 5·pSize). At 30 px per pSize, left balls start between -150 and
        // 299 px.
        float startX = random.nextInt(pSize * 15) - pSize * 5;
        float startY;
        if (side == 1) {
            startX = winWidth + new Random().nextInt(pSize * 15) - pSize * 10;
        }
        startY = new Random().nextInt(pSize * 5);
        // A ball that starts inside the screen width begins one ball size above the top, so it
        // enters from off-screen.
        if (startX > 0 && startX < winWidth) {
            startY = -pSize;
        }
        // With winWidth 1080, animEndX 400 and pSize 30, endX is 370 to 509; a ball starting right
        // of 90 px instead ends between 540 and 739, in the right half.
        float endX = (winWidth - animEndX) / 2 + pSize + new Random().nextInt((animEndX / 2) - (pSize * 2));
        if (startX > pSize * 3) {
            endX = (winWidth / 2) + new Random().nextInt(animEndX / 2);
        }
        // endY is half the height left after animEndY and topMargin: with winHeight 1920, animEndY
        // 400 and topMargin 150 it is 685.
        float endY = (winHeight - animEndY - topMargin) / 2;
        Path mPath = new Path();
        mPath.moveTo(startX, startY);
        // The control point keeps the start x at mid height, so the ball first drops almost
        // straight down and then curves in.
        mPath.quadTo(startX, (endY + startY) / 2, endX, endY);
        final PathMeasure mPathMeasure = new PathMeasure(mPath, false);
        // The animator runs over the path length, and getPosTan turns each length into an x,y
        // point.
        ValueAnimator animator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Once canFinish is set, any running ball hides the whole layer on its next frame.
                if (canFinish) {
                    rubbishDrapBallLay.setVisibility(View.GONE);
                } else {
                    float value = (Float) animation.getAnimatedValue();
                    mPathMeasure.getPosTan(value, mCurrentPosition, null);
                    iv.setTranslationX(mCurrentPosition[0]);
                    iv.setTranslationY(mCurrentPosition[1]);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                iv.setVisibility(View.GONE);
                // The first ball to end after canFinish is set resets it and starts
                // cleanImageViewAnim; later balls see false and only hide themselves.
                if (canFinish) {
                    canFinish = false;
                    rubbishDrapBallLay.setVisibility(View.GONE);
                    cleanImageViewAnim();
                }
            }
        });
        if (!canFinish) {
            animator.start();
        }
    }

    /**
     * Drops one 50 dp framed icon, picked at random from three, from a random x at the top toward
     * the screen middle while shrinking it to nothing over 1000 ms. fillAfter keeps it in its end
     * state.
     */
    private void fallDownIcon() {
        int pSize = OtherUtil.dp2px(context, 50);
        // nextInt(winWidth - pSize) keeps the whole frame on screen: on a 1080 px screen with
        // pSize 150 the x is 0 to 929.
        int ranX = new Random().nextInt(winWidth - pSize);
        RelativeLayout iconFrame = new RelativeLayout(this);
        iconFrame.setBackgroundResource(R.drawable.fall_apps_stry);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pSize, pSize);
        params.setMargins(ranX, 0, 0, 0);
        iconFrame.setLayoutParams(params);
        ImageView imageView = new ImageView(this);

        int ran = new Random().nextInt(3);
        if (ran == 0) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.clean_rubbish_bigfile));
        } else if (ran == 1) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.clean_rubbish_memory));
        } else if (ran == 2) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.clean_rubbish_residual));
        }

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(OtherUtil.dp2px(context, 30), OtherUtil.dp2px(context, 30));
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(params2);
        iconFrame.addView(imageView);
        rubbishDrapBallLay.addView(iconFrame);

        // The x move, winWidth / 2 - ranX, brings the frame's left edge to the center; the y move
        // is half the height left after a 50 dp bar, the status bar and animEndY.
        TranslateAnimation tran_anim = new TranslateAnimation(0, winWidth / 2 - ranX, 0,
                (winHeight - OtherUtil.dp2px(context, 50) - OtherUtil.getStatusBarHeight(context) - animEndY) / 2);
        tran_anim.setDuration(1000);
        tran_anim.setInterpolator(new AccelerateInterpolator());
        ScaleAnimation scale_anim = new ScaleAnimation(1, 0, 1, 0,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale_anim.setDuration(1000);
        scale_anim.setInterpolator(new AccelerateInterpolator());
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(true);
        set.addAnimation(scale_anim);
        set.addAnimation(tran_anim);
        iconFrame.startAnimation(set);
    }

    /**
     * Runs on the thread that created the activity and drives the cleaning animation through
     * messages, dropping all of them once the activity is finishing. onDestroy clears its queue
     * and sets it to null, which stops the self-repeating WHAT_START_ANIM.
     */
    @SuppressLint("HandlerLeak")
    private Handler rubHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) {
                return;
            }
            if (EmptyUtils.isEmpty(msg)) {
                return;
            }
            // Every 800 ms, until canFinish is set, one icon and six balls are launched.
            if (msg.what == WHAT_START_ANIM) {
                if (!canFinish) {
                    if (animEndY > 0) {
                        if (rubHandler != null) {
                            rubHandler.sendEmptyMessage(WHAT_FALL_APP);
                        }
                        for (int i = 0; i < 6; i++) {
                            Message message = new Message();
                            message.what = WHAT_ADD_ROUND;
                            // arg1 alternates 0,1,0,1,0,1, so three balls start from the left side
                            // and three from the right (side == 1). Each is delayed a random 50 to
                            // 99 ms so they do not appear at once.
                            message.arg1 = i % 2;
                            if (rubHandler != null) {
                                rubHandler.sendMessageDelayed(message, new Random().nextInt(50) + 50);
                            }
                        }
                    }
                    if (rubHandler != null) {
                        rubHandler.sendEmptyMessageDelayed(WHAT_START_ANIM, 800);
                    }
                }
            } else if (msg.what == WHAT_ADD_ROUND) {
                addCircleAnim(msg.arg1);
            } else if (msg.what == WHAT_FALL_APP) {
                fallDownIcon();
            } else if (msg.what == WHAT_CLEANING) {
                // Waits a further 2000 to 3999 ms so the cleaning animation keeps running, then
                // sets canFinish and moves to the done view.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        canFinish = true;
                        viewScanClean.setVisibility(View.GONE);
                        viewMainDone();
                    }
                }, new Random().nextInt(2000) + 2000);

            }
        }
    };

    /**
     * Time of the first onCleaning of a run, or 0 when no run is being timed.
     */
    private long firstTime;

    /**
     * Wrap-content params centered in a RelativeLayout parent; scanFinish uses them to recenter
     * the subtitle.
     */
    private RelativeLayout.LayoutParams getCenterParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }

    /**
     * Flips the main image away (rotationX 0 to 90 over 1000 ms) while shrinking it to 0 over 1200
     * ms, then calls cleanFinishAnim. The set ends when its longest part does, at 1200 ms.
     */
    private void cleanImageViewAnim() {
        ObjectAnimator rx = ObjectAnimator.ofFloat(rubbishAnimImg, "rotationX", 0, 90);
        rx.setDuration(1000);
        ObjectAnimator sy = ObjectAnimator.ofFloat(rubbishAnimImg, "scaleY", 1, 0);
        sy.setDuration(1200);
        ObjectAnimator sx = ObjectAnimator.ofFloat(rubbishAnimImg, "scaleX", 1, 0);
        sx.setDuration(1200);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(rx, sy, sx);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cleanFinishAnim();
            }
        });
        animatorSet.start();
    }

    /**
     * Adds a centered "ok" image that spins and grows to 1.2 over 1000 ms, then after a 500 ms
     * pause spins again and shrinks to 0 over 1000 ms. When the whole set ends, about 2500 ms
     * after it starts, the activity finishes.
     */
    private void cleanFinishAnim() {
        ImageView img = new ImageView(context);
        img.setImageResource(R.drawable.ok);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        img.setLayoutParams(params);
        rubbishCleanAnimLay.addView(img);

        ObjectAnimator rotateIn = ObjectAnimator.ofFloat(img, "rotationY", 0, 360);
        rotateIn.setDuration(1000);
        ObjectAnimator rotateOut = ObjectAnimator.ofFloat(img, "rotationY", 0, 360);
        rotateOut.setDuration(1000);
        rotateOut.setStartDelay(500);
        rotateOut.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator scaleYIn = ObjectAnimator.ofFloat(img, "scaleY", 0, 1.2f);
        scaleYIn.setDuration(1000);
        ObjectAnimator scaleYOut = ObjectAnimator.ofFloat(img, "scaleY", 1.2f, 0);
        scaleYOut.setDuration(1000);
        scaleYOut.setStartDelay(500);
        scaleYOut.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator scaleXIn = ObjectAnimator.ofFloat(img, "scaleX", 0, 1.2f);
        scaleXIn.setDuration(1000);
        ObjectAnimator scaleXOut = ObjectAnimator.ofFloat(img, "scaleX", 1.2f, 0);
        scaleXOut.setDuration(1000);
        scaleXOut.setStartDelay(500);
        scaleXOut.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(rotateIn, scaleYIn, scaleXIn);
        // play(...).after(...) chains each out animation to its in animation, and setStartDelay
        // adds the 500 ms pause between them.
        animatorSet.play(rotateOut).after(rotateIn);
        animatorSet.play(scaleYOut).after(scaleYIn);
        animatorSet.play(scaleXOut).after(scaleXIn);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }
        });
        animatorSet.start();
    }

    private void cleanBtnInAnimation() {
        // setAnimation schedules the animation for the view's next draw instead of starting it at
        // once.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.btn_in_animation);
        rubbishCleanBtn.setAnimation(animation);
    }

    private void cleanBtnOutAnimation() {
        // The button is hidden only when the out animation ends, so it stays visible while it
        // slides out.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.btn_out_animation);
        rubbishCleanBtn.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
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

    private void listViewAnimation() {
        // Plays zoom_in_anim on each visible row of the list, in order.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_anim);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        rubbishListView.setLayoutAnimation(controller);
        rubbishListView.startLayoutAnimation();
    }

    /**
     * Gives the adapter the current groups and shows their summed size in the header, using the
     * same getGroupSize(false) values that scanFinish adds into scanSize.
     */
    private void refreshListData() {
        rubbishCleanAdapter.refreshData(groupListData);
        long totalSize = 0L;
        for (int i = 0; i < groupListData.size(); i++) {
            RubbishItemInfor infor = groupListData.get(i);
            long groupSize = infor.getGroupSize(false);
            totalSize = totalSize + groupSize;
        }
        sizeClean.setText(StorageUtil.convertStorageAll(totalSize));
        sizeCleanChar.setText(StorageUtil.convertCharStorageAll(totalSize));
    }

    /**
     * True for a null entry, or one whose path is null or empty; such entries are dropped from the
     * log, temp and apk groups.
     */
    private boolean checkNull(AppProcessInfo pInfo) {
        if (pInfo != null) {
            return TextUtils.isEmpty(pInfo.getPath());
        }
        return true;
    }

    /**
     * Called from the worker thread in onScanFinish, or directly; runOnUiThread moves it to the
     * main thread. 400 ms later it marks the scan done, enables cleaning, fills the totals and
     * plays the list and strip animations.
     */
    private void scanFinish() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scanStatus = true;
                        tvClean.setText(getString(R.string.str_clean));
                        tvClean.setBackgroundResource(R.drawable.bg_button_app);
                        rubbishCleanAdapter.setFinishScan(true);
                        rubbishListView.setEnabled(true);
                        // The total counts every group, checked or not; the subtitle below shows
                        // only the checked size.
                        for (int i = 0; i < groupListData.size(); i++) {
                            RubbishItemInfor infor = groupListData.get(i);
                            long groupSize = infor.getGroupSize(false);
                            scanSize = scanSize + groupSize;
                        }
                        scanActiveJunk(false);
                        rubbishTotalTV.setText(StorageUtil.convertStorage(scanSize));
                        rubbishSelectTV.setLayoutParams(getCenterParams());
                        rubbishSelectTV.setText(String.format(getCusString(R.string.memory_selected),
                                StorageUtil.convertStorage(rubbishCleanAdapter.getCheckedSize())));
                        // The groups are expanded so the layout animation covers their rows, then
                        // collapsed again at the end.
                        int groupCount = groupListData.size();
                        for (int i = 0; i < groupCount; i++) {
                            rubbishListView.expandGroup(i);
                        }
                        listViewAnimation();

                        // The clean button appears only when something was found.
                        if (scanSize > 0) {
                            rubbishCleanBtn.setVisibility(View.VISIBLE);
                            cleanBtnInAnimation();
                        }

                        float screenWidth = winWidth;
                        // Scales the strip from its width to twice the screen width. This relies
                        // on the strip's layout width being the positive pixel value set by
                        // updateProgressBarLoading, or the layout's 1 dp before its first tick.
                        // Example: winWidth 1080 with the strip at 71% (766 px) gives a factor of
                        // 2160 / 766 ≈ 2.82.
                        double scaleFactor = (double) screenWidth * 2.0 / rubbishFileBack.getLayoutParams().width;
                        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rubbishFileBack, "scaleX", new float[]{(float) 1.0, (float) scaleFactor});
                        scaleXAnimator.setDuration(1200);
                        scaleXAnimator.start();
                        try {
                            // Each index up to getCount, which counts rows in the flattened list,
                            // is collapsed; any exception here is swallowed.
                            int rowCount = rubbishListView.getCount();
                            for (int i = 0; i < rowCount; i++) {
                                rubbishListView.collapseGroup(i);
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 400);
            }
        });
    }


}
