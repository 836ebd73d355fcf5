/*
 * Runs a battery-saving screen that either scans this device's launchable apps or goes straight to
 * a finished state, depending on a save time kept by XmlShareUtil. On the scan path,
 * LoadApplication builds a random subset of apps, their list rows and their icon views in the
 * background. addIcon then flies the icons across the screen and reveals a selectable list, the
 * gauge and the clean button. A clean tap copies the selection into dataKillApp, shows it in a
 * grid, stops those apps through ProcessManager and explodes their icons. Both paths end in
 * viewMainDone, a timer and a full-screen ad, then viewComplete, which runs once.
 */
package pribeno.solution.com.superspeed.ui.batery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.ads.AdsNativeView;
import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.base.BaseMainActivity;
import pribeno.solution.com.superspeed.bean.AppProcessInfo;
import pribeno.solution.com.superspeed.databinding.ActivityBatteryBinding;
import pribeno.solution.com.superspeed.listener.OnMemoryItemClickListener;
import pribeno.solution.com.superspeed.manager.ProcessManager;
import pribeno.solution.com.superspeed.ui.more.MoreAdapter;
import pribeno.solution.com.superspeed.ui.more.MoreItemUtils;
import pribeno.solution.com.superspeed.utils.AniUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;
import pribeno.solution.com.superspeed.utils.ScreenUtils;
import pribeno.solution.com.superspeed.utils.ShareApp;
import pribeno.solution.com.superspeed.utils.TimeCountDownUtil;
import pribeno.solution.com.superspeed.view.XmlShareUtil;
import pribeno.solution.com.superspeed.widget.battery.SOCGauge;
import pribeno.solution.com.superspeed.widget.check.TimerView;
import pribeno.solution.com.superspeed.widget.snowingview.utils.ScreenUtil;
import pribeno.solution.com.superspeed.widget.textview.TextViewApp;

import tyrantgit.explosionfield.ExplosionField;

public class BatteryMainActivity extends BaseMainActivity<ActivityBatteryBinding> {

    /**
     * Also serves as the tag under which the countdown timer is registered in initActivity.
     */
    public static final String TAG = "BatteryMainActivity";
    private RecyclerView gridView;

    private ExplosionField explosionField;
    private Handler handler;
    /**
     * Rises by one for each icon view built in LoadApplication and falls by one each time an
     * icon's flight animation ends.
     */
    private int cleanCount = 0;
    /**
     * Number of non-null icon views addIcon put into the container; IconAnimatorListener compares
     * it with 2.
     */
    private int countIndex;
    private BatteryAdapter batteryAdapter;

    private TextViewApp titleBatterSelect;

    /**
     * Static, so it holds only the most recent bitmap made by drawableToBitmap; onDestroy recycles
     * that one.
     */
    private static Bitmap bitmap;

    private Runnable timedTask;

    /**
     * One-shot guard so the adapter assignment in IconAnimatorListener happens at most once.
     */
    private boolean canScanning = true;

    /**
     * Start value for the gauge count-up in addIcon; nothing assigns it, so the gauge starts from
     * 0.
     */
    private int progress = 0;

    private ArrayList<ApplicationInfo> appList = new ArrayList<>();

    /**
     * Rows for the selectable list, filled on the background thread by LoadApplication and handed
     * to batteryKillAdapter in addIcon.
     */
    private ArrayList<AppProcessInfo> dataList = new ArrayList<>();

    /**
     * Apps chosen for stopping; each clean tap appends the adapter's current selection, and this
     * list feeds the grid, the kill and the explosion.
     */
    private ArrayList<AppProcessInfo> dataKillApp = new ArrayList<>();

    /**
     * Both the icon views and dataList are built from this subset, so they match one to one unless
     * a label lookup throws.
     */
    private ArrayList<ApplicationInfo> randomAppsList;

    private RelativeLayout batteryLayout;

    /**
     * countdown length = 30 seconds
     */
    public static final long COUNTDOWN_DURATION_MS = 30 * 1000L;
    //battery level
    private int level;

    /** list view kill app */
    private  ListView listView;

    /** view layout loading app */
    private RelativeLayout loadingBatter;

    /** data container */
    private RelativeLayout dataContent;

    /** savePower  = Clean */
    private TextViewApp savePower;

    /** battery gauge */
    private SOCGauge soc;

    /** view when scan done finish */
    private RelativeLayout scanDone;

    /**
     * Makes viewComplete run its sequence once even if both ad callbacks fire.
     */
    private boolean isViewDone;
    /** height of the header in the complete view */
    private int heightNest;
    private MoreAdapter moreAdapter;
    private BatteryKillAdapter batteryKillAdapter;
    /**
     * True only on the path that skips scanning; picks the wording of the completion text.
     */
    private boolean isCleanedRecently;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery;
    }

    private List<ImageView> imageViewList;

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current state at
     * once and later changes as they arrive.
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Raw EXTRA_LEVEL, not divided by EXTRA_SCALE, and 0 if the extra is missing;
            // setProgressValue counts the gauge up to this value.
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        }
    };

    @Override
    protected void initActivity() {
        listView = findViewById(R.id.listView);
        loadingBatter = findViewById(R.id.loadingBatter);
        dataContent = findViewById(R.id.dataContent);
        savePower = findViewById(R.id.savePower);
        soc =   findViewById(R.id.SOC);
        batteryLayout = findViewById(R.id.runBattery);
        gridView = findViewById(R.id.gv);
        titleBatterSelect = findViewById(R.id.titleBatterSelect);
        scanDone = findViewById(R.id.scanDone);

        // Chooses between a fresh scan and the done screen, using the save time that
        // explodeAnimation records through the same XmlShareUtil.
        if (XmlShareUtil.checkBatterySaveTime(this)) {

            // isBackActive is set here, cleared when cleaning starts, and set again in
            // viewComplete.
            isBackActive = true;

            explosionField = ExplosionField.attach2Window(this);
            imageViewList = new ArrayList<>();
            handler = new Handler();

            // Countdown of 30 s with 1 s ticks registered under TAG; init runs before getInstance
            // is used.
            TimeCountDownUtil.init(BatteryMainActivity.this);
            TimeCountDownUtil.getInstance().setTimers(COUNTDOWN_DURATION_MS, 1000, TAG);

            // The loading view stays up while LoadApplication works off the UI thread; its
            // onPostExecute calls showData, which carries the flow on.
            showLoadingBattery(true);
            new LoadApplication().execute();

            // Each item tap rewrites the header with the size of the adapter's current selection.
            batteryKillAdapter = new BatteryKillAdapter(this, new OnMemoryItemClickListener() {
                @Override
                public void onItemClick(AppProcessInfo model) {
                     titleBatterSelect.setText(String.format(getString(R.string.title_batter_app_select),
                            batteryKillAdapter.getSelectedDatas().size()));
                }

                @Override
                public void reLoadList(String nameType) {

                }
            });
        } else {
            isCleanedRecently = true;
            batteryLayout.setVisibility(View.VISIBLE);
            // Waits 1000 to 1999 ms, so the recently-cleaned path still shows the battery layout
            // briefly before the done screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewMainDone();
                }
            }, new Random().nextInt(1000) + 1000);

        }
        // Registered on both paths and unregistered in onDestroy.
        registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        savePower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // batteryKillAdapter is only created on the scan path, so on the other path a tap
                // does nothing.
                if (batteryKillAdapter != null && dataKillApp != null) {
                    isBackActive = false;
                   // The selection is copied before the list animation starts, because that
                   // animation's start clears the adapter's data.
                   dataKillApp.addAll(batteryKillAdapter.getSelectedDatas());

                    // Zoom-out of the list; its end listener calls showRunningBattery while the
                    // button animates out in parallel.
                    listViewAnimation(true);
                    cleanButtonAnimation(false);
                }
            }
        });

        mViewBinding.rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareApp.rateApplication(BatteryMainActivity.this);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Loads two native ads, hides the scan views, shows cleanDone, runs the TimerView with 600,
     * and when it finishes waits 200 ms and tries a full-screen ad.
     */
    private void viewMainDone() {
        ((AdsNativeView) findViewById(R.id.adsOne)).loadAds();
        ((AdsNativeView) findViewById(R.id.adsTwo)).loadAds();

        batteryLayout.setVisibility(View.GONE);
        loadingBatter.setVisibility(View.GONE);
        dataContent.setVisibility(View.GONE);
        mViewBinding.cleanDone.setVisibility(View.VISIBLE);

        final TimerView timerView = findViewById(R.id.timer);
        timerView.start(600, new TimerView.OnTimeViewListener() {
            @Override
            public void onTimeViewFinish() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both outcomes lead to viewComplete: at once if the ad is not shown, or
                        // after it is closed.
                        AdsUtils.getInstance().showAdsFull(new AdsUtils.OnListenerAds() {
                            @Override
                            public void onShow(boolean show) {
                                if (!show) {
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
     * Waits 500 ms, then fades cleanDone out and the completion view in, fills the list below it
     * and slides the panel up; isViewDone keeps this to one run.
     */
    private void viewComplete() {
        if (!isViewDone) {
            isViewDone = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // runOnUiThread keeps the view work on the UI thread whatever thread the
                    // Handler belongs to.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isBackActive = true;

                            findViewById(R.id.completeView).setAlpha(0);
                            findViewById(R.id.completeView).setVisibility(View.VISIBLE);
                            heightNest = findViewById(R.id.viewHeaderComplete).getHeight();
                            // Puts the scroll panel so only its header height sits above the
                            // bottom edge; a 1920 px screen and a 200 px header give y = 1720.
                            mViewBinding.nestScroll.setY(ScreenUtil.getScreenHeight(BatteryMainActivity.this) - heightNest);

                            AniUtils.fadeOut(mViewBinding.cleanDone, 300);
                            AniUtils.fadeIn(findViewById(R.id.completeView), 350).addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    TextView textComplete = findViewById(R.id.textComplete);
                                    textComplete.setText(isCleanedRecently ? "You had just optimized!" : "optimized!");

                                    moreAdapter = new MoreAdapter(BatteryMainActivity.this);
                                    mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(BatteryMainActivity.this));
                                    mViewBinding.recyclerView.setAdapter(moreAdapter);

                                    // MoreAdapter gets the list MoreItemUtils builds for this
                                    // activity with the argument 3.
                                    moreAdapter.setListData(MoreItemUtils.moreList(BatteryMainActivity.this, 3));

                                    // Passes -heightNest + 15 to AniUtils.moveUp over 1000 ms; a
                                    // 200 px header gives -185.
                                    AniUtils.moveUp(findViewById(R.id.nestScroll), 1000, -heightNest + 15);
                                    setAlarm(BatteryMainActivity.this, "battery_save");
                                }
                            });
                            // Written as soon as the fade-in starts, before the panel has finished
                            // animating.
                            SPUtils.saveBoolean(BatteryMainActivity.this, "KEY_COMPLETE", true);
                        }
                    });
                }
            }, 500);
        }
    }

    @Override
    protected void onDestroy() {

        // Tears down in reverse: receiver, tick task, explosion overlay, icon views, the shared
        // bitmap and the gauge, then the base class.
        if (mBatInfoReceiver != null) {
            unregisterReceiver(mBatInfoReceiver);
        }
        if (handler != null) {
            // Stops the self-reposting tick started by setTick before the handler reference is
            // dropped.
            handler.removeCallbacks(timedTask);
        }
        if (handler != null) {
            handler = null;
        }
        if (timedTask != null) timedTask = null;
        if (explosionField != null) {
            explosionField.clear();
        }
        if (imageViewList != null) {
            imageViewList.clear();
        }

        if (bitmap != null) {
            // The bitmap is static, so this recycles whichever bitmap drawableToBitmap made last.
            bitmap.recycle();
        }
        if (mViewBinding.SOC != null) {
            mViewBinding.SOC.onDestroy();
        }
        System.gc();
        super.onDestroy();
    }

    /** show loading scan battery */
    private void showLoadingBattery(boolean isShow) {
        // The battery layout is hidden in both cases; the flag swaps the loading view and the data
        // content.
        batteryLayout.setVisibility(View.GONE);
        loadingBatter.setVisibility(isShow ? View.VISIBLE : View.GONE);
        dataContent.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }


    /**
     * Shows one value on the UI thread, then starts a new thread that sleeps 10 ms and calls this
     * again with progress + 1 while progress < level. The gauge counts up to level. For
     * example, level 80 started from 0 ends at 80 after about 81 steps, or roughly 0.8 s.
     */
    private void setProgressValue(final int progress) {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each step runs on a fresh worker thread, so the gauge update is sent back to the
                // UI thread.
                soc.setValue(progress);
            }
        });

        // set the progress
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // sleep to slow down the progress
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // level is read again on each step, so a battery broadcast that arrives mid-count
                // changes where the count stops.
                if(progress < level){
                    setProgressValue(progress + 1);
                }
            }
        });

        t.start();
    }


    /**
     * Returns the first entries of the given list, in order, without copying the ApplicationInfo
     * objects.
     */
    private ArrayList<ApplicationInfo> randomApps(ArrayList<ApplicationInfo> apps) {

        ArrayList<ApplicationInfo> result = new ArrayList<>();
        Random randomGenerator = new Random();

       // Draws n from 5 to 39 and takes the first n entries. The input was already shuffled by
       // checkForLaunchIntent, so this is a random subset. When fewer than n apps are available,
       // it takes 5 to size - 1 of them; with 5 apps or fewer it takes them all.
       int random = randomGenerator.nextInt(35) + 5;
        if (random <= apps.size()) {
            for (int i = 0; i < random; i++) {
                result.add(apps.get(i));
                System.out.println("randomApps random apps result <=" + random + " >>" + result.size());
            }
        } else {
          int randomMax = apps.size() > 5 ? randomGenerator.nextInt(apps.size() - 5) + 5 : apps.size();
            for (int i = 0; i < randomMax; i++) {
                result.add(apps.get(i));
                System.out.println("randomApps random apps result >= " + randomMax + " >>" + result.size());
            }

        }

        System.out.println("randomApps random apps size" + result.size());
        return result;
    }

    /**
     * Keeps only apps that have a launch intent, skips any whose lookup throws, and shuffles the
     * rest so randomApps' first-n pick is random.
     */
    private ArrayList<ApplicationInfo> checkForLaunchIntent(ArrayList<ApplicationInfo> listInfo) {
        ArrayList<ApplicationInfo> applist = new ArrayList<>();

        for (ApplicationInfo info : listInfo) {
            try {
                if (getPackageManager().getLaunchIntentForPackage(info.packageName) != null) {
                    applist.add(info);
                    System.out.println("<<< applist Size" + applist.size());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Collections.shuffle(applist);
        return applist;
    }

    /**
     * Loads the icon through getPackageInfo; returns null when the package is not found or loading
     * throws.
     */
    public static Drawable getIconDrawable(Context context, String packageName) {
        Drawable icon = null;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (info != null && info.applicationInfo != null) {
                icon = info.applicationInfo.loadIcon(pm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return icon;
    }

    /**
     * Renders a drawable at its intrinsic size; non-opaque drawables get ARGB_8888 so transparency
     * is kept, opaque ones RGB_565 at half the bytes per pixel. Each call overwrites the static
     * bitmap field and returns null for a null drawable.
     */
    @SuppressLint("WrongConstant")
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Adds every non-null icon view to the container, schedules its flight, and schedules the
     * switch from loading view to list to match the last icon.
     */
    private void addIcon() {
        countIndex = 0;
        for (int i = 0; i < imageViewList.size(); i++) {
            ImageView imageView = imageViewList.get(i);
            if (imageView != null) {
                mViewBinding.rltContainer.addView(imageView);
                countIndex++;
                if (handler != null) {
                    // Flights start 200 ms apart: with 10 icons they begin at 0, 200, ..., 1800
                    // ms.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                startAnimation(imageView, 2000);
                            }
                        }
                    }, i * 200);
                    // For the last icon a second task is posted with the same delay, so the list
                    // appears as the last flight begins.
                    if (i == imageViewList.size() - 1) {

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    savePower.setVisibility(View.GONE);
                                    batteryKillAdapter.setListData(dataList);
                                    listView.setAdapter(batteryKillAdapter);
                                    showLoadingBattery(false);
                                    // The zoom-in ends by bringing the clean button back in
                                    // through cleanButtonAnimation(true).
                                    listViewAnimation(false);

                                    // Starts the gauge counting up from progress towards the
                                    // current level.
                                    setProgressValue(progress);
                                    titleBatterSelect.setText(String.format(getString(R.string.title_batter_app_select), batteryKillAdapter.getSelectedDatas().size()));
                                }
                            }
                        }, i * 200);
                    }
                }
            }
        }
    }

    public void showData() {
        // Clearing the container first means a second call does not stack icon views.
        mViewBinding.rltContainer.removeAllViews();
        countIndex = 0;
        addIcon();
    }

    /**
     * true makes the button visible and animates it in; false animates it out and hides it when
     * the animation ends.
     */
    private void cleanButtonAnimation(final boolean inOrOut) {
        if (savePower == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(this, inOrOut ? R.anim.btn_in_animation
                : R.anim.btn_out_animation);
        if (inOrOut) {
            // Made visible before the animation so the in-animation can be seen.
            savePower.setVisibility(View.VISIBLE);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!inOrOut) {
                    savePower.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // setAnimation plus startNow starts the animation on the button right away.
        savePower.setAnimation(animation);
        animation.startNow();
    }

    /**
     * Plays a zoom animation over the list rows; going out it empties the list and then shows the
     * running-battery grid, coming in it then brings back the clean button.
     */
    private void listViewAnimation(final boolean isOut) {
       final Animation animation = AnimationUtils.loadAnimation(this, isOut ? R.anim.zoom_out_anim : R.anim.zoom_in_anim);

        // The animation is applied to each row in list order.
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        listView.setLayoutAnimation(controller);
        listView.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (isOut) {
                   // Safe to clear here because the selection was already copied into dataKillApp
                   // by the click handler.
                   batteryKillAdapter.clearData();
                   batteryKillAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isOut) {
                    showRunningBattery();
                } else {
                    cleanButtonAnimation(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        listView.startLayoutAnimation();
    }

    /**
     * Animation loading battery
     * @param view icon app
     * @param time duration in milliseconds
     */
    private void startAnimation(View view, int time) {

        // Over time ms the icon turns twice and shrinks to zero scale while shifting; with a 1080
        // x 1920 screen and a 400 px view the shift is 340 in x and 745 in y.
        ObjectAnimator moveRotate = ObjectAnimator.ofFloat(view, "rotation", 0, 720);
        ObjectAnimator move = ObjectAnimator.ofFloat(view, "translationX", (ScreenUtils.getScreenWidth(BatteryMainActivity.this) / 2) - (view.getWidth() / 2));
        ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY", (ScreenUtils.getScreenHeight(BatteryMainActivity.this) / 2) - (view.getWidth() / 2) - 15);
        ObjectAnimator moveAlpha = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        ObjectAnimator moveScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, 0.0f);
        ObjectAnimator moveScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 0.0f);
        AnimatorSet animSetSpinRotate = new AnimatorSet();
        animSetSpinRotate.play(moveRotate).with(move).with(moveY).with(moveScaleX).with(moveScaleY);
        animSetSpinRotate.setDuration(time);
        // Each finished flight reports to IconAnimatorListener.
        animSetSpinRotate.addListener(new IconAnimatorListener());
        animSetSpinRotate.start();
    }

    /** animation icon */
    class IconAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            cleanCount -= 1;
            // countIndex holds the number of icons added, so this fires at most once and only when
            // exactly two icons were shown.
            if (canScanning && countIndex == 2) {
                // Check Done Command Cleaning.
                listView.setAdapter(batteryKillAdapter);
                System.out.println("DKM1111");
                canScanning = false;
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Returns a coordinate just off one screen edge. It is called as (screenSize, 2), so
     * nextInt(upperBound - lowerBound) + lowerBound draws 2 to size - 1, and upperBound must be
     * greater than lowerBound or nextInt throws. For example, width 1080 has a half of 540: a draw
     * of 300 becomes -840 (off the left edge) and a draw of 800 becomes 1340 (off the right edge).
     */
    private int getOutsideScreenRandomInt(int upperBound, int lowerBound, boolean isHorizontal) {
        // nextInt needs a positive bound, so upperBound must exceed lowerBound.
        Random r = new Random();
        int coordinate = r.nextInt(upperBound - lowerBound) + lowerBound;
        if (isHorizontal) {
            int halfWidth = ScreenUtils.getScreenWidth(BatteryMainActivity.this) / 2;
            if (coordinate < halfWidth) {
                coordinate = -(coordinate + halfWidth);
            } else {
                coordinate += halfWidth;
            }
        } else {
            int halfHeight = ScreenUtils.getScreenHeight(BatteryMainActivity.this) / 2;
            if (coordinate < halfHeight) {
                coordinate = -(coordinate + halfHeight);
            } else {
                coordinate += halfHeight;
            }
        }
        return coordinate;
    }

    /**
     * Builds the app subset, its list rows and its icon views off the UI thread; onPostExecute
     * hands them to showData.
     */
    private class LoadApplication extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (dataList != null) {
                // Emptied first so a rerun does not duplicate rows.
                dataList.clear();
            }

            appList = (ArrayList<ApplicationInfo>) getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
            appList = checkForLaunchIntent(appList);
            randomAppsList = randomApps(appList);

            ArrayList<BitmapDrawable> listIconApp = new ArrayList<>();
            for (ApplicationInfo info : randomAppsList) {
                // cancel(true) marks the task, and AsyncTask then calls onCancelled in place of
                // onPostExecute.
                if (isFinishing()) {
                    cancel(true);
                }

                Drawable drawable = getIconDrawable(BatteryMainActivity.this, info.packageName);
                listIconApp.add(new BitmapDrawable(drawableToBitmap(drawable)));
            }

            for (ApplicationInfo info : randomAppsList) {
                try {
                    if (isFinishing()) {
                        cancel(true);
                    }
                    // Label and icon come from PackageManager; a NameNotFoundException drops only
                    // that app from dataList.
                    AppProcessInfo processInfo = new AppProcessInfo(
                            info.loadLabel(getPackageManager()).toString(),
                            getPackageManager().getApplicationIcon(info.packageName),
                            0,
                            info.packageName,
                            null,
                            1,
                            true);
                    dataList.add(processInfo);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }

            for (int i = 0; i < listIconApp.size(); i++) {
                if (isFinishing()) {
                    cancel(true);
                }
                cleanCount++;
                ImageView imageView = new ImageView(BatteryMainActivity.this);
                imageView.setImageDrawable(listIconApp.get(i));
                // Icon views are fixed at 400 x 400 px.
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(400, 400));
                // Both coordinates come from getOutsideScreenRandomInt with lower bound 2, so each
                // icon starts outside the screen.
                int randomX = getOutsideScreenRandomInt(ScreenUtils.getScreenWidth(BatteryMainActivity.this), 2, true);
                int randomY = getOutsideScreenRandomInt(ScreenUtils.getScreenHeight(BatteryMainActivity.this), 2, false);
                imageView.setX(randomX);
                imageView.setY(randomY);
                imageViewList.add(imageView);
            }
            listIconApp.clear();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Skips the UI work if the task was cancelled or the activity is finishing.
            if (!isCancelled() && !isFinishing()) {
                showData();
            }
        }
    }

    /**
     * Shows the selected apps in a six-column grid, starts the tick, and after 2000 ms stops the
     * apps and runs the explosion together.
     */
    private void showRunningBattery() {
        batteryLayout.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 6);
         gridView.setLayoutManager(layoutManager);
        System.out.println("showRunningBattery"+ dataKillApp);
         batteryAdapter = new BatteryAdapter(dataKillApp);
         gridView.setAdapter(batteryAdapter);
        setTick();
        // kill app
        // run animation

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                killApp();
                explodeAnimation();
            }
        }, 2000);
    }

    /**
     * The later observeOn decides where the consumer runs, so accept runs on the main thread;
     * emitted values are ignored and the subscription is not kept.
     */
    @SuppressLint("CheckResult")
    private void killApp() {
        ProcessManager.getInstance().killAllBatteryRunningAppObservable()
                .observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
            }
        });
    }

    /**
     * Replaces handler with a new one and starts a task that first runs after 100 ms.
     */
    public void setTick() {
        handler = new Handler();
        timedTask = new Runnable() {
            @Override
            public void run() {
                // Reposts itself every 500 ms and does nothing else, until onDestroy removes it.
                handler.postDelayed(this, 500);
            }
        };
        handler.postDelayed(timedTask, 100);

    }

    /**
     * When ExplodeAnimation reports completion, whatever its flag, waits 500 ms, records the save
     * time and shows the done screen.
     */
    private void explodeAnimation() {
        ExplodeAnimation.explodeAnimationNew(dataKillApp, gridView, explosionField, new ExplodeAnimation.OnFinishKill() {
            @Override
            public void onFinish(boolean isFinish) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        XmlShareUtil.saveBatterySaveTime(BatteryMainActivity.this);
                        viewMainDone();
                    }
                }, 500);
            }
        });
    }

}
