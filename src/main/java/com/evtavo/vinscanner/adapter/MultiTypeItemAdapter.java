/*
 * Serves rows of several layouts from a single list of MultiTypeItem. Each row's view type looks
 * up a registered proxy, which supplies the layout to inflate and, optionally, a callback that
 * fills the row from the item's payload. Proxies must be registered before rows of their type are
 * created, or inflation throws.
 */
package com.evtavo.vinscanner.adapter;

import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;

public class MultiTypeItemAdapter extends BaseAdapter<MultiTypeItem> {
    /**
     * Keyed by view type; getLayoutId and onBindViewHolder both look the proxy up here.
     */
    private final SparseArray<MultiTypeItemViewHolderProxy> mViewHolderProxies = new SparseArray<>();

    public void addViewHolderProxy(MultiTypeItemViewHolderProxy proxy) {
        mViewHolderProxies.append(proxy.getViewType(), proxy);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView passes this value to onCreateViewHolder, which hands it to getLayoutId.
        return mDataList.get(position).getItemViewType();
    }

    @Override
    public int getLayoutId(int viewType) {
        Log.d("LLLLLL", "viewType = " + viewType);
        final MultiTypeItemViewHolderProxy multiTypeItemViewHolderProxy
                = mViewHolderProxies.get(viewType);
        // Stops at inflation time instead of inflating an unknown layout.
        if (multiTypeItemViewHolderProxy == null) {
            throw new RuntimeException("找不到与item数据类型对应的ViewHolderProxy，请先添加ViewHolderProxy再设置数据，确保mViewHolderProxies中包含所有的item数据类型");
        }
        return multiTypeItemViewHolderProxy.getItemViewResId();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Called first so that row click handlers are set even for types that have no bind
        // callback.
        super.onBindViewHolder(holder, position);
        final MultiTypeItem multiTypeItem = mDataList.get(position);
        final int itemViewType = getItemViewType(position);
        final MultiTypeItemViewHolderProxy multiTypeItemViewHolderProxy
                = mViewHolderProxies.get(itemViewType);
        // Binding is skipped for types with no proxy or no callback; VINAdapter's empty-state type
        // is registered without one, so its layout shows as inflated.
        if (multiTypeItemViewHolderProxy == null) {
            return;
        }
        final MultiTypeItemViewHolderProxy.OnDataBindCallback onDataBindCallback
                = multiTypeItemViewHolderProxy.getOnDataBindCallback();
        if (onDataBindCallback == null) {
            return;
        }
        onDataBindCallback.onDataBind(holder, position, multiTypeItem.getItem());
    }
}
