// Stand-in for BRVAH 3.x (com.chad.library) BaseLoadMoreModule: a last row that asks the listener for the next page
// when it is bound, and shows loading, failed (tap to retry) or no-more-data.
package com.chad.library.adapter.base.module;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {
    /**
     * Plain int codes here; BRVAH 3.x keeps the status as a LoadMoreStatus enum of Complete,
     * Loading, Fail and End.
     */
    public static final int STATUS_COMPLETE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_END = 3;

    private final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private OnLoadMoreListener listener;
    private boolean enableLoadMore;
    private boolean autoLoadMore = true;
    private boolean endGone;
    private int preLoadNumber = 1;
    private int loadMoreStatus = STATUS_COMPLETE;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        setEnableLoadMore(true);
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasLoadMoreView();
        enableLoadMore = enable;
        boolean has = hasLoadMoreView();
        if (had && !has) baseQuickAdapter.notifyItemRemoved(getLoadMoreViewPosition());
        else if (!had && has) {
            loadMoreStatus = STATUS_COMPLETE;
            baseQuickAdapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public int getPreLoadNumber() {
        return preLoadNumber;
    }

    public void setPreLoadNumber(int preLoadNumber) {
        if (preLoadNumber > 1) this.preLoadNumber = preLoadNumber;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public boolean isLoading() {
        return loadMoreStatus == STATUS_LOADING;
    }

    public boolean hasLoadMoreView() {
        if (listener == null || !enableLoadMore) return false;
        if (loadMoreStatus == STATUS_END && endGone) return false;
        return !baseQuickAdapter.getData().isEmpty();
    }

    public int getLoadMoreViewPosition() {
        return baseQuickAdapter.getHeaderLayoutCount() + baseQuickAdapter.getData().size()
                + baseQuickAdapter.getFooterLayoutCount();
    }

    /** Called for each bound position: near the end, starts loading the next page. */
    public void autoLoadMore(int position) {
        if (!autoLoadMore || !hasLoadMoreView()) return;
        if (position < baseQuickAdapter.getItemCount() - preLoadNumber) return;
        if (loadMoreStatus != STATUS_COMPLETE) return;
        loadMoreStatus = STATUS_LOADING;
        RecyclerView rv = baseQuickAdapter.getRecyclerViewOrNull();
        if (rv != null) rv.post(this::invokeLoadMoreListener);
        else invokeLoadMoreListener();
    }

    private void invokeLoadMoreListener() {
        if (listener != null) listener.onLoadMore();
    }

    /** The failed row's click: loads again. */
    public void loadMoreToLoading() {
        if (loadMoreStatus == STATUS_LOADING) return;
        loadMoreStatus = STATUS_LOADING;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
        invokeLoadMoreListener();
    }

    public void loadMoreComplete() {
        if (!hasLoadMoreView()) return;
        loadMoreStatus = STATUS_COMPLETE;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) return;
        endGone = gone;
        loadMoreStatus = STATUS_END;
        if (gone) baseQuickAdapter.notifyItemRemoved(getLoadMoreViewPosition());
        else baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreFail() {
        if (!hasLoadMoreView()) return;
        loadMoreStatus = STATUS_FAIL;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    /** New data: back to the ready state. */
    public void reset() {
        if (listener != null) {
            loadMoreStatus = STATUS_COMPLETE;
            endGone = false;
        }
    }

    /**
     * BRVAH draws this row from a BaseLoadMoreView, SimpleLoadMoreView by default, with separate
     * loading, failed and end views; this stub builds one plain TextView in code instead.
     */
    public TextView createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> {
            if (loadMoreStatus == STATUS_FAIL) loadMoreToLoading();
            else if (loadMoreStatus == STATUS_COMPLETE && !autoLoadMore) loadMoreToLoading();
        });
        return view;
    }

    /**
     * Sets fixed English text where BRVAH's load-more view switches which of its child views are
     * shown for the status; the ready state reads empty when auto loading is on.
     */
    public void convert(BaseViewHolder holder) {
        String text;
        switch (loadMoreStatus) {
            case STATUS_LOADING: text = "Loading..."; break;
            case STATUS_FAIL: text = "Load failed, tap to retry"; break;
            case STATUS_END: text = "No more data"; break;
            default: text = autoLoadMore ? "" : "Load more"; break;
        }
        ((TextView) holder.itemView).setText(text);
    }
}
