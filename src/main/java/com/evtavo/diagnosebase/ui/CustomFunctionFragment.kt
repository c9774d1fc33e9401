/*
 * Shows a multi-column list of rows taken from the bundle and reports the user's choices to the
 * diagnosis software through DiagnoseCreate.sendEventData2DiagSoft. initView binds the layout and
 * bottom bar. initData then reads the columns, titles, rows, buttons, mode and preselected row,
 * builds CustomFunctionAdapter and wires the row click. In modes 0 and 1 a row tap sends its index
 * at once. In modes 2 and 3 rows get check boxes, and the checked indices are sent when a
 * bottom-bar button is pressed. Each row's checked state is the isCheck flag of its first cell,
 * which both the fragment and the adapter read and write.
 */
package com.evtavo.diagnosebase.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.bean.BasicButtonBean
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.extend.refreshBottomBar
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentCustomFunctionBinding

class CustomFunctionFragment : BaseScene() {
    private lateinit var vb: DiagFragmentCustomFunctionBinding
    private var columSize = 2
    /**
     * Column weights, one per column, copied from each title's scale and handed to the adapter.
     */
    private var scaleArray = IntArray(0)
    private var titleList = listOf<BasicSpeciaFunctionBean>()
    private var valueList = listOf<List<BasicSpeciaFunctionBean>>()
    private var buttonList = listOf<BasicButtonBean>()
    private lateinit var valueAdapter: CustomFunctionAdapter
    /**
     * Modes 0 and 1 send a row index on tap; modes 2 and 3 add check boxes and send the checked
     * rows on a button press.
     */
    private var mode = 0
    /**
     * -1 means no row is highlighted.
     */
    private var currentSelectPosition = -1
    private var backFunction = false//是否可后退
    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_custom_function
    }

    override fun getSceneClassName(): String {
        return "CustomFunctionFragment"
    }

    override fun initData(bundle: Bundle?) {
        backFunction =
            FuncfgUtil.getBackFunctionBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH)
        if (bundle != null) {
            columSize = bundle.getInt("Specia_colums", 1)
            titleList = bundle.getSerializable("SpeciaTitle").caseArray()
            valueList = bundle.getSerializable("SpeciaValue").caseArray()
            buttonList = bundle.getSerializable("SpeciaButton").caseArray()
            mode = bundle.getInt("mode")
            currentSelectPosition = bundle.getInt("selectId")
            // Sized by columSize, so titleList must hold no more entries than the column count.
            scaleArray = IntArray(columSize)
            for (i in titleList.indices) {
                scaleArray[i] = titleList[i].scale.toInt()
            }
            refreshBottomBar(buttonList)

            // 创建数据适配器
            valueAdapter = CustomFunctionAdapter(valueList, requireActivity(), scaleArray)

            // 如果是多选模式
            if (mode == 2 || mode == 3) {
                // setMultiSelect does not refresh the list, so it runs before the adapter is
                // attached and the first draw already has check boxes.
                valueAdapter.setMultiSelect(true)
            }

            // vb is lateinit, so initView must bind it before initData reaches this line, or the
            // access throws.
            vb.speciaValue.adapter = valueAdapter

            // 设置初始选择位置
            if (currentSelectPosition != -1 && currentSelectPosition < valueList.size) {
                // Applied only for an index inside the list; -1 or an out-of-range value leaves no
                // row highlighted.
                valueAdapter.setItemIsActive(currentSelectPosition)
            }
            refreshTitle()
            vb.speciaValue.setOnItemClickListener { _, _, position, _ ->
                currentSelectPosition = position
                valueAdapter.setItemIsActive(position)
                // The index goes out big-endian in two bytes: position 300 becomes 0x01, 0x2C, and
                // indices above 65535 lose their high bits.
                if (mode == 1 || mode == 0) {
                    // 选中项命令
                    DiagnoseCreate.sendEventData2DiagSoft(
                        49664,
                        byteArrayOf(
                            (position shr 8 and 0xFF).toByte(),
                            (position and 0xFF).toByte()
                        )
                    )
                }
            }
        }
    }


    override fun initView() {
        vb = DiagFragmentCustomFunctionBinding.bind(requireView())
        initBottomBar()
    }

    override fun onDiagItemClick(title: String?, cmd: String?) {
        DiagnoseCreate.getDiagnoseRunningInfo()?.run {
            // run is inline, so this return leaves onDiagItemClick and nothing is sent while the
            // status is 0; a null running info lets the send go ahead.
            if (diagnoseStatue == 0) return
        }
        var data = ByteArray(0)
        val cmdCode: Int
        if (mode == 3 || mode == 2) {
            val selectedIndices = mutableListOf<Int>()
            for (i in 0 until valueList.size) {
                if (valueList[i][0].isCheck) {
                    selectedIndices.add(i)
                }
            }
            // Two bytes per checked row, in ascending index order: rows 1 and 258 checked give 00
            // 01 01 02, and no checked rows give an empty payload.
            data = ByteArray(selectedIndices.size * 2)
            var u = 0
            for (index in selectedIndices) {
                data[u++] = (index shr 8 and 0xFF).toByte()
                data[u++] = (index and 0xFF).toByte()
            }
            // 多选项命令
            cmdCode = 49408
        } else {
            // 按钮命令，基值加按钮序号
            cmdCode = 49152 + (cmd ?: "0").toInt()
        }
        // In button modes the payload is empty, and cmd "3" yields code 49155; a null cmd falls
        // back to "0".
        DiagnoseCreate.sendEventData2DiagSoft(cmdCode, data)
    }

    override fun onKeyBack(): Boolean {
        if (!backFunction) {
            ToastUtils.showLong(R.string.diag_dialog_exit_function)
            // Returning true consumes the back press, so the scene stays open.
            return true
        }
        // Sends -1 with an empty payload before the base class handles the back press.
        DiagnoseCreate.sendEventData2DiagSoft(-1, ByteArray(0))
        return super.onKeyBack()
    }

    /**
     * Draws each row as one text cell per column, weighted by scale, plus an optional leading
     * check box. It tracks one highlighted row apart from the per-row checked flags.
     */
    class CustomFunctionAdapter(
        private var list: List<List<BasicSpeciaFunctionBean>>, context: Context,
        var scale: IntArray
    ) :
        BaseAdapter() {
        /**
         * Index of the highlighted row; -1 matches no position.
         */
        private var itemSelect: Int = -1
        private var hasCheckBox: Boolean = false
        /**
         * Holds the holder for the row currently being drawn; getView reassigns it on every call.
         */
        private var viewHolder: ViewHolder? = null
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        private val mContext: Context = context

        private fun isSelectItem(which: Int): Boolean {
            return if (list.isNotEmpty()) {
                // Guards only an empty list; which must still be a valid row index, and each row
                // needs at least one cell.
                list[which][0].isCheck
            } else {
                false
            }
        }

        fun setItemCheck(which: Int): Boolean {
            // Flips the row's flag in the shared beans, so the fragment sees the change too; it
            // returns the new state.
            val value = !list[which][0].isCheck
            list[which][0].isCheck = value
            notifyDataSetChanged()
            return value
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Any {
            // Returns the position itself, not the row's beans.
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        fun getMaskString(): String {
            // One character per row: three rows with only the middle one checked give "010".
            val builder = StringBuilder()
            for (i in list.indices) {
                builder.append(if (isSelectItem(i)) "1" else "0")
            }
            return builder.toString()
        }

        class ViewHolder {
            var layout: LinearLayout? = null
            var id: String? = null
        }

        @SuppressLint("InflateParams")
        override fun getView(position: Int, v: View?, parent: ViewGroup): View {
            var convertView = v
            // A new row view gets a holder stored in its tag, and a recycled view gets its holder
            // back from that tag.
            if (convertView == null) {
                viewHolder = ViewHolder()
                convertView = inflater.inflate(R.layout.diag_item_listview_speciafunction, null)
                viewHolder!!.layout =
                    convertView.findViewById<View>(R.id.item_specia_layout) as LinearLayout
                // 设置选择列表的资源
                viewHolder!!.layout!!
                    .setBackgroundResource(R.drawable.diag_selector_diagnose_list_item_background)
                convertView.tag = viewHolder
            } else {
                viewHolder = convertView.tag as ViewHolder
            }
            // 绘制内容
            viewHolder!!.layout!!.removeAllViews()
            val listItem = list[position]
            val padding = (mContext.resources
                .getDimension(R.dimen.diag_item_text_padding)).toInt()
            // 如果有多选框，则添加一个多选框
            if (hasCheckBox) {
                val checkBox = CheckBox(mContext)
                // The check box is fixed at 50 pixels wide, with the item padding as its left
                // margin.
                val params = LinearLayout.LayoutParams(50, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(padding, 0, 0, 0)
                checkBox.layoutParams = params
                checkBox.gravity = Gravity.CENTER_VERTICAL
                checkBox.setButtonDrawable(R.drawable.diag_select_checkbox_gray)
                viewHolder!!.layout!!.addView(checkBox)
                // 刷新多选状态
                checkBox.isChecked = listItem[0].isCheck
                // The box and the whole row both toggle the same flag, and the refresh that
                // follows redraws the box state.
                checkBox.setOnClickListener { setItemCheck(position) }
                // 添加列表点击事件
                viewHolder!!.layout!!.setOnClickListener { setItemCheck(position) }
            }

            // 循环添加TextView
            var leftPadding = padding
            for (i in listItem.indices) {
                val textView = TextView(mContext)
                textView.text = listItem[i].title
                val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                // Cells share the row width in proportion to scale: weights 1 and 2 give the first
                // cell one third. scale needs an entry for every cell.
                params.weight = scale[i].toFloat()
                // 没有多选框时首列左边距加倍
                if (i == 0 && !hasCheckBox) {
                    // With padding 10 and no check box, the first cell gets 20 on the left and the
                    // others get 10.
                    leftPadding *= 2
                } else {
                    leftPadding = padding
                }
                textView.setPadding(leftPadding, padding, padding, padding)
                textView.layoutParams = params
                textView.setBackgroundColor(Color.TRANSPARENT)
                textView.gravity = Gravity.CENTER_VERTICAL
                viewHolder!!.layout!!.addView(textView)
            }
            // 刷新状态
            viewHolder!!.layout!!.isActivated = (itemSelect == position)
            return convertView!!
        }

        /**
         * 是否有选中项
         */
        val isHasSelectItem: Boolean
            get() {
                for (i in list.indices) {
                    if (list[i][0].isCheck) {
                        return true
                    }
                }
                return false
            }

        /**
         * 所有项设置为选中/取消选中
         *
         * @param bcheck 选中取否选中
         */
        fun setAllItem(bcheck: Boolean) {
            // An empty list returns without a refresh.
            if (list.isEmpty()) return
            for (i in list.indices) {
                list[i][0].isCheck = bcheck
            }
            notifyDataSetChanged()
        }

        /**
         * 设置某一项为激活状态
         *
         * @param itemIsActive 要激活的项
         */
        fun setItemIsActive(itemIsActive: Int) {
            this.itemSelect = itemIsActive
            notifyDataSetChanged()
        }

        /**
         * 是否由多选选择项
         *
         * @param multiSelect 默认为false
         */
        fun setMultiSelect(multiSelect: Boolean) {
            // Does not refresh the list; views drawn before this call keep their old layout until
            // the next redraw.
            this.hasCheckBox = multiSelect
        }

        /**
         * Replaces rows and weights together, so the new scale must cover the new rows' cell
         * count.
         */
        fun updateList(list: List<List<BasicSpeciaFunctionBean>>, scale: IntArray) {
            this.list = list
            this.scale = scale
            notifyDataSetChanged()
        }
    }

}
