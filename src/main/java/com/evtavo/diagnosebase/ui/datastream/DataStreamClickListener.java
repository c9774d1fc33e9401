/*
 * Routes clicks from many unrelated views to static handlers in data stream scenes, popups,
 * dialogs, picture adapters, an activity, a video view, a toolbar and a load-more module. Each
 * handler gets the target and the clicked view. The target is held as a plain Object and cast only
 * when a click arrives, so pairing an id with the wrong target fails with ClassCastException at
 * click time, not at construction. Ids 0 to 19 each have a branch, and every other id takes the
 * default.
 */
package com.evtavo.diagnosebase.ui.datastream;

import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.belrelix.welderen.df51.dialog.MissionAccomplishedDialog;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView;
import com.evtavo.diagnosebase.ui.datastream.playback.DataStreamPlaybackChooseFragment;
import com.evtavo.diagnosebase.ui.popup.ChooseCountryPopup;
import com.evtavo.diagnosebase.ui.popup.SelectDataStreamDrawerPopup;
import com.evtavo.diagnosebase.ui.systopology.SysListTopologyDTCPop;
import com.evtavo.diagnosebase.view.BaseDialog;
import com.evtavo.diagnosebase.view.DataStreamRecordView;
import com.evtavo.diagnosebase.view.dialog.DataStreamRecordPopup;
import com.evtavo.diagnosebase.view.dialog.MinAndMaxDialog;
import com.evtavo.picture.lib.PictureExternalPreviewActivity;
import com.evtavo.picture.lib.adapter.PictureImageGridAdapter;
import com.evtavo.picture.lib.adapter.PictureSimpleFragmentAdapter;
import com.evtavo.picture.lib.widget.FolderPopWindow;
import com.evtavo.thinkim.ui.activity.BaseIMActivity;
import com.evtavo.thinkim.ui.helper.imageviewer.SimpleViewerCustomizer;
import com.evtavo.toolbar.ThinkToolbar;
import com.evtavo.toolbar.bar.BottomBarFunction;

public final class DataStreamClickListener implements View.OnClickListener {
    /**
     * Must match the runtime type of target: for example, id 6 needs a SysListTopologyDTCPop and
     * id 10 needs a MinAndMaxDialog.
     */
    public final int classId;
    /**
     * Kept as Object because this one field serves receivers of unrelated classes across the
     * branches.
     */
    public final Object target;

    public DataStreamClickListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                BaseDataStreamScene.onViewClick((BaseDataStreamScene) this.target, view);
                return;
            case 1:
                // Ids 1 and 5 reach handlers on nested event classes, but they still pass the
                // target instance itself.
                DataStreamGridGraphScene.DataStreamGridGraphSceneEvent.onViewClick((DataStreamGridGraphScene) this.target, view);
                return;
            case 2:
                DataStreamSelectFragment.onViewClick((DataStreamSelectFragment) this.target, view);
                return;
            case 3:
                DataStreamPlaybackChooseFragment.onViewClick((DataStreamPlaybackChooseFragment) this.target, view);
                return;
            case 4:
                ChooseCountryPopup.onViewClick((ChooseCountryPopup) this.target, view);
                return;
            case 5:
                SelectDataStreamDrawerPopup.SelectDataStreamDrawerPopupEvent.onViewClick((SelectDataStreamDrawerPopup) this.target, view);
                return;
            case 6:
                SysListTopologyDTCPop.onViewClick((SysListTopologyDTCPop) this.target, view);
                return;
            case 7:
                BaseDialog.onViewClick((BaseDialog) this.target, view);
                return;
            case 8:
                DataStreamRecordView.onViewClick((DataStreamRecordView) this.target, view);
                return;
            case 9:
                DataStreamRecordPopup.onViewClick((DataStreamRecordPopup) this.target, view);
                return;
            case 10:
                MinAndMaxDialog.onViewClick((MinAndMaxDialog) this.target, view);
                return;
            case 11:
                // Ids 11, 12, 13, 18 and 19 forward in the same way to short-named static methods
                // on the picture adapters, the folder popup and the load-more module.
                PictureExternalPreviewActivity.SimpleFragmentAdapter.c((PictureExternalPreviewActivity.SimpleFragmentAdapter) this.target, view);
                return;
            case 12:
                PictureImageGridAdapter.b((PictureImageGridAdapter) this.target, view);
                return;
            case 13:
                PictureSimpleFragmentAdapter.b((PictureSimpleFragmentAdapter) this.target, view);
                return;
            case 14:
                BaseIMActivity.onViewClick((BaseIMActivity) this.target, view);
                return;
            case 15:
                // Here the target is cast to ExoVideoView rather than to SimpleViewerCustomizer,
                // whose static onVideoViewClick takes the video view.
                SimpleViewerCustomizer.onVideoViewClick((ExoVideoView) this.target, view);
                return;
            case 16:
                BottomBarFunction.onViewClick((BottomBarFunction) this.target, view);
                return;
            case 17:
                MissionAccomplishedDialog.onViewClick((MissionAccomplishedDialog) this.target, view);
                return;
            case 18:
                FolderPopWindow.a((FolderPopWindow) this.target, view);
                return;
            case 19:
                BaseLoadMoreModule.b((BaseLoadMoreModule) this.target, view);
                return;
            default:
                // Any id outside 0 to 19, negative ones included, lands here, so the target must
                // be a FrameLayout for ThinkToolbar.ToolbarBuild.onViewClick.
                ThinkToolbar.ToolbarBuild.onViewClick((FrameLayout) this.target, view);
                return;
        }
    }
}
