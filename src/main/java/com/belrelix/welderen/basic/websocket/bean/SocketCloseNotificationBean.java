/*
 * Turns the autobahn library's WebSocketCloseNotification enum into a plain int code inside a
 * Serializable bean, so a close reason can be passed on without the library's enum type. The
 * no-argument constructor, and any enum value not matched below, give 0, which is CLOSE_NORMAL.
 */
package com.belrelix.welderen.basic.websocket.bean;

import de.tavendo.autobahn.WebSocket;

import java.io.Serializable;

public class SocketCloseNotificationBean implements Serializable {
    /**
     * Codes 0 to 6 are the literals the enum constructor writes, so each constant here must stay
     * equal to the literal in the branch of the same name.
     */
    public static final int CLOSE_CANNOT_CONNECT = 1;
    public static final int CLOSE_CONNECTION_LOST = 2;
    public static final int CLOSE_INTERNAL_ERROR = 4;
    public static final int CLOSE_NORMAL = 0;
    public static final int CLOSE_PROTOCOL_ERROR = 3;
    public static final int CLOSE_RECONNECT = 6;
    public static final int CLOSE_SERVER_ERROR = 5;
    private int mNotification;

    public SocketCloseNotificationBean() {
        this.mNotification = 0;
    }

    public int getNotification() {
        return this.mNotification;
    }

    /**
     * Each enum constant maps to the CLOSE_ constant of the same name; for example, RECONNECT
     * stores 6, the value of CLOSE_RECONNECT.
     */
    public SocketCloseNotificationBean(WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification webSocketCloseNotification) {
        if (webSocketCloseNotification == WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.CANNOT_CONNECT) {
            this.mNotification = 1;
        } else if (webSocketCloseNotification == WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.CONNECTION_LOST) {
            this.mNotification = 2;
        } else if (webSocketCloseNotification == WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.PROTOCOL_ERROR) {
            this.mNotification = 3;
        } else if (webSocketCloseNotification == WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.INTERNAL_ERROR) {
            this.mNotification = 4;
        } else if (webSocketCloseNotification == WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.SERVER_ERROR) {
            this.mNotification = 5;
        } else if (webSocketCloseNotification == WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.RECONNECT) {
            this.mNotification = 6;
        } else {
            this.mNotification = 0;
        }
    }
}
