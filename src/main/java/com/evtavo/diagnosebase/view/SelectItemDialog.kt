/*
 * Offers two or three radio options in a dialog and hands the chosen label to a subclass. The
 * constructors fill the inflated layout, and RadioChange keeps m_CurrentSelectItem equal to the
 * text of whichever button is checked. showDialog wires the confirm button to pass that text to
 * yesOnClick and the cancel button to only dismiss, then shows the dialog. Subclasses supply the
 * action by implementing yesOnClick.
 */
package com.evtavo.diagnosebase.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.evtavo.tt.diagnosebases.R

abstract class SelectItemDialog : BaseDialog {

    /**
     * These lateinit fields are set only by the longer constructors or by RadioChange, so the
     * single-argument constructor alone leaves them unset.
     */
    private lateinit var mSelectItem_1: String
    private lateinit var mSelectItem_2: String
    private lateinit var m_CurrentSelectItem: String

    private val contentView: View

    private lateinit var radioGroup: RadioGroup
    private lateinit var btn_select_1: RadioButton
    private lateinit var btn_select_2: RadioButton
    private lateinit var btn_select_3: RadioButton
    private lateinit var tv_message: TextView

    constructor(context: Context) : super(context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.diag_dialog_select_item, null)
        LogUtils.dTag(TAG, "init")
    }

    constructor(
        context: Context,
        selectItem_1: String,
        selectItem_2: String,
        message: String?,
        title: String?
    ) : this(context, selectItem_1, selectItem_2, "", message, title)

    constructor(
        context: Context,
        selectItem_1: String,
        selectItem_2: String,
        otherSel: String?,
        message: String?,
        title: String?
    ) : this(context) {
        mSelectItem_1 = selectItem_1
        mSelectItem_2 = selectItem_2
        radioGroup = contentView.findViewById(R.id.radioGroup)
        radioGroup.setOnCheckedChangeListener(RadioChange())
        btn_select_1 = contentView.findViewById(R.id.btn_select_1)
        btn_select_2 = contentView.findViewById(R.id.btn_select_2)
        tv_message = contentView.findViewById(R.id.tv_message)
        btn_select_1.isChecked = true
        btn_select_1.text = mSelectItem_1
        btn_select_2.text = mSelectItem_2
        // The selection is assigned directly here, so it holds the first item whether or not
        // checking the first button above fired the listener.
        m_CurrentSelectItem = mSelectItem_1
        if (!TextUtils.isEmpty(otherSel)) {
            // btn_select_3 is assigned only in this branch, and RadioChange reads it only when
            // that button's id is checked.
            btn_select_3 = contentView.findViewById(R.id.btn_select_3)
            btn_select_3.text = otherSel
            btn_select_3.visibility = View.VISIBLE
        }
        this.setTitle(title)
        if (TextUtils.isEmpty(message)) {
            tv_message.visibility = View.GONE
        } else {
            tv_message.text = message
        }
    }

    constructor(
        context: Context,
        selectItem_1: String,
        selectItem_2: String,
        isDefaultFirstItemSelected: Boolean
    ) : this(context) {
        mSelectItem_1 = selectItem_1
        mSelectItem_2 = selectItem_2
        radioGroup = contentView.findViewById(R.id.radioGroup)
        radioGroup.setOnCheckedChangeListener(RadioChange())
        btn_select_1 = contentView.findViewById(R.id.btn_select_1)
        btn_select_2 = contentView.findViewById(R.id.btn_select_2)
        tv_message = contentView.findViewById(R.id.tv_message)
        // When true, the labels are swapped and the selection is the item shown on the second
        // button; for ("A", "B", true), the first button reads "B", the second reads "A", and the
        // selection is "A". No button is checked here.
        if (isDefaultFirstItemSelected) {
            btn_select_1.text = mSelectItem_2
            btn_select_2.text = mSelectItem_1
            m_CurrentSelectItem = mSelectItem_1
        } else {
            btn_select_1.text = mSelectItem_1
            btn_select_2.text = mSelectItem_2
            m_CurrentSelectItem = mSelectItem_2
        }
        this.setTitle(R.string.diag_custom_diaglog_title)
    }


    override fun createContentView(): View? {
        return contentView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.message.visibility = View.GONE
    }

    abstract fun yesOnClick(input: String)

    fun showDialog(autoDismiss: Boolean) {

        // Confirm reports the current selection and then dismisses, whatever autoDismiss is.
        this.setAlphaOnClickListener(R.string.diag_btn_confirm, autoDismiss) {
            yesOnClick(m_CurrentSelectItem)
            dismiss()
        }


        this.setBetaOnClickListener(
            context.getString(R.string.diag_app_cancel),
            autoDismiss
        ) { dismiss() }
        // The dialog closes only through its buttons or a back-press cancel.
        setCanceledOnTouchOutside(false)
        show()
    }


    inner class RadioChange : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            // The selection is taken from the checked button's displayed text, not its constructor
            // position, so swapped labels report what the user saw. An unknown id leaves the
            // selection unchanged.
            if (checkedId == R.id.btn_select_1) {
                m_CurrentSelectItem = btn_select_1.text.toString()
            } else if (checkedId == R.id.btn_select_2) {
                m_CurrentSelectItem = btn_select_2.text.toString()
            } else if (checkedId == R.id.btn_select_3) {
                m_CurrentSelectItem = btn_select_3.text.toString()
            }
        }

    }

    companion object {
        private const val TAG = "SelectItemDialog"
    }

}
