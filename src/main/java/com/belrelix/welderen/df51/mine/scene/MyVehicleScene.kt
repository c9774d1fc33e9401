/*
 * Shows the vehicles stored in the local database as a vertical list, and lets the user switch the
 * selected vehicle, edit one or delete one, with an empty state and login link when there are
 * none. Every change re-reads the full list from UserVehicleDao, hands it to the adapter and, on
 * most paths, toggles the empty view through setEmpty. When the "IS_LOGIN" preference is true,
 * server work goes through the scene-scoped VehicleChangeMessenger: initData requests the list and
 * deleteOnline sends deletions, and replies come back through the output callback set in
 * initViewModel. Changes are announced to other screens by posting USER_VEHICLE_REFRESH over
 * EventBus. The lateinit adapter is only assigned inside initRecyclerView, which initEvent calls
 * when binding is non-null, so onPostResume, onEvent and the reply handlers must not run before
 * that.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.requireNavigationScene
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.basic.util.spannabletext.ITextListener
import com.belrelix.welderen.basic.util.spannabletext.SpannableText
import com.belrelix.welderen.df51.home.scene.messenger.VehicleChangeMessenger
import com.belrelix.welderen.df51.mine.databinding.LayoutMyVehicleBinding
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.constants.carType
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.entity.VehicleListBean
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.baseres.R
import com.evtavo.diagnosebase.messenger.DeleteVehicle
import com.evtavo.diagnosebase.messenger.VehicleList
import com.evtavo.toolbar.bar.CommonBtn
import com.xiaojinzi.component.anno.SceneAnno
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SceneAnno("m.VEHICLE")
class MyVehicleScene : MvvmScene<LayoutMyVehicleBinding>(), ITextListener {
    /**
     * Resolved on first use, so the database is not touched until a list is first read.
     */
    private val userVehicleDao: UserVehicleDao by lazy {
        EvtaVoDBManager.db.userVehicleDao
    }
    /**
     * Null until initViewModel assigns it, and still null if the scene-scoped lookup returns null;
     * callers use safe calls, so server requests are then skipped silently.
     */
    private var vehicleMessenger: VehicleChangeMessenger? = null

    /**
     * Read before initRecyclerView assigns it, this throws UninitializedPropertyAccessException.
     */
    private lateinit var myVehicleAdapter: MyVehicleAdapter

    /**
     * Reloads on every resume so vehicles added or edited in AddVehicleScene appear when the user
     * comes back to this scene.
     */
    override fun onPostResume() {
        super.onPostResume()
        val allVehicle = userVehicleDao.getAllVehicle()
        myVehicleAdapter.setList(allVehicle)
        setEmpty(allVehicle)
    }

    override fun getSceneClassName() = "MyVehicleScene"
    /**
     * Runs on the main thread because it updates the adapter; any string other than the refresh
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        when (event) {
            CommonEvent.USER_VEHICLE_REFRESH -> {
                myVehicleAdapter.setList(userVehicleDao.getAllVehicle())
            }
        }
    }

    override fun isNeedEventBus(): Boolean = true

    /**
     * Only logged-in users request their vehicle list from the server; the reply arrives as a
     * VehicleListBean in the callback registered in initViewModel.
     */
    override fun initData() {
        super.initData()
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            vehicleMessenger?.input(VehicleList())
        }
    }

    /**
     * Builds the adapter, fills it from the database, then wires a row tap to switching and the
     * edit and delete icons to their actions.
     */
    private fun initRecyclerView(rvMyDevices: RecyclerView) {
        myVehicleAdapter = MyVehicleAdapter(com.belrelix.welderen.df51.mine.R.layout.item_my_vehicle)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvMyDevices.layoutManager = linearLayoutManager
        rvMyDevices.adapter = myVehicleAdapter
        val userVehicleList = userVehicleDao.getAllVehicle()
        myVehicleAdapter.setList(userVehicleList)
        setEmpty(userVehicleList)
        // A row tap does not switch at once; changeVehicle first asks for confirmation.
        myVehicleAdapter.setOnItemClickListener { adapter, _, position ->
            logEvent("vehicle_switch_click")
            changeVehicle(adapter.getItem(position) as UserVehicleEntity)
        }
        // The adapter reports child clicks only for view ids registered here, so both icons must
        // be listed for the child listener below to fire.
        myVehicleAdapter.addChildClickViewIds(
            com.belrelix.welderen.df51.mine.R.id.iv_del,
            com.belrelix.welderen.df51.mine.R.id.iv_edit
        )
        myVehicleAdapter.setOnItemChildClickListener { adapter, view, position ->
                val userVehicleEntity = adapter.getItem(position) as UserVehicleEntity
                when (view.id) {
                    com.belrelix.welderen.df51.mine.R.id.iv_edit -> {
                        logEvent("vehicle_edit_click")
                        // The entity is passed under the key "userVehicleEntity"; onPostResume
                        // reloads the list when this scene resumes.
                        requireNavigationScene().push(AddVehicleScene::class.java, Bundle().apply {
                            putSerializable("userVehicleEntity", userVehicleEntity)
                        })
                    }
                    com.belrelix.welderen.df51.mine.R.id.iv_del -> {
                        showXpopup(CenterCustomDialog(requireActivity())
                                .setMsg(R.string.confirm_deletion)
                                .setCancel(R.string.baisc_cancel)
                                .setOk(R.string.comfirm).setOnActionListener(object :
                                        OnActionListener() {
                                    override fun onOk(v: BasePopupView) {
                                        logEvent("vehicle_delete_click")
                                        // The local row is deleted by VIN before anything else, so
                                        // the re-read below no longer contains it.
                                        userVehicleDao.deleteUserVehicleEntityByVin(userVehicleEntity.vin)
                                        val vehicleList = userVehicleDao.getAllVehicle()
                                        // If the deleted vehicle was the selected one and others
                                        // remain, the first row returned by getAllVehicle becomes
                                        // selected; for example, deleting selected B from [A, B,
                                        // C] leaves [A, C] with A selected.
                                        if (vehicleList.size > 0 && userVehicleEntity.isSelect) {
                                            userVehicleDao.setUserVehicleCheckByVin(vehicleList[0].vin)
                                        }
                                        // The server delete is only sent when logged in; its reply
                                        // is handled later in deleteSuccess.
                                        deleteOnline(userVehicleEntity)
                                        // Re-read after the possible selection change so the
                                        // adapter shows the new selected flag.
                                        val userVehicleList = userVehicleDao.getAllVehicle()
                                        myVehicleAdapter.setList(userVehicleList)
                                        setEmpty(userVehicleList)
                                        postEvent(CommonEvent.USER_VEHICLE_REFRESH)
                                        v.dismiss()
                                    }
                                }))
                    }
                }
            }
    }

    /**
     * An empty list hides the RecyclerView and shows the empty layout with the login hint; a
     * non-empty list does the reverse.
     */
    fun setEmpty(vehicleList: List<UserVehicleEntity>) {
        binding?.apply {
            if (vehicleList.isNotEmpty()) {
                llEmpty.visibility = View.GONE
                rvMyDevices.visibility = View.VISIBLE
            } else {
                llEmpty.visibility = View.VISIBLE
                rvMyDevices.visibility = View.GONE
                var str = getString(R.string.sync_data_to_any_device_after_login)
                // The login text is appended after two spaces, and SpannableText is given the
                // whole string plus that same text to turn into a clickable span reported back
                // through onClickText.
                str = "${str}  ${getString(R.string.login_now)}"
                tvLogin.text = str
                val spanTitle = SpannableText(requireActivity(), this@MyVehicleScene)
                spanTitle.setParam(str, getString(R.string.login_now), "1")
                spanTitle.setTextView(tvLogin)
            }
        }
    }

    /**
     * After confirmation, the vehicle is marked selected by VIN and the refresh event is posted;
     * this scene's adapter is then reloaded through onEvent rather than directly.
     */
    private fun changeVehicle(userVehicleEntity: UserVehicleEntity) {
        showXpopup(CenterCustomDialog(requireActivity())
                .setTitle(R.string.baisc_common_title_tips)
                .setMsg(R.string.ask_sure_to_switch_vehicle)
                .setOnActionListener(object : OnActionListener() {
                    override fun onOk(v: BasePopupView) {
                        userVehicleDao.setUserVehicleCheckByVin(userVehicleEntity.vin)
                        postEvent(CommonEvent.USER_VEHICLE_REFRESH)
                        showShortToast(R.string.vehicle_switching_successful)
                        v.dismiss()
                    }
                }), false)
    }

    /**
     * Registers the reply handler once: VehicleListBean replies reload the list, DeleteVehicle
     * replies go to deleteSuccess, and any other type is ignored.
     */
    override fun initViewModel() {
        vehicleMessenger = getSceneScopeViewModel(VehicleChangeMessenger::class.java)?.apply {
            output(this@MyVehicleScene) {
                when (it) {
                    is VehicleListBean -> {
                        initVehicleList(it)
                    }
                    is DeleteVehicle -> {
                        deleteSuccess(it)
                    }
                }
            }
        }
    }

    /**
     * The list is re-read from the DAO rather than built from the bean, then the empty view is
     * updated and other screens are told to refresh.
     */
    private fun initVehicleList(bean: VehicleListBean) {
        val userVehicleList = userVehicleDao.getAllVehicle()
        myVehicleAdapter.setList(userVehicleList)
        setEmpty(userVehicleList)
        postEvent(CommonEvent.USER_VEHICLE_REFRESH)
    }

    /**
     * After a server deletion of the selected vehicle, the first remaining row is stored again
     * with isSelect set to true; the adapter is only reloaded in that case.
     */
    private fun deleteSuccess(bean: DeleteVehicle) {
        val userVehicleList = userVehicleDao.getAllVehicle()
        if (bean.bean.isSelect && userVehicleList.isNotEmpty()) {
            val vehicleEntity = userVehicleList[0]
            vehicleEntity.isSelect = true
            userVehicleDao.insertUserVehicleEntity(vehicleEntity)
            val newList = userVehicleDao.getAllVehicle()
            myVehicleAdapter.setList(newList)
        }
    }

    /**
     * 删除服务器保存的车辆信息
     */
    private fun deleteOnline(bean: UserVehicleEntity) {
        // The same login flag gates the list request in initData.
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            vehicleMessenger?.input(DeleteVehicle(bean))
        }
    }

    /**
     * The FAQ button gets tag 1015, which onCommonClick matches to open the help page.
     */
    override fun initEvent() {
        super.initEvent()
        setNavigatorBarColor(R.color.bg_color_333333)
        toolbar.setTitle(R.string.my_vehicle)
        toolbar.addRightBtns(
            CommonBtn(
                R.drawable.ic_faq_toolbar,
                tag = 1015
            )
        )
        binding?.let {
            val rvMyDevices = it.rvMyDevices
            initRecyclerView(rvMyDevices)
            // The login hint is hidden for logged-in users and shown otherwise.
            if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                it.tvLogin.visibility = View.GONE
            } else {
                it.tvLogin.visibility = View.VISIBLE
            }
            it.tvAddVehicle.setOnClickListener {
                requireNavigationScene().push(AddVehicleScene::class.java)
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            com.belrelix.welderen.df51.mine.R.layout.layout_my_vehicle
        )
    }

    /**
     * The url argument is not used; clearCurrent removes this scene from the stack as LoginScene
     * is pushed.
     */
    override fun onClickText(url: String?) {
        //登录
        val bundle = Bundle()
        val pushOptions: PushOptions =
            PushOptions.Builder()
                .clearCurrent() //清除当前页面
                .build()
        pushScene(
            LoginScene::class.java,
            bundle, pushOptions
        )
    }

    /**
     * Tag 1015 opens the help page in X5WebScene with the current language from LangManager added
     * as the lang query parameter; any other button falls through to the base handling.
     */
    override fun onCommonClick(viewId: Int, commonBtn: CommonBtn) {
        when (commonBtn.tag) {
            1015 -> {
                logEvent("vehicle_guide_click")
                val bundle = Bundle()
                val titleHelp = getString(R.string.mine_help)
                bundle.putString("web_title", titleHelp)
                val url = "https://h5.vendor.example/vueh5/online/304?type=3&lang=" + LangManager
                    .getLanguage() + "&appid=YOUR_APP_ID"
                bundle.putString("bundle_key_url", url)
                requireNavigationScene().push(X5WebScene::class.java, bundle)
            }
            else -> {
                super.onCommonClick(viewId, commonBtn)
            }
        }
    }

    /**
     * Binds each UserVehicleEntity to a row with a type icon, name and VIN.
     */
    class MyVehicleAdapter(layoutResId: Int) :
        BaseQuickAdapter<UserVehicleEntity, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: UserVehicleEntity) {

            holder.setImageDrawable(
                com.belrelix.welderen.df51.mine.R.id.iv_icon,
                context.resources.getDrawable(getIconIdByUserVehicle(item))
            )
                .setText(com.belrelix.welderen.df51.mine.R.id.tv_vehicle_name, item.vehicleName)
                .setText(com.belrelix.welderen.df51.mine.R.id.tv_vin, "VIN:" + item.vin)
            // Every branch sets both the background and the check mark, so a recycled row never
            // keeps the previous vehicle's selected style.
            if (item.isSelect) {
                holder.getView<RelativeLayout>(com.belrelix.welderen.df51.mine.R.id.rl_my_vehicle)
                    .setBackgroundResource(R.drawable.shape_my_device_bg_card_select)
                holder.getView<View>(com.belrelix.welderen.df51.mine.R.id.iv_vehicle_selected)
                    .visibility = View.VISIBLE
            } else {
                holder.getView<RelativeLayout>(com.belrelix.welderen.df51.mine.R.id.rl_my_vehicle)
                    .setBackgroundResource(R.drawable.shape_home_bg_card)
                holder.getView<View>(com.belrelix.welderen.df51.mine.R.id.iv_vehicle_selected)
                    .visibility = View.GONE
            }
        }

        /**
         * Compares vehicleType against carType[1] to carType[6] in order, and the first match
         * picks the drawable; a type that matches none of them falls back to the sedan icon.
         */
        fun getIconIdByUserVehicle(item: UserVehicleEntity): Int {
            var image = R.drawable.sedan
            when (item.vehicleType) {
                carType[1] -> {
                    image = R.drawable.truck
                }
                carType[2] -> {
                    image = R.drawable.minivan
                }
                carType[3] -> {
                    image = R.drawable.van
                }
                carType[4] -> {
                    image = R.drawable.suv
                }
                carType[5] -> {
                    image = R.drawable.motorcycle
                }
                carType[6] -> {
                    image = R.drawable.station_wagon
                }
            }
            return image
        }
    }
}
