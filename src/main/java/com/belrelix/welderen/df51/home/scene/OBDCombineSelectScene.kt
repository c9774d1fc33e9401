/*
 * Lists each PIDV flagged isSupportCombine from the wrappers in PidRegistry, lets the user tick up
 * to four of them, and opens OBDCombineGraphScene with the ticked set. The selection lives in the
 * shared PidRegistry.pidIndex map rather than in this scene, and each row reads its checked state
 * from that map when it binds. A search box filters the collected list by title,
 * case-insensitively, and also keeps a parent item whose child title matches; clearing the box
 * shows the full list again.
 */
package com.belrelix.welderen.df51.home.scene

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.df51.home.R
import com.belrelix.welderen.df51.home.databinding.LayoutObdCombineSelectBinding
import com.belrelix.welderen.elm327.bean.PIDV
import com.belrelix.welderen.elm327.bean.PIDVsBean
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import java.util.Locale
import app.elm327.pids.PidRegistry
import com.evtavo.baseres.R as BaseR

class OBDCombineSelectScene : MvvmScene<LayoutObdCombineSelectBinding>() {

    /**
     * Reused buffer for filter results: it is cleared at each non-empty search, and the adapter is
     * handed this same list each time.
     */
    private val searchData: MutableList<PIDV> = mutableListOf()

    override fun getSceneClassName(): String = "OBDCombineSelectScene"

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_obd_combine_select)
    }

    override fun initViewModel() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(BaseR.string.data_stream)
    }

    override fun initData() {
        super.initData()
        val list: ArrayList<PIDV> = arrayListOf()
        // Only the top-level pidvs() of each wrapper are checked. The collected list is built once
        // and stays the unfiltered source that search() filters and restores.
        PidRegistry.pidWrappers.forEach { wrapper ->
            wrapper.pidvs().forEach { pidv ->
                if (pidv.isSupportCombine) {
                    list.add(pidv)
                }
            }
        }
        binding?.also { mBinding ->
            val adapter = CombineAdapter(R.layout.item_combine)
            adapter.setData(list)
            mBinding.rv.layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = RecyclerView.VERTICAL
            }
            mBinding.rv.adapter = adapter
            // 点击组合按钮回调
            mBinding.combine.setOnClickListener { _ ->
                val pidIndex = PidRegistry.pidIndex
                // pidIndex is shared and is not cleared here, so ticks made on earlier visits
                // still count toward the selection.
                if (pidIndex.isEmpty()) {
                    showShortToast(BaseR.string.please_select)
                    return@setOnClickListener
                }
                val bundle = Bundle()
                val data = PIDVsBean()
                // The selected values are copied into a PIDVsBean, which travels to the graph
                // scene as a Serializable under "graph_data".
                data.dataList.addAll(pidIndex.values)
                bundle.putSerializable("graph_data", data)
                pushScene(OBDCombineGraphScene::class.java, bundle)
            }
            mBinding.ivSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val searchText = s?.toString()
                    search(searchText, adapter, list)
                }

            })
        }
    }

    private fun search(
        searchKey: String?, adapter: CombineAdapter, list: ArrayList<PIDV>
    ) {
        // Null or empty text restores the whole collected list.
        if (searchKey.isNullOrEmpty()) {
            adapter.setData(list)
            adapter.notifyDataSetChanged()
            return
        }
        searchData.clear()
        list.forEach { pidv ->
            val title = pidv.title.uppercase(Locale.ROOT)
            // Both sides are uppercased with Locale.ROOT, so the match ignores case; for example
            // "rpm" finds a title "Engine RPM".
            val key = searchKey.uppercase(Locale.ROOT)
            if (title.contains(key)) {
                searchData.add(pidv)
            } else if (pidv.pidvs().isNullOrEmpty().not()) {
                // 子项匹配时加入父项
                loop@ for (child in pidv.pidvs()) {
                    val item1Title = child.title.uppercase(Locale.ROOT)
                    if (item1Title.contains(key)) {
                        searchData.add(pidv)
                        break@loop
                    }
                }
            }
        }
        adapter.setData(searchData)
        adapter.notifyDataSetChanged()
    }

    /**
     * 数据流组合选择页面Adapter
     */
    inner class CombineAdapter(layoutResId: Int) :
        BaseQuickAdapter<PIDV, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, bean: PIDV) {
            holder.setText(R.id.tv, bean.title)
            val checkBox = holder.getView<CheckBox>(R.id.cb)
            val key = key(bean)
            // Views are recycled, so the check state is set again from pidIndex on every bind
            // instead of being kept in the view.
            checkBox.isChecked = PidRegistry.pidIndex.containsKey(key)
            holder.itemView.setOnClickListener {
                onCheckBoxClick(checkBox, key, bean)
            }
        }

        /**
         * Branch order matters. A checked box is unticked and its key removed. An unchecked box
         * whose key is already in the map is left alone. Otherwise the item is added only while
         * fewer than four are selected, and any further tap shows a warning. For example, with
         * four selected, tapping a fifth row shows the toast, while tapping a ticked row drops the
         * count to three.
         */
        private fun onCheckBoxClick(checkBox: CheckBox, key: String, pidv: PIDV) {
            when {
                checkBox.isChecked -> {
                    // 取消选择数据流选项
                    PidRegistry.pidIndex.remove(key)
                    checkBox.isChecked = false
                }

                // The key can already be in the map while this box is unchecked; that case leaves
                // both unchanged.
                PidRegistry.pidIndex.containsKey(key) -> {
                    // ignore
                }

                PidRegistry.pidIndex.size < 4 -> {
                    // 设置新的选项
                    PidRegistry.pidIndex[key] = pidv
                    checkBox.isChecked = true
                }

                else -> {
                    showShortToast(BaseR.string.obd_combine_warmmsg)
                }
            }
        }

        /**
         * The key joins pid, then parentId if one is present or eid if not, then eid only when a
         * parentId exists. For example, pid "A" with eid "C" and no parentId gives "AC", and
         * parentId "B" gives "ABC".
         */
        private fun key(pidv: PIDV) =
            "${pidv.pid}${(if (pidv.parentId.isNullOrEmpty()) pidv.eid else pidv.parentId)}${(if (pidv.parentId.isNullOrEmpty()) "" else pidv.eid ?: "")}"

    }
}
