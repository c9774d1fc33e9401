/*
 * Wraps the report upload in a cold Flow that builds the target URL, calls ThinkEasyClient and
 * emits the single BaseResult returned. Nothing is sent until the flow is collected, and every
 * collection sends the request again.
 */
package com.evtavo.baselib.net

import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baselib.dagger.module.HttpClientModule
import com.evtavo.baisc.utils.lang.MultiLanguageService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object ThinkEasyModule {
    /**
     * 获取电池报告上传实例
     *
     * @return ThinkEasyClient
     */
    val easyClient: ThinkEasyClient
        get() = HttpClientModule.getRetrofit().create(ThinkEasyClient::class.java)


    /**
     * 上传电瓶夹测试报告
     *
     * @return Flow<BaseResult<String>>
     */
    suspend fun postReport(
        id: Long,
        type: String?,
        voltage: String? = null,
        cca: String? = null,
        inputCCA: String? = null,
        standard: String? = null,
        unit: String? = null,
        resistance: String? = null,
        state: String? = null,
        soc: String? = null,
        soh: String? = null,
        onLoadVoltage: String? = null,
        noLoadVoltage: String? = null,
        ripple: String? = null,
        startTime: String? = null,
        startVoltage: String? = null,
        testTime: String?,
        language: String = MultiLanguageService.getCurrentLanguage()
    ): Flow<BaseResult<String>> = flow {
        // The host comes from the standin.host.report system property, with a fixed base URL when
        // it is unset, and the store path is appended; source is not passed, so its default
        // applies.
        val result = easyClient.uploadReportThinkEasy(
            (System.getProperty("standin.host.report") ?: "http://reports.example/") + "Home/BatteryClips/store",
            id, type, voltage, cca, inputCCA, standard, unit, resistance, state, soc, soh,
            onLoadVoltage, noLoadVoltage, ripple, startTime,
            startVoltage, testTime, language
        )
        // A failed request throws to the collector, since nothing here catches it; flowOn keeps
        // the call on the IO dispatcher.
        emit(result)
    }.flowOn(Dispatchers.IO)

}
