/*
 * Pairs a message object with a code and, on invoke, forwards the message and the incoming request
 * to the static builder for that code, returning the builder's result. It covers thirty operations
 * spread over classes named after CommunalMessenger, CustomerMessenger and DynamicMessenger
 * methods. The message is kept as Object and cast to its concrete type only when invoke runs,
 * together with the request cast. Mismatches between code, message class and request kind
 * therefore surface as ClassCastException at call time, not at construction. Every invoke on one
 * instance uses the same message.
 */
package com.example.home_bbs_module.messenger;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;
import com.example.home_bbs_module.message.AddChildComment;
import com.example.home_bbs_module.message.AddComment;
import com.example.home_bbs_module.message.AddComunity;
import com.example.home_bbs_module.message.AddFollowOrNotCommunity;
import com.example.home_bbs_module.message.BlockFans;
import com.example.home_bbs_module.message.CancelFollow;
import com.example.home_bbs_module.message.CancelLike;
import com.example.home_bbs_module.message.ClickFollow;
import com.example.home_bbs_module.message.ClickFollowForOther;
import com.example.home_bbs_module.message.ClickLike;
import com.example.home_bbs_module.message.DelComment;
import com.example.home_bbs_module.message.DelDynamic;
import com.example.home_bbs_module.message.GetCommunityTaskList;
import com.example.home_bbs_module.message.GetCommunityUsersDetail;
import com.example.home_bbs_module.message.GetDynamicCommentList;
import com.example.home_bbs_module.message.GetLikes;
import com.example.home_bbs_module.message.GetMention;
import com.example.home_bbs_module.message.GetNewFollowers;
import com.example.home_bbs_module.message.JoinCommunity;
import com.example.home_bbs_module.message.ManagerTask;
import com.example.home_bbs_module.message.OperationUser;
import com.example.home_bbs_module.message.QueryCommunitInfo;
import com.example.home_bbs_module.message.QueryCommunityList;
import com.example.home_bbs_module.message.QueryCommunityNewsFeedPage;
import com.example.home_bbs_module.message.QueryHashtags;
import com.example.home_bbs_module.message.QueryStoreClassify;
import com.example.home_bbs_module.message.QueryUserDetail;
import com.example.home_bbs_module.message.RemoveFansFollowers;
import com.example.home_bbs_module.message.SecedeCommunity;
import com.example.home_bbs_module.message.UpdateCommunity;

import kotlin.jvm.functions.Function1;

/**
* Message request builder for various operations.
*/
public final class MessageRequestBuilder implements Function1 {
    /**
     * Its class must match the code: code 0 needs AddComunity, code 13 needs SecedeCommunity, and
     * the default needs GetDynamicCommentList.
     */
    public final Object message;
    /**
     * Codes 2, 4, 5, 10, 11, 12, 13, 23, 26 and 27 expect a UrlRequest argument; every other code,
     * the default included, expects a BodyRequest.
     */
    public final int type;

    /**
     * Accepts any Object without checking it against the code; the check happens only through the
     * casts in invoke.
     */
    public MessageRequestBuilder(Object message, int type) {
        this.type = type;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts both the message and the argument. A null in either passes the cast and
        // reaches the builder as null, while a non-null value of the wrong class throws before the
        // builder is called.
        switch (this.type) {
            case 0:
                return CommunalMessenger$addCommunityInfo$1.buildAddCommunityRequest((AddComunity) this.message, (BodyRequest) obj);
            case 1:
                return CommunalMessenger$addFollowOrNotCommunity$1.configureRequest((AddFollowOrNotCommunity) this.message, (BodyRequest) obj);
            // Community task list takes a UrlRequest, unlike its neighbours 0, 1 and 3, which take
            // a BodyRequest.
            case 2:
                return CommunalMessenger$getCommunityTaskList$1.configureRequest((GetCommunityTaskList) this.message, (UrlRequest) obj);
            case 3:
                return CommunalMessenger$getCommunityUsersDetail$1.buildRequest((GetCommunityUsersDetail) this.message, (BodyRequest) obj);
            case 4:
                return CommunalMessenger$joinCommunity$1.buildRequest((JoinCommunity) this.message, (UrlRequest) obj);
            case 5:
                return CommunalMessenger$managerTask$1.buildRequest((ManagerTask) this.message, (UrlRequest) obj);
            case 6:
                return CommunalMessenger$operationUser$1.buildOperationUserRequest((OperationUser) this.message, (BodyRequest) obj);
            case 7:
                return CommunalMessenger$queryCommunityInfo$1.buildCommunityInfoRequest((QueryCommunitInfo) this.message, (BodyRequest) obj);
            case 8:
                return CommunalMessenger$queryCommunityList$1.fillCommunityListRequest((QueryCommunityList) this.message, (BodyRequest) obj);
            case 9:
                return CommunalMessenger$queryCommunityNewsFeedPage$1.fillNewsFeedPageRequest((QueryCommunityNewsFeedPage) this.message, (BodyRequest) obj);
            case 10:
                return CommunalMessenger$queryHashtags$1.fillHashtagsRequest((QueryHashtags) this.message, (UrlRequest) obj);
            case 11:
                return CommunalMessenger$queryStoreClassify$1.buildStoreClassifyRequest((QueryStoreClassify) this.message, (UrlRequest) obj);
            case 12:
                return CommunalMessenger$queryUserDetail$1.buildUserDetailRequest((QueryUserDetail) this.message, (UrlRequest) obj);
            case 13:
                return CommunalMessenger$secedeCommunity$1.buildSecedeRequest((SecedeCommunity) this.message, (UrlRequest) obj);
            case 14:
                return CommunalMessenger$updateCommunityInfo$1.buildUpdateRequest((UpdateCommunity) this.message, (BodyRequest) obj);
            // Codes 15 to 19 form the CustomerMessenger group, and each of them takes a
            // BodyRequest.
            case 15:
                return CustomerMessenger$getBlockFans$1.buildBlockFansRequest((BlockFans) this.message, (BodyRequest) obj);
            case 16:
                return CustomerMessenger$getLikes$1.buildLikesRequest((GetLikes) this.message, (BodyRequest) obj);
            case 17:
                return CustomerMessenger$getMention$1.buildMentionRequest((GetMention) this.message, (BodyRequest) obj);
            case 18:
                return CustomerMessenger$getNewFollowers$1.buildNewFollowersRequest((GetNewFollowers) this.message, (BodyRequest) obj);
            case 19:
                return CustomerMessenger$getRemoveFansFollowers$1.buildRemoveFansFollowersRequest((RemoveFansFollowers) this.message, (BodyRequest) obj);
            // Codes 20 and 21 both build comment requests, for AddComment and AddChildComment
            // messages respectively, through two different target classes.
            case 20:
                return DynamicMessenger$addComment$1.buildCommentRequest((AddComment) this.message, (BodyRequest) obj);
            case 21:
                return DynamicMessenger$addComment$4.buildChildCommentRequest((AddChildComment) this.message, (BodyRequest) obj);
            case 22:
                return DynamicMessenger$cancelFollow$1.configureCancelFollowRequest((CancelFollow) this.message, (BodyRequest) obj);
            // Cancel like uses a UrlRequest while cancel follow, at code 22, uses a BodyRequest,
            // so the two cannot share an argument.
            case 23:
                return DynamicMessenger$cancelLike$1.configureCancelLikeRequest((CancelLike) this.message, (UrlRequest) obj);
            case 24:
                return DynamicMessenger$clickFollow$1.fillFollowRequest((ClickFollow) this.message, (BodyRequest) obj);
            case 25:
                return DynamicMessenger$clickLike$1.fillLikeRequest((ClickLike) this.message, (BodyRequest) obj);
            case 26:
                return DynamicMessenger$delComment$1.applyDelCommentRequest((DelComment) this.message, (UrlRequest) obj);
            case 27:
                return DynamicMessenger$delDynamic$1.applyDelDynamicRequest((DelDynamic) this.message, (UrlRequest) obj);
            case 28:
                return DynamicMessenger$getClickFollowForOther$1.applyFollowForOtherRequest((ClickFollowForOther) this.message, (BodyRequest) obj);
            // Code 29 and every value outside 0 to 28, such as 30 or -1, treat the message as
            // GetDynamicCommentList; with any other message class this branch throws
            // ClassCastException.
            default:
                return DynamicMessenger$getDynamicCommentList$1.buildCommentRequest((GetDynamicCommentList) this.message, (BodyRequest) obj);
        }
    }
}
