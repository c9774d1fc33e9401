/*
 * Holds five string sections of mall explore data; with empty defaults, kotlinx decoding tolerates
 * missing keys.
 */
package com.evtavo.baisc.api.mall.bean

import kotlinx.serialization.Serializable

@Serializable
/**
 *Describe: 商城探索的商品信息
 */
data class MallExploreProduct(
    var termsData:String = "",
    var classifyData:String = "",
    var seckillData:String = "",
    var forYouData:String = "",
    var customModule:String = "",
)
