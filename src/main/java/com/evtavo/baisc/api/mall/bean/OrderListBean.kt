/*
 * Decodes a page of orders; JSON key is_next_page fills isNextPage, and absent keys take defaults.
 */
package com.evtavo.baisc.api.mall.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
/**
 *Describe: 用户订单列表回调数据
 */
data class OrderListBean(
    @SerialName("is_next_page")
    var isNextPage:Boolean = false,
    var list:List<OrderBean> = emptyList()
)
