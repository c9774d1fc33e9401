/*
 * Captures a detail scene and a text value, and fills in a body request for one of two
 * detail-scene calls.
 */
package com.belrelix.welderen.df51.home.scene;

import com.drake.net.request.BodyRequest;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class RequestConfigurer implements Function1 {

    public final /* synthetic */ int kind;
    public final /* synthetic */ ELMDTCDetailScene scene;
    public final /* synthetic */ String text;

    /**
     * Argument order alone selects the kind: text first gives kind 1, the details request.
     */
    public /* synthetic */ RequestConfigurer(String text, ELMDTCDetailScene scene) {
        this.kind = 1;
        this.text = text;
        this.scene = scene;
    }

    /**
     * Scene first gives kind 0, the click request; swapping the argument order selects the other
     * request without any error.
     */
    public /* synthetic */ RequestConfigurer(ELMDTCDetailScene scene, String text) {
        this.kind = 0;
        this.scene = scene;
        this.text = text;
    }

    @Override
    public final Object invoke(Object param1Object) {
        int kind = this.kind;
        // Only the two constructors set kind, so it is always 0 or 1, and the default branch is
        // the details request.
        switch (kind) {
            case 0: {
                String text = this.text;
                BodyRequest request = (BodyRequest) param1Object;
                Object result = ELMDTCDetailScene$onClick$1.configureRequest(scene, text, request);
                return result;
            }
            default: {
                ELMDTCDetailScene scene = this.scene;
                BodyRequest request = (BodyRequest) param1Object;
                Object result = ELMDTCDetailScene$requesDetails$1.configureRequest(scene, text, request);
                return result;
            }
        }
    }
}
