package pribeno.solution.com.superspeed.utils;

import android.content.Context;
import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Map;

/**
 * Countdowns keyed by tag; a tag's timer is held while it runs and dropped when it ends. Use it
 * from a thread with a Looper, such as the main thread.
 */
public class TimeCountDownUtil {
    private static TimeCountDownUtil instance;
    private final Map<String, CountDownTimer> timers = new HashMap<>();

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new TimeCountDownUtil();
        }
    }

    /**
     * Null until init has been called.
     */
    public static TimeCountDownUtil getInstance() {
        return instance;
    }

    /**
     * Starts a countdown of millis in steps of interval under tag, replacing any countdown still
     * running under the same tag.
     */
    public void setTimers(long millis, long interval, final String tag) {
        CountDownTimer old = timers.remove(tag);
        if (old != null) old.cancel();
        CountDownTimer timer = new CountDownTimer(millis, interval) {
            @Override
            public void onTick(long left) {
            }

            @Override
            public void onFinish() {
                timers.remove(tag);
            }
        };
        timers.put(tag, timer);
        timer.start();
    }
}
