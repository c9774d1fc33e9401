/*
 * Holds one nullable ShopStatDataBean and implements java.io.Serializable.
 */
package com.evtavo.baisc.api.download.bean

import java.io.Serializable

class ShopStatBean:Serializable {


    var mall_goods_hotlist_click: ShopStatDataBean?=null
}
