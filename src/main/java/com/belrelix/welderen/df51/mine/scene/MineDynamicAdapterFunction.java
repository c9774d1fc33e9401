package com.belrelix.welderen.df51.mine.scene;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function1;

/**
 * Supplies one-argument callbacks for the dynamic-feed scene: binding a list item's view holder,
 * or reacting to a share option identified by a Long.
 */
public final class MineDynamicAdapterFunction implements Function1 {
    public final int kind;

    public final MineDynamicScene scene;

    public MineDynamicAdapterFunction(MineDynamicScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object value) {
        Object result;
        switch (this.kind) {
            case 0:
                result = MineDynamicScene.bindDataItem(this.scene, (BindingAdapter.BindingViewHolder) value);
                break;
            default:
                result = MineDynamicScene.onShareOptionSelected(this.scene, (Long) value);
        }
        return result;
    }
}
