/*
 * Carries the product info string into GetFaxMessenger and the PointTaxBean it returns.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.api.mall.bean.PointTaxBean
import com.evtavo.baisc.base.message.CommonMessage

class GetFaxMessage: CommonMessage() {

    var data: PointTaxBean? = null

    var productInfo: String? = null
}
