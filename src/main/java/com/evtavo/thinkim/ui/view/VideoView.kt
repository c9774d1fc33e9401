/*
 * A FrameLayout that plays one video file through a MediaPlayer drawn on a SurfaceView, with a
 * seek bar, current and total time labels and a play icon. setMedia sets the source and prepares
 * the player. onPrepared then sizes the surface, starts playback, fills in the total time and seek
 * range, and starts a polling loop that moves the seek bar and current time. Taps toggle playback
 * through playOrPause, which shares curPosition with surfaceDestroyed so playback resumes where it
 * stopped. The view is its own coroutine scope, and clear cancels its job and releases the player.
 */
package com.evtavo.thinkim.ui.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.elvishew.xlog.XLog
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.utils.ext.videoTImeFormat
import com.evtavo.thinkim.ui.helper.VideoHelper
import com.evtavo.thinkim.utils.ext.getScreenHeight
import com.evtavo.thinkim.utils.ext.getScreenWidth

import java.io.IOException
import java.util.Date

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnCompletionListener, SurfaceHolder.Callback, CoroutineScope {
    /**
     * Parent of every coroutine launched from this view, so cancelling it in clear stops any
     * running progress loop.
     */
    private val job: CompletableJob = Job()
    /**
     * Position in milliseconds, saved on pause and on surface loss and used as the seek target on
     * resume; it starts at 0, so a first resume begins at the start.
     */
    private var curPosition = 0
    private lateinit var videoPath: String
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var surfaceView: SurfaceView
    private lateinit var seekBar: SeekBar
    private lateinit var tvTotal: TextView
    internal lateinit var tvCur: TextView
    private lateinit var ivAction: ImageView
    private lateinit var ivSmallAction: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_layout, this)
        init()
    }


    private fun init() {
        surfaceView = findViewById(R.id.surface_view)
        seekBar = findViewById(R.id.seek_bar)
        tvTotal = findViewById(R.id.tv_total)
        tvCur = findViewById(R.id.tv_cur)
        ivAction = findViewById(R.id.iv_action)
        ivSmallAction = findViewById(R.id.iv_small_action)
        mediaPlayer = MediaPlayer()
        mediaPlayer.isLooping = false
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnBufferingUpdateListener(this)
        mediaPlayer.setOnCompletionListener(this)
        mediaPlayer.setOnErrorListener(this)
        surfaceView.holder.addCallback(this)
        setOnClickListener {
            playOrPause()
        }
        ivAction.setOnClickListener {
            playOrPause()
        }
    }

    /**
     * Fills the screen width for landscape video and the screen height otherwise, keeping the
     * ratio with integer division: a 1920x1080 video on a 1080-wide screen gets 1080x607; a square
     * video takes the else branch.
     */
    private fun setFitToFillAspectRatio(mp: MediaPlayer?, videoWidth: Int, videoHeight: Int) {
        if (mp == null) {
            return
        }
        val layoutParams = surfaceView.layoutParams
        if (videoWidth > videoHeight) {
            layoutParams.width = getScreenWidth()
            layoutParams.height = getScreenWidth() * videoHeight / videoWidth
        } else {
            layoutParams.width = getScreenHeight() * videoWidth / videoHeight
            layoutParams.height = getScreenHeight()
        }
        surfaceView.layoutParams = layoutParams
    }

    /**
     * Polls every 100 ms and exits as soon as the player stops, so pause or completion end the
     * loop and playOrPause starts a new one.
     */
    private fun updateProgress() {
        launch(Dispatchers.IO) {
            while (mediaPlayer.isPlaying) {
                delay(100)
                val curPosition = mediaPlayer.currentPosition
                seekBar.progress = curPosition
                XLog.e("seekbar ${curPosition} - ${mediaPlayer.duration}")
                launch(Dispatchers.Main) {
                    val date = Date()
                    // The millisecond position is used as a Date time so videoTImeFormat can
                    // render it.
                    date.time = curPosition.toLong()
                    tvCur.text = videoTImeFormat.format(date)
                }
            }
        }
    }

    /**
     * After release the player cannot be reused, so this view cannot play again after clear.
     */
    fun clear() {
        job.cancel()
        mediaPlayer.release()
    }

    /**
     * Coroutines launched without a dispatcher run on the main thread and are cancelled along with
     * job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun isPlaying() = mediaPlayer.isPlaying

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        XLog.e("video onBufferingUpdate $percent - ${mp?.currentPosition}")
    }

    override fun onCompletion(mp: MediaPlayer?) {
        ivAction.visibility = View.VISIBLE
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        XLog.e("video error $what - $extra")
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true
    }

    override fun onPrepared(mp: MediaPlayer?) {
        // Index 0 is passed as the width and index 1 as the height.
        val videoSize = VideoHelper.getVideoSize(videoPath)
        setFitToFillAspectRatio(mp, videoSize[0], videoSize[1])
        seekBar.visibility = View.VISIBLE
        ivAction.visibility = View.GONE
        // The max is in milliseconds, the same unit as currentPosition, which the loop writes to
        // progress.
        seekBar.max = mediaPlayer.duration
        mediaPlayer.start()
        val date = Date()
        date.time = mediaPlayer.duration.toLong()
        tvTotal.text = "${videoTImeFormat.format(date)}"
        updateProgress()
        XLog.e("onPrepared")
    }

    /// 播放或者暂停
    fun playOrPause() {
        //如果正在播放
        if (mediaPlayer.isPlaying) {
            // The position is saved before pausing so the next call can seek back to it.
            curPosition = mediaPlayer.currentPosition
            mediaPlayer.pause()
            ivAction.visibility = View.VISIBLE
        } else {
            XLog.e("isPlaying ${mediaPlayer.isPlaying} ${curPosition}")
            // Playback restarts only once the seek completes; the listener is replaced on every
            // resume.
            mediaPlayer.seekTo(curPosition)
            mediaPlayer.setOnSeekCompleteListener {
                XLog.e("seek Complete $it curPosition:${it.currentPosition} - $curPosition")
                it.start()
                updateProgress()
            }
            ivAction.visibility = View.GONE
        }
    }

    /// 必须先设置
    @Throws(IOException::class)
    fun setMedia(filePath: String) {
        // videoPath must be set before prepare because onPrepared reads it, and reading it unset
        // would throw. The player accepts a data source only in its idle state.
        this.videoPath = filePath
        mediaPlayer.setDataSource(filePath)
        mediaPlayer.prepare()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        XLog.e("video onBufferingUpdate $format - ${mediaPlayer.currentPosition}")
        // Playback is drawn only after the surface is attached here.
        mediaPlayer.setDisplay(holder)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mediaPlayer.start()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        XLog.e("video surfaceDestroyed ")
        // Saving the position lets the next playOrPause resume from here; pausing through
        // playOrPause also shows the play icon again.
        curPosition = mediaPlayer.currentPosition
        if (mediaPlayer.isPlaying) {
            playOrPause()
        }
    }
}
