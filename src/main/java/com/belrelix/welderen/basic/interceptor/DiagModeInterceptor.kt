/*
 * Handles a click on the diagnostic entry: checks the link, reports problems through
 * InterceptorCallback or a toast, and otherwise leaves 327 mode and forwards the click to
 * onClickListener on the main thread. When diag mode is supported, SN mode is not and the firmware
 * is normal, it waits 300 ms on a background coroutine and reads the download version; below 32.5
 * it first runs CheckDiagModeJobImpl, whose null reply leads to ResetJobImpl and then
 * EnterDescJobImpl. The nested job classes hold their owner and act only while getBtConnected() is
 * true and getExitJob() is false. exit() cancels the coroutine scope and all three jobs.
 */
package com.belrelix.welderen.basic.interceptor

import android.view.View
import com.belrelix.welderen.basic.diagjob.CheckDIAGModeJob
import com.belrelix.welderen.basic.diagjob.ResetJob
import com.belrelix.welderen.basic.elm327job.DescJob
import com.belrelix.welderen.basic.manager.LinkManager
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.ToastUtil
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DiagModeInterceptor(
    private val callback: InterceptorCallback? = null,
    private val baseScene: BaseScene,
    private val onClickListener: View.OnClickListener? = null
) : View.OnClickListener {

    /**
     * Scope of the version check; cancelled and replaced on each new run and set to null when its
     * block finishes.
     */
    private var job: CoroutineScope? = null
    private val enterDescJob = EnterDescJobImpl(this)

    private class EnterDescJobImpl(val owner: DiagModeInterceptor) : DescJob() {

        companion object {

            /**
             * Leaves 327 mode before forwarding the click; callers run it through safeRunMain so
             * the listener is called on the main thread.
             */
            fun exitAndClick(eJob: DiagModeInterceptor) {
                LinkManager.exit327Mode()
                eJob.onClickListener?.onClick(null)
            }
        }

        // Forwards the click whatever result, succ or errorCode hold, with up to 6 repeats and a
        // 1000 ms timeout.
        override fun onResponse(result: String?, succ: Boolean, errorCode: String?) {
            if (getBtConnected() && !getExitJob()) {
                owner.baseScene.safeRunMain { exitAndClick(owner) }
            }
        }

        override fun getTimeout(): Int {
            return 1000
        }

        override fun isRepeatProtocol(): Boolean {
            return false
        }

        override fun getRepeatCount(): Int {
            return 6
        }


    }

    private class ResetJobImpl(val owner: DiagModeInterceptor) : ResetJob() {
        /**
         * The reply bytes are not inspected; reset always leads to enterDescJob while connected
         * and not exited.
         */
        override fun onResponse(datas: ByteArray?) {
            if (getBtConnected() && !getExitJob()) {
                owner.enterDescJob.post()
            }
        }
    }

    private val resetJob = ResetJobImpl(this)

    private class CheckDiagModeJobImpl(val owner: DiagModeInterceptor) : CheckDIAGModeJob() {
        companion object {

            fun exitAndClick(eJob: DiagModeInterceptor) {
                LinkManager.exit327Mode()
                eJob.onClickListener?.onClick(null)
            }
        }

        // A null reply goes through reset and desc before the click; any non-null reply forwards
        // the click at once.
        override fun onResponse(result: ByteArray?) {
            if (getBtConnected() && !getExitJob()) {
                if (result == null) {
                    owner.resetJob.post()
                } else {
                    owner.baseScene.safeRunMain { exitAndClick(owner) }
                }
            }
        }
    }

    private val checkDIAGModeJob = CheckDiagModeJobImpl(this)

    fun exit() {
        job?.cancel()
        job = null
        checkDIAGModeJob.exitJob()
        resetJob.exitJob()
        enterDescJob.exitJob()
    }

    fun isIdle(): Boolean {
        return checkDIAGModeJob.isIdle() && resetJob.isIdle() && enterDescJob.isIdle()
    }


    /**
     * Spaces are removed before matching; e.g. "32" matches the integer pattern, "12.5" and "0.01"
     * the decimal one, and null or "" gives false.
     */
    fun isNumber(str: String?): Boolean {
        if (str.isNullOrEmpty()) {
            return false
        }
        val number = "^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)\$"
        val negativeInteger = "^(-?[1-9]\\d*)|0$"
        return Pattern.compile(number).matcher(str!!.replace(" ", "")).matches()
            .or(Pattern.compile(negativeInteger).matcher(str!!.replace(" ", "")).matches())
    }

    override fun onClick(v: View?) {
        // Clicks are ignored while any job of the chain is busy.
        if(!isIdle()) {
            return
        }
        LinkManager.enter327Mode()
        if (!LinkManager.isStateConnected() || LinkManager.isChecking()) {
            if (callback == null) {
                ToastUtil.show(baseScene.requireActivity(), "Please Connect Device")
            } else {
                callback.onDeviceNotDetected(v)
            }
            return
        }
        if (!LinkManager.isSupportDiagMode()) {
            if (callback == null) {
                ToastUtil.show(baseScene.requireActivity(), "Your devices is not support vehicle diagnostic mode")
            } else {
                callback.onDeviceNotSupported(v)
            }
            return
        }
        // In SN mode the click is never forwarded: 327 mode is left and, if a callback exists,
        // auto search takes over.
        if (LinkManager.isSupportDiagSnMode()) {
            LinkManager.exit327Mode()
            if (callback == null) {
                return
            }
            callback.onDiagAutoSearch()
            return
        }

        if (LinkManager.isSupportDiagMode() && !LinkManager.isFirmwareNormal()) {
            if (LinkManager.isSupportDiagSnMode()) {
                return
            }
            if (callback == null) {
                return
            }
            callback.onFirmwareAbnormal(v)
            return
        }
        job?.cancel()

        job = CoroutineScope(Dispatchers.Default)
        job?.launch {

            delay(300)
            // Traces: "v32.4" gives 32.4, below 32.5, so the check job runs; "v40" gives 40.0 and
            // the click goes through directly; a null version becomes "v0.01", and a non-numeric
            // one becomes "1.0", both taking the check path.
            val ver = LinkManager.getDownloadVer() ?: "v0.01"
            var sVer = ver.substring(1)
            if (!isNumber(sVer)) {
                sVer = "1.0"
            }
            if (sVer.toFloat() < 32.5f) {
                checkDIAGModeJob.post()
            } else {
                // The listener is called on the main thread because this block runs on
                // Dispatchers.Default.
                baseScene.safeRunMain {
                    LinkManager.exit327Mode()
                    onClickListener?.onClick(null)
                }
            }
            job = null
        }

    }
}
