/*
 * Runs the firmware update screen for a connected device, as a chain of LiveData observers where
 * each command's result observer sends the next command. The flow reads the device's current
 * version, checks for a newer package, downloads it to a fixed file, then switches boot mode,
 * connects, verifies a code, sends name and length, streams the data in pieces and finishes with
 * an MD5 check. The shared step value selects which of the three layout groups is shown. The
 * update button's label doubles as state, and the click handler picks its action by comparing that
 * label to localized strings.
 */
package com.zenmeno.tpms.activity

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PathUtils
import com.zenmeno.tpms.databinding.ActivityUpdateFirmwareBinding
import com.zenmeno.tpms.future.mvvm.firmware.FirmwareViewModel
import com.zenmeno.tpms.future.mvvm.usb.SendCommandUsbViewModel
import com.zenmeno.tpms.util.allNotNull
import com.zenmeno.tpms.viewmodel.FirmwareUpdateViewModel
import com.zenmeno.tpms.viewmodel.SendCommandViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.widget.CommonDialog
import com.evtavo.tt.baseres.R
import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Relies on the base class for mBinding and vm; vm holds step, version info, download progress and
 * the downloaded file.
 */
class UpdateFirmwareActivity : BaseActivity<ActivityUpdateFirmwareBinding, FirmwareUpdateViewModel>() {

    private lateinit var vmCommand: SendCommandViewModel
    private lateinit var vmCommand2: SendCommandUsbViewModel
    private lateinit var firmwareViewModel: FirmwareViewModel

    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.activity_update_firmware
    }

    /**
     * Observers are registered before the version read at the end, so the first result always
     * finds its observer.
     */
    override fun initInOnCreate() {
        vmCommand = SendCommandViewModel()
        vmCommand2 = SendCommandUsbViewModel()
        firmwareViewModel = FirmwareViewModel()
        setDarkStatusBar()
        setTitle(getString(R.string.firmware_update))
        // Every loading message moves the page to the checking state, so showCheckingUI runs once
        // per message.
        vmCommand.loadingMsg.observe(this) { msg ->
            vm.step.value = 1
            mBinding.tvCheckingMsg.text = msg
        }
        vmCommand.tipDialogMsg.observe(this) { pair ->
            vm.step.value = 0
            mBinding.tvVersionMsg.text = pair!!.first
            // On success the text keeps the neutral colour that showUpdateInfoUI just applied.
            if (!pair.second) {
                mBinding.tvVersionMsg.setTextColor(ContextCompat.getColor(this, R.color.tire_fail))
            }
        }
        // Only 0, 1 and 2 are handled; any other value leaves the layout unchanged.
        vm.step.observe(this) { step ->
            when (step) {
                0 -> {
                    showUpdateInfoUI()
                }

                1 -> {
                    showCheckingUI()
                }

                2 -> {
                    showDownloadingUI()
                }
            }
        }
        // A null result or a missing field is reported as already up to date rather than as an
        // error.
        vm.versionInfoResult.observe(this) { versionInfo ->
            vm.step.value = 0
            if (versionInfo == null) {
                mBinding.tvVersionMsg.text = getString(R.string.now_version_is_best_now)
                return@observe
            }
            if (!allNotNull(versionInfo.version, versionInfo.size, versionInfo.url)) {
                mBinding.tvVersionMsg.text = getString(R.string.now_version_is_best_now)
                return@observe
            }
            // The download always goes to this one path, so a file left from an earlier run is
            // reused here instead of being downloaded again.
            val file = File("${PathUtils.getExternalAppDataPath()}/Diagnostic/Configure/Download/DOWNLOAD.bin")
            if (file.exists()) {
                // Setting downloadFile runs its observer at once, before the label assignment
                // below.
                vm.downloadFile.value = file
                mBinding.tvUpdate.text = getString(R.string.check_update)
            } else {
                mBinding.tvUpdate.text = getString(R.string.update)
                mBinding.tvNewVersion.text = SystemUtil.addVForVersion(versionInfo.version)
                mBinding.tvNewVersion.visibility = View.VISIBLE
            }
        }
        vm.downloadingProgress.observe(this) { progress ->
            mBinding.pbDownloading.setProgress(progress!!)
        }
        vm.downloadingErrorMsg.observe(this) { msg ->
            // Re-emit the current version info so the update-info state is refreshed
            vm.versionInfoResult.value = vm.versionInfoResult.value
            mBinding.tvVersionMsg.text = msg
            mBinding.tvVersionMsg.setTextColor(ContextCompat.getColor(this, R.color.tire_fail))
        }
        // Step 0 comes first because showUpdateInfoUI resets the label to check_update; the
        // install label must be written after it.
        vm.downloadFile.observe(this) { file ->
            vm.step.value = 0
            mBinding.tvUpdate.text = getString(R.string.install)
            vm.versionInfoResult.value?.let {
                mBinding.tvNewVersion.text = SystemUtil.addVForVersion(it.version)
                mBinding.tvNewVersion.visibility = View.VISIBLE
            }
            CommonDialog(this, getString(R.string.tip), getString(R.string.downloaded_and_install)).apply {
                setOnConfirmClickedListener {
                    dismiss()
                    // Confirming starts the device side of the install with the boot mode query;
                    // the later steps follow from the result observers below.
                    vmCommand.sendGetBootModeCommand()
                }
            }.show()
        }
        vmCommand.tpmsVersionResult.observe(this) { tpmsVersionInfo ->
            if (tpmsVersionInfo != null) {
                // Stored before checkFirmwareUpdate so the check can compare against the device's
                // version.
                vm.nowFirmwareVersion = tpmsVersionInfo.downloadVersion
                mBinding.tvNowVersion.text = String.format(
                    Locale.ENGLISH,
                    getString(R.string.now_version__),
                    SystemUtil.addVForVersion(tpmsVersionInfo.downloadVersion),
                )
                vm.checkFirmwareUpdate()
            } else {
                // A failed version read ends the flow through tipDialogMsg, which returns the page
                // to step 0.
                vmCommand.tipDialogMsg.value = Pair(
                    getString(R.string.update_fail) + ":" +
                            getString(R.string.get_firmware_version_fail),
                    false,
                )
            }
        }
        vmCommand.firmwareBootModeResult.observe(this) { bootMode ->
            when (bootMode) {
                null -> {
                    vmCommand.tipDialogMsg.value = Pair(
                        getString(R.string.update_fail) + getString(R.string.update_firmware_mode_fail),
                        false,
                    )
                }

                0 -> {
                    // The connect request is sent 500 ms later from the Timer's own background
                    // thread, not the main thread.
                    Timer().schedule(
                        object : TimerTask() {
                            override fun run() {
                                vmCommand.sendRequestConnectCommand()
                            }
                        },
                        500
                    )
                }

                else -> {
                    vmCommand.sendSwitchBootModeCommand()
                }
            }
        }
        // Only a 0 result continues to the connect step; any other value ends the flow with an
        // error.
        vmCommand.switchFirmwareBootModeResult.observe(this) { result ->
            when (result) {
                0 -> {
                    Timer().schedule(
                        object : TimerTask() {
                            override fun run() {
                                vmCommand.sendRequestConnectCommand()
                            }
                        },
                        500
                    )

                }

                else -> {
                    vmCommand.tipDialogMsg.value = Pair(
                        getString(R.string.update_fail) + ":" + getString(R.string.update_firmware_mode_switch_error),
                        false,
                    )
                }
            }
        }
        vmCommand.firmwareConnectResult.observe(this) { result ->
            when (result) {
                // Both 1 and 2 count as a successful connection; every other value, null included,
                // ends the flow.
                1, 2 -> {
                    vmCommand.sendVerifyVerificationCodeCommand()
                }

                else -> {
                    vmCommand.tipDialogMsg.value = Pair(
                        getString(R.string.update_fail) + ":" +
                                getString(R.string.lower_computer_connect_error),
                        false,
                    )
                }
            }
        }
        vmCommand.verifyVerificationCodeResult.observe(this) { result ->
            when (result) {
                0 -> {
                    // Assumes a downloaded file exists; reaching here without one throws.
                    val file = vm.downloadFile.value!!
                    vmCommand.sendFirmwareUpdatePackageNameAndLengthCommand(file)
                }

                1 -> {
                    vmCommand.tipDialogMsg.value = Pair(
                        getString(R.string.update_fail) + ":" +
                                (getString(R.string.update_firmware_check_fail)),
                        false,
                    )
                }

                else -> {
                    vmCommand.tipDialogMsg.value = Pair(
                        getString(R.string.update_fail) + ":" +
                                getString(R.string.lower_computer_connect_error),
                        false,
                    )
                }
            }
        }
        vmCommand.sendFirmwareUpdatePackageNameAndLengthResult.observe(this) { result ->
            when (result) {
                0 -> {
                    vmCommand.sendFirmwareUpdateDataCommand()
                }

                else -> {
                    vmCommand.tipDialogMsg.value = Pair(
                        getString(R.string.update_fail) + ":" +
                                getString(R.string.update_firmware_name_fail) + result,
                        false
                    )
                }
            }
        }
        vmCommand.sendFirmwareUpdateDataResult.observe(this) { result ->
            when (result) {
                0 -> {
                    // Shadows the activity's vm, so inside this branch vm refers to the command
                    // view model.
                    val vm = vmCommand
                    val updateFirmwareBytes = vm.updateFirmwareBytes
                    if (updateFirmwareBytes != null) {
                        // Each successful chunk result sends the next chunk until the index
                        // reaches the data size; for a 4096-byte image the MD5 check is sent once
                        // the index is 4096 or more.
                        if (vm.nowUpdateFirmwareBytesIndex >= updateFirmwareBytes.size) {
                            vm.sendMD5VerifyCommand()
                        } else {
                            vm.sendFirmwareUpdateDataCommand()
                        }
                    } else {
                        // A success result with no firmware bytes loaded is reported like a failed
                        // send.
                        vm.tipDialogMsg.value = Pair(
                            getString(R.string.update_fail) + ":" +
                                    getString(R.string.update_firmware_content_fail) + result,
                            false,
                        )
                    }
                }

                else -> {
                    vmCommand.tipDialogMsg.value = Pair(
                        getString(R.string.update_fail) + ":" +
                                getString(R.string.update_firmware_content_fail) + result,
                        false,
                    )
                }
            }
        }
        vmCommand.sendMD5VerifyResult.observe(this) { result ->
            when (result) {
                0 -> {
                    // The true flag keeps the message in the normal colour; every failure passes
                    // false and is shown in red.
                    vmCommand.tipDialogMsg.value = Pair(getString(R.string.update_success), true)
                }

                else -> {
                    vmCommand.tipDialogMsg.value = Pair(
                        getString(R.string.update_fail) + ":" +
                                getString(R.string.update_firmware_md5_error) + result,
                        false,
                    )
                }
            }
        }
        mBinding.layoutUpdate.setOnClickListener {
            // Works only while the label holds one of these exact strings; any other text does
            // nothing.
            val status = mBinding.tvUpdate.text.toString()
            when (status) {
                getString(R.string.check_update) -> {
                    // Check update starts the chain again from a reset command.
                    vmCommand.sendGetResetCommand()
                }

                getString(R.string.update) -> {
                    val value = vm.versionInfoResult.value
                    // The download needs only url and version, not size.
                    if (value != null && allNotNull(value.url, value.version)) {
                        vm.downFirmwareBin(value.url!!, value.version!!)
                    }
                }

                getString(R.string.install) -> {
                    // postValue re-emits the same file later on the main thread, which runs the
                    // downloadFile observer again and shows the install dialog once more.
                    vm.downloadFile.postValue(vm.downloadFile.value)
                }
            }
        }
        // A second path: when the command view model reports the download finished, the firmware
        // view model takes over and starts its own update.
        vmCommand.downloadFinish.observe(this) { result ->
            if (result == true) {
                firmwareViewModel.startFirmwareUpdate()
            }
        }
        // Each time isUpdating becomes true, one data command is sent.
        firmwareViewModel.isUpdating.observe(this) {
            if (it == true) {
                firmwareViewModel.sendFirmwareUpdateDataCommand()
            }
        }
        // The page starts with the tool's version read; its observer above runs the update check.
        vmCommand.sendGetVersionCommand()
    }

    /**
     * Checks for a running animation first, so repeated loading messages do not restart the
     * rotation.
     */
    private fun showCheckingUI() {
        mBinding.groupChecking.visibility = View.VISIBLE
        mBinding.groupUpdateInfo.visibility = View.GONE
        mBinding.groupDownloading.visibility = View.INVISIBLE
        if (mBinding.ivLoading.animation == null) {
            // A linear interpolator keeps the spin at constant speed with no easing at each turn.
            mBinding.ivLoading.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.rotate
                ).apply {
                    interpolator = LinearInterpolator()
                })
        }
    }

    private fun showDownloadingUI() {
        mBinding.ivLoading.clearAnimation()
        // Progress is reset on every entry to the downloading state so a new download does not
        // start from the old value.
        mBinding.pbDownloading.setProgress(0f)
        mBinding.groupChecking.visibility = View.INVISIBLE
        mBinding.groupUpdateInfo.visibility = View.GONE
        mBinding.groupDownloading.visibility = View.VISIBLE
    }

    /**
     * Resets message, colour, new version text and label to defaults; callers that need other
     * values set them after changing step.
     */
    private fun showUpdateInfoUI() {
        mBinding.ivLoading.clearAnimation()
        mBinding.groupChecking.visibility = View.INVISIBLE
        mBinding.groupUpdateInfo.visibility = View.VISIBLE
        mBinding.groupDownloading.visibility = View.INVISIBLE
        mBinding.tvVersionMsg.setTextColor(ContextCompat.getColor(this, R.color.color_666))
        mBinding.tvVersionMsg.text = ""
        mBinding.tvNewVersion.visibility = View.GONE
        mBinding.tvUpdate.text = getString(R.string.check_update)
    }
}
