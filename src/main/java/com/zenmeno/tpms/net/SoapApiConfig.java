package com.zenmeno.tpms.net;

import com.zenmeno.tpms.entity.soap.SoapSoftParams;
import com.zenmeno.tpms.entity.soap.SoapSoftResponse;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The software-list service of the download server, spoken as SOAP: one envelope in, one envelope out.
 */
public interface SoapApiConfig {

    /** 获取设备的软件列表 */
    @Headers({"domain:THINKLINK", "Content-Type: text/xml; charset=utf-8"})
    @POST("/services/X431PadSoftService")
    Observable<SoapSoftResponse> getSoftList(@Body SoapSoftParams params);
}
