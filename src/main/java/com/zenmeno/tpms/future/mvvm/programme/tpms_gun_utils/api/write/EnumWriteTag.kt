/*
 * Lists the commands the write path can send; TpmsGunBleWriteTransformFactory keys its pending
 * commands by these values and picks a reply parser from them.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write

enum class EnumWriteTag {
    /**
     * No reply parser is mapped to this value, so a reply matched to a command with this tag
     * reaches its listener as null.
     */
    NOTHING,

    /**
     *  1读取版本类 记录
     */
    COMMAND_GET_VERSION,

    /**
     * 2、上位机编程
     */
    COMMAND_PROGRAMME,

    /**
     * 3、88编程
     */
    COMMAND_PROGRAMME88,

    /**
     * 4、让下位机开始激活
     */
    COMMAND_ACTIVATE_AFTER_PROGRAMME,

    /**
     * 5、获取下位机模式
     */
    COMMAND_GET_BOOT_MODE,

    /**
     * 6、切换下位机模式
     */
    COMMAND_SWITCH_BOOT_MODE,

    /**
     * 7、下位机连接心跳
     */
    COMMAND_LOWER_COMPUTER_CONNECT,

    /**
     * 8、验证验证码
     */
    COMMAND_VERIFY_VERIFICATION_CODE,

    /**
     * 9、发送下位机升级信息
     */
    COMMAND_SEND_FIRMWARE_UPDATE_INFO,

    /**
     * 10、发送下位机升级数据
     */
    COMMAND_SEND_FIRMWARE_UPDATE_DATA,

    /**
     * 11、发送下位机MD5校验
     */
    COMMAND_SEND_MD5_VERIFY,

    /**
     * 12、选择激活轮胎命令
     *
     */
    COMMAND_SEND_CHOOSE_TIRE,

    /**
     * 13、发送单位选择
     */
    COMMAND_SEND_CHOOSE_UNIT,

    /**
     * 14、切换激活模式
     */
    COMMAND_SWITCH_ACTIVATE_MODE,

    /**
     * 15、切换编程模式
     */
    COMMAND_SWITCH_PROGRAMME_MODE,

    /**
     * 16、复位
     */
    COMMAND_RESET,

    /**
     * 17、随机数生成
     */
    COMMAND_RANDOM,

    /**
     * 18、校验
     */
    COMMAND_VERIFY,

    /**
     * 19、获取SN
     */
    COMMAND_GET_SN,

    /**
     * 退出激活枪
     */
    COMMAND_EXIT_MODEL,
}
