/*
 * Pairs one captured value with a kind code. invoke casts the stored value and the incoming
 * argument to the types that kind needs, then forwards them to a request builder, a status
 * callback or a view binder.
 */
package com.belrelix.welderen.df51.home.scene;

import android.widget.ImageView;

import com.belrelix.welderen.basic.event.DNDDevicesFoundEvent;
import com.drake.brv.BindingAdapter;
import com.drake.net.request.BodyRequest;
import com.evtavo.baisc.entity.AddCommentParamBean;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class BindCallback implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object value;

    public /* synthetic */ BindCallback(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        // Casts happen inside each case, so a kind mismatched with its value throws
        // ClassCastException only when invoked, not when built. Kinds 5 and up, and negatives, all
        // bind the device-found icon.
        switch (kind) {
            case 0: return ELMDTCDetailScene$cancelComment$1.configureDeleteRequest((String) value, (BodyRequest) input);
            case 1: return ELMDTCDetailScene$submitComment$1.buildCommentRequest((AddCommentParamBean) value, (BodyRequest) input);
            // Here the captured value is a StringBuffer, not a String.
            case 2: return OBDScanScene$report$4.buildFaultCodeRequest((StringBuffer) value, (BodyRequest) input);
            case 3: return DataStreamScene.onStatusCallback((DataStreamScene) value, (String) input);
            case 4: return InstructionManualListScene.bindManualItem((InstructionManualListScene) value, (BindingAdapter.BindingViewHolder) input);
            default: return TabHomeScene.bindDeviceFoundIcon((DNDDevicesFoundEvent) value, (ImageView) input);
        }
    }
}
