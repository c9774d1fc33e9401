package com.zenmeno.tpms.net;

import com.zenmeno.tpms.entity.CheckRegisterPhoneResult;
import com.zenmeno.tpms.entity.UploadProgrammeInfo;
import com.zenmeno.tpms.entity.VersionInfo;
import com.evtavo.baseres.base.net.bean.BaseResult;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The TPMS tool's own requests: app version, phone check, SMS codes, the programming-result reports and the
 * file downloads. A download names, in its "download" header, the observer that DownloadInterceptor reports
 * its progress to.
 */
public interface NetApi {

    /** 检查应用版本 */
    @GET("/api/v1/app/version")
    Observable<BaseResult<VersionInfo>> checkAppVersion(@QueryMap Map<String, String> map);

    /** 检测手机号码是否注册 */
    @Headers({"domain:THINK_USER"})
    @GET("/api/v2/users/checkPhone")
    Observable<BaseResult<CheckRegisterPhoneResult>> checkRegisterPhone(@Query("phone") String phone);

    /** 发送短信验证码 */
    @FormUrlEncoded
    @Headers({"domain:THINK_USER"})
    @POST("/api/send/phoneCode")
    Observable<BaseResult> sendSms(@Field("phone") String phone, @Field("type") int type);

    /** 上报编程失败信息 */
    @POST("/api/v1/tpms/programme/fail")
    Observable<BaseResult> uploadFailProgramme(@Body UploadProgrammeInfo info);

    /** 上报编程成功信息 */
    @POST("/api/v1/tpms/programme/success")
    Observable<BaseResult> uploadSuccessProgramme(@Body UploadProgrammeInfo info);

    /** 下载文件 */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url, @Header("download") String observerKey);

    /** 下载固件 */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFirmware(@Url String url, @Query("deviceModel") String deviceModel,
                                              @Query("deviceSn") String deviceSn, @Query("type") String type,
                                              @Header("download") String observerKey);
}
