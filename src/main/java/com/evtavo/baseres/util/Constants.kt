/*
 * Holds shared key strings for stored preferences and screen extras, together with a few fixed
 * flags and codes. Each const entry is inlined wherever it is used, while logPath is computed when
 * Constants first loads.
 */
package com.evtavo.baseres.util

object Constants {
    const val SN = "sn"
    const val USER_BEAN = "user_bean"
    /**
     * AUTH_BEAN and ENGINEER_BEAN match the literal keys AccountUtils writes to MMKV, so renaming
     * one without the other splits the stored data.
     */
    const val AUTH_BEAN = "auth_bean"

    const val LOGIN_BEAN = "login_bean"
    const val USER_BEAN_TEST = "user_bean_tesy"
    const val GO_BACKGROUND = "go_background"
    /**
     * This is a fixed Boolean rather than a key, so any branch on it is settled at build time.
     */
    const val ALL_CAR_BRAND_UI_IS_GRID = true

    /**
     * 免登模式
     */
    const val SERVICE_SN = "service_sn"
    /**
     * This is not const, so it is evaluated once, when Constants first loads, from whatever path
     * FileUtil reports at that moment.
     */
    val logPath = FileUtil.getAppPath() + "/编程命令.log"

    /**
     * 定制客户端key
     */
    const val KEY_APP_CLIENT = "APP_SS_TPMS"
    const val AREA = "AREA"
    const val AREA_CAR = "AREA_CAR"
    const val FLAG_TPMS_OE_DATA = "TpmsOrOEData"
    const val FLAG_IS_OE = "isOE"
    const val KEY_INSTALL_APK = "install_apk"

    const val NET_REQUEST_HEADER_TYPE = "Bearer"

    const val HTTP_CONTENT_TYPE = "application/json; charset=utf-8"
    const val KEY_ACTIVATE_IS_SHOW = "KEY_ACTIVATE_IS_SHOW"
    const val ACTIVATE_REMIND = "ACTIVATE_REMIND"
    const val MERCHANT_INFO = "MERCHANT_INFO"
    const val PROGRAMME_REMIND = "PROGRAMME_REMIND"
    const val REPAIR_SHOP_INFO = "REPAIR_SHOP_INFO"
    const val KEY_LOGIN_PASSWORD = "KEY_LOGIN_PASSWORD"
    const val KEY_LOGIN_PHONE = "KEY_LOGIN_PHONE"

    /**
     * Result code for a register screen that returns, paired with the phone and password extra
     * keys below.
     */
    const val NEED_AUTO_INPUT_RESULT_CODE = 666
    const val NEED_AUTO_INPUT_RESULT_PHONE = "REGISTER_SUCCESS_RESULT_PHONE"
    const val NEED_AUTO_INPUT_RESULT_PASSWORD = "REGISTER_SUCCESS_RESULT_PASSWORD"

    /**
     * 记住密码前缀
     */
    const val LOGIN_KEY = "login_key"
    const val LOGIN_PASSWORD = "login_password"
    const val TEMPERATURE_SHOW_STYLE = "TEMPERATURE_SHOW_STYLE"
    const val PRESSURE_SHOW_STYLE = "PRESSURE_SHOW_STYLE"
    const val SENSOR_ID_SHOW_STYLE = "SENSOR_ID_SHOW_STYLE"
    /**
     * 注册和忘记密码入口区分：注册:0， 忘记密码:1
     */
    const val GO_TO_REGISTER_PAGE_TYPE = "GO_TO_REGISTER_PAGE_TYPE"
    const val GO_TO_REGISTER_PAGE_TYPE_REGISTER = 0
    const val GO_TO_REGISTER_PAGE_TYPE_FORGET_PASSWORD = 1

    /**
     * 自动登录
     */
    const val AUTO_LOGIN = "AUTO_LOGIN"

    const val DEVICE_CONNECT_TYPE = "DEVICE_CONNECT_TYPE"
    const val IM_ENABLE = "im_enable"
    const val IS_NIGHT = "is_night"
    const val IM_IDENTITY = "im_identity"
    /**
     * Matches the literal key AccountUtils uses for the engineer bean.
     */
    const val ENGINEER_BEAN = "engineer_bean"

}
