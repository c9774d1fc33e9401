/*
 * Adapts two stored arguments and two call-time arguments to one of nine static handlers, chosen
 * by kind. Kinds 0 to 7 all treat param0 and param1 as Ref.ObjectRef holders and p1 and p2 as a
 * value string and a unit string. They differ only in which store function receives them. Any
 * other kind handles an AndroidScope error for SpeedClockReportListScene.
 */
package com.belrelix.welderen.df51.service.scene

import com.drake.net.scope.AndroidScope
import kotlin.jvm.internal.Ref

class SpeedClockArgsCallback(val param0: Any?, val param1: Any?, val kind: Int): (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The casts to String are non-null, so for kinds 0 to 7 a null p1 or p2 throws before
        // reaching the store function. Any kind outside 0 to 7, including a negative one, falls to
        // the error branch, where param1 must be a no-argument function and p2 a Throwable.
        return when (kind) {
            0 -> SpeedClockScene.storeBuildValueAndUnit(
                param0 as Ref.ObjectRef<*>,
                param1 as Ref.ObjectRef<*>,
                p1 as String,
                p2 as String
            )

            1 -> SpeedClockScene.storeValueAndUnit(
                param0 as Ref.ObjectRef<*>,
                param1 as Ref.ObjectRef<*>,
                p1 as String,
                p2 as String
            )

            2 -> SpeedClockScene.storeSecondValueAndUnit(
                param0 as Ref.ObjectRef<*>,
                param1 as Ref.ObjectRef<*>,
                p1 as String,
                p2 as String
            )

            3 -> SpeedClockUtil.storeValueUnitE(
                param0 as Ref.ObjectRef<*>,
                param1 as Ref.ObjectRef<*>,
                p1 as String,
                p2 as String
            )

            4 -> SpeedClockUtil.storeValueUnitC(
                param0 as Ref.ObjectRef<*>,
                param1 as Ref.ObjectRef<*>,
                p1 as String,
                p2 as String
            )

            5 -> SpeedClockUtil.storeValueUnitD(
                param0 as Ref.ObjectRef<*>,
                param1 as Ref.ObjectRef<*>,
                p1 as String,
                p2 as String
            )

            6 -> SpeedClockUtil.storeValueUnitB(
                param0 as Ref.ObjectRef<*>,
                param1 as Ref.ObjectRef<*>,
                p1 as String,
                p2 as String
            )

            7 -> SpeedClockUtil.storeValueUnitF(
                param0 as Ref.ObjectRef<*>,
                param1 as Ref.ObjectRef<*>,
                p1 as String,
                p2 as String
            )

            else -> SpeedClockReportListScene.handleScopeError(
                param0 as SpeedClockReportListScene,
                param1 as () -> Any?,
                p1 as AndroidScope,
                p2 as Throwable,
            )
        }
    }
}
