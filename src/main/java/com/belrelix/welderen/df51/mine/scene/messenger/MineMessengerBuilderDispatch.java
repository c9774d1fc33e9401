/*
 * Wraps an int id as a single-argument callback that casts its input to OkHttpClient.Builder and
 * passes it to one of six MineMessenger client-configuration helpers, returning that helper's
 * result.
 */
package com.belrelix.welderen.df51.mine.scene.messenger;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

// Configures the OkHttp client builder, chosen by id.
public final class MineMessengerBuilderDispatch implements Function1 {
    public final int id;

    public MineMessengerBuilderDispatch(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int id = this.id;
        // The cast runs before the switch, so an input that is not a builder throws
        // ClassCastException for every id, including the default.
        OkHttpClient.Builder builder = (OkHttpClient.Builder) obj;
        switch (id) {
            case 0:
                return MineMessenger$saveTechnicianAuthInfo$1.configureClient(builder);
            case 1:
                return MineMessenger$saveUserCarOwnerInfo$1.configureClient(builder);
            case 2:
                return MineMessenger$secedeCommunity$1.configureClient(builder);
            case 3:
                return MineMessenger$sendVerifyCodeByEmail$1.configureClient(builder);
            case 4:
                return MineMessenger$setCertification$1.configureClient(builder);
            // Any id outside 0 to 4, negatives included, lands here.
            default:
                return MineMessenger$updateUserInfo$1.configureClient(builder);
        }
    }
}
