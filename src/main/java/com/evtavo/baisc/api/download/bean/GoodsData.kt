/*
 * Groups products into combination, add-on and hot lists, each holding GoodsBean items.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

/**
 * An absent list stays null, not empty.
 */
@Serializable
class GoodsData : java.io.Serializable {
    /**
     * 组合商品
     */
    var group_goods: List<GoodsBean>? = null

    /**
     * 选装件
     */
    var select_goods: List<GoodsBean>? = null

    /**
     * 热门商品
     */
    var hot_goods: List<GoodsBean>? = null
}
