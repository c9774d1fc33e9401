/*
 * Turns the data job's outcome into rows for the scene's list on the main thread. onEnd branches
 * on errorCode. STOPPED shows the no-data panel. Success, NO DATA and NOT_SUPPORT build rows from
 * PidDefaults.pidWrappers, read again at that point rather than from the constructor list. UNABLE
 * TO CONNECT shows the communication failure panel, and any other code shows the detect-failed
 * panel. Rows are only appended, so the scene's rescan must clear the list beforehand.
 */
package com.belrelix.welderen.df51.service.scene

import com.belrelix.welderen.basic.elm327job.PidDataJob
import com.belrelix.welderen.basic.manager.LocalUserManager
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV
import com.belrelix.welderen.elm327.bean.PIDW
import com.belrelix.welderen.elm327.bean.VehicleInfoBean
import com.belrelix.welderen.elm327.bean.VehicleInfoSonBean
import com.evtavo.baisc.BaseApplication
import app.elm327.pids.PidDefaults

internal class VehicleInforScenePidDataJob(private val scene: VehicleInforScene, mode: String, pidWrappers: List<PIDW>) : PidDataJob(
    mode, pidWrappers, true) {
    /**
     * Per-PID responses are ignored; all rendering waits for onEnd.
     */
    override fun onResponse(pidw: PIDW?, succ: Boolean, errCode: String?) {
    }

    override fun onEnd() {
        if ("STOPPED" == errorCode) {
            scene.safeRunMain { scene.setNoDataObtainInfo() }
            return
        }
        // NO DATA and NOT_SUPPORT are treated like success, so whatever values were collected are
        // still shown and an empty result ends on the empty panel.
        if (succ || "NO DATA" == errorCode || "NOT_SUPPORT" == errorCode) {
            scene.safeRunMain {
            val pidWrappers = PidDefaults.pidWrappers
            for (piddata in pidWrappers) {
                // PID "02" is never read from the response values; it always yields one row
                // holding LocalUserManager.vin.
                if ("02" == piddata.pid()) {
                    scene.pidAdapter?.data?.add(
                        VehicleInfoBean(
                            null,
                            mutableListOf(
                                VehicleInfoSonBean(
                                    // title string resource of the VIN row
                                    BaseApplication.mContext.getString(2132022680),
                                    LocalUserManager.vin)
                            )
                        )
                    )
                    continue
                } else if ("08" != piddata.pid() && "0B" != piddata.pid()) {
                    for (pidv in piddata.pidvs()) {
                        val title = pidv.title.trim()
                        // A LinkedHashMap keeps ECUs in the order they first answer, so rows
                        // appear in that order.
                        val map: MutableMap<String, String> = LinkedHashMap()
                        for (pidv2: PIDV in pidv.pidvs()) {
                            pidv2.iVals?.let {
                                for (iv: IVal in it) {
                                    val content = map[iv.ecuId]
                                    if (content == null) {
                                        map[iv.ecuId] = iv.value
                                        continue
                                    }
                                    // A repeated ECU gets its values joined by newlines, so ECU
                                    // 7E8 answering "A" then "B" ends as "A\nB".
                                    map[iv.ecuId] = "$content\n${iv.value}"
                                }
                            }
                        }
                        // One row per ECU; "$$key" puts a literal $ before the ECU id, so ecuId
                        // 7E8 gives the label "title - ECU $7E8".
                        for ((key, value) in map) {
                            scene.pidAdapter?.data?.add(
                                VehicleInfoBean(
                                    null,
                                    mutableListOf(
                                        VehicleInfoSonBean(
                                            "$title - ECU $$key",
                                            value)
                                    )
                                )
                            )
                        }
                    }
                } else {
                    for (pidv in piddata.pidvs()) {
                        val title = pidv.title.trim()
                        // For "08" and "0B", each ECU instead gets one row whose children are
                        // titled by the sub-entry titles, so report lists them as sub items.
                        val mVBeans: MutableMap<String, MutableList<VehicleInfoSonBean>> = LinkedHashMap()
                        for (pidv3: PIDV in pidv.pidvs()) {
                            pidv3.iVals?.let {
                                for (iv2: IVal in it) {
                                    mVBeans.getOrPut(iv2.ecuId) { mutableListOf() }
                                        .add(VehicleInfoSonBean(pidv3.title, iv2.value))
                                }
                            }
                        }
                        for ((key2, value3) in mVBeans) {
                            scene.pidAdapter?.data?.add(VehicleInfoBean("$title - ECU $$key2", value3))
                        }
                    }
                }
            }
                // The adapter is notified once, after every wrapper is processed; an empty list
                // shows the empty panel instead of the success panel.
                scene.pidAdapter?.notifyDataSetChanged()
                if (scene.pidAdapter?.data?.isEmpty() == true) {
                    scene.setDataEmptyInfo()
                } else {
                    scene.elmViewBindingUtil.setVisible(scene.vehicleInfoBinding)
                }
            }
            return
        }
        if ("UNABLE TO CONNECT" == errorCode) {
            scene.safeRunMain { scene.setCommunicationFailureInfo() }
        } else {
            scene.safeRunMain { scene.setDetectFailedInfo() }
        }
    }
}
