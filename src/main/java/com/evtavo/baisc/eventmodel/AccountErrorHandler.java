/*
 * Adapts a two-argument Kotlin function callback, which receives an AndroidScope and a Throwable,
 * onto one of nineteen static error handlers on the account, upload, OBD, car-icon, order and
 * other messengers. The int chosen at construction is final, so an instance always routes to the
 * same handler. The two captured objects become that handler's first two arguments, and the
 * callback's arguments become its last two. Selectors 0 through 17 pick a named case, and any
 * other value, such as 18 or -1, falls to the upload-file handler.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class AccountErrorHandler implements Function2 {
    /**
     * Fixed routing key that only invoke reads, so running a different handler means building a
     * new instance.
     */
    public final int selector;
    /**
     * Typed as Object so one class can carry either a messenger or a message; the real type
     * depends on the selector, e.g. case 14 expects a LoginMessage here while case 15 expects a
     * ScreenRecorderMessenger.
     */
    public final Object first;
    public final Object second;

    /**
     * Callers must pass first and second in the order the chosen case casts them; nothing checks
     * this here, and a mismatch shows up as a ClassCastException only when invoke runs.
     */
    public AccountErrorHandler(Object first, Object second, int n) {
        this.selector = n;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 and p1 are cast without checks, so a callback that supplies anything other than an
        // AndroidScope and a Throwable fails at the cast.
        switch (this.selector) {
            default: {
                return UploadFileMessenger.onUploadFileError((UploadFileMessenger)this.first, (UploadFileMessage)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 17: {
                return SoftDetailMessenger.onGetSoftDetailError((SoftDetailMessenger)this.first, (SoftDetailMessage)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 16: {
                return ShareToEmailMessenger.onShareToEmailError((ShareToEmailMessenger)this.first, (ShareToEmailMessage)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 15: {
                return ScreenRecorderMessenger.onDeleteDataError((ScreenRecorderMessenger)this.first, (ScreenRecorderMassage)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 14: {
                // Cases 0 through 7, 11 and 14 take the message first and the messenger second;
                // every other case, including the default, takes the messenger first.
                return RegisterAndLoginMessenger.onLoginError((LoginMessage)this.first, (RegisterAndLoginMessenger)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 13: {
                return RegisterAndLoginMessenger.onOneKeyRegisterAndLoginError((RegisterAndLoginMessenger)this.first, (OneKeyRegisterAndLogin)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 12: {
                return OBDFunctionMessenger.onGetLicenseError((OBDFunctionMessenger)this.first, (OBDGetLicenseMessage)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 11: {
                return OBDFunctionMessenger.onGetObdPathInfoError((OBDPathInfoMessage)this.first, (OBDFunctionMessenger)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 10: {
                return GetFaxMessenger.onGetFaxError((GetFaxMessenger)this.first, (GetFaxMessage)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 9: {
                return CreateOrderMessenger.onCreateOrderError((CreateOrderMessenger)this.first, (CreateOrderMessage)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 8: {
                return CarIconMessenger.onGetAllCarIconError((CarIconMessenger)this.first, (GetAllCarIcon)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 7: {
                return CarIconMessenger.onAutoSelectIdsError((AutoSelectIds)this.first, (CarIconMessenger)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 6: {
                return ApkUpdateMessenger.onGetApkDateError((ApkUpdateMessage)this.first, (ApkUpdateMessenger)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 5: {
                return AccountLoginMessenger.onGetSerialListError((GetSerialNoListMessage)this.first, (AccountLoginMessenger)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 4: {
                return AccountLoginMessenger.onUserLoginError((AccountLoginMessage)this.first, (AccountLoginMessenger)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 3: {
                return AccountLoginMessenger.onGetMerchantInfoError((MerchantInfoMessage)this.first, (AccountLoginMessenger)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 2: {
                return AccountLoginMessenger.onUploadUserHeadPortraitError((UploadUserPortraitMessage)this.first, (AccountLoginMessenger)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 1: {
                return AccountLoginMessenger.onUpdateMerchantInfoError((UpdateMerchantInfoMessage)this.first, (AccountLoginMessenger)this.second, (AndroidScope)p0, (Throwable)p1);
            }
            case 0: {
                return AccountLoginMessenger.onUploadHeadPortraitError((UploadHeadPortraitMessage)this.first, (AccountLoginMessenger)this.second, (AndroidScope)p0, (Throwable)p1);
            }
        }
    }
}
