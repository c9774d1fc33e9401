package com.evtavo.baisc.utils

import com.evtavo.baisc.utils.interfaces.IExecutor

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * @Description: 线程池工具类
 */
class FileCopyThreadPool private constructor() : IExecutor {
    private var mExecutor: ExecutorService? = null

    /**
     * 提交异步任务
     *
     * @param task 异步任务
     * @return 异步结果
     */
    override fun submit(task: Runnable?): Future<*>? {
        var future: Future<*>? = null
        try {
            future = mExecutor?.submit(task)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return future
    }

    /**
     * 执行异步任务
     *
     * @param runnable 执行的异步任务
     */
    override fun execute(runnable: Runnable) {
        try {
            mExecutor?.execute(runnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭线程池
     */
    override fun shutDown() {
        mExecutor?.shutdown()
    }

    /**
     * 立即关闭线程池
     *
     * @return 始终返回 null
     */
    override fun shutdownNow(): List<Runnable>? {
        mExecutor?.shutdownNow()
        return null
    }

    /**
     * 取消未执行的异步任务
     *
     * @param taskFuture 需要取消的异步任务返回的 Future 类型对象
     * @return 是否取消运行任务
     */
    override fun cancelFuture(taskFuture: Future<*>): Boolean? {
        return taskFuture.cancel(true)
    }

    /**
     * 判断线程池是否正在关闭
     *
     * @return 是否正在关闭
     */
    override fun isShutdown(): Boolean? {
        return mExecutor?.isShutdown
    }

    /**
     * 判断线程池是否关闭
     *
     * @return 止否关闭
     */
    override fun isTerminated(): Boolean? {
        return mExecutor?.isTerminated
    }

    /**
     * 等待线程池终止
     *
     * @param timeout 超时时长
     * @param unit 时间单位
     * @return 是否已终止
     */
    @Throws(InterruptedException::class)
    override fun awaitTermination(timeout: Long, unit: TimeUnit?): Boolean? {
        return mExecutor?.awaitTermination(timeout, unit)
    }

    /**
     * 批量提交任务
     *
     * @param tasks 任务
     * @param T 类型
     * @return 返回的结果集
     */
    @Throws(InterruptedException::class)
    override fun <T> invokeAll(tasks: Collection<Callable<T>>?): List<Future<T>>? {
        return mExecutor?.invokeAll(tasks)
    }

    override fun setCoreThreadNum(coreThreadNum: Int) {
        //这个不能改变，只在内部使用
    }

    companion object {
        private const val TAG = "ThreadPoolUtil"

        /**
         * 重点：线程数
         */
        private var coreThreadNum = 5
        private val mInstance = FileCopyThreadPool()

        /**
         * 获取 FileCopyThreadPool 的单例对象
         */
        @JvmStatic
        fun getInstance(): FileCopyThreadPool = mInstance
    }

    init {
        coreThreadNum = 5
        mExecutor = Executors.newFixedThreadPool(coreThreadNum)
    }
}
