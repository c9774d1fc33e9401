// Stand-in for BRVAH 3.x (com.chad.library) BaseDelegateMultiAdapter: view types and layouts from a BaseMultiTypeDelegate.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseDelegateMultiAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    private BaseMultiTypeDelegate<T> multiTypeDelegate;

    public BaseDelegateMultiAdapter(List<T> data) {
        super(0, data);
    }

    public BaseDelegateMultiAdapter() {
        this(null);
    }

    public void setMultiTypeDelegate(BaseMultiTypeDelegate<T> multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

    public BaseMultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // With no delegate set, this throws a NullPointerException; BRVAH instead throws an
        // IllegalStateException that asks for setMultiTypeDelegate to be called first.
        return multiTypeDelegate.getItemType(getData(), position);
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, multiTypeDelegate.getLayoutId(viewType));
    }
}
