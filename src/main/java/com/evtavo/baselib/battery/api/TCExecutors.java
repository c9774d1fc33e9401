/*
 * Lazily builds three named single-thread executors (log, printer and reader), each wrapping one
 * ExecutorService. Tasks given to the same executor run one at a time in the order they were
 * submitted. shutdown and stopReceiveThread stop the printer and reader pools and clear them, so
 * the next printer() or reader() call builds a fresh pool. The logger pool is never stopped here.
 */
package com.evtavo.baselib.battery.api;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TCExecutors {

    private static volatile Executor mLogExecutor;
    private static volatile Executor mPrinterExecutor;
    private static volatile Executor mPrinterReader;
    private static final TCExecutors mDefault = new TCExecutors();

    private TCExecutors() {

    }

    public static Executor logger() {
        if (mLogExecutor == null) {
            // Locks Executor.class rather than TCExecutors.class, so creating the logger never
            // waits on the printer or reader shutdowns below.
            synchronized (Executor.class) {
                if (mLogExecutor == null) {
                    mLogExecutor = new Executor(mDefault, 1);
                }
            }
        }
        return mLogExecutor;
    }

    public static Executor printer() {
        if (mPrinterExecutor == null) {
            synchronized (TCExecutors.class) {
                if (mPrinterExecutor == null) {
                    mPrinterExecutor = new Executor(mDefault, 1);
                }
            }
        }
        return mPrinterExecutor;
    }

    public static Executor reader() {
        if (mPrinterReader == null) {
            synchronized (TCExecutors.class) {
                if (mPrinterReader == null) {
                    mPrinterReader = new Executor(mDefault, 1);
                }
            }
        }
        return mPrinterReader;
    }

    /**
     * Stops only the printer pool: running tasks are interrupted and queued ones are discarded.
     * The next printer() call builds a new pool.
     */
    public static void shutdown() {
        synchronized (TCExecutors.class) {
            if (mPrinterExecutor != null) {
                mPrinterExecutor.shutdownNow();
                mPrinterExecutor = null;
            }
        }
    }

    /**
     * Does the same for the reader pool; neither method touches the logger.
     */
    public static void stopReceiveThread() {
        synchronized (TCExecutors.class) {
            if (mPrinterReader != null) {
                mPrinterReader.shutdownNow();
                mPrinterReader = null;
            }
        }
    }

    public static class Executor {
        public TCExecutors factory;
        private final ExecutorService mPool;

        public Executor(TCExecutors factory, int nThread) {
            this.factory = factory;
            // A count of one or fewer gives a single-thread executor; every getter here passes 1.
            if (nThread <= 1) {
                mPool = Executors.newSingleThreadExecutor();
            } else {
                mPool = Executors.newFixedThreadPool(nThread);
            }
        }

        public void execute(Runnable runnable) {
            mPool.execute(runnable);
        }

        public void shutdownNow() {
            mPool.shutdownNow();
        }

        public <T> Future<T> execute(Callable<T> callable) {
            return mPool.submit(callable);
        }
    }
}
