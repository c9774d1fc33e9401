/*
 * Binds one message object to a code and, when invoked with a request, hands both to the static
 * builder for that code, returning the builder's result. The message is stored as Object and cast
 * to its concrete type only at call time. A message of the wrong class is therefore accepted by
 * the constructor and fails later inside invoke. Codes 0, 8, 9 and 10 expect a UrlRequest
 * argument; all others expect a BodyRequest.
 */
package com.example.home_bbs_module.messenger;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;
import com.example.home_bbs_module.message.CreateTopic;
import com.example.home_bbs_module.message.ExecuteUserTask;
import com.example.home_bbs_module.message.GetCommunity;
import com.example.home_bbs_module.message.GetDynamicDetail;
import com.example.home_bbs_module.message.GetDynamicList;
import com.example.home_bbs_module.message.GetDynamicListNew;
import com.example.home_bbs_module.message.GetRecommendUserList;
import com.example.home_bbs_module.message.GetSearchUserList;
import com.example.home_bbs_module.message.GetTopic;
import com.example.home_bbs_module.message.GetUser;
import com.example.home_bbs_module.message.GetUserIntegral;
import com.example.home_bbs_module.message.QueryUserBlockedState;
import com.example.home_bbs_module.message.ReadDetailTime;
import com.example.home_bbs_module.message.SetDynamicStates;
import com.example.home_bbs_module.message.SignNewsFeed;
import com.example.home_bbs_module.message.TopUpDynamic;
import com.example.home_bbs_module.message.UploadFile;

import kotlin.jvm.functions.Function1;

/**
* Request builder for dynamic publish operations.
*/
public final class DynamicPublishRequestBuilder implements Function1 {
    /**
     * Shared by every call to invoke on this instance, so reusing the instance for several
     * requests fills each with the same message.
     */
    public final Object message;
    /**
     * Must match the message's class. For example, code 7 requires a ReadDetailTime message and a
     * BodyRequest, while code 8 requires SetDynamicStates and a UrlRequest.
     */
    public final int type;

    public DynamicPublishRequestBuilder(Object message, int type) {
        this.type = type;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both casts sit inside each case, so a failed cast throws ClassCastException there and no
        // builder runs. A null message or request is passed on as null.
        switch (this.type) {
            case 0:
                return DynamicMessenger$getDynamicDetail$1.buildDetailRequest((GetDynamicDetail) this.message, (UrlRequest) obj);
            case 1:
                return DynamicMessenger$getDynamicList$1.buildDynamicListBody((GetDynamicList) this.message, (BodyRequest) obj);
            case 2:
                return DynamicMessenger$getDynamicListForForYou$1.buildDynamicListNewBody((GetDynamicListNew) this.message, (BodyRequest) obj);
            case 3:
                return DynamicMessenger$getExecuteUserTask$1.configureTaskRequest((ExecuteUserTask) this.message, (BodyRequest) obj);
            case 4:
                return DynamicMessenger$getRecommendUserList$1.configureRecommendRequest((GetRecommendUserList) this.message, (BodyRequest) obj);
            case 5:
                return DynamicMessenger$getSearUserList$1.configureSearchRequest((GetSearchUserList) this.message, (BodyRequest) obj);
            case 6:
                return DynamicMessenger$queryUserBlockedState$1.buildBlockedQueryRequest((QueryUserBlockedState) this.message, (BodyRequest) obj);
            case 7:
                return DynamicMessenger$sendReadDetailTime$1.buildReadDetailRequest((ReadDetailTime) this.message, (BodyRequest) obj);
            case 8:
                return DynamicMessenger$setDynamicStates$1.initRequest((SetDynamicStates) this.message, (UrlRequest) obj);
            case 9:
                return DynamicMessenger$signNewsFeed$1.signFeedRequest((SignNewsFeed) this.message, (UrlRequest) obj);
            case 10:
                return DynamicMessenger$topUpDynamic$1.topUpRequest((TopUpDynamic) this.message, (UrlRequest) obj);
            case 11:
                return PublishMessenger$createTopic$1.configureTopicRequest((CreateTopic) this.message, (BodyRequest) obj);
            case 12:
                return PublishMessenger$getCommunity$1.buildCommunityRequest((GetCommunity) this.message, (BodyRequest) obj);
            case 13:
                return PublishMessenger$getTopic$1.buildTopicRequest((GetTopic) this.message, (BodyRequest) obj);
            case 14:
                return PublishMessenger$getUserIntegral$1.buildIntegralRequest((GetUserIntegral) this.message, (BodyRequest) obj);
            case 15:
                return PublishMessenger$getUserList$1.buildUserListRequest((GetUser) this.message, (BodyRequest) obj);
            // Code 16 and any unlisted value, such as 17 or -1, cast the message to UploadFile. A
            // stray code paired with another message type therefore throws ClassCastException
            // here.
            default:
                return PublishMessenger$uploadFiles$1.configureUploadRequest((UploadFile) this.message, (BodyRequest) obj);
        }
    }
}
