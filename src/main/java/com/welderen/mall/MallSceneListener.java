/*
 * Packs many single-method callbacks from several libraries and app dialogs into one object. Each
 * interface method casts the stored target to the type its branch expects and forwards the call
 * and its arguments to a helper. Where a method has several branches, the kind tag picks one, and
 * every unlisted kind takes that switch's last case. Methods with one destination ignore kind. A
 * listener only works through the method matching its target's type, since any other method's cast
 * throws ClassCastException.
 */
package com.welderen.mall;

import android.graphics.Canvas;
import android.view.Display;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.bytedance.scene.group.Creator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.home_bbs_module.widget.CommonListDialog;
import com.example.home_bbs_module.widget.RecommendedProductsDialog;
import com.facebook.GraphResponse;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.ContextSwitchDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Predicate;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public final class MallSceneListener implements OnBannerListener, Creator, OnItemClickListener, DaemonRequest.Callback, LoginClient.OnCompletedListener, ImageRequest.Callback, SynchronizationGuard.CriticalSection, BinarySearchSeeker.SeekTimestampConverter, OutputBuffer.Owner, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, Predicate {
    /**
     * Only the switching methods read this value, and the same number means different things in
     * different methods.
     */
    public final int kind;

    /**
     * Its runtime type must match the branch kind selects, for example a MallSoftScene for a
     * banner click with any kind but 0.
     */
    public final Object target;

    @Override
    public void OnBannerClick(Object obj, int i) {
        // Kind 0 sends the banner item and position to MallExploreScene; every other kind goes to
        // MallSoftScene.
        switch (kind) {
            case 0:
                MallExploreScene.onBannerClick((MallExploreScene) target, obj, i);
                return;
            default:
                MallSoftScene.onBannerClick((MallSoftScene) target, obj, i);
                return;
        }
    }

    @Override
    public Object call() {
        // Kind 1 builds the product-list scene from a MallSearchDefScene target; any other kind, 0
        // included, builds it from a MallSearchDetailScene, and the result is returned unchanged.
        switch (kind) {
            case 1:
                return MallSearchDefScene.createProductListScene((MallSearchDefScene) target);
            default:
                return MallSearchDetailScene.createProductListScene((MallSearchDetailScene) target);
        }
    }

    public MallSceneListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Ignores kind; the target must be a RandomTrackSelection.Factory, and the definition is
        // passed straight through.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) target, definition);
    }

    @Override
    public Object execute() {
        // Kinds 11 and 12 run a store operation directly on the target, kind 13 delegates to
        // Uploader, and every other kind treats the target as a WorkInitializer; the result is
        // returned as is.
        switch (kind) {
            case 11:
                return ((EventStore) target).cleanUp();
            case 12:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            case 13:
                return Uploader.c((Uploader) target);
            default:
                return WorkInitializer.a((WorkInitializer) target);
        }
    }

    @Override
    public void handle(Provider provider) {
        // Kind 22 casts the target to CrashlyticsRemoteConfigListener rather than to the proxy
        // type whose helper it calls; kind 21 and other kinds cast to the proxy they call.
        switch (kind) {
            case 21:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) target, provider);
                return;
            case 22:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) target, provider);
                return;
            default:
                ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) target, provider);
                return;
        }
    }

    @Override
    public void onCompleted(GraphResponse graphResponse) {
        // Kinds 6 and 7 pass the Graph response to the choose and create dialogs; any other kind
        // expects a ContextSwitchDialog target.
        switch (kind) {
            case 6:
                ContextChooseDialog.a((ContextChooseDialog) target, graphResponse);
                return;
            case 7:
                ContextCreateDialog.b((ContextCreateDialog) target, graphResponse);
                return;
            default:
                ContextSwitchDialog.a((ContextSwitchDialog) target, graphResponse);
                return;
        }
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        // Ignores kind and passes the new default display to the VideoFrameReleaseHelper target.
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) target, display);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Kind 4 passes the adapter, view and position to CommonListDialog; any other kind passes
        // them to RecommendedProductsDialog.
        switch (kind) {
            case 4:
                CommonListDialog.a((CommonListDialog) target, baseQuickAdapter, view, i);
                return;
            default:
                RecommendedProductsDialog.a((RecommendedProductsDialog) target, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Ignores kind; the drag handle helper's boolean becomes the command's result.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) target, view, commandArguments);
    }

    /**
     * Ignores kind; the buffer is cast to SubtitleOutputBuffer before going back to the
     * SimpleSubtitleDecoder target, so only subtitle buffers may arrive here.
     */
    @Override
    public void releaseOutputBuffer(OutputBuffer outputBuffer) {
        ((SimpleSubtitleDecoder) target).releaseOutputBuffer((SubtitleOutputBuffer) outputBuffer);
    }

    @Override
    public void run(Canvas canvas) {
        // Ignores kind and lets the MaskableFrameLayout target draw onto the given canvas.
        MaskableFrameLayout.b((MaskableFrameLayout) target, canvas);
    }

    @Override
    public boolean test(Object obj) {
        // Kind 27 expects a FetchEligibleCampaignsResponse argument and a CampaignCacheClient
        // target; any other kind expects a ThickContent and an InAppMessageStreamManager.
        switch (kind) {
            case 27:
                return CampaignCacheClient.c((CampaignCacheClient) target, (FetchEligibleCampaignsResponse) obj);
            default:
                return InAppMessageStreamManager.r((InAppMessageStreamManager) target, (CampaignProto.ThickContent) obj);
        }
    }

    @Override
    public Object then(Task task) throws InterruptedException, ExecutionException, JSONException {
        // Kind 23 continues through SessionReportingCoordinator and 24 through the CountDownLatch
        // target. Kind 25 hands the Runnable target to CrashlyticsWorker, and any other kind hands
        // it a SuccessContinuation target.
        switch (kind) {
            case 23:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) target, task);
            case 24:
                return Utils.a((CountDownLatch) target, task);
            case 25:
                return CrashlyticsWorker.d((Runnable) target, task);
            default:
                return CrashlyticsWorker.e((SuccessContinuation) target, task);
        }
    }

    @Override
    public long timeUsToTargetTime(long j) {
        // Ignores kind; the FlacStreamMetadata target converts the microsecond time to a sample
        // number, which is returned as the target time.
        return ((FlacStreamMetadata) target).getSampleNumber(j);
    }

    @Override
    public void onCompleted(ImageResponse imageResponse) {
        // Ignores kind and hands the finished image response to the ProfilePictureView target.
        ProfilePictureView.a((ProfilePictureView) target, imageResponse);
    }

    @Override
    public void onCompleted(LoginClient.Result result) {
        // Ignores kind and hands the login result to the LoginFragment target.
        LoginFragment.c((LoginFragment) target, result);
    }
}
