package pribeno.solution.com.superspeed.service;

import android.app.Service;
import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.activity.RubbishCleanMainActivity;
import pribeno.solution.com.superspeed.bean.AppProcessInfo;
import pribeno.solution.com.superspeed.bean.RubbishItemInfor;
import pribeno.solution.com.superspeed.listener.OnCleanRubbishListener;
import pribeno.solution.com.superspeed.listener.OnScanRubbishListener;

/**
 * Bound service that scans for junk and cleans it. Work runs on a worker thread; every listener
 * call is posted to the main thread. The six lists go out in the order the screen reads them: app
 * caches, system caches, log files, temp files, residual files, obsolete APK files.
 */
public class RubbishService extends Service {
    private static final int APP_CACHE = 0, SYS_CACHE = 1, LOG = 2, TMP = 3, RESIDUAL = 4, APK = 5;
    /** At most one onScanning per this many ms while walking, so the main thread is not flooded. */
    private static final long SCAN_REPORT_MS = 100;

    private final ProcessServiceBinder mBinder = new ProcessServiceBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** One-way: a cancelled instance posts no more callbacks and stops its worker. */
    private volatile boolean isCancel;
    private long lastReport;

    public class ProcessServiceBinder extends Binder {
        public RubbishService getService() {
            return RubbishService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void scanRubbish(final OnScanRubbishListener listener) {
        new Thread(() -> {
            List<List<AppProcessInfo>> found = new ArrayList<>();
            for (int i = 0; i <= APK; i++) {
                found.add(new ArrayList<>());
            }
            scanCaches(found, listener);
            // Residual files (left behind by removed apps) have no rule in the app, so that list
            // stays empty; the screen shows no group for it.
            walk(Environment.getExternalStorageDirectory(), found, listener);
            report(found, "", listener, true);
            post(listener::onScanFinish);
        }).start();
    }

    /** One entry per installed app with cache to free, with its cache size and no path. */
    private void scanCaches(List<List<AppProcessInfo>> found, OnScanRubbishListener listener) {
        PackageManager pm = getPackageManager();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            if (isCancel) {
                return;
            }
            if (app.packageName.equals(getPackageName())) {
                continue;
            }
            long cache = getCacheSize(app);
            if (cache <= 0) {
                continue;
            }
            AppProcessInfo info = new AppProcessInfo();
            info.setAppName(app.loadLabel(pm).toString());
            info.setAppIcon(app.loadIcon(pm));
            info.setAppPkg(app.packageName);
            info.setProcessName(app.processName);
            info.setMemory(cache);
            info.setCheck(true);
            boolean system = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            info.setSystem(system);
            found.get(system ? SYS_CACHE : APP_CACHE).add(info);
            report(found, app.packageName, listener, false);
        }
    }

    private long getCacheSize(ApplicationInfo app) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Needs usage access, which the screen asks for before it binds this service.
                StorageStatsManager ssm = (StorageStatsManager) getSystemService(STORAGE_STATS_SERVICE);
                return ssm.queryStatsForPackage(StorageManager.UUID_DEFAULT, app.packageName,
                        Process.myUserHandle()).getCacheBytes();
            }
            final long[] size = new long[1];
            final CountDownLatch latch = new CountDownLatch(1);
            PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class)
                    .invoke(getPackageManager(), app.packageName, new IPackageStatsObserver.Stub() {
                        @Override
                        public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
                            if (succeeded && stats != null) {
                                size[0] = stats.cacheSize + stats.externalCacheSize;
                            }
                            latch.countDown();
                        }
                    });
            latch.await(2, TimeUnit.SECONDS);
            return size[0];
        } catch (Exception e) {
            return 0;
        }
    }

    /** Walks external storage for .log, .tmp/.temp and .apk files. */
    private void walk(File dir, List<List<AppProcessInfo>> found, OnScanRubbishListener listener) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null || isCancel) {
            return;
        }
        report(found, dir.getAbsolutePath(), listener, false);
        for (File file : files) {
            if (isCancel) {
                return;
            }
            if (file.isDirectory()) {
                walk(file, found, listener);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.US);
            int type = name.endsWith(".log") ? LOG : name.endsWith(".tmp") || name.endsWith(".temp") ? TMP
                    : name.endsWith(".apk") ? APK : -1;
            if (type < 0) {
                continue;
            }
            AppProcessInfo info = new AppProcessInfo();
            info.setAppName(file.getName());
            info.setPath(file.getAbsolutePath());
            info.setMemory(file.length());
            info.setCheck(true);
            if (type == APK) {
                // The package's own icon when the archive can be read; otherwise the row shows the
                // group's icon.
                PackageInfo pi = getPackageManager().getPackageArchiveInfo(info.getPath(), 0);
                if (pi != null && pi.applicationInfo != null) {
                    pi.applicationInfo.sourceDir = pi.applicationInfo.publicSourceDir = info.getPath();
                    info.setAppIcon(pi.applicationInfo.loadIcon(getPackageManager()));
                }
            }
            found.get(type).add(info);
        }
    }

    /**
     * Posts copies of the lists with the path being looked at: the screen keeps the lists it gets,
     * so they must not change under it while this worker goes on.
     */
    private void report(List<List<AppProcessInfo>> found, final String path,
                        final OnScanRubbishListener listener, boolean force) {
        long now = System.currentTimeMillis();
        if (!force && now - lastReport < SCAN_REPORT_MS) {
            return;
        }
        lastReport = now;
        final List<List<AppProcessInfo>> c = new ArrayList<>();
        for (List<AppProcessInfo> list : found) {
            c.add(new ArrayList<>(list));
        }
        post(() -> listener.onScanning(c.get(APP_CACHE), c.get(SYS_CACHE), c.get(LOG), c.get(TMP),
                c.get(RESIDUAL), c.get(APK), path));
    }

    /**
     * Removes every checked child: a file is deleted; a cache entry (no path) is freed through the
     * system below Android O, and from O on through the app's details screen, where the
     * accessibility service presses "Clear Cache" on seeing this app's clear_cache_m toast.
     */
    public void cleanRubbish(List<RubbishItemInfor> groups, final OnCleanRubbishListener listener) {
        final List<AppProcessInfo> checked = new ArrayList<>();
        for (RubbishItemInfor group : groups) {
            for (AppProcessInfo child : group.getChildList()) {
                if (child.isCheck()) {
                    checked.add(child);
                }
            }
        }
        post(listener::onCleanStart);
        new Thread(() -> {
            long cleanSize = 0;
            boolean systemFreed = false, settingsOpened = false;
            for (AppProcessInfo info : checked) {
                if (isCancel) {
                    return;
                }
                try {
                    if (!TextUtils.isEmpty(info.getPath())) {
                        new File(info.getPath()).delete();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        settingsOpened |= clearCacheThroughSettings(info.getAppPkg());
                    } else if (!systemFreed) {
                        // One request frees every app's cache, so it is made once.
                        systemFreed = true;
                        freeSystemCache();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cleanSize += info.getMemory();
                final long size = cleanSize;
                post(() -> listener.onCleaning(size));
            }
            if (settingsOpened && !isCancel) {
                // Brings the junk screen back over the settings screens opened above.
                startActivity(new Intent(this, RubbishCleanMainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            }
            post(listener::onCleanFinish);
        }).start();
    }

    private void freeSystemCache() throws Exception {
        final CountDownLatch latch = new CountDownLatch(1);
        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        PackageManager.class.getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class)
                .invoke(getPackageManager(), statFs.getBlockCountLong() * statFs.getBlockSizeLong() - 1,
                        new IPackageDataObserver.Stub() {
                            @Override
                            public void onRemoveCompleted(String packageName, boolean succeeded) {
                                latch.countDown();
                            }
                        });
        latch.await(10, TimeUnit.SECONDS);
    }

    private boolean clearCacheThroughSettings(String pkg) throws InterruptedException {
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Lets the details screen come up, then shows the toast GlobalAccessService acts on and
        // gives it time to press "Storage" and "Clear Cache".
        Thread.sleep(800);
        handler.post(() -> Toast.makeText(getApplicationContext(), R.string.clear_cache_m, Toast.LENGTH_SHORT).show());
        Thread.sleep(2000);
        return true;
    }

    private void post(Runnable r) {
        handler.post(() -> {
            if (!isCancel) {
                r.run();
            }
        });
    }

    public void onCancel() {
        isCancel = true;
    }

    /** Called by the screen directly and again by the system on unbind. */
    @Override
    public void onDestroy() {
        isCancel = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
