/*
 * Runs a timed acceleration test against distance marks while showing live speed, RPM and airflow
 * on a gauge view. initData builds an eight-slot grid of distance labels and time placeholders,
 * and the start button goes through goSpeedTest, which checks the link and that the vehicle is
 * stationary before disabling the button. A disabled button is the shared "test running" flag that
 * the polling job reads. pidDataJob polls mode 01 PIDs once per post. Its onEnd feeds each reading
 * to SpeedClockUtil, writes mark times into the grid and reposts itself, so polling loops from
 * onPostResume until onStop calls exitJob. enableTesting ends a test, and the wake lock keeps the
 * screen on between onResume and onStop.
 */
package com.belrelix.welderen.df51.service.scene

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.InfoGlobalCenterDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.elm327job.PidDataJob
import com.belrelix.welderen.basic.event.constate.SpeedErrMsgEvent
import com.belrelix.welderen.basic.event.constate.SupportModeEvent
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.welderen.basic.metric2imperial.util.Metric2ImperialUtil
import com.belrelix.welderen.basic.util.DividerItemDecoration
import com.belrelix.welderen.basic.util.ELMLog
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.df51.service.databinding.LayoutSpeedClockBinding
import com.belrelix.welderen.elm327.bean.PIDW
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.SpeedClockEntity
import com.evtavo.baseres.R
import com.evtavo.toolbar.bar.CommonBtn
import com.xiaojinzi.component.anno.SceneAnno
import app.obd.pid2.PidFormatter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.elm327.pids.PidPresets

/**
 * Registered under the scene name "speed_clock_scene"; other scenes are pushed by their registered
 * names the same way.
 */
@SceneAnno("speed_clock_scene")
class SpeedClockScene : MvvmScene<LayoutSpeedClockBinding>() {

    /**
     * Cached in initData; showWarmDlg does nothing while this is still null.
     */
    private var activity: Activity? = null

    /**
     * Runs the link checks in a fixed order (connection, firmware, DPN) and posts a
     * SpeedErrMsgEvent carrying the code of the first check that fails. It then ignores taps while
     * a test is running and refuses to start unless the last speed reading is empty or "0".
     */
    private fun goSpeedTest() {
        val RPM = PidPresets.freezeFrameDtc
        val vehicleSpeedPid = PidPresets.vehicleSpeed
        // Reads the latest vehicle speed value; postJob clears it before each poll starts, so an
        // empty value means no reading has arrived since then.
        val vehicleSpeedPidV = vehicleSpeedPid.getPIDV("a")
        val vehicleSpeedStr = vehicleSpeedPidV?.value

        if (!LinkManager.isStateConnected() || LinkManager.isChecking()) {
            SpeedErrMsgEvent(SpeedErrMsgEvent.btErr).post()
            return
        }
        if (LinkManager.isSupportDiagMode() && !LinkManager.isFirmwareNormal()) {
            SpeedErrMsgEvent(SpeedErrMsgEvent.firmwareErr).post()
            return
        }
        if (!LinkManager.isDPNAvailiable()) {
            SpeedErrMsgEvent(SpeedErrMsgEvent.dpnErr).post()
            return
        }

        // A disabled button means a test is already in progress.
        if (binding != null && !binding!!.testing.isEnabled) {
            return
        }
        // For example, a reading of "35" shows the warning and does not start, while "" or "0"
        // passes.
        if (!TextUtils.isEmpty(vehicleSpeedStr) && vehicleSpeedStr != "0") {
            showWarmDlg(R.string.speed_clock_warmmsg2)
            return
        }
        // Slots and util are reset before the button is disabled, because onEnd treats the
        // disabled button as the signal to record samples.
        resetMData()
        speedClockUtil.reset()
        if (binding != null) {
            binding!!.testing.setText(R.string.testing)
            binding!!.testing.isEnabled = false
        }
    }

    /**
     * The report travels as a JSON string under the key "report".
     */
    fun goReportDetail(data: String) {
        val bundle = Bundle()
        bundle.putString("report", data)
        pushScene("speed_clock_reportdetail_scene", bundle)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.service.R.layout.layout_speed_clock)
    }

    override fun getSceneClassName(): String {
        return "SpeedClockScene"
    }

    override fun initData() {
        super.initData()
        activity = requireActivity()

        toolbar.setTitle(R.string.performance_testing)
        // The tag 1015 is what onCommonClick matches to open the report list.
        val moreBtn = CommonBtn(
            R.drawable.ic_speedclock_more,
            -1,
            -1,
            null,
            1015,
            0
        )
        toolbar.addRightBtns(moreBtn)
        noun(ColorDrawable(resources.getColor(com.evtavo.baseres.R.color.color_withe)))
        setNavigatorBarColor(R.color.bg_color_333333)

        // Fills datas before the adapter below is given the list.
        buildDatas()
        val localVar: LayoutSpeedClockBinding? = binding
        if (localVar != null) {
            val binding = localVar
            // Converts the fixed 400 m distance when Metric2ImperialUnits supports it; the
            // callback overwrites both the number and the unit.
            val metric2ImperialUtil = object : Metric2ImperialUtil() {}
            var m400Str = "400"
            var m400Unit = "m"
            if (Metric2ImperialUnits.support(m400Str, m400Unit)) {
                metric2ImperialUtil.setValue(
                    m400Str.toFloat(), m400Unit, "0", null, false
                ) { outputValue, outputUnit ->
                    m400Str = outputValue.toString()
                    m400Unit = outputUnit!!
                }
            }
            var m0Str = "0"
            var m0Unit = "km/h"
            // The same conversion for the 0 km/h starting speed.
            if (Metric2ImperialUnits.support(m0Str, m0Unit)) {
                metric2ImperialUtil.setValue(
                    m0Str.toFloat(), m0Unit, "0", null, false
                ) { outputValue, outputUnit ->
                    m0Str = outputValue.toString()
                    m0Unit = outputUnit!!
                }
            }

            // Without conversion the message receives "400m" and "0km/h".
            binding.warmmsg.text =
                resources.getString(R.string.speed_clock_warmmsg, m400Str + m400Unit, m0Str + m0Unit)
            binding.testing.setOnClickListener { goSpeedTest() }

            val layoutmanager = GridLayoutManager(requireSceneContext(), 2)
            binding.rv.layoutManager = layoutmanager
            var itemDecoration = DividerItemDecoration(requireSceneContext(), 1)
            itemDecoration.setDrawable(ColorDrawable(resources.getColor(R.color.color_e1e3e6)))
            itemDecoration.setHeight(resources.getDimensionPixelSize(R.dimen.dp_1))
            // The predicate is true for the last two children, which form the bottom row of the
            // two-column grid; with 8 items that is indices 6 and 7.
            itemDecoration.setUserContinueFun { index: Int, childCount: Int ->
                index >= childCount - 2
            }
            binding.rv.addItemDecoration(itemDecoration)
            itemDecoration = DividerItemDecoration(requireSceneContext(), 0)
            itemDecoration.setDrawable(ColorDrawable(resources.getColor(R.color.color_e1e3e6)))
            itemDecoration.setHeight(resources.getDimensionPixelSize(R.dimen.dp_1))
            // True for odd indices, which are the right-hand column.
            itemDecoration.setUserContinueFun { index: Int, childCount: Int ->
                index % 2 > 0
            }
            binding.rv.addItemDecoration(itemDecoration)
            var adapter: SpeedClockAdapter =
                SpeedClockAdapter(com.belrelix.welderen.df51.service.R.layout.item_speed_clock)
            binding.rv.adapter = adapter
            adapter.setData(datas)
        }
    }

    override fun initViewModel() {
    }

    /**
     * The more button opens the report list, and every other button falls through to the base
     * handling.
     */
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // tag of the "more" toolbar button
        if (btn.tag == 1015) {
            pushScene("speed_clock_reportlist_scene")
            return
        }
        super.onCommonClick(res, btn)
    }

    /**
     * Shows the gauge and restarts polling on every return to the foreground.
     */
    override fun onPostResume() {
        super.onPostResume()
        binding?.scv?.visibility = View.VISIBLE
        this.postJob()
    }

    /**
     * Applies the same checks as goSpeedTest but returns silently, so polling simply does not
     * start while the link is not ready.
     */
    private fun postJob() {
        if (!LinkManager.isStateConnected() || LinkManager.isChecking()) {
            return
        }
        if (LinkManager.isSupportDiagMode() && !LinkManager.isFirmwareNormal()) {
            return
        }
        if (!LinkManager.isDPNAvailiable()) {
            return
        }

        val RPM = PidPresets.freezeFrameDtc
        // Clears the stored speed so goSpeedTest does not judge stillness from a reading taken
        // before the pause.
        PidPresets.vehicleSpeed.clearPIDV()
        pidDataJob.post()
    }

    override fun onResume() {
        super.onResume()
        acquireWakeLock()
    }

    /**
     * Mirrors onPostResume and onResume: stops the polling loop, hides the gauge and lets the
     * screen sleep.
     */
    override fun onStop() {
        super.onStop()
        pidDataJob.exitJob()
        binding?.scv?.visibility = View.GONE
        releaseWakeLock()
    }

    /**
     * Re-runs postJob so that polling can start once the checks it makes pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportModeEvent(event: SupportModeEvent) {
        postJob()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lock must be built here, before onResume, because acquire and release dereference it
        // with !!.
        buildWakeLock()
    }

    inner class SpeedClockAdapter(layoutResId: Int) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, bean: String) {
            // Each cell shows one string from datas, either a distance label or a time.
            holder.getView<TextView?>(com.belrelix.welderen.df51.service.R.id.tv)?.text = bean
        }
    }

    private var reportDlg: CenterCustomDialog? = null
    /**
     * Only one report dialog is shown at a time. Its OK action dismisses it and opens the detail
     * scene with the entity serialized by Gson.
     */
    fun showReportMsg(msgId: Int, speedClockEntity: SpeedClockEntity) {
        if (reportDlg != null && reportDlg!!.isShow) {
            return
        }
        reportDlg = CenterCustomDialog(requireSceneContext())
        reportDlg!!.setTitle(R.string.notes)
        reportDlg!!.setMsg(msgId)
        reportDlg!!.setCancel(R.string.baisc_ok)
        reportDlg!!.setOk(R.string.view_report)
        reportDlg!!.setOnActionListener(object : OnActionListener() {
            override fun onOk(v: BasePopupView) {
                v.dismiss()
                val str = Gson().toJson(speedClockEntity)
                goReportDetail(str)
            }
        })
        showXpopup(reportDlg!!)
    }

    private var warmDlg: InfoGlobalCenterDialog? = null

    /**
     * Only one warning dialog is shown at a time, and it needs the activity cached in initData.
     */
    fun showWarmDlg(warmMsgId: Int) {
        if (warmDlg != null && warmDlg!!.isShow) {
            return
        }
        if (activity == null) {
            return
        }
        warmDlg = InfoGlobalUtil.Builder.buildCenterDialog(activity!!) {
            it.reset()
                .setText(InfoGlobalUtil.Ids.tv2Id, R.string.notes)
                .setText(InfoGlobalUtil.Ids.tv3Id, warmMsgId)
                .setTextGravity(InfoGlobalUtil.Ids.tv3Id, Gravity.LEFT)
                .setText(InfoGlobalUtil.Ids.actionId, R.string.ok)
                .setPaddingBottom(InfoGlobalUtil.Ids.root, R.dimen.dp_20)
                .setOnClickListener(InfoGlobalUtil.Ids.actionId) { warmDlg?.dismiss() }
        }
        warmDlg?.let { showXpopup(it) }
    }

    /**
     * Indices of the four time slots, mapped in onEnd: threshold 100 goes to index 7, 200 to 5,
     * 300 to 3, and any other threshold to 1.
     */
    private val m4ValueIndex = 1
    private val m3ValueIndex = 3
    private val m2ValueIndex = 5
    private val m1ValueIndex = 7
    fun getMData(mIndex: Int): String {
        return datas[mIndex]
    }

    /**
     * Placeholder for an unmeasured time; onEnd compares slots against it to find marks that have
     * no time yet.
     */
    val originData = "-.--s"

    /**
     * Called through safeRunMain from the job callbacks, so both the list write and the refresh
     * happen on the main thread.
     */
    fun updateMData(mIndex: Int, data: String) {
        datas[mIndex] = data
        binding?.rv?.adapter?.notifyDataSetChanged()
    }

    /**
     * Only the time slots are reset; the distance labels at even indices keep their text.
     */
    private fun resetMData() {
        datas[m1ValueIndex] = originData
        datas[m2ValueIndex] = originData
        datas[m3ValueIndex] = originData
        datas[m4ValueIndex] = originData
        binding?.rv?.adapter?.notifyDataSetChanged()
    }

    // even slots hold the distance labels, odd slots the measured times
    private fun buildDatas() {
        val metric2ImperialUtil = object : Metric2ImperialUtil() {}
        // Threshold i gets its label at slot 2i and a placeholder at slot 2i+1; for example, index
        // 1 fills slots 2 and 3.
        SpeedClockUtil.speedClockThreshold.forEachIndexed { index, threshold ->
            val support = Metric2ImperialUnits.support("0", "m")
            var value = threshold.toString()
            var unit = "m"
            if (support) {
                metric2ImperialUtil.setValue(threshold.toFloat(), "m", "0.##", null, false) { outputValue, outputUnit ->
                    value = outputValue
                    unit = outputUnit
                }
            }
            datas[index * 2] = value + unit
            datas[index * 2 + 1] = originData
        }
    }

    /**
     * With eight slots the threshold list may hold at most four entries; a fifth would index past
     * the end in buildDatas.
     */
    private val datas: MutableList<String> = mutableListOf("", "", "", "", "", "", "", "")

    private var wakeLock: PowerManager.WakeLock? = null
    private fun buildWakeLock() {
        val pm = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
        // SCREEN_BRIGHT_WAKE_LOCK together with ACQUIRE_CAUSES_WAKEUP turns the screen on and
        // keeps it bright during the test.
        wakeLock = pm.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            SpeedClockScene::class.java.canonicalName
        )
    }

    private fun acquireWakeLock() {
        if (!wakeLock!!.isHeld) {
            wakeLock!!.acquire()
        }
    }

    private fun releaseWakeLock() {
        if (wakeLock!!.isHeld) {
            wakeLock!!.release()
        }
    }

    private val speedClockUtil: SpeedClockUtil = SpeedClockUtil()

    /**
     * Polls mode 01 for the RPM, speed and MAF presets with one round per post. onEnd calls post()
     * again, so the rounds repeat until exitJob or an early return.
     */
    val pidDataJob: PidDataJob = object : PidDataJob(
        "01",
        PidPresets.rpmSpeedMafPids,
        true
    ) {
        // repeat 1
        override fun getRepeatCount(): Int {
            return 1
        }

        override fun getSearchingTimeout(): Int {
            return 2000
        }

        override fun isRepeatProtocol(): Boolean {
            return false
        }

        override fun onStart() {
            // Turned back on at the start of onEnd, so it stays off only while a round is in
            // flight.
            ELMLog.disableFeedback()
        }

        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
        }

        override fun onEnd() {
            ELMLog.enableFeedback()
            // A stopped job returns before post(), which ends the loop.
            if ("STOPPED" == errorCode) {
                enableTesting()
                return
            }
            // A broken read also returns before post(): polling stops, the user is warned and the
            // button is re-enabled.
            if (isBreakReadData()) {
                safeRunMain {
                    showWarmDlg(R.string.speed_report_failmsg3)
                }
                enableTesting()
                return
            }
            var rpm = 0
            var speed = 0
            var airFlow = 0
            // Any missing value stays 0. Airflow is parsed as a float and truncated, so "12.7"
            // becomes 12.
            for (pidw in PidPresets.rpmSpeedMafPids) {
                when (pidw.pid()) {
                    "0C" -> rpm = pidw.getPIDV("ab")?.value?.toInt() ?: 0
                    "0D" -> speed = pidw.getPIDV("a")?.value?.toInt() ?: 0
                    "10" -> airFlow = pidw.getPIDV("ab")?.value?.toFloat()?.toInt() ?: 0
                }
            }
            binding?.scv?.setSpeed(speed)
            binding?.scv?.setRpm(rpm)
            binding?.scv?.setAirFlowSpeed(airFlow)

            // Samples are recorded only while a test runs, and only once the car has moved or
            // steps already exist, so a car still standing at the start line is skipped.
            if (binding?.testing?.isEnabled == false && (speedClockUtil.stepSize() != 0 || speed != 0)) {
                if (speed != 0) {
                    // Each moving sample opens a new step and then stores RPM, speed and, after
                    // mark handling, airflow.
                    speedClockUtil.newStepTest()
                    speedClockUtil.putRpm(rpm)
                    // calc mark time
                    val entity: StepTestEntity? = speedClockUtil.putSpeed(speed)
                    if (entity != null) {
                        var mIndex =
                            if (entity.threshold == 100L) m1ValueIndex else if (entity.threshold == 200L) m2ValueIndex else if (entity.threshold == 300L) m3ValueIndex else m4ValueIndex
                        // For example, markMillis 5230 gives 5.23, which is shown as "5.23s".
                        val value = PidFormatter.formatFloat(
                            (entity.markMillis ?: 0L) / 1000f, "0.##"
                        ) + "s"
                        // update
                        safeRunMain {
                            updateMData(mIndex, value)
                        }

                        // fill shorter marks that were passed without a time of their own
                        if (mIndex < m3ValueIndex && getMData(m3ValueIndex) == originData
                        ) {
                            safeRunMain {
                                updateMData(m3ValueIndex, value)
                            }
                        }

                        // For example, a time that lands in slot 1 while slots 3, 5 and 7 still
                        // hold the placeholder copies into all three.
                        if (mIndex < m2ValueIndex && getMData(m2ValueIndex) == originData) {
                            safeRunMain {
                                updateMData(m2ValueIndex, value)
                            }
                        }

                        if (mIndex < m1ValueIndex && getMData(m1ValueIndex) == originData) {
                            safeRunMain {
                                updateMData(m1ValueIndex, value)
                            }
                        }
                    }
                    speedClockUtil.putAirFlowSpeed(airFlow)
                } // if
                // The test ends when the car stops or when the util reports that every mark has
                // been reached.
                if (speed == 0 || speedClockUtil.testFinish) {
                    val reportEntities: List<SpeedReportEntity> = speedClockUtil.buildUploadReport()

                    // Stopping with nothing to report counts as a failed run.
                    if (speed == 0 && reportEntities.isEmpty()) {
                        safeRunMain { showWarmDlg(R.string.speed_report_failmsg1) }
                        enableTesting()
                    } // if

                    if (reportEntities.isNotEmpty()) {
                        // The message depends on how the test ended: stopping early shows
                        // failmsg2, and finishing shows the success message. The button is
                        // re-enabled either way.
                        speedClockUtil.uploadReport(reportEntities) { entity ->
                            if (speed == 0) {
                                safeRunMain { showReportMsg(R.string.speed_report_failmsg2, entity) }
                            } else if (speedClockUtil.testFinish) {
                                safeRunMain { showReportMsg(R.string.speed_report_sucmsg, entity) }
                            }
                            enableTesting()
                        }
                    } // if
                } // if finish
            }
            // Reached on every path except the two early returns, which keeps the polling loop
            // alive.
            post()
        }
    }


    /**
     * Restores the start label and re-enables the button, ending the test state. It goes through
     * safeRunMain because the job callbacks call it.
     */
    fun enableTesting() {
        safeRunMain {
            binding?.let {
                it.testing.setText(R.string.start_the_test)
                it.testing.isEnabled = true
            }
        }
    }
}
