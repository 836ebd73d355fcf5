/*
 * Handles package install and removal broadcasts by opening NewAppActivity with the affected
 * package name, throttled separately for each kind of event. Installs read and rewrite a "NEW_APP"
 * time row in SetupInstallDatabase, and removals a "JUNK_FILE" row. A prompt opens when no row
 * exists yet or when checkCleanRubbishTime(AppConstant.TIME_CONFIG) on the stored row returns
 * true, and the row is then stamped with the current time. After an install prompt it also
 * rebuilds a snapshot of the installed apps and stores it through SPUtils.
 */
package pribeno.solution.com.superspeed.boadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import jack.com.servicekeep.task.RxJava2;
import jack.com.servicekeep.task.Task;

import java.util.ArrayList;
import java.util.List;

import pribeno.solution.com.superspeed.activity.NewAppActivity;
import pribeno.solution.com.superspeed.bean.FileApkModel;
import pribeno.solution.com.superspeed.bean.ListAppModel;
import pribeno.solution.com.superspeed.bean.TimeConfigActive;
import pribeno.solution.com.superspeed.db.SetupInstallDatabase;
import pribeno.solution.com.superspeed.utils.AppConstant;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class ScanPermissionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        System.out.println("ScanPermissionReceiver--> " + intent.getDataString());
        // Package broadcasts carry data such as "package:com.example.app", so splitting on ':'
        // leaves the package name at index 1.
        String[] dataParts = intent.getDataString().split(":");
        SetupInstallDatabase setupInstallDatabase = new SetupInstallDatabase(context);
        final String packageName = dataParts[1];
        // Updates that send ACTION_PACKAGE_ADDED take this branch as well, since EXTRA_REPLACING
        // is checked only on the removal branch.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)
                || intent.getAction().equals(Intent.ACTION_PACKAGE_INSTALL)) {

            System.out.println("checking dnd 3 ");
            System.out.println("inside this 1221");
            TimeConfigActive timeConfigActive = setupInstallDatabase.getItemTimeConfig("NEW_APP");
            if (timeConfigActive == null) {
                System.out.println("ScanPermissionReceiver-->BAN DAU");
            } else {
                if (timeConfigActive != null)
                    System.out.println("ScanPermissionReceiver-->timeConfigActive:" + timeConfigActive.checkCleanRubbishTime(AppConstant.TIME_CONFIG));
            }

            // The prompt is shown when no row exists or when
            // checkCleanRubbishTime(AppConstant.TIME_CONFIG) on the stored row returns true.
            if (timeConfigActive == null || (timeConfigActive != null && timeConfigActive.checkCleanRubbishTime(AppConstant.TIME_CONFIG))) {
                context.startActivity(new Intent(context, NewAppActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("NEW_PACKAGE_NAME", packageName));

                // The stamp is written after the activity starts and resets the throttle for later
                // installs; whether it is updated or added follows whether a row was found above.
                TimeConfigActive timeNew = new TimeConfigActive();
                timeNew.title = "NEW_APP";
                timeNew.time = System.currentTimeMillis();
                if (timeConfigActive != null) {
                    setupInstallDatabase.updateConfigTime(timeNew);
                } else {
                    setupInstallDatabase.addConfigTime(timeNew);
                }
                // Only installs refresh the app snapshot; removals leave the stored list as it
                // was.
                getListAppInstall(context);
            }

        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {// PACKAGE  REMOVE
            // Removals use a separate "JUNK_FILE" row, so they are throttled independently of
            // installs. An update's removal, which carries EXTRA_REPLACING, leaves the app
            // installed and is skipped.
            TimeConfigActive timeConfigActive = setupInstallDatabase.getItemTimeConfig("JUNK_FILE");
            if (timeConfigActive == null) {
                System.out.println("ScanPermissionReceiver-->");
            } else {
                if (timeConfigActive != null)
                    System.out.println("ScanPermissionReceiver-->timeConfigActive:" + timeConfigActive.checkCleanRubbishTime(AppConstant.TIME_CONFIG));
            }

            if (timeConfigActive == null || (timeConfigActive != null && timeConfigActive.checkCleanRubbishTime(AppConstant.TIME_CONFIG))) {
                System.out.println("checking dnd 3 ");
                System.out.println("inside this 1221");
            TimeConfigActive timeNew = new TimeConfigActive();
            timeNew.title = "JUNK_FILE";
            timeNew.time = System.currentTimeMillis();

            // Unlike the install branch, this branch stores the new time before the activity
            // starts.
            if (timeConfigActive == null) {
                setupInstallDatabase.addConfigTime(timeNew);
            } else {
                setupInstallDatabase.updateConfigTime(timeNew);
         }

                context.startActivity(new Intent(context, NewAppActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("REMOVE_PACKAGE_NAME", packageName));
            }
        }
    }

    /**
     * preIO builds one FileApkModel per installed application, filling in its label and package
     * name but leaving filePath unset. updateUI saves the ListAppModel it receives, keyed by the
     * ListAppModel class name.
     */
    private void getListAppInstall(Context context) {
        RxJava2.execute(new Task<ListAppModel>() {
            @Override
            public ListAppModel preIO() {
                final PackageManager pm = context.getPackageManager();
                List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
                ListAppModel model = new ListAppModel();
                model.list = new ArrayList<>();
                FileApkModel fileApkModel;
                for (ApplicationInfo packageInfo : packages) {
                    fileApkModel = new FileApkModel();
                    // nameApk is null when getAppName hits NameNotFoundException, for example if
                    // the package is removed between listing and lookup.
                    fileApkModel.nameApk = getAppName(context, packageInfo.packageName);
                    fileApkModel.packageName = packageInfo.packageName;
                    model.list.add(fileApkModel);
                }

                return model;
            }

            @Override
            public void updateUI(ListAppModel model) {
                SPUtils.put(context, ListAppModel.class.getName(), model);
            }
        });
    }

    /**
     * Returns the user-visible label of the package, or null if the package manager no longer
     * knows it.
     */
    private String getAppName(Context context, String packageName) {
        String appName = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            System.out.println("here is final package name " + packageName);
            ApplicationInfo ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            appName = (String) packageManager.getApplicationLabel(ai);
            System.out.println("here is final package name-->" + appName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }
}
