/*
 * Holds one order record that kotlinx.serialization can decode, with one property per serialized
 * key, and the record can also be passed around as a java.io.Serializable object. Prices, tax and
 * freight are kept as strings, while the time fields are Long values.
 */
package com.evtavo.baisc.api.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class  MyOrderBean  (   var id:Long= 0,
                             var order_no:String="",
                             var launch_order:String="",
                             var transaction_id:String="",
                             var user_id:Int=0,
                             var cc:Int=0,
                             var pay_jifen:Int=0,
                             var pay_price:String="",
                             var total_price:String="",
                             var launch_price:String="",
                             var tax:String="",
                             var freight:String="",
                             var currency_id:Int=0,
                             var pay_type:Int=0,
                             var status:Int=0,
                             var device_sn:String="",
                             var create_time:Long=0,
                             var update_time:Long=0,
                             var delete_time:Long=0,
                             var ip_address:String="",
                             var client_type:Int=0,
                             var address:String?=null,
                             var is_soft:Int=0,
                             var is_sf:Int=0,
                             var app_name:Int=0,
                             var product_list:List<ProductListBean> = emptyList(),
                             var is_buy_tpms:Int=0,
                             var pay_time:Long=0,
):java.io.Serializable{

}
