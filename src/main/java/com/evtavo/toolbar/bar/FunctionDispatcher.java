/*
 * Packs many unrelated single-argument callbacks into one Function1 implementation. Each instance
 * stores an integer chosen at construction, and invoke switches on it to cast the untyped argument
 * to the type the chosen target expects, returning that target's result unchanged. Targets span
 * the bottom bar's item binding, router degrade lookups, metric-to-imperial conversion, character
 * helpers, coroutine context keys, serial descriptor building, JSON entries and the hex and VIN
 * keyboard configurations. No state is kept between calls beyond the stored selector.
 */
package com.evtavo.toolbar.bar;

import com.belrelix.welderen.basic.metric2imperial.unit.Metric2ImperialUnits;
import com.drake.brv.BindingAdapter;
import com.evtavo.diagnosebase.view.widgets.keyboard.HexInputKt;
import com.evtavo.diagnosebase.view.widgets.keyboard.Key;
import com.evtavo.diagnosebase.view.widgets.keyboard.Keyboard;
import com.evtavo.diagnosebase.view.widgets.keyboard.Row;
import com.evtavo.diagnosebase.view.widgets.keyboard.VinInputKt;
import com.xiaojinzi.component.bean.RouterDegradeBean;
import com.xiaojinzi.component.impl.RouterDegradeCenter;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

/**
 * Single-argument function that forwards to one of several target functions, selected by {@link #kind}.
 */
public final class FunctionDispatcher implements Function1 {
    /**
     * Selects the target in invoke: 0 to 28 map to the listed cases, and any other value,
     * including negatives, falls through to the VIN skip-key configuration.
     */
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each cast must match the argument the caller passes for that selector; a mismatched type
        // throws ClassCastException here rather than inside the target.
        switch (this.kind) {
            case 0:
                return BottomBarFunction.RightAdapter.onBindItem((BindingAdapter.BindingViewHolder) obj);
            case 1:
                return RouterDegradeCenter.b((Map.Entry) obj);
            case 2:
                return RouterDegradeCenter.a((RouterDegradeBean) obj);
            case 3:
                // Casting null to Float never fails, so a null argument is handed to the converter
                // as null.
                return Metric2ImperialUnits.convertDistance((Float) obj);
            case 4:
                return Metric2ImperialUnits.convertVolume((Float) obj);
            case 5:
                return InstantKt.b((Character) obj);
            case 6:
                return InstantKt.e((Character) obj);
            case 7:
                return InstantKt.c((Character) obj);
            case 8:
                return InstantKt.a((Character) obj);
            case 9:
                return InstantKt.f((Character) obj);
            case 10:
                return InstantKt.d((Character) obj);
            case 11:
                return ((CoroutineDispatcher.Key) null).a((CoroutineContext.Element) obj);
            case 12:
                return ((ExecutorCoroutineDispatcher.Key) null).a((CoroutineContext.Element) obj);
            case 13:
                return DebugProbesImpl.b((DebugProbesImpl.CoroutineOwner) obj);
            case 14:
                return SerialDescriptorsKt.a((ClassSerialDescriptorBuilder) obj);
            case 15:
                return SerialDescriptorsKt.b((ClassSerialDescriptorBuilder) obj);
            case 16:
                return JsonElementSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 17:
                return JsonObject.a((Map.Entry) obj);
            case 18:
                // Selectors 18 to 23 configure the hex input keyboard, from single keys and rows
                // up to the whole keyboard; 24 to 28 and the default configure the VIN keyboard's
                // keys and rows.
                return HexInputKt.configSkipKey((Key) obj);
            case 19:
                return HexInputKt.configDeleteKey((Key) obj);
            case 20:
                return HexInputKt.configOkKey((Key) obj);
            case 21:
                return HexInputKt.configDigitRow((Row) obj);
            case 22:
                return HexInputKt.configFunctionRow((Row) obj);
            case 23:
                return HexInputKt.configExpressHexKeyboard((Keyboard) obj);
            case 24:
                return VinInputKt.configDeleteKey((Key) obj);
            case 25:
                return VinInputKt.configNumberRow((Row) obj);
            case 26:
                return VinInputKt.configQwertyRow((Row) obj);
            case 27:
                return VinInputKt.configAsdfRow((Row) obj);
            case 28:
                return VinInputKt.configBottomRow((Row) obj);
            default:
                return VinInputKt.configSkipKey((Key) obj);
        }
    }
}
