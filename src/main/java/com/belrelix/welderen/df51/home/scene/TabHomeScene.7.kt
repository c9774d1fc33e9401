/*
 * Drives the home tab: it reduces the connected device's serial number and LinkManager flags to a
 * layout type from 1 to 4, then shows or hides the top, center and bottom tiles, the connection
 * status row and the last test results to match. setHomeIconOfSn picks the type, and setIcon
 * passes it to setTopIcon, setCenterIcon and setBottomIcon in that order. Each of these methods
 * works through binding, so no view changes while binding is null. The "device not detected"
 * bottom dialog is kept in deviceNotDetectedDlg so the companion's click handlers can dismiss it
 * before they push another scene.
 */
package com.belrelix.welderen.df51.home.scene

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.arialyy.aria.core.download.DownloadTaskListener
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.event.diag.GoPerformanceTestingEvent
import com.belrelix.welderen.basic.event.diag.TokenEvent
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.basic.util.ELMMilUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil.Ids
import com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.drake.brv.BindingAdapter
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.eventmodel.OBDFunctionMessenger
import com.evtavo.baisc.eventmodel.OBDMenuMessage
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.evtavo.connect.physics.utils.MLog
import org.greenrobot.eventbus.EventBus

class TabHomeScene : MvvmScene<LayoutTabHomeBinding>(), DownloadTaskListener {
    companion object {
        /**
         * Puts the type in the arguments bundle under the key "index" instead of storing it in a
         * field.
         */
        fun newInstance(type: Int): TabHomeScene {
            return TabHomeScene().apply {
                arguments = Bundle().apply {
                    putInt("index", type)
                }
            }
        }

        // Sets up the texts, icon and buttons of the "device not detected" dialog.
        private fun configureDeviceNotDetectedDialog(
            scene: TabHomeScene,
            infoUtil: InfoGlobalUtil,
        ): InfoGlobalUtil {
            return infoUtil
                .setText(Ids.tv2Id, R.string.device_not_detected)
                .setText(Ids.tv3Id, R.string.add_device_warmmsg)
                .setTextGravity(Ids.tv3Id, Gravity.CENTER)
                .setText(Ids.actionId, R.string.connect_now_ext)
                .setText(Ids.actionBottomId, R.string.activate_device)
                .setIconImage {
                    // The icon comes from the SN that CarIconUtils holds as its default when this
                    // lambda runs.
                    DiagNameUtil.getDeviceIconId(
                        CarIconUtils.getInstance().defaultSn,
                        it,
                        true
                    )
                }
                .setOnClickListener(Ids.closeId) { dismissDeviceNotDetectedDialog(scene, it) }
                .setOnClickListener(Ids.actionId) { dismissAndPreparePermissions(scene, it) }
                .setOnClickListener(Ids.actionBottomId) { dismissAndOpenActivityDevice(scene, it) }
        }

        /**
         * The view parameter is not read. The ?. call means nothing happens if no dialog is held.
         */
        private fun dismissDeviceNotDetectedDialog(scene: TabHomeScene, v: View) {
            scene.deviceNotDetectedDlg?.dismiss()
        }

        /**
         * The dialog is dismissed before the permission step starts. The login check runs inside
         * the preparePermissions callback, so the device search scene is pushed only for a
         * logged-in user.
         */
        private fun dismissAndPreparePermissions(scene: TabHomeScene, v: View) {
            scene.deviceNotDetectedDlg?.dismiss()
            scene.preparePermissions {
                // Not logged in: ask for a token instead of opening the device search
                if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                    EventBus.getDefault().post(TokenEvent())
                    return@preparePermissions
                }
                scene.pushScene(DevicesFoundSence.newInstance())
            }
        }

        private fun dismissAndOpenActivityDevice(scene: TabHomeScene, v: View) {
            scene.deviceNotDetectedDlg?.dismiss()
            // Opens the next scene by a route string instead of by building a scene instance.
            scene.pushScene("m.activity_device")
        }
    }


    /**
     * setCenterIcon refills centerList and assigns it to this adapter's models, so the adapter is
     * given the same list object on every call.
     */
    private val centerAdapter: BindingAdapter = BindingAdapter()
    private var centerList: MutableList<CenterAdapterBean> = mutableListOf()

    /**
     * Must be assigned before setHomeIconOfSn reaches its CDL branch. Reading a lateinit property
     * before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var mObdFunctionManager: OBDFunctionMessenger
    /**
     * Stays null until the first pushDevicesFoundSence call. Dismissing the dialog does not clear
     * the field, which is why its isShow flag is checked.
     */
    private var deviceNotDetectedDlg: InfoGlobalBottomDialog? = null

    /**
     * Records the click in statistics before it posts the event that subscribers act on.
     */
    private fun performanceClick(){
        StatisticsUtils.getInstance().viewClick("Performance Testing")
        GoPerformanceTestingEvent().post()
    }
    /**
     * Progress bounds are fractions of the whole animation, so only the segment from 0.69 to 0.875
     * plays, and it plays once because repeatCount is 0. loadVehicleJson runs before the range is
     * set.
     */
    private fun playAnimation069to875() {
        binding?.loadVehicleJson()
        binding?.ltCar?.setMinAndMaxProgress(0.69f, 0.875f)
        binding?.ltCar?.repeatCount = 0
        binding?.ltCar?.playAnimation()
    }

    /**
     * A new dialog is built only when none is held or the held one is not showing. Calls made
     * while it is visible do nothing, and a dismissed dialog is replaced, not shown again.
     */
    fun pushDevicesFoundSence() {
        if (deviceNotDetectedDlg == null || !deviceNotDetectedDlg!!.isShow) {
            deviceNotDetectedDlg = InfoGlobalUtil.Builder.buildBottomDialog(
                requireActivity()
            ) {
                configureDeviceNotDetectedDialog(this, it)
            }

            deviceNotDetectedDlg?.let { showXpopup(it) }
        }


    }

    /**
     * An empty path returns "" without calling FileUtils. Any other path is passed to
     * FileUtils.readFile as given.
     */
    fun readFunctionMenuFromFile(path: String): String {
        if (!TextUtils.isEmpty(path)) {
            return FileUtils.readFile(path)
        }
        return ""
    }

    /**
     * An empty vehicleName leaves the name already on screen unchanged. The other four fields are
     * always rewritten through getVehicleValue.
     */
    private fun setVehicleInfo(car: UserVehicleEntity) {
        binding?.run {
            if (!TextUtils.isEmpty(car.vehicleName)){
                tvVehicle.text = car.vehicleName
            }
            tvHomeVin.text = getVehicleValue(car.vin)
            tvHomeYear.text = getVehicleValue(car.year)
            tvHomeModel.text = getVehicleValue(car.vehicleModel)
            tvHomeMake.text = getVehicleValue(car.manufacturer)
        }
    }

    /**
     * With no letterSn and no 327 mode, the choice rests on the SN alone: a DND device gives 2 and
     * any other SN gives 1. Otherwise the checks run in this order: diag SN mode gives 1, then CDL
     * gives 4, then DND mode gives 2, and anything left gives 3. For example, with letterSn set
     * and isSupportDiagSnMode, isCDL and isSupportDndMode all false, the result is 3.
     */
    private fun setHomeIconOfSn() {
        val sn = CarIconUtils.getInstance().defaultSn
        if (TextUtils.isEmpty(LinkManager.letterSn) && !LinkManager.isSupport327Mode){
            if (DiagNameUtil.isDNDDevice(sn)) {
                setIcon(2)
            } else {
                setIcon(1)
            }
        }else{
            if (LinkManager.isSupportDiagSnMode) {
                setIcon(1)
            } else {
                if (DiagNameUtil.isCDL()) {
                    // The menu message goes to mObdFunctionManager before the CDL layout is
                    // applied. This is the only branch that reads that lateinit field.
                    mObdFunctionManager.input(OBDMenuMessage())
                    setIcon(4)
                } else if (LinkManager.isSupportDndMode) {
                    setIcon(2)
                } else {
                    setIcon(3)
                }
            }
        }
    }

    private fun setFuel() {}

    /**
     * downloadOption starts before downloadLicense, and only the license download receives the
     * dialog.
     */
    fun setOptionAndLicense(it: DownLoadingDialog) {
        MLog.e("weq", "\u89e3\u538b\u5b8c\u6210\uff0c\u4e0b\u8f7d\u914d\u7f6e\u6587\u4ef6\u548cLICENSE")
        downloadOption()
        downloadLicense(it)
    }

    /**
     * Order matters for centerList: setCenterIcon clears it even when binding is null, while the
     * top and bottom views change only when binding exists.
     */
    private fun setIcon(type: Int) {
        setTopIcon(type)
        setCenterIcon(type)
        setBottomIcon(type)
    }

    private fun setTopIcon(type: Int) {

        binding?.run {
            // These views are reset before the switch because type 4 flips them. Without the
            // reset, moving from type 4 to any other type would leave the CDL tiles showing. A
            // type outside 1 to 4 changes only these seven views.
            rlSmogCheck327.visibility = View.VISIBLE
            rlObdCheck327.visibility = View.VISIBLE
            llCdlBrake.visibility = View.GONE
            llCdlOil.visibility = View.GONE
            llCdlBattery.visibility = View.GONE
            tvDfDiagnose.visibility = View.VISIBLE
            llReadCodes.visibility = View.VISIBLE
            // The when has no else branch. For a type outside 1 to 4, the maintenance, report,
            // data stream, dashboard and chat tiles keep their previous visibility.
            when (type) {
                2 -> {
                    llMaintenance.visibility = View.VISIBLE
                    llCarReport.visibility = View.GONE
                    llDataStream.visibility = View.GONE
                    llDashBoard.visibility = View.VISIBLE
                    llChartGpt.visibility = View.GONE
                }

                3 -> {
                    llMaintenance.visibility = View.GONE
                    llCarReport.visibility = View.VISIBLE
                    llDataStream.visibility = View.GONE
                    llDashBoard.visibility = View.VISIBLE
                    llChartGpt.visibility = View.GONE
                }

                1 -> {
                    // Maintenance shows when the default SN is empty or CarIconUtils reports a
                    // reset; otherwise the chat tile replaces it. An ELM327 SN gets the dashboard,
                    // and any other SN gets the car report. The data stream tile is hidden in
                    // every branch of this when.
                    val currentDeviceSN = CarIconUtils.getInstance().defaultSn
                    if (TextUtils.isEmpty(currentDeviceSN) || CarIconUtils.getInstance().haseReset()){
                        llMaintenance.visibility = View.VISIBLE
                        llChartGpt.visibility = View.GONE
                    }else{
                        llMaintenance.visibility = View.GONE
                        llChartGpt.visibility = View.VISIBLE
                    }

                    if (DiagNameUtil.isSupportElm327(currentDeviceSN)){
                        llDashBoard.visibility = View.VISIBLE
                        llCarReport.visibility = View.GONE
                    }else{
                        llCarReport.visibility = View.VISIBLE
                        llDashBoard.visibility = View.GONE
                    }
                    llDataStream.visibility = View.GONE
                }
                // Hides the views that the reset above made visible and every non-CDL tile,
                // leaving only the three CDL tiles.
                4 -> {
                    rlSmogCheck327.visibility = View.GONE
                    rlObdCheck327.visibility = View.GONE
                    llMaintenance.visibility = View.GONE
                    llCarReport.visibility = View.GONE
                    llDataStream.visibility = View.GONE
                    llDashBoard.visibility = View.GONE
                    llChartGpt.visibility = View.GONE
                    llReadCodes.visibility = View.GONE
                    llCdlBrake.visibility = View.VISIBLE
                    llCdlOil.visibility = View.VISIBLE
                    llCdlBattery.visibility = View.VISIBLE
                    tvDfDiagnose.visibility = View.GONE
                }
            }

        }
    }

    private fun setCenterIcon(type: Int) {
        // centerList is initialised at construction and is cleared outside binding?.run, so it
        // is emptied on every setIcon call, even while binding is null.
        centerList.clear()
        binding?.run {
            when (type) {
                // For types 1 and 4 the center row is hidden, yet ELM327 SNs still fill the list.
                // Types 2 and 3 show the center row.
                1, 4 -> {
                    llCenter.visibility = View.GONE
                    val currentDeviceSN = CarIconUtils.getInstance().defaultSn
                    if (DiagNameUtil.isSupportElm327(currentDeviceSN)){
                        centerList.add(getCenterBean(2))
                        centerList.add(getCenterBean(3))
                        centerList.add(getCenterBean(4))
                    }

                }
                2, 3 -> {
                    llCenter.visibility = View.VISIBLE
                    centerList.add(getCenterBean(2))
                    centerList.add(getCenterBean(3))
                    centerList.add(getCenterBean(4))

                }
            }

            // Assigned even when the list is empty, for example type 1 with a non-ELM327 SN or an
            // unknown type, so the adapter then has no items.
            centerAdapter.models = centerList

        }

    }

    /**
     * All six bottom views are hidden first, so each branch only has to turn on the ones it needs.
     * For example, type 4 with a driver-scan SN ends with the driver-scan top row, the diag bottom
     * row and rlBox visible.
     */
    private fun setBottomIcon(type: Int) {
        binding?.run {
            llHomeTop327.visibility = View.GONE
            llHomeBottom327.visibility = View.GONE
            rlBox.visibility = View.GONE
            llHomeBottomBottomDiag.visibility = View.GONE
            llHomeBottomTopDriverScan.visibility = View.GONE
            llHomeBottomTopDiag.visibility = View.GONE

            when (type) {
                1, 4 -> {
                    val currentDeviceSN = CarIconUtils.getInstance().defaultSn
                    // An empty SN gets the same diag top and bottom rows as an SN that is neither
                    // ELM327 nor driver scan.
                    if (!TextUtils.isEmpty(currentDeviceSN)){
                        if (DiagNameUtil.isSupportElm327(currentDeviceSN)){
                            llHomeTop327.visibility = View.VISIBLE
                            llHomeBottom327.visibility = View.VISIBLE
                            rlBox.visibility = View.VISIBLE
                            llHomeBottomBottomDiag.visibility = View.VISIBLE
                        }else if(DiagNameUtil.isDriverScan(currentDeviceSN)){
                            llHomeBottomTopDriverScan.visibility = View.VISIBLE
                            llHomeBottomBottomDiag.visibility = View.VISIBLE
                            rlBox.visibility = View.VISIBLE
                        }else{
                            llHomeBottomTopDiag.visibility = View.VISIBLE
                            llHomeBottomBottomDiag.visibility = View.VISIBLE
                        }

                    }else{
                        llHomeBottomTopDiag.visibility = View.VISIBLE
                        llHomeBottomBottomDiag.visibility = View.VISIBLE
                    }

                }
                else ->{
                    llHomeTop327.visibility = View.VISIBLE
                    llHomeBottom327.visibility = View.VISIBLE
                    rlBox.visibility = View.VISIBLE
                    llHomeBottomBottomDiag.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * setSnView sets the same image level again, so it is applied twice.
     */
    private fun setIVConnectState(state: Int) {
        binding?.ivConnectStatus?.setImageLevel(state)
        setSnView(state)

    }

    private fun setTVConnectStatus(resId: Int) {
        binding?.tvConnectStatus?.setText(resId)

    }

    /**
     * The SN text is written for every state, even when the view is then hidden. State 0 shows
     * only the status text, state 2 shows only the SN, and any other state shows both.
     */
    private fun setSnView(state: Int) {
        binding?.run {
            tvHomeSn.text = CarIconUtils.getInstance().defaultSn
            when (state) {
                0 -> {
                    tvHomeSn.visibility = View.GONE
                    tvConnectStatus.visibility = View.VISIBLE
                }

                2 -> {
                    tvHomeSn.visibility = View.VISIBLE
                    tvConnectStatus.visibility = View.GONE
                }

                else -> {
                    tvHomeSn.visibility = View.VISIBLE
                    tvConnectStatus.visibility = View.VISIBLE
                }
            }
            ivConnectStatus.setImageLevel(state)
        }
    }

    private fun setLastValue(num: Int) {
        binding?.run {
            // Only stored values 0, 1 and 2 are handled. Any other value leaves both smog texts as
            // they were.
            when(SPUtils.getInstance().getInt("im_test_state", 0)){
                0->{
                    tvSmogLastValue327.text = "--"
                    tvSmogLastValueDiag.text = "--"
                }
                1->{
                    tvSmogLastValue327.setText(R.string.basic_pass)
                    tvSmogLastValueDiag.setText(R.string.basic_pass)
                }
                2->{
                    tvSmogLastValue327.setText(R.string.fail)
                    tvSmogLastValueDiag.setText(R.string.fail)
                }
            }
            // Reads index 1 of ELMMilUtil.list, so the list must already hold at least two
            // entries. An empty value is shown as "--".
            val text = if (TextUtils.isEmpty(ELMMilUtil.list[1].value)) {
                "--"
            } else {
                ELMMilUtil.list[1].value
            }
            tvMilStatus.text = text
            // A count of 0 shows the no-fault string. Any other count is appended after the fault
            // label; for a count of 3 the text becomes the label followed by " | 3".
            if (num == 0) {
                tvObdLastValue.setText(R.string.thinkfile_diagnose_report_no_fault)
            } else {
                tvObdLastValue.text = "${resources.getString(R.string.thinkfile_tv_fault_errcode)} | $num"
            }
        }

    }

}
