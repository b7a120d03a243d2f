package com.calveria.android.internal;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread pools of the SDK, with daemon threads named after their pool.
 */
public final class ThreadPools {

    private ThreadPools() {
    }

    /** A fixed pool of the given size whose threads are named name-1, name-2, ... */
    public static final class NamedThreadPool extends ThreadPoolExecutor {
        public NamedThreadPool(int size, final String name) {
            super(size, size, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                private final AtomicInteger count = new AtomicInteger();

                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, (name == null || name.isEmpty() ? "shield" : name) + "-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
    }
}
