/*
 * Shows a bottom sheet with a Lottie loading animation, an optional message, an optional close
 * button, a success label and a centre icon. addInnerContent registers a ViewFitUtil fit callback
 * for the content view, and onDestroy removes that same instance. msg, closeVisible and
 * onCloseClickListener are read once in onCreate, so they must be set before the popup is created.
 * updateMsg, showBluetoothSuccess and upIcon act on the live views after creation.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.lottie.LottieAnimationView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

class BottomLoadDialog(context: Context) : BottomPopupView(context) {

    private var msg: String? = null

    /**
     * Read only in onCreate; changing it afterwards has no effect.
     */
    var closeVisible: Boolean = false

    var onCloseClickListener: View.OnClickListener? = null

    private var fitCallback: ViewFitUtil.FitCallback? = null

    /**
     * Both views are null until onCreate, so showBluetoothSuccess and upIcon do nothing before
     * then because of the safe calls.
     */
    var tvSuccess: TextView? = null

    var ivCenter: ImageView? = null


    override fun addInnerContent() {
        super.addInnerContent()
        // 弹窗的内容 View
        val contentView = bottomPopupContainer.getChildAt(0)

        // This instance is kept so that onDestroy can pass the same object to removeCallback.
        fitCallback = object : ViewFitUtil.FitCallback(contentView, false, false, false, false) {

        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    // 返回自定义弹窗的布局
    override fun getImplLayoutId(): Int {
        return com.evtavo.baisc.R.layout.layout_bottom_load_dialog
    }

    override fun onCreate() {
        super.onCreate()
        val tvMsg = findViewById<TextView>(R.id.msg)
        val pbl: LottieAnimationView? = findViewById(R.id.pb)
        tvSuccess = findViewById(R.id.tv_bluetooth_success)
        ivCenter = findViewById(R.id.iv_center)

        // With no message, the text view is hidden and the animation gets the dp_40x dimension as
        // its left, right and bottom margins. The cast needs the animation's parent to supply
        // RelativeLayout params, otherwise it throws ClassCastException.
        if (msg != null) {
            tvMsg.text = msg
        } else {
            tvMsg?.visibility = View.GONE
            if (pbl != null) {
                val lp = pbl.layoutParams as RelativeLayout.LayoutParams
                val margin = resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_40x)
                lp.let {
                    it.leftMargin = margin
                    it.rightMargin = margin
                    it.bottomMargin = margin
                }
                pbl.layoutParams = lp
            }
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
        // The close button is made visible and wired only when closeVisible was true at creation;
        // otherwise it keeps the layout's state.
        if(closeVisible) {
            val iv: View = findViewById(R.id.iv_close)
            iv.visibility = View.VISIBLE
            iv.setOnClickListener(onCloseClickListener)
        }
    }

    /**
     * 更新提示信息
     */
    fun updateMsg(msg: String) {
        // Storing msg lets a call made before creation be applied in onCreate. After creation, the
        // view text is updated directly, but a view hidden in onCreate stays GONE.
        this.msg = msg
        findViewById<TextView>(R.id.msg)?.text = msg
    }

    fun updateMsg(@StringRes resId: Int) {
        updateMsg(context.getString(resId))
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    fun setMsg(@StringRes resId: Int): BottomLoadDialog {
        this.msg = context.getString(resId)
        return this
    }

    fun showBluetoothSuccess(isShow: Boolean) {
        if (isShow) {
            tvSuccess?.visibility = View.VISIBLE
        } else {
            tvSuccess?.visibility = View.GONE
        }
    }

    fun upIcon(resId: Int) {
        ivCenter?.setImageResource(resId)
    }
}
