/*
 * Decides, when the dashboard entry is clicked, whether the link must go through a chain of device
 * jobs before the click is passed on to a stored listener through go(). onClick enters 327 mode
 * and starts checkDIAGModeJob only when the link is connected, not checking, DPN is available,
 * diag mode is supported and the firmware is normal; every other path calls go() at once. Each
 * job's onResponse posts the next one (check, set 327 mode, reset, desc, ELM327 pre), and any of
 * them ends the chain with go() when isBreakReadData() is true. setOnClickListener accepts a
 * listener only while all five jobs are idle.
 */
package com.belrelix.welderen.basic.interceptor

import android.view.View
import com.belrelix.welderen.basic.diagjob.CheckDIAGModeJob
import com.belrelix.welderen.basic.diagjob.ResetJob
import com.belrelix.welderen.basic.diagjob.Set327ModeJob
import com.belrelix.welderen.basic.elm327job.DescJob
import com.belrelix.welderen.basic.elm327job.ELM327PreJob
import com.belrelix.welderen.basic.manager.DIAGJob
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil

abstract class DashboardModeInterceptor (private val callback: InterceptorCallback? = null){
    /**
     * Stays null until setOnClickListener succeeds, so go() does nothing before that.
     */
    private var onClickListener: View.OnClickListener? = null

    /**
     * Last step of the chain: its response always ends in go(), with a 1000 ms timeout.
     */
    private val elm327PreJob = object : ELM327PreJob() {
        override fun onResponse() {
            go()
        }

        override fun getTimeout(): Int {
            return 1000
        }
    }

    /**
     * Allows up to 6 repeats; the response moves on to elm327PreJob whatever result, succ or
     * errorCode hold.
     */
    private val descJob = object : DescJob() {
        override fun onResponse(result: String?, succ: Boolean, errorCode: String?) {
            if (!isBreakReadData()) {
                elm327PreJob.post()
            } else {
                go()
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

    private val resetJob = object: ResetJob(){
        // The reply bytes are not inspected; reset always leads to descJob unless the chain is
        // broken.
        override fun onResponse(datas: ByteArray?) {
            if(!isBreakReadData()){
                descJob.post()
            }else{
                go()
            }
        }
    }

    private val set327ModeJob = object : Set327ModeJob() {
        override fun onResponse(result: ByteArray?) {
            if(!isBreakReadData()){
                if (result == null) {
                    resetJob.post()
                } else {
                    // Only a reply whose hex form is "0000", e.g. bytes 0x00 0x00, skips reset and
                    // desc and goes straight to elm327PreJob; a reply such as 0x00 0x01 goes
                    // through resetJob.
                    if (DIAGJob.bytesToHexString(result) == "0000") {
                        elm327PreJob.post()
                    }else {
                        resetJob.post()
                    }
                }
            }else{
                go()
            }
        }
    }

    private val checkDIAGModeJob = object: CheckDIAGModeJob(){
        override fun onResponse(result: ByteArray?) {
            if(!isBreakReadData()){
                if (result == null) {
                    resetJob.post()
                } else {
                    // A two-byte reply starting with 0x08, e.g. {0x08, 0x00}, passes the click on
                    // at once unless DiagNameUtil.isCDL() is true; a longer reply or another first
                    // byte goes to set327ModeJob.
                    if (result.size == 2 && result[0] == (0x08).toByte() && !DiagNameUtil.isCDL()){
                        go()
                    }else{
                        set327ModeJob.post()
                    }
                }
            }else{
                go()
            }
        }
    }
    /**
     * 触发点击监听器
     */
    private fun go(){
        if (onClickListener != null) {
            onClickListener?.onClick(null)
        }
    }

    /**
     * Stops every job in the chain; the stored listener is kept.
     */
    fun exit(){
        checkDIAGModeJob.exitJob()
        set327ModeJob.exitJob()
        resetJob.exitJob()
        descJob.exitJob()
        elm327PreJob.exitJob()
    }

    /**
     * The dashboard's settings are opened: the check chain stops, as the user leaves the dashboard's entry for them.
     */
    open fun onSettingsClick() {
        exit()
    }

    /**
     * Draws the dashboard's entry [root] on the page [variant]: by default it is shown.
     */
    open fun dashboardDraw(root: View, variant: String) {
        root.visibility = View.VISIBLE
    }

    fun isIdle(): Boolean {
        return checkDIAGModeJob.isIdle() && set327ModeJob.isIdle() && resetJob.isIdle() && descJob.isIdle() && elm327PreJob.isIdle()
    }

    fun onClick() {
        LinkManager.enter327Mode()
        // Without a usable connection the click passes straight through.
        if (!LinkManager.isStateConnected() || LinkManager.isChecking()) {
            go()
            return
        }
        if (!LinkManager.isSupportDiagMode() || LinkManager.isFirmwareNormal()) {
            if (!LinkManager.isDPNAvailiable()) {
                go()
                return
            }

            if (LinkManager.isSupportDiagMode()) {
                callback?.onEnterCheckMode()
                checkDIAGModeJob.post()
                return
            }
            // Both outcomes below call go(), so without diag mode the click passes through whether
            // 327 mode is supported or not.
            if (!LinkManager.isSupport327Mode()) {
                go()
                return
            }
            go()
        }else{
            // Diag mode supported but firmware not normal: the click is passed on unchanged.
            go()
        }
    }

    /**
     * Returns false and keeps the previous listener while any job is still running.
     */
    fun setOnClickListener(onClickListener: View.OnClickListener):Boolean{
        return if(isIdle()) {
            this.onClickListener = onClickListener
            true
        }else {
            false
        }
    }
}
