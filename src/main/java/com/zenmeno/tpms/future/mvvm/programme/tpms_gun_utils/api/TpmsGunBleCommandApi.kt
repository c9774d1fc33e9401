/*
 * Builds hex-string command frames for the tire tool. Each public builder picks a command word and
 * data area, mostly from CommandConst, and hands them to formatCommandHexString. That method adds
 * the header, a fresh one-byte counter and a packed length, then appends a checksum from
 * ByteHexHelper. Every frame draws a new counter through the shared globalRandomCounter, so a
 * frame's counter differs from the one stored before it. The locale picks the Chinese or _EN
 * templates, and the activation builders read TpmsUtil's activate map, returning an empty string
 * when the id is absent.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api

import android.util.Log
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.CommandConst
import com.zenmeno.tpms.util.ByteHexHelper
import com.zenmeno.tpms.util.LanguageUtil
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.tt.baseres.R

object TpmsGunBleCommandApi {
    @Volatile
    private var globalRandomCounter = 1

    private fun randomCounterValue(): Int {
        // Draws samples until one is nonzero and differs from the previous counter; with previous
        // 42 and draws 42, 0, 7, the result is 7.
        var counter = generateSequence { randomCounterSample() }
            .first { candidate -> candidate != 0 && candidate != globalRandomCounter }
        // Stored so the next call can reject a repeat.
        globalRandomCounter = counter
        Log.e("BleInstance", "计数器 $counter")
        return counter
    }

    /**
     * Math.random is in [0,1), so the truncated product is 0..99.
     */
    private fun randomCounterSample(): Int = (Math.random() * 100).toInt()

    /**
     * Wraps the localized no_activate_file_match text in a plain Exception.
     */
    private fun activateAfterProgrammeException(): Exception =
        Exception(TpmsApplication.getString(R.string.no_activate_file_match))



    private val randomCounterString: String
        get() {
            // Each read of this property draws a new counter, in the range 1..99.
            var counter = randomCounterValue()
            val hex = Integer.toHexString(counter)
            // Pads to one byte of hex: 7 gives "07", 99 gives "63".
            return if (hex.length < 2) "0$hex" else hex
        }

    private fun switchActivateModeException(): Exception =
        Exception(TpmsApplication.getString(R.string.no_activate_file_match))


    /**
     * 格式化指令
     */

    fun formatCommandHexString(commandWord: String, dataArea: String = ""): String {
        // Read once, because every access draws a new counter, and the same value must go into the
        // length, the checksum and the body.
        val counter = randomCounterString
        // The length covers only the counter, the command word and the data area, not the header.
        val packedLength = ByteHexHelper.packLength(counter + commandWord + dataArea)
        // Checksum input leaves out the start code.
        val packedValidation = ByteHexHelper.packVerify(
            CommandConst.COMMAND_TARGET_CODE,
            CommandConst.COMMAND_SOURCE_CODE,
            packedLength, counter, commandWord, dataArea
        )
        // Frame order: start, target, source, length, counter, command word, data, checksum.
        val commandInfo = StringBuilder(
            CommandConst.COMMAND_START_CODE + CommandConst.COMMAND_TARGET_CODE + CommandConst.COMMAND_SOURCE_CODE
        ).append(packedLength).append(counter).append(commandWord).append(dataArea)
        return commandInfo.append(packedValidation).toString()
    }

    /**
     * 获取版本信息
     */
    fun getDeviceVersion() = formatCommandHexString(CommandConst.COMMAND_GET_VERSION)

    /**
     * 获取sn号
     */
    fun getSn() = formatCommandHexString("2133")

    /**
     * 退出模式
     */
    fun getExitModelCommand() =
        formatCommandHexString(if (LanguageUtil.isLocaleZh()) CommandConst.COMMAND_EXIT_MODEL else CommandConst.COMMAND_EXIT_MODEL_EN)

    /**
     * 获取进入引导模式
     */
    fun getBootModeCommand() =
        formatCommandHexString(CommandConst.COMMAND_GET_BOOT_MODE)

    /**
     * 固件信息
     */
    fun getFirmwareUpdateInfoCommand(data: String) =
        formatCommandHexString(CommandConst.COMMAND_FIRMWARE_UPDATE_INFO, data)

    /**
     * Uses the same command word as getFirmwareUpdateInfoCommand, so for equal data it yields the
     * same frame apart from the counter.
     */
    fun getFirmwareUpdateDataLength(data: String) =
        formatCommandHexString(CommandConst.COMMAND_FIRMWARE_UPDATE_INFO, data)

    fun getFirmwareUpdateDataCommand(data: String) =
        formatCommandHexString(CommandConst.COMMAND_FIRMWARE_UPDATE_DATA, data)

    /**
     * md5校验
     */
    fun getMD5VerifyCommand(data: String) = formatCommandHexString(CommandConst.COMMAND_MD5_VERIFY, data)

    /**
     * 切换引导模式
     */
    fun getBootModeSwitchCommand() =
        formatCommandHexString(CommandConst.COMMAND_SWITCH_BOOT_MODE)

    /**
     * 连接下位机
     */
    fun getLowerComputerConnectCommand() =
        formatCommandHexString(CommandConst.COMMAND_CONNECT_LOWER_COMPUTER, CommandConst.COMMAND_CONNECT_LOWER_COMPUTER_VALUE)

    /**
     * 校验下位机
     */
    fun getLowerComputerVerifyCommand(verificationCode: String) =
        formatCommandHexString(CommandConst.COMMAND_VERIFY_LOWER_COMPUTER, verificationCode)


    /**
     * 选择传声器/轮胎单位
     */
    fun getChooseProgrammeUnitCommand(type: String, unit: String) =
        formatCommandHexString(CommandConst.COMMAND_CHOOSE_UNIT, "${type}0$unit")

    /**
     * 切换至快速编程模式
     */

    fun getSwitchProgrammeModeCommand(tireCount: Int) =
        formatCommandHexString(
            String.format(
                if (LanguageUtil.isLocaleZh()) CommandConst.COMMAND_SWITCH_PROGRAMME_MODE else CommandConst.COMMAND_SWITCH_PROGRAMME_MODE_EN,
                tireCount.toString()
            )
        )

    /**
     * 切换至激活模式
     */
    fun getSwitchActivateModeCommand(id: Int, tireCount: Int): String {
        // A missing id yields an empty string instead of a frame.
        val activateId = TpmsUtil.getInstance().getActivateMap()[id]
        return if (activateId != null) {
            val commandTail = if (LanguageUtil.isLocaleZh()) CommandConst.COMMAND_SWITCH_ACTIVE_MODE else CommandConst.COMMAND_SWITCH_ACTIVE_MODE_EN
            // The tire count fills %s, and the activate-map value becomes the data area.
            formatCommandHexString(
                String.format(
                    commandTail,
                    tireCount.toString()
                ), activateId
            )
        } else {
            ""
        }
    }

    /**
     * 选择轮胎1--4(编程)
     */
    fun getChooseProgrammeTireCommand(position: Int) =
        formatCommandHexString(CommandConst.COMMAND_CHOOSE_PROGRAMME_TIRE, position.toString())

    /**
     * 选择轮胎1--4 (激活)
     */
    fun getChooseActivateTireCommand(position: Int) =
        formatCommandHexString(CommandConst.COMMAND_CHOOSE_ACTIVATE_TIRE, position.toString())

    /**
     * 编程指令
     */
    fun getProgrammeCommand(step: Int, data: String): String {
        // Steps outside 1–6 get an empty step code but still append their own step byte.
        val stepCode = when (step) {
            1 -> CommandConst.COMMAND_PROGRAMME_STEP_1
            2 -> CommandConst.COMMAND_PROGRAMME_STEP_2
            3 -> CommandConst.COMMAND_PROGRAMME_STEP_3
            4 -> CommandConst.COMMAND_PROGRAMME_STEP_4
            5 -> CommandConst.COMMAND_PROGRAMME_STEP_5
            6 -> CommandConst.COMMAND_PROGRAMME_STEP_6
            else -> ""
        }

        // Example: step 3 gives prefix + "2710" + "03".
        return formatCommandHexString(
            CommandConst.COMMAND_PROGRAMME_PREFIX + stepCode + String.format("%02x", step),
            data
        )
    }

    /**
     * 编程指令
     * 88编程模式
     */
    fun getProgrammeCommand88(step: Int, data: String, id: String, mode: String): String {
        val stepCode = when (step) {
            1 -> CommandConst.COMMAND_PROGRAMME_STEP_1
            2 -> CommandConst.COMMAND_PROGRAMME_STEP_2
            3 -> CommandConst.COMMAND_PROGRAMME_STEP_3
            4 -> CommandConst.COMMAND_PROGRAMME_STEP_4
            5 -> CommandConst.COMMAND_PROGRAMME_STEP_5
            6 -> CommandConst.COMMAND_PROGRAMME_STEP_6
            7 -> CommandConst.COMMAND_PROGRAMME_STEP_7
            else -> ""
        }
        // An empty mode falls back to "0135".
        val checkMode = if (mode.isEmpty()) "0135" else mode

        // The step byte here is not always the step: 4 sends 0a, 5 sends 0e, 6 sends 0f, 7 sends
        // 06. Only step 6 uses PREFIX88. The id follows the step byte for steps 4–6, and checkMode
        // follows it only for step 5.
        val command = when (step) {
            4 ->
                 CommandConst.COMMAND_PROGRAMME_PREFIX+ stepCode + String.format(
                    "%02x",
                    10
                )+id
            5 -> CommandConst.COMMAND_PROGRAMME_PREFIX + stepCode + String.format(
                "%02x",
                14
            )+ id + checkMode
            6 -> CommandConst.COMMAND_PROGRAMME_PREFIX88 + stepCode + String.format(
                "%02x",
                15
            ) + id
            7 -> CommandConst.COMMAND_PROGRAMME_PREFIX + stepCode + String.format("%02x", 6)
            else -> CommandConst.COMMAND_PROGRAMME_PREFIX + stepCode + String.format(
                "%02x",
                step
            )
        }
        return formatCommandHexString(command, data)
    }


    /**
     * 点亮双色灯 01:绿灯常亮，02:红灯常亮，00:关闭所有灯光
     */
    fun getSetLightCommand(lightFlag: Boolean?) =
        formatCommandHexString(
            CommandConst.COMMAND_SET_LIGHT,
            lightFlag?.let { if (it) CommandConst.COMMAND_LIGHT_VALUE_GREEN else CommandConst.COMMAND_LIGHT_VALUE_RED }
                ?: CommandConst.COMMAND_LIGHT_VALUE_CLOSE)

    /**
     * 获取激活后的操作指令
     * @param id 激活ID
     * @param position 选择的轮胎位置
     */
    fun getActivateAfterProgramme(id: Int, position: Int): String {
        val verifyCode = TpmsUtil.getInstance().getActivateMap()[id]
        if (verifyCode != null) {
            // Position 2 becomes "02".
            val format = String.format("%02x", position)
            // Takes hex characters 6 to 9 of the activate-map value, so the value needs at least
            // 10 characters or substring throws.
            val s = verifyCode.substring(6, 10)
            // Layout: prefix, position byte, middle, the four extracted characters, suffix; the
            // full map value is then the data area.
            val command =
                CommandConst.COMMAND_SWITCH_ACTIVE_AFTER_PROGRAMME_PREFIX + format + CommandConst.COMMAND_SWITCH_ACTIVE_AFTER_PROGRAMME_MIDDLE + s + CommandConst.COMMAND_SWITCH_ACTIVE_AFTER_PROGRAMME_SUFFIX
            return formatCommandHexString(command, verifyCode)
        } else {
            // An unknown id gives an empty string, which callers must check before sending.
            return ""
        }
    }


}
