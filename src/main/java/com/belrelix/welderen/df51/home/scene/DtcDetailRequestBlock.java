/*
 * Builds request blocks for a DTC detail scene. Kind 0 configures the like-count URL request, and
 * any other kind builds the DTC detail body request.
 */
package com.belrelix.welderen.df51.home.scene;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class DtcDetailRequestBlock implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ELMDTCDetailScene scene;

    public /* synthetic */ DtcDetailRequestBlock(ELMDTCDetailScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object input) {
        // Only kind 0 takes a UrlRequest; all others cast the input to BodyRequest, so callers
        // must match the kind to the request type they pass.
        switch (kind) {
            case 0: 
                return ELMDTCDetailScene$getLikeCount$1.configureRequest(scene, (UrlRequest) input);
            default: 
                return ELMDTCDetailScene$requesOBDDetails$1.buildDtcDetailRequest(scene, (BodyRequest) input);
        }
    }
}
