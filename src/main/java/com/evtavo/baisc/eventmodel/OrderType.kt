/*
 * Lists the three order actions an OrderMessage can request.
 */
package com.evtavo.baisc.eventmodel

enum class OrderType {
    //使用枚举定义一个变量用来标记当前msg要做什么操作
    REQUEST_ORDER,
    REQUEST_DELETE_ORDER,
    REQUEST_QR_CODE_URL;
}
