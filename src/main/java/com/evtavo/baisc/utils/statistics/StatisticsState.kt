package com.evtavo.baisc.utils.statistics

/**
 * Reordering entries changes each ordinal and the order of values().
 */
enum class   StatisticsState{
    CLICK_TYPE,// 点击使用
    SYSTEM_TYPE,// 系统
    SERVICE_TYPE ,
    EXPOSURE_TYPE, // 曝光
    ERROR // 错误
}
