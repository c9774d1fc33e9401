/*
 * Supplies the request-configuration step for thirteen calls that each need one captured value,
 * passed along with the UrlRequest or BodyRequest handed in. The selector picks both the target
 * builder and the types expected: the captured argument may be a message, a messenger, a
 * SerialEntity or a OneKeyActiveBean, depending on the case. Values 0 through 11 are named cases,
 * and any other value configures the file upload.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;
import com.evtavo.baisc.api.user.bean.OneKeyActiveBean;
import com.evtavo.baisc.db.entity.SerialEntity;

import kotlin.jvm.functions.Function1;

public final class BodyRequestAction implements Function1 {
    public final int selector;
    /**
     * Typed as Object so one class serves every case; only the selector fixes its real type.
     */
    public final Object argument;

    public BodyRequestAction(Object argument, int n) {
        this.selector = n;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p0) {
        // Cases 2, 3, 7 and 11 expect a UrlRequest; all others, including the default, expect a
        // BodyRequest.
        switch (this.selector) {
            default: {
                return UploadFileMessenger$uploadFile$1.configureRequest((UploadFileMessage)this.argument, (BodyRequest)p0);
            }
            case 11: {
                return SerialStateMessenger$getSerialNoState$1.configureRequest((SerialEntity)this.argument, (UrlRequest)p0);
            }
            case 10: {
                // Cases 9 and 10 both feed the one-key register-and-login flow but take different
                // captured types: a OneKeyActiveBean for the activate step and a
                // OneKeyRegisterAndLogin for the register step.
                return RegisterAndLoginMessenger$oneKeyRegisterAndLogin$1.configureRegisterRequest((OneKeyRegisterAndLogin)this.argument, (BodyRequest)p0);
            }
            case 9: {
                return RegisterAndLoginMessenger$oneKeyRegisterAndLogin$1.configureActivateRequest((OneKeyActiveBean)this.argument, (BodyRequest)p0);
            }
            case 8: {
                return RegisterAndLoginMessenger$login$1.configureRequest((RegisterAndLoginMessenger)this.argument, (BodyRequest)p0);
            }
            case 7: {
                return OBDFunctionMessenger$getObdPathInfo$1.configureRequest((OBDPathInfoMessage)this.argument, (UrlRequest)p0);
            }
            case 6: {
                return OBDFunctionMessenger$getObdFunctionInfo$1.configureRequest((OBDFunctionInfoMessage)this.argument, (BodyRequest)p0);
            }
            case 5: {
                return OBDFunctionMessenger$getLicense$1.configureRequest((OBDGetLicenseMessage)this.argument, (BodyRequest)p0);
            }
            case 4: {
                return CustomerMessenger$deleteCustomerManager$1.configureRequest((CustomerMessage)this.argument, (BodyRequest)p0);
            }
            case 3: {
                return CarIconMessenger$getFreeCarList$1.configureRequest((CarIconMessenger)this.argument, (UrlRequest)p0);
            }
            case 2: {
                return ApkUpdateMessenger$getApkDate$1.configureRequest((ApkUpdateMessenger)this.argument, (UrlRequest)p0);
            }
            case 1: {
                return AccountLoginMessenger$userLogin$1.configureRequest((AccountLoginMessage)this.argument, (BodyRequest)p0);
            }
            case 0: {
                return AccountLoginMessenger$updateMerchantInfo$1.configureRequest((UpdateMerchantInfoMessage)this.argument, (BodyRequest)p0);
            }
        }
    }
}
