/*
 * Shows ELM327 PID readings in a RecyclerView and runs a background polling loop for them. Items
 * added through add become top-level rows: items with child PIDVs become expandable group headers,
 * and the rest show a live value. Binding any top-level row registers its PIDW (found through
 * PidLookup) in the pidws list. A RefreshThread posts refreshJob every 500 ms while isNeedFreshDs
 * allows it. Value changes arrive through an OnPIDVChangeListenerImpl and a Metric2ImperialUtil,
 * both kept as view tags, and are drawn on the main thread, converted to imperial units where
 * supported. Call resume before startRefreshThread, since polling needs isResume; stop, or one of
 * four job error codes, ends polling.
 */
package com.belrelix.welderen.basic.util

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.elm327job.PidDataJob
import com.belrelix.welderen.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.welderen.basic.metric2imperial.util.Metric2ImperialUtil
import com.belrelix.welderen.basic.metric2imperial.util.UnitUtil
import com.belrelix.welderen.elm327.bean.PIDV
import com.belrelix.welderen.elm327.bean.PIDW
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R
import app.elm327.pids.PidLookup

import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * ELM 数据处理
 */
class ELMDataViewUtil(context: Context, rv: RecyclerView /** ELM RecyclerView */, private val baseSence: BaseScene,
                      private val obdMode: String /** OBD 模式 */, private val pidUtil: PidLookup /** PID 数据工具 */, val callback: (error: String) -> Unit /** PID 刷新回调 */) {
    /**
     * Full list of top-level items in insertion order, with duplicates rejected by add. The
     * adapter shows either this list or searchData.
     */
    private val data = mutableListOf<PIDV>()

    /**
     * PIDs currently polled. They are added and removed as rows bind in setUpdatePIDW and cleared
     * by resume; the list is changed in place and never reassigned.
     */
    private var pidws = mutableListOf<PIDW>()
    /**
     * One of the conditions in isNeedFreshDs; it is true from resume until stop.
     */
    private var isResume = false
    private val pidAdapter: PidAdapter = PidAdapter(R.layout.item_pid)
    /**
     * Current polling thread, or null when polling is stopped; startRefreshThread replaces it.
     */
    private var refreshThread:RefreshThread? = null     // 刷新线程

    /**
     * Polling job built over the pidws list and obdMode. Each response stamps
     * lastRefreshTimestamp, so the next post waits at least 500 ms after the previous reply.
     */
    private val refreshJob = object : PidDataJob(obdMode, pidws, true){
        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
            // Only these four codes end polling and reach callback; any other failure just stamps
            // the time and polling goes on.
            if("STOPPED" == errorCode || "UNABLE TO CONNECT" == errorCode || "BT_CONNECTED_ERR" == errorCode || "TRANSPARENT_MODE_ERR" == errorCode) {
                stopRefreshThread()
                errorCode?.let {
                    callback(it)
                }
            }
            // Stamped on every response, successful or not, so that isNeedFreshDs spaces out
            // polls.
            lastRefreshTimestamp = SystemClock.elapsedRealtime()
        }

        // ELMLog feedback is switched off while the job runs and switched back on in onEnd, so the
        // two overrides must stay paired.
        override fun onStart() {
            ELMLog.disableFeedback()
        }

        override fun onEnd() {
            ELMLog.enableFeedback()
        }

    }
    /**
     * Written by job responses, addPidw and removePidw, and read by the refresh thread. It uses
     * elapsedRealtime, so wall-clock changes do not affect the 500 ms spacing.
     */
    private var lastRefreshTimestamp = 0L   // 上次刷新数据的时间

    /**
     * Single-column grid. The adapter is given the same data list instance, so later additions
     * show once the adapter is notified.
     */
    init {
        rv.layoutManager = GridLayoutManager(context, 1)
        rv.adapter = pidAdapter

        pidAdapter.data = data
    }

    /**
     * Drops all rows and polled PIDs. add does not notify the adapter, so callers must re-add
     * items and refresh; rows that bind again register their PIDW again.
     */
    fun resume() {
        isResume = true

        data.clear()
        pidws.clear()
        pidAdapter.notifyDataSetChanged()
    }

    /**
     * The thread is stopped before exitJob so that it cannot post again once the job has exited.
     */
    fun stop() {
        isResume = false

        stopRefreshThread()
        refreshJob.exitJob()
    }

    /**
     * Checks the full list, not the filtered search results.
     */
    fun dataIsEmpty() = data.isEmpty()

    // 搜索结果集合
    private val searchData = mutableListOf<PIDV>()
    /**
     * Case-insensitive substring match using Locale.ROOT upper-casing, so results do not depend on
     * the device locale. An item matches if its own title or any child title contains the key; for
     * example, the key "rpm" matches a title "Engine RPM". A null or empty key restores the full
     * list.
     */
    fun search(searchKey: String?) {
        if(searchKey.isNullOrEmpty()) {
            pidAdapter.data = data
            pidAdapter.notifyDataSetChanged()
        } else {
            searchData.clear()
            data.forEach {
                var matched = false
                // A hit on the parent title skips the scan of its children.
                if(it.title.uppercase(Locale.ROOT).contains(searchKey.uppercase(Locale.ROOT))) {
                    matched = true
                } else {
                    if(!it.pidvs().isNullOrEmpty()) {
                        for(son in it.pidvs()) {
                            if(son.title.uppercase(Locale.ROOT).contains(searchKey.uppercase(Locale.ROOT))) {
                                matched = true
                                break
                            }
                        }
                    }
                }

                if(matched) {
                    searchData.add(it)
                }
            }
            // searchData is reused across calls, and the adapter keeps showing it until a blank
            // search switches back to data.
            pidAdapter.data = searchData
            pidAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Duplicates are detected with PIDV equality and return false. The method neither notifies the
     * adapter nor registers a PID; registration happens when the row binds.
     */
    fun add(item: PIDV): Boolean {
        if(item in data)
            return false

        data.add(item)
        return true
    }

    /**
     * Adapter for top-level rows. A row with children is drawn as a group header; a row without
     * children is drawn as a leaf with a value, a unit and an optional unit switch.
     */
    inner class PidAdapter(layoutResId: Int): BaseQuickAdapter<PIDV, BaseViewHolder>(layoutResId) {
        private fun ignoreClick(v: View) {}

        /**
         * Flips the child list between VISIBLE and GONE, then updates the arrow to match; itemView
         * is not used.
         */
        private fun toggleSonList(rvSon: AtomicReference<Any>, thiz: ELMDataViewUtil, expandIcon: ImageView, itemView: View) {
            (rvSon.get() as RecyclerView).visibility = if((rvSon.get() as RecyclerView).visibility == View.VISIBLE) View.GONE else View.VISIBLE
            thiz.setExpandImage((rvSon.get() as View), expandIcon)
        }

        override fun convert(holder: BaseViewHolder, bean: PIDV) {

            // The footer shows only on the last row of whichever list the adapter currently holds.
            if(getItemPosition(bean) == itemCount - 1) {
                holder.getView<View>(R.id.footer).visibility = View.VISIBLE
            } else {
                holder.getView<View>(R.id.footer).visibility = View.GONE
            }

            holder.setText(R.id.tv_title, bean.title)
            val expandIcon = holder.getView<ImageView>(R.id.expand)
            val imperialIcon = holder.getView<ImageView>(R.id.imperial)
            val rvSon = AtomicReference<Any>(holder.getView<View>(R.id.rvSon))


            // Runs for groups and leaves alike. If this recycled view was last bound to another
            // PID, that PID is dropped from polling before this one is added.
            setUpdatePIDW(holder.itemView, bean.pid)

            // 标题变粗体
            if(!bean.pidvs().isNullOrEmpty()) {
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                tvTitle.typeface = Typeface.DEFAULT_BOLD
                (tvTitle.layoutParams as LinearLayout.LayoutParams).apply {
                    width = 0
                    weight = 1f
                    marginEnd = ConvertUtils.dp2px(8f)
                }.also {
                    tvTitle.layoutParams = it
                }

                val llRoot = holder.getView<LinearLayout>(R.id.ll_root)
                (llRoot.layoutParams as LinearLayout.LayoutParams).apply {
                    // The top margin is 10dp only when the previous item is a leaf, which
                    // separates a group from a run of leaves. The first row and a group that
                    // follows another group get only the 10dp bottom margin.
                    if(holder.position > 0) {
                        val previousItem = data[holder.position - 1]
                        if(previousItem.pidvs().isNullOrEmpty()) {
                            setMargins(0, ConvertUtils.dp2px(10f), 0, ConvertUtils.dp2px(10f))
                        } else {
                            setMargins(0, 0, 0, ConvertUtils.dp2px(10f))
                        }
                    } else {
                        setMargins(0, 0, 0, ConvertUtils.dp2px(10f))
                    }
                }.also {
                    llRoot.layoutParams = it
                }

                holder.getView<View>(R.id.v_bottom_line).visibility = View.GONE
                holder.getView<View>(R.id.v_center_line).visibility = View.VISIBLE

                // A group header shows no value, so any listener or converter left from an earlier
                // leaf binding of this recycled view is detached.
                unlistenPIDV(holder)
                imperialIcon.visibility = View.GONE
                holder.setGone(R.id.tv_val, true)
                holder.setGone(R.id.tv_unit, true)

                expandIcon.visibility = View.VISIBLE
                // Tapping the header toggles its child list.
                holder.itemView.setOnClickListener {
                    toggleSonList(rvSon, this@ELMDataViewUtil, expandIcon, it)
                }
                (rvSon.get() as RecyclerView).layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }

                // A new child adapter is made on every bind; child rows do their own listening in
                // PidSonAdapter.
                val pidSonAdapter = this@ELMDataViewUtil.PidSonAdapter(R.layout.item_pid_son)
                (rvSon.get() as RecyclerView).adapter = pidSonAdapter

                // 列表列表只显示已选的
                val selectedSonList = mutableListOf<PIDV>()
                // Only children with isSelected set are listed.
                bean.pidvs().forEach {
                    if(it.isSelected) {
                        selectedSonList.add(it)
                    }
                }
                (rvSon.get() as RecyclerView).visibility = View.VISIBLE
                pidSonAdapter.data = selectedSonList

                // Groups bind expanded, so the arrow shows the hide icon here.
                setExpandImage((rvSon.get() as View), expandIcon)
            } else {
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                (tvTitle.layoutParams as LinearLayout.LayoutParams).apply {
                    width = 0
                    weight = 1f
                }.also {
                    tvTitle.typeface = Typeface.DEFAULT
                    it.marginEnd = ConvertUtils.dp2px(10f)
                    tvTitle.layoutParams = it
                }

                val llRoot = holder.getView<LinearLayout>(R.id.ll_root)
                (llRoot.layoutParams as LinearLayout.LayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                }.also {
                    llRoot.layoutParams = it
                }

                holder.getView<View>(R.id.v_bottom_line).visibility = View.VISIBLE
                holder.getView<View>(R.id.v_center_line).visibility = View.GONE

                // Must run before the imperial_listener_id tag is read below, because listenPIDV
                // creates the Metric2ImperialUtil tag when it is missing.
                listenPIDV(holder, bean)
                expandIcon.setImageResource(R.drawable.icon_arraw_expand)
                holder.setVisible(R.id.tv_val, true)
                holder.setVisible(R.id.tv_unit, true)

                val isImperialSupport = Metric2ImperialUnits.support(bean.value, bean.unit)
                val valueTextView = holder.getView<TextView>(R.id.tv_val)
                val unitTextView = holder.getView<TextView>(R.id.tv_unit)

                // The converter is captured once at bind time, and the click handler below uses
                // this captured instance rather than the tag current at click time.
                val metric2ImperialUtil = AtomicReference<Any>(holder.itemView.getTag(R.id.imperial_listener_id))

                // Lets the user pick an imperial unit. The choice is stored in bean.imperialUnit,
                // and the value is converted again and redrawn.
                imperialIcon.setOnClickListener {
                    val entity = Metric2ImperialUnits.getMeasuresEntity(bean.unit)
                    if(entity != null) {
                        baseSence.showXpopup(
                            UnitUtil.buildImperialUnitChangeDialog(
                                baseSence.requireActivity(),
                                entity,
                                bean.imperialUnit
                            ) { newUnit ->
                                bean.imperialUnit = newUnit
                                (metric2ImperialUtil.get() as Metric2ImperialUtil).setValue(
                                    bean.value.toFloat(),
                                    bean.unit,
                                    bean.valueFormat,
                                    bean.imperialUnit
                                ) { outputValue, outputUnit ->
                                    // 属性发生改变后自动应用至界面
                                    bean.outputValue = outputValue
                                    bean.outputUnit = outputUnit
                                    bean.imperialUnit = outputUnit
                                    valueTextView.text = outputValue
                                    unitTextView.text = outputUnit
                                }
                            })
                    }
                }

                val entity = Metric2ImperialUnits.getMeasuresEntity(bean.unit)
                // The switch icon shows only when conversion is supported and the measure offers
                // more than one unit to choose from.
                if(isImperialSupport && (entity != null && entity.units.size > 1)) {
                    imperialIcon.visibility = View.VISIBLE
                } else {
                    imperialIcon.visibility = View.GONE
                }

                // Converts using the stored imperialUnit. The callback writes the output back into
                // the bean, replacing imperialUnit with the unit actually produced.
                if(isImperialSupport && metric2ImperialUtil.get() != null) {
                    (metric2ImperialUtil.get() as Metric2ImperialUtil).setValue(bean.value.toFloat(), bean.unit, bean.valueFormat, bean.imperialUnit) { outputValue, outputUnit ->
                        // 属性发生改变后自动应用至界面
                        bean.outputValue = outputValue
                        bean.outputUnit = outputUnit
                        bean.imperialUnit = outputUnit
                        valueTextView.text = outputValue
                        unitTextView.text = outputUnit
                    }
                } else {
                    // Without conversion the raw value and unit are shown, and a null value shows
                    // the R.string.na text.
                    bean.outputValue = bean.value ?: BaseApplication.mContext.getString(R.string.na)
                    bean.outputUnit = bean.unit
                    valueTextView.text = bean.outputValue
                    unitTextView.text = bean.outputUnit
                }
                // 折叠子项
                (rvSon.get() as RecyclerView).visibility = View.GONE
                // 子项隐藏二级列表也要叠起来
                expandIcon.visibility = View.GONE

                // Replaces any group toggle listener left on this recycled view with one that does
                // nothing.
                holder.itemView.setOnClickListener {
                    ignoreClick(it)
                }
            }

        }

        /**
         * Detaches the listener and converter so that a recycled row stops receiving updates for
         * its old PIDV.
         */
        override fun onViewRecycled(holder: BaseViewHolder) {
            unlistenPIDV(holder)
            super.onViewRecycled(holder)
        }
    }

    /**
     * Adapter for child rows, using the same value, unit and imperial logic as the leaf branch.
     * Child rows do not call setUpdatePIDW, so only top-level rows register PIDs for polling.
     */
    inner class PidSonAdapter(layoutResId: Int): BaseQuickAdapter<PIDV, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: PIDV) {
            listenPIDV(holder, item)
            holder.setText(R.id.tv_title, item.title)

            val isImperialSupport = Metric2ImperialUnits.support(item.value, item.unit)
            val imperialIcon = holder.getView<ImageView>(R.id.imperial)
            val valueTextView = holder.getView<TextView>(R.id.tv_val)
            val unitTextView = holder.getView<TextView>(R.id.tv_unit)
            val metric2ImperialUtil = AtomicReference<Any>(holder.itemView.getTag(R.id.imperial_listener_id))

            imperialIcon.setOnClickListener {
                val entity = Metric2ImperialUnits.getMeasuresEntity(item.unit)
                if(entity != null) {
                    baseSence.showXpopup(
                        UnitUtil.buildImperialUnitChangeDialog(
                            baseSence.requireActivity(),
                            entity,
                            item.imperialUnit
                        ) { newUnit ->
                            item.imperialUnit = newUnit
                            (metric2ImperialUtil.get() as Metric2ImperialUtil).setValue(
                                item.value.toFloat(),
                                item.unit,
                                item.valueFormat,
                                item.imperialUnit
                            ) { outputValue, outputUnit ->
                                // 属性发生改变后自动应用至界面
                                item.outputValue = outputValue
                                item.outputUnit = outputUnit
                                item.imperialUnit = outputUnit
                                valueTextView.text = outputValue
                                unitTextView.text = outputUnit
                            }
                        })
                }
            }

            val entity = Metric2ImperialUnits.getMeasuresEntity(item.unit)
            if(isImperialSupport && (entity != null && entity.units.size > 1)) {
                imperialIcon.visibility = View.VISIBLE
            } else {
                imperialIcon.visibility = View.GONE
            }

            if(isImperialSupport && metric2ImperialUtil.get() != null) {
                (metric2ImperialUtil.get() as Metric2ImperialUtil).setValue(item.value.toFloat(), item.unit, item.valueFormat, item.imperialUnit) { outputValue, outputUnit ->
                    // 属性发生改变后自动应用至界面
                    item.outputValue = outputValue
                    item.outputUnit = outputUnit
                    item.imperialUnit = outputUnit
                    valueTextView.text = outputValue
                    unitTextView.text = outputUnit
                }
            } else {
                item.outputValue = item.value ?: BaseApplication.mContext.getString(R.string.na)
                item.outputUnit = item.unit
                valueTextView.text = item.outputValue
                unitTextView.text = item.outputUnit
            }
        }

        override fun onViewRecycled(holder: BaseViewHolder) {
            unlistenPIDV(holder)
            super.onViewRecycled(holder)
        }
    }

    /**
     * Checks every 500 ms whether a poll is due and posts refreshJob if so.
     */
    inner class RefreshThread: Thread() {
        /**
         * Set by exit and checked once per loop; the accompanying interrupt wakes the sleep so the
         * loop ends promptly.
         */
        private var exit = false

        fun exit() {
            this.exit = true
        }

        override fun run() {
            while(!exit) {
                if(isNeedFreshDs()) {
                    refreshJob.post()
                }
                try{
                    sleep(500L)
                } catch(e: InterruptedException) {
                    // An interrupt from startRefreshThread or stopRefreshThread ends the loop
                    // immediately.
                    break;
                }
            }
        }
    }

    /**
     * Stamping the time here delays the next poll by at least 500 ms after the PID set changes.
     */
    private fun addPidw(pidw: PIDW) {
        if(!pidws.contains(pidw)) {
            lastRefreshTimestamp = SystemClock.elapsedRealtime()
            pidws.add(pidw)
        }
    }

    /**
     * Tracks the bound PID in the ds_pid_id view tag. For example, if a view last bound to A is
     * rebound to B, A's PIDW is removed and B's is added. If findPid returns null, nothing is
     * added, but the tag is still updated.
     */
    private fun setUpdatePIDW(itemView: View, inputPidStr: String) {

        if(itemView.getTag(R.id.ds_pid_id) != inputPidStr) {
            val oldPidStr = itemView.getTag(R.id.ds_pid_id) as String?
            if(oldPidStr != null) {
                val oldPidw = pidUtil.findPid(oldPidStr)
                oldPidw?.let {
                    removePidw(it)
                }
            }
        }

        val newPidw = pidUtil.findPid(inputPidStr)
        newPidw?.let {
            addPidw(it)
        }
        itemView.setTag(R.id.ds_pid_id, inputPidStr)
    }

    /**
     * Like addPidw, any change resets the 500 ms wait before the next poll.
     */
    private fun removePidw(pidw: PIDW) {
        if(pidws.contains(pidw)) {
            lastRefreshTimestamp = SystemClock.elapsedRealtime()
            pidws.remove(pidw)
        }
    }

    /**
     * One listener per view holder, kept in the ds_listener_id tag and bound to one PIDV at a
     * time.
     */
    inner class OnPIDVChangeListenerImpl(private val holder: BaseViewHolder,
                                         private var binder: PIDV?): PIDV.OnPIDVChangeListener {
        /**
         * listenPIDV then calls listen with the same bean, which removes this registration before
         * adding it again.
         */
        init {
            binder?.addOnPIDVChangeListener(this)
        }
        override fun onPIDVChange(pidv: PIDV?) {
            // Change callbacks may arrive off the main thread, so all view work is posted through
            // safeRunMain.
            baseSence.safeRunMain {
                val context = BaseApplication.mContext

                // A null or empty value turns the row into group form: the value is cleared and
                // the selected children are listed. The child list opens only if the arrow was not
                // already visible, that is, on the first switch to group form.
                if(pidv?.value.isNullOrEmpty()) {
                    val tvTitle = holder.getView<TextView>(R.id.tv_val)
                    val expandIcon = holder.getView<ImageView>(R.id.expand)
                    val rvSon = AtomicReference<Any>(holder.getView<View>(R.id.rvSon))

                    tvTitle.text = ""
                    if(expandIcon.visibility != View.VISIBLE) {
                        (rvSon.get() as RecyclerView).visibility = View.VISIBLE
                    }
                    expandIcon.visibility = View.VISIBLE
                    holder.itemView.setOnClickListener {
                        (rvSon.get() as RecyclerView).visibility = if((rvSon.get() as RecyclerView).visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        setExpandImage((rvSon.get() as View), expandIcon)
                    }
                    (rvSon.get() as RecyclerView).layoutManager = LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }

                    val pidSonAdapter = this@ELMDataViewUtil.PidSonAdapter(R.layout.item_pid_son)
                    (rvSon.get() as RecyclerView).adapter = pidSonAdapter

                    // 列表列表只显示已选的
                    val selectedSonList = mutableListOf<PIDV>()
                    pidv?.pidvs()?.forEach {
                        if(it.isSelected) {
                            selectedSonList.add(it)
                        }
                    }
                    pidSonAdapter.data = selectedSonList

                    setExpandImage((rvSon.get() as View), expandIcon)
                } else {
                    // pidv cannot be null here, because a null pidv takes the empty-value branch
                    // above.
                    val isImperialSupport = Metric2ImperialUnits.support(pidv!!.value, pidv.unit)

                    val imperialIcon = holder.getView<ImageView>(R.id.imperial)
                    val valueTextView = holder.getView<TextView>(R.id.tv_val)
                    val unitTextView = holder.getView<TextView>(R.id.tv_unit)

                    val entity = Metric2ImperialUnits.getMeasuresEntity(pidv.unit)
                    if(isImperialSupport && (entity != null && entity.units.size > 1)) {
                        imperialIcon.visibility = View.VISIBLE
                    } else {
                        imperialIcon.visibility = View.GONE
                    }

                    val imperialUtil = holder.itemView.getTag(R.id.imperial_listener_id)
                    // If the converter tag has been cleared by unlistenPIDV, the value and unit
                    // views are left unchanged, although the icon visibility above is still
                    // updated.
                    if(imperialUtil != null) {
                        if(isImperialSupport) {
                            (imperialUtil as Metric2ImperialUtil).setValue(pidv.value.toFloat(), pidv.unit, pidv.valueFormat, pidv.imperialUnit) { outputValue, outputUnit ->
                                // 属性发生改变后自动应用至界面
                                pidv.outputValue = outputValue
                                pidv.outputUnit = outputUnit
                                pidv.imperialUnit = outputUnit
                                valueTextView.text = outputValue
                                unitTextView.text = outputUnit
                            }
                        } else {
                            pidv.outputValue = pidv.value ?: context.getString(R.string.na)
                            pidv.outputUnit = pidv.unit
                            valueTextView.text = pidv.outputValue
                            unitTextView.text = pidv.outputUnit
                        }
                    }
                }
            }
        }

        /**
         * Moves the registration from the previous PIDV to the new one.
         */
        fun listen(binder: PIDV) {
            this.binder?.removeOnPIDVChangeListener(this)
            this.binder = binder
            binder.addOnPIDVChangeListener(this)
        }

        fun unlisten() {
            binder?.removeOnPIDVChangeListener(this)
            binder = null
        }
    }

    /**
     * Any previous thread is signalled and interrupted before a fresh one starts.
     */
    fun startRefreshThread() {
        refreshThread?.apply {
            exit()
            interrupt()
        }
        refreshThread = RefreshThread()
        refreshThread?.start()
    }

    /**
     * Called from stop and from the job's error branch.
     */
    private fun stopRefreshThread() {
        refreshThread?.apply {
            exit()
            interrupt()
        }
        refreshThread = null
    }

    /**
     * A poll is due only when more than 500 ms have passed since the last response or PID change,
     * at least one PID is registered, the view is resumed and the job is idle. For example, after
     * a stamp at 1000 ms, a check at 1400 ms gives 400 and is skipped, while a check at 1900 ms
     * posts if the job is idle.
     */
    private fun isNeedFreshDs(): Boolean {
        return SystemClock.elapsedRealtime() - lastRefreshTimestamp > 500L && pidws.size > 0 && isResume && refreshJob.isIdle()
    }

    /**
     * Shows the hide arrow while the list is open and the expand arrow while it is closed.
     */
    private fun setExpandImage(listView: View, expandView: ImageView) {
        if(listView.visibility == View.VISIBLE){
            expandView.setImageResource(R.drawable.icon_arraw_hide)
        }else{
            expandView.setImageResource(R.drawable.icon_arraw_expand)
        }
    }

    /**
     * Reuses the listener tagged on a recycled view, or creates and tags one on first use. It also
     * makes sure a converter tag exists for the value code that follows.
     */
    private fun listenPIDV(holder: BaseViewHolder, bean: PIDV) {
        var onPIDVChangeImpl = holder.itemView.getTag(R.id.ds_listener_id)
        if(onPIDVChangeImpl == null) {
            onPIDVChangeImpl = OnPIDVChangeListenerImpl(holder, bean)
            holder.itemView.setTag(R.id.ds_listener_id, onPIDVChangeImpl)
            onPIDVChangeImpl.listen(bean)
        } else {
            (onPIDVChangeImpl as OnPIDVChangeListenerImpl).listen(bean)
        }

        if(holder.itemView.getTag(R.id.imperial_listener_id) == null) {
            holder.itemView.setTag(R.id.imperial_listener_id, object : Metric2ImperialUtil(){})
        }
    }

    /**
     * Detaches both helpers and clears both tags, so the next listenPIDV creates fresh instances.
     */
    private fun unlistenPIDV(holder: BaseViewHolder) {
        holder.itemView.getTag(R.id.ds_listener_id)?.apply {
            (this as ELMDataViewUtil.OnPIDVChangeListenerImpl).unlisten()
        }
        holder.itemView.setTag(R.id.ds_listener_id, null)
        holder.itemView.getTag(R.id.imperial_listener_id)?.apply {
            (this as Metric2ImperialUtil).unlisten()
        }
        holder.itemView.setTag(R.id.imperial_listener_id, null)
    }
}
