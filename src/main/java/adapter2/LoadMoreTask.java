/*
 * Defers one of two static BaseLoadMoreModule calls so that it can be posted as a Runnable,
 * passing each call the captured layout manager and module. The mode comes only from which
 * constructor was used. The (layoutManager, module) constructor sets mode 1, which routes to d.
 * The (module, layoutManager) constructor sets mode 0, which routes to c.
 */
package adapter2;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public final class LoadMoreTask implements Runnable {

    // Selects which module action run() performs
    public final int mode;
    public final BaseLoadMoreModule loadMoreModule;
    public final RecyclerView.LayoutManager layoutManager;

    /**
     * Argument order alone picks the branch here: mode 1 falls to the default case in run().
     */
    public LoadMoreTask(RecyclerView.LayoutManager layoutManager, BaseLoadMoreModule baseLoadMoreModule) {
        this.mode = 1;
        this.layoutManager = layoutManager;
        this.loadMoreModule = baseLoadMoreModule;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        BaseLoadMoreModule baseLoadMoreModule = this.loadMoreModule;
        // Only 0 selects c; every other value, including the 1 set by the first constructor, takes
        // the default d branch.
        switch (mode) {
            case 0:
                BaseLoadMoreModule.c(layoutManager, baseLoadMoreModule);
                return;
            default:
                BaseLoadMoreModule.d(layoutManager, baseLoadMoreModule);
                return;
        }
    }

    /**
     * Swapping the argument order marks the mode 0 variant, so callers must watch which order they
     * pass.
     */
    public LoadMoreTask(BaseLoadMoreModule baseLoadMoreModule, RecyclerView.LayoutManager layoutManager) {
        this.mode = 0;
        this.loadMoreModule = baseLoadMoreModule;
        this.layoutManager = layoutManager;
    }
}
