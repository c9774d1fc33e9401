/*
 * Lets a trailing load-state adapter's load-more or fail-retry action be posted as a Runnable.
 * Mode 0 triggers loading more, and any other mode triggers the retry.
 */
package app.loadstate.trailing;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

public final class TrailingLoadStateRunnable implements Runnable {

    // Selects which adapter action run() performs
    public final int mode;
    public final TrailingLoadStateAdapter adapter;

    public TrailingLoadStateRunnable(TrailingLoadStateAdapter trailingLoadStateAdapter, int mode) {
        this.adapter = trailingLoadStateAdapter;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // The field is read directly on each run, but because it is final it cannot change between
        // runs.
        switch (mode) {
            case 0:
                adapter.invokeLoadMore();
                return;
            default:
                adapter.invokeFailRetry();
                return;
        }
    }
}
