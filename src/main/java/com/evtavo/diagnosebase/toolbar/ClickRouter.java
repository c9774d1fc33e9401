/*
 * Routes a click to one of many static handlers chosen by an integer selector, so one listener
 * class serves buttons, list items, dialogs and popups across the app. Each instance is built once
 * with a target, a second value and the selector. When the view is clicked, onClick casts both
 * stored values to the types that handler expects and passes them on with the clicked view. The
 * selector alone decides which handler runs, so the selector and the runtime types of the two
 * stored objects must agree, or the cast throws ClassCastException at click time.
 */
package com.evtavo.diagnosebase.toolbar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.drake.brv.BindingAdapter;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView;
import com.evtavo.baisc.db.entity.SoftPackageEntity;
import com.evtavo.baisc.db.entity.UserVehicleEntity;
import com.evtavo.diagnosebase.bean.SampleDSFileInfo;
import com.evtavo.diagnosebase.ui.activetest.ActiveTestFragment;
import com.evtavo.diagnosebase.ui.adapter.AutoDownloadAdapter;
import com.evtavo.diagnosebase.ui.adapter.MineDownloadAdapter;
import com.evtavo.diagnosebase.ui.datastream.DataStreamGridGraphScene;
import com.evtavo.diagnosebase.ui.datastream.DataStreamSelectWithChildFragment;
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter;
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamWithChildAdapter;
import com.evtavo.diagnosebase.ui.datastream.playback.DataStreamPlaybackChooseFragment;
import com.evtavo.diagnosebase.ui.datastream.playback.ReplayListFragment;
import com.evtavo.diagnosebase.ui.dialog.VehicleListDialog;
import com.evtavo.diagnosebase.ui.faultcode.FaultCodeFragment;
import com.evtavo.diagnosebase.ui.popup.ChooseCountryPopup;
import com.evtavo.diagnosebase.ui.systopology.SysListTopViewFragment;
import com.evtavo.diagnosebase.ui.systopology.adapter.FaultCodeData;
import com.evtavo.diagnosebase.view.SelectSampleDSFileDialog;
import com.evtavo.diagnosebase.view.dialog.MinAndMaxDialog;
import com.evtavo.diagnosebase.view.widgets.SpecialKeyboardView;
import com.evtavo.diagnosebase.view.widgets.keyboard.Key;
import com.evtavo.picture.lib.adapter.PictureAlbumDirectoryAdapter;
import com.evtavo.picture.lib.entity.LocalMediaFolder;
import com.evtavo.thinkim.adapter.chat.ImagePagerAdapter;
import com.evtavo.thinkim.adapter.chat.ThinkChatExtendMenuAdapter;
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage;
import com.evtavo.thinkim.ui.helper.imageviewer.SimpleViewerCustomizer;
import com.evtavo.toolbar.bar.BottomBarFunction;
import com.evtavo.toolbar.bar.CommonBtn;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Instances hold no mutable state because all three fields are final, so one instance can be set
 * on a view and fire the same call on every click.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Picks the handler in onClick: 0 through 22 each name one handler, and every other value,
     * including negatives, reaches the default branch.
     */
    public final int selector;
    /**
     * First value handed to the chosen handler. Depending on the selector it is the owning
     * fragment, adapter, dialog or view, a callback such as Function1 or Function2, or a data item
     * such as a SoftPackageEntity or a List.
     */
    public final Object target;
    /**
     * Second value handed to the handler, and its expected type is also fixed by the selector. For
     * example, it is an AppCompatEditText for selector 0, a view holder for 1, 5, 9 and 10, and a
     * CommonBtn array for 22.
     */
    public final Object argument;

    /**
     * Parameters arrive as target, argument, selector, which differs from the field order. No type
     * is checked here, so a swapped target and argument shows up only as a ClassCastException when
     * the view is clicked.
     */
    public ClickRouter(Object target, Object argument, int selector) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts the stored values, calls a static method with them plus the clicked
        // view, then breaks. Nothing is returned and nothing in this object changes.
        switch (this.selector) {
            case 0: { // com.evtavo.diagnosebase.toolbar.ToolbarExt.onSearchClick
                // The callback is cast to the raw Function1 type, so its type parameters are not
                // checked at this point.
                ToolbarExt.onSearchClick((Function1) this.target, (AppCompatEditText) this.argument, view);
                break;
            }
            case 1: { // com.evtavo.diagnosebase.ui.activetest.ActiveTestFragment.onButtonItemClick
                ActiveTestFragment.onButtonItemClick((ActiveTestFragment) this.target, (BindingAdapter.BindingViewHolder) this.argument, view);
                break;
            }
            case 2: { // com.evtavo.diagnosebase.ui.adapter.AutoDownloadAdapter.deleteSoftOnConfirm
                // Here and in cases 3, 4, 9, 14, 16, 20 and 21, the target holds a data item or
                // callback rather than the object whose class declares the handler. Callers must
                // follow each case's cast order, not a common pattern.
                AutoDownloadAdapter.deleteSoftOnConfirm((SoftPackageEntity) this.target, (AutoDownloadAdapter) this.argument, view);
                break;
            }
            case 3: { // com.evtavo.diagnosebase.ui.adapter.MineDownloadAdapter.onDeleteSoftClick
                MineDownloadAdapter.onDeleteSoftClick((SoftPackageEntity) this.target, (MineDownloadAdapter) this.argument, view);
                break;
            }
            case 4: { // com.evtavo.diagnosebase.ui.adapter.MineDownloadAdapter.onDeleteListClick
                MineDownloadAdapter.onDeleteListClick((List) this.target, (MineDownloadAdapter) this.argument, view);
                break;
            }
            case 5: { // com.evtavo.diagnosebase.ui.datastream.DataStreamGridGraphScene.onGraphItemClick
                DataStreamGridGraphScene.onGraphItemClick((DataStreamGridGraphScene) this.target, (BindingAdapter.BindingViewHolder) this.argument, view);
                break;
            }
            case 6: { // com.evtavo.diagnosebase.ui.datastream.DataStreamSelectWithChildFragment.onParentClick
                DataStreamSelectWithChildFragment.onParentClick((DataStreamSelectWithChildFragment) this.target, (DataStreamSelectWithChildFragment.Data) this.argument, view);
                break;
            }
            case 7: { // com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter.DataStreamAdapterEvent.onEventItemClick
                DataStreamAdapter.DataStreamAdapterEvent.onEventItemClick((DataStreamAdapter.DataStreamAdapterEvent) this.target, (DataStreamAdapter) this.argument, view);
                break;
            }
            case 8: { // com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamWithChildAdapter.DataStreamWithChildAdapterEvent.onEventItemClick
                // Unlike case 7, this case expects the adapter as target and the event object as
                // argument, even though both handlers are named onEventItemClick.
                DataStreamWithChildAdapter.DataStreamWithChildAdapterEvent.onEventItemClick((DataStreamWithChildAdapter) this.target, (DataStreamWithChildAdapter.DataStreamWithChildAdapterEvent) this.argument, view);
                break;
            }
            case 9: { // com.evtavo.diagnosebase.ui.datastream.playback.DataStreamPlaybackChooseFragment.toggleItemCheck
                DataStreamPlaybackChooseFragment.toggleItemCheck((BasicSelectMenuBean) this.target, (BindingAdapter.BindingViewHolder) this.argument, view);
                break;
            }
            case 10: { // com.evtavo.diagnosebase.ui.datastream.playback.ReplayListFragment.onReplayItemClick
                ReplayListFragment.onReplayItemClick((ReplayListFragment) this.target, (BindingAdapter.BindingViewHolder) this.argument, view);
                break;
            }
            case 11: { // com.evtavo.diagnosebase.ui.dialog.VehicleListDialog.notifyVehicleSelected
                VehicleListDialog.notifyVehicleSelected((VehicleListDialog) this.target, (UserVehicleEntity) this.argument, view);
                break;
            }
            case 12: { // com.evtavo.diagnosebase.ui.faultcode.FaultCodeFragment.showFullTextDialog
                FaultCodeFragment.showFullTextDialog((FaultCodeFragment) this.target, (TextView) this.argument, view);
                break;
            }
            case 13: { // com.evtavo.diagnosebase.ui.popup.ChooseCountryPopup.selectCountryOnClick
                // This is the only case whose argument is a plain String, and it is passed to the
                // popup handler unchanged.
                ChooseCountryPopup.selectCountryOnClick((ChooseCountryPopup) this.target, (String) this.argument, view);
                break;
            }
            case 14: { // com.evtavo.diagnosebase.ui.systopology.SysListTopViewFragment.onFaultCodeClick
                SysListTopViewFragment.onFaultCodeClick((FaultCodeData) this.target, (SysListTopViewFragment) this.argument, view);
                break;
            }
            case 15: { // com.evtavo.diagnosebase.view.SelectSampleDSFileDialog.onItemClick
                SelectSampleDSFileDialog.onItemClick((SelectSampleDSFileDialog) this.target, (SampleDSFileInfo) this.argument, view);
                break;
            }
            case 16: { // com.evtavo.diagnosebase.view.dialog.MinAndMaxDialog.onConfirmClick
                MinAndMaxDialog.onConfirmClick((Function2) this.target, (MinAndMaxDialog) this.argument, view);
                break;
            }
            case 17: { // com.evtavo.diagnosebase.view.widgets.SpecialKeyboardView.handleKeyClickBridge
                SpecialKeyboardView.handleKeyClickBridge((SpecialKeyboardView) this.target, (Key) this.argument, view);
                break;
            }
            case 18: { // com.evtavo.picture.lib.adapter.PictureAlbumDirectoryAdapter.onFolderClick
                PictureAlbumDirectoryAdapter.onFolderClick((PictureAlbumDirectoryAdapter) this.target, (LocalMediaFolder) this.argument, view);
                break;
            }
            case 19: { // com.evtavo.thinkim.adapter.chat.ImagePagerAdapter.onImageClick
                ImagePagerAdapter.onImageClick((ImagePagerAdapter) this.target, (ThinkRawMessage) this.argument, view);
                break;
            }
            case 20: { // com.evtavo.thinkim.adapter.chat.ThinkChatExtendMenuAdapter.handleItemClick
                ThinkChatExtendMenuAdapter.handleItemClick((ThinkChatExtendMenuAdapter.ChatMenuItemModel) this.target, (ThinkChatExtendMenuAdapter) this.argument, view);
                break;
            }
            case 21: { // com.evtavo.thinkim.ui.helper.imageviewer.SimpleViewerCustomizer.onVideoViewClick
                SimpleViewerCustomizer.onVideoViewClick((ExoVideoView) this.target, (SimpleViewerCustomizer) this.argument, view);
                break;
            }
            case 22: { // com.evtavo.toolbar.bar.BottomBarFunction.onLeftCloseClick
                BottomBarFunction.onLeftCloseClick((BottomBarFunction) this.target, (CommonBtn[]) this.argument, view);
                break;
            }
            // Any selector outside 0 to 22 lands here, so a mistyped selector is not ignored. It
            // calls BannerAdapter.b, and it throws ClassCastException unless the stored values
            // cast to BannerAdapter and RecyclerView.ViewHolder.
            default: { // com.youth.banner.adapter.BannerAdapter.b
                BannerAdapter.b((BannerAdapter) this.target, (RecyclerView.ViewHolder) this.argument, view);
                break;
            }
        }
    }
}
