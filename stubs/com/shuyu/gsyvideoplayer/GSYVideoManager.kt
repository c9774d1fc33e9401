// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) GSYVideoManager: the one playing MediaPlayer and its options.
package com.shuyu.gsyvideoplayer

import android.media.MediaPlayer
import com.shuyu.gsyvideoplayer.model.VideoOptionModel

class GSYVideoManager private constructor() {
    var optionModelList: List<VideoOptionModel> = emptyList()
    internal var player: MediaPlayer? = null

    /** Stops and frees the player that plays now, if any. */
    internal fun release() {
        player?.release()
        player = null
    }

    companion object {
        private val manager = GSYVideoManager()

        @JvmStatic
        fun instance(): GSYVideoManager = manager

        @JvmStatic
        fun releaseAllVideos() = manager.release()
    }
}
