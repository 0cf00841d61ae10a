// Stand-in for the Melbevex call SDK internals: the SDK's own scheduling thread.
package com.melbevex.sdk.internal.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class VoxExecutor {
    private static VoxExecutor instance;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "melbevex-sdk");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized VoxExecutor getInstance() {
        if (instance == null) instance = new VoxExecutor();
        return instance;
    }

    public ScheduledExecutorService getExecutor() {
        return executor;
    }

    public void smRun(Runnable runnable) {
        executor.execute(runnable);
    }

    public ScheduledFuture<?> smRunDelayed(Runnable runnable, int delayMs) {
        return executor.schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
    }
}
