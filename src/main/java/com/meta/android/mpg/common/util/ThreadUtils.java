/*
 * Runs tasks on one shared cached thread pool, which starts threads as needed and reuses idle
 * ones.
 */
package com.meta.android.mpg.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
