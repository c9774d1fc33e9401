/*
 * Fills a BodyRequest for a report upload or an email send and returns the request that the chosen
 * filler gives back. The private constructor is reached only through the two public ones, and each
 * of them fixes kind, so the untyped payload and extra always match the cast in invoke.
 */
package com.belrelix.welderen.basic.util

import com.drake.net.request.BodyRequest
import com.evtavo.baisc.entity.ReportBean
import kotlin.jvm.internal.Ref

class ReportUploadFunction private constructor(
    private val kind: Int,
    val payload: Any?,
    val extra: Any?,
    private val report: ELMReport
) :
    Function1<BodyRequest, BodyRequest> {
    /**
     * This form sets kind 1: the reference becomes the payload and the report bean the extra, and
     * both go to the email filler.
     */
    constructor(
        ref: Ref.ObjectRef<*>,
        reportBean: ReportBean,
        report: ELMReport
    ) : this(1, ref, reportBean, report)

    /**
     * This form sets kind 0: the payload string and the optional receiver go to the report filler,
     * where the receiver is cast to a callback taking a nullable string.
     */
    constructor(
        report: ELMReport,
        payload: String,
        receiver: Function1<*, *>?
    ) : this(0, payload, receiver, report)

    override fun invoke(brb: BodyRequest): BodyRequest {
        return when (kind) {
            0 -> ELMReportUploadReport.fillReportRequest(
                report,
                payload as String,
                extra as ((String?) -> Unit)?,
                brb
            )
            else -> ELMReportUploadEmail.fillEmailRequest(
                payload as Ref.ObjectRef<*>,
                extra as ReportBean,
                report,
                brb
            )
        }
    }
}
