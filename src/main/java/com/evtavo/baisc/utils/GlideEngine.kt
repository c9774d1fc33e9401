/*
 * Hands PictureSelector's image loading to Glide through one engine, built once in the companion
 * and returned by every createGlideEngine call. Each load starts from Glide.with(context), so its
 * request is tied to that context's lifecycle.
 */
package com.evtavo.baisc.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/**
 * PictureSelector's image loading through Glide; one shared engine.
 */
class GlideEngine private constructor() : ImageEngine {
    companion object {
        private val instance = GlideEngine()

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        // override makes Glide decode to at most maxWidth by maxHeight pixels instead of the
        // view's size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // Album covers are decoded as bitmaps at 180 by 180 and center-cropped; grid cells below
        // use 200 by 200.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        // Stops starting this context's requests until resumeRequests is called with it.
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
