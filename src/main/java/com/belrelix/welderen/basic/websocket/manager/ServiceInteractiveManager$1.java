/*
 * Receives WebSocketClient events, logs them and posts each one to ServiceInteractiveManager's
 * main-looper Handler, so that the static OuterLister is called on the main thread. Message, error
 * and connect events travel as WebSocketEventTask objects, whose run() calls back into the public
 * static dispatch methods here. Close events instead use a lambda that calls deliverClose
 * directly. Each deliver method reads mOuterLister only when the posted work runs and drops the
 * event if it is null, so a listener set between post and run still gets it.
 */
package com.belrelix.welderen.basic.websocket.manager;

import android.util.Log;

import com.belrelix.welderen.basic.websocket.WebSocketClient;
import com.belrelix.welderen.basic.websocket.bean.SocketCloseNotificationBean;
import com.belrelix.welderen.basic.websocket.bean.TotalDataFromServerBean;

class ServiceInteractiveManager$1 implements WebSocketClient.WebSocketClientEvents {
    /**
     * The manager argument is not stored; all state used here is static on
     * ServiceInteractiveManager.
     */
    public ServiceInteractiveManager$1(ServiceInteractiveManager serviceInteractiveManager) {
    }

    /**
     * Entry points called from WebSocketEventTask.run; each one only forwards to its private
     * deliver method.
     */
    public static void dispatchMessage(String str) {
        deliverMessage(str);
    }

    public static void dispatchError(String description) {
        deliverError(description);
    }

    public static void dispatchConnectSuccess(String str) {
        deliverConnectSuccess(str);
    }

    private static void deliverConnectSuccess(String str) {
        ServiceInteractiveManager.OuterLister outerLister = ServiceInteractiveManager.mOuterLister;
        if (outerLister != null) {
            outerLister.onConnectSuccess(str);
        }
    }

    private static void deliverClose(SocketCloseNotificationBean socketCloseNotificationBean, String str) {
        ServiceInteractiveManager.OuterLister outerLister = ServiceInteractiveManager.mOuterLister;
        if (outerLister != null) {
            outerLister.onWebSocketClose(socketCloseNotificationBean, str);
        }
    }

    private static void deliverError(String description) {
        ServiceInteractiveManager.OuterLister outerLister = ServiceInteractiveManager.mOuterLister;
        if (outerLister != null) {
            outerLister.onWebSocketError(description);
        }
    }

    /**
     * The raw text is parsed into a TotalDataFromServerBean here, on the main thread and only when
     * a listener exists, so nothing is parsed while no one listens.
     */
    private static void deliverMessage(String str) {
        if (ServiceInteractiveManager.mOuterLister != null) {
            TotalDataFromServerBean totalDataFromServerBean = new TotalDataFromServerBean(str);
            ServiceInteractiveManager.mOuterLister.onWebSocketMessage(totalDataFromServerBean);
        }
    }

    @Override
    public void onWebSocketMessage(String str) {
        Log.e("ServiceManager", "onWebSocketMessage : " + str );
        if (ServiceInteractiveManager.getMainHandler() != null) {
            ServiceInteractiveManager.getMainHandler().post(new WebSocketEventTask(str, WebSocketEventTask.DATA_TYPE_MESSAGE));
        }
    }

    @Override
    public void onWebSocketClose(SocketCloseNotificationBean socketCloseNotificationBean, String str) {
        Log.e("ServiceManager", "ServiceInteractiveManager onWebSocketClose");
        // Close carries two values, the bean and the string, while WebSocketEventTask holds a
        // single payload string, so a lambda captures both instead.
        ServiceInteractiveManager.getMainHandler().post(() -> deliverClose(socketCloseNotificationBean, str));
    }

    @Override
    public void onWebSocketError(String description) {
        Log.e("ServiceManager", "ServiceInteractiveManager onWebSocketError description = " + description);
        ServiceInteractiveManager.getMainHandler().post(new WebSocketEventTask(description, WebSocketEventTask.DATA_TYPE_ERROR));
    }

    @Override
    public void onConnectSuccess(String str) {
        Log.e("ServiceManager", "ServiceInteractiveManager onConnectSuccess wsUrl = " + str + " and mOuterLister ==  null is " + (ServiceInteractiveManager.mOuterLister == null));
        // The URL becomes the task payload; WebSocketEventTask routes DATA_TYPE_CONNECT_SUCCESS
        // through its default branch to dispatchConnectSuccess.
        ServiceInteractiveManager.getMainHandler().post(new WebSocketEventTask(str,WebSocketEventTask.DATA_TYPE_CONNECT_SUCCESS));
    }
}
