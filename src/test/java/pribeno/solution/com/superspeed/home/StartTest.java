/*
 * Robolectric tests of a cold start from the launcher icon: the launcher intent resolves to
 * SplashActivity, which stores an ads config and then starts MainNewMainActivity. Each test builds
 * every next activity by hand from the intent the previous one recorded. The first test gets an
 * empty config from the backend and checks that the bundled one is kept, and that the main
 * screen's delayed start-up work stores an app list and a notify config, writes a charging row and
 * schedules jobs. The second test edits the backend config so that a full ad is due at once, then
 * checks the loading dialog, the open-app ad callbacks and a Phone Boost result. Each test starts
 * its own backend, and teardown allows for parts that were never started.
 */
package pribeno.solution.com.superspeed.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.TestSupport;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.activity.MemoryCleanMainActivity;
import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.ads.LoadingDialogFragment;
import pribeno.solution.com.superspeed.alarm2.Model.NotifyResponse;
import pribeno.solution.com.superspeed.api.response.AdsResponse;
import pribeno.solution.com.superspeed.bean.FileApkModel;
import pribeno.solution.com.superspeed.bean.ListAppModel;
import pribeno.solution.com.superspeed.db.ChargingDataBase;
import pribeno.solution.com.superspeed.ui.home.HomeFragment;
import pribeno.solution.com.superspeed.ui.menu.MenuDrawerFragment;
import pribeno.solution.com.superspeed.ui.splash.SplashActivity;
import pribeno.solution.com.superspeed.utils.SPUtils;

/** The first launch from the home-screen icon: splash, main screen and its delayed start-up work. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Null until a test starts it, so teardown checks before stopping it.
     */
    private Backend backend;
    private ActivityController<MainNewMainActivity> main;

    @After
    public void tearDown() {
        // main is null if a test fails before building the main screen.
        if (main != null) {
            main.pause().stop().destroy();
        }
        if (backend != null) {
            backend.stop();
        }
    }

    /** The first full-ad key of the ads config the app has stored, null before it has one. */
    private static String storedPopupKey(Application app) {
        AdsResponse stored = SPUtils.get(app, AdsResponse.class.getName(), AdsResponse.class);
        // getKeyPopup(0) reads index 0 of the stored config's popup keys.
        return stored == null ? null : stored.getKeyPopup(0);
    }

    @Test
    public void firstLaunchStoresBundledConfigOpensMainAndRunsStartUpWork() throws Exception {
        backend = TestSupport.startBackend();
        backend.setAdsConfig("{}"); // no ads config for this app yet: the bundled one is what is kept
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE);
        // An extra installed package with the label Notes, so the stored app list can be searched
        // for it later.
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.notes";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(app.getPackageManager()).installPackage(other);

        // The launcher intent comes from the package manager, so the manifest's launcher entry is
        // what picks the splash screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        // The test polls until a config has been stored; because the backend returned an empty
        // object, the key must be the bundled admob-interstitial value.
        TestSupport.waitUntil(() -> storedPopupKey(app) != null);
        assertEquals("admob-interstitial", storedPopupKey(app));
        TestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null); // 1.5 s on
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainNewMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("KEY_IN_APP_OPEN", false));
        // The splash finishes itself after starting the main screen.
        assertTrue(splash.isFinishing());

        // The main screen is built from the splash's own intent, so its extras carry over.
        main = Robolectric.buildActivity(MainNewMainActivity.class, next).setup();
        MainNewMainActivity activity = main.get();
        TestSupport.waitUntil(() ->
                activity.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof HomeFragment);
        // The drawer container must hold MenuDrawerFragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer)
                instanceof MenuDrawerFragment);

        // Idling 3.5 s lets the delayed start-up tasks come due; the test then polls for the
        // results they write in the background.
        TestSupport.idle(3500);
        TestSupport.waitUntil(() -> SPUtils.get(app, ListAppModel.class.getName(), ListAppModel.class) != null
                && SPUtils.get(app, MainNewMainActivity.class.getName(), NotifyResponse.class) != null);
        // The first entry of the stored notify config must be of type phone_booster.
        assertEquals("phone_booster", SPUtils.get(app, MainNewMainActivity.class.getName(), NotifyResponse.class).list.get(0).type);
        boolean listed = false;
        for (FileApkModel m : SPUtils.get(app, ListAppModel.class.getName(), ListAppModel.class).list) {
            // Once any entry matches both the package name and the label Notes, listed stays true.
            listed |= "org.example.notes".equals(m.packageName) && "Notes".equals(m.nameApk);
        }
        assertTrue(listed);
        // The charging database must hold a row titled charging_battery_device.
        assertTrue(new ChargingDataBase(app).findItemWithTitle("charging_battery_device"));
        Set<Integer> jobs = new HashSet<>();
        for (JobInfo job : ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()) {
            jobs.add(job.getId());
        }
        // Both job ids 112 and 113 must be pending; on failure the message prints every pending
        // id.
        assertTrue(jobs.toString(), jobs.contains(112) && jobs.contains(113));
    }

    @Test
    public void openingTheAppShowsLoadingThenTheInterstitialAndAResultScreenGoesOnAfterItsAd() throws Exception {
        backend = TestSupport.startBackend();
        // The backend's config, with a full ad due from the start.
        String ads = new String(Files.readAllBytes(Paths.get("stubs/backend/data/ads.json")), StandardCharsets.UTF_8);
        // The replace only takes effect if the JSON text has exactly this spacing; otherwise the
        // config keeps its 30.
        backend.setAdsConfig(ads.replace("\"time_start_show_popup\": 30", "\"time_start_show_popup\": 0"));
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The test waits for the backend's popup key rather than the bundled one.
        TestSupport.waitUntil(() -> "test-admob-popup".equals(storedPopupKey(app)));
        TestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        main = Robolectric.buildActivity(MainNewMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        MainNewMainActivity activity = main.get();
        Fragment loading = null;
        // The loop keeps the last LoadingDialogFragment it finds.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            loading = f instanceof LoadingDialogFragment ? f : loading;
        }
        assertNotNull(loading);
        assertTrue(((LoadingDialogFragment) loading).getDialog().isShowing());
        List<String> events = new ArrayList<>();
        // The callback is registered while the loading dialog is up; idling 1.2 s then lets the ad
        // show and close.
        AdsUtils.getInstance().showAdsOpenAppCallBack(new AdsUtils.OnListenerAds() {
            @Override
            public void onCloseAds() {
                events.add("closed");
            }

            @Override
            public void onShow(boolean isShow) {
                events.add("show " + isShow);
            }
        });
        TestSupport.idle(1200);
        assertFalse(loading.isAdded());
        // Only the first two events are checked, and in order; fewer than two would make subList
        // throw.
        assertEquals(Arrays.asList("show true", "closed"), events.subList(0, 2));

        // Phone Boost on an idle phone ends at once; its result comes after the due full ad closes.
        activity.findViewById(R.id.phoneBoost).performClick();
        // The clean activity is built from the intent the main screen started for a result.
        MemoryCleanMainActivity boost = Robolectric.buildActivity(MemoryCleanMainActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        TestSupport.waitUntil(() -> SPUtils.getBoolean(app, "KEY_COMPLETE"));
        TextView result = boost.findViewById(R.id.textComplete);
        // This is the completion text shown when the boost ends at once.
        assertEquals("Your phone is already boosted!", result.getText().toString());
    }
}
