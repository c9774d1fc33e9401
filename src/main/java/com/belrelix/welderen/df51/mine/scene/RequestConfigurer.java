package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

/**
 * Holds no captured data and turns a single kind code into a call on one of many per-request setup
 * routines, each adjusting either an OkHttp client builder or a request object.
 */
public final class RequestConfigurer implements Function1 {
    /**
     * The only state, so any two instances with the same kind behave the same and one instance may
     * be reused across requests.
     */
    public final int kind;

    public RequestConfigurer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Object result;
        // Cases 0 to 28 are explicit and everything else reaches the default; a new configurer
        // therefore needs its own explicit case, because a code that matches none falls into the
        // default handler.
        switch (this.kind) {
            case 0:
                // Most kinds receive an OkHttpClient.Builder; the value is cast before the call,
                // so passing a request object to one of these kinds throws ClassCastException.
                result = AboutUsScene$getAgreement$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 1:
                result = AccountCancellationGetVerifyCodeScene$checkVerifyCode$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 2:
                result = AccountCancellationGetVerifyCodeScene$checkVerifyCode$1.configureOtherClient((OkHttpClient.Builder) value);
                break;
            case 3:
                result = AccountCancellationGetVerifyCodeScene$getVerifyCode$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 4:
                // Kinds 4 and 9 are the only ones that receive a BodyRequest rather than a client
                // builder.
                result = AccountCancellationGetVerifyCodeScene$getVerifyCode$1.configureRequest((BodyRequest) value);
                break;
            case 5:
                result = AccountCancellationGetVerifyCodeScene$initData$1$2$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 6:
                result = AccountCancellationGetVerifyCodeScene$initData$1$2$4.configureClient((OkHttpClient.Builder) value);
                break;
            case 7:
                result = AccountCancellationLastStepScene$deleteAccount$1$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 8:
                result = ActivityDeviceScene$snRegisterSuccess$snRegisterTipDialog$1$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 9:
                result = ActivityDeviceScene$snRegisterSuccess$snRegisterTipDialog$1$1.configureRequest((BodyRequest) value);
                break;
            case 10:
                result = ActivityDeviceScene$toRegister$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 11:
                result = AddVehicleScene$createVinBrand$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 12:
                result = AlarmManagementScene$get$2.configureClient((OkHttpClient.Builder) value);
                break;
            case 13:
                result = ChangePswScene$getSyncDeviceList$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 14:
                // Kind 14 receives a UrlRequest, while kinds 13 and 15 for the same request
                // configure client builders, so a caller uses three codes for one call's client
                // and request setup.
                result = ChangePswScene$getSyncDeviceList$1.configureRequest((UrlRequest) value);
                break;
            case 15:
                result = ChangePswScene$getSyncDeviceList$1.configureOtherClient((OkHttpClient.Builder) value);
                break;
            case 16:
                result = ChangePswScene$initData$1$4$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 17:
                result = ChangePswScene$initData$1$4$3.configureClient((OkHttpClient.Builder) value);
                break;
            case 18:
                result = ChooseJobScene$onViewCreated$1$1$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 19:
                result = FcaBuyScene$initFcaTime$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 20:
                result = FeedbackSubmitScene$getFeedbackBrandList$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 21:
                result = ForgetPswScene$checkCodeReq$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 22:
                result = ForgetPswScene$getCode$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 23:
                result = ForgetPswScene$getCode$1.configureOtherClient((OkHttpClient.Builder) value);
                break;
            case 24:
                // Kinds 24 and 25 both take a UrlRequest; together with 14 and 27 these are the
                // only UrlRequest cases.
                result = HelpScene$initData$1.configureRequest((UrlRequest) value);
                break;
            case 25:
                result = HelpScene$initData$3.configureRequest((UrlRequest) value);
                break;
            case 26:
                result = LoginScene$checkThirdRegis$1.configureClient((OkHttpClient.Builder) value);
                break;
            case 27:
                // Kind 27 configures the request and kinds 28 and the default configure builders
                // for that same call, mirroring the grouping used at kinds 13 to 15.
                result = LoginScene$getSyncDeviceList$1.configureRequest((UrlRequest) value);
                break;
            case 28:
                result = LoginScene$getSyncDeviceList$1.configureClient((OkHttpClient.Builder) value);
                break;
            default:
                // Any kind outside 0 to 28, for example 29 or -1, is treated as an
                // OkHttpClient.Builder here.
                result = LoginScene$getSyncDeviceList$1.configureOtherClient((OkHttpClient.Builder) value);
        }
        return result;
    }
}
