/*
 * Drives a sequence of HTTP calls to an authentication service for a vehicle ECU and reports each
 * outcome through one callback. The outer presenter holds all request and session state in fields,
 * and its inner FCAAction reads and writes those fields directly when it builds requests and
 * parses responses. A caller first logs in, either through FCALogin, which fetches tool keys and
 * then posts the credentials, or by restoring tokens with setLoginInfo. It then calls
 * FCAADinitiate, which stores a sessionID, and then FCAADRequest, which sends that sessionID with
 * the ECU challenge. Network results come back on OkHttp threads and are posted through the
 * handler before the callback runs.
 */
package com.evtavo.diagnosebase.module.FCAModel;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.zenmeno.tpms.util.ByteHexHelper;
import com.drake.net.Net;
import com.evtavo.baselib.utils.MLog;
import com.evtavo.diagnosebase.DiagnoseCreate;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FCAPresenter {

    public static final boolean isFCADebug = false;

    /**
     * Both methods run on the handler's thread. onReuslt always receives the same shared
     * FCADataInfo instance. onFailed gets -1 for transport or parse exceptions, -2 when no tool
     * key is available for login, and otherwise the server's errorCode or the HTTP status.
     */
    public interface IFCACallBack{
        void onReuslt(FCADataInfo fcaDataInfo);
        void onFailed(int errorCode,String errorDesc);
    }

    /**
     * Each public entry point overwrites this single field, so a response that arrives later is
     * delivered to whichever callback was set most recently.
     */
    private IFCACallBack ifcaCallBack;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, so
     * that thread needs a Looper, and every callback is run on it.
     */
    private Handler handler = new Handler();

    /**
     * IdToken is sent as the Authorization header by initiate, request, refresh and logout.
     * initLoginResult or setLoginInfo fills it, and it stays empty until one of them runs.
     */
    private String IdToken = "";
    private String RefreshToken = "";
    /**
     * ExpiresIn holds -1 when the login response lacks it. It is stored and passed on but never
     * checked here.
     */
    private long ExpiresIn = 0;

    /**
     * These defaults are sent until FCAADinitiate replaces vin, ecuPKIUUID, policyType and ecuSN
     * with its arguments. oemID is never reassigned.
     */
    private String oemID = "FCA";
    private String ecuPKIUUID = "1234567890123456";
    private String ecuSN = "txxccdddy123456";
    private String policyType = "string";
    private String vin = "1C4PJMDS1FW500057";
    /**
     * The two tool keys are loaded from SPUtils when FCAAction is constructed and are replaced
     * when getFCAKey succeeds. Login is refused while toolMfgUUID is empty.
     */
    private String toolMfgUUID = "";
    private String toolModelUUID = "";
    private String toolSerial = "12345";
    private boolean isConfigECUID = false;

    /**
     * ecuChallenge is set by FCAADRequest. sessionID comes from the initiate response, is sent
     * with the AD request, and is replaced by that request's response.
     */
    private String ecuChallenge = "";
    private String sessionID = "";
    private String oemBuffer = "";

    private String sgwChallengeResponse = "";
    /**
     * errorDesc and errorCode are scratch fields that the response handlers overwrite before they
     * report a failure.
     */
    private String errorDesc;
    private int errorCode;

    private String defaultUserName;
    private String defaultUserPassword;
    private FCAAction fcaAction;
    /**
     * The same instance is mutated by every successful step, so values set by earlier steps, such
     * as the tokens, stay present in later results.
     */
    private FCADataInfo fcaDataInfo;

    /**
     * These URLs are only handed out by the two getters below and are never requested by this
     * class.
     */
    private String  FCA_REGISTRATION_URL = "https://webapp.autoauth.com/";
    private String  FCA_REGISTRATION_RESET_PASSWORD_URL = "https://webapp.autoauth.com/resetpassword";
    private String  FCA_REGISTRATION_EUROPE_URL = "https://www.technicalinformation.fiat.com";
    private String  FCA_REGISTRATION_EUROPE_RESET_PASSWORD_URL = "https://www.technicalinformation.fiat.com";



    /**
     * toolSerial must be set before any request is built, because both AD bodies send it.
     */
    public FCAPresenter(Context context) {
        this.toolSerial = DiagnoseCreate.INSTANCE.getDiagnoseRunningInfo().getSerialNum();



        fcaDataInfo = new FCADataInfo();
        // FCAAction's constructor loads the cached tool keys, so they are available to a login
        // even if the key fetch later fails.
        this.fcaAction = new FCAAction(context);

    }

    /**
     * 获取ad的请求参数
     */
    public void FCAADinitiate(String vin,String ecuPKIUUID,String policyType,String ecuSN,IFCACallBack ifcaCallBack){
        // Only the fields are stored here. The POST uses whatever IdToken is current, so a login
        // or setLoginInfo has to come first.
        this.ifcaCallBack = ifcaCallBack;
        this.vin = vin;
        this.ecuPKIUUID = ecuPKIUUID;
        this.policyType = policyType;
        this.ecuSN = ecuSN;
        fcaAction.FCAADInitiateByOkHttp();
    }

    /**
     * 登录
     */
    public void FCALogin(String defaultUserName,String defaultUserPassword,IFCACallBack ifcaCallBack){
        this.ifcaCallBack = ifcaCallBack;
        this.defaultUserName = defaultUserName;
        this.defaultUserPassword = defaultUserPassword;
        // Passing true makes getFCAKey start the login request whether the key fetch succeeds or
        // fails.
        fcaAction.getFCAKey(true);
    }

    /**
     * 刷新Token
     */
    public void FCARefreshTokens(String idToken,IFCACallBack ifcaCallBack){
        this.ifcaCallBack = ifcaCallBack;
        // The argument is stored as RefreshToken and goes in the request body, while the header
        // still carries the current IdToken.
        this.RefreshToken = idToken;
        fcaAction.FCAAutoAuthRefreshByOkHttp();
    }

    /**
     * 将ECU挑战码发送给服务器FCAAutoAuthADRequest
     * @param ecuChallengeHex 十六进制字符串形式的ECU挑战码
     */
    public void FCAADRequest(String ecuChallengeHex,IFCACallBack ifcaCallBack){
        this.ifcaCallBack = ifcaCallBack;
        // The hex text is turned into bytes, and new String decodes them with the platform default
        // charset. For example, "4142" gives the bytes 0x41 0x42, which become "AB" in any
        // ASCII-compatible charset.
        byte[] bytes = ByteHexHelper.hexStringToBytes(ecuChallengeHex);
        // 十六进制转换为字符串
        this.ecuChallenge = new String(bytes);
        // The request also sends the sessionID left by the last initiate response, so
        // FCAADinitiate must have succeeded before this call.
        fcaAction.FCAAutoAuthADRequestByOkHttp();
    }

    /**
     * FCAAction is a non-static inner class, so every field it reads or assigns here, such as
     * IdToken, sessionID or errorCode, belongs to the enclosing presenter.
     */
    public class FCAAction {

        /**
         * The host comes from a system property with a built-in default. Each endpoint URL is
         * formed by appending a path, so the property value has to end with a slash.
         */
        private String FCA_HOST = System.getProperty("standin.host.autoauth", "https://api.autoauth.com/");
        private String FCA_LOGIN_URL = FCA_HOST + "autoauth/login/";
        private String FCA_LOGIN_OUT_URL = FCA_HOST + "autoauth/logout/";
        private String FCA_REFRESH_TOKEN_URL = FCA_HOST + "autoauth/refresh/";
        private String FCA_AD_INITIATE_URL = FCA_HOST + "autoauth/ADinitiate/";
        private String FCA_AD_REQUEST_URL = FCA_HOST + "autoauth/ADrequest/";

        private String FCA_KEY = System.getProperty("standin.host.user", "https://user.example/") + "api/app/config";
        public FCAAction(Context context ){
            initUrlAndParams();
        }

        private void initUrlAndParams() {
            // These keys are the ones getFCAKey persists, so a previous successful fetch lets a
            // later login proceed even when the fetch fails.
            toolMfgUUID = SPUtils.getInstance().getString("fca_uuid_key","");
            toolModelUUID = SPUtils.getInstance().getString("fca_uuid_value","");
        }

        /**
         * 获取appid 对应的fca_key FCA_KEY
         */
        public void getFCAKey(boolean isLogin) {
            MLog.e("FCALog","**********FCA获取 appid 对应的key*************");
            // The request goes through the Net library with a tag naming no-token auth, and its
            // callbacks arrive on a background thread.
            Net.get(FCA_KEY,"TAG_NO_TOKEN_AUTH",null)
                    .enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                            MLog.e("FCALog", "FCA获取key onFailure---" + e.getMessage());

                            // A failed key fetch still proceeds to login, using any keys cached
                            // from earlier.
                            if(isLogin)
                                fcaAction.FCALoginByOkHttp();
                        }

                        @Override
                        public void onResponse(@NonNull okhttp3.Call call, @NonNull okhttp3.Response response) {

                            try {
                                String str = response.body().string();
                                if (response.isSuccessful() && !TextUtils.isEmpty(str)) {
                                    JSONObject jsonObject = new JSONObject(str);
                                    // If "data" is absent, optJSONObject returns null and the next
                                    // call throws. The catch below then leaves the earlier keys in
                                    // place.
                                    jsonObject = jsonObject.optJSONObject("data");
                                    toolMfgUUID = jsonObject.optString("fca_key","");
                                    toolModelUUID = jsonObject.optString("fca_value","");
                                    // The keys are persisted so that the next FCAAction
                                    // construction starts with them.
                                    SPUtils.getInstance().put("fca_uuid_key",toolMfgUUID);
                                    SPUtils.getInstance().put("fca_uuid_value",toolModelUUID);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The finally block runs after a success, a non-2xx status or a
                                // parse error, so one key fetch leads to exactly one login
                                // attempt.
                                if (isLogin)
                                    fcaAction.FCALoginByOkHttp();
                            }
                        }

                    });
        }

        /**
         * Posts the initiate JSON built from the presenter fields. A 2xx response goes to
         * initADInitiateResult, and any other status goes to initErrorResult.
         */
        public void FCAADInitiateByOkHttp(){
            MLog.e("FCALog","**********FCAADInitiateByOkHttp******************");

            OkHttpClient client = new OkHttpClient();

            String content = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("oemID",oemID);
                jsonObject.put("ecuPKIUUID",ecuPKIUUID);
                jsonObject.put("ecuSN",ecuSN);
                jsonObject.put("policyType",policyType);
                jsonObject.put("vin",vin);
                jsonObject.put("toolMfgUUID",toolMfgUUID);
                jsonObject.put("toolModelUUID",toolModelUUID);
                jsonObject.put("toolSerial",toolSerial);
                content = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            MLog.e("FCALog","URL:"+FCA_AD_INITIATE_URL + " json params:" + content);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),content);
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(FCA_AD_INITIATE_URL)
                    .post(body).addHeader("Authorization",IdToken)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MLog.e("FCALog", "FCA FCAADInitiateByOkHttp onFailure---" + e.getMessage());

                    // This is an OkHttp worker thread, so the failure is posted to the handler and
                    // the callback runs on the handler's thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ifcaCallBack.onFailed(-1,e.toString());
                        }
                    });
                }
                @Override
                public void onResponse(Call call, Response response) {
                    MLog.i("FCALog", "FCAADInitiateByOkHttp  onResponse---" + response.code());
                    // The HTTP status is recorded first, and initErrorResult may replace it with a
                    // code from the body.
                    errorCode = response.code();
                    try {

                        String str = response.body().string();
                        MLog.i("FCALog", "FCAADInitiateByOkHttp body---" + str);
                        if(response.isSuccessful()){
                            initADInitiateResult(str);
                        }else {
                            initErrorResult(str,response.code());
                        }
                    }catch (Exception e){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ifcaCallBack.onFailed(-1,e.toString());
                            }
                        });
                    }
                }
            });
        }
        /**
         * Sends the decoded ecuChallenge together with the sessionID from the initiate step. The
         * response parser then replaces that sessionID.
         */
        public void FCAAutoAuthADRequestByOkHttp(){

            MLog.e("FCALog","**********FCAAutoAuthADRequestByOkHttp******************");

            OkHttpClient client = new OkHttpClient();
            String content = null;

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("oemID",oemID);
                jsonObject.put("ecuChallenge",ecuChallenge);
                jsonObject.put("sessionID",sessionID);
                jsonObject.put("toolMfgUUID",toolMfgUUID);
                jsonObject.put("toolModelUUID",toolModelUUID);
                jsonObject.put("toolSerial",toolSerial);
                content = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            MLog.e("FCALog","URL:"+FCA_AD_REQUEST_URL + " json params:" + content);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),content);
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(FCA_AD_REQUEST_URL)
                    .post(body).addHeader("Authorization",IdToken)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MLog.e("FCALog", "FCA FCAAutoAuthADRequestByOkHttp onFailure---" + e.getMessage());

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ifcaCallBack.onFailed(-1,e.toString());
                        }
                    });
                }
                @Override
                public void onResponse(Call call, Response response) {
                    MLog.i("FCALog", "FCAAutoAuthADRequestByOkHttp  onResponse---" + response.code());
                    errorCode = response.code();
                    try {
                        String str = response.body().string();
                        MLog.i("FCALog", "FCAAutoAuthADRequestByOkHttp body---" + str);

                        if(response.isSuccessful()){
                            initADRequestResult(str);
                        }else {
                            initErrorResult(str,response.code());
                        }
                    }catch (Exception e){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ifcaCallBack.onFailed(-1,e.toString());
                            }
                        });

                    }
                }
            });
        }

        /**
         * The body carries only RefreshToken. A successful response is parsed by the same routine
         * as login, so all three token fields are overwritten.
         */
        public void FCAAutoAuthRefreshByOkHttp(){
            MLog.e("FCALog","**********FCAAutoAuthRefreshByOkHttp*****刷新*************");
            OkHttpClient client = new OkHttpClient();
            String content = null;

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("RefreshToken",RefreshToken);
                content = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            MLog.e("FCALog","URL:"+FCA_REFRESH_TOKEN_URL);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),content);
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(FCA_REFRESH_TOKEN_URL)
                    .post(body).addHeader("Authorization",IdToken)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MLog.e("FCALog", "FCA FCAAutoAuthRefreshByOkHttp onFailure---" + e.getMessage());

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ifcaCallBack.onFailed(-1,e.toString());
                        }
                    });
                }
                @Override
                public void onResponse(Call call, Response response) {
                    MLog.i("FCALog", "FCAAutoAuthRefreshByOkHttp  onResponse---" + response.code());
                    errorCode = response.code();
                    try {
                        String str = response.body().string();
                        if(response.isSuccessful()){
                            // Fields missing from the refresh response become empty strings, or -1
                            // for ExpiresIn, and replace the earlier values.
                            initLoginResult(str);
                        }else {
                            initErrorResult(str,response.code());
                        }

                    }catch (Exception e){
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                ifcaCallBack.onFailed(-1,e.toString());
                            }
                        });
                    }

                }
            });
        }

        public void FCALoginByOkHttp(){
            // 如果为空 就不登录
            if(TextUtils.isEmpty(toolMfgUUID)){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ifcaCallBack.onFailed(-2,"");
                    }
                });
                return;
            }
            String content = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("username",defaultUserName);
                jsonObject.put("password",defaultUserPassword);
                content = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            MLog.e("FCALog","URL:"+FCA_LOGIN_URL);

            OkHttpClient client = new OkHttpClient();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),content);
            // Login carries no Authorization header, because no token exists yet at this point.
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(FCA_LOGIN_URL)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MLog.e("FCALog", "FCALoginByOkHttp onFailure---" + e.getMessage());

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ifcaCallBack.onFailed(-1,e.toString());
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    MLog.i("FCALog", "FCALoginByOkHttp onResponse---" + response.code());
                    try {
                        String str = response.body().string();

                        if(response.isSuccessful()){
                            initLoginResult(str);
                        }else {
                            initErrorResult(str,response.code());
                        }
                    }catch (Exception e){
                        // The runnable reads the shared fields when it runs, not the values
                        // assigned here.
                        errorCode = -1;
                        errorDesc = e.toString();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ifcaCallBack.onFailed(errorCode,errorDesc);
                            }
                        });
                    }
                }
            });
        }

        /**
         * Sends a GET with the current token and only logs the result. The tokens are not cleared,
         * and onReuslt is never called.
         */
        public void FCALoginOutByOkHttp(){
            MLog.e("FCALog","**********FCALoginOutByOkHttp*****登出*************");
            MLog.e("FCALog","URL:"+FCA_LOGIN_OUT_URL);

            Request request = new Request.Builder()
                    .url(FCA_LOGIN_OUT_URL)
                    .addHeader("Authorization",IdToken)
                    .build();
            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MLog.e("FCALog", "FCALoginOutByOkHttp onFailure---" + e.getMessage());

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ifcaCallBack.onFailed(-1,e.toString());
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    MLog.i("FCALog", "----FCALoginOutByOkHttp 返回code:" + response.code());
                    try {
                        // The body is read only for logging, and only IOException is caught here.
                        MLog.i("FCALog", "FCALoginOutByOkHttp body---" + response.body().string());

                        if(response.isSuccessful()){
                            MLog.i("FCALog", "FCALoginOutByOkHttp 登出成功");
                        }else {
                            MLog.e("FCALog", "FCALoginOutByOkHttp 登出失败");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            });
        }



        /**
         * The HTTP status and raw body are the fallback values, and body fields override them. For
         * example, HTTP 403 with {"errorCode":401,"message":"x"} reports 401 and "x". A body that
         * is not JSON throws before any override, so it reports 403 and the raw text.
         */
        private void initErrorResult(String errorInfo,int errCode) {
            if(ifcaCallBack != null){
                errorCode = errCode;
                errorDesc = errorInfo;
                try {
                    JSONObject jsonObject = new JSONObject(errorInfo);
                    // getInt throws a JSONException on a non-numeric value, and the catch then
                    // keeps the fallbacks set above.
                    errorCode = jsonObject.has("errorCode") ? jsonObject.getInt("errorCode") : errCode;
                    errorDesc = jsonObject.has("errorDesc") ? jsonObject.getString("errorDesc") : errorInfo;


                    // message takes priority over errorDesc when both are present.
                    errorDesc = jsonObject.has("message") ? jsonObject.getString("message") : errorDesc;


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MLog.e("FCALog","请求失败" + "errorCode:" + errorCode + " errorDesc:" + errorDesc);
                // Final copies are captured here so that the posted runnable reports these values
                // even if another response changes the fields first.
                final int code = errorCode;
                final String desc = errorDesc;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ifcaCallBack.onFailed(code,desc);
                    }
                });
            }
        }

        private void initADInitiateResult(String content) {
            if(ifcaCallBack != null){
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // A missing key gives an empty string rather than a failure, so success is
                    // reported even when the body lacks oemBuffer or sessionID.
                    oemBuffer = jsonObject.has("oemBuffer") ? jsonObject.getString("oemBuffer") : "";
                    sessionID = jsonObject.has("sessionID") ? jsonObject.getString("sessionID") : "";
                    MLog.i("FCALog","oemBuffer:"+oemBuffer);
                    MLog.i("FCALog","sessionID:"+sessionID);


                    fcaDataInfo.setOemBuffer(oemBuffer);
                    fcaDataInfo.setSessionID(sessionID);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ifcaCallBack.onReuslt(fcaDataInfo);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // This path posts onFailed through the handler, like the success path.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ifcaCallBack.onFailed(-1,e.toString());
                        }
                    });
                }
            }
        }

        private void initADRequestResult(String content) {
            if(ifcaCallBack != null){
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Missing keys become empty strings. sessionID is replaced even when it is
                    // absent, so a following request would send an empty value.
                    sgwChallengeResponse = jsonObject.has("sgwChallengeResponse") ? jsonObject.getString("sgwChallengeResponse") : "";
                    sessionID = jsonObject.has("sessionID") ? jsonObject.getString("sessionID") : "";

                    MLog.i("FCALog","sgwChallengeResponse:" +sgwChallengeResponse);
                    MLog.i("FCALog","sessionID:"+sessionID);


                    // 放入到对应的Model里面

                    fcaDataInfo.setSgwChallengeResponse(sgwChallengeResponse);
                    fcaDataInfo.setSessionID(sessionID);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ifcaCallBack.onReuslt(fcaDataInfo);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ifcaCallBack.onFailed(-1,e.toString());
                        }
                    });
                }
            }
        }

        /**
         * Shared by login and refresh. The token fields are updated before the callback check, so
         * they change even when no callback is set.
         */
        private void initLoginResult(String content) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                IdToken = jsonObject.has("IdToken") ? jsonObject.getString("IdToken") : "";
                // getInt narrows a large value and throws on a non-numeric one, which sends the
                // flow to the catch and a -1 failure.
                ExpiresIn = jsonObject.has("ExpiresIn") ? jsonObject.getInt("ExpiresIn") : -1;
                RefreshToken = jsonObject.has("RefreshToken") ? jsonObject.getString("RefreshToken") : "";

                MLog.i("FCALog","ExpiresIn:"+ExpiresIn);

                if(ifcaCallBack != null){
                    fcaDataInfo.setIdToken(IdToken);
                    fcaDataInfo.setExpiresIn(ExpiresIn);
                    fcaDataInfo.setRefreshToken(RefreshToken);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ifcaCallBack.onReuslt(fcaDataInfo);
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
                if(ifcaCallBack != null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ifcaCallBack.onFailed(-1,e.toString());
                        }
                    });
                }
            }
        }


    }

    public String getToolSerial() {
        return toolSerial;
    }

    /**
     * Returns the registration page at index 0 and the password-reset page at index 1, and the
     * Europe variant below uses the same order.
     */
    public String[] getFCARegistrationUrl(){
        return new String[]{FCA_REGISTRATION_URL,FCA_REGISTRATION_RESET_PASSWORD_URL};
    }

    public String[] getFCARegistrationEuropeUrl(){
        return new String[]{FCA_REGISTRATION_EUROPE_URL,FCA_REGISTRATION_EUROPE_RESET_PASSWORD_URL};
    }

    public String getDefaultUserName() {
        return defaultUserName;
    }

    public String getDefaultUserPassword() {
        return defaultUserPassword;
    }

    /**
     * Restores tokens saved from an earlier login without a network call, so the AD steps can run
     * with this IdToken right away. fcaDataInfo is left unchanged.
     */
    public void setLoginInfo(String idToken, long expiresIn, String refreshToken){
        this.IdToken = idToken;
        this.ExpiresIn = expiresIn;
        this.RefreshToken = refreshToken;
    }
}
