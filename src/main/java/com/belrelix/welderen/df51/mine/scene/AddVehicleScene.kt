/*
 * Adds a new vehicle to the user's list, or edits one passed in through the bundle, and saves it
 * locally and, when logged in, to the server. The VIN comes from the connected link, the scanner
 * event, the input dialog or typed text; decodeVin sends it to httpMessenger, whose output fills
 * the year, manufacturer and softPackageId. Wheel dialogs let the user set the year, make, model
 * and type, and each writes into the shared form fields (vin, years, manufacturer, model,
 * vehicleType, softPackageId). commit validates those fields, stores the entity and hands it to
 * vehicleMessenger, whose SuccessVin or ErrorVin result closes the scene or shows the error.
 */
package com.belrelix.welderen.df51.mine.scene

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.diagjob.ReadVINJob
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.dialog.VinInputDialog
import com.belrelix.welderen.basic.event.VinscanEvent
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.basic.event.dao.WMIUpdateEvent
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.ELMLog
import com.belrelix.welderen.basic.util.SoftNameUtils
import com.belrelix.welderen.df51.home.dialog.MakeWheelDialog
import com.belrelix.welderen.df51.home.dialog.WheelDialog
import com.belrelix.welderen.df51.home.scene.messenger.VehicleChangeMessenger
import com.belrelix.welderen.df51.mine.databinding.LayoutAddVehicleBinding
import com.belrelix.welderen.df51.mine.scene.messenger.AutoDiagnoseDataMessenger
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.utils.scope
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNet
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.constants.carType
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.MakerEntity
import com.evtavo.baisc.db.entity.ModelEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.entity.DataVinBean
import com.evtavo.baisc.utils.AllCapTransformationMethod
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.diagnosebase.utils.VinDecodeUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.baseres.R
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.downloadbin.util.OrderMontageForCar
import com.zenmeno.tpms.util.ByteHexHelper
import com.evtavo.baselib.utils.MLog
import com.evtavo.connect.physics.utils.Tools
import com.evtavo.diagnosebase.messenger.AddVehicle
import com.evtavo.diagnosebase.messenger.ErrorVin
import com.evtavo.diagnosebase.messenger.SuccessVin
import com.evtavo.diagnosebase.messenger.UpdateVehicle
import com.evtavo.scanner.vin.activity.CaptureActivity
import com.evtavo.toolbar.bar.CommonBtn
import com.xiaojinzi.component.anno.SceneAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

@SceneAnno("m.ADD_VEHICLE")
class AddVehicleScene : MvvmScene<LayoutAddVehicleBinding>(), TextWatcher {

    /**
     * Each DAO comes from the shared database when the scene is constructed; softPackageDao is
     * created on first use.
     */
    private val userVehicleDao = EvtaVoDBManager.db.userVehicleDao
    val softPackageDao by lazy { EvtaVoDBManager.db.softPackageDao }
    private val wmiDao = EvtaVoDBManager.db.wmiDao
    private val makerDao = EvtaVoDBManager.db.makerDao
    private val modelDao = EvtaVoDBManager.db.modelDao
    /**
     * Set only when the bundle carries a userVehicleEntity; addVehicleOnline reads it to send
     * UpdateVehicle instead of AddVehicle, even after commit has replaced the entity.
     */
    private var isUpdate: Boolean = false
    private lateinit var popupView: BasePopupView
    private var vehicleMessenger: VehicleChangeMessenger? = null
    private var makerNameDesc: List<MakerEntity>? = null
    /**
     * Read by the model dialog callback; while it is null the chosen model becomes an empty
     * string.
     */
    private var modelNames: List<ModelEntity>? = null
    private var userVehicleEntity: UserVehicleEntity? = null
    /**
     * Form state shared by the dialog callbacks, decodeVin and commit; an empty string means not
     * chosen yet, and commit rejects an empty years, manufacturer or vehicleType.
     */
    var vin = ""
    var years = ""
    var name = ""
    var model = ""
    var makerCode = ""
    var softPackageId = ""
    /**
     * Starts as "Sedan", so commit's vehicle type check passes even if the type dialog is never
     * opened.
     */
    var vehicleType = "Sedan"
    var manufacturer = ""
    var yearList: MutableList<String> = ArrayList()
    var modelList: MutableList<String> = ArrayList()
    lateinit var httpMessenger : AutoDiagnoseDataMessenger

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.layout_add_vehicle)
    }

    override fun getSceneClassName(): String {
        return "AddVehicleScene"
    }


    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // With the nullable cast, a missing key gives null and the scene stays in add mode.
        userVehicleEntity = bundle.getSerializable("userVehicleEntity") as UserVehicleEntity?
        if (userVehicleEntity!=null) {
            isUpdate = true
        }
    }

    override fun initViewModel() {
        vehicleMessenger = getSceneScopeViewModel(VehicleChangeMessenger::class.java)
        httpMessenger = getSceneScopeViewModel(AutoDiagnoseDataMessenger::class.java)
        // Only DataVinBean results are handled; any other output is ignored.
        httpMessenger.output(this) {
            if (it is DataVinBean) {
                // Falls back to auto_code when the server returns no brand name.
                manufacturer = if (TextUtils.isEmpty(it.car_brand)) it.auto_code else it.car_brand
                // Takes the first comma-separated code in upper case, so an auto_code of
                // "bmw,mini" gives "BMW".
                softPackageId = it.auto_code.uppercase().split(",")[0]
                binding?.let { binding ->
                    years = if (TextUtils.isEmpty(it.year)) years else it.year
                    binding.tvYear.text = years
                    binding.tvManufacturer.text = manufacturer
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Tag 1015 is the value onCommonClick matches to open the help page.
        toolbar.addRightBtns(CommonBtn(R.drawable.ic_faq_toolbar, tag = 1015))

        scopeLife { withIO {
            // For a current calendar year Y this is Y - 1995, and the loop adds Y - 1995 + 1
            // entries, from "1996" through "Y".
            val year = Calendar.getInstance().get(Calendar.YEAR) - 1995
            if (year+0 >= 0) {
                for (i in 0..year){
                    yearList.add("${1996+i}")
                }
            }
            // These are four-digit strings, so string order matches numeric order.
            yearList.sort()
        } }

        binding?.etVin?.transformationMethod = AllCapTransformationMethod(true)
        // This scene is the watcher, so every edit runs afterTextChanged, including setText calls
        // made in code.
        binding?.etVin?.addTextChangedListener(this)

        // The VIN is read automatically only in add mode, and only with a connected link that
        // supports diagnosis.
        if (userVehicleEntity == null) {
            if (LinkManager.isStateConnected() && LinkManager.isSupportDiagMode()) {
                val vin = LinkManager.vin
                if (vin != null) {

                    // A cached VIN that is empty or contains "000" is read again through
                    // ReadVINJob in 327 mode. onResponse leaves 327 mode on each of its paths:
                    // after a null reply (vin set to "000"), after a reply still containing "000"
                    // (early return), and after a usable reply has been shown and decoded.
                    if (vin.contains("000") || vin.isEmpty()) {
                        LinkManager.enter327Mode()
                        object : ReadVINJob() {
                            override fun onResponse(datas: ByteArray?) {
                                if (datas == null) {
                                    this@AddVehicleScene.vin = "000"
                                } else {
                                    this@AddVehicleScene.vin = String(datas, Charsets.US_ASCII)
                                    if (this@AddVehicleScene.vin.contains("000")) {
                                        LinkManager.exit327Mode()
                                        return
                                    }
                                    binding?.etVin?.setText(this@AddVehicleScene.vin)
                                    decodeVin()
                                    ELMLog.v("vin = ${this@AddVehicleScene.vin}")
                                }
                                LinkManager.exit327Mode()
                            }
                        }.post()
                    }

                    // The local vin shadows the field here, so this.vin is needed to copy the
                    // cached value into the form.
                    if (!vin.contains("000")) {
                        this.vin = vin
                        binding?.etVin?.setText(this.vin)
                        decodeVin()
                    }
                }

            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        setNavigatorBarColor(R.color.bg_color_333333)

        //年份
        val yearDialog = WheelDialog(requireActivity(), yearList)

        // Runs the maker query on the calling thread, and the !! requires the DAO to return a
        // list.
        makerNameDesc = makerDao.getMakerNamesDesc()
        //品牌
        val makerDialog = MakeWheelDialog(
            requireActivity(), makerNameDesc!!,
            "Choose Make"
        )

        //型号
        val modelDialog = WheelDialog(requireActivity(), modelList)
        //车辆类型
        val carTypeDialog = WheelDialog(requireActivity(), carType)
        //Setup tool bar
        toolbar.setTitle(R.string.add_vehicle)
        binding?.let { binding ->
            //从编辑车辆进来的数据显示界面
            if (userVehicleEntity != null) {
                binding.apply {
                    etVehicelName.setText(userVehicleEntity!!.vehicleName)
                    etVin.setText(userVehicleEntity!!.vin.uppercase())
                    tvYear.setText(userVehicleEntity!!.year)
                    tvManufacturer.setText(userVehicleEntity!!.manufacturer)
                    tvVehicleType.setText(userVehicleEntity!!.vehicleType)

                    years = userVehicleEntity!!.year
                    manufacturer = userVehicleEntity!!.manufacturer
                    model = userVehicleEntity!!.vehicleModel
                    vehicleType = userVehicleEntity!!.vehicleType
                    softPackageId = userVehicleEntity!!.softPackageId

                    etVin.isFocusable = false
                    ivScanVin.visibility = View.GONE
                }
            }

            if (userVehicleEntity == null) {
                // In add mode, tapping the VIN field opens the input dialog; its result replaces
                // vin and is decoded at once.
                binding.etVin.setOnClickListener {
                    showXpopupAutoOpenInputIsDestroyOnDismiss(VinInputDialog(getActivity()!!) {
                        vin = it
                        decodeVin()
                    })
                }
            }
            binding.rlYear.setOnClickListener {
                showXpopup(yearDialog)
            }
            yearDialog.setOnResultListener(object : WheelDialog.OnResultListener {
                override fun onResult(position: Int) {
                    binding?.tvYear?.text = yearList[position]
                    years = yearList[position]
                }
            })
            binding.rlManufacturer.setOnClickListener {
                // The make dialog opens pre-filtered with whatever manufacturer is currently
                // shown.
                makerDialog.setSearch(binding.tvManufacturer.text.toString())
                XPopup.Builder(requireActivity()).apply {
                    enableDrag(false)
                    autoFocusEditText(true)
                    autoOpenSoftInput(true)
                }.asCustom(makerDialog).show()
            }
            binding.rlModel.setOnClickListener {
                if (modelList.isNotEmpty()) {
                    // Each opening starts at the first entry and reloads the current modelList.
                    modelDialog.setCurPosition(0)
                    modelDialog.setList(modelList)
                    showXpopup(modelDialog)
                } else {
                    showShortToast(R.string.please_select_vehicle_brand)
                }
            }
            binding.rlVehicleType.setOnClickListener {
                carTypeDialog.setCurPosition(0)
                showXpopup(carTypeDialog)
            }
            binding.rlOemAddOn.setOnClickListener {
                requireNavigationScene().push(OemAddOnDetailScene::class.java, Bundle().apply { putString("make", manufacturer.uppercase()) })
            }
            binding.ivScanVin.setOnClickListener {
                requireActivity().startActivity(Intent(requireActivity(), CaptureActivity::class.java))
            }
            //选择品牌的回调
            makerDialog.setOnResultListener(object : MakeWheelDialog.OnResultListener {
                override fun onResult(name: String, softpackageId: String) {
                    // A new make hides the OEM add-on row and clears any model chosen for the
                    // previous make.
                    binding.rlOemAddOn.visibility = View.GONE
                    binding.tvOemAddOnTips.visibility = View.GONE

                    binding?.tvModel?.text = ""
                    model = ""


                    binding?.tvManufacturer?.text = name
                    manufacturer = name

                    // Stored in upper case, the same form that the decoder path at softPackageId
                    // assignment produces.
                    softPackageId = softpackageId.uppercase()

                    //获取对应品牌logo
                    CarIconUtils.getInstance()
                        .getSoftBySoftPackageId(softpackageId)

                    // makerCode is derived from the chosen name and is one of the required values
                    // in createVinBrand.
                    makerCode = SoftNameUtils.getSoftManufacturer(name)
                    softPackageDao.getAllSofts().forEach { soft ->
                        if (manufacturer.equals(soft.packageSoftName)) {

                        }
                    }
                }
            })
            modelDialog.setOnResultListener(object : WheelDialog.OnResultListener {
                override fun onResult(position: Int) {
                    binding?.tvModel?.text = modelNames?.get(position)?.modelEn ?: ""
                    model = modelNames?.get(position)?.modelEn ?: ""
                }
            })
            carTypeDialog.setOnResultListener(object : WheelDialog.OnResultListener {
                override fun onResult(position: Int) {
                    binding?.tvVehicleType?.text = carType[position]
                    vehicleType = carType[position]
                }
            })
            binding.tvAddVehicle.setOnClickListener {
                commit()
            }
        }

        // Results of the add or update request sent by addVehicleOnline: success refreshes the
        // vehicle list and leaves the scene; an error keeps the scene open and shows the server
        // message.
        vehicleMessenger?.output(this) {
            when (it) {
                is SuccessVin -> {
                    showShortToast("Success")
                    postEvent(CommonEvent.USER_VEHICLE_REFRESH)
                    // The loading indicator started in onOk is hidden here and on ErrorVin.
                    hideLoading()
                    pop()
                }
                is ErrorVin -> {
                    hideLoading()
                    showShortToast(it.error)
                }
            }
        }
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        when (btn.tag) {
            1015 -> {
                logEvent("vehicle_guide_click")
                with(requireNavigationScene()) {
                    push(X5WebScene::class.java, Bundle().apply {
                        putString("web_title", this@AddVehicleScene.getString(R.string.mine_help))
                        // The help page URL carries the current app language.
                        putString("bundle_key_url", "https://h5.vehicle-help.example/vueh5/online/304?type=3&lang=${LangManager.getLanguage()}&appid=YOUR_APP_ID")
                    })
                }
            }
            else -> super.onCommonClick(res, btn)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Enters 327 mode again when the view is torn down.
        LinkManager.enter327Mode()
    }

    private fun commit() {
        binding?.let { binding ->
            name = binding.etVehicelName.text.toString()
            // Fields are checked in this order: VIN format, year, make, type; the first failure
            // shows its toast and stops the commit.
            vin = binding.etVin.text.toString().uppercase()
            if (!VinDecodeUtils.regexVinCode(vin)) {
                showShortToast(R.string.incorrect_vin_code_input)
                return
            }
            if (years.isEmpty()) {
                showShortToast(R.string.please_select_vehicle_year)
                return
            }
            if (manufacturer.isEmpty()) {
                showShortToast(R.string.please_select_vehicle_brand)
                return
            }
            if (vehicleType.isEmpty()) {
                showShortToast(R.string.please_select_vehicle_type)
                return
            }
            if (name.isEmpty()) {
                // Default name is the manufacturer plus the last four VIN characters, e.g. "BMW"
                // and a VIN ending "4567" give "BMW-4567".
                name = "$manufacturer-${vin.substring(vin.length - 4)}"
                binding.etVehicelName.setText(name)
            }

            // The new entity replaces the field; isOnline is kept from the edited vehicle and is
            // true for a new one.
            userVehicleEntity = UserVehicleEntity(
                vin.uppercase(),
                name,
                years,
                SoftNameUtils.getSoftManufacturer(manufacturer),
                model.uppercase(),
                vehicleType,
                userVehicleEntity?.isOnline ?: true,
                softPackageId = softPackageId
            )


            showXpopup(CenterCustomDialog(requireActivity())
                .setMsg(getString(R.string.vehicle_confirm_info))
                .setCancel(R.string.baisc_cancel)
                .setOk(R.string.comfirm)
                .setOnActionListener(object : OnActionListener() {
                    // Saves locally and marks this VIN as the checked vehicle before the server
                    // call, so the local list already holds the vehicle whatever the server later
                    // answers. The loading indicator stays up until the messenger result arrives,
                    // or until addVehicleOnline hides it when not logged in.
                    override fun onOk(v: BasePopupView) {
                        showLoading()
                        popupView = v
                        userVehicleDao.insertUserVehicleEntity(userVehicleEntity!!)
                        userVehicleDao.setUserVehicleCheckByVin(vin.uppercase())
                        addVehicleOnline()
                        postEvent(CommonEvent.USER_VEHICLE_REFRESH)
                        popupView.dismiss()
                    }
                }))
        }
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    /**
     * The scanned VIN is put in the field; the setText runs afterTextChanged, which copies a
     * 17-character value into vin before decodeVin reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVinscanEvent(event: VinscanEvent) {
        safeRunMain {
            binding?.let {
                it.etVin.setText(event.vin)
                decodeVin()
            }
        }
    }

    /**
     * Does nothing without a binding. Otherwise it sets years from the local VIN decoding, sends
     * vin to httpMessenger, whose output fills the make and software package, and writes vin back
     * into the field.
     */
    fun decodeVin() {
        binding?.let {
            scope { withMain {
                years = VinDecodeUtils.getModelYear(vin) ?: ""
                httpMessenger.input(vin)
                binding?.etVin?.setText(vin)
            } }
        }
    }

    //从下位机获取Vin
    fun readVin(): String? {
        // Writes the command to the current device and returns that device's command property as
        // the reply.
        val physics = DeviceFactoryManager.getInstance().getCurrentDevice()
        Tools.writeDPUCommand(
            OrderMontageForCar.getInstance().setBluetoothName2108(""),
            physics
        )
        return physics.command
    }

    private var readVinIndex = 0
    /**
     * The reply has its spaces removed; if it contains "6127", the characters from index 18 up to
     * the last four are hex-decoded into vin. Otherwise it tries up to four more times on the IO
     * dispatcher, sleeping one second before each try. A vin that then passes the VIN check is
     * shown on the main thread and decoded.
     */
    private fun readVinFromDevice() {
        GlobalScope.launch(Dispatchers.Main) {
            withIO {
                var raw = readVin()?.replace(" ", "")
                if (!raw.isNullOrEmpty() && raw.contains("6127")) {
                    vin = ByteHexHelper.hex2String(raw.substring(18, raw.length - 4))
                } else {
                    // Retry up to four times, one second apart
                    for (i in 0 until 4) {
                        readVinIndex++
                        MLog.e("weq", "下位机未返回VIN，等待1s后再此读取")
                        Thread.sleep(1000)
                        raw = readVin()
                        if (!raw.isNullOrEmpty() && raw.contains("6127") && vin != "0000000000000000000000000000000000") {
                            vin = raw.substring(18, raw.length - 4)
                            vin = ByteHexHelper.hex2String(vin)
                            break
                        }
                    }
                }
                if (VinDecodeUtils.regexVinCode(vin)) {
                    withMain { binding?.etVin?.setText(vin) }
                    decodeVin()
                }
                MLog.e("weq", "下位机读到VIN原始数据---$raw")
                MLog.e("weq", "下位机读到VIN---$vin")
            }
        }
    }

    /**
     * Stops a second upload from starting while one is running; it is cleared after success, after
     * failure, and when the inputs fail the checks.
     */
    private var wmiUploading = false

    /**
     * 车辆VIN码与品牌对应关系接口
     */
    private fun createVinBrand() {
        if (wmiUploading) return
        wmiUploading = true
        // Takes copies of the fields so the request sends the values from when it was started,
        // even if the form changes while it runs.
        val tMakerCode = makerCode
        val tVin = vin
        val tManufacturer = manufacturer
        if (tVin.isNotEmpty() && tVin.length > 3 && tManufacturer.isNotEmpty() && tMakerCode.isNotEmpty() && VinDecodeUtils.regexVinCode(tVin)) {
            scopeNet {
                Post<String>("") {
                    setClient {
                        callTimeout(30, TimeUnit.SECONDS)
                        readTimeout(30, TimeUnit.SECONDS)
                        addInterceptor(RetryInterceptor(2))
                    }
                    param("method", "vinBrand.create")
                    param("makerCode", tMakerCode)
                    param("vin", tVin)
                    param("wmiValue", tManufacturer)
                    // The update time is the device's local time as a 14-digit yyyyMMddHHmmss
                    // string.
                    param("wmiUpdateTime", SimpleDateFormat("yyyyMMddHHmmss").format(Date()))
                }.await()
                wmiUploading = false
                // WMIUpdateEvent is posted only after the request succeeds.
                WMIUpdateEvent().post()
            }.catch {
                wmiUploading = false
            }
            return
        }
        wmiUploading = false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Only text of exactly 17 characters is copied, upper-cased, into vin; other lengths leave
        // the previous vin in place, and commit reads the field text again anyway.
        if (s?.length!! > 0) {
            if (s?.length == 17) {
                vin = s.toString().uppercase()
                MLog.e("weq", "手动输入，解析VIN")
            }
        }
    }

    /**
     * 添加车辆到服务器
     */
    private fun addVehicleOnline() {
        // Without a login no server result will come, so the loading indicator is hidden and the
        // scene closes here.
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            val maker = SoftNameUtils.getSoftManufacturer(manufacturer)
            // The manufacturer, model and year go to the vehicle_add_click analytics event as one
            // JSON string; the vehicle type is logged separately.
            val detail = JSONObject()
            detail.accumulate("manufacturer", maker)
            detail.accumulate("vehicleModel", model.uppercase())
            detail.accumulate("year", years)
            val detailBundle = Bundle()
            detailBundle.putString("vehicle_detail_string", detail.toString())
            logEvent("vehicle_add_click", detailBundle)
            val bundle = Bundle()
            bundle.putString("vehicle_type_string", vehicleType)
            logEvent("vehicle_type_count", bundle)

            if (userVehicleEntity != null) {
                // isUpdate, not the entity itself, decides between updating and adding, because
                // commit always sets a new entity.
                if (isUpdate) {
                    vehicleMessenger?.input(UpdateVehicle(userVehicleEntity!!))
                } else {
                    vehicleMessenger?.input(AddVehicle(userVehicleEntity!!))
                }
            }
        } else {
            hideLoading()
            pop()
        }
    }

}
