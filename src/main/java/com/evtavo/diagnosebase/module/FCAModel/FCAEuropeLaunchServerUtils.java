package com.evtavo.diagnosebase.module.FCAModel;

import android.content.Context;

import com.renvenix.diagnosemodule.BasicFCADataBean;

/**
 * Europe FCA secure-gateway steps run through the vendor's own server (web mode): sign-in, the
 * device's FCA expiry, the level-3 diagnostic certificate, the signed challenge and the track
 * response. Nothing in the tree says where that server is or what it takes, so every request
 * fails plainly: code -1 with no reply, and no expiry time (0: the device is not activated).
 */
public class FCAEuropeLaunchServerUtils {

    private static final int CODE_FAILED = -1;

    public FCAEuropeLaunchServerUtils(Context context, String packageId) {
    }

    public void loginByLaunch(String userName, String password, boolean isRefresh, ICommonExCallBack callBack) {
        callBack.onResult(CODE_FAILED, null);
    }

    public void getFcaTime(ICommonExCallBack callBack) {
        callBack.onResult(CODE_FAILED, 0L);
    }

    public void getLevel3AuthDiagCert(BasicFCADataBean level3AuthDiagCert, ICommonExCallBack callBack) {
        callBack.onResult(CODE_FAILED, null);
    }

    public void getLevel3SignedChallenge(BasicFCADataBean level3SignedChallenge, long iat, long exp, long nbf, ICommonExCallBack callBack) {
        callBack.onResult(CODE_FAILED, null);
    }

    public void trackResponse(BasicFCADataBean trackResponse, long iat, long exp, long nbf, ICommonExCallBack callBack) {
        callBack.onResult(CODE_FAILED, null);
    }
}
