/*
 * Wraps an autobahn WebSocketConnection so that every state change and every listener callback
 * runs on one dedicated HandlerThread. The public methods only post work to that thread, and the
 * observer's library callbacks post their effects back to it. State moves from NEW to CONNECTED on
 * open, and to CLOSED or ERROR on close, disconnect or failure. An instance is single-use:
 * connecting only proceeds from NEW, and disconnectServer quits the looper. closeEvent and its
 * lock let a disconnect wait briefly for the close callback.
 */
package com.belrelix.welderen.basic.websocket;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.belrelix.welderen.basic.websocket.bean.SocketCloseNotificationBean;
import com.belrelix.welderen.basic.websocket.util.StringTools;

import de.tavendo.autobahn.WebSocket.WebSocketConnectionObserver;
import de.tavendo.autobahn.WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification;
import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedList;

public class WebSocketClient implements WebSocket {
    private static final String TAG = "WebSocketClient";
    /**
     * Longest time, in milliseconds, that a waiting disconnect blocks for the close callback.
     */
    private static final int CLOSE_TIMEOUT = 1000;

    private final Handler mHandler;
    private final WebSocketClientEvents mWebSocketClientEvents;

    private WebSocketConnection mWebSocketConnection;
    private WebSocketObserver mWebSocketObserver;
    private final LinkedList<String> wsSendQueue;

    private final Object closeEventLock = new Object();
    /**
     * Guarded by closeEventLock; onClose sets it and each connect attempt clears it.
     */
    private boolean closeEvent;

    /**
     * Written only inside code that runs on the handler thread.
     */
    private WebSocketConnectionState state;

    private StringBuilder mDataBuilder = null;

    public enum WebSocketConnectionState {
        NEW, CONNECTED, CLOSED, ERROR
    }

    /*
     * Observer interface for WebSocket client events.
     */
    public interface WebSocketClientEvents {

        void onConnectSuccess(String serverUrl);

        void onWebSocketError(String errorMessage);

        void onWebSocketClose(SocketCloseNotificationBean reason, String errMsg);

        void onWebSocketMessage(String message);
    }

    /**
     * The HandlerThread started here lives until disconnectServer quits its looper.
     */
    public WebSocketClient(WebSocketClientEvents mWebSocketClientEvents) {
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        this.mWebSocketClientEvents = mWebSocketClientEvents;
        wsSendQueue = new LinkedList<>();
        state = WebSocketConnectionState.NEW;
    }

    private void checkIfCalledOnValidThread() {
        if (Thread.currentThread() != mHandler.getLooper().getThread()) {
            // Internal methods touch state without locking, so they must run on the handler
            // thread.
            throw new IllegalStateException("WebSocket method is not called on valid thread");
        }
    }

    private void connectServerInternal() {
        checkIfCalledOnValidThread();
        // Any state other than NEW, including CLOSED after a disconnect, makes the call a no-op.
        if (state != WebSocketConnectionState.NEW) {
            Log.e(TAG, "WebSocket is already connected.");
            return;
        }
        closeEvent = false;

        Log.d(TAG, "Connecting WebSocket to: ws://im.vendor.example/ws");
        mWebSocketConnection = new WebSocketConnection();
        mWebSocketObserver = new WebSocketObserver();
        try {
            // Both URI and connect failures go through reportError, which sets ERROR later on the
            // handler thread.
            mWebSocketConnection.connect(new URI("ws://im.vendor.example/ws"),mWebSocketObserver);
        } catch (URISyntaxException e) {
            reportError("URI error: " + e.getMessage());
            Log.w("SpecialModeSdk", "Connect server URI error: " + e.getMessage());
        } catch (WebSocketException e) {
            reportError("WebSocket connection error: " + e.getMessage());
            Log.w("SpecialModeSdk", "Connect server webSocket connection error: " + e.getMessage());
        }
    }

    private void disconnect(boolean waitForComplete) {
        checkIfCalledOnValidThread();
        Log.d(TAG, "Disconnect WebSocket. State: " + state);
        // In NEW or CLOSED there is no open connection, so nothing is disconnected and no close is
        // reported.
        if (state == WebSocketConnectionState.CONNECTED
                || state == WebSocketConnectionState.ERROR) {
            mWebSocketConnection.disconnect();
            // Setting CLOSED first makes the later onClose runnable skip its own notification, so
            // the listener gets exactly one close, with an empty notification bean and an empty
            // message.
            state = WebSocketConnectionState.CLOSED;
            mHandler.post(() -> mWebSocketClientEvents.onWebSocketClose(new SocketCloseNotificationBean(), ""));

            if (waitForComplete) {
                synchronized (closeEventLock) {
                    // This blocks the handler thread; onClose notifies from the library's thread.
                    // The break exits after one wait whether it was notified or timed out, while
                    // an interrupt logs and waits again.
                    while (!closeEvent) {
                        try {
                            closeEventLock.wait(CLOSE_TIMEOUT);
                            break;
                        } catch (InterruptedException e) {
                            Log.e(TAG, "Wait error: " + e.toString());
                        }
                    }
                }
            }
        }
        Log.d(TAG, "Disconnecting WebSocket done.");
    }

    public WebSocketConnectionState getState() {
        return state;
    }

    /**
     * May be called from any thread; only the first error, while the state is not already ERROR,
     * reaches the listener.
     */
    private void reportError(final String errorMessage) {
        Log.e(TAG, errorMessage);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state != WebSocketConnectionState.ERROR) {
                    state = WebSocketConnectionState.ERROR;
                    mWebSocketClientEvents.onWebSocketError(errorMessage);
                }
            }
        });
    }

    @Override
    public void connectToServer() {
        // Posting lets callers use any thread.
        mHandler.post(() -> connectServerInternal());
    }

    @Override
    public void disconnectServer(boolean waitForServerClose) {
        mHandler.post(() -> {
            disconnect(waitForServerClose);
            // quitSafely still runs messages that are already due, including the close callback
            // posted by disconnect, before the thread ends.
            mHandler.getLooper().quitSafely();
        });
    }

    @Override
    public void sendMessage(final String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A message posted before any connect attempt is dropped without notice.
                if (mWebSocketConnection != null) {
                    mWebSocketConnection.sendTextMessage(message);
                }
            }
        });
    }

    /**
     * The library calls these methods on its own thread; each one moves its effect onto the
     * handler thread.
     */
    public class WebSocketObserver implements WebSocketConnectionObserver {
        private WebSocketObserver() {
        }

        @Override
        public void onOpen() {
            Log.d(TAG, "WebSocket connection opened to: ws://im.vendor.example/ws");
            mHandler.post(() -> {
                state = WebSocketConnectionState.CONNECTED;
                mWebSocketClientEvents.onConnectSuccess("ws://im.vendor.example/ws");
            });
        }

        @Override
        public void onClose(final WebSocketCloseNotification code, final String reason) {
            Log.d(TAG, "WebSocket connection closed. Code: " + code + ". Reason: " + reason + ". State: " + state);
            // The notify runs directly on the callback thread because the handler thread may be
            // blocked in disconnect's wait.
            synchronized (closeEventLock) {
                closeEvent = true;
                closeEventLock.notify();
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Skipped when disconnect has already reported the close.
                    if (state != WebSocketConnectionState.CLOSED) {
                        state = WebSocketConnectionState.CLOSED;
                        mWebSocketClientEvents.onWebSocketClose(new SocketCloseNotificationBean(code), StringTools.getSafelyString(reason));
                    }
                }
            });
        }

        @Override
        public void onTextMessage(String payload) {
            // The payload is converted on the library's thread before it is posted.
            String logString = StringTools.mixStrToString(payload);
            mHandler.post(() -> {
                // Messages that arrive before the open runnable has run, or after the close, are
                // dropped.
                if (state == WebSocketConnectionState.CONNECTED) {
                    mWebSocketClientEvents.onWebSocketMessage(logString);
                }
            });
        }

        @Override
        public void onBinaryMessage(byte[] payload) {

        }

        @Override
        public void onRawTextMessage(byte[] payload) {
        }
    }

}
