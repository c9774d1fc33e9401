/*
 * A side drawer in which the user chooses which data streams the graph scenes plot. The rows are
 * DataStreamIndex's expandList, so every position the drawer handles is a position in that
 * flattened list, and DataStreamIndex turns the ticked positions into its selectMap. Each accepted
 * tap rebuilds the selection and passes a copy of the map to the listener set with
 * onSelectChangeListener. selectMap lets the caller read the selection or replace it.
 */
package com.evtavo.diagnosebase.ui.popup

import android.content.Context
import android.view.View
import android.widget.CheckBox
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.DrawerPopupView
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.evtavo.diagnosebase.ui.datastream.utils.DataStreamIndex
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagPopupDrawerSelectDataStreamBinding

/**
 * The graph scenes' side drawer: the data-stream rows (sub items flattened), each with a tick. At most maxSize rows
 * are ticked; each change goes to the listener as a select map (parent index -> child indexes).
 */
class SelectDataStreamDrawerPopup(
    context: Context,
    dataStreamList: List<BasicDataStreamBean>,
    private val maxSize: Int
) : DrawerPopupView(context) {
    private val dataStreamIndex = DataStreamIndex(dataStreamList)
    private var selectChangeListener: ((LinkedHashMap<Int, ArrayList<Int>>) -> Unit)? = null

    /**
     * Reads and writes go straight through to dataStreamIndex, so a value set here replaces the
     * index's selection.
     */
    var selectMap: LinkedHashMap<Int, ArrayList<Int>>
        get() = dataStreamIndex.selectMap
        set(value) {
            dataStreamIndex.selectMap = value
        }

    fun onSelectChangeListener(listener: (LinkedHashMap<Int, ArrayList<Int>>) -> Unit) {
        selectChangeListener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.diag_popup_drawer_select_data_stream

    override fun onCreate() {
        super.onCreate()
        val vb = DiagPopupDrawerSelectDataStreamBinding.bind(popupImplView)
        vb.setEvent(SelectDataStreamDrawerPopupEvent())
        vb.rvDataStream.linear().setup {
            addType<BasicDataStreamBean>(R.layout.diag_item_datastrem_select)
            onBind {
                val cb = findView<CheckBox>(R.id.title)
                cb.text = getModel<BasicDataStreamBean>().title
                // A row shows as ticked when its flattened position is in the index's selectList.
                cb.isChecked = dataStreamIndex.selectList.contains(modelPosition)
            }
            onClick(R.id.title) {
                // The tap works on a copy, so a refused tap leaves the index's selection as it
                // was.
                val selected = dataStreamIndex.selectList.toMutableList()
                if (!selected.remove(modelPosition)) {
                    // Only adding is capped: with maxSize 3 and three rows ticked, a fourth tap
                    // shows the limit toast, while a tap that unticks a row always goes through.
                    if (selected.size >= maxSize) {
                        ToastUtils.showShort(context.getString(R.string.diag_graph_over_limit_with_number, maxSize))
                        // The CheckBox has already flipped itself on the tap, so the row is
                        // rebound to show its unticked state again.
                        notifyItemChanged(modelPosition)
                        return@onClick
                    }
                    selected.add(modelPosition)
                }
                // The selection is rebuilt from scratch from the remaining positions, in the order
                // they were ticked, instead of toggling a single entry.
                dataStreamIndex.cleanSelect()
                selected.forEach { dataStreamIndex.addSelectPositionWhenExpand(it) }
                notifyItemChanged(modelPosition)
                // The listener gets a new LinkedHashMap, so later changes to the index's map do
                // not alter the one it holds; the child lists inside it are the same objects.
                selectChangeListener?.invoke(LinkedHashMap(dataStreamIndex.selectMap))
            }
        }.models = dataStreamIndex.expandList
    }

    /** The drawer binding's event variable: its close button dismisses the drawer. */
    inner class SelectDataStreamDrawerPopupEvent {
        val closeClick = View.OnClickListener { dismiss() }
    }
}
