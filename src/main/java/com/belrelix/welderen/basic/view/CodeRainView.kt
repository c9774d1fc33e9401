/*
 * Draws an animated falling-letter effect on a SurfaceView, rendering on a dedicated HandlerThread
 * rather than the UI thread. surfaceCreated stores the Surface and starts a self-repeating message
 * 1000. Each message draws one frame and queues the next. A frame first draws letters into an
 * off-screen bitmap at half the view's size. That bitmap is then scaled by 2 onto the surface's
 * hardware canvas. isRunning, mSurface and mSizeChanged are written from the surface callbacks and
 * read on the drawing thread.
 */
package com.belrelix.welderen.basic.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView

import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.PaintCompat

import kotlin.math.floor
import kotlin.random.Random

class CodeRainView : SurfaceView, SurfaceHolder.Callback {
    private var mSurface: Surface? = null
    private val mHandler: Handler
    private val handlerThread: HandlerThread

    /**
     * Written on the UI thread and read on the drawing thread, so it is volatile to make a stop
     * visible to the loop.
     */
    @Volatile
    private var isRunning = false
    /**
     * The PLUS blend mode adds each letter's colour onto the pixels beneath it. The 12-pixel text
     * size is also used as the column width and row height of the grid.
     */
    private var mPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        isDither = true
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL
        textSize = 12f
        PaintCompat.setBlendMode(this, BlendModeCompat.PLUS)
    }
    private var mBitmapPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        isDither = true
    }
    /**
     * Dark and mostly opaque (alpha 0xC8). It is used to dim one cell in each column per frame.
     */
    private val mTextForegroundPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL
        color = Color.parseColor("#C81A1A1A")
    }
    /**
     * True after every buffer rebuild, so that drawChars paints the new bitmap fully opaque once
     * before the translucent fades begin.
     */
    private var mIsFirstInit = true
    var count = 0
    private var mBitmapCanvas: BitmapCanvas? = null
    private var canvas: Canvas? = null
    /**
     * Holds one entry per column: the row index where that column's next letter is drawn.
     */
    private var drops: IntArray? = null
    private var characters: CharArray =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray()
    private var mMatrix: Matrix = Matrix()
    /**
     * Set by surfaceChanged and consumed on the drawing thread, where it triggers a bitmap
     * rebuild.
     */
    private var mSizeChanged = false

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 布局属性
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        handlerThread = HandlerThread("CodeRainThread").apply {
            start()
        }
        // Each message draws one frame and queues the next about 35 ms later, roughly 28 frames
        // per second, while isRunning stays true. Only one message 1000 is kept queued at a time.
        mHandler = object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                doDraw()
                removeMessages(1000)
                if (isRunning) {
                    sendEmptyMessageDelayed(1000, 35)
                }
            }
        }
        holder.addCallback(this)
    }

    /**
     * 绘制
     */
    private fun doDraw() {
        // isRunning is checked again inside, because stopRain or surfaceDestroyed may clear it
        // while a frame is being prepared.
        if (isRunning) {
            try {
                if (mSurface != null) {
                    if (isRunning) {
                        // The buffer is rebuilt on the first frame and after any size change. For
                        // a 1080×1920 view the bitmap is 540×960, and 540/12 gives 45 columns.
                        // Each column starts at a random row from 0 to 43, because the upper bound
                        // of nextInt is exclusive. A zero-sized view, or fewer than 2 columns,
                        // makes these calls throw, and the catch below prints the exception.
                        if (mSizeChanged || drops == null) {
                            mBitmapCanvas?.recycle()
                            mBitmapCanvas =
                                BitmapCanvas(Bitmap.createBitmap(width / 2, height / 2, Bitmap.Config.ARGB_8888))
                            val size =
                                ((mBitmapCanvas?.mBitmap?.width)!! / mPaint.textSize).toInt()
                            drops = IntArray(size)
                            drops?.let {
                                for (i in 0 until it.size) it[i] = Random.nextInt(0, size - 1);
                            }
                            mSizeChanged = false
                            mIsFirstInit = true
                        }
                        // This locks the surface for the frame. The finally block must post it
                        // back even when drawing throws.
                        canvas = mSurface?.lockHardwareCanvas()
                        drawChars(mBitmapCanvas!!, mPaint)
                        mMatrix.reset()
                        mMatrix.setScale(2f, 2f)
                        // Scaling by 2 maps the half-size bitmap back onto the full view, for
                        // example 540×960 onto 1080×1920.
                        canvas?.drawBitmap(mBitmapCanvas?.mBitmap!!, mMatrix, mBitmapPaint)
                    } else {
                        // This branch is reached only if isRunning turned false between the two
                        // checks. It releases the surface and drops the reference.
                        if (null != mSurface && mSurface?.isValid!!) {
                            mSurface?.release()
                        }
                        mSurface = null
                    }
                }
            } catch (aE: Exception) {
                aE.printStackTrace()
            } finally {
                // Runs whether drawing succeeded or threw. It posts the locked canvas and clears
                // it, so the next frame locks a fresh one.
                if (canvas != null) {
                    try {
                        mSurface?.unlockCanvasAndPost(canvas)
                    } catch (aE: Exception) {
                        aE.printStackTrace()
                    }
                    canvas = null
                }
            }
        }
    }

    /**
     * 绘制字母
     */
    private fun drawChars(aCanvas: Canvas, mPaint: Paint) {
        // After the first opaque fill, every frame covers the bitmap with a nearly transparent
        // dark layer (alpha 0x15). Letters drawn earlier therefore fade over several frames into
        // trails.
        if (mIsFirstInit) {
            aCanvas.drawColor(Color.parseColor("#FF1a1a1a"))
            mIsFirstInit = false
        }
        aCanvas.drawColor(Color.parseColor("#151A1A1A"))
        mPaint.color = Color.parseColor("#2BFFD5")
        val height = height
        val textSize = mPaint.textSize
        for (i in drops!!.indices) {
            // Picks a random index from 0 to 35 into the 36 characters.
            val charIndex = floor(Math.random() * characters!!.size).toInt()
            aCanvas.drawText(
                characters!!,
                charIndex,
                1,
                textSize * i,
                drops!![i] * textSize,
                mPaint
            )
            // Darkens one cell in the same column, height/2 pixels above the letter just drawn.
            aCanvas.drawRect(
                RectF(
                    textSize * i,
                    drops!![i] * textSize - height / 2,
                    textSize * i + textSize,
                    drops!![i] * textSize - height / 2 + textSize
                ),
                mTextForegroundPaint
            )
            // Once past the threshold, a column restarts at row 0 with a 2.5% chance per frame.
            // Columns therefore restart at staggered times.
            if (drops!![i] * textSize > height && Math.random() > 0.975) {
                drops!![i] = 0
            }
            // Each column moves down one 12-pixel row per frame, which is 24 pixels on screen
            // after scaling.
            drops!![i]++
        }
    }

    /**
     * 开始下雨
     */
    fun startRain() {
        // If a delayed frame is already queued, the first of the two messages to run removes the
        // other. Only one loop continues.
        isRunning = true
        mHandler.sendEmptyMessage(1000)
    }

    /**
     * 停止下雨
     */
    fun stopRain() {
        // The loop ends after the current frame, because handleMessage no longer requeues. The
        // surface is kept.
        isRunning = false
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mSurface = holder.surface
        isRunning = true
        mHandler.sendEmptyMessage(1000)
    }

    /**
     * Only sets a flag. The rebuild happens on the drawing thread at the next frame and uses the
     * view's width and height, not these parameters.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        mSizeChanged = true
    }

    /**
     * Drops the queued frame as well as clearing isRunning, so no frame is drawn after the surface
     * is gone.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        isRunning = false
        mHandler.removeMessages(1000)
    }

    /**
     * The view is gone with its screen: its drawing thread ends.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handlerThread.quitSafely()
    }

    /**
     * A Canvas that keeps a reference to its own bitmap, so doDraw can both scale it onto the
     * surface and recycle it on rebuild. Passing null fails at construction.
     */
    class BitmapCanvas(mBitmap: Bitmap?) : Canvas(mBitmap!!) {
        var mBitmap: Bitmap? = mBitmap

        /**
         * 回收
         */
        fun recycle() {
            if (null != mBitmap && !mBitmap!!.isRecycled) {
                mBitmap!!.recycle()
            }
        }

    }
}
