/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager obtained from the given
 * view's context. Each method does nothing when the view is null or the manager cannot be
 * obtained.
 */
package dialog.actions;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evtavo.thinkim.ui.dialog.action.KeyboardAction;

public abstract class KeyboardActions {
    public static void hideKeyboard(KeyboardAction action, View view) {
        if (view != null) {
            InputMethodManager manager = (InputMethodManager)(view.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE));

            if (manager != null) {
                // Hiding is keyed by the view's window token, so it applies only while the view is
                // attached to a window; flag 0 asks for no special behaviour.
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void showKeyboard(KeyboardAction action, View view) {
        if (view != null) {
            InputMethodManager manager = (InputMethodManager)(view.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE));

            if (manager != null) {
                manager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    public static void toggleKeyboard(KeyboardAction action, View view) {
        if (view != null) {
            InputMethodManager manager = (InputMethodManager)(view.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE));

            if (manager != null) {
                // The view serves only to reach the manager; the toggle is not tied to any
                // particular field.
                manager.toggleSoftInput(0, 0);
            }
        }
    }
}
