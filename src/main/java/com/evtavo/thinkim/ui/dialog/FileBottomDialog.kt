/*
 * Bottom sheet offering a cancel button and one save action whose label comes from the "text"
 * argument set by newInstance. initView binds both buttons when the layout is first inflated:
 * cancel dismisses, and the save label calls the stored listener. setOnItemSelectListener must be
 * called before the save label is tapped, because the listener is a lateinit property.
 */
package com.evtavo.thinkim.ui.dialog

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.evtavo.thinkim.R

class FileBottomDialog :
    BaseBottomDialogFragment() {
    private lateinit var cancel: TextView
    private lateinit var saveLocal: TextView
    private lateinit var listener: () -> Unit

    override fun getLayoutResId(): Int {
        return R.layout.dialog_bottom_file_layout
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView() {
        cancel = rootView?.findViewById(R.id.cancel)!!
        saveLocal = rootView?.findViewById(R.id.tv_save_local)!!
        val args = arguments
        if (args != null) {
            // The value is put into a string template, so a missing "text" key shows the word
            // "null" rather than leaving the label empty.
            saveLocal.text = "${args.get("text")}"
        }
        cancel.setOnClickListener {
            dismiss()
        }
        // The listener is only invoked here; closing the sheet after saving is left to the
        // listener.
        saveLocal.setOnClickListener {
            listener.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setOnItemSelectListener(listener: () -> Unit) {
        this.listener = listener
    }

    companion object {
        fun newInstance(actionText: String): FileBottomDialog {
            val args = Bundle()
            args.putString("text", actionText)
            val fragment = FileBottomDialog()
            fragment.setArguments(args)
            return fragment
        }

        interface OnItemSelectListener {
            fun onSaveLocal()
        }
    }
}
