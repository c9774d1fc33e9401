/*
 * Drives a multi-step authenticated diagnostic exchange with a remote server through a Client
 * wrapper. login creates the Client. getAuthenticatedDiagnosticCertificateRequest fetches a
 * request whose frames go back to the caller. getAuthenticatedDiagnosticCertificate fills each
 * frame's response from ECU data and gets certificate bytes, getAuthenticatedDiagnosticSignature
 * signs a challenge, and trackResponse sends the final data and logs out. Each network step runs
 * on its own new thread and reports through a callback posted to the shared handler. Later steps
 * read wrapperInstance and authenticatedDiagnosticCertificateRequest, which earlier steps set, so
 * the calls must come in that order. A failure's exception message is parsed as an XML envelope
 * and shown in a one-button dialog, whose button passes null or false to the callback.
 */
package com.evtavo.diagnosebase.module.FCAModel;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.renvenix.diagnosemodule.BasicFCADataBean;
import com.zenmeno.tpms.util.ByteHexHelper;
import com.renvenix.diagnosemodule.wiget.LoadDialog;
import com.evtavo.baselib.utils.MLog;
import com.evtavo.diagnosebase.module.FCAModel.wrapper.AuthenticatedDiagnosticCertificateRequest;
import com.evtavo.diagnosebase.module.FCAModel.wrapper.Client;
import com.evtavo.diagnosebase.module.FCAModel.wrapper.CultureInfo;
import com.evtavo.diagnosebase.module.FCAModel.wrapper.Frame;
import com.evtavo.diagnosebase.utils.DiagPathKt;
import com.evtavo.diagnosebase.utils.MessageDialogUtils;
import com.evtavo.tt.diagnosebases.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FCAEuropeUtils {
    private Context mContext;
    /**
     * Log directory under the path from DiagPathKt.getEvtaVoPath(); the constructor creates it if
     * it is absent.
     */
    private static final String LOG_FILE_PATH = DiagPathKt.getEvtaVoPath() + File.separator + "FCA_TEST_LOG" + File.separator;
    /**
     * The constructor deletes any existing file at this path, so each new instance starts without
     * the previous log file.
     */
    private static String LOG_FILE_NAME = LOG_FILE_PATH + "FCA_TEST_LOG" + ".txt";


    /**
     * Assigned only by login, on its worker thread. Until then it is null, so loginout throws at
     * once and the background steps fall into their catch blocks.
     */
    private Client wrapperInstance;
    /**
     * Set by getAuthenticatedDiagnosticCertificateRequest. getAuthenticatedDiagnosticCertificate
     * later writes ECU responses into its frames array in place and sends it back.
     */
    private AuthenticatedDiagnosticCertificateRequest authenticatedDiagnosticCertificateRequest;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object. Worker
     * threads post callbacks and dialogs here, so the object should be built on the UI thread.
     */
    private Handler handler = new Handler();
    private String userNameTest = "";
    private String passwordTest = "";

    private StringBuilder stringBuilder = null;


    /**
     * Carries a yes/no outcome for login and trackResponse; their error dialogs also deliver false
     * through it.
     */
    public interface IFCAEuropeCallBack {
        void onResult(boolean isSessionValid);
    }

    /**
     * Receives the frames from step 2, or null when the server request throws.
     */
    public interface IFCAEuropeFrameCallBack {
        void onResult(Frame[] frames);
    }


    /**
     * Receives certificate or signature bytes. It can get null either when the wrapper returned
     * null or when the error dialog's button is pressed.
     */
    public interface IFCAEuropeBytesCallBack {
        void onResult(byte[] frames);
    }


    public FCAEuropeUtils(Context mContext) {
        this.mContext = mContext;
        //写入文件初始化
        File filedir = new File(LOG_FILE_PATH);
        if (!filedir.exists()) {
            filedir.mkdirs();
        }
        File file = new File(LOG_FILE_NAME);
        if (file.exists()) {
            // Removes the earlier log file so entries from a previous session are not mixed in.
            file.delete();
        }
    }

    /**
     * Scans mList in order and returns the bytes of the first entry whose getSn() equals sn,
     * decoded from its hex string cmd. Because the caller passes the frame index, sn values must
     * be zero-based frame positions. For example, frame 2 takes the entry with sn 2. Duplicate sn
     * values resolve to the earliest entry.
     */
    private byte[] getECUReponse(int sn, ArrayList<BasicFCADataBean.FCACMDData> mList) {
        byte[] response = null;
        for (int i = 0; i < mList.size(); i++) {
            BasicFCADataBean.FCACMDData item = mList.get(i);
            if (sn == item.getSn()) {
                writeLog("getECUReponse sn:" + item.getSn() + " response:" + item.getCmd());
                response = ByteHexHelper.hexStringToBytes(item.getCmd());
                return response;
            }
        }
        // No entry matched, so null is returned and stored as that frame's response.
        writeLog("err: 诊断返回的数据（子模式 0x05）无法对应的上FCA的数据: 序号对应不上");
        return response;
    }

    /**
     * Replaced each time an error dialog is shown, so it holds only the most recent one.
     */
    private MessageDialogUtils messageDialogUtils;

    // 高级测试中证书接口请求错误信息处理
    private void parseCertificateXml(String xmlString, IFCAEuropeBytesCallBack ifcaEuropeBytesCallBack) {
        // The raw exception text is the fallback message, used when parsing fails or no
        // errorDescription is found. Only errorDescription changes what is shown.
        String messageTip = xmlString;
        HashMap<String, String> xpathMap = new HashMap<>();
        xpathMap.put("success", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/success");
        xpathMap.put("iat", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/iat");
        xpathMap.put("exp", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/exp");
        xpathMap.put("userCertificate", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/userCertificate");
        xpathMap.put("sessionId", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/sessionId");
        xpathMap.put("errorDescription", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/errorDescription");
        try {
            // Any exception from parsing is caught below, leaving messageTip as the raw text.
            Map<String, Object> resultMap = XmlDataUtils.extractValuesFromXml(xmlString, xpathMap);
            String iat = XmlDataUtils.trim(((String) resultMap.get("iat")));
            String exp = XmlDataUtils.trim(((String) resultMap.get("exp")));
            boolean success = XmlDataUtils.toBoolean(((String) resultMap.get("success")));
            String userCertificate = ((String) resultMap.get("userCertificate"));
            String sessionId = ((String) resultMap.get("sessionId"));
            String errorDescription = ((String) resultMap.get("errorDescription"));
            if (!TextUtils.isEmpty(errorDescription)) {
                messageTip = errorDescription;
                // For a subscription-not-valid description, a localized hint is appended on a new
                // line after the server text.
                if (errorDescription.contains("Technical Information subscription not valid")) {
                    messageTip = errorDescription + "\n" + mContext.getString(R.string.diag_fca_server_error_tip);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalMessageTip = messageTip;
        // This method runs on a worker thread from a catch block, so the dialog is built and shown
        // on the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                messageDialogUtils = new MessageDialogUtils(mContext);
                // The callback fires only from onAlphaClick, and onBetaClick does nothing. The
                // caller gets no result for this step until that button is pressed.
                messageDialogUtils.showOneButtonNoticeDialog(finalMessageTip, R.string.diag_fca_remote_tip2, R.string.diag_sure, false, new MessageDialogUtils.IDialogCallBack() {
                    @Override
                    public void onAlphaClick() {
                        ifcaEuropeBytesCallBack.onResult(null);
                    }

                    @Override
                    public void onBetaClick() {

                    }
                });
            }
        });
    }

    // 高级测试login接口请求错误信息处理
    private void parseLoginXml(String xmlString, IFCAEuropeCallBack ifcaEuropeCallBack) {
        // Login faults carry a Subcode Value and a Reason Text. Both are reduced to their part
        // after the first colon before being shown, with the raw text as fallback.
        String messageTip = xmlString;
        HashMap<String, String> xpathMap = new HashMap<>();

        xpathMap.put("Created", "/Envelope/Header/Security/Timestamp/Created");
        xpathMap.put("Expires", "/Envelope/Header/Security/Timestamp/Expires");
        xpathMap.put("Value", "/Envelope/Body/Fault/Code/Subcode/Value");
        xpathMap.put("Text", "/Envelope/Body/Fault/Reason/Text");
        try {
            Map<String, Object> resultMap = XmlDataUtils.extractValuesFromXml(xmlString, xpathMap);
            String Created = XmlDataUtils.trim(((String) resultMap.get("Created")));
            String Expires = XmlDataUtils.trim(((String) resultMap.get("Expires")));
            String value = XmlDataUtils.trim(((String) resultMap.get("Value")));
            String text = XmlDataUtils.trim(((String) resultMap.get("Text")));

            if (!TextUtils.isEmpty(value)) {
                // Drops everything up to the first colon: "ns:Code" becomes "Code", and "a:b:c"
                // becomes "b:c".
                if (value.contains(":")) {
                    value = value.substring(value.indexOf(":") + 1).trim();
                }
            }

            if (!TextUtils.isEmpty(text)) {
                if (text.contains(":")) {
                    text = text.substring(text.indexOf(":") + 1).trim();
                }
            }
            MLog.i("haizhi", "Reason:" + text);
            // If either part is present, the message becomes the Value line followed by the Text
            // line, replacing the raw XML.
            if (!TextUtils.isEmpty(value) || !TextUtils.isEmpty(text)) {
                messageTip = value + "\n" + text;
                // Two known fault reasons each append a localized hint: one for a network error
                // and one for rejected credentials.
                if (text.contains("An error occurred when verifying security" + " for the message")) {
                    // 网络连接错误
                    messageTip = messageTip + "\n" + mContext.getString(R.string.diag_common_network_error);
                } else if (text.contains("The security token could not be authenticated or authorized")) {
                    messageTip = messageTip + "\n" + mContext.getString(R.string.diag_onlineprogramming_login_error);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalMessageTip = messageTip;
        handler.post(new Runnable() {
            @Override
            public void run() {
                messageDialogUtils = new MessageDialogUtils(mContext);
                messageDialogUtils.showOneButtonNoticeDialog(finalMessageTip, R.string.diag_fca_remote_tip2, R.string.diag_sure, false, new MessageDialogUtils.IDialogCallBack() {
                    @Override
                    public void onAlphaClick() {
                        // Pressing the button reports login failure as false.
                        ifcaEuropeCallBack.onResult(false);
                    }

                    @Override
                    public void onBetaClick() {

                    }
                });
            }
        });


    }

    // 高级测试中签名接口请求错误信息处理
    private void parseSignatureXml(String xmlString, IFCAEuropeBytesCallBack ifcaEuropeBytesCallBack) {
        // The message becomes errorDescription followed by the iat and exp values when a
        // description is present; otherwise the raw text is shown.
        String messageTip = xmlString;
        HashMap<String, String> xpathMap = new HashMap<>();
        xpathMap.put("success", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/success");
        xpathMap.put("errorDescription", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/errorDescription");
        xpathMap.put("iat", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/iat");
        xpathMap.put("exp", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/exp");
        try {
            Map<String, Object> resultMap = XmlDataUtils.extractValuesFromXml(xmlString, xpathMap);
            String iat = XmlDataUtils.trim(((String) resultMap.get("iat")));
            String exp = XmlDataUtils.trim(((String) resultMap.get("exp")));
            boolean success = XmlDataUtils.toBoolean(((String) resultMap.get("success")));
            String errorDescription = ((String) resultMap.get("errorDescription"));
            MLog.i("haizhi", "result:" + success);
            MLog.i("haizhi", "errorDescription:" + errorDescription);
            if (!TextUtils.isEmpty(errorDescription)) {
                // For example, a description "Denied" yields "Denied", then a line "iat:<value>",
                // then a line "exp:<value>".
                messageTip = errorDescription + "\niat:" + iat + "\n" + "exp:" + exp;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalMessageTip = messageTip;
        handler.post(new Runnable() {
            @Override
            public void run() {
                messageDialogUtils = new MessageDialogUtils(mContext);
                messageDialogUtils.showOneButtonNoticeDialog(finalMessageTip, R.string.diag_fca_remote_tip2, R.string.diag_sure, false, new MessageDialogUtils.IDialogCallBack() {
                    @Override
                    public void onAlphaClick() {
                        ifcaEuropeBytesCallBack.onResult(null);
                    }

                    @Override
                    public void onBetaClick() {

                    }
                });
            }
        });
    }

    // 高级测试中trackResponse接口请求错误信息处理
    private void parsetrackResponseXml(String xmlString, IFCAEuropeCallBack ifcaEuropeCallBack) {
        // Unlike the other parsers, this one replaces messageTip whenever parsing completes, with
        // no emptiness check.
        String messageTip = xmlString;
        HashMap<String, String> xpathMap = new HashMap<>();
        xpathMap.put("success", "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/success");
        xpathMap.put("iat", "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/iat");
        xpathMap.put("exp", "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/exp");
        xpathMap.put("errorDescription", "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/errorDescription");
        xpathMap.put("errorCode", "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/errorCode");
        try {
            Map<String, Object> resultMap = XmlDataUtils.extractValuesFromXml(xmlString, xpathMap);
            String iat = XmlDataUtils.trim(((String) resultMap.get("iat")));
            String exp = XmlDataUtils.trim(((String) resultMap.get("exp")));
            boolean success = XmlDataUtils.toBoolean(((String) resultMap.get("success")));
            String errorDescription = ((String) resultMap.get("errorDescription"));
            String errorCode = ((String) resultMap.get("errorCode"));
            MLog.i("haizhi", "result:" + success);
            MLog.i("haizhi", "errorDescription:" + errorDescription);
            MLog.i("haizhi", "errorCode:" + errorCode);
            // Java string concatenation turns missing values into "null", so absent fields give
            // "errorCode:null" followed by "null".
            messageTip = "errorCode:" + errorCode + "\n" + errorDescription;

        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalMessageTip = messageTip;
        handler.post(new Runnable() {
            @Override
            public void run() {
                messageDialogUtils = new MessageDialogUtils(mContext);
                messageDialogUtils.showOneButtonNoticeDialog(finalMessageTip, R.string.diag_fca_remote_tip2, R.string.diag_sure, false, new MessageDialogUtils.IDialogCallBack() {
                    @Override
                    public void onAlphaClick() {
                        ifcaEuropeCallBack.onResult(false);
                    }

                    @Override
                    public void onBetaClick() {
                    }
                });
            }
        });
    }


    /**
     * 获取证书信息, 需要一些网络请求,所以要异步
     *
     * @param mList 诊断返回的数据（子模式 0x05） 集合
     */
    public void getAuthenticatedDiagnosticCertificate(final ArrayList<BasicFCADataBean.FCACMDData> mList, IFCAEuropeBytesCallBack ifcaEuropeBytesCallBack) {
        // Needs step 2 to have stored a request with frames, and login to have created
        // wrapperInstance.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Frame i receives the ECU response whose sn equals i, in place on the stored
                // request object.
                if (authenticatedDiagnosticCertificateRequest != null && authenticatedDiagnosticCertificateRequest.frames != null) {
                    for (int i = 0; i < authenticatedDiagnosticCertificateRequest.frames.length; i++) {
                        authenticatedDiagnosticCertificateRequest.frames[i].response = getECUReponse(i, mList);
                    }
                } else {
                    writeLog(" 变量 authenticatedDiagnosticCertificateRequest 为空");
                    // Returns without calling the callback, so the caller receives no result for
                    // this case.
                    return;
                }

                try {
                    // Sends the request with the ECU responses now filled into its frames.
                    final byte[] bytes = wrapperInstance.getAuthenticatedDiagnosticCertificate(authenticatedDiagnosticCertificateRequest);

                    if (bytes != null) {
                        writeLog("******请求签名证书1 FCA返回数据**********：" + ByteHexHelper.bytesToHexString(bytes));
                    }
                    // Delivers the bytes after a 1000 ms delay. They may be null, since the null
                    // check above only guards the log line.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ifcaEuropeBytesCallBack.onResult(bytes);
                        }
                    }, 1000);


                } catch (Exception e) {
                    writeLog("getAuthenticatedDiagnosticCertificate  err:" + e.getMessage());
                    // The exception message is treated as the server's XML error body and turned
                    // into a dialog, which ends with onResult(null).
                    parseCertificateXml(e.getMessage(), ifcaEuropeBytesCallBack);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 请求证书的二进制数据, 步骤2
     */
    public void getAuthenticatedDiagnosticCertificateRequest(final String vin, final String cultureInfo, IFCAEuropeFrameCallBack ifcaEuropeFrameCallBack) {
        // Step 2: asks the server for the certificate request for this VIN and culture. The frames
        // are returned so the caller can collect the matching ECU responses.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //获取二进制数据xml文件
                try {
                    writeLog("子模式4 步骤2 vin:" + vin + " cultureInfo:" + cultureInfo);
                    // Kept in the field because getAuthenticatedDiagnosticCertificate reads it
                    // afterwards; a later call replaces it.
                    authenticatedDiagnosticCertificateRequest = wrapperInstance.getAuthenticatedDiagnosticCertificateRequest(vin, new CultureInfo(cultureInfo));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ifcaEuropeFrameCallBack.onResult(authenticatedDiagnosticCertificateRequest.frames);
                        }
                    });
                } catch (Exception e) {
                    writeLog("子模式4 请求服务器返回的 frames err:" + e.toString());
                    // Failure is reported straight away as null, with no dialog.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ifcaEuropeFrameCallBack.onResult(null);
                        }
                    });
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 用诊断给的 challenge 来请求签名证书
     */
    public void getAuthenticatedDiagnosticSignature(final byte[] challenge, IFCAEuropeBytesCallBack ifcaEuropeBytesCallBack) {
        // Logged on the calling thread before the worker starts.
        writeLog("诊断给的 challenge:" + ByteHexHelper.bytesToHexString(challenge));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final byte[] bytes = wrapperInstance.getAuthenticatedDiagnosticSignature(challenge);
                    if (bytes != null) {
                        writeLog("******请求签名证书2 FCA返回数据**********：" + ByteHexHelper.bytesToHexString(bytes));
                    }
                    // The signature is delivered after a 2000 ms delay, and it may be null as with
                    // the certificate.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ifcaEuropeBytesCallBack.onResult(bytes);
                        }
                    }, 2000);

                } catch (Exception e) {
                    // The dialog is shown first; its button then sends null to the callback.
                    parseSignatureXml(e.getMessage(), ifcaEuropeBytesCallBack);
                    writeLog("getAuthenticatedDiagnosticSignature  err:" + e.toString());
                    e.printStackTrace();
                }
            }
        }).start();

    }

    public String getPassword() {
        return passwordTest;
    }

    public String getUserName() {
        return userNameTest;
    }

    /**
     * Each call builds a new Client, replacing any earlier wrapperInstance. The real outcome
     * arrives through the callback; the returned value is always false and is fixed before the
     * thread finishes.
     */
    public boolean login(final String userName, final String password, IFCAEuropeCallBack ifcaEuropeCallBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //登录 获取UserToken
                try {
                    wrapperInstance = new Client(mContext);
                    final boolean loginResult = wrapperInstance.login(userName, password);
                    // The login result is posted after a 5000 ms delay.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ifcaEuropeCallBack.onResult(loginResult);
                        }
                    }, 5000);

                } catch (Exception e) {
                    writeLog("登录请求失败 err:" + e.getMessage());
                    // The error dialog ends with onResult(false); the loading dialog is dismissed
                    // here only on this failure path.
                    parseLoginXml(e.getMessage(), ifcaEuropeCallBack);
                    LoadDialog.dismiss(mContext);
                    return;
                }
            }
        }).start();

        return false;
    }

    /**
     * 退出登录
     */
    public void loginout() {
        // Runs on the caller's thread and needs login to have created wrapperInstance first.
        wrapperInstance.logout();
    }

    /**
     * 接上步 然后把数据返回给服务器
     *
     * @param bytes 诊断给的数据 反馈
     */
    public void trackResponse(final byte[] bytes, IFCAEuropeCallBack ifcaEuropeCallBack) {
        // The final step: sends the diagnostic feedback bytes, then logs out, both on a worker
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    wrapperInstance.trackResponse(bytes);
                    // 退出 登录
                    wrapperInstance.logout();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            writeLog("trackResponse  ok:");
                            // True is delivered only after both the track call and logout return
                            // without an exception.
                            ifcaEuropeCallBack.onResult(true);
                        }
                    });

                } catch (Exception e) {
                    writeLog("trackResponse  err:" + e.getMessage());
                    // The parsed errorCode and description are shown, and the dialog's button
                    // reports false.
                    parsetrackResponseXml(e.getMessage(), ifcaEuropeCallBack);
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Every step's trace passes through here and goes only to MLog, prefixed with "writeLog:".
     */
    public void writeLog(String msg) {
        MLog.i("haizhi", "writeLog:" + msg);
    }

    public void writeLogToFile() {

    }

}
