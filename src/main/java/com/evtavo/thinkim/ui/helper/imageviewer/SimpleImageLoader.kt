/*
 * Loads a message attachment into the image viewer, using the local file path when it exists and
 * otherwise the remote url, for both still images and videos. For a video it shows a Glide-loaded
 * cover image over the player, hides that cover when the first frame renders, logs load errors and
 * drag events, and then prepares the player. If the data is not a MyData, or it has no message or
 * file body, both loaders return without touching the view.
 */
package com.evtavo.thinkim.ui.helper.imageviewer

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elvishew.xlog.XLog
import com.github.iielse.imageviewer.R
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.utils.Config
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.zlw.main.recorderlib.utils.FileUtils

import java.io.IOException

/**
 * Keeps no state of its own, so one instance can serve every page of the viewer.
 */
internal class SimpleImageLoader : ImageLoader {

    override fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        val fileBody = (data as? MyData)?.message?.fileBody ?: return
        // Prefer the local copy when it exists, otherwise load from the remote url
        val fileUrl = if (fileBody.fileLocalPath.isNotEmpty() && FileUtils.isFileExists(fileBody.fileLocalPath)) {
            fileBody.fileLocalPath
        } else {
            fileBody.fileUrl
        }

        // Passing the view's current drawable as the placeholder keeps the old picture on screen
        // until the new one is decoded.
        Glide.with(view)
            .load(fileUrl)
            .placeholder(view.drawable)
            .into(view)
    }

    override fun load(exoVideoView: ExoVideoView2, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        exoVideoView.apply {
            val fileBody = (data as? MyData)?.message?.fileBody ?: return
            // The cover is found in the holder's item view by the library's imageView id, so that
            // id must be in the item layout.
            val animateImage = viewHolder.itemView.findViewById<ImageView>(R.id.imageView)

            // An empty local path skips the file check and falls through to the remote url.
            val fileUrl = if (fileBody.fileLocalPath.isNotEmpty() && FileUtils.isFileExists(fileBody.fileLocalPath)) {
                fileBody.fileLocalPath
            } else {
                fileBody.fileUrl
            }
            animateImage.visibility = View.VISIBLE
            XLog.e("load video $fileUrl")
            val task = Runnable {
            }
            // Fires 1500 ms after the transition duration; onRendered removes it if a frame
            // arrives before then.
            animateImage.postDelayed(task, 1500L + Config.DURATION_TRANSITION)
            Glide.with(this)
                .load(fileUrl)
                .placeholder(animateImage.drawable)
                .into(animateImage)

            // A load error is only logged, and nothing here hides the cover, so it stays visible.
            addAnalyticsListener(object : AnalyticsListener {
                override fun onLoadError(
                    eventTime: AnalyticsListener.EventTime,
                    loadEventInfo: LoadEventInfo,
                    mediaLoadData: MediaLoadData,
                    error: IOException,
                    wasCanceled: Boolean
                ) {
                    XLog.e("load error ")
                }
            })
            // Hide the cover image once the first video frame is rendered
            setVideoRenderedCallback(object : ExoVideoView.VideoRenderedListener {
                override fun onRendered(renderedView: ExoVideoView) {
                    animateImage.visibility = View.GONE
                    animateImage.removeCallbacks(task)
                    XLog.e("load onRendered ")
                }

            })
            addListener(object : ExoVideoView2.Listener {
                override fun onDrag(view: ExoVideoView2, fraction: Float) {
                    ViewerHelper.simplePlayVideo
                    XLog.e("load video onDrag")
                }

                override fun onRelease(view: ExoVideoView2) {
                    XLog.e("load video onRelease")

                }

                override fun onRestore(view: ExoVideoView2, fraction: Float) {
                    ViewerHelper.simplePlayVideo
                    view.bottomDismiss()
                    XLog.e("load video onRestore")

                }

            })

            // Called after every listener is attached, so the first render and any load error
            // reach them.
            prepare(fileUrl)
        }
    }
}
