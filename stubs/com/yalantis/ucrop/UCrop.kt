// Stand-in for uCrop (com.yalantis.ucrop, not served): a crop without a crop screen. start() takes the source
// picture, cuts the largest centred piece of the asked aspect ratio, scales it down to the asked maximum size,
// writes it as JPEG to the destination and answers the fragment as the crop screen would (request code, RESULT_OK,
// the output Uri under "com.yalantis.ucrop.OutputUri"; RESULT 96 with the error under "com.yalantis.ucrop.Error").
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.Fragment
import kotlin.math.min

/**
 * Unlike uCrop, start() opens no crop activity. It crops at once and calls the fragment's
 * onActivityResult itself, so the result never passes through the hosting activity. Without an
 * engine the result arrives before start() returns; with one it arrives whenever the engine calls
 * back.
 */
class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var options = Options()
    private var engine: UCropImageEngine? = null

    fun withOptions(options: Options): UCrop {
        this.options = options
        return this
    }

    fun setImageEngine(engine: UCropImageEngine) {
        this.engine = engine
    }

    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        val maxW = if (options.maxWidth > 0) options.maxWidth else Int.MAX_VALUE
        val maxH = if (options.maxHeight > 0) options.maxHeight else Int.MAX_VALUE
        val crop = { bitmap: Bitmap? -> deliver(context, fragment, requestCode, bitmap) }
        val e = engine
        if (e != null) {
            e.loadImage(context, source, min(maxW, 4096), min(maxH, 4096), object : UCropImageEngine.OnCallbackListener<Bitmap> {
                override fun onCall(data: Bitmap) = crop(data)
            })
        } else {
            crop(context.contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) })
        }
    }

    private fun deliver(context: Context, fragment: Fragment, requestCode: Int, bitmap: Bitmap?) {
        val data = Intent()
        try {
            requireNotNull(bitmap) { "cannot read $source" }
            var w = bitmap.width
            var h = bitmap.height
            if (options.aspectX > 0 && options.aspectY > 0) {
                val ratio = options.aspectX / options.aspectY
                if (w > h * ratio) w = (h * ratio).toInt() else h = (w / ratio).toInt()
            }
            var out = Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w, h)
            val scale = min(1f, min(options.maxWidth.toFloat().takeIf { it > 0 } ?: w.toFloat(), options.maxHeight.toFloat().takeIf { it > 0 } ?: h.toFloat()) / maxOf(w, h))
            if (scale < 1f) out = Bitmap.createScaledBitmap(out, (w * scale).toInt(), (h * scale).toInt(), true)
            context.contentResolver.openOutputStream(destination)!!.use { out.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            data.putExtra(EXTRA_OUTPUT_URI, destination)
                .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, out.width)
                .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, out.height)
                .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, out.width.toFloat() / out.height)
            @Suppress("DEPRECATION")
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
        } catch (t: Throwable) {
            @Suppress("DEPRECATION")
            fragment.onActivityResult(requestCode, RESULT_ERROR, data.putExtra(EXTRA_ERROR, t))
        }
    }

    /** The crop settings. Those of the crop screen's look (colours, frame, grid, controls) have no screen here. */
    class Options {
        internal var aspectX = 0f
        internal var aspectY = 0f
        internal var maxWidth = 0
        internal var maxHeight = 0

        fun withAspectRatio(x: Float, y: Float) {
            aspectX = x
            aspectY = y
        }

        fun withMaxResultSize(width: Int, height: Int) {
            maxWidth = width
            maxHeight = height
        }

        fun setHideBottomControls(hide: Boolean) {}
        fun setFreeStyleCropEnabled(enabled: Boolean) {}
        fun setCircleDimmedLayer(circle: Boolean) {}
        fun setShowCropFrame(show: Boolean) {}
        fun setShowCropGrid(show: Boolean) {}
        fun isCropDragSmoothToCenter(smooth: Boolean) {}
        fun isForbidSkipMultipleCrop(forbid: Boolean) {}
        fun setMaxScaleMultiplier(multiplier: Float) {}
        fun isDarkStatusBarBlack(black: Boolean) {}
        fun isForbidCropGifWebp(forbid: Boolean) {}
        fun setStatusBarColor(color: Int) {}
        fun setToolbarColor(color: Int) {}
        fun setToolbarWidgetColor(color: Int) {}
    }

    companion object {
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth"
        const val EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight"
        const val EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio"
        const val EXTRA_ERROR = "com.yalantis.ucrop.Error"
        const val RESULT_ERROR = 96

        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>): UCrop = UCrop(source, destination)
    }
}
