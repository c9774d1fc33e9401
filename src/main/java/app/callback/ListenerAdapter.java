/*
 * Bridges many callback interfaces onto one small object. Each instance holds a target and a kind,
 * and whichever interface method the caller invokes casts target to the type that method expects
 * and forwards it, with the callback's arguments, to a matching handler. Methods shared by several
 * callers (accept, attachCompleter, the one-argument invoke, onItemClick) switch on kind to pick
 * the handler, while the rest ignore kind. A creator must pair each target with the kind and the
 * interface it will really be called through, since a mismatch surfaces as a ClassCastException at
 * call time.
 */
package app.callback;

import smartconfig.esptouch.task.ClientConfigBlock;
import smartconfig.esptouch.task.EsptouchResult;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.cast.CastPlayer;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrelix.welderen.df51.home.dialog.MakeWheelDialog;
import com.belrelix.welderen.df51.home.dialog.VehicleDialog;
import com.belrelix.welderen.df51.home.scene.coverage.MakeDialog;
import com.belrelix.welderen.df51.home.scene.coverage.ResetSearchScene;
import com.belrelix.welderen.df51.home.scene.coverage.VehicleCoverageDialog;
import com.belrelix.welderen.specialfunction.adapter.BrandMenuListAdapter;
import com.belrelix.welderen.specialfunction.adapter.FunctionMenuListAdapter;
import com.belrelix.welderen.specialfunction.adapter.VehicleInfoMenuListAdapter;
import com.belrelix.welderen.specialfunction.bean.FunctionMenuItemBean;
import com.belrelix.welderen.specialfunction.bean.SFBrandInfoBean;
import com.belrelix.welderen.specialfunction.bean.VehicleInfoMenuItemBean;
import com.belrelix.welderen.specialfunction.scene.SFBrandSelectScene;
import com.belrelix.welderen.specialfunction.scene.SFFunctionSelectScene;
import com.belrelix.welderen.specialfunction.scene.SFVehicleInfoScene;
import com.brinovia.wifi.simple.ConfigNetworkApiImp;
import com.google.android.material.navigation.NavigationBarView;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * <p>
 * 该适配器用于将各回调接口的通知转发给 target 对应的处理方法，
 * 具体转发到哪个方法由 kind 决定。
 * </p>
 */
public final class ListenerAdapter implements ClientConfigBlock, CallbackToFutureAdapter.Resolver, Function, InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, Consumer, NavigationBarView.OnItemSelectedListener, OnItemClickListener, BrandMenuListAdapter.OnItemClickListener, FunctionMenuListAdapter.OnItemClickListener, VehicleInfoMenuListAdapter.OnItemClickListener {
    /**
     * Selector read by the switching callbacks; every switch ends in a default branch, so any
     * value not named in that switch, including zero or negatives, reaches its fallback handler.
     */
    public final int kind;
    /**
     * Object the callbacks act on; it is stored as Object and cast on every call, so its runtime
     * type decides which callbacks can run without a ClassCastException.
     */
    public final Object target;

    /**
     * Argument order is target first, then kind, and nothing checks that the two belong together.
     */
    public ListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEsptouchResult(EsptouchResult esptouchResult) {
        // Ignores kind, so every result goes to ConfigNetworkApiImp.ConfigTask.publishResult with
        // target as the task.
        ConfigNetworkApiImp.ConfigTask.publishResult((ConfigNetworkApiImp.ConfigTask) this.target, esptouchResult);
    }

    @Override
    public void accept(Object o) {
        // Example: kind 19 sends the cue batch to SubtitleExtractor.a with target as the
        // extractor; kind 0 or 20 takes the default branch, which needs target to be an
        // ImmutableList.Builder.
        switch (this.kind) {
            case 19:
                SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) o);
                break;
            default:
                /**
                 * 将接收到的 CuesWithTiming 对象添加到 ImmutableList.Builder 中。
                 */
                ((ImmutableList.Builder) this.target).add((CuesWithTiming) o);
                break;
        }
    }

    @Override
    public Object apply(Object o) {
        /**
         * 将持有的 Context 与接收到的 CameraX 一起传递给 ProcessCameraProvider.d 方法。
         */
        return ProcessCameraProvider.d((Context) this.target, (CameraX) o);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Example: kind 3 treats target as a DeferrableSurface, kind 5 as a ListenableFuture
        // handed to Futures.a, and any value outside 1 to 5, such as 0 or 6, as a
        // YuvToJpegProcessor; the handler's return value goes straight back to
        // CallbackToFutureAdapter.
        switch (this.kind) {
            case 1:
                return WaitForRepeatingRequestStart.b((WaitForRepeatingRequestStart) this.target, completer);
            case 2:
                return CameraRepository.b((CameraRepository) this.target, completer);
            case 3:
                return DeferrableSurface.a((DeferrableSurface) this.target, completer);
            case 4:
                return LiveDataObservable.a((LiveDataObservable) this.target, completer);
            case 5:
                return Futures.a((ListenableFuture) this.target, completer);
            default:
                return YuvToJpegProcessor.a((YuvToJpegProcessor) this.target, completer);
        }
    }

    @Override
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        // Ignores kind; the int, the TrackGroup and the int array pass through unchanged, with
        // target cast to DefaultTrackSelector.Parameters.
        return DefaultTrackSelector.a((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Ignores kind; target must be a RandomTrackSelection.Factory, and the definition is
        // forwarded as received.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public void invoke(Object event) {
        // Here target is the value being announced and event is the listener receiving it; kinds
        // 10 to 13 pick the handler and every other kind treats target as MediaMetadata.
        switch (kind) {
            case 10:
                CastPlayer.r((PlaybackParameters) this.target, (Player.Listener) event);
                break;
            case 11:
                CastPlayer.n((Timeline) this.target, (Player.Listener) event);
                break;
            case 12:
                CastPlayer.d((MediaItem) this.target, (Player.Listener) event);
                break;
            case 13:
                SimpleBasePlayer.d((Tracks) this.target, (Player.Listener) event);
                break;
            default:
                SimpleBasePlayer.F((MediaMetadata) this.target, (Player.Listener) event);
                break;
        }
    }

    @Override
    public void invoke(Object event, FlagSet flagSet) {
        // Implements ListenerSet.IterationFinishedEvent; kind is ignored, and target is the
        // SimpleBasePlayer itself rather than an announced value.
        SimpleBasePlayer.s((SimpleBasePlayer) this.target, (Player.Listener) event, flagSet);
    }

    @Override
    public void onCancel() {
        // No arguments arrive here, so the cancellation is forwarded with target, cast to
        // SpecialEffectsController.Operation, as its sole input.
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // The handler's boolean is returned unmodified to the input connection; target must be a
        // View.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // NavigationBarView uses the returned boolean to decide whether to show the item as
        // selected; target must be a NavController.
        return NavigationUI.a((NavController) this.target, menuItem);
    }

    @Override
    public long timeUsToTargetTime(long j) {
        // Unlike the other callbacks, this calls an instance method on target directly, turning
        // the incoming time into a FLAC sample number so BinarySearchSeeker compares sample
        // positions.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Kinds 22 to 25 select MakeWheelDialog, VehicleDialog, MakeDialog and ResetSearchScene in
        // turn; any other kind, for example 26, treats target as a VehicleCoverageDialog.
        switch (kind) {
            case 22:
                /**
                 * 将 baseQuickAdapter、view 和 i 作为参数，调用目标对象 MakeWheelDialog 的 onItemSelected 方法来处理点击事件。
                 */
                MakeWheelDialog.onItemSelected((MakeWheelDialog) this.target, baseQuickAdapter, view, i);
                break;
            case 23:
                VehicleDialog.onVehicleItemClick((VehicleDialog) this.target, baseQuickAdapter, view, i);
                break;
            case 24:
                MakeDialog.itemClick((MakeDialog) this.target, baseQuickAdapter, view, i);
                break;
            case 25:
                ResetSearchScene.onSearchItemClick((ResetSearchScene) this.target, baseQuickAdapter, view, i);
                break;
            default:
                VehicleCoverageDialog.onVehicleItemClick((VehicleCoverageDialog) this.target, baseQuickAdapter, view, i);
                break;
        }
    }

    @Override
    public void onClickItem(FunctionMenuItemBean functionMenuItemBean) {
        // The three onClickItem overloads differ only by bean type, so the interface the caller
        // uses decides which runs; none of them reads kind.
        SFFunctionSelectScene.openBrandSelectScene((SFFunctionSelectScene) this.target, functionMenuItemBean);
    }

    @Override
    public void onClickItem(SFBrandInfoBean sFBrandInfoBean) {
        // Target must be an SFBrandSelectScene; the brand bean is forwarded unchanged.
        SFBrandSelectScene.onSelectBrandItemClick((SFBrandSelectScene) this.target, sFBrandInfoBean);
    }

    @Override
    public void onClickItem(VehicleInfoMenuItemBean vehicleInfoMenuItemBean) {
        // Target must be an SFVehicleInfoScene; the menu item bean is forwarded unchanged.
        SFVehicleInfoScene.onVehicleMenuItemClick((SFVehicleInfoScene) this.target, vehicleInfoMenuItemBean);
    }
}
