/*
 * Draws text onto a drawable resource and saves the result as a JPEG, reporting the outcome
 * through a callback. generateCoverImage rasterises the drawable and copies it into a new ARGB
 * bitmap. It then sizes the font by rebuilding a centred StaticLayout through createStaticLayout
 * until the text fits a box of 80% width and 70% height, using isFullyLaidOut to detect text cut
 * off by the line limit. All work runs on the calling thread, and any exception is reported as
 * Result.Failure.
 */
package com.example.home_bbs_module.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.content.ContextCompat
import com.evtavo.home_bbs.R
import java.io.File
import java.io.FileOutputStream

object CoverImageUtil {

    /**
     * Success carries the saved file's absolute path and the image's pixel size. Failure carries a
     * message prefixed in front of the exception message.
     */
    sealed class Result {
        data class Success(val filePath: String, val width: Int, val height: Int) : Result()
        data class Failure(val errorMessage: String) : Result()
    }

    /**
     * 生成封面图
     * @param context Context
     * @param backgroundDrawableRes 背景图资源ID
     * @param text 动态内容
     * @param outputPath 图片保存路径
     * @param fileName 图片文件名（不带后缀）
     * @param onResult 回调结果
     */
    fun generateCoverImage(
        context: Context,
        backgroundDrawableRes: Int,
        text: String,
        outputPath: String,
        fileName: String,
        onResult: (Result) -> Unit
    ) {
        try {
            // 加载背景图
            val drawable = ContextCompat.getDrawable(context, backgroundDrawableRes)
                ?: throw IllegalArgumentException("Invalid drawable resource")

            // For a BitmapDrawable this is the shared resource bitmap itself. Otherwise it is a
            // new bitmap at the drawable's intrinsic size, and the output image takes this size.
            val bitmap = drawable.toBitmap()

            val width = bitmap.width
            val height = bitmap.height

            val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap)
            canvas.drawBitmap(bitmap, 0f, 0f, null)

            // 设置文字画笔
            val textPaint = TextPaint()
            // Only bg_dynamic_cover_2 gets white text; every other resource gets black.
            textPaint.color = if (backgroundDrawableRes == R.drawable.bg_dynamic_cover_2) {
                Color.WHITE
            } else {
                Color.BLACK
            }
            textPaint.isAntiAlias = true

            // 加载自定义字体
            val typeface = Typeface.createFromAsset(context.assets, "cover_font.ttf")
            textPaint.typeface = typeface

            // 添加文字阴影
            textPaint.setShadowLayer(4f, 2f, 2f, Color.GRAY)


            // 计算文字区域大小
            val textBoxWidth = width * 0.8f   // 宽80%
            val textBoxHeight = height * 0.7f // 高70%

            val left = (width - textBoxWidth) / 2
            val top = (height - textBoxHeight) / 2
            val right = left + textBoxWidth
            val bottom = top + textBoxHeight
            val textRect = RectF(left, top, right, bottom)

            // 设置初始字体大小（按较短边）
            var textSize = minOf(width, height) / 10f
            textPaint.textSize = textSize

            // 先尝试生成一次 StaticLayout（默认排版）
            var staticLayout = createStaticLayout(text, textPaint, textBoxWidth.toInt(), textBoxHeight.toInt())

            // 如果文字过多（超出 textRect 高度），逐步缩小字体，不小于 20
            while (staticLayout.height > textBoxHeight.toInt() || !isFullyLaidOut(staticLayout, text)) {
                textSize -= 2f
                if (textSize < 20f) {
                    break
                }
                textPaint.textSize = textSize
                staticLayout = createStaticLayout(text, textPaint, textBoxWidth.toInt(), textBoxHeight.toInt())
            }

            // 使用缩放后，再尝试逐步放大，让文字更饱满
            while (staticLayout.height < textBoxHeight * 0.9f && textSize < minOf(width, height) / 4f && isFullyLaidOut(staticLayout, text)) {
                textSize += 2f
                textPaint.textSize = textSize
                staticLayout = createStaticLayout(text, textPaint, textBoxWidth.toInt(), textBoxHeight.toInt())
                if (!isFullyLaidOut(staticLayout, text)) {
                    textSize -= 2f
                    textPaint.textSize = textSize
                    staticLayout = createStaticLayout(text, textPaint, textBoxWidth.toInt(), textBoxHeight.toInt())
                    break
                }
            }

            // 计算文字垂直居中位置
            val totalTextHeight = staticLayout.height
            // This centres the layout vertically in the box. When the layout is taller than the
            // box, textTop lands above the box top.
            val textTop = textRect.top + (textBoxHeight - totalTextHeight) / 2

            // 绘制文字
            canvas.save()
            // StaticLayout draws from the canvas origin, so the canvas is translated to the box's
            // left edge and the computed top, and restore undoes the shift.
            canvas.translate(textRect.left, textTop)
            staticLayout.draw(canvas)
            canvas.restore()

            // 保存生成的封面图
            val saveDir = File(outputPath)
            if (!saveDir.exists()) {
                saveDir.mkdirs()
            }
            // The file is written as fileName.jpg at quality 100, replacing any existing file of
            // that name.
            val file = File(outputPath, "$fileName.jpg")
            FileOutputStream(file).use { out ->
                resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }

            val result = Result.Success(
                filePath = file.absolutePath,
                width = width,
                height = height
            )

            // 释放bitmap资源，避免内存泄漏
            resultBitmap.recycle()
            // BitmapDrawable 的位图由资源缓存共享，不能回收
            if (drawable !is BitmapDrawable) {
                bitmap.recycle()
            }

            // 返回成功结果
            onResult(result)

        } catch (e: Exception) {
            e.printStackTrace()
            onResult(Result.Failure("生成封面图失败: ${e.message}"))
        }
    }

    /**
     * 辅助方法：创建 StaticLayout
     */
    private fun createStaticLayout(
        text: String,
        textPaint: TextPaint,
        availableWidth: Int,
        maxHeight: Int
    ): StaticLayout {
        // The line limit is the box height divided by the line height (size × 1.2, matching the
        // spacing multiplier). For example, 1344 / (108 × 1.2) = 10.37 gives 10 lines; text beyond
        // that is cut, which isFullyLaidOut detects.
        val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, availableWidth)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .setLineSpacing(0f, 1.2f)
            .setIncludePad(false)
            .setMaxLines((maxHeight / (textPaint.textSize * 1.2f)).toInt())
            .build()
        return staticLayout
    }

    private fun isFullyLaidOut(layout: StaticLayout, text: String): Boolean {
        // Complete when the last line ends at or past the text length; a layout with zero lines
        // also counts as complete.
        return layout.lineCount == 0 || layout.getLineEnd(layout.lineCount - 1) >= text.length
    }

    private fun Drawable.toBitmap(): Bitmap {
        if (this is BitmapDrawable) {
            return this.bitmap
        }
        // Drawables without an intrinsic size, such as a plain ColorDrawable, report −1, which
        // gives a 1×1 bitmap.
        val width = if (intrinsicWidth > 0) intrinsicWidth else 1
        val height = if (intrinsicHeight > 0) intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bitmap
    }
}
