// Stand-in for BRVAH 3.x (com.chad.library) UpFetchModule: an adapter that implements it gets a BaseUpFetchModule.
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface UpFetchModule {
    default BaseUpFetchModule addUpFetchModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return adapter2.UpFetchModuleKtKt.createUpFetchModule(this, baseQuickAdapter);
    }
}
