/*
 * Tests the charging report. Sticky ACTION_BATTERY_CHANGED broadcasts set the battery level, and
 * power connected/disconnected broadcasts go to the receiver the charging job registers. The
 * charging row in ChargingDataBase holds the start time, end time and start percentage.
 * Robolectric's wall clock does not move, so chargedFor ages a charge by moving the stored start
 * back. The tests cover a short charge that shows nothing, a long one that opens the report, the
 * settings switch that turns reports off, a plug-in before the row exists, and a stopped job
 * dropping its timer and receivers.
 */
package pribeno.solution.com.superspeed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import backend.Backend;
import jack.com.servicekeep.service.UserPresentReceiver;
import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.TestSupport;
import pribeno.solution.com.superspeed.bean.ChargingModel;
import pribeno.solution.com.superspeed.boadcast.PlugInControl;
import pribeno.solution.com.superspeed.db.ChargingDataBase;
import pribeno.solution.com.superspeed.service.ChargingAppJobService;
import pribeno.solution.com.superspeed.ui.charging.LiveChargingMainActivity;
import pribeno.solution.com.superspeed.ui.charging.SettingReportMainActivity;

/** The charging report after the charger is pulled, and its switch in the settings. */
@RunWith(RobolectricTestRunner.class)
public class LiveChargingTest {
    /**
     * Key of the single charging row the app reads and writes.
     */
    private static final String ROW = "charging_battery_device";
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        // From Android 8 a receiver declared in the manifest gets no power broadcasts; Robolectric
        // still registers it, so only the receiver the job registers is left, as on the device.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof PlugInControl) {
                app.unregisterReceiver(w.broadcastReceiver);
            }
        }
        // Each test starts with the device reported as interactive.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Sticky, so any later lookup of the current battery state returns this level. With scale 100
     * the level is the percentage.
     */
    private void battery(int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /**
     * Not sticky. The short idle lets the registered receiver handle it before the test checks
     * what was started.
     */
    private void power(String action) {
        app.sendBroadcast(new Intent(action));
        TestSupport.idle(100);
    }

    /** The app reads the wall clock, which Robolectric does not move: the stored start is moved back instead. */
    private long chargedFor(long minutes) {
        // Moves the stored start back by the given minutes: 6 minutes moves it back 360000 ms. It
        // returns the new start, which the report's time range is checked against. The row must
        // already exist, since its fields are changed in place.
        ChargingDataBase db = new ChargingDataBase(app);
        ChargingModel row = db.getChargingModel(ROW);
        row.time_start -= minutes * 60000L;
        db.updateChargingModel(row);
        return row.time_start;
    }

    @Test
    public void unplugAfterChargingShowsTheReportUntilSwitchedOff() throws Exception {
        // After the job runs, the receiver it registers is the only one handling power broadcasts,
        // because setUp removed the manifest one.
        NewAppTest.launchMainAndRunJob(113);
        // Drops whatever the home screen started, so later checks see only what the power
        // broadcasts start.
        shadowOf(app).clearNextStartedActivities();

        battery(40);
        power(Intent.ACTION_POWER_CONNECTED);
        battery(45);
        power(Intent.ACTION_POWER_DISCONNECTED);
        // Almost no wall time passes between plug-in and unplug here, so this charge stays under
        // the 5-minute threshold.
        assertNull("no report within 5 minutes", shadowOf(app).getNextStartedActivity());

        // The level is still 45 from the sticky broadcast, so this charge starts at 45%.
        power(Intent.ACTION_POWER_CONNECTED);
        long start = chargedFor(6);
        battery(70);
        power(Intent.ACTION_POWER_DISCONNECTED);
        Intent report = shadowOf(app).getNextStartedActivity();
        // Exactly one activity is started per qualifying unplug.
        assertNull(shadowOf(app).getNextStartedActivity());
        LiveChargingMainActivity live = Robolectric.buildActivity(LiveChargingMainActivity.class, report).setup().get();
        long end = new ChargingDataBase(app).getChargingModel(ROW).time_end;
        assertTrue(end - start > 5 * 60000L);
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        assertEquals(hm.format(new Date(start)) + " - " + hm.format(new Date(end)),
                ((TextView) live.findViewById(R.id.timeChargingStatus)).getText().toString());
        // The charge ran from 45 to 70, a gain of 25 points.
        assertEquals("25%", ((TextView) live.findViewById(R.id.percentBatteryChanged)).getText().toString());

        live.findViewById(R.id.setting).performClick();
        Intent settings = shadowOf(live).getNextStartedActivity();
        assertEquals(SettingReportMainActivity.class.getName(), settings.getComponent().getClassName());
        SettingReportMainActivity setting = Robolectric.buildActivity(SettingReportMainActivity.class, settings).setup().get();
        // Clicking the checkbox turns the report off. The idle gives the setting time to be saved
        // before the next charge.
        setting.findViewById(R.id.checkbox).performClick();
        TestSupport.idle(300);

        power(Intent.ACTION_POWER_CONNECTED);
        chargedFor(6);
        power(Intent.ACTION_POWER_DISCONNECTED);
        assertNull("report switched off", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void plugInBeforeTheChargingRowExistsStoresItForTheReport() throws Exception {
        // The charging job runs after boot, before the main screen has ever stored the row.
        Robolectric.buildService(ChargingAppJobService.class).create().get().onStartJob(null);
        battery(54);
        power(Intent.ACTION_POWER_CONNECTED);
        ChargingModel row = new ChargingDataBase(app).getChargingModel(ROW);
        // The start percentage comes from the sticky level 54, and the row is marked active while
        // charging.
        assertEquals(54, row.percentage_start);
        assertTrue(row.time_start > 0);
        assertEquals(1, row.active);

        chargedFor(6);
        power(Intent.ACTION_POWER_DISCONNECTED);
        assertEquals(LiveChargingMainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stoppedChargingJobEndsItsTimerAndReceivers() throws Exception {
        // Stops the job through the shared helper, then checks that neither of the two receivers
        // is still registered.
        TestSupport.jobStopEndsItsTimer(Robolectric.buildService(ChargingAppJobService.class).create().get());
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(w.broadcastReceiver instanceof PlugInControl || w.broadcastReceiver instanceof UserPresentReceiver);
        }
    }
}
