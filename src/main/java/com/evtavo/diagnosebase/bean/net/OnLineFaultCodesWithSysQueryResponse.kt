/*
 * Response whose dtcs list holds OnLineFaultCodeQueryResponse entries, or null.
 */
package com.evtavo.diagnosebase.bean.net

class OnLineFaultCodesWithSysQueryResponse : BaseResponse() {

    var dtcs: ArrayList<OnLineFaultCodeQueryResponse>? = null


}
