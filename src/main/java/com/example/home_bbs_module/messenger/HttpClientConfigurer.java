/*
 * Turns a code chosen at construction into a call on one of thirty static configuration steps,
 * each on a class named after a CommunalMessenger, CustomerMessenger or DynamicMessenger
 * operation, and returns what that step returns. Every code except 21 casts the argument to
 * OkHttpClient.Builder; code 21 casts it to UrlRequest, so the caller must supply the argument
 * type that fits the code. Instances hold only the final code, so one instance per code can be
 * reused across calls.
 */
package com.example.home_bbs_module.messenger;

import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

/**
* HTTP client configurer for the messenger.
*/
public final class HttpClientConfigurer implements Function1 {
    /**
     * Codes 0 to 14 reach the CommunalMessenger steps, 15 to 21 the CustomerMessenger steps, and
     * 22 onward the DynamicMessenger steps. Reputation condition alone has two codes: 20 for the
     * builder and 21 for the request.
     */
    public final int type;

    public HttpClientConfigurer(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens inside the taken branch, so a wrong argument throws ClassCastException
        // only for the codes it does not fit. For example, a UrlRequest passed with code 20 fails,
        // while the same request with code 21 does not.
        switch (this.type) {
            case 0:
                return CommunalMessenger$addCommunityInfo$1.configureClient((OkHttpClient.Builder) obj);
            case 1:
                return CommunalMessenger$addFollowOrNotCommunity$1.configureClient((OkHttpClient.Builder) obj);
            case 2:
                return CommunalMessenger$getCommunityTaskList$1.configureClient((OkHttpClient.Builder) obj);
            case 3:
                return CommunalMessenger$getCommunityUsersDetail$1.configureClient((OkHttpClient.Builder) obj);
            case 4:
                return CommunalMessenger$joinCommunity$1.configureClient((OkHttpClient.Builder) obj);
            case 5:
                return CommunalMessenger$managerTask$1.configureClient((OkHttpClient.Builder) obj);
            case 6:
                return CommunalMessenger$operationUser$1.applyClientConfig((OkHttpClient.Builder) obj);
            case 7:
                return CommunalMessenger$queryCommunityInfo$1.applyClientConfig((OkHttpClient.Builder) obj);
            case 8:
                return CommunalMessenger$queryCommunityList$1.applyClientConfig((OkHttpClient.Builder) obj);
            case 9:
                return CommunalMessenger$queryCommunityNewsFeedPage$1.applyClientConfig((OkHttpClient.Builder) obj);
            case 10:
                return CommunalMessenger$queryHashtags$1.applyClientConfig((OkHttpClient.Builder) obj);
            case 11:
                return CommunalMessenger$queryStoreClassify$1.configureClient((OkHttpClient.Builder) obj);
            case 12:
                return CommunalMessenger$queryUserDetail$1.configureClient((OkHttpClient.Builder) obj);
            case 13:
                return CommunalMessenger$secedeCommunity$1.applyConfig((OkHttpClient.Builder) obj);
            case 14:
                return CommunalMessenger$updateCommunityInfo$1.configureClient((OkHttpClient.Builder) obj);
            case 15:
                return CustomerMessenger$getBlockFans$1.configureRequestClient((OkHttpClient.Builder) obj);
            case 16:
                return CustomerMessenger$getLikes$1.configureRequestClient((OkHttpClient.Builder) obj);
            case 17:
                return CustomerMessenger$getMention$1.configureRequestClient((OkHttpClient.Builder) obj);
            case 18:
                return CustomerMessenger$getNewFollowers$1.configureRequestClient((OkHttpClient.Builder) obj);
            case 19:
                return CustomerMessenger$getRemoveFansFollowers$1.configureRequestClient((OkHttpClient.Builder) obj);
            case 20:
                return CustomerMessenger$getReputationCondition$1.configureRequestClient((OkHttpClient.Builder) obj);
            // This is the only branch that works on a request rather than on a client builder.
            case 21:
                return CustomerMessenger$getReputationCondition$1.configureRequest((UrlRequest) obj);
            case 22:
                return DynamicMessenger$cancelFollow$1.configureClient((OkHttpClient.Builder) obj);
            case 23:
                return DynamicMessenger$cancelLike$1.configureClient((OkHttpClient.Builder) obj);
            case 24:
                return DynamicMessenger$clickFollow$1.applyTimeouts((OkHttpClient.Builder) obj);
            case 25:
                return DynamicMessenger$clickLike$1.applyTimeouts((OkHttpClient.Builder) obj);
            case 26:
                return DynamicMessenger$delComment$1.applyClientConfig((OkHttpClient.Builder) obj);
            case 27:
                return DynamicMessenger$delDynamic$1.applyClientConfig((OkHttpClient.Builder) obj);
            case 28:
                return DynamicMessenger$getClickFollowForOther$1.applyClientConfig((OkHttpClient.Builder) obj);
            // Code 29 and any other value outside 0 to 28, negatives included, configure the
            // client for the dynamic comment list.
            default:
                return DynamicMessenger$getDynamicCommentList$1.configureClient((OkHttpClient.Builder) obj);
        }
    }
}
