/*
 * Drives a vehicle-diagnosis screen: the user picks or types a VIN, the screen fills a 17-cell VIN
 * display and a history of recent vehicles, and it then starts diagnosis with the matching
 * software package, downloading that package first when it is not on the device. After initData
 * sets everything up, vehicle selection flows through startForSelectVehicle into decodeVinSuccess,
 * then checkDriver, then startDiagnose, which either launches diagnosis directly or opens a
 * download dialog whose dismissal retries the launch. The inherited fields vin, softPackageId,
 * brand, year and model are the shared state that every step reads and writes. Typed VINs are kept
 * as a comma-joined string under the "vin_list" key and feed the input's dropdown through
 * AutoAdapter. The animated VIN cells must be created with initOrStartVinView(1) before
 * setVinByShow fills them.
 */
package com.evtavo.diagnosebase.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.Formatter
import android.text.method.NumberKeyListener
import android.text.method.ReplacementTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.ktx.requireNavigationScene
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.SoftIdSelectDialog
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.basic.util.FastClickUtil
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.belrelix.welderen.df51.home.scene.messenger.CarInfoAllMessenger
import com.belrelix.welderen.df51.home.scene.messenger.VehicleChangeMessenger
import com.drake.net.utils.scopeLife
import com.lzy.okgo.model.Progress
import com.lzy.okserver.DownloadManagerEx
import com.lzy.okserver.download.DownloadListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.common.State
import com.evtavo.baisc.base.mvvm.common.StateHolder
import com.evtavo.baisc.config.MMKVKeyValueTool
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.http.url.RESET_DETAIL_H5
import com.evtavo.baisc.http.url.SOFTWARE_DETAIL_H5
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.WindowUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.DiagnoseMode
import com.evtavo.diagnosebase.bean.DiagnoseBean
import com.evtavo.diagnosebase.messenger.AddVehicle
import com.evtavo.diagnosebase.ui.adapter.AutoDownloadAdapter
import com.evtavo.diagnosebase.ui.dialog.VehicleListDialog
import com.evtavo.diagnosebase.utils.VinTools
import com.evtavo.diagnosebase.view.BaseDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.diagnosebase.view.widgets.UpDownTextview
import com.evtavo.tt.diagnosebases.BR
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentAutoDiagnoseBinding
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.delay
import java.io.File
import com.evtavo.baseres.R as BaseR

/**
 * The state used across the flow (vin, softPackageId, brand, year, model, softPackId) is not
 * declared here; these hooks overridden from the base class read and write it.
 */
class AutoDiagnoseFragment : BaseAutoDiagnoseFragment<DiagFragmentAutoDiagnoseBinding>() {

    companion object{

        var instance1: AutoDiagnoseFragment? = null

        /**
         * Every call builds a new fragment and overwrites instance1, so instance1 holds only the
         * most recently created one.
         */
        fun getInstance(): AutoDiagnoseFragment {
            instance1 = AutoDiagnoseFragment()
            return instance1!!
        }
    }

    /**
     * All 17 VIN cells share this single LayoutParams, which is rebuilt on each call to
     * initOrStartVinView.
     */
    private var layoutParams: RelativeLayout.LayoutParams?=null
    /**
     * Created on first use in initOrStartVinView and reused after that.
     */
    private var mVinTools: VinTools?=null
    /**
     * Lazy, so the database is first touched when a vehicle is looked up or inserted.
     */
    private val userVehicleDao: UserVehicleDao by lazy { EvtaVoDBManager.db.userVehicleDao }
    lateinit var adapter: AutoAdapter
    /**
     * Holds the history VINs for the input's dropdown. It is rebuilt from "vin_list" on every
     * resume, and saveVin reorders it or adds to its front.
     */
    var vinList: MutableList<String>? =null
    private val TAG="AutoDiagnoseFragment"
    /**
     * Filled only in mode 1 of initOrStartVinView; setVinByShow indexes it from 0 to 16.
     */
    private val tvList: MutableList<UpDownTextview> = arrayListOf()
    private lateinit var mState: AutoSceneState
    /**
     * Device serial, set first in initData. The software list is filtered by it, and it decides
     * the driver and mini-device branches.
     */
    var sn=""
    lateinit var autoDownloadAdapter:AutoDownloadAdapter
    /**
     * Key of the download in progress: the package's sn joined with its versionDetailId.
     */
    var tag = ""
    /**
     * Mirrors the input text on every change so AutoAdapter.getView can highlight the typed part
     * in each dropdown row.
     */
    var queryValue = ""
    private var vehicleMessenger: VehicleChangeMessenger? = null
    private var mMessenger : CarInfoAllMessenger?=null
    /**
     * Reused when it is already showing, so repeated requests do not stack dialogs.
     */
    var downLoadingDialog: DownLoadingDialog? = null

    /**
     * The first three stored vehicles behind the history cards, filled by initVehicleInfo. A card
     * whose field is still null opens the vehicle list dialog instead.
     */
    var hisOne: UserVehicleEntity?=null
    var hisTow: UserVehicleEntity?=null
    var hisThree: UserVehicleEntity?=null

    /**
     * Binds mState as BR.states and mEvent as BR.events. Both are lateinit, so initViewModel must
     * run before this.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.diag_fragment_auto_diagnose, BR.states, mState).addBindingParam(
            BR.events, mEvent)
    }

    /* 直接将业务功能事件封装在ViewModel内实现 */
    private lateinit var mEvent: AutoSceneEvent

    override fun getLayoutId(): Int = R.layout.diag_fragment_auto_diagnose

    override fun getSceneClassName(): String = "AutoDiagnoseFragment"

    /**
     * Creates the scene-scoped state and both messengers. Any Int that comes out of
     * CarInfoAllMessenger hides the loading view and reloads the software list for the checked
     * tab. That pairs with the adapter callback in initAdapter, which sends 2 and shows loading,
     * so autoDownloadAdapter must already exist when a reply arrives.
     */
    override fun initViewModel() {
        mState = getSceneScopeViewModel(AutoSceneState::class.java)
        mEvent = AutoSceneEvent()
        mMessenger = getSceneScopeViewModel(CarInfoAllMessenger::class.java)
        vehicleMessenger = getSceneScopeViewModel(VehicleChangeMessenger::class.java)
        mMessenger?.output(this) {
            if (it is Int) {
                hideLoading()
                //获取最新的列表
                autoDownloadAdapter.setModels(getTabSoftList(binding?.rgType?.checkedRadioButtonId))
            }
        }

    }


    /**
     * Leaves the diagnosis session before the default back handling runs.
     */
    override fun onKeyBack(): Boolean {
        DiagnoseCreate.exitDiagnose()
        return super.onKeyBack()
    }


    override fun initView() {

    }

    /**
     * Reloads the dropdown on every resume so that VINs saved while the screen was away show up.
     */
    override fun onResume() {
        super.onResume()
        getHistoryVinList();
    }


    /**
     * sn is set first because initAdapter filters the software list by it. Mode 0 draws 17 static
     * '*' placeholder cells until a vehicle is chosen.
     */
    override fun initData() {
        sn= CarIconUtils.getInstance().getDefaultSn()
        initCarTitle()
        initInputVinView()
        initOrStartVinView(0)
        initAdapter()
        initHistoryClick()
    }

    /**
     * The search icon pushes the "h.diagnose_search" scene, and the edit icon always opens the
     * vehicle list. Each history card passes its stored vehicle, or null when the card is not
     * filled yet, which also falls back to the list dialog.
     */
    private fun initHistoryClick() {
        binding?.let { bind ->
            bind.ivSearch.setOnClickListener {
                Router.withScene("h.diagnose_search").navigate()?.let { requireNavigationScene().push(it) }
            }

            bind.ivHisEdit.setOnClickListener { startForSelectVehicle(null) }

            bind.clOne.setOnClickListener { startForSelectVehicle(hisOne) }

            bind.clTow.setOnClickListener { startForSelectVehicle(hisTow) }

            bind.clThree.setOnClickListener { startForSelectVehicle(hisThree) }
        }
    }

    /**
     * 设置标题
     */
    private fun initCarTitle() {
        binding?.vehicleInfoVinViewYear?.setTitle(BaseR.string.car_year)
        binding?.vehicleInfoVinViewMake?.setTitle(BaseR.string.car_make)
        binding?.vehicleInfoVinViewModel?.setTitle(BaseR.string.car_model)
    }

    private fun initInputVinView() {

        binding?.inputVin?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                queryValue = s.toString()
                // The clear button is shown only while there is text.
                binding?.ivClear?.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE

            }

            override fun afterTextChanged(s: Editable?) {


            }

        })
        // show the typed VIN in upper case
        binding?.inputVin?.transformationMethod = object : ReplacementTransformationMethod() {
            // This only changes what is displayed, turning a–z into A–Z. The Editable keeps what
            // was typed, so queryValue and saved VINs can still hold lower-case letters.
            override fun getOriginal(): CharArray = ('a'..'z').toList().toCharArray()

            override fun getReplacement(): CharArray = ('A'..'Z').toList().toCharArray()
        }

        // Letters except I, O and Q, plus digits and a space. For example, typing 'o' or 'Q' is
        // ignored by the key listener below.
        var allowedChars: String = "ABCDEFGHJKLMNPRSTUVWXYZabcdefghjklmnprstuvwxyz1234567890" + " "
        // When focus changes and the field is empty, it is reset to an empty string.
        binding?.inputVin?.setOnFocusChangeListener { _, _ ->
            val vin = binding?.inputVin?.text
            if (TextUtils.isEmpty(vin)) {
                binding?.inputVin?.setText("")
            }
        }

        // Either the keyboard's Search action or the Enter key opens the VIN confirmation dialog,
        // and the event is consumed. Any other action is left to the default handling.
        binding?.inputVin?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                sureVinDecodeFailDialog()
                true
            } else {
                false
            }
        }
        // A tap shows the history dropdown supplied by AutoAdapter.
        binding?.inputVin?.setOnClickListener { binding?.inputVin?.showDropDown() }

        // only the characters allowed in a VIN can be typed
        binding?.inputVin?.setKeyListener(object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray = allowedChars.toCharArray()

            // The input type is plain text, so the keyboard offers letters even though the
            // listener extends NumberKeyListener.
            override fun getInputType(): Int = InputType.TYPE_CLASS_TEXT
        })

        binding?.ivClear?.setOnClickListener { binding?.inputVin?.setText("") }
    }

    /**
     * Hook from the base class that opens the vehicle list.
     */
    override fun enterVinInput() {
        startForSelectVehicle(null)
    }

    /**
     * With null, opens the vehicle list dialog. When a stored vehicle has isChange set, its saved
     * package, name, year and model are copied in and treated as an already decoded VIN; otherwise
     * its VIN is decoded again. In both cases the scrolling cells are created before setVinByShow
     * reveals the VIN, because tvList is only filled in mode 1.
     */
    fun startForSelectVehicle(vehicle: UserVehicleEntity?) {

        vehicle?.let {

            if (it.isChange) {
                softPackageId = it.softPackageId
                brand = it.vehicleName
                year = it.year
                model = it.vehicleModel
                vin = it.vin
                decodeVinSuccess()
                setCarVin(vehicle.vin,softPackageId,year);
            } else {
                vin = it.vin
                decodeVin(vin)
            }
            initOrStartVinView(1)
            setVinByShow()
        }?:let {
            vehicleSelect()

        }


    }

    /**
     * Picking a vehicle closes the dialog and re-enters startForSelectVehicle with a non-null
     * vehicle.
     */
    fun vehicleSelect(){
        val dialog = VehicleListDialog(requireActivity())
        dialog.setOnVehicleDialogListener(object : VehicleListDialog.OnVehicleDialogListener {
            override fun onResult(vehicle: UserVehicleEntity) {
                dialog.dismiss()
                startForSelectVehicle(vehicle)
            }
        })
        showXpopup(dialog,true)

    }

    /**
     * softPackageId may hold several ids joined by commas, for example "A,B", and then the choice
     * goes to showSelectSoftDialog. A single id is looked up locally. A purchased ("1"), unexpired
     * package shows the OBD test button and continues to checkDriver, while any other package
     * shows the renew button. An id that is not found produces the not-supported dialog.
     */
    override fun decodeVinSuccess() {
        val array = softPackageId.split(",")
        if (array.size>1){
            showSelectSoftDialog(array)

            return
        }

        val softPackageEntity = CarIconUtils.getInstance().diagGetCarBySoftId(softPackageId)
        softPackageEntity?.let {
            setCarInfo()
            if (it.isPurchased == "1" && !it.isExpired()) {
                binding!!.checkVinRenewNow.visibility = View.GONE
                binding!!.readVinInfoObdTest.visibility = View.VISIBLE
                binding!!.btnAutoSearch.visibility = View.GONE
                checkDriver(softPackageId, true)
            } else {
                binding!!.checkVinRenewNow.visibility = View.VISIBLE
                binding!!.readVinInfoObdTest.visibility = View.GONE
                binding!!.btnAutoSearch.visibility = View.GONE
            }
            return
        }?:let {

            // The dialog offers only OK, and both callbacks are empty, so it only informs the
            // user.
            var  confirmDialog = CenterCustomDialog(ActivityUtils.getTopActivity())
            confirmDialog.setMsg(ActivityUtils.getTopActivity().getString(R.string.not_support_vehicle) )
                .setOk(BaseR.string.ok)
                .setCancelVisible(false)
                .setOnActionListener(object : CenterCustomDialog.OnActionListener1 {
                    override fun onOKCallBack() {

                    }

                    override fun onCancelCallBack() {
                    }
                })
            showXpopup(confirmDialog,true)

        }

    }


    /**
     * Shows the year, make and model rows, hides the tip, and records the vehicle in history.
     */
    private fun setCarInfo(){
        binding?.llCarInfo?.visibility = View.VISIBLE
        binding?.tvTip?.visibility = View.GONE
        binding?.vehicleInfoVinViewYear?.setValue(year)
        binding?.vehicleInfoVinViewMake?.setValue(brand)
        binding?.vehicleInfoVinViewModel?.setValue(model)
        insertVehicleInfo()
    }

    /**
     * A non-empty VIN that is not stored yet is inserted, flagged as selected, and announced
     * through vehicleMessenger. Otherwise, including when the VIN is empty, the stored row for
     * that VIN is marked as checked. The history cards are refreshed in both cases.
     */
    private fun insertVehicleInfo() {
        if (userVehicleDao.getVehicleForVin(vin) == null && !TextUtils.isEmpty(vin)) {
            val entity = UserVehicleEntity()
            entity.vin = vin
            entity.vehicleModel = model
            entity.year = year
            entity.manufacturer = brand
            entity.vehicleName = brand
            entity.isSelect = true
            entity.softPackageId = softPackageId
            vehicleMessenger?.input(AddVehicle(entity))
            userVehicleDao.insertUserVehicleEntity(entity)
        } else {
            userVehicleDao.setUserVehicleCheckByVin(vin)
        }
        initVehicleInfo()
    }

    /**
     * Fills up to three cards from getAllVehicle in the order the DAO returns them. A VIN is
     * masked to its last six characters, so a 17-character VIN ending in 123456 shows as
     * "***123456". A VIN of six or fewer characters leaves that card's VIN text as it was, and
     * cards beyond the list size are not cleared.
     */
    private fun initVehicleInfo() {
        val allVehicle = userVehicleDao.getAllVehicle()
        val bind = binding ?: return
        bind.clHistory.visibility = if (allVehicle.isEmpty()) View.GONE else View.VISIBLE
        if (allVehicle.size == 1) {
            hisOne = allVehicle[0]
            val vinOne = allVehicle[0].vin
            bind.tvHisNameOne.text = allVehicle[0].vehicleName
            if (vinOne.length > 6) {
                bind.tvHisVinOne.text = "***" + vinOne.substring(vinOne.length - 6)
            }
        } else if (allVehicle.size == 2) {
            hisOne = allVehicle[0]
            val vinOne = allVehicle[0].vin
            bind.tvHisNameOne.text = allVehicle[0].vehicleName
            if (vinOne.length > 6) {
                bind.tvHisVinOne.text = "***" + vinOne.substring(vinOne.length - 6)
            }
            hisTow = allVehicle[1]
            val vinTow = allVehicle[1].vin
            bind.tvHisNameTow.text = allVehicle[1].vehicleName
            if (vinTow.length > 6) {
                bind.tvHisVinTow.text = "***" + vinTow.substring(vinTow.length - 6)
            }
        } else if (allVehicle.size > 2) {
            hisOne = allVehicle[0]
            val vinOne = allVehicle[0].vin
            bind.tvHisNameOne.text = allVehicle[0].vehicleName
            if (vinOne.length > 6) {
                bind.tvHisVinOne.text = "***" + vinOne.substring(vinOne.length - 6)
            }
            hisTow = allVehicle[1]
            val vinTow = allVehicle[1].vin
            bind.tvHisNameTow.text = allVehicle[1].vehicleName
            if (vinTow.length > 6) {
                bind.tvHisVinTow.text = "***" + vinTow.substring(vinTow.length - 6)
            }
            hisThree = allVehicle[2]
            val vinThree = allVehicle[2].vin
            bind.tvHisNameThree.text = allVehicle[2].vehicleName
            if (vinThree.length > 6) {
                bind.tvHisVinThree.text = "***" + vinThree.substring(vinThree.length - 6)
            }
        }
    }

    /**
     * Ids that are not found locally are skipped. With exactly one match, that package's id
     * becomes softPackageId and goes straight to checkDriver. With several matches, the chosen id
     * is written back and decodeVinSuccess runs again, now with a single id. With no matches,
     * nothing happens.
     */
    private fun showSelectSoftDialog(array: List<String>) {
        val listSoft = ArrayList<SoftPackageEntity>()
        for (i in array.indices) {
            CarIconUtils.getInstance().diagGetCarBySoftId(array[i])?.let {
                listSoft.add(it)
            }
        }

        if (listSoft.size==1){
            softPackageId = listSoft[0].softPackId
            checkDriver(softPackageId, true)
        }else if(listSoft.size>1){
            showXpopup(SoftIdSelectDialog(activity!!, listSoft) {
                softPackageId = it
                decodeVinSuccess()
            },true)

        }
    }

    /**
     * Clears the VIN row and adds 17 cells. Mode 0 adds static '*' cells, and mode 1 adds
     * UpDownTextview cells that start scrolling through a getStringRandom(10) value and are kept
     * in tvList. Any other value leaves the row empty.
     */
    fun initOrStartVinView(start: Int) {

        binding?.tvVinShow?.removeAllViews()
        if (mVinTools==null){
            mVinTools = VinTools()
        }

        var screenWidth: Int = WindowUtils.getDisplayScreenWidthAndHeight(activity).get(0)

        // For example, with a 1080 px screen, dp_10 = 30 px and dp_2 = 6 px: width = 1080 − 150 =
        // 930, and itemWidth = (930 − 102) / 17 = 48 px after integer division.
        var width: Int = screenWidth - 5 * activity!!.resources.getDimension(R.dimen.dp_10).toInt()
        var itemWidth: Int = (width - 17 * activity!!.resources.getDimension(R.dimen.dp_2).toInt()) / 17
        var itemHeight: Int = activity!!.resources.getDimension(R.dimen.dp_38).toInt()

        // setMargins takes pixels, so each cell gets a 2 px right gap.
        layoutParams = RelativeLayout.LayoutParams(itemWidth, itemHeight)

        layoutParams!!.setMargins(0,0,2,0)
        // Cleared so that indices 0 to 16 always refer to the cells just created.
        if (tvList.isNotEmpty()){
            tvList.clear()
        }
        for (i in 0..16){
            var textView:View
            var char = mVinTools!!.getStringRandom(10)
            when(start){
                0 ->{
                    textView= mVinTools!!.createVinTextView(activity,'*',
                        BaseR.color.bg_color_333333,18)

                    layoutParams?.let {
                        binding?.tvVinShow?.addView(textView,layoutParams)
                    }
                }

                1 ->{
                    textView = mVinTools!!.createScrollTextView(activity,char,BaseR.color.bg_color_333333,16)
                    tvList.add(textView as UpDownTextview)
                    textView.startAutoScroll()
                    layoutParams?.let {
                        binding?.tvVinShow?.addView(textView,layoutParams)
                    }
                }

            }

        }

    }


    /**
     * After the base handling, an empty VIN returns the row to placeholders and any other VIN is
     * revealed. Either way the VIN is then passed to the history store.
     */
    override fun setCarVin(vin: String, softPackageId: String, year: String) {
        super.setCarVin(vin, softPackageId, year)
        if (TextUtils.isEmpty(vin)) {
            initOrStartVinView(0)
        } else {
            setVinByShow()
        }

        //保存vin
        saveVin(vin)

    }

    /**
     * Pads the VIN to 17 characters with '*' and then, within the fragment's lifecycle scope,
     * stops each cell and sets its character 100 ms apart, so a full reveal takes about 1.7 s.
     * Only the first 17 characters are shown, and tvList must already hold 17 cells.
     */
    fun setVinByShow(){
        if (binding != null && binding!!.tvVinShow != null&&!TextUtils.isEmpty(vin)){

            var  char = (if(vin.length < 17) getComplementVin() else vin).toCharArray()

            scopeLife {
                for (i in 0..16){
                    tvList[i].stopAutoScroll()
                    tvList[i].setText(char[i].toString())
                    delay(100)
                }
            }

        }
    }

    /**
     * For example, "ABC12" (5 characters) gets 12 '*' appended to reach 17. A VIN of 17 or more
     * characters is returned unchanged.
     */
    private fun getComplementVin():String{
        var tempVin = vin
        var len=17-vin.length
        if (len>0){
            for (i in 0..len-1){
                tempVin+="*"
            }
        }
        return  tempVin
    }

    /**
     * 初始化软件下载列表
     */
    fun initAdapter() {
        // Loads every package for this device serial. The tab filtering below re-queries through
        // getTabSoftList rather than using this snapshot.
        var allList=CarIconUtils.getInstance().getAutoSearchSoftList(sn);
        var americanList=ArrayList<SoftPackageEntity>()
        var europeanList=ArrayList<SoftPackageEntity>()
        var asianList=ArrayList<SoftPackageEntity>()

        // The adapter's callback sends 2 to CarInfoAllMessenger and shows loading. The Int reply
        // is handled in initViewModel.
        autoDownloadAdapter = AutoDownloadAdapter(activity!!,this) {
            mMessenger?.input(2)
            showLoading()
        }
        // Without a binding the adapter exists but is never attached, and setup stops here.
        val bind = binding ?: return
        bind.rlSoftware.adapter = autoDownloadAdapter


        // For driver devices the region tabs are hidden and the list is not filled here. Other
        // devices get the full list plus a tab listener.
        if(!DiagNameUtil.isDriver(sn)){

            autoDownloadAdapter.setModels(allList)
            for (list in allList){
                if (list.area.equals("1")){
                    americanList.add(list)
                }
                if (list.area.equals("2")){
                    europeanList.add(list)
                }
                if (list.area.equals("0")){
                    asianList.add(list)
                }
            }
            // Each tab reloads a fresh list filtered by its area code.
            bind.rgType.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId==R.id.rb_all){
                    autoDownloadAdapter.setModels(getTabSoftList(checkedId))
                }else if (checkedId==R.id.rb_american){
                    autoDownloadAdapter.setModels(getTabSoftList(checkedId))
                }else if (checkedId==R.id.rb_european){
                    autoDownloadAdapter.setModels(getTabSoftList(checkedId))
                }else if (checkedId==R.id.rb_asian){
                    autoDownloadAdapter.setModels(getTabSoftList(checkedId))
                }
            }
        }else{
            bind.rgType.visibility=View.GONE
        }

        // Fixed size, a 10-view cache and no change animations, so rebinding an item, for example
        // on a list reload, does not play a cross-fade.
        bind.rlSoftware.layoutManager=LinearLayoutManager(activity)
        bind.rlSoftware.setHasFixedSize(true)
        bind.rlSoftware.setItemViewCacheSize(10)
        bind.rlSoftware.setDrawingCacheEnabled(true)
        (bind.rlSoftware.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
        bind.rlSoftware.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)

        // The history strip is shown only when at least one vehicle is stored.
        val allVehicle = userVehicleDao.getAllVehicle()
        if (allVehicle.size==0){
            bind.clHistory.visibility=View.GONE
        }else{
            bind.clHistory.visibility=View.VISIBLE
            initVehicleInfo()
        }

    }

    /**
     * Maps a tab id to an area code: American "1", European "2", Asian "0". rb_all, an unknown id
     * or null gives the whole list. The list is re-queried on each call so it reflects the current
     * download state.
     */
    private fun getTabSoftList(checkedId: Int?): List<SoftPackageEntity> {
        val area = when (checkedId) {
            R.id.rb_american -> "1"
            R.id.rb_european -> "2"
            R.id.rb_asian -> "0"
            else -> null
        }
        return CarIconUtils.getInstance().getAutoSearchSoftList(sn).filter { area == null || it.area == area }
    }

    private fun getHistoryVinList(){
        // Reads the comma-joined store. An empty stored string splits into a single "" entry, so
        // the dropdown adapter is still set.
        var result = MMKVKeyValueTool().getString("vin_list")!!.split(",")
        vinList = result.toMutableList();
        if (vinList == null) {
            vinList = ArrayList()
        }
        if (vinList!!.size > 0) {
            binding!!.inputVin.setAdapter(AutoAdapter(activity!!, R.layout.item_list_vin_dropdown,vinList!!))
        }

    }

    /**
     * A VIN that is not in the stored string is put in front, for example "A" with "B,C" becomes
     * "A,B,C", and added at the head of vinList. The check is a substring test on the joined
     * string. When the VIN is already there, vinList is rebuilt with it first followed by the
     * other entries, and written through the list overload, which keeps at most ten.
     */
    private fun saveVin(vin: String) {
        var resultList=MMKVKeyValueTool().getString("vin_list")!!
        var result = resultList.split(",")
        if (!resultList.contains(vin)) {
            //重新赋值
            MMKVKeyValueTool().putString("vin_list", if (resultList.isEmpty()) vin else "${vin},${resultList}")
            vinList?.add(0,vin);
        }else{
            vinList?.clear()
            vinList?.add(vin)
            for (i in result){
                if (i != vin){
                    vinList?.add(i)
                }
            }
           saveVin(vinList!!)
        }
    }

    /**
     * More than ten entries keeps the first ten, so 12 VINs store only entries 0 to 9. Otherwise
     * all entries are joined with commas.
     */
    private fun saveVin(listVin:List<String>) {
        if (listVin.size > 10) {
            val builder = StringBuilder()
            for (i in 0..9) {
                builder.append(listVin[i])
                if (i != 9) {
                    builder.append(",")
                }
            }
            MMKVKeyValueTool().putString("vin_list", builder.toString())
        }else{
            val builder = StringBuilder()
            for (i in listVin) {
                if (builder.length > 0) {
                    builder.append(",")
                }
                builder.append(i)
            }
            MMKVKeyValueTool().putString("vin_list", builder.toString())
        }

    }

    /**
     * Gives seconds left as remaining bytes divided by bytes per second. For example, (10,000,000
     * − 4,000,000) / 500,000 = 12. It returns -1 when the speed or the total size is not positive,
     * or when reading the progress throws.
     */
    fun getRemainingTime(progress: Progress): Long {
        try {
            val speed = progress.speed
            if (speed > 0) {
                val totalSize = progress.totalSize
                if (totalSize > 0) {
                    return (totalSize - progress.currentSize) / speed
                }
            }
        } catch (e: Exception) {
        }
        return -1
    }

    /*** 开始诊断* @param path* @param softId*/
    fun startDiagnose(
        path: String?,
        softId: String?,
        type: DiagnoseMode,
        language: String?
    ) {
        // Records whether the link is connected. A null language falls back to "EN", and a null
        // path or softId becomes an empty string.
        val info = DiagnoseBean()

        info.driverConnStatus = LinkManager.isStateConnected()
        DiagnoseCreate.Start(
            requireActivity(), sn, softId, softId.orEmpty(), path.orEmpty(), this,
            false, language ?: "EN", type, null, false, false, false, "", info
        )

    }

    /**
     * 开始诊断(VIN)
     *
     * @param path
     * @param language
     */
    fun startDiagnoseAndByVin(
        path: String,
        language: String
    ) {
        // Copies brand, model and year into the running info when one exists, into DiagnoseInfo
        // and into DiagnoseConstants. It then passes them with the package id and path as Intent
        // extras. The parent scene must be a GroupScene for the cast to succeed.
        DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName = brand
        DiagnoseInfo.getInstance().setMake(brand)
        DiagnoseConstants.CAR_BRAND = brand
        DiagnoseCreate.getDiagnoseRunningInfo()?.car_series = model
        DiagnoseInfo.getInstance().setModel(model)
        DiagnoseCreate.getDiagnoseRunningInfo()?.year = year
        DiagnoseInfo.getInstance().setYear(year)
        val intent = Intent()
        intent.putExtra("softPackageId", softPackageId)
        intent.putExtra("DiagInputType", "1")
        intent.putExtra("AUTO_DIAGNOSE_RESULT", brand)
        intent.putExtra("filePaths", path)
        intent.putExtra("language", language)
        DiagnoseCreate.dealDiagnoseWithVin(parentScene as GroupScene, intent)
    }

    /**
     * Hook from the base class: hides loading and starts the VIN-based path with softPackId.
     */
    override fun startDiagnose() {
        hideLoading()
        startDiagnose(softPackId, true)
    }

    /**
     * setCarInfo runs even when the id is not found, and then nothing else happens. A downloaded
     * package launches at once, through the VIN path when isAutoSearch is true and the plain path
     * otherwise; the "AUTOSEARCH" id also restarts the scrolling cells. A package that is not
     * downloaded opens the progress dialog and starts its download, and closing that dialog
     * retries the launch.
     */
    private fun startDiagnose(softId: String, isAutoSearch: Boolean) {
        val entity = CarIconUtils.getInstance().diagGetCarBySoftId(softId)
        setCarInfo()
        if (entity != null) {
            var mode = DiagnoseMode.DEFAULT
            // Called before isDownload is read, here and again in onDismiss.
            CarIconUtils.getInstance().isSoftByLanguageDownload(entity)
            if (entity.isDownload) {
                if (softId == "AUTOSEARCH") {
                    initOrStartVinView(1)
                }
                val softLanguage = CarIconUtils.getInstance().getSoftLanguage(entity)
                if (isAutoSearch) {
                    startDiagnoseAndByVin(entity.path, softLanguage)
                    return
                }
                startDiagnose(entity.path, entity.softPackId, mode, softLanguage)
                return
            }
            // A new dialog is created only when none exists or the old one is hidden. Listeners
            // are set again on each call.
            if (downLoadingDialog == null || !downLoadingDialog!!.isShow) {
                downLoadingDialog = DownLoadingDialog(
                    requireActivity(),
                    entity.softName,
                    entity.versionNo.replace("V", ""),
                    getString(BaseR.string.downloading_dialog_tips)
                )
            }
            downLoadingDialog?.setProgressColor(BaseR.color.bg_color_ffcf24)
            downLoadingDialog?.setOnResultListener(object : DownLoadingDialog.OnResultListener {
                // Cancelling pauses the package's task if one exists. It does not remove the task.
                override fun onCancel() {
                    if (DownloadManagerEx.hasTask(entity)) {
                        DownloadManagerEx.getTask(entity).pause()
                    }
                }
            })
            downLoadingDialog?.setOnDismissListener(object : DownLoadingDialog.OnDismissListener {
                // The package is looked up again on close because the download may have finished.
                // If it is still not downloaded, closing does nothing more.
                override fun onDismiss() {
                    val soft = CarIconUtils.getInstance().diagGetCarBySoftId(softId) ?: return
                    CarIconUtils.getInstance().isSoftByLanguageDownload(soft)
                    if (soft.isDownload) {
                        val softLanguage = CarIconUtils.getInstance().getSoftLanguage(soft)
                        if (isAutoSearch) {
                            startDiagnoseAndByVin(soft.path, softLanguage)
                        } else {
                            startDiagnose(soft.path, soft.softPackId, mode, softLanguage)
                        }
                    }
                }
            })
            showXpopup(downLoadingDialog!!, false)
            tag = entity.sn + entity.versionDetailId
            // Queues the download with the shared listener. A task whose progress status equals 3
            // is then started explicitly.
            DownloadManagerEx.downSoft(entity, downloadListener)
            if (DownloadManagerEx.hasTask(entity)) {
                val task = DownloadManagerEx.getTask(entity)
                if (task.progress.status == 3) {
                    task.start()
                }
            }
        }
    }

    /**
     * Shows the typed VIN with a tip to check it. OK passes the text to the one-argument setCarVin
     * and Cancel only closes. An attached activity and binding are required.
     */
    fun sureVinDecodeFailDialog(){
        val dialog: BaseDialog =
            activity?.let {
                MessageDialog(
                    it,
                    binding!!.inputVin.text.toString(),
                    activity!!.getString(BaseR.string.vin_correct_tips),
                    false
                )
            }!!
        dialog.setAlphaOnClickListener(BaseR.string.ok, true, View.OnClickListener {
            setCarVin(binding!!.inputVin.text.toString())
        })

        dialog.setBetaOnClickListener(BaseR.string.cancel, true, View.OnClickListener { })
        dialog.show()
    }


    inner class AutoSceneEvent : StateHolder() {
        /**
         * Bound through BR.events. The view id is compared with the binding's ids, so when binding
         * is null no branch matches.
         */
        val click = View.OnClickListener { view ->
            when (view.id) {

                binding?.btnAutoSearch?.id -> {
                    // Starts the "AUTOSEARCH" package on the plain path, because isAutoSearch is
                    // false here.
                    startDiagnose("AUTOSEARCH", false)
                }

                binding?.checkVinRenewNow?.id -> {
                    var entity = CarIconUtils.getInstance().diagGetCarBySoftId(softPackageId)
                    entity?.let {
                        // Ids containing "RESET" open the reset tool page and all others open the
                        // software detail page. Both get the same query, with only softName
                        // URI-encoded and link sent as expiration_end.
                        if (it.softPackId.contains("RESET")) {
                            //跳转重置工具介绍
                            startWebForUrl(
                                RESET_DETAIL_H5 + "sku=" + it.sku + "&softPackageID=" + it.softPackId + "&versionNo=" + it.versionNo + "&softName=" + Uri.encode(it.softName) + "&expiration_end=" + it.link + "&fileSize=" + it.size,
                                sn,
                                getString(BaseR.string.software_detail)
                            )
                        } else {
                            startWebForUrl(
                                SOFTWARE_DETAIL_H5 + "sku=" + it.sku + "&softPackageID=" + it.softPackId + "&versionNo=" + it.versionNo + "&softName=" + Uri.encode(it.softName) + "&expiration_end=" + it.link + "&fileSize=" + it.size,
                                sn,
                                getString(BaseR.string.software_detail)
                            );
                        }

                    }

                }
                binding?.readVinInfoObdTest?.id -> {
                    // Rapid repeat taps are ignored so diagnosis is not started twice.
                    if (FastClickUtil.isFastClick()) {
                        return@OnClickListener
                    }
                    checkDriver(softPackageId, true);
                }

                binding?.ibtnToolbarLeft?.id -> {
                    DiagnoseCreate.exitDiagnose();
                }

            }
        }


    }

    /**
     * Initial visibilities for the scan, renew and diagnose areas, exposed to the layout as
     * BR.states.
     */
    class AutoSceneState : StateHolder() {
        val scanVinVisibility = State(View.VISIBLE)
        val renewVisibility = State(View.GONE)
        val diagnoseVisibility = State(View.GONE)
    }

    /**
     * Adapter for the VIN dropdown. mList is the full history and data is the filtered view, which
     * stays null, giving zero rows, until a filter result is published.
     */
    inner class AutoAdapter(
        var mContext: Context,
        var mResource: Int,
        var mList: List<String>
    ) : BaseAdapter(), Filterable {

        var data: List<String>? = null

        override fun getCount(): Int {
            if (data == null) {
                return 0
            }
            return data!!.size
        }

        override fun getFilter(): Filter {
            val filter = object : Filter() {
                // Keeps items that contain the typed text ignoring case, so "abc" matches "XABCD".
                // A null constraint keeps every item.
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val results = FilterResults()
                    val matched = ArrayList<String>()
                    for (item in mList) {
                        if (constraint == null || item.contains(constraint, true)) {
                            matched.add(item)
                        }
                    }
                    results.values = matched
                    results.count = matched.size
                    return results
                }

                @Suppress("UNCHECKED_CAST")
                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    // A result that is not a List makes data null, which gives a count of 0.
                    data = results?.values as? List<String>
                    notifyDataSetChanged()
                }
            }
            return filter
        }

        override fun getItem(position: Int): Any = data!![position]

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * Inflates a fresh row each time. The first case-insensitive match of queryValue is
         * coloured; for example, "1hg" in "1HGCM…" colours characters 0 to 2. When there is no
         * match the row is left uncoloured.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = LayoutInflater.from(mContext).inflate(mResource, null)
            val tvName = view.findViewById<TextView>(R.id.username)
            if (!TextUtils.isEmpty(queryValue)) {
                val text = data!![position]
                val start = text.indexOf(queryValue, ignoreCase = true)
                tvName.text = android.text.SpannableString(text).apply {
                    if (start >= 0) setSpan(android.text.style.ForegroundColorSpan(mContext.getColor(R.color.theme_color)),
                        start, start + queryValue.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                tvName.text = data!![position]
            }
            return view
        }

        /**
         * Replaces the source list; rows change only when the next filter pass publishes.
         */
        fun setList(list: List<String>) {
            mList = list
            notifyDataSetChanged()
        }
    }

    /**
     * On driver devices, runs the VIN purchase check with the softPackageId field rather than
     * softId. On new mini devices with reset auto-search enabled, stores the car's package id and
     * runs the reset package instead. Otherwise it starts softId.
     */
    private fun checkDriver(softId: String, isAutoSearch: Boolean){
        if (DiagNameUtil.isDriver(sn)) {
            checkDriverVinBuy(softPackageId,vin);
        } else {
            if (DiagNameUtil.isNewMini(CarIconUtils.getInstance().getDefaultSn()) &&
                DiagnoseConstants.START_RESET_AUTO_SEARCH
            ) {
                DiagnoseConstants.RESET_CAR_SOFT_PACKAGE_ID = softPackageId
                startDiagnose(
                    DiagnoseConstants.RESET_SOFT_PACKAGE_ID,
                    isAutoSearch
                )
            } else {
                startDiagnose(softId, isAutoSearch)
            }
        }
    }

    /**
     * Feeds the download dialog. Progress shows fraction × 100 truncated, so 0.427 becomes 42,
     * along with the formatted speed and the getRemainingTime seconds, which is -1 when unknown.
     * Finishing sets 100. Unzip switches the dialog to installing in a new colour and blocks
     * closing.
     */
    val downloadListener: DownloadListener =
        object : DownloadListener("") {
            override fun onStart(progress: Progress) {}
            override fun onProgress(progress: Progress) {
                if (downLoadingDialog != null) {
                    val speed = Formatter.formatFileSize(activity, progress.speed)
                    downLoadingDialog!!.setProgressStr(
                        (progress.fraction * 100).toInt().toString()
                    )
                    downLoadingDialog!!.setProgress((progress.fraction * 100).toInt())
                    downLoadingDialog!!.setVelocity(speed)
                    downLoadingDialog!!.setTimeRemaining(
                        getRemainingTime(progress).toString()
                    )
                }
            }

            override fun onError(progress: Progress) {}
            override fun onFinish(file: File?, progress: Progress) {
                if (downLoadingDialog != null) {
                    downLoadingDialog!!.setProgressStr("100")
                    downLoadingDialog!!.setProgress(100)
                }
            }

            override fun onRemove(progress: Progress) {}

            override fun startUnZip(progress: Progress) {
                if (downLoadingDialog != null) {
                    downLoadingDialog!!.ivClose?.isClickable = false
                    downLoadingDialog!!.setTitle(BaseR.string.installing)
                    downLoadingDialog!!.setProgressStr("0")
                    downLoadingDialog!!.setProgress(0)
                    downLoadingDialog!!.setProgressColor(BaseR.color.bg_color_1CD6B1)
                }
            }

            override fun startProgress(
                progress: Progress,
                currentIndex: Int, total: Int
            ) {
                if (downLoadingDialog != null) {
                    // Percent of files extracted, for example file 3 of 12 gives 25.
                    val percent = (currentIndex * 100.0f / total).toInt()
                    downLoadingDialog!!.setProgressStr(percent.toString())
                    downLoadingDialog!!.setProgress(percent)
                    downLoadingDialog!!.setVelocity("")
                }
            }

            override fun zipFail(progress: Progress) {
                // Closing is allowed again so the user can leave after a failed install.
                downLoadingDialog?.ivClose?.isClickable = true
            }
            override fun zipFinish(progress: Progress) {
                if (downLoadingDialog != null) {
                    // Dismissing triggers the onDismiss listener in startDiagnose, which launches
                    // diagnosis once the package reports as downloaded.
                    downLoadingDialog!!.dismiss()
                }
            }
        }

}
