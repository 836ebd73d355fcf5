package pribeno.solution.com.superspeed.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;
import pribeno.solution.com.superspeed.processes.ProcessManager;

/**
 * The installed non-system apps, for screens that cannot list other apps' processes.
 */
public class SettingDefaultList {
    /**
     * The list built last; null before the first build and after a cancelled scan.
     */
    public static List<AppProcessInfo> lastList;
    private static SettingDefaultList instance;
    private final Context context;
    private volatile boolean cancel;

    private SettingDefaultList(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SettingDefaultList getInstance(Context context) {
        if (instance == null) {
            instance = new SettingDefaultList(context);
        }
        return instance;
    }

    /**
     * true stops a build that is running; each new build starts uncancelled.
     */
    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    /**
     * Every installed non-system app except this one and those running under their package's name
     * (the phone boost scan lists those with their memory), checked, with its label, package,
     * process name, uid and icon. A cancel during the build returns the entries found so far.
     */
    public List<AppProcessInfo> getNonSysAPPList() {
        cancel = false;
        PackageManager pm = context.getPackageManager();
        List<AppProcessInfo> list = new ArrayList<>();
        Set<String> running = new HashSet<>();
        for (ActivityManager.RunningAppProcessInfo process : ProcessManager.getRunningAppProcessInfo(context)) {
            running.add(process.processName);
        }
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            if (cancel) break;
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || app.packageName.equals(context.getPackageName())
                    || running.contains(app.packageName)) {
                continue;
            }
            AppProcessInfo info = new AppProcessInfo();
            info.setAppName(app.loadLabel(pm).toString());
            info.setAppPkg(app.packageName);
            info.setProcessName(app.processName);
            info.setUid(app.uid);
            info.setAppIcon(app.loadIcon(pm));
            info.setSystem(false);
            info.setCheck(true);
            list.add(info);
        }
        lastList = list;
        return list;
    }
}
