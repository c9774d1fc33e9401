/*
 * Shows the overspeed and coolant-temperature alarms as two list rows, each with an on/off switch
 * and an editable threshold. On start it resets AlarmManager for the local user's uid and vin. For
 * a non-default uid it then fetches the server copy and keeps whichever side has the later
 * updateTime, saving server data to the database or uploading local data. It then builds the rows
 * from AlarmManager. Switch changes and dialog edits write to AlarmManager and then upload through
 * post(). The isGet and isPost flags, locked on the scene, allow one fetch and one upload at a
 * time.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.dialog.AlarmInputDialog
import com.belrelix.welderen.basic.dialog.OnAlarmInputActionListener
import com.belrelix.welderen.basic.manager.AlarmManager
import com.belrelix.welderen.basic.manager.LocalUser
import com.belrelix.welderen.basic.manager.LocalUserManager
import com.belrelix.welderen.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.welderen.basic.metric2imperial.util.Metric2ImperialUtil
import com.belrelix.welderen.df51.mine.R as MineR
import com.belrelix.welderen.df51.mine.databinding.LayoutAlarmManagementBinding
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baseres.R
import com.xiaojinzi.component.anno.SceneAnno
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

@SceneAnno("m.alarm_manager")
class AlarmManagementScene : MvvmScene<LayoutAlarmManagementBinding>() {

    /**
     * Handed to the adapter as its data in initData, and rebuilt by loadAlarmManagementEntity
     * before each notifyDataSetChanged.
     */
    private val alarmManagementBeans = mutableListOf<AlarmManagementBean>()

    private var alarmManagementAdapter: AlarmManagementAdapter? = null

    /**
     * Read once when the scene is created; its uid and vin pick the AlarmManager state, and its
     * vin and isDefUid drive both requests.
     */
    val localUser: LocalUser = LocalUserManager.export()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(MineR.layout.layout_alarm_management)
    }

    override fun getSceneClassName(): String {
        return "AlarmManagementScene"
    }

    /**
     * The adapter is attached before any data is loaded, and AlarmManager.reset runs before get()
     * or loadAlarmManagementEntity(), because both read AlarmManager.alarmManagementEntity for
     * this uid and vin.
     */
    override fun initData() {
        super.initData()
        toolbar.setTitle(R.string.alarm_management)
        binding?.apply {
            alarmManagementAdapter = AlarmManagementAdapter(MineR.layout.item_alarm_management)
            rv.layoutManager = LinearLayoutManager(requireActivity()).also { it.orientation = LinearLayoutManager.VERTICAL }
            rv.adapter = alarmManagementAdapter
            alarmManagementAdapter!!.data = alarmManagementBeans
        }
        AlarmManager.reset(localUser.uid, localUser.vin)
        if (!localUser.isDefUid) { // 非默认uid，则先从服务器获取信息
            get()
        } else {
            loadAlarmManagementEntity()
        }
    }

    override fun initViewModel() {

    }

    /**
     * Busy flags for get() and post(); they are read and set inside synchronized blocks on the
     * scene, because they are cleared from the network coroutine.
     */
    var isGet = false
    var isPost = false
    /**
     * Returns at once if a fetch is already running. Otherwise it shows the progress bar and
     * requests the server settings with 30-second call and read timeouts and a retry interceptor.
     * Every path ends in loadAlarmManagementEntity(), which hides the progress bar again.
     */
    private fun get() {
        synchronized(this) {
            if (isGet) return
            isGet = true
        }
        loading()
        scopeNetLife {
            val responseBody = Get<String>("") {
                setClient {
                    callTimeout(30, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                    addInterceptor(RetryInterceptor(2))
                }
                param("vin", localUser.vin)
                param("method", "usercenter.alertinfobyuseridandvin.get")
            }.await()
            // An empty body skips the sync step, but the rows are still built from the local state
            // below.
            if (!responseBody.isNullOrEmpty()) {
                try {
                    val jo = JSONObject(responseBody)
                    val code = jo.getString("code")
                    // Only code "10000" counts as success; any other code leaves the local state
                    // unchanged.
                    if (code == "10000") {
                        val data = jo.getJSONObject("data")
                        if (data != null) {
                            val jSpeedAlertValue = data.getInt("speedAlertValue")
                            val jSpeedAlertState = data.getInt("speedAlertState")
                            val jCoolFluidAlertValue = data.getInt("coolFluidAlertValue")
                            val jCoolFluidAlertState = data.getInt("coolFluidAlertState")
                            val jUpdateTime = data.getLong("updateTime")
                            val state = AlarmManager.alarmManagementEntity
                            if (state != null) {
                                // The newer updateTime wins. For example, local 100 and server 200
                                // copies the server values into the local entity and stores it;
                                // local 300 and server 200 uploads the local values instead; equal
                                // times change nothing.
                                if (state.updateTime < jUpdateTime) {
                                    state.updateTime = jUpdateTime
                                    state.speedvalue = jSpeedAlertValue
                                    // Any state other than 1, including unexpected values, is
                                    // stored as off.
                                    state.speedcheck = if (jSpeedAlertState == 1) 1 else 0
                                    state.tempvalue = jCoolFluidAlertValue
                                    state.tempcheck = if (jCoolFluidAlertState == 1) 1 else 0
                                    // Clearing the saved imperial strings makes
                                    // loadAlarmManagementEntity convert the new metric values,
                                    // instead of showing text the user typed for older values.
                                    state.imperialspeedvalue = ""
                                    state.imperialtempvalue = ""
                                    EvtaVoDBManager.db.alarmManagementDao.insertAlarmManagementEntity(state)
                                } else if (state.updateTime > jUpdateTime) {
                                    post()
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // malformed response: fall back to the locally stored settings
                }
            }
            // The rows are built before isGet is cleared, so a second fetch cannot start until
            // this one has refreshed the list.
            loadAlarmManagementEntity()
            synchronized(this@AlarmManagementScene)
            {
                isGet = false
            }
        }.catch {
            // A network or other failure falls back to the locally held settings and still
            // releases the fetch flag.
            loadAlarmManagementEntity()
            synchronized(this@AlarmManagementScene)
            {
                isGet = false
            }
        }
    }

    /**
     * Always hides the progress bar. When AlarmManager has no entity, the list is left as it was.
     * Otherwise both rows are rebuilt: the speed row first, then the temperature row, which reuse
     * the same limit, unit and output variables.
     */
    fun loadAlarmManagementEntity() {
        loadfinish()
        val state = AlarmManager.alarmManagementEntity
        if (state != null) {
            alarmManagementBeans.clear()
            // setValue reports each converted value and unit through its callback. The lambdas
            // below assign the local variables that are read when each bean is built.
            val converter: Metric2ImperialUtil =
                object : Metric2ImperialUtil() {

                }

            // min/max limits, display unit and current value are reused for each alarm
            var minOutputValue: String = "0"
            // Metric limits for speed, 0 to 255. They are kept as they are, with the metric unit,
            // when the unit cannot be converted.
            var maxOutputValue: String = "255"
            var displayUnit: String = AlarmManager.speedUnit
            var output: String? = null

            //speedalert
            val speedSupport = Metric2ImperialUnits.support("0", AlarmManager.speedUnit)
            if (speedSupport) {
                converter.setValue(0f, AlarmManager.speedUnit, "0", null, false) { outputValue, outputUnit ->
                    minOutputValue = outputValue
                    displayUnit = outputUnit
                }
                converter.setValue(255f, AlarmManager.speedUnit, "0", null, false) { outputValue, _ ->
                    maxOutputValue = outputValue
                }
            }
            // A saved imperial string is shown as typed only when it is non-empty and was saved in
            // the current display unit. Otherwise the stored metric value is converted, or shown
            // raw when conversion is unsupported.
            if (state.imperialspeedunit == displayUnit && !state.imperialspeedvalue.isNullOrEmpty()) {
                output = state.imperialspeedvalue!!
            } else if (speedSupport) {
                converter.setValue(AlarmManager.getSpeedValue().toFloat(), AlarmManager.speedUnit, "0", null, false) { outputValue, _ ->
                    output = outputValue
                }
            } else {
                output = AlarmManager.getSpeedValue().toString()
            }

            // The pid "0D" is what the adapter's switch and edit handlers use to route changes to
            // the speed setters. The hint text embeds the min and max in the display unit.
            alarmManagementBeans.add(AlarmManagementBean("0D",  R.string.overspeed_alarm, R.string.overspeed_alarm_warmmsg,
                AlarmManager.isSpeedCheck(), output!!, displayUnit, minOutputValue.toFloat(), maxOutputValue.toFloat(),
                requireActivity().resources.getString(R.string.overspeed_input_warmmsg, minOutputValue, maxOutputValue), speedSupport, AlarmManager.speedUnit, R.string.speed))



            //temppalert
            minOutputValue = "-40"
            // Temperature limits are -40 to 215 metric. They, and the display unit, overwrite the
            // speed values before the same procedure runs again.
            maxOutputValue = "215"
            displayUnit = AlarmManager.tempUnit
            val tempSupport = Metric2ImperialUnits.support("0", AlarmManager.tempUnit)
            if (tempSupport) {
                converter.setValue(-40f, AlarmManager.tempUnit, "0", null, false) { outputValue, outputUnit ->
                    minOutputValue = outputValue
                    displayUnit = outputUnit
                }
                converter.setValue(215f, AlarmManager.tempUnit, "0", null, false) { outputValue, _ ->
                    maxOutputValue = outputValue
                }
            }
            if (state.imperialtempunit == displayUnit && !state.imperialtempvalue.isNullOrEmpty()) {
                output = state.imperialtempvalue!!
            } else if (tempSupport) {
                converter.setValue(AlarmManager.getTempValue().toFloat(), AlarmManager.tempUnit, "0", null, false) { outputValue, _ ->
                    output = outputValue
                }
            } else {
                output = AlarmManager.getTempValue().toString()
            }


            // The pid "05" routes this row's changes to the temperature setters.
            alarmManagementBeans.add(AlarmManagementBean("05",  R.string.temperature_alarm, R.string.temperature_alarm_warmmsg, AlarmManager.isTempCheck(), output!!, displayUnit, minOutputValue.toFloat(), maxOutputValue.toFloat(), resources.getString(
                    R.string.temperature_input_warmmsg, minOutputValue, maxOutputValue), tempSupport, AlarmManager.tempUnit, R.string.temperature))
            // Refreshed on the main thread, because this method also runs from the network
            // coroutine in get().
            safeRunMain {
                binding?.apply {
                    rv.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Hides the progress bar and shows the list; loading() does the reverse. Both post to the main
     * thread, so they can be called from the network coroutine.
     */
    private fun loadfinish() {
       safeRunMain {
           binding?.apply {
               pb.visibility = View.GONE
               rv.visibility = View.VISIBLE
           }
       }
    }

    private fun loading() {
        safeRunMain {
            binding?.apply {
                pb.visibility = View.VISIBLE
                rv.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing for the default uid, which is never synced. A call made while an upload is
     * running returns without sending. The request sends the metric values and on/off states as 1
     * or 0, in the same form get() reads them back.
     */
    fun post() {
        if (localUser.isDefUid) return
        synchronized(this) {
            if (isPost) return
            isPost = true
        }
        scopeNetLife {
            Post<String>("") {
                param("vin", localUser.vin)
                param("coolFluidAlertState", if (AlarmManager.isTempCheck())1 else 0)
                param("coolFluidAlertValue", AlarmManager.getTempValue())
                param("speedAlertState", if (AlarmManager.isSpeedCheck())1 else 0)
                param("speedAlertValue", AlarmManager.getSpeedValue())
                param("method", "usercenter.alertinfobyuseridandvin.save")
            }.await()
            // The flag is cleared on success here and on failure in catch, so a failed upload does
            // not block later ones.
            synchronized(this@AlarmManagementScene)
            {
                isPost = false
            }
        }.catch {
            synchronized(this@AlarmManagementScene)
            {
                isPost = false
            }
        }
    }

    /**
     * One list row. value is the display text, unit is the display unit, and min and max bound the
     * dialog input in that unit. imperial tells whether conversion is supported, and metricUnit is
     * the unit AlarmManager stores values in.
     */
    class AlarmManagementBean(
        val pid: String,
        val titleResId: Int,
        val descResId: Int,
        var check: Boolean,
        var value: String,
        val unit: String,
        val min: Float,
        val max: Float,
        val alarmMsg: String,
        val imperial: Boolean,
        val metricUnit: String,
        val dlgTitleResId: Int,
    )

    /**
     * Inner, so the handlers can reach the scene's requireActivity, logEvent and post.
     */
    inner class AlarmManagementAdapter(layoutResId: Int) :
        BaseQuickAdapter<AlarmManagementBean, BaseViewHolder>(layoutResId) {
        /**
         * Each bind sets the row texts and installs fresh switch and edit listeners for this bean.
         */
        override fun convert(holder: BaseViewHolder, bean: AlarmManagementBean) {
            holder.setText(MineR.id.alarm, bean.titleResId)
                .setText(MineR.id.desc, bean.descResId)
                .setText(MineR.id.value, bean.value)
                .setText(MineR.id.unit, bean.unit)
            val checkbox = holder.getView<Switch>(MineR.id.check)
            checkbox.isChecked = bean.check
            // A toggle updates the bean and the matching AlarmManager flag, then uploads both
            // alarms. An analytics event is logged only when an alarm is turned on.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                bean.check = isChecked
                when (bean.pid) {
                    "0D" -> {
                        if (isChecked) logEvent("alarm_speed_on_click")
                        AlarmManager.setSpeedCheck(isChecked)
                    }

                    "05" -> {
                        if (isChecked) logEvent("alarm_coolant_on_click")
                        AlarmManager.setTempCheck(isChecked)
                    }

                }
                post()
            }
            // The value TextView is captured so the dialog's OK can update the row text directly,
            // without rebinding.
            val edittext = holder.getView<TextView>(MineR.id.value)
            holder.getView<View>(MineR.id.edit).setOnClickListener {
                showEditDialog(this@AlarmManagementScene, bean, edittext, it)
            }
        }

        /**
         * The dialog limits input to the row's min and max in the display unit. Its onOk callback
         * provides both the metric value and the text the user typed.
         */
        fun showEditDialog(scene: AlarmManagementScene, item: AlarmManagementBean, edittext: TextView, view: View) {
            scene.showXpopup(
                AlarmInputDialog(
                    requireActivity(),
                    item.min,
                    item.max,
                    item.unit,
                    item.metricUnit,
                    item.imperial
                ).setTitle(item.dlgTitleResId).setMsg(item.alarmMsg).setOnActionListener(object :
                    OnAlarmInputActionListener() {
                    override fun onOk(
                        isImperial: Boolean,
                        metricValue: String,
                        unit: String,
                        inputValue: String
                    ) {
                        item.value = inputValue
                        edittext.text = inputValue
                        when (item.pid) {
                            "0D" -> {
                                scene.logEvent("alarm_speed_edit_click",Bundle().apply {
                                   putString("alarm_speed_string",inputValue + unit)
                                })
                                // The metric integer becomes the stored value, while the typed
                                // text and unit are kept. This is the string that
                                // loadAlarmManagementEntity reuses when the unit still matches.
                                AlarmManager.setSpeedValue(
                                    metricValue.toInt(),
                                    inputValue,
                                    unit
                                )
                            }

                            "05" -> {
                                scene.logEvent("alarm_coolant_edit_click",Bundle().apply {
                                    putString("alarm_coolant_string",inputValue + unit)
                                })
                                AlarmManager.setTempValue(
                                    metricValue.toInt(),
                                    inputValue,
                                    unit
                                )
                            }

                        }
                        // Each confirmed edit uploads the full current alarm settings.
                        scene.post()
                    }
                })
            )
        }

    }

}
