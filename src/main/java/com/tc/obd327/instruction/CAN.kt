/*
 * Builds the text of AT commands for CAN settings, either as fixed strings or as lambdas that
 * insert one or two arguments into the command. The code keeps no state and needs no call order.
 * Flag-style lambdas append their Int directly, so flowControl(1) gives "AT CFC1", while the
 * others put a space before the argument. The code does not check any argument. @JvmField exposes
 * each member to Java as a static field, and Java callers invoke the lambdas through invoke.
 */
package com.tc.obd327.instruction

import kotlin.jvm.JvmField

/**
 * @Description: CAN 总线相关命令封装
 */
object CAN {


   /**
    * 关闭自动CAN扩展地址。
    */
   @Deprecated("")
   @JvmField
   val turnOffCanExtAddr = "AT CEA"

   /**
    * 自定义CAN扩展地址（1字节）。
    */
   @Deprecated("")
   @JvmField
   val useCanExtAddr = { addr: String -> "AT CEA $addr" }

   /**
    * 自动格式
    */
   @JvmField
   val automaticFormat = { boolean: Int -> "AT CAF$boolean" }

   /**
    * 设置接收地址
    */
   @JvmField
   val setCanHardwareFilterPattern = { pattern: String -> "AT CF $pattern" }

   /**
    * 设置流控
    */
   @JvmField
   val flowControl = { boolean: Int -> "AT CFC$boolean" }

   /**
    * 设置过滤地址
    */
   @JvmField
   val setCANHardwareFilterMask = { mask: String -> "AT CM $mask" }

   /**
    * 设置CAN协议模式下的发送的优先级
    */
   @JvmField
   val setCANPriority = { hh: String -> "AT CP $hh" }
   /**
    * Takes the whole pattern as one string, so setCANHardwareFilter("7E8") yields "AT CRA 7E8".
    * The separate AT CF pattern and AT CM mask builders above are not used here.
    */
   @JvmField
   val setCANHardwareFilter = { pattern: String -> "AT CRA $pattern" }

   /**
    * 显示CAN状态计数
    */
   @JvmField
   val showCANStatusCounts = "AT CS"

   /**
    * 静默监听
    */
   @Deprecated("")
   @JvmField
   val silentMonitor = { boolean: Int -> "AT CSM$boolean" }

   /**
    * 显示DLC
    */
   @JvmField
   val displayDLC = { boolean: Int -> "AT D$boolean" }

   /**
    * 设置流控信息
    */
   @JvmField
   val setFlowControlData = { data: String -> "AT FC SD $data" }

   /**
    * 设置采用CAN协议时的头信息
    */
   @JvmField
   val setFlowControlHeader = { header: String -> "AT FC SH $header" }

   /**
    * AT FC SM {flow control mode} - Sets the CAN flow control mode
    */
   @JvmField
   val setFlowControlMode = { mode: String -> "AT FC SM $mode" }

   /**
    * 设置协议选项和波特率
    */
   @JvmField
   val setProtocolOptionsAndBaudRate = { options: String, baudRate: String -> "AT PB $options $baudRate" }

   /**
    * 发送RTR消息
    */
   @JvmField
   val sendRTRMsg = "AT RTR"

   /**
    * AT V - variable DLC
    */
   @JvmField
   val variableDLC = { boolean: Int -> "AT V$boolean" }
}
