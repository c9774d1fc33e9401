/*
 * Draws a combined live graph for the data-stream items passed in the "graph_data" argument.
 * initData gives each item an empty series in mTotalDataList and maps its pid-plus-eid key to that
 * series' index in idMap. It also collects the distinct PIDWs that refreshJob polls, registers a
 * PidWatcher per item and starts RefreshThread. The thread posts refreshJob when it is idle.
 * Watchers store converted values in receiveMap, and each finished cycle appends them to the
 * series and hands all series to graphManager on the main thread. onDestroyView stops the thread,
 * ends the job and unwatches every watcher.
 */
package com.belrelix.welderen.df51.home.scene

import android.os.SystemClock
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.belrelix.welderen.basic.elm327job.PidDataJob
import com.belrelix.welderen.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.welderen.basic.metric2imperial.util.Metric2ImperialUtil
import com.belrelix.welderen.df51.home.databinding.LayoutDataStreamBinding
import com.belrelix.welderen.elm327.bean.PIDV
import com.belrelix.welderen.elm327.bean.PIDVsBean
import com.belrelix.welderen.elm327.bean.PIDW
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.diagnosebase.ui.datastream.utils.CustomGraphManager
import com.evtavo.diagnosebase.utils.StandardValueHelper
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.tt.diagnosebases.R
import app.elm327.pids.PidRegistry
import app.sensor.PidWatcher

class OBDCombineGraphScene : MvvmScene<LayoutDataStreamBinding>() {
    /**
     * Created in initGraphManager during initData; refreshJob's onEnd depends on it being set
     * before the first cycle completes.
     */
    lateinit var graphManager: CustomGraphManager
    /**
     * While true, the bottom margin becomes 55dp and the button tagged 1002 is refused.
     */
    private var isRecording = false
    /**
     * elapsedRealtime of the last job response whose errorCode was not "STOPPED"; isNeedFreshDs
     * measures the 500 ms gap from it.
     */
    var lastRefreshTimestamp = 0L
    private var mDataBean: PIDVsBean? = null
    /**
     * X-axis counter for updateDataStream; it grows by one per completed cycle.
     */
    var mTimes = 0L
    private var refreshThread: RefreshThread? = null
    private var standardValueHelper = StandardValueHelper()
    /**
     * Distinct PIDWs that refreshJob polls; this same list instance is handed to the job.
     */
    private val mPidwList = ArrayList<PIDW>()
    /**
     * One series per dataList item, in dataList order; a series' position is the value stored for
     * its key in idMap.
     */
    internal val mTotalDataList = ArrayList<ArrayList<BasicDataStreamBean>>()
    /**
     * Latest bean per key received since the last finished cycle; several changes in one cycle
     * keep only the last.
     */
    internal val receiveMap = linkedMapOf<String, BasicDataStreamBean>()
    internal val idMap = linkedMapOf<String, Int>()
    private val mWatcherMap = LinkedHashMap<String, PidWatcher>()
    val metric2ImperialUtil: Metric2ImperialUtil = object :
        Metric2ImperialUtil() {}
    private val refreshJob =
        object : PidDataJob("01", mPidwList, true) {

            override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
                if ("STOPPED" != errorCode) {
                    lastRefreshTimestamp = SystemClock.elapsedRealtime()
                }
            }

            override fun onEnd() {
                // On failure no points are added and receiveMap is not cleared, so its values
                // carry into the next successful cycle.
                if (!succ) {
                    return
                }
                // Each series in mTotalDataList gets one point per polling cycle once it has its
                // first value, so it stays aligned on the shared time axis. A series with no new
                // value this cycle repeats its previous point; one with no point yet stays empty.
                for (mutableEntry in idMap) {
                    //解决数据断层问题
                    if (mTotalDataList.size > mutableEntry.value) {
                        if (!receiveMap.containsKey(mutableEntry.key)) {
                            // Example: a series [a, b] with no new value this cycle becomes [a, b,
                            // b].
                            mTotalDataList[mutableEntry.value].lastOrNull()?.let { mTotalDataList[mutableEntry.value].add(it) }
                        } else {
                            mTotalDataList[mutableEntry.value].add(receiveMap[mutableEntry.key]!!)
                        }
                    }
                }
                // Cleared only after the append, so the next cycle sees only values received after
                // this point.
                receiveMap.clear()
                safeRunMain {
                    // Postfix increment passes the current count and then increases it, so the
                    // first cycle is drawn at 0.
                    graphManager.updateDataStream(mTotalDataList, mTimes++)
                }
            }
        }

    private fun initGraphManager() {
        // The !! throws if the layout has no rl_customCombine view.
        graphManager = CustomGraphManager(findViewById<RelativeLayout>(R.id.rl_customCombine)!!)
        graphManager.standardValueHelper = standardValueHelper
    }

    private fun isNeedFreshDs(): Boolean {
        // Example: a response at 10000 ms means false at 10400 ms, and true at 10600 ms provided
        // at least one PIDW exists and the job is idle.
        return (SystemClock.elapsedRealtime() - lastRefreshTimestamp > 500) && mPidwList.size > 0 && refreshJob.isIdle()
    }

    private fun refreshMapMarginBottom() {
        val findViewById = findViewById<RelativeLayout>(R.id.rl_customCombine)
        findViewById?.let {
            val layoutParams: ViewGroup.LayoutParams? = it.layoutParams
            layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin =
                if (isRecording) ConvertUtils.dp2px(55f) else ConvertUtils.dp2px(0f)
        }
    }

    private fun registerWatchListener() {
        mWatcherMap.clear()
        mDataBean?.dataList?.let {
            for (pidv in it) {
                val pid = pidv.pid
                var eidParent: String
                var eidSon: String? = null
                // With a parent id, the parent is parentId and the child is eid; otherwise eid is
                // the parent and there is no child. Example: pid "P", eid "E", no parent gives key
                // "PE"; parent "R" gives "PRE".
                if (pidv.parentId.isNullOrEmpty()) {
                    eidParent = pidv.eid
                } else {
                    eidParent = pidv.parentId
                    eidSon = pidv.eid
                }
                val watcher = object :
                    PidWatcher(pid, eidParent, eidSon) {
                    override fun onDataChange(pidv: PIDV?) {
                        val basicDataStreamBean: BasicDataStreamBean
                        // Converted value and unit are captured from the setValue callback. Min
                        // and max are converted separately and joined as "min,max" only when both
                        // are non-empty; otherwise the range is null.
                        if (Metric2ImperialUnits.support(
                                pidv!!.value,
                                pidv.unit
                            )
                        ) {
                            var valueOut: String? = null
                            var unitOut: String? = null
                            metric2ImperialUtil.setValue(
                                pidv.value.toFloat(),
                                pidv.unit,
                                pidv.valueFormat,
                                pidv.imperialUnit
                            ) { value, unit ->
                                valueOut = value
                                unitOut = unit
                            }
                            var minStr: String? = null
                            if (Metric2ImperialUnits.support(
                                    pidv.minValue, pidv.unit
                                )
                            ) {
                                metric2ImperialUtil.setValue(
                                    pidv.minValue.toFloat(),
                                    pidv.unit,
                                    pidv.valueFormat,
                                    pidv.imperialUnit
                                ) { value, _ ->
                                    minStr = value
                                }
                            }
                            var maxStr: String? = null
                            if (Metric2ImperialUnits.support(
                                    pidv.maxValue, pidv.unit
                                )
                            ) {
                                metric2ImperialUtil.setValue(
                                    pidv.maxValue.toFloat(),
                                    pidv.unit,
                                    pidv.valueFormat,
                                    pidv.imperialUnit
                                ) { value, _ ->
                                    maxStr = value
                                }
                            }

                            basicDataStreamBean = pidv.toBasicDataStreamBean(
                                BaseApplication.mContext,
                                valueOut!!,
                                unitOut!!,
                                if(minStr.isNullOrEmpty() || maxStr.isNullOrEmpty()) null else "${minStr},${maxStr}"
                            )
                        } else {
                            // Values with no supported conversion are stored with null value, unit
                            // and range.
                            basicDataStreamBean = pidv.toBasicDataStreamBean(BaseApplication.mContext, null, null, null)
                        }
                        // Same key format as idMap, so onEnd can match this value to its series.
                        receiveMap.put(pid + eidParent + (eidSon ?: ""), basicDataStreamBean)
                    }
                }
                // Stored under the shared key so unregisterWatchListener can unwatch each
                // registered watcher.
                mWatcherMap.put(pid + eidParent + (eidSon ?: ""), watcher)
                watcher.watch()
            }
        }
    }

    private fun startRefreshThread() {
        // Ends any running thread before starting a new one, so only one loop posts the job.
        refreshThread?.let {
            it.exit()
            it.interrupt()
        }
        refreshThread = RefreshThread().apply { start() }
    }

    private fun stopRefreshThread() {
        refreshThread?.let {
            it.exit()
            it.interrupt()
        }
        refreshThread = null
    }

    private fun unregisterWatchListener() {
        for (entry in mWatcherMap) {
            entry.value.unwatch()
        }
        mWatcherMap.clear()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_obd_data_stream_graph)
    }

    override fun getSceneClassName(): String {
        return "OBDCombineGraphScene"
    }

    override fun initData() {
        toolbar.setTitle(com.evtavo.baseres.R.string.data_stream)
        // A missing argument makes this cast of null to the non-null PIDVsBean type throw.
        mDataBean = arguments?.getSerializable("graph_data") as PIDVsBean
        initGraphManager()
        val mSelectMap = LinkedHashMap<Int, ArrayList<Int>>()
        mPidwList.clear()
        mTotalDataList.clear()
        idMap.clear()
        // Plain let rather than ?.let, so the it!! below throws when dataList is null.
        mDataBean?.dataList.let {
            for ((index,pidv) in it!!.withIndex()) {
                val pid = pidv.pid
                val eidParent: String
                var eidSon: String? = null
                if (pidv.parentId.isNullOrEmpty()) {
                    eidParent = pidv.eid
                } else {
                    eidParent = pidv.parentId
                    eidSon = pidv.eid
                }
                // A series is added even when PidRegistry has no PIDW for the pid, which keeps
                // indices aligned with dataList.
                mTotalDataList.add(ArrayList())
                val pidw = PidRegistry.findPid(pidv.pid)
                if (pidw != null && !mPidwList.contains(pidw)) {
                    mPidwList.add(pidw)
                }
                idMap.put(pid + eidParent + (eidSon ?: ""), index)
                // Every item index gets an empty list in the map given to graphManager.selectMap.
                mSelectMap[index] = arrayListOf()
            }
        }
        graphManager.selectMap = mSelectMap
        // Series and idMap are filled first, so incoming values land on known keys before polling
        // starts.
        registerWatchListener()
        refreshMapMarginBottom()
        startRefreshThread()
        graphManager.show()
    }

    override fun initViewModel() {
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // Blocked only while recording; other buttons always fall through to the base handling.
        if (btn.tag == 1002) {
            if (isRecording) {
                ToastUtils.showShort(R.string.diag_toast_mustbe_stop_record)
                return
            }
        }
        super.onCommonClick(res, btn)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The thread stops first so it cannot post the job again after exitJob; watchers are
        // removed last.
        stopRefreshThread()
        refreshJob.exitJob()
        unregisterWatchListener()
    }

    inner class RefreshThread : Thread() {
        private var exit = false

        fun exit() {
            exit = true
        }

        override fun run() {
            // The loop ends when exit is set or when an interrupt during sleep throws; the stop
            // methods do both, so a sleeping thread stops at once.
            while (!exit) {
                if (isNeedFreshDs()) {
                    refreshJob.post()
                }
                try {
                    sleep(500)
                } catch (e: InterruptedException) {
                    break
                }
            }
        }
    }

}
