/*
 * Runs a firmware update over BLE and fetches firmware images from a server for the same screen.
 * The update is a chain of steps. startFirmwareUpdate asks for the boot mode, switches it if
 * needed, requests a connection, verifies a code, then sends the file name and length. Each step
 * launches an IO coroutine and starts the next step from the reply callback. Data frames are then
 * sent through sendFirmwareUpdateDataCommand, followed by an MD5 check. Any failed step goes
 * through showError. The file bytes and send offset are shared state that sendFirmwareUpdateInfo
 * resets, and a BLE disconnect listener lives from init to onCleared.
 */
package com.zenmeno.tpms.future.mvvm.firmware

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.PathUtils
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.entity.NewFirmwareBean
import com.zenmeno.tpms.entity.TpmsDownloadBinBean
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write.TpmsGunBleWriteApi
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.net.HttpService
import com.zenmeno.tpms.util.ByteHexHelper
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.net.FileDownLoadObserver
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.util.UnZipListener
import com.evtavo.tt.baseres.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FirmwareViewModel : BaseViewModel() {
    /**
     * Assigned in init from BIN_FILE_NAME: splitting "firmware/DOWNLOAD_V1.16.bin" on "_" gives
     * "V1.16.bin", which becomes "V1.16"; with no underscore the value is "".
     */
    private val _binVersionName: MutableLiveData<String>
    val binVersionName: MutableLiveData<String> get() = _binVersionName

    val version = MutableLiveData<String>()
    val downloadFinish = MutableLiveData<Boolean>()

    /**
     * Chooses newFile (true, the default) or file in both sendFirmwareUpdateInfo and
     * sendMD5VerifyCommand. Keep it unchanged between those two calls, or the MD5 is taken from a
     * different file than the one that was sent.
     */
    private var isNew = true

    fun isNew(isNew: Boolean) {
        this.isNew = isNew
    }

    /**
     * On first access, copies the bundled asset into filesDir as DOWNLOAD.bin. On any exception it
     * only logs, and still returns the File, which may be missing or partly written.
     */
    private val binFile by lazy {
        val assets = TpmsApplication.context.assets
        val file = File(TpmsApplication.context.filesDir, BIN_NAME)
        try {
            val inputStream = assets.open(BIN_FILE_NAME)
            val outputStream = file.outputStream()
            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 at end of stream, which ends the loop.
            while (inputStream.read(buffer).also { length = it } > 0) {
                outputStream.write(buffer, 0, length)
            }
            outputStream.close()
            inputStream.close()
        } catch (e: Exception) {
            LogUtil.e(TAG, "打开固件升级文件异常 ${e.message}")
        }
        file
    }
    private val file by lazy {
        File(BIN_FILE_PATH)
    }

    private val newFile by lazy {
        File(NEW_BIN_FILE_PATH)
    }

    // region BLE Communication
    private val _isDisconnected = MutableLiveData(false)
    val isDisconnected: MutableLiveData<Boolean>
        get() = _isDisconnected


    /**
     * Created on first use with this view model passed in, so no BLE writer exists until a command
     * is sent.
     */
    private val bleWriteHelper: TpmsGunBleWriteApi by lazy {
        TpmsGunBleWriteApi(this)
    }

    // endregion

    // region Firmware Update
    private val _isUpdating = MutableLiveData(false)
    val isUpdating: MutableLiveData<Boolean>
        get() = _isUpdating

    private val _isFinish = MutableLiveData(false)
    val isFinish: MutableLiveData<Boolean>
        get() = _isFinish

    /**
     * Offset of the next unsent byte in updateFirmwareBytes. It is advanced only by
     * formatUpdateFileBytes and is compared with the array size to decide when the MD5 step
     * starts.
     */
    var nowUpdateFirmwareBytesIndex = 0
    /**
     * Starts at -1 before any frame is acknowledged; after that it holds the sent fraction, from 0
     * to 1.
     */
    private val _updateProgress = MutableLiveData(-1f)
    val updateProgress: MutableLiveData<Float>
        get() = _updateProgress
    var updateFirmwareBytes: ByteArray? = null

    /**
     * Returns the next frame and advances the offset past it. For a 10000-byte file, frames start
     * at 0 and 4096, then 8192 with the 1808 remaining bytes, which leaves the offset at 10000.
     * Returns an empty array if no file bytes are loaded.
     */
    private fun formatUpdateFileBytes(): ByteArray {
        updateFirmwareBytes?.let {
            if (it.size - nowUpdateFirmwareBytesIndex < UPDATE_FIRMWARE_FRAME_SIZE) {
                // The end index simplifies to it.size. The header is built before the offset is
                // increased, so it carries this frame's start offset.
                return formatUpdateFileBytes2(
                    it.copyOfRange(
                        nowUpdateFirmwareBytesIndex,
                        nowUpdateFirmwareBytesIndex + it.size - nowUpdateFirmwareBytesIndex
                    )
                ).also { _ -> nowUpdateFirmwareBytesIndex += it.size - nowUpdateFirmwareBytesIndex }
            }
            val copyOfRange =
                it.copyOfRange(
                    nowUpdateFirmwareBytesIndex,
                    nowUpdateFirmwareBytesIndex + UPDATE_FIRMWARE_FRAME_SIZE
                )
            // Each skipped frame adds one recursive call. If skipping reaches the end, the
            // remainder is 0, so a header-only frame is returned with offset equal to the size.
            val buffer = ByteArray(UPDATE_FIRMWARE_FRAME_SIZE) { 0xFF.toByte() }
            // Frames of only 0xFF are skipped
            if (copyOfRange.contentEquals(buffer)) {
                nowUpdateFirmwareBytesIndex += UPDATE_FIRMWARE_FRAME_SIZE
                return formatUpdateFileBytes()
            }
            // Built before the increment below, because formatUpdateFileBytes2 reads the current
            // offset into the header.
            val formatBytes = formatUpdateFileBytes2(copyOfRange)
            nowUpdateFirmwareBytesIndex += UPDATE_FIRMWARE_FRAME_SIZE
            return formatBytes
        }
        return byteArrayOf()
    }

    // 4-byte offset + 2-byte length + data, big endian
    private fun formatUpdateFileBytes2(originalBytes: ByteArray): ByteArray {
        // Example: offset 8192 gives 00 00 20 00, and a 1808-byte frame gives the length bytes 07
        // 10. The 4096 frame size fits the 2-byte length.
        val byteArray = byteArrayOf(
            (nowUpdateFirmwareBytesIndex shr 24).toByte(),
            (nowUpdateFirmwareBytesIndex shr 16).toByte(),
            (nowUpdateFirmwareBytesIndex shr 8).toByte(),
            nowUpdateFirmwareBytesIndex.toByte()
        )
        val originalBytesLengthByteArray: ByteArray = byteArrayOf(
            (originalBytes.size shr 8).toByte(),
            originalBytes.size.toByte()
        )
        return byteArray + originalBytesLengthByteArray + originalBytes
    }

    // 2-byte name length + name + 4-byte file length, big endian
    private fun formatUpdateFileNameAndLength(file: File): ByteArray {
        // The caller already checks this, so the empty result only matters for other callers.
        if (!file.exists() || file.isDirectory) return byteArrayOf()
        // The name gets a trailing NUL and is upper-cased. "DOWNLOAD.bin" becomes 13 characters,
        // so the length bytes are 00 0D; the length counts characters, not encoded bytes.
        val nameString = "${file.name}\u0000".uppercase()
        val nameLengthBytes = byteArrayOf(
            (nameString.length shr 8).toByte(),
            nameString.length.toByte()
        )
        val nameBytes = nameString.toByteArray()
        val fileLength = file.length()
        val fileLengthBytes = byteArrayOf(
            (fileLength shr 24).toInt().toByte(),
            (fileLength shr 16).toInt().toByte(),
            (fileLength shr 8).toInt().toByte(),
            fileLength.toInt().toByte()
        )
        return nameLengthBytes + nameBytes + fileLengthBytes
    }

    /**
     * Resets the offset and clears the buffer before checking the file. A missing file therefore
     * leaves updateFirmwareBytes null and returns with no error dialog, and later data sends do
     * nothing. The file is read on the calling thread.
     */
    internal fun sendFirmwareUpdateInfo() {
        val targetFile = if (isNew) newFile else file
        nowUpdateFirmwareBytesIndex = 0
        updateFirmwareBytes = null
        if (!targetFile.exists() || targetFile.isDirectory) return
        updateFirmwareBytes = FileUtil.readFileByteStream(targetFile)
        val formatUpdateFileNameLengthBytesHexString =
            ByteHexHelper.bytesToHexString(formatUpdateFileNameAndLength(targetFile))
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendFirmwareUpdateInfoCommand(formatUpdateFileNameLengthBytesHexString!!) {
                // Reply 0 only sets isUpdating; this method never calls
                // sendFirmwareUpdateDataCommand itself.
                when (it as Int) {
                    0 -> _isUpdating.postValue(true)
                    else -> showError(
                        TpmsApplication.getString(R.string.update_firmware_fail),
                        TpmsApplication.getString(R.string.update_firmware_send_file_info_error)
                    )
                }
            }
        }
    }

    // endregion

    // region On the pipeline

    private fun sendGetBootModeCommand() {
        // Reply 1 means a mode switch is needed before connecting. Any other reply goes straight
        // to the connect request.
        showLoading(TpmsApplication.getString(R.string.update_firmware_mode_get))
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendGetBootModeCommand {
                when (it as Int) {
                    1 -> sendSwitchBootModeCommand()
                    else -> sendRequestConnectCommand()
                }
            }
        }
    }

    internal fun sendRequestConnectCommand() {
        showLoading(TpmsApplication.getString(R.string.lower_computer_connect))
        viewModelScope.launch(Dispatchers.IO) {
            // Waits 500 ms inside the IO coroutine before writing the connect request.
            delay(500)
            bleWriteHelper.sendRequestConnectCommand { data ->
                @Suppress("UNCHECKED_CAST")
                val pair = data as Pair<Int, String>
                when (pair.first) {
                    1, 2 -> sendVerifyVerificationCodeCommand(pair.second)
                    else -> showError(
                        TpmsApplication.getString(R.string.update_firmware_fail),
                        TpmsApplication.getString(R.string.lower_computer_connect_error)
                    )
                }
            }
        }
    }

    internal fun sendSwitchBootModeCommand() {
        showLoading(TpmsApplication.getString(R.string.update_firmware_switch_mode))
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendSwitchBootModeCommand {
                when (it as Int) {
                    // After a successful switch, the flow joins the same connect step as the
                    // no-switch path.
                    0 -> sendRequestConnectCommand()
                    else -> showError(
                        TpmsApplication.getString(R.string.update_firmware_fail),
                        TpmsApplication.getString(R.string.update_firmware_mode_switch_error)
                    )
                }
            }
        }
    }

    internal fun sendVerifyVerificationCodeCommand(verificationCode: String) {
        showLoading(TpmsApplication.getString(R.string.lower_computer_verify))
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendVerifyVerificationCodeCommand(verificationCode) {
                when (it as Int) {
                    0 -> sendFirmwareUpdateInfo()
                    else -> showError(
                        TpmsApplication.getString(R.string.update_firmware_fail),
                        TpmsApplication.getString(R.string.lower_computer_verify_error)
                    )
                }
            }
        }
    }

    /**
     * Shared failure exit for every step. It clears isUpdating but leaves the offset and buffer
     * alone; the next sendFirmwareUpdateInfo resets them.
     */
    internal fun showError(title: String, content: String) {
        _isUpdating.postValue(false)
        showDialogWithSingleBtn(title, content)
    }

    /**
     * Sends exactly one frame, then waits for the reply before sending the next, so frames go out
     * in order. Does nothing while updateFirmwareBytes is null.
     */
    fun sendFirmwareUpdateDataCommand() {
        updateFirmwareBytes?.let {
            val formatUpdateFileBytesHexString = ByteHexHelper.bytesToHexString(formatUpdateFileBytes())
            viewModelScope.launch(Dispatchers.IO) {
                bleWriteHelper.sendFirmwareUpdateDataCommand(formatUpdateFileBytesHexString!!) { data ->
                    when (data as Int) {
                        0 -> {
                            // Here it is the array captured when this call started, while the
                            // offset is the live field. Once all bytes are sent, the MD5 step
                            // follows instead of another frame.
                            if (nowUpdateFirmwareBytesIndex >= it.size)
                                sendMD5VerifyCommand()
                            else {
                                LogUtil.d(
                                    TAG,
                                    "正在发送固件升级文件(${nowUpdateFirmwareBytesIndex}/${it.size})"
                                )
                                // Example: after the frame at 4096 in a 10000-byte file, the
                                // offset is 8192 and the posted progress is 0.8192.
                                _updateProgress.postValue(
                                    nowUpdateFirmwareBytesIndex.toFloat() / it.size
                                )
                                sendFirmwareUpdateDataCommand()
                            }
                        }
                        else -> showError(
                            TpmsApplication.getString(R.string.update_firmware_fail),
                            TpmsApplication.getString(R.string.update_firmware_ing_error)
                        )
                    }
                }
            }
        }
    }

    /**
     * Last link of the reset → random → server → fix chain. version and random are carried through
     * so the download request can use them.
     */
    fun sendFixCommand(commandWord: String, version: String, random: String) {
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendFixCommand(commandWord) {
                handleFixResponse(version, random, this@FirmwareViewModel, it)
            }
        }
    }

    private fun handleFixResponse(version: String, random: String, model: FirmwareViewModel, totalFileName: Any?) {
        // The reply is cast to String and searched for "640600". Only when it contains that does a
        // download start; otherwise nothing is posted to downloadFinish.
        if ((totalFileName as String).contains("640600")) {
            HttpService.getInstance()
                .downLoadFirmware(
                    "https://api.vendor.example/api/api/softInfo/getApkFirmware",
                    SystemUtil.getFormatFirmwareBinPath(),
                    SystemUtil.getFormatFirmwareBinName(version),
                    random,
                    MmkvUtils.getInstance().sn,
                    object : FileDownLoadObserver<File>() {
                        // Success, failure and error each post to downloadFinish on the model
                        // passed in, which is always this view model at the call site.
                        override fun onDownLoadSuccess(t: File?) {
                            model.downloadFinish.postValue(true)
                        }

                        override fun onDownLoadFail(throwable: Throwable?) {
                            model.downloadFinish.postValue(false)
                        }

                        // Progress and start events are ignored, so updateProgress is not fed by
                        // this download.
                        override fun onDownLoadProgress(currentLength: Long, totalLength: Long) {}

                        override fun onDownLoadStart() {}
                        override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                            model.downloadFinish.postValue(false)
                        }

                    })
        }
    }

    /**
     * Starts the random-code step. The reply goes to handleRandomResponse, which contacts the
     * server.
     */
    fun sendGetRandomCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendRandomCommand {
                handleRandomResponse(this@FirmwareViewModel, it)
            }
        }
    }

    private fun handleRandomResponse(model: FirmwareViewModel, randomCode: Any?) {
        LogUtils.e("agnb", randomCode)
        // An empty code ends the chain silently. Otherwise the code and the stored sn are sent to
        // the server.
        if ((randomCode as String).isNotEmpty()) {
            HttpService.getInstance().getFirmware(
                randomCode,
                MmkvUtils.getInstance().sn,
                object : BaseObserver<NewFirmwareBean>() {
                    override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                        LogUtils.e("agnb", e?.message)
                        model.downloadFinish.postValue(false)
                    }

                    override fun onNext(t: NewFirmwareBean) {
                        // The server's version and license are turned into a command, and the fix
                        // step reuses the same random code.
                        val baseCommand = ByteHexHelper.baseCommand(t.version, t.license)
                        model.sendFixCommand(baseCommand, t.version, randomCode as String)
                    }
                },
            )


        }
    }

    fun sendGetResetCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendResetCommand {
                handleResetResponse(this@FirmwareViewModel, it)
            }
        }
    }

    /**
     * Continues to the random step only when the reply is true. The cast throws if the reply is
     * not a Boolean.
     */
    private fun handleResetResponse(model: FirmwareViewModel, isReset: Any?) {

        if (isReset as Boolean) {
            model.sendGetRandomCommand()
        }
    }

    fun sendGetVersionCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.getDeviceVersion {

            }

        }
    }

    /**
     * The MD5 is computed from the file on disk, chosen by isNew again, not from
     * updateFirmwareBytes.
     */
    fun sendMD5VerifyCommand() {
        val md5 = ByteHexHelper.calculateSingleFileMD5sum( if(isNew)newFile else file)

        val hexString =
            ByteHexHelper.bytesToHexString(md5.toByteArray())
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendMD5VerifyCommand(hexString!!) {
                // Reply 0 posts isFinish true. Any other reply posts false and also shows the MD5
                // error dialog.
                when (it as Int) {
                    0 -> _isFinish.postValue(true)
                    else -> {
                        _isFinish.postValue(false)
                        showError(
                            TpmsApplication.getString(R.string.update_firmware_fail),
                            TpmsApplication.getString(R.string.update_firmware_md5_error)
                        )
                    }
                }
            }
        }
    }

    // endregion

    // region Data Processing
    fun startFirmwareUpdate() {
        // Entry point; the rest of the chain follows from the boot-mode reply.
        sendGetBootModeCommand()
    }

    /**
     * Posts the version of the first list entry. An empty list or an error posts nothing.
     */
    fun getVersion_2() {
        HttpService.getInstance().getDownloadBinVersion(object : BaseObserver<List<TpmsDownloadBinBean>>() {
            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {

            }

            override fun onNext(t: List<TpmsDownloadBinBean>) {
                t.firstOrNull()?.let { version.postValue(it.version) }
            }

        })
    }

    /**
     * downloadFinish becomes true only after the unzip finishes. A download failure, a request
     * error or an unzip error each post false.
     */
    fun downloadFirmware(sn: String?) {
        HttpService.getInstance()
            .getDownloadBin(sn, object : FileDownLoadObserver<File>() {
                override fun onDownLoadSuccess(t: File?) {
                    // Unzips into the external app files root, the same root that BIN_FILE_PATH
                    // and NEW_BIN_FILE_PATH are built on.
                    FileUtil.unZipEx(t?.path, "${PathUtils.getExternalAppFilesPath()}/", true, object : UnZipListener {
                        override fun start() {
                        }

                        override fun progress(step: Int, total: Int) {
                        }

                        override fun error(code: Int, error: Throwable?) {
                            downloadFinish.postValue(false)
                        }

                        override fun finished() {
                            downloadFinish.postValue(true)
                        }

                    })
                }

                override fun onDownLoadFail(throwable: Throwable?) {
                    LogUtils.e("agnb", throwable?.message)
                    downloadFinish.postValue(false)
                }

                override fun onDownLoadProgress(currentLength: Long, totalLength: Long) {}

                override fun onDownLoadStart() {}
                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                    LogUtils.e("agnb", e?.message)
                    downloadFinish.postValue(false)
                }
            })
    }

    /**
     * The listener is keyed by this instance's hashCode string, and onCleared unregisters it with
     * the same key. A disconnect clears isUpdating and sets isDisconnected.
     */
    init {
        BleInstance.registerListener(this.hashCode().toString(), object : BleInstance.CallbackListenerOuter {
            override fun onDisconnected() {
                super.onDisconnected()
                _isUpdating.postValue(false)
                _isDisconnected.postValue(true)
            }
        })
        val version = BIN_FILE_NAME.split("_")
        _binVersionName = MutableLiveData(if (version.size >= 2) version[1].replace(".bin", "") else "")
    }

    /**
     * The paths are built once, when the companion is first initialised, from
     * PathUtils.getExternalAppFilesPath.
     */
    companion object {
        private const val BIN_FILE_NAME = "firmware/DOWNLOAD_V1.16.bin"
        private const val BIN_NAME = "DOWNLOAD.bin"
        private var BIN_FILE_PATH = "${PathUtils.getExternalAppFilesPath()}/Diagnostic/Configure/Download/$BIN_NAME"
        private var NEW_BIN_FILE_PATH = "${PathUtils.getExternalAppFilesPath()}/FirmwareUpdate/$BIN_NAME"
        /**
         * Frame size for the data step. Each frame also carries a 6-byte header: a 4-byte offset
         * and a 2-byte length.
         */
        private const val UPDATE_FIRMWARE_FRAME_SIZE = 4096
    }
    // endregion

    override fun onCleared() {
        super.onCleared()
        // Uses the same hashCode key as init, so that this instance's listener is the one removed.
        BleInstance.unRegisterListener(this.hashCode().toString())
    }
}
