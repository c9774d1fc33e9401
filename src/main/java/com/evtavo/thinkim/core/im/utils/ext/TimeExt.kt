package com.evtavo.thinkim.core.im.utils.ext

import android.content.Context
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.core.im.utils.TimeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss" //这个是你要转成后的时间的格式  yyyy-MM-dd HH:mm:ss
val DATE_FROMAT_DAY= "yyyy-MM-dd"
val DATE_FROMAT_MONTH= "yyyy-MM"
val DATE_FROMAT_YEAR= "yyyy"
val VIDEO_TIME_FORMAT = "mm:ss"
/**
 * These formatters are shared. toFormat and toDate reassign dateFormat.timeZone, so every other
 * user of dateFormat sees whichever zone was set last.
 */
val dateFormat = SimpleDateFormat(DATE_FORMAT)
val dateFormatDay = SimpleDateFormat(DATE_FROMAT_DAY)
val dateFormatMonth = SimpleDateFormat(DATE_FROMAT_MONTH)
val dateFormatYear = SimpleDateFormat(DATE_FROMAT_YEAR)
val videoTImeFormat = SimpleDateFormat(VIDEO_TIME_FORMAT).apply { timeZone = TimeZone.getTimeZone("UTC") }
/**
 * unit must be "day", "hour", "minute" or "second"; any other value returns false. Only "day"
 * multiplies in Long: one day is 86,400,000 ms.
 */
fun Long.intervalTime(unit:String,lastTime:Long, count: Int): Boolean {
    return when(unit) {
        "day" -> abs(this - lastTime) > count * (1000L*60*60*24)
        "hour" -> abs(this - lastTime) > count * (1000*60*60)
        "minute" -> abs(this - lastTime) > count * (1000*60)
        "second" -> abs(this - lastTime) > count * (1000)
        else -> false
    }
}
/**
 * 间隔超过 count 秒
 * @receiver Long
 * @return Boolean
 */
fun Long.intervalSecond(last:Long,count:Int):Boolean{
    // Direction is ignored and the test is strict. For 12000 and last 10000 with count 2, the gap
    // is exactly 2000 ms, which gives false.
    return abs(this-last) > count*(1000)
}

/**
 * 间隔超过 count 分钟
 * @receiver Long
 * @return Boolean
 */
fun Long.intervalMinute(last:Long,count:Int):Boolean{
    return abs(this-last) > count*(1000*60)
}

/**
 * 间隔超过 count 小时
 * @receiver Long
 * @return Boolean
 */
fun Long.intervalHour(last:Long,count:Int):Boolean{
    return abs(this-last) > count * (1000*60*60)
}


fun Long.intervalDay(last:Long,count:Int):Boolean{
    return abs(this-last) > count * (1000L*60*60*24)
}

fun Long.toVideoTimeStr():String{
    var date = Date()
    date.time = this
    // Uses UTC; "mm" wraps every hour, so 3,661,000 ms shows 01:01.
    return videoTImeFormat.format(date)
}
/**
 * 时区
 */
fun getTimezoneDifferenceInSecond(zone1: String, zone2: String): Int {
    val now = Date()
    val zone1 = TimeZone.getTimeZone(zone1)
    val zone2 = TimeZone.getTimeZone(zone2)
    var zoneOffset1 = zone1.rawOffset
    if (zone1.inDaylightTime(now)) {
        zoneOffset1 += zone1.dstSavings
    }
    var zoneOffset2 = zone2.rawOffset
    if (zone2.inDaylightTime(now)) {
        zoneOffset2 += zone2.dstSavings
    }
    return zoneOffset2 - zoneOffset1
}

fun Long.toFormatDay(): String {
    return dateFormatDay.format(this)
}


fun Long.toFormatMonth(): String {
    return dateFormatMonth.format(this)
}


fun Long.toFormatYear(): String {
    return dateFormatYear.format(this)
}
/**
 *
 * 将时间戳转成 时间(按 Asia/Shanghai 时区格式化)
 * @receiver Long
 * @return String
 */
fun Long.toFormat(): String {
    // Formats the instant in Asia/Shanghai; the zone already applies the Shanghai offset, so the
    // instant itself is not shifted.
    dateFormat.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    return dateFormat.format(this)
}

/**
 *
 * 将时间戳转成 时间
 * @receiver Long
 * @return String
 */
fun Long.toTimeStr(context: Context): String {
    val date = Date()
    date.time = this
    // Falls back to the full yyyy-MM-dd HH:mm:ss form when TimeUtils returns null.
    return TimeUtils.getTimestampString(context,date) ?: dateFormat.format(this)
}

/**
 *
 * 将String 类型的时间  转成对应格式
 * @receiver String
 * @return Date
 */

@Throws(ParseException::class)
fun String.toDate(): Date {
    // Parses in the device zone, overwriting the zone that toFormat may have set.
    dateFormat.timeZone = TimeZone.getDefault()
    return dateFormat.parse(this)
}

/**
 * 将字符串时间转成时间戳
 * @receiver String
 * @return Long
 */
fun String.toTime(): Long {

    // Unparseable text returns 0, the same value as the epoch. The parse uses the device zone.
    return try {
        toDate().time
    } catch (e: Exception) {
        0
    }

}
fun String.day2Time(): Long {

    return try {
        dateFormatDay.parse(this).time
    } catch (e: Exception) {
        0
    }

}

fun String.month2Time(): Long {

    return try {
        dateFormatMonth.parse(this).time
    } catch (e: Exception) {
        0
    }

}
fun String.year2Time(): Long {

    return try {
        dateFormatYear.parse(this).time
    } catch (e: Exception) {
        0
    }

}

@Throws(ParseException::class)
fun String.toTimeStr():String{

    // Empty text returns "" without parsing. Other malformed text throws ParseException from
    // toDate.
    if(isNullOrEmpty()){

        return ""
    }
    return TimeUtils.getTimestampString(AppHelper.instance,toDate())?:dateFormat.format(toDate())
}
