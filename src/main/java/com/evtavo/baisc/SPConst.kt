/*
 * Names the keys for values the app keeps locally, such as login state, search histories, mall
 * selections, the last ad time and IM settings. The string value is the stored key, not the
 * constant name, and keys are case-sensitive. For example, FIRST_IN_TO_DIAG and
 * FIRST_ENTER_DIAG_PAGE use different strings, so they are separate entries.
 */
package com.evtavo.baisc

object SPConst {

    const val IS_LOGIN: String = "IS_LOGIN"


    const val TAB_HOME_AD_URL: String = "TAB_HOME_AD_URL"

    const val HAS_UPGRADE: String = "HAS_UPGRADE"

    const val FIRST_IN_TO_DIAG: String = "FIRST_IN_TO_DIAG"

    /**
     * The value is lower case, unlike the constant name, so lookups must use this constant rather
     * than a typed "IS_SN_TYPE".
     */
    const val IS_SN_TYPE: String = "is_sn_type"


    /**
     * 搜索历史(品牌购)
     */
    const val SEARCH_HISTORY: String = "SEARCH_HISTORY"

    /**
     * 搜索历史(超级商城)
     */
    const val SEARCH_HISTORY_FOR_MALL: String = "SEARCH_HISTORY_FOR_MALL"

    /**
     * 搜索历史(对比诊断)
     */
    const val SEARCH_HISTORY_DIAGNOSE: String = "SEARCH_HISTORY_DIAGNOSE"



    const val LAST_NEW_APK_VERSION: String = "LAST_NEW_APK_VERSION"


    const val DND_IM_WARM: String = "DND_IM_WARM"



    const val FIRST_ENTER_DIAG_PAGE: String = "first_enter_diag_page"

    /**
     * 智能服务商城
     */
    const val MALL_MAKE: String = "MALL_MAKE"


    const val MALL_MODEL: String = "MALL_MODEL"


    const val MALL_YEAR: String = "MALL_YEAR"



    const val NEW_PRODUCT: String = "new_product"


    const val LENGTH_OF_THE_VIDEO: String = "LENGTH_OF_THE_VIDEO"

    /**
     * The three sf_function keys are kept together as one function selection: parent brand,
     * version and main function id.
     */
    const val SF_FUNCTION_PARENT_BRAND_ID: String = "sf_function_parent_brand_id"

    const val SF_FUNCTION_VERSION: String = "sf_function_version"

    const val SF_FUNCTION_FUNCTION_MAIN_ID: String = "sf_function_function_main_id"

    const val INS_MANUAL: String = "INS_MANUAL"

    const val LINK_ADDRESS: String = "LINK_ADDRESS"

    const val LINK_ORDER: String = "LINK_ORDER"

    const val MULTI_CHANNEL_OPEN: String = "MULTI_CHANNEL_OPEN"

    const val CUR_DYNAMIC_CREATE_ID: String = "CUR_DYNAMIC_CREATE_ID"

    const val LAST_AD_TIME: String = "LAST_AD_TIME"

    const val DND_IM_USERID: String = "DND_IM_USERID"
}
