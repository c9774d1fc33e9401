/*
 * Picks one request-setup step by a fixed index and applies it to the single object it is given.
 * Most indexes adjust an OkHttpClient.Builder for one messenger request, and a few fill in a
 * UrlRequest or BodyRequest instead. The object type each index expects is set by the case it
 * lands on, so callers must pair the index with the right kind of argument.
 */
package com.belrelix.welderen.df51.mine.scene.messenger;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

// Dispatches to the client or request configuration selected by index.
public final class OkHttpClientConfigurer implements Function1 {
    /**
     * The index alone picks both the target and the cast. Passing a builder where a request is
     * expected, or the reverse, throws ClassCastException when invoke runs.
     */
    public final int index;

    public OkHttpClientConfigurer(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Indexes 2, 10, 20 and 27 expect a UrlRequest and index 13 expects a BodyRequest. Every
        // other index expects an OkHttpClient.Builder.
        switch (this.index) {
            case 0:
                return AdAndProductMessenger$getGoodsList$1.configureClient((OkHttpClient.Builder) obj);
            case 1:
                return AdAndProductMessenger$getSoftList$1.configureClient((OkHttpClient.Builder) obj);
            case 2:
                // The ad-config refresh uses two indexes, 2 for its UrlRequest and 3 for its
                // client. The same pattern holds for getDriverVinList (9 and 10),
                // getExploreGoodsList (12 and 13), the mall ad config (19 and 20) and getAD1 (27
                // and 28).
                return AdAndProductMessenger$refreshAdConfig$1.buildRequest((UrlRequest) obj);
            case 3:
                return AdAndProductMessenger$refreshAdConfig$1.configureClient((OkHttpClient.Builder) obj);
            case 4:
                return AutoDiagnoseDataMessenger$checkDriverIsBuy$1.configureClient((OkHttpClient.Builder) obj);
            case 5:
                return AutoDiagnoseDataMessenger$checkDriverResetBuy$1.configureClient((OkHttpClient.Builder) obj);
            case 6:
                return AutoDiagnoseDataMessenger$checkOrder$1.configureClient((OkHttpClient.Builder) obj);
            case 7:
                return AutoDiagnoseDataMessenger$checkOrderRenew$1.configureClient((OkHttpClient.Builder) obj);
            case 8:
                return AutoDiagnoseDataMessenger$getBrandByVin$1.configureClient((OkHttpClient.Builder) obj);
            case 9:
                return AutoDiagnoseDataMessenger$getDriverVinList$1.configureClient((OkHttpClient.Builder) obj);
            case 10:
                return AutoDiagnoseDataMessenger$getDriverVinList$1.buildRequest((UrlRequest) obj);
            case 11:
                return AutoDiagnoseDataMessenger$makeSaleOrder$1.configureClient((OkHttpClient.Builder) obj);
            case 12:
                return MallAndProductMessenger$getExploreGoodsList$1.configureClient((OkHttpClient.Builder) obj);
            case 13:
                // This is the only case here that builds a BodyRequest. The explore goods list is
                // therefore sent with a body, while the other request builders in this class take
                // URL requests.
                return MallAndProductMessenger$getExploreGoodsList$1.buildRequest((BodyRequest) obj);
            case 14:
                return MallAndProductMessenger$getForYouGoodsList$1.configureClient((OkHttpClient.Builder) obj);
            case 15:
                return MallAndProductMessenger$getGoodsList$1.configureClient((OkHttpClient.Builder) obj);
            case 16:
                return MallAndProductMessenger$getGoodsListNew$1.configureClient((OkHttpClient.Builder) obj);
            case 17:
                return MallAndProductMessenger$getSoftList$1.configureClient((OkHttpClient.Builder) obj);
            case 18:
                return MallAndProductMessenger$getSoftTimeList$1.configureClient((OkHttpClient.Builder) obj);
            case 19:
                return MallAndProductMessenger$refreshAdConfig$1.configureClient((OkHttpClient.Builder) obj);
            case 20:
                return MallAndProductMessenger$refreshAdConfig$1.buildRequest((UrlRequest) obj);
            case 21:
                return MineMessenger$blockedAccountList$1.configureClient((OkHttpClient.Builder) obj);
            case 22:
                return MineMessenger$cancelFollow$1.configureClient((OkHttpClient.Builder) obj);
            case 23:
                return MineMessenger$checkIfTheUserExists$1.configureClient((OkHttpClient.Builder) obj);
            case 24:
                return MineMessenger$clickFollow$1.configureClient((OkHttpClient.Builder) obj);
            case 25:
                return MineMessenger$createSocialAuth$1.configureClient((OkHttpClient.Builder) obj);
            case 26:
                return MineMessenger$forgetPassword$1.configureClient((OkHttpClient.Builder) obj);
            case 27:
                return MineMessenger$getAD1$1.buildRequest((UrlRequest) obj);
            case 28:
                return MineMessenger$getAD1$1.configureClient((OkHttpClient.Builder) obj);
            // Index 29 and every value outside 0 to 28 configure the client for getAllMedalList.
            default:
                return MineMessenger$getAllMedalList$1.configureClient((OkHttpClient.Builder) obj);
        }
    }
}
