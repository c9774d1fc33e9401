/*
 * Resolves the app's current language from a locale supplied by MultiLanguageService, limited to
 * the languages listed in the lan_type resource array, and turns it into the language ids, codes
 * and country values used elsewhere. A table of LangInfo entries, built once on first use, backs
 * the two-way lookup between ids and codes. Every locale query except countryByLan goes through
 * getLocale, which re-reads the locale on each call rather than caching it. supportLanguageList
 * builds the picker entries, filtered by the configured languages and flagged as selected against
 * the current locale. updateLanguage pushes a locale into the system configuration by reflection.
 */
package com.evtavo.baisc.utils.lang

import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.renvenix.diagnosemodule.utils.AndroidToLan
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.R
import com.evtavo.baisc.utils.MainProjectConfigProperties
import com.evtavo.baisc.utils.lang.MultiLanguageService
import java.util.Locale

object LangManager {
    private val tag = "LangManager"
    /**
     * Starts empty; an empty list is what tells getLangList it still has to build the table.
     */
    @Volatile
    private var languageInfoList: MutableList<LangInfo> = ArrayList()
    /**
     * Builds the table once with double-checked locking. The first isEmpty check skips the lock
     * once the table is built. The second check, inside the lock, stops two threads that both saw
     * an empty list from building it twice.
     */
    private fun getLangList(): List<LangInfo> {
        if (languageInfoList.isEmpty()) {
            synchronized(LangManager::class.java) {
                if (languageInfoList.isEmpty()) {
                    val languageInfoList = ArrayList<LangInfo>()
                    languageInfoList.add(LangInfo("1", "德语", Lang.DE))
                    languageInfoList.add(LangInfo("2", "日文", Lang.JA, Lang.JP))
                    languageInfoList.add(LangInfo("3", "俄罗斯", Lang.RU))
                    languageInfoList.add(LangInfo("4", "法语", Lang.FR))
                    languageInfoList.add(LangInfo("5", "西班牙", Lang.ES))
                    languageInfoList.add(LangInfo("6", "葡萄牙", Lang.PT, Lang.BR))
                    languageInfoList.add(LangInfo("7", "波兰", Lang.PL))
                    languageInfoList.add(LangInfo("8", "土耳其", Lang.TR))
                    languageInfoList.add(LangInfo("9", "荷兰语", Lang.NL))
                    languageInfoList.add(LangInfo("10", "希腊", Lang.GR, Lang.EL))
                    languageInfoList.add(LangInfo("11", "匈牙利语", Lang.HU))//匈牙利语
                    languageInfoList.add(LangInfo("12", "阿拉伯语", Lang.AR, Lang.EG))
                    languageInfoList.add(LangInfo("13", "丹麦语", Lang.DA, Lang.DK))
                    languageInfoList.add(LangInfo("14", "韩语", Lang.KO, Lang.KR))
                    languageInfoList.add(LangInfo("15", "波斯语", Lang.FA, Lang.IR))
                    languageInfoList.add(LangInfo("16", "罗马尼亚语", Lang.RO))
                    languageInfoList.add(LangInfo("17", "塞尔维亚语", Lang.SR, Lang.RS))
                    languageInfoList.add(LangInfo("18", "芬兰语", Lang.FI))
                    languageInfoList.add(LangInfo("19", "瑞典语",Lang.SV, Lang.SE))
                    languageInfoList.add(LangInfo("20", "捷克语",Lang.CS,Lang.CZ))
                    languageInfoList.add(LangInfo("221", "香港",Lang.HK, Lang.TW))
                    languageInfoList.add(LangInfo("1001", "英语",Lang.EN))
                    languageInfoList.add(LangInfo("1002", "中文",Lang.CN))
                    languageInfoList.add(LangInfo("1003", "意大利",Lang.IT))
                    languageInfoList.add(LangInfo("231", "克罗地亚",Lang.HR))
                    // Publishes the finished local list in one volatile write, so readers never
                    // see a half-filled table.
                    LangManager.languageInfoList = languageInfoList
                }
            }
        }
        return languageInfoList
    }

     /**
      * Country of the resolved locale, with Macau ("MO", any case) reported as "HK". Every other
      * value, including an empty country, passes through unchanged.
      */
     fun getCountry(): String {
        val country = getLocaleCountry()
        return if ("MO".equals(
                country,
                true
            )
        ) "HK" else country
    }

    /**
     * 获取系统语言，中文的澳门、台湾、香港地区返回 HK
     */
    fun countryByLan(): String {
        // Unlike the other queries, this reads the app's resource configuration directly instead
        // of calling getLocale, so it is not limited to lan_type and has no English fallback.
        val configuration = Utils.getApp().resources.configuration
        var locale = configuration.locale
        // From N on, the first entry of the locale list is used instead of the single locale
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.locales.get(0)
        }
        val sysLanguage = locale.language
        val country = locale.country
        val const: String
        // The result is the language code, not a country, except for Chinese in MO, TW or HK,
        // which yields "HK". For example, zh-TW gives "HK", zh-CN gives "zh" and de-AT gives "de".
        if (sysLanguage.equals("ZH", ignoreCase = true) && (country.equals(
                "MO", ignoreCase = true
            ) || country.equals("TW", ignoreCase = true) || country.equals(
                "HK", ignoreCase = true
            ))
        ) const = "HK" else const = sysLanguage
        return const
    }

    /**
     * Prefers the country and falls back to the language when the locale has no country. A plain
     * "fr" locale yields "fr", while fr-CA yields "CA". Each branch resolves the locale again
     * through getLocale.
     */
    fun getCountryByLan(): String {
        return if (!TextUtils.isEmpty(getLocaleCountry())) {
            getLocaleCountry()
        } else {
            getLocaleLanguage()
        }
    }

    /**
     * Chinese in Taiwan or Hong Kong goes to AndroidToLan with the country code; getCountryByLan
     * returns "TW" or "HK" there because the country is non-empty. Every other Chinese region,
     * Macau included, maps through the table via Lang.CN. All other languages look up their
     * language code and fall back to "1001" when nothing matches.
     */
    fun getLanId(): String {
        return if (getLocaleLanguage().equals("zh", ignoreCase = true)) {
            if (getLocaleCountry().equals("TW", ignoreCase = true)) {
                AndroidToLan.getLanId(getCountryByLan()).toString()
            } else if (getLocaleCountry().equals("HK", ignoreCase = true)) {
                AndroidToLan.getLanId(getCountryByLan()).toString()
            } else {
                getLangId(Lang.CN)
            }
        } else getLangId(getLocaleLanguage())
    }

    /**
     * Linear scan by exact, case-sensitive id. An empty id and an unknown id both return Lang.EN.
     */
    fun getLangCode(langId: String): String {
        if (TextUtils.isEmpty(langId)) {
            LogUtils.e(tag, "getLangCode langId is not null.")
            return Lang.EN
        }
        for (info in getLangList()) {
            if (langId == info.langId) {
                return info.code
            }
        }
        return Lang.EN
    }

    /**
     * Compares the code case-insensitively against each entry's code and code1, and the first
     * match in table order wins. An empty or unknown code returns "1001", the id the table pairs
     * with Lang.EN.
     */
    fun getLangId(langCode: String): String {
        if (TextUtils.isEmpty(langCode)) {
            LogUtils.e(tag, "getLangId langCode is not null.")
            return "1001"
        }
        for (info in getLangList()) {
            if (langCode.equals(info.code, ignoreCase = true) || langCode.equals(
                    info.code1,
                    ignoreCase = true
                )
            ) {
                return info.langId
            }
        }
        return "1001"
    }

    fun getLanguage(): String {
        return getLocaleLanguage()
    }

    /**
     * Takes the locale MultiLanguageService gives for "system" and keeps it only if its language
     * appears, ignoring case, in the lan_type string array. Otherwise it returns the locale given
     * for "en". For example, if lan_type lists only "en" and "de", a "vi" system locale is
     * replaced by the "en" locale, while "de" is kept. The resource array is read again on every
     * call.
     */
    fun getLocale():Locale{
        var mLangService = MultiLanguageService.getLocale("system")
        val localType = BaseApplication.instance.resources.getStringArray(R.array.lan_type).toMutableList()
        var match = false
        for (item in localType) {
            if (item.lowercase() == mLangService.language.lowercase()) {
                match = true
            }
        }
        if (!match) {
            mLangService = MultiLanguageService.getLocale("en")
        }
        return mLangService
    }

    fun getLocaleCountry(): String {
        return getLocale().country
    }

    open fun getLocaleLanguage(): String {
        return getLocale().language
    }

    /**
     * Chinese is looked up by its uppercased country, so zh-TW passes "TW". Other languages pass
     * their uppercased language code, so "de" passes "DE".
     */
    val matchedLanguage: String
        get() {
            val countryCode = getLocaleCountry().uppercase()
            val lanCode = getLocaleLanguage().uppercase()
            val fType: String = if (lanCode == "ZH") {
                AndroidToLan.toLan(countryCode)
            } else {
                AndroidToLan.toLan(lanCode)
            }
            return fType
        }

    /**
     * Rebuilt on every read, so callers get new LanguageInfo objects whose isSelected flags
     * reflect the locale at that moment.
     */
    val supportLanguageList: List<LanguageInfo>
        get() {
            val languages = ArrayList<LanguageInfo>()
            languages.add(
                LanguageInfo("英语", "English", Locale.US, "en")
            )
            languages.add(
                LanguageInfo("德语", "Deutsch", Locale.GERMAN, "de")
            )
            languages.add(
                LanguageInfo("西班牙语", "Español", Locale("es"), "es")
            )
            languages.add(
                LanguageInfo("法语", "Français", Locale.FRENCH, "fr")
            )
            languages.add(
                LanguageInfo("意大利语", "Italiano", Locale.ITALIAN, "it")
            )

            languages.add(
                LanguageInfo("日语", "日本語", Locale.JAPANESE, "ja")
            )
            languages.add(
                LanguageInfo("葡萄牙语", "Português", Locale("pt"), "pt")
            )
            languages.add(
                LanguageInfo("俄语", "Русский", Locale("ru"), "ru")
            )
            languages.add(
                LanguageInfo("波兰语", "Polski", Locale("pl"), "pl")
            )

            languages.add(
                LanguageInfo("土耳其语", "Türkçe", Locale("tr"), "tr")
            )
            languages.add(
                LanguageInfo("荷兰语", "Nederlands", Locale("nl"), "nl")
            )
            languages.add(
                LanguageInfo("匈牙利语", "Magyar", Locale("hu"), "hu")
            )
            languages.add(
                LanguageInfo(
                    "繁体中文",
                    "中文(繁體)",
                    Locale.TAIWAN,
                    "zh-rTW"
                )
            )
            languages.add(
                LanguageInfo(
                    "简体中文",
                    "中文(简体)",
                    Locale.SIMPLIFIED_CHINESE,
                    "zh-CN"
                )
            )

            languages.add(
                LanguageInfo("韩语", "한국어", Locale("ko"), "ko")
            )
            languages.add(
                LanguageInfo("希腊语", "Ελληνικά", Locale("el"), "el")
            )

            languages.add(
                LanguageInfo("斯洛伐克语", "slovenský", Locale("sk"), "sk")
            )
            languages.add(
                LanguageInfo("罗马尼亚语", "România", Locale("ro"), "ro")
            )
            languages.add(
                LanguageInfo("阿拉伯语", "العربية", Locale("ar"), "ar")
            )

            languages.add(
                LanguageInfo("克罗地亚语", "Hrvatski", Locale("hr"), "hr")
            )
            languages.add(
                LanguageInfo("斯洛文尼亚语", "Slovenščina", Locale("sl"), "sl")
            )
            languages.add(
                LanguageInfo("芬兰语", "Suomi", Locale("fi"), "fi")
            )
            languages.add(
                LanguageInfo("捷克语", "čeština", Locale("cs"), "cs")
            )
            languages.add(
                LanguageInfo("瑞典语", "svenska", Locale("sv"), "sv")
            )
            languages.add(
                LanguageInfo("丹麦语", "dansk", Locale("da"), "da")
            )
            languages.add(
                LanguageInfo("波斯语", "فارسی", Locale("fa"), "fa")
            )
            languages.add(
                LanguageInfo("塞尔维亚语", "Српски", Locale("sr"), "sr")
            )
            languages.add(
                LanguageInfo("越南语", "Tiếng Việt", Locale("vi"), "vi")
            )
            languages.add(
                LanguageInfo("保加利亚语", "Български", Locale("bg"), "bg")
            )


            // The config value is split on commas and matched exactly against each entry's
            // language field, with no trimming or case folding. Entries must therefore be written
            // as "zh-rTW", "zh-CN" or "en" with no surrounding spaces. The result keeps the order
            // of the list above, not the config order, and drops entries the config does not name.
            val list = MainProjectConfigProperties.getInstance().languages.split(",");
            val supportLanguageList = ArrayList<LanguageInfo>()
            for (languageInfo : LanguageInfo in languages) {
                // Example: with locale zh-HK, getLanguage is "zh" and isTraditional is true, so
                // the "zh-rTW" entry is selected and "zh-CN" is not. With locale de, only the "de"
                // entry is selected.
                if (list.contains(languageInfo.language)) {
                    // Marks the entry whose language field equals the current locale language. For
                    // Chinese, the traditional or simplified entry is chosen by isTraditional.
                    languageInfo.isSelected = if (getLanguage() == "zh" && languageInfo.language.startsWith("zh")) (languageInfo.language == "zh-rTW") == isTraditional() else languageInfo.language == getLanguage()
                    supportLanguageList.add(languageInfo)
                }
            }
            return supportLanguageList
        }

     /**
      * True when the resolved country is TW, HK or contains MO, compared without case for TW and
      * HK; getCountry already reports Macau as "HK".
      */
     fun isTraditional(): Boolean {
        val country = getCountry()
        return (country.equals("TW", ignoreCase = true) || country.equals(
            "HK",
            ignoreCase = true
        ) || country.contains("MO"))
    }

    /**
     * Writes the locale into the system-wide configuration through ActivityManagerNative and
     * IActivityManager, reached by reflection using class and method names. Any failure along the
     * way is caught and only printed. The caller gets no result, and the configuration may be left
     * unchanged.
     */
    fun updateLanguage(locale: Locale) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // From N on, the configuration holds a LocaleList. It is set to this one locale and
            // stored through updatePersistentConfiguration.
            val locales= LocaleList(locale)
            try {
                val clazz = Class.forName("android.app.ActivityManagerNative")
                val getDefault = clazz.getDeclaredMethod("getDefault")
                val am = getDefault.invoke(clazz)
                val getConfiguration = Class.forName("android.app.IActivityManager")
                    .getDeclaredMethod("getConfiguration")
                val config = getConfiguration.invoke(am) as Configuration
                config.setLocales(locales)

                Class.forName("android.app.IActivityManager").getDeclaredMethod(
                    "updatePersistentConfiguration",
                    Configuration::class.java
                ).invoke(am, config)
            } catch (e: Exception) {
                // Swallowed so a missing class or method does not crash the caller.
                e.printStackTrace()
            }
        } else {
            try {
                val activityManagerClass =
                    Class.forName("android.app.IActivityManager")
                val activityManagerNativeClass = Class.forName("android.app.ActivityManagerNative")
                //调用ActivityManagerNative的getDefault获取系统IActivityManager对象
                val activityManager = activityManagerNativeClass.getDeclaredMethod("getDefault").invoke(activityManagerNativeClass)
                //调用IActivityManager的getConfiguration获取Configuration对象
                val configuration = activityManagerClass.getDeclaredMethod("getConfiguration").invoke(activityManager) as Configuration
                //更改系统本地语言
                configuration.locale = locale
                // Sets the public userSetLocale field to true on the same configuration object
                // before it is passed to updateConfiguration.
                Class.forName("android.content.res.Configuration")
                    .getField("userSetLocale").set(
                        configuration, true
                    )
                //调用IActivityManager的updateConfiguration方法，并传入修改后的configuration对象
                activityManagerClass.getDeclaredMethod(
                    "updateConfiguration",
                    Configuration::class.java
                ).invoke(activityManager, configuration)
            } catch (e: Exception) {
                // As in the branch for N and above, failures are only logged and the method
                // returns normally.
                e.printStackTrace()
            }
        }
    }
}
