package com.evtavo.baisc.api.mine.bean

/**
 * 时区
 *@param showName 显示的内容 例如：-1:00 Azores standard time
 *@param cityName 代表的城市
 **/
data class TimeZoneBean(
    var showName: String = "",
    var timezoneId: String = "",
    var zoomName: String = "",
    var cityName: String = "",
    var isSelect: Boolean = false
)
