/*
 * Robolectric tests of the home screen's three CircleProgressBar gauges, against a device whose
 * storage and memory figures are set in advance. Setup registers StatFs block counts for external
 * storage and the data partition, and sets ActivityManager memory info to half of the host's
 * MemTotal. gauge() reads the number on the first progress bar under a gauge id, and the tests
 * poll it until the counting-up animation reaches the expected values. The second test runs a
 * Phone Boost clean, lowers the used memory, feeds RESULT_OK back to the main screen, and checks
 * that the gauges reload and that the first RAM timer was cancelled.
 */
package pribeno.solution.com.superspeed.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.TestSupport;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.activity.MemoryCleanMainActivity;
import pribeno.solution.com.superspeed.ui.home.HomeFragment;
import pribeno.solution.com.superspeed.utils.SPUtils;
import pribeno.solution.com.superspeed.widget.CircleProgressBar;

/** The home screen's three gauges: storage, RAM and CPU, on the first load and after a clean. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;
    private ActivityController<MainNewMainActivity> main;
    private MainNewMainActivity activity;
    private long totalMem;

    @Before
    public void deviceWithKnownStorageAndMemory() throws Exception {
        backend = TestSupport.startBackend();
        // Storage: 1500 of 2000 blocks used over the SD card and the data partition, 75 %.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // registerStats takes the path, total blocks, free blocks and available blocks: 1000 − 200
        // = 800 used here, plus 1000 − 300 = 700 on the data partition, gives 1500 of 2000 blocks,
        // which is 75.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 200, 200);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 300);
        // RAM: the app reads the total from /proc/meminfo and the free part from the system; half used.
        try (BufferedReader in = new BufferedReader(new FileReader("/proc/meminfo"))) {
            // The first line of /proc/meminfo reads MemTotal followed by a count in kB, so field 1
            // times 1024 is the total in bytes; this needs a host that has that file.
            totalMem = Long.parseLong(in.readLine().split("\\s+")[1]) * 1024;
        }
        // availMem at half the total makes the RAM gauge 50.
        setFreeMemory(totalMem / 2);
    }

    @After
    public void closeMain() {
        // main stays null until openMain runs.
        if (main != null && !activity.isDestroyed()) {
            main.pause().stop().destroy();
        }
        backend.stop();
    }

    private void setFreeMemory(long free) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = totalMem;
        info.availMem = free;
        // The memory info sits on the ActivityManager shadow, so each later reading by the app
        // sees the latest value set here.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    private void openMain() throws Exception {
        Intent intent = new Intent(app, MainNewMainActivity.class).putExtra("KEY_IN_APP_OPEN", true);
        main = Robolectric.buildActivity(MainNewMainActivity.class, intent).setup();
        activity = main.get();
        TestSupport.waitUntil(() ->
                activity.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof HomeFragment);
    }

    /** The number a gauge shows, -1 before it has one. */
    private int gauge(int id) {
        CircleProgressBar bar = find(activity.findViewById(id));
        // The result is -1 while the bar is missing or its text is null or empty; text that is not
        // a number throws.
        return bar == null || bar.getText() == null || bar.getText().isEmpty() ? -1 : Integer.parseInt(bar.getText());
    }

    /**
     * Depth-first search in child order: the view itself if it is a bar, otherwise the first bar
     * among its descendants, or null if there is none.
     */
    private static CircleProgressBar find(View view) {
        if (view instanceof CircleProgressBar) {
            return (CircleProgressBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CircleProgressBar bar = find(((ViewGroup) view).getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    private void settle(long millis) throws InterruptedException {
        // Real sleeping lets Timer threads run in wall-clock time, and the short idle then runs
        // the UI tasks they posted to the main looper.
        Thread.sleep(millis);
        TestSupport.idle(10);
    }

    @Test
    public void gaugesCountUpToTheStorageAndMemoryTheDeviceReports() throws Exception {
        openMain();
        // The test waits until the counted-up values reach their targets, then settles to check
        // that they stay there.
        TestSupport.waitUntil(() -> gauge(R.id.isMemory) == 75 && gauge(R.id.isRam) == 50);
        settle(300);
        assertEquals(75, gauge(R.id.isMemory));
        assertEquals(50, gauge(R.id.isRam));
        // The CPU gauge starts from the used-memory share give or take 7.
        int cpu = gauge(R.id.isRom);
        // With RAM at 50 the accepted CPU range is 43 to 57.
        assertTrue("cpu " + cpu, cpu >= 43 && cpu <= 57);

        // The gauge asks its bar for a 1 dp progress ring over the background ring.
        CircleProgressBar bar = find(activity.findViewById(R.id.isRam));
        // onDraw is protected, so reflection calls it on a bare Canvas whose legacy shadow records
        // each arc.
        Method onDraw = CircleProgressBar.class.getDeclaredMethod("onDraw", Canvas.class);
        onDraw.setAccessible(true);
        Canvas canvas = new Canvas();
        onDraw.invoke(bar, canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        // Arc 1 is the second arc drawn, the progress ring; a stroke width equal to the display
        // density is 1 dp in pixels.
        assertEquals(app.getResources().getDisplayMetrics().density, drawn.getDrawnArc(1).paint.getStrokeWidth(), 0.01f);
    }

    @Test
    public void aFinishedCleanReloadsTheGaugesToTheFreshMemory() throws Exception {
        openMain();
        TestSupport.waitUntil(() -> gauge(R.id.isMemory) == 75 && gauge(R.id.isRam) == 50);
        settle(300);

        // The Phone Boost card starts MemoryCleanMainActivity for a result.
        activity.findViewById(R.id.phoneBoost).performClick();
        ShadowActivity.IntentForResult boost = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MemoryCleanMainActivity.class.getName(), boost.intent.getComponent().getClassName());
        // The recorded intent is built into its own activity, because Robolectric does not launch
        // it.
        MemoryCleanMainActivity clean = Robolectric.buildActivity(MemoryCleanMainActivity.class, boost.intent).setup().get();
        // The clean sets KEY_COMPLETE when it ends, and the test waits for that before going on.
        TestSupport.waitUntil(() -> SPUtils.getBoolean(app, "KEY_COMPLETE"));
        // The fragment in fl_container holds the gauge timers, and its first RAM timer is captured
        // before the reload.
        Object speed = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        Timer firstRamTimer = ReflectionHelpers.getField(speed, "timerRam");
        // Three quarters free leaves a quarter used, so RAM and CPU should both move towards 25.
        setFreeMemory(totalMem / 4 * 3); // the clean freed memory: a quarter is used now
        clean.onBackPressed();
        assertTrue(clean.isFinishing());
        // The result is delivered by hand with the clean's own intent; the main screen then clears
        // KEY_COMPLETE, as the next line checks.
        shadowOf(activity).receiveResult(boost.intent, Activity.RESULT_OK, null);
        assertFalse(SPUtils.getBoolean(app, "KEY_COMPLETE"));

        // The gauges count up again, RAM and CPU to the fresh share; the new timers may add up to 2.
        TestSupport.waitUntil(() -> Math.abs(gauge(R.id.isRam) - 25) <= 2 && gauge(R.id.isMemory) == 75);
        settle(300);
        // The reload's RAM timer replaces the first load's, which is cancelled.
        TestSupport.waitUntil(() -> ReflectionHelpers.getField(speed, "timerRam") != firstRamTimer);
        try {
            // A Timer that is still live would accept this task, and the test would reach the
            // AssertionError.
            firstRamTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            throw new AssertionError("the first load's RAM timer still runs");
        } catch (IllegalStateException cancelled) {
            // Timer refuses new tasks once cancelled.
        }
        // Both RAM and CPU may land up to 2 away from 25 after the reload's timers.
        assertTrue("ram " + gauge(R.id.isRam), Math.abs(gauge(R.id.isRam) - 25) <= 2);
        assertTrue("cpu " + gauge(R.id.isRom), Math.abs(gauge(R.id.isRom) - 25) <= 2);
    }
}
