/*
 * Shows a list of input rows from a Bundle, each either a text field or a dropdown, lets the user
 * edit them, and sends the values back through DiagnoseCreate as length-prefixed byte messages.
 * initData reads the "InputData" list and numbers its dropdown rows. It then builds the bottom
 * buttons according to "type" and binds the list to the RecyclerView. bindItemView writes every
 * edit straight into the shared BasicInputBean objects, and those same objects are later
 * serialized by yesOnClick (message "84") or onClickType (message "93", used when the type is
 * "2920"). initData depends on the views that initView has already found.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvenix.diagnosemodule.bean.BasicButtonBean
import com.renvenix.diagnosemodule.bean.BasicInputBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.utils.getDiagnoseBottomBtn
import com.evtavo.diagnosebase.utils.conversion.LanChaset
import com.evtavo.diagnosebase.view.spinner.materialspinner.MaterialSpinner
import com.evtavo.toolbar.bar.getCustomBottomBtn
import com.evtavo.tt.diagnosebases.R
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class MulitInputFragment : BaseScene() {

    /**
     * Written into byte 1 of the "93" message: a bottom-button press sends 0, and a dropdown
     * choice (OnClick_Type_CombItem) sends 1.
     */
    private val OnClick_Type_btn = 0
    private val OnClick_Type_CombItem = 1
    private var mRecyclerView: RecyclerView? = null
    private var btnContent: LinearLayout? = null
    private var btndata: ArrayList<BasicButtonBean>? = null
    /**
     * Comes from the bundle's "type" entry. "2920" switches on the "93" protocol, shows defaults
     * as real text and uses the buttons from "BtnData".
     */
    private var ui_type: String = ""
    /**
     * Marker set on btnContent once a toolbar has been added, so later initData calls refresh that
     * toolbar instead of adding another.
     */
    private val viewTag = "viewTag"

    /**
     * Builds a 6-byte header (0, type, id low byte, count low byte, big-endian string length) and
     * then each prefix in the current charset, followed by a 0. For example, "ab" and "c" give
     * nRetTotalBytes 5 and the bytes [0,t,id,2,0,5,'a','b',0,'c',0].
     */
    private fun onClickType(btnID: Int, retDataType: Int, listRetdata: ArrayList<BasicInputBean>) {
        val listLen = listRetdata.size
        val currSysChaset = LanChaset.getCurrSysChaset()
        var nRetTotalBytes = 0

        // The first pass only sizes the buffer. A prefix that fails to encode counts as 0 bytes
        // plus its terminator, and the copy pass then also uses length 0, so the offsets stay
        // aligned.
        for (i in 0 until listLen) {
            var len = 0
            try {
                len = listRetdata[i].prefix!!.toByteArray(charset = Charset.forName(currSysChaset!!)).size
            } catch (e: Exception) {
                e.printStackTrace()
            }
            nRetTotalBytes += len + 1
        }

        val totalLen = nRetTotalBytes + 6
        val nRetBytePos = 6

        val buffer = ByteArray(totalLen)

        //	成功失败标志
        buffer[0] = 0
        buffer[1] = (if (retDataType == OnClick_Type_btn) 0 else 1).toByte()

        buffer[2] = (btnID and 0xff).toByte()

        //	缓存总体长度
        buffer[3] = (listLen and 0xff).toByte()

        // Only 16 bits are kept here, and only 8 bits for the count in byte 3, so larger values
        // wrap.
        buffer[4] = (nRetTotalBytes shr 8 and 0xff).toByte()
        buffer[5] = (nRetTotalBytes and 0xff).toByte()

        var nCopyLen: Int
        var nTotalPos = nRetBytePos //缓存总体长度偏移
        for (i in 0 until listLen) {
            nCopyLen = 0
            if (null != listRetdata[i]) {
                try {
                    val bytes = listRetdata[i].prefix!!.toByteArray(charset = Charset.forName(currSysChaset!!))
                    nCopyLen = bytes.size
                    System.arraycopy(bytes, 0, buffer, nTotalPos, nCopyLen)
                } catch (e: Exception) {
                    e.printStackTrace()
                    nCopyLen = 0
                }
            }
            // The terminator is written even after a failed copy, so every entry takes at least
            // one byte.
            buffer[nTotalPos + nCopyLen] = 0
            nTotalPos += nCopyLen + 1
        }

        DiagnoseCreate.sendDiagnoseByteMessage("93", buffer)
    }

    /**
     * Gives each non-text row (inputType other than "0") a running index from 0 and skips text
     * rows. For example, types "0","1","0","1" give iposCombSN 0 and 1 to the second and fourth
     * rows. A dropdown later sends this index as the id in onClickType.
     */
    private fun doSthForShowData(mCurrentData: ArrayList<BasicInputBean>) {
        var iposCombSN = 0

        for (i in mCurrentData.indices) {
            if (mCurrentData[i].inputType != "0") {
                mCurrentData[i].iposCombSN = iposCombSN++
            }
        }
    }

    /**
     * Uses the same layout as onClickType, but with a 4-byte header: 0x01, count low byte, then
     * the big-endian string length. A single "ab" yields [1,1,0,3,'a','b',0].
     */
    private fun yesOnClick(listRetdata: ArrayList<BasicInputBean>) {
        val listLen = listRetdata.size
        val currSysChaset: String = LanChaset.getCurrSysChaset()
        var nRetTotalBytes = 0
        for (i in 0 until listLen) {
            var len = 0
            try {
                len = listRetdata[i].prefix!!.toByteArray(charset = Charset.forName(currSysChaset)).size
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            nRetTotalBytes += (len + 1)
        }
        val nRetBytePos = 4
        val totalLen = nRetTotalBytes + 4

        val buffer = ByteArray(totalLen)

//        成功失败标志
        buffer[0] = 0x01
//        缓存总体长度
        buffer[1] = (listLen and 0xff).toByte()
        buffer[2] = (nRetTotalBytes shr 8 and 0xff).toByte()
        buffer[3] = (nRetTotalBytes and 0xff).toByte()

        var nCopyLen: Int
        var nTotalPos = nRetBytePos //缓存总体长度偏移
        for (i in 0 until listLen) {
            nCopyLen = 0
            // A null prefix is not copied, and only its terminator is written.
            if (null != listRetdata[i].prefix) {
                try {
                    val bytes = listRetdata[i].prefix!!.toByteArray(charset = Charset.forName(currSysChaset))
                    nCopyLen = bytes.size
                    System.arraycopy(bytes, 0, buffer, nTotalPos, nCopyLen)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    nCopyLen = 0
                }
            }
            buffer[nTotalPos + nCopyLen] = 0
            nTotalPos += (nCopyLen + 1)
        }
        DiagnoseCreate.sendDiagnoseByteMessage("84", buffer)
    }

    /**
     * Parses cmd as the button id and sends it with all current row values under "93". A
     * non-numeric cmd makes toInt throw.
     */
    override fun onDiagItemClick(title: String?, cmd: String?) {
        onClickType(cmd!!.toInt(), OnClick_Type_btn, mRecyclerView?.models as ArrayList<BasicInputBean>)
    }

    override fun getSceneClassName(): String {
        return "MulitInputFragment"
    }

    override fun initView() {
        mRecyclerView = findViewById(R.id.recycler_view) as RecyclerView?
        btnContent = findViewById(R.id.sub_btn_layout) as LinearLayout?
    }

    /**
     * Recycled holders keep widgets from earlier rows, so both widgets are hidden first and only
     * the one matching inputType is shown again.
     */
    private fun bindItemView(holder: BindingAdapter.BindingViewHolder) {
        val data = holder.getModel<BasicInputBean>()
        holder.findView<TextView>(R.id.title).text = data.title
        val editText = holder.findView<EditText>(R.id.clear_text)
        val spinner = holder.findView<MaterialSpinner>(R.id.spinner)
        editText.visibility = View.GONE
        spinner.visibility = View.GONE
        // Drop the watcher left by an earlier bind, so it no longer writes into the previous model.
        (editText.getTag(R.id.clear_text) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }

        if (data.inputType == "0") {

            editText.visibility = View.VISIBLE
            // For "2920", or once the user has edited the row, prefix is shown as text. Otherwise
            // it appears only as a hint, but prefix still holds it and is sent unless the user
            // types.
            editText.isEnabled = data.canEdit
            // 设定默认值
            if (ui_type == "2920" || data.isEditBeSet) {
                editText.setText(data.prefix)
            } else {
                editText.hint = data.prefix
            }

            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Setting isEditBeSet makes later binds show the typed value as text rather than
                // as a hint.
                override fun afterTextChanged(s: Editable?) {
                    data.prefix = s.toString()
                    data.isEditBeSet = true
                }

            }
            editText.addTextChangedListener(watcher)
            // The watcher is kept in the view's tag so that the next bind of this EditText can
            // remove it.
            editText.setTag(R.id.clear_text, watcher)
        } else {
            spinner.visibility = View.VISIBLE
            spinner.isEnabled = data.canEdit
            spinner.setText(data.prefix)
            // A prefix with no choices becomes the only choice, which lets setSelectedItem find
            // it. This changes the bean's own list.
            if (data.choiceData.isEmpty() && data.prefix.isNotEmpty()) data.choiceData.add(data.prefix)
            spinner.setItems(data.choiceData)
            if (data.prefix.isNotEmpty() && data.choiceData.isNotEmpty()) {
                spinner.setSelectedItem(data.prefix)
            } else if (data.prefix.isNotEmpty()) {
                spinner.setText(data.prefix)
            } else spinner.setText("")

            // The choice is stored in the bean. For "2920" it is also sent at once as a dropdown
            // event, with the row's iposCombSN as the id.
            spinner.setOnItemSelectedListener { view, i, l, o ->
                data.prefix = o as String
                if (ui_type == "2920") {
                    onClickType(data.iposCombSN, OnClick_Type_CombItem, mRecyclerView?.models as ArrayList<BasicInputBean>)
                }
            }
        }
    }

    /**
     * Every row uses one layout, and binding goes through bindItemView.
     */
    private fun setupAdapter(adapter: BindingAdapter) {
        adapter.addType<BasicInputBean>(R.layout.diag_item_mulit_list)
        adapter.onBind { bindItemView(this) }
    }

    /**
     * "Sure" sends all values through yesOnClick. "Cancel" sends the single byte 0 under "84", the
     * same as back outside "2920".
     */
    override fun onItemClick(title: String, index: Int) {
        super.onItemClick(title, index)
        when (title) {
            getString(R.string.diag_sure) -> {
                yesOnClick(mRecyclerView?.models as ArrayList<BasicInputBean>)
            }
            getString(R.string.diag_cancel) -> {
                val buffer = ByteArray(1)
                buffer[0] = 0
                DiagnoseCreate.sendDiagnoseByteMessage("84", buffer)
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        if (bundle != null) {
            // Rows are numbered before binding, so each dropdown's id is ready by the time a
            // selection can be made.
            val data = bundle.getSerializable("InputData") as ArrayList<BasicInputBean>
            doSthForShowData(data)

            val title = bundle.getString("Title", "")
            ui_type = bundle.getString("type", "")
            if (ui_type == "2920") {
                btndata = bundle.getSerializable("BtnData") as ArrayList<BasicButtonBean>
                // If btnContent already has a tag and more than one child, its toolbar is
                // refreshed. Otherwise the tag is set and a new toolbar is added.
                if (btnContent?.childCount!! > 1 && btnContent?.tag != null) {
                    DiagnoseCreate.BottomBar()?.refresh(getDiagnoseBottomBtn(btndata!!))
                } else {
                    btnContent?.tag = viewTag
                    btnContent?.addView(DiagnoseCreate.BottomBar()?.initBottomToolBar(getDiagnoseBottomBtn(btndata!!), this, true))
                }
            } else {
                if (null == btnContent?.tag) {
                    btnContent?.tag = viewTag
                    btnContent?.addView(DiagnoseCreate.BottomBar()?.initBottomToolBar(getCustomBottomBtn(getString(R.string.diag_cancel), getString(R.string.diag_sure)), this, true))
                } else DiagnoseCreate.BottomBar()?.refresh(getCustomBottomBtn(getString(R.string.diag_cancel), getString(R.string.diag_sure)))
            }

            DiagnoseCreate.BottomBar()?.setTitle(title)

            // The first load creates the linear adapter. Later loads swap in the new models and
            // scroll to DiagnoseConstants.MulitInputSelection.
            if (mRecyclerView == null || mRecyclerView!!.adapter == null) {
                mRecyclerView!!.linear().setup {
                    setupAdapter(this)
                }.models = data
            } else {
                mRecyclerView!!.models = data
                mRecyclerView!!.scrollToPosition(DiagnoseConstants.MulitInputSelection)
            }
        }
    }

    /**
     * For "2920", back sends 0xff under "93". Otherwise it sends 0 under "84". In both cases it
     * returns true.
     */
    override fun onKeyBack(): Boolean {
        if (ui_type == "2920") {
            val buffer = ByteArray(1)
            buffer[0] = 0xff.toByte()
            DiagnoseCreate.sendDiagnoseByteMessage("93", buffer)
        } else {
            val buffer = ByteArray(1)
            buffer[0] = 0
            DiagnoseCreate.sendDiagnoseByteMessage("84", buffer)
        }
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_bottom_btn_recycleview
    }
}
