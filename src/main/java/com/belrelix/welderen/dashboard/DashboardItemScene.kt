/*
 * Shows the gauge items of one dashboard panel in a grid and keeps their live OBD values polled
 * while the panel is visible. Items for panelId are read from the database into
 * dashboardItemEntitys the first time the scene becomes visible, and the inner adapter binds that
 * same list. A long press in portrait turns on edit mode, in which items can be dragged, deleted
 * or edited through a dialog; each change is written through the DAO and then passed to the parent
 * DashboardScene's persistence(). After a load, pidTestJob fills updatePidws, and pidDataJob keeps
 * reposting itself until it is exited when the scene is hidden or stopped. EventBus handlers apply
 * HUD mirroring and reload the items when this panel changes.
 */
package com.belrelix.welderen.dashboard

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.elm327job.PidDataJob
import com.belrelix.welderen.basic.elm327job.PidTestJob
import com.belrelix.welderen.basic.event.dao.DashboardChangeEvent
import com.belrelix.welderen.basic.event.dao.HudModeChangeEvent
import com.belrelix.welderen.basic.event.dao.LandscapeChangeEvent
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.spannabletext.SpannableText
import com.belrelix.welderen.dashboard.databinding.LayoutDashBoardItemBinding
import com.belrelix.welderen.elm327.bean.DashboardStyleBean
import com.belrelix.welderen.elm327.bean.PIDW
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DashboardItemEntity
import com.evtavo.baselib.utils.MLog
import org.greenrobot.eventbus.Subscribe
import app.elm327.pids.PidRegistry
import app.obd.pid2.ModeOneResolvers

/**
 * hud equal to 1 turns on mirrored (HUD) drawing for every gauge and label; both hud and landscape
 * are overwritten by EventBus events.
 */
class DashboardItemScene(
    val panelId: Long,
    var hud: Int,
    var landscape: Int
) : MvvmScene<LayoutDashBoardItemBinding>() {

    /**
     * Reads false while the adapter has not been created yet.
     */
    val editMode: Boolean get() = dashboardAdapter?.editMode == true
    private var dashboardAdapter: DashboardAdapter? = null
    /**
     * Single backing list shared with the adapter through setData, so a change here shows up on
     * the next notify call; list order is display order.
     */
    private val dashboardItemEntitys: MutableList<DashboardItemEntity> = mutableListOf()
    /**
     * True once items have been loaded since the last initData or onStop, so that repeated
     * visibility changes do not reload from the database.
     */
    private var loadFlag = false

    inner class DashboardAdapter(layoutResId: Int) : BaseQuickAdapter<DashboardItemEntity, BaseViewHolder>(layoutResId) {

        /**
         * Changed only through enterEditMode and exitEditMode, so the button visibility and
         * backgrounds of attached views stay in step with it.
         */
        var editMode: Boolean = false
            private set

        override fun convert(holder: BaseViewHolder, item: DashboardItemEntity) {
            val english = holder.itemView.findViewById<View>(R.id.desc)
            val dashboard = holder.itemView.findViewById<DashboardView>(R.id.dashboard)
            MLog.i("qddtest", "panel id ${item.panelId} ${item.eidParent}")
            // Item height is the usable height of the list divided by the number of rows; -1 when there is no binding
            val itemHeight = binding?.let {
                // Row count: landscape uses 1 row for fewer than 4 items and 2 rows otherwise;
                // portrait uses 1 row for one item, 2 rows for 2 to 4 and 3 rows for more. For
                // example, 5 items in portrait on a 1200 px list with no padding give 400 px per
                // item.
                val itemCount = if (OrientationUtils.isLandscape(BaseApplication.instance.baseContext)) {
                    if (getItemCount() < 4) 1 else 2
                } else {
                    when (getItemCount()) {
                        1 -> getItemCount()
                        2,3,4 -> 2
                        else -> 3
                    }
                }
                val parentHeight = it.rv.height - it.rv.paddingTop - it.rv.paddingBottom
                parentHeight / itemCount
            } ?: -1
            if (itemHeight != -1) {
                holder.itemView.layoutParams?.apply {
                    // Top and bottom margins are subtracted so the item plus its margins fills
                    // exactly one row, e.g. 400 - 8 - 8 = 384 px.
                    height = itemHeight - (if (holder.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                    } else 0) - (if (holder.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                    } else 0)
                    // Assigning the params back makes the view lay out again at the new height.
                    holder.itemView.layoutParams = this
                }
            }
            // The resolver for the item's PID supplies a stored Int for its parent and child ids;
            // when there is no resolver or no value, the label is left as it is.
            val ele = ModeOneResolvers.getResolver(item.pid)?.getStoredInt(item.eidParent, item.eidSon)
            ele?.let {
                (english as MirroredTextView).setText(it.toInt())
            }

            DashboardBeanUtil.config2view(item.pid, item.eidParent, item.eidSon, dashboard)

            // Style number shows a numeric readout; any other style shows the gauge.
            dashboard.numberMode = item.style == DashboardStyleBean.number
            dashboard.hudMode = this@DashboardItemScene.hud == 1
            (english as MirroredTextView).mirrorMode = dashboard.hudMode

            // Edit mode can be entered only in portrait and only when it is not already on;
            // returning true consumes the long press.
            holder.itemView.setOnLongClickListener {
                if (!editMode && !OrientationUtils.isLandscape(BaseApplication.instance.baseContext)) {
                    logEvent("dashboard_edit_click")
                    enterEditMode()
                    return@setOnLongClickListener true
                }
                false
            }

            // Long-press drag is disabled in the callback, so in edit mode a drag starts on
            // touch-down. Returning false lets the long click and other clicks still be handled.
            holder.itemView.setOnTouchListener { _, event ->
                if (editMode && event != null && event.action == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper.startDrag(holder)
                }
                false
            }

            // The edit and delete buttons of newly bound views take their visibility from editMode
            // here, because enterEditMode only updates views that are already attached.
            holder.itemView.findViewById<View>(R.id.edit)?.apply {
                this.visibility = if (editMode) View.VISIBLE else View.GONE
                this.setOnClickListener { updateDashboard(item) }
            }

            holder.itemView.findViewById<View>(R.id.del)?.apply {
                this.visibility = if (editMode) View.VISIBLE else View.GONE
                this.setOnClickListener {
                    // The item's current position is looked up on click, so the right entity is
                    // removed even after earlier moves.
                    onItemRemoved(getItemPosition(item))
                }
            }
        }

        /**
         * Changes only the children currently attached to the RecyclerView instead of rebinding,
         * and gives them the selected background.
         */
        private fun enterEditMode() {
            this.editMode = true
            for (index in 0 until recyclerView.childCount) {
                val v = recyclerView.getChildAt(index)
                v.findViewById<View>(R.id.edit).visibility = View.VISIBLE
                v.findViewById<View>(R.id.del).visibility = View.VISIBLE
                v.setBackgroundResource(com.evtavo.baseres.R.drawable.bg_dashboard_select)
            }
        }

        fun exitEditMode() {
            this.editMode = false
            for (index in 0 until recyclerView.childCount) {
                val v = recyclerView.getChildAt(index)
                v.findViewById<View>(R.id.edit).visibility = View.GONE
                v.findViewById<View>(R.id.del).visibility = View.GONE
                v.setBackgroundResource(com.evtavo.baseres.R.drawable.bg_dashboard_normal)
            }
        }

        /**
         * Updates only the attached views; views bound later read hud in convert.
         */
        fun toggleHudMode(hudMode: Boolean) {
            for (index in 0 until recyclerView.childCount) {
                val v = recyclerView.getChildAt(index)
                v.findViewById<MirroredTextView>(R.id.desc)?.mirrorMode = hudMode
                v.findViewById<DashboardView>(R.id.dashboard)?.hudMode = hudMode
            }
        }

        /**
         * Called from onSelect to undo dashboardInvisible, which runs whenever the scene is
         * hidden.
         */
        fun dashboardVisible() {
            for (index in 0 until recyclerView.childCount) {
                val v = recyclerView.getChildAt(index)
                v.findViewById<View>(R.id.dashboard).visibility = View.VISIBLE
            }
        }

        fun dashboardInvisible() {
            for (index in 0 until recyclerView.childCount) {
                val v = recyclerView.getChildAt(index)
                v.findViewById<View>(R.id.dashboard).visibility = View.INVISIBLE
            }
        }

        /**
         * In the dialog callback a null pid or eidParent keeps the old value, while eidSon and
         * style are always overwritten. The row is then updated and persisted, and every item is
         * rebound.
         */
        private fun updateDashboard(item: DashboardItemEntity) {
            showXpopup(DashboardSelectDialog(requireActivity(), item.uid, panelId) { pid, eidParent, eidSon, style ->
                pid?.let {
                    item.pid = it
                }
                eidParent?.let {
                    item.eidParent = it
                }
                item.eidSon = eidSon
                item.style = style

                EvtaVoDBManager.db.dashboardItemDao.update(item)

                persistence()

                notifyDataSetChanged()
            })
        }
    }

    /**
     * Attached to the list in initData; the touch listener in convert starts drags through it.
     */
    private val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback())

    inner class ItemTouchHelperCallback : ItemTouchHelper.Callback() {

        override fun isItemViewSwipeEnabled(): Boolean {
            return true
        }

        // Dragging is started only by the touch listener, and only in edit mode.
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        // A grid allows dragging in four directions and no swipe; other layout managers allow
        // vertical drag and horizontal swipe. initData always installs a GridLayoutManager, so the
        // swipe flags are 0 here.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return if (recyclerView.layoutManager is GridLayoutManager) {
                ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
            } else {
                ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
            }
        }

        // Called for each step of a drag, so a long drag becomes a series of single swaps, each
        // persisted at once.
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.layoutPosition
            val targetPosition = target.layoutPosition
            this@DashboardItemScene.onItemSwap(fromPosition, targetPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            this@DashboardItemScene.onItemRemoved(viewHolder.layoutPosition)
        }

        // Restores the background that matches the current mode once a drag ends.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (dashboardAdapter?.editMode == true) {
                viewHolder.itemView?.setBackgroundResource(com.evtavo.baseres.R.drawable.bg_dashboard_select)
            } else {
                viewHolder.itemView?.setBackgroundResource(com.evtavo.baseres.R.drawable.bg_dashboard_normal)
            }
            super.clearView(recyclerView, viewHolder)
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
        }

    }

    /**
     * Moves the entity, renumbers every entity's index to its new list position and writes each
     * one back. For example, [A,B,C] moved from 0 to 2 becomes [B,C,A] with indices 0, 1 and 2.
     */
    private fun onItemSwap(from: Int, target: Int) {
        val fromEntity = dashboardItemEntitys[from]
        dashboardItemEntitys.remove(fromEntity)
        dashboardItemEntitys.add(target, fromEntity)
        val dao = EvtaVoDBManager.db.dashboardItemDao
        for (index in 0 until dashboardItemEntitys.size) {
            dashboardItemEntitys[index].index = index
            dao.insertDashboardItemEntity(dashboardItemEntitys[index])
        }
        persistence()
        dashboardAdapter?.notifyItemMoved(from, target)
    }

    /**
     * Deletes the row by id, persists, drops the entity from the list and rebinds everything. When
     * the last item goes, edit mode ends and the empty view is shown.
     */
    private fun onItemRemoved(position: Int) {
        val dao = EvtaVoDBManager.db.dashboardItemDao
        val entity = dashboardItemEntitys[position]
        entity?.let {
            logEvent("dashboard_delete_click")
            dao.deleteDashboardItem(it.id)
            persistence()
            dashboardItemEntitys.remove(it)
            dashboardAdapter?.notifyDataSetChanged()
        }
        if (dashboardItemEntitys.isEmpty()) {
            back()
            setEmpty()
        }
    }

    /**
     * Tests mode 01 against every PID in PidRegistry. On success it reloads the supported PIDs and
     * rebuilds updatePidws from the PIDs of the current items plus "05" and "0D", skipping
     * duplicates and PIDs the registry cannot find.
     */
    private val pidTestJob: PidTestJob = object : PidTestJob("01", PidRegistry.pids) {
        override fun onResponse(succ: Boolean, errorCode: String?) {
            if (succ) {
                PidRegistry.loadSupportedPids(BaseApplication.instance.baseContext)
                // Iterates over a snapshot so that a change to dashboardItemEntitys during the
                // loop does not affect it.
                val currentDashboardItems = ArrayList<DashboardItemEntity>().apply {
                    addAll(dashboardItemEntitys)
                }
                updatePidws.clear()
                currentDashboardItems.forEach {entity ->
                    PidRegistry.findPid(entity.pid)?.let {
                        if (!updatePidws.contains(it)) {
                            updatePidws.add(it)
                        }
                    }
                }
                arrayOf("05", "0D").forEach {
                    PidRegistry.findPid(it)?.let {
                        if (!updatePidws.contains(it)) {
                            updatePidws.add(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Declared before pidDataJob because that initializer reads it during construction; pidTestJob
     * reads it only later, inside onResponse.
     */
    private val updatePidws: MutableList<PIDW> = mutableListOf()
    private val pidDataJob = object : PidDataJob("01", updatePidws, true) {
        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
        }

        // Reposting from onEnd makes continuous polling, which stops once exitJob has been called.
        override fun onEnd() {
            if(!getExitJob()) post()
        }
    }

    /**
     * Polling starts only when the firmware is normal, DPN is available and 327 mode is supported.
     */
    private fun post() {
        if(LinkManager.isFirmwareNormal() && LinkManager.isDPNAvailiable() && LinkManager.isSupport327Mode())
        pidDataJob.post()
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_dash_board_item)
    }

    override fun getSceneClassName(): String {
        return "DashboardItemScene"
    }

    override fun initViewModel() {

    }

    override fun isNeedListenSystemKeyBack(): Boolean {
        return false
    }

    override fun isNeedAlarm(): Boolean {
        return false
    }

    /**
     * Resets loadFlag and builds the grid with 6 columns in landscape and 2 in portrait; span
     * sizes are computed from the item count each time layout asks.
     */
    override fun initData() {
        loadFlag = false
        noun(ColorDrawable(Color.TRANSPARENT))
        dashboardAdapter = DashboardAdapter(R.layout.item_dash_board)
        binding?.let {
            val layoutManager = GridLayoutManager(BaseApplication.instance.baseContext, if(OrientationUtils.isLandscape(BaseApplication.instance.baseContext)) 6 else 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val count = dashboardItemEntitys.size
                    if(OrientationUtils.isLandscape(BaseApplication.instance.baseContext)){
                        // Landscape spans out of 6: one item takes 6; 2 or 4 items take 3 each; 3
                        // or 6 items take 2 each; any other count gives 2 to positions 0 to 2 and
                        // 3 to the rest, so 5 items make a row of three over a row of two.
                        return if(count == 1) 6 else if (count == 2 || count == 4) 3 else if(count == 3 || count == 6) 2 else if(position < 3) 2 else 3
                    } else{
                        // Portrait spans out of 2: two items each take a full row; any other even
                        // count takes half each; with an odd count only the last item takes the
                        // full width, so 3 items give 1, 1, 2.
                        return if(count == 2) 2 else if(count % 2 == 0) 1 else if(position == count - 1) 2 else 1
                    }
                }

            }
            it.rv.layoutManager = layoutManager
            dashboardAdapter?.setData(dashboardItemEntitys)
            it.rv.adapter = this.dashboardAdapter
            itemTouchHelper.attachToRecyclerView(it.rv)
        }
        setEmptyText()
    }

    /**
     * Replaces the list with the rows for panelId, switches between the empty view and the list,
     * and starts pidTestJob only when there are items and the link checks pass.
     */
    private fun loadDashboardItems() {
        dashboardItemEntitys.clear()
        val source = EvtaVoDBManager.db.dashboardItemDao.getDashboardItemEntitys(panelId)
        if (source != null && !source.isEmpty()) {
            dashboardItemEntitys.addAll(source)
        }
        setEmpty(dashboardItemEntitys.isEmpty())
        dashboardAdapter?.notifyDataSetChanged()
        if(dashboardItemEntitys.isNotEmpty()) {
            if(LinkManager.isFirmwareNormal() && LinkManager.isDPNAvailiable() && LinkManager.isSupport327Mode())
                pidTestJob.post()
        }
    }

    /**
     * parentScene must be a DashboardScene; otherwise the cast throws.
     */
    fun persistence() {
        (this.parentScene as DashboardScene).persistence()
    }

    /**
     * On show: load once, then start polling. On hide: stop polling, leave edit mode and hide the
     * gauges until onSelect.
     */
    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            if (!loadFlag) {
                loadDashboardItems()
                loadFlag = true
            }
            post()
        } else {
            pidDataJob.exitJob()
            dashboardAdapter?.exitEditMode()
            dashboardAdapter?.dashboardInvisible()
        }
    }

    /**
     * Gauges are shown again only after a load, so an unloaded page stays blank.
     */
    fun onSelect(selected: Boolean) {
        if (selected) {
            if (loadFlag)
                dashboardAdapter?.dashboardVisible()
        }
    }

    /**
     * With no argument it shows the empty view and hides the list.
     */
    private fun setEmpty(empty: Boolean = true) {
        binding?.let {
            it.empty.visibility = if (empty) View.VISIBLE else View.GONE
            it.rv.visibility = if (empty) View.GONE else View.VISIBLE
        }
    }

    /**
     * The "click here" text becomes an underlined span that opens the parent's add-dashboard
     * dialog. The view starts hidden and loadDashboardItems decides whether it is shown.
     */
    private fun setEmptyText() {
        binding?.let { binding->
            val txt = resources.getString(com.evtavo.baseres.R.string.dashboard_empty_warmmsg, resources.getString(com.evtavo.baseres.R.string.click_here))
            val labelKey = ArrayList<String>()
            val labelVale = ArrayList<String>()
            val selectConnect = resources.getString(com.evtavo.baseres.R.string.click_here)
            labelKey.add(selectConnect)
            labelVale.add("0")
            val text = SpannableText(
                BaseApplication.instance.baseContext
            ) {
                (parentScene as DashboardScene).showAddDashboardDialog()
            }
            text.setUnderLine(true)
            text.setParam(txt, labelKey, labelVale)
            text.setTextView(binding.empty)
            binding.empty.visibility = View.GONE
        }
    }

    /**
     * Returns true when it used the back press to leave edit mode.
     */
    fun back(): Boolean {
        if (dashboardAdapter?.editMode == true) {
            dashboardAdapter?.exitEditMode()
            return true
        }
        return false
    }


    @Subscribe
    fun onLandscapeChangeEvent(event: LandscapeChangeEvent) {
        landscape = event.langscape
    }

    @Subscribe
    fun onHudModeChangeEvent(event: HudModeChangeEvent) {
        hud = event.hud
        val hudMode = hud == 1
        dashboardAdapter?.toggleHudMode(hudMode)
    }

    /**
     * Reloads only when the event is for this panel.
     */
    @Subscribe
    fun onDashboardChangeEvent(event: DashboardChangeEvent) {
        if (event.panelId == panelId) {
            loadDashboardItems()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.dashboardAdapter?.exitEditMode()
    }

    /**
     * Stops both jobs and clears the views and the list; resetting loadFlag makes the next
     * visibility change reload from the database.
     */
    override fun onStop() {
        super.onStop()
        pidTestJob.exitJob()
        pidDataJob.exitJob()
        loadFlag = false
        this.dashboardAdapter?.exitEditMode()
        binding?.rv?.removeAllViews()
        dashboardItemEntitys.clear()
        dashboardAdapter?.notifyDataSetChanged()
    }

    /**
     * Clears the items and leaves edit mode without stopping either job.
     */
    fun release() {
        this.dashboardAdapter?.exitEditMode()
        dashboardItemEntitys.clear()
        dashboardAdapter?.notifyDataSetChanged()
    }
}
