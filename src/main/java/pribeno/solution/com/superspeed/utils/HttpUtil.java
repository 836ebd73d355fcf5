package pribeno.solution.com.superspeed.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpUtil {
    /**
     * Shared pool for long background work such as the big-file scan.
     */
    public static final Executor ExecutorService = Executors.newCachedThreadPool();
}
