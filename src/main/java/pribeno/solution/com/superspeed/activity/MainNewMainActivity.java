/*
 * Hosts the main screen and starts the app's background work. On creation it places the home
 * fragment, wires the navigation drawer and picks which full-screen ad to show. After a 3.5 s
 * delay it starts the background services, may bind the alarm service, sends a stored token,
 * fetches remote notification config, saves the installed-app list and seeds the charging record.
 * The config response is saved and turned into daily alarm rows in MyAlarmDataBase, and each new
 * row also goes to the alarm service binder once that binder is connected. EventBus registration
 * follows onStart/onStop, and onDestroy clears sticky events and unbinds the alarm service.
 */
package pribeno.solution.com.superspeed.activity;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import jack.com.servicekeep.model.InfoDevice;
import jack.com.servicekeep.task.IOTask;
import jack.com.servicekeep.task.RxJava2;
import jack.com.servicekeep.task.Task;
import jack.com.servicekeep.task.UITask;
import jack.com.servicekeep.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.alarm2.AlarmService;
import pribeno.solution.com.superspeed.alarm2.Model.AlarmModel;
import pribeno.solution.com.superspeed.alarm2.Model.NotifyItem;
import pribeno.solution.com.superspeed.alarm2.Model.NotifyResponse;
import pribeno.solution.com.superspeed.alarm2.MyAlarmDataBase;
import pribeno.solution.com.superspeed.api.BaseObserver;
import pribeno.solution.com.superspeed.api.VMApi;
import pribeno.solution.com.superspeed.base.BaseMainActivity;
import pribeno.solution.com.superspeed.bean.AdsShowModel;
import pribeno.solution.com.superspeed.bean.ChargingModel;
import pribeno.solution.com.superspeed.bean.FileApkModel;
import pribeno.solution.com.superspeed.bean.ListAppModel;
import pribeno.solution.com.superspeed.bean.MessageEvent;
import pribeno.solution.com.superspeed.databinding.ActivityMainNewBinding;
import pribeno.solution.com.superspeed.db.ChargingDataBase;
import pribeno.solution.com.superspeed.permissions.PermissionHandler;
import pribeno.solution.com.superspeed.permissions.Permissions;
import pribeno.solution.com.superspeed.service.ChargingAppJobService;
import pribeno.solution.com.superspeed.service.ChargingAppService;
import pribeno.solution.com.superspeed.service.RemoveAppJobService;
import pribeno.solution.com.superspeed.service.RemoveAppService;
import pribeno.solution.com.superspeed.ui.home.ExitAppDialogFragment;
import pribeno.solution.com.superspeed.ui.home.HomeFragment;
import pribeno.solution.com.superspeed.ui.menu.MenuDrawerFragment;
import pribeno.solution.com.superspeed.ui.menu.MenuItem;
import pribeno.solution.com.superspeed.ui.menu.OnMenuDrawerListener;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class MainNewMainActivity extends BaseMainActivity<ActivityMainNewBinding> {

    private MenuDrawerFragment menuDrawerFragment;

    public static final String FILE_DS = "time.json";
    public static final int REQUEST_CODE = 100;
    /**
     * Taken from the launching intent and defaulting to true, so a launch with no extra shows the
     * open-app ad. It is reset to false before that ad is requested.
     */
    private boolean isShowAdsWhenBackNotify;
    private InfoDevice infoDevice;
    private ExitAppDialogFragment exitAppDialogFragment;
    /**
     * Set only in onServiceConnected and stays null until then. While it is null, the per-item
     * setAlarm stores rows but does not hand them to the service.
     */
    private AlarmService.MyBinder binder;
    /**
     * Guards unbindService in onDestroy, so a connection that never connected, or has
     * disconnected, is not unbound.
     */
    private boolean mIsBound;
    /**
     * Created only in registerService when the alarm table is empty. Otherwise it stays null and
     * onDestroy skips unbinding.
     */
    public ServiceConnection connection = null;


    @Override
    protected void initActivity() {

        RxJava2.execute(new IOTask() {
            @Override
            public void doInIOThread() {
                replaceFragment(HomeFragment.newInstance(), null);
            }
        });

        RxJava2.execute(new UITask() {
            @Override
            public void doInUIThread() {
                initFragmentNavigation();
            }
        });
        RxJava2.execute(new UITask() {
            @Override
            public void doInUIThread() {
                // The extra is missing on an ordinary launch, which then takes the open-app ad
                // path. Only an intent that passes false reaches showAdsFull(null).
                isShowAdsWhenBackNotify = getIntent().getBooleanExtra("KEY_SHOW_ADS_FROM_NOTIFY", true);
                System.out.println("isFinishTimeConfig->BD" + isShowAdsWhenBackNotify);

                if (isShowAdsWhenBackNotify) {
                    isShowAdsWhenBackNotify = false;
                    AdsUtils.getInstance().showFullAdsOpenApp(MainNewMainActivity.this, new AdsUtils.OnCallApiAds() {
                        @Override
                        public void onSuccess(boolean isShowAds) {
                            AdsUtils.getInstance().showAdsFullOpenApp(MainNewMainActivity.this);
                        }
                    });
                } else {
                    AdsUtils.getInstance().showAdsFull(null);
                }
            }
        });

        mViewBinding.menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoOpenDrawer();
            }
        });

        // The Handler uses the looper of the thread running initActivity, and the body runs once,
        // 3500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // On API 28+ the services start only from onGranted, and a denial starts nothing.
                // The inner O check is always true here, so startSuperForegroundService runs and
                // schedules the job services.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    String[] permission = {
                            "android.permission.FOREGROUND_SERVICE"
                    };
                    Permissions.Options options = new Permissions.Options()
                            .setRationaleDialogTitle("Info")
                            .setSettingsDialogTitle("Warning");
                    Permissions.check(MainNewMainActivity.this, permission, null, options, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                startSuperForegroundService();
                            else
                                startSuperServices();
                        }

                        @Override
                        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        }
                    });
                } else {
                    // Below API 28 there is no permission check: API 26–27 starts foreground
                    // services and older versions start plain services.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startSuperForegroundService();
                    else
                        startSuperServices();
                }
                // These steps do not depend on the permission result.
                registerService();
                callSendToken();
                getConfig();
                getListAppInstall(MainNewMainActivity.this);
                initCharging();
                AdsUtils.getInstance().loadAdsNativeExitApp(MainNewMainActivity.this);
            }
        }, 3500);
    }

    /**
     * Inserts a single active record titled "charging_battery_device", stamped with the current
     * time, only when none exists yet. Later launches therefore keep the first start time.
     */
    private void initCharging() {
        ChargingDataBase chargingDataBase = new ChargingDataBase(this);
        boolean exists = chargingDataBase.findItemWithTitle("charging_battery_device");
        if (!exists) {
            ChargingModel chargingModel = new ChargingModel();
            chargingModel.title = "charging_battery_device";
            chargingModel.time_start = System.currentTimeMillis();
            chargingModel.active = 1;
            chargingDataBase.addChargingModel(chargingModel);
        }
    }

    /**
     * Builds a name/package pair for every installed application in preIO, then stores the whole
     * list in SPUtils in updateUI. The key is the ListAppModel class name, which NewAppActivity
     * reads to name a package that has just been removed.
     */
    private void getListAppInstall(Context context) {
        RxJava2.execute(new Task<ListAppModel>() {

            @Override
            public ListAppModel preIO() {
                PackageManager pm = context.getPackageManager();
                List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
                ListAppModel listAppModel = new ListAppModel();
                listAppModel.list = new ArrayList<>();
                for (ApplicationInfo packageInfo : packages) {
                    FileApkModel fileApkModel = new FileApkModel();
                    // May be null when the label lookup fails, because getAppName returns null on
                    // NameNotFoundException.
                    fileApkModel.nameApk = getAppName(context, packageInfo.packageName);
                    fileApkModel.packageName = packageInfo.packageName;
                    listAppModel.list.add(fileApkModel);
                }
                return listAppModel;
            }

            @Override
            public void updateUI(ListAppModel listAppModel) {
                SPUtils.put(context, ListAppModel.class.getName(), listAppModel);
            }
        });

    }

    /**
     * Looks the label up again by package name, and returns null when the package is not found.
     */
    private String getAppName(Context context, String packageName) {
        String appName = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            System.out.println("here is final package name " + packageName);
            appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
            System.out.println("here is final package name-->" + appName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    private void callSendToken() {
        // An empty or missing token sends nothing.
        String token = SPUtils.getString(getApplicationContext(), "KEY_TOKEN");

        if (!EmptyUtils.isEmpty(token)) {
            // The token is sent (without the trailing "17" mark) unless it already ends with that mark
            String tokenWithoutMark = token.endsWith(String.valueOf(17)) ? token.substring(0, token.length() - 2) : token;
            // For example, "abc17" becomes "abc", and "abc"+"17" equals the token, so nothing is
            // sent. For "abc", the rebuilt "abc17" differs, so callApi("abc") runs.
            if (!(tokenWithoutMark + String.valueOf(17)).equals(token)) {
                callApi(tokenWithoutMark);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes are ignored; only the stored KEY_COMPLETE flag matters.
        boolean isComplete = SPUtils.getBoolean(this, "KEY_COMPLETE");
        System.out.println("DKMMMMonActivityResult" + isComplete);
        if (isComplete) {
            EventBus.getDefault().postSticky(new MessageEvent(1));
            // Clearing the flag makes the sticky MessageEvent(1) post once for each completion.
            SPUtils.saveBoolean(this, "KEY_COMPLETE", false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription lives between onStart and onStop. Because onShowAds is sticky, the last
        // AdsShowModel posted while stopped is delivered on the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShowAds(AdsShowModel adsShowModel) {
        // A null model or isShowAds false shows nothing.
        if (adsShowModel != null && adsShowModel.isShowAds) {
            AdsUtils.getInstance().showAdsFull(null);
        }
    }

    private void registerService() {
        MyAlarmDataBase db = new MyAlarmDataBase(this);
        List<AlarmModel> alarms = db.getAllAlarms();
        // Starting and binding happen only when no alarms are stored yet. When alarms already
        // exist, binder stays null.
        if (alarms.size() == 0) {
            final Intent intent = new Intent(this, AlarmService.class);
            this.startService(intent);
            connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    // The cast requires AlarmService's onBind to return its MyBinder.
                    binder = (AlarmService.MyBinder) iBinder;
                    mIsBound = true;
                    Log.d("AddActivity", "Binding service");
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    mIsBound = false;
                }
            };

            // onDestroy unbinds, so a screen already destroyed does not bind.
            if (!isDestroyed()) {
                // BIND_AUTO_CREATE creates the service if the startService call has not done so
                // yet.
                bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    private void getConfig() {
        Realm realm = null;
        try {
            // Only the first stored InfoDevice is used.
            realm = Realm.getDefaultInstance();
            InfoDevice storedInfoDevice = realm.where(InfoDevice.class).findFirst();
            if (storedInfoDevice != null) {
                // copyFromRealm detaches the object so its fields stay readable after
                // realm.close() in the finally block.
                infoDevice = realm.copyFromRealm(storedInfoDevice);
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        String androidId = Settings.Secure.getString(
                getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The country is sent as an empty string when no InfoDevice is stored, and request
        // failures are ignored.
        VMApi.getConfigPhoneCleaner(androidId, infoDevice == null ? "" : infoDevice.country, new BaseObserver<NotifyResponse>() {

            @Override
            protected void addDisposableManager(Disposable disposable) {

            }

            @Override
            protected void onFailure() {

            }

            @Override
            protected void onResponse(NotifyResponse body) {
                // The whole response is saved under this class's name before the alarms are built
                // from it.
                SPUtils.put(MainNewMainActivity.this, MainNewMainActivity.class.getName(), body);
                setAlarm(MainNewMainActivity.this, body);
            }
        });
        // Runs as soon as the request is issued, without waiting for the response.
        setAlarmService(MainNewMainActivity.this);
    }

    /**
     * On first setup, meaning an empty alarm table and a response with a list, it creates one
     * alarm per item. In every other case, including a null body with an empty table, updateItem
     * receives the stored alarms and the body inside an IOTask.
     */
    public void setAlarm(final Context context, final NotifyResponse body) {
        if (context == null)
            return;
        final MyAlarmDataBase db = new MyAlarmDataBase(context);
        final List<AlarmModel> alarms = db.getAllAlarms();
        if (alarms.size() == 0 && body != null
                && body.list != null) {
            for (NotifyItem alarm : body.list) {
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

                // offset_time_show_notify is in minutes. For example, offset 60 at 10:00:00
                // stores "11:00:00". Only the time of day is kept, so offsets of 24 h or more wrap
                // around.
                cal.setTimeInMillis(cal.getTimeInMillis() + alarm.offset_time_show_notify * 60000L);
                // Each item goes through the per-item overload with the formatted time of day.
                setAlarm(context, simpleDateFormat.format(cal.getTime()), alarm);
                Log.i("setAlarmUtils", (simpleDateFormat.format(cal.getTime())));
            }
        } else {
            RxJava2.execute(new IOTask() {
                @Override
                public void doInIOThread() {
                    System.out.println("JACKY:->update");
                    updateItem(context, alarms, body);
                }
            });
        }

    }

    /**
     * Stores one alarm row for the item and, when the binder is connected, schedules it through
     * the service.
     */
    public void setAlarm(Context context, String time, NotifyItem alarm) {
        if (context == null)
            return;
        // nextInt(100) gives 0..99, so the code is "1".."100" as a string. For example, a draw of
        // 41 gives "42".
        String repeatCode = new Random().nextInt(100) + 1 + "";

        MyAlarmDataBase db = new MyAlarmDataBase(context);
        long id = db.addAlarm(new AlarmModel(alarm.type,
                time,
                "conventional",
                "every day",
                repeatCode,
                "Bell",
                "true",
                alarm.title,
                alarm.getTextButton(),
                alarm.message,
                alarm.offset_time_show_notify
        ));
        // The row is read back by its new id, the same values are written again through the
        // setters, and the row is saved with updateAlarm.
        AlarmModel newAlarm = db.getAlarm(id);
        newAlarm.setTitle(alarm.type);
        newAlarm.setTime(time);
        newAlarm.setRepeatType("every day");
        newAlarm.setRepeatCode(repeatCode);
        newAlarm.setWakeType("conventional");
        newAlarm.setActive("true");
        newAlarm.setRing("Bell");
        newAlarm.setTitleContent(alarm.title);
        newAlarm.setStrButton(alarm.getTextButton());
        newAlarm.setMessage(alarm.message);
        newAlarm.setTimeOffset(alarm.offset_time_show_notify);
        db.updateAlarm(newAlarm);

        Log.i("setAlarmUtils", ":" + binder);
        if (binder != null) {
            Log.i("setAlarmUtils", "111111");
            // The activity itself, not the context argument, is passed to the service.
            binder.setSingleAlarm(this, newAlarm);
        }
    }

    private void showDialogExitApp() {
        // Any earlier exit dialog is dismissed first, so at most one is on screen at a time.
        dismissDialogApp();
        exitAppDialogFragment = new ExitAppDialogFragment();
        exitAppDialogFragment.setOnExitDialogListener(new ExitAppDialogFragment.OnExitDialogListener() {
            @Override
            public void onExitApp() {
                // Exiting finishes this activity and every activity below it in the same affinity.
                MainNewMainActivity.this.finishAffinity();
            }
        });
        exitAppDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void dismissDialogApp() {
        if (exitAppDialogFragment != null) {
            exitAppDialogFragment.dismiss();
        }
    }

    private void initFragmentNavigation() {
        // The drawer fragment must be declared in the layout under R.id.navigation_drawer; the
        // next line dereferences it.
        menuDrawerFragment = (MenuDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        menuDrawerFragment.setUp(R.id.navigation_drawer, mViewBinding.drawerHamburgerMenu);
        menuDrawerFragment.setOnMenuDrawerListener(new OnMenuDrawerListener<MenuItem>() {
            @Override
            public void onMenuDrawerItemSelected(MenuItem object, int positionSeleted) {
                // Selecting any item just calls autoOpenDrawer, whatever the position.
                autoOpenDrawer();
            }
        });
    }

    public void autoOpenDrawer() {
        menuDrawerFragment.autoOpenDrawer();
    }

    @Override
    public void onBackPressed() {
        // Until initFragmentNavigation has run, back presses are swallowed entirely, including the
        // default finish.
        if (menuDrawerFragment == null) return;
        if (!menuDrawerFragment.isDrawerOpen()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialogExitApp();
                }
            });
        } else {
            autoOpenDrawer();
        }
    }

    @Override
    public int getContainerId() {
        return R.id.flContent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    protected void onDestroy() {
        // Removes every sticky event on the default bus, not only the ones this screen posted.
        EventBus.getDefault().removeAllStickyEvents();
        AdsUtils.getInstance().onDestroy();
        super.onDestroy();
        // unbindService can throw IllegalArgumentException for a connection that is not
        // registered; it is caught and logged.
        try {
            if (connection != null && mIsBound)
                unbindService(connection);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used below API 26, where background services can be started directly.
     */
    private void startSuperServices() {
        startService(new Intent(this, RemoveAppService.class));
        startService(new Intent(this, ChargingAppService.class));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startSuperForegroundService() {
        startSuperForegroundService(this);
    }

    /**
     * API 26–27 starts both services in the foreground. API 28+ schedules the job services under
     * ids 112 and 113. Below 26 this method does nothing.
     */
    private void startSuperForegroundService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            context.startForegroundService(new Intent(context, RemoveAppService.class));
            context.startForegroundService(new Intent(context, ChargingAppService.class));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            startJobService(context, RemoveAppJobService.class.getName(), 112);
            startJobService(context, ChargingAppJobService.class.getName(), 113);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startJobService(Context context, String jobServiceName, int jobId) {
        JobScheduler jobScheduler =
                (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        ComponentName componentName =
                new ComponentName(context.getPackageName(), jobServiceName);
        // The job waits at least 1000 ms, persists across reboots and uses linear backoff.
        // Scheduling again under the same id replaces the pending job.
        int result = jobScheduler.schedule(new JobInfo.Builder(jobId, componentName).setMinimumLatency(1000)
                .setPersisted(true).setBackoffCriteria(TimeUnit.MILLISECONDS.toMillis(10), JobInfo.BACKOFF_POLICY_LINEAR).build());
        if (result == JobScheduler.RESULT_SUCCESS) {
            LogUtils.d("startSuperForegroundService", "startJobScheduler ------ success!!!");
        } else {
            LogUtils.d("startSuperForegroundService", "startJobScheduler ------ fail!!!");
        }
    }

    /**
     * Starts both services in the foreground on API 26+, and does nothing on older versions.
     */
    private void startTestForegroundService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, RemoveAppService.class));
            context.startForegroundService(new Intent(context, ChargingAppService.class));
        }
    }
}
