package com.renvenix.diagnosemodule.utils

import com.evtavo.baisc.utils.lang.Lang
import com.evtavo.baisc.utils.lang.LangManager
import java.util.Locale

/**
 * Turns the app's Android locale into the diagnosis software's language codes and ids, through
 * the language table of LangManager.
 */
object AndroidToLan {
    /**
     * The Lang code for an Android language or country code: mainland Chinese ("zh", "CN") is
     * Lang.CN, Macau, Taiwan and Hong Kong are Lang.HK, a code listed under another (for example
     * "JP" for Lang.JA) gives the listed one, and a language the table lacks gives Lang.EN.
     */
    @JvmStatic
    fun toLan(code: String): String {
        val upper = code.uppercase(Locale.ROOT)
        return when (upper) {
            "ZH", Lang.CN -> Lang.CN
            Lang.MO, Lang.TW -> Lang.HK
            else -> LangManager.getLangCode(LangManager.getLangId(upper))
        }
    }

    /** The current language: "HK" for Chinese of Macau, Taiwan or Hong Kong, else its language code. */
    @JvmStatic
    fun getLanguage(): String = LangManager.countryByLan()

    @JvmStatic
    fun getCountryByLan(): String = LangManager.getCountryByLan()

    /** The Lang code of the current language. */
    @JvmStatic
    fun getLanguageCode(): String = LangManager.matchedLanguage

    @JvmStatic
    fun getLocal(): Locale = LangManager.getLocale()

    /** The server id of the current language. */
    @JvmStatic
    fun getLanId(): String? = LangManager.getLanId()

    /** The server id of the language with this Lang code, "1001" (English) when it is not listed. */
    @JvmStatic
    fun getLanId(code: String): String = LangManager.getLangId(code)

    @get:JvmName("lanIdValue")
    val lanId: String?
        get() = getLanId()
}
