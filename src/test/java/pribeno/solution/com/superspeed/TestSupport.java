package pribeno.solution.com.superspeed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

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
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the job");
            }
            Thread.sleep(10);
            idle(50);
        }
    }
}
