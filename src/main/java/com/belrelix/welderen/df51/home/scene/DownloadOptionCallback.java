/*
 * Wraps a home scene and a kind code as a one-argument callback. Kinds 0 to 4 fill in a URL or
 * body request before a network call; the rest act on an InfoGlobalUtil.
 */
package com.belrelix.welderen.df51.home.scene;

import com.belrelix.welderen.basic.util.InfoGlobalUtil;
import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class DownloadOptionCallback implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ TabHomeScene scene;

    public /* synthetic */ DownloadOptionCallback(TabHomeScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object input) {
        // The request type differs by kind: 0 and 3 expect a UrlRequest, while 1, 2 and 4 expect a
        // BodyRequest. Passing the other type throws ClassCastException.
        switch (kind) {
            case 0: return TabHomeScene$bluetoothFix$1.configureRequest(scene, (UrlRequest) input);
            case 1: return TabHomeScene$downloadLicense$1.configureRequest(scene, (BodyRequest) input);
            case 2: return TabHomeScene$downloadOption$1.configureRequest(scene, (BodyRequest) input);
            case 3: return TabHomeScene$getOnlineVer$1.configureRequest(scene, (UrlRequest) input);
            case 4: return TabHomeScene$uiOTAProgressUpdate$1$1$1.configureRequest(scene, (BodyRequest) input);
            // Kind 5 runs the upgrade-bin dialog action. Every kind above 5 or below 0 falls
            // through to the device-found update.
            case 5: return TabHomeScene.upgradeBinDialogAction(scene, (InfoGlobalUtil) input);
            default: return TabHomeScene.onDeviceFoundUpdate(scene, (InfoGlobalUtil) input);
        }
    }
}
