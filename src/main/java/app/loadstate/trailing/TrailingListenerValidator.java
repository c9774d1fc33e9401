/*
 * Provides a static check on a trailing-load listener that returns true for every listener, null
 * included, since the argument is never read.
 */
package app.loadstate.trailing;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

public abstract class TrailingListenerValidator {
    // Default behaviour: always allowed
    public static boolean isAllowed(TrailingLoadStateAdapter.OnTrailingListener onTrailingListener) {
        return true;
    }
}
