/*
 * Turns a click on a trailing load-state view into a call on the stored adapter. The clicked view
 * itself is not read.
 */
package app.loadstate.trailing;

import android.view.View;

import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter;

/**
 * Click listener that runs one of two DefaultTrailingLoadStateAdapter actions.
 */
public final class TrailingRetryClickListener implements View.OnClickListener {

    // Selects which adapter action onClick() performs
    public final int mode;
    public final DefaultTrailingLoadStateAdapter adapter;

    public TrailingRetryClickListener(DefaultTrailingLoadStateAdapter defaultTrailingLoadStateAdapter, int mode) {
        this.adapter = defaultTrailingLoadStateAdapter;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        DefaultTrailingLoadStateAdapter defaultTrailingLoadStateAdapter = this.adapter;
        // The mapping is the reverse of TrailingLoadStateRunnable. Here mode 0 calls
        // invokeFailRetry and other values call invokeLoadMore, so the same number selects
        // opposite actions in the two classes.
        switch (mode) {
            case 0:
                defaultTrailingLoadStateAdapter.invokeFailRetry();
                return;
            default:
                defaultTrailingLoadStateAdapter.invokeLoadMore();
                return;
        }
    }
}
