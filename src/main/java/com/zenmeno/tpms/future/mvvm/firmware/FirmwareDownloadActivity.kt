/*
 * Lists firmware entries fetched by the view model, downloads the ticked ones, then copies a local
 * CR_VII folder onto a USB mass-storage drive. Tapping ivLogin calls vm.getSoft, and the softList
 * observer builds the list; btnUpdate starts vm.download for each checked index, and the process
 * and downloadResult observers refresh rows by position. A true value from vm.result calls
 * getDevice, which reads drives that already have permission and requests it for the rest. The
 * broadcast receiver handles attach and permission events. progressView and
 * programmeLoadingDialog2 hold the copy-progress dialog between calls to initDialog.
 */
package com.zenmeno.tpms.future.mvvm.firmware

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PathUtils
import com.github.mjdev.libaums.UsbMassStorageDevice
import com.github.mjdev.libaums.fs.UsbFile
import com.zenmeno.tpms.adapter.FirmwareAdapter
import com.zenmeno.tpms.databinding.DialogRingProgreesBinding
import com.zenmeno.tpms.databinding.FirmwareDownloadActivityBinding
import com.zenmeno.tpms.entity.ConvertSoftBean
import com.zenmeno.tpms.util.UsbHelper
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.util.anim.CommonViewAnimator
import com.evtavo.baseres.widget.CustomDialog
import com.evtavo.baseres.widget.SemicircleView
import com.evtavo.tt.baseres.R
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FirmwareDownloadActivity : BaseActivity<FirmwareDownloadActivityBinding, FirmwareDownloadViewModel>(){
    
    /**
     * Replaced whole on each softList emission; the row click handler flips isCheck on its items,
     * and btnUpdate reads those flags to choose what to download.
     */
    var downloadList: List<ConvertSoftBean> = ArrayList()

    /**
     * Assigned only in the softList observer, so the process and downloadResult observers depend
     * on softList having emitted first.
     */
    private lateinit var firmwareAdapter: FirmwareAdapter

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(R.string.firmware_download))
        mBinding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rv.setHasFixedSize(true)
        mBinding.rv.itemAnimator = DefaultItemAnimator()
        mBinding.ivLogin.setOnClickListener {
            showLoading()
            vm.getSoft()
        }
        mBinding.btnUpdate.setOnClickListener {
            // The loading message is shown only when at least one entry is ticked; with none
            // ticked the click does nothing.
            val checkList = downloadList.filter { it.isCheck }
            if (checkList.isNotEmpty()){
                showLoadingWithMsg(getString(R.string.requesting))
                // The list index is passed as the position, so ticks at indices 1 and 3 start two
                // downloads, for positions 1 and 3.
                downloadList.forEachIndexed { index, convertSoftBean ->
                    if (convertSoftBean.isCheck) {
                        vm.download(convertSoftBean, index)
                    }
                }
            }
        }

        vm.softList.observe(this){
            dismissLoading()
            downloadList = it

            // A new adapter and new listeners are built on every emission, so the previous list
            // and its tick state are dropped.
            firmwareAdapter = FirmwareAdapter(downloadList)
            firmwareAdapter.setOnItemClickListener { adapter, view, position ->
                val isCheck = downloadList[position].isCheck
                downloadList[position].isCheck = !isCheck
                adapter.notifyItemChanged(position)
                // Enabled while at least one entry is ticked: ticking one row enables it, and
                // unticking that row disables it again.
                mBinding.btnUpdate.isEnabled = downloadList.count { it.isCheck } != 0
            }
            // Clicking the checkbox behaves like clicking its row
            firmwareAdapter.addOnItemChildClickListener(com.zenmeno.tpms.R.id.cb) { adapter, view, position ->
                (view.parent as View).performClick()
            }
            mBinding.rv.adapter = firmwareAdapter
            mBinding.groupLogin.visibility = View.GONE
            mBinding.groupList.visibility = View.VISIBLE
            CommonViewAnimator.alpha(mBinding.rv, isIn = true)
            CommonViewAnimator.alpha(mBinding.btnUpdate, isIn = true)
        }

        vm.process.observe(this){
            // The emitted value is used as an adapter position and only that row is redrawn.
            firmwareAdapter.notifyItemChanged(it)
        }

        vm.result.observe(this){
            dismissLoading()
            if (it){
                getDevice()
            }
        }

        vm.downloadResult.observe(this){
            // Marks the finished row with status 1; the safe call skips the assignment when
            // getItem returns null.
            firmwareAdapter.getItem(it)?.status = 1
            dismissLoading()
            firmwareAdapter.notifyItemChanged(it)
        }
        val filter = IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            addAction(ACTION_USB_PERMISSION)
        }
        // Registered here and unregistered in onDestroy, so the attach and permission broadcasts
        // reach this screen only while it exists.
        registerReceiver(broadcastReceiver, filter)
        vm.deleteFile()
    }

    override fun getLayoutId(): Int = com.zenmeno.tpms.R.layout.firmware_download_activity

    override fun showTitleBar() = false

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when(intent?.action){
                // Detach events are received but nothing is done with them.
                UsbManager.ACTION_USB_DEVICE_DETACHED ->{
                }

                UsbManager.ACTION_USB_DEVICE_ATTACHED ->{
                    val usbManager = applicationContext.getSystemService( Context.USB_SERVICE) as UsbManager
                    val firstDevice = usbManager.deviceList.values.first()
                    firstDevice.run {
                        LogUtils.e("agnb", "$vendorId $productId")
                        // Only these two vendor and product pairs go on; then only the first
                        // mass-storage device found gets a permission request.
                        if ((vendorId == 0x403 && productId ==0x6001) || (vendorId == 0x1A86 && productId ==0x7523)){
                            val readDevice = UsbMassStorageDevice.getMassStorageDevices(this@FirmwareDownloadActivity)
                            readDevice.firstOrNull()?.let { requirePermission(usbManager, it) }
                        }
                    }
                }

                ACTION_USB_PERMISSION ->{
                    // Every drive is checked again. Drives that now have permission are read,
                    // and the rest are not asked again.
                    getDevice(askPermission = false)
                }
            }
        }

    }

    /**
     * Walks every mass-storage device and reads each one whose UsbDevice already has permission.
     * The result observer uses the default true, so missing permission is requested; the
     * permission broadcast passes false, so a refused drive is not asked again in a loop.
     */
    private fun getDevice(askPermission: Boolean = true) {
        val usbManager = applicationContext.getSystemService( Context.USB_SERVICE) as UsbManager
        val readDevice = UsbMassStorageDevice.getMassStorageDevices(this)

        for (massStorageDevice in readDevice) {

            if (usbManager.hasPermission(massStorageDevice.usbDevice)) {
                read(massStorageDevice)
            } else if (askPermission) {
                requirePermission(usbManager, massStorageDevice)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }

    fun read(massStorageDevice: UsbMassStorageDevice){
        // init must come before partitions is read; with no partitions the device is closed and
        // nothing is copied.
        massStorageDevice.init()
        if (massStorageDevice.partitions.isEmpty()) {
            massStorageDevice.close()
            return
        }
        val root: UsbFile = massStorageDevice.partitions[0].fileSystem.rootDirectory
        val usbHelper = UsbHelper(this)
        usbHelper.getUsbFolderFileList(root).forEach {
            LogUtils.e("agnb", it.name)
        }
        // Copying happens only when this CR_VII folder exists under the app's external data path;
        // otherwise the device is just closed.
        val file = File(PathUtils.getExternalAppDataPath() + "/CR_VII/")
        if (file.isDirectory){
            usbHelper.getDirSize(0, file)
            // The copy runs off the main thread, and each progress callback is posted back with
            // runOnUiThread because initDialog touches views.
            GlobalScope.launch {
                kotlin.runCatching {
                    // Remove an existing CR_VII folder on the drive before copying
                    if (root.search("CR_VII") != null) {
                        val search = root.search("CR_VII")
                        if (search!=null && search.isDirectory){
                            // Deleted only when the found entry is a directory, so a plain file
                            // with that name is left in place.
                            root.search("CR_VII")?.delete()
                        }
                    }
                    usbHelper.copyDictionary(file, root) { progress ->
                        LogUtils.e("agnb", progress)
                        runOnUiThread {
                            initDialog(progress)
                        }
                    }
                }.onFailure {
                     showDialog(getString(R.string.fail), getString(R.string.copy_fail), true)
                }
                // Placed after runCatching, so the device is closed whether the copy succeeded or
                // failed.
                massStorageDevice.close()
            }
        } else {
            massStorageDevice.close()
        }
    }

    private fun requirePermission(usbManager: UsbManager, device: UsbMassStorageDevice){
        // From Android S onward a PendingIntent has to declare mutability, so FLAG_IMMUTABLE is
        // added there; request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
        // request, and the answer arrives as ACTION_USB_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            usbManager.requestPermission(device.usbDevice, PendingIntent.getBroadcast(
                this,
                0,
                Intent(ACTION_USB_PERMISSION),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))
        } else {
            usbManager.requestPermission(device.usbDevice, PendingIntent.getBroadcast(
                this,
                0,
                Intent(ACTION_USB_PERMISSION),
                0
            ))
        }
    }
    /**
     * Non-null only while the progress dialog exists; the dismiss listener clears it.
     */
    private var progressView: SemicircleView? = null

    /**
     * Created at most once per dialog lifetime and cleared by the dismiss listener.
     */
    private var programmeLoadingDialog2:CustomDialog? = null

    /**
     * Values of zero or less are ignored. The dialog is built and shown only while progressView is
     * still null. After that, calls only move the bar until the dialog is dismissed, which clears
     * progressView.
     */
    fun initDialog(p:Int) {
        if(p > 0){
            if (progressView != null) {
                progressView?.progress = p.toFloat()
            } else {
                if (programmeLoadingDialog2 == null) {
                    programmeLoadingDialog2 = CustomDialog(this, getString(R.string.update_firmware_ing))

                    LayoutInflater.from(this)
                        .inflate(com.zenmeno.tpms.R.layout.dialog_ring_progrees, null, false).apply {

                            // The inflated layout's pb view becomes progressView, which later
                            // calls move directly.
                            DataBindingUtil.bind<DialogRingProgreesBinding>(this)?.let { progressView = it.pb }
                            programmeLoadingDialog2!!.hideCancel()
                            programmeLoadingDialog2!!.hideConfirm()
                            programmeLoadingDialog2!!.addContentView(this)

                        }
                    // The dialog reference and progressView are cleared when it closes.
                    programmeLoadingDialog2!!.setOnDismissListener {
                        programmeLoadingDialog2 = null
                        progressView = null
                    }
                }
                // Example: a first value of 30 builds the dialog, sets the bar to 30 and shows it;
                // a later 60 takes the earlier branch and only moves the bar.
                progressView?.progress = p.toFloat()
                programmeLoadingDialog2?.show()
            }
            // At 100 or more the dismiss fires the listener, which clears both fields, and a
            // completion dialog follows; a later call would build a fresh progress dialog.
            if (p >= 100) {
                programmeLoadingDialog2?.dismiss()
                showDialog(
                    getString(R.string.tips),
                    getString(R.string.done),true)
            }
        }

    }

    companion object{
        /**
         * Must match both the action added to the receiver's filter and the Intent wrapped in
         * requirePermission's PendingIntent, or permission answers are never handled.
         */
        const val ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION"
    }
}
