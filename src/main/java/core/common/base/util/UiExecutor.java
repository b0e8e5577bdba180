/*
 * Posts tasks to the main thread through the shared AppExecutors handler; they run in post order
 * on a later turn of the main loop.
 */
package core.common.base.util;

import core.util.AppExecutors;

public class UiExecutor {
    private static final UiExecutor INSTANCE = new UiExecutor();

    public static UiExecutor getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        AppExecutors.getInstance().runOnMain(task);
    }
}
