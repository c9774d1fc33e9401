/*
 * Carries one order request and its results. requestType selects the action, while orderList,
 * message and qrCodeUrl hold what comes back.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.api.mine.bean.MyOrderBean
import com.evtavo.baisc.base.message.CommonMessage

/**
 * Every field has a default, so a message can be built empty and filled later.
 */
data class OrderMessage(var serialNo: String? = "",
                        var requestType: OrderType = OrderType.REQUEST_ORDER,
                        var orderList: MutableList<MyOrderBean>? = null,
                        var message: String = "",
                        var orderType: Int = 1,
                        var orderNo: String = "",
                        var isWechatPay: Boolean = true,//支付宝，微信
                        var qrCodeUrl: String = "",//二维码地址
                        var payAccountStyle: PayAccountStyle = PayAccountStyle.PAY_STYLE_THINK_CAR//支付的账号类型
                        ) : CommonMessage()
