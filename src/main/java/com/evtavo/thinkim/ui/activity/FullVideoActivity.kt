package com.evtavo.thinkim.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ui.dialog.FileBottomDialog

class FullVideoActivity : BaseIMActivity() {
    private lateinit var videoUrl: String
    private lateinit var localPath: String
    private lateinit var menu: ImageView

    private var picDialog: FileBottomDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_full_video
    }

    override fun initView() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * The extra keys "videoUrl" and "localPath" must match the names this screen reads from
         * its intent.
         */
        fun start(context: Context, videoUrl: String, localPath: String) {
            val starter = Intent(context, FullVideoActivity::class.java)
                .putExtra("videoUrl", videoUrl)
                .putExtra("localPath", localPath)
            context.startActivity(starter)
        }
    }
}
