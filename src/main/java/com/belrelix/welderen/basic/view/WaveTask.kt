/*
 * Draws an animation of concentric rings that grow outward from (cx, cy) and fade as they grow, on
 * a background of fillColor. Each frame is drawn into an offscreen bitmap, which is then copied
 * onto the SurfaceHolder. run() is the whole animation: it blocks the calling thread until loop
 * becomes false. WaveThread reads and sets state to track whether the task is queued, working or
 * stopped. A task can run only once, because run() recycles its bitmap when it ends.
 */
package com.belrelix.welderen.basic.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.SurfaceHolder

/**
 * 描述：水波任务执行
 *
 */
class WaveTask(
    private val width: Int,
    private val height: Int,
    private val maxRadius: Float,
    private val minRadius: Float,
    private val step: Float,
    private val cx: Float,
    private val cy: Float,
    private val strokeWidth: Float,
    private val strokeColor: Int,
    private val fillColor: Int,
    private val startAplha: Int,
    private val endAphla: Int,
    private val period: Long,
    private val holder: SurfaceHolder,
) : Runnable {

    // 水波半径列表
    private var list = mutableListOf<Float>()
    /**
     * One Paint is reused for every circle and for the bitmap copy. Its style, width and color are
     * set again for each circle.
     */
    private var paint = Paint()
    /**
     * The animation keeps going while this is true. It becomes false through exit(), through a
     * failed post in sync(), or at the end of run().
     */
    private var loop = true

    /**
     * All drawing goes here first, so the surface gets finished frames only.
     */
    private val mainBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    private val mainCanvas = Canvas(mainBitmap)

    /**
     * Starts as exit, so a new task is accepted by WaveThread.addTask.
     */
    var state = exit

    /**
     * Copies the finished frame to the surface. It holds the holder lock, which is the same lock
     * exit() takes, so loop cannot be cleared partway through a lock and post. A failed draw is
     * ignored, but the canvas is still posted if it was locked.
     */
    private fun sync() {
        if (loop) {
            synchronized(holder) {
                var lockCanvas: Canvas? = null
                try {
                    lockCanvas = holder.lockCanvas()
                    lockCanvas?.drawBitmap(mainBitmap, 0f, 0f, paint)
                } catch (e: Exception) {
                } finally {
                    if (lockCanvas != null) {
                        try {
                            holder.unlockCanvasAndPost(lockCanvas)
                        } catch (e: Exception) {
                            // If posting fails, the animation loop stops after this frame.
                            loop = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the holder lock so the flag never changes in the middle of a frame copy in sync().
     */
    fun exit() {
        synchronized(holder) {
            loop = false
        }
    }

    /**
     * For example, startAplha 255, endAphla 0, minRadius 1 and maxRadius 100 give aplhaScale =
     * 255/99 ≈ 2.58 alpha per pixel of radius.
     */
    override fun run() {
        // 计算alpha差值比例
        val aplhaScale = (startAplha - endAphla) / (maxRadius - minRadius)
        // 需要几圈的水波
        val count = ((maxRadius - minRadius) / step).toInt()
        // With minRadius 1, maxRadius 100 and step 20, count is 4 and the list starts as 1, 21,
        // 41, 61, 81. The list is ordered from the oldest ring, which has the largest radius, to
        // the newest.
        for (i in 0..count) {
            val minus = minRadius + i * step
            if (minus >= maxRadius || !loop) break
            list.add(minus)
        }
        // Each pass draws one frame, grows every ring by one pixel, and then waits for period
        // milliseconds.
        while (loop) {
            // 最后一个元素与最小半径的间距是否不小于一个step
            if (list.last() - minRadius >= step) {
                // A new ring starts at minRadius once the newest ring has moved a full step
                // outward. This keeps the rings spaced about one step apart.
                list.add(minRadius)
            }
            // Clears the last frame so the rings do not leave trails.
            mainCanvas.drawColor(fillColor)

            // 移动的水波,遍历计算各个水波的半径和alpha值并绘制
            val iterationCount = list.size
            for (i in 0 until iterationCount) {
                val radius = list[i]
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeWidth

                //根据半径大小计算出alpha值
                // 当前半径-最小半径（当前半径与最小半径之间的差距）*代表每一个半径单位的alpha衰减值
                val aplha = (startAplha - (radius - minRadius) * aplhaScale).toInt()
                // With the numbers above, radius 50 gives 255 − 49 × 2.58 ≈ 128. A ring whose
                // alpha falls below endAphla is not drawn, but it keeps growing.
                if (aplha >= endAphla) {
                    paint.color =
                        Color.argb(
                            aplha,
                            Color.red(strokeColor),
                            Color.green(strokeColor),
                            Color.blue(strokeColor)
                        )
                    mainCanvas.drawCircle(cx, cy, radius, paint)
                }
                // Each ring grows by one pixel per frame, so its speed is set by period.
                list[i] = radius + 1
                if (!loop) break
            }
            // 如果第一个元素大于等于最大值，移除
            if (list[0] >= maxRadius) {
                // Only the first element, which is the outermost ring, can reach maxRadius in a
                // frame, so at most one ring is removed each pass.
                list.removeAt(0)
            }
            sync()
            try {
                // An interrupt during this sleep also ends the animation.
                if (loop) Thread.sleep(period)
            } catch (e: InterruptedException) {
                break
            }
        }
        // The bitmap is freed here, so this task cannot be run again.
        mainBitmap.recycle()
        loop = false
        list.clear()
    }


    /**
     * 是否退出了
     */
    fun stateExit(): Boolean {
        // True once the task is stopped, or before it has ever been queued.
        return state == exit
    }

    /**
     * The values that state takes.
     */
    companion object {
        const val queue = 0x1 //加入队列
        const val work = 0x2//工作
        const val exit = 0x3//停止
    }
}
