package com.tc.obd327.instruction

import kotlin.jvm.JvmField

/**
 * @Description: General commands
 */
object General {


    /**
     * AT <CR> - repeat last command
     */
    @JvmField
    val repeatLastCommand = "AT <CR>"

    /**
     * 尝试波特率
     */
    @Deprecated("")
    @JvmField
    val tryBaudRateDivisor = { divisor: String -> "AT BRD $divisor" }

    /**
     * 设置波特率超时时间
     */
    @Deprecated("")
    @JvmField
    val setBaudRateTimeout = { t1: Int -> "AT BRT $t1" }

    /**
     * AT D - sets all settings to default
     */
    @JvmField
    val setAllSettingsToDef = "AT D"

    /**
     * 是否开启回显
     */
    @JvmField
    val echo = { boolean: Int -> "AT E$boolean" }

    /**
     * AT FE - Forget events
     */
    @Deprecated("")
    @JvmField
    val forgetEvents = "AT FE"

    /**
     * Prints the version number
     */
    @JvmField
    val print327version = "AT I"

    /**
     * L0: no linefeed
     * L1: linefeed
     */
    @JvmField
    val lineFeeds = { boolean: Int -> "AT L$boolean" }

    /**
     * 进入节能模式
     */
    @Deprecated("")
    @JvmField
    val enterLowerPowerMode = "AT LP"

    /**
     * M1: memory on
     * M0: memory off
     */
    @JvmField
    val memory = { boolean: Int -> "AT M$boolean" }

    /**
     * 读取保存的数据
     */
    @JvmField
    val readStoredData = "AT RD"

    /**
     * 保存产品的数据
     */
    @JvmField
    val saveData = { byte: Byte -> "AT SD ${String.format("%02X", byte)}" }

    /**
     * 命令 ELM327设备不要重置为默认值，包括波特率(仅解释器)
     */
    @JvmField
    val warmStart = "AT WS"

    /**
     * 重置设备
     */
    @JvmField
    val resetDevice = "AT Z"

    /**
     * AT @1 - displays the device description
     */
    @JvmField
    val displayDeviceDescription = "AT @1"

    /**
     * 当设备标识符存在的时候，则会显示设备标识符
     */
    @JvmField
    val displayDeviceIdentifier = "AT @2"

    /**
     * AT @3 { product identifier } - stores a product identifier
     */
    @JvmField
    val storeDeviceIdentifier = { identifier: String -> "AT @3 $identifier" }
}
