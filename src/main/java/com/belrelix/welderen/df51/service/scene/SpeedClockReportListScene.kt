/*
 * Shows the signed-in user's speed clock reports grouped by month in an expandable two-level list.
 * On start it shows a loading dialog, uploads locally stored offline reports, loads the remaining
 * offline rows, then fetches the user's reports from the server, caching new ones in the database,
 * and finally refreshes the views. putSpeedClock feeds every report into the month groups in
 * dataList and dataMap, which the outer adapter displays directly. dataMode records which source
 * filled globalReports, and loadMore uses it to page the next 100 reports from the server or the
 * database.
 */
package com.belrelix.welderen.df51.service.scene

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.dialog.CenterLoadDialog
import com.belrelix.welderen.basic.util.DividerItemDecoration
import com.belrelix.welderen.df51.service.databinding.LayoutSpeedClockReportlistBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.google.gson.Gson
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SpeedClockEntity
import com.evtavo.baseres.R
import com.xiaojinzi.component.anno.SceneAnno
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import org.json.JSONObject

@SceneAnno("speed_clock_reportlist_scene")
class SpeedClockReportListScene : MvvmScene<LayoutSpeedClockReportlistBinding>() {

    private var centerLoadDialog: CenterLoadDialog? = null
    /**
     * Does nothing when the dialog was never created or is already hidden, so it can be called
     * from both refreshListView and onStop.
     */
    private fun dismissCenterLoadDialog() {
        if (centerLoadDialog != null && centerLoadDialog!!.isShow) {
            centerLoadDialog!!.dismiss()
        }
    }

    private val offlineMode = 1
    private val onlineMode = 2
    private val localMode = 3
    /**
     * Starts as offlineMode; prepareUserData switches it to onlineMode when the server returned
     * reports, or to localMode when only cached database rows exist.
     */
    private var dataMode = offlineMode
    /**
     * The month/year string is the grouping key, so reports from the same month and year land in
     * one group.
     */
    val sdf = SimpleDateFormat("MM/yyyy")
    val sdf2 = SimpleDateFormat("dd/HH mm:ss")
    val sdf3 = SimpleDateFormat("MM/dd HH:mm")

    /**
     * dataList is the outer adapter's own backing list, so changes here show after
     * notifyDataSetChanged; dataMap holds the same groups keyed by month for lookup.
     */
    private val dataList = ArrayList<MapEntity1>()
    private val dataMap = LinkedHashMap<String, MapEntity1>()
    internal val speedClockDao = EvtaVoDBManager.db.speedClockDao
    private val offlineReports = ArrayList<SpeedClockEntity>()
    /**
     * Every report loaded so far, in load order; its size is the paging offset for offlineMode and
     * its last element is the paging cursor for onlineMode.
     */
    internal val globalReports = ArrayList<SpeedClockEntity>()

    /**
     * Entity time is in seconds, so it is multiplied by 1000 before being formatted; the group is
     * created on first use and the entity is then passed to it with two formatted time strings.
     */
    fun putSpeedClock(it: SpeedClockEntity) {
        var date = Date(it.time * 1000)
        var uDateStr = sdf.format(date)
        var tagTime = sdf2.format(date)
        var tagTime2 = sdf3.format(date)
        var mapEntity1 = dataMap.get(uDateStr)
        if (mapEntity1 == null) {
            mapEntity1 = MapEntity1()
            mapEntity1.time = it.time
            mapEntity1.title = uDateStr
            dataMap.put(uDateStr, mapEntity1)
            // groups are kept sorted by time, newest first
            var inserted = false
            // A new group is inserted before the first group with an older time; for group times
            // [300, 100] a new group at 200 lands at index 1, giving [300, 200, 100], and one
            // older than all of them is appended. A group's time is that of the report that
            // created it.
            for (i in dataList.indices) {
                val tmp = dataList.get(i)
                if (tmp.time < mapEntity1.time) {
                    dataList.add(i, mapEntity1)
                    inserted = true
                    break
                }
            }
            if (!inserted) {
                dataList.add(mapEntity1)
            }
        }
        mapEntity1.put(tagTime, tagTime2, it)
    }

    private fun putSpeedClocks(list: List<SpeedClockEntity>) {
        for (it in list) {
            putSpeedClock(it)
        }
    }

    /**
     * Creates the dialog once and reuses it, and skips showing it when it is already visible.
     */
    private fun showCenterLoadDialog() {
        if (centerLoadDialog == null) {
            centerLoadDialog = CenterLoadDialog(requireActivity())
            centerLoadDialog!!.setMsg(R.string.baisc_loading_data_tips)
        }
        if (!centerLoadDialog!!.isShow) {
            showXpopup(centerLoadDialog!!, false)
        }
    }

    private fun reloadDataOnMain() {
        safeRunMain {
            refreshListView()
        }
    }

    /**
     * Shows the empty-state view when no groups exist; otherwise it refreshes the outer list and
     * turns off load-more in offlineMode. The loading dialog is dismissed in both cases.
     */
    private fun refreshListView() {
        binding?.run {
            if (dataList.isEmpty()) {
                reportEmptyView.tv.setText(R.string.speedreport_empty_warmmsg)
                reportEmptyView.root.visibility = View.VISIBLE
                srl.visibility = View.GONE
            } else {
                reportEmptyView.root.visibility = View.GONE
                srl.visibility = View.VISIBLE
                if (dataMode == offlineMode) {
                    srl.setEnableLoadMore(false)
                }
                rv.adapter?.notifyDataSetChanged()
            }
        }
        dismissCenterLoadDialog()
    }

    /**
     * The callback receives true when a page was processed and false on an error or an unknown
     * mode; localMode always gets false.
     */
    private fun loadMore(callback: (Boolean) -> Unit) {
        if (dataMode == onlineMode) {
            scopeNet {
                // onlineMode is only set when globalReports is non-empty, so last() has an element
                // here; the server continues after this id.
                var lastId = globalReports.last().onlineId
                val result = Post<String>("") {
                    setClient {
                        connectTimeout(2, TimeUnit.SECONDS)
                        writeTimeout(2, TimeUnit.SECONDS)
                    }
                    param("method", "usercenter.speed.log")
                    param("lastid", lastId)
                    param("limit", "100")
                }.await()
                var data = JSONObject(result)
                val code = data.getInt("code")
                // Only a response whose code is 10000 is parsed; any other code, or an exception
                // caught below, reports false.
                if (code == 10000) {
                    var array = data.getJSONArray("data")
                    var len = array.length()
                    for (i in 0..len - 1) {
                        val jo = array.getJSONObject(i)
                        val onlineId = jo.getInt("id")
                        val userId = jo.getString("userId")
                        // A missing or non-string data field becomes null, and such records are
                        // skipped below together with empty ones.
                        var data = try {
                            jo.getString("data")
                        } catch (e: Exception) {
                            null
                        }
                        val time = jo.getLong("time")
                        if (data == null || data.isEmpty()) {
                            continue
                        }
                        // An existing row with the same onlineId is reused instead of inserted
                        // again, so repeated fetches do not add duplicate rows.
                        var entity = speedClockDao.getSpeedClockEntityByOnlineId(onlineId)
                        if (entity == null) {
                            entity = SpeedClockEntity()
                            entity.onlineId = onlineId
                            entity.data = data
                            entity.userId = userId
                            entity.time = time
                            entity.id = speedClockDao.insertSpeedClockEntity(entity)
                        }
                        putSpeedClock(entity)
                        globalReports.add(entity)
                    }
                    callback(true)
                } else {
                    callback(false)
                }
            }.catch {
                callback(false)
            }
        } else if (dataMode == offlineMode) {
            // Reads the first stored user row, so at least one user row must exist; the current
            // count of loaded reports is passed as the offset for the next 100 rows.
            val id = EvtaVoDBManager.db.userInfoDao.getUserInfo()[0].id
            val size = globalReports.size
            var list = speedClockDao.getSpeedClockEntityByUserId(id, 100, size)
            var isEmpty = !list.isNullOrEmpty()
            if (!list.isNullOrEmpty()) {
                putSpeedClocks(list)
                globalReports.addAll(list)
                isEmpty = true
            }
            callback(isEmpty)
        } else {
            callback(false)
        }
    }

    private fun prepareOfflineReport() {
        // Must run after uploadOfflineReport so that rows deleted by a successful upload are not
        // read again here.
        var list = speedClockDao.getOfflineSpeedClockEntitys()
        if (list != null) {
            offlineReports.addAll(list)
            putSpeedClocks(list)
        }
    }

    /**
     * When the user is not logged in, the callback fires at once and no server or database reports
     * are loaded beyond the offline ones.
     */
    private fun prepareUserData(callback: () -> Unit) {
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            scopeNet {
                val result = Post<String>("") {
                    setClient {
                        connectTimeout(2, TimeUnit.SECONDS)
                        writeTimeout(2, TimeUnit.SECONDS)
                    }
                    param("method", "usercenter.speed.log")
                    param("limit", "100")
                }.await()
                var data = JSONObject(result)
                val code = data.getInt("code")
                // Records are parsed, cached and grouped in the same way as in loadMore, but
                // without a lastid, so this fetches the first page.
                if (code == 10000) {
                    var array = data.getJSONArray("data")
                    var len = array.length()
                    for (i in 0..len - 1) {
                        val jo = array.getJSONObject(i)
                        val onlineId = jo.getInt("id")
                        val userId = jo.getString("userId")
                        var data = try {
                            jo.getString("data")
                        } catch (e: Exception) {
                            null
                        }
                        val time = jo.getLong("time")
                        if (data == null || data.isEmpty()) {
                            continue
                        }
                        var entity = speedClockDao.getSpeedClockEntityByOnlineId(onlineId)
                        if (entity == null) {
                            entity = SpeedClockEntity()
                            entity.onlineId = onlineId
                            entity.data = data
                            entity.userId = userId
                            entity.time = time
                            entity.id = speedClockDao.insertSpeedClockEntity(entity)
                        }
                        putSpeedClock(entity)
                        globalReports.add(entity)
                    }
                }
            }.catch {

            }.finally {
                // A non-empty result from the server selects onlineMode; otherwise the first 100
                // rows stored for the user are loaded and localMode is set only if any were found.
                if (!globalReports.isNullOrEmpty()) {
                    dataMode = onlineMode
                } else {
                    val id = EvtaVoDBManager.db.userInfoDao.getUserInfo()[0].id
                    var list = speedClockDao.getSpeedClockEntityByUserId(id, 100, 0)
                    if (!list.isNullOrEmpty()) {
                        putSpeedClocks(list)
                        globalReports.addAll(list)
                        dataMode = localMode
                    }
                }
                callback.invoke()
            }
        } else {
            callback.invoke()
        }
    }

    /**
     * Every exit path invokes the callback exactly once, so initData's chain continues whether or
     * not there is anything to upload.
     */
    private fun uploadOfflineReport(callback: () -> Unit) {
        var list = speedClockDao.getOfflineSpeedClockEntitys()
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            if (!list.isNullOrEmpty()) {
                scopeNet {
                    // Reports are posted one at a time; only those answered with code 10000 are
                    // deleted locally. An exception stops the loop, which leaves the remaining
                    // rows for the next start.
                    for (it in list) {
                        var gson = Gson()
                        // The entity's data is serialized to JSON and its first and last
                        // characters are removed before it is sent.
                        var data = gson.toJson(it.data)
                        data = data.substring(1, data.length - 1)
                        val result = Post<String>("") {
                            setClient {
                                connectTimeout(2, TimeUnit.SECONDS)
                                writeTimeout(2, TimeUnit.SECONDS)
                            }
                            param("method", "usercenter.speed.store")
                            param("data", data)
                        }.await()
                        var jo = JSONObject(result)
                        val code = jo.getInt("code")
                        if (code == 10000) {
                            speedClockDao.deleteSpeedClockEntity(it)
                        }
                    }
                }.catch {
                }.finally {
                    callback.invoke()
                }
            } else {
                callback.invoke()
            }
        } else {
            callback.invoke()
        }
    }

    override fun getSceneClassName(): String = "SpeedClockReportListScene"

    /**
     * Opens the detail scene with the report JSON passed under the "report" key.
     */
    fun goReportDetail(data: String) {
        val args = Bundle()
        args.putString("report", data)
        pushScene("speed_clock_reportdetail_scene", args)
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(R.string.thinkfile_report)
        binding?.run {
            rv.layoutManager = LinearLayoutManager(requireSceneContext())
            // The adapter is given dataList itself, so later calls to putSpeedClock followed by
            // notifyDataSetChanged update the list without a new setData.
            rv.adapter = SpeedListAdapter(
                layoutResId = com.belrelix.welderen.df51.service.R.layout.item_speed_clock_list
            ).apply {
                setData(dataList)
            }
            srl.setEnableRefresh(false)
            srl.setEnableLoadMore(true)
            // The Boolean passed to the callback is not checked; the list is refreshed and
            // load-more is finished as successful in every case.
            srl.setOnLoadMoreListener {
                loadMore {
                    rv.adapter?.notifyDataSetChanged()
                    srl.finishLoadMore(true)
                }
            }
            var mDivider = DividerItemDecoration(requireSceneContext(), RecyclerView.VERTICAL)
            mDivider.setDrawable(ColorDrawable(resources.getColor(R.color.color_transparent)))
            mDivider.setHeight(resources.getDimensionPixelSize(R.dimen.dp_10))
            rv.addItemDecoration(mDivider)
        }
        // The steps are chained through callbacks: the upload finishes first, then offline rows
        // and user data are loaded, and only then does the UI refresh, which also dismisses this
        // dialog.
        showCenterLoadDialog()
        uploadOfflineReport {
            prepareOfflineReport() // 先加载离线数据
            prepareUserData { // 再加载用户数据
                reloadDataOnMain() // 在主线程刷新UI
            }
        }
    }

    override fun initViewModel() {
    }

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(
        com.belrelix.welderen.df51.service.R.layout.layout_speed_clock_reportlist,
    )

    /**
     * Hides the loading dialog when the scene stops, even if loading has not finished.
     */
    override fun onStop() {
        super.onStop()
        dismissCenterLoadDialog()
    }

    inner class SpeedListAdapter(layoutResId: Int) :
        BaseQuickAdapter<MapEntity1, BaseViewHolder>(layoutResId) {

        /**
         * Each bind creates a new layout manager and child adapter for the month's list, so a
         * recycled row always shows the bound group's reports.
         */
        override fun convert(helper: BaseViewHolder, bean: MapEntity1) {
            val expand = helper!!.getView<ImageView>(com.belrelix.welderen.df51.service.R.id.expand)!!
            val rv = helper!!.getView<RecyclerView>(com.belrelix.welderen.df51.service.R.id.sonRv)!!
            helper!!.getView<TextView>(com.belrelix.welderen.df51.service.R.id.tv)!!.text = bean.title.toString()
            helper!!.getView<RecyclerView>(com.belrelix.welderen.df51.service.R.id.sonRv).run {
                this!!.layoutManager = LinearLayoutManager(requireSceneContext())
                this!!.adapter = SpeedSonListAdapter(
                    layoutResId = com.belrelix.welderen.df51.service.R.layout.item_speed_clock_sonlist
                ).apply {
                    setData(bean.list)
                }
            }
            // Tapping the month row toggles the child list's visibility and then updates the arrow
            // icon to match.
            helper.itemView.setOnClickListener {
                if (rv.visibility == View.VISIBLE) {
                    rv.visibility = View.GONE
                } else {
                    rv.visibility = View.VISIBLE
                }
                setExpandImage(rv, expand)
            }
            var mDivider = DividerItemDecoration(context, RecyclerView.VERTICAL)
            mDivider.setDrawable(ColorDrawable(context!!.getColor(R.color.color_transparent)))
            mDivider.setHeight(context!!.resources.getDimensionPixelSize(R.dimen.dp_10))
            // Rows are recycled, so the divider is added only when the child list has no
            // decoration yet; otherwise every rebind would stack another one.
            if (rv.itemDecorationCount == 0) {
                rv.addItemDecoration(mDivider)
            }
            setExpandImage(rv, expand)
        }

        private fun setExpandImage(targetView: View, expandImageView: ImageView) {
            // Shows the hide arrow when the list is visible and the expand arrow when it is not.
            return expandImageView.setImageResource(if (targetView.visibility == View.VISIBLE) R.drawable.icon_arraw_hide else R.drawable.icon_arraw_expand)
        }
    }

    inner class SpeedSonListAdapter(layoutResId: Int) :
        BaseQuickAdapter<SpeedClockEntity, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, bean: SpeedClockEntity) {
            helper!!.getView<TextView>(com.belrelix.welderen.df51.service.R.id.time).run {
                this!!.text = bean.title.toString()
            }
            // The whole entity is serialized with Gson and handed to goReportDetail when a report
            // row is tapped.
            helper.itemView.setOnClickListener {
                val gson = Gson()
                val s = gson.toJson(bean)
                goReportDetail(s)
            }
        }
    }
}
