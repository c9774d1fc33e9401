/*
 * Contract for connecting, disconnecting and sending text messages.
 */
package com.belrelix.welderen.basic.websocket;

public interface WebSocket {

    void connectToServer();

    void disconnectServer(boolean waitForServerClose);

    void sendMessage(String message);
}
