/*
 * Holds the hex-string fragments that TpmsGunBleCommandApi joins into device frames: header codes,
 * command words, data prefixes and values. Names ending in _EN are alternates used when the locale
 * is not Chinese, and strings containing %s are templates filled by String.format with a tire
 * count before framing.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils

object CommandConst {
    /**
     * Start, target and source codes open every frame in formatCommandHexString; target and source
     * also feed the checksum.
     */
    const val COMMAND_START_CODE = "55aa"
    const val COMMAND_TARGET_CODE = "F0"
    const val COMMAND_SOURCE_CODE = "F8"


    const val COMMAND_CHOOSE_UNIT = "2701612b"
    const val COMMAND_SWITCH_PROGRAMME_MODE = "2701612c000d0102ffffc3500003434e00000%s"
    const val COMMAND_SWITCH_PROGRAMME_MODE_EN = "2701612c000d0102ffffc3500003454e00000%s"
    const val COMMAND_SWITCH_ACTIVE_MODE = "2701612c019f0101ffffc3500003434e00000%s01b9"
    const val COMMAND_SWITCH_ACTIVE_MODE_EN = "2701612c019f0101ffffc3500003454e00000%s01b9"
    const val COMMAND_CHOOSE_PROGRAMME_TIRE = "2701612d0002020"
    const val COMMAND_CHOOSE_ACTIVATE_TIRE = "2701612d0002010"
    const val COMMAND_GET_VERSION = "2105"
    const val COMMAND_EXIT_MODEL = "2701612C000D4200FFFFC3500003434E000004"
    const val COMMAND_EXIT_MODEL_EN = "2701612C000D4200FFFFC3500003454E000004"
    const val COMMAND_FIRMWARE_UPDATE_INFO = "2402"
    const val COMMAND_FIRMWARE_UPDATE_DATA = "2403"
    const val COMMAND_MD5_VERIFY = "2404"
    const val COMMAND_GET_BOOT_MODE = "2114"
    const val COMMAND_SWITCH_BOOT_MODE = "2407"
    const val COMMAND_CONNECT_LOWER_COMPUTER = "2502"
    const val COMMAND_CONNECT_LOWER_COMPUTER_VALUE = "02"
    const val COMMAND_VERIFY_LOWER_COMPUTER = "2503"


    /**
     * A programme prefix is followed by one of the step codes below and a two-hex-digit step byte.
     */
    const val COMMAND_PROGRAMME_PREFIX = "2701612a03500100020000ffff0000"
    const val COMMAND_SWITCH_ACTIVE_AFTER_PROGRAMME_PREFIX = "2701612a03c80000"
    const val COMMAND_SWITCH_ACTIVE_AFTER_PROGRAMME_MIDDLE = "0000"
    const val COMMAND_SWITCH_ACTIVE_AFTER_PROGRAMME_SUFFIX = "0000EA60"

    const val COMMAND_PROGRAMME_PREFIX88 = "2701612a03430100020000ffff0000"
    const val COMMAND_PROGRAMME_PREFIX_USB = "2701612a0350010002000027ab0000"
    const val COMMAND_PROGRAMME_PREFIX_USB88 = "2701612a0343010002000027ab0000"

    /**
     * The light command word takes one of the next three values as its data area.
     */
    const val COMMAND_SET_LIGHT = "2701612a035005"
    const val COMMAND_LIGHT_VALUE_CLOSE = "00"
    const val COMMAND_LIGHT_VALUE_GREEN = "01"
    const val COMMAND_LIGHT_VALUE_RED = "02"


    /**
     * Picked by step number; step 7 is only reached through getProgrammeCommand88.
     */
    const val COMMAND_PROGRAMME_STEP_1 = "2EE0"
    const val COMMAND_PROGRAMME_STEP_2 = "3E80"
    const val COMMAND_PROGRAMME_STEP_3 = "2710"
    const val COMMAND_PROGRAMME_STEP_4 = "2710"
    const val COMMAND_PROGRAMME_STEP_5 = "2710"
    const val COMMAND_PROGRAMME_STEP_6 = "2710"
    const val COMMAND_PROGRAMME_STEP_7 = "1388"

}
