/*
 * Holds no target object and dispatches two-argument calls to static methods in unrelated classes:
 * DTC list setup, chat menu item comparison, router, module, service and coroutine classes, and
 * OBD instruction formatting. The caseId picks one call, and each branch casts both arguments to
 * that method's types and returns its result.
 */
package com.evtavo.diagnosebase.ui.systopology;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.tc.obd327.instruction.CAN;
import com.tc.obd327.instruction.J1939;
import com.tc.obd327.instruction.PP;
import com.tc.obd327.instruction.Voltage;
import com.evtavo.thinkim.adapter.chat.ThinkChatExtendMenuAdapter;
import com.evtavo.thinkim.ui.view.ThinkChatExtendMenu;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.impl.IModuleLifecycle;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.application.ModuleManager;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.xiaojinzi.component.support.DecoratorCallable;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;
import kotlinx.coroutines.flow.internal.SafeCollector;

// Routes both arguments to a static method picked by the id given at construction.
public final class StaticDispatchFunction implements Function2 {
    /**
     * The only state, fixed at construction, so one instance calls the same method on every
     * invoke.
     */
    public final int caseId;

    public StaticDispatchFunction(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        // Arguments arrive as Object and are cast per branch, so passing the types meant for
        // another case throws ClassCastException at the cast.
        switch (i) {
            case 0:
                return SysListTopologyDTCPop.configureDtcList((BindingAdapter) obj, (RecyclerView) obj2);
            case 1:
                return ThinkChatExtendMenu.compareMenuItems((ThinkChatExtendMenuAdapter.ChatMenuItemModel) obj, (ThinkChatExtendMenuAdapter.ChatMenuItemModel) obj2);
            case 2:
                return RouterCenter.a((PageInterceptorBean) obj, (PageInterceptorBean) obj2);
            case 3:
                return ModuleManager.a((IModuleLifecycle) obj, (IModuleLifecycle) obj2);
            case 4:
                return CombinedContext.a((String) obj, (CoroutineContext.Element) obj2);
            case 5:
                return CoroutineContext.DefaultImpls.a((CoroutineContext) obj, (CoroutineContext.Element) obj2);
            case 6:
                return CoroutineContextKt.c((Boolean) obj, (CoroutineContext.Element) obj2);
            case 7:
                return CoroutineContextKt.b((CoroutineContext) obj, (CoroutineContext.Element) obj2);
            case 8:
                // These two branches pass both arguments uncast, so objects of any type reach
                // ConcurrentWeakMap.
                return ConcurrentWeakMap.a(obj, obj2);
            case 9:
                return ConcurrentWeakMap.b(obj, obj2);
            case 10:
                return SafeCollector.a((Integer) obj, (CoroutineContext.Element) obj2);
            case 11:
                return CAN.setProtocolOptionsAndBaudRate((String) obj, (String) obj2);
            case 12: {
                String str = (String) obj;
                // Argument order is swapped here: the Integer second argument goes first and the
                // String first argument goes second, matching formatMonitorPgnAndMsg's parameter
                // order.
                return J1939.formatMonitorPgnAndMsg((Integer) obj2, str);
            }
            case 13:
                return PP.formatSetPPValue((String) obj, (String) obj2);
            case 14:
                return Voltage.formatCalibrateVoltage((String) obj, (String) obj2);
            // Every id outside 0 to 14 reaches ServiceManager.b, so an out-of-range id fails only
            // if the arguments are not DecoratorCallable.
            default:
                return ServiceManager.b((DecoratorCallable) obj, (DecoratorCallable) obj2);
        }
    }
}
