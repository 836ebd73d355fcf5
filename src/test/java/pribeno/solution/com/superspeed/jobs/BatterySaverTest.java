/*
 * Drives the battery saver end to end under Robolectric against a test backend started in setUp
 * and stopped in tearDown. Each test first sets up fake launchable apps, an app icon, a running
 * process and a sticky battery level. The first test launches the home screen, runs its scheduled
 * job and opens the battery screen through the home screen's battery button. It then follows the
 * saving flow: the app list, the gauge, the icon animation, stopping background processes, the
 * completion text and the re-armed reminder alarm, and finally the "just optimized" state on a
 * second opening. The second test checks the list when there are fewer launchable apps than the
 * app draws.
 */
package pribeno.solution.com.superspeed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLegacyCanvas;

import backend.Backend;
import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.TestSupport;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.alarm2.Model.AlarmModel;
import pribeno.solution.com.superspeed.alarm2.MyAlarmDataBase;
import pribeno.solution.com.superspeed.ui.batery.BatteryMainActivity;
import pribeno.solution.com.superspeed.utils.SPUtils;

/** Battery saver from the home screen's battery button. */
@RunWith(RobolectricTestRunner.class)
public class BatterySaverTest {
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
     * Installs the package through NewAppTest.install with no APK file. It then registers a
     * launcher ResolveInfo for a MAIN/LAUNCHER intent limited to that package, so a launcher query
     * for the package resolves to an activity named after it; without this the package would be
     * installed but not launchable.
     */
    private void installLaunchable(String pkg, String label) {
        NewAppTest.install(pkg, label, null);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    /** The percentage the battery gauge draws in its middle. */
    private static int gaugePercent(View gauge) throws Exception {
        // onDraw is protected on View, so it is looked up and made accessible by reflection to run
        // it once on a detached Canvas.
        Method onDraw = gauge.getClass().getDeclaredMethod("onDraw", Canvas.class);
        onDraw.setAccessible(true);
        Canvas canvas = new Canvas();
        onDraw.invoke(gauge, canvas);
        // The shadow canvas records every drawText call. The last recorded text is taken as the
        // centre figure, so "73%" parses to 73. The gauge must have drawn at least one text on
        // this call.
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        return Integer.parseInt(drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1).text.replace("%", ""));
    }

    /**
     * Clicks the home screen's battery button and builds the battery screen from the intent the
     * home screen started for a result, so the screen gets the same extras as in real navigation.
     */
    private BatteryMainActivity openFromHome(MainNewMainActivity main) {
        main.findViewById(R.id.battery).performClick();
        return Robolectric.buildActivity(BatteryMainActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Takes the ID of the stored alarm titled "battery_save" (the last one if there are several)
     * and returns the armed alarm whose pending intent uses that ID plus 1000 as its request code;
     * row ID 3 means request code 1003. Returns null when nothing matches. With no such row, id
     * stays -1 and the search is for 999.
     */
    private ScheduledAlarm batteryReminder(AlarmManager alarms) {
        int id = -1;
        for (AlarmModel m : new MyAlarmDataBase(app).getAllAlarms()) {
            if (m.getTitle().equals("battery_save")) id = m.getID();
        }
        for (ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
            if (a.operation != null && shadowOf(a.operation).getRequestCode() == id + 1000) return a;
        }
        return null;
    }

    @Test
    public void savePowerStopsTheAppsAndShowsTheResultThenJustOptimized() throws Exception {
        // 5 apps and this one are launchable; the app draws n from 5..39, so n is above 6 in 33 of
        // 35 draws and the list must be filled from the 6 there are.
        for (int i = 0; i < 5; i++) installLaunchable("com.example.app" + i, "App " + i);
        // The installed apps get a ColorDrawable icon in install; this gives the app itself an
        // icon too.
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), app.getDrawable(R.mipmap.ic_launcher));
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Only app3 is reported as running, so it is the package whose background processes are
        // expected to be stopped later.
        shadowOf(am).setProcesses(Collections.singletonList(new ActivityManager.RunningAppProcessInfo(
                "com.example.app3", 4321, new String[]{"com.example.app3"})));
        // Level 73 of scale 100, the value the gauge must count up to and stop at.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 73).putExtra(BatteryManager.EXTRA_SCALE, 100));
        MainNewMainActivity main = NewAppTest.launchMainAndRunJob(112);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        TestSupport.waitUntil(() -> batteryReminder(alarms) != null);
        // The reminder has fired: a one-shot alarm is gone once it fired.
        alarms.cancel(batteryReminder(alarms).operation);

        BatteryMainActivity battery = openFromHome(main);
        ListView list = battery.findViewById(R.id.listView);
        View gauge = battery.findViewById(R.id.SOC);
        // Waits for both the list adapter and a gauge reading of at least 73, since the list and
        // the gauge fill in asynchronously.
        TestSupport.waitUntil(() -> list.getAdapter() != null && gaugePercent(gauge) >= 73);
        assertEquals(View.VISIBLE, battery.findViewById(R.id.dataContent).getVisibility());
        int rows = list.getAdapter().getCount();
        // With 6 launchable apps, a draw of 5 gives 5 rows and any draw from 6 to 39 gives 6.
        assertTrue(rows + " rows", rows == 5 || rows == 6);
        assertEquals(rows + " apps selected", ((TextView) battery.findViewById(R.id.titleBatterSelect)).getText().toString());
        Thread.sleep(300);
        // The sleep and 1200 ms of frames let the gauge animation finish, so the next check
        // catches any overshoot past 73.
        TestSupport.drawFrames(battery, 1200);
        assertEquals("the gauge stops at the battery level", 73, gaugePercent(gauge));
        View savePower = battery.findViewById(R.id.savePower);
        assertEquals(View.VISIBLE, savePower.getVisibility());

        // Taken before the click, so the re-arm delay below is measured from the start of saving.
        long now = System.currentTimeMillis();
        savePower.performClick();
        TestSupport.drawFrames(battery, 1000);
        RecyclerView grid = battery.findViewById(R.id.gv);
        assertEquals(View.VISIBLE, battery.findViewById(R.id.runBattery).getVisibility());
        // The idle budget grows with the row count: for 6 rows it is 2000 + 780 + 600 + 1000 =
        // 4380 ms.
        TestSupport.idle(2000 + rows * 130 + 600 + 1000);
        assertEquals(rows, grid.getChildCount());
        for (int i = 0; i < rows; i++) assertEquals("icon exploded", 0f, grid.getChildAt(i).getAlpha(), 0f);
        // The running app's background processes are stopped (on an IO thread).
        TestSupport.waitUntil(() -> "com.example.app3".equals(shadowOf(am).getBackgroundPackage()));
        TestSupport.idle(3000);
        assertEquals("optimized!", ((TextView) battery.findViewById(R.id.textComplete)).getText().toString());
        RecyclerView more = battery.findViewById(R.id.recyclerView);
        assertEquals("the other three features", 3, more.getAdapter().getItemCount());
        assertTrue(SPUtils.getBoolean(app, "KEY_COMPLETE"));
        TestSupport.waitUntil(() -> batteryReminder(alarms) != null);
        long delay = batteryReminder(alarms).triggerAtTime - now;
        // A one-minute margin on each side of 960 minutes absorbs the time the test itself spends
        // between taking now and the alarm being armed.
        assertTrue("re-armed in 960 minutes: " + delay, delay > 959 * 60000L && delay <= 961 * 60000L);

        // A second opening after the first run stored KEY_COMPLETE shows the "just optimized" text
        // instead of running the saving again.
        BatteryMainActivity again = openFromHome(main);
        TestSupport.idle(5000);
        assertEquals("You had just optimized!", ((TextView) again.findViewById(R.id.textComplete)).getText().toString());
        assertNotNull(((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter());
    }

    /**
     * Builds the battery screen directly, without the home screen or its job. Only this app and
     * app0 are launchable, so the list holds both.
     */
    @Test
    public void fewerLaunchableAppsThanTheRandomPickAreAllListed() throws Exception {
        // This app and one other: fewer than the 5 to 39 the app draws.
        installLaunchable("com.example.app0", "App 0");
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), app.getDrawable(R.mipmap.ic_launcher));
        BatteryMainActivity battery = Robolectric.buildActivity(BatteryMainActivity.class).setup().get();
        ListView list = battery.findViewById(R.id.listView);
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
    }
}
