/*
 * Hands out one shared pool proxy, created on first use with double-checked locking on the
 * volatile field. The proxy builds its executor lazily and builds a new one after a shutdown.
 */
package com.seltavex.library_utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared thread pools for background work.
 */
public class ThreadPoolProxyFactory {

    private static volatile ThreadPoolProxy sNormalThreadPoolProxy;

    /**
     * The pool for ordinary background work (five threads).
     */
    public static ThreadPoolProxy getNormalThreadPoolProxy() {
        if (sNormalThreadPoolProxy == null) {
            synchronized (ThreadPoolProxyFactory.class) {
                if (sNormalThreadPoolProxy == null) {
                    sNormalThreadPoolProxy = new ThreadPoolProxy(5, 5);
                }
            }
        }
        return sNormalThreadPoolProxy;
    }

    /**
     * A thread pool made on first use.
     */
    public static class ThreadPoolProxy {
        private final int mCorePoolSize;
        private final int mMaximumPoolSize;
        private ThreadPoolExecutor mExecutor;

        ThreadPoolProxy(int corePoolSize, int maximumPoolSize) {
            mCorePoolSize = corePoolSize;
            mMaximumPoolSize = maximumPoolSize;
        }

        private synchronized ThreadPoolExecutor executor() {
            if (mExecutor == null || mExecutor.isShutdown()) {
                // Core size equals maximum size and the queue is unbounded, so at most five
                // threads run and further tasks wait in the queue. The zero keep-alive never
                // applies, since core threads don't time out by default.
                mExecutor = new ThreadPoolExecutor(mCorePoolSize, mMaximumPoolSize, 0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>());
            }
            return mExecutor;
        }

        public void execute(Runnable task) {
            executor().execute(task);
        }

        public void remove(Runnable task) {
            // Removes a task only while it still waits in the queue; a task that is already
            // running is not affected.
            executor().remove(task);
        }
    }
}
