/*
 * Sends one programming step with its data area over BLE; ProgrammeResultCallback handles the
 * reply, and the second callback does nothing.
 */
package com.zenmeno.tpms.viewmodel

internal fun noOpResult() = Unit

internal fun SendCommandViewModel.runProgrammeCommand(
    step: Int,
    dataArea: String,
    firmwareId: Int,
    sensorId: String,
) {
    bleWriteHelper.sendProgrammeCommend(
        step,
        dataArea,
        ProgrammeResultCallback(this, firmwareId, sensorId),
        { noOpResult() }
    )
}
