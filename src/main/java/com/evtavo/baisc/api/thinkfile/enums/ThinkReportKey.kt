/*
 * Pairs each report key string with the class its value should be read as. Some entries share a
 * key and differ only in class.
 */
package com.evtavo.baisc.api.thinkfile.enums

import com.belrelix.welderen.elm327.report.smogtest.IMSmogTest
import com.evtavo.baisc.api.diagnose.bean.EobdTestInfo
import com.evtavo.baisc.api.diagnose.bean.OBFCMInfo
import com.evtavo.baisc.api.thinkfile.bean.Adas
import com.evtavo.baisc.api.thinkfile.bean.FaultCode
import com.evtavo.baisc.db.entity.ThinkReport

enum class ThinkReportKey(val value: String, val clazz: Class<*>) {
    PDF_PATH("pdfPath", String::class.java),
    PDF_REPORT_TYPE("pdfReportType", String::class.java),
    DATA_STREAM_RECORD_PATH("dataStreamRecordPath", String::class.java),
    IMAGE_PATH("imagePath", String::class.java),
    VIDEO_PATH("videoPath", String::class.java),

    /**
     * This entry, OBD_STREAM_CODE_LIST and IM_READINESS all use "data", so only the enum constant
     * tells them apart.
     */
    FAULT_CODE_LIST("data", Array<FaultCode>::class.java),
    OBD_STREAM_CODE_LIST("data", FaultCode::class.java),
    RELATION_LIST("relationData", Array<ThinkReport>::class.java),
    ADAS("adas", Adas::class.java),
    IM_READINESS("data", IMSmogTest::class.java),
    EOBD_TEST_INFO("eobdTestInfo", EobdTestInfo::class.java),
    OBFCM_INFO("oBFCMInfo", OBFCMInfo::class.java),
    TESTER("tester", String::class.java),
    /**
     * ThinkFileKey.CUSTOMER maps the same "customer" key to CustomerInfoBean, but here it is a
     * String.
     */
    CUSTOMER("customer", String::class.java),
    REPORT_URL("reportUrl", String::class.java),
    REMARKS("remarks", String::class.java),
    SHOP_NAME("shopName", String::class.java),
    SHOP_AVATAR("shopAvatar", String::class.java),
    TELEPHONE("telephone", String::class.java),
    /**
     * ADDRESS is the one text field held as an array of strings.
     */
    ADDRESS("address", Array<String>::class.java),
    EMAIL("email", String::class.java),
    CITY("city", String::class.java),
    ADDRESS_STATE("addressState", String::class.java),
    COUNTRY("country", String::class.java),
    ZIP_CODE("zipCode", String::class.java),
    /**
     * Int::class.java is the primitive int class, not java.lang.Integer.
     */
    HAS_SIGNATURE("hasSignature", Int::class.java),
}
