// Stand-in for BRVAH 3.x (com.chad.library) BaseProviderMultiAdapter: each view type is laid out and bound by its
// registered BaseItemProvider.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<BaseItemProvider<T>> providers = new SparseArray<>();

    public BaseProviderMultiAdapter(List<T> data) {
        super(0, data);
    }

    public BaseProviderMultiAdapter() {
        this(null);
    }

    protected abstract int getItemType(List<T> data, int position);

    public void addItemProvider(BaseItemProvider<T> provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    protected BaseItemProvider<T> getItemProvider(int viewType) {
        return providers.get(viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider<T> provider = getItemProvider(viewType);
        if (provider == null) throw new IllegalStateException("ViewType: " + viewType + " no such provider found，please use addItemProvider() first!");
        // The provider's context is not set from parent here, as BRVAH does before this call. Row
        // and child clicks reach only the adapter's listeners, whereas BRVAH hands them to the
        // provider's click handlers when the adapter has no listener of that kind.
        BaseViewHolder holder = provider.onCreateViewHolder(parent, viewType);
        provider.onViewHolderCreated(holder, viewType);
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        getItemProvider(holder.getItemViewType()).convert(holder, item);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item, List<Object> payloads) {
        getItemProvider(holder.getItemViewType()).convert(holder, item, payloads);
    }
}
