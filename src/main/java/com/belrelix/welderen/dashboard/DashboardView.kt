/*
 * Shows a gauge on a transparent SurfaceView drawn on top, with the drawing done by a
 * DashboardTask running on a DashboardThread. surfaceCreated starts a fresh thread and queues a
 * task built from the view's properties. When pid is set, it also starts a PidWatcher whose
 * readings go straight to the current task. surfaceChanged queues a new task only when the size
 * changes, and surfaceDestroyed stops the watcher and thread and clears the stored size. Most
 * style properties are read only when a task is built, but hudMode and rotationAngle also reach
 * the running task.
 */
package com.belrelix.welderen.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.sensor.PidWatcher
import com.belrelix.welderen.elm327.bean.PIDV

class DashboardView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defAttrStyle: Int = 0)
    : SurfaceView(context, attributeSet, defAttrStyle), SurfaceHolder.Callback
{
    // -1 never matches a real size, so the first start after creation or destruction always builds
    // a task.
    private var oldWidth = -1
    private var oldHeight = -1

    private var dashboardThread: DashboardThread? = null
    private var dataWatcher: PidWatcher? = null
    // Passed only to the first task built; start clears it after that.
    private var preload = true

    var value: Float? = 0f

    // 为 null 时不监视数据
    var pid: String? = null
    var eidParent: String? = null
    var eidSon: String? = null

    // 数值字体大小
    var valueTextSize = 100

    // 数值字体颜色
    var valueTextColor = Color.WHITE

    // 数值字体是否加粗
    var valueTextFakeBold = true

    // 数值显示格式
    var valueFormat = "0"

    // 单位显示内容
    var unit = "km/h"

    // 单位字体大小
    var unitTextSize = 20

    // 单位字体颜色
    var unitTextColor = Color.WHITE

    // 单位字体是否加粗
    var unitTextFakeBold = false

    // 数字模式
    var numberMode = true

    // 大刻度格式化
    var bigScaleTextFormat = "0"

    // 大刻度递增值
    var bigScaleIntervalValue = 20f

    // 大刻度之间小刻度的分割个数
    var smallScaleDividerCount = 4

    // 起始刻度数值
    var startScaleValue = 0f

    // 结束刻度数值
    var endScaleValue = 240f

    // 是否启用HUD模式
    var hudMode = false
        set(value)
        {
            field = value
            // Reaches only the task at the head of the queue, if any; later tasks take the value
            // when start builds them.
            dashboardThread?.getFirstTask()?.setHudMode(value)
        }

    // 旋转角度
    var rotationAngle = 0f
        set(value)
        {
            field = value
            dashboardThread?.getFirstTask()?.setRotationAngle(value)
        }

    init
    {
        holder.addCallback(this)

        // 设置悬浮在表面
        setZOrderOnTop(true)
        // 设置透明
        holder.setFormat(PixelFormat.TRANSPARENT)
    }

    // 只把数值交给当前任务绘制，不保存到 value
    private fun setValue(value: Float)
    {
        dashboardThread?.getFirstTask()?.setValue(value)
    }

    private fun start(width: Int, height: Int, surfaceHolder: SurfaceHolder)
    {
        // For example, surfaceCreated at 800x480 builds a task and a following surfaceChanged at
        // 800x480 is skipped, while a change to 480x800 builds a new task that replaces the old
        // one.
        if (oldWidth != width || oldHeight != height)
        {
            oldWidth = width
            oldHeight = height

            val task = DashboardTask(width, height, (width / 2).toFloat(), (height / 2).toFloat(), preload, surfaceHolder, context)
            task.setValueTextSize(valueTextSize)
            task.setValueTextColor(valueTextColor)
            task.setValueTextFakeBold(valueTextFakeBold)
            task.setValueFormat(valueFormat)
            task.setUnit(unit)
            task.setUnitTextSize(unitTextSize)
            task.setUnitTextColor(unitTextColor)
            task.setUnitTextFakeBold(unitTextFakeBold)
            task.setNumberMode(numberMode)
            task.setBigScaleTextFormat(bigScaleTextFormat)
            task.setBigScaleIntervalValue(bigScaleIntervalValue)
            task.setSmallScaleDividerCount(smallScaleDividerCount)
            task.setStartScaleValue(startScaleValue)
            task.setEndScaleValue(endScaleValue)
            task.setHudMode(hudMode)
            task.setRotationAngle(rotationAngle)
            // When no thread exists nothing is queued, yet the size is still recorded above.
            dashboardThread?.addTask(task)

            if (preload)
                preload = false
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int)
    {
        start(width, height, holder)
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder)
    {
        // Any earlier thread is told to exit before it is replaced.
        dashboardThread?.exit()
        dashboardThread = DashboardThread().apply {
            start()
        }

        start(width, height, surfaceHolder)
        // 数据监视
        dataWatcher?.unwatch()
        // The watcher is replaced on each creation; with pid null, none is started.
        pid?.let {
            dataWatcher = object : PidWatcher(it, eidParent, eidSon)
            {
                override fun onDataChange(pidv: PIDV?)
                {
                    this@DashboardView.setValue(pidv!!.value.toFloat())
                }
            }.apply {
                watch()
            }
        }
    }

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder)
    {
        dataWatcher?.unwatch()
        dashboardThread?.exit()
        dashboardThread = null
        oldWidth = -1
        oldHeight = -1
    }
}
