/*
 * Finds the Activity behind an ActivityAction's context and starts activities from that context,
 * either from a target class or from a prepared Intent.
 */
package dialog.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.evtavo.thinkim.ui.dialog.action.ActivityAction;

public abstract class ActivityActions {
    public static Activity getActivity(ActivityAction action) {
        Context context = action.getContext();

        // Unwraps nested ContextWrapper layers one base context at a time until an Activity
        // appears; a context that is not a wrapper, or a null base, ends the walk with null.
        do {
            if (!(context instanceof Activity)) {
                if (!(context instanceof ContextWrapper)) {
                    return null;
                }

                context = ((ContextWrapper)context).getBaseContext();
                if (context == null) {
                    return null;
                }

                continue;
            }

            return (Activity)context;
        } while(true);
    }

    public static void startActivityOfClass(ActivityAction action, Class clazz) {
        Intent intent = new Intent(action.getContext(), clazz);
        action.startActivity(intent);
    }

    public static void startIntent(ActivityAction action, Intent intent) {
        // The flag is added only when the context is not an Activity, and it is added to the
        // caller's own intent object, so a reused intent keeps it.
        if (!(action.getContext() instanceof Activity)) {
            intent.addFlags(268435456);
        }

        action.getContext().startActivity(intent);
    }
}
