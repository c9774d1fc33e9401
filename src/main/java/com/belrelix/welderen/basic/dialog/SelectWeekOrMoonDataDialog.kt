/*
 * Shows a bottom sheet for picking weekdays or days of the month and reports the picks as a
 * comma-separated list of positions. When state is 1 it lists the seven weekday names top to
 * bottom; any other state shows the numbers 1 to 31 in a seven-column grid. Each row is a bean in
 * beans, pre-checked when its label matches one of tags. Tapping a row flips that bean's checked
 * flag, and the OK button reads those flags through getSelectData. The layout-fit callback is
 * registered in addInnerContent and removed in onDestroy, so the two stay paired.
 */
package com.belrelix.welderen.basic.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

/**
 * state picks the mode and is passed back unchanged to callback together with the selection
 * string.
 */
class SelectWeekOrMoonDataDialog(
    val state: Int,
    context: Context,
    val tags: List<String>,
    val callback: (String,Int) -> Unit,
) : BottomPopupView(context) {
    /**
     * Assigned only in onCreate, in either branch; reading it earlier throws.
     */
    lateinit var adapter: SelectWeekOrMoonDateAdapter
    private var fitCallback: ViewFitUtil.FitCallback? = null
    /**
     * The adapter shows these same bean objects, so a row tap changes the flags that getSelectData
     * later reads.
     */
    val beans: MutableList<SelectWeekOrMoonDataBean> = ArrayList()

    override fun addInnerContent() {
        super.addInnerContent()
        val childAt = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(childAt) {}
        ViewFitUtil.Helper.addCallback(getActivity(), fitCallback)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_week_or_moon_data
    }


    /**
     * Returns true when the label equals any entry in tags, and false for empty tags. In week mode
     * the label is the localized day name, not its number.
     */
    fun checkSelect(position: String): Boolean {
        var int = 0
        tags.forEach {
            int++
            if (tags.size < int) {
                return false
            }
            if (it == position) {
                return true
            }
        }
        return false
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate() {
        super.onCreate()
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvOk = findViewById<TextView>(R.id.tv_ok)
        val rvContent = findViewById<RecyclerView>(R.id.rv_content)
        ivClose.setOnClickListener {
            dismiss()
        }
        tvOk.setOnClickListener {
            callback.invoke(getSelectData(),state)
            dismiss()
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
        if (state == 1){
            rvContent.layoutManager = LinearLayoutManager(context)
            adapter = SelectWeekOrMoonDateAdapter(R.layout.adapter_select_week_layout){}
            rvContent.adapter = adapter
            var str = ""
            // The loop order fixes each row's position: Sunday is 1 and Saturday is 7, which are
            // the numbers getSelectData reports.
            for (i in 1..7){
                when(i){
                    1 -> str = context.getString(com.evtavo.baseres.R.string.every_sunday)
                    2 -> str = context.getString(com.evtavo.baseres.R.string.every_monday)
                    3 -> str = context.getString(com.evtavo.baseres.R.string.every_tuesday)
                    4 -> str = context.getString(com.evtavo.baseres.R.string.every_wednesday)
                    5 -> str = context.getString(com.evtavo.baseres.R.string.every_thursday)
                    6 -> str = context.getString(com.evtavo.baseres.R.string.every_friday)
                    7 -> str = context.getString(com.evtavo.baseres.R.string.every_saturday)
                }
                beans.add(SelectWeekOrMoonDataBean(str,checkSelect(str)))
                adapter.setList(beans)
            }
        }else{
            // With 31 days over 7 columns the grid has 5 rows, and the last row holds only 29, 30
            // and 31.
            rvContent.layoutManager = GridLayoutManager(context,7)
            adapter = SelectWeekOrMoonDateAdapter(R.layout.adapter_select_moon_layout){}
            rvContent.adapter = adapter
            for (i in 1..31){
                val str = i.toString()
                beans.add(SelectWeekOrMoonDataBean(str,checkSelect(str)))
                adapter.setList(beans)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(getActivity(), fitCallback)
    }

    /**
     * Counts from 1 over beans and appends each checked position. For example, checked Sunday and
     * Tuesday give "1,3", and checked days 5 and 12 give "5,12". With nothing checked it returns
     * an empty string.
     */
    fun getSelectData(): String {
        var i = 0
        val sb = StringBuilder()
        beans.forEach {
            i++
            if (it.checked){
                sb.append("$i,")
            }
        }
        // Removes the trailing comma left by the last appended position.
        if (sb.isNotEmpty()){
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    inner class SelectWeekOrMoonDateAdapter(
        res:Int,
        val callback: (String) -> Unit,
    ) : BaseQuickAdapter<SelectWeekOrMoonDataBean, BaseViewHolder>(res) {
        override fun convert(holder: BaseViewHolder, item: SelectWeekOrMoonDataBean) {
            holder.setText(R.id.tv_name, item.name)
            val box = holder.getView<CheckBox>(R.id.cb_select)
            box.isChecked = item.checked
            // Updates the bean and the checkbox directly, with no adapter refresh, so only this
            // row redraws.
            holder.itemView.setOnClickListener {
                callback.invoke(item.name)
                item.checked = !item.checked
                box.isChecked = item.checked
            }
        }
    }
}
