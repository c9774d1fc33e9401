/*
 * Shows a live system-scan screen: the scanned systems from DiagnoseUtils.systemScanList, a
 * progress bar driven by DiagnoseUtils.systemScanBean, spoken status through VoiceManager and an
 * mm:ss elapsed clock. initView binds the layout, starts a one-second Timer, sets progress and
 * builds the list. updateData re-reads the shared list and bean and scrolls to the newest entry.
 * While progress stays at 0, every 20 seconds the timer adds an alternating wait message to that
 * shared state. Leaving the view stops the timer and speech, and both exit paths end the
 * diagnosis.
 */
package com.evtavo.diagnosebase.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.StringUtils
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withMain
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.tts.control.VoiceManager
import com.evtavo.diagnosebase.utils.DiagnoseUtils
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentQuickCheckPrintBinding
import java.util.Timer
import java.util.TimerTask

/**
 * 智能检测
 *
 */
class QuickCheckPrintFragment : BaseScene() {

    /**
     * Set in initView from the already inflated root view; every method that touches views needs
     * it set first.
     */
    lateinit var mBinding: DiagFragmentQuickCheckPrintBinding

    //用于记录时间
    var mTime = 0

    /**
     * Created in startTimer and cancelled with mTimerTask in stopTimer; both are lateinit, so
     * stopTimer relies on startTimer having run.
     */
    private lateinit var mTimer: Timer
    private lateinit var mTimerTask: TimerTask
    /**
     * Flips on each setWaitMsg call so successive wait messages alternate between the
     * scanning-system and communicating texts.
     */
    private var mShowScan = true

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_quick_check_print
    }

    override fun initData(bundle: Bundle?) {
        updateData()
    }

    override fun initView() {
        // The view already exists, so it is bound rather than inflated; the non-null assertion
        // fails if the root has no data binding layout.
        val bind = DataBindingUtil.bind<DiagFragmentQuickCheckPrintBinding>(requireView())
        mBinding = bind!!
        val bottomBar = initBottomBar()
        bottomBar?.setTitle(R.string.diag_intelligent_identification_vehicles)
        startTimer()
        setProgress()
        initScanList()
    }

    private fun initScanList() {
        // Any isNew other than 0xff gets dark text and the normal icon; 0xff shows grey text with
        // the in-process icon for a wait message, or the not-equipped icon otherwise.
        mBinding.rv.linear().setup {
            addType<BasicSystemStatusBean>(R.layout.diag_item_quick_check_print)
            onBind {
                val systemStatusBean: BasicSystemStatusBean =
                    getModel<BasicSystemStatusBean>()
                val sysName = systemStatusBean.systemName
                val sysNameTV = findView<TextView>(R.id.tv_sys_name)
                var charSequence: CharSequence = sysName
                // A name is split at its first parenthesis, e.g. "Engine(ECM)" renders "Engine" in
                // bold and "(ECM)" in italics.
                if (sysName.contains("(")) {
                    val name1 = sysName.substring(0, sysName.indexOf("("))
                    val name2 = sysName.substring(sysName.indexOf("("), sysName.length)
                    val text = "<b>$name1</b>"
                    val text2 = "<i>$name2</i>"
                    charSequence = Html.fromHtml(text + text2)
                }
                sysNameTV.text = charSequence
                if (systemStatusBean.isNew != 0xff) {
                    findView<TextView>(R.id.tv_sys_name).setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_FF333333
                        )
                    )
                    findView<ImageView>(R.id.iv_sys_status)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.diag_quick_test_sys_normal
                            )
                        )
                } else {
                    if (isWaitMsg(sysName)) {
                        findView<TextView>(R.id.tv_sys_name).setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.color_AEAEAE
                            )
                        )
                        findView<ImageView>(R.id.iv_sys_status)
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(),
                                    R.drawable.diag_scan_system_inprocess
                                )
                            )
                    } else {
                        findView<TextView>(R.id.tv_sys_name).setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.color_AEAEAE
                            )
                        )
                        findView<ImageView>(R.id.iv_sys_status)
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(),
                                    R.drawable.diag_quick_test_sys_not_equip
                                )
                            )
                    }
                }
            }
        }.models = DiagnoseUtils.systemScanList
        // Scrolls to the last entry so the most recently added system stays visible.
        if (DiagnoseUtils.systemScanList.size > 0) {
            mBinding.rv.smoothScrollToPosition(DiagnoseUtils.systemScanList.size - 1)
        }
    }

    /**
     * True when the name contains any of the three scan-status strings, marking a placeholder row
     * rather than a scanned system.
     */
    private fun isWaitMsg(msg: String): Boolean {
        return msg.contains(getString(R.string.diag_tcar_full_system_scan_initializing))
                || msg.contains(getString(R.string.diag_tcar_full_system_scan_communicating))
                || msg.contains(getString(R.string.diag_tcar_full_system_scan_system))
    }

    /**
     * Maps currentNum -1 to 0 and 0 to 1, writes it back into the shared bean, and sets progress
     * as a percentage of totleCount, e.g. 3 of 12 gives 25; speech stops at 99 or more.
     */
    private fun setProgress() {
        if (DiagnoseUtils.systemScanList.isEmpty()) {
            return
        }
        DiagnoseUtils.systemScanBean?.let {
            val i = when (it.currentNum) {
                -1 -> {
                    0
                }

                0 -> {
                    1
                }

                else -> {
                    it.currentNum
                }
            }
            it.currentNum = i
            // A wait bean from setWaitMsg has currentNum -1 and totleCount 100000, so i is 0 and
            // progress stays 0, keeping the timer's 20-second wait check active.
            val pro: Int = i * 100 / it.totleCount
            mBinding.pb.progress = pro
            if (it.isNew != 0xff) {
                if (pro < 99) {
                    VoiceManager.speak(
                        getString(
                            R.string.diag_voice_system_test_completed,
                            it.systemName
                        )
                    )
                } else {
                    VoiceManager.stopTTS()
                }
            } else {
                // An empty name neither speaks nor stops speech.
                if (StringUtils.isEmpty(it.systemName)) {
                    return
                }

                // Names other than the three scan-status texts are announced as unsupported; a
                // status text is spoken as is.
                val text: String = if (it.systemName != getString(R.string.diag_tcar_full_system_scan_initializing)
                    && it.systemName != getString(
                        R.string.diag_tcar_full_system_scan_communicating)
                    && it.systemName != getString(R.string.diag_tcar_full_system_scan_system)
                ) {
                    getString(
                        R.string.diag_voice_system_test_not_support,
                        it.systemName
                    )
                } else {
                    it.systemName
                }
                if (pro < 99) {
                    VoiceManager.speak(text)
                } else {
                    VoiceManager.stopTTS()
                }
            }
        }
    }

    /**
     * Puts a placeholder row into the shared scan list and makes it the current bean; updateData
     * must then be called to show it.
     */
    internal fun setWaitMsg() {
        val bean = BasicSystemStatusBean()
        bean.systemName =
            if (mShowScan) getString(R.string.diag_tcar_full_system_scan_system) else getString(R.string.diag_tcar_full_system_scan_communicating)
        mShowScan = !mShowScan
        bean.currentNum = -1
        bean.totleCount = 100000
        bean.isNew = 0xff
        DiagnoseUtils.addSystemScanBeanForScanMessage(bean)
        DiagnoseUtils.setSystemScanBean(bean)
    }

    private fun startTimer() {
        mTimer = Timer()
        // run executes on the Timer's background thread, so view access and setWaitMsg are moved
        // to the main thread through scopeLife and withMain.
        mTimerTask = object : TimerTask() {
            @SuppressLint("SetTextI18n")
            override fun run() {
                mTime++
                val second = mTime % 60
                val minute = mTime / 60
                val strMinute = if (minute >= 10) minute.toString() else "0$minute"
                val strSecond = if (second >= 10) second.toString() else "0$second"
                scopeLife {
                    withMain {
                        // Only while progress is still 0 does every 20th second add a wait
                        // message.
                        if (mTime % 20 == 0 && mBinding.pb.progress == 0) {
                            setWaitMsg()
                            updateData()
                        }

                        mBinding.tvDiagnoseTime.text = strMinute + ":" + strSecond
                    }
                }
            }
        }
        // Starts at once and repeats every 1000 ms, so mTime counts elapsed seconds.
        mTimer.schedule(mTimerTask, 0, 1000)
    }

    private fun stopTimer() {
        mTimer.cancel()
        mTimerTask.cancel()
    }

    /**
     * Refreshes progress and speech from the shared bean, then reassigns the shared list as the
     * adapter's models and scrolls to its end.
     */
    internal fun updateData() {
        setProgress()
        mBinding.rv.models = DiagnoseUtils.systemScanList
        if (DiagnoseUtils.systemScanList.size > 0) {
            mBinding.rv.smoothScrollToPosition(DiagnoseUtils.systemScanList.size - 1)
        }
    }


    override fun getSceneClassName(): String {
        return QuickCheckPrintFragment::class.java.simpleName
    }

    /**
     * Cancels the timer so no further ticks touch this view, and silences any announcement in
     * progress.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopTimer()
        VoiceManager.stopTTS()
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        super.onCommonClick(res, btn)
        //退出诊断
        if (btn.tag == 1000) {
            DiagnoseCreate.exitDiagnose()
        }
    }

    /**
     * Returning true marks the back key as handled after the diagnosis is exited.
     */
    override fun onKeyBack(): Boolean {
        DiagnoseCreate.exitDiagnose()
        return true
    }
}
