/*
 * Shows a checkable list of data stream entries restored from saved state, lets the user filter
 * it, tick rows one by one, all at once or by the visible page, and sends the chosen set to the
 * diagnose layer on confirm. mSelectList holds the beans, and maskArray holds one char per bean,
 * indexed by bean.num: '1' if checked, '0' if not. Every toggle path updates isCheck and maskArray
 * together. initData reads mRecyclerView, which is lateinit and assigned in initView, so initView
 * must run first. sendSelectStream chooses between a paged mask format (dataType "17") and a byte
 * message of serial numbers.
 */
package com.evtavo.diagnosebase.ui.datastream

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.layoutmanager.HoverLinearLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evtavo.baseres.R as BaseR
import com.evtavo.tt.diagnosebases.R
import com.evtavo.diagnosebase.BR
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.toolbar.ToolbarExt
import com.evtavo.diagnosebase.toolbar.ToolbarScene
import com.evtavo.baisc.utils.PinyinUtils
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.diagnosebase.utils.extend.getBottomBar
import com.evtavo.diagnosebase.utils.translate.TranslateUtils
import com.evtavo.toolbar.bar.CommonBtn

import java.text.Collator
import java.text.RuleBasedCollator
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.regex.Pattern

import me.jessyan.autosize.utils.AutoSizeUtils

open class DataStreamSelectFragment : BaseScene() {

    private lateinit var mRecyclerView: RecyclerView
    private var dataStreamSelectAdapter: BindingAdapter? = null

    /**
     * Beans restored from the "DataStreamSelect" saved-state entry. rememberLastData may swap this
     * for the list held in DiagnoseConstants.LAST_DATA_STREAM_LIST so that earlier check states
     * return.
     */
    private var mSelectList: ArrayList<BasicSelectMenuBean>? = null

    // 所有选中状态
    private var maskArray: Array<Char>? = null

    // Search
    private var mSearchView: EditText? = null

    private var cbSelectAll: CheckBox? = null
    private var tvConfirm: TextView? = null
    private var toolbarScene: ToolbarScene? = null
    /**
     * Restored from "CheckAll". When true, initData skips rememberLastData, so the selection from
     * the previous visit is not restored.
     */
    private var mCheckAll = false

    private var lstChoice: ArrayList<String>? = null

    /**
     * Filters mSelectList by the key and shows the result. A blank key keeps every bean. With the
     * CN config, a bean matches if the key appears in the pinyin of its title, in the pinyin
     * initials, or in the raw title. Otherwise the match is a case-insensitive substring test.
     */
    private fun dealWithSearchResult(searchKey: String) {
        val data = mSelectList?.filter { bean: BasicSelectMenuBean ->
            if (searchKey.isBlank()) {
                true
            } else if (DiagnoseConstants.API_CONFIG_CN) {
                // Character class of ASCII and full-width punctuation plus newline, space and
                // underscore. These are stripped before pinyin conversion, so a title like
                // "A/B（x）" is matched as "ABx".
                val patStr = "[\n" + "`~!@#\$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）—" +
                        "—+|{}【】‘；：”“’。，" +
                        " 、？_]"
                var pattern = Pattern.compile(patStr)
                var matcher = pattern.matcher(bean.title)
                val patternTitle = matcher.replaceAll("").trim { it <= ' ' }
                val text = PinyinUtils.ccs2Pinyin(patternTitle)
                val textFirst = PinyinUtils.getPinyinFirstLetters(patternTitle)
                // The key is uppercased to match the uppercased pinyin. Chinese characters pass
                // through uppercase() unchanged, so the raw-title test still finds them.
                val mSearchKey = searchKey.trim().uppercase()
                (text.uppercase().contains(mSearchKey) || textFirst!!.uppercase()
                    .contains(mSearchKey) || bean.title.contains(mSearchKey))
            } else {
                val mTitle = bean.title.uppercase()
                val mSearchKey = searchKey.uppercase()
                mTitle.contains(mSearchKey)
            }
        }

        // From here on, getSelectCount and the select-all paths read the filtered list held in the
        // recycler's models rather than mSelectList.
        mRecyclerView.models = data
        // The mask is rebuilt to cover only the shown rows. Checked beans hidden by the filter
        // keep isCheck but become '0' in the mask.
        maskArray?.forEachIndexed { index, _ ->
            maskArray?.set(index, '0')
        }
        var selectCount = 0
        data?.forEach {
            if (it.isCheck) {
                selectCount++
                maskArray?.set(it.num, '1')
            }
        }
        // The label becomes the OK text followed by (checked/shown). For example, 3 checked out of
        // 10 shown rows gives "(3/10)".
        tvConfirm?.text = "${getString(BaseR.string.ok)}($selectCount/${mRecyclerView.models?.size.toString()})"
    }

    override fun getLayoutId() = R.layout.diag_fragment_data_stream_select

    private val mainTitle: String
        get() = getString(R.string.diag_fragment_title_datastreamselect)

    override fun getSceneClassName(): String {
        return "DataStreamSelectFragment"
    }

    /**
     * In auto-select mode, counts checked beans in mSelectList. Otherwise it counts them in the
     * recycler's current models once an adapter exists, so the count follows the search filter.
     */
    private fun getSelectCount(): Int {
        var list = mSelectList
        if (!ProjectConfigProperties.getInstance().isDataStreamAutoSelect) {
            if (mRecyclerView.getAdapter() != null) {
                list = mRecyclerView.models as ArrayList<BasicSelectMenuBean>?
            }
        }
        var selectCount = 0
        list?.forEach {
            if (it.isCheck) {
                selectCount++
            }
        }
        return selectCount
    }

    /**
     * Returns getDiagSn() of each checked bean in list order, taken from the same source as
     * getSelectCount. The source list must not be null, or the !! throws.
     */
    fun getSelectListSerialNo(): ArrayList<Int> {
        val retList: ArrayList<Int> = ArrayList<Int>()
        val data = mSelectList
        var mList = data
        if (!ProjectConfigProperties.getInstance().isDataStreamAutoSelect) {
            if (mRecyclerView.getAdapter() != null) {
                mList = mRecyclerView.models as ArrayList<BasicSelectMenuBean>?
            }
        }

        for (index in mList!!.indices) {
            if (mList[index].isCheck) retList.add(mList[index].getDiagSn())
        }
        return retList
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun initRecycle() {
        mRecyclerView.setup {
            setupRecycleAdapter(this@DataStreamSelectFragment, this, it)
        }.models = mSelectList
        mRecyclerView.bindingAdapter.notifyDataSetChanged()
        val endNum = mSelectList?.size ?: 0
        for (i in 0..<endNum) {
            if (mSelectList!!.get(i).isCheck) {
                mRecyclerView.bindingAdapter.setChecked(i, true)
            }
        }
    }

    /**
     * Supplies the titles in list order as the text for the translation step, whose result arrives
     * in translateFinish.
     */
    override fun getTranslateContent(): ArrayList<String> {
        val list = ArrayList<String>()
        mSelectList?.forEach {
            list.add(it.title)
        }
        return list
    }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            mSelectList = savedInstanceState.getSerializable("DataStreamSelect").caseArray()
            mCheckAll = savedInstanceState.getBoolean("CheckAll", false)
            sortStr = savedInstanceState.getString("IS_SORT", "")
            if (savedInstanceState.containsKey("SelectList"))
                lstChoice = savedInstanceState.getStringArrayList("SelectList")
            if (savedInstanceState.containsKey("dataType")) {
                dataType = savedInstanceState.getString("dataType", "").toString()
            }
            // Sorts ascending by locale collation of the titles. If mSelectList is null, a
            // throwaway empty list is sorted instead.
            if (isSort()) {
                val collator = SortRuleCollator()
                Collections.sort(mSelectList ?: ArrayList(), collator) // 升序排序
            }
            // The mask is sized to the list, so every bean.num must lie in 0 until size. Saved
            // state without the "DataStreamSelect" entry makes the !! throw.
            maskArray = Array(mSelectList!!.size, init = { '0' })
            if (!mCheckAll) {
                rememberLastData(maskArray!!)
            }
        }
        // In auto-select mode, every bean is checked and marked '1'. The recycler is never bound
        // and the search button is not shown.
        if (ProjectConfigProperties.getInstance().isDataStreamAutoSelect) {
            mSelectList?.forEach {
                it.isCheck = true
                maskArray?.set(it.num, '1')
            }
        } else {
            initRecycle()
            mRecyclerView.requestFocus()
            // Shows the search button on the right of the bottom bar. onCommonClick handles its
            // clicks.
            DiagnoseCreate.BottomBar()
                ?.setRightVisible(R.drawable.toolbar_right_search_normal, true)
        }
    }

    private var pagerNumTextView:TextView?=null
    /**
     * Finds the views and installs the toolbar search input, the select-all listener, the confirm
     * listener and the text watcher. Both search inputs end in dealWithSearchResult.
     */
    override fun initView() {
        toolbarScene = parentScene?.scope?.getService(ToolbarScene::class.java)
        toolbarScene?.bar?.setTitle(mainTitle)
        val toolbarTitleFun: (String) -> Unit = { onSearchInput(this, it) }
        ToolbarExt.showSearchInput(getString(R.string.diag_please_input_key), toolbarTitleFun)
        mRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        mSearchView = findViewById<EditText>(R.id.iv_searchiv_searchiv_search)
        cbSelectAll = findViewById<CheckBox>(R.id.cb_select_all)
        tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        // With menuSize above 1, the list is a grid with that many columns, 10dp padding and a
        // vertical divider. Otherwise it is a plain linear list. The select-page action casts the
        // layout manager according to this same choice.
        if (ProjectConfigProperties.getInstance().menuSize > 1) {
            val margin10 = ConvertUtils.dp2px(10f)
            mRecyclerView.grid(ProjectConfigProperties.getInstance().menuSize)
                .divider { configureDivider(margin10, this) }
            mRecyclerView.setPadding(margin10, margin10, margin10, margin10)
        } else {
            mRecyclerView.linear()
        }

        cbSelectAll?.setOnCheckedChangeListener { compoundButton, b ->
            onSelectAllChanged(this, compoundButton, b)
        }

        tvConfirm?.apply {
            setOnClickListener { onConfirmClick(this@DataStreamSelectFragment, it) }
        }
        mSearchView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Every edit, including setText("") from onCommonClick, refilters the list. An
                // empty text restores all rows.
                onSearchInput(this@DataStreamSelectFragment, editable!!.toString())
            }

        })
    }

    // 全选复选框：选中或取消当前列表中的全部项
    private fun onSelectAllChanged(
        fragment: DataStreamSelectFragment,
        button: CompoundButton,
        isCheck: Boolean,
    ) {
        // Only a real press acts. onItemCheckClick and onResume call setChecked in code, and
        // without this guard those calls would check or clear the whole list.
        if (button.isPressed()) {
            // Checks every shown row, or all of mSelectList if no adapter exists yet. It then
            // refreshes the rows and the confirm label.
            if (isCheck) {
                var list = mSelectList
                if (mRecyclerView.getAdapter() != null) {
                    list = mRecyclerView.models as ArrayList<BasicSelectMenuBean>?
                }
                list?.forEach {
                    it.isCheck = true
                    fragment.maskArray?.set(
                        it.num,
                        if (it.isCheck) '1' else '0'
                    )
                }
                mRecyclerView.bindingAdapter.notifyDataSetChanged()

                val selectCount: Int = fragment.getSelectCount()
                tvConfirm?.text =
                    "${getString(BaseR.string.ok)}($selectCount/" + mRecyclerView.models?.size.toString() + ")"
            } else {
                // Unchecks every shown row. Reassigning the same models makes the adapter rebind
                // them.
                val list: ArrayList<BasicSelectMenuBean> =
                    mRecyclerView.models as ArrayList<BasicSelectMenuBean>

                list.forEach {
                    it.isCheck = false
                    fragment.maskArray?.set(
                        it.num,
                        if (it.isCheck) '1' else '0'
                    )
                }
                mRecyclerView.bindingAdapter.models = list
                val selectCount: Int = fragment.getSelectCount()
                tvConfirm?.text =
                    "${getString(BaseR.string.ok)}($selectCount/" + mRecyclerView.models?.size.toString() + ")"
            }
        }
    }
    /**
     * Restored from "dataType". It decides the message format in sendSelectStream and whether
     * onKeyBack sends its four-byte message.
     */
    private var dataType: String = "500"
    private var sortStr: String = ""

    /**
     * sortStr comes from "IS_SORT". An empty value means sort, and otherwise only "true" (ignoring
     * case) does. When DiagnoseConstants.IS_SORT is false, sorting is always off. For example, ""
     * with IS_SORT true gives true, and "false" gives false.
     */
    private fun isSort(): Boolean {
        var result = if (sortStr.isNotEmpty()) {
            sortStr.toBoolean()
        } else true
        if (!DiagnoseConstants.IS_SORT) {
            result = false
        }
        return result
    }

    /**
     * A confirm with nothing checked is ignored.
     */
    private fun onConfirmClick(
        fragment: DataStreamSelectFragment,
        view: View,
    ) {
        val selectCount = fragment.getSelectCount()
        if (selectCount > 0) {
            fragment.sendSelectStream()
        }
    }

    fun sendSelectStream() {
        if (dataType == "17") {
            // The whole mask as one string, sent after the paged strings.
            val s = String(maskArray!!.toCharArray())
            val data = ArrayList<String>()
            val selectCount = getSelectCount()
            // Integer ceiling of the checked count over DATASTREAM_PAGE. For example, with a page
            // of 10 and 23 checked, (23+9)/10 = 3 pages.
            val pages =
                (selectCount + DiagnoseConstants.DATASTREAM_PAGE - 1) / DiagnoseConstants.DATASTREAM_PAGE//ceil计算上取整
            // One block of mask length per page, laid end to end and initialised to '0'.
            val maskData = Array(maskArray!!.size * pages) { '0' }
            var index = 0; var m =0
            // Walks the mask in order and puts at most DATASTREAM_PAGE '1's in each block. With a
            // mask length of 50 and a page of 10, the 11th checked entry at index i lands at i+50,
            // in the second block.
            for (i in maskArray!!.indices) {
                if(maskArray!![i] == '1') {
                    if(index >= DiagnoseConstants.DATASTREAM_PAGE) {
                        m += maskArray!!.size
                        index = 0
                    }
                    maskData[i + m] = '1'
                    index++
                }
            }

            // Each block becomes one string of mask length. For i == 0, copyOfRange(0, size) is
            // the same range the general formula would give.
            for (i in 0 until pages) {
                if (i == 0) {
                    data.add(String(maskData.copyOfRange(i, maskArray!!.size).toCharArray()))
                } else {
                    data.add(String(maskData.copyOfRange(maskArray!!.size * i, (i + 1) * maskArray!!.size).toCharArray()))
                }
            }
            val diagnoseRunningInfo = DiagnoseCreate.getDiagnoseRunningInfo()
            // The running info records the checked count before the messages are sent.
            diagnoseRunningInfo?.dataStreamCount = getSelectCount()

            DiagnoseCreate.sendDiagnoseMaskMessage(
                "3",
                data,
                15
            )
            DiagnoseCreate.sendDiagnoseMessage(
                "3",
                s, 3
            )
        } else {
            retDiagDataForDataStreamSelect94Type(getSelectListSerialNo())
        }
    }

    /**
     * Layout: byte 0x00, a 2-byte big-endian length equal to the total size minus 3, byte 0x01, a
     * 2-byte count, then 2 big-endian bytes per serial, and a trailing byte left at 0. For 2
     * serials the size is 10, the length is 7, and it starts 00 00 07 01 00 02. Only the low 16
     * bits of the count and of each serial are sent.
     */
    private fun retDiagDataForDataStreamSelect94Type(selectArSerialNo: ArrayList<Int>) {
        val num = selectArSerialNo.size
        val msgByte = ByteArray(1 + 2 + 2 + num * 2 + 1)
        val length = msgByte.size - 3
        var index = 0
        msgByte[index++] = 0x00

        msgByte[index++] = ((length shr 8) and 0xFF).toByte()
        msgByte[index++] = (length and 0xFF).toByte()

        msgByte[index++] = 0x01

        msgByte[index++] = ((num shr 8) and 0xFF).toByte()
        msgByte[index++] = (num and 0xFF).toByte()

        for (i in selectArSerialNo.indices) {
            msgByte[index++] = (selectArSerialNo[i] shr 8 and 0xFF).toByte()
            msgByte[index++] = (selectArSerialNo[i] and 0xFF).toByte()
        }
        DiagnoseCreate.sendDiagnoseByteMessage("82", msgByte)
    }

    /**
     * The search button toggles the local search field. The text is cleared either way, and
     * through the watcher this restores the unfiltered list.
     */
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        super.onCommonClick(res, btn)
        if (res == R.drawable.toolbar_right_search_normal) {
            if (mSearchView!= null && mSearchView!!.getVisibility()== View.VISIBLE) {
                mSearchView?.setVisibility(View.GONE)
                mSearchView?.setText("")
            } else {
                mSearchView?.setVisibility(View.VISIBLE)
                mSearchView?.setText("")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the toolbar search input that initView installed.
        ToolbarExt.hideSearchInput()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(title: String, index: Int) {
        super.onItemClick(title, index)
        when (title) {
            getString(R.string.diag_sure) -> {
                sendSelectStream()
            }

            // Same as the pressed-checkbox path, but the confirm label is not updated here.
            getString(R.string.diag_select_all) -> {
                var list = mSelectList
                if (mRecyclerView.getAdapter() != null) {
                    list = mRecyclerView.models as ArrayList<BasicSelectMenuBean>?
                }
                list?.forEach {
                    it.isCheck = true
                    maskArray?.set(
                        it.num,
                        if (it.isCheck) '1' else '0'
                    )
                }
                mRecyclerView.bindingAdapter.notifyDataSetChanged()
            }

            getString(R.string.diag_unselect) -> {
                val list: ArrayList<BasicSelectMenuBean> =
                    mRecyclerView.models as ArrayList<BasicSelectMenuBean>
                list.forEach {
                    it.isCheck = false
                    maskArray?.set(
                        it.num,
                        if (it.isCheck) '1' else '0'
                    )
                }
                mRecyclerView.bindingAdapter.models = list
            }

            // Checks only the rows currently on screen. The cast matches the grid or linear choice
            // made in initView.
            getString(R.string.diag_select_page) -> {
                val layoutManager: LinearLayoutManager =if(ProjectConfigProperties.getInstance().menuSize > 1){
                    mRecyclerView.layoutManager as HoverGridLayoutManager
                }else{
                    mRecyclerView.layoutManager as HoverLinearLayoutManager
                }

                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                // first and last are -1 when nothing is laid out. The index >= 0 guard skips that
                // case.
                for (index in first..last) {
                    val list: ArrayList<BasicSelectMenuBean> =
                        mRecyclerView.models as ArrayList<BasicSelectMenuBean>
                    if (list.isNotEmpty() && index >= 0) {
                        val model = list[index]
                        model.isCheck = true
                        maskArray?.set(
                            model.num,
                            if (model.isCheck) '1' else '0'
                        )
                    }
                }
                mRecyclerView.bindingAdapter.notifyDataSetChanged()

                // Shows a toast when nothing is checked, writes checked/shown into the pager
                // number, and enables the sure and unselect buttons only when at least one row is
                // checked.
                val selectCount: Int = getSelectCount()
                if (selectCount == 0) {
                    ToastUtils.showShort(R.string.diag_tip_null_info)
                }
                ToolbarExt.setPagerNum(
                    "${selectCount}/${
                        mRecyclerView.models?.size.toString()
                    }",
                    pagerNumTextView
                )

                if (selectCount > 0) {
                    DiagnoseCreate.BottomBar()?.setEnable(R.string.diag_sure, true)
                    DiagnoseCreate.BottomBar()?.setEnable(R.string.diag_unselect, true)
                } else {
                    DiagnoseCreate.BottomBar()?.setEnable(R.string.diag_sure, false)
                    DiagnoseCreate.BottomBar()?.setEnable(R.string.diag_unselect, false)
                }
            }
        }
    }

    /**
     * For any dataType other than "17", sends the four-byte 0,0,1,0 message with tag "82" and
     * reports back as handled.
     */
    override fun onKeyBack(): Boolean {
        //17的版型不发送关闭指令
        return if (dataType != "17")  {
            DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf(0, 0, 1, 0))
            true
        } else {
            super.onKeyBack()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        getBottomBar()?.setRightVisible(1015, false)
    }

    /**
     * Clears the toolbar search and ticks select-all when every shown row is checked. This never
     * unticks it.
     */
    override fun onResume() {
        super.onResume()
        ToolbarExt.clearSearchInput()
        val list = mRecyclerView.models
        if (list != null && getSelectCount() == list.size) {
            cbSelectAll?.setChecked(true)
        }
    }

    /**
     * Orders beans by collation of their titles, using the China locale when the default country
     * is CN and the default locale otherwise. A null title on either side compares as equal.
     */
    class SortRuleCollator : Comparator<BasicSelectMenuBean> {
        private var collator: RuleBasedCollator? = null

        init {
            collator = Locale.getDefault().let {
                if (it.country.equals("CN", true)) {
                    Collator.getInstance(Locale.CHINA) as RuleBasedCollator
                } else {
                    Collator.getInstance(it) as RuleBasedCollator
                }
            }
        }

        override fun compare(lhs: BasicSelectMenuBean, rhs: BasicSelectMenuBean): Int {
            val lValue = lhs.title
            val rValue = rhs.title
            return if (lValue != null && rValue != null) {
                collator!!.compare(lValue, rValue)
            } else 0
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun translateFinish(maps: Map<String, String>) {
        super.translateFinish(maps)
        dataStreamSelectAdapter?.notifyDataSetChanged()
    }

    /**
     * Keeps the last shown list in a shared static. The first call only stores it. If the titles
     * differ, the stored list is replaced, and the size check below then compares the list with
     * itself and passes. On a match, the stored beans and their isCheck values are reused and the
     * mask is rebuilt from them.
     */
    private fun rememberLastData(maskArray: Array<Char>) {
        if (DiagnoseConstants.LAST_DATA_STREAM_LIST == null) {
            DiagnoseConstants.LAST_DATA_STREAM_LIST = mSelectList
        } else {
            val listEqual = listCompare(mSelectList!!, DiagnoseConstants.LAST_DATA_STREAM_LIST)
            if (!listEqual) {
                DiagnoseConstants.LAST_DATA_STREAM_LIST = mSelectList
            }
            if (mSelectList!!.size == DiagnoseConstants.LAST_DATA_STREAM_LIST.size) {
                if (mSelectList!![0].title == DiagnoseConstants.LAST_DATA_STREAM_LIST[0].title
                    && mSelectList!![mSelectList!!.size - 1].title == DiagnoseConstants.LAST_DATA_STREAM_LIST[DiagnoseConstants.LAST_DATA_STREAM_LIST.size - 1].title
                ) {
                    mSelectList = DiagnoseConstants.LAST_DATA_STREAM_LIST
                    for (bean in mSelectList!!) {
                        maskArray[bean.num] = if (bean.isCheck) '1' else '0'
                    }
                    // This runs from initData before initRecycle, so no adapter exists yet and the
                    // count comes from mSelectList.
                    val selectCount: Int = getSelectCount()
                    if (selectCount > 0) {
                        DiagnoseCreate.BottomBar()?.setEnable(R.string.diag_sure, true)
                        DiagnoseCreate.BottomBar()?.setEnable(R.string.diag_unselect, true)
                    } else {
                        DiagnoseCreate.BottomBar()?.setEnable(R.string.diag_sure, false)
                        DiagnoseCreate.BottomBar()?.setEnable(R.string.diag_unselect, false)
                    }
                }
            }
        }
    }

    /**
     * Equal when the sizes match and every title matches position by position. The first, last and
     * middle titles are checked before the full scan. For size 5, the middle index is 2.
     */
    private fun listCompare(
        lList: ArrayList<BasicSelectMenuBean>,
        rList: ArrayList<BasicSelectMenuBean>
    ): Boolean {
        if (lList.size != rList.size) return false
        if (lList[0].title == rList[0].title && lList[lList.size - 1].title == rList[rList.size - 1].title &&
            lList[lList.size / 2].title == rList[rList.size / 2].title
        ) {
            for (i in 0..<lList.size) {
                if (lList[i].title != rList[i].title) return false
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Stores the adapter for translateFinish and binds each bean to the layout's data
         * variable. Clicks on the title view toggle the row, and onBind applies the custom
         * binding.
         */
        private fun setupRecycleAdapter(
            fragment: DataStreamSelectFragment,
            adapter: BindingAdapter,
            view: RecyclerView,
        ): Unit {
            fragment.dataStreamSelectAdapter = adapter
            adapter.modelId = BR.data
            adapter.addType<BasicSelectMenuBean>(R.layout.diag_item_datastrem_select)
            adapter.onClick(R.id.title) { onItemCheckClick(fragment, adapter, this, it) }
            adapter.onBind { bindItemView(fragment, this) }
        }

        /**
         * Sets the translated title and a 20dp check drawable on the left. The box and the row's
         * activated state both mirror model.isCheck.
         */
        fun bindItemView(
            fragment: DataStreamSelectFragment,
            holder: BindingAdapter.BindingViewHolder,
        ): Unit {
            val model: BasicSelectMenuBean = holder.getModel()
            val checkBox: CheckBox = holder.findView(R.id.title)
            val drawableRight: Drawable? = ContextCompat.getDrawable(
                fragment.requireActivity(),
                com.evtavo.diagnosebase.R.drawable.diag_check_select
            )
            checkBox.text = TranslateUtils.fixTranslateContent(
                fragment.translateMap, model.title,
                fragment.isTranslate
            )
            val dp20 =
                AutoSizeUtils.dp2px(fragment.requireActivity(), 20f)
            drawableRight?.setBounds(0, 0, dp20, dp20)

            checkBox.setCompoundDrawables(drawableRight, null, null, null)

            checkBox.isChecked = model.isCheck
            holder.itemView.isActivated = model.isCheck
        }

        /**
         * Flips the bean, updates its mask char and redraws only that row. The select-all box is
         * synced in code, which the isPressed guard ignores, and then the confirm label is
         * refreshed.
         */
        private fun onItemCheckClick(
            fragment: DataStreamSelectFragment,
            adapter: BindingAdapter,
            holder: BindingAdapter.BindingViewHolder,
            viewId: Int,
        ) {
            val model = holder.getModel<Any>()
            val mBasicSelectMenuBean: BasicSelectMenuBean = model as BasicSelectMenuBean

            mBasicSelectMenuBean.isCheck = !mBasicSelectMenuBean.isCheck

            fragment.maskArray?.set(
                mBasicSelectMenuBean.num,
                if (mBasicSelectMenuBean.isCheck) '1' else '0'
            )
            adapter.notifyItemChanged(holder.modelPosition)
            val selectCount: Int = fragment.getSelectCount()
            fragment.cbSelectAll?.let {
                val models = fragment.mRecyclerView.models
                it.setChecked(models != null && selectCount == models.size)
            }
            fragment.tvConfirm?.text =
               "${fragment.getString(BaseR.string.ok)}($selectCount/" + fragment.mRecyclerView.models?.size.toString() + ")"
        }

        /**
         * Shared entry point for the toolbar search input and the local search field.
         */
        fun onSearchInput(fragment: DataStreamSelectFragment, it: String): Unit {
            fragment.dealWithSearchResult(it)
        }

        /**
         * Sets a vertical divider of the given width. initView passes 10dp.
         */
        private fun configureDivider(width: Int, divider: DefaultDecoration): Unit {
            divider.orientation = DividerOrientation.VERTICAL
            divider.setDivider(width)
        }
    }
}
