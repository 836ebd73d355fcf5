package jack.com.servicekeep.task;

import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for jack.com.servicekeep.task.RxJava2: runs the tasks on RxJava schedulers (IO work on
 * the io scheduler, UI work on the main thread). An exception in a task is logged, not rethrown.
 */
public final class RxJava2 {
    private static final String TAG = "RxJava2";

    private RxJava2() {
    }

    public static void execute(IOTask<?> task) {
        Completable.fromAction(safe(task::doInIOThread)).subscribeOn(Schedulers.io()).subscribe();
    }

    public static void execute(UITask<?> task) {
        Completable.fromAction(safe(task::doInUIThread)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * A null result is passed on too (RxJava itself carries no nulls, hence the holder).
     */
    public static <T> void execute(Task<T> task) {
        Object[] result = new Object[1];
        Completable.fromAction(() -> result[0] = task.preIO())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(safe(() -> task.updateUI(cast(result[0]))), e -> Log.e(TAG, "task failed", e));
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }

    private static Action safe(Action action) {
        return () -> {
            try {
                action.run();
            } catch (Throwable e) {
                Log.e(TAG, "task failed", e);
            }
        };
    }
}
