/*
 * Plays one video full screen, preferring the local file when it exists and falling back to the
 * URL otherwise. A menu button opens a bottom dialog whose single action saves the local file. The
 * player is released when the screen is destroyed. Callers open the screen through start, which
 * packs the two strings the screen reads.
 */
package com.evtavo.thinkim.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ui.dialog.FileBottomDialog
import com.evtavo.thinkim.ui.view.VideoView
import com.evtavo.thinkim.utils.AdjustQFileUtils
import com.evtavo.thinkim.utils.ResUtils
import java.io.File

class FullVideoActivity : BaseIMActivity() {
    private lateinit var videoUrl: String
    private lateinit var localPath: String
    private lateinit var menu: ImageView
    private lateinit var videoView: VideoView

    private var picDialog: FileBottomDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_full_video
    }

    override fun initView() {
        // The string template turns a missing extra into the text "null", so these fields are
        // never null. The file-exists checks then fail and the URL is used.
        videoUrl = "${intent.getStringExtra("videoUrl")}"
        localPath = "${intent.getStringExtra("localPath")}"
        menu = findViewById(R.id.iv_menu)
        videoView = findViewById(R.id.video_view)
        videoView.setMedia(if (FileUtils.isFileExists(localPath)) localPath else videoUrl)
        menu.setOnClickListener {
            // The dialog is built on the first tap and reused on later taps.
            if (picDialog == null) {
                picDialog = FileBottomDialog.newInstance(ResUtils.getString(R.string.im_save_to_local))
                picDialog?.setOnItemSelectListener {
                    // Saving needs the downloaded file, so nothing is saved when only the URL is
                    // available. The dialog is dismissed either way.
                    if (FileUtils.isFileExists(localPath)) {
                        AdjustQFileUtils.saveToLocalPic(this, File(localPath))
                    }
                    picDialog?.dismiss()
                }
            }
            picDialog?.show(supportFragmentManager, "file")
        }
    }

    override fun onDestroy() {
        // Releases the player before the activity finishes tearing down.
        videoView.clear()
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
         * The extra keys here must match the ones initView reads.
         */
        fun start(context: Context, videoUrl: String, localPath: String) {
            val starter = Intent(context, FullVideoActivity::class.java)
                .putExtra("videoUrl", videoUrl)
                .putExtra("localPath", localPath)
            context.startActivity(starter)
        }
    }
}
