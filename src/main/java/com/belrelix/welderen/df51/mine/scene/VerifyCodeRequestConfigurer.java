/*
 * Builds requests for the account-cancellation verify-code flow: it captures the scene and a phone
 * string, and invoke casts its single argument to a BodyRequest and hands all three to one of
 * three request-building methods picked by kind.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.request.BodyRequest;

import kotlin.jvm.functions.Function1;

public final class VerifyCodeRequestConfigurer implements Function1 {
    public final int kind;
    public final AccountCancellationGetVerifyCodeScene scene;
    /**
     * Final and set only in the constructor, so every invoke of one instance passes the same
     * value.
     */
    public final String phone;

    public VerifyCodeRequestConfigurer(AccountCancellationGetVerifyCodeScene accountCancellationGetVerifyCodeScene, String str, int i) {
        this.kind = i;
        this.scene = accountCancellationGetVerifyCodeScene;
        this.phone = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 configures the check-verify-code request, 1 the initData request, and 2 or any
        // other value the login request; all three take scene, phone and request in that order.
        switch (this.kind) {
            case 0:
                String str = this.phone;
                BodyRequest bodyRequest = (BodyRequest) obj;
                return AccountCancellationGetVerifyCodeScene$checkVerifyCode$1.checkVerifyCodeRequest(this.scene, str, bodyRequest);
            case 1:
                String str2 = this.phone;
                BodyRequest bodyRequest2 = (BodyRequest) obj;
                return AccountCancellationGetVerifyCodeScene$initData$1$2$1.configureRequest(this.scene, str2, bodyRequest2);
            default:
                String str3 = this.phone;
                BodyRequest bodyRequest3 = (BodyRequest) obj;
                return AccountCancellationGetVerifyCodeScene$initData$1$2$4.buildLoginRequest(this.scene, str3, bodyRequest3);
        }
    }
}
