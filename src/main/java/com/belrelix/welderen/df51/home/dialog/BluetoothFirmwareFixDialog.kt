/*
 * A bottom popup reports a repair run through a title, a progress bar with a text label, and retry
 * and close controls that isShowRetry reveals together. The setters write to views found in
 * onCreate. The screen stays on from show until dismiss. Retry re-shows the popup and reports 0 to
 * the listener, and does nothing when no listener is set. A ViewFitUtil callback is attached to
 * the content view when that view is added, and removed on destroy.
 */
package com.belrelix.welderen.df51.home.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible

import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R as BaseRes

class BluetoothFirmwareFixDialog(context: Context, title: String = "") :
    BottomPopupView(context) {
    var ivClose: ImageView? = null
    var tvTitle: TextView? = null
    var tvTips: TextView? = null
    var tvProgress: TextView? = null
    var progressBar: ProgressBar? = null
    var tvRetry: TextView? = null
    private var onResultListener: OnResultListener? = null
    var titleStr = title
    private var fitCallback: ViewFitUtil.FitCallback? = null

    override fun getImplLayoutId() = R.layout.dialog_bluetooth_firmware_fix

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.iv_close)
        tvTitle = findViewById(R.id.tv_title)
        tvTips = findViewById(R.id.tv_tips)
        tvProgress = findViewById(R.id.tv_progress)
        progressBar = findViewById(R.id.progress_bar)
        tvRetry = findViewById(R.id.tv_retry)

        // An empty title, which is the default, falls back to the repairing string resource.
        tvTitle?.text = titleStr.ifEmpty { context.getString(BaseRes.string.repairing) }
        tvTips?.isVisible = true

        tvRetry?.setOnClickListener(::onRetryClick)
        ivClose?.setOnClickListener(::onCloseClick)

        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onShow() {
        super.onShow()
        // Held only while the popup is visible, so the display does not sleep during the repair.
        keepScreenOn = true
    }

    override fun dismiss() {
        super.dismiss()
        keepScreenOn = false
    }

    fun setOnResultListener(onResultListener: OnResultListener) {
        this.onResultListener = onResultListener
    }

    fun setTips(text: String) {
    }

    fun setTips(text: Int) {
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    fun onRetryClick(view: View) {
        onResultListener?.let {
            show()
            it.onResult(0)
        }
    }

    /**
     * Before onCreate these view fields are null, so this setter and the ones below change
     * nothing.
     */
    fun setProgress(progress: Int) {
        progressBar?.progress = progress
    }


    fun setTitle(text: String) {
        tvTitle?.text = text
    }

    fun setTitle(text: Int) {
        tvTitle?.text = resources.getString(text)
    }

    fun setProgressStr(progress: String) {
        tvProgress?.text = progress
    }

    fun isShowRetry(isShow: Boolean) {
        ivClose?.isVisible = isShow
        tvRetry?.isVisible = isShow
    }

    interface OnResultListener {
        fun onResult(callbackState: Int)
    }

    /**
     * When true, the close icon takes the popup's own visibility; when false, it is hidden. In
     * both cases clickability and enabled state follow the flag.
     */
    fun setIvCloseCancel(isCancel: Boolean) {
        if (isCancel) {
            ivClose?.visibility = visibility
        } else {
            ivClose?.isVisible = false
        }
        ivClose?.isClickable = isCancel
        ivClose?.isEnabled = isCancel
    }

    /**
     * The first child of the bottom container is the inflated layout. The callback is kept in a
     * field so onDestroy can unregister the same instance.
     */
    override fun addInnerContent() {
        super.addInnerContent()
        val contentView = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(contentView){}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    override fun onDismiss() {
        super.onDismiss()
    }
}
