/*
 * Wraps one of three data updates for a SpeedClockScene as a no-argument function: kind 0 runs
 * updateM3Data, kind 1 runs updateM2Data, and any other value runs updateM1Data, each with param0.
 */
package com.belrelix.welderen.df51.service.scene

import kotlin.jvm.internal.Ref

class PidDataJobAction(val scene: SpeedClockScene, val kind: Int, val param0: Ref.ObjectRef<*>):
    () -> Any? {
    override fun invoke(): Any? {
       return when (kind) {
            0 -> SpeedClockScenePidDataJobKt.updateM3Data(
                scene,
                param0,
            )

            1 -> SpeedClockScenePidDataJobKt.updateM2Data(
                scene,
                param0,
            )

            else -> SpeedClockScenePidDataJobKt.updateM1Data(
                scene,
                param0,
            )
        }
    }

}
