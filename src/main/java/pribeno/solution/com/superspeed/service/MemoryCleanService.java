/*
 * Scans running processes and reports the result to an OnScanMemoryListener. scanRunningAppInfor
 * gives a Task to RxJava2: preIO builds AppProcessInfo entries for the non-system apps other than
 * this one, sums their private dirty memory into noSysMemory and appends entries from
 * SettingDefaultList; updateUI then picks a listener callback from that total. Clients reach the
 * instance through ProcessServiceBinder and stop a scan with setCancel, which both task methods
 * check. activityManager and packageManager are set in onCreate and are used by every scan.
 */
package pribeno.solution.com.superspeed.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;

import jack.com.servicekeep.task.RxJava2;
import jack.com.servicekeep.task.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.bean.AppProcessInfo;
import pribeno.solution.com.superspeed.listener.OnScanMemoryListener;
import pribeno.solution.com.superspeed.processes.ProcessManager;
import pribeno.solution.com.superspeed.task.ScanMemoryTask;
import pribeno.solution.com.superspeed.utils.SettingDefaultList;

public class MemoryCleanService extends Service {

    private ActivityManager activityManager = null;
    private PackageManager packageManager = null;
    private ProcessServiceBinder mBinder = new ProcessServiceBinder();
    private ScanMemoryTask scanMemoryTask;
    private Context context;
    /**
     * Bytes of private dirty memory of the listed non-system processes; reset at the start of each
     * scan and read in updateUI to choose the callback.
     */
    private long noSysMemory = 0L;
    /**
     * A process is skipped when its name occurs anywhere in this string, since contains matches
     * substrings.
     */
    private String whiteList = "";

    @Override
    public void onCreate() {
        context = getApplicationContext();
        // Failures are swallowed, leaving a manager null.
        try {
            activityManager = (ActivityManager) (this.getSystemService(ACTIVITY_SERVICE));
            packageManager = this.getApplicationContext().getPackageManager();
        } catch (Exception e) {
        }
    }

    public void scanRunningAppInfor(final OnScanMemoryListener scanMemoryListener) {

        RxJava2.execute(new Task<List<AppProcessInfo>>() {

            @Override
            public List<AppProcessInfo> preIO() {
                noSysMemory = 0L;
                List<AppProcessInfo> listInfors = new ArrayList<>();
                List<ActivityManager.RunningAppProcessInfo> appProcessInfos = ProcessManager.getRunningAppProcessInfo(context);
                String pkgNames = "";
                for (int i = 0; i < appProcessInfos.size(); i++) {
                    // Checked before each process, so a cancelled scan returns null instead of a
                    // partial list.
                    if (isCancel) {
                        return null;
                    }
                    ActivityManager.RunningAppProcessInfo info = appProcessInfos.get(i);
                    if (!info.processName.equals(context.getPackageName()) && !whiteList.contains(info.processName)) {
                        AppProcessInfo myappinfo = new AppProcessInfo();
                        myappinfo.setProcessName(info.processName);
                        myappinfo.setPid(info.pid);
                        myappinfo.setUid(info.uid);
                        myappinfo.setCheck(true);
                        try {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(info.processName, 0);
                            // System apps are flagged but never added to listInfors, so only
                            // non-system apps found by the package manager reach the result.
                            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                                myappinfo.setSystem(true);
                            } else {
                                myappinfo.setSystem(false);
                                myappinfo.setCheck(true);
                                myappinfo.setAppIcon(applicationInfo.loadIcon(packageManager));
                                myappinfo.setAppName(applicationInfo
                                        .loadLabel(packageManager).toString());
                                // getTotalPrivateDirty is in kilobytes, so multiplying by 1024
                                // gives bytes; 2048 KB becomes 2097152.
                                long mem = activityManager.getProcessMemoryInfo(new int[]{info.pid})[0]
                                        .getTotalPrivateDirty() * 1024;
                                myappinfo.setMemory(mem);
                                if (!myappinfo.isSystem())
                                    noSysMemory += mem;
                                pkgNames += "'" + myappinfo.getAppPkg() + "'";
                                listInfors.add(myappinfo);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            // Entries built in this branch get an icon and a name but are not
                            // added to listInfors.
                            if (info.processName.indexOf(":") != -1) {
                                // A name like a.b:remote names a secondary process; the part
                                // before the colon, a.b, is matched against installed apps'
                                // processName.
                                ApplicationInfo applicationInfo = getApplicationInfo(info.processName.split(":")[0]);
                                if (applicationInfo != null) {
                                    myappinfo.setAppIcon(applicationInfo.loadIcon(packageManager));
                                } else {
                                    myappinfo.setAppIcon(context.getResources().getDrawable(R.mipmap.ic_launcher));
                                }
                            } else {
                                myappinfo.setAppIcon(context.getResources().getDrawable(R.mipmap.ic_launcher));
                            }

                            myappinfo.setSystem(true);
                            myappinfo.setAppName(info.processName);
                        }

                        // 随机短暂延时
                        try {
                            // nextInt(50) gives 0 to 49, so each process that is not skipped adds
                            // a pause of 30 to 79 ms.
                            Thread.sleep(new Random().nextInt(50) + 30);
                        } catch (Exception e) {
                        }
                    }
                }

                // Adds the installed apps that are not running, from SettingDefaultList, after the scanned processes.
                listInfors.addAll(SettingDefaultList.getInstance(context).getNonSysAPPList());

                return listInfors;
            }

            @Override
            public void updateUI(List<AppProcessInfo> appProcessInfos) {
                // On cancel, the listener is not called; SettingDefaultList is flagged cancelled
                // and its cached lastList cleared.
                if (isCancel) {
                    System.gc();
                    SettingDefaultList.getInstance(context).setCancel(true);
                    SettingDefaultList.lastList = null;
                    return;
                }
                // Under 1024 bytes the listener gets onSmoothly, otherwise onScanCompleted with
                // the list. Only scanned processes add to noSysMemory, so entries appended from
                // SettingDefaultList never change this choice.
                if (noSysMemory < 1024) {
                    if (scanMemoryListener != null) {
                        scanMemoryListener.onSmoothly();
                    }
                } else {
                    if (scanMemoryListener != null) {
                        scanMemoryListener.onScanCompleted(context, appProcessInfos);
                    }
                }
            }
        });


    }

    /**
     * Walks all installed applications, including those flagged by GET_UNINSTALLED_PACKAGES, and
     * returns the first whose processName equals pkgName, or null when none match.
     */
    public ApplicationInfo getApplicationInfo(String pkgName) {
        if (pkgName == null) return null;
        final List<ApplicationInfo> applicationList = packageManager
                .getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (ApplicationInfo app : applicationList) {
            if (pkgName.equals(app.processName))
                return app;
        }
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Shared between setCancel and the running task's checks in preIO and updateUI.
     */
    private boolean isCancel = false;

    /**
     * Cancellation is one-way. Nothing sets isCancel back to false, so later scans on this
     * instance stop at their first process.
     */
    public void setCancel() {
        isCancel = true;
        if (scanMemoryTask != null) {
            scanMemoryTask.setCancel();
        }
    }

    /**
     * Hands callers the service instance itself, so a client that binds to it can call
     * scanRunningAppInfor and setCancel directly.
     */
    public class ProcessServiceBinder extends Binder {

        public MemoryCleanService getService() {
            return MemoryCleanService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // new start requests are pending.
        return START_NOT_STICKY;
    }
}
