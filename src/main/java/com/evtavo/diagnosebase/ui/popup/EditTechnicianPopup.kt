/*
 * A side drawer popup, 40% of the screen wide, for editing a list of technician names. On creation
 * it binds the layout, reads the "testers" property, base64-decodes it into an in-memory list and
 * shows that list in a RecyclerView. Each row's clean icon deletes its entry, and the add button
 * appends the typed name. OK hands the current list to the registered listener, while Skip only
 * dismisses.
 */
package com.evtavo.diagnosebase.ui.popup

import com.evtavo.diagnosebase.utils.PrintInfoProperties
import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.DrawerPopupView
import com.evtavo.diagnosebase.utils.base64DecodeList
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagPopupEditTechnicianBinding

class EditTechnicianPopup(context: Context) : DrawerPopupView(context) {

    /**
     * The add and remove handlers change this list in place and then tell the adapter to redraw.
     */
    private val testerList: MutableList<String> = mutableListOf()
    private lateinit var vb: DiagPopupEditTechnicianBinding
    /**
     * This is set through setConfirmListener. While it is null, OK does nothing.
     */
    private var confirmListener: ((List<String>) -> Unit)? = null
    override fun getImplLayoutId(): Int = R.layout.diag_popup_edit_technician

    override fun getPopupWidth(): Int {
        return (ScreenUtils.getScreenWidth() * 0.4).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.dTag("EditTechnicianPopup", "onCreate")
        // The binding has to be made here, after the popup view exists, because initTesterInfo
        // uses vb right away.
        vb = DiagPopupEditTechnicianBinding.bind(popupImplView)
        initTesterInfo()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initTesterInfo() {
        vb.rvTechnician.linear().setup {
            addType<String> {
                R.layout.diag_item_edit_tester
            }
            onBind {
                val tv = findView<TextView>(R.id.tv_tester)
                val clean = findView<AppCompatImageView>(R.id.iv_clean)
                clean.setOnClickListener {
                    // modelPosition is the index of the tapped row, so the matching entry is
                    // removed by position.
                    testerList.removeAt(modelPosition)
                    this@setup.notifyDataSetChanged()
                }
                tv.text = getModel<String>()
            }
        }
        val testers = PrintInfoProperties.getInstance().get("testers")
        // When the property is absent, setModels is never called. An empty string still sets
        // models, but with an empty list.
        if (testers != null) {
            if (testers.isNotEmpty()) {
                // A null decode result adds nothing.
                base64DecodeList(testers)?.let { testerList.addAll(it) }
            }
            vb.rvTechnician.setModels(testerList)
        }
        vb.btnAdd.setOnClickListener {
            val setting = vb.editTechnician.text.toString()
            if (setting.isNotEmpty()) {
                // Duplicates are found by exact match, so "Li" and "li" both count as new.
                if (testerList.contains(setting)) {
                    ToastUtils.showShort(R.string.diag_technician_name_alread_exists)
                    return@setOnClickListener
                }
                testerList.add(setting)
                vb.editTechnician.setText("")
                vb.rvTechnician.adapter?.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(R.string.diag_please_enter_technician_name)
            }
        }
        vb.btnSkip.setOnClickListener {
            dismiss()
        }
        vb.btnOk.setOnClickListener {
            // The list is passed as it stands, and the popup stays open.
            confirmListener?.invoke(testerList)
        }
    }


    fun setConfirmListener(body: (List<String>) -> Unit) {
        confirmListener = body
    }
}
