/*
 * A Glide transformation that paints the source through a clamped shader as one anti-aliased
 * rounded rectangle on a pooled ARGB_8888 bitmap of the source's size, leaving the margin strip
 * and the cut corners unpainted. The disk cache key, equals and hashCode all use radius, margin
 * and cornerType, so instances with the same three values count as one for caching.
 */
package com.evtavo.baisc.img.glide.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the corners of the picture by radius pixels, inset by margin pixels on every side.
 */
class RoundedCornersTransformation(
    private val context: Context,
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType
) : BitmapTransformation() {

    enum class CornerType { ALL }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // For a 100 by 80 source with margin 4, the shape spans 4,4 to 96,76. outWidth and
        // outHeight are not read, so the result keeps the source size.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        Canvas(bitmap).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("RoundedCornersTransformation(radius=$radius, margin=$margin, cornerType=$cornerType)".toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation && other.radius == radius && other.margin == margin && other.cornerType == cornerType

    /**
     * For example, radius 8, margin 4 and ALL give the name's hash plus 80000 + 400 + 0.
     */
    override fun hashCode(): Int = "RoundedCornersTransformation".hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal
}
