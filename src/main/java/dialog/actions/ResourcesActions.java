/*
 * Fetches colors, drawables, strings, Resources and system services through the action's context,
 * using ContextCompat for colors, drawables and services.
 */
package dialog.actions;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.evtavo.thinkim.ui.dialog.action.ResourcesAction;

public abstract class ResourcesActions {
    public static int getColor(ResourcesAction action, int colorId) {
        return ContextCompat.getColor(action.getContext(), colorId);
    }

    public static String getFormattedString(ResourcesAction action, int id, Object... args) {
        // Uses action.getResources() rather than the context's Resources, and fills the string's
        // format placeholders with args.
        return action.getResources().getString(id, args);
    }

    public static Drawable getDrawable(ResourcesAction action, int id) {
        return ContextCompat.getDrawable(action.getContext(), id);
    }

    public static Resources getContextResources(ResourcesAction action) {
        return action.getContext().getResources();
    }

    public static Object getSystemService(ResourcesAction action, Class serviceClass) {
        // Returns null when the context offers no service of that class.
        return ContextCompat.getSystemService(action.getContext(), serviceClass);
    }

    public static String getContextString(ResourcesAction action, int stringId) {
        return action.getContext().getString(stringId);
    }
}
