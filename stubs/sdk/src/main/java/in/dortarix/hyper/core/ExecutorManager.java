// Stand-in for the payment-orchestration SDK's background executor (see BridgeComponents).
package in.dortarix.hyper.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorManager {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ExecutorManager() {
    }

    public static void runOnBackgroundThread(Runnable task) {
        BACKGROUND.execute(task);
    }
}
