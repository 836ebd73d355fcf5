package pribeno.solution.com.superspeed.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import pribeno.solution.com.superspeed.bean.AppProcessInfo;
import pribeno.solution.com.superspeed.manager.bean.AppProcessInfornBean;

/**
 * Lists the running apps and stops their background processes for the CPU cooler and battery
 * saver screens. The lists are built when subscribed (callers subscribe on io); the kill
 * Observables run on io themselves and emit once, the memory freed in bytes.
 */
public class ProcessManager {
    private static ProcessManager sInstance;

    private final Context context;

    private ProcessManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        sInstance = new ProcessManager(context);
    }

    public static ProcessManager getInstance() {
        return sInstance;
    }

    /**
     * The running apps other than this one and the system's, checked.
     */
    public Observable<List<AppProcessInfo>> getRunningAppListObservable() {
        return Observable.fromCallable(this::getRunningAppList);
    }

    /**
     * The same list as AppProcessInfornBean entries; withSystem also lists the system's apps.
     */
    public Observable<List<AppProcessInfornBean>> getRunningAppListObservable(final boolean withSystem) {
        return Observable.fromCallable(() -> {
            List<AppProcessInfornBean> list = new ArrayList<>();
            for (AppProcessInfo app : scan(true, withSystem)) {
                list.add((AppProcessInfornBean) app);
            }
            return list;
        });
    }

    public Observable<Long> killAppWithPidObservable(final List<AppProcessInfo> apps) {
        return Observable.fromCallable(() -> kill(apps)).subscribeOn(Schedulers.io());
    }

    public Observable<Long> killListsRunningAppWithPidObservable(final List<AppProcessInfornBean> apps) {
        return Observable.fromCallable(() -> kill(apps)).subscribeOn(Schedulers.io());
    }

    /**
     * Stops every running app other than this one and the system's.
     */
    public Observable<Long> killAllBatteryRunningAppObservable() {
        return Observable.fromCallable(() -> kill(getRunningAppList())).subscribeOn(Schedulers.io());
    }

    /**
     * Scans now, on the calling thread.
     */
    private List<AppProcessInfo> getRunningAppList() {
        return scan(false, false);
    }

    /**
     * One entry per package, its processes' memory added up; processes of unknown packages are
     * left out.
     */
    private List<AppProcessInfo> scan(boolean legacy, boolean withSystem) {
        PackageManager pm = context.getPackageManager();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Map<String, AppProcessInfo> apps = new LinkedHashMap<>();
        for (ActivityManager.RunningAppProcessInfo info
                : pribeno.solution.com.superspeed.processes.ProcessManager.getRunningAppProcessInfo(context)) {
            String pkg = info.pkgList != null && info.pkgList.length > 0 ? info.pkgList[0]
                    : info.processName == null ? null : info.processName.split(":")[0];
            if (pkg == null || pkg.equals(context.getPackageName())) {
                continue;
            }
            ApplicationInfo ai;
            try {
                ai = pm.getApplicationInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            boolean system = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (system && !withSystem) {
                continue;
            }
            long memory = 0;
            Debug.MemoryInfo[] mi = am.getProcessMemoryInfo(new int[]{info.pid});
            if (mi != null && mi.length > 0 && mi[0] != null) {
                // getTotalPrivateDirty is in kilobytes.
                memory = mi[0].getTotalPrivateDirty() * 1024L;
            }
            AppProcessInfo app = apps.get(pkg);
            if (app != null) {
                app.setMemory(app.getMemory() + memory);
                continue;
            }
            app = legacy ? new AppProcessInfornBean() : new AppProcessInfo();
            app.setAppName(ai.loadLabel(pm).toString());
            app.setAppIcon(ai.loadIcon(pm));
            app.setAppPkg(pkg);
            app.setProcessName(info.processName);
            app.setPid(info.pid);
            app.setUid(info.uid);
            app.setMemory(memory);
            app.setSystem(system);
            app.setCheck(true);
            apps.put(pkg, app);
        }
        return new ArrayList<>(apps.values());
    }

    /**
     * Stops the background processes of each app's package and returns their memory added up; 0
     * for an empty or null list.
     */
    private long kill(List<? extends AppProcessInfo> apps) {
        long freed = 0;
        if (apps == null) {
            return freed;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (AppProcessInfo app : apps) {
            String pkg = app.getAppPkg() != null ? app.getAppPkg()
                    : app.getProcessName() == null ? null : app.getProcessName().split(":")[0];
            if (pkg == null || pkg.equals(context.getPackageName())) {
                continue;
            }
            am.killBackgroundProcesses(pkg);
            freed += app.getMemory();
        }
        return freed;
    }
}
