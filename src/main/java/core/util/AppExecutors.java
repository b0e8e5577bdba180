/*
 * One shared pair of executors: a cached thread pool for background work and a handler bound to
 * the main looper.
 */
package core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();
    /**
     * The cached pool reuses idle threads and creates new ones as needed, so background tasks do
     * not queue behind each other.
     */
    private final ExecutorService background = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        background.execute(task);
    }

    public void runOnMain(Runnable task) {
        // The task is queued at the end of the main message queue and runs on a later turn of the
        // loop, never inline.
        mainHandler.post(task);
    }

    public Handler mainHandler() {
        return mainHandler;
    }
}
