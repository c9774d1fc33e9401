/*
 * Handles the test job's single response for the scene. It maps STOPPED, success, NO DATA and
 * NOT_SUPPORT, UNABLE TO CONNECT, and any other code to a scene panel or to the next step.
 */
package com.belrelix.welderen.df51.service.scene

import com.belrelix.welderen.basic.elm327job.PidTestJob
import com.belrelix.welderen.elm327.bean.PID
import app.elm327.pids.PidDefaults

internal class VehicleInforScenePidTestJob(private val scene: VehicleInforScene, mode: String, pids: List<PID>) : PidTestJob(
    mode, pids) {

    override fun onResponse(succ: Boolean, errCode: String?) {
        if ("STOPPED" == errCode) {
            scene.safeRunMain { scene.setNoDataObtainInfo() }
            return
        }
        if (succ || "NO DATA" == errCode || "NOT_SUPPORT" == errCode) {
            // The supported PIDs are loaded before preloadData, because preloadData checks
            // PidDefaults.pidWrappers for emptiness.
            PidDefaults.loadSupportedPids(scene.requireActivity())
            scene.preloadData()
            return
        }
        if ("UNABLE TO CONNECT" == errCode) {
            scene.safeRunMain { scene.setCommunicationFailureInfo() }
        } else {
            scene.safeRunMain { scene.setDetectFailedInfo() }
        }
    }
}
