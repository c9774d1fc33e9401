/*
 * Shows a list of vehicle-info choices that come from a diagnose service, and sends the user's
 * pick or a back request to that service. The bundle arguments choose how the scene starts: the
 * brand path binds the service behind a loading dialog, and the action-test paths draw a menu
 * already passed in. Menus that arrive later through dealWithVehicleInfoMenu refill the same
 * adapter, and action-test replies push other scenes. The init broadcast receiver lives from
 * initViewModel to onDestroyView, and the load-failure listener lives from onCreate to onDestroy.
 */
package com.belrelix.welderen.specialfunction.scene

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.welderen.specialfunction.adapter.VehicleInfoMenuListAdapter
import com.belrelix.welderen.specialfunction.bean.ActionTestDataBean
import com.belrelix.welderen.specialfunction.bean.ActionTestMenuBean
import com.belrelix.welderen.specialfunction.bean.BackBean
import com.belrelix.welderen.specialfunction.bean.BackVehicleInfoButtonBean
import com.belrelix.welderen.specialfunction.bean.BackVehicleInfoMenuItemBean
import com.belrelix.welderen.specialfunction.bean.FunctionAndBrandInfoBean
import com.belrelix.welderen.specialfunction.bean.VehicleInfoMenuItemBean
import com.belrelix.welderen.specialfunction.bean.VehicleInfoMenuTotalBean
import com.belrelix.welderen.specialfunction.databinding.SceneVehicleInfoListBinding
import com.belrelix.welderen.specialfunction.myinterface.OnLoadSoFailedListener
import com.belrelix.welderen.specialfunction.utils.SFDiagnoseDataBusinessUtils
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.utils.FastClickUtils
import com.evtavo.baseres.R
import com.evtavo.baselib.utils.MLog
import com.xiaojinzi.component.anno.SceneAnno
import org.json.JSONObject

@SceneAnno("special_function_vehicle_info_scene")
class SFVehicleInfoScene : BaseSpecialFunctionScene<SceneVehicleInfoListBinding>(), OnLoadSoFailedListener {
    private var mBundle: Bundle? = null

    private lateinit var mVehicleInfoMenuListAdapter: VehicleInfoMenuListAdapter

    private val mMenuList = mutableListOf<VehicleInfoMenuItemBean>()

    private var mFunctionAndBrandBean: FunctionAndBrandInfoBean? = null

    /**
     * Route marker that initEvent tests by substring, so a value may match more than one branch.
     */
    private var mTurnVehicleInfoFrom: String? = null

    /**
     * Menu handed in by the action-test paths, which draw it at once without binding the service.
     */
    private var mVehicleInfoMenuTotalBean: VehicleInfoMenuTotalBean? = null

    /**
     * Registered in initViewModel and unregistered in onDestroyView, so a bind can be triggered
     * again while the view exists.
     */
    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                //初始化完成，绑定connection
                "sf_service_to_ui_init_service" -> {
                    bindService()
                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.specialfunction.R.layout.scene_vehicle_info_list)
    }

    override fun getSceneClassName(): String {
        return "SFVehicleInfoScene"
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        mBundle = bundle
        // The default applies when the key is missing or maps to null, which sends the scene down
        // the brand path.
        mTurnVehicleInfoFrom = bundle.getString("function_turn_vehicle_info_from", "fromBrand")    //默认走的是车系/年款之类的路径
        // The nullable casts turn a missing entry into null instead of throwing, but a value of
        // another type still throws ClassCastException.
        mFunctionAndBrandBean = mBundle?.getSerializable("function_and_brand_bean") as FunctionAndBrandInfoBean?
        mVehicleInfoMenuTotalBean = mBundle?.getSerializable("function_vehicle_info_menu_total_bean") as VehicleInfoMenuTotalBean?
    }

    override fun isShowBottomBar(): Boolean {
        return false
    }

    override fun initViewModel() {
        //注册服务初始化完成的广播
        val mIntentFilter = IntentFilter().apply {
            addAction("sf_service_to_ui_init_service")
        }

        // From API 33 the call takes an export flag; RECEIVER_EXPORTED lets the init action from
        // another process reach this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireSceneContext().registerReceiver(mBroadcastReceiver, mIntentFilter, Context.RECEIVER_EXPORTED)
        } else {
            requireSceneContext().registerReceiver(mBroadcastReceiver, mIntentFilter)
        }
    }

    override fun initEvent() {
        super.initEvent()

        binding?.let {
            it.functionListV.layoutManager = LinearLayoutManager(requireActivity())
            mVehicleInfoMenuListAdapter = VehicleInfoMenuListAdapter()
            it.functionListV.adapter = mVehicleInfoMenuListAdapter
            mVehicleInfoMenuListAdapter.setOnItemClickListener(VehicleInfoMenuListAdapter.OnItemClickListener { bean ->
                onClickVehicleInfoMenuItem(bean!!)
            })
            // The adapter starts with an empty list until a menu arrives.
            mVehicleInfoMenuListAdapter.setList(mMenuList)

            toolbar.setTitle(getString(R.string.please_select_vehicle_info))
        }

        // With the default "fromBrand" and no brand bean, nothing is bound and the list stays
        // empty. A marker that holds both tokens runs both branches.
        if(mTurnVehicleInfoFrom!=null){
            if(mTurnVehicleInfoFrom!!.contains("fromBrand")){ //是从车系/年款过来的，需要传递车系/年款的信息
                if(mFunctionAndBrandBean!=null){
                    showCenterLoadDialog(resources.getString(R.string.resource_file_loading))
                    bindService()
                }
            }

            // These paths rebuild the menu locally and show no loading dialog.
            if(mTurnVehicleInfoFrom!!.contains("from_action_test_data") || mTurnVehicleInfoFrom!!.contains("from_action_test_menu")){
                if(mVehicleInfoMenuTotalBean!=null){
                    refreshVehicleInfoMenu(mVehicleInfoMenuTotalBean!!)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //增加监听
        SFDiagnoseDataBusinessUtils.getInstance().registerOnLoadSoFailedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        //删除监听
        SFDiagnoseDataBusinessUtils.getInstance().unregisterOnLoadSoFailedListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MLog.e("DiagnoseLogTag", "SFVehicleInfoScene onDestroyView")
        //分离connection
        unbindService()

        requireSceneContext().unregisterReceiver(mBroadcastReceiver)
    }

    override fun onToolbarBack() {
        if (FastClickUtils.getInstance().isFastClick) {
            return
        }

        val backTotalBean= BackBean()
        // Back does not pop the scene itself; it only sends the PREV button code to the diagnose
        // side.
        val backVehicleInfoButtonBean = BackVehicleInfoButtonBean("0xFF0107", "PREV")
        backTotalBean.setVehicleInfoButtonInfo(backVehicleInfoButtonBean)
        SFDiagnoseDataBusinessUtils.getInstance(requireActivity()).sendDataToDiagnose(backTotalBean)
    }

    private fun onClickVehicleInfoMenuItem(paramBean: VehicleInfoMenuItemBean){
        // Taps within the fast-click window are dropped, so one touch never sends two NEXT
        // requests.
        if (FastClickUtils.getInstance().isFastClick) {
            return
        }
        val backTotalBean = BackBean()
            val backVehicleInfoButtonBean = BackVehicleInfoButtonBean(
                "0xFF0102",
                "NEXT"
            )
            // The chosen row's text and id go with the NEXT code so the diagnose side can tell
            // which entry was picked.
            val vehicleInfoMenuItemBean =
                BackVehicleInfoMenuItemBean(paramBean.vehicleIndexText, paramBean.vehicleIndexId)
            backTotalBean.setVehicleInfoButtonInfo(backVehicleInfoButtonBean)
            backTotalBean.setVehicleInfoMenuItemInfo(vehicleInfoMenuItemBean)
            SFDiagnoseDataBusinessUtils.getInstance(requireActivity()).sendDataToDiagnose(backTotalBean)
    }


    override fun failed() {
        // Only the visible scene reacts, so a failure while a pushed scene is on top leaves this
        // one untouched.
        if (!isThisTopScene()) {
            return
        }

        hideCenterLoadingDialog()
        showShortToast(getString(R.string.tip_load_so_failed))
        // The 2000 ms delay lets the toast be seen before the scene pops.
        Handler().postDelayed({
            pop()
        }, 2000)
    }

    override fun dealWithVehicleInfoMenu(jsonObject: JSONObject) {
        // The dialog shown on the brand path is hidden here, when the first menu arrives.
        hideCenterLoadingDialog()
        refreshVehicleInfoMenu(VehicleInfoMenuTotalBean(jsonObject))
    }

    override fun dealWithExitFunction() {
        super.dealWithExitFunction()
        // Both popups may be null, and the safe calls skip them when they were never shown.
        mLastShowPopupView?.dismiss()
        mNoNeedDismissMsgPopupView?.dismiss()
    }

    override fun dealWithActionTestData(jsonObject: JSONObject) {
        // The reply is wrapped in a bean and sent on through the bundle under the key the target
        // scene reads.
        val actionTestDataBean = ActionTestDataBean(jsonObject)
        val bundle = Bundle().apply {
            putSerializable("action_test_data_bean", actionTestDataBean)
        }
        pushScene("special_function_action_test_data_scene", bundle)
    }

    override fun dealWithActionTestMenu(jsonObject: JSONObject) {
        // Same pattern as the action-test data case, but with the menu bean and the menu scene.
        val actionTestMenuBean = ActionTestMenuBean(jsonObject)
        val bundle = Bundle().apply {
            putSerializable("action_test_menu_bean", actionTestMenuBean)
        }
        pushScene("special_function_action_test_menu_scene", bundle)
    }

    private fun refreshVehicleInfoMenu(vehicleInfoMenuTotalBean: VehicleInfoMenuTotalBean){
        // Title and rows both come from the new bean and replace whatever was shown before.
        toolbar.setTitle(vehicleInfoMenuTotalBean.vehicleTitle)
        mVehicleInfoMenuListAdapter.setList(vehicleInfoMenuTotalBean.vehicleInfo)
        // Scrolling to 0 stops a new, shorter menu from opening at the old scroll offset.
        binding?.functionListV?.scrollToPosition(0)
    }


    fun bindService() {
        // The brand bean is handed over before binding, so the service has it when the connection
        // opens. On the broadcast path it may be null and is passed on unchanged.
        SFDiagnoseDataBusinessUtils.getInstance(requireSceneContext()).setFunctionAndBrandInfoBean(mFunctionAndBrandBean)
        SFDiagnoseDataBusinessUtils.getInstance(requireActivity()).bindService()
    }


    private fun unbindService() {
        // Pairs with bindService and is called from onDestroyView.
        SFDiagnoseDataBusinessUtils.getInstance(requireActivity()).unbindService()
    }

}
