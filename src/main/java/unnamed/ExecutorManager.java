/*
 * Holds shared thread pools that are created once when the class loads. Callers get the same
 * instances through the getters, so tasks from different parts of the app run on common pools.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorManager {
    /**
     * Core size 1 and maximum 2, with a 180-second idle keep-alive, compared with 60 seconds for
     * the short-idle pool below. Each pool has its own task queue.
     */
    private static ExecutorService longIdlePool = new ThreadPoolExecutor(1, 2, 180, TimeUnit.SECONDS, new LinkedBlockingQueue());
    private static ExecutorService shortIdlePool = new ThreadPoolExecutor(1, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue());
    private static ExecutorService singlePool = null;
    private static ScheduledExecutorService scheduledPool = null;
    private static ExecutorService workerPool = new ThreadPoolExecutor(1, 4, 60, TimeUnit.SECONDS, new LinkedBlockingQueue());

    public static ExecutorService getShortIdlePool() {
        return shortIdlePool;
    }

    public static ExecutorService getWorkerPool() {
        return workerPool;
    }
}
