/*
 * Displays a cancelable loading dialog whose layout is set and whose views are bound in the
 * constructor. Because of that, setLoadMessage can change the description text right away.
 */
package com.evtavo.baselib.view

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.renvenix.baselib.R

class LoadingDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    private lateinit var ll_loading: LinearLayout
    private lateinit var tv_desc: TextView

    init {
        initDialog()
    }

    private fun initDialog() {
        setContentView(R.layout.dialog_loading)
        setCancelable(true)

        tv_desc = findViewById(R.id.tv_desc)
        ll_loading = findViewById(R.id.ll_loading)
    }

    /**
     * 将载体调整为正方形
     */
    private fun updateLoadViewSize() {
        // Posting defers the read until after layout, when width and height are measured. The
        // shorter side grows to match the longer: for example, 120×80 becomes 120×120.
        ll_loading.post {
            val width = ll_loading.width
            val height = ll_loading.height
            if (width != height) {
                val maxSide = width.coerceAtLeast(height)
                val layoutParams = ll_loading.layoutParams
                layoutParams.width = maxSide
                layoutParams.height = maxSide
                ll_loading.layoutParams = layoutParams
            }
        }
    }

    fun setLoadMessage(tip: String) {
        tv_desc.text = tip
    }
}
