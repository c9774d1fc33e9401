package com.zenmeno.tpms.util

import com.evtavo.baseres.constant.EnumArea
import com.evtavo.baseres.constant.EnumLocale
import com.evtavo.baseres.util.MmkvUtils

/**
 * The chosen vehicle area and app language, as saved by TpmsUtil's area and locale choices.
 */
object LanguageUtil {
    /** The vehicle area chosen is China (Chinese make and model names). */
    @JvmStatic
    fun isCarAreaZh() = MmkvUtils.getInstance().areaCar == EnumArea.CN.area

    /** The app language chosen is Chinese. */
    @JvmStatic
    fun isLocaleZh() = MmkvUtils.getInstance().locale == EnumLocale.CN.localeString
}
