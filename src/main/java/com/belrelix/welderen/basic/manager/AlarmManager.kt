/*
 * Raises and clears coolant-temperature and vehicle-speed alarms by comparing live readings with
 * per-user, per-vehicle thresholds kept in the database. Until reset loads a settings row for a
 * uid and vin, both checks read as off and the watchers ignore data. Each watcher posts an
 * AlarmChangeEvent only when its alarm flag flips. Every setter that changes a setting clears that
 * flag, posts a cleared event and saves the row. The alarm dialog opens at most once until
 * enableAlarmDialog reopens the gate.
 */
package com.belrelix.welderen.basic.manager

import com.belrelix.welderen.basic.dialog.AlarmDialog
import com.belrelix.welderen.basic.event.alarm.AlarmChangeEvent
import com.belrelix.welderen.elm327.bean.PIDV
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.AlarmManagementEntity
import com.evtavo.baseres.R
import app.obd.pid3.CoolantTempPid
import app.obd.pid3.VehicleSpeedPid
import app.sensor.PidWatcher

object AlarmManager {

    const val _check = 1
    const val _uncheck = 0
    const val speedMax = 255
    const val speedMin = 0
    const val tempMax = 215
    const val tempMin = -40
    val speedUnit = "km/h"
    val tempUnit = "℃"

    private val alarmManagementDao = EvtaVoDBManager.db.alarmManagementDao

    /**
     * Settings row for the current uid and vin; while it is null the getters fall back to off or
     * to the lower bound, and the setters do nothing.
     */
    var alarmManagementEntity: AlarmManagementEntity? = null
        private set

    var tempAlarm = false
        private set

    private var tempAlarmCount = 0

    var speedAlarm = false
        private set

    private var speedAlarmCount = 0


    private var alarmDialog: AlarmDialog? = null


    private var alarmDialogEnable = true

    var vin: String? = null
        private set

    var uid: String? = null
        private set

    private val tempDataWatcher: PidWatcher =
        object : PidWatcher(CoolantTempPid.instance.pid, "a", null) {

            override fun onDataChange(pidv: PIDV?) {
                if (!isTempCheck()) {
                    return
                }
                // A missing raw reading falls back to tempMin; against the default threshold, also
                // tempMin, -40 > -40 is false, so it takes the clearing branch.
                var tempValue = pidv?.raw?.toInt() ?: AlarmManager.tempMin
                // Edge-triggered: with threshold 100, reading 105 sets tempAlarm and posts one
                // event carrying 105 and 100; 106 posts nothing; 100 is not greater, so it clears
                // the flag and posts one alarm=false event.
                if (tempValue > AlarmManager.getTempValue()) {
                    if (!tempAlarm) {
                        tempAlarm = true
                        AlarmChangeEvent(pid, tempValue, AlarmManager.getTempValue()).post()
                    }
                } else {
                    if (tempAlarm) {
                        tempAlarm = false
                        AlarmChangeEvent(pid, alarm = false).post()
                    }
                }
            }
        }

    /**
     * Object properties and init blocks run in source order, so each watch call sits after the
     * watcher it starts; calling speedDataWatcher.watch() here would find that property not yet
     * assigned.
     */
    init {
        tempDataWatcher.watch()
    }

    private val speedDataWatcher: PidWatcher =
        object : PidWatcher(VehicleSpeedPid.instance.pid, "a", null) {

            override fun onDataChange(pidv: PIDV?) {
                if (!isSpeedCheck()) {
                    return
                }
                var speedValue = pidv?.raw?.toInt() ?: 0
                if (speedValue > AlarmManager.getSpeedValue()) {
                    if (!speedAlarm) {
                        speedAlarm = true
                        AlarmChangeEvent("0D", speedValue, AlarmManager.getSpeedValue()).post()
                    }
                } else {
                    if (speedAlarm) {
                        speedAlarm = false
                        AlarmChangeEvent("0D", alarm = false).post()
                    }
                }
            }
        }

    init {
        speedDataWatcher.watch()
    }

    fun initAlarmManager() {
    }

    fun isAlarmDialogDismiss() = alarmDialog == null

    fun enableAlarmDialog() {
        if (!alarmDialogEnable) {
            alarmDialog?.dismiss()
            alarmDialogEnable = true
        }
    }

    /**
     * Elvis binds tighter than ==, so a missing entity or flag compares 0 with _check and reads as
     * unchecked; isSpeedCheck works the same way.
     */
    fun isTempCheck() = alarmManagementEntity?.tempcheck ?: 0 == _check

    fun getTempValue() = alarmManagementEntity?.tempvalue ?: AlarmManager.tempMin

    fun isSpeedCheck() = alarmManagementEntity?.speedcheck ?: 0 == _check

    fun getSpeedValue() = alarmManagementEntity?.speedvalue ?: 0

    /**
     * Repeating the same uid and vin does nothing and keeps the current alarm state; a new pair
     * loads its row, or inserts a default row and keeps the returned id, and then clears both
     * alarms.
     */
    fun reset(uid: String, vin: String) {
        if (this.uid == uid && this.vin == vin) {
            return
        }
        this.uid = uid
        this.vin = vin
        alarmManagementEntity = alarmManagementDao.getAlarmManagementEntity(uid, vin)
        if (alarmManagementEntity == null) {
            alarmManagementEntity = AlarmManagementEntity(uid = uid, vin = vin)
            alarmManagementEntity!!.id = alarmManagementDao.insertAlarmManagementEntity(alarmManagementEntity!!)
        }
        resetAlarm()
    }

    fun resetAlarm() {
        tempAlarm = false
        tempAlarmCount = 0
        speedAlarm = false
        speedAlarmCount = 0
        enableAlarmDialog()
    }

    fun setTempCheck(check: Boolean) {
        alarmManagementEntity?.let {
            // The local _check shadows the constant. A changed value clears the temperature alarm,
            // posts the cleared event under pid 05, bumps updateTime and writes the row; an
            // unchanged value does nothing.
            val _check = if (check) 1 else _uncheck
            if (_check != it.tempcheck) {
                it.tempcheck = _check
                tempAlarm = false
                AlarmChangeEvent("05", alarm = false).post()
                it.updateTime += 1
                alarmManagementDao.update(it)
            }
        }
    }

    fun setTempValue(value: Int, rawValue: String, unit: String) {
        alarmManagementEntity?.let {
            // Any difference in the threshold, the raw text or its unit rewrites all three
            // together; the speed setters clear and post in the same way under pid 0D.
            if (value != it.tempvalue || rawValue != it.imperialtempvalue || unit != it.imperialtempunit) {
                it.tempvalue = value
                it.imperialtempvalue = rawValue
                it.imperialtempunit = unit
                tempAlarm = false
                AlarmChangeEvent("05", alarm = false).post()
                it.updateTime += 1
                alarmManagementDao.update(it)
            }
        }
    }

    fun setSpeedCheck(check: Boolean) {
        alarmManagementEntity?.let {
            val _check = if (check) 1 else _uncheck
            if (_check != it.speedcheck) {
                it.speedcheck = _check
                speedAlarm = false
                AlarmChangeEvent("0D", alarm = false).post()
                it.updateTime += 1
                alarmManagementDao.update(it)
            }
        }
    }

    fun setSpeedValue(value: Int, rawValue: String, unit: String) {
        alarmManagementEntity?.let {
            if (value != it.speedvalue || rawValue != it.imperialspeedvalue || unit != it.imperialspeedunit) {
                it.speedvalue = value
                it.imperialspeedvalue = rawValue
                it.imperialspeedunit = unit
                speedAlarm = false
                AlarmChangeEvent("0D", alarm = false).post()
                it.updateTime += 1
                alarmManagementDao.insertAlarmManagementEntity(it)
            }
        }
    }

    fun showAlarmDialog(baseScene: BaseScene, pid: String) {
        // Opens only when the gate is open, the scene is visible and at least one check is on; the
        // gate closes before the dialog is built, so later alarms open no second dialog.
        if (alarmDialogEnable && baseScene.isVisible() && (isSpeedCheck() || isTempCheck())) {
            alarmDialogEnable = false
            // The callback given to the dialog drops the reference that isAlarmDialogDismiss reads
            // and posts an AlarmChangeEvent with default arguments.
            alarmDialog = AlarmDialog(baseScene.requireActivity()) {
                alarmDialog = null
                AlarmChangeEvent().post()
            }
            // Pid 05 picks the temperature texts and 0D the overspeed ones; any other pid shows
            // the dialog with no title or message set here.
            if(pid == "05"){
                alarmDialog?.setTitle(R.string.temperature_alarm)
                alarmDialog?.setMsg(R.string.temperature_alarm_tips)
            }else if(pid == "0D"){
                alarmDialog?.setTitle(R.string.overspeed_alarm)
                alarmDialog?.setMsg(R.string.overspeed_alarm_tips)
            }
            baseScene.showXpopup(alarmDialog!!)
        }
    }

}
