// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) listeners: play progress (ms) and the player's event callbacks.
package com.shuyu.gsyvideoplayer.listener

fun interface GSYVideoProgressListener {
    fun onProgress(progress: Long, secProgress: Long, currentPosition: Long, duration: Long)
}

interface VideoAllCallBack {
    fun onPrepared(url: String?)
    fun onPlayError(url: String?)
    fun onAutoComplete(url: String?)
}
