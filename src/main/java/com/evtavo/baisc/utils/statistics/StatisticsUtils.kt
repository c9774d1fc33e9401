/*
 * Records analytics events into a local database table, grouped into sessions whose id, start, end
 * and last-activity time live in SharedPreferences through SPUtils. Every recording path builds a
 * base map from getDataJsonBaseParams, adds its own fields, and passes through click, which opens
 * a session when interval_time is 0 before saveStatistics writes a StatisticsInfoEntity.
 * touchScreen keeps the session alive and closes it after ten idle minutes. Diagnosis commands are
 * buffered in memory and stored as one record that clickAndUploadNow hands to the upload worker
 * right away. Separate methods send events straight to Firebase Analytics without storing them.
 */
package com.evtavo.baisc.utils.statistics

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import java.util.UUID
import com.blankj.utilcode.util.SPUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.StatisticsInfoEntity
import com.evtavo.baselib.utils.MLog
import com.evtavo.connect.physics.utils.StatisticsIService
import com.xiaojinzi.component.anno.ServiceAnno
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

@ServiceAnno(StatisticsIService::class)
class StatisticsUtils : StatisticsIService {
    val command = StringBuilder()
    /**
     * Time of the last touch counted by touchScreen, used to ignore touches less than 200 ms
     * apart.
     */
    private var quickTouch: Long = 0

    //发送状态锁
     var isSending = false
    /**
     * Input type carried into every map-based clickEvent call until clickEventEnd resets it to
     * empty.
     */
    var inputTye:String = ""

    companion object {
        private val instance = StatisticsUtils()
        fun getInstance(): StatisticsUtils {
            return instance
        }

    }

    /**
     * 记录事件
     * @param message Map<String,String>数据
     */
    fun click(key: String, message: HashMap<String, String>, type: StatisticsState) {
        // An interval_time of 0 means no session is open, either because none was ever created or
        // because endSession reset it, so the session_start record is stored before this event.
        if (SPUtils.getInstance().getLong("interval_time") == 0L) {
            //创建会话
            createSession()
        }
        //记录
        saveStatistics(key, message, type)
    }

    fun viewClick(name: String) {
        var params = getDataJsonBaseParams()
        params.put("button_name", name)
        click("button_click", params, StatisticsState.CLICK_TYPE)
    }
    /**
     * Routed through clickEvent, so the record also gets the current inputTye as
     * diagnose_input_type.
     */
    fun Elm327NameClick(functionName:String){
        val dataJsonBaseParams = getDataJsonBaseParams()
        dataJsonBaseParams.put("327_name", functionName)
        clickEvent(dataJsonBaseParams,StatisticsState.CLICK_TYPE)
    }
    fun clickEvent(functionName:String,clickName:String){
        val dataJsonBaseParams = getDataJsonBaseParams()
        dataJsonBaseParams.put(clickName, functionName)
        // Remembering functionName here tags later clickEvent and clickEventEnd records with the
        // same input type.
        inputTye = functionName
        dataJsonBaseParams.put("diagnose_input_type",functionName)
        clickEvent(dataJsonBaseParams,StatisticsState.CLICK_TYPE)
    }
    fun clickEvent(message: HashMap<String, String>, type: StatisticsState){
        // Overwrites any diagnose_input_type the caller put in the map with the stored inputTye.
        message.put("diagnose_input_type",inputTye)
        click("sng_content_diagnosis", message, type)
    }
    fun clickEventEnd(message: HashMap<String, String>, type: StatisticsState){
        message.put("diagnose_input_type",inputTye)
        // Cleared before saving; the record still carries the old value because it was already
        // copied into the map.
        inputTye = ""
        click("sng_content_diagnosis", message, type)
    }

    fun screenPage(name: String) {
        var params = getDataJsonBaseParams()
        params.put("page_name", name)
        click("page_view", params, StatisticsState.EXPOSURE_TYPE)
    }

    /**
     * Sends the event to Firebase only; nothing is stored in the local table.
     */
    fun firebaseLogEvent(key: String?, message: HashMap<String, String>) {
        val bundle = Bundle()
        messageBundle(message, bundle)
        FirebaseAnalytics.getInstance(BaseApplication.mContext).run {
            logEvent(
                key!!,
                bundle
            )
        }
    }

    fun messageBundle(message: HashMap<String, String>, bundle: Bundle) {
        // With an empty map the bundle gets a single content_type entry instead of being sent
        // empty.
        if (message.isNotEmpty()) for (mutableEntry in message) bundle.putString(
            mutableEntry.key,
            mutableEntry.value
        )
        else bundle.putString("content_type", "click")
    }

    fun screenEvent(screenName: String, clz: String) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        bundle.putString("screen_class", clz)
        FirebaseAnalytics.getInstance(BaseApplication.mContext)
            .logEvent("screen_view", bundle)
    }

    /**
     * 记录事件并立即上传
     * @param message Map<String,String>数据
     */
    fun clickAndUploadNow(key: String, message: HashMap<String, String>, type: StatisticsState) {
        // The record is written first so the one-time worker enqueued next can find it in the
        // table.
        click(key, message, type)
        startStatisticsForOnce()
    }

    fun clickH5(key: String, message: HashMap<String, String>, type: String) {
        if (SPUtils.getInstance().getLong("interval_time") == 0L) {
            //创建会话
            createSession()
        }
        //记录
        saveStatisticsH5(key, message, type)
    }

    /***
     * interval_time------记录时间间隔，
     * session_id---------记录会话ID
     * session_start------记录会话启动时间
     * session_end--------记录会话结束时间
     * 创建会话
     */
    fun createSession() {
        SPUtils.getInstance().put("interval_time", System.currentTimeMillis())
        var uuId = SPUtils.getInstance().getString("uuid_id")
        // uuid_id is only read here, so when it is empty each session gets a fresh random UUID as
        // its prefix.
        uuId =
            if (TextUtils.isEmpty(uuId)) UUID.randomUUID().toString() else uuId
        val systemTime = System.currentTimeMillis()
        // Appending the millisecond time keeps ids distinct across sessions with the same prefix,
        // e.g. prefix abc at time 1000 gives abc1000.
        SPUtils.getInstance().put("session_id", uuId + systemTime)
        SPUtils.getInstance().put("session_start", systemTime)
        // Records saved while the session is open carry session_end 0.
        SPUtils.getInstance().put("session_end", 0L)
        saveStatistics(
            "session_start",
            getDataJsonBaseParams(),
            StatisticsState.SYSTEM_TYPE
        )
    }

    fun endSession() {
        endSession(false)
    }


    /**
     * 超过10分钟无触摸交互时或主动调用时
     * 立即结束会话
     */
    private fun endSession(type: Boolean) {
        SPUtils.getInstance().put("interval_time", 0L)
        SPUtils.getInstance().put("session_end", System.currentTimeMillis())
        val message = getDataJsonBaseParams()
        // type is true only when touchScreen closes the session for inactivity, so only those
        // records get a time_out field.
        if (type) message["time_out"] = System.currentTimeMillis().toString()
        saveStatistics(
            "session_end",
            message,
            StatisticsState.SYSTEM_TYPE
        )
    }

    fun clear() {
        EvtaVoDBManager.db.statisticsDao.clear()
    }

    /**
     * 触屏操作
     */
    fun touchScreen() {
        val currentTime = System.currentTimeMillis()
        // Touches within 200 ms of the last counted one are skipped and do not refresh the
        // session.
        if (currentTime - quickTouch < 200) return
        quickTouch = currentTime
        val intervalTIme = SPUtils.getInstance().getLong("interval_time")
        if (intervalTIme == 0L) return
        // Idle limit is 600000 ms; a touch 11 minutes after the last activity (660000 ms) ends the
        // session, while a touch after 9 minutes moves interval_time forward.
        if (System.currentTimeMillis() - intervalTIme > 10 * 60 * 1000)
            endSession(true)
        else
            SPUtils.getInstance().put("interval_time", System.currentTimeMillis())
    }

    /**
     * first_open------当天首次打开APP的时间
     * last_day--------上次打开APP的日期
     */
    fun general() {
        val dataJsonBaseParams = getDataJsonBaseParams()
        dataJsonBaseParams.put("first_open", System.currentTimeMillis().toString())
        // isFirstToday also writes today's date, so general records general_info at most once per
        // calendar day.
        if (isFirstToday()) {
            // Opening the session here means the click below finds interval_time set and does not
            // open a second one.
            createSession()
            click("general_info", dataJsonBaseParams, StatisticsState.SYSTEM_TYPE)
        }
    }

    /**
     * endTime 当天设置一次值
     * startTime 第一次运行的时候可能为空，赋初值2017-04-08
     */
    @SuppressLint("SimpleDateFormat")
    fun isFirstToday(): Boolean {
        // The fixed default makes the first run ever count as a new day.
        val startTime: String = SPUtils.getInstance()
            .getString("last_day", "2017-04-08")
        var format = SimpleDateFormat("yyyy-MM-dd")
        val endTime = format.format(Date())
        SPUtils.getInstance().put("last_day", endTime)
        // Compares yyyy-MM-dd strings, so a change of calendar date counts as a new day however
        // few hours have passed.
        return startTime != endTime
    }

    /**
     * 获取基本数据
     * @return Map<String,String>基本数据
     */
    fun getDataJsonBaseParams(): HashMap<String, String>{
        val map = HashMap<String, String>()
        // Generated once and persisted, so every later record reuses the same temporary_uuid.
        var temporary_uuid = SPUtils.getInstance().getString("temporary_uuid")
        if (temporary_uuid.isNullOrEmpty()) {
            temporary_uuid = UUID.randomUUID().toString()
            SPUtils.getInstance().put("temporary_uuid", temporary_uuid)
        }
        map["temporary_uuid"] = temporary_uuid
        val userInfo = SPUtils.getInstance().getString("app_user_info")
        if (!TextUtils.isEmpty(userInfo)) {
            MLog.e("qdd", userInfo)
            // The stored user info must be a flat JSON object of string values; its keys are
            // merged in last and replace temporary_uuid if the same key is present.
            val map1: Map<String, String> =
                Gson().fromJson(
                    userInfo,
                    object : TypeToken<Map<String, String>>() {
                    }
                        .getType()
                )
            map.putAll(map1)
        }

        // A new map is built on each call, so callers can add fields without affecting other
        // records.
        return map
    }

    /**
     * 存储数据入库......
     * @param message Map<String,String>数据
     */
    private fun saveStatistics(
        key: String,
        message: HashMap<String, String>,
        type: StatisticsState
    ) {
        // Session fields are read at save time, so a session_end record already carries the end
        // time that endSession wrote just before it.
        val sessionCode = SPUtils.getInstance().getString("session_id")
        val sessionStart = SPUtils.getInstance().getLong("session_start")
        val sessionEnd = SPUtils.getInstance().getLong("session_end")
        // Maps each StatisticsState to the fixed label stored as eventType.
        val currentTypeName = when (type) {
            StatisticsState.CLICK_TYPE -> "点击事件"
            StatisticsState.SYSTEM_TYPE -> "系统事件"
            StatisticsState.SERVICE_TYPE -> "服务器事件"
            StatisticsState.EXPOSURE_TYPE -> "曝光事件"
            StatisticsState.ERROR -> "报错事件"
        }
        val entity = StatisticsInfoEntity(
            eventName = key,
            eventType = currentTypeName,
            reportTime = System.currentTimeMillis(),
            jsonData = Gson().toJson(message),
            sessionId = sessionCode!!,
            sessionStart = sessionStart,
            sessionEnd = sessionEnd
        )
        EvtaVoDBManager.db.statisticsDao.insertVinEntity(entity)
    }

    /**
     * 存储数据入库......
     * @param message Map<String,String>数据
     */
    private fun saveStatisticsH5(key: String, message: HashMap<String, String>, type: String) {
        val sessionCode = SPUtils.getInstance().getString("session_id")
        val sessionStart = SPUtils.getInstance().getLong("session_start")
        val sessionEnd = SPUtils.getInstance().getLong("session_end")
        val entity = StatisticsInfoEntity(
            eventName = key,
            eventType = type,
            reportTime = System.currentTimeMillis(),
            jsonData = Gson().toJson(message),
            sessionId = sessionCode!!,
            sessionStart = sessionStart,
            sessionEnd = sessionEnd
        )
        EvtaVoDBManager.db.statisticsDao.insertVinEntity(entity)
    }

    /**
     * 获取所有数据库数据
     */
    suspend fun getAllStatisticsData(): List<StatisticsInfoEntity> {
        return EvtaVoDBManager.db.statisticsDao.getDataColumn()
    }

    fun deleteOnce(id: Int) {
        EvtaVoDBManager.db.statisticsDao.deleteOnce(id)
    }

    fun getCommand(): String {
        return command.toString()
    }

    override fun diagnosisClick(functionName: String) {
        val dataJsonBaseParams = getDataJsonBaseParams()
        dataJsonBaseParams.put("function_name", functionName)
        click("diagnose_function_click", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
    }
    override fun diagnosisClickId(functionName: String,id:String){
        val dataJsonBaseParams = getDataJsonBaseParams()
        dataJsonBaseParams.put("function_name", functionName)
        dataJsonBaseParams.put("click_id", id)
        click("diagnose_function_click", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
    }

    override fun diagnosisCommand(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            MLog.e("qdd", "writeDiagnoseCommand: $message")
            // Commands are joined with commas into one buffer that is kept until it is uploaded.
            command.append(message)
            // Once the buffer passes 100000 characters it is stored and uploaded, then cleared, so
            // no comma follows the last command of that batch.
            if (command.length > 100000) upLoadDiagnosisCommand()
            else command.append(",")
        }
    }

    override fun upLoadDiagnosisCommand() {
        // An empty buffer stores and uploads nothing.
        if (command.isNotEmpty()) {
            val params = getDataJsonBaseParams()
            params["command_message"] = command.toString()
            clickAndUploadNow("diagnose_command", params, StatisticsState.EXPOSURE_TYPE)
            // Cleared after clickAndUploadNow, whose stored record already holds a copy of the
            // text from command.toString().
            command.clear()
        }
    }

    override fun diagnosisError(errorInfo: String, errorUrl: String) {
        val dataJsonBaseParams = getDataJsonBaseParams()
        dataJsonBaseParams.put("diagnose_error_info", errorInfo)
        dataJsonBaseParams.put("diagnose_error_url", errorUrl)
        click("diagnose_error", dataJsonBaseParams, StatisticsState.ERROR)
    }
}
