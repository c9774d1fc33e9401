/*
 * Shows a bottom-sheet dialog that reports a Bluetooth connection attempt through three visual
 * states chosen by setConnectState. Each state switches visibility across the wave animation, the
 * two description texts, the status icon and the bottom button row. The close icon and cancel
 * button dismiss the dialog by default. The listener setters attach caller behaviour to the close
 * icon and the rescan button.
 */
package com.evtavo.baselib.view

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.renvenix.baselib.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * All views are bound in init, so the setters below can be called right after construction.
 */
// ComponentDialog (androidx.activity 1.5.1 on this class path) implements getLifecycle() for the older
// Java LifecycleOwner; Kotlin 2 reads the lifecycle 2.6 property as unimplemented, though the JVM method is there.
@Suppress("ABSTRACT_MEMBER_NOT_IMPLEMENTED")
class BTConnectDialog(context: Context) : BottomSheetDialog(context, R.style.CustomDialog) {
    /**
     * Each view is assigned in initDialog, which the init block runs during construction, so none
     * is read before it is bound.
     */
    private lateinit var waveView: WaveView
    private lateinit var tv_desc_fail: TextView
    private lateinit var tv_desc: TextView
    private lateinit var iv_connect_finish_status: ImageView
    private lateinit var btn_rescan: TextView
    private lateinit var btn_cancle: TextView
    private lateinit var iv_close: ImageView
    private lateinit var linearlayout_bottom_btn: LinearLayout

    init {
        initDialog()
    }

    private fun initDialog() {
        val rootView: View = View.inflate(context, R.layout.dialog_bt_connect, null)
        setContentView(rootView)
        // Cancelable, so the dialog can also be dismissed without using the close or cancel views.
        setCancelable(true)
        window?.setWindowAnimations(R.style.BottomInOut)
        iv_close = rootView.findViewById(R.id.iv_close)
        btn_cancle = rootView.findViewById(R.id.btn_cancle)
        waveView = rootView.findViewById(R.id.waveView)
        tv_desc_fail = rootView.findViewById(R.id.tv_desc_fail)
        linearlayout_bottom_btn = rootView.findViewById(R.id.linearlayout_bottom_btn)
        tv_desc = rootView.findViewById(R.id.tv_desc)
        iv_connect_finish_status = rootView.findViewById(R.id.iv_connect_finish_status)
        btn_rescan = rootView.findViewById(R.id.btn_rescan)

        // Default close behaviour; setOnCloseClickListener later replaces this listener, after
        // which the icon dismisses only if the supplied listener does so itself.
        iv_close.setOnClickListener {
            dismiss()
        }

        btn_cancle.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 设置连接状态：0-连接中  1-连接失败  2-连接成功
     */
    fun setConnectState(state: Int) {
        // The log maps every state other than 0 and 1 to the success label, but the when below
        // acts only on 0, 1 and 2; for example, state 3 logs success and changes no view.
        Log.e(
            "BTConnectDialog",
            "state:${
                when (state) {
                    0   -> {
                        "蓝牙连接中"
                    }
                    1   -> {
                        "蓝牙连接超时"
                    }
                    else -> {
                        "蓝牙连接成功"
                    }
                }
            }"
        )
        when (state) {
            0   -> {
                waveView.visibility = View.VISIBLE
                // Each call with state 0 sets a 5000 ms duration and an easing interpolator again,
                // then calls start() again.
                waveView.duration = 5000
                waveView.interpolator = LinearOutSlowInInterpolator()
                waveView.start()

                tv_desc_fail.visibility = View.GONE
                linearlayout_bottom_btn.visibility = View.GONE
                tv_desc.visibility = View.VISIBLE
                iv_connect_finish_status.visibility = View.GONE
            }
            // Failure state: shows the button row, the failure text and the failure icon, and
            // hides the in-progress description.
            1   -> {
                waveView.visibility = View.GONE
                tv_desc_fail.visibility = View.VISIBLE
                linearlayout_bottom_btn.visibility = View.VISIBLE
                tv_desc.visibility = View.GONE
                iv_connect_finish_status.visibility = View.VISIBLE
                iv_connect_finish_status.setImageResource(R.mipmap.icon_bluetooth_connect_fail)
                tv_desc_fail.setText(R.string.tip_bt_connect_fail)
            }
            // Success reuses tv_desc and overwrites its text with the success string, so the
            // in-progress wording is not restored by later success calls.
            2   -> {
                waveView.visibility = View.GONE
                linearlayout_bottom_btn.visibility = View.GONE
                tv_desc.visibility = View.VISIBLE
                tv_desc.setText(R.string.bt_connect_success)
                tv_desc_fail.visibility = View.GONE
                iv_connect_finish_status.visibility = View.VISIBLE
                iv_connect_finish_status.setImageResource(R.mipmap.icon_bluetooth_connect_success)
            }
        }
    }

    /**
     * 设置关闭按钮
     */
    fun setOnCloseClickListener(listener: View.OnClickListener) {
        // Replaces the dismiss-on-click listener set in initDialog and forwards the clicked view
        // to the caller's listener.
        iv_close.setOnClickListener {
            listener.onClick(it)
        }
    }

    /**
     * 设置重试按钮
     */
    fun setOnRetryClickListener(listener: View.OnClickListener) {
        // btn_rescan gets no listener in initDialog, so the retry button does nothing on click
        // until this is called.
        btn_rescan.setOnClickListener {
            listener.onClick(it)
        }
    }

}
