/*
 * Lets the user pick data-stream entries grouped under class headings, then sends the chosen
 * serial numbers as an "82" diagnose message. initData turns the bundle's class list into Data
 * group rows, each holding DataChild rows; rememberLastData may first swap that list for the
 * remembered one. initView builds a BindingAdapter that shows groups as expandable headers with
 * their children below. Check taps go through changeChildCheck and changeParentCheck, which walk
 * the adapter's flat model list to keep each group's flag in step with its children. The bottom
 * bar's confirm button calls sendSelectStream, which collects the checked serials, writes them
 * back into the beans and builds the byte payload.
 */
package com.evtavo.diagnosebase.ui.datastream

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicSelectDSWithClsBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemExpand
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.evtavo.baisc.BaseApplication
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.translate.TranslateUtils
import com.evtavo.toolbar.bar.getCustomBottomBtn
import com.evtavo.tt.diagnosebases.BR
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamSelectWithChildBinding

class DataStreamSelectWithChildFragment : BaseScene() {
    /**
     * Check icons shared by every row; initView loads them and sets their bounds to 18dp squares.
     */
    private var selectedDrawable: Drawable? = null
    private var normalDrawable: Drawable? = null
    /**
     * Taken from the bundle's "CheckAll"; when true, initData skips rememberLastData.
     */
    private var checkAll: Boolean = false
    /**
     * Groups from the bundle, each with a class name and its selectable entries; lateinit, so
     * initData must set it before getTranslateContent or sendSelectStream read it.
     * sendSelectStream overwrites its beans' isCheck flags on confirm.
     */
    private lateinit var selectList: ArrayList<BasicSelectDSWithClsBean>
    private var lstChoice: List<String> = ArrayList()

    private var dataType: String = ""
    private lateinit var vb: DiagFragmentDataStreamSelectWithChildBinding

    private lateinit var adapter: BindingAdapter
    /**
     * Holds one Data per group in selectList order. The walks below handle both Data and DataChild
     * entries and skip an expanded group's sublist, so each child is counted once whether it sits
     * inside its group or as its own row.
     */
    private lateinit var adapterList: MutableList<Any>

    private var total = 0

    override fun getLayoutId() = R.layout.diag_fragment_data_stream_select_with_child
    override fun getSceneClassName() = "DataStreamSelectWithChildFragment"

    /**
     * Collects class names and entry titles in list order for the translation step.
     */
    override fun getTranslateContent(): ArrayList<String> {
        val content = ArrayList<String>()
        selectList.forEach {
            content.add(it.clsName)
            for (menu in it.arrayListSelect) {
                content.add(menu.title)
            }
        }
        return content
    }

    override fun initData(bundle: Bundle?) {
        if (bundle != null) {
            selectList = bundle.getSerializable("DataStreamSelect").caseArray()

            checkAll = bundle.getBoolean("CheckAll")
            if (bundle.containsKey("SelectList")) {
                lstChoice =
                    bundle.getStringArrayList("SelectList") ?: ArrayList()
            }

            if (bundle.containsKey("dataType")) {
                dataType = bundle.getString("dataType", "")
            }

            // Unless CheckAll is set, selectList may be replaced by the remembered list, which
            // brings back earlier picks.
            if (!checkAll) {
                rememberLastData()
            }

            DiagnoseCreate.getDiagnoseRunningInfo()?.subTitle =
                BaseApplication.mContext!!.resources.getString(R.string.diag_fragment_title_datastreamselect)

            // Builds one Data per group. Its flag is true when any child is checked, it starts
            // collapsed, and itemGroupPosition is the group index i. Each DataChild keeps i and
            // its own index j, which the click handlers use to find it. E.g. group 1 with entries
            // false,true gives Data(isChecked=true) with children (1,0) and (1,1).
            adapterList = mutableListOf()
            for (i in 0 until selectList.size) {
                val list = mutableListOf<Any>()
                var isCheck = false
                for (j in 0 until selectList[i].arrayListSelect.size) {
                    list.add(
                        DataChild(
                            selectList[i].arrayListSelect[j].title,
                            selectList[i].arrayListSelect[j].isCheck,
                            selectList[i].arrayListSelect[j].diagSn,
                            i,
                            j
                        )
                    )
                    if (selectList[i].arrayListSelect[j].isCheck) {
                        isCheck = true
                    }
                    total++
                }
                adapterList.add(
                    Data(
                        selectList[i].clsName, isCheck, false, i, list
                    )
                )
            }

            // The adapter exists only once initView has run; when initData runs first, the models
            // are not assigned here.
            if (::adapter.isInitialized) {
                adapter.models = adapterList
            }
        }
    }

    /**
     * Returns the group index of the first checked child in list order. It returns 0 when nothing
     * is checked, or when auto-select is configured, since every entry then counts as selected.
     */
    private fun getCheckFirstPosition(): Int {
        if (ProjectConfigProperties.getInstance().isDataStreamAutoSelect) {
            return 0
        }
        loop@ for (item in adapterList) {
            when (item) {
                is Data -> {
                    // Expanded groups are skipped here; their DataChild rows in the list are
                    // examined by the branch below.
                    if (item.itemExpand) {
                        continue@loop
                    }
                    item.itemSublist?.forEach {
                        it as DataChild
                        if (it.isChecked) {
                            return it.itemGroupPosition
                        }
                    }
                }
                is DataChild -> {
                    if (item.isChecked) {
                        return item.itemGroupPosition
                    }
                }
            }
        }
        return 0
    }

    override fun initView() {
        vb = DiagFragmentDataStreamSelectWithChildBinding.bind(requireView())
        // onItemClick compares the clicked title against these same three strings, so the labels
        // must stay distinct.
        initBottomBar()?.apply {
            refresh(
                getCustomBottomBtn(
                    getString(R.string.diag_common_select),
                    getString(R.string.diag_common_unselect),
                    getString(R.string.diag_common_confirm)
                )
            )
            setTitle(getMainTitle())
        }

        normalDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.diag_no_check)
        normalDrawable?.setBounds(
            0, 0, ConvertUtils.dp2px(18f), ConvertUtils.dp2px(18f)
        )

        selectedDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.diag_check)
        selectedDrawable?.setBounds(
            0, 0, ConvertUtils.dp2px(18f), ConvertUtils.dp2px(18f)
        )

        // With more than one column, group headers span the whole row and children take one cell
        // each. E.g. menuSize 3 puts a header on its own line with three children per line below
        // it. Otherwise a plain vertical list is used.
        if (ProjectConfigProperties.getInstance().menuSize > 1) {
            val manager = HoverGridLayoutManager(
                requireActivity(), ProjectConfigProperties.getInstance()
                    .menuSize
            )
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Negative positions get a single cell instead of being looked up.
                    if (position < 0) {
                        return 1
                    }
                    return if (vb.rvData.bindingAdapter.getItemViewType(position) == R.layout.diag_item_data_stream_select) {
                        ProjectConfigProperties.getInstance()
                            .menuSize
                    } else {
                        1
                    }
                }
            }
            vb.rvData.layoutManager = manager
        } else {
            vb.rvData.linear()
        }
        vb.rvData.divider(R.drawable.diag_divider_table)

        // Group rows bind Data and child rows bind DataChild, both through BR.data; expand
        // animation is off.
        adapter = BindingAdapter().apply {
            modelId = BR.data
            expandAnimationEnabled = false
            addType<Data> { R.layout.diag_item_data_stream_select }
            addType<DataChild> {
                R.layout.diag_item_data_stream_select_child
            }
            onBind {
                when (itemViewType) {
                    R.layout.diag_item_data_stream_select -> {
                        val model = getModel<Data>()
                        findView<TextView>(R.id.tv_content).text =
                            TranslateUtils.fixTranslateContent(translateMap, model.content, isTranslate)
                        val ivOption = findView<AppCompatImageView>(R.id.iv_option)
                        // The arrow image follows the group's open or closed state.
                        if (model.itemExpand) {
                            ivOption.setImageResource(R.drawable.baseres_arrow_bottom)
                        } else {
                            ivOption.setImageResource(R.drawable.baseres_arrow_top)
                        }
                        val ivCheck = findView<AppCompatImageView>(R.id.iv_check)
                        ivCheck.setImageDrawable(normalDrawable)
                        // The count runs over the whole sublist, collapsed or expanded, rather
                        // than reading the group's own isChecked flag.
                        val children: ArrayList<DataChild> = model.itemSublist.caseArray()
                        var checkCount = 0
                        for (child in children) {
                            if (child.isChecked) {
                                checkCount++
                            }
                        }
                        // the group is marked as soon as one of its children is checked
                        if (checkCount > 0) {
                            ivCheck.setImageDrawable(selectedDrawable)
                            itemView.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_home_red_bg_card)
                        } else {
                            ivCheck.setImageDrawable(normalDrawable)
                            itemView.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_home_bg_card)
                        }
                        // Tapping the check icon toggles the group and its children; tapping
                        // elsewhere on the row only expands or collapses it.
                        ivCheck.setOnClickListener {
                            changeParentCheck(model.itemGroupPosition)
                        }
                        itemView.setOnClickListener {
                            expandOrCollapse()
                        }
                    }
                    R.layout.diag_item_data_stream_select_child -> {
                        val model = getModel<DataChild>()
                        findView<TextView>(R.id.tv_content).text =
                            TranslateUtils.fixTranslateContent(translateMap, model.content, isTranslate)
                        val ivCheck = findView<AppCompatImageView>(R.id.iv_check)
                        if (model.isChecked) {
                            ivCheck.setImageDrawable(selectedDrawable)
                            itemView.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_home_red_bg_card)
                        } else {
                            ivCheck.setImageDrawable(normalDrawable)
                            itemView.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_home_bg_card)
                        }
                        // Both the icon and the row toggle this one child, found by its group
                        // index and its index within the group.
                        ivCheck.setOnClickListener {
                            changeChildCheck(model.itemGroupPosition, model.position)
                        }
                        itemView.setOnClickListener {
                            changeChildCheck(model.itemGroupPosition, model.position)
                        }
                    }
                }
            }
        }
        vb.rvData.adapter = adapter
    }

    /**
     * Select and unselect set every group flag and every child. Collapsed children are reached
     * through the sublist and expanded ones as their own rows. Confirm hands off to
     * sendSelectStream.
     */
    override fun onItemClick(title: String, index: Int) {
        if (title == getString(R.string.diag_common_select)) {
            adapter.models?.forEach {
                if (it is Data) {
                    it.isChecked = true
                    if (!it.itemExpand) {
                        it.itemSublist?.forEach { item: Any ->
                            item as DataChild
                            item.isChecked = true
                        }
                    }
                } else if (it is DataChild) {
                    it.isChecked = true
                }
            }
            if (adapter.models != null) {
                refreshData()
            }
        } else if (title == getString(R.string.diag_common_unselect)) {
            adapter.models?.forEach {
                if (it is Data) {
                    it.isChecked = false
                    if (!it.itemExpand) {
                        it.itemSublist?.forEach { item: Any ->
                            item as DataChild
                            item.isChecked = false
                        }
                    }
                } else if (it is DataChild) {
                    it.isChecked = false
                }
            }
            if (adapter.models != null) {
                refreshData()
            }
        } else if (title == getString(R.string.diag_common_confirm)) {
            sendSelectStream()
        }
    }

    /**
     * The running info gets the first checked group index and jump type 0 before the empty check,
     * so both are set even when the toast stops the send.
     */
    fun sendSelectStream() {
        DiagnoseCreate.getDiagnoseRunningInfo()?.apply {
            datastreamSelectIndex = getCheckFirstPosition()
            dataStreamJumpType = 0
        }
        // The count is stored in the running info before the zero check, so zero is recorded too.
        val selectCount = getSelectMaskCount()
        DiagnoseCreate.getDiagnoseRunningInfo()?.dataStreamCount = selectCount
        if (selectCount == 0) { // 不能全部不选
            ToastUtils.showLong(R.string.diag_toast_need_one_item)
            return
        }

        // Serial numbers come in display order, which is also the order they take in the payload.
        val selectArSerialNo: java.util.ArrayList<Int> = getSelectListSerialNo()

        // return@list ends the search for the current entry once its diagSn matches. Entries not
        // in the selection are left unchecked.
        run lit@{
            selectList.forEach { item ->
                run loop@{
                    item.arrayListSelect.forEach list@{ data ->
                        data.isCheck = false
                        selectArSerialNo.forEach {
                            if (it == data.diagSn) { // 勾选
                                data.isCheck = true
                                return@list
                            }
                        }
                    }
                }
            }
        }
        // The full serial list is stored before the command goes out.
        DiagnoseProcessInfoUtil.getInstance().setListAllReqDataStreamSN(selectArSerialNo) // 先把所有勾选的输入
        retDiagDataForDataStreamSelect94Type(selectArSerialNo)
    }

    /**
     * Counts selected children, each once. With auto-select configured every child counts, so the
     * zero check in sendSelectStream trips only when there are no entries at all.
     */
    private fun getSelectMaskCount(): Int {
        var selectCount = 0
        loop@ for (item in adapterList) {
            when (item) {
                is Data -> {
                    if (item.itemExpand) {
                        continue@loop
                    }
                    item.itemSublist?.forEach { it ->
                        it as DataChild
                        if (ProjectConfigProperties.getInstance().isDataStreamAutoSelect || it.isChecked) {
                            selectCount++
                        }
                    }
                }
                is DataChild -> {
                    if (ProjectConfigProperties.getInstance().isDataStreamAutoSelect || item.isChecked) {
                        selectCount++
                    }
                }
            }
        }
        return selectCount
    }

    /**
     * Uses the same walk as getSelectMaskCount, so its size equals that count; the diagSn values
     * follow group order, then child order.
     */
    private fun getSelectListSerialNo(): ArrayList<Int> {
        var table = arrayListOf<Int>()
        loop@ for (item in adapterList) {
            when (item) {
                is Data -> {
                    if (item.itemExpand) {
                        continue@loop
                    }

                    item.itemSublist?.forEach { it ->
                        it as DataChild
                        if (ProjectConfigProperties.getInstance().isDataStreamAutoSelect) {
                            table.add(it.diagSn)
                        } else {
                            if (it.isChecked) {
                                table.add(it.diagSn)
                            }
                        }
                    }
                }
                is DataChild -> {
                    if (ProjectConfigProperties.getInstance().isDataStreamAutoSelect) {
                        table.add(item.diagSn)
                    } else {
                        if (item.isChecked) {
                            table.add(item.diagSn)
                        }
                    }
                }
            }
        }
        return table
    }

    /**
     * Payload layout: a fixed 0x00 byte, a 16-bit big-endian length, a fixed 0x01 byte, a 16-bit
     * count, then each serial as two big-endian bytes. The length counts every byte after the
     * length field, which is 1 + 2 + 2n. E.g. serials 0x0102 and 0x0203 give len 7 and bytes 00 00
     * 07 01 00 02 01 02 02 03. Only the low 16 bits of each value are kept.
     */
    private fun retDiagDataForDataStreamSelect94Type(selectArSerialNo: java.util.ArrayList<Int>) {
        val argList = java.util.ArrayList<Byte>()
        val len = selectArSerialNo.size * 2 + 3
        var sub = 0
        argList.add(sub++, (0x00))
        argList.add(sub++, (len shr 8 and 0xFF).toByte())
        argList.add(sub++, (len and 0xFF).toByte())
        argList.add(sub++, (0x01))

        val cntS = selectArSerialNo.size
        argList.add(sub++, (cntS shr 8 and 0xFF).toByte())
        argList.add(sub++, (cntS and 0xFF).toByte())

        selectArSerialNo.forEach {
            val ser = it
            argList.add(sub++, (ser shr 8 and 0xFF).toByte())
            argList.add(sub++, (ser and 0xFF).toByte())
        }


        // The boxed list is copied into the primitive ByteArray that sendDiagnoseByteMessage
        // takes.
        val realData = ByteArray(argList.size)
        for (i in realData.indices) {
            realData[i] = argList[i]
        }
        //发送82命令
        DiagnoseCreate.sendDiagnoseByteMessage("82", realData)
    }

    /**
     * A first visit stores selectList in DiagnoseConstants.LAST_DATA_STREAM_LIST_WITH_CLS, and a
     * different class list replaces it. When the remembered list matches in size and in first and
     * last class name, selectList becomes that list, which restores the isCheck flags
     * sendSelectStream wrote into its beans. After a replacement, lastList is selectList itself,
     * so the reassignment changes nothing. Reading index 0 assumes selectList is non-empty.
     */
    private fun rememberLastData() {
        if (DiagnoseConstants.LAST_DATA_STREAM_LIST_WITH_CLS == null) {
            DiagnoseConstants.LAST_DATA_STREAM_LIST_WITH_CLS = selectList
        } else {
            if (!listCompare(
                    selectList, DiagnoseConstants.LAST_DATA_STREAM_LIST_WITH_CLS
                )
            ) {  //两次选择不一样，更替记录
                DiagnoseConstants.LAST_DATA_STREAM_LIST_WITH_CLS = selectList
            }
            // same size, first and last class as the remembered list: reuse the remembered list
            val lastList = DiagnoseConstants.LAST_DATA_STREAM_LIST_WITH_CLS!!
            if (selectList.size == lastList.size
                && selectList[0].clsName == lastList[0].clsName
                && selectList[selectList.size - 1].clsName == lastList[lastList.size - 1].clsName
            ) {
                selectList = lastList
            }
        }
    }

    /**
     * Compares only class names, not entries. Different sizes fail at once; the first, last and
     * middle names act as a quick filter, then every index is compared. E.g. with 5 groups the
     * middle check uses index 2. Both lists must be non-empty.
     */
    private fun listCompare(
        lList: java.util.ArrayList<BasicSelectDSWithClsBean>,
        rList: java.util.ArrayList<BasicSelectDSWithClsBean>
    ): Boolean {
        if (lList.size != rList.size) {
            return false
        }

        if (lList[0].clsName == rList[0].clsName && lList[lList.size - 1].clsName == rList[rList.size - 1].clsName && lList[lList.size / 2].clsName == rList[rList.size / 2].clsName) {
            for (i in lList.indices) {
                if (lList[i].clsName != rList[i].clsName) {
                    return false
                }
            }
            return true
        }
        return false
    }

    private fun getMainTitle(): String {
        return getString(R.string.diag_fragment_title_datastreamselect)
    }

    /**
     * Walks the flat model list, tracking the current group's ordinal (parentPosition) and its
     * header index (parentIndex). It also tracks how many visible children the group has
     * (childSize) and how many are checked (noSelectCount). The child matching both indices is
     * toggled. When the target group's run ends, at the next header or at the last model, its
     * header becomes checked if any visible child is checked. Assumes the first model is a header
     * and that header order matches itemGroupPosition.
     */
    private fun changeChildCheck(itemGroupPosition: Int, position: Int) {
        var childSize = 0
        var noSelectCount = 0
        var parentPosition = 0
        var parentIndex = 0
        for (i in 0 until (adapter.models?.size ?: 0)) {
            val item = adapter.models!![i]
            if (item is Data) {
                if (i != 0) {
                    if (parentPosition == itemGroupPosition) {
                        // Runs only when the finished group had visible children; each pass makes
                        // the same assignment.
                        for (j in 0 until childSize) {
                            (adapter.models!![parentIndex] as Data).isChecked =
                                noSelectCount != 0
                        }
                    }
                    parentPosition++
                }
                childSize = 0
                noSelectCount = 0
                parentIndex = i
            }

            if (item is DataChild) {
                if ((item.position == position) && (item.itemGroupPosition == itemGroupPosition)) {
                    item.isChecked = !item.isChecked
                }

                childSize++
                if (item.isChecked) {
                    noSelectCount++
                }

                // The last group has no following header to trigger the update, so it is closed
                // here.
                if ((i == adapter.models?.size!! - 1) && (parentPosition == itemGroupPosition)) {
                    (adapter.models!![parentIndex] as Data).isChecked =
                        noSelectCount != 0
                }
            }
        }
        refreshData()
    }

    /**
     * Uses the same walk as changeChildCheck, with parentCheck holding the current header's flag
     * before the change. A collapsed target, with no child rows after it, flips its header and
     * every sublist child to the opposite of parentCheck. A target at the end of the list is also
     * flipped through its sublist.
     */
    private fun changeParentCheck(itemGroupPosition: Int) {
        if (adapter.models == null) {
            return
        }
        // Reading index 0 as Data assumes the list is non-empty and starts with a header.
        var parentCheck = (adapter.models!![0] as Data).isChecked
        var childSize = 0
        var noSelectCount = 0
        var parentPosition = 0
        var parentIndex = 0
        for (i in 0 until adapter.models?.size!!) {
            val item = adapter.models!![i]
            if (item is Data) {
                if (i != 0) {
                    if (parentPosition == itemGroupPosition) {
                        (adapter.models!![parentIndex] as Data).also {
                            // childSize 0 means no DataChild rows followed the header, so its
                            // children are reached through the sublist.
                            if (childSize == 0) {
                                it.isChecked = !parentCheck
                                it.itemSublist?.forEach{ item:Any ->
                                    (item as DataChild).isChecked = !parentCheck
                                }
                            } else {
                                for (j in 1..childSize) {
                                    val child = (adapter.models!![parentIndex + j] as DataChild)
                                    // An unchecked header makes the header and all visible
                                    // children checked. A checked header is cleared, and its
                                    // children become false only if all were checked. E.g. with 3
                                    // visible children of which 2 are checked, the header becomes
                                    // false and all 3 children become true.
                                    if (parentCheck) {
                                        it.isChecked = false
                                        child.isChecked = childSize != noSelectCount
                                    } else {
                                        it.isChecked = true
                                        child.isChecked = true
                                    }
                                }
                            }
                        }
                    }
                    parentPosition++
                }
                parentCheck = item.isChecked
                childSize = 0
                noSelectCount = 0
                // A header in the last slot has no rows after it, so it is closed here.
                // parentPosition was already raised above for this header, so the comparison uses
                // its own ordinal.
                if (i == adapter.models!!.size - 1) {
                    if (parentPosition == itemGroupPosition) {
                        (adapter.models!![i] as Data).also {
                            it.isChecked = !parentCheck
                            it.itemSublist?.forEach{ item:Any ->
                                (item as DataChild).isChecked = !parentCheck
                            }
                        }
                    }
                    parentPosition++
                }
                parentIndex = i
            }

            if (item is DataChild) {
                childSize++
                if (item.isChecked) {
                    noSelectCount++
                }

                // When the last model is a child of the open group, the target is flipped through
                // its sublist instead of by the childSize rule above.
                if (i == adapter.models!!.size - 1) {
                    if (parentPosition == itemGroupPosition) {
                        (adapter.models!![parentIndex] as Data).also {
                            it.isChecked = !parentCheck
                            it.itemSublist?.forEach{ item:Any ->
                                (item as DataChild).isChecked = !parentCheck
                            }
                        }
                    }
                }
            }
        }
        refreshData()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshSelectCount() {
        var checkCount = 0
        adapter.models?.forEach {
            if (it is Data) {
                if (!it.itemExpand) {
                    it.itemSublist?.forEach { data ->
                        data as DataChild
                        if (data.isChecked) {
                            checkCount++
                        }
                    }
                }
            } else if (it is DataChild) {
                if (it.isChecked) {
                    checkCount++
                }
            }
        }
    }

    /**
     * Rebinds every row because one toggle can change a header and any number of children at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshData() {
        adapter.notifyDataSetChanged()
        refreshSelectCount()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun translateFinish(translateMap: Map<String, String>) {
        super.translateFinish(translateMap)
        adapter.notifyDataSetChanged()
    }

    /**
     * Group row: itemGroupPosition is the group's index in selectList, itemSublist holds its
     * DataChild rows and itemExpand holds its open state for the adapter's expand handling.
     */
    data class Data(
        var content: String,
        var isChecked: Boolean,
        override var itemExpand: Boolean,
        override var itemGroupPosition: Int,
        override var itemSublist: List<Any>?
    ) : BaseObservable(),
        ItemExpand // 实现Expandable接口
    /**
     * Entry row: diagSn is the serial sent on confirm, and itemGroupPosition and position locate
     * the entry as selectList[itemGroupPosition].arrayListSelect[position].
     */
    data class DataChild(
        var content: String,
        var isChecked: Boolean,
        var diagSn: Int,
        var itemGroupPosition: Int,
        var position: Int
    ) : BaseObservable()
}
