package com.tc.obd327.instruction

import kotlin.jvm.JvmField

/**
 * @Description: ISO 相关命令封装
 */
object ISO {


   /**
    * AT FI - performing a Fast Init
    */
   @JvmField
   val performFastBusInitialization = "AT FI"

   /**
    * 设置ISO初始地址
    */
   @JvmField
   val setISOInitAddress = fun(hh: String): String = "AT IIA $hh"

   /**
    * 设置ISO波特率
    */
   @Deprecated("")
   @JvmField
   val setISOBaudRate = fun(baudRate: Int): String = "AT IB$baudRate"

   /**
    * AT KW - display Key word command
    */
   @JvmField
   val displayISOKeyword = "AT KW"

   /**
    * Check Keyword
    */
   @JvmField
   val keywordCheck = fun(baudRate: Int): String = "AT KW$baudRate"


   /**
    * This fixed command has no argument. It is the 5-baud counterpart of
    * performFastBusInitialization ("AT FI"), and sends the literal "AT SI".
    */
   @JvmField
   val perform5BaudBusInitialization = "AT SI"


   /**
    * 设置自动唤醒机制的时间间隔
    */
   @JvmField
   val setWakeupInterval = fun(msg: String): String = "AT SW $msg"

   /**
    * 设置唤醒消息
    */
   @JvmField
   val setWakeupMsg = fun(msg: String): String = "AT WM $msg"

}
