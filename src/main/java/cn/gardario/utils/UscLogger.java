/*
 * Static logger that writes to Android's Log, under the tag "USC" or a tag the caller gives, and
 * forwards each written message to an optional LogCallback. Every method except the one-argument
 * error does nothing while enabled is false. That error method always writes and dispatches.
 */
package cn.gardario.utils;

import android.util.Log;

public class UscLogger {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;

    public static final int TYPE_VERBOSE = 0;
    public static final int TYPE_INFO = 1;
    public static final int TYPE_DEBUG = 2;
    public static final int TYPE_WARN = 3;

    /**
     * Starts false, so only error(String) produces output until a caller sets this to true.
     */
    public static boolean enabled = false;

    public static final String TAG = "USC";

    public static int logLevel = LEVEL_VERBOSE;

    /**
     * Shared by all callers, and holds only one listener; setting it replaces the previous one. A
     * null listener simply turns forwarding off.
     */
    private static LogCallback listener;

    public static void setListener(LogCallback listener) {
        UscLogger.listener = listener;
    }

    public static void info(String message) {
        if (enabled) {
            Log.i(TAG, message);
            dispatch(message);
        }
    }

    public static void debug(String message) {
        if (enabled) {
            Log.d(TAG, message);
            dispatch(message);
        }
    }

    public static void warn(String message) {
        if (enabled) {
            Log.w(TAG, message);
            dispatch(message);
        }

    }

    /**
     * Unlike error(tag, message), this ignores enabled, so the errors from Md5Utils.verifyDigest
     * reach Log and the listener even when logging is off.
     */
    public static void error(String message) {
        Log.e(TAG, message);
        dispatch(message);
    }

    private static void dispatch(String message) {
        if (listener != null) {
            // Every message is reported with LEVEL_FATAL and TYPE_DEBUG, whichever logging method
            // produced it.
            listener.onLog(LEVEL_FATAL, TYPE_DEBUG, message);
        }
    }

    public static void verbose(String message) {
        if (enabled) {
            Log.v(TAG, message);
            dispatch(message);
        }

    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
            // Only the message is forwarded; the caller's tag goes to Log alone.
            dispatch(message);
        }
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
            dispatch(message);
        }
    }

    public static void warn(String tag, String message) {
        if (enabled) {
            Log.w(tag, message);
            dispatch(message);
        }
    }

    public static void error(String tag, String message) {
        // This overload is gated by enabled, unlike error(String).
        if (enabled) {
            Log.e(tag, message);
            dispatch(message);
        }
    }

    public static void verbose(String tag, String message) {
        if (enabled) {
            Log.v(tag, message);
            dispatch(message);
        }
    }
}
