/*
 * Holds one product's name, id, cover link, and original and paid prices, with the prices kept as
 * strings.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to the declared defaults rather than failing.
 */
@Serializable
class GoodsBean : java.io.Serializable {
    /**
     * 原价
     */
    var origin_price: String = ""

    /**
     * 商品名称
     */
    var name: String = ""

    /**
     * 商品id
     */
    var id: Int = 0

    /**
     * 商品图标连接
     */
    var goods_cover: String = ""

    /**
     * 实际支付价格
     */
    var pay_price: String = ""


}
