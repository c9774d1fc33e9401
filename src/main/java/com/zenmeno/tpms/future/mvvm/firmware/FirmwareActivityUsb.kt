/*
 * Runs a firmware update over USB as a chain of LiveData observers: each observer reads the result
 * code of one command sent through SendCommandUsbViewModel and either sends the next command or
 * posts a failure pair to tipDialogMsg. Once downloadFinish reports true, the chain reads the boot
 * mode, switches to boot if needed, requests a connection after a 500 ms delay, verifies the code,
 * sends the file name and length, and streams data chunks until the byte index reaches the array
 * size. It then finishes with an MD5 check. Progress events feed a ring dialog that is built when
 * first needed. A single tip dialog ends the activity when confirmed.
 */
package com.zenmeno.tpms.future.mvvm.firmware

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.PathUtils
import com.zenmeno.tpms.databinding.DialogRingProgreesBinding
import com.zenmeno.tpms.databinding.FirmwareActivityBinding
import com.zenmeno.tpms.future.mvvm.usb.SendCommandUsbViewModel
import com.evtavo.baseres.BaseApplicationForTpms
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.expand.setCommonIconColor
import com.evtavo.baseres.expand.setNetworkCheckListener
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.anim.CommonViewAnimator
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.baseres.widget.CustomDialog
import com.evtavo.baseres.widget.SemicircleView
import com.evtavo.tt.baseres.R
import java.io.File
import java.util.Timer
import java.util.TimerTask

class FirmwareActivityUsb : BaseActivity<FirmwareActivityBinding, SendCommandUsbViewModel>() {
    override fun getLayoutId(): Int =
        com.zenmeno.tpms.R.layout.firmware_activity
    /**
     * Built once and reused, so that every later tip only replaces the text of this same dialog.
     */
    private var dialog: ThemeColorDialog? = null
    /**
     * The ring progress dialog and its view are both reset to null when the dialog is dismissed,
     * so the next progress event builds a fresh pair.
     */
    private var programmeLoadingDialog2: CustomDialog? = null
    private var progressView: SemicircleView? = null
    /**
     * One timer thread serves both delayed connect requests, and onDestroy cancels it so no
     * pending request fires after the screen is gone.
     */
    private val connectTimer = Timer()

    override fun initInOnCreate() {
        setDarkStatusBar()
        // Any current loading indicator is replaced with the new text; the value is
        // force-unwrapped, so it must not be null.
        vm.loadingMsg.observe(this){
            dismissLoading()
            showLoadingWithMsg(it!!, this)
        }
        // Only the message text is shown; the boolean in the pair is not read here.
        vm.tipDialogMsg.observe(this){
            showTipDialog(it.first)
        }
        // Values of zero or below are ignored. A positive value is drawn as value*100 on the ring,
        // and a value of 1 or more also calls hideDialog.
        vm.updateProgress.observe(this){
            if (it > 0) {
                if (progressView!=null){
                    progressView?.progress = it*100
                }else{
                    // The ring layout is inflated and bound here, and both buttons are hidden so
                    // the user cannot close the dialog while the update runs.
                    if (programmeLoadingDialog2 == null) {
                        val mDialog = CustomDialog(
                            this,
                            getString(R.string.update_firmware_ing)
                        )
                        val itemView = LayoutInflater.from(this)
                            .inflate(com.zenmeno.tpms.R.layout.dialog_ring_progrees, null, false)
                        val mBinding = DataBindingUtil.bind<DialogRingProgreesBinding>(itemView)
                        // If binding fails, progressView stays null and the dialog shows with no
                        // ring.
                        if (mBinding != null) {
                            mBinding.pb.isShowImg(true)
                            progressView = mBinding.pb
                        }
                        mDialog.hideCancel()
                        mDialog.hideConfirm()
                        mDialog.addContentView(itemView)
                        mDialog.setOnDismissListener { dialog: DialogInterface ->
                            programmeLoadingDialog2 = null
                            progressView = null
                        }
                        programmeLoadingDialog2 = mDialog
                    }
                    progressView?.progress = it*100
                    programmeLoadingDialog2?.show()
                }
                if (it >= 1){
                    hideDialog()
                }
            }
        }
        // A null result fails the update. A result of 0 goes straight to the delayed connect
        // request, and any other value first asks the device to switch to boot mode.
        vm.firmwareBootModeResult.observe(this){
            when(it){
                null -> {
                    vm.tipDialogMsg.value = Pair(
                        "${getString(R.string.update_fail)}:${
                            getString(
                                R.string.update_firmware_mode_fail
                            )
                        }",
                        false
                    )
                }
                0 -> {
                    // The TimerTask runs on the timer's own background thread, so
                    // sendRequestConnectCommand is called off the main thread 500 ms later.
                    connectTimer.schedule(object : TimerTask() {
                        override fun run() {
                            vm.sendRequestConnectCommand()
                        }
                    }, 500)
                }
                else -> {
                    //跳到boot
                    vm.sendSwitchBootModeCommand()
                }
            }
        }
        // Only result 0 continues to the connect request, which follows the same 500 ms delay as
        // the direct path above.
        vm.switchFirmwareBootModeResult.observe(this){
            when(it){
                0 -> {
                    connectTimer.schedule(object : TimerTask() {
                        override fun run() {
                            vm.sendRequestConnectCommand()
                        }
                    }, 500)
                }

                else -> {
                    vm.tipDialogMsg.value = Pair(
                        "${getString(R.string.update_fail)}:${
                            getString(
                                R.string.update_firmware_mode_switch_error
                            )
                        }",
                        false
                    )
                }
            }
        }
        // Results 1 and 2 both continue to code verification; every other value fails the update.
        vm.firmwareConnectResult.observe(this){
            when(it){
                1 -> {
                    vm.sendVerifyVerificationCodeCommand()
                }
                2 -> {
                    vm.sendVerifyVerificationCodeCommand()
                }

                else -> {
                    vm.tipDialogMsg.value = Pair(
                        "${getString(R.string.update_fail)}:${getString(R.string.lower_computer_connect_error)}",
                        false
                    )
                }
            }
        }
        // On 0, the package header is built from the fixed file FirmwareUpdate/DOWNLOAD.bin under
        // the app's external files directory.
        vm.verifyVerificationCodeResult.observe(this){
            when(it){
                0 -> {
                    vm.sendFirmwareUpdatePackageNameAndLengthCommand(
                        File("${PathUtils.getExternalAppFilesPath()}/FirmwareUpdate/DOWNLOAD.bin")
                    )
                }
                1 -> {
                    vm.tipDialogMsg.value = Pair(
                        "${getString(R.string.update_fail)}:${getString(R.string.update_firmware_check_fail)}",
                        false
                    )
                }

                else -> {
                    vm.tipDialogMsg.value = Pair(
                        "${getString(R.string.update_fail)}:${getString(R.string.lower_computer_connect_error)}",
                        false
                    )
                }
            }
        }
        // On failure, the raw result code is appended to the message to help with diagnosis.
        vm.sendFirmwareUpdatePackageNameAndLengthResult.observe(this){
            when(it){
                0 -> {
                    vm.sendFirmwareUpdateDataCommand()
                }
                else -> {
                    vm.tipDialogMsg.value = Pair(
                        "${getString(R.string.update_fail)}:${
                            getString(
                                R.string.update_firmware_name_fail
                            )
                        }$it",
                        false
                    )
                }
            }
        }
        // Each accepted chunk leads to a check of nowUpdateFirmwareBytesIndex against the array
        // size. For example, with 1000 bytes, the next chunk is sent while the index is below
        // 1000, and once the index reaches 1000 the MD5 check is sent instead.
        vm.sendFirmwareUpdateDataResult.observe(this){
            when(it){
                0 -> {
                    val updateFirmwareBytes = vm.updateFirmwareBytes
                    if (updateFirmwareBytes != null) {
                        if (vm.nowUpdateFirmwareBytesIndex >= updateFirmwareBytes.size) {
                            //写完了
                            vm.sendMD5VerifyCommand()
                        } else {
                            //继续写
                            vm.sendFirmwareUpdateDataCommand()
                        }
                    } else {
                        vm.tipDialogMsg.value = Pair(
                            "${getString(R.string.update_fail)}:${
                                getString(
                                    R.string.update_firmware_content_fail
                                )
                            }$it",
                            false
                        )
                    }
                }
                else -> {
                    vm.tipDialogMsg.value = Pair(
                        "${getString(R.string.update_fail)}:${
                            getString(
                                R.string.update_firmware_content_fail
                            )
                        }$it",
                        false
                    )
                }
            }
        }
        // Only this path posts a true flag with the success message.
        vm.sendMD5VerifyResult.observe(this){
            when(it){
                0 -> {
                    vm.tipDialogMsg.value = Pair(getString(R.string.update_success),true)
                }
                else -> {
                        vm.tipDialogMsg.value = Pair(
                            "${getString(R.string.update_fail)}:${
                                getString(
                                    R.string.update_firmware_md5_error
                                )
                            }$it",
                            false
                        )
                }
            }
        }
        setTitle(getString(R.string.firmware_update))
        mBinding.imgVersion.setCommonIconColor()
        // Tapping the button shows a loading message, makes sure a serial is stored, and then
        // sends the reset command.
        mBinding.btnUpdate.apply {
            CommonViewAnimator.translateY(this, true, true, isDurationLong = true)
            setNetworkCheckListener {
                showLoadingWithMsg(getString(R.string.downloading))
                // An empty stored serial is replaced with a random one and saved before any
                // command is sent.
                if (MmkvUtils.getInstance().sn.length==0){
                    MmkvUtils.getInstance().sn = CommonUtils.randomSn
                }
                vm.sendGetResetCommand()
            }
        }
        // The loading indicator is always dismissed first. True starts the device-side chain by
        // reading the boot mode, and false shows the download failure.
        vm.downloadFinish.observe(this){
            dismissLoading()
            if (it) {
                vm.sendGetBootModeCommand()
            }else{
                showTipDialog(getString(R.string.update_firmware_download_fail))
            }
        }
        // The shared view model is app-wide, so a USB disconnect reported anywhere closes this
        // screen.
        BaseApplicationForTpms.getAppViewModelProvider(SharedViewModel::class.java).sendUsbDisconnect.observe(this){
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The USB data listener is registered again on every resume, so replies keep reaching this
        // view model after the screen returns to the foreground.
        vm.setOnUsbcomDataReceivedListener()

    }

    override fun onDestroy() {
        // The timer is cancelled before the base class tears down the activity.
        connectTimer.cancel()
        super.onDestroy()
    }

    /**
     * If the dialog is already showing, the new message is not displayed. In every case, the
     * loading indicator and the progress dialog are dismissed on the UI thread. Confirming the
     * dialog closes it and finishes the activity, so every success or failure ends the screen.
     */
    fun showTipDialog(msg: String) {
        if (dialog == null) {
            dialog = ThemeColorDialog(this)
                .setTitle(getString(R.string.tip))
                .setContentText(msg)
                .setNoBtnVisible(
                    View.GONE
                ).setButtonListener(object : ThemeColorDialog.ButtonListener() {
                    override fun onClickYes() {
                        dialog?.dismiss()
                        finish()
                    }
                })
        }
        dialog?.let {
            if (!it.isShowing) {
                dialog?.setTitle(getString(R.string.tip))?.setContentText(msg)?.show()
            }
        }
        // The loading and progress dialogs are dismissed through runOnUiThread, so this part runs
        // on the main thread.
        runOnUiThread{
            dismissLoading()
            programmeLoadingDialog2?.dismiss()
        }

    }
}
