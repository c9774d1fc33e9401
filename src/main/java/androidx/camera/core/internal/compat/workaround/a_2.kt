/*
 * Sorts values with a comparison chosen by an integer selector fixed at construction. Each branch
 * casts the captured target and both operands to the types its helper expects, then returns that
 * helper's result. Selectors outside 0 to 7 fall to the final branch. A mismatched target or
 * operand throws ClassCastException during sorting, not at construction.
 */
package androidx.camera.core.internal.compat.workaround

import androidx.camera.core.impl.SessionConfig
import androidx.credentials.webauthn.Cbor
import com.welderen.mall.MallSoftScene
import com.zenmeno.tpms.activity.MyReportActivity
import com.zenmeno.tpms.util.ArgPairInvoker
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.diagnosebase.ui.systopology.StaticDispatchFunction
import com.evtavo.thinkim.ui.view.ThinkChatExtendMenu
import com.xiaojinzi.component.impl.RouterCenter
import com.xiaojinzi.component.impl.application.ModuleManager
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlin.jvm.internal.Ref
import scaling.MultiCaseDispatch
import unnamed.CallbackDispatch

// Comparator that forwards to the comparison selected by [type], using [target] as captured state.
class a_2(val target: Any, val type: Int) :
    java.util.Comparator<Any> {
    /**
     * The sign convention comes from the selected helper; no ordering logic is applied here.
     */
    override fun compare(first: Any, second: Any): Int {
        return when (type) {
            // Both operands must be SessionConfig.OutputConfig, so any other element type fails
            // mid-sort.
            0 -> SurfaceSorter.a(target as SurfaceSorter, first as SessionConfig.OutputConfig, second as SessionConfig.OutputConfig)
            1 -> MallSoftScene.invokeComparator(target as MultiCaseDispatch, first, second)
            2 -> MyReportActivity.invokeComparator(target as CallbackDispatch, first, second)
            3 -> TpmsUtil.compareWithFunction(target as ArgPairInvoker, first, second)
            4 -> ThinkChatExtendMenu.invokeComparator(target as StaticDispatchFunction, first, second)
            5 -> RouterCenter.b(target as StaticDispatchFunction, first, second)
            6 -> ModuleManager.e(target as StaticDispatchFunction, first, second)
            // Compares byte arrays, with a Ref.ObjectRef as shared state.
            7 -> Cbor.a(target as Ref.ObjectRef<*>, first as ByteArray, second as ByteArray)
            else -> ServiceManager.a(target as StaticDispatchFunction, first, second)
        }
    }
}
