/*
 * Declares the Retrofit endpoint that posts a battery-clip test report as a form-encoded request
 * and returns a BaseResult wrapper; the caller passes the full target URL and each report value as
 * its own field.
 */
package com.evtavo.baselib.net

import com.evtavo.baseres.base.net.bean.BaseResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface ThinkEasyClient {
    @FormUrlEncoded
    @POST
    suspend fun uploadReportThinkEasy(
        @Url url: String,
        @Field("id") id: Long,
        @Field("type") type: String?,
        @Field("voltage") voltage: String?,
        @Field("cca") cca: String?,
        @Field("inputCCA") inputCCA: String?,
        @Field("standard") standard: String?,
        @Field("unit") unit: String?,
        @Field("resistance") resistance: String?,
        @Field("state") state: String?,
        @Field("soc") soc: String?,
        @Field("soh") soh: String?,
        @Field("onLoadVoltage") onLoadVoltage: String?,
        @Field("noLoadVoltage") noLoadVoltage: String?,
        @Field("ripple") ripple: String?,
        @Field("startTime") startTime: String?,
        @Field("startVoltage") startVoltage: String?,
        @Field("testTime") testTime: String?,
        @Field("language") language: String,
        @Field("source") source: String = ""
    ): BaseResult<String>

}
