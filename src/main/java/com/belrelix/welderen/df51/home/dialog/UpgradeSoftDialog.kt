/*
 * Provides a software-upgrade bottom sheet whose views are public fields, so the caller can set
 * the title, tips, progress, speed and retry display itself. onCreate looks the views up. A fit
 * callback is registered in addInnerContent and removed in onDestroy. A result listener can be
 * stored through setOnResultListener for later use.
 */
package com.belrelix.welderen.df51.home.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R

class UpgradeSoftDialog(
    context: Context,
    bottomTips: String = "",
    var versionName: String = "",
    tips: String = ""
) :
    BottomPopupView(context) {

    var bottomTipsStr: String = bottomTips
    var tipsStr: String = tips
    /**
     * Every view field stays null until onCreate has run, so callers must use safe calls or wait
     * until after creation.
     */
    var ivClose: ImageView? = null
    var tvTitle: TextView? = null
    var tvTips: TextView? = null
    var tvProgress: TextView? = null
    var tvVelocity: TextView? = null
    var tvBottomTips: TextView? = null
    var progressBar: ProgressBar? = null
    var tvRetry: TextView? = null
    private var fitCallback: ViewFitUtil.FitCallback? = null

    override fun addInnerContent() {
        super.addInnerContent()
        val childAt = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(childAt, false, false, false, false) {
        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        // The layout comes from the shared base resource module rather than this module's own R.
        return R.layout.dialog_upgrade_soft
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.iv_close)
        tvTitle = findViewById(R.id.tv_title)
        tvTips = findViewById(R.id.tv_tips)
        tvProgress = findViewById(R.id.tv_progress)
        tvVelocity = findViewById(R.id.tv_velocity)
        tvBottomTips = findViewById(R.id.tv_bottom_tips)
        progressBar = findViewById(R.id.progress_bar)
        tvRetry = findViewById(R.id.tv_retry)

    }


    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    private var onResultListener: OnResultListener? = null

    fun setOnResultListener(onResultListener: OnResultListener) {
        this.onResultListener = onResultListener
    }

    /**
     * Reports an integer state; whoever calls onResult decides what each value means.
     */
    interface OnResultListener {
        fun onResult(callbackState: Int)
    }
}
