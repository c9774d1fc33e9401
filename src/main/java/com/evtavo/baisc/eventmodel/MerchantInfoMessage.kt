package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.entity.MerchantBean

/**
 * <p>
 * 商户信息 Messenger 的Intent 以及返回值
 */
class MerchantInfoMessage(
    var isSuccess: Boolean = false,
    var errorMessage: String = "",
    var merchantBean: MerchantBean? = null

)
