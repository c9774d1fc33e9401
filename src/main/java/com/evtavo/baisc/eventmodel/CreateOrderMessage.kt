package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.api.mall.bean.OrderBean
import com.evtavo.baisc.api.mall.bean.OrderBean.ProductInfo
import com.evtavo.baisc.base.message.CommonMessage

/**
 * 创建订单: what is ordered (as the order's point, is_renewal, pay_price and product_info fields); the created order
 * comes back in data.
 */
class CreateOrderMessage(
    var point: Int = 0,
    var isRenew: Int = 0,
    var payPrice: Double = 0.0,
    var productInfo: List<ProductInfo>? = null
) : CommonMessage() {
    var data: OrderBean? = null
}
