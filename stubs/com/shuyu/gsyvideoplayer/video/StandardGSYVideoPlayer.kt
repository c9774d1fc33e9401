// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) StandardGSYVideoPlayer: a view that plays one URL through
// android.media.MediaPlayer (GSYVideoManager holds it), with a cover image, a title and a back button, looping, pause
// and resume, and a progress listener fed every 500 ms while it plays.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

/**
 * Plays one URL in a view through android.media.MediaPlayer, which GSYVideoManager holds and
 * releases before each new start so only one plays, and feeds the progress listener every 500 ms
 * while playing. Unlike GSYVideoPlayer, which draws its own controls and picks its decoder through
 * PlayerFactory, this stub draws only a title, back button and cover, ignores PlayerFactory and
 * setUp's cacheWithPlay, and always reports secondary progress as 0.
 */
open class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val titleTextView = TextView(context)
    val backButton = ImageView(context)
    var isLooping = false
    var isRotateViewAuto = true
    var url: String? = null
        private set
    var isTouchWiget = true
        private set
    var isTouchWigetFull = true
        private set
    private var thumb: View? = null
    private var callBack: VideoAllCallBack? = null
    private var progressListener: GSYVideoProgressListener? = null
    private val ticker = object : Runnable {
        override fun run() {
            val player = GSYVideoManager.instance().player ?: return
            if (!player.isPlaying) return
            val duration = player.duration.toLong()
            val position = player.currentPosition.toLong()
            progressListener?.onProgress(if (duration > 0) position * 100 / duration else 0, 0, position, duration)
            postDelayed(this, 500)
        }
    }

    init {
        addView(titleTextView)
        addView(backButton)
    }

    /** The player the caller drives: this view itself (no full-screen copy in the stand-in). */
    val currentPlayer: StandardGSYVideoPlayer get() = this

    fun setUp(url: String, cacheWithPlay: Boolean, title: String): Boolean {
        this.url = url
        titleTextView.text = title
        return true
    }

    fun setThumbImageView(view: View) {
        thumb?.let { removeView(it) }
        thumb = view
        addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setIsTouchWiget(touch: Boolean) { isTouchWiget = touch }

    fun setIsTouchWigetFull(touch: Boolean) { isTouchWigetFull = touch }

    fun setVideoAllCallBack(callBack: VideoAllCallBack?) { this.callBack = callBack }

    fun setGSYVideoProgressListener(listener: GSYVideoProgressListener?) { progressListener = listener }

    /** Starts playing the set URL; a URL the player cannot open reports onPlayError and leaves the cover shown. */
    fun startPlayLogic() {
        val source = url ?: return
        GSYVideoManager.releaseAllVideos()
        val player = MediaPlayer()
        GSYVideoManager.instance().player = player
        try {
            player.setDataSource(source)
            player.isLooping = isLooping
            player.setOnPreparedListener {
                it.start()
                thumb?.visibility = View.GONE
                callBack?.onPrepared(source)
                post(ticker)
            }
            player.setOnCompletionListener { callBack?.onAutoComplete(source) }
            player.setOnErrorListener { _, _, _ -> callBack?.onPlayError(source); true }
            player.prepareAsync()
        } catch (e: Exception) {
            GSYVideoManager.releaseAllVideos()
            callBack?.onPlayError(source)
        }
    }

    fun onVideoPause() {
        val player = GSYVideoManager.instance().player ?: return
        if (player.isPlaying) player.pause()
    }

    fun onVideoResume() {
        val player = GSYVideoManager.instance().player ?: return
        if (!player.isPlaying) {
            player.start()
            post(ticker)
        }
    }
}
