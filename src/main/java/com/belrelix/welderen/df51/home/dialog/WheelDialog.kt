/*
 * A bottom popup that shows a list of strings on a scrolling wheel and reports the index of the
 * item the user confirms. addInnerContent registers a fit callback for the popup's first child
 * with ViewFitUtil's helper, and onDestroy removes that same instance from the activity. onCreate
 * binds the title, the items and both buttons. Confirming passes the wheel's selected index to the
 * listener, if one is set, and then dismisses. The close icon only dismisses.
 */
package com.belrelix.welderen.df51.home.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.belrelix.welderen.df51.mine.R
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.ui.wheel.LoopView
import com.evtavo.baselib.utils.MLog

class WheelDialog(context: Context, private var list: List<String>, private var title: String = "") : BottomPopupView(context) {

    private var loopView: LoopView? = null
    private var onResultListener: OnResultListener? = null
    private var fitCallback: ViewFitUtil.FitCallback? = null

    override fun addInnerContent() {
        super.addInnerContent()
        // Kept in a field so that onDestroy can remove exactly the instance added here.
        fitCallback = object : ViewFitUtil.FitCallback(
            bottomPopupContainer.getChildAt(0)
        ) {}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wheel
    }

    override fun onCreate() {
        super.onCreate()
        val title = findViewById<TextView>(R.id.tv_title)
        loopView = findViewById(R.id.loopView)
        val tvOk = findViewById<TextView>(R.id.tv_ok)
        title.text = this.title
        loopView?.apply {
            setItems(list)
            // Inside apply, this is the LoopView, so the click hands the wheel itself to
            // confirmSelection.
            tvOk.setOnClickListener { confirmSelection(this) }
        }
        loopView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        findViewById<View>(R.id.iv_close).setOnClickListener { onCloseClick() }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    fun setCurPosition(pos: Int) {
        // Does nothing until onCreate has assigned loopView.
        loopView?.setCurrentPosition(pos)
    }

    fun setList(list: List<String>) {
        // keep the list used for the selection in step with the shown items
        this.list = list
        loopView?.setItems(list)
    }

    fun setOnResultListener(onResultListener: OnResultListener) {
        this.onResultListener = onResultListener
    }

    interface OnResultListener {
        fun onResult(position: Int)
    }

    private fun confirmSelection(loopView: LoopView) {
        // selectedItem is used as an index into list, so list must match the items on the wheel;
        // the looked-up value is only logged, and the listener receives the index.
        val year = list[loopView.selectedItem]
        onResultListener?.let {
            MLog.e("weq", "当前选择年份---$year")
            it.onResult(loopView.selectedItem)
        }
        // The popup closes whether or not a listener was set.
        dismiss()
    }

    private fun onCloseClick() {
        dismiss()
    }
}
