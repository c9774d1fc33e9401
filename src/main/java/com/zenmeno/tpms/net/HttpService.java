/*
 * Wraps the app's network calls behind a lazily created shared instance that holds three service
 * proxies built by BaseNet: NetApi, SoapApiConfig and ApiConfig. Most request methods build a
 * form, multipart or JSON body, then chain HttpResponseFunc and a HandleFuc mapper, and subscribe
 * on the IO scheduler. Download methods also register their FileDownLoadObserver in a synchronized
 * map under a key, and remove it once the file is saved. The header interceptor swaps a request's
 * host based on its baseUrl header, then adds the global headers, token, uid and the stored bearer
 * token. The authenticator refreshes that token when OkHttp asks it to answer a challenge.
 */
package com.zenmeno.tpms.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.gson.Gson;
import com.zenmeno.tpms.entity.AcademyData;
import com.zenmeno.tpms.entity.AppUpdateBean;
import com.zenmeno.tpms.entity.CheckRegisterPhoneResult;
import com.zenmeno.tpms.entity.ConvertSoftBean;
import com.zenmeno.tpms.entity.NewFirmwareBean;
import com.zenmeno.tpms.entity.SaveImageBean;
import com.zenmeno.tpms.entity.SoftBean;
import com.zenmeno.tpms.entity.TpmsDownloadBinBean;
import com.zenmeno.tpms.entity.UploadProgrammeInfo;
import com.zenmeno.tpms.entity.UploadTaskParams;
import com.zenmeno.tpms.entity.UploadTaskResult;
import com.zenmeno.tpms.entity.VersionInfo;
import com.zenmeno.tpms.entity.soap.RequestHeader;
import com.zenmeno.tpms.entity.soap.SoapRequestBodyBean;
import com.zenmeno.tpms.entity.soap.SoapSoftParams;
import com.zenmeno.tpms.util.MD5Util;
import com.evtavo.baseres.base.net.bean.BaseResult;
import com.evtavo.baseres.base.net.bean.BaseResult2;
import com.evtavo.baseres.base.net.bean.BaseResult3;
import com.evtavo.baseres.entity.AuthBean;
import com.evtavo.baseres.entity.EngineerAuthBean;
import com.evtavo.baseres.entity.MerchantInfo;
import com.evtavo.baseres.entity.UserBean;
import com.evtavo.baseres.entity.UserBeanTest;
import com.evtavo.baseres.entity.soap.LoginBean;
import com.evtavo.baseres.handle.BaseObserver;
import com.evtavo.baseres.log.LogUtils;
import com.evtavo.baseres.net.BaseNet;
import com.evtavo.baseres.net.ErrorTransformer;
import com.evtavo.baseres.net.FileDownLoadObserver;
import com.evtavo.baseres.net.HandleFuc;
import com.evtavo.baseres.net.HandleFuc2;
import com.evtavo.baseres.net.HandleFuc5;
import com.evtavo.baseres.net.HandleLogin;
import com.evtavo.baseres.net.HttpResponseFunc;
import com.evtavo.baseres.util.CommonUtils;
import com.evtavo.baseres.util.FileUtil;
import com.evtavo.baseres.util.FileUtils;
import com.evtavo.baseres.util.MmkvUtils;
import com.evtavo.baseres.util.SystemUtil;
import com.evtavo.baseres.util.ToastUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public class HttpService {

    /**
     * Log file that checkedHttpLogFile checks at construction; it lives under the app path
     * returned for the "okhttp" directory.
     */
    private final String logPath = FileUtil.INSTANCE.getAppPath("okhttp") + "/OkHttpLog.log";
    /**
     * This map is static, so every instance shares it. The interceptor copies each entry onto
     * every request as a header, replacing any header with the same name.
     */
    public static Map<String, String> headers = new HashMap<>();
    private final static long TIME_OUT = 30 * 1000L; //30秒
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile HttpService httpService = null;
    //默认下载地址
    public String BASE_URL = "http://api.primary.example/";
    public String THINK_H5_URL = "https://api.portal.example/";
    public String BASE_URL_UPLOAD = "http://203.0.113.9:9013";//上传文件服务器

    public String BASE_URL_DOWNLOAD = "https://dataapi.downloads.example";

    /**
     * Keyed by download key: "1" for downLoad and downLoadFirmware, and the versionDetailId link
     * for downSoft. The same map is handed to BaseNet when the proxies are built. It is
     * synchronized because callers add entries while IO threads remove them.
     */
    public Map<String, FileDownLoadObserver<File>> fileDownLoadObserverMap =
            Collections.synchronizedMap(new HashMap<>());
    /**
     * When set, the interceptor sends this as the access-utoken header; uid is sent the same way
     * as access-uid.
     */
    public String token;
    public String uid;
    /**
     * Maps the value of a request's baseUrl header to the domain whose scheme, host and port
     * replace the request's own. A key not present here leaves the URL as built.
     */
    private final HashMap<String, String> baseUrlMap = new HashMap<>();
    private final NetApi netApi;
    private final SoapApiConfig soapApiConfig;
    private final ApiConfig apiConfig;
    private final ErrorTransformer transformer = new ErrorTransformer();

    /**
     * 单例获取HttpService
     */
    public static HttpService getInstance(){
        // Double-checked locking: the first null test avoids locking once the instance exists, and
        // the second stops two threads that both saw null from each building one.
        if (httpService == null) {
            synchronized (HttpService.class) {
                if (httpService == null) {
                    httpService = new HttpService();
                }
            }
        }
        return httpService;
    }


    /**
     * Each proxy comes from its own BaseNet.baseNet call with the shared observer map and a null
     * second argument; the log file check runs last.
     */
    public HttpService(){
        netApi = BaseNet.INSTANCE.baseNet(fileDownLoadObserverMap,null).create(NetApi.class);
        soapApiConfig = BaseNet.INSTANCE.baseNet(fileDownLoadObserverMap,null).create(SoapApiConfig.class);
        apiConfig = BaseNet.INSTANCE.baseNet(fileDownLoadObserverMap,null).create(ApiConfig.class);
        checkedHttpLogFile();
    }


    private void checkedHttpLogFile() {
        //日志文件过大时删除
        double httpFileLength = FileUtil.INSTANCE.getFileOrFilesSize(logPath, 3);
        // The size is read with unit argument 3, and the file is deleted once it exceeds 20 of
        // that unit.
        if (httpFileLength > 20)
            FileUtil.INSTANCE.deleteFile(logPath);
    }


    /**
     * Bound to this instance, so the interceptor reads this instance's token, uid and baseUrlMap,
     * plus the static headers.
     */
    Interceptor mHeaderInterceptor = this::applyRequestHeadersImpl;


    public Authenticator getAuthenticator() {
        // OkHttp calls this lambda with the response that asked for credentials. Returning a
        // request retries the call with it; returning null hands that response to the caller.
        return (route, response) -> {
            LogUtils.e("agnb", "token 失效");
            // responseCount is 1 on a first challenge and 2 after one retry, so at most two
            // refreshed retries are attempted before giving up.
            if (responseCount(response) < 3) {
                //通过判断 Token 是否过期
                AuthBean authBean = MmkvUtils.Companion.getInstance().getAuthBean();
                // If there is no stored auth, the access token is empty or the expired flag is
                // set, the refresh is skipped and the challenge response goes back as is.
                if (authBean == null || authBean.getAccess_token().isEmpty() || authBean.getTokenIsExpired()) {
                    return null;
                }
                // Runs the refresh call synchronously on OkHttp's thread. Retrofit's execute
                // throws IOException on network failure, and that exception propagates out of
                // authenticate.
                AuthBean newAuthBean = apiConfig.refreshToken().execute().body();
                if (newAuthBean != null) {
                    MmkvUtils.Companion.getInstance().setAuthBean(newAuthBean);
                    Request request = response.request();
                    // The new token is read back from storage after saving. header() replaces any
                    // Authorization header the challenged request carried.
                    request = request.newBuilder().header("Authorization", " Bearer " + MmkvUtils.Companion.getInstance().getAuthBean().getAccess_token()).build();
                    return request;
                }
            }
            return null;
        };
    }


    /** Runs the request on the IO scheduler and delivers its result to the subscriber. */
    private <T> void toSubscribe(Observable<T> observable, io.reactivex.rxjava3.core.Observer<? super T> subscriber) {
        // No observeOn follows, so the observer's callbacks run on an IO thread unless the
        // observer switches threads itself.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /*============================ 登陆注册找回密码 ============================*/


    //获取验证码
    public void getVerifyCode(String phones, int app_id, BaseObserver<Object> subscriber) {
        // Upstream errors go through HttpResponseFunc. Because the map comes after it, an
        // exception thrown inside HandleFuc5 reaches the subscriber without passing through
        // HttpResponseFunc.
        toSubscribe(apiConfig.getVerifyCode(phones, app_id)
                        .onErrorResumeNext(new HttpResponseFunc<>())
                        .map(new HandleFuc5<>()),
                subscriber);
    }

    //登录
    public void login(String phones, String password, BaseObserver<EngineerAuthBean> subscriber) {
        toSubscribe(apiConfig.login(phones, password, "")
                        .onErrorResumeNext(new HttpResponseFunc<>())
                        .map(new HandleFuc5<>()),
                subscriber);
    }

    //检测手机号码是否注册
    public void checkRegisterPhone(String phone, BaseObserver<BaseResult<CheckRegisterPhoneResult>> subscriber) {
        // Sent without HttpResponseFunc or a mapper, so the subscriber receives the raw BaseResult
        // and any transport error directly.
        toSubscribe(netApi.checkRegisterPhone(phone),
                subscriber);
    }

    //注册
    public void register(String phones, String code, String password, String invite_code, BaseObserver<String> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        String type;
        // isCN picks the account type: a phone number with type "sms", or otherwise the same
        // string sent as an email with type "mail".
        if (CommonUtils.INSTANCE.isCN()) {
            map.put("phone", phones);
            type = "sms";
        } else {
            map.put("email", phones);
            type = "mail";
        }
        toSubscribe(apiConfig.register(map, type, code, password, invite_code)
                        .onErrorResumeNext(new HttpResponseFunc<>()), subscriber);
    }

    //注册
    public void registerCn(String phones, String code, String password, String invite_code, BaseObserver<EngineerAuthBean> subscriber) {
        toSubscribe(apiConfig.register(phones, code, password, invite_code)
                        .onErrorResumeNext(new HttpResponseFunc<>())
                        .map(new HandleFuc5<>()),
                subscriber);
    }

    //上传图片文件
    public void uploadFile(String path, BaseObserver<SaveImageBean> subscriber) {

        File file = new File(path);
        // MD5 of the file contents, computed on the caller's thread before the request is queued.
        String hash = com.blankj.utilcode.util.FileUtils.getFileMD5ToString(file);

        // Form body holding the image part, the hash, the original name, fixed width and height of
        // 200, and the file's MIME type.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .addFormDataPart("hash", hash)
                .addFormDataPart("origin_filename", file.getName())
                .addFormDataPart("width", "200")
                .addFormDataPart("height", "200")
                .addFormDataPart("mime_type", FileUtils.getMimeType(file))
                .build();

        toSubscribe(apiConfig.uploadFile(multipartBody)
                        .onErrorResumeNext(new HttpResponseFunc<>()), subscriber);
    }


    //发送短信验证码
    public void sendSms(String phone, int type, BaseObserver<BaseResult> subscriber) {
        toSubscribe(netApi.sendSms(phone, type),
                subscriber);
    }

    //上报编程失败信息
    public void uploadFailProgramme(UploadProgrammeInfo info, BaseObserver<BaseResult> subscriber) {
        toSubscribe(netApi.uploadFailProgramme(info),
                subscriber);
    }

    //上报编程成功信息
    public void uploadSuccessProgramme(UploadProgrammeInfo info, BaseObserver<BaseResult> subscriber) {
        toSubscribe(netApi.uploadSuccessProgramme(info),
                subscriber);
    }


    //获取邮箱或者短信验证码
    public void getVerifyCode(String phones, BaseObserver<String> subscriber) {
        // Same phone-or-email choice as register, but no type argument is sent.
        HashMap<String, String> map = new HashMap<>();
        if (CommonUtils.INSTANCE.isCN()) {
            map.put("phone", phones);
        } else {
            map.put("email", phones);
        }
        toSubscribe(apiConfig.getVerifyCode(map)
                        .onErrorResumeNext(new HttpResponseFunc<>()),
                subscriber);
    }

    //找回密码时获取验证码
    public void findPasswordCodes(String phones, BaseObserver<String> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        if (CommonUtils.INSTANCE.isCN()) {
            map.put("phone", phones);
        } else {
            map.put("email", phones);
        }
        toSubscribe(apiConfig.findPasswordCodes(map)
                        .onErrorResumeNext(new HttpResponseFunc<>()),
                subscriber);
    }

    //找回密码
    public void findPassword(String phones, String code, String password, BaseObserver<String> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        String type;
        if (CommonUtils.INSTANCE.isCN()) {
            map.put("phone", phones);
            type = "sms";
        } else {
            map.put("email", phones);
            type = "mail";
        }
        // Here HandleLogin runs before onErrorResumeNext, so errors it throws also pass through
        // HttpResponseFunc. login and getVerifyCode use the opposite order.
        toSubscribe(apiConfig.findPassword(map, type, code, password)
                        .map(new HandleLogin<>())
                        .onErrorResumeNext(new HttpResponseFunc<>()),
                subscriber);
    }

    //修改密码
    public void updatePassword(String passwordOld, String password, String repassword, BaseObserver<Object> subscriber) {
        toSubscribe(apiConfig.forgetPassword(passwordOld, password, repassword)
                        .onErrorResumeNext(new HttpResponseFunc<>())
                        .map(new HandleFuc5<>()),
                subscriber);
    }



    //设置个人基础信息
    public void setUserInfo(String nickName, String motto, String avatar, BaseObserver<BaseResult3<Object>> subscriber) {
        toSubscribe(apiConfig.setUserInfo(nickName, motto, avatar)
                        .onErrorResumeNext(new HttpResponseFunc<>()),
                subscriber);
    }

    //获取个人基础信息
    public void userInfo(BaseObserver<UserBean> subscriber) {
        toSubscribe(apiConfig.userInfo()
                        .onErrorResumeNext(new HttpResponseFunc<>()),
                subscriber);
    }

    //获取个人基础信息
    public void userInfoTest(BaseObserver<BaseResult3<UserBeanTest>> subscriber) {
        toSubscribe(apiConfig.userInfoTest()
                        .onErrorResumeNext(new HttpResponseFunc<>()),
                subscriber);
    }

    /*============================ 升级版本 ============================*/

    //版本升级
    public void checkUpdate(String appCode, BaseObserver<AppUpdateBean> subscriber) {
        // HandleFuc2 unwraps the response before onErrorResumeNext, so both transport errors and
        // unwrapping errors pass through HttpResponseFunc.
        toSubscribe(apiConfig.checkUpdate(appCode, AppUtils.getAppName())
                        .map(new HandleFuc2<>())
                        .onErrorResumeNext(new HttpResponseFunc<>()),
                subscriber);
    }


    /*============================ 升级版本 ============================*/
    //版本升级
    public void checkAppVersion(BaseObserver<BaseResult<VersionInfo>> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // The installed app version and a fixed app key form the map that checkAppVersion sends.
        map.put("version", SystemUtil.getAppVersion());
        map.put("appkey", "APP_SS_TPMS");
        toSubscribe(netApi.checkAppVersion(map),
                subscriber);
    }

    /*============================ 商户信息 ============================*/

    public void merchantUpdate(String name,String email,String phone, String address, BaseObserver<MerchantInfo> subscriber) {
        // The chain updates the merchant, and on success shows a saved toast and fetches fresh
        // merchant info; HandleFuc2 unwraps that BaseResult2 for the subscriber. onErrorResumeNext
        // sits before flatMap, so only errors from the update call pass through HttpResponseFunc.
        toSubscribe(apiConfig.merchantUpdate(name, email, phone, address)
                .onErrorResumeNext(new HttpResponseFunc<>())
                .flatMap(new Function<String, ObservableSource<BaseResult2<MerchantInfo>>>() {
                    @Override
                    public ObservableSource<BaseResult2<MerchantInfo>> apply(String s) throws Throwable {
                        ToastUtil.INSTANCE.show(com.evtavo.tt.baseres.R.string.saved);
                        return apiConfig.merchantInfo();
                    }
                })
                .map(new HandleFuc2<>())
                ,
                subscriber);
    }

    public void merchantInfo(BaseObserver<MerchantInfo> subscriber) {
        toSubscribe(apiConfig.merchantInfo()
                        .map(new HandleFuc2<>())
                        .onErrorResumeNext(new HttpResponseFunc<>()),
                subscriber);
    }

    /*============================ 上传头像 ============================*/

    public void uploadAvatar(UploadTaskParams params, BaseObserver<UploadTaskResult> subscriber) {
        // The file part is named with params.getFilename() rather than the path's own name, and
        // size is sent as the fixed string "100".
        File file = new File(params.getFile());
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("filename", params.getFilename())
                .addFormDataPart("hash", params.getHash())
                .addFormDataPart("size", "100")
                .addFormDataPart("mime_type", params.getMime_type())
                .addFormDataPart("storage", "public")
                .addFormDataPart("storage.channel", "public")
                .addFormDataPart("file", params.getFilename(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();

        toSubscribe(apiConfig.uploadAvatar(requestBody)
                        .onErrorResumeNext(new HttpResponseFunc<>()),
                subscriber);
    }


    //下载
    public void downLoad(String url, String destFileDir, String destFileName, FileDownLoadObserver<File> downloadObserver) {
        // Every call uses key "1", so a second downLoad or downLoadFirmware started before the
        // first finishes replaces the first observer in the map. The same string "1" is passed to
        // the API call.
        fileDownLoadObserverMap.put("1", downloadObserver);
        netApi.download(url, "1")
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(body -> saveDownloadFile(downloadObserver, destFileDir, destFileName, body))
                .doOnNext(file -> removeDownLoadObserverImpl("1", file))
                .doOnError(e -> removeDownLoadObserverImpl("1", null))
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .subscribe(downloadObserver);
    }

    //下载
    public void downLoadFirmware(String url, String destFileDir, String destFileName, String deviceModel, String deviceSn, FileDownLoadObserver<File> downloadObserver) {
        fileDownLoadObserverMap.put("1", downloadObserver);
        // Sends the device model and serial with the constants "2" and "1"; the last is the same
        // string as the map key above.
        netApi.downloadFirmware(url, deviceModel, deviceSn, "2", "1")
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(body -> saveFirmwareFile(downloadObserver, destFileDir, destFileName, body))
                .doOnNext(file -> removeFirmwareObserverImpl("1", file))
                .doOnError(e -> removeFirmwareObserverImpl("1", null))
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .subscribe(downloadObserver);
    }


    //下载软件包
    public void downSoft(String downLoadLink, String fileName, FileDownLoadObserver<File> fileDownLoadObserver) {

        String sign;
        Map<String, String> map = new HashMap<>();
        // Needs a stored LoginBean with a user; if either is null, this line throws
        // NullPointerException before any request is made.
        LoginBean loginBean = MmkvUtils.Companion.getInstance().getLoginBean();
        map.put("cc", loginBean.getUser().getUserId());
        map.put("serialNo", MmkvUtils.Companion.getInstance().getLoginKey());
        map.put("versionDetailId", downLoadLink);
        //构造FormBody
        FormBody.Builder builder = new FormBody.Builder();
        // The form body holds only cc, serialNo and versionDetailId. Its fields are added here,
        // before sign is put into the map, and sign travels as a separate call argument.
        for (String k : map.keySet()) {
            builder.add(k, map.get(k));
        }
        Map<String, String> headerMap = new HashMap<>();
        // The MD5 input is the user id, login key, versionDetailId link and login token,
        // concatenated in that order with no separators.
        sign = MD5Util.MD5(loginBean.getUser().getUserId() + MmkvUtils.Companion.getInstance().getLoginKey() + downLoadLink + loginBean.getToken());
        map.put("sign", sign);
        map.put("cc", loginBean.getUser().getUserId());
        FormBody formBody = builder.build();
        double progress = Math.random();
        // Keyed by the link, so downloads of different links keep separate observers; the entry is
        // removed once a file is emitted.
        fileDownLoadObserverMap.put(downLoadLink, fileDownLoadObserver);
        // A fileName of "1" in any case selects the soft endpoint and saveSoftResponseFile, which
        // also requires a code header of "0". Any other value selects the firmware endpoint and
        // saveSoftFile.
        if (fileName.equalsIgnoreCase("1")) {
            apiConfig.downloadSoft(formBody, sign, loginBean.getUser().getUserId(), downLoadLink)
                    .onErrorResumeNext(new HttpResponseFunc<>())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .map(response -> saveSoftResponseFile(fileDownLoadObserver, response))
                    .doOnNext(file -> removeSoftObserverImpl(downLoadLink, file))
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                    .subscribe(fileDownLoadObserver);
        } else {
            apiConfig.downloadFirmware(formBody, sign, loginBean.getUser().getUserId(), downLoadLink)
                    .onErrorResumeNext(new HttpResponseFunc<>())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .map(response -> saveSoftFile(fileDownLoadObserver, response))
                    .doOnNext(file -> removeSoftDownloadObserverImpl(downLoadLink, file))
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                    .subscribe(fileDownLoadObserver);
        }
    }

    public void getSoftList(String model, String sn, BaseObserver<List<ConvertSoftBean>> subscriber) {
    }

    public void getAllDownload(LoginBean loginBean, String sn, BaseObserver<List<ConvertSoftBean>> subscriber) {

        // The MD5 input is the user id, the serial, the constant "10021001" (the two body codes
        // below joined) and the login token.
        String sign = MD5Util.MD5(loginBean.getUser().getUserId() + sn + "10021001" + loginBean.getToken());

        RequestHeader requestHeader = new RequestHeader(
                loginBean.getUser().getUserId(),
                sign
        );

        SoapRequestBodyBean soapRequestBodyBean = new SoapRequestBodyBean(
                loginBean.getUser().getUserId(),
                sn,
                "1002",
                "1001"
        );

        SoapSoftParams updateSoftParams = new SoapSoftParams(requestHeader, soapRequestBodyBean);

        // zip waits for both the firmware request and the SOAP soft list, then
        // ConvertSoftListFunction merges them with the firmware entry first. An error from either
        // source ends the zip. Unlike toSubscribe, no subscribeOn is set.
        Observable.zip(apiConfig.getFirmware(sn),
                        soapApiConfig.getSoftList(updateSoftParams),
                        new ConvertSoftListFunction())
                .onErrorResumeNext(new HttpResponseFunc<>())
                .subscribe(subscriber);
    }


    public void directDownload(@NotNull FileDownLoadObserver<File> fileDownLoadObserver) {
        Map<String, String> map = new HashMap<>();
        // Uses a fixed serial instead of a parameter. Unlike the other downloads, this one does
        // not add the observer to fileDownLoadObserverMap.
        map.put("sn", "960750000001");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        apiConfig.getDownloadBin(requestBody)
                .map(new HandleFuc<>())
                .onErrorResumeNext(new HttpResponseFunc<>())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<List<TpmsDownloadBinBean>, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(List<TpmsDownloadBinBean> tpmsDownloadBinBeans) {
                        // Only the first bin's link is downloaded. An empty list makes get(0)
                        // throw, and RxJava delivers that to the observer's onError.
                        return netApi.download(tpmsDownloadBinBeans.get(0).getDownloadLink(), "1");
                    }
                }).map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) {
                        try {
                            // Saved as 1.zip in the external app data directory; the
                            // RuntimeException wrapper turns write failures into onError.
                            return fileDownLoadObserver.saveFile(responseBody, PathUtils.getExternalAppDataPath(), "1.zip");
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                })
                .subscribe(fileDownLoadObserver);
    }


    public void getPdf(int page, int limit, int categorize_id, int language, BaseObserver<AcademyData> subscriber) {
        // No scheduler is applied here, unlike the methods that go through toSubscribe.
        apiConfig.getPdf(page, limit, categorize_id, language)
                .map(new HandleFuc5<>())
                .onErrorResumeNext(new HttpResponseFunc<>())
                .subscribe(subscriber);
    }


    public int getFileDownLoadObserverMapSize() {
        return fileDownLoadObserverMap.size();
    }

    public void getSoft(String deviceSn, BaseObserver<List<SoftBean>> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("sn", deviceSn);
        map.put("lanType", "1001");
        map.put("bitType", "32");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The access token is also passed as an explicit argument, on top of the Authorization
        // header the interceptor adds. A null stored AuthBean throws at this line.
        apiConfig.getSoft(MmkvUtils.Companion.getInstance().getAuthBean().getAccess_token(), requestBody)
                .map(new HandleFuc<>())
                .onErrorResumeNext(new HttpResponseFunc<>())
                .subscribe(subscriber);
    }


    public void getFirmware(String deviceSn, String productId, BaseObserver<NewFirmwareBean> subscriber) {
        // Arguments go product id first, then device serial, then the constant "2".
        apiConfig.getFirmware(productId, deviceSn,"2")
                .map(new HandleFuc<>())
                .onErrorResumeNext(new HttpResponseFunc<>())
                .subscribe(subscriber);
    }

    public void getDownloadBin(String deviceSn, FileDownLoadObserver<File> fileFileDownLoadObserver) {
        Map<String, String> map = new HashMap<>();
        map.put("sn", deviceSn);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        apiConfig.getDownloadBin(requestBody)
                .map(new HandleFuc<>())
                .onErrorResumeNext(new HttpResponseFunc<>())
                .flatMap(new Function<List<TpmsDownloadBinBean>, Observable<ResponseBody>>() {
                    @Override
                    public Observable<ResponseBody> apply(List<TpmsDownloadBinBean> tpmsDownloadBinBeans) {
                        // Same first-entry rule as directDownload; the archive is saved as
                        // firmware.zip.
                        return netApi.download(tpmsDownloadBinBeans.get(0).getDownloadLink(), "1");
                    }
                }).map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) {
                        try {
                            return fileFileDownLoadObserver.saveFile(responseBody, PathUtils.getExternalAppDataPath(), "firmware.zip");
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(fileFileDownLoadObserver);
    }

    public void getDownloadBinVersion(BaseObserver<List<TpmsDownloadBinBean>> subscriber) {
        Map<String, String> map = new HashMap<>();
        // Queries with the same fixed serial as directDownload and hands the raw bin list to the
        // subscriber.
        map.put("sn", "960750000001");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        apiConfig.getDownloadBin(requestBody)
                .map(new HandleFuc<>())
                .onErrorResumeNext(new HttpResponseFunc<>())
                .subscribe(subscriber);
    }


    private static File saveDownloadFile(FileDownLoadObserver<File> observer, String destFileDir, String destFileName, ResponseBody body) {
        try {
            return observer.saveFile(body, destFileDir, destFileName);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns null without saving unless the body exists, the code header is "0", and
     * Content-Length is present and not "0".
     */
    private static File saveSoftResponseFile(FileDownLoadObserver<File> observer, Response<ResponseBody> registerResponse) {
        String fileName = "fileName.zip";
        String contentDisposition = registerResponse.headers().get("Content-Disposition");
        String code = registerResponse.headers().get("code");
        String contentLength = registerResponse.headers().get("Content-Length");
        if (contentDisposition != null) {
            int quoteIndex = contentDisposition.indexOf("\"");
            // If a quote is present, the substring starts at the first quote and all quotes are
            // then removed; otherwise it starts after the first '='. For example, filename="a.zip"
            // gives a.zip and filename=b.zip gives b.zip. With neither character, indexOf gives
            // -1, +1 makes 0, and the whole header is kept.
            fileName = baseFileName(contentDisposition.substring(quoteIndex >= 0 ? quoteIndex : contentDisposition.indexOf("=") + 1).replaceAll("\"", ""), fileName);
            LogUtils.e("agnb", fileName);
        }
        if (registerResponse.body() != null && code != null && code.equalsIgnoreCase("0") && contentLength != null && !contentLength.equalsIgnoreCase("0")) {
            try {
                // Saved under the Download folder of the external app data path, using the parsed
                // name or the default fileName.zip.
                return observer.saveFile(registerResponse.body(), PathUtils.getExternalAppDataPath() + "/Download/", fileName);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }


    private static File saveSoftFile(FileDownLoadObserver<File> observer, Response<ResponseBody> registerResponse) {
        String fileName = "fileName.zip";
        String contentDisposition = registerResponse.headers().get("Content-Disposition");
        String contentLength = registerResponse.headers().get("Content-Length");
        if (contentDisposition != null) {
            // Keeps everything from the first '=' and strips every '=': filename=c.bin gives
            // c.bin. A header without '=' makes substring(-1) throw
            // StringIndexOutOfBoundsException.
            fileName = baseFileName(contentDisposition.substring(contentDisposition.indexOf("=")).replaceAll("=", ""), fileName);
            LogUtils.e("agnb", fileName);
        }
        // Unlike saveSoftResponseFile, no code header is checked; a missing Content-Length, or one
        // of "0", returns null.
        if (registerResponse.body() != null && contentLength != null && !contentLength.equalsIgnoreCase("0")) {
            try {
                return observer.saveFile(registerResponse.body(), PathUtils.getExternalAppDataPath() + "/Download/", fileName);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    private static String baseFileName(String name, String fallback) {
        // Backslashes become slashes so that File.getName keeps only the last segment: "x\y/z.zip"
        // gives z.zip. Empty, "." and ".." results fall back to the default.
        String base = new File(name.replace('\\', '/')).getName();
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            return fallback;
        }
        return base;
    }

    private static File saveFirmwareFile(FileDownLoadObserver<File> observer, String destFileDir, String destFileName, ResponseBody body) {
        try {
            return observer.saveFile(body, destFileDir, destFileName);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The file argument is ignored; each of the four remove helpers only drops the map entry for
     * its key.
     */
    private void removeSoftObserverImpl(String baseurl, File file) {
        fileDownLoadObserverMap.remove(baseurl);
    }


    private void removeSoftDownloadObserverImpl(String baseurl, File file) {
        fileDownLoadObserverMap.remove(baseurl);
    }

    private void removeFirmwareObserverImpl(String baseurl, File file) {
        fileDownLoadObserverMap.remove(baseurl);
    }

    private void removeDownLoadObserverImpl(String baseurl, File file) {
        fileDownLoadObserverMap.remove(baseurl);
    }


    /**
     * Works in two phases: an optional host swap driven by the baseUrl header, then header
     * injection on whatever request results.
     */
    private okhttp3.Response applyRequestHeadersImpl(Interceptor.Chain chain) throws IOException {
        String Authorization;
        Request request = chain.request();
        //更改请求baseUrl
        req:
        {
            Request.Builder baseUrlBuilder = request.newBuilder(); //指定了要添加字段的构造器
            //对请求url动态更换
            List<String> baseUrlList = request.headers("baseUrl");
            // A missing or unknown key breaks out of the labelled block. In that case request is
            // not rebuilt, so it keeps both its URL and its baseUrl header.
            if (baseUrlList.size() > 0) {
                //移除旧domainUrl
                baseUrlBuilder.removeHeader("baseUrl");
                String baseUrl = baseUrlList.get(0);
                if (TextUtils.isEmpty(baseUrl) || !baseUrlMap.containsKey(baseUrl)) {
                    break req;
                }
                //集合有匹配baseUrl
                String domain = baseUrlMap.get(baseUrl);
                // HttpUrl.get throws IllegalArgumentException for a malformed domain string.
                HttpUrl httpUrl = HttpUrl.get(domain); //baseUrl
                HttpUrl oldHttpUrl = request.url(); //获取self请求host url 即Retrofit baseUrl
                // Only scheme, host and port change. A request for path /a with query x=1 keeps
                // both, and takes the domain's scheme, host and port.
                HttpUrl newHttpUrl = oldHttpUrl
                        .newBuilder() //重建新的HttpUrl，修改需要修改的url部分
                        .scheme(httpUrl.scheme()) //更换网络协议
                        .host(httpUrl.host()) //更换主机名
                        .port(httpUrl.port()) //更换端口
                        .build();
                request = baseUrlBuilder
                        .url(newHttpUrl) //把修改后的值返回
                        .build();
            }
        }

        //添加header
        Request.Builder headerBuilder = request.newBuilder();
        // header() replaces existing values, so a static header overrides a same-named one the
        // request already carries.
        for (String key : headers.keySet()) {
            headerBuilder.header(key, headers.get(key));
        }

        if (token != null) {
            headerBuilder.header("access-utoken", token);
        }
        if (uid != null) {
            headerBuilder.header("access-uid", uid);
        }
        // Read from storage on every request; a null stored AuthBean throws NullPointerException
        // here and fails the call. Authorization is set last, so it overrides any Authorization in
        // the static headers.
        Authorization = "Bearer " + MmkvUtils.Companion.getInstance().getAuthBean().getAccess_token();
        //重点是必须要重新赋值，否则不会带上新的header
        Request newReq = headerBuilder.header("Authorization", Authorization).build();
        return chain.proceed(newReq);
    }

    private int responseCount(okhttp3.Response response) {
        int waitoutCout = 1;
        // Walks the priorResponse links: a response with two earlier attempts behind it counts 3.
        while ((response = response.priorResponse()) != null) {
            waitoutCout++;
        }
        return waitoutCout;
    }



}
