package pribeno.solution.com.superspeed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobService;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/**
 * What the job tests share: the backend replacement on this machine, time on the main looper, and
 * waiting for the app's background threads.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend replacement on 127.0.0.1 and points the app's base-URL setting at it. */
    public static Backend startBackend() throws Exception {
        Backend backend = new Backend().start();
        System.setProperty("backend.url", backend.url());
        return backend;
    }

    /** Lets the main looper run for the given time, as a device would. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper in small steps while background work goes on, until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        waitUntil(condition, 50);
    }

    /**
     * The same, moving the main looper's clock by the given step each time: a small step lets
     * background work end before the app's own delayed work falls due.
     */
    private static void waitUntil(Callable<Boolean> condition, long stepMillis) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the job");
            }
            Thread.sleep(10);
            idle(stepMillis);
        }
    }

    /**
     * On the junk and big-file screens: lets the scan end before the screen's first 50 ms progress
     * step, as a scan of a small tree does, then waits for the result and for the end of the scan
     * to stretch the progress strip to twice the screen's width.
     */
    public static void scanEndsBeforeTheFirstProgressStep(Activity screen) throws Exception {
        ProgressBar bar = screen.findViewById(R.id.progress_view_01);
        waitUntil(() -> bar.getProgress() == 100, 1);
        TextView clean = screen.findViewById(R.id.tvClean);
        waitUntil(() -> screen.getString(R.string.str_clean).contentEquals(clean.getText()));
        View strip = screen.findViewById(R.id.rubbish_FileBack);
        int twiceTheScreen = 2 * screen.getResources().getDisplayMetrics().widthPixels;
        waitUntil(() -> Math.abs(strip.getScaleX() * strip.getLayoutParams().width - twiceTheScreen) < 1);
    }

    /**
     * Draws the activity's window frame by frame for the given time, each frame stamped with its
     * time, as a device's display would: Robolectric draws none, and view animations advance only
     * when drawn.
     */
    public static void drawFrames(Activity activity, long millis) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            decor.draw(canvas);
            idle(16);
        }
    }

    /**
     * Starts a job service's job and stops it again, then waits until the timer thread that the
     * start made (java.util.Timer names its threads "Timer-n") has ended. Another screen's
     * background work may start a timer at the same moment, so one of the new ones must end.
     */
    public static void jobStopEndsItsTimer(JobService job) throws Exception {
        Set<Thread> before = timerThreads();
        job.onStartJob(null);
        shadowOf(Looper.getMainLooper()).idle();
        Set<Thread> started = timerThreads();
        started.removeAll(before);
        if (started.isEmpty()) {
            throw new AssertionError("no timer started");
        }
        job.onStopJob(null);
        waitUntil(() -> started.stream().anyMatch(thread -> !thread.isAlive()));
    }

    private static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        return timers;
    }
}
