/*
 * Wraps one shared executor in a lazily created singleton. Tasks go to the executor while the
 * static status flag is 1. Once shutdownNow moves the flag to 2, tasks are refused with an error
 * log. The first getInstance call fixes the executor and later calls return that same instance.
 * execute and shutdownNow are synchronized on the instance, so a task cannot be handed to the pool
 * halfway through a shutdown.
 */
package com.daltania.runnable;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolExecutorManager {

    private static Log LOG = LogFactory.getLogger(ThreadPoolExecutorManager.class);

    /**
     * 用于控制线程池的关闭与执行<br />
     * 状态编码表:<br />
     * 1-开启，默认状态 <br />
     * 2-关闭<br />
     */
    private static AtomicInteger shutdownStatus = new AtomicInteger(1);

    /**
     * Volatile so that the double-checked creation in getInstance shows other threads a fully
     * built instance.
     */
    private static volatile ThreadPoolExecutorManager INSTANCE = null;

    private ExecutorService executorService = null;

    private ThreadPoolExecutorManager(ThreadPoolExecutor newExecutor) {
        if (newExecutor == null) {
            // The default pool keeps 3 core threads and an unbounded queue. The queue never fills,
            // so the pool does not grow past the core threads toward the maximum of 100.
            executorService =
                    new ThreadPoolExecutor(3, 100, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        } else {
            executorService = newExecutor;
        }
    }

    /**
     * 用单实例模式，统一管理线程的执行与中断。
     * 
     * @return ThreadPoolExecutorManager
     */
    public static ThreadPoolExecutorManager getInstance(ThreadPoolExecutor newExecutor) {
        if (INSTANCE == null) {
            // Locks on the static status object as the class-wide monitor. The argument is used
            // only by the call that creates the instance, and later calls ignore it.
            synchronized (shutdownStatus) {
                if (INSTANCE == null) {
                    INSTANCE = new ThreadPoolExecutorManager(newExecutor);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 获取当前状态
     * 
     * @return 返回当前状态 <br />
     *         1-开启，默认状态<br />
     *         2-关闭<br />
     */
    public static int getStatus() {
        return shutdownStatus.get();
    }

    /**
     * 线程池开启时将任务加入线程池队列，等待处理，否则记录错误
     */
    public synchronized void execute(Runnable command) {
        if (shutdownStatus.get() == 1) {
            executorService.execute(command);
        } else {
            LOG.error("ThreadPoolExecutorManager.executorService Stoped shutdownStatus="
                    + (shutdownStatus.get() == 2 ? "Closed" : "CloseException"));
        }
    }

    /**
     * 立即关闭线程池，并将状态置为关闭
     */
    public synchronized void shutdownNow() {
        if (shutdownStatus.get() == 1) {
            try {
                executorService.shutdownNow();
                // The status moves from 1 to 2 only after the pool call returns, so later execute
                // calls log an error instead of submitting.
                shutdownStatus.getAndIncrement();
            } catch (Exception e) {
                // The flag is still raised when the call fails, so the manager counts as closed
                // either way.
                shutdownStatus.getAndIncrement();
                LOG.error(e.getMessage(), e);
            }
        }

    }

    public static ThreadPoolExecutorManager getInstance() {
        return ThreadPoolExecutorManager.getInstance(null);
    }
}
