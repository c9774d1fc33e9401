/*
 * Keeps the server connection's WebSocketClient and its event listener as static state, behind a
 * lazily created instance that offers connect, disconnect, state check and send. connectServer
 * builds a client whose events pass through ServiceInteractiveManager$1 and the main-looper
 * Handler before reaching mOuterLister. Because every field is static, all instances from
 * getInstance share one client and one listener.
 */
package com.belrelix.welderen.basic.websocket.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belrelix.welderen.basic.websocket.WebSocketClient;
import com.belrelix.welderen.basic.websocket.bean.SocketCloseNotificationBean;
import com.belrelix.welderen.basic.websocket.bean.TotalDataFromServerBean;

import unnamed.MiscHelpers;

public class ServiceInteractiveManager {
    private static final String TAG = "ServiceManager";
    private static ServiceInteractiveManager mInstance = null;
    /**
     * Public and read directly by ServiceInteractiveManager$1 each time an event is delivered;
     * callers assign it to receive events, and while it is null events are dropped.
     */
    public static OuterLister mOuterLister = null;
    private static Handler mMainHandler = new Handler(Looper.getMainLooper());
    private static WebSocketClient mWebSocketClient;

    private ServiceInteractiveManager() {
    }

    /**
     * Creates the instance under the class lock. After disconnectServer clears mInstance, the next
     * call makes a new one, which still shares the same static listener.
     */
    public static ServiceInteractiveManager getInstance() {
        synchronized (ServiceInteractiveManager.class) {
            if (mInstance == null) {
                synchronized (ServiceInteractiveManager.class) {
                    mInstance = new ServiceInteractiveManager();
                }
            }
        }
        return mInstance;
    }

    public static Handler getMainHandler() {
        return mMainHandler;
    }

    public interface OuterLister {
        void onWebSocketMessage(TotalDataFromServerBean totalDataFromServerBean);
        void onWebSocketClose(SocketCloseNotificationBean socketCloseNotificationBean, String str);
        void onWebSocketError(String description);
        void onConnectSuccess(String wsUrl);
    }

    public void connectServer() {
        // Each call replaces the static client. A client from an earlier call is disconnected
        // first.
        WebSocketClient oldClient = mWebSocketClient;
        if (oldClient != null) {
            oldClient.disconnectServer(true);
        }
        mWebSocketClient = new WebSocketClient(new ServiceInteractiveManager$1(this));
        mWebSocketClient.connectToServer();
    }

    /**
     * Disconnects and drops the client, then clears the instance; mOuterLister is kept, so events
     * already posted to the Handler still reach it.
     */
    public void disconnectServer() {
        Log.e(TAG, "disconnectServer");
        WebSocketClient webSocketClient = mWebSocketClient;
        if (webSocketClient != null) {
            webSocketClient.disconnectServer(true);
            mWebSocketClient = null;
        }
        mInstance = null;
    }

    public boolean isSocketConnected() {
        WebSocketClient webSocketClient = mWebSocketClient;
        // Gives false when no client exists, as before the first connectServer or after
        // disconnectServer.
        return webSocketClient != null && webSocketClient.getState() == WebSocketClient.WebSocketConnectionState.CONNECTED;
    }

    public void sendMessage(String str) {
        MiscHelpers.logDebug("Send message to Server message = ", str, TAG);
        WebSocketClient webSocketClient = mWebSocketClient;
        // With no client, the message is not sent and no error is raised.
        if (webSocketClient != null) {
            webSocketClient.sendMessage(str);
        }
    }
}
