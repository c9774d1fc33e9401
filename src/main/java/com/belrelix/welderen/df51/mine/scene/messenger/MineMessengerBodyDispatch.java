/*
 * Turns an int id and two captured values into a single-argument callback that forwards to a
 * MineMessenger configuration helper. When invoked, the switch casts the captured values and the
 * incoming value to the types the chosen helper takes, then returns that helper's result. Ids 0 to
 * 4 configure an OkHttpClient.Builder with the message and a BodyRequest. Every other id
 * configures a BodyRequest with an UpdateUserInfo message and a MineMessenger.
 */
package com.belrelix.welderen.df51.mine.scene.messenger;

import com.belrelix.welderen.df51.mine.scene.message.GetFollowUserInfo;
import com.belrelix.welderen.df51.mine.scene.message.GetMyFansInfo;
import com.belrelix.welderen.df51.mine.scene.message.GetMyFocosCommunity;
import com.belrelix.welderen.df51.mine.scene.message.GetPushCommunityInfo;
import com.belrelix.welderen.df51.mine.scene.message.GetPushUserInfo;
import com.belrelix.welderen.df51.mine.scene.message.UpdateUserInfo;
import com.drake.net.request.BodyRequest;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

// Like MineMessengerDispatch, but passes along a captured message and a second captured argument.
public final class MineMessengerBodyDispatch implements Function1 {
    /**
     * Selects the branch in invoke; values outside 0 to 4, negatives included, reach the default
     * branch.
     */
    public final int id;
    public final Object message;
    /**
     * Holds a BodyRequest for ids 0 to 4 but a MineMessenger for any other id; a value of the
     * wrong type for the id fails with ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object argument;

    public MineMessengerBodyDispatch(Object message, Object argument, int i) {
        this.id = i;
        this.message = message;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return MineMessenger$getFollowUserInfo$1.configureClient((GetFollowUserInfo) message,
                        (BodyRequest) argument, (OkHttpClient.Builder) obj);
            case 1:
                return MineMessenger$getMyFansInfo$1.configureClient((GetMyFansInfo) message,
                        (BodyRequest) argument, (OkHttpClient.Builder) obj);
            case 2:
                return MineMessenger$getMyFocosCommunity$1.configureClient((GetMyFocosCommunity) message,
                        (BodyRequest) argument, (OkHttpClient.Builder) obj);
            case 3:
                return MineMessenger$getPushCommunityInfo$1.configureClient((GetPushCommunityInfo) message,
                        (BodyRequest) argument, (OkHttpClient.Builder) obj);
            case 4:
                return MineMessenger$getPushUserInfo$1.configureClient((GetPushUserInfo) message,
                        (BodyRequest) argument, (OkHttpClient.Builder) obj);
            default:
                return MineMessenger$updateUserInfo$1.configureRequest((UpdateUserInfo) message,
                        (MineMessenger) argument, (BodyRequest) obj);
        }
    }
}
