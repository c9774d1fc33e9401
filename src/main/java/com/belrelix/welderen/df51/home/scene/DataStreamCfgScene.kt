/*
 * A configuration screen lists every PIDV taken from PidRegistry's wrappers as a checkable row,
 * where a row with children also holds a nested, collapsible list of child rows. The screen also
 * has a search box, a select-all toggle and an OK button that shows the selected and total counts.
 * Each bound row gets a listener object kept in its item view's tag, which copies the PIDV's
 * selection changes onto the checkbox and recomputes the counts. Recycling a view detaches that
 * listener. allSelectedFlag stops the per-item recount while a bulk selection runs, so the counts
 * are rebuilt once afterwards.
 */
package com.belrelix.welderen.df51.home.scene

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.elm327.pids.PidRegistry
import com.bytedance.scene.ktx.isDestroyed
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.util.DividerItemDecoration
import com.belrelix.welderen.elm327.bean.PIDV
import com.belrelix.welderen.df51.home.databinding.LayoutDataStreamCfgBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R

class DataStreamCfgScene : MvvmScene<LayoutDataStreamCfgBinding>() {

    /**
     * Total of selectable units: an entry without children counts as 1, and an entry with children
     * counts as its child count.
     */
    private var allCount: Int = 0
    /**
     * True only while setAllSelected is looping, so listeners fired by that loop skip their
     * recount.
     */
    private var allSelectedFlag: Boolean = false
    private lateinit var dataStreamCfgAdapter: DataStreamCfgAdapter
    /**
     * Filtered subset for the current search key, cleared and refilled on each non-empty search.
     */
    private val searchData = mutableListOf<PIDV>()
    private val datas = mutableListOf<PIDV>()

    companion object {
        fun newInstance() = DataStreamCfgScene().apply {
            arguments = Bundle()
        }
    }

    private fun initAllCount(){
        allCount = 0
        datas.forEach {
            // Example: three entries with 0, 3 and 2 children give 1 + 3 + 2 = 6.
            allCount += if (it.pidvs() == null || it.pidvs().isEmpty()) 1 else it.pidvs().size
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initSelectedCountText(){
        // Nothing to update once the view binding is gone.
        val binding = binding ?: return
        var selectedNum = 0
        datas.forEach {
            // Uses the same rule as initAllCount, so the numerator and the denominator count the
            // same units; parents add their selectedCount instead of their own flag.
            if(it.pidvs() == null || it.pidvs().isEmpty()){
                if(it.isSelected) selectedNum += 1
            }else{
                selectedNum += it.selectedCount
            }
        }
        // Checked before getText, so no text is set on a destroyed scene.
        if(isDestroyed) return
        binding.cfgOk.text = getText(R.string.ok).toString() + " ($selectedNum/$allCount)"
        // The select-all box is ticked only when every unit is selected, e.g. 6/6. With no
        // entries, 0 == 0 also leaves it ticked.
        binding.cb.isChecked = selectedNum == allCount
    }

    //监听 PIDV 的选择状态改变
    private fun listenPIDV(holder: BaseViewHolder, bean: PIDV){
        // The tag keeps one listener per item view. The first bind creates it, and its init
        // registers it. Later binds move it to the new bean, so one view never mirrors two PIDVs.
        val listener = holder.itemView.getTag(R.id.dscfg_listener_id)
        if(listener == null){
            val impl = OnSelectedChangeListenerImpl(holder,bean)
            holder.itemView.setTag(R.id.dscfg_listener_id,impl)
        }else{
            with(listener as OnSelectedChangeListenerImpl){
                listen(bean)
            }
        }
    }

    //取消监听
    private fun unlistenPIDV(holder: BaseViewHolder){
        val listener = holder.itemView.getTag(R.id.dscfg_listener_id)
        listener?.let {
            with(it as  OnSelectedChangeListenerImpl){
                unlisten()
            }
        }
        // Clearing the tag makes the next bind create a fresh listener.
        holder.itemView.setTag(R.id.dscfg_listener_id,null)
    }

    private fun load(){
        // Flattens each wrapper's PIDVs into datas. The counts are rebuilt before the text, and
        // the text before the list refresh.
        val all = PidRegistry.pidWrappers
        datas.clear()
        all.forEach { wrapper ->
            wrapper.pidvs().forEach {
                datas.add(it)
            }
        }
        initAllCount()
        initSelectedCountText()
        dataStreamCfgAdapter.notifyDataSetChanged()
    }

    private fun search(searchKey: String?){
        // A null or empty key shows the full list again.
        if(searchKey.isNullOrEmpty()){
            dataStreamCfgAdapter.setData(datas)
            dataStreamCfgAdapter.notifyDataSetChanged()
            return
        }
        searchData.clear()
        // The match is a case-insensitive substring test: key "rpm" matches title "Engine RPM". A
        // parent is kept whole, with all its children, if its own title or any child's title
        // matches.
        datas.forEach { pidv ->
            if(pidv.title.uppercase().contains(searchKey.uppercase())){
                searchData.add(pidv)
            }else{
                //子项匹配时加入父项
                pidv.pidvs()?.let {
                    if(it.isNotEmpty()){
                        for (childPidv in it) {
                            if(childPidv.title.uppercase().contains(searchKey.uppercase())){
                                searchData.add(pidv)
                                // The break stops further checks once one child matches, so the
                                // parent is added only once.
                                break
                            }
                        }
                    }
                }
            }
        }
        dataStreamCfgAdapter.setData(searchData)
        dataStreamCfgAdapter.notifyDataSetChanged()
    }

    //设置所有 PIDV 的选中状态
    private fun setAllSelected(selected: Boolean) {
        // Each isSelected assignment fires listeners that update checkboxes but skip the recount
        // while this flag is set. Only the entries in datas are assigned directly.
        allSelectedFlag = true
        datas.forEach {
            it.isSelected = selected
        }
        allSelectedFlag = false
    }

    override fun getSceneClassName(): String {
        return "DataStreamCfgScene"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.home.R.layout.layout_data_stream_cfg)
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the toolbar title once the view exists.
        toolbar.setTitle(R.string.data_stream)
    }

    override fun onPostResume() {
        super.onPostResume()
        setDefaultNavigatorBarColor()
        // Reloads on every resume, so the list reflects the registry each time the scene comes
        // back.
        load()
    }

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        // load() and search() use this lateinit adapter, so initData has to run before them.
        dataStreamCfgAdapter = DataStreamCfgAdapter(com.belrelix.welderen.df51.home.R.layout.item_data_stream_cfg)
        binding?.let { binding ->
            //rv_dscfg
            with(binding.rvDscfg){
                layoutManager = LinearLayoutManager(requireActivity()).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                adapter = dataStreamCfgAdapter
                dataStreamCfgAdapter.setData(datas)
            }

            //select_all
            binding.selectAll.setOnClickListener {
                // The toggle goes by the box state. A fully selected list is cleared, and any
                // partial or empty selection becomes full. The count is rebuilt once afterwards
                // because the flag suppressed the per-item recounts.
                setAllSelected(!binding.cb.isChecked)
                initSelectedCountText()
            }
            //ok
            binding.cfgOk.setOnClickListener {
                // Selections live on the PIDV objects themselves, so closing needs no extra saving
                // step here.
                pop()
            }
            //search
            with(binding.ivSearch){
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    // The filter runs again on every edit of the search text.
                    override fun afterTextChanged(s: Editable?) {
                        val searchKey = s?.toString()
                        search(searchKey)
                    }

                })
            }
        }
    }

    inner class DataStreamCfgAdapter(layoutResId: Int) : BaseQuickAdapter<PIDV, BaseViewHolder>(
        layoutResId
    ) {

        override fun convert(holder: BaseViewHolder, bean: PIDV) {
            //desc
            holder.setText(com.belrelix.welderen.df51.home.R.id.tv_desc,bean.title)
            val expandView = holder.getView<ImageView>(com.belrelix.welderen.df51.home.R.id.expand)
            val dividerView = holder.getView<View>(com.belrelix.welderen.df51.home.R.id.divider)
            val cb = holder.getView<CheckBox>(com.belrelix.welderen.df51.home.R.id.cb)
            //监听 PIDV
            listenPIDV(holder,bean)
            //check
            cb.isChecked = bean.isSelected
            //条目点击
            holder.itemView.setOnClickListener {
                // Only the model is changed here. The checkbox follows through the listener's
                // onSelectedStateChange.
                bean.isSelected = !cb.isChecked
            }
            val rvDsCfg = holder.getView<RecyclerView>(com.belrelix.welderen.df51.home.R.id.rvDsSonCfg)
            // Rows without children hide the nested list, the arrow and the divider.
            if(bean.pidvs() == null || bean.pidvs().isEmpty()){
                rvDsCfg.visibility = View.GONE
                expandView.visibility = View.GONE
                dividerView.visibility = View.GONE
            }else{
                expandView.setOnClickListener {
                    // Toggles the nested list, then refreshes the arrow to match the new
                    // visibility.
                    val isExpand = rvDsCfg.visibility == View.VISIBLE
                    rvDsCfg.visibility = if (isExpand) View.GONE else View.VISIBLE
                    setExpandImage(rvDsCfg,expandView)
                }
                dividerView.visibility = View.VISIBLE
                expandView.visibility = View.VISIBLE
                rvDsCfg.layoutManager = LinearLayoutManager(requireActivity()).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                // A new child adapter is built on every bind of a parent row.
                val adapter = DataStreamSonCfgAdapter(com.belrelix.welderen.df51.home.R.layout.item_data_stream_cfg_son)
                rvDsCfg.adapter = adapter
                val divider = DividerItemDecoration(context,1)
                divider.setDrawable(ColorDrawable(context.getColor(R.color.color_e1e3e6)))
                divider.setHeight(context.resources.getDimensionPixelSize(R.dimen.dp_1))
                // A recycled RecyclerView keeps its decorations, so adding one on each bind would
                // stack dividers.
                if(rvDsCfg.itemDecorationCount == 0) rvDsCfg.addItemDecoration(divider)
                val items = mutableListOf<PIDV>()
                bean.pidvs().forEach {
                    items.add(it)
                }
                // Lists with more than 3 children start collapsed, e.g. 5 children are GONE with
                // the hide arrow, while 3 or fewer start open. This state resets on every rebind.
                rvDsCfg.visibility = if(items.size > 3) View.GONE else View.VISIBLE
                adapter.setData(items)
                setExpandImage(rvDsCfg,expandView)
            }
        }

        private fun setExpandImage(target: View, imageView: ImageView){
            // The icon reflects the current visibility, so it has to be called after the
            // visibility is set.
            if(target.visibility == View.VISIBLE){
                imageView.setImageResource(R.drawable.icon_arrow_up)
            }else{
                imageView.setImageResource(R.drawable.icon_arraw_hide)
            }
        }

        override fun onViewRecycled(holder: BaseViewHolder) {
            // Detaches first, so a reused view is no longer updated by its previous PIDV.
            unlistenPIDV(holder)
            super.onViewRecycled(holder)
        }

    }
    /**
     * Child rows follow the same select and listen pattern as parent rows, without nesting.
     */
    inner class DataStreamSonCfgAdapter(layoutResId: Int) : BaseQuickAdapter<PIDV, BaseViewHolder>(
        layoutResId
    ) {

        override fun convert(holder: BaseViewHolder, bean: PIDV) {
            //desc
            holder.setText(com.belrelix.welderen.df51.home.R.id.tv_desc,bean.title)
            val cb = holder.getView<CheckBox>(com.belrelix.welderen.df51.home.R.id.cb)
            //监听 PIDV
            listenPIDV(holder,bean)
            //check
            cb.isChecked = bean.isSelected
            //条目点击
            holder.itemView.setOnClickListener {
                bean.isSelected = !cb.isChecked
            }
        }

        override fun onViewRecycled(holder: BaseViewHolder) {
            unlistenPIDV(holder)
            super.onViewRecycled(holder)
        }

    }

    //监听选择状态改变的实现
    inner class OnSelectedChangeListenerImpl(private val holder: BaseViewHolder, private var binder: PIDV?): PIDV.OnSelectedChangeListener(){

        init {
            binder?.addOnSelectedChangeListener(this)
        }

        override fun onSelectedStateChange(selected: Boolean) {
            // The holder's checkbox always follows the model, including changes made by other rows
            // or by select-all.
            holder.getView<CheckBox>(com.belrelix.welderen.df51.home.R.id.cb).isChecked = selected
            if(!allSelectedFlag){
                initSelectedCountText()
            }
        }

        fun unlisten(){
            // Setting binder to null makes a repeated unlisten a no-op.
            binder?.removeOnSelectedChangeListener(this)
            binder = null
        }

        fun listen(data: PIDV){
            // Removing before adding keeps the listener registered on at most one PIDV, even when
            // it is rebound to the same one.
            binder?.let {
                //先移除
                it.removeOnSelectedChangeListener(this)
            }
            binder = data
            binder?.let {
                it.addOnSelectedChangeListener(this)
            }
        }

    }

}
