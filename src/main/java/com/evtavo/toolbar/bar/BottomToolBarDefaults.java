package com.evtavo.toolbar.bar;

import android.view.View;

public abstract class BottomToolBarDefaults {

    public static View initBottomToolBarWithDefaults$default(ITitleBarInterface iTitleBarInterface, String str, ITitleBarResultCallBack iTitleBarResultCallBack, boolean z, CommonBtn[] commonBtnArr, int i, Object obj) {
        // A non-null marker means a super call with default arguments, which this bridge rejects.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initBottomToolBar");
        }
        // Bit 2 of the mask marks the boolean argument as omitted; it then defaults to false.
        if ((i & 4) != 0) {
            z = false;
        }
        // Only the boolean has a default. All other arguments pass through unchanged, including
        // nulls.
        return iTitleBarInterface.initBottomToolBar(str, iTitleBarResultCallBack, z, commonBtnArr);
    }
}
