/*
 * Shows a user's dashboard pages in a ViewPager, one DashboardItemScene per panel row stored in
 * the local database under the user row matched by localUser.uid and vin, with a horizontal
 * RecyclerView of indicator dots that follows the pager. When the view is created, a user who is
 * not the default uid first has the stored layout reconciled with the server copy by comparing
 * updateTime; the default user just loads the local rows. Adding a page, adding a dashboard,
 * deleting a page and toggling hud each write to the database and then call persistence, which
 * bumps updateTime and, for non-default users, uploads the whole user, panel and item tree as
 * JSON. The isGet and isPost flags, read and written inside synchronized blocks on the scene, stop
 * overlapping requests, and while either is set the menu actions show a busy toast instead of
 * editing. Landscape orientation switches the screen to fullscreen, hiding the system bars and
 * showing the back and mirror buttons.
 */
package com.belrelix.welderen.dashboard

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ui.ScenePageAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.dialog.BottomMenuDialog
import com.belrelix.welderen.basic.dialog.CenterLoadDialog
import com.belrelix.welderen.basic.dialog.OnMenuListener
import com.belrelix.welderen.basic.dialog.SonMenu
import com.belrelix.welderen.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.welderen.basic.event.dao.DashboardChangeEvent
import com.belrelix.welderen.basic.event.dao.HudModeChangeEvent
import com.belrelix.welderen.basic.manager.LocalUserManager
import com.belrelix.welderen.basic.util.DividerItemDecoration
import com.belrelix.welderen.dashboard.databinding.LayoutDashBoardBinding
import com.belrelix.welderen.elm327.bean.DashboardStyleBean
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DashboardItemEntity
import com.evtavo.baisc.db.entity.DashboardPanelEntity
import com.evtavo.baisc.db.entity.DashboardUserEntity
import com.evtavo.baseres.R as BaseR
import com.evtavo.toolbar.bar.CommonBtn
import com.xiaojinzi.component.anno.SceneAnno
import app.obd.pid3.EngineRpmPid
import app.obd.pid3.VehicleSpeedPid
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * The annotation value is the name this scene is registered under.
 */
@SceneAnno("dashboard_scene")
class DashboardScene :MvvmScene<LayoutDashBoardBinding>() {
    /**
     * Tags of the bottom-menu entries built in onCommonClick; the menu listener dispatches on
     * these strings, so each must stay distinct.
     */
    private val hudMenuTag = "-1"
    private val addDashboardMenuTag = "0"
    private val addPageMenuTag = "1"
    private val deletePageMenuTag = "2"
    private val cancelMenuTag = "3"

    /**
     * Pages in display order: index i is the page at pager position i. The pager adapter, the
     * indicator adapter and every index-based action read this list, so it must stay in step with
     * the panel rows of the current user.
     */
    private val scenes = arrayListOf<DashboardItemScene>()
    /**
     * Created on first use in showCenterLoadDialog and reused afterwards.
     */
    private var centerLoadDialog: CenterLoadDialog? = null

    /**
     * Its uid and vin key every dashboard lookup here, and isDefUid decides whether server sync
     * and upload happen at all.
     */
    val localUser = LocalUserManager.export()
    /**
     * Page limit, checked against scenes.size in addPage; with 5 pages the sixth is refused.
     */
    private val maxPanelSize = 5
    /**
     * Item limit per panel, checked against the database count in addDashboard, so a panel can
     * hold at most 6 items.
     */
    private val maxItemSize = 6


    /**
     * True while a download or an upload is in flight; set and cleared only inside synchronized
     * blocks on this scene, and read by the UI actions to refuse edits during a sync.
     */
    var isGet = false
    var isPost = false


    override fun initViewModel() {

    }

    /**
     * Dismisses only when the dialog exists and is showing, so calling it twice or before any load
     * is harmless.
     */
    fun dismissCenterLoadDialog() {
        centerLoadDialog?.takeIf { it.isShow}?.dismiss()
    }

    /**
     * Only non-default users sync with the server; the default user works from the local rows
     * alone.
     */
    private fun initScenes() {
        if(!localUser.isDefUid) {
            get()
        }else {
            loadLocal()
        }
    }

    private fun get() {
        // Claims the download flag under the lock; a second call while one is running returns
        // without doing anything.
        synchronized(this) {
            if(isGet) {
                return
            }
            isGet = true
        }
        safeRunMain {
            showCenterLoadDialog()
        }
        // Fetches the saved layout for this vin with 30 second call and read timeouts, then
        // reconciles it with the local rows before rebuilding the pages.
        scopeNetLife {
            val json = Get<String>("") {
                setClient {
                    callTimeout(30, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                }
                param("vin", localUser.vin)
                param("method", "usercenter.dashboardinfobyuseridandvin.get")
            }.await()
            // An empty or null response skips reconciliation and goes straight to loading local
            // data.
            if(!json.isNullOrEmpty()) {
                try {
                    val root = JSONObject(json)
                    // Only code "10000" is treated as success; any other code also falls through
                    // to the local load.
                    if (root.getString("code") == "10000") {
                        val data = root.getJSONObject("data")
                        if (data != null) {
                            // A successful response without dashdataJson means the server holds no
                            // layout, so the local one is uploaded below.
                            if(data.has("dashdataJson")) {
                                val dashdataJson = data.getString("dashdataJson")
                                // getLong throws JSONException when updateTime is missing; the
                                // catch below then skips the rest of reconciliation.
                                val updateTime = data.getLong("updateTime")
                                val userEntity =  EvtaVoDBManager.db.dashboardUserDao.getDashboardUserEntity(localUser.uid, localUser.vin)
                                // With no local user row the server copy is stored as is, keeping
                                // the server's updateTime.
                                if(userEntity == null) {
                                    saveDashboards(dashdataJson, updateTime)
                                }else {
                                    // the newer copy wins: remote replaces local, or local is uploaded
                                    if(userEntity.updateTime < updateTime ) {
                                        deleteDashboards(localUser.uid, localUser.vin)
                                        saveDashboards(dashdataJson, updateTime)
                                    }else if(userEntity.updateTime > updateTime) {
                                        // Passing false uploads without bumping the local
                                        // updateTime.
                                        persistence(false)
                                    }
                                }
                            }else {
                                // If there is also no local user row, persistence finds nothing to
                                // load and sends nothing; loadLocal then creates the default page.
                                persistence(false)
                            }
                        }
                    }
                }catch (e: JSONException) {
                }

            }
            // Runs after every outcome of parsing, rebuilding the pages from the database and
            // refreshing the pager.
            loadLocal()
            safeRunMain {
                binding?.vp?.adapter?.notifyDataSetChanged()
            }
            safeRunMain {
                dismissCenterLoadDialog()
            }
            // The flag is cleared only after the reload, so menu edits stay blocked for the whole
            // sync.
            synchronized(this@DashboardScene) {
                isGet = false
            }
        }.catch {
            // A failed request or any other exception from the block takes the same local-load and
            // cleanup path, so the screen still shows the stored pages.
            loadLocal()
            safeRunMain{
                binding?.vp?.adapter?.notifyDataSetChanged()
            }
            safeRunMain{
                dismissCenterLoadDialog()
            }
            synchronized(this@DashboardScene) {
                isGet = false
            }
        }
    }

    /**
     * Rebuilds the pages from the database, then makes sure at least one page exists.
     */
    fun loadLocal() {
        loadScenes()
        preinitScenes()
    }

    /**
     * Rebuilds scenes only when the user row has at least one panel; with no user row or no panels
     * the list is left as it was. Each call makes new DashboardItemScene instances carrying the
     * panel id and the user's hud and landscape values.
     */
    private fun loadScenes() {
        val userEntity =  EvtaVoDBManager.db.dashboardUserDao.getDashboardUserEntity(localUser.uid, localUser.vin)
        if(userEntity != null) {
            val panelEntitys =  EvtaVoDBManager.db.dashboardPanelDao.getDashboardPanelEntitys(userEntity.id)
            if(!panelEntitys.isNullOrEmpty()) {
                scenes.clear()
                panelEntitys?.forEach {
                    scenes.add(DashboardItemScene(it.id,userEntity.hud,userEntity.landscape))
                }
            }
            binding?.indicator?.adapter?.notifyDataSetChanged()
        }

    }


    /**
     * Used only when no page could be loaded: creates one page holding an engine rpm and a vehicle
     * speed dashboard, then reloads so scenes matches the new rows. Both adds work through
     * binding, so nothing is created while binding is null.
     */
    private fun preinitScenes() {
        if(scenes.isEmpty()) {
            addPage()
            addDashboard(EngineRpmPid.instance.pid,"ab",null, DashboardStyleBean.dashboard)
            addDashboard(VehicleSpeedPid.instance.pid,"a",null, DashboardStyleBean.dashboard)
            loadScenes()
        }
    }

    /**
     * Uploads the serialized layout with 30 second call and write timeouts; the response is not
     * read. A call made while isPost is true is dropped rather than queued, so the payload sent is
     * the one the first caller built.
     */
    private fun post(dashdataJson: String) {
        synchronized(this) {
            if(isPost) {
                return
            }
            isPost = true
        }
        scopeNetLife {
            Post<String>("") {
                param("vin", localUser.vin)
                param("dashdataJson", dashdataJson)
                param("method", "usercenter.dashboardinfobyuseridandvin.save")
                setClient {
                    callTimeout(30, TimeUnit.SECONDS)
                    writeTimeout(30, TimeUnit.SECONDS)
                }
            }.await()
            // Cleared on both success and failure so later uploads are not blocked.
            synchronized(this@DashboardScene) {
                isPost = false
            }
        }.catch {
            synchronized(this@DashboardScene) {
                isPost = false
            }
        }
    }


    /**
     * Assembles the full tree for upload: the user row, its panels, and each panel's items.
     * Returns null when there is no user row; a null list from a DAO leaves that field as it was.
     */
    private fun loadDashboards(): DashboardUserEntity? {
        val userEntity = EvtaVoDBManager.db.dashboardUserDao.getDashboardUserEntity(localUser.uid, localUser.vin)
        if(userEntity != null) {
            val panelEntitys =  EvtaVoDBManager.db.dashboardPanelDao.getDashboardPanelEntitys(userEntity.id)
            if(panelEntitys != null) {
               userEntity.panels = panelEntitys
            }
            panelEntitys?.forEach {
                if(it != null) {
                    val itemEntitys =  EvtaVoDBManager.db.dashboardItemDao.getDashboardItemEntitys(it.id)
                    if(itemEntitys != null) {
                        it.items = itemEntitys
                    }
                }
            }
        }
        return userEntity
    }

    /**
     * Removes a user's whole layout: items per panel first, while the panel ids can still be read,
     * then the panels, then the user row through deleteDashboardPanel with the user id.
     */
    fun deleteDashboards(userId:String, vin: String) {
        val userEntity =  EvtaVoDBManager.db.dashboardUserDao.getDashboardUserEntity(userId, vin)
        if(userEntity != null) {
            val panelEntitys =  EvtaVoDBManager.db.dashboardPanelDao.getDashboardPanelEntitys(userEntity.id)
            panelEntitys?.forEach {
                EvtaVoDBManager.db.dashboardItemDao.deleteDashboardItems(it.id)
            }
            EvtaVoDBManager.db.dashboardPanelDao.deleteDashboardPanels(userEntity.id)
            EvtaVoDBManager.db.dashboardUserDao.deleteDashboardPanel(userEntity.id)
        }
    }

    /**
     * Parses the JSON into a user entity with nested panels and items, then inserts top-down so
     * each child can take its parent's new id. Example: the user insert returns 7, so every panel
     * and item gets uid 7; a panel insert returning 12 gives that panel's items panelId 12.
     * updateTime defaults to 0 when not given.
     */
    fun saveDashboards(json: String,updateTime:Long = 0) {
        val user = NetRequestHelper.fromJson(json, DashboardUserEntity::class.java)
        user.updateTime = updateTime
        val uid = EvtaVoDBManager.db.dashboardUserDao.insertDashboardUserEntity(user)
        user.panels?.forEach { panel ->
            if(panel != null) {
                panel.uid = uid
                val panelId =  EvtaVoDBManager.db.dashboardPanelDao.insertDashboardPanelEntity(panel)
                panel.items?.forEach {  item ->
                    if(item != null) {
                        item.uid = uid
                        item.panelId = panelId
                        EvtaVoDBManager.db.dashboardItemDao.insertDashboardItemEntity(item)
                    }
                }
            }
        }
    }


    /**
     * Checks run in this order: pid and eidParent present, a valid current page, that page not in
     * edit mode, fewer than 6 items on it, its panel row exists, and no matching item already.
     * Each failed check after the first shows a toast and adds nothing.
     */
    private fun addDashboard(pid: String?,eidParent: String?, eidSon: String?, dashboardStyle: Int) {
        if(pid.isNullOrEmpty() || eidParent.isNullOrEmpty()) {
            return
        }
        binding?.run {
            if(vp.currentItem >= scenes.size || vp.currentItem < 0) {
                showShortToast(resources.getString(BaseR.string.add_page_alert))
                return
            }
            val scene = scenes[vp.currentItem]
            if(scene.editMode) {
                showShortToast(resources.getString(BaseR.string.edit_mode_warmmsg))
                return
            }

            if(EvtaVoDBManager.db.dashboardItemDao.getDashboardItemSize(scene.panelId) >= maxItemSize) {
                showShortToast(resources.getString(BaseR.string.dashboards_max_warmmsg))
                return
            }
            var panel = EvtaVoDBManager.db.dashboardPanelDao.getDashboardPanelEntity(scene.panelId)
            if(panel != null) {
                // With no eidSon the count matches on pid and eidParent only; otherwise eidSon is
                // matched as well.
                val dashboardSize = if(eidSon.isNullOrEmpty()) {
                    EvtaVoDBManager.db.dashboardItemDao.getDashboardItemEntitySize(panel.uid,scene.panelId,pid,eidParent)
                }else {
                    EvtaVoDBManager.db.dashboardItemDao.getDashboardItemEntitySize(panel.uid,scene.panelId, pid,eidParent,eidSon)
                }
                if(dashboardSize == 0) {
                    var item = DashboardItemEntity(
                        uid = panel.uid,
                        panelId = scene.panelId,
                        pid = pid,
                        eidParent = eidParent,
                        eidSon = eidSon,
                        style = dashboardStyle
                    )
                    item.id = EvtaVoDBManager.db.dashboardItemDao.insertDashboardItemEntity(item)
                    // The item is written before persistence so the uploaded tree and the bumped
                    // time include it.
                    persistence()
                    // Posted with the panel's id only after the row is stored and the upload has
                    // been started.
                    DashboardChangeEvent(panel.id).post()
                }else {
                    showShortToast(resources.getString(BaseR.string.dashboard_already_exists))
                }
            }
        }
    }




    /**
     * Refuses a sixth page and refuses while the current page is in edit mode. Creates the user
     * row on first use, inserts a panel under it, saves, then appends the page and shows it.
     * Example: with 4 pages the new one lands at index 4 and becomes current.
     */
    private fun addPage() {
        if(scenes.size >= maxPanelSize) {
            showShortToast(resources.getString(BaseR.string.pages_max_warmmsg))
            return
        }
        binding?.run {
            // The range check comes first so an empty list or an unset pager index never reaches
            // scenes[vp.currentItem].
            if(vp.currentItem < scenes.size && vp.currentItem >= 0 && scenes[vp.currentItem].editMode) {
                showShortToast(resources.getString(BaseR.string.edit_mode_warmmsg))
                return
            }
            var userEntity = EvtaVoDBManager.db.dashboardUserDao.getDashboardUserEntity(localUser.uid, localUser.vin)
            if(userEntity == null) {
                userEntity = DashboardUserEntity(userId = localUser.uid, vin = localUser.vin)
                userEntity.id = EvtaVoDBManager.db.dashboardUserDao.insertDashboardUserEntity(userEntity)
            }
            val panel = DashboardPanelEntity(uid = userEntity.id)
            panel.id =  EvtaVoDBManager.db.dashboardPanelDao.insertDashboardPanelEntity(panel)

            persistence()

            scenes.add(DashboardItemScene(panel.id,userEntity.hud,userEntity.landscape))
            vp.adapter?.notifyDataSetChanged()
            indicator.adapter?.notifyDataSetChanged()
            vp.currentItem = scenes.size - 1
        }

    }

    /**
     * Lets the current page consume the back action; false when there is no binding, the index is
     * out of range, or the page declines, in which case onToolbarBack finishes the activity.
     */
    private fun handleBack():Boolean {
        var result = false
        binding?.run{
            result = if(vp.currentItem < scenes.size && vp.currentItem >= 0) {
                scenes[vp.currentItem].back()
            }else {
                false
            }
        }
        return result
    }

    /**
     * Deletes the page at the pager index together with its items, refusing the last remaining
     * page, an out-of-range index, and a page in edit mode.
     */
    private fun deleteCurrentPage() {
       binding?.run {
            val index = vp.currentItem
            if(scenes.size == 1) {
                showShortToast(BaseR.string.lastpage_warmmsg)
                return
            }
           if(index >= scenes.size || index < 0) {
               return
           }
           val scene = scenes[index]
           if(scene.editMode) {
               showShortToast(resources.getString(BaseR.string.edit_mode_warmmsg))
               return
           }
           // The panel row and its items are removed before persistence so the uploaded tree no
           // longer contains them.
           EvtaVoDBManager.db.dashboardPanelDao.deleteDashboardPanel(scene.panelId)
           EvtaVoDBManager.db.dashboardItemDao.deleteDashboardItems(scene.panelId)
           persistence()
           // The scene is released before it leaves the list and the adapters are told.
           scene.release()
           scenes.remove(scene)
           vp.adapter?.notifyDataSetChanged()
           indicator.adapter?.notifyDataSetChanged()
           // Keeps the same index so the following page is shown, or steps back when the last page
           // was removed. Example: with 3 pages, deleting index 2 leaves 2 pages and selects index
           // 1; deleting index 0 stays at 0.
           if( index < scenes.size) {
               vp.currentItem = index
           }else if(index >= scenes.size) {
               vp.currentItem = scenes.size - 1
           }
        }
    }

    /**
     * Flips hud between 0 and 1 on the user row, writes the row back with
     * insertDashboardUserEntity and posts the new value; the same edit-mode and range checks as
     * the other actions apply. With no user row only persistence runs.
     */
    private fun toggleMirrorMode() {
        binding?.run{
            if(vp.currentItem >= scenes.size || vp.currentItem < 0) {
                return
            }
            val scene = scenes[vp.currentItem]
            if(scene.editMode) {
                showShortToast(resources.getString(BaseR.string.edit_mode_warmmsg))
                return
            }
            EvtaVoDBManager.db.dashboardUserDao.getDashboardUserEntity(localUser.uid, localUser.vin)?.let {
                it.hud = if(it.hud == 0) 1 else 0
                EvtaVoDBManager.db.dashboardUserDao.insertDashboardUserEntity(it)
                HudModeChangeEvent(it.hud).post()
            }
            persistence()
        }
    }

    /**
     * updateTime is a counter here, not a clock: each local edit adds 1, e.g. 41 becomes 42. That
     * value is what get compares with the server's updateTime. Passing false uploads without
     * changing it.
     */
    fun persistence(needUpdateTime:Boolean = true) {
        if(needUpdateTime) {
            EvtaVoDBManager.db.dashboardUserDao.getDashboardUserEntity(localUser.uid, localUser.vin)?.let {
                it.updateTime += 1
                EvtaVoDBManager.db.dashboardUserDao.insertDashboardUserEntity(it)
            }
        }
        if(!localUser.isDefUid) {
            loadDashboards()?.let {
                val gson = Gson()
                // encoded twice and the outer quotes stripped, so the data is sent as an escaped JSON string
                val dashdataJson:String = gson.toJson(gson.toJson(it))
                // Example: a tree serialized as {"a":1} becomes "{\"a\":1}" after the second
                // toJson, and the substring drops the first and last quote, leaving {\"a\":1}.
                post(dashdataJson.substring(1,dashdataJson.length -1))
            }
        }
    }

    /**
     * Opens the dashboard picker for the current page, passing the user row id (0 when none). The
     * busy check runs when a dashboard is picked, not when the dialog opens.
     */
    fun showAddDashboardDialog() {
        val user = EvtaVoDBManager.db.dashboardUserDao.getDashboardUserEntity(localUser.uid, localUser.vin)
        val hud = user?.hud ?: 0
        val uid = user?.id ?: 0L
        binding?.let {
            if (it.vp.currentItem >= scenes.size || it.vp.currentItem < 0) {
                return
            }
            val dialog =
                DashboardSelectDialog(requireActivity(), uid, scenes[it.vp.currentItem].panelId) { pid, eidParent, eidSon, dashboardStyle ->
                          synchronized(this) {
                              if(isPost || isGet) {
                                  busyToast()
                                  return@DashboardSelectDialog
                              }
                              addDashboard(pid, eidParent, eidSon, dashboardStyle)
                          }
                }
            showXpopup(dialog)
        }
    }

    /**
     * Hides the system bars, letting a swipe bring them back, shows the back and mirror buttons
     * and hides the toolbar's first child.
     */
    private fun enterFullscreen() {
        val hudBtn = view.findViewById<View>(R.id.lback)
        val mirrorBtn = view.findViewById<View>(R.id.mirror)
        (requireActivity() as BaseSceneActivity).viewFitUtil.insertControllerCompat?.run {
            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
        }
        hudBtn.visibility = View.VISIBLE
        mirrorBtn.visibility = View.VISIBLE
        toolbar.getToolbarView()?.getChildAt(0)?.visibility = View.GONE
    }

    /**
     * Reverses enterFullscreen: system bars shown, back and mirror buttons hidden, toolbar child
     * visible again.
     */
    private fun exitFullscreen() {
        val hudBtn = view.findViewById<View>(R.id.lback)
        val mirrorBtn = view.findViewById<View>(R.id.mirror)
        (requireActivity() as BaseSceneActivity).viewFitUtil.insertControllerCompat?.run {
            show(WindowInsetsCompat.Type.systemBars())
        }
        hudBtn.visibility = View.GONE
        mirrorBtn.visibility = View.GONE
        toolbar.getToolbarView()?.getChildAt(0)?.visibility = View.VISIBLE
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_dash_board)
    }

    /**
     * In landscape the first back press only returns to portrait; in portrait the page gets the
     * press first and the activity finishes only if the page did not handle it.
     */
    override fun onToolbarBack() {
        if (OrientationUtils.isLandscape(requireActivity())) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }else if(!handleBack()) {
            requireActivity().finish()
        }
    }
    /**
     * Tags 1015 (more) and 1016 (fullscreen) are the right toolbar buttons added in onViewCreated;
     * other buttons go to the base class.
     */
    override fun onCommonClick(res:Int, btn: CommonBtn) {
        when(btn.tag){
            1015 -> {
                // The result is ignored; the current page's back() is invoked before the menu
                // opens.
                handleBack()
                val dashboardUserEntity = EvtaVoDBManager.db.dashboardUserDao.getDashboardUserEntity(localUser.uid, localUser.vin)
                val hud = dashboardUserEntity?.hud ?: 0
                val uid = dashboardUserEntity?.id ?: 0
                // The first entry reads exit_hud when hud is 1, so the label follows the stored
                // mode.
                val dialog = BottomMenuDialog(requireActivity()).addMenu(
                    SonMenu(hudMenuTag, txtResId = if(hud == 1)BaseR.string.exit_hud else BaseR.string.hud),
                    SonMenu(addDashboardMenuTag, txtResId = BaseR.string.add_dashboard),
                    SonMenu(addPageMenuTag, txtResId = BaseR.string.add_page),
                    SonMenu(deletePageMenuTag, txtResId = BaseR.string.delete_current_page)
                )

                showXpopup(
                    dialog.addMenu(SonMenu(cancelMenuTag, txtResId = BaseR.string.baisc_cancel, txtColorResId = BaseR.color.text_color_ffcf24))
                        .setOnMenuListener(object : OnMenuListener {
                            // Hud, add page and delete are refused with a toast while a sync runs;
                            // add dashboard opens the picker, whose callback makes that check.
                            // Every tap, cancel included, dismisses the menu.
                            override fun onClick(tag: String, v: BasePopupView) {
                                when (tag) {
                                    hudMenuTag -> {
                                        synchronized(this@DashboardScene) {
                                            logEvent("dashboard_hud_click")
                                            if (isPost || isGet) {
                                                busyToast()
                                            } else {
                                                toggleMirrorMode()
                                            }
                                        }
                                    }

                                    addDashboardMenuTag -> {
                                        logEvent("dashboard_add_dashboard_click")
                                        showAddDashboardDialog()
                                    }

                                    addPageMenuTag -> {
                                        logEvent("dashboard_add_page_click")
                                        synchronized(this@DashboardScene) {
                                            if (isPost || isGet) {
                                                busyToast()
                                            } else {
                                                addPage()
                                            }
                                        }
                                    }

                                    deletePageMenuTag -> {
                                        logEvent("dashboard_delete_click")
                                        synchronized(this@DashboardScene) {
                                            if (isPost || isGet) {
                                                busyToast()
                                            } else {
                                                deleteCurrentPage()
                                            }
                                        }
                                    }
                                }
                                v.dismiss()
                            }
                        })
                )
            }
            1016 -> {
                logEvent("dashboard_fullscreen_click")
                // This branch only requests landscape; the bar hiding and button changes come from
                // enterFullscreen, which onViewCreated calls when the activity is landscape.
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

            }
            else -> {
                super.onCommonClick(res, btn)
            }
        }

    }

    override fun isFitsSystemWindows(): Boolean {
        // False in landscape, matching the hidden system bars of fullscreen.
        return !OrientationUtils.isLandscape(requireActivity())
    }

    private fun busyToast() {
        showShortToast(resources.getString(BaseR.string.busy_warmmsg))
    }

    /**
     * Order matters: orientation state and toolbar first, then initScenes, then the adapters. On
     * the local path scenes is filled before the adapters exist; their notify calls in loadScenes
     * are null-safe, and the adapters read scenes live once set.
     */
    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.lback)?.setOnClickListener{
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        view.findViewById<View>(R.id.mirror).setOnClickListener {
            synchronized(this@DashboardScene) {
                if (isPost || isGet) {
                    busyToast()
                } else {
                    toggleMirrorMode()
                }
            }
        }

        if(OrientationUtils.isLandscape(requireActivity())) {
            enterFullscreen()
        }else {
            exitFullscreen()
        }
        setNavigatorBarColor(BaseR.color.color_black)
        toolbar.getToolbarView()?.getChildAt(0)?.setBackgroundColor(Color.TRANSPARENT)
        toolbar.setTitle(BaseR.string.dashboard)
        toolbar.addRightBtns(CommonBtn(BaseR.drawable.ic_fullscreen,tag = 1016),
            CommonBtn(BaseR.drawable.ic_more,tag = 1015))
        initScenes()

        binding?.run {
            // getItemId keys each page by its database panel id. getItemPosition returns -2,
            // ViewPager's POSITION_NONE, for scene instances no longer in the list, so pages
            // replaced by loadScenes or removed by deleteCurrentPage are destroyed on
            // notifyDataSetChanged.
            val adapter = object : ScenePageAdapter(this@DashboardScene) {

                override fun getCount(): Int {
                        return scenes.size
                }

                override fun getItemId(position: Int): Long {
                    return scenes[position].panelId
                }

                override fun getItemPosition(`object`: Any): Int {
                    return if (scenes.contains(`object`)) {
                        scenes.indexOf(`object`)
                    } else -2
                }

                override fun getItem(position: Int): UserVisibleHintGroupScene {
                    return scenes[position]
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    super.destroyItem(container, position, `object`)
                }
            }
            vp.adapter = adapter
            // Keeps 4 pages on each side alive; with the 5-page maximum, every page stays
            // attached.
            vp.offscreenPageLimit = 4
            vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
                // Tells every page whether it is now the selected one, then redraws the dots so
                // the wide one moves.
                override fun onPageSelected(position: Int) {
                    scenes.forEachIndexed { index, scene ->
                        scene.onSelect(position == index)
                    }
                    indicator.adapter?.notifyDataSetChanged()
                }
                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            val layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            val indicatorAdapter = IndicatorAdapter(R.layout.item_dash_board_indicator).apply {
                setData(scenes)
            }
            // A transparent 5dp divider only spaces the dots apart.
            indicator.addItemDecoration(
                DividerItemDecoration(
                    requireActivity(), LinearLayoutManager.HORIZONTAL
                ).apply {
                    setDrawable(ColorDrawable(Color.TRANSPARENT))
                    setHeight(resources.getDimensionPixelSize(BaseR.dimen.dp_5))
                }
            )
            indicator.layoutManager = layoutManager
            indicator.adapter = indicatorAdapter
        }
        nbholder?.setBackgroundColor(resources.getColor(BaseR.color.color_transparent))
    }

    /**
     * Builds the loading dialog once and shows it only when it is not already showing, so repeated
     * loads do not stack dialogs.
     */
    private fun showCenterLoadDialog() {
        if(centerLoadDialog == null) {
            centerLoadDialog = CenterLoadDialog(requireActivity()).apply {
                setMsg(BaseR.string.baisc_loading_data_tips)
            }
        }
        if(!centerLoadDialog!!.isShow)
            showXpopup(centerLoadDialog!!, false)
    }

    /**
     * Returning true makes the scene receive EventBus events such as the connection state below.
     */
    override fun isNeedEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectStateChangeEvent(event: BTConnectStateChangeEvent) {
    }

    /**
     * A load still running when the scene stops would otherwise leave the dialog on screen.
     */
    override fun onStop() {
        super.onStop()
        safeRunMain {
            dismissCenterLoadDialog()
        }
    }


    override fun getSceneClassName(): String {
        return "DashboardScene"
    }

    /**
     * One dot per page: the dot at the pager's current index is 25dp wide with the selected
     * drawable, the others 15dp with the unselected one. Example: on the third page, the dot at
     * position 2 is the wide one. Widths change only when the adapter is notified, as
     * onPageSelected does.
     */
    inner class IndicatorAdapter(layoutResId: Int) :
        BaseQuickAdapter<DashboardItemScene, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, scene: DashboardItemScene) {
            val currentIndex = binding?.vp?.currentItem ?: 0
            val itemWidth:Int
            val bg:Int
            if (currentIndex == getItemPosition(scene)) {
                itemWidth = resources.getDimensionPixelSize(BaseR.dimen.dp_25)
                bg = BaseR.drawable.shape_dashboard_select_indicator
            } else {
                itemWidth = resources.getDimensionPixelSize(BaseR.dimen.dp_15)
                bg = BaseR.drawable.shape_dashboard_unselect_indicator
            }
            holder.itemView.layoutParams?.let {
                it.width = itemWidth
                holder.itemView.layoutParams = it
            }
            holder.itemView.setBackgroundResource(bg)
        }
    }
}
