/*
 * Shows a gauge on a transparent SurfaceView drawn above the window. The drawing work is done by a
 * SpeedClockTask running on a SpeedClockThread. Each surface creation replaces the old thread with
 * a new one and queues a task sized to the surface. A size change queues a replacement task, and
 * the thread cancels the older one. The setters write a value into the current task and notify its
 * monitor. The companion derives horsepower and torque from airflow and rpm.
 */
package com.belrelix.welderen.basic.view

import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView


class SpeedClockView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defAttrStyle: Int = 0
) : SurfaceView(context, attributeSet, defAttrStyle), SurfaceHolder.Callback {
    private var oldWidth = 0
    private var oldHeight = 0
    private var speedClockThread: SpeedClockThread? = null

    init {
        holder.addCallback(this)
        // The transparent format together with setZOrderOnTop lets the gauge draw over the window
        // with its background showing through.
        holder.setFormat(PixelFormat.TRANSPARENT)
        setZOrderOnTop(true)
        //重置为-1，使第一次start时一定会添加任务
        oldWidth = -1
        oldHeight = -1
    }

    /**
     * 重新开始
     */
    private fun start(width: Int, height: Int, surfaceHolder: SurfaceHolder) {
        // A task is queued only when the size differs from the last one. For example, 800×600
        // gives centre (400, 300). Because the width is larger, the short side is 600 and is
        // halved to 300. oldWidth and oldHeight already hold the new size when they are compared.
        if (oldWidth != width || oldHeight != height) {
            oldWidth = width
            oldHeight = height
            val centerX = (width / 2).toFloat()
            val centerY = (height / 2).toFloat()
            var shortSide = width
            if (oldWidth > oldHeight) {
                shortSide = height
            }
            shortSide = shortSide / 2
            speedClockThread?.addTask(
                SpeedClockTask(
                    context, width,
                    height, centerX, centerY, shortSide, surfaceHolder
                )
            )
        }
    }

    /**
     * 设置进气量
     */
    fun setAirFlowSpeed(airFlowSpeed: Int) {
        // notify is called on the task's own monitor while holding it, which wakes a wait on that
        // same object. The cast to java.lang.Object is needed because Kotlin's Any has no notify.
        val task = speedClockThread?.getFirstTask()
        if (task != null) {
            task.airFlowSpeed = airFlowSpeed
            synchronized(task) { (task as java.lang.Object).notify() }
        }
    }

    fun setRpm(rpm: Int) {
        val task = speedClockThread?.getFirstTask()
        // This does nothing when no task is queued or running.
        task?.rpm = rpm
        if (task != null) {
            synchronized(task) { (task as java.lang.Object).notify() }
        }
    }

    /**
     * 设置车速
     */
    fun setSpeed(speed: Int) {
        val task = speedClockThread?.getFirstTask()
        if (task != null) {
            task.speed = speed
            synchronized(task) { (task as java.lang.Object).notify() }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The previous thread, if any, is told to exit first so that only one thread serves this
        // view.
        if (speedClockThread != null) {
            speedClockThread!!.exit()
        }
        speedClockThread = SpeedClockThread()
        speedClockThread!!.start()
        start(width, height, holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        start(width, height, holder)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (speedClockThread != null) {
            speedClockThread!!.exit()
            speedClockThread = null
        }
        // Resetting to -1 makes the next surfaceCreated queue a task even when the size is
        // unchanged.
        oldHeight = -1
        oldWidth = oldHeight
    }

    companion object {
        /**
         * 根据进气量计算马力
         * @param airFlowSpeed 进气量
         */
        fun horsepower(airFlowSpeed: Int): Float {
            // airFlowSpeed / 0.8, e.g. 40 gives 50, never below 0.
            return (airFlowSpeed / 0.8f).coerceAtLeast(0f)
        }

        /**
         * 根据进气量、转速计算扭矩
         * @param airFlowSpeed 进气量
         * @param rpm 转速
         */
        fun lbftTorque(airFlowSpeed: Int, rpm: Int): Float {
            // torque = hp × 5252 / rpm, e.g. 50 hp at 2626 rpm gives 100. An rpm of 0 gives
            // 0.
            if (rpm == 0) return 0f
            // A negative rpm gives a negative result, which is clamped to 0. For example, 50 hp at
            // -2626 rpm would give -100 and returns 0.
            return (horsepower(airFlowSpeed) * 5252 / rpm).coerceAtLeast(0f)
        }
    }
}
