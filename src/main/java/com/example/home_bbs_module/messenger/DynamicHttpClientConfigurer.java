/*
 * Adapts a single-argument callback to one of twenty-four static configuration steps on classes
 * named after DynamicMessenger and PublishMessenger operations, choosing the step by a code set at
 * construction. Most codes treat the argument as an OkHttpClient.Builder. Codes 2, 5 and 19 expect
 * a request object instead, so the caller has to pair each code with the matching argument type.
 * The target's return value is passed back as the result of invoke.
 */
package com.example.home_bbs_module.messenger;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

/**
* HTTP client configurer for dynamic messenger operations.
*/
public final class DynamicHttpClientConfigurer implements Function1 {
    /**
     * Two operations have a request step and a client step under separate codes. Tag list uses 2
     * for the BodyRequest and 3 for the builder; user operation check uses 19 for the UrlRequest
     * and 20 for the builder.
     */
    public final int type;

    public DynamicHttpClientConfigurer(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast only inside the chosen branch. Passing a builder with code 5
        // therefore throws ClassCastException, while the same builder with code 4 succeeds.
        switch (this.type) {
            case 0:
                return DynamicMessenger$getDynamicList$1.configureClient((OkHttpClient.Builder) obj);
            case 1:
                return DynamicMessenger$getDynamicListForForYou$1.configureClient((OkHttpClient.Builder) obj);
            case 2:
                return DynamicMessenger$getDynamicTagList$1.configureRequest((BodyRequest) obj);
            case 3:
                return DynamicMessenger$getDynamicTagList$1.configureHttpClient((OkHttpClient.Builder) obj);
            case 4:
                return DynamicMessenger$getExecuteUserTask$1.configureClient((OkHttpClient.Builder) obj);
            case 5:
                return DynamicMessenger$getLuckDrawCount$1.configureLuckRequest((UrlRequest) obj);
            case 6:
                return DynamicMessenger$getRecommendUserList$1.configureHttpClient((OkHttpClient.Builder) obj);
            case 7:
                return DynamicMessenger$getSearUserList$1.configureHttpClient((OkHttpClient.Builder) obj);
            case 8:
                return DynamicMessenger$queryUserBlockedState$1.configureClient((OkHttpClient.Builder) obj);
            case 9:
                return DynamicMessenger$sendReadDetailTime$1.configureClient((OkHttpClient.Builder) obj);
            case 10:
                return DynamicMessenger$sendReadDetailTime$3.configureClient((OkHttpClient.Builder) obj);
            case 11:
                return DynamicMessenger$sendReadDetailTime$5.configureClient((OkHttpClient.Builder) obj);
            case 12:
                return DynamicMessenger$setDynamicStates$1.configureClient((OkHttpClient.Builder) obj);
            case 13:
                return DynamicMessenger$signNewsFeed$1.configureClient((OkHttpClient.Builder) obj);
            case 14:
                return PublishMessenger$createTopic$1.configureHttpClient((OkHttpClient.Builder) obj);
            case 15:
                return PublishMessenger$getCommunity$1.configureClient((OkHttpClient.Builder) obj);
            case 16:
                return PublishMessenger$getTopic$1.configureClient((OkHttpClient.Builder) obj);
            case 17:
                return PublishMessenger$getUserIntegral$1.configureClient((OkHttpClient.Builder) obj);
            case 18:
                return PublishMessenger$getUserList$1.configureClient((OkHttpClient.Builder) obj);
            case 19:
                return PublishMessenger$getUserOperationCheck$1.configureRequest((UrlRequest) obj);
            case 20:
                return PublishMessenger$getUserOperationCheck$1.configureClient((OkHttpClient.Builder) obj);
            case 21:
                return PublishMessenger$postDynamic$1.configureHttpTimeouts((OkHttpClient.Builder) obj);
            case 22:
                return PublishMessenger$postDynamicForEdit$1.configureTimeouts((OkHttpClient.Builder) obj);
            // Code 23 and every value outside 0 to 22, negatives included, reach the upload-files
            // client step.
            default:
                return PublishMessenger$uploadFiles$1.configureClient((OkHttpClient.Builder) obj);
        }
    }
}
