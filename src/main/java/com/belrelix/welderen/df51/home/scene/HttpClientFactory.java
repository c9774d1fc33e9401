/*
 * Holds only a kind code and no captured state, so each case calls a static helper that needs
 * nothing but the incoming argument. Most kinds adjust an OkHttpClient.Builder before a request
 * and some adjust a UrlRequest. The last two bind an image view or a list item.
 */
package com.belrelix.welderen.df51.home.scene;

import android.widget.ImageView;

import com.drake.brv.BindingAdapter;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final /* synthetic */ class HttpClientFactory implements Function1 {
    /**
     * The only state; it fixes which helper runs and which type the argument must be.
     */
    public final /* synthetic */ int kind;

    public /* synthetic */ HttpClientFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        // Input type depends on kind. Kinds 8, 13, 14, 16 and 17 take a UrlRequest and 19 takes an
        // ImageView. Anything above 19 or below 0 takes a BindingViewHolder, and the rest take an
        // OkHttpClient.Builder. A mismatch throws ClassCastException.
        switch (kind) {
            case 0: return ELMDTCDetailScene$cancelComment$1.configureClient((OkHttpClient.Builder) input);
            case 1: return ELMDTCDetailScene$editDislikeComment$1.configureClient((OkHttpClient.Builder) input);
            case 2: return ELMDTCDetailScene$getLikeCount$1.configureClient((OkHttpClient.Builder) input);
            case 3: return ELMDTCDetailScene$onClick$1.configureClient((OkHttpClient.Builder) input);
            case 4: return ELMDTCDetailScene$onClick$1$1$1.configureClient((OkHttpClient.Builder) input);
            case 5: return ELMDTCDetailScene$requesDetails$1.configureClient((OkHttpClient.Builder) input);
            case 6: return ELMDTCDetailScene$requesOBDDetails$1.configureDtcClient((OkHttpClient.Builder) input);
            case 7: return ELMDTCDetailScene$submitComment$1.configureCommentClient((OkHttpClient.Builder) input);
            case 8: return InstructionManualListScene$initData$1.addCategoryParam((UrlRequest) input);
            case 9: return OBDScanScene$report$4.configureClient((OkHttpClient.Builder) input);
            case 10: return TabHomeScene$bluetoothFix$1.configureHttpClient((OkHttpClient.Builder) input);
            case 11: return TabHomeScene$downloadLicense$1.configureClient((OkHttpClient.Builder) input);
            case 12: return TabHomeScene$downloadOption$1.configureClient((OkHttpClient.Builder) input);
            case 13: return TabHomeScene$getAPKVer$1.noopRequestConfig((UrlRequest) input);
            case 14: return TabHomeScene$getAd$1.noopRequestBlock((UrlRequest) input);
            // Kinds 15 and 16 call two helpers of the same base-info request: one for the client
            // builder, one for the request itself.
            case 15: return TabHomeScene$getBaseInfo$1.configureClientBuilder((OkHttpClient.Builder) input);
            case 16: return TabHomeScene$getBaseInfo$1.configureBaseInfoRequest((UrlRequest) input);
            case 17: return TabHomeScene$initInsturctionManual$1.addCategoryParam((UrlRequest) input);
            case 18: return TabHomeScene$uiOTAProgressUpdate$1$1$1.configureHttpClient((OkHttpClient.Builder) input);
            case 19: return TabHomeScene.deviceIconAction((ImageView) input);
            default: return TabHomeScene.centerAdapterBind((BindingAdapter.BindingViewHolder) input);
        }
    }
}
