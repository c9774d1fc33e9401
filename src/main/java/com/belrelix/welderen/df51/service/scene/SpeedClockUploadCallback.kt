/*
 * Wraps a request setup step as a one-argument function: kind 0 calls setUploadRequest and any
 * other kind calls configureRequest, each with param0 and the request, which must be a
 * BodyRequest.
 */
package com.belrelix.welderen.df51.service.scene

import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Ref

class SpeedClockUploadCallback(val kind: Int, val param0: Ref.ObjectRef<*>): (Any?) -> Any? {
    override fun invoke(request: Any?): Any? {
        return when (kind) {
            0 -> SpeedClockReportListSceneUploadOfflineReportKt.setUploadRequest(
                param0,
                request as BodyRequest,
            )

            else -> SpeedClockUtilUploadReportKt.configureRequest(
                param0,
                request as BodyRequest,
            )
        }
    }

}
