/*
 * Runs queued Job objects one at a time on a background thread and buffers transparent data from
 * the callback in a locked FIFO, which readers drain through exportBytes or exportString. Commands
 * go out only while transparentMode is on, and each write first clears the buffer, so later reads
 * see only replies to that command. The first access runs init, which resets AlarmManager with the
 * local uid and vin, starts the heartbeat and task threads, and registers the object for events.
 * SupportModeEvent enables the heartbeat when the firmware reports normal.
 */
package com.belrelix.welderen.basic.manager

import android.os.SystemClock
import com.belrelix.welderen.basic.event.constate.SupportModeEvent
import com.belrelix.welderen.basic.util.ELMLog
import com.belrelix.welderen.basic.util.EventRegisterUtil
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.utils.remote.TransparentDiagnoseDataStreamProcessor
import org.greenrobot.eventbus.Subscribe

/* aka. 透传管理 */
object TransparentManager : TransparentDiagnoseDataStreamProcessor.TransparentCallback {
    private val tag: String? = this::class.simpleName

    /**
     * tasksLock guards tasks and is also the monitor the task thread waits on and post notifies.
     */
    private val tasksLock = Object()
    private val tasks: MutableList<Job> = mutableListOf()
    private val datasLock = Object()
    private val datas: MutableList<ByteArray> = mutableListOf()

    var transparentMode = false
    /**
     * This holds SystemClock.elapsedRealtime milliseconds of the last data trigger or manual
     * reset.
     */
    var lastTriggerTimestamp = 0L
        private set

    /**
     * The loop takes the head job under the lock but runs it outside the lock, so post is not
     * blocked during a job. The emptiness check is repeated in the same synchronized block as
     * wait, so a post between the two blocks cannot have its notify lost.
     */
    private val taskThread: Thread = Thread {
        while (true) {
            var job: Job? = null
            synchronized(tasksLock) {
                if (tasks.isNotEmpty()) {
                    job = tasks[0]
                    tasks.removeAt(0)
                }
            }
            // Order: onStart, work state, run, then idle before onEnd; the job has already left
            // tasks, so onEnd can post it again.
            job?.run {
                onStart()
                setWork()
                run()
                setIdle()
                onEnd()
            } ?: run {
                synchronized(tasksLock) {
                    if (tasks.isEmpty()) tasksLock.wait()
                }
            }
        }
    }
    init {
        AlarmManager.reset(uid = LocalUserManager.uid, vin = LocalUserManager.vin)
        HeartbeatManager.keepWakeupThread.start()
        taskThread.start()
        EventRegisterUtil.register(this)
    }

    /**
     * A job moves from idle, to wait through reset when posted, to work while running, and back to
     * idle.
     */
    abstract class Job : Runnable {

        private companion object {
            const  val idle = 0
            const  val wait = 1
            const  val work = 2
        }

        open fun getRepeatCount(): Int {
            return 2
        }

        open fun getTimeout(): Int {
            return 3000
        }

        private val interval: Long = 100

        private var exitJob = false
        /**
         * The exit request is recorded only while the job is waiting or working; an idle job
         * ignores it, and the next reset clears it.
         */
        fun exitJob() {
            if (!isIdle()) {
                exitJob = true
            }
        }

        private var btConnected = true
        private var transparentMode = true
        private var state = idle

        /**
         * Both flags latch to false until reset. For example, a link that drops and reconnects
         * during a read still returns true, so the job stops rather than resumes.
         */
        fun isBreakReadData(): Boolean {
            if (btConnected)
                btConnected = LinkManager.isStateConnected()
            if (transparentMode)
                transparentMode = TransparentManager.transparentMode
            return !btConnected || !transparentMode || exitJob
        }

        fun isIdle(): Boolean = state == idle

        fun getInterval(): Long {
            return interval
        }
        fun getExitJob(): Boolean {
            return exitJob
        }
        fun getBtConnected(): Boolean {
            return btConnected
        }
        fun getTransparentMode(): Boolean {
            return transparentMode
        }
        /* 启动前复位状态机 */
        open fun reset() {
            /* 初始化状态 */
            btConnected = LinkManager.isStateConnected()
            // This takes a snapshot at post time, so a job posted while transparentMode is off
            // breaks on its first isBreakReadData check.
            transparentMode = TransparentManager.transparentMode
            exitJob = false
            /* 等待执行 */
            state = wait
        }
        /* 加入待执行队列 */
        open fun post() {
            TransparentManager.post(this)
        }
        /* 待执行时复位状态机 */
        open fun onStart() {
        }
        /* 执行中 ... */
        fun setWork() {
            state = work
        }
        /* 执行完毕 */
        fun setIdle() {
            state = idle
        }
        /* 执行完毕后复位 & 移除状态机 */
        open fun onEnd() {
        }
    }

    override fun onDataTrigger() {
        // Each data trigger resets the heartbeat count and records the time.
        HeartbeatManager.resetHeartbeatCount()
        lastTriggerTimestamp = SystemClock.elapsedRealtime()
    }

    fun resetLastTriggerTimestamp() {
        lastTriggerTimestamp = SystemClock.elapsedRealtime()
    }

    override fun onTransparentData(data: ByteArray?) {
        // Null data is ignored; each non-null frame is appended to the end of datas and logged.
        data?.let {
            synchronized(datasLock) {
                datas.add(it)
                ELMLog.log("onRevData = ${String(it)}")
            }
        }
    }

    override fun isTransparentMode(): Boolean {
        return transparentMode
    }

    private fun clearDatas() {
        synchronized(datasLock) {
            if (datas.isNotEmpty()) {
                datas.clear()
            }
        }
    }

    fun post(job: Job) {
        synchronized(tasksLock) {
            // Duplicates and non-idle jobs are ignored. For example, a second post before the job
            // runs fails because reset already moved it to wait.
            if (!tasks.contains(job) && job.isIdle()) {
                job.reset()
                tasks.add(job)
                tasksLock.notify()
            }
        }
    }

    fun exportBytes(): ByteArray? {
        return synchronized(datasLock) {
            if (datas.isEmpty()) {
                null
            } else {
                // apply returns the oldest frame after removing it, so each frame is handed out
                // once.
                datas[0].apply {
                    datas.removeAt(0)
                }
            }
        }
    }

    fun exportString(): String? {
        return exportBytes()?.let { String(it) }
    }

    /**
     * In the shown loop, the thread waits only on an empty queue, so true means no job is running
     * or queued.
     */
    fun taskThreadWaiting(): Boolean = taskThread.state == Thread.State.WAITING

    fun write(data: String) {
        // The string form appends "\r", logs the command and counts it in statistics;
        // LinkManager.write then drops it unless connected.
        if (transparentMode) {
            clearDatas()
            ELMLog.log("write = $data")
            StatisticsUtils.getInstance().diagnosisCommand(data)
            LinkManager.write("$data\r".toByteArray())
        }
    }

    /**
     * The byte form sends the data unchanged, with no "\r", log or statistics.
     */
    fun write(data: ByteArray) {
        if (transparentMode) {
            clearDatas()
            LinkManager.write(data)
        }
    }

    fun writeD(data: String) {
        // Sends only while the task thread is waiting, skips the transparentMode check, and goes
        // straight to writeD.
        if (taskThreadWaiting()) {
            DeviceFactoryManager.getInstance().writeD("$data\r".toByteArray())
        }
    }

    @Subscribe
    fun onSupportModeEvent(event: SupportModeEvent) {
        // notify requires holding keepWakeupLock; the heartbeat is enabled and the waiting thread
        // woken only when the firmware reports normal.
        synchronized(HeartbeatManager.keepWakeupLock) {
            if (LinkManager.isFirmwareNormal()) {
                HeartbeatManager.enableHeartbeat()
                HeartbeatManager.keepWakeupLock.notify()
            }
        }
    }
}
