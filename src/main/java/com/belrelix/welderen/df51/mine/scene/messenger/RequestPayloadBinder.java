/*
 * Lets one class fill in request details for many messenger calls. Each instance holds a message
 * object and an index. When invoked with the request under construction, it passes both to the
 * matching builder. Only the message captured at construction reaches the builder, and the index
 * decides how that message and the argument are cast.
 */
package com.belrelix.welderen.df51.mine.scene.messenger;

import com.belrelix.welderen.df51.mine.scene.message.BlockedAccountList;
import com.belrelix.welderen.df51.mine.scene.message.CancelFollow;
import com.belrelix.welderen.df51.mine.scene.message.CheckDriverReset;
import com.belrelix.welderen.df51.mine.scene.message.CheckIfTheUserExists;
import com.belrelix.welderen.df51.mine.scene.message.ClickFollow;
import com.belrelix.welderen.df51.mine.scene.message.CreateSocialAuth;
import com.belrelix.welderen.df51.mine.scene.message.DriverBuyFirst;
import com.belrelix.welderen.df51.mine.scene.message.DriverCheckOrder;
import com.belrelix.welderen.df51.mine.scene.message.DriverCheckOrderRenew;
import com.belrelix.welderen.df51.mine.scene.message.DriverMakeSaleOrder;
import com.belrelix.welderen.df51.mine.scene.message.ExecuteUserTask;
import com.belrelix.welderen.df51.mine.scene.message.ForgetPassword;
import com.belrelix.welderen.df51.mine.scene.message.GetDynamicList;
import com.belrelix.welderen.df51.mine.scene.message.GetFcaOrderUrl;
import com.belrelix.welderen.df51.mine.scene.message.GetFollowUserInfo;
import com.belrelix.welderen.df51.mine.scene.message.GetMyFansInfo;
import com.belrelix.welderen.df51.mine.scene.message.GetMyFocosCommunity;
import com.belrelix.welderen.df51.mine.scene.message.GetPushCommunityInfo;
import com.belrelix.welderen.df51.mine.scene.message.GetPushUserInfo;
import com.belrelix.welderen.df51.mine.scene.message.GetRenaultOrderUrl;
import com.belrelix.welderen.df51.mine.scene.message.GetSocialAuth;
import com.belrelix.welderen.df51.mine.scene.message.GetSystemMsgPage;
import com.belrelix.welderen.df51.mine.scene.message.GetUserAllNewsFeed;
import com.belrelix.welderen.df51.mine.scene.message.GetUserBaseInfo;
import com.belrelix.welderen.df51.mine.scene.message.GetUserInfoPage;
import com.belrelix.welderen.df51.mine.scene.message.GetUserMedalList;
import com.belrelix.welderen.df51.mine.scene.message.JoinCommunity;
import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;
import com.evtavo.baisc.api.mall.bean.GetAllSoftAndAd;
import com.evtavo.baisc.api.mall.bean.LoadMoreForYou;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

// Dispatches to the request builder selected by index, passing the captured payload.
public final class RequestPayloadBinder implements Function1 {
    /**
     * The index fixes both casts. For example, index 0 treats the payload as DriverBuyFirst and
     * the argument as BodyRequest, while index 1 treats them as CheckDriverReset and UrlRequest.
     */
    public final int index;
    /**
     * The payload is stored as a plain Object and is cast only inside the chosen case. A
     * mismatched payload is therefore accepted at construction and throws ClassCastException only
     * when invoke runs.
     */
    public final Object payload;

    /**
     * The payload comes first and the index second, the reverse of the order in which the fields
     * are assigned.
     */
    public RequestPayloadBinder(Object obj, int i) {
        this.index = i;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        Object obj2 = this.payload;
        // Indexes 1, 3, 6, 9, 15, 22 and 28, and the default, expect a UrlRequest argument. Index
        // 17 expects an OkHttpClient.Builder. All the rest expect a BodyRequest.
        switch (i) {
            case 0:
                // These cases send message objects, such as the driver purchase, order and
                // sale-order messages, with a request body.
                return AutoDiagnoseDataMessenger$checkDriverIsBuy$1.buildRequest((DriverBuyFirst) obj2, (BodyRequest) obj);
            case 1:
                // The reset check and the order renew check put their message into a URL request
                // rather than a body.
                return AutoDiagnoseDataMessenger$checkDriverResetBuy$1.buildRequest((CheckDriverReset) obj2, (UrlRequest) obj);
            case 2:
                return AutoDiagnoseDataMessenger$checkOrder$1.buildRequest((DriverCheckOrder) obj2, (BodyRequest) obj);
            case 3:
                return AutoDiagnoseDataMessenger$checkOrderRenew$1.buildRequest((DriverCheckOrderRenew) obj2, (UrlRequest) obj);
            case 4:
                return AutoDiagnoseDataMessenger$makeSaleOrder$1.buildRequest((DriverMakeSaleOrder) obj2, (BodyRequest) obj);
            case 5:
                return MallAndProductMessenger$getForYouGoodsList$1.buildRequest((LoadMoreForYou) obj2, (BodyRequest) obj);
            case 6:
                return MallAndProductMessenger$getSoftTimeList$1.buildRequest((GetAllSoftAndAd) obj2, (UrlRequest) obj);
            case 7:
                return MineMessenger$blockedAccountList$1.buildRequest((BlockedAccountList) obj2, (BodyRequest) obj);
            case 8:
                return MineMessenger$cancelFollow$1.buildRequest((CancelFollow) obj2, (BodyRequest) obj);
            case 9:
                return MineMessenger$checkIfTheUserExists$1.buildRequest((CheckIfTheUserExists) obj2, (UrlRequest) obj);
            case 10:
                return MineMessenger$clickFollow$1.buildRequest((ClickFollow) obj2, (BodyRequest) obj);
            case 11:
                return MineMessenger$createSocialAuth$1.buildRequest((CreateSocialAuth) obj2, (BodyRequest) obj);
            case 12:
                return MineMessenger$forgetPassword$1.buildRequest((ForgetPassword) obj2, (BodyRequest) obj);
            case 13:
                return MineMessenger$getDynamicList$1.buildRequest((GetDynamicList) obj2, (BodyRequest) obj);
            case 14:
                return MineMessenger$getExecuteUserTask$1.buildRequest((ExecuteUserTask) obj2, (BodyRequest) obj);
            case 15:
                return MineMessenger$getFcaOrderUrl$1.buildRequest((GetFcaOrderUrl) obj2, (UrlRequest) obj);
            case 16:
                return MineMessenger$getFollowUserInfo$1.buildRequest((GetFollowUserInfo) obj2, (BodyRequest) obj);
            case 17:
                // This case reverses the usual roles. The payload is a UrlRequest and the argument
                // is the client builder, and it calls configureClient rather than buildRequest.
                return MineMessenger$getH5HostUrl$1.configureClient((UrlRequest) obj2, (OkHttpClient.Builder) obj);
            case 18:
                return MineMessenger$getMyFansInfo$1.buildRequest((GetMyFansInfo) obj2, (BodyRequest) obj);
            case 19:
                return MineMessenger$getMyFocosCommunity$1.buildRequest((GetMyFocosCommunity) obj2, (BodyRequest) obj);
            case 20:
                return MineMessenger$getPushCommunityInfo$1.buildRequest((GetPushCommunityInfo) obj2, (BodyRequest) obj);
            case 21:
                return MineMessenger$getPushUserInfo$1.buildRequest((GetPushUserInfo) obj2, (BodyRequest) obj);
            case 22:
                return MineMessenger$getRenaultOrderUrl$1.buildRequest((GetRenaultOrderUrl) obj2, (UrlRequest) obj);
            case 23:
                return MineMessenger$getSocialAuth$1.buildRequest((GetSocialAuth) obj2, (BodyRequest) obj);
            case 24:
                return MineMessenger$getSystemMsgPage$1.buildRequest((GetSystemMsgPage) obj2, (BodyRequest) obj);
            case 25:
                return MineMessenger$getUserBaseInfo$1.buildRequest((GetUserBaseInfo) obj2, (BodyRequest) obj);
            case 26:
                return MineMessenger$getUserDynamic$1.buildRequest((GetUserAllNewsFeed) obj2, (BodyRequest) obj);
            case 27:
                return MineMessenger$getUserInfoPage$1.buildRequest((GetUserInfoPage) obj2, (BodyRequest) obj);
            case 28:
                return MineMessenger$getUserMedalList$1.buildRequest((GetUserMedalList) obj2, (UrlRequest) obj);
            // Index 29 and every value outside 0 to 28 treat the payload as JoinCommunity and the
            // argument as a UrlRequest.
            default:
                return MineMessenger$joinCommunity$1.buildRequest((JoinCommunity) obj2, (UrlRequest) obj);
        }
    }
}
