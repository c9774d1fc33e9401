/*
 * Shows the vehicle software packages found on local storage as a five-column grid and opens the
 * diagnosis scene for the one the user picks. After the activity is created, a background
 * coroutine scans the vehicles folder for the stored serial number and builds CarIcon models. It
 * then posts them, sorted by package id, to the shared adapter on the main thread. Item clicks, a
 * test bottom bar and the OBD state listener all push DiagMainScene or other scenes with a Bundle
 * holding sn, lan, version, softName, softPId and softPath. The view-fit callback is added in
 * onCreateView and removed in onDestroyView, so those two calls must stay paired.
 */
package com.evtavo

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.navigationScene
import com.bytedance.scene.ktx.requireNavigationScene
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.net.utils.scopeLife
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.bean.CarIcon
import com.evtavo.diagnosebase.ui.DiagnoseHistoryFragment
import com.evtavo.diagnosebase.ui.FirmwareFixScene
import com.evtavo.diagnosebase.ui.container.ContainerScene
import com.evtavo.diagnosebase.ui.datastream.playback.DataStreamPlaybackChooseFragment
import com.evtavo.diagnosebase.utils.getMaxVersion
import com.evtavo.diagnosebase.utils.getPath
import com.evtavo.diagnosebase.utils.getVehiclesPath
import com.evtavo.diagserver.server.OBDFunctionError
import com.evtavo.diagserver.server.OBDFunctionType
import com.evtavo.diagserver.server.OBDStateInterface
import com.evtavo.tt.diagnosebases.R
import com.evtavo.toolbar.bar.BottomBarFunction
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarResultCallBack
import com.evtavo.toolbar.bar.getCustomBottomBtn

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Root scene of this navigation stack, which treats the back key as handled so it stays on the
 * stack.
 */
class MainScene : GroupScene() {
    /**
     * Set in onViewCreated and read by the IO scan, the item decoration and onObdSwitch, so none
     * of these may run before the view is created.
     */
    lateinit var adapter: BindingAdapter
    private var contentView: ViewGroup? = null
    /**
     * Registered with the activity in onCreateView; the same instance must be passed to
     * removeCallback in onDestroyView, or the activity keeps a reference to a dead view.
     */
    private var fitCallback: ViewFitUtil.FitCallback? = null
    private var language: String = "EN"
    /**
     * Builds the list in two passes per entry of the vehicles folder. Folders named in area are
     * treated as region groups, and each subfolder with a version becomes a model. Every top-level
     * folder, region or not, is also tried as a package itself. For example, VEHICLES/RESET/TPMS
     * with version V10.26 yields softPackageId and name TPMS and a path ending in
     * RESET/TPMS/V10.26.
     */
    private fun getCarSoftwareList() {
        // File listing runs on the IO dispatcher; scopeLife ties the coroutine to this scene's
        // lifecycle.
        scopeLife(dispatcher = Dispatchers.IO) {
            //打开后读取车辆的软件列表

            //获取当前SN号
            val sn = SPUtils.getInstance().getString("serialNo", "")
            // The serial number falls back to an empty string when none is stored, and
            // getVehiclesPath receives it unchanged.
            val path = getVehiclesPath(sn)
            val file = File(path)
            val models = mutableListOf<CarIcon>()
            // A missing folder or an empty listing still reaches the final step, which then sets
            // an empty model list.
            if (file.exists()) {
                val list = file.list()
                if (!list.isNullOrEmpty()) {
                    // Entries are matched against area by exact, case-sensitive name.
                    list.forEach { dirName ->
                        if (area.contains(dirName)) {
                            val filePath = getPath(arrayOf(path, dirName))
                            val subDirNames = File(filePath).list()
                            subDirNames?.forEach {
                                val carIcon = CarIcon()
                                val filePath = getPath(arrayOf(path, dirName, it))
                                Log.e("DiagPath", "getCarSoftwareList: $filePath")
                                // An empty version string means the folder holds no usable
                                // version, so it is skipped.
                                val version = getMaxVersion(filePath)
                                if (version.isNotEmpty()) {
                                    //该车型存在
                                    carIcon.softPackageId = it
                                    carIcon.name = it
                                    carIcon.maxversion = version
                                    // getPath may join parts into a doubled slash; replacing "//"
                                    // with "/" keeps softPath a single-slash path.
                                    carIcon.vehiclePath =
                                        getPath(arrayOf(filePath, version)).replace("//", "/")
                                    models.add(carIcon)
                                }
                            }
                        }
                        // This step runs for every entry, including region folders already
                        // expanded above, so a region folder that itself has a version also
                        // appears as a model.
                        val carIcon = CarIcon()
                        val filePath = getPath(arrayOf(path, dirName))
                        val version =
                            getMaxVersion(filePath) ?: ""
                        if (version.isNotEmpty()) {
                            //该车型存在
                            carIcon.softPackageId = dirName
                            carIcon.name = dirName
                            carIcon.maxversion = version
                            carIcon.vehiclePath =
                                getPath(arrayOf(filePath, version)).replace("//", "/")
                            models.add(carIcon)
                        }
                    }
                }
            }
            // Models must be assigned on the main thread because setting them refreshes the
            // RecyclerView. Sorting makes the item order, and so the index read in onObdSwitch,
            // independent of file-system listing order.
            withContext(Dispatchers.Main) { adapter.models = models.sortedBy { it.softPackageId } }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The list is read before the permission request returns, and read again once access is
        // granted.
        getCarSoftwareList()
        //申请存储与蓝牙权限
        XXPermissions.with(requireActivity())
            .unchecked()
            .permission(Permission.Group.STORAGE, Permission.Group.BLUETOOTH)
            .request(object : OnPermissionCallback {

                // Runs the scan again once access is granted, since the first call may have found
                // nothing without storage permission.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    getCarSoftwareList()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                }
            })
    }

    /**
     * Region folder names used by getCarSoftwareList; as a property initializer it is ready before
     * any lifecycle callback can call that method.
     */
    val area = arrayOf(
        "ASIA",
        "CHINA",
        "EUROPE",
        "USA",
        "NEW_ENERGY",
        "TC",
        "RESET",
        "HEAVYDUTY",
        "COMMON",
        "BMS",
        "IMMO",
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addCallback made in onCreateView.
        ViewFitUtil.Helper.removeCallback(requireActivity(), fitCallback)
    }


    /**
     * While another scene covers this one, its children cannot take focus. Scenes are pushed
     * translucent, so this view stays drawn underneath.
     */
    override fun onPause() {
        super.onPause()
        (view as ViewGroup).descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    /**
     * Lets children take focus again, restoring what onPause blocked.
     */
    override fun onResume() {
        super.onResume()
        (view as ViewGroup).descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS

    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning true consumes every back press here, so this scene is never popped by the back
        // key.
        requireNavigationScene().addOnBackPressedListener(this) { true }

        val recyclerView = view.findViewById<RecyclerView>(R.id.car_software_list)
        // One item type, CarIcon, bound to diag_item_software; the clicked item's model becomes
        // the bundle for DiagMainScene.
        adapter = BindingAdapter().apply {
            addType<CarIcon>(R.layout.diag_item_software)
            onBind {
                val model = getModel<CarIcon>()
                findView<TextView>(R.id.tv_car_soft_name).text = model.name
                findView<TextView>(R.id.tv_car_soft_version).text = model.maxversion
            }
            // The serial number is read again at click time, so it reflects the current preference
            // value, not the one used during the scan.
            onClick(R.id.rv_root) {
                //车辆软件Item点击，获取当前SN号
                val sn = SPUtils.getInstance().getString("serialNo", "")
                val model = getModel<CarIcon>()
                val bundle = Bundle()
                bundle.putString("sn", sn)
                bundle.putString("lan", "CN")
                bundle.putString("version", model.maxversion)
                bundle.putString("softName", model.name)
                bundle.putString("softPId", model.softPackageId)
                bundle.putString("softPath", model.vehiclePath)
                // diagMode is added only for the package whose id is exactly TPMS; DiagMainScene
                // gets no diagMode for any other package.
                if (model.softPackageId == "TPMS") bundle.putInt("diagMode", 1)

                // SingleTaskPredicate clears any existing DiagMainScene from the stack before the
                // new one is pushed, so at most one stays open.
                val options = PushOptions.Builder()
                    .setRemovePredicate(PushOptions.SingleTaskPredicate(DiagMainScene::class.java))
                    .setTranslucent(true)  //应该镂空显示底部页面
                    .build()
                this@MainScene.navigationScene?.push(DiagMainScene::class.java, bundle, options)
            }
        }
        // The grid uses five columns, and the decoration below hard-codes the same span count, so
        // both must change together.
        recyclerView.grid(5).adapter = adapter
        setItemDecoration(recyclerView)
        // Bottom-bar clicks are routed by title text, so each title passed here must exactly match
        // a case in onItemClick. Titles without a case, such as TPMS0 to TPMS9, do nothing when
        // tapped.
        view.findViewById<LinearLayout>(R.id.bottom_layout).addView(BottomBarFunction(requireActivity())
            .setTheme(R.style.diagnose_theme)
            .initBottomToolBar(
                getCustomBottomBtn(
                    "数据流回放测试",
                    "固件修复测试",
                    "诊断历史记录测试",
                    "动作测试",
                    "TPMS",
                    "TPMS0",
                    "TPMS1",
                    "TPMS2",
                    "TPMS3",
                    "TPMS4",
                    "TPMS5",
                    "TPMS6",
                    "TPMS7",
                    "TPMS8",
                    "TPMS9",
                ),
                object : ITitleBarResultCallBack {
                    override fun onCommonClick(res: Int, btn: CommonBtn) {}
                    override fun onItemClick(title: String, index: Int) {
                        when (title) {
                            "动作测试" -> {
                            }
                            "TPMS" -> {

                                val sn = SPUtils.getInstance().getString("serialNo", "")
                                val bundle = Bundle()
                                bundle.putString("sn", sn)
                                bundle.putString("lan", "CN")
                                bundle.putString("version", "V10.26")
                                bundle.putString("softName", "TPMS")
                                bundle.putString("softPId", "TPMS")
                                // Opens TPMS with a fixed serial folder and version in the path
                                // rather than one found by the scan. Only the sn in the bundle
                                // comes from preferences.
                                bundle.putString("softPath", "${PathUtils.getExternalStoragePath()}/EvtaVo/ToolPro/960660003124/DIAGNOSTIC/VEHICLES/RESET/TPMS/V10.26/")
                                bundle.putInt("tpmsMode", 1)
                                val options = PushOptions.Builder()
                                    .setRemovePredicate(PushOptions.SingleTaskPredicate(DiagMainScene::class.java))
                                    .setTranslucent(true)  //应该镂空显示底部页面
                                    .build()
                                this@MainScene.navigationScene?.push(DiagMainScene::class.java, bundle, options)
                            }
                            "诊断历史记录测试" -> {
                                requireNavigationScene().push(ContainerScene().apply { setChildScene(DiagnoseHistoryFragment.newInstance()) })
                            }
                            "数据流回放测试" -> {
                                val container = ContainerScene()
                                val path = PathUtils.getExternalStoragePath()
                                val newInstance = DataStreamPlaybackChooseFragment.newInstance(1L, "$path/EvtaVo/ToolPro/images/DEMO_960660003124_20230822095904.tc")
                                container.setChildScene(newInstance)
                                requireNavigationScene().push(container)
                            }
                            "固件修复测试" -> {
                                // Sets a global flag on DiagnoseConstants before FirmwareFixScene
                                // is pushed, so it stays set for any later readers too.
                                DiagnoseConstants.API_CONFIG_CN = true
                                navigationScene?.push(FirmwareFixScene::class.java, Bundle().apply { putInt("tpmsMode", 1) })
                            }
                        }
                    }

                    override fun onDiagItemClick(
                        title: String?,
                        cmd: String?
                    ) {
                    }

                    override fun onTouch(title: String?, cmd: String?, event: Int) {}
                },
                true
            ))

        findViewById<Button>(R.id.add)?.setOnClickListener { }

        findViewById<TextView>(R.id.onClick1)?.setOnClickListener {
            DiagnoseCreate.enterOBDFunction(OBDFunctionType.FAULT_CODE)
        }
        findViewById<TextView>(R.id.onClick2)?.setOnClickListener {
            DiagnoseCreate.enterOBDFunction(OBDFunctionType.DATA_STREAM)
        }

        findViewById<TextView>(R.id.onClick5)?.setOnClickListener {
            val options = PushOptions.Builder()
                .setRemovePredicate(PushOptions.SingleTaskPredicate(VinTestScene::class.java))
                .setTranslucent(true)  //应该镂空显示底部页面
                .build()
            navigationScene?.push(VinTestScene::class.java, Bundle(), options)
        }

        // Registers this scene as the OBD state listener. Apart from onObdSwitch, the callbacks
        // only log or do nothing.
        DiagnoseCreate.setOBDStateFunction(object : OBDStateInterface {
            override fun onFirFixFinsh() {
            }

            override fun onImResultData(json: JSONObject?) {
                LogUtils.e("xlc","onImResultData")
            }

            override fun onObdSwitch(obdFunctionError: OBDFunctionError, packageId: String?) {
                LogUtils.e("xlc","onObdSwitch=${obdFunctionError.name}")
                // A cancelled connection opens nothing.
                if (obdFunctionError == OBDFunctionError.CONNECT_CANCEL)
                    return
                val sn = SPUtils.getInstance().getString ("serialNo", "")
                // Takes the third model of the sorted list. With fewer than three models, or a
                // non-CarIcon item, the switch is ignored.
                val model = adapter.models?.getOrNull(2) as? CarIcon ?: return
                val bundle = Bundle()
                bundle.putString("sn", sn)
                // This path sends the language EN, while item and TPMS clicks send CN.
                bundle.putString("lan", "EN")
                bundle.putString("version", model.maxversion)
                bundle.putString("softName", model.name)
                bundle.putString("softPId", model.softPackageId)
                bundle.putString("softPath", model.vehiclePath)
                if (model.softPackageId == "TPMS") bundle.putInt("diagMode", 1)

                val options = PushOptions.Builder()
                    .setRemovePredicate(PushOptions.SingleTaskPredicate(DiagMainScene::class.java))
                    .setTranslucent(true)  //应该镂空显示底部页面
                    .build()
                navigationScene?.push(DiagMainScene::class.java, bundle,options)
                LogUtils.e("xlc",navigationScene?.stackHistory)
            }

            override fun onConnection(isConnect: Boolean) {
                LogUtils.e("xlc","onConnection")
            }

            override fun showWaitDialog(onDismissListener: (Boolean) -> Unit) {
                LogUtils.e("xlc","showWaitDialog")
            }

            override fun onMenu() {
            }

            override fun onSupportDiag(isSupport: Boolean) {
                LogUtils.e("xlc","isSupport")
            }

            override fun onCarInfo(make: String) {
                LogUtils.e("xlc","onCarInfo=${make}")
            }

            override fun onObdStartCheck() {
                LogUtils.e("xlc","onObdStartCheck")
            }

            override fun onVoltage(volt: String) {
            }
        })
    }

    fun Scene.foruseTrue(view: View) {
    }

    override fun onVisibleChanged(visible: Boolean)  {
        super.onVisibleChanged(visible)
        // When the scene becomes visible, every direct child of its root is set VISIBLE, whatever
        // visibility it had before.
        if (visible) (view as ViewGroup).run{
            (0 until childCount).forEach {
                getChildAt(it).visibility = View.VISIBLE
            }
        }
        // A new listener is installed on each visibility change. It returns false, so no key event
        // is consumed here.
        view.setOnKeyListener(object : View.OnKeyListener{
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
               return false
            }
        })
    }

    /**
     * 设置车辆项 item 之间的距离：水平 5dp，竖直 5dp，首行顶部与末行底部 10dp
     */
    private fun setItemDecoration(rv: RecyclerView) {
        // Horizontal and vertical gaps are 5dp each, and the outer top and bottom edges get 10dp.
        val h = SizeUtils.dp2px(5f)
        val v = SizeUtils.dp2px(5f)
        val vBot = SizeUtils.dp2px(10f)
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Reads the count from the adapter, not from state, so it uses the adapter's
                // current model list.
                val totalCount = adapter.itemCount
                // viewLayoutPosition can be -1 for a view without a position; that case gets no
                // offsets.
                val childPosition = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
                val spanCount = 5
                // Row index of the last row. With 12 items and 5 columns, (12 - 1) / 5 = 2, so
                // positions 10 and 11 are in the last row.
                val lastPage = (totalCount - 1) / spanCount
                if (childPosition > -1) {
                    // The first row is tested before the last row. With five items or fewer, the
                    // single row gets the 10dp top but no bottom inset.
                    if (childPosition <= spanCount - 1) {
                        if (childPosition % spanCount == 0) {
                            //第一行第一个
                            outRect.set(h, vBot, h, 0)
                        } else {
                            outRect.set(0, vBot, h, 0)
                        }
                    } else if (childPosition / spanCount == lastPage) {
                        // For example, with 12 items, position 10 is in row 2 and column 0, so it
                        // gets (h, v, h, vBot).
                        if (childPosition % spanCount == 0) {
                            //最后一行第一个
                            outRect.set(h, v, h, vBot)
                        } else {
                            //最后一行其它
                            outRect.set(0, v, h, vBot)
                        }
                    } else {
                        // Only column 0 gets a left inset, and every item gets h on the right,
                        // giving a gap of h between neighbours and at both outer edges.
                        if (childPosition % spanCount == 0) {
                            //中间行第一个
                            outRect.set(h, v, h, 0)
                        } else {
                            //中间行其它
                            outRect.set(0, v, h, 0)
                        }
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        // The theme must be set before inflating so the layout resolves its attributes against it.
        setTheme(R.style.diagnose_theme)
        val group = inflater.inflate(R.layout.diag_activity_main, container, false) as ViewGroup
        contentView = group
        // The fit callback wraps the inflated root. It is registered with the activity right
        // after, and removed in onDestroyView.
        fitCallback = object :
            ViewFitUtil.FitCallback(group) {
        }
        ViewFitUtil.Helper.addCallback(requireActivity(), fitCallback)
        return contentView!!
    }

}
