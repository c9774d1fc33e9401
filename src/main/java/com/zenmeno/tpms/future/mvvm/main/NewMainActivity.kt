/*
 * Main screen for the TPMS app: it routes taps to the other screens, switches day and night mode,
 * and shows the device connection state. After the buttons are wired, initInOnCreate starts the
 * view model's Bluetooth and network listeners and then observes its LiveData. currentDevice swaps
 * the connected and disconnected view groups, appVersionData can open an update dialog, and
 * downloadProgress drives a ring progress dialog. A serial number from the app-wide
 * SharedViewModel is stored in MmkvUtils and shown as the device name. The area and locale pickers
 * save the user's choice through TpmsUtil, and the USB helpers check the first attached device
 * before showing a connected state.
 */
package com.zenmeno.tpms.future.mvvm.main

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import com.zenmeno.tpms.R
import com.zenmeno.tpms.activity.MyReportActivity
import com.zenmeno.tpms.adapter.ChooseAreaAdapter
import com.zenmeno.tpms.databinding.ActivityMainNewBinding
import com.zenmeno.tpms.databinding.DialogChooseUnitBinding
import com.zenmeno.tpms.entity.AreaChooseEntity
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity
import com.zenmeno.tpms.future.mvvm.document.TpmsAcademyActivity
import com.zenmeno.tpms.future.mvvm.oe.OeActivity
import com.zenmeno.tpms.future.mvvm.setting.SettingActivity
import com.zenmeno.tpms.future.mvvm.usb.SendCommandUsbViewModel
import com.zenmeno.tpms.future.mvvm.vehicle.VehicleChooseActivity
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.baisc.extensions.compareVersion
import com.permissionx.guolindev.PermissionX
import com.evtavo.baseres.BaseApplicationForTpms
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.constant.EnumArea
import com.evtavo.baseres.constant.EnumLocale
import com.evtavo.baseres.expand.setCommonIconColor
import com.evtavo.baseres.expand.setPhTypeFace
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.util.HandlerUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.PermissionUtil
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.baseres.widget.CustomDialog
import com.evtavo.baseres.widget.SemicircleView
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.evtavo.tt.baseres.R as BaseR

/**
 * mBinding and vm are not declared here, so they come from BaseActivity. They are typed by the
 * ActivityMainNewBinding and NewMainViewModel arguments.
 */
class NewMainActivity : BaseActivity<ActivityMainNewBinding, NewMainViewModel>() {
    companion object {
        /**
         * Usb authorization box receiver event
         */
        const val ACTION_USB_PERMISSION = "com.android.USB_PERMISSION"
    }

    /**
     * Check whether the automatic update check box is checked
     */
    private var isChecked: Boolean = false

    private var lastBackPressedTime: Long = 0

    private val exitTime = 2000

    /**
     * Installed versionName, read from PackageManager on first access only. The update observer is
     * the only reader, so the lookup runs only when an update result arrives.
     */
    private val oldVersion by lazy {
        packageManager.getPackageInfo(packageName, 0).versionName
    }
    /**
     * lateinit, so reading it before the update path assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var version: String
    /**
     * Holds the description and link of the offered update, so the dialog callback can download
     * from link after the observer has returned.
     */
    private var versionContent = ""
    private var link = ""
    /**
     * Ring view inside the open download dialog. It stays null until that dialog's content is laid
     * out and is reset on dismiss, so the next positive progress value opens a new dialog.
     */
    private var progressView: SemicircleView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_main_new
    }


    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initInOnCreate() {
        setLightStatusBar()
        // The serial number is cleared at start, so MmkvUtils only holds what sendGetSnResult
        // delivers during this activity.
        MmkvUtils.getInstance().sn = ""
        mBinding.let {
            it.tvNoConnect.setPhTypeFace()
            it.idTitle.setPhTypeFace()
            it.tvGoConnect.setPhTypeFace()
            it.tvGoConnect.setOnClickListener {
                gotoActivity(BleSearchActivity::class.java)
            }
            it.imgSetting.setCommonIconColor()
            it.imgSetting.setOnClickListener {
                gotoActivity(SettingActivity::class.java)
            }
            it.imgTheme.setCommonIconColor(
                BaseR.drawable.ic_theme_dark,
                BaseR.drawable.ic_theme_light
            )
            // it inside this listener is still the binding from the enclosing let, because the
            // clicked View parameter is discarded.
            it.imgTheme.setOnClickListener { _ ->
                // Switch between night and day mode and remember the choice
                if ((it.imgTheme.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    MmkvUtils.getInstance().mode = false
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    MmkvUtils.getInstance().mode = true
                }
                // recreate() rebuilds the activity under the new default mode. The stored flag is
                // true for night, so the same mode can be applied again on a later launch. This
                // also runs onDestroy, which disconnects the device.
                recreate()
            }

            it.icChooseCar.setCommonIconColor()
            it.icChooseReport.setCommonIconColor()
            it.icChooseOe.setCommonIconColor()
            it.icChooseArea.setCommonIconColor()


            it.ivBack.setOnClickListener {
                finish()
            }

            it.btnDisconnect.setOnClickListener {
                showDialog(
                    "",
                    getString(BaseR.string.disconnect_ask),
                    false,
                    object : DialogCallBack {
                        override fun clickButton(isOk: Boolean) {
                            if (isOk) {
                                // Disconnects only when the user confirms. Cancel leaves the
                                // connection as it is.
                                vm.disconnectDevice()
                            }
                        }
                    })
            }

            it.btnVehicle.setOnClickListener {
                gotoActivity(VehicleChooseActivity::class.java)
            }

            it.btnOe.setOnClickListener {
                gotoActivity(OeActivity::class.java)
            }

            it.btnReport.setOnClickListener {
                gotoActivity(MyReportActivity::class.java)
            }

            it.btnArea.setOnClickListener {
                showAreaChooseDialog()
            }

            it.btnAcademy.setOnClickListener {
                gotoActivity(TpmsAcademyActivity::class.java)
            }
        }

        // Initialize bluetooth listener
        vm.initBleListener()

        // Initialize the network listener
        vm.initNetworkListener()

        // Observe the currently connected device information
        vm.currentDevice.observe(this) {
            // A non-null device shows the connected layout, the disconnect button and its name and
            // MAC. Null hides the button, and showConnected(false) only swaps the groups back when
            // BleInstance also reports no link.
            if (it != null) {
                showConnected(true)
                mBinding.btnDisconnect.isVisible = true
                setSnAndMac(it.bleName, it.bleAddress)
            } else {
                LogUtil.e(vm.TAG, "\u8bbe\u5907\u4fe1\u606f\u4e3a\u7a7a")
                mBinding.btnDisconnect.isVisible = false
                showConnected(false)
            }
        }

        // Check the results of the app upgrade
        vm.appVersionData.observe(this) {
            if (it != null) {
                // Dots are stripped and the rest is read as an integer, so "2.1.5" becomes 215.
                // The result is compared with the version the user chose to skip. Any character
                // other than a digit left after removing the dots makes toInt throw.
                val newVersion = it.version.replace(".", "").toInt()
                if (newVersion != MmkvUtils.getInstance().installAPKVersion) {
                    // Both sides are compared part by part as numbers (compareVersion), e.g.
                    // an installed "2.1.4" against "2.1.5" shows the dialog, and an equal or higher
                    // installed version shows nothing.
                    if (compareVersion(it.version, oldVersion) > 0) {
                        // Locale.ENGLISH keeps the format call independent of the device language.
                        // The placeholder receives "V" plus the version, for example "V2.1.5".
                        version = String.format(
                            Locale.ENGLISH,
                            getString(BaseR.string.app_update_version_tips),
                            "V" + it.version
                        )
                        versionContent = it.description
                        link = it.link
                        // showDialog may return null. In that case the dialog keeps its default
                        // button text and has no checkbox, so isChecked keeps its last value.
                        val dialog: ThemeColorDialog? = showDialog(
                            version,
                            versionContent,
                            false,
                            object : DialogCallBack {
                                // Confirming downloads from the stored link. Declining with the
                                // checkbox ticked saves the same dot-stripped integer that is
                                // checked above, so that version is not offered again.
                                override fun clickButton(isOk: Boolean) {
                                    if (isOk) {
                                        vm.downloadApk(link)
                                    } else if (isChecked) {
                                        MmkvUtils.getInstance().saveInstallAPKVersion(
                                            it.version.replace(".", "").toInt())
                                    }
                                }
                            })
                        if (dialog != null) {
                            dialog.setYesBtnText(BaseR.string.update)
                            val view = dialog.setContentInjectView(R.layout.dialog_checkbox_view)
                            // The checkbox lookup is posted to the UI thread's queue, so it runs
                            // after the injected layout has been attached to the dialog.
                            view?.post {
                                view.findViewById<CheckBox>(R.id.iv_check)
                                    .setOnCheckedChangeListener { _, checked ->
                                        isChecked = checked
                                    }
                            }
                        }
                    }
                }
            }
        }
        // App update progress
        vm.downloadProgress.observe(this) {
            // Progress is a fraction. 0.42 is drawn as 42 on the ring, and zero or negative values
            // are ignored, so no dialog opens before the download reports progress.
            if (it > 0) {
                val progress = progressView
                if (progress != null) {
                    progress.setProgress(it * 100f)
                } else {
                    // The first positive value creates a dialog with no button. The ring is found
                    // in a posted task, and that task starts the ring with the animated setter.
                    // Later values go through setProgress once progressView is set.
                    val dialog = showDialog(getString(BaseR.string.downloading), "", false)?.setNoButton()
                    if (dialog != null) {
                        dialog.setOnDismissListener {
                            progressView = null
                        }
                        val view = dialog.setContentInjectView(R.layout.dialog_ring_progrees)
                        view?.post {
                            progressView = view.findViewById(R.id.pb)
                            view.findViewById<TextView>(R.id.tv_msg)?.isVisible = false
                            progressView?.setAnimeProgress(it * 100f)
                        }
                    }
                }
                // At a fraction of 1 or more the dialog is hidden. If that dismisses this dialog,
                // the dismiss listener above clears progressView.
                if (it >= 1) {
                    hideDialog()
                }
            }
        }

        // Request pos permission
        PermissionUtil.checkGps {
            // The area picker opens only when the GPS check reports true and no vehicle area is
            // saved yet. The 200 ms delay is scheduled through HandlerUtils.
            if (it && MmkvUtils.getInstance().areaCar.isEmpty()) {
                HandlerUtils.postDelayed({
                    showAreaChooseDialog()
                }, 200)
            }
        }

        // Shared across the app through BaseApplicationForTpms. Each serial number result is
        // persisted and shown as the device name with no MAC, which hides the three MAC views.
        BaseApplicationForTpms.getAppViewModelProvider(SharedViewModel::class.java).sendGetSnResult.observe(
            this
        ) {
            MmkvUtils.getInstance().sn = it!!
            setSnAndMac(it)
        }
        PermissionX.init(this)
    }

    /**
     * Only the first entry of the device map is checked. With no device nothing happens, and
     * without permission only a toast is shown. If Bluetooth is connected, a switch prompt appears
     * after 200 ms and initUsb runs whichever button is pressed, because the callback ignores
     * isOk. Otherwise initUsb runs at once.
     */
    private fun getDevice() {
        val mUsbManager: UsbManager =
            applicationContext.getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList: HashMap<String, UsbDevice> = mUsbManager.deviceList
        if (deviceList.isNotEmpty()) {
            if (mUsbManager.hasPermission(deviceList.values.first())) {
                if (BleInstance.checkIsConnected()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(200)
                        showDialog(
                            getString(BaseR.string.tips),
                            getString(BaseR.string.usb_switch),
                            false,
                            object : DialogCallBack {
                                override fun clickButton(isOk: Boolean) {
                                    initUsb()
                                }
                            })
                    }
                } else {
                    initUsb()
                }
            } else {
                ToastUtil.show(BaseR.string.usb_no_authorization)
            }
        }
    }

    /**
     * On the main dispatcher this sends the serial number command through a new
     * SendCommandUsbViewModel, then waits 500 ms. After that it dismisses the loading view, shows
     * the connected group and an auto-dismissing notice. The disconnect button stays hidden.
     */
    internal fun initUsb() {
        mBinding.btnDisconnect.isVisible = false
        CoroutineScope(Dispatchers.Main).launch {
            SendCommandUsbViewModel().sendGetSnCommand()
            delay(500)
            dismissLoading()
            showConnected(true)
            showDialog(
                getString(BaseR.string.tip),
                getString(BaseR.string.usb_connected),
                true, autoDismiss = true
            )
        }
    }

    /**
     * Authorization management after the Usb device is connected
     */
    private fun requirePermission(usbManager: UsbManager, device: UsbDevice) {
        // From Android 12, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // combined with FLAG_UPDATE_CURRENT there. Older releases get no flags. Request code 0
        // with the same action lets later calls update one PendingIntent. The user's answer
        // arrives as a broadcast with ACTION_USB_PERMISSION.
        val permissionIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                this, 0, Intent(
                    ACTION_USB_PERMISSION
                ), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(this, 0, Intent(ACTION_USB_PERMISSION), 0)
        }
        usbManager.requestPermission(device, permissionIntent)
    }


    /**
     * Device name and MAC address
     * @param mac String  mac
     */
    private fun setSnAndMac(name: String, mac: String = "") {
        mBinding.let {
            it.tvBleName.text = name
            if (mac.isNotEmpty()) {
                it.tvBleMac.isVisible = true
                it.ivMacDot.isVisible = true
                it.tvBleMacTitle.isVisible = true
                it.tvBleMac.text = mac
            } else {
                it.tvBleMac.isVisible = false
                it.ivMacDot.isVisible = false
                it.tvBleMacTitle.isVisible = false
            }
        }
    }

    /**
     * Confirm starts disabled, and the close icon and cancel button are hidden, so leaving the
     * dialog goes through confirm. Confirm is enabled either when a saved area matches a selected
     * list entry or when the user taps any item.
     */
    private fun showAreaChooseDialog() {
        val dialog =
            CustomDialog(this, getString(BaseR.string.choose_car_area))
        dialog.apply {
            mBinding.tvConfirm.isEnabled = false
            mBinding.ivClose.isVisible = false
            hideCancel()
            setBackground(BaseR.drawable.common_dialog_bg_white)
        }
        val areaChooseList =
            TpmsUtil.getInstance().getAreaChooseList(dialog.context)
        // The saved area is compared only with entries already marked selected. A saved value that
        // matches no selected entry keeps confirm disabled until a tap.
        if (MmkvUtils.getInstance().areaCar.isNotEmpty()) {
            areaChooseList.forEach {
                if (it.isSelected && MmkvUtils.getInstance().areaCar == it.areaCar) {
                    dialog.mBinding.tvConfirm.isEnabled = true
                }
            }
        }

        val customView =
            LayoutInflater.from(this).inflate(R.layout.dialog_choose_unit, null, false)
        val dialogBinding = DataBindingUtil.bind<DialogChooseUnitBinding>(customView)
        dialogBinding?.let {
            val recyclerView = it.rv
            recyclerView.layoutManager = LinearLayoutManager(this)
            val adapter =
                ChooseAreaAdapter(this, areaChooseList)
            // Any non-null tapped item enables confirm. Which item is chosen is left to the
            // adapter and the list entries.
            adapter.setOnItemClick { data: AreaChooseEntity?, _: Int, _: View? ->
                if (data != null) {
                    dialog.mBinding.tvConfirm.isEnabled = true
                }
            }
            recyclerView.adapter = adapter
            // Draws a 1-pixel strip under each visible child, spanning from the parent's left
            // padding to its right padding and starting below the child's bottom margin. The strip
            // is painted with Color.TRANSPARENT.
            val decoration: ItemDecoration = object : ItemDecoration() {
                override fun onDraw(
                    c: Canvas,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.onDraw(c, parent, state)
                    val left = parent.paddingLeft
                    val right = parent.width - parent.paddingRight
                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin
                        val bottom = top + 1 // You can adjust the height of the line
                        val paint = Paint()
                        paint.color = Color.TRANSPARENT
                        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
                    }
                }
            }

            recyclerView.addItemDecoration(decoration)
        }

        // hideCancel runs again before the content is added. The dialog is shown only while the
        // activity is not finishing, since a dialog cannot be attached to a window that is
        // closing.
        dialog.apply {
            hideCancel()
            addContentView(customView)
            if (!isFinishing) {
                show()
            }
        }
        // The whole list is saved. The choice travels in the entries themselves, the same
        // isSelected state that is read above.
        dialog.setOnConfirmClickedListener {
            TpmsUtil.getInstance().saveAreaChooseValue(areaChooseList)
            dialog.dismiss()
        }
    }

    /**
     * true shows the connected image and group1 and hides group2. false swaps the groups only when
     * BleInstance reports no link, so a live Bluetooth connection keeps group1 visible.
     * imgConnected is never hidden here.
     */
    internal fun showConnected(isConnect: Boolean) {
        if (isConnect) {
            mBinding.imgConnected.isVisible = true
            mBinding.group2.isVisible = false
            mBinding.group1.isVisible = true
        } else {
            if (!BleInstance.checkIsConnected()) {
                mBinding.group1.isVisible = false
                mBinding.group2.isVisible = true
            }
        }
    }


    /**
     * Built like the area picker, but setCancelable(false) also blocks back and outside taps. The
     * list is fixed at half the screen height. Confirm is enabled only after an item is tapped,
     * because no saved locale is checked.
     */
    private fun showLocaleChooseDialog() {
        val dialog =
            CustomDialog(this, getString(BaseR.string.select_language))
        dialog.apply {
            setCancelable(false)
            mBinding.tvConfirm.isEnabled = false
            mBinding.ivClose.isVisible = false
            hideCancel()
        }
        val localeChooseList = TpmsUtil.getInstance().getLocaleChooseList()

        val customView =
            LayoutInflater.from(this).inflate(R.layout.dialog_choose_unit, null, false)
        val dialogBinding = DataBindingUtil.bind<DialogChooseUnitBinding>(customView)
        dialogBinding?.let {
            val recyclerView = it.rv
            recyclerView.layoutManager = LinearLayoutManager(this)
            val adapter =
                ChooseAreaAdapter(this, localeChooseList)
            adapter.setOnItemClick { data: AreaChooseEntity?, _: Int, _: View? ->
                if (data != null) {
                    dialog.mBinding.tvConfirm.isEnabled = true
                }
            }
            recyclerView.adapter = adapter
            val layoutParams: ViewGroup.LayoutParams = recyclerView.layoutParams
            // Half the screen height, for example 1200 px on a 2400 px screen. The list then
            // scrolls instead of stretching the dialog.
            layoutParams.height = SystemUtil.getScreenHeight() / 2
            recyclerView.layoutParams = layoutParams
            val decoration: ItemDecoration = object : ItemDecoration() {
                override fun onDraw(
                    c: Canvas,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.onDraw(c, parent, state)
                    val left = parent.paddingLeft
                    val right = parent.width - parent.paddingRight
                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin
                        val bottom = top + 1 // You can adjust the height of the line
                        val paint = Paint()
                        paint.color = Color.TRANSPARENT
                        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
                    }
                }
            }

            recyclerView.addItemDecoration(decoration)
        }

        dialog.apply {
            hideCancel()
            addContentView(customView)
            if (!isFinishing) {
                show()
            }
        }
        // The locale list is saved first. Any locale other than Chinese leaves the saved vehicle
        // area untouched.
        dialog.setOnConfirmClickedListener {
            TpmsUtil.getInstance().saveLocaleChooseValue(localeChooseList)
            // Choosing the Chinese locale also sets the vehicle area to China
            val filter = localeChooseList.firstOrNull { entity ->
                entity.isSelected && entity.area == EnumLocale.CN.localeString
            }
            if (filter != null) {
                MmkvUtils.getInstance().areaCar = EnumArea.CN.area
            }
            dialog.dismiss()
        }
    }

    /**
     * super.onDestroy runs before the device is disconnected. Every destroy disconnects the
     * device, including the one caused by recreate() after a theme switch.
     */
    override fun onDestroy() {
        LogUtils.e("agnb", "onDestroy")
        super.onDestroy()
        vm.disconnectDevice()
    }
}
