/*
 * Shows a screen with a VIN field that has its own on-screen keyboard, a scan button and a list of
 * read-only dropdown rows built from a BasicChannelSelectBean, and reports each user action to the
 * diagnostic software as a numbered event. initView binds the layout and wires the listeners.
 * initData then stores the title and bean and calls refreshUi, which reads vb, so the binding must
 * already exist. Scanning sends event 0xA100, dropdown picks send 0xA200 plus the row index,
 * bottom-bar items send 0xA000 plus their command, and leaving by back sends -1.
 */
package com.evtavo.diagnosebase.ui.multi

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.renvenix.diagnosemodule.bean.BasicChannelSelectBean
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.utils.InputFilterChar
import com.evtavo.diagnosebase.utils.extend.caseNullable
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.extend.refreshBottomBar
import com.evtavo.diagnosebase.utils.isLetterDigit
import com.evtavo.diagnosebase.view.InputDropdownEditText
import com.evtavo.diagnosebase.view.KeyboardUtil
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentChannelWindowsBinding

/**
 *
 * 渠道选择界面
 *
 */
class ChannelWindowsFragment : BaseScene() {
    /**
     * Rebuilds the dynamic part of bodyLayout from dataBean. The first two children are kept, and
     * the dropdown rows, spacer and bottom bar are added again, so calling this again replaces
     * rows instead of piling them up.
     */
    @SuppressLint("InflateParams")
    private fun refreshUi() {
        // remove previously added dropdown rows, keeping the first two children
        vb.bodyLayout.removeViews(2, vb.bodyLayout.childCount - 2)

        // row layout params and half of the screen width
        val lParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val margin10 = ConvertUtils.dp2px(10F)
        lParam.topMargin = margin10
        lParam.bottomMargin = margin10
        val dm = resources.displayMetrics
        // Minimum width for the VIN field and each dropdown, for example a 1080 px wide screen
        // gives 540 px.
        val width = dm.widthPixels / 2
        vb.vinEditText.setText(dataBean.vin)
        vb.vinEditText.minWidth = width
        vb.scanButton.isEnabled = dataBean.scanEnable
        // update editText
        val strChoiceList = dataBean.strChoice
        val inflater = LayoutInflater.from(requireActivity())
        strChoiceList.forEachIndexed { index, basicStrChoiceBean ->
            val dropdownView =
                inflater.inflate(R.layout.diag_layout_dropdown_edit_left_text, null)
            dropdownView.findViewById<TextView>(R.id.title_Text)
                .text = basicStrChoiceBean.title
            val editText =
                dropdownView.findViewById<InputDropdownEditText>(R.id.dropdown_editText)
            editText.isEnabled = false
            editText.setDropdownListItemBg(R.color.light_gray)
            editText.minWidth = width
            editText.setList(basicStrChoiceBean.lists)
            // The row index is stored as the tag, and the selection handler reads it back to build
            // event 0xA200 plus the index.
            editText.tag = index
            // selectIndex must be a valid position in lists, otherwise this lookup throws.
            editText.setText(basicStrChoiceBean.lists[basicStrChoiceBean.selectIndex])
            editTexts.add(editText)
            editText.setItemSelectOnListener { parent, view, position, id ->
                onDropdownItemSelected(parent, view, position, id)
            }
            vb.bodyLayout.addView(dropdownView, lParam)
        }
        // spacer view
        val emptyView = View(requireActivity())
        // The spacer is added with a width of 20 px and a height of 200 px.
        vb.bodyLayout.addView(
            emptyView, 20,
            200
        )
        // button bar
        val arrButton = dataBean.arrButton
        refreshBottomBar(arrButton)
    }

    private var toolbar: ITitleBarInterface? = null
    private lateinit var keyBoardUtil: KeyboardUtil
    private lateinit var vb: DiagFragmentChannelWindowsBinding
    private var title: String = ""
    private var dataBean: BasicChannelSelectBean = BasicChannelSelectBean()
    private val editTexts = ArrayList<InputDropdownEditText>()

    companion object {
        fun onDropdownItemSelected(
            ad: AdapterView<*>?,
            v: View?,
            pos: Int,
            id: Long
        ): Unit {
            // The clicked view must carry an Int tag, since a null view or a tag of another type
            // makes this cast throw.
            val tag = v?.tag as Int
            val listId = tag
            val itemId = pos
            val sendBuf = ByteArray(2)
            // The position is packed as two big-endian bytes and only its low 16 bits survive, for
            // example 300 gives 0x01, 0x2C.
            sendBuf[0] = (itemId shr 8).toByte()
            sendBuf[1] = itemId.toByte()
            // The event id carries the row index, for example row 2 gives 0xA202.
            DiagnoseCreate.sendEventData2DiagSoft(0xA200 + listId, sendBuf)
        }

        // Keeps the custom keyboard visible only while the VIN field has focus.
        private fun onVinFocusChanged(frag: ChannelWindowsFragment, view: View?, hasFocus: Boolean): Unit {
            if (hasFocus) {
                frag.vb.keyboardView.visibility = View.VISIBLE
            } else {
                frag.vb.keyboardView.visibility = View.GONE
            }
        }

        fun onVinClicked(frag: ChannelWindowsFragment, view: View?): Unit {
            frag.vb.keyboardView.visibility = View.VISIBLE
        }

        fun onScanClicked(frag: ChannelWindowsFragment, view: View?): Unit {
            val str = frag.vb.vinEditText.text.toString()
            // Input that fails the letter-and-digit check is dropped without sending anything.
            if (!str.isLetterDigit()) return
            try {
                val encoding = "UTF-8"
                val strByte = str.toByteArray(charset(encoding))
                // The VIN text travels as its UTF-8 bytes, and any encoding or send exception is
                // only printed.
                DiagnoseCreate.sendEventData2DiagSoft(0xA100, strByte)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_channel_windows
    }

    override fun getSceneClassName(): String {
        return "ChannelWindowsFragment"
    }

    override fun initData(arguments: Bundle?) {
        if (arguments != null) {
            title = arguments.getString("title", "")
            // Falls back to an empty default bean when caseNullable yields null for the "data"
            // entry. With no arguments at all, the UI is not refreshed.
            dataBean =
                arguments.getSerializable("data").caseNullable()
                    ?: BasicChannelSelectBean()
            refreshUi()
        }
    }

    override fun initView() {

        vb = DiagFragmentChannelWindowsBinding.bind(requireView())
        //setup bottom button
        toolbar = this.initBottomBar()

        // for sending click
        vb.scanButton.setOnClickListener { v -> onScanClicked(this, v) }
        keyBoardUtil =
            KeyboardUtil(vb.vinEditText, vb.keyboardView, false)
        vb.vinEditText.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                onVinFocusChanged(this, v, hasFocus)
            }
        vb.vinEditText.setOnClickListener { v -> onVinClicked(this, v) }
        val keyPolicy = InputFilterChar(
            requireActivity(),
            17,
            ""
        )
        vb.vinEditText.filters = arrayOf<InputFilter>(keyPolicy)
    }


    override fun onDiagItemClick(title: String?, cmd: String?) {
        // The numeric command is offset into the 0xA000 range, for example "5" gives 0xA005 and a
        // null cmd gives 0xA000. A non-numeric string throws NumberFormatException. After sending,
        // the scene is popped.
        val command = (cmd?.toInt() ?: 0) + 0xA000
        DiagnoseCreate.sendEventData2DiagSoft(command, ByteArray(0))
        this.requireNavigationScene().pop()
    }

    override fun onKeyBack(): Boolean {
        // The first back press only hides a visible keyboard and consumes the event. The exit
        // event -1 is sent only when the keyboard is already hidden.
        if (vb.keyboardView.visibility == View.VISIBLE) {
            vb.keyboardView.visibility = View.GONE
            return true
        }
        DiagnoseCreate.sendEventData2DiagSoft(-1, ByteArray(0))
        return super.onKeyBack()
    }

}
