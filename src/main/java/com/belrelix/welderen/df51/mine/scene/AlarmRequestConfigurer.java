/*
 * Adapts AlarmManagementScene request setup to a one-argument Kotlin function: the kind fixed at
 * construction decides whether invoke treats its argument as a UrlRequest or a BodyRequest before
 * passing it with the scene to the matching configure method.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

public final class AlarmRequestConfigurer implements Function1 {
    public final int kind;
    public final AlarmManagementScene scene;

    public AlarmRequestConfigurer(AlarmManagementScene alarmManagementScene, int i) {
        this.kind = i;
        this.scene = alarmManagementScene;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast before the call, so a request of the wrong type for this kind
        // throws ClassCastException; every kind other than 0 takes the post path.
        switch (this.kind) {
            case 0:
                return AlarmManagementScene$get$2.configureGetRequest(this.scene, (UrlRequest) obj);
            default:
                return AlarmManagementScene$post$2.configurePostRequest(this.scene, (BodyRequest) obj);
        }
    }
}
