/*
 * Holds a flat set of string settings that kotlinx.serialization decodes into one property per
 * key. Every property except DIAG_INVITE_URL defaults to an empty string, so input may leave those
 * keys out. ip is the only mutable property and can be reassigned after decoding.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

@Serializable
data class AppLinConfiBean(
    val CAR_CALLBACK_HOME_H5: String = "",
    val CAR_SECURITY_RATING_H5: String = "",
    val COMBINATION_LIST_H5: String = "",
    val COMBINATION_PRODUCT_DETAIL_H5: String = "",
    val COMMUNITY_MALL_LIST_H5: String = "",
    val COMMUNITY_PROTOCOL_H5: String = "",
    val DIAGNOSTIC_LIST_H5: String = "",
    val DIAG_ACTIVATE_SN_URL: String = "",
    val DIAG_CONTACT_US_URL: String = "",
    val DIAG_DIAG_HELP_URL: String = "",
    val DIAG_FAQ_URL: String = "",
    val DIAG_FCRM_URL: String = "",
    val DIAG_GPT_URL: String = "",
    val DIAG_HELP_URL: String = "",
    val DIAG_INTEGRAL_CENTER_H5: String = "",
    val DIAG_INTEGRAL_MALL_H5: String = "",
    val DIAG_INTEGRAL_RULE_H5: String = "",
    val DIAG_INVITE_URL: String,
    val DIAG_MEMBER_RECORD_URL: String = "",
    val DIAG_POINTS_URL: String = "",
    val DIAG_REDEEM_URL: String = "",
    val DIAG_SERVICE_URL: String = "",
    val EXCELLENT_PRODUCT_DETAIL_H5: String = "",
    val FAULT_LIGHT_LIST_H5: String = "",
    val HOT_PRODUCT_DETAIL_H5: String = "",
    val HOT_PRODUCT_DETAIL_URL: String = "",
    val LUCKY_POINTS_H5: String = "",
    val MALL_DETAILS_H5: String = "",
    val MUCAR_RESET: String = "",
    val NEW_LUCKY_POINTS_H5: String = "",
    val NEW_VIP_URL: String = "",
    val ORDER_LIST_DETAIL_H5: String = "",
    val PRIVATE_TEST_LAB_H5: String = "",
    val PULL_IN_FISSION_H5: String = "",
    val REPORT_LIST_H5: String = "",
    val RESET_DETAIL_H5: String = "",
    val SOFTWARE_DETAIL_H5: String = "",
    val SOFTWARE_PAY_URL: String = "",
    val SOFTWARE_PLANS_URL: String = "",
    val Thinkdiag_Reset: String = "",
    val VIN_DETAIL_H5: String = "",
    val VIN_RESET_DETAIL_H5: String = "",
    val VIP_URL: String = "",
    var ip: String = "",
)
