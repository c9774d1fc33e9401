package com.zenmeno.tpms.future.mvvm.programme.child;

import android.view.View;

import com.evtavo.MainScene;
import com.evtavo.diagnosebase.DiagEnterLogic;
import com.evtavo.diagnosebase.toolbar.ToolbarExt;
import com.evtavo.diagnosebase.ui.adapter.AutoDownloadAdapter;
import com.evtavo.diagnosebase.ui.adapter.MineDownloadAdapter;
import com.evtavo.diagnosebase.ui.datastream.DataStreamGraphScene;
import com.evtavo.diagnosebase.ui.systopology.SysListTopViewFragment;
import com.evtavo.diagnosebase.view.SelectSampleDSFileDialog;
import com.evtavo.diagnosebase.view.dialog.DataStreamRecordPopup;
import com.evtavo.thinkim.ui.videholder.ChatVideoHolder;
import com.evtavo.thinkim.ui.widget.StickyHeadContainer;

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
        switch (this.type) {
            case 0:
                ActivateTableAdapter.ignoreViewClick(view);
                return;
            case 1:
                MainScene.onNoOpClick(view);
                return;
            case 2:
                MainScene.onFaultCodeClick(view);
                return;
            case 3:
                MainScene.onDataStreamClick(view);
                return;
            case 4:
                DiagEnterLogic.onConnectFailTipsClick(view);
                return;
            case 5:
                DiagEnterLogic.onConnectDriveClick(view);
                return;
            case 6:
                DiagEnterLogic.onExitDiagDialogCancel(view);
                return;
            case 7:
                ToolbarExt.onTitleClick(view);
                return;
            case 8:
                AutoDownloadAdapter.onDownloadDialogClick(view);
                return;
            case 9:
                MineDownloadAdapter.onDownloadDialogClick(view);
                return;
            case 10:
                DataStreamGraphScene.DataStreamGraphSceneEvent.onBottomLayoutClick(view);
                return;
            case 11:
                SysListTopViewFragment.onTopViewClick(view);
                return;
            case 12:
                SelectSampleDSFileDialog.onIgnoreClick(view);
                return;
            case 13:
                DataStreamRecordPopup.ignoreClick(view);
                return;
            case 14:
                ChatVideoHolder.onBubbleClick(view);
                return;
            default:
                StickyHeadContainer.onHeadClick(view);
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
