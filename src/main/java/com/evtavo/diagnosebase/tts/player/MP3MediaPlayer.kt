/*
 * Plays audio from a raw resource or a URI through a single MediaPlayer and notifies registered
 * completion listeners. Every play path first calls stopPlay, which releases and clears the
 * current player, so new audio always replaces the old. URI playback prepares synchronously before
 * starting; raw playback uses MediaPlayer.create, which prepares internally. The public play
 * overloads print exceptions instead of throwing them, except that an empty or null URL throws
 * before anything plays. Pause, resume, looping and state queries act on whatever player currently
 * exists and do nothing or return false when there is none.
 */
package com.evtavo.diagnosebase.tts.player

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.net.Uri
import android.text.TextUtils
import com.evtavo.diagnosebase.tts.control.OnMediaPlayCompleteListener
import com.evtavo.diagnosebase.tts.control.OnPlayWebMp3
import java.io.IOException
import java.util.HashSet

class MP3MediaPlayer(val context: Context) : OnPlayWebMp3 {
    private var mediaPlayer: MediaPlayer? = null
    /**
     * A set keeps each listener once, by equals and hashCode.
     */
    private val mOnMediaPlayCompleteListeners: MutableSet<OnMediaPlayCompleteListener> = HashSet()
    /**
     * Shared by the internal play paths; the public three-argument playLocal installs its own
     * listener instead.
     */
    private val myListener =
        OnCompletionListener { mp -> notifyPlayComplete() }

    /**
     * 通知完成监听
     */
    private fun notifyPlayComplete() {
        // Each listener is called in turn; an exception from one is printed and the rest still
        // run.
        for (listener in mOnMediaPlayCompleteListeners) {
            try {
                listener.onComplete()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    @Throws(IOException::class)
    private fun play(webUrl: String?, resId: Int, isLoop: Boolean, isWebUrl: Boolean) {
        // Only the argument matching isWebUrl is used; the other is ignored.
        if (isWebUrl) {
            playUrl(webUrl, isLoop)
        } else {
            playLocal(resId, isLoop)
        }
    }

    /**
     * 播放raw资源文件，不循环
     */
    private fun playLocal(resId: Int) {
        playLocal(resId, false)
    }

    /**
     * 播放网络资源，不循环
     */
    @Throws(IOException::class)
    private fun playUrl(videoUrl: String?) {
        playUrl(videoUrl, false)
    }

    /**
     * 播放raw资源文件
     *
     * @param resId 资源ID
     */
    private fun playLocal(resId: Int, isLoop: Boolean) {
        stopPlay()
        // create returns null when the resource cannot be played, leaving mediaPlayer null so the
        // following calls do nothing.
        mediaPlayer = MediaPlayer.create(context, resId)
        mediaPlayer?.setOnCompletionListener(myListener)
        mediaPlayer?.isLooping = isLoop //单曲循环
        mediaPlayer?.start()
    }

    /**
     * 播放路径
     *
     * @param videoUrl 网络资源地址
     * @param isLoop 是否循环播放
     */
    @Throws(IOException::class)
    private fun playUrl(videoUrl: String?, isLoop: Boolean) {
        stopPlay()
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setOnCompletionListener(myListener)
        // Uri.parse also accepts content and file URIs, not only web addresses.
        mediaPlayer?.setDataSource(context, Uri.parse(videoUrl))
        mediaPlayer?.isLooping = isLoop //单曲循环
        // prepare blocks the calling thread until the source is ready; an IOException here
        // propagates up to play(webUrl, isLoop), which prints it.
        mediaPlayer?.prepare()
        mediaPlayer?.start()
    }

    override fun addMediaPlayCompleteListener(listener: OnMediaPlayCompleteListener?) {
        // Null and already registered listeners are ignored.
        if (listener != null && !hasMediaPlayCompleteListener(listener)) {
            mOnMediaPlayCompleteListeners.add(listener)
        }
    }

    /**
     * Resumes after pauseMp3 by calling start on the same player; after stopPlayMp3 there is no
     * player, so nothing happens.
     */
    override fun goOnPlayMp3() {
        goOnPlay()
    }

    override fun hasMediaPlayCompleteListener(listener: OnMediaPlayCompleteListener?): Boolean {
        return if (listener != null) {
            mOnMediaPlayCompleteListeners.contains(listener)
        } else false
    }

    /**
     * Loop state lives on the current player, so a value set with no player is lost, and each play
     * call overwrites it with its own isLoop.
     */
    override var isLooping: Boolean
        get() = isLoop()
        set(value) = setLoop(value)

    override fun isPlaying(): Boolean {
        return isPlay()
    }

    override fun pauseMp3() {
        pausePlay()
    }

    override fun play(resId: Int) {
        play(resId, false)
    }

    override fun play(resId: Int, isLoop: Boolean) {
        try {
            play(null, resId, isLoop, false)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun play(webUrl: String?) {
        play(webUrl, false)
    }

    override fun play(webUrl: String?, isLoop: Boolean) {
        // TextUtils.isEmpty is true for both null and "", and the exception is thrown outside the
        // try, so the caller receives it.
        if (TextUtils.isEmpty(webUrl)) {
            throw java.lang.NullPointerException("webUrl is null")
        }
        try {
            play(webUrl, 0, isLoop, true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 继续播放
     */
    private fun goOnPlay() {
        mediaPlayer?.start()
    }

    /**
     * 是否循环播放
     *
     * @return "true代表循环播放，false代表不循环"
     */
    private fun isLoop(): Boolean {
        return if (mediaPlayer != null) {
            mediaPlayer!!.isLooping
        } else false
    }


    /**
     * MP3多媒体播放器是否播放状态
     */
    private fun isPlay(): Boolean {
        return if (mediaPlayer != null) {
            mediaPlayer!!.isPlaying
        } else false
    }

    /**
     * 在播放过程中需要暂停
     */
    private fun pausePlay() {
        mediaPlayer?.pause()
    }

    /**
     * 销毁多媒体播放器
     */
    private fun stopPlay() {
        // pause and stop can throw IllegalStateException in some player states; catching it lets
        // release still run.
        try {
            mediaPlayer?.pause()
            mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        mediaPlayer?.release()
        // Clearing the field makes every later query and control call see no player.
        mediaPlayer = null
    }

    override fun removeMediaPlayCompleteListener(listener: OnMediaPlayCompleteListener?) {
        if (listener != null && hasMediaPlayCompleteListener(listener)) {
            mOnMediaPlayCompleteListeners.remove(listener)
        }
    }


    override fun stopPlayMp3() {
        stopPlay()
    }

    /**
     * 设置循环播放
     *
     * @param isLoop 是否设置循环播放
     */
    private fun setLoop(isLoop: Boolean) {
        mediaPlayer?.isLooping = isLoop
    }

    /**
     * Because the caller's OnCompletionListener replaces myListener, registered
     * OnMediaPlayCompleteListeners are not told when this playback ends.
     */
    fun playLocal(resId: Int, isLoop: Boolean, player: OnCompletionListener?) {
        stopPlay()
        mediaPlayer = MediaPlayer.create(context, resId)
        mediaPlayer?.setOnCompletionListener(player)
        mediaPlayer?.isLooping = isLoop //单曲循环
        mediaPlayer?.start()
    }
}
