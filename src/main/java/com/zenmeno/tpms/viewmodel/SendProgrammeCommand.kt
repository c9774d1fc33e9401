package com.zenmeno.tpms.viewmodel

import kotlin.jvm.internal.Ref

internal fun noOpResult() = Unit

internal fun SendCommandViewModel.runProgrammeCommand(
    step: Int,
    dataArea: Ref.ObjectRef<String?>,
    firmwareId: Int,
    sensorId: String?,
) {
    // Each step gets a new callback carrying the same firmwareId and sensorId.
    bleWriteHelper.sendProgrammeCommend(
        step,
        dataArea.element,
        ProgrammeResultCallback(this, firmwareId, sensorId),
        { noOpResult() }
    )
}
