/*
 * Adapts Glide to the ImageWatcher loader interface: each request is handed to Glide with
 * DiskCacheStrategy.ALL, so both the fetched data and the decoded image are kept on disk. Glide's
 * target callbacks are passed one for one to the watcher's LoadCallback.
 */
package com.evtavo.thinkim.utils.imageWatcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri

import byc.imagewatcher.ImageWatcher

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class GlideSimpleLoader : ImageWatcher.Loader {

    override fun load(context: Context?, uri: Uri?, lc: ImageWatcher.LoadCallback?) {
        // A null context throws here at once; a null lc throws only later, when Glide calls back.
        Glide.with(context!!)
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : SimpleTarget<Drawable>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    lc!!.onLoadFailed(errorDrawable)
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    lc!!.onLoadStarted(placeholder)
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // The transition argument is not used, so the drawable is handed over as it
                    // arrives.
                    lc!!.onResourceReady(resource)
                }
            })

    }


}
