package com.evtavo.baisc.api.mall.bean

import kotlinx.serialization.Serializable

//商品
@Serializable
data class SoftProductInfo(
    val id: Int = 0,
    val goodsName: String = "",
    val imgUrl: String = "",
    val price: String = "",
    val scribePrice: String = "",
    val currency: String = "",
    val shop_id: Int = 0,
    val linkUrl: String = "",
    val goodsId: String = "0",
    val killId: String = "0",
    val seckillPrice: String = "",
    val goodsType: Int = 0,
    val exchangePointFlag: Int = 0,
)
