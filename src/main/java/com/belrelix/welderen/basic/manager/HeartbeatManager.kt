/*
 * Keeps the adapter link alive with a background loop and drops it when the link stays idle.
 * keepWakeupThread chooses a keep-alive on each pass from LinkManager's modes: a
 * device-description write, a one-time description probe, or a short PID poll. Each one acts only
 * when the task thread is waiting, heartbeat is enabled and the last trigger is at least 8000 ms
 * old. heartbeatCount counts these idle attempts, and the sixth one posts a Bluetooth disconnect.
 */
package com.belrelix.welderen.basic.manager

import android.os.SystemClock
import com.belrelix.welderen.basic.elm327job.DescJob
import com.belrelix.welderen.basic.elm327job.PidDataJob
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.belrelix.welderen.basic.util.ELMLog
import com.belrelix.welderen.elm327.bean.PIDW
import com.tc.obd327.instruction.General
import app.elm327.pids.PidPresets

object HeartbeatManager {

    private var heartbeatEnable = true
    private var heartbeatCount = 0
    val pidDataJob: PidDataJob = object : PidDataJob("01", PidPresets.speedAndCoolantPids) {

        // Before each post, only the PIDs whose alarm check is on in AlarmManager are marked
        // selected.
        override fun post() {
            PidPresets.coolantTemp.setSelected(AlarmManager.isTempCheck())
            PidPresets.vehicleSpeed.setSelected(AlarmManager.isSpeedCheck())
            super.post()
        }

        override fun onStart() {
            ELMLog.disableFeedback()
        }

        override fun onEnd() {
            ELMLog.enableFeedback()
        }

        override fun isRepeatProtocol(): Boolean = false

        override fun getRepeatCount(): Int {
            return 1
        }

        override fun getSearchingTimeout(): Int {
            return 2000
        }

        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {

        }
    }

    private val heartbeatInterval = 8000
    private val testbeatInterval = 1000L

    /**
     * Idleness and the enable flag are checked again, so a disableHeartbeat call made in between
     * stops the disconnect.
     */
    private fun disconnectBT() {
        if (invalidLastTriggerTimestamp() && heartbeatEnable) {
            BTDisconnectAction(false).post()
        }
    }

    private fun doHeartbeat() {
        if (TransparentManager.taskThreadWaiting()) {
            if (invalidLastTriggerTimestamp() && heartbeatEnable) {
                TransparentManager.writeD(General.displayDeviceDescription)
                // The count stops at 6: at 5 the pre-increment reaches 6 and disconnects, and
                // after that the first test fails, so only one disconnect is posted until the
                // count is reset.
                if (heartbeatCount <= 5 && ++heartbeatCount > 5) {
                    disconnectBT()
                }
            }
        } else {
            TransparentManager.onDataTrigger()
        }
        Thread.sleep(testbeatInterval)
    }

    private fun doPidDataJob() {
        if (TransparentManager.taskThreadWaiting()) {
            if (invalidLastTriggerTimestamp() && heartbeatEnable) {
                // The count goes up once for each idle pass: counts 1 to 3 post pidDataJob, 4 and
                // 5 fall back to a description write, 6 posts the disconnect, and later passes do
                // nothing.
                if (heartbeatCount <= 5) {
                    if (++heartbeatCount > 5) {
                        disconnectBT()
                    } else if(heartbeatCount > 3) {
                        TransparentManager.writeD(General.displayDeviceDescription)
                    } else {
                        pidDataJob.post()
                    }
                }
            }
        } else {
            TransparentManager.onDataTrigger()
        }
        Thread.sleep(testbeatInterval)
    }

    /**
     * This is true once 8000 ms of elapsedRealtime have passed since the last trigger. Because
     * each pass sleeps 1000 ms, attempts then come about once a second.
     */
    private fun invalidLastTriggerTimestamp(): Boolean = ((SystemClock.elapsedRealtime() - TransparentManager.lastTriggerTimestamp) >= heartbeatInterval)

    val keepWakeupLock = Object()
    val keepWakeupThread = Thread {
        // isValid records that the probe has answered, whether it succeeded or failed. elm327Mode
        // records whether the reply held one of the two marker strings.
        var isValid = false
        var elm327Mode = false
        val descJob: TransparentManager.Job = object : DescJob() {

            override fun onStart() {
                ELMLog.disableFeedback()
            }

            override fun onEnd() {
                ELMLog.enableFeedback()
            }

            override fun onResponse(result: String?, succ: Boolean, errorCode: String?) {
                isValid = true
                elm327Mode = !result.isNullOrEmpty()
                        && (result.contains("(brand-one.example)") || result.contains("(brand-two.example)"))
            }

            override fun isRepeatProtocol(): Boolean = false

            override fun getRepeatCount(): Int {
                return 1
            }
        }
        // The loop never exits and each branch either sleeps or blocks. In transparent diag mode
        // the probe runs first, and PID polling needs an alarm check, a probe marker and DPN
        // availability.
        while (true) {
            if (LinkManager.isSupportDiagMode()) {
                if (!TransparentManager.transparentMode) {
                    doHeartbeat()
                } else if (isValid.not()) {
                    descJob.post()
                    Thread.sleep(testbeatInterval)
                } else if ((AlarmManager.isTempCheck() || AlarmManager.isSpeedCheck()) && elm327Mode && LinkManager.isDPNAvailiable()){
                    doPidDataJob()
                } else {
                    doHeartbeat()
                }
            } else if (LinkManager.isSupport327Mode()) {
                if (LinkManager.isDPNAvailiable()) {
                    doPidDataJob()
                } else {
                    doHeartbeat()
                }
            } else {
                resetHeartbeatCount()
                // 无可用连接模式时，等待唤醒
                synchronized(keepWakeupLock) {
                    keepWakeupLock.wait()
                }
                // The thread stays blocked until another thread notifies keepWakeupLock. After a
                // wake-up the probe result is dropped, so the device is probed again.
                isValid = false
            }
        }
    }

    /**
     * Only a real state change resets the count and the trigger timestamp, so repeated calls do
     * nothing.
     */
    fun disableHeartbeat() {
        if (heartbeatEnable) {
            heartbeatEnable = false
            resetHeartbeatCount()
            TransparentManager.resetLastTriggerTimestamp()
        }
    }

    fun enableHeartbeat() {
        if (heartbeatEnable.not()) {
            heartbeatEnable = true
            resetHeartbeatCount()
            TransparentManager.resetLastTriggerTimestamp()
        }
    }

    fun resetHeartbeatCount() {
        heartbeatCount = 0
    }

}
