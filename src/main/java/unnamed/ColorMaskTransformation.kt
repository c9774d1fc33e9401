/*
 * A Glide bitmap transformation that draws the source image and then covers it with a
 * half-transparent rectangle in one color, tinting the whole image.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.security.MessageDigest

class ColorMaskTransformation(@ColorInt private val color: Int) : BitmapTransformation() {
    public override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        // The output takes the source's size and ignores outWidth and outHeight. It is taken from
        // the pool as ARGB_8888.
        val result: Bitmap =
            pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        val paint = Paint()
        paint.color = color
        // Alpha 128 out of 255 makes the overlay about half opaque, and setting it after the color
        // replaces the color's own alpha.
        paint.alpha = 128
        canvas.drawRect(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The color is part of the cache key, so images tinted with different colors are cached
        // apart; equals and hashCode also depend on the color alone.
        messageDigest.update((color.toString() + "ColorMaskTransformation").toByteArray())
    }

    override fun equals(other: Any?): Boolean {
        return other is ColorMaskTransformation && other.color == color
    }

    override fun hashCode(): Int {
        return Util.hashCode(145762744, Util.hashCode(color))
    }

}
