package jack.com.servicekeep.task;

/**
 * Stand-in for jack.com.servicekeep.task.IOTask: work run on a background thread by
 * RxJava2.execute.
 */
public interface IOTask<T> {
    void doInIOThread();
}
