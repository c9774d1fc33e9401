/*
 * Shows a bottom popup that reports a download's progress, with a title, tips, a version line, a
 * tinted progress bar, speed, remaining time and an alternate license-failure panel with its own
 * retry. The view fields are bound only in onCreate, so the view setters do nothing before then;
 * setProgressColor is the exception, because it also stores the color, which onCreate reapplies.
 * Taps on retry, close and license retry are passed to the registered listeners. The screen is
 * kept on while the popup is shown, and a layout-fit callback is registered and later removed.
 */
package com.belrelix.welderen.df51.home.dialog

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.TimeUtils

/**
 * The constructor strings are copied into the mutable fields below, and onCreate reads them, so
 * changes made after creation only show through the explicit setters.
 */
class DownLoadingDialog(context: Context, bottomTips: String = "", var versionName: String = "", tips: String = "", title: String = "", var fmVersionName: String = "") :
    BottomPopupView(context) {
    var bottomTipsStr: String = bottomTips
    var tipsStr: String = tips
    var titleStr: String = title
    var tvRetry: TextView? = null
    var tvRetry1: TextView? = null
    var tvTitle: TextView? = null
    var tvTimeRemaining: TextView? = null
    var tvTips: TextView? = null
    var tvProgress: TextView? = null
    var tvVelocity: TextView? = null
    var tvBottomTips: TextView? = null
    var ivClose: ImageView? = null
    var ivClose1: ImageView? = null
    var progressBar: ProgressBar? = null
    var rlDownload: RelativeLayout? = null
    var rlLicenseFail: RelativeLayout? = null
    /**
     * This holds the tint applied to the progress bar; it defaults to a resource color and is
     * overwritten by every setProgressColor call.
     */
    private var colorId = com.evtavo.baseres.R.color.bg_color_1CD6B1
    private var onDismissListener: OnDismissListener? = null
    private var onResultListener: OnResultListener? = null
    private var onLicenseRetryListener: OnLicenseRetryListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_downloading
    }

    override fun onCreate() {
        super.onCreate()

        ivClose = findViewById<ImageView>(R.id.iv_close)
        ivClose1 = findViewById<ImageView>(R.id.iv_close1)
        tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTimeRemaining = findViewById<TextView>(R.id.tv_time_remaining1)
        tvTips = findViewById<TextView>(R.id.tv_tips)
        tvProgress = findViewById<TextView>(R.id.tv_progress)
        tvVelocity = findViewById<TextView>(R.id.tv_velocity)
        tvBottomTips = findViewById<TextView>(R.id.tv_bottom_tips)
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        tvRetry = findViewById<TextView>(R.id.tv_retry)
        tvRetry1 = findViewById<TextView>(R.id.tv_retry1)

        rlDownload = findViewById<RelativeLayout>(R.id.rl_download)
        rlLicenseFail = findViewById<RelativeLayout>(R.id.rl_license_fail)

        // The bottom line comes from versionName and bottomTips when either is set. If both are
        // empty, it falls back to fmVersionName: every "V" is removed and one "V" is put back in
        // front, so "V1.2" and "1.2" both become "V1.2". If all three are empty, the layout's own
        // text is kept.
        if (versionName.isEmpty() && bottomTipsStr.isEmpty()) {
            if (fmVersionName.isNotEmpty()) {
                tvBottomTips?.setText(
                    "V" + fmVersionName.replace("V", "")
                )
            }
        } else {
            tvBottomTips?.setText(bottomTipsStr + " V" + versionName + " " + resources.getString(com.evtavo.baseres.R.string.oem_add_on))
        }
        if (tipsStr.isNotEmpty()) {
            tvTips?.setText(tipsStr)
        }
        tvTitle?.setText(
            if (titleStr.isNotEmpty()) titleStr
            else
                context.getString(com.evtavo.baseres.R.string.downloading)
        )
        // The retry tap reports result code 0 to the result listener and does not close the popup.
        tvRetry?.setOnClickListener { _ ->
            onResultListener?.onResult(0)
        }
        tvRetry1?.setOnClickListener { _ ->
            onLicenseRetryListener?.onRetry()
        }

        // The progress bar exists only from this point, so a color set before creation is applied
        // here.
        setProgressColor(colorId)
        // the close icon (shown only while cancelable) also tells the listener the download is cancelled
        ivClose?.setOnClickListener {
            dismiss()
            onResultListener?.onCancel()
        }
        ivClose1?.setOnClickListener {
            dismiss()
        }
        BaseScene.setDefaultNavigatorBarColor(context, getHostWindow())
    }

    fun setBottomTips(tips: String) {
        tvBottomTips?.setText(tips)
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    fun setOnLicenseRetryListener(onLicenseRetryListener: OnLicenseRetryListener) {
        this.onLicenseRetryListener = onLicenseRetryListener
    }

    fun setOnResultListener(onResultListener: OnResultListener) {
        this.onResultListener = onResultListener
    }

    override fun onShow() {
        super.onShow()
        // The screen stays on while the popup is visible and is released in dismiss.
        keepScreenOn = true
    }

    override fun dismiss() {
        super.dismiss()
        keepScreenOn = false
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissListener?.onDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    private var fitCallback: ViewFitUtil.FitCallback? = null


    /**
     * The fit callback wraps the popup's first content child. It is registered with the host
     * activity here and unregistered in onDestroy, so the two must stay paired.
     */
    override fun addInnerContent() {
        super.addInnerContent()
        val childAt = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(childAt) {

        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    fun isShowRetry(isShow: Boolean) {
        tvRetry?.visibility = if (isShow)
            VISIBLE
        else
            GONE
    }

    fun setIvCloseCancel(isCancel: Boolean) {
        // When cancelable, the icon takes the popup's current visibility; otherwise it is hidden.
        // Clickable and enabled follow the flag either way.
        if (isCancel) ivClose?.visibility = visibility else ivClose?.visibility = GONE
        ivClose?.isClickable = isCancel
        ivClose?.isEnabled = isCancel
    }

    /**
     * Exactly one of the download panel and the license-failure panel is visible after this call.
     */
    fun setLicenseFail(isFail: Boolean) {
        rlDownload?.visibility = if (isFail)
            GONE
        else
            VISIBLE
        rlLicenseFail?.visibility = if (isFail)
            VISIBLE
        else
            GONE

    }

    fun setProgress(progress: Int) {
        progressBar?.progress = progress
    }

    fun setProgressColor(colorId: Int) {
        this.colorId = colorId
        // The tint goes to layer index 2 of the progress drawable, so the call assumes that
        // drawable is a LayerDrawable with at least three layers; SRC_IN recolors that layer while
        // keeping its shape.
        progressBar?.let {
            (it.progressDrawable as LayerDrawable).getDrawable(2).setColorFilter(
                resources.getColor(colorId),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    fun setProgressStr(progress: String) {
        tvProgress?.setText(progress)
    }

    fun setTimeRemaining(timeRemaining: String) {
        // Visibility is decided only while the label is not visible, so once it is shown it stays
        // shown. A value from 1 to 1439 seconds shows it: "90" shows the label, while "0", "1440"
        // or "abc" keep it hidden. Non-numeric text leaves the old text in place.
        val seconds = timeRemaining.toIntOrNull()
        if (tvTimeRemaining?.visibility != VISIBLE) tvTimeRemaining?.visibility =
            if (seconds == null || seconds <= 0 || seconds >= 24 * 60) GONE else VISIBLE
        // The text is refreshed on every call with a numeric value, even when the label stays hidden.
        if (seconds != null) tvTimeRemaining?.text = TimeUtils.secondsToHms(seconds) + " " +
            context.getString(com.evtavo.baseres.R.string.remaining)
    }

    fun setTips(text: Int) {
        tvTips?.setText(resources.getString(text))
    }

    fun setTitle(text: String) {
        tvTitle?.setText(text)
    }

    fun setTitle(text: Int) {
        tvTitle?.setText(resources.getString(text))
    }

    fun setVelocity(velocity: String) {
        tvVelocity?.setText(velocity)
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    interface OnResultListener {
        /**
         * Both methods have empty default bodies, so an implementer overrides only the events it
         * needs.
         */
        fun onResult(callbackState: Int) {}
        fun onCancel() {}
    }

    interface OnLicenseRetryListener {
        fun onRetry()
    }
}
