// Stand-in for BRVAH 3.x (com.chad.library) BaseViewHolder: caches the row's views by id and sets them.
package com.chad.library.adapter.base.viewholder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewOrNull(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) views.put(viewId, view);
        }
        return (T) view;
    }

    public <T extends View> T getView(int viewId) {
        T view = getViewOrNull(viewId);
        if (view == null) throw new IllegalStateException("No view found with id " + viewId);
        return view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        this.<TextView>getView(viewId).setText(value);
        return this;
    }

    public BaseViewHolder setText(int viewId, int strId) {
        this.<TextView>getView(viewId).setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        this.<TextView>getView(viewId).setTextColor(color);
        return this;
    }

    public BaseViewHolder setTextColorRes(int viewId, int colorRes) {
        // Resources.getColor with a theme needs API 23; BRVAH reads the colour through
        // ContextCompat.getColor, which also works on older versions.
        this.<TextView>getView(viewId).setTextColor(itemView.getResources().getColor(colorRes, itemView.getContext().getTheme()));
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        this.<ImageView>getView(viewId).setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        this.<ImageView>getView(viewId).setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        this.<ImageView>getView(viewId).setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundResource(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** false hides the view but keeps its space. */
    public BaseViewHolder setVisible(int viewId, boolean isVisible) {
        getView(viewId).setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** true removes the view from the layout. */
    public BaseViewHolder setGone(int viewId, boolean isGone) {
        getView(viewId).setVisibility(isGone ? View.GONE : View.VISIBLE);
        return this;
    }

    public BaseViewHolder setEnabled(int viewId, boolean isEnabled) {
        getView(viewId).setEnabled(isEnabled);
        return this;
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }
}
