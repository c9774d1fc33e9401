/*
 * Modal text-input dialog that inflates its layout in onCreateView and passes the entered text to
 * an OnListener on confirm. onStart makes it impossible to cancel by touching outside or pressing
 * back, dims the background by half and clears the window background so only the layout's own
 * shape shows. setListener must be called before confirm is tapped with non-empty input, since the
 * listener is lateinit.
 */
package com.evtavo.thinkim.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.evtavo.thinkim.R

class InputDialog : DialogFragment() {

    private lateinit var etInput: EditText
    private lateinit var confirm: TextView
    private lateinit var cancel: TextView
    private lateinit var listener: OnListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_input_layout, container, false)
        etInput = view.findViewById(R.id.tv_input_message)
        confirm = view.findViewById(R.id.tv_ui_confirm)
        cancel = view.findViewById(R.id.tv_ui_cancel)

        // Empty input shows a toast instead of calling the listener; in both cases the dialog is
        // dismissed afterwards. Only a zero-length string counts as empty, so input of " " reaches
        // the listener.
        confirm.setOnClickListener {
            if (TextUtils.isEmpty(etInput.text.toString())) {
                ToastUtils.showShort("\u8bf7\u8f93\u5165\u7528\u6237\u8d26\u53f7")
            } else {
                // The fragment itself is passed so the listener can tell which dialog sent the
                // text.
                listener.onConfirm(this, etInput.text.toString())
            }
            dismiss()
        }
        cancel.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // 触摸dialog之外 不能取消dialog
            dialog.setCanceledOnTouchOutside(false)
            // dialog  透明度
            val window = dialog.window
            window?.apply {
                setDimAmount(0.5f)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.setCancelable(false)
        }
    }

    /**
     * Called only with non-empty text, read from the EditText at the moment confirm is tapped.
     */
    interface OnListener {
        fun onConfirm(dialog: DialogFragment, content: String)
    }

    fun setListener(listener: OnListener) {
        this.listener = listener
    }
}
