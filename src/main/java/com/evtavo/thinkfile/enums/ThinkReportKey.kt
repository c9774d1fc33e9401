/*
 * Pairs each report field's string key with the Java class its value is expected to have. Entries
 * typed with an Array class hold lists of beans, such as fault codes or related reports, while
 * most other keys hold plain strings.
 */
package com.evtavo.thinkfile.enums

import com.evtavo.thinkfile.entity.Adas
import com.evtavo.thinkfile.entity.BatteryPackBasicInfoBean
import com.evtavo.thinkfile.entity.BatteryPackFaultCodeDtcBean
import com.evtavo.thinkfile.entity.BatteryPackInfoBean
import com.evtavo.thinkfile.entity.EobdItemBean
import com.evtavo.thinkfile.entity.EobdTestInfo
import com.evtavo.thinkfile.entity.FastChargeBean
import com.evtavo.thinkfile.entity.FaultCode
import com.evtavo.thinkfile.entity.GrpBatterBean
import com.evtavo.thinkfile.entity.OBFCMInfo
import com.evtavo.thinkfile.entity.ThinkReport

enum class ThinkReportKey (val value: String, val clazz: Class<*>) {
    PDF_PATH("pdfPath", String::class.java),
    PDF_REPORT_TYPE("pdfReportType", String::class.java),
    DATA_STREAM_RECORD_PATH("dataStreamRecordPath", String::class.java),
    IMAGE_PATH("imagePath", String::class.java),
    VIDEO_PATH("videoPath",String::class.java),
    /**
     * Array<FaultCode>::class.java is the array class FaultCode[], so this value is a list rather
     * than one FaultCode.
     */
    FAULT_CODE_LIST("faultCode", Array<FaultCode>::class.java),
    RELATION_LIST("relationData", Array<ThinkReport>::class.java),
    ADAS("adas", Adas::class.java),
    IM_READINESS("imReadiness",EobdItemBean::class.java),
    EOBD_TEST_INFO("eobdTestInfo",EobdTestInfo::class.java),
    /**
     * The string, not the constant name, is the key, so the casing oBFCMInfo must match exactly.
     */
    OBFCM_INFO("oBFCMInfo",OBFCMInfo::class.java),
    TESTER("tester",String::class.java),
    /**
     * This uses the same customer string as ThinkFileKey.CUSTOMER, but here it is typed as String
     * instead of CustomerInfoBean.
     */
    CUSTOMER("customer",String::class.java),
    REPORT_URL("reportUrl",String::class.java),
    REMARKS("remarks",String::class.java),
    SHOP_NAME("shopName",String::class.java),
    SHOP_AVATAR("shopAvatar",String::class.java),
    TELEPHONE("telephone",String::class.java),
    ADDRESS("address",Array<String>::class.java),
    EMAIL("email",String::class.java),
    CITY("city",String::class.java),
    ADDRESS_STATE("addressState",String::class.java),
    COUNTRY("country",String::class.java),
    ZIP_CODE("zipCode",String::class.java),
    /**
     * Int::class.java is the primitive int class, not java.lang.Integer.
     */
    HAS_SIGNATURE("hasSignature",Int::class.java),
    /**
     * Of the five bms keys, only bmsPackData is a single bean, and the other four are arrays.
     */
    BMS_BASE_INFO("bmsBaseInfo",Array<BatteryPackInfoBean>::class.java),
    BMS_SINGLE_DATA("bmsSingleData",Array<GrpBatterBean>::class.java),
    BMS_PACK_DATA("bmsPackData",BatteryPackBasicInfoBean::class.java),
    BMS_FAULT_CODE_DATA("bmsFaultCodeData",Array<BatteryPackFaultCodeDtcBean>::class.java),
    BMS_FAST_CHARGE_DATA("bmsFastChargeData",Array<FastChargeBean>::class.java);
}
