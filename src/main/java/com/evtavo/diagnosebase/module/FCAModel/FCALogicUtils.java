package com.evtavo.diagnosebase.module.FCAModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.renvenix.diagnosemodule.BasicFCADataBean;
import com.zenmeno.tpms.util.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.wiget.LoadDialog;
import com.lzy.okgo.utils.HttpUtils;
import com.evtavo.baisc.utils.CarIconUtils;
import com.evtavo.baisc.utils.WebUtilsKt;
import com.evtavo.baselib.utils.MLog;
import com.evtavo.diagnosebase.DiagnoseCreate;
import com.evtavo.diagnosebase.module.FCAModel.wrapper.Frame;
import com.evtavo.diagnosebase.utils.CommonUtils;
import com.evtavo.diagnosebase.view.FCALoginDialog;
import com.evtavo.diagnosebase.view.FcaBuyDialog;
import com.evtavo.diagnosebase.view.MessageDialog;
import com.evtavo.tt.diagnosebases.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FCALogicUtils {

    /**
     * Built lazily by showLoginDialog and reused while non-null; it is set to null after login
     * success, skip, buy or closeDialog, so the next login builds a new dialog with new callbacks.
     */
    private FCALoginDialog fcaLoginDialog;
    /**
     * At most one notice dialog exists at a time; showNoticeDialog dismisses any earlier one
     * before it creates a new one.
     */
    private MessageDialog mNoticeDialog;
    private Context mContext;
    private FCAPresenter fcaPresenter;
    private FCAEuropeUtils fcaEuropeUtils;
    /**
     * Stays null until a Europe login is submitted in the login dialog. The Web Level 3 methods
     * use it directly, so they need that login to have run first.
     */
    private FCAEuropeLaunchServerUtils fcaEuropeLaunchServerUtils;
    /**
     * When nothing is stored under this key, the constructor wipes the saved id token, and the
     * next login check sees no token.
     */
    public static final String FCA_UUID_KEY = "fca_uuid_key";
    public static final String FCA_UUID_VALUE = "fca_uuid_value";
    private String packageId;
    /**
     * Set true in the constructor and not changed in this class, so goEuropeDiagnose always takes
     * the launch-server login branch.
     */
    private boolean isEUROPE_Web_MODE;

    public FCALogicUtils(Context context, String packageId) {
        this.mContext = context;
        this.packageId = packageId;
        fcaPresenter = new FCAPresenter(mContext);
        fcaEuropeUtils = new FCAEuropeUtils(mContext);
        // The preference key constants are instance fields declared further down; field
        // initializers run before the constructor body, so the keys are already set here.
        userNameUSA = SPUtils.getInstance().getString(FCA_LOGIN_USERNAME_USA, "");
        passwordUSA = SPUtils.getInstance().getString(FCA_LOGIN_PASSWORD_USA, "");
        idToken = SPUtils.getInstance().getString(FCA_LOGIN_IDTOKEN, "");
        // With no stored UUID the token is dropped both in memory and in preferences, so
        // isNeedLogin returns true on the next feedBackLoginFCAResult.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(FCA_UUID_KEY, ""))) {
            idToken = "";
            SPUtils.getInstance().put(FCA_LOGIN_IDTOKEN, "");
        }
        refreshTokent = SPUtils.getInstance().getString(FCA_LOGIN_REFRESH_TOKEN, "");

        userNameEurope = SPUtils.getInstance().getString(FCA_LOGIN_USERNAME_Europe, "");
        passwordEurope = SPUtils.getInstance().getString(FCA_LOGIN_PASSWORD_Europe, "");
        MLog.i("fca_trace", " FCALogicUtils  userNameEurope: " + userNameEurope);
        // The tool serial is used in error text 7, in the login dialog's prefilled fields and in
        // the buy link.
        sn = fcaPresenter.getToolSerial();
        isEUROPE_Web_MODE = true;
    }

    /**
     * The timestamp is stored as a string of epoch seconds, and the expiry as a string of seconds.
     * isNeedLogin and isExpires read both back with Long.valueOf.
     */
    private final String FCA_LOGIN_TIMESTAMP_KEY = "FCA_LOGIN_TIMESTAMP_KEY";
    private final String FCA_LOGIN_EXPIRES_KEY = "FCA_LOGIN_EXPIRES_KEY";
    private final String FCA_LOGIN_USERNAME_USA = "FCA_LOGIN_USERNAME_USA";
    private final String FCA_LOGIN_PASSWORD_USA = "FCA_LOGIN_PASSWORD_USA";
    private final String FCA_LOGIN_IDTOKEN = "FCA_LOGIN_IDTOKEN";
    private final String FCA_LOGIN_REFRESH_TOKEN = "FCA_LOGIN_REFRESH_TOKEN";
    private final String FCA_LOGIN_USERNAME_Europe = "FCA_LOGIN_USERNAME_Europe";
    private final String FCA_LOGIN_PASSWORD_Europe = "FCA_LOGIN_PASSWORD_Europe";
    private String fcaEuropMailTo = "";
    /**
     * Default culture; feedBackADCRResult replaces it with the current language and country before
     * its request.
     */
    private String cultureInfo = "it-IT";

    /**
     * Changed only by the login dialog's allow() and skip(); its value is echoed as the last byte
     * of every login reply.
     */
    private int region = 0; // 默认其他地区：0 ，1：美国  2：欧洲
    /**
     * Stays -1 until isExpires reloads the stored expiry or a login succeeds; it is handed to
     * fcaPresenter.setLoginInfo.
     */
    private long nExpiresIn = -1;

    private String userNameUSA;
    private String passwordUSA;
    private String idToken;
    /**
     * Replaced only when a login reply carries a non-empty refresh token; otherwise the previous
     * one is kept.
     */
    private String refreshTokent;
    private String userNameEurope;
    private String passwordEurope;


    private String sn;
    /**
     * Status codes for sendMsgToTech. That method does nothing in this class, but it is public and
     * non-final, so a subclass can override it to receive these codes.
     */
    private final String REMOTE_LOGIN = "0";
    private final String REMOTE_CLOSE_BOX = "1";
    private final String REMOTE_UNLOCK_FAILED = "-1";



    /**
     * Sends a four-byte status frame {0, 0, 1, cmd}: header 0, a two-byte length of 1, then cmd.
     * Callers use 0 after a track response, 1 for success and 2 for failure; only 2 is mapped to
     * the unlock-failed code for sendMsgToTech. Example: feedBackCmd(2) sends {0,0,1,2}.
     */
    private void feedBackCmd(int cmd) {
        sendMsgToTech(cmd == 2 ? REMOTE_UNLOCK_FAILED : REMOTE_CLOSE_BOX);
        byte[] cmdBytes = new byte[]{0, 0, 1, (byte) cmd};
        DiagnoseCreate.INSTANCE.sendDiagnoseByteMessage("82", cmdBytes);
    }
    /**
     * Login reply frame {0, 0, 2, cmd, region}, where the length of 2 covers cmd and region. cmd 1
     * means logged in, 2 means the user skipped after a login error, and 3 means the user skipped
     * the login dialog. Example: a successful America login sends {0,0,2,1,1}.
     */
    private void feedBackLoginCmd(int cmd, int region) {
        MLog.i("fca_trace", "FCA 给诊断返回登录信息cmd:" + cmd + " region:" + region);
        byte[] cmdBytes = new byte[]{0, 0, 2, (byte) cmd, (byte)region};
        DiagnoseCreate.INSTANCE.sendDiagnoseByteMessage("82", cmdBytes);
    }
    /********** 数据反馈 ********/
    private void feedBackToDiagnose(String fcaSgwServerResponse) {
        // Converts with the platform default charset, then frames the bytes through the byte[]
        // overload; a null string throws NullPointerException here.
        feedBackToDiagnose(fcaSgwServerResponse.getBytes());
    }

    /**
     * 获取FCA服务器返回的错误码的描述
     *
     * @param errorCode 错误码
     * @param defalut   未知错误码时返回的描述
     * @return 错误描述
     */
    private String getFCAServerErrorCodeDescription(int errorCode, String defalut) {
        // Codes 1 to 12, 1000 and -2 map to string resources, and code 7 inserts the tool serial
        // into its text. Any other code, including the -1 used for Europe login failures, returns
        // the caller's default text.
        switch (errorCode) {
            case 1:
                return mContext.getString(R.string.diag_fca_server_error_1);

            case 2:
                return mContext.getString(R.string.diag_fca_server_error_2);

            case 3:
                return mContext.getString(R.string.diag_fca_server_error_3);

            case 4:
                return mContext.getString(R.string.diag_fca_server_error_4);

            case 5:
                return mContext.getString(R.string.diag_fca_server_error_5);

            case 6:
                return mContext.getString(R.string.diag_fca_server_error_6);

            case 7:
                return mContext.getString(R.string.diag_fca_server_error_7, sn);

            case 8:
                return mContext.getString(R.string.diag_fca_server_error_8);

            case 9:
                return mContext.getString(R.string.diag_fca_server_error_9);

            case 10:
                return mContext.getString(R.string.diag_fca_server_error_10);

            case 11:
                return mContext.getString(R.string.diag_fca_server_error_11);

            case 12:
                return mContext.getString(R.string.diag_fca_server_error_12);

            case 1000:
                return mContext.getString(R.string.diag_fca_server_error_1000);
            case -2:
                return mContext.getString(R.string.diag_fca_server_error_key);
            default:
                return defalut;
        }
    }


    /********** 对外暴露的接口 ********/

    /**
     * 关闭可能显示的弹框
     * 并写出日志文件
     */
    public void closeDialog() {
        // Only a dialog that is currently showing is dismissed and released; the pending log is
        // then written to file through fcaEuropeUtils.
        if (fcaLoginDialog != null && fcaLoginDialog.isShowing()) {
            fcaLoginDialog.dismiss();
            fcaLoginDialog = null;
        }

        if (mNoticeDialog != null && mNoticeDialog.isShowing()) {
            mNoticeDialog.dismiss();
            mNoticeDialog = null;
        }

        writeLogToFile();
    }

    /**
     * 子模式4 请求服务器获取 ADC 证书，并把返回的各帧反馈给诊断
     *
     * @param fca_service04
     */
    public void feedBackADCRResult(String fca_service04) {

        // Builds a tag such as language "it", country "IT" into "it-IT" from
        // DiagnoseConstants.LOCAL_LANGUAGE for the certificate request.
        cultureInfo = DiagnoseConstants.LOCAL_LANGUAGE.getLanguage().toLowerCase() + "-" + DiagnoseConstants.LOCAL_LANGUAGE.getCountry().toUpperCase();

        LoadDialog.show(mContext);

        fcaEuropeUtils.getAuthenticatedDiagnosticCertificateRequest(fca_service04, cultureInfo, new FCAEuropeUtils.IFCAEuropeFrameCallBack() {
            @Override
            public void onResult(Frame[] frame) {
                LoadDialog.dismiss(mContext);
                // A null or empty frame array sends failure status 2 instead of a certificate
                // frame.
                if (frame != null && frame.length > 0) {

                    // Each frame adds its payload plus 2 bytes (its index and its length).
                    // Example: frames of 10 and 20 bytes give bodyLen 34, len 39, and a length
                    // field of bodyLen + 2 = 36, which equals len - 3 and covers the flag, the
                    // count and the body.
                    int bodyLen = 0;
                    for (int i = 0; i < frame.length; i++) {
                        writeLog("子模式4 请求服务器返回的 frames[" + i + "]:" + ByteHexHelper.bytesToHexString(frame[i].req));
                        bodyLen += (frame[i].req.length + 2);  //frame[i].req.length 数据体的长度  +2 表示包含一个序号i 和一个表单长度
                    }

                    int len = bodyLen + 5; //5字节头: 抬头 + 2字节长度 + 标准包标志 + 帧个数

                    byte[] certificateByte = new byte[len];
                    certificateByte[0] = 0;    //数据抬头
                    certificateByte[1] = (byte) (((bodyLen + 2) >> 8) & 0xFF);     //消息长度 高字节在前 低字节在后
                    certificateByte[2] = (byte) ((bodyLen + 2) & 0xFF);
                    certificateByte[3] = 1;   //标准包
                    // The frame count is one byte, as is each frame's index.
                    certificateByte[4] = (byte) (frame.length);   //数据包个数

                    int addPosition = 5;
                    for (int j = 0; j < frame.length; j++) {
                        byte[] frameBytes = frame[j].req;
                        int requestLength = frameBytes.length;
                        certificateByte[addPosition] = (byte) j;
                        // Each frame's length is written as a single byte, so the value is exact
                        // only for payloads of 0 to 255 bytes.
                        certificateByte[addPosition + 1] = (byte)requestLength;
                        System.arraycopy(frameBytes, 0, certificateByte, addPosition + 2, requestLength);
                        // After the last frame addPosition equals len, so the buffer is filled
                        // exactly.
                        addPosition = addPosition + 2 + requestLength;
                    }

                    writeLog("******子模式4欧洲FCA反馈给诊断的命令数据**********:" + ByteHexHelper.bytesToHexString(certificateByte) + " len:" + len);
                    DiagnoseCreate.INSTANCE.sendDiagnoseByteMessage("82", certificateByte);

                } else {
                    feedBackCmd(2);
                }
            }
        });
    }

    /**
     * 发送 AD 请求，把 SGW 挑战响应反馈给诊断
     *
     * @param request
     */
    public void feedBackADRequestResult(String request) {
        LoadDialog.show(mContext);
        // On success the SGW challenge response string is framed and sent, then the close code
        // goes to sendMsgToTech. On failure a notice shows the mapped error with only the confirm
        // button, because isShowBate is false; confirming runs initSignErrorResult, which wipes
        // the stored tokens and sends status 2.
        fcaPresenter.FCAADRequest(request, new FCAPresenter.IFCACallBack() {
            @Override
            public void onReuslt(FCADataInfo info) {
                LoadDialog.dismiss(mContext);
                feedBackToDiagnose(info.getSgwChallengeResponse());
                sendMsgToTech(REMOTE_CLOSE_BOX);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                LoadDialog.dismiss(mContext);
                showNoticeDialog(mContext, R.string.diag_fca_remote_tip2, R.string.diag_sure, R.string.diag_skip,getFCAServerErrorCodeDescription(errorCode,mContext.getString(R.string.diag_fca_remote_tip3)), false, new IDialogCallBack() {
                    @Override
                    public void onAlphaClick() {
                        initSignErrorResult();
                    }

                    @Override
                    public void onBetaClick() {

                    }
                });

            }
        });
    }

    /**
     * @param controlRole              角色
     * @param challengeResponseType    挑战类型
     * @param requestedPermissionLevel 请求权限等级
     * @param challengeResponse        挑战响应
     */
    public void feedBackADinitiateResult(String controlRole,
                                         String challengeResponseType, String requestedPermissionLevel, String challengeResponse) {
        LoadDialog.show(mContext);
        // Same flow as the AD request, but the success path sends the OEM buffer and does not send
        // the close code.
        fcaPresenter.FCAADinitiate(controlRole, challengeResponseType, requestedPermissionLevel, challengeResponse, new FCAPresenter.IFCACallBack() {
            @Override
            public void onReuslt(FCADataInfo info) {
                LoadDialog.dismiss(mContext);
                feedBackToDiagnose(info.getOemBuffer());
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                LoadDialog.dismiss(mContext);
                showNoticeDialog(mContext, R.string.diag_fca_remote_tip2, R.string.diag_sure, R.string.diag_skip,getFCAServerErrorCodeDescription(errorCode,mContext.getString(R.string.diag_fca_remote_tip3)), false, new IDialogCallBack() {
                    @Override
                    public void onAlphaClick() {
                        initSignErrorResult();
                    }

                    @Override
                    public void onBetaClick() {

                    }
                });
            }
        });
    }


    /**
     * 子模式 5
     * <p>
     * 请求签名证书1，并把结果反馈给诊断
     *
     * @param dataBeans
     */
    public void feedBackEuropeSigningCertificate(ArrayList<BasicFCADataBean.FCACMDData> dataBeans) {
        // A null or empty command list sends status 2 at once, with no request and no loader.
        if (dataBeans != null && dataBeans.size() > 0) {
            writeLog("******欧洲FCA 子模式5  诊断ECU feedBackEuropeSigningCertificate********** list size:" + dataBeans.size());
            writeLog("******开始请求签名证书1 **********");
            //开始请求1 证书
            LoadDialog.show(mContext);
            // The helper returns the signing certificate bytes; null means failure and sends
            // status 2, and anything else is framed with a two-byte data length by
            // feedBackToDiagnose.
            fcaEuropeUtils.getAuthenticatedDiagnosticCertificate(dataBeans, new FCAEuropeUtils.IFCAEuropeBytesCallBack() {

                @Override
                public void onResult(byte[] result) {
                    LoadDialog.dismiss(mContext);
                    if (result != null) {
                        feedBackToDiagnose(result);
                    } else {
                        writeLog("******请求签名证书1失败  FCA返回数据为空 **********");
                        feedBackCmd(2);
                    }
                }
            });
        } else {
            writeLog("******欧洲FCA 从诊断获取的命令数据**err******** size: 0");
            feedBackCmd(2);
        }


    }

    /**
     * 诊断ECU 子模式6
     * <p>
     * 请求签名证书2，并把结果反馈给诊断
     */
    public void feedBackEuropeSigningCertificate2(String iVDCMExecutionResult) {
        writeLog("******欧洲FCA 子模式6 feedBackEuropeSigningCertificate2********** ");
        writeLog("******开始请求签名证书2 **********");

        byte datas[] = null;
        // The loader is shown only in this branch, so the null-input path needs no dismiss. The
        // hex string is decoded to raw bytes before the request.
        if (iVDCMExecutionResult != null) {
            //开始请求2 证书

            LoadDialog.show(mContext);
            datas = ByteHexHelper.hexStringToBytes(iVDCMExecutionResult);
            fcaEuropeUtils.getAuthenticatedDiagnosticSignature(datas, new FCAEuropeUtils.IFCAEuropeBytesCallBack() {

                @Override
                public void onResult(byte[] result) {
                    LoadDialog.dismiss(mContext);
                    if (result != null) {
                        feedBackToDiagnose(result);
                    } else {
                        writeLog("******请求签名证书2 失败  FCA返回数据为空 **********");
                        feedBackCmd(2);
                    }
                }
            });
        } else {
            writeLog("******欧洲FCA 请求签名证书2 err********");
            feedBackCmd(2);
        }


    }


    /**
     * 登录
     */
    public void feedBackLoginFCAResult() {
        // The dialog is shown when there is no token, when the token is older than 24 hours, or
        // when the region is Europe or other. Because region starts at 0 in a new instance, the
        // first call always shows the dialog; the token path is reached only after an America
        // login in this instance.
        if (isNeedLogin() || isEurope() || isOtherArea()) {
            //需要登录
            showLoginDialog();
        } else {

            // When the seconds elapsed since the stored login exceed the stored expiry, the
            // refresh token is exchanged. On failure the expiry is set to 0 and both tokens are
            // cleared, so the next attempt finds no token and shows the dialog.
            if (isExpires()) {
                LoadDialog.show(mContext);
                fcaPresenter.FCARefreshTokens(refreshTokent, new FCAPresenter.IFCACallBack() {
                    @Override
                    public void onReuslt(FCADataInfo info) {
                        LoadDialog.dismiss(mContext);
                        loginSuccessResult(info);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        LoadDialog.dismiss(mContext);
                        loginErrorResult(errorCode);
                        SPUtils.getInstance().put(FCA_LOGIN_EXPIRES_KEY, "0");
                        SPUtils.getInstance().put(FCA_LOGIN_IDTOKEN, "");
                        SPUtils.getInstance().put(FCA_LOGIN_REFRESH_TOKEN, "");
                        idToken = "";
                    }
                });
                // Returning here means the success reply is sent only by loginSuccessResult, after
                // the refresh completes.
                return;
            }

            //不需要登录 直接 设置
            fcaPresenter.setLoginInfo(idToken, nExpiresIn, refreshTokent);
            feedBackLoginCmd(1, region);
        }


    }


    public void feedBackTrackResponse(String  challenge){
        writeLog("******feedBackTrackResponse********** challenge:"+ challenge);
        LoadDialog.show(mContext);
        byte[] challengeBytes = ByteHexHelper.hexStringToBytes(challenge);
        // Replies with feedBackCmd(0) once the callback arrives, whatever its result flag.
        fcaEuropeUtils.trackResponse(challengeBytes, new FCAEuropeUtils.IFCAEuropeCallBack() {
            @Override
            public void onResult(boolean result) {
                LoadDialog.dismiss(mContext);
                feedBackCmd(0);
            }
        });
    }


    /********* 欧洲Web登录 start ***************/

    private long iat = 1655782331L;
    /**
     * These start with fixed values and are overwritten by each Web Level 3 response, with 0 when
     * a field is missing. The values stored from one step are sent with the next signed-challenge
     * or track request.
     */
    private long exp = 1655785920L;
    private long nbf = 1655782331L;


    public void feedBackWebLevel3AuthDiagCertResponse(BasicFCADataBean level3AuthDiagCert) {
        writeLog("******feedBackWebLevel3AuthDiagCertResponse********** :");
        LoadDialog.show(mContext);
        // The reply is parsed as {"result":{"httpCode","errorCode","data":{...}}}. data.errorCode
        // overrides result.errorCode, which overrides the callback code. errorDesc is never empty
        // once data is parsed, because the code and HTTP status suffix is appended. So the generic
        // text below is used only when object is null or parsing fails before that point.
        fcaEuropeLaunchServerUtils.getLevel3AuthDiagCert(level3AuthDiagCert, new ICommonExCallBack() {
            @Override
            public void onResult(int code, Object object) {
                LoadDialog.dismiss(mContext);
                String errorDesc = "";
                if(object!=null){
                    try {
                        JSONObject result = (new JSONObject((String)object)).getJSONObject("result");
                        int httpCode = result.optInt("httpCode",-1);
                        int errorCode = result.optInt("errorCode",code);
                        JSONObject data = result.getJSONObject("data");
                        errorCode = data.optInt("errorCode",errorCode);
                        errorDesc = data.optString("errorDesc","");
                        errorDesc += "\nerror_code:"+errorCode+" httpCode:"+httpCode;

                        String certificate = data.optString("certificate","");
                        String sessionID = data.optString("sessionID","");

                        iat = data.optLong("iat",0);
                        exp = data.optLong("exp",0);
                        nbf = data.optLong("nbf",0);

                        // Both certificate and sessionID must be non-empty to reply; otherwise
                        // control falls through to the error dialog, still using the iat/exp/nbf
                        // values stored from this reply.
                        if(!TextUtils.isEmpty(certificate) && !TextUtils.isEmpty(sessionID)){


                            byte[] certificateByte = certificate.getBytes();
                            byte[] sessionIDByte = sessionID.getBytes();
                            // Frame layout: [0]=0, [1..2]=len-3, [3]=1, [4..5]=sessionID length,
                            // the sessionID, a two-byte certificate length, then the certificate.
                            // Example: a 4-byte sessionID and a 100-byte certificate give len 112
                            // and a length field of 109 (0x006D). The two-byte fields hold values
                            // up to 65535.
                            int len = certificateByte.length + 8 + sessionIDByte.length;

                            byte[] cmdByte = new byte[len];
                            cmdByte[0] = 0;
                            cmdByte[1] = (byte) (((len-3) >> 8) & 0xFF);
                            cmdByte[2] = (byte) ((len -3)& 0xFF);
                            cmdByte[3] = 1;
                            cmdByte[4] = (byte) ((sessionIDByte.length >> 8) & 0xFF);     //sessionID长度 高字节在前 低字节在后
                            cmdByte[5] = (byte) ((sessionIDByte.length) & 0xFF);
                            System.arraycopy(sessionIDByte, 0, cmdByte, 6, sessionIDByte.length);
                            cmdByte[6+sessionIDByte.length] = (byte) ((certificateByte.length >> 8) & 0xFF);     //证书长度 高字节在前 低字节在后
                            cmdByte[7+sessionIDByte.length] = (byte) ((certificateByte.length) & 0xFF);
                            System.arraycopy(certificateByte, 0, cmdByte, 8+sessionIDByte.length, certificateByte.length);
                            DiagnoseCreate.INSTANCE.sendDiagnoseByteMessage("82", cmdByte);
                            return;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if(TextUtils.isEmpty(errorDesc)){
                    errorDesc = mContext.getString(R.string.diag_fca_remote_tip3) + "\ngetLevel3AuthDiagCert failed";
                }

                showNoticeDialog(mContext, R.string.diag_fca_remote_tip2, R.string.diag_sure, R.string.diag_skip,errorDesc, false, new IDialogCallBack() {
                    @Override
                    public void onAlphaClick() {
                        // Confirming the error dialog reports failure status 2; the second button
                        // is not shown.
                        feedBackCmd(2);
                    }
                    @Override
                    public void onBetaClick() {
                    }
                });
            }
        });
    }


    public void feedBackWebLevel3SignedChallengeResponse(BasicFCADataBean level3SignedChallenge) {
        writeLog("******feedBackWebLevel3SignedChallengeResponse********** :");
        LoadDialog.show(mContext);
        // Sends the iat/exp/nbf stored by the certificate step. Unlike the certificate step,
        // errorCode falls back straight from data to the callback code and ignores
        // result.errorCode.
        fcaEuropeLaunchServerUtils.getLevel3SignedChallenge(level3SignedChallenge, iat, exp, nbf, new ICommonExCallBack() {
            @Override
            public void onResult(int code, Object object) {
                LoadDialog.dismiss(mContext);
                String errorDesc = "";
                if(object!=null){
                    try {
                        JSONObject result = (new JSONObject((String)object)).getJSONObject("result");
                        int httpCode = result.optInt("httpCode",-1);
                        JSONObject data = result.getJSONObject("data");
                        int errorCode = data.optInt("errorCode",code);
                        errorDesc = data.optString("errorDesc","");
                        errorDesc += "\nerror_code:"+errorCode+" httpCode:"+httpCode;
                        String ecuChallengeResponse = data.optString("ecuChallengeResponse","");
                        boolean success = data.optBoolean("success",false);
                        iat = data.optLong("iat",0);
                        exp = data.optLong("exp",0);
                        nbf = data.optLong("nbf",0);
                        // Both the success flag and a non-empty ecuChallengeResponse are needed
                        // before the response is forwarded.
                        if(success && !TextUtils.isEmpty(ecuChallengeResponse)){
                            byte[] ecuChallengeResponseByte = ecuChallengeResponse.getBytes();
                            // Layout: header 0, a two-byte length of len-3, flag 1, a two-byte
                            // response length, then the response. Example: a 64-byte response
                            // gives len 70 and a length field of 67 (0x0043).
                            int len = ecuChallengeResponseByte.length + 6;
                            byte[] cmdByte = new byte[len];
                            cmdByte[0] = 0;
                            cmdByte[1] = (byte) (((len-3) >> 8) & 0xFF);
                            cmdByte[2] = (byte) ((len -3)& 0xFF);
                            cmdByte[3] = 1;
                            cmdByte[4] = (byte) ((ecuChallengeResponseByte.length >> 8) & 0xFF);     //响应长度 高字节在前 低字节在后
                            cmdByte[5] = (byte) ((ecuChallengeResponseByte.length) & 0xFF);
                            System.arraycopy(ecuChallengeResponseByte, 0, cmdByte, 6, ecuChallengeResponseByte.length);
                            DiagnoseCreate.INSTANCE.sendDiagnoseByteMessage("82", cmdByte);
                            return;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if(TextUtils.isEmpty(errorDesc)){
                    errorDesc = mContext.getString(R.string.diag_fca_remote_tip3) +" \ngetLevel3SignedChallenge failed.";
                }

                showNoticeDialog(mContext, R.string.diag_fca_remote_tip2, R.string.diag_sure, R.string.diag_skip,errorDesc, false, new IDialogCallBack() {
                    @Override
                    public void onAlphaClick() {
                        feedBackCmd(2);
                    }
                    @Override
                    public void onBetaClick() {
                    }
                });
            }
        });
    }

    public void feedBackWebTrackResponse(BasicFCADataBean trackResponse) {
        writeLog("******feedBackWebTrackResponse********** :");
        LoadDialog.show(mContext);
        // Uses the iat/exp/nbf stored by the signed-challenge step. A success flag of true sends
        // status 1; anything else shows the error dialog, whose confirm button sends status 2.
        fcaEuropeLaunchServerUtils.trackResponse(trackResponse, iat, exp, nbf, new ICommonExCallBack() {
            @Override
            public void onResult(int code, Object object) {
                LoadDialog.dismiss(mContext);
                String errorDesc = "";
                if(object!=null){
                    try {
                        JSONObject result = (new JSONObject((String)object)).getJSONObject("result");
                        int httpCode = result.optInt("httpCode",-1);
                        int errorCode = result.optInt("errorCode",code);
                        JSONObject data = result.getJSONObject("data");
                        errorCode = data.optInt("errorCode",errorCode);
                        errorDesc = data.optString("errorDesc","");
                        errorDesc += "\nerror_code:"+errorCode+" httpCode:"+httpCode;
                        boolean success = data.optBoolean("success",false);
                        iat = data.optLong("iat",0);
                        exp = data.optLong("exp",0);
                        nbf = data.optLong("nbf",0);
                        if(success){
                            feedBackCmd(1);
                            return;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if(TextUtils.isEmpty(errorDesc)){
                    // This fallback is used only when no server description was parsed; it adds
                    // the ECU state and challenge from the request bean to help diagnosis.
                    errorDesc = mContext.getString(R.string.diag_common_title_tips) +" Track response failed.";
                    errorDesc += "\nECUResult:"+trackResponse.getState() +" ECUResponse:"+trackResponse.getEcuChallenge();
                }

                showNoticeDialog(mContext, R.string.diag_fca_remote_tip2, R.string.diag_sure, R.string.diag_skip,errorDesc, false, new IDialogCallBack() {
                    @Override
                    public void onAlphaClick() {
                        feedBackCmd(2);
                    }
                    @Override
                    public void onBetaClick() {
                    }
                });
            }
        });
    }

    /********* 欧洲Web登录 end ***************/




    /**
     * 错误码 对应错误信息提示
     *
     * @param errorCode
     */
    private void loginErrorResult(int errorCode) {
        // Unknown codes fall back to the generic login error text.
        loginErrorResult(errorCode, mContext.getString(R.string.diag_login_error_content));
    }


    /********** 私有函数  ********/

    private void loginErrorResult(int errorCode, String errorMessage) {
        // This variant shows both buttons: retry reopens the login dialog, and skip reports login
        // status 2 with the current region.
        showNoticeDialog(mContext, R.string.diag_common_title_tips, R.string.diag_onlineprograming_tip_retry, R.string.diag_skip,
                getFCAServerErrorCodeDescription(errorCode, errorMessage), true, new IDialogCallBack() {
                    @Override
                    public void onAlphaClick() {
                        //再次弹框登录
                        showLoginDialog();
                    }

                    @Override
                    public void onBetaClick() {
                        feedBackLoginCmd(2, region);
                    }
                });
    }



    private void FCALogin() {
        LoadDialog.show(mContext);
        // Uses the America credentials that allow() has just read and saved from the dialog.
        fcaPresenter.FCALogin(userNameUSA, passwordUSA, new FCAPresenter.IFCACallBack() {
            @Override
            public void onReuslt(FCADataInfo info) {
                LoadDialog.dismiss(mContext);
                loginSuccessResult(info);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                LoadDialog.dismiss(mContext);
                loginErrorResult(errorCode);
            }
        });
    }

    private void loginSuccessResult(FCADataInfo info) {
        // The time is stored in seconds because isNeedLogin and isExpires compare it with the
        // current time in seconds. The expiry is saved as a string because those readers parse it
        // with Long.valueOf.
        SPUtils.getInstance().put(FCA_LOGIN_TIMESTAMP_KEY, "" + System.currentTimeMillis() / 1000);
        nExpiresIn = info.getExpiresIn();
        idToken = info.getIdToken();
        SPUtils.getInstance().put(FCA_LOGIN_EXPIRES_KEY, nExpiresIn + "");
        SPUtils.getInstance().put(FCA_LOGIN_IDTOKEN, idToken);
        // The earlier refresh token is kept when the reply has none, so a later refresh can still
        // use it.
        if (!TextUtils.isEmpty(info.getRefreshToken())) {
            refreshTokent = info.getRefreshToken();
            SPUtils.getInstance().put(FCA_LOGIN_REFRESH_TOKEN, refreshTokent);
        }
        if (fcaLoginDialog != null) {
            fcaLoginDialog.dismiss();
            fcaLoginDialog = null;
        }
        feedBackLoginCmd(1, region);
    }


    private void initSignErrorResult() {
        // Sets the expiry to 0 and empties both tokens, so the next feedBackLoginFCAResult must
        // log in again; the login timestamp is left unchanged. Then sends failure status 2.
        SPUtils.getInstance().put(FCA_LOGIN_EXPIRES_KEY, "0");
        SPUtils.getInstance().put(FCA_LOGIN_IDTOKEN, "");
        SPUtils.getInstance().put(FCA_LOGIN_REFRESH_TOKEN, "");
        idToken = "";
        feedBackCmd(2);

    }

    private boolean isNeedLogin() {
        // An empty token always needs login. Otherwise the session counts as stale after more than
        // 86400 seconds, and Math.abs makes a clock set back also count as elapsed time. Example:
        // stored 1000, now 90000 gives 89000, which is more than 86400, so the result is true.
        if (TextUtils.isEmpty(idToken)) {
            return true;
        }
        long currentFCARequestTime = System.currentTimeMillis() / 1000;
        long lastFCARequestTime = Long.valueOf(((String) SPUtils.getInstance().getString(FCA_LOGIN_TIMESTAMP_KEY, "0")));
        long timeDuration = Math.abs(currentFCARequestTime - lastFCARequestTime);
        MLog.i("fca_trace","---isNeedLogin-time duration-----:"+timeDuration+" region:"+this.region);
        return timeDuration > 24 * 60 * 60;
    }


    private boolean isExpires() {

        // Also reloads nExpiresIn as a side effect. With the default "0", any elapsed second
        // counts as expired. Example: an expiry of 3600 with 4000 seconds elapsed returns true.
        long currentFCARequestTime = System.currentTimeMillis() / 1000;
        long lastFCARequestTime = Long.valueOf(((String) SPUtils.getInstance().getString(FCA_LOGIN_TIMESTAMP_KEY, "0")));

        nExpiresIn = Long.valueOf((String) SPUtils.getInstance().getString(FCA_LOGIN_EXPIRES_KEY, "0"));
        if (Math.abs(currentFCARequestTime - lastFCARequestTime) > nExpiresIn) {
            return true;
        }
        return false;
    }


    private void showLoginDialog() {

        // Tells sendMsgToTech that login has started. The dialog and its callbacks are built only
        // once, but the registration URLs and prefilled credentials are set again before every
        // show.
        sendMsgToTech(REMOTE_LOGIN);
        if (fcaLoginDialog == null) {
            fcaLoginDialog = new FCALoginDialog(mContext, new FCALoginDialog.ClickCallback() {
                @Override
                public void allow() {
                    // isFastClick drops repeated taps so only one login request starts.
                    if (CommonUtils.isFastClick()){
                        return;
                    }
                    if (fcaLoginDialog.ischeckInputInfoSuccess()) {
                        // The region is read only after the dialog has validated the input, so an
                        // invalid form leaves the earlier region in place.
                        region = fcaLoginDialog.getRegion();
                        if (isAmerica()) {
                            // With no network the tap is ignored and the dialog stays open with no
                            // message from this code.
                            if (!CommonUtils.isNetworkAvailable(mContext)) {
                                return;
                            }

                            userNameUSA = fcaLoginDialog.getAccount();
                            passwordUSA = fcaLoginDialog.getPassword();
                            // Credentials are saved before the request, so they fill the form next
                            // time even if the login fails.
                            SPUtils.getInstance().put(FCA_LOGIN_USERNAME_USA, userNameUSA);
                            SPUtils.getInstance().put(FCA_LOGIN_PASSWORD_USA, passwordUSA);
                            writeLog("- America FCA login- userNameUSA:"+userNameUSA);
                            FCALogin();
                        } else if (isEurope()) {
                            if (!CommonUtils.isNetworkAvailable(mContext)) {
                                return;
                            }

                            // This is the only place the launch-server helper is created, which is
                            // why the Web Level 3 methods need a Europe login first.
                            if (fcaEuropeLaunchServerUtils == null) {
                                fcaEuropeLaunchServerUtils = new FCAEuropeLaunchServerUtils(mContext,packageId);
                            }


                            userNameEurope = fcaLoginDialog.getAccount();
                            passwordEurope = fcaLoginDialog.getPassword();


                            // This one account name first asks the server for its expiry time and
                            // is not saved to preferences; every other account is saved and logs
                            // in at once.
                            if(userNameEurope.equals("EVTAVO")){
                                //check expire time
                                fcaEuropeLaunchServerUtils.getFcaTime(new ICommonExCallBack() {
                                    @Override
                                    public void onResult(int code,Object object) {
                                        // The result is handled on the UI thread because both
                                        // branches either start the login with its loader or show
                                        // a dialog.
                                        HttpUtils.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The server value is epoch seconds. An expiry of 0
                                                // shows the not-activated text, and a past non-zero
                                                // expiry shows the expired text. Example: exp_time 0
                                                // gives 0 ms, which is not later than now, so the
                                                // not-activated message appears.
                                                long exp_time = ((Long) object);
                                                long expTimeMillis = exp_time * 1000;
                                                long currentTimeMillis = System.currentTimeMillis();
                                                if(expTimeMillis>currentTimeMillis){
                                                    goEuropeDiagnose();
                                                }else{
                                                    String tipMSg =  (expTimeMillis<currentTimeMillis && exp_time!=0) ? mContext.getString(com.evtavo.baseres.R.string.your_device_has_expired):mContext.getString(com.evtavo.baseres.R.string.your_device_is_not_activated);
                                                    showFcaDialog(tipMSg);
                                                }
                                            }
                                        });
                                    }
                                });
                            }else{
                                SPUtils.getInstance().put(FCA_LOGIN_USERNAME_Europe, userNameEurope);
                                SPUtils.getInstance().put(FCA_LOGIN_PASSWORD_Europe, passwordEurope);
                                goEuropeDiagnose();
                            }


                        } else {
                            //其他地区
                            writeLog("--其他地区登录--!");
                            // Other regions need no server login: success is reported at once and
                            // the tech side is told to close.
                            feedBackLoginCmd(1, region);
                            sendMsgToTech(REMOTE_CLOSE_BOX);
                        }
                    }
                }

                private void showFcaDialog(String msg) {
                    // The login dialog is only dismissed here, not released, so the next
                    // showLoginDialog shows the same instance again. The buy link uses the default
                    // serial from CarIconUtils.
                    fcaLoginDialog.dismiss();
                    String sn = CarIconUtils.Companion.getInstance().getDefaultSn();
                    FcaBuyDialog fcaBuyDialog = new FcaBuyDialog(mContext, msg, new FcaBuyDialog.ClickCallback() {
                        @Override
                        public void allow() {
                            WebUtilsKt.diagFcaStarWebForUrl(sn);
                        }
                    });
                    fcaBuyDialog.show();
                }

                @Override
                public void skip() {
                    if (CommonUtils.isFastClick()){
                        return;
                    }
                    // The region selected in the dialog is still echoed, with status 3 meaning the
                    // user skipped.
                    region = fcaLoginDialog.getRegion();
                    fcaLoginDialog.dismiss();
                    fcaLoginDialog = null;
                    feedBackLoginCmd(3, region);
                    sendMsgToTech(REMOTE_CLOSE_BOX);
                }

                @Override
                public void buy() {
                    // Opens the purchase page for the tool serial and sends no login reply.
                    fcaLoginDialog.dismiss();
                    fcaLoginDialog = null;
                    WebUtilsKt.diagFcaStarWebForUrl(sn);
                }
            });
        }
        fcaLoginDialog.setFCARegistrationUrl(fcaPresenter.getFCARegistrationUrl(), fcaPresenter.getFCARegistrationEuropeUrl());
        fcaLoginDialog.setInputMessage(userNameUSA, passwordUSA, sn, userNameEurope, passwordEurope, fcaEuropMailTo);
        fcaLoginDialog.show();
    }


    private void writeLogToFile() {
        // fcaEuropeUtils is created in the constructor, so this null check passes for any
        // constructed instance.
        if (fcaEuropeUtils != null) {
            fcaEuropeUtils.writeLogToFile();
        }
    }

    public void writeLog(String log) {
        fcaEuropeUtils.writeLog(log);
    }

    public void sendMsgToTech(String msg) {
        // 默认不处理
    }

    private void goEuropeDiagnose() {
        LoadDialog.show(mContext);
        if(isEUROPE_Web_MODE){
            // Result code 0 means a successful launch-server login; any other code shows the retry
            // or skip dialog and sends the close code. The loader is dismissed after the result
            // has been handled.
            fcaEuropeLaunchServerUtils.loginByLaunch(userNameEurope, passwordEurope, false, new ICommonExCallBack() {
                @Override
                public void onResult(int code, Object object) {
                    if(code == 0){
                        feedBackLoginCmd(1, region);
                    }else{
                        loginErrorResult(-1, mContext.getString(R.string.diag_fca_login_failed_message_tip));
                        sendMsgToTech(REMOTE_CLOSE_BOX);
                    }
                    LoadDialog.dismiss(mContext);
                }
            });

        }else{
            // Direct login through fcaEuropeUtils, with the same success and failure handling as
            // the Web branch.
            fcaEuropeUtils.login(userNameEurope, passwordEurope ,new FCAEuropeUtils.IFCAEuropeCallBack() {
                @Override
                public void onResult(boolean result) {


                    writeLog("登录结果:" + result);
                    if (result) {
                        feedBackLoginCmd(1, region);
                    } else {
                        loginErrorResult(-1, mContext.getString(R.string.diag_fca_login_failed_message_tip));
                        sendMsgToTech(REMOTE_CLOSE_BOX);
                    }
                    LoadDialog.dismiss(mContext);
                }
            });
        }

        // The login dialog is closed as soon as the request starts, not when it finishes. A failed
        // login reopens a new one through the retry button.
        if (fcaLoginDialog != null) {
            fcaLoginDialog.dismiss();
            fcaLoginDialog = null;
        }


    }


    private void feedBackToDiagnose(byte[] bytes,byte[] bytes_oemBuffer) {

        byte[] buffer = new byte[5 + bytes.length+bytes_oemBuffer.length];
        buffer[0] = 2;//数量
        buffer[1] = (byte) (bytes.length >> 8 & 0xff);
        buffer[2] = (byte) (bytes.length >> 8 & 0xff);
        System.arraycopy(bytes, 0, buffer, 3, bytes.length);

        buffer[4+ bytes.length] = (byte) (bytes_oemBuffer.length >> 8 & 0xff);
        buffer[4+ bytes.length+1] = (byte) (bytes_oemBuffer.length >> 8 & 0xff);
        System.arraycopy(bytes_oemBuffer, 0, buffer, 5 + bytes.length, bytes_oemBuffer.length);


        byte[] cmdByte = new byte[3 + buffer.length];
        buffer[0] = 0;
        buffer[1] = 0;
        buffer[2] = 1;
        System.arraycopy(buffer, 0, cmdByte, 3, buffer.length);
        DiagnoseCreate.INSTANCE.sendDiagnoseByteMessage("82", cmdByte);


    }


    private void feedBackToDiagnose(byte[] bytes) {
        // Frame layout: [0]=0, [1..2]=total-3, [3]=1, [4..5]=payload length big-endian, then the
        // payload. Example: a 300-byte payload gives a 306-byte buffer, a length field of 303
        // (0x012F) and a data length of 300 (0x012C). Payloads longer than 65535 bytes do not fit
        // the two-byte fields.
        byte[] buffer = new byte[6 + bytes.length];
        int sendLength = 3 + bytes.length;

        buffer[0] = 0;
        buffer[1] = (byte) (sendLength >> 8 & 0xff);
        buffer[2] = (byte) (sendLength & 0xff);
        buffer[3] = 1;
        buffer[4] = (byte) (bytes.length >> 8 & 0xff);     //数据长度 高字节在前 低字节在后
        buffer[5] = (byte) (bytes.length & 0xff);


        System.arraycopy(bytes, 0, buffer, 6, bytes.length);
        //发数据给诊断
        writeLog("******反馈给诊断的签名证书数据**********:" + ByteHexHelper.bytesToHexString(buffer) + " len:" + buffer.length);
        DiagnoseCreate.INSTANCE.sendDiagnoseByteMessage("82", buffer);
    }


    /**
     * Alpha is the first button, used for confirm or retry. Beta is called only when the dialog
     * was built with its second button.
     */
    public interface IDialogCallBack {
        void onAlphaClick();

        void onBetaClick();
    }

    /**
     * The mContext parameter hides the field of the same name. The title and button labels are
     * string resource ids, and message is plain text.
     */
    public void showNoticeDialog(Context mContext, int title, int Alpha, int Bate, String message, boolean isShowBate, FCALogicUtils.IDialogCallBack callBack) {
        if (mNoticeDialog != null) {
            mNoticeDialog.dismiss();
            mNoticeDialog = null;
        }
        mNoticeDialog = new MessageDialog(mContext, mContext.getString(title), message, true);
        mNoticeDialog.setAlphaOnClickListener(Alpha, false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reference is cleared before the callback runs, so the callback can
                        // open another notice without the new one being dismissed.
                        mNoticeDialog.dismiss();
                        mNoticeDialog = null;

                        if (callBack != null) {
                            callBack.onAlphaClick();
                        }
                    }
                });
        if (isShowBate) {
            mNoticeDialog.setBetaOnClickListener(Bate, false,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mNoticeDialog.dismiss();
                            mNoticeDialog = null;

                            if (callBack != null) {
                                callBack.onBetaClick();
                            }
                        }
                    });
        }
        // The dialog cannot be cancelled by the back key or an outside touch, so the user must
        // press a button to move the flow on.
        mNoticeDialog.setCancelable(false);
        mNoticeDialog.setCanceledOnTouchOutside(false);
        mNoticeDialog.show();

    }


    public boolean isAmerica() {
        // Each check compares the current region with one code; a value outside 0 to 2 matches
        // none of them.
        return region == 1;
    }

    public boolean isEurope() {
        return region == 2;
    }

    public boolean isOtherArea() {
        return region == 0;
    }


}
