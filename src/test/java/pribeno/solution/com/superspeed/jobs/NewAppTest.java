/*
 * Tests the prompts shown after a package is added or removed. It also holds two static helpers
 * other job tests reuse: launchMainAndRunJob and install. Packages go into Robolectric's shadow
 * package manager, and broadcasts with "package:" data URIs stand in for the system's. Each prompt
 * and cleaner screen is built from the intent the app actually started. Every test gets its own
 * backend from setUp.
 */
package pribeno.solution.com.superspeed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.TestSupport;
import pribeno.solution.com.superspeed.activity.CleanApkMainActivity;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.activity.NewAppActivity;
import pribeno.solution.com.superspeed.activity.RubbishCleanMainActivity;
import pribeno.solution.com.superspeed.bean.FileApkModel;
import pribeno.solution.com.superspeed.bean.ListAppModel;
import pribeno.solution.com.superspeed.service.RemoveAppJobService;
import pribeno.solution.com.superspeed.utils.SPUtils;

/** The prompts after an install (clean the APK) and after an uninstall (clean the leftovers). */
@RunWith(RobolectricTestRunner.class)
public class NewAppTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Opens the home screen, lets its delayed start-up run (it schedules the background jobs), then
     * starts the scheduled job as the system's job scheduler would.
     */
    static MainNewMainActivity launchMainAndRunJob(int jobId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the home screen is built.
        shadowOf(app).grantPermissions("android.permission.FOREGROUND_SERVICE");
        MainNewMainActivity main = Robolectric.buildActivity(MainNewMainActivity.class).setup().get();
        // Covers the home screen's delayed start-up, which schedules the jobs.
        TestSupport.idle(4000);
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(jobId);
        assertNotNull("job " + jobId + " is scheduled", job);
        // Instantiates the service class named in the JobInfo, created through Robolectric, and
        // starts it with null parameters.
        Robolectric.buildService(Class.forName(job.getService().getClassName()).asSubclass(JobService.class))
                .create().get().onStartJob(null);
        TestSupport.idle(100);
        return main;
    }

    /**
     * The label goes into nonLocalizedLabel so it is read without string resources. When an APK
     * file is given, both source paths point at it, so the file's size and location are taken from
     * there. Every package gets the same solid-colour icon.
     */
    static void install(String pkg, String label, File apk) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.nonLocalizedLabel = label;
        if (apk != null) {
            ai.sourceDir = ai.publicSourceDir = apk.getAbsolutePath();
        }
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(pi);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(0xff2196f3));
    }

    private void broadcast(String action, String pkg) {
        // The data URI uses the "package:" scheme, as the system's package broadcasts do. The idle
        // lets the receiver run.
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
        TestSupport.idle(100);
    }

    @Test
    public void installPromptCleansTheApkAndComesOnceIn10Minutes() throws Exception {
        launchMainAndRunJob(112);
        File apk = new File(app.getExternalFilesDir(null), "base.apk");
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            // A 3 MiB sparse file, shown in the prompt as "3 MB". The label "Notes" appears in
            // upper case there.
            f.setLength(3 * 1024 * 1024);
        }
        install("com.example.notes", "Notes", apk);
        // Clears earlier starts so the next started activity is the prompt.
        shadowOf(app).clearNextStartedActivities();

        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.notes");
        NewAppActivity prompt = Robolectric.buildActivity(NewAppActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("NOTES is installed, clean apk file to release 3 MB space.",
                ((TextView) prompt.findViewById(R.id.detailApp)).getText().toString());

        prompt.findViewById(R.id.clean).performClick();
        CleanApkMainActivity cleaner = Robolectric.buildActivity(CleanApkMainActivity.class,
                shadowOf(prompt).getNextStartedActivity()).setup().get();
        View icon = cleaner.findViewById(R.id.icon);
        assertEquals("the icon shakes", 1, shadowOf(icon).getAnimations().size());
        // After 4 s the shake has run and the icon is hidden, the completion text names the app
        // and the file is gone.
        TestSupport.idle(4000);
        assertEquals("the icon is exploded away", View.INVISIBLE, icon.getVisibility());
        assertEquals("APK file of Notes is cleaned!",
                ((TextView) cleaner.findViewById(R.id.textComplete)).getText().toString());
        assertFalse("the APK file is deleted", apk.exists());

        install("com.example.maps", "Maps", null);
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.maps");
        // A second install within 10 minutes of the first prompt opens nothing.
        assertNull("no second prompt within 10 minutes", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void apkOfAnAppNoLongerInstalledIsStillDeleted() throws Exception {
        // The cleaner gets a FileApkModel for a package that was never installed. The file is
        // deleted during setup even so.
        File apk = new File(app.getExternalFilesDir(null), "gone.apk");
        assertTrue(apk.createNewFile());
        FileApkModel model = new FileApkModel();
        model.packageName = "com.example.gone";
        model.nameApk = "Gone";
        model.filePath = apk.getAbsolutePath();
        Robolectric.buildActivity(CleanApkMainActivity.class,
                new Intent(app, CleanApkMainActivity.class).putExtra(FileApkModel.class.getName(), model)).setup();
        assertFalse("the APK file is deleted", apk.exists());
    }

    @Test
    public void stoppedPackageJobEndsItsTimer() throws Exception {
        TestSupport.jobStopEndsItsTimer(Robolectric.buildService(RemoveAppJobService.class).create().get());
    }

    @Test
    public void uninstallPromptNamesTheAppAndOpensJunkClean() throws Exception {
        // Installed before the home screen starts, so the saved app list includes it; the test
        // waits until that list is stored.
        install("com.example.oldgame", "Old Game", null);
        launchMainAndRunJob(112);
        TestSupport.waitUntil(() -> SPUtils.get(app, ListAppModel.class.getName(), ListAppModel.class) != null);
        shadowOf(app).clearNextStartedActivities();
        // An update first removes the old version with EXTRA_REPLACING: the app stays, no prompt.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.oldgame"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        TestSupport.idle(100);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Deleted before the real removal broadcast, as on a device, where the package is already
        // gone when the broadcast arrives.
        shadowOf(app.getPackageManager()).deletePackage("com.example.oldgame");

        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.oldgame");
        NewAppActivity prompt = Robolectric.buildActivity(NewAppActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Old Game is uninstalled, some junk files left. Suggest to clean now",
                ((TextView) prompt.findViewById(R.id.detailApp)).getText().toString().trim());

        prompt.findViewById(R.id.clean).performClick();
        assertEquals(RubbishCleanMainActivity.class.getName(),
                shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());
    }
}
