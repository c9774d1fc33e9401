/*
 * Times a standing-start run from per-sample speed readings and reports when the car passed 100,
 * 200, 300 and 400 m. Each sample is opened with newStepTest and then filled by putSpeed, putRpm
 * and putAirFlowSpeed. putSpeed integrates speed over the time between the last two samples into a
 * running distance, and setTestResult records the sample that first reaches each threshold;
 * reaching 400 m ends the test. buildUploadReport turns the recorded samples into display strings,
 * converting units where the metric/imperial helper supports them. uploadReport stores the report
 * as JSON locally, or posts it to the server when logged in and falls back to the database if that
 * fails.
 */
package com.belrelix.welderen.df51.service.scene

import android.os.SystemClock
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.welderen.basic.metric2imperial.util.Metric2ImperialUtil
import com.belrelix.welderen.basic.view.SpeedClockView
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.google.gson.Gson
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SpeedClockEntity
import app.obd.pid2.PidFormatter
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import unnamed.MiscHelpers
import java.util.concurrent.TimeUnit

class SpeedClockUtil {

    companion object {
        /**
         * Kept in descending order on purpose: setTestResult scans from the largest, so a sample
         * is tagged with the biggest distance it reached, and index 0 (400 m) is the finishing
         * mark.
         */
        val speedClockThreshold = arrayOf(
            400L,//400m
            300L,//300m
            200L,//200m
            100L//100m
        )
    }

    /**
     * One entry per sample in arrival order, each holding its cumulative time and distance; only
     * newStepTest adds to it, always with a fresh entry.
     */
    private val stepTests = ArrayList<StepTestEntity?>()
    /**
     * Samples that crossed a threshold, appended in the order they were reached, so normally
     * ascending by threshold.
     */
    private val testResult = ArrayList<StepTestEntity?>()
    private val metric2ImperialUtil = (object : Metric2ImperialUtil() {})
    /**
     * Set once the 400 m mark is recorded; from then on every put method ignores input until
     * reset.
     */
    var testFinish: Boolean = false
        private set

    fun reset() {
        testFinish = false
        testResult.clear()
        stepTests.clear()
    }

    fun newStepTest() {
        // 1.开启新的短测
        stepTests.add(StepTestEntity())
    }

    fun stepSize(): Int {
        return stepTests.size
    }

    /**
     * Requires a prior newStepTest, because last() throws on an empty list; returns the sample
     * only when it crossed a new threshold, otherwise null.
     */
    fun putSpeed(speed: Int): StepTestEntity? {
        if (testFinish) return null
        // 2.查询当前短测历史
        var mStepTest = stepTests.last()
        // 3.更新当前短测数据和数据结果
        if (mStepTest != null) {
            // elapsedRealtime is monotonic, so the interval between samples is not disturbed by
            // wall-clock changes.
            mStepTest.mTimestamp = SystemClock.elapsedRealtime()
            mStepTest.mSpeed = speed
        }
        // 4.至少2个短测，才有计算结果
        if (stepTests.size > 1) {
            // 5.更新测试结果
            mStepTest = stepTests.last()
            val previous = stepTests[stepTests.size - 2]
            // Speed is in km/h and milli in ms, and 0.28 approximates 1000/3600, so
            // speed*milli*0.28/1000 is metres; e.g. 100 km/h over 500 ms adds 14 m. The sum is
            // truncated to whole metres at every sample.
            val milli = mStepTest!!.mTimestamp - previous!!.mTimestamp
            // 5.1 当前短测时间累计时间长度
            mStepTest.totalMillis = previous.totalMillis + milli
            // 5.2 当前短测时间累计距离长度
            // 0.28*m/s/1000 换算单位后的m
            mStepTest.totalDistance =
                (previous.totalDistance + speed * milli * 0.28 / 1000).toLong()
            return setTestResult(mStepTest)
        }
        return null
    }

    fun putRpm(rpm: Int) {
        if (testFinish) return
        val mStepTest = stepTests.last()
        // 3.更新当前短测数据和数据结果
        mStepTest?.mRpm = rpm
    }

    fun putAirFlowSpeed(airFlowSpeed: Int) {
        if (testFinish) return
        val mStepTest = stepTests.last()
        // 3.更新当前短测数据和数据结果
        mStepTest?.mAirFlowSpeed = airFlowSpeed
    }

    /**
     * Records at most one threshold per call and returns the sample if it did, so a jump from 90 m
     * to 210 m in one sample tags 200 and never 100.
     */
    private fun setTestResult(mStepTest: StepTestEntity): StepTestEntity? {
        val lastTest = if (testResult.isEmpty()) null else testResult.last()
        speedClockThreshold.forEachIndexed { index, threshold ->
            if (mStepTest.totalDistance >= threshold) {
                // A threshold counts only if it is above the last one recorded, which stops later
                // samples from being tagged again with a distance already passed.
                if (lastTest == null || lastTest.threshold < threshold) {
                    if (index == 0) testFinish = true
                    testResult.add(mStepTest)
                    mStepTest.threshold = threshold
                    // 当前短测有正好处于拐点，即总距离==拐点距离,取此短测消耗时间
                    val thresholdValue = if (mStepTest.totalDistance == threshold) mStepTest.totalMillis
                    else {
                        // 反推还需要花费的时间
                        mStepTest.totalMillis - (mStepTest.totalDistance - threshold) * 3600 / mStepTest.mSpeed
                    }
                    // When the sample overshot the mark, the overshoot time is removed:
                    // metres*3600/(km/h) gives milliseconds, e.g. 5 m over at 90 km/h is 5*3600/90
                    // = 200 ms earlier than totalMillis.
                    mStepTest.markMillis = thresholdValue
                    mStepTest.title = threshold.toString()
                    return mStepTest
                }
            }
        }
        return null
    }

    /**
     * Mutates testResult so it lines up with the fixed 100..400 slots before building one report
     * per non-null entry.
     */
    fun buildUploadReport(): List<SpeedReportEntity> {
        val speedReports = ArrayList<SpeedReportEntity>()
        // Example: results tagged 200, 300, 400 get a copy titled 100 inserted at index 0,
        // carrying the 200 sample's readings and time, so slot i always holds the mark (i+1)*100.
        if (testResult.isNotEmpty()) {// 校正
            val fixedThreshold = longArrayOf(100L, 200L, 300L, 400L)
            for (i in fixedThreshold.indices) {
                val targetValue = fixedThreshold[i]
                val inspectTest = if (i >= testResult.size) null else testResult[i]
                // Missing slots at the end get a title-only entry with no markMillis, which the
                // loop below renders as unit-only values and 0.0s.
                if (inspectTest == null) {
                    val emptyTest = StepTestEntity()
                    emptyTest.title = targetValue.toString()
                    testResult.add(emptyTest)
                } else if (targetValue != inspectTest.threshold) {
                    val fixedTest = StepTestEntity()
                    fixedTest.title = targetValue.toString()
                    fixedTest.mSpeed = inspectTest.mSpeed
                    fixedTest.mRpm = inspectTest.mRpm
                    fixedTest.mAirFlowSpeed = inspectTest.mAirFlowSpeed
                    fixedTest.markMillis = inspectTest.markMillis
                    testResult.add(i, fixedTest)
                }
            }
        }
        // Every field follows the same pattern: format the metric value, let the converter replace
        // value and unit when the unit is supported, then join them.
        for (stepTest2 in testResult) {
            if (stepTest2 != null) {
                val speedReport = SpeedReportEntity()
                var value = stepTest2.mSpeed.toString()
                var unit = "km/h"
                if (Metric2ImperialUnits.support("0", unit)) {
                    metric2ImperialUtil.setValue(
                        stepTest2.mSpeed.toFloat(),
                        unit,
                        "0.##",
                        null,
                        false
                    ) { outputValue, outputUnit ->
                        value = outputValue
                        unit = outputUnit
                    }
                }
                // Without a recorded time, only the unit is kept, so unreached marks show e.g.
                // "km/h" with no number.
                speedReport.speed = (if (stepTest2.markMillis == null) "" else value) + unit
                value = stepTest2.mRpm.toString()
                unit = "rpm"
                if (Metric2ImperialUnits.support("0", unit)) {
                    metric2ImperialUtil.setValue(
                        stepTest2.mRpm.toFloat(),
                        unit,
                        "0",
                        null
                    ) { outputValue, outputUnit ->
                        value = outputValue
                        unit = outputUnit
                    }
                }
                speedReport.engineRPM = (if (stepTest2.markMillis == null) "" else value) + unit
                // The distance title is always shown with its number, even for placeholder
                // entries.
                value = stepTest2.title ?: "0"
                unit = "m"
                if (Metric2ImperialUnits.support("0", unit)) {
                    metric2ImperialUtil.setValue(
                        (stepTest2.title ?: "0").toFloat(),
                        unit,
                        "0.##",
                        null,
                        false
                    ) { outputValue, outputUnit ->
                        value = outputValue
                        unit = outputUnit
                    }
                }
                speedReport.title = value + unit
                // Horsepower is derived from the air-flow reading, formatted to at most two
                // decimals before possible conversion.
                value = PidFormatter.formatFloat(
                    SpeedClockView.horsepower(stepTest2.mAirFlowSpeed),
                    "0.##"
                ).toString()
                unit = "ps"
                if (Metric2ImperialUnits.support(value, unit)) {
                    metric2ImperialUtil.setValue(
                        value.toFloat(),
                        unit,
                        "0.##",
                        null,
                        false
                    ) { outputValue, outputUnit ->
                        value = outputValue
                        unit = outputUnit
                    }
                }
                speedReport.horsepower = (if (stepTest2.markMillis == null) "" else value) + unit
                // Torque is derived from air flow together with rpm and labelled Nm before
                // possible conversion.
                value = PidFormatter.formatFloat(
                    SpeedClockView.lbftTorque(
                        stepTest2.mAirFlowSpeed,
                        stepTest2.mRpm
                    ), "0.##"
                ).toString()
                unit = "Nm"
                if (Metric2ImperialUnits.support(value, unit)) {
                    metric2ImperialUtil.setValue(
                        value.toFloat(),
                        unit,
                        "0.##",
                        null,
                        false
                    ) { outputValue, outputUnit ->
                        value = outputValue
                        unit = outputUnit
                    }
                }
                speedReport.torque = (if (stepTest2.markMillis == null) "" else value) + unit
                // markMillis is in milliseconds, so e.g. 4350 becomes "4.35s".
                value = if (stepTest2.markMillis == null) "0.0"
                else PidFormatter.formatFloat(
                    stepTest2.markMillis!! / 1000.0f,
                    "0.##"
                )
                speedReport.time = "${value}s"
                speedReports.add(speedReport)
            }
        }
        return speedReports
    }

    // 上传测试报告，如果没有登录 或者上传失败，则存入数据库
    fun uploadReport(
        speedReportEntitys: List<SpeedReportEntity>,
        callback: (SpeedClockEntity) -> Unit
    ) {
        // A mutable holder so the network block and its catch handler share the same entity.
        val speedClockEntity = Ref.ObjectRef<SpeedClockEntity?>()
        // The entity gets the upload time in epoch seconds and the report list serialised as JSON.
        speedClockEntity.element = SpeedClockEntity()
        // 保存时间戳
        speedClockEntity.element!!.time = System.currentTimeMillis() / 1000
        // 保存数据
        speedClockEntity.element!!.data = Gson().toJson(speedReportEntitys)
        // 数据库插入
        val speedClockDao = EvtaVoDBManager.db.speedClockDao
        // Logged-out users never hit the network; the report is stored locally and the callback
        // fires straight away.
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false))//未登录状态
        {
            speedClockDao.insertSpeedClockEntity(speedClockEntity.element!!)
            callback(speedClockEntity.element!!)
        } else // 登录状态
        {
            scopeNet {
                val data = Ref.ObjectRef<String?>()
                // Encoding the JSON string again yields a quoted, escaped string; cutting the
                // first and last character leaves the escaped body that is sent as the data
                // parameter.
                data.element = Gson().toJson(speedClockEntity.element!!.data)
                data.element =
                    data.element!!.substring(1, data.element!!.length - 1)// 去掉首尾引号
                // One retry interceptor and 2-second connect and write timeouts keep a failing
                // upload short before falling back to storage.
                val result = Post<String>("") {
                    val request = this
                    request.setClient {
                        MiscHelpers.addRetryInterceptor(1, this)
                        connectTimeout(2L, TimeUnit.SECONDS)
                        writeTimeout(2L, TimeUnit.SECONDS)
                    }
                    request.param("method", "usercenter.speed.store")
                    request.param("data", data.element!!)
                }.await()
                val jsonObject = JSONObject(result)
                // Any response code other than 10000 counts as a failure and the report is kept in
                // the database; the callback runs either way.
                if (jsonObject.getInt("code") != 10000) {
                    speedClockDao.insertSpeedClockEntity(speedClockEntity.element!!)
                }
                callback(speedClockEntity.element!!)
            }.catch {
                speedClockDao.insertSpeedClockEntity(speedClockEntity.element!!)
                callback(speedClockEntity.element!!)
            }
        }

    }
}
