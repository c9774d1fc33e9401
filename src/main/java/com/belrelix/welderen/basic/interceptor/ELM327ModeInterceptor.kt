/*
 * Holds a wrapped click listener back until the connected device is ready for ELM327 diagnostics.
 * A click first checks link state, firmware and DPN through LinkManager, then either forwards at
 * once or starts a chain of posted jobs. In the chain, the mode check either forwards or posts
 * set327ModeJob; a "0000" reply goes to elm327PreJob, while null or other replies go through
 * resetJob, then descJob, then elm327PreJob. elm327PreJob's response forwards the click on the
 * main thread. Every job callback reports onDeviceNotDetected when Bluetooth is down.
 */
package com.belrelix.welderen.basic.interceptor

import android.content.Context
import android.view.View
import com.belrelix.welderen.basic.diagjob.CheckDIAGModeJob
import com.belrelix.welderen.basic.diagjob.ResetJob
import com.belrelix.welderen.basic.diagjob.Set327ModeJob
import com.belrelix.welderen.basic.elm327job.DescJob
import com.belrelix.welderen.basic.elm327job.ELM327PreJob
import com.belrelix.welderen.basic.manager.DIAGJob
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.ToastUtil

class ELM327ModeInterceptor(
    private val callback: InterceptorCallback? = null,
    private val baseScene: BaseScene
) : View.OnClickListener {

    /**
     * Called with a null view once the device is ready; while it is null, a successful check
     * forwards nowhere.
     */
    private var onClickListener: View.OnClickListener? = null

    @Suppress("ObjectLiteralToLambda")
    private val checkDIAGModeJob: CheckDIAGModeJob =
        object : CheckDIAGModeJob() {
            override fun onResponse(result: ByteArray?) {
                // The exit flag only silences results while still connected; a disconnect is
                // reported even after exit().
                if (getBtConnected() && !getExitJob()) {
                    if (result == null) {
                        resetJob.post()
                        return
                    }
                    // two-byte response starting with 0x08: device is already usable
                    if (result.size == 2 && result[0].toInt() == 0x08 && !DiagNameUtil.isCDL()) {
                        baseScene.safeRunMain {
                            this@ELM327ModeInterceptor.onClickListener?.onClick(null)
                        }
                    } else {
                        set327ModeJob.post()
                    }
                } else if (!getBtConnected()) {
                    baseScene.safeRunMain {
                        this@ELM327ModeInterceptor.callback?.onDeviceNotDetected(null)
                    }
                }
            }

        }

    @Suppress("ObjectLiteralToLambda")
    private val set327ModeJob: Set327ModeJob =
        object : Set327ModeJob() {
            override fun onResponse(result: ByteArray?) {
                if (getBtConnected() && !getExitJob()) {
                    if (result == null) {
                        resetJob.post()
                    } else {
                        // Only a reply whose hex form is exactly "0000" goes straight to
                        // elm327PreJob; any other reply goes through reset first.
                        val params = DIAGJob.bytesToHexString(result)
                        if ("0000" == params) {
                            elm327PreJob.post()
                        } else {
                            resetJob.post()
                        }
                    }
                } else if (!getBtConnected()) {
                    baseScene.safeRunMain {
                        this@ELM327ModeInterceptor.callback?.onDeviceNotDetected(null)
                    }
                }
            }

        }

    @Suppress("ObjectLiteralToLambda")
    private val resetJob: ResetJob = object : ResetJob() {
        // The reset reply is not inspected, so null or any bytes lead on to descJob.
        override fun onResponse(datas: ByteArray?) {
            if (getBtConnected() && !getExitJob()) {
                descJob.post()
            } else if (!getBtConnected()) {
                baseScene.safeRunMain {
                    this@ELM327ModeInterceptor.callback?.onDeviceNotDetected(null)
                }
            }
        }

    }

    @Suppress("ObjectLiteralToLambda")
    private val descJob = object : DescJob() {
        // Result, success flag and error code are ignored, so elm327PreJob is posted whatever the
        // outcome.
        override fun onResponse(result: String?, succ: Boolean, errorCode: String?) {
            if (getBtConnected() && !getExitJob()) {
                elm327PreJob.post()
            } else if (!getBtConnected()) {
                baseScene.safeRunMain {
                    this@ELM327ModeInterceptor.callback?.onDeviceNotDetected(null)
                }
            }
        }

        // Repeat count, protocol repeat and timeout are overridden for this step only;
        // elm327PreJob overrides just its timeout.
        override fun getRepeatCount(): Int = 6

        override fun isRepeatProtocol(): Boolean = false

        override fun getTimeout() = 1000

    }

    @Suppress("ObjectLiteralToLambda")
    private val elm327PreJob = object : ELM327PreJob() {
        override fun onResponse() {
            if (getBtConnected() && !getExitJob()) {
                baseScene.safeRunMain {
                    this@ELM327ModeInterceptor.onClickListener?.onClick(null)
                }
            } else if (!getBtConnected()) {
                baseScene.safeRunMain {
                    this@ELM327ModeInterceptor.callback?.onDeviceNotDetected(null)
                }
            }
        }

        override fun getTimeout(): Int = 1000
    }

    /**
     * The toast is shown only when no callback was supplied.
     */
    private fun notSupported(context: Context) {
        if (callback == null) {
            ToastUtil.show(context, "Your devices is not support elm327 diagnostic mode")
        } else {
            callback.onDeviceNotSupported(null)
        }
    }

    /**
     * Sets the exit flag on all five jobs, so their callbacks take no further step while the link
     * stays connected.
     */
    fun exit() {
        checkDIAGModeJob.exitJob()
        set327ModeJob.exitJob()
        resetJob.exitJob()
        descJob.exitJob()
        elm327PreJob.exitJob()
    }

    /**
     * setOnClickListener relies on this, so the target cannot be swapped while a chain is running.
     */
    fun isIdle(): Boolean {
        return checkDIAGModeJob.isIdle() && set327ModeJob.isIdle() && resetJob.isIdle() && descJob.isIdle() && elm327PreJob.isIdle()
    }

    override fun onClick(v: View?) {
        // Runs on every click, before any state check, even when the device later turns out to be
        // disconnected.
        LinkManager.enter327Mode()
        if (LinkManager.isStateConnected() && !LinkManager.isChecking()) {
            // The checks run in order: firmware first, then DPN, and only then mode support.
            if (LinkManager.isSupportDiagMode() && !LinkManager.isSupportDiagSnMode() && !LinkManager.isFirmwareNormal()) {// 需要验证固件版本
                callback?.onFirmwareAbnormal(v)
            } else if (!LinkManager.isDPNAvailiable()) {// 没有获取到DPN，所以需要先获取DPN
                callback?.onDpnUnknown(v)
            } else {
                // Diag-mode support takes precedence over native 327 support; the not-supported
                // message appears only when both are missing.
                if (LinkManager.isSupportDiagMode()) {
                    callback?.onEnterCheckMode()
                    checkDIAGModeJob.post()
                } else if (LinkManager.isSupport327Mode()) {
                    // Forwards straight away on the calling thread, without posting any job.
                    onClickListener?.onClick(null)
                } else {
                    val activity = baseScene.requireActivity()
                    notSupported(activity)
                }
            }
        } else {
            if (callback == null) {
                ToastUtil.show(baseScene.requireActivity(), "Please Connect Device")
            } else {
                callback.onDeviceNotDetected(v)
            }
        }
    }

    /**
     * Returns false and keeps the previous listener while any job is busy.
     */
    fun setOnClickListener(onClickListener: View.OnClickListener): Boolean {
        if (isIdle()) {
            this.onClickListener = onClickListener
            return true
        }
        return false
    }
}
