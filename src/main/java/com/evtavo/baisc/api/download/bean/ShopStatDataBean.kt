/*
 * Holds an item's picture, name, string prices and erp_code, defaulting to empty or zero.
 */
package com.evtavo.baisc.api.download.bean

class ShopStatDataBean {

    var pic_url:String=""
    var name:String=""
    var price:String=""
    var origin_price:String=""
    var erp_code:Int=0

}
