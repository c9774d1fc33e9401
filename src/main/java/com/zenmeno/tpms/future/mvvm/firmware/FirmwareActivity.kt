/*
 * Runs a firmware update for a Bluetooth device from one screen. The update button, or a serial
 * number returned from the search screen, leads to the same choice: if CommonUtils.isNewSn accepts
 * the serial, vm.isNew(true) is set and the reset command is sent; otherwise vm.isNew(false) is
 * set and the firmware for that serial is downloaded. After that the screen only reacts to
 * view-model LiveData. downloadFinish starts the update while the link is still up, isUpdating
 * sends the update data, and updateProgress fills a progress dialog that is built on first use.
 * isFinish and isDisconnected end in dialogs whose confirm button closes the screen.
 */
package com.zenmeno.tpms.future.mvvm.firmware

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.zenmeno.tpms.databinding.FirmwareActivityBinding
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.expand.setCommonIconColor
import com.evtavo.baseres.expand.setNetworkCheckListener
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.anim.CommonViewAnimator
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.baseres.widget.CustomDialog
import com.evtavo.tt.baseres.R
import com.evtavo.tt.baseres.databinding.DialogTpmsProgrammingBinding
import java.util.Locale

class FirmwareActivity : BaseActivity<FirmwareActivityBinding, FirmwareViewModel>() {
    /**
     * Progress dialog, null until the first progress value above zero arrives. Its dismiss
     * listener sets it back to null, along with tvProgress and progressView, so the next progress
     * value builds a fresh dialog.
     */
    private var programmeLoadingDialog2: CustomDialog? = null

    /**
     * Views inside the progress dialog, kept after it is built. A non-null progressView is what
     * lets later progress values update the views in place instead of rebuilding the dialog.
     */
    private var tvProgress: TextView? = null
    private var progressView: ProgressBar? = null
    override fun getLayoutId(): Int =
        com.zenmeno.tpms.R.layout.firmware_activity

    override fun initInOnCreate() {
        setDarkStatusBar()

        // Registered here in initInOnCreate because activity-result launchers must be registered
        // before the activity is started. Only result code 1 is acted on, and the serial number is
        // read from the "sn" extra of the returned intent.
        val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == 1) {
                showLoadingWithMsg(getString(R.string.downloading))
                val intent = result.data
                val sn = intent?.getStringExtra("sn")
                if (sn != null && sn.isNotEmpty()) {
                    // Same branching as the update button below. isNew is set before the reset
                    // command or the download is started.
                    if (CommonUtils.isNewSn(sn)) {
                        vm.isNew(true)
                        vm.sendGetResetCommand()
                    } else {
                        vm.isNew(false)
                        vm.downloadFirmware(sn)
                    }
                }
            }
        }

        setTitle(getString(R.string.firmware_update))
        mBinding.apply {
            imgVersion.apply {
                setCommonIconColor()
            }
            btnUpdate.apply {
                CommonViewAnimator.translateY(this, true, true, false, true)
                setNetworkCheckListener {
                    if(BleInstance.checkIsConnected()) {
                        showLoadingWithMsg(getString(R.string.downloading))
                        // Stays disabled while the download runs so repeated taps do not start it
                        // again. It is enabled again here when there is no stored serial, or in
                        // the downloadFinish observer when the download fails.
                        isEnabled = false
                        // A missing stored serial becomes "". That sends it to the else branch,
                        // which undoes the loading state.
                        val sn = MmkvUtils.getInstance().sn ?: ""
                        if (sn.isNotEmpty()) {
                            if (CommonUtils.isNewSn(sn)) {
                                vm.isNew(true)
                                vm.sendGetResetCommand()
                            } else {
                                vm.isNew(false)
                                vm.downloadFirmware(sn)
                            }
                        } else {
                            dismissLoading()
                            isEnabled = true
                        }
                    }else{
                        val failingDialog = ThemeColorDialog(context).setNoBtnVisible(View.VISIBLE)
                            .setTitle(context.getString(R.string.device_un_connected))
                            .setContentText(context.getString(R.string.goto_connect))
                            .setButtonListener(object : ThemeColorDialog.ButtonListener() {
                                override fun onClickYes() {
                                    super.onClickYes()
                                    // The search screen's result comes back through the launcher
                                    // callback at the top of this method.
                                    launcher.launch(
                                        Intent(
                                            this@FirmwareActivity,
                                            BleSearchActivity::class.java
                                        )
                                    )
                                }
                            })

                        // The dialog is only shown when the context is an Activity that is not
                        // finishing, because a dialog whose window belongs to a finishing activity
                        // can fail to show.
                        if (!failingDialog.isShowing) {
                            val hostActivity = context as? Activity
                            if (hostActivity != null && !hostActivity.isFinishing) {
                                failingDialog.show()
                            }
                        }
                    }
                }
            }
        }

        // A disconnect leaves nothing to continue with, so confirming the dialog finishes the
        // activity.
        vm.isDisconnected.observe(this) { isDisconnected ->
            if (isDisconnected) {
                showDialog(
                    getString(R.string.blue_tooth_has_disconnected),
                    getString(R.string.please_reconnect_blue_tooth),
                    true,
                    object : ThemeColorDialog.ButtonListener() {
                        override fun onClickYes() {
                            super.onClickYes()
                            finish()
                        }
                    }
                )
            }
        }

        vm.binVersionName.observe(this) {
        }

        // Sending the update data waits for isUpdating to turn true. When it turns false the
        // progress dialog is dismissed, and its listener clears the stored view references.
        vm.isUpdating.observe(this) {
            if (it) {
                vm.sendFirmwareUpdateDataCommand()
            } else {
                programmeLoadingDialog2?.dismiss()
            }
        }
        //进度条
        vm.updateProgress.observe(this) {
            // Progress is read as a fraction where 1 means complete. For example, 0.375 becomes 37
            // on both the bar and the label, since toInt truncates. A value of zero or below
            // changes nothing, so the dialog only appears once data starts moving.
            if (it > 0f) {
                // ✅ 优先尝试更新已有进度条，不重建
                if (progressView != null) {
                    progressView?.setProgress((it * 100).toInt())
                    tvProgress?.text = (it * 100).toInt().toString()
                } else {
                    programmeLoadingDialog2?.show()

                    // The dialog and its content are built only once. Later values take the
                    // progressView branch above until the dialog is dismissed.
                    if (programmeLoadingDialog2 == null) {
                        programmeLoadingDialog2 =
                            CustomDialog(this, getString(R.string.update_firmware_ing))
                        val dialogView = LayoutInflater.from(this)
                            .inflate(R.layout.dialog_tpms_programming, null)
                        // The views are taken from the data binding of the inflated layout. If
                        // bind returns null, the references stay null and the bar and label are
                        // not updated.
                        val dialogBinding: DialogTpmsProgrammingBinding? =
                            DataBindingUtil.bind(dialogView)
                        dialogBinding?.apply {
                            tvTitle.text = ""
                            tvProgress.also {
                                this@FirmwareActivity.tvProgress = it//保存引用
                            }
                            progressBar.also {
                                this@FirmwareActivity.progressView = it//保存引用
                            }
                        }
                        programmeLoadingDialog2?.apply {
                            hideCancel()
                            hideConfirm()
                            addContentView(dialogView)
                            // Clearing all three fields here is what makes the next progress value
                            // rebuild the dialog instead of writing into views that have been
                            // dismissed.
                            setOnDismissListener(DialogInterface.OnDismissListener {
                                programmeLoadingDialog2 = null
                                this@FirmwareActivity.progressView = null
                                this@FirmwareActivity.tvProgress = null
                            })
                        }
                    }
                    progressView?.setProgress((it * 100).toInt())
                    tvProgress?.text = (it * 100).toInt().toString()
                    programmeLoadingDialog2?.show()

                }

                if (it >= 1f) {
                    hideDialog()
                }
            }
        }

        // Either outcome closes the progress dialog. Only success shows a further dialog, and its
        // confirm button finishes the activity.
        vm.isFinish.observe(this) {
            if (it) {
                programmeLoadingDialog2?.dismiss()
                this.showDialog(
                    getString(R.string.update_success),
                    isSingleButton = true,
                    buttonListener = object : ThemeColorDialog.ButtonListener() {
                        override fun onClickYes() {
                            super.onClickYes()
                            finish()
                        }
                    })
            } else {
                programmeLoadingDialog2?.dismiss()

            }
        }

        vm.version.observe(this) {
            // Locale.ENGLISH fixes how the version is formatted into the label, whatever the
            // device language.
            mBinding.btnUpdate.text = String.format(
                Locale.ENGLISH, getString(R.string.app_update_version_tips), it
            )
        }

        // A failed download shows its message and lets the user try again. After a download the
        // connection is checked again. If it has dropped, the user is sent to the search screen,
        // and that screen's result goes back through the launcher above.
        vm.downloadFinish.observe(this) {
            // The loading indicator shown by the button or by the launcher callback is dismissed
            // here on both success and failure.
            dismissLoading()
            if (!it) {
                mBinding.btnUpdate.isEnabled = true
                showDialog(getString(R.string.update_firmware_download_fail), isSingleButton = true)
            } else if (BleInstance.checkIsConnected()) {
                // The connection is checked again because it may have dropped while the firmware
                // was downloading.
                vm.startFirmwareUpdate()
            } else {
                val failingDialog = ThemeColorDialog(this@FirmwareActivity).setNoBtnVisible(View.VISIBLE)
                    .setTitle(getString(R.string.device_un_connected))
                    .setContentText(getString(R.string.goto_connect))
                    .setButtonListener(object : ThemeColorDialog.ButtonListener() {
                        override fun onClickYes() {
                            super.onClickYes()
                            launcher.launch(
                                Intent(
                                    this@FirmwareActivity,
                                    BleSearchActivity::class.java
                                )
                            )
                        }
                    })

                // Same guard as the button's dialog, here checked directly against this activity.
                if (!failingDialog.isShowing && !isFinishing) {
                    failingDialog.show()
                }
            }
        }
    }

    /**
     * Each network change asks for the version again. The version observer then rewrites the
     * button text.
     */
    override fun onNetworkStateChanged() {
        vm.getVersion_2()
    }
}
