/*
 * Wires one View.OnClickListener onto many views, found either by id through the action or passed
 * in directly, and lets an action register itself as the listener.
 */
package dialog.actions;

import android.view.View;

import com.evtavo.thinkim.ui.dialog.action.ClickAction;

public abstract class ClickActions {
    public static void bindListenerToIds(ClickAction action, View.OnClickListener listener, int... ids) {
        int[] integerInterval = ids;

        // Each id is resolved with the action's findViewById and receives the same listener
        // instance; an empty id list does nothing.
        for (int i = 0; i < ids.length; i++) {
            View view = action.findViewById(integerInterval[i]);
            view.setOnClickListener(listener);
        }
    }

    public static void bindListenerToViews(ClickAction action, View.OnClickListener listener, View... views) {
        View[] viewInterval = views;
        for (int j = 0; j < views.length; j++) {
            View view = viewInterval[j];
            view.setOnClickListener(listener);
        }
    }

    public static void clickView(ClickAction action, View view) {
    }

    public static void setClickListenerIds(ClickAction action, int... ids) {
        // The action itself is passed as the first argument, alongside the ids.
        action.setOnClickListener(action, ids);
    }

    public static void setClickListenerViews(ClickAction action, View... views) {
        action.setOnClickListener(action, views);
    }
}
