/*
 * Binds a captured message and an int id into a single-argument callback that configures a request
 * with that message. invoke casts the stored message to the message class of the chosen operation
 * and the incoming value to UrlRequest or BodyRequest. It then returns whatever the MineMessenger
 * helper returns.
 */
package com.belrelix.welderen.df51.mine.scene.messenger;

import com.belrelix.welderen.df51.mine.scene.message.QueryUserDetail;
import com.belrelix.welderen.df51.mine.scene.message.QueryUserNumberCount;
import com.belrelix.welderen.df51.mine.scene.message.QueryUserPoints;
import com.belrelix.welderen.df51.mine.scene.message.SaveTechnicianAuthInfo;
import com.belrelix.welderen.df51.mine.scene.message.SaveUserCarOwnerInfo;
import com.belrelix.welderen.df51.mine.scene.message.SecedeCommunity;
import com.belrelix.welderen.df51.mine.scene.message.SendVerifyCodeByEmail;
import com.belrelix.welderen.df51.mine.scene.message.SetCertification;
import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

// Configures a request with a captured message, chosen by id.
public final class MineMessengerUrlDispatch implements Function1 {
    public final int id;
    /**
     * Its runtime class must match the id; for example, id 2 needs a QueryUserPoints, otherwise
     * invoke throws ClassCastException.
     */
    public final Object message;

    public MineMessengerUrlDispatch(Object message, int i) {
        this.id = i;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0, 1, 2 and 5 expect a UrlRequest, while 3, 4, 6 and the default expect a
        // BodyRequest.
        switch (this.id) {
            case 0:
                return MineMessenger$queryUserDetail$1$1.configureRequest((QueryUserDetail) message, (UrlRequest) obj);
            case 1:
                return MineMessenger$queryUserNumberCount$1.configureRequest((QueryUserNumberCount) message,
                        (UrlRequest) obj);
            case 2:
                return MineMessenger$queryUserPoints$1.configureRequest((QueryUserPoints) message, (UrlRequest) obj);
            case 3:
                return MineMessenger$saveTechnicianAuthInfo$1.configureRequest((SaveTechnicianAuthInfo) message,
                        (BodyRequest) obj);
            case 4:
                return MineMessenger$saveUserCarOwnerInfo$1.configureRequest((SaveUserCarOwnerInfo) message,
                        (BodyRequest) obj);
            case 5:
                return MineMessenger$secedeCommunity$1.configureRequest((SecedeCommunity) message, (UrlRequest) obj);
            case 6:
                return MineMessenger$sendVerifyCodeByEmail$1.configureRequest((SendVerifyCodeByEmail) message,
                        (BodyRequest) obj);
            // Every id outside 0 to 6 lands here and is handled as a SetCertification request.
            default:
                return MineMessenger$setCertification$1.configureRequest((SetCertification) message,
                        (BodyRequest) obj);
        }
    }
}
