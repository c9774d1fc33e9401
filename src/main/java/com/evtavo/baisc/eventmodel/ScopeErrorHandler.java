/*
 * Holds no captured data and forwards an AndroidScope and Throwable to one of eight static
 * handlers across the car-icon, config, OBD, photo-album and screen-recorder messengers.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class ScopeErrorHandler implements Function2 {
    public final int selector;

    public ScopeErrorHandler(int i) {
        this.selector = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        // 0 and 1 are car-icon errors, 2 is the shell-command error, 3 to 5 are the OBD finally
        // handlers for menu download, command download and license, and 6 is the photo-album
        // error; any other value reaches the video error handler.
        switch (this.selector) {
            case 0:
                return CarIconMessenger.onAutoSelectCarError((AndroidScope) obj, (Throwable) obj2);
            case 1:
                return CarIconMessenger.onGetAllCarIconWithPreviewError((AndroidScope) obj, (Throwable) obj2);
            case 2:
                return ConfigMessenger.onGetShellCmdError((AndroidScope) obj, (Throwable) obj2);
            case 3:
                return OBDFunctionMessenger.onDownloadMenuFileFinally((AndroidScope) obj, (Throwable) obj2);
            case 4:
                return OBDFunctionMessenger.onDownloadFunctionCmdFileFinally((AndroidScope) obj, (Throwable) obj2);
            case 5:
                return OBDFunctionMessenger.onGetLicenseFinally((AndroidScope) obj, (Throwable) obj2);
            case 6:
                return PhotoAlbumMessenger.onPhotoAlbumError((AndroidScope) obj, (Throwable) obj2);
            default:
                return ScreenRecorderMessenger.onGetVideoError((AndroidScope) obj, (Throwable) obj2);
        }
    }
}
