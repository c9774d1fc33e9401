/*
 * Maps an int id to one of thirty MineMessenger helpers that need no captured state, so this one
 * class serves every callback that works only on its input. invoke casts its argument to the type
 * the chosen helper expects: an OkHttpClient.Builder for client setup, or a UrlRequest or
 * BodyRequest for request setup. The id therefore fixes both the helper and the input type it
 * needs. Several operations appear twice under different ids, once for client setup and once for
 * request setup.
 */
package com.belrelix.welderen.df51.mine.scene.messenger;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

// Picks one of the MineMessenger request or client configuration callbacks by id.
public final class MineMessengerDispatch implements Function1 {
    /**
     * Ids 0 to 28 each have their own branch and any other value takes the default; the id alone
     * decides which cast invoke applies, so a caller must pair it with the matching input type.
     */
    public final int id;

    public MineMessengerDispatch(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Example: new MineMessengerDispatch(2) invoked with a UrlRequest runs getAppLinkConfig's
        // request setup, while id 1 invoked with an OkHttpClient.Builder runs its client setup;
        // swapping the two inputs throws ClassCastException.
        switch (this.id) {
            case 0:
                return MineMessenger$getAllMedalList$1.configureRequest((UrlRequest) obj);
            case 1:
                return MineMessenger$getAppLinkConfig$1.configureClient((OkHttpClient.Builder) obj);
            case 2:
                return MineMessenger$getAppLinkConfig$1.configureRequest((UrlRequest) obj);
            case 3:
                return MineMessenger$getDynamicList$1.configureClient((OkHttpClient.Builder) obj);
            case 4:
                return MineMessenger$getExecuteUserTask$1.configureClient((OkHttpClient.Builder) obj);
            case 5:
                return MineMessenger$getFcaOrderUrl$1.configureClient((OkHttpClient.Builder) obj);
            case 6:
                return MineMessenger$getH5HostUrl$1.configureRequest((UrlRequest) obj);
            case 7:
                return MineMessenger$getLinkUrl$1.configureRequest((UrlRequest) obj);
            case 8:
                return MineMessenger$getLinkUrl$1.configureClient((OkHttpClient.Builder) obj);
            case 9:
                return MineMessenger$getRenaultOrderUrl$1.configureClient((OkHttpClient.Builder) obj);
            case 10:
                return MineMessenger$getSocialAuth$1.configureClient((OkHttpClient.Builder) obj);
            case 11:
                return MineMessenger$getSystemMsgPage$1.configureClient((OkHttpClient.Builder) obj);
            case 12:
                return MineMessenger$getTechnicianAuthInfo$1.configureClient((OkHttpClient.Builder) obj);
            case 13:
                return MineMessenger$getTechnicianAuthInfo$1.configureRequest((UrlRequest) obj);
            case 14:
                return MineMessenger$getUserBaseInfo$1.configureClient((OkHttpClient.Builder) obj);
            case 15:
                return MineMessenger$getUserCarOwnerInfo$1.configureClient((OkHttpClient.Builder) obj);
            case 16:
                return MineMessenger$getUserCarOwnerInfo$1.configureRequest((UrlRequest) obj);
            case 17:
                return MineMessenger$getUserDynamic$1.configureClient((OkHttpClient.Builder) obj);
            // Among the request-setup cases only this one and case 27 expect a BodyRequest; the
            // rest expect a UrlRequest.
            case 18:
                return MineMessenger$getUserInfo$1.configureRequest((BodyRequest) obj);
            case 19:
                return MineMessenger$getUserInfo$1.configureClient((OkHttpClient.Builder) obj);
            case 20:
                return MineMessenger$getUserInfoPage$1.configureClient((OkHttpClient.Builder) obj);
            case 21:
                return MineMessenger$getUserMedalList$1.configureClient((OkHttpClient.Builder) obj);
            case 22:
                return MineMessenger$joinCommunity$1.configureClient((OkHttpClient.Builder) obj);
            case 23:
                return MineMessenger$queryCertification$1.configureClient((OkHttpClient.Builder) obj);
            case 24:
                return MineMessenger$queryCertification$1.configureRequest((UrlRequest) obj);
            case 25:
                return MineMessenger$queryUserDetail$1$1.configureClient((OkHttpClient.Builder) obj);
            case 26:
                return MineMessenger$queryUserFollows$1.configureClient((OkHttpClient.Builder) obj);
            case 27:
                return MineMessenger$queryUserFollows$1.configureRequest((BodyRequest) obj);
            case 28:
                return MineMessenger$queryUserNumberCount$1.configureClient((OkHttpClient.Builder) obj);
            // Ids 29 and above, and negative ids, end here and configure a client for
            // queryUserPoints.
            default:
                return MineMessenger$queryUserPoints$1.configureClient((OkHttpClient.Builder) obj);
        }
    }
}
