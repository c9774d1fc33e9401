/*
 * Shows one file attachment's name and size with a single button whose job depends on the file at
 * the passed local path: it opens a non-empty file with another app, starts a download when no
 * file exists, or stays disabled when the file is empty. The start function fills the intent
 * extras that initView reads. The download listener hands off to DownHelper, whose callbacks drive
 * the progress bar and button text; on completion they point localPath and the button at the open
 * handler. The title bar's right action opens a bottom dialog that copies the file into the public
 * Downloads folder.
 */
package com.evtavo.thinkim.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.ThinkIMConstants
import com.evtavo.thinkim.core.im.helper.DownHelper
import com.evtavo.thinkim.core.im.listener.DownListener
import com.evtavo.thinkim.ui.dialog.FileBottomDialog
import com.evtavo.thinkim.ui.widget.CommonTitleView
import com.evtavo.thinkim.utils.AdjustQFileUtils
import com.evtavo.thinkim.utils.IMFileUtils
import com.evtavo.thinkim.utils.ResUtils
import java.io.File
import java.io.FileInputStream

class FileActivity : BaseIMActivity() {

    private lateinit var ctv: CommonTitleView
    private lateinit var fileUrl: String
    private lateinit var tvName: TextView
    private lateinit var tvSize: TextView
    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var tvBtn: TextView
    private lateinit var fileName: String
    private var fileDialog: FileBottomDialog? = null

    private lateinit var size: String
    private lateinit var localPath: String

    override fun getLayoutId(): Int {
        return R.layout.activity_file
    }

    override fun initView() {
        ctv = findViewById(R.id.ctv)
        tvName = findViewById(R.id.tv_name)
        tvSize = findViewById(R.id.tv_size)
        progressBar = findViewById(R.id.progress_bar)
        tvBtn = findViewById(R.id.tv_btn)

        // The title click lambda below captures this flag, so showFileOptions gets the value
        // computed here.
        var isDamaged = false
        intent?.let {
            // The string templates turn a missing extra into the text "null" rather than a null
            // value, so these lateinit fields are set whenever an intent is present.
            fileName = "${it.getStringExtra("fileName")}"
            fileUrl = "${it.getStringExtra("fileUrl")}"
            size = "${it.getStringExtra("size")}"
            localPath = "${it.getStringExtra("localPath")}"

            tvSize.text = size
            tvName.text = fileName

            if (FileUtils.isFileExists(localPath)) {
                val file = File(localPath)
                // A file that exists but has zero length counts as damaged, so the button is
                // disabled and gets no click listener.
                if (file.length() <= 0L) {
                    tvBtn.text = ResUtils.getString(R.string.im_file_damaged)
                    isDamaged = true
                } else {
                    tvBtn.text = ResUtils.getString(R.string.im_open_with_other_app)
                    tvBtn.setOnClickListener(openListener)
                }
            } else {
                tvBtn.text = ResUtils.getString(R.string.im_download_file)
                tvBtn.setOnClickListener(downListener)
            }
            tvBtn.isEnabled = !isDamaged
        }
        ctv.setRightClickListener {
            showFileOptions(isDamaged)
        }
    }

    /**
     * The parameter localPath shadows the field, so the completion callback writes the field
     * explicitly to redirect later open and save actions to the downloaded file.
     */
    private fun downFile(url: String, localPath: String) {
        XLog.e("downFile URL $url $localPath")
        DownHelper.downloadFile(url, localPath, object : DownListener {
            override fun onComplete() {
                progressBar.visibility = View.GONE
                val file = FileUtils.getFileByPath(localPath)
                if (file.exists()) {
                    this@FileActivity.localPath = file.absolutePath
                    tvBtn.text = ResUtils.getString(R.string.im_open_with_other_app)
                    // The size shown is recomputed from the downloaded file, replacing the size
                    // extra.
                    tvSize.text = IMFileUtils.getSize(localPath)
                    tvBtn.setOnClickListener(openListener)
                    XLog.e("下载 onComplete ")
                }
            }

            override fun onError(e: Throwable?) {
                progressBar.visibility = View.GONE
                // On failure the button keeps the download listener, so tapping it again retries.
                tvBtn.text = ResUtils.getString(R.string.im_download_fail)
                XLog.e("下载 onError $e")
            }

            override fun onProgress(soFarBytes: Int, totalBytes: Int) {
                super.onProgress(soFarBytes, totalBytes)
                progressBar.visibility = View.VISIBLE
                // For example, 512 of 2048 bytes gives 0.25 × 100 = 25, shown as the downloading
                // label followed by "(25%)".
                tvBtn.text =
                    "${ResUtils.getString(R.string.im_downloading)}(${(soFarBytes * 1.0f / totalBytes * 100).toInt()}%)"
            }
        })
    }

    companion object {
        /**
         * The extra keys here must match the ones initView reads.
         */
        fun start(
            context: Context,
            fileUrl: String,
            localPath: String,
            fileName: String,
            size: String
        ) {
            val intent = Intent(context, FileActivity::class.java)
            intent.putExtra("fileUrl", fileUrl)
            intent.putExtra("fileName", fileName)
            intent.putExtra("localPath", localPath)
            intent.putExtra("size", size)
            context.startActivity(intent)
        }
    }

    private val openListener = View.OnClickListener {
        // Does nothing when the file is missing. A file name containing ".apk" anywhere gets an
        // install intent; every other name gets a view intent with read permission granted on the
        // file's URI.
        if (FileUtils.isFileExists(localPath)) {
            val uri = UriUtils.file2Uri(FileUtils.getFileByPath(localPath))
            val it = if (fileName.indexOf(".apk") != -1) {
                IntentUtils.getInstallAppIntent(uri)
            } else {
                Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            try {
                startActivity(it)
            } catch (e: Exception) {
                ToastUtils.showShort(ResUtils.getString(R.string.im_unrecognized_file))
            }
        }
    }

    private fun showFileOptions(clickIsDamaged: Boolean) {
        // A damaged file gets only a toast, so the save dialog never opens for it.
        if (clickIsDamaged) {
            ToastUtils.showShort(ResUtils.getString(R.string.im_file_damaged))
            return
        }
        // The dialog and its selection handler are created once and reused on later taps.
        if (fileDialog == null) {
            fileDialog = FileBottomDialog.newInstance(ResUtils.getString(R.string.im_save_to_local))
            fileDialog?.setOnItemSelectListener {
                saveToLocalOrPrompt()
            }
        }
        fileDialog?.show(supportFragmentManager, "file")
    }

    private val downListener = View.OnClickListener {
        progressBar.visibility = View.VISIBLE
        // The saved name comes from the URL's last path segment, not the fileName extra. For
        // example, ".../docs/report.pdf" yields "report.pdf" under FILE_PATH; a URL with no slash
        // gives index 0 and uses the whole URL.
        val index = fileUrl.lastIndexOf("/") + 1
        val fileName = fileUrl.substring(index)
        val localPath = "${ThinkIMConstants.FILE_PATH}${File.separator}${fileName}"

        downFile(fileUrl, localPath)
    }

    private fun saveToLocalOrPrompt() {
        if (FileUtils.isFileExists(localPath)) {
            saveToLocal(File(localPath))
        } else {
            ToastUtils.showShort(ResUtils.getString(R.string.im_please_down))
        }
        // The dialog is dismissed in both branches.
        fileDialog?.dismiss()
    }

    private fun saveToLocal(mCurrentFile: File) {
        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val path = downloadDir?.path
        // This Downloads/ThinkIM/<name> path is shown in the success toast in both branches.
        val result = "${path}${File.separator}ThinkIM${File.separator}${mCurrentFile.name}"

        // On Android Q the copy is delegated to AdjustQFileUtils, and the method returns before
        // the direct stream write below.
        if (AdjustQFileUtils.isAndroidQ) {
            try {
                AdjustQFileUtils.copyPrivateToDownload(
                    this@FileActivity,
                    mCurrentFile.absolutePath,
                    mCurrentFile.name
                )
                ToastUtils.showShort("${ResUtils.getString(R.string.im_file_saved)}${result}")
            } catch (e: Exception) {
                ToastUtils.showShort(ResUtils.getString(R.string.im_save_fail))
            }
            return
        }
        // Only the Downloads folder itself is created here, not the ThinkIM subfolder.
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }
        try {
            // Any exception, including a failure to open the source stream, is reported as a save
            // failure.
            FileIOUtils.writeFileFromIS(result, FileInputStream(mCurrentFile))
            ToastUtils.showShort("${ResUtils.getString(R.string.im_file_saved)}${result}")
        } catch (e: Exception) {
            ToastUtils.showShort(ResUtils.getString(R.string.im_save_fail))
        }
    }
}
