/*
 * A transparent SurfaceView drawn above other views that shows a ripple animation sized to fit the
 * view. Each time the surface is created, it replaces its WaveThread. On each new surface size, it
 * builds a WaveTask from its current settings and hands it to that thread. Changes to the settings
 * take effect only when a new task is built.
 */
package com.belrelix.welderen.basic.view

import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * 描述：水波纹controller
 */
class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    // 画笔的明暗度，取值从0~255
    var startAplha = 255
        set(value) {
            // Only values above endAphla and up to 255 are accepted. Any other value is ignored.
            if (value >= endAphla + 1 && value < 256) field = value
        }

    // 动画结束时画笔的明暗度,取值0~255
    var endAphla = 0
        set(value) {
            if (value >= 0 && value < startAplha) field = value
        }

    // 绘制背景颜色
    var fillColor = 0

    //画笔颜色，默认黄色
    var strokeColor = 0xffffff00.toInt()

    // 画笔的宽度
    var strokeWidth = 1f
        set(value) {
            if (value >= 1) field = value
        }

    // 初始半径，默认为1
    var minRadius = 1f
        set(value) {
            // Only values greater than 1 are accepted.
            if (value > 1f) field = value
        }


    // 水波纹的数量，默认是5
    var count: Int = 5
        set(value) {
            if (value >= 1) {
                field = value
            }
        }

    // 每个水波纹的刷新时间，最低10，默认20毫秒
    var period = 20L
        set(value) {
            // Values under 10 ms become 10 ms.
            field = if (value < 10L) 10L else value
        }


    private var waveThread: WaveThread? = null

    private var oldWidth = -1
    private var oldHeight = -1

    /**
     * The transparent format and top z-order let the views underneath show through wherever the
     * rings are not drawn.
     */
    init {
        holder.addCallback(this)
        holder.setFormat(PixelFormat.TRANSPARENT) // 透明
        setZOrderOnTop(true) // 置于顶层
        setZOrderMediaOverlay(true) // 置于顶层
    }

    private fun start(width: Int, height: Int, holder: SurfaceHolder) {
        // A new task is built only when the size changes. surfaceCreated and surfaceChanged can
        // both call start with the same size, and the second call then does nothing.
        if (oldWidth != width || oldHeight != height) {
            oldWidth = width
            oldHeight = height
            //  半径
            val maxRadius: Float = if (width / 2 > height / 2) {
                (height / 2).toFloat()
            } else {
                (width / 2).toFloat()
            }
            // If the rings would have no room to grow, they start at radius 1 instead.
            var minRadius = this.minRadius
            if (maxRadius <= minRadius) {
                minRadius = 1f
            }
            // For a 400×300 view with count 5, maxRadius is 150, step is 30 and the center is
            // (200, 150).
            val task = WaveTask(
                width,
                height,
                maxRadius,
                minRadius,
                maxRadius / count,
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                strokeWidth,
                strokeColor,
                fillColor,
                startAplha,
                endAphla,
                period,
                holder
            )
            waveThread?.addTask(task)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        start(width, height, holder)
    }

    /**
     * Any earlier thread is stopped before a fresh one is started.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        waveThread?.exit()
        waveThread = WaveThread()
        waveThread?.start()
        start(width, height, holder)
    }

    /**
     * The saved size is reset so the next surface always starts a new task.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        waveThread?.run {
            exit()
            waveThread = null
        }
        oldWidth = -1
        oldHeight = -1
    }
}
