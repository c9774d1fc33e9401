/*
 * Carries one WebSocket event, made of a type code and a string payload, onto the main Handler;
 * run() hands the payload to the matching dispatch method of ServiceInteractiveManager$1.
 */
package com.belrelix.welderen.basic.websocket.manager;

public final class WebSocketEventTask implements Runnable {

    public static final int DATA_TYPE_ERROR = 0;
    public static final int DATA_TYPE_MESSAGE = 1;
    public static final int DATA_TYPE_CONNECT_SUCCESS = 2;

    public final int eventType;
    public final String payload;
    public WebSocketEventTask(String payload, int eventType) {
        this.eventType =eventType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (eventType) {
            case DATA_TYPE_ERROR:
                ServiceInteractiveManager$1.dispatchError(payload);
                break;
            case DATA_TYPE_MESSAGE:
                ServiceInteractiveManager$1.dispatchMessage(payload);
                break;
            // Every code other than 0 or 1, not only DATA_TYPE_CONNECT_SUCCESS, is treated as a
            // connect success.
            default:
                ServiceInteractiveManager$1.dispatchConnectSuccess(payload);
        }
    }
}
