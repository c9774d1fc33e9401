/*
 * Shared string keys for request parameters, headers and stored values, along with a few fixed
 * values and one mutable flag that is global to the process.
 */
package com.evtavo.diagnosebase.utils

object ParamConst {
    /**
     * A plain global that any code using this object can read and change; it starts as false in
     * each process.
     */
    var isShowResetData : Boolean = false

    const val VERSION_NO = "versionNo"
    const val LANIDS = "lanIds"

    const val CUSTOMIZED = "customized"
    const val APP_NAME = "appname"
    const val APP_VERSION = "appversion"
    const val QUICK_CHECK_PRINT = "quick_check_print"
    const val TYPE = "type"

    const val VIN = "vin"
    const val CC = "cc"
    /**
     * USER_ID has the same key string as CC, so both constants name one and the same parameter.
     */
    const val USER_ID = "cc"
    const val TC = "tc"
    const val SN = "sn"
    const val VER = "ver"
    const val SIGN = "sign"

    const val LETTER_SN = "letter_sn"
    const val NUMBER_SN = "number_sn"

    const val BIT_TYPE = "bitType"
    const val VERSION = "version"
    const val AUTO_CODE = "autoCode"
    const val CVN = "cvn"
    const val DIAGNOSE_MODE = "diagnose_mode"

    const val SERIAL_NO = "serialNo"
    const val FILE_PATHS = "filePaths"

    const val TOKEN = "token"
    const val TIME_STAMP = "timeStamp"
    const val LANGUAGE = "language"
    const val CAR_MODEL = "carModel"

    /**
     * These two are values rather than key names, unlike the constants around them.
     */
    const val VER_VALUE = "5.3.0"
    const val APP_ID_VALUE = "6021"
    const val APP_ID = "app_id"//系统Header携带的包名
    const val HEADER_APP_ID = "appid"//系统Header携带的包名
    const val HEADER_ACCEPT = "Accept"

    const val ACCOUNT_TYPE = "accountType"

    const val SOFT_PACKAGE_ID = "softPackageId"//软件包ID
    /**
     * Differs from SOFT_PACKAGE_ID only in the case of the final "D", so the two keys do not match
     * each other.
     */
    const val REQUEST_SOFT_PACKAGE_ID = "softPackageID"
    const val SOFT_LAN_IDS = "softLanIds"//多语言定制列表

    /**
     * 定制化版本设置
     */
    const val LAN_TYPE = "lanType"

    /**
     * The default for the BIT_TYPE key, held as a string.
     */
    const val DEFAULT_BIT_TYPE = "32"

    /**
     * ECU版本号Action
     */
    const val ACTION = "action"

    /**
     * ACTION followed by "=", used for matching "action=value" text.
     */
    const val ACTION_REGEX = "action="

    const val DIAG_INPUT_TYPE = "DiagInputType"

    const val OIL_PRICE = "OIL_PRICE"
    const val OIL_CITY_NAME = "OIL_CITY_NAME"
    const val OIL_LAT = "OIL_LAT"
    const val OIL_LON = "OIL_LON"

    const val AUTO_DIAGNOSE_RESULT = "AUTO_DIAGNOSE_RESULT"
    const val LAST_READ_VIN = "LastReadVin"
}
