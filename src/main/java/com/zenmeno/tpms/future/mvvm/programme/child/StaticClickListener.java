package com.zenmeno.tpms.future.mvvm.programme.child;

import android.view.View;

import com.evtavo.diagnosebase.DiagnoseCreate;
import com.evtavo.diagserver.server.OBDFunctionType;

/**
 * Stateless click listener shared across several screens. It holds no fragment or activity
 * reference, so type alone decides which static handler receives the clicked view.
 */
public final class StaticClickListener implements View.OnClickListener {
    public final int type;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types 0 to 14 map to fixed handlers. 15 and any other value, negatives included, reach
        // the sticky header handler, so an unexpected constant lands there without an error.
        // Only 2 and 3 act. The others are clicks that only take the tap, `{ }` in their files: 0
        // ActivateTableAdapter's header row, 1 MainScene's add button, 4 DiagEnterLogic's link-mode
        // dialog (its connect-fail dialog's `{ }`), 7 ToolbarExt's title, 8 and 9 the download
        // adapters' OK, 10 DataStreamGraphScene's bottom layout, 12 SelectSampleDSFileDialog's
        // cancel, 13 DataStreamRecordPopup's record view, 14 ChatVideoHolder's bubble; for 5 and 6
        // (DiagEnterLogic), 11 (SysListTopViewFragment) and the sticky header the tree holds no
        // body, and they only take the tap as well.
        switch (this.type) {
            case 2:
                // MainScene's onClick1
                DiagnoseCreate.INSTANCE.enterOBDFunction(OBDFunctionType.FAULT_CODE);
                return;
            case 3:
                // MainScene's onClick2
                DiagnoseCreate.INSTANCE.enterOBDFunction(OBDFunctionType.DATA_STREAM);
                return;
            default:
                return;
        }
    }

    /**
     * Type is the only state, so any two instances with equal type behave identically.
     */
    public StaticClickListener(int type) {
        this.type = type;
    }
}
