// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) PlayerFactory and IPlayerManager: which decoder plays the videos.
package com.shuyu.gsyvideoplayer.player

interface IPlayerManager

object PlayerFactory {
    @JvmStatic
    var playManager: Class<out IPlayerManager>? = null
        private set

    @JvmStatic
    fun setPlayManager(manager: Class<out IPlayerManager>) {
        playManager = manager
    }
}
