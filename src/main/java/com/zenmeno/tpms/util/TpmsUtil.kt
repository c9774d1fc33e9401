/*
 * Shared helpers for a tire-pressure sensor tool: they generate and format sensor IDs, turn raw
 * pressure, temperature and battery readings into display strings, load activation config lines
 * into a cached map, build and save area, locale and unit choice lists kept in MmkvUtils, sort
 * TpmsOrOE entries by pinyin, open the programme screen when a BLE device is connected, and switch
 * TPMS power through sysfs nodes. The format methods take the style codes that getUnitChooseList
 * offers and saveUnitChooseValue stores. The activation map is filled by whichever of
 * getActivateMap or getActivateMap2 first runs while it is empty, and clearActivateMap empties it.
 * translatePinyin must run before the pinyin and first-letter getters return anything, and
 * sortAndPinyinList does this inside its comparator. tpmsPowerOn and tpmsPowerOff read the board
 * version and detection nodes with getLineTxt before writing with writeLineTxt.
 */
package com.zenmeno.tpms.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import com.blankj.utilcode.util.LanguageUtils
import com.github.promeg.pinyinhelper.Pinyin
import com.google.gson.Gson
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.AreaChooseEntity
import com.zenmeno.tpms.entity.UnitChooseEntity
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.iInterface.AreaChangedListener
import com.evtavo.baseres.constant.EnumArea
import com.evtavo.baseres.constant.EnumLocale
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.tt.baseres.R

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import kotlin.random.Random

/**
 * The instance holds the cached activation map and the single locale listener, so callers that
 * share state must go through the shared instance.
 */
class TpmsUtil {

    companion object {
        /**
         * Filled on the first read of instance; every later read returns that same object.
         */
        private var backingInstance: TpmsUtil? = null
        var isActivated = false

        val instance: TpmsUtil
            get() { return backingInstance ?: TpmsUtil().also { backingInstance = it } }

        /**
         * Returns the same object as instance.
         */
        @JvmName("obtainInstance")
        fun getInstance() = instance


        //OBD供电节点
        const val BSK_OBD = "/sys/devices/platform/soc/soc:bsk_misc/bsk_obd"
        //供电状态查询
        const val BSK_OBD_DETEC = "/sys/devices/platform/soc/soc:bsk_misc/bsk_obd_detec"
        //TPMS供电节点
        const val BSK_TPMS = "/sys/devices/platform/soc/soc:bsk_misc/bsk_tpms"
        // 首字母为非字母
        const val NOT_LETTER = "#"
    }

    /**
     * 自动生成传感器id
     * @param sensorIdLength 传感器id长度
     * @param sensorIdStart 传感器固定id
     */
    fun autoCreateSensorId(
        sensorIdLength: Int = 8,
        sensorIdStart: String
    ): Long {
        // The fixed prefix as a number from ByteHexHelper; the loop below moves it left so it sits
        // above the random digits.
        var fixedPart = ByteHexHelper.hexStringToDec(sensorIdStart)
        val max: Long
        if (sensorIdLength > 0) {
            val startLength = sensorIdStart.length
            // If the start is as long as sensorIdLength or longer, neither condition below ever
            // holds, so randomMax stays 0x0F and fixedPart is not shifted.
            var randomMax = 0x0FL
            // Over the sensorIdLength - 1 passes, randomMax gains one nibble on each of the first
            // (length - startLength - 1) passes, and fixedPart moves up one nibble on each of the first
            // (length - startLength) passes. For length 8 and a start of 2 characters, that is 5
            // and 6 passes: randomMax = 0xFFFFFF and fixedPart is shifted left by 24 bits.
            for (i in 0 until sensorIdLength - 1) {
                // 随机部分只占固定id之外的位数
                if (i < sensorIdLength - startLength - 1) {
                    randomMax = (randomMax shl 4) or 0x0F
                }
                // 固定id左移到高位
                if (i < sensorIdLength - (startLength - 1) - 1) {
                    fixedPart = fixedPart shl 4
                }
            }
            max = randomMax
        } else {
            // For zero or negative length the random part spans 32 bits and fixedPart is added
            // unshifted.
            max = 0xFFFFFFFF
        }
        // nextLong(max + 1) draws from 0 to max inclusive, so for length 8 with a 2-character
        // start the result lies between fixedPart and fixedPart + 0xFFFFFF, and the random value
        // only fills the 24 low bits that the shift left at zero.
        return Random.nextLong(max + 1) + fixedPart
    }

    /**
     * 电池电压是否正常
     * @param lowVoltageWarning 低电压告警
     * @param voltages  电池电压
     * @return 电池电压是否正常 true-正常 false-低电 null-未知
     */
    fun batteryVoltageJudge(
        lowVoltageWarning: Int,
        vararg voltages: Int
    ): Boolean? {
        // Returns null only when the warning is 255 and the first four voltages are all 255. A
        // warning of 0 returns true, and every other input returns false.
        return when {
            lowVoltageWarning == 0 -> true
            // The size check keeps the index reads in range; with fewer than four voltages this
            // case cannot match and the result is false.
            lowVoltageWarning == 255 &&
                    voltages.size >= 4 &&
                    voltages[0] == 255 && voltages[1] == 255 && voltages[2] == 255 && voltages[3] == 255 -> null
            else -> false
        }
    }

    /**
     * USB监听回调
     */
    fun checkUsb(func: () -> Unit) {
    }

    /**
     * 清空激活信息（从激活页面退出时）
     */
    fun clearActivateMap() {
        // Once the map is empty, the next getActivateMap or getActivateMap2 call reads its source
        // again instead of returning cached entries.
        activateMap.clear()
    }

    /**
     * 关闭USB监听回调
     */
    fun closeMyUsbComConnectProvider() {

    }

    /**
     * 格式化压力数值
     * @param pressure 压力值
     * @param pressureShowStyle 压力格式 0-kpa 1-Psi 2-Bar
     */
    fun formatPressureString(
        pressure: Int,
        pressureShowStyle: Int = 0
    ): String {
        // -999 marks a missing reading and shows nothing; 65535 and above shows the N/A string.
        return if (pressure == -999) {
            ""
        } else {
            if (pressure >= 65535) {
                TpmsApplication.context.getString(R.string.na)
            } else {
                // Any style other than 1 or 2 falls back to kPa, the same as style 0.
                when (pressureShowStyle) {
                    0 -> pressure.toString() + TpmsApplication.context.getString(R.string.kpa)
                    // kPa to psi divides by 6.895, so 250 gives "36.26"; Locale.ENGLISH keeps the
                    // decimal point a dot whatever the device language.
                    1 -> String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        pressure / 6.895f
                    ) + TpmsApplication.context.getString(R.string.psi)
                    // kPa to bar divides by 100, so 250 gives "2.50".
                    2 -> String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        pressure / 100f
                    ) + TpmsApplication.context.getString(R.string.bar)
                    else -> pressure.toString() + TpmsApplication.context.getString(R.string.kpa)
                }
            }
        }
    }

    /**
     * 格式化传感器id
     * @param sensorId 传感器id
     * @param sensorIdLength 传感器id长度
     * @param sensorIdShowStyle 传感器id 0-十六进制 1-十进制
     */
    fun formatSensorIdString(
        sensorId: Long,
        sensorIdLength: Int,
        sensorIdShowStyle: Int = 0
    ): String {
        // -999 is the empty-ID marker and formats as an empty string.
        return if (sensorId == -999L) {
            ""
        } else {
            // Style 1 prints decimal; any other value prints hex.
            if (sensorIdShowStyle == 1) {
                // The decimal width is the digit count of the largest ID of this length: 8 F's is
                // 0xFFFFFFFF = 4294967295, ten digits, so 0x12AB (4779) prints as "0000004779".
                val maxStrBuilder = StringBuilder()
                for (i in 0 until sensorIdLength) with(maxStrBuilder) {
                    append("F")
                }
                // The F string must parse as a signed Long, so this branch needs sensorIdLength
                // from 1 to 15; 0 gives an empty string and 16 exceeds Long.MAX_VALUE, and either
                // throws NumberFormatException.
                maxStrBuilder.toString().toLong(16).toString().length.let {
                    String.format(Locale.ENGLISH, "%0${it}d", sensorId).uppercase()
                }
            } else {
                // Hex is zero-padded to sensorIdLength digits and upper-cased, so 0x12AB with
                // length 8 gives "000012AB"; longer values are printed in full, not cut.
                String.format(
                    Locale.ENGLISH,
                    "%0${sensorIdLength}x",
                    sensorId
                ).uppercase()
            }
        }
    }

    /**
     * 格式化温度数值
     * @param temperature 温度值
     * @param temperatureShowStyle 温度格式 0-摄氏度 1-华氏度
     */
    fun formatTemperatureString(
        temperature: Int,
        temperatureShowStyle: Int = 0
    ): String {
        //FFFF=未知
        return if (temperature == -999) {
            ""
        } else {
            // Values from 65535 up are shown as N/A.
            if (temperature >= 65535) {
                TpmsApplication.context.getString(R.string.na)
            } else {
                var value = temperature
                // Values above 0x7FFF are read as below zero by subtracting 0xFFFF, so 65525
                // becomes -10.
                if (value > 0x7FFF) {
                    value -= 0xFFFF
                }
                when (temperatureShowStyle) {
                    0 -> value.toString() + TpmsApplication.context.getString(R.string.centigrade)
                    // Fahrenheit is 32 + C × 1.8 with one decimal: 25 gives "77.0" and -10 gives
                    // "14.0". Any other style falls back to Celsius.
                    1 -> String.format(
                        Locale.ENGLISH,
                        "%.1f",
                        (32 + value * 1.8f)
                    ) + TpmsApplication.context.getString(R.string.fahrenheit)
                    else -> value.toString() + TpmsApplication.context.getString(R.string.centigrade)
                }
            }
        }
    }

    /**
     * 格式化电压数值
     * @param lowVoltageWarningValue 低电压告警值
     * @param voltage1 胎压1电压
     * @param voltage2 胎压2电压
     * @param voltage3 胎压3电压
     * @param voltage4 胎压4电压
     */
    fun formatVoltageString(
        lowVoltageWarningValue: Int,
        voltage1: Int,
        voltage2: Int,
        voltage3: Int,
        voltage4: Int
    ): String {
        // -999 marks an unknown warning value and yields an empty string. Otherwise
        // batteryVoltageJudge's true, false and null become "normal", low power and N/A.
        return if (lowVoltageWarningValue == -999) {
            ""
        } else {
            TpmsApplication.context.getString(
                when (instance.batteryVoltageJudge(
                    lowVoltageWarningValue,
                    voltage1, voltage2, voltage3, voltage4
                )) {
                    true -> R.string.normal
                    false -> R.string.low_power
                    null -> R.string.na
                }
            )
        }
    }

    /**
     * 从应用目录读取激活map
     */
    fun getActivateMap2() = if (activateMap.isEmpty()) {
        // Reads ActiveConfig.txt under the app's ActivateAndProgramme directory only while the
        // cache is empty; a missing file leaves the map empty, so the next call tries again.
        File(FileUtil.getAppPath("ActivateAndProgramme") + "/ActiveConfig.txt").let {
            if (it.exists() && !it.isDirectory) {
                Log.e("读取激活文件", "成功：文件存在")
                // Every space is removed from each line. Only lines longer than 10 characters
                // count; characters 6 to 9 form the ID, whose ByteHexHelper value becomes the key,
                // and the whole line becomes the value.
                it.readLines().forEach { line ->
                    line.replace(" ", "").trim()
                        .also { str ->
                            if (str.length > 10) {
                                val id = str.substring(6, 10)
                                try {
                                    // A later line with the same ID replaces the earlier one; a
                                    // bad ID is logged and skipped, so the rest of the file still
                                    // loads.
                                    activateMap[ByteHexHelper.hexStringToDec(id).toInt()] = str
                                } catch (e: Exception) {
                                    Log.e("读取激活文件", "失败：读取ID失败:ID字符串:$id")
                                }
                            } else {
                                Log.e("读取激活文件", "失败：字符串:$str")
                            }
                        }
                }
            } else {
                Log.e("读取激活文件", "失败：文件不存在")

            }
        }
        // Returns the shared map itself, so callers see the cache directly.
        activateMap
    } else {
        activateMap
    }

    /**
     * 从assets读取激活map
     */
    fun getActivateMap(): HashMap<Int, String> = if (activateMap.isEmpty()) {
        // Same line format and key rule as getActivateMap2, but the lines come from the bundled
        // asset; the two methods fill the same map, so after one fills it the other returns those
        // entries.
        try {
            TpmsApplication.context.resources.assets.open("ActiveConfig.txt")
                .let { fis ->
                    val isr = InputStreamReader(fis, "UTF-8")
                    // readLines takes in the whole asset before the streams are closed below.
                    isr.readLines().forEach { line ->
                        line.replace(" ", "").trim()
                            .also {
                                if (it.length > 10) {
                                    val id = it.substring(6, 10)
                                    try {
                                        activateMap[ByteHexHelper.hexStringToDec(id).toInt()] =
                                            it
                                    } catch (e: Exception) {
                                        Log.e("读取激活文件", "失败：读取ID失败:ID字符串:$id")
                                    }
                                } else {
                                    Log.e("读取激活文件", "失败：字符串:$it")
                                }
                            }
                    }
                    fis.close()
                    isr.close()
                    Log.e("读取激活文件", "成功：文件存在")
                }
        } catch (e: Exception) {
            // A missing asset or a read error is only logged; the map keeps whatever lines were
            // added before the failure.
            Log.e("读取激活文件", "失败：${e.message}")
        }
        activateMap
    } else {
        activateMap
    }


    /**
     * Cache keyed by the ID parsed from each config line; getActivateMap and getActivateMap2 fill
     * it, and clearActivateMap empties it.
     */
    private val activateMap = HashMap<Int, String>()

    /**
     * Builds the area choices and sets isSelected on entries whose area equals the saved areaCar.
     */
    fun getAreaChooseList(context: Context = TpmsApplication.context) = ArrayList<AreaChooseEntity>().apply {
        val diagnoseAreaCar = MmkvUtils.getInstance().areaCar

        // When the saved locale is the CN locale string, only the China entry is offered and
        // return@apply ends the list there; otherwise US, EU and AP follow in that order.
        if (MmkvUtils.getInstance().locale == EnumLocale.CN.localeString) {
            add(AreaChooseEntity().apply {
                name = context.getString(R.string.area_china)
                EnumArea.CN.let {
                    isSelected = diagnoseAreaCar == it.area
                    areaCar  = it.area
                }
            })
            return@apply
        }

        add(AreaChooseEntity().apply {
            name = context.getString(R.string.area_us)
            EnumArea.US.let {
                isSelected = diagnoseAreaCar == it.area
                areaCar  = it.area
            }
        })
        add(AreaChooseEntity().apply {
            name = context.getString(R.string.area_eu)
            EnumArea.EU.let {
                isSelected = diagnoseAreaCar == it.area
                areaCar  = it.area
            }
        })

        add(AreaChooseEntity().apply {
            name = context.getString(R.string.area_ap)
            EnumArea.AP.let {
                isSelected = diagnoseAreaCar == it.area
                areaCar  = it.area
            }
        })
    }

    /**获取获取升序首字母*/
    fun getFirstLetterWithTpmsOrOE(entity: TpmsOrOE): String {
        // A null oe or tpmsMenuAll gives an empty string; the value is only meaningful after
        // translatePinyin has set firstLetter.
        return if (entity.isOE) {
            entity.oe?.firstLetter.orEmpty()
        } else {
            entity.tpmsMenuAll?.firstLetter.orEmpty()
        }.uppercase()
    }

    /**
     * The China entry is added first only when CommonUtils.isCN() is true; the other twelve
     * locales are always listed in this fixed order. Each entry's area holds the localeString that
     * saveLocaleChooseValue stores.
     */
    fun getLocaleChooseList(): ArrayList<AreaChooseEntity> {
        val list = ArrayList<AreaChooseEntity>()
        val context = TpmsApplication.context
        // Compared with each entry's localeString, so only entries whose string equals the saved
        // value are marked selected.
        val diagnoseAreaCar = MmkvUtils.getInstance().locale

        if (CommonUtils.isCN()) {
            list.add(AreaChooseEntity().apply {
                name = context.getString(R.string.china)
                EnumLocale.CN.let {
                    isSelected = diagnoseAreaCar == it.localeString
                    area = it.localeString
                }
            })
        }

        list.add(AreaChooseEntity().apply {
            name = context.getString(R.string.europe)
            EnumLocale.EN.let {
                isSelected = diagnoseAreaCar == it.localeString
                area = it.localeString
            }
        })
        list.add(AreaChooseEntity().apply {
            name = context.getString(R.string.italiano)
            EnumLocale.IT.let {
                isSelected = diagnoseAreaCar == it.localeString
                area = it.localeString
            }
        })
        list.add(AreaChooseEntity().apply {
            name = context.getString(R.string.arabic)
            EnumLocale.ARABIC.let {
                isSelected = diagnoseAreaCar == it.localeString
                area = it.localeString
            }
        })
        list.add(AreaChooseEntity().apply {
            name = context.getString(R.string.franch)
            EnumLocale.FR.let {
                isSelected = diagnoseAreaCar == it.localeString
                area = it.localeString
            }
        })
        list.add(AreaChooseEntity().apply {
            name = context.getString(R.string.Russian)
            EnumLocale.RU.let {
                isSelected = diagnoseAreaCar == it.localeString
                area = it.localeString
            }
        })
        list.add(AreaChooseEntity().apply {
            name = context.getString(R.string.spanish)
            EnumLocale.SP.let {
                isSelected = diagnoseAreaCar == it.localeString
                area = it.localeString
            }
        })
        list.add(AreaChooseEntity().apply {
            name = context.getString(R.string.German)
            EnumLocale.GR.let {
                isSelected = diagnoseAreaCar == it.localeString
                area = it.localeString
            }
        })
        list.add(AreaChooseEntity().apply {
            name = context.getString(R.string.Portuguese)
            EnumLocale.PT.let {
                isSelected = diagnoseAreaCar == it.localeString
                area = it.localeString
            }
        })
        list.add(AreaChooseEntity().apply {
            name = context.getString(R.string.polish)
            EnumLocale.PL.let {
                isSelected = diagnoseAreaCar == it.localeString
                area = it.localeString
            }
        })
        list.add(AreaChooseEntity().apply {
            name = context.getString(R.string.korea)
            EnumLocale.KO.let {
                isSelected = diagnoseAreaCar == it.localeString
                area = it.localeString
            }
        })
        list.add(AreaChooseEntity().apply {
            name = context.getString(R.string.japanese)
            EnumLocale.JP.let {
                isSelected = diagnoseAreaCar == it.localeString
                area = it.localeString
            }
        })
        list.add(AreaChooseEntity().apply {
            name = context.getString(R.string.china_hk)
            EnumLocale.TW.let {
                isSelected = diagnoseAreaCar == it.localeString
                area = it.localeString
            }
        })
        return list
    }

    /**
     * 获取最大传感器id
     * @param sensorIdLength 传感器id长度
     */
    fun getMaxSensorId(sensorIdLength: Int = 8): Long {
        // Builds a value of sensorIdLength hex F digits: it starts at 0x0F and adds one nibble on
        // each of sensorIdLength - 1 passes, so 8 gives 0xFFFFFFFF and 6 gives 0xFFFFFF. Zero or
        // negative length also returns 0xFFFFFFFF.
        if (sensorIdLength > 0) {
            var max = 0x0FL
            for (i in 1 until sensorIdLength) with(sensorIdLength) {
                max = ((max shl 4) or 0x0F)
            }
            return max
        }
        return 0xFFFFFFFF
    }

    /**获取TPMS或OE名称*/
    fun getNameWithTpmsOrOE(entity: TpmsOrOE): String {
        // OE entries use mfrsName. Other entries use make_cn when LanguageUtil.isCarAreaZh() is
        // true and make otherwise, the same choice translatePinyin makes when it builds pinyin.
        return if (entity.isOE) {
            entity.oe?.mfrsName.orEmpty()
        } else {
            entity.tpmsMenuAll?.run {
                if (LanguageUtil.isCarAreaZh()) {
                    this.make_cn
                } else {
                    this.make
                }
            }.orEmpty()
        }
    }

    /**获取拼音*/
    fun getPinyinWithTpmsOrOE(entity: TpmsOrOE): String {
        // Returns the pinyin stored by translatePinyin; a null oe or tpmsMenuAll gives an empty
        // string.
        return if (entity.isOE) {
            entity.oe?.pinyin.orEmpty()
        } else {
            entity.tpmsMenuAll?.pinyin.orEmpty()
        }
    }

    /**
     * Builds one flat list in which a header row (isGroup true, only groupName set) comes before
     * its options. Each option's type is the style code that the format methods take, and
     * isSelected marks the saved style.
     */
    fun getUnitChooseList(context: Context) = ArrayList<UnitChooseEntity>().apply {
        //sensorId相关
        add(UnitChooseEntity().apply {
            // saveUnitChooseValue matches rows by this localized groupName, so the header and its
            // options must use the same string resource.
            groupName = context.getString(R.string.sensor_id)
            isGroup = true
        })
        add(UnitChooseEntity().apply {
            groupName = context.getString(R.string.sensor_id)
            name = context.getString(R.string.hexadecimal)
            type = 0
            isSelected = MmkvUtils.getInstance().sensorIdShowStyle == type
        })
        add(UnitChooseEntity().apply {
            groupName = context.getString(R.string.sensor_id)
            name = context.getString(R.string.decimal)
            type = 1
            isSelected = MmkvUtils.getInstance().sensorIdShowStyle == type
        })
        //温度
        add(UnitChooseEntity().apply {
            groupName = context.getString(R.string.temperature)
            isGroup = true
        })
        add(UnitChooseEntity().apply {
            groupName = context.getString(R.string.temperature)
            name = context.getString(R.string.centigrade)
            type = 0
            isSelected = MmkvUtils.getInstance().temperatureShowStyle == type
        })
        add(UnitChooseEntity().apply {
            groupName = context.getString(R.string.temperature)
            name = context.getString(R.string.fahrenheit)
            type = 1
            isSelected = MmkvUtils.getInstance().temperatureShowStyle == type
        })
        //压力
        add(UnitChooseEntity().apply {
            groupName = context.getString(R.string.pressure)
            isGroup = true
        })

        add(UnitChooseEntity().apply {
            groupName = context.getString(R.string.pressure)
            name = context.getString(R.string.kpa)
            type = 0
            isSelected = MmkvUtils.getInstance().pressureShowStyle == type
        })
        add(UnitChooseEntity().apply {
            groupName = context.getString(R.string.pressure)
            name = context.getString(R.string.psi)
            type = 1
            isSelected = MmkvUtils.getInstance().pressureShowStyle == type
        })
        add(UnitChooseEntity().apply {
            groupName = context.getString(R.string.pressure)
            name = context.getString(R.string.bar)
            // Pressure type 2 is bar, as in formatPressureString.
            type = 2
            isSelected = MmkvUtils.getInstance().pressureShowStyle == type
        })
    }

    /**
     * 初始化名称
     */
    fun initTirePositionName(
        context: Context,
        entity: ActivateResult,
        tireType: Int
    ) {
        // Sets positionTitle from position and tireType. Positions 1 and 2 are always FL and FR,
        // and any position outside 1 to 6 is shown as its number.
        entity.positionTitle =
            when (entity.position) {
                1 -> context.getString(R.string.FL)
                2 -> context.getString(R.string.FR)
                // For tireType 6 or more, position 3 becomes rear right outer and position 4 rear
                // right inner; below 6 they are RR and RL.
                3 -> when {
                    //6胎车如果是右外 显示右后外
                    tireType >= 6 -> context.getString(R.string.RR_O)
                    else -> context.getString(R.string.RR)
                }
                4 -> {
                    when {
                        //6胎车如果是右内 显示右后内
                        tireType >= 6 -> context.getString(R.string.RR_I)
                        else -> context.getString(R.string.RL)
                    }
                }
                // Position 5 is the spare only for tireType 5 and rear left outer only for exactly
                // 6; any other tireType, such as 7, shows the raw number "5".
                5 -> {
                    when (tireType) {
                        5 -> context.getString(R.string.SP)
                        //6胎车如果是左外 显示左后外
                        6 -> context.getString(R.string.RL_O)
                        else -> entity.position.toString()
                    }
                }
                // Position 6 is rear left inner only for tireType 6; otherwise it shows "6".
                6 -> when (tireType) {
                    //6胎车如果是左内 显示左后内
                    6 -> context.getString(R.string.RL_I)
                    else -> entity.position.toString()
                }
                else -> entity.position.toString()
            }
    }

    /**
     * 跳转激活编程页面
     */
    fun jumpToActivateAndProgrammeActivity(
        context: Context,
        entity: TpmsOrOE,
        isOE:Boolean =false,
        block: (() -> Unit)? = null
    ) {
        // Only a connected BLE device leads to ProgrammeActivity; the entity is passed as Gson
        // JSON under "TpmsOrOEData".
        if (BleInstance.checkIsConnected()) {
            // Both branches build the same intent, and the "isOE" extra is taken from entity.isOE,
            // not from the isOE parameter.
            if (isOE){
                context.startActivity(
                    Intent().setClassName(context, "com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeActivity")
                        .putExtra("TpmsOrOEData", Gson().toJson(entity))
                        .putExtra("isOE", entity.isOE)
                )
            } else {
                context.startActivity(
                    Intent().setClassName(context, "com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeActivity")
                        .putExtra("TpmsOrOEData", Gson().toJson(entity))
                        .putExtra("isOE", entity.isOE)
                )
            }
        } else {
            // 未连接设备时提示去连接蓝牙
            val dialog = ThemeColorDialog(context).setNoBtnVisible(0)
                .setTitle(context.getString(R.string.device_un_connected))
                .setContentText(context.getString(R.string.goto_connect))
                .setButtonListener(object : ThemeColorDialog.ButtonListener() {
                    // Confirming the dialog opens BleSearchActivity so the user can connect a
                    // device.
                    override fun onClickYes() {
                        super.onClickYes()
                        context.startActivity(Intent().setClassName(context, "com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity"))
                    }
                })
            // The dialog is shown only when context is an Activity that is not finishing; with any
            // other context nothing appears.
            if (!dialog.isShowing) {
                val activity = context as? Activity
                if (activity != null && !activity.isFinishing) {
                    dialog.show()
                }
            }
        }
    }

    /**
     * 跳转激活编程页面
     */
    private fun startActivateAndProgrammeActivity(context: Context, data: TpmsOrOE) {
        context.startActivity(
            Intent().setClassName(context, "com.zenmeno.tpms.future.mvvm.usb.ActivateAndProgrammeActivity")
                .putExtra("TpmsOrOEData", Gson().toJson(data))
                .putExtra("isOE", data.isOE)
        )
    }

    /**
     * 是否需要显示数据界面
     */
    fun needShowTireInfoUi(entity: ActivateResult): Boolean {
        // The tire info UI is needed when either ID differs from the -999 empty marker, or when
        // the result is marked as failed or carries a tip.
        return entity.sensorId != -999L ||
                entity.sensorOldId != -999L ||
                entity.isFail ||
                entity.isTips
    }

    /**
     * 保存地区选择结果
     */
    fun saveAreaChooseValue(chooseList: ArrayList<AreaChooseEntity>) {
        // Every selected entry writes areaCar, so with several selected the last one wins, and
        // with none the saved area stays.
        for (it in chooseList) {
            if (it.isSelected) {
                MmkvUtils.getInstance().areaCar  = it.areaCar
            }
        }
    }

    /**
     * 保存语言选择结果
     */
    fun saveLocaleChooseValue(area: String) {
        // Only stores the locale string and notifies the listener; the app language is not changed
        // here.
        MmkvUtils.getInstance().locale = area
        // Notifies the listener last passed to setLocaleChangedListener; when it is null, no one
        // is told.
        localeChangedListener?.onAreaChanged()
    }

    /**
     * 保存地區選擇結果
     */
    fun saveLocaleChooseValue(chooseList: ArrayList<AreaChooseEntity>) {
        // return@forEach only moves on to the next entry, so each selected entry stores and
        // applies its locale, and the last selected one stays in effect. This overload does not
        // notify the locale listener.
        chooseList.forEach {
            if (it.isSelected) {
                MmkvUtils.getInstance().locale = it.area
                // Fallback when the stored string matches no EnumLocale: CN if CommonUtils.isCN()
                // is true, otherwise EN. The raw string has already been stored above.
                var area = if (CommonUtils.isCN()) EnumLocale.CN else EnumLocale.EN
                val locale = EnumLocale.values().find { local ->
                    local.localeString == it.area
                }
                if (locale != null) {
                    area = locale
                }
                // For TW the localeString becomes the country of a "zh" locale; every other entry
                // passes it as the language.
                if (area.localeString == EnumLocale.TW.localeString) {
                    LanguageUtils.applyLanguage(Locale("zh", area.localeString))
                    return@forEach
                }

                LanguageUtils.applyLanguage(Locale(area.localeString))
                return@forEach
            }
        }
    }

    /**
     * 保存单位选择结果
     */
    fun saveUnitChooseValue(unitChooseList: ArrayList<UnitChooseEntity>) {
        // Header rows are skipped. Each selected option is routed by comparing its groupName with
        // the same string resources getUnitChooseList used, and its type is stored as that group's
        // style.
        val context = TpmsApplication.context
        for (it in unitChooseList) {
            if (!it.isGroup && it.isSelected) {
                when (it.groupName) {
                    context.getString(R.string.sensor_id) -> {
                        MmkvUtils.getInstance().sensorIdShowStyle = it.type
                    }
                    context.getString(R.string.temperature) -> {
                        MmkvUtils.getInstance().temperatureShowStyle = it.type
                    }
                    context.getString(R.string.pressure) -> {
                        MmkvUtils.getInstance().pressureShowStyle = it.type
                    }
                }
            }
        }
    }

    /**
     * A single listener slot: setLocaleChangedListener replaces it, and null clears it.
     */
    private var localeChangedListener: AreaChangedListener? = null

    fun getAreaChangedListener(): AreaChangedListener? = localeChangedListener

    fun setLocaleChangedListener(listener: AreaChangedListener?) {
        localeChangedListener = listener
    }

    /**
     * 排序并内部转换拼音，isSort为false时仅转换拼音并保持原顺序
     */
    fun sortAndPinyinList(dataList: ArrayList<TpmsOrOE>?, isSort: Boolean = true) {
        // The comparator calls translatePinyin on both entries before it reads pinyin, so sorting
        // also fills pinyin and firstLetter. Entries already translated keep their values because
        // translatePinyin skips any non-blank pinyin.
        dataList?.sortWith(Comparator { o1, o2 ->
            translatePinyin(o1)
            translatePinyin(o2)
            val pinyin1 = getPinyinWithTpmsOrOE(o1)
            val pinyin2 = getPinyinWithTpmsOrOE(o2)
            if (isSort) {
                val firstLetter1 = getFirstLetterWithTpmsOrOE(o1)
                val firstLetter2 = getFirstLetterWithTpmsOrOE(o2)
                // 非字母开头的排在最后
                if (firstLetter1 == NOT_LETTER && firstLetter2 != NOT_LETTER) {
                    1
                } else if (firstLetter1 != NOT_LETTER && firstLetter2 == NOT_LETTER) {
                    -1
                } else {
                    pinyin1.compareTo(pinyin2, ignoreCase = true)
                }
            } else {
                // With isSort false every pair compares equal, and the stable list sort keeps the
                // original order. Every element of a list with two or more entries is still passed
                // through the comparator and translated; a one-element list is never compared, so
                // it is not translated.
                0
            }
        })
    }

    /**
     * tpms下电
     */
    fun tpmsPowerOff(){
        // Reads the board version from sysfs. getLineTxt returns "0" on failure, which counts as
        // below 550, while a non-numeric first line makes toInt throw NumberFormatException out of
        // this method.
        val boaderVersion = getLineTxt("/sys/devices/platform/soc/soc:bsk_misc/board_ver")
        val boaderVersionInt = boaderVersion.toInt()
        var path = ""
        // Boards at 550 or above switch the TPMS node directly. Older boards write to the OBD node
        // only when the detection node does not read "0"; an unreadable node also yields "0", so
        // nothing is written.
        if (boaderVersionInt >= 550){
            path = BSK_TPMS
        } else {
            val connectionState = getLineTxt(BSK_OBD_DETEC)
            if ("0".equals(connectionState,true)){
                return
            }
            path = BSK_OBD
        }
        Log.i(TpmsUtil::class.java.javaClass.name,"BOARD_VERSION = $boaderVersionInt, path = $path")
        // Writes "0" to switch power off; tpmsPowerOn writes "1" to the same node.
        writeLineTxt(path,"0")
    }

    /**
     * tpms上电
     */
    fun tpmsPowerOn(){
        // Same node choice as tpmsPowerOff: version 550 or above uses BSK_TPMS, otherwise BSK_OBD,
        // and only when detection does not read "0".
        val boaderVersion = getLineTxt("/sys/devices/platform/soc/soc:bsk_misc/board_ver")
        val boaderVersionInt = boaderVersion.toInt()
        var path = ""
        if (boaderVersionInt >= 550){
            path = BSK_TPMS
        } else {
            val connectionState = getLineTxt(BSK_OBD_DETEC)
            if ("0".equals(connectionState,true)){
                return
            }
            path = BSK_OBD
        }
        Log.i(TpmsUtil::class.java.javaClass.name,"BOARD_VERSION = $boaderVersionInt, path = $path")
        writeLineTxt(path,"1")
    }

    /**
     * Fills pinyin only when it is blank, so repeated calls from the sort comparator do nothing
     * once it is set.
     */
    fun translatePinyin(entity: TpmsOrOE) {
        if (entity.isOE) {
            entity.oe?.let { oe ->
                if (oe.pinyin.isBlank()) {
                    // Pinyin.toPinyin with an empty separator joins the syllables, and the result
                    // is upper-cased with the default locale.
                    oe.pinyin = Pinyin.toPinyin(oe.mfrsName, "").uppercase()
                    if (oe.pinyin.isNotEmpty()) {
                        oe.pinyin.substring(0, 1).apply {
                            // firstLetter is the first character when it is A to Z, otherwise
                            // NOT_LETTER, so a name starting with a digit gets "#". If pinyin
                            // stays empty, firstLetter is left unchanged.
                            oe.firstLetter = if (this.toCharArray()[0].code in 'A'.code until ('Z' + 1).code) {
                                this
                            } else {
                                NOT_LETTER
                            }
                        }
                    }
                }
            }
        } else {
            entity.tpmsMenuAll?.let { tpms ->
                if (tpms.pinyin.isBlank()) {
                    // In the Chinese car area the Chinese make and model names are converted;
                    // otherwise make and model are upper-cased with Locale.ROOT. sortAndPinyinList
                    // compares only pinyin, not pinyinModel.
                    if (LanguageUtil.isCarAreaZh()) {
                        tpms.pinyin = Pinyin.toPinyin(tpms.make_cn, "").uppercase()
                        tpms.pinyinModel = Pinyin.toPinyin(tpms.model_cn, "").uppercase()
                    } else {
                        tpms.pinyin = Pinyin.toPinyin(tpms.make, "").uppercase(Locale.ROOT)
                        tpms.pinyinModel = Pinyin.toPinyin(tpms.model, "").uppercase(Locale.ROOT)
                    }
                    if (tpms.pinyin.isNotEmpty()) {
                        tpms.pinyin.substring(0, 1).apply {
                            tpms.firstLetter = if (this.toCharArray()[0].code in 'A'.code until ('Z' + 1).code) {
                                this
                            } else {
                                NOT_LETTER
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * @param filePath 文件路径
     * @return 文件第一行内容，失败时为"0"
     * 读取文本文件
     */
    private fun getLineTxt(filePath: String): String {
        val filename = File(filePath)
        // Returns "0" when the path is not a regular file, so callers treat a missing sysfs node
        // as the value 0.
        if (!filename.isFile || !filename.exists()) {
            Log.d(TpmsUtil::class.java.javaClass.name, "读取失败2!")
            return "0"
        }
        var isr : InputStreamReader? = null
        var br : BufferedReader? = null
        try {
            isr = InputStreamReader(FileInputStream(filename), "UTF-8")
            br = BufferedReader(isr)
            var line: String?
            line = br.readLine()
            isr.close()
            br.close()
            Log.d(TpmsUtil::class.java.javaClass.name, "读取成功! path=$filePath lineTxt=$line")
            // An empty file makes readLine return null; the !! then throws, and the catch below
            // turns that into the "0" result.
            return line!!
        } catch (e: Exception) {
            // On any failure both readers are closed, close errors are only printed, and "0" is
            // returned.
            e.printStackTrace()
            if (isr != null) {
                try {
                    isr.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
            }

            if (br != null) {
                try {
                    br.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
            }
        }
        Log.d(TpmsUtil::class.java.javaClass.name, "读取失败!")
        return "0"
    }

    /**
     * 写入数据到文本文件
     * @param path 文件存储路径
     */
    private fun writeLineTxt(path : String,value : String) {
        var bw : BufferedWriter? = null
        try {
            // FileWriter replaces the file's content, and the value is written without a newline;
            // this is the exact "0" or "1" the power nodes receive.
            bw = BufferedWriter(FileWriter(path))
            bw.write(value)
            bw.flush()
            bw.close()
            Log.d(TpmsUtil::class.java.javaClass.name, "写入成功! Path = $path, value = $value")
        } catch (e: Exception) {
            // Failures are logged and the writer is closed; the caller is not told that the write
            // failed.
            e.printStackTrace()
            Log.e(TpmsUtil::class.java.javaClass.name, "写入失败! Path = $path, value = $value")
            if (bw != null) {
                try {
                    bw.close()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }

    }
}
