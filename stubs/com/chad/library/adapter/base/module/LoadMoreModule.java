// Stand-in for BRVAH 3.x (com.chad.library) LoadMoreModule: an adapter that implements it gets a BaseLoadMoreModule.
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface LoadMoreModule {
    default BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return adapter2.LoadMoreModuleKtKt.createLoadMoreModule(this, baseQuickAdapter);
    }
}
