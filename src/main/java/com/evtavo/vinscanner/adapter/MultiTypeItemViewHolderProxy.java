/*
 * Holds the settings for one view type: the type number, the layout resource and an optional bind
 * callback. MultiTypeItemAdapter reads getViewType once when the proxy is registered and uses it
 * as the key. It later reads the layout in getLayoutId and the callback on each bind, so changing
 * the view type after registration does not re-key the proxy.
 */
package com.evtavo.vinscanner.adapter;

import androidx.annotation.LayoutRes;

public class MultiTypeItemViewHolderProxy {
    private int mViewType;
    private @LayoutRes
    int mItemViewResId;
    private OnDataBindCallback mOnDataBindCallback;

    /**
     * Without a callback, rows of this type are inflated but not filled.
     */
    public static MultiTypeItemViewHolderProxy create(int viewType, int itemViewResId) {
        return create(viewType, itemViewResId, null);
    }

    public static MultiTypeItemViewHolderProxy create(int viewType, int itemViewResId, OnDataBindCallback onDataBindCallback) {
        return new MultiTypeItemViewHolderProxy(viewType, itemViewResId, onDataBindCallback);
    }

    public MultiTypeItemViewHolderProxy(int viewType, @LayoutRes int itemViewResId) {
        this(viewType, itemViewResId, null);
    }

    public MultiTypeItemViewHolderProxy(int viewType, @LayoutRes int itemViewResId, OnDataBindCallback onDataBindCallback) {
        mViewType = viewType;
        mItemViewResId = itemViewResId;
        mOnDataBindCallback = onDataBindCallback;
    }

    /**
     * Type and layout stay 0 until the setters are called.
     */
    public MultiTypeItemViewHolderProxy() {
    }

    public int getItemViewResId() {
        return mItemViewResId;
    }

    public OnDataBindCallback getOnDataBindCallback() {
        return mOnDataBindCallback;
    }

    public int getViewType() {
        return mViewType;
    }

    public void setItemViewResId(int itemViewResId) {
        mItemViewResId = itemViewResId;
    }

    public void setOnDataBindCallback(OnDataBindCallback onDataBindCallback) {
        mOnDataBindCallback = onDataBindCallback;
    }

    public void setViewType(int viewType) {
        mViewType = viewType;
    }

    /**
     * item is the row's raw payload as an Object, so each callback casts it to the type its rows
     * hold.
     */
    public interface OnDataBindCallback {
        void onDataBind(BaseViewHolder baseViewHolder, int position, Object item);
    }
}
