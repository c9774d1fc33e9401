/*
 * Declares the Retrofit endpoints the app calls for accounts, verification codes, merchant and
 * user profiles, uploads, PDF listings, firmware and software lookups, downloads and update
 * checks; Retrofit generates the implementation from these annotations. Most methods return RxJava
 * Observables that send the request when subscribed, while refreshToken returns a Call that can be
 * executed synchronously. Form methods merge a caller-built @FieldMap with named @Field values,
 * and Response wrappers expose status code and headers as well as the body. Paths starting with a
 * slash resolve from the host root, whereas getPdf's relative path is appended to the base URL's
 * path.
 */
package com.zenmeno.tpms.net;

import com.zenmeno.tpms.entity.AcademyData;
import com.zenmeno.tpms.entity.AppUpdateBean;
import com.zenmeno.tpms.entity.FirmwareBean;
import com.zenmeno.tpms.entity.NewFirmwareBean;
import com.zenmeno.tpms.entity.SaveImageBean;
import com.zenmeno.tpms.entity.SoftBean;
import com.zenmeno.tpms.entity.TpmsDownloadBinBean;
import com.zenmeno.tpms.entity.UploadTaskResult;
import com.evtavo.baseres.base.net.bean.BaseResult;
import com.evtavo.baseres.base.net.bean.BaseResult2;
import com.evtavo.baseres.base.net.bean.BaseResult3;
import com.evtavo.baseres.entity.AuthBean;
import com.evtavo.baseres.entity.EngineerAuthBean;
import com.evtavo.baseres.entity.MerchantInfo;
import com.evtavo.baseres.entity.UserBean;
import com.evtavo.baseres.entity.UserBeanTest;
import com.evtavo.baseres.entity.soap.LoginBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * 统一接口管理
 */
public interface ApiConfig {

    /**
     * 查找密码
     */
    @FormUrlEncoded
    @POST("/api/v2/verifycodes")
    Observable<String> findPasswordCodes(@FieldMap Map<String, String> paramMap);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @PUT("/api/v2/user/retrieve-password")
    Observable<Response<String>> findPassword(@FieldMap Map<String, String> fieldMap
            , @Field("verifiable_type") String verifiable_type
            , @Field("verifiable_code") String verifiable_code
            , @Field("password") String password);

    /**
     * 注册获取验证码
     */
    @FormUrlEncoded
    @Headers({"domain:THINK_USER"})
    @POST("/api/v2/verifycodes/register")
    Observable<String> getVerifyCode(@FieldMap Map<String, String> fieldMap);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/api/v2/users/thinkToolReg")
    Observable<String> register(@FieldMap Map<String, String> fieldMap
            , @Field("verifiable_type") String verifiableType
            , @Field("name") String name
            , @Field("verifiable_code") String verifiableCode
            , @Field("password") String password);

    /**
     * 商家信息
     */
    @GET("/api/v2/user/merchantInfo")
    Observable<BaseResult2<MerchantInfo>> merchantInfo();

    /**
     * 商家信息更新
     */
    @FormUrlEncoded
    @POST("/api/v2/user/merchantUpdate")
    Observable<String> merchantUpdate(
            @Field("logo_id") String logo_id
            , @Field("shop_name") String shop_name
            , @Field("address") String address
            , @Field("phone_number") String phone_number);

    /**
     * 上传图片文件
     */
    @POST("/api/v2/files")
    Observable<SaveImageBean> uploadFile(@Body RequestBody requestBody);

    /**
     * 上传头像
     */
    @POST("/api/v3/storage_file")
    Observable<UploadTaskResult> uploadAvatar(@Body RequestBody requestBody);

    /**
     * 用户信息
     */
    @GET("/api/v2/user")
    @Headers({"domain:THINK_USER"})
    Observable<UserBean> userInfo();

    /**
     * 更新用户信息
     */
    @PATCH("/api/v2/user")
    Observable<Response<String>> updateUserInfo(@Body RequestBody requestBody);

    /**
     * 刷新token
     */
    @PATCH("/api/v2/auth/refresh")
    Call<AuthBean> refreshToken();

    /**
     * 获取pdf
     *
     * @param type     类型
     * @param page     页码
     * @param pageSize 每页大小
     */
    @Headers({"domain:THINK_USER"})
    @GET("api/v1/case/list")
    Observable<BaseResult3<AcademyData>> getPdf(@Query("type") int type
            , @Query("page") int page
            , @Query("pageSize") int pageSize
            , @Query("lang") int lang);

    /**
     * 固件信息获取
     * sn    String    true    sn码
     * softType    String    true    softtype
     */
    @GET("/api/api/softInfo/getApkNewLicense")
    @Headers({"domain:THINK_CLOUD"})
    Observable<BaseResult<NewFirmwareBean>> getFirmware(@Query("sn") String sn
            , @Query("random") String random
            , @Query("softType") String softType);

    /**
     * 固件最新版本查询
     *
     * @param serialNo 序列号
     */
    @Headers({"domain:THINKLINK"})
    @GET("/SmartLink/Device/QueryLatestPublicSoftPro")
    Observable<BaseResult2<FirmwareBean>> getFirmware(@Query("serialNo") String serialNo);

    /**
     * 固件下载
     */
    @Headers({"domain:THINKLINK"})
    @POST("/SmartLink/Device/point_down")
    Observable<Response<ResponseBody>> downloadFirmware(@Body RequestBody requestBody
            , @Header("sign") String sign
            , @Header("cc") String cc
            , @Header("id") String id);

    @Streaming
    @Headers({"domain:XTHINKCAR"})
    @POST("https://diag.vendor.example/diag/downloadDiagSoftWs.action")
    Observable<Response<ResponseBody>> downloadSoft(@Body RequestBody requestBody
            , @Header("sign") String sign
            , @Header("cc") String cc
            , @Header("id") String id);

    /**
     * 获取bin下载列表
     */
    @Headers({"domain:THINK_CLOUD"})
    @POST("/api/api/publicSoftInfo/getPublicSoftListBySn")
    Observable<BaseResult<List<TpmsDownloadBinBean>>> getDownloadBin(@Body RequestBody requestBody);

    /**
     * The token is a per-call header rather than a static one, so the caller supplies it on every
     * request, and Retrofit leaves the header out when the token is null. The request body is sent
     * as built by the caller, including its media type. The SoftBean list arrives inside a
     * BaseResult wrapper that the subscriber unpacks.
     */
    @Headers({"domain:THINK_CLOUD"})
    @POST("/api/api/softInfo/getNewSoftList")
    Observable<BaseResult<List<SoftBean>>> getSoft(@Header("token") String token
            , @Body RequestBody requestBody);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("/api/user/forgetPassword")
    @Headers({"domain:THINK_USER"})
    Observable<BaseResult3<Object>> forgetPassword(@Field("phone") String phone
            , @Field("verifiable_code") String verifiable_code
            , @Field("password") String password);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("/api/send/phoneCode")
    @Headers({"domain:THINK_USER"})
    Observable<BaseResult3<Object>> getVerifyCode(@Field("phone") String phone
            , @Field("type") int type);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/api/user/store")
    @Headers({"domain:THINK_USER"})
    Observable<BaseResult3<EngineerAuthBean>> register(@Field("name") String name
            , @Field("phone") String phone
            , @Field("verifiable_code") String verifiable_code
            , @Field("password") String password);

    /**
     * 设置用户信息
     */
    @FormUrlEncoded
    @POST("/api/user/set")
    @Headers({"domain:THINK_USER"})
    Observable<BaseResult3<Object>> setUserInfo(@Field("name") String userName
            , @Field("bio") String bio
            , @Field("avatar") String avatar);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/api/login")
    @Headers({"domain:THINK_USER"})
    Observable<BaseResult3<EngineerAuthBean>> login(@Field("user_name") String user_name
            , @Field("password") String password
            , @Field("verifiable_code") String verifiable_code);

    /**
     * 用户信息
     */
    @GET("/api/user")
    @Headers({"domain:THINK_USER"})
    Observable<BaseResult3<UserBeanTest>> userInfoTest();

    /**
     * 下载之前的登陆
     */
    @FormUrlEncoded
    @Headers("domain:XTHINKCAR")
    @POST("/api/User/login?action=1")
    Observable<BaseResult2<LoginBean>> loginForDownload(@Field("login_key") String loginKey
            , @Field("password") String password
            , @Field("app_id") String appID);

    /**
     * 下载之前的注册用户
     */
    @FormUrlEncoded
    @Headers("domain:XTHINKCAR")
    @POST("/action/reg_user")
    Observable<BaseResult2<String>> regForDownload(@Field("password") String loginKey
            , @Field("login_name") String password
            , @Field("app_id") String appID
            , @Field("email") String email);

    /**
     * 检查更新
     */
    @GET("/api/v2/user/getToolApkList")
    Observable<BaseResult2<AppUpdateBean>> checkUpdate(@Query("appid") String appid
            , @Query("app_name") String app_name);

}
