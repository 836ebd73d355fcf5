package pribeno.solution.com.superspeed.utils;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;

public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs the action at once when already on the main thread, otherwise posts it there. An
     * exception thrown by the action is rethrown unchecked.
     */
    public static void runOnMainThread(final Action action) {
        Runnable runnable = () -> {
            try {
                action.run();
            } catch (Exception e) {
                throw Exceptions.propagate(e);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
