package jack.com.servicekeep.task;

/**
 * Stand-in for jack.com.servicekeep.task.UITask: work posted to the main thread by
 * RxJava2.execute.
 */
public interface UITask<T> {
    void doInUIThread();
}
