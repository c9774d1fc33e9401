/*
 * Two payment account styles; OrderMessage defaults to the first one.
 */
package com.evtavo.baisc.eventmodel

enum class PayAccountStyle {
    PAY_STYLE_THINK_CAR,
    PAY_STYLE_CHANG_YI;
}
