/*
 * Acts as a four-argument callback whose argument meaning depends on kind. Kinds 0 to 5 store a
 * range-checked IVal builder on the PIDW under the item's key, with a label resolved from a fixed
 * id. Any other kind passes everything to DashboardAdapter.updateItem and returns its result.
 */
package app.pid

import android.content.Context
import com.belrelix.welderen.dashboard.DashboardItemScene
import com.belrelix.welderen.elm327.bean.PIDW
import com.evtavo.baisc.db.entity.DashboardItemEntity

/**
 * 按 kind 分派的回调：0..4 以浮点范围设置父 PID 值，5 以计数范围设置，其余交给仪表盘适配器。
 */
class PidRangeLambda(
    val target: Any?,
    val kind: Int,
    val owner: Any?,
    val extra: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Each branch casts with as, so a constructor field or argument of the wrong type throws
        // ClassCastException when the callback is invoked, not when it is built.
        when (kind) {
            in 0..4 -> {
                // For example, kind 3 produces FloatRangeLambda variant 13.
                val pidw = target as PIDW
                val item = owner as PidTestItem
                val ctx = extra as Context
                val value = p1 as Float
                val min = p2 as Float
                val max = p3 as Float
                val defRange = p4 as String
                // 浮点回调的变体编号从 10 开始
                pidw.setParentPIDV(
                    item.key,
                    item.resolveLabel(2132021645, ctx),
                    FloatRangeLambda(defRange, item, value, min, max, 10 + kind)
                )
                // The 0 to 5 branches return Unit, and only the dashboard branch returns a
                // computed value.
                return Unit
            }
            5 -> {
                val pidw = target as PIDW
                val item = owner as PidTestItem
                val ctx = extra as Context
                val value = p1 as Int
                val min = p2 as Int
                val max = p3 as Int
                // p4 becomes the raw text that CountRangeLambda writes into the IVal.
                val defRange = p4 as String
                pidw.setParentPIDV(
                    item.key,
                    item.resolveLabel(2132021645, ctx),
                    CountRangeLambda(defRange, item, value, min, max)
                )
                return Unit
            }
            else -> return DashboardItemScene.DashboardAdapter.updateItem(
                target as DashboardItemEntity,
                owner as DashboardItemScene,
                extra as DashboardItemScene.DashboardAdapter,
                p1 as String,
                p2 as String,
                p3 as String,
                p4 as Int
            )
        }
    }
}
