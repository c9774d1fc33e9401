/*
 * Defers one call to a static helper until run, carrying a receiver, an integer selector and two
 * argument slots. Construction only stores values, so a bad cast shows up on the thread that
 * executes the task. The secondary constructor builds a selector-1 task from image-processing
 * arguments. Any selector outside 0 to 20 reaches the final branch. Every branch discards the
 * helper's result, because run returns nothing.
 */
package androidx.camera.core.processing

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.ImageProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.drake.brv.BindingAdapter
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.evtavo.baseres.widget.CustomDialog
import com.evtavo.picture.lib.PictureExternalPreviewActivity
import com.evtavo.picture.lib.compress.InputStreamProvider
import com.evtavo.picture.lib.compress.Luban
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

// Runnable that forwards to the task selected by [type], passing [target], [first] and [second].
class e_2(val target: Any, val type: Int, val first: Any?, val second: Any?) :
    Runnable {
    /**
     * Stores the processor as target and the request as first, with selector 1. Branch 1 casts
     * them back in the order request, processor, completer, which matches this constructor's
     * parameter order.
     */
    constructor(
        request: ImageProcessor.Request,
        processor: InternalImageProcessor,
        completer: CallbackToFutureAdapter.Completer<*>
    ) : this(processor, 1, request, completer)

    /**
     * Non-null casts fail when a slot holds null. Only branch 3's second slot and branch 17's Int?
     * slot accept null.
     */
    override fun run() {
        when (type) {
            // Target is the processor itself; first must be a ShaderProvider and second the
            // completer to settle.
            0 -> DefaultSurfaceProcessor.c(target as DefaultSurfaceProcessor, first as ShaderProvider, second as CallbackToFutureAdapter.Completer<*>)
            1 -> InternalImageProcessor.a(first as ImageProcessor.Request, target as InternalImageProcessor, second as CallbackToFutureAdapter.Completer<*>)
            // The second slot holds an AsyncFunction applied to the ListenableFuture target, with
            // the SettableFuture as the output.
            2 -> Util.c(target as ListenableFuture<*>, first as SettableFuture<*>, second as AsyncFunction<*, *>)
            // The second slot is passed uncast, so it may hold any value, including null.
            3 -> Util.a(target as SettableFuture<*>, first as java.lang.Runnable, second)
            // Branches 4 to 6 use the media3 event dispatchers; branches 12 to 15 are their
            // exoplayer2 counterparts.
            4 -> AudioRendererEventListener.EventDispatcher.h(target as AudioRendererEventListener.EventDispatcher, first as Format, second as DecoderReuseEvaluation)
            5 -> DrmSessionEventListener.EventDispatcher.e(target as DrmSessionEventListener.EventDispatcher, first as DrmSessionEventListener, second as java.lang.Exception)
            6 -> MediaSourceEventListener.EventDispatcher.e(target as MediaSourceEventListener.EventDispatcher, first as MediaSourceEventListener, second as MediaLoadData)
            7 -> BindingAdapter.b(target as DiffUtil.DiffResult, first as BindingAdapter, second as java.lang.Runnable)
            // The Ref.ObjectRef target is a mutable holder shared with the code that built this
            // task.
            8 -> InAppPurchaseAutoLogger.c(target as Ref.ObjectRef<*>, first as InAppPurchaseUtils.BillingClientVersion, second as Context)
            // Runs the Callable under the cancellation token, with the TaskCompletionSource as the
            // result sink.
            9 -> Task.Companion.d(target as CancellationToken, first as TaskCompletionSource<*>, second as Callable<*>)
            10 -> CustomTabLoginMethodHandler.a(target as CustomTabLoginMethodHandler, first as LoginClient.Request, second as Bundle)
            11 -> NativeAppLoginMethodHandler.a(target as NativeAppLoginMethodHandler, first as LoginClient.Request, second as Bundle)
            // The simple names Format, DecoderReuseEvaluation and the listener types are imported
            // from media3, so the exoplayer2 types need full qualification here and in branches 13
            // to 15.
            12 -> com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.d(target as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher, first as com.google.android.exoplayer2.Format, second as com.google.android.exoplayer2.decoder.DecoderReuseEvaluation)
            13 -> com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.e(target as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher, first as com.google.android.exoplayer2.drm.DrmSessionEventListener, second as java.lang.Exception)
            14 -> com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher.e(target as com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher, first as com.google.android.exoplayer2.source.MediaSourceEventListener, second as com.google.android.exoplayer2.source.MediaLoadData)
            15 -> VideoRendererEventListener.EventDispatcher.i(target as VideoRendererEventListener.EventDispatcher, first as com.google.android.exoplayer2.Format, second as com.google.android.exoplayer2.decoder.DecoderReuseEvaluation)
            16 -> CrashlyticsCore.i(target as CrashlyticsCore, first as java.lang.Throwable, second as Map<*, *>)
            // The progress value may be null, because the cast is to Int?.
            17 -> NewMainActivity.onProgressViewInflated(target as NewMainActivity, first as View, second as Int?)
            18 -> CustomDialog.addContentViewWithLimits(target as CustomDialog, first as View, second as FrameLayout.LayoutParams)
            19 -> PictureExternalPreviewActivity.onImageSaved(target as PictureExternalPreviewActivity, first as Uri, second as Uri)
            // Compression runs with the InputStreamProvider as the source and the Context as the
            // second argument.
            20 -> Luban.startCompress(target as Luban, first as InputStreamProvider, second as Context)
            else -> TrailingLoadStateAdapter.c(target as RecyclerView.LayoutManager, first as TrailingLoadStateAdapter, second as RecyclerView)
        }
    }
}
