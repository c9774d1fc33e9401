/*
 * Carries code and message strings plus a softList that stays null unless it is set.
 */
package com.evtavo.diagnosebase.bean

class SoftBeanResponse {
    var softList: SoftListBean? = null
    var code: String = ""
    var message: String = ""
}
