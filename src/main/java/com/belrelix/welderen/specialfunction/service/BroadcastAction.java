/*
 * Holds the broadcast action the service sends whenever it has no client Messenger to reply to.
 */
package com.belrelix.welderen.specialfunction.service;

public class BroadcastAction {
    //从服务发送到UI的广播通知
    public static final String SF_SERVICE_TO_UI_INIT_SERVICE = "sf_service_to_ui_init_service";
}
