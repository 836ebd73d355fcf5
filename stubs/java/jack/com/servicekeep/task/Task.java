package jack.com.servicekeep.task;

/**
 * Stand-in for jack.com.servicekeep.task.Task: preIO runs on a background thread, then updateUI
 * gets its result (possibly null) on the main thread. Run with RxJava2.execute.
 */
public interface Task<T> {
    T preIO();

    void updateUI(T result);
}
