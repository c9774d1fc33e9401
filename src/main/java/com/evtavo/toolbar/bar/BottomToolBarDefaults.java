package com.evtavo.toolbar.bar;

import android.view.View;

public abstract class BottomToolBarDefaults {

    public static View initBottomToolBarWithDefaults$default(ITitleBarInterface iTitleBarInterface, String btns, ITitleBarResultCallBack iTitleBarResultCallBack, boolean isCreate, CommonBtn[] commonBtnArr, int mask, Object marker) {
        // A non-null marker means a super call with default arguments, which this bridge rejects.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initBottomToolBar");
        }
        // Bit 2 of the mask marks the boolean argument as omitted; it then defaults to false.
        if ((mask & 4) != 0) {
            isCreate = false;
        }
        // Only the boolean has a default. All other arguments pass through unchanged, including
        // nulls.
        return iTitleBarInterface.initBottomToolBar(btns, iTitleBarResultCallBack, isCreate, commonBtnArr);
    }
}
