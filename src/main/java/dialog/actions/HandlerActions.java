/*
 * Schedules and cancels Runnables on the single static Handler in HandlerAction.HANDLER, shared by
 * every action. Posts made through postAtTimeWithToken carry the action as their token, which lets
 * removeAllCallbacks cancel only that action's pending work.
 */
package dialog.actions;

import android.os.Handler;
import android.os.SystemClock;

import com.evtavo.thinkim.ui.dialog.action.HandlerAction;

public abstract class HandlerActions {
    public static Handler getHandler(HandlerAction action) {
        return HandlerAction.HANDLER;
    }

    public static void removeAllCallbacks(HandlerAction action) {
        HandlerAction.HANDLER.removeCallbacksAndMessages(action);
    }

    public static void removeCallback(HandlerAction action, Runnable callback) {
        // Removes every pending post of this Runnable on the shared Handler, whatever token it
        // carries.
        HandlerAction.HANDLER.removeCallbacks(callback);
    }

    public static boolean postAtTimeWithToken(HandlerAction action, Runnable runnable, long uptimeMillis) {
        return HandlerAction.HANDLER.postAtTime(runnable, action, uptimeMillis);
    }

    public static boolean post(HandlerAction action, Runnable runnable) {
        return action.postDelayed(runnable, 0);
    }

    public static boolean postDelayed(HandlerAction action, Runnable runnable, long delayMillis) {
        // Negative delays are clamped to zero, then turned into an absolute uptime, e.g. an uptime
        // of 10000 ms plus 250 ms gives 10250.
        if (delayMillis < 0) {
            delayMillis = 0L;
        }

        return action.postAtTime(runnable, SystemClock.uptimeMillis() + delayMillis);
    }
}
