package com.example.home_bbs_module.widget

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** The player of a video post's detail, with its cover image. */
open class SampleCoverVideo(context: Context, attrs: AttributeSet? = null) : StandardGSYVideoPlayer(context, attrs)
