/*
 * Wraps a row view for BaseAdapter and adds child lookup by id, together with helpers that act on
 * a child only when findViewById finds it, so an id missing from a layout is skipped quietly.
 */
package com.evtavo.vinscanner.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * V is inferred at the call site; if the found view has another type, the failure is a
     * ClassCastException in the caller.
     */
    public <V extends View> V findView(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public <V extends View> void safeOperationView(int viewId, Function<V> fun) {
        safeOperationView(this.<V>findView(viewId), fun);
    }

    public void setSafeClickListener(@IdRes int id, View.OnClickListener listener) {
        setSafeClickListener(findView(id), listener);
    }

    /**
     * Runs fun only for a non-null view.
     */
    public <V extends View> void safeOperationView(V view, Function<V> fun) {
        if (view != null) {
            fun.accept(view);
        }
    }

    public void setSafeClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /** Works on a found view of the row. */
    public interface Function<V> {
        void accept(V view);
    }
}
