/*
 * Shows a modal, undimmed loading dialog with a spinner and optional progress text, then switches
 * to a success or failure icon and dismisses itself two seconds later. setLoadingText stores a
 * label that later show and progress calls use; it does not change text already on screen.
 * Progress updates apply only while the dialog is started and showing, which mHasStarted tracks
 * through onStart and onStop.
 */
package com.evtavo.baseres.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.tt.baseres.R

class BaseActivityLoadingDialog(private val mContext: Context) : Dialog(mContext, R.style.dialog) {

    companion object {
        private const val AUTO_DISMISS_TIME = 2000L
    }

    private var mHasStarted = false
    private var loadingText: String? = null
    private var progressBar: ProgressBar? = null
    private var loadingTv: TextView? = null
    private var loadResultImg: ImageView? = null

    init {
        initView()
    }

    private fun initView() {
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        setContentView(inflater.inflate(R.layout.base_activity_loading_dialog, null))
        progressBar = findViewById(R.id.base_loading_dialog_progress)
        loadingTv = findViewById(R.id.base_loading_dialog_text)
        loadResultImg = findViewById(R.id.base_loading_dialog_result_img)

        val params = window?.attributes
        // The width is the shorter of the two screen dimensions.
        params?.width = CommonUtils.screenWidth.coerceAtMost(CommonUtils.screenHeight)
        window?.attributes = params
        setCanceledOnTouchOutside(false)
        // Neither back presses nor outside touches close the dialog; only dismiss does, including
        // the automatic one after a result.
        setCancelable(false)
        window?.setDimAmount(0f)
    }


    override fun onStart() {
        super.onStart()
        mHasStarted = true
    }

    override fun onStop() {
        super.onStop()
        mHasStarted = false
    }

    fun setLoadingText(text: String?) {
        loadingText = text
    }

    fun setProgress(progress: Int) {
        // Calls made before onStart or after onStop are dropped, not queued.
        if (mHasStarted) {
            window?.decorView
                ?.post({
                    if (isShowing) {
                        val sb = StringBuilder()
                        sb.append(
                                if (loadingText.isNullOrEmpty()) "" else loadingText
                            )
                            .append("(")
                            .append(progress)
                            .append("%)")
                        loadingTv?.apply {
                            text = sb
                        }
                    }
                })
        }
    }

    fun showLoadSuccess(successText: String) {
        loadResultImg?.visibility = View.VISIBLE
        loadResultImg?.setImageResource(R.drawable.common_done_white)
        progressBar?.visibility = View.INVISIBLE
        // An empty successText builds the message from loadingText, or from the shared load
        // string, followed by the success string.
        if (successText.isEmpty()) {
            loadingTv?.run {
                text = if (loadingText.isNullOrEmpty())
                    mContext.getText(R.string.load)
                        .toString() + mContext.getText(R.string.success) else
                    loadingText + mContext.getString(R.string.success)
            }
        } else {
            loadingTv?.apply {
                text = successText
            }
        }
        show()
        window?.decorView
            ?.postDelayed({
                if (isShowing)
                    dismiss()
            }, AUTO_DISMISS_TIME)
    }

    fun showLoading() {
        loadResultImg?.visibility = View.INVISIBLE
        progressBar?.visibility = View.VISIBLE
        // Resets the icon and spinner left by an earlier success or failure, so one instance can
        // be shown again.
        loadingTv?.text = if (loadingText.isNullOrEmpty())
            mContext.getText(R.string.loading) else loadingText
        show()
    }

    fun showLoadFail(failureText: String) {
        loadResultImg?.visibility = View.VISIBLE
        loadResultImg?.setImageResource(R.drawable.common_error_white)
        progressBar?.visibility = View.INVISIBLE
        // Works like showLoadSuccess, but with the error icon, the fail string and the same
        // delayed dismiss.
        if (failureText.isEmpty()) {
            loadingTv?.apply {
                text = if (loadingText.isNullOrEmpty())
                    mContext.getText(R.string.load)
                        .toString() + mContext.getText(R.string.fail) else
                    loadingText + mContext.getString(R.string.fail)
            }
        } else {
            loadingTv?.apply {
                text = failureText
            }
        }
        show()
        window?.decorView
            ?.postDelayed({
                if (isShowing)
                    dismiss()
            }, AUTO_DISMISS_TIME)
    }

}
