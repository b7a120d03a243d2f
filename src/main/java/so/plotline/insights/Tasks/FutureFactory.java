package so.plotline.insights.Tasks;

import java.util.concurrent.CompletableFuture;

/**
 * Purpose: Provides factory methods for CompletableFuture objects
 */
public final class FutureFactory {
    /**
     * Raw-typed future used to block a worker thread until a callback completes.
     */
    public static CompletableFuture newFuture() {
        return new CompletableFuture();
    }
}
