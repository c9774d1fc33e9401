/*
 * Shows a full-screen alarm popup whose top banner blinks by fading its alpha from 1 to 0 each
 * second, repeating without end while it is shown. onCreate builds the animator, onShow starts it
 * and schedules an automatic close after three seconds, and onDismiss cancels both before
 * notifying the caller through dismissCallback. Title and message may be set before or after
 * creation: the setters store the text and also apply it when the views already exist.
 */
package com.belrelix.welderen.basic.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.impl.FullScreenPopupView
import com.evtavo.baisc.R

class AlarmDialog(context: Context, private val dismissCallback: () -> Unit) : FullScreenPopupView(context){

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_alarm
    }

    private var titleView: TextView? = null
    private var msgView: TextView? = null
    /**
     * Held so text set before onCreate is applied once the views are found.
     */
    private var titleText: String? = null
    private var msgText: String? = null
    private var objectAnimator: ObjectAnimator? = null

    override fun onCreate() {
        //状态栏布局适配
        ViewFitUtil().init(hostWindow).fit(getHostWindow().getDecorView())
        super.onCreate()
        titleView = findViewById(R.id.title)
        msgView = findViewById(R.id.msg)
        titleText?.let { titleView?.text = it }
        msgText?.let { msgView?.text = it }

        topAlarm = contentView.findViewById<View>(R.id.top_alarm)
        // Built here but only started in onShow, so the blink runs just while the popup is
        // visible.
        objectAnimator = ObjectAnimator.ofFloat(topAlarm, "alpha", 1f, 0f)
        objectAnimator?.apply {
            setAutoCancel(false)
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 1000
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        objectAnimator?.cancel()
        // Drops the pending auto-close so it cannot fire after this dismissal.
        mainHander.removeCallbacks(task)
        dismissCallback.invoke()
    }
    private val mainHander = Handler(Looper.getMainLooper())

    // Closes the dialog automatically if it is still showing
    private val task = Runnable {
        if (isShow) {
            dismiss()
        }
    }

    private var topAlarm: View? = null

    override fun onShow() {
        super.onShow()
        objectAnimator?.start()
        // After 3000 ms, task dismisses the dialog only if it is still showing.
        mainHander.postDelayed(task, 3_000)
    }


    fun setTitle(@StringRes resId: Int): AlarmDialog {
        titleText = context.getString(resId)
        titleText?.let { titleView?.text = it }
        return this
    }

    fun setMsg(@StringRes resId: Int): AlarmDialog {
        msgText = context.getString(resId)
        msgText?.let { msgView?.text = it }
        return this
    }

}
