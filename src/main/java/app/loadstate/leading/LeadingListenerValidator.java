/*
 * Provides a static check on a leading-load listener that returns true for every listener, null
 * included, since the argument is never read.
 */
package app.loadstate.leading;

import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter;

public abstract class LeadingListenerValidator {
    // Default behaviour: always allowed
    public static boolean isAllowed(LeadingLoadStateAdapter.OnLeadingListener onLeadingListener) {
        return true;
    }
}
