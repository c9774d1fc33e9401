/*
 * Downsamples an incoming bitmap by bitmapScale and blurs it with RenderScript's intrinsic blur as
 * a Glide transformation. transform hands the source to blurBitmap, which shrinks the bitmap, runs
 * the blur from an input allocation into an output allocation, and returns the blurred copy. The
 * disk cache key, equals and hashCode all depend on bitmapScale, so blurs at different scales are
 * cached and compared as different transformations.
 */
package com.evtavo.baisc.img.glide.transformation

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BlurTransformation(private val context: Context, var bitmapScale: Float) : BitmapTransformation() {

    companion object {
        private const val BLUR_RADIUS = 25f // 模糊半径（0~25）
        private const val ID = "com.yourapp.Glide.BlurTransformation" // 唯一标识
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return blurBitmap(toTransform)
    }

    private fun blurBitmap(bitmap: Bitmap): Bitmap {
        // Output size is the source size times bitmapScale, truncated by toInt: 400x300 at 0.25
        // gives 100x75, so the blur runs on fewer pixels; filter=false skips bilinear filtering.
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * bitmapScale).toInt(),
            (bitmap.height * bitmapScale).toInt(),
            false
        )
        // Copying the scaled bitmap gives the output allocation the same size and format as the
        // input allocation.
        val outputBitmap = Bitmap.createBitmap(scaledBitmap)

        val rs = RenderScript.create(context)
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, scaledBitmap)
        val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)

        // The blur intrinsic accepts radii above 0 up to 25, so this is the strongest single-pass
        // blur it allows.
        script.setRadius(BLUR_RADIUS)
        script.setInput(tmpIn)
        script.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)

        rs.destroy()
        return outputBitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(bitmapScale.toString().toByteArray(Charsets.UTF_8))
    }

    /**
     * Instances are equal when their bitmapScale matches, and hashCode includes bitmapScale
     * to stay consistent with that.
     */
    override fun equals(other: Any?) = other is BlurTransformation && other.bitmapScale == bitmapScale
    override fun hashCode() = 152972326 * 31 + bitmapScale.hashCode()
}
