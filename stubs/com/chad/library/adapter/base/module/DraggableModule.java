// Stand-in for BRVAH 3.x (com.chad.library) DraggableModule: an adapter that implements it gets a BaseDraggableModule.
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface DraggableModule {
    default BaseDraggableModule addDraggableModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return adapter2.DraggableModuleKtKt.createDraggableModule(this, baseQuickAdapter);
    }
}
