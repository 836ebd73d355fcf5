/*
 * Tests phone boost from the home screen against a fake device. install puts a package in the
 * shadow package manager and its memory in PRIVATE_DIRTY_KB under its pid, and setRunning hands a
 * process list to the ActivityManager shadow, which reads that map for each pid and records each
 * stopped package in KILLED. The first test shows two running apps and one idle app with their
 * sizes, unticks one, cleans, and checks the kills, the completion text and both ad slots. The
 * second test runs with nothing running and an ads config without a native unit. CpuCoolerTest
 * reuses install, setRunning, clickOnHome and the shadow.
 */
package pribeno.solution.com.superspeed.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pribeno.solution.com.superspeed.TestSupport.waitUntil;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.os.Process;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import backend.Backend;
import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.TestSupport;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.activity.MemoryCleanMainActivity;
import pribeno.solution.com.superspeed.api.response.AdsResponse;
import pribeno.solution.com.superspeed.utils.SPUtils;

/** Phone boost from the home screen's phoneBoost button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneBoostTest.ShadowDeviceActivityManager.class)
public class PhoneBoostTest {
    /**
     * A fresh backend replacement for each test, started before it and stopped after it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void boostsTheRunningAppsFromTheHomeScreen() throws Exception {
        // Only these processes reach the shadow; an app that is installed but not in this list
        // counts as not running.
        List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();
        running.add(install("com.example.game", "Game", 4001, 2048));
        running.add(install("com.example.chat", "Chat", 4002, 1024));
        // Its 4096 kB sit in the memory map under pid 4003, but with no running process the list
        // shows it at 0 B.
        install("com.example.idle", "Idle", 4003, 4096); // installed, not running
        setRunning(running);

        MemoryCleanMainActivity boost = openFromHome();
        ListView list = boost.findViewById(R.id.memory_appList);
        // The screen fills its list off the main thread, so the test waits until the adapter has
        // rows.
        waitUntil(() -> list.getAdapter().getCount() > 0);

        assertEquals("Game", rowText(list, 0, R.id.memory_chid_name));
        // Game's 2048 kB show as 2048 / 1024 = "2.0 MB".
        assertEquals("2.0 MB", rowText(list, 0, R.id.memory_child_size));
        assertEquals("Chat", rowText(list, 1, R.id.memory_chid_name));
        // Chat's 1024 kB show as "1.0 MB".
        assertEquals("1.0 MB", rowText(list, 1, R.id.memory_child_size));
        // Each app once: the idle one after the running ones, at 0 B.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Idle", rowText(list, 2, R.id.memory_chid_name));
        assertEquals("0 B", rowText(list, 2, R.id.memory_child_size));
        // The header adds the ticked rows: 2048 + 1024 + 0 kB = 3072 kB, shown as "3.0 MB".
        assertEquals("3.0 MB", ((TextView) boost.findViewById(R.id.memory_size)).getText().toString());

        // The user unticks Chat: it is not stopped.
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals("2.0 MB", ((TextView) boost.findViewById(R.id.memory_size)).getText().toString());

        View clean = boost.findViewById(R.id.memory_cleanBtn);
        assertEquals(View.VISIBLE, clean.getVisibility());
        clean.performClick();

        waitUntil(() -> boost.findViewById(R.id.completeView).getVisibility() == View.VISIBLE);
        // Idle stays ticked even though it is not running, so it is stopped along with Game, while
        // the unticked Chat is left alone.
        assertEquals(new HashSet<>(Arrays.asList("com.example.game", "com.example.idle")), new HashSet<>(KILLED));
        assertEquals("Phone boosted!", ((TextView) boost.findViewById(R.id.textComplete)).getText().toString());
        // The screen must record the finished boost under KEY_COMPLETE.
        assertTrue(SPUtils.getBoolean(boost, "KEY_COMPLETE"));
        // Both ad slots show the native ad of the stored config's first entry with a native unit.
        for (int id : new int[]{R.id.adsOne, R.id.adsTwo}) {
            View ads = boost.findViewById(id);
            // Each slot loads its ad on its own, so the test waits for each one separately.
            waitUntil(() -> ads.getVisibility() == View.VISIBLE);
            // The headline comes from the ad that the backend replacement serves for the native
            // unit.
            assertEquals("AdMob native ad", ((TextView) ads.findViewById(R.id.adsHeadline)).getText().toString());
        }
    }

    @Test
    public void nothingRunningEndsOnAlreadyBoosted() throws Exception {
        // The backend's ads config with no native unit.
        backend.setAdsConfig(new String(Files.readAllBytes(Paths.get("stubs/backend/data/ads.json")), StandardCharsets.UTF_8)
                .replaceAll("\"thumbai\": \"[^\"]*\"", "\"thumbai\": \"\""));
        // Installed with memory in the map, but never put in the running list.
        install("com.example.idle", "Idle", 4003, 4096); // installed, not running
        // An empty running list, which also clears KILLED.
        setRunning(new ArrayList<>());

        MemoryCleanMainActivity boost = openFromHome();
        waitUntil(() -> boost.findViewById(R.id.completeView).getVisibility() == View.VISIBLE);

        assertEquals("Your phone is already boosted!", ((TextView) boost.findViewById(R.id.textComplete)).getText().toString());
        // Nothing ran, so the shadow must have recorded no stop at all.
        assertTrue(KILLED.isEmpty());
        assertTrue(SPUtils.getBoolean(boost, "KEY_COMPLETE"));
        // The stored config has no native unit: the ad slots stay hidden.
        TestSupport.idle(100);
        assertEquals(View.GONE, boost.findViewById(R.id.adsOne).getVisibility());
        assertEquals(View.GONE, boost.findViewById(R.id.adsTwo).getVisibility());
    }

    /**
     * Opens the screen through the home button, so the ads config is already stored when the boost
     * screen starts.
     */
    private static MemoryCleanMainActivity openFromHome() throws Exception {
        Intent intent = clickOnHome(R.id.phoneBoost);
        assertEquals(MemoryCleanMainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MemoryCleanMainActivity.class, intent).setup().get();
    }

    /**
     * Builds the row anew from the adapter, so this works whether or not the ListView has laid out
     * that position.
     */
    private static String rowText(ListView list, int position, int id) {
        ListAdapter adapter = list.getAdapter();
        View row = adapter.getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // What the test lets run on the device, and what the ActivityManager shadow reports and records.

    static final List<String> KILLED = new ArrayList<>();
    /**
     * Maps each pid to its private dirty kilobytes; it is static and never cleared, so a later
     * install with the same pid overwrites the earlier value.
     */
    static final Map<Integer, Integer> PRIVATE_DIRTY_KB = new HashMap<>();

    /** ActivityManager as on a device: each process's memory, and every package whose processes were stopped. */
    @Implements(ActivityManager.class)
    public static class ShadowDeviceActivityManager extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            // One MemoryInfo for each pid, in the order the pids were asked for.
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                Integer kb = PRIVATE_DIRTY_KB.get(pids[i]);
                // A pid that is not in the map reports 0 kB; pid 4001 from
                // install("com.example.game", ..., 4001, 2048) reports 2048.
                infos[i].otherPrivateDirty = kb == null ? 0 : kb;
            }
            return infos;
        }

        @Override
        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            // Recorded in call order, with duplicates kept, before the shadow's own handling runs.
            KILLED.add(packageName);
            super.killBackgroundProcesses(packageName);
        }
    }

    /** Installs a user app and returns its running process, using kb kilobytes. */
    static ActivityManager.RunningAppProcessInfo install(String pkg, String label, int pid, int kb) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.processName = pkg;
        ai.nonLocalizedLabel = label;
        // The uid is derived from the pid, so each test pid gets its own application uid, for
        // example 10000 + 4001 = 14001.
        ai.uid = Process.FIRST_APPLICATION_UID + pid;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai;
        // Makes the package visible to the app through the package manager, as an installed app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        // Lets the ActivityManager shadow report kb for this pid.
        PRIVATE_DIRTY_KB.put(pid, kb);
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo(pkg, pid, new String[]{pkg});
        // Matches the process's uid to the installed app's uid.
        process.uid = ai.uid;
        return process;
    }

    static void setRunning(List<ActivityManager.RunningAppProcessInfo> processes) {
        // Clears the kills of any earlier test, since KILLED is static.
        KILLED.clear();
        ActivityManager am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        shadowOf(am).setProcesses(processes);
    }

    /** Opens the home screen, presses the button once it has stored the ads config, and returns the screen it starts. */
    static Intent clickOnHome(int buttonId) throws Exception {
        MainNewMainActivity main = Robolectric.buildActivity(MainNewMainActivity.class).setup().get();
        // The button must exist and an AdsResponse must be stored under its class name before the
        // press, so the screen it opens finds the ads config.
        waitUntil(() -> main.findViewById(buttonId) != null
                && SPUtils.get(main, AdsResponse.class.getName(), AdsResponse.class) != null);
        main.findViewById(buttonId).performClick();
        // The button starts its screen for a result, so the intent is read from the for-result
        // queue.
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }
}
