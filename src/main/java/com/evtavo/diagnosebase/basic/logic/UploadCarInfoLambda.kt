/*
 * Posts the current vehicle's details to the upload URL held by the data request and passes the
 * response to the result callback. configureUploadRequest sets the HttpConverter and adds the soft
 * id, make, VIN, model and year as parameters, plus a sign parameter computed from the same
 * values. The call runs on Dispatchers.IO, and invoke suspends until it completes.
 */
package com.evtavo.diagnosebase.basic.logic

import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.evtavo.diagnosebase.bean.net.BaseResponse
import com.evtavo.diagnosebase.utils.SignUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * 上传车辆信息请求lambda
 */
internal class UploadCarInfoLambda(
    private val dataRequest: DiagnoseNetDataRequest,
    private val result: (BaseResponse?) -> Unit,
    private val softId: String
) {

    companion object {
        /** 配置上传车辆信息请求参数 */
        @JvmSynthetic
        fun configureUploadRequest(softId: String, request: BodyRequest) {
            request.converter = HttpConverter()
            request.param("autoCode", softId)
            request.param("make", DiagnoseInfo.getInstance().make)
            request.param("vin", DiagnoseConstants.VIN_CODE)
            request.param("model", DiagnoseInfo.getInstance().model)
            request.param("year", DiagnoseInfo.getInstance().year)
            // Signature over softId_vin_make_model_year
            val sign = SignUtils.encrypt(
                softId + "_" +
                    DiagnoseConstants.VIN_CODE + "_" +
                    DiagnoseInfo.getInstance().make + "_" +
                    DiagnoseInfo.getInstance().model + "_" +
                    DiagnoseInfo.getInstance().year
            )
            request.param("sign", sign)
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        // The SupervisorJob given here replaces scope's job as the parent, so cancelling scope
        // stops only the wait in await, not the upload itself.
        val response = NetDeferred(
            scope.async(
                Dispatchers.IO + SupervisorJob(),
                block = {
                    postUploadDiagnoseCarInfoRequest(
                    dataRequest.uploadcarinfo_url,
                    null,
                    { configureUploadRequest(softId, this) }
                ) }
            )
        ).await()
        result.invoke(response)
    }
}
