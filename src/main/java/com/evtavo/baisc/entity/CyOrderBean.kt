package com.evtavo.baisc.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 订单
 */
@Parcelize
data class CyOrderBean(
    var id: Int = 0, //订单ID
    var thinkOrderNo: String = "",//订单号
    var cyOrderNo: String = "",//第三方订单号
    var transactionId: String = "",//交易号
    var uid: Int = 0,
    var orderPrice: String = "",//订单价格
    var original_price: String = "",//原价
    var freight: String = "",//运费
    var orderTypeName: String = "",
    var orderTypeId: Int = 0,// 类别ID
    var orderPayType: Int = 0,//支付方式
    var orderState: Int = 0,//订单状态
    var serialNo: String = "",//序列号
    var orderCreateTime: String = "",//创建时间
    var orderPayTime: Int = 0,
    var deleteTime: Int = 0,
    var startTime: Int = 0,
    var endTime: Int = 0,
    var ip_address: String = "",//ip地址
    var client_from: Int = 0,
    var app_name: Int = 0,
    var is_back: Int = 0,
    var back_time: Int = 0,
    val belong: Int = 0 //所属APP
) : Parcelable
