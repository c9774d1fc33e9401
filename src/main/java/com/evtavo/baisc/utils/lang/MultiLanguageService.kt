/*
 * Maps a short language code to a Locale, makes it the JVM default, applies it to the
 * configuration of a context and of its application, and saves the code under the "language_type"
 * preference key. changeContextLocale reads that saved code back, so init applies it at startup
 * and again after each configuration change. changeLanguage returns a wrapped context meant to
 * become a component's base. Codes outside the built-in table go to the resolver set with
 * setExpandLocal, and unresolved codes fall back to the system locale.
 */
package com.evtavo.baisc.utils.lang

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.R
import androidx.appcompat.view.ContextThemeWrapper
import com.blankj.utilcode.util.SPUtils
import java.util.Locale

/**
 * @Description 多语言处理工具，更改后的语言类型会保存到本地 (SPUtils "language_type")
 */
object MultiLanguageService {

    /**
     * Optional resolver for codes missing from getLocale's table; a returned locale whose language
     * is "system" means follow the device locale.
     */
    private var mSupportLocal: ((language: String) -> Locale)? = null

    //从configuration中获得locale
    private fun getLocalWithVersion(configuration: Configuration): Locale {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {//7.0 版本和其版本以上
            return configuration.locales[0]
        } else {
            configuration.locale
        }
    }


    /**
     * Writes newLocale into the context's resources configuration and pushes it with
     * updateConfiguration. On API 24+ it also returns a new context built from that configuration,
     * otherwise the same context. It stores ways on every call, so the saved code is the last one
     * applied.
     */
    private fun updateConfiguration(context: Context, newLocale: Locale, ways: String): Context {
        val resources = context.resources
        val configuration = resources.configuration
        val dm = resources.displayMetrics
        var tContext = context

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            configuration.setLocale(newLocale)
            tContext = context.createConfigurationContext(configuration)
        } else {
            configuration.locale = newLocale
        }
        resources.updateConfiguration(configuration, dm)
        SPUtils.getInstance().put("language_type", ways)
        return tContext
    }

    fun changeContextLocale(context: Context): Context {
        val language = SPUtils.getInstance().getString("language_type")
        // A null stored value falls back to "en", which resolves to Locale.US.
        return changeLanguage(context, language ?: "en")
    }

    fun changeLanguage(context: Context, way: String): Context {
        val resLanguage = getLocalNoCN(way)
        Locale.setDefault(resLanguage)
        // For an activity or other non-application context, the application's resources are
        // updated as well, so strings loaded through the application context match.
        if (context !is Application) {
            updateConfiguration(context.applicationContext, resLanguage, way)
        }
        val tContext = updateConfiguration(context, resLanguage, way)

        val resources = context.resources
        val configuration = resources.configuration
        // The configuration was read after the update, so it carries the new locale. This wrapper
        // copies it over any override configuration passed in later, so an override cannot reset
        // the chosen locale.
        return object : ContextThemeWrapper(tContext, R.style.Theme_AppCompat) {
            override fun applyOverrideConfiguration(inConfiguration: Configuration?) {
                inConfiguration?.setTo(configuration)
                super.applyOverrideConfiguration(inConfiguration)
            }
        }
    }

    /**
     * 获取当前语言
     */
    fun getCurrentLanguage(): String {
        // Reads the JVM default set by changeLanguage. zh with country TW, HK or MO gives
        // "zh-Hant", and the Java code "in" gives "id". Any other locale returns its bare
        // language, e.g. "zh" for zh_CN.
        val language = Locale.getDefault().getLanguage()
        val country = Locale.getDefault().getCountry()
        //判断繁体中文地区（台湾、香港、澳门）
        return if (("zh".equals(language, ignoreCase = true) && ("tw".equals(country, ignoreCase = true) || "hk".equals(
                country, ignoreCase = true
            ) || "mo".equals(country, ignoreCase = true)))
        ) "zh-Hant" else if ("in".equals(
                language, ignoreCase = true
            )
        ) "id" else language
    }

    fun getLocalNoCN(way: String): Locale {
        val locale = getLocale(way)
        // Any country containing "cn" is replaced by Locale.US; e.g. "zh-Hans" gives zh_CN, whose
        // country matches, so US English is used.
        return if (locale.country.lowercase().contains("cn")) Locale.US else locale
    }

    /**
     * 根据 way 获取对应的 Locale
     */
    fun getLocale(way: String): Locale {
        return when (way) {
            "zh-Hans" -> Locale.SIMPLIFIED_CHINESE
            "zh-Hant" -> Locale.TRADITIONAL_CHINESE
            "en" -> Locale.US
            "ar" -> Locale("ar", "SA")  // 阿拉伯语
            "de" -> Locale("de", "DE")  // 德语
            "el" -> Locale("el", "GR")  // 希腊语
            "es" -> Locale("es", "ES")  // 西班牙语
            "fa" -> Locale("fa", "FA")  // 波斯语
            "fr" -> Locale("fr", "FR")  // 法语
            "hu" -> Locale("hu", "HU")  // 匈牙利语
            "id" -> Locale("in", "ID")  // 印度尼西亚语
            "it" -> Locale("it", "IT")  // 意大利语
            "ja" -> Locale.JAPAN  // 日本
            "km" -> Locale("km", "KM")  // 高棉语
            "ko" -> Locale.KOREA  // 韩语
            "lo" -> Locale("lo", "LO")  // 老挝文
            "my" -> Locale("my", "MY")  // 缅甸文
            "nl" -> Locale("nl", "NL")  // 荷兰语
            "pl" -> Locale("pl", "PL")  // 波兰语
            "pt" -> Locale("pt", "PT")  // 葡萄牙语
            "ru" -> Locale("ru", "RU")  // 俄罗斯
            "th" -> Locale("th", "TH", "TH")  // 泰语
            "tr" -> Locale("tr", "TR")  // 土耳其语
            "vi" -> Locale("vi", "VN")  // 越南语
            "system"-> getLocalWithVersion(Resources.getSystem().configuration)
            else -> {
               // Unknown codes ask the registered resolver; with no resolver, or an answer whose
               // language is "system", the current system locale is used.
               mSupportLocal?.invoke(way)?.let {
                   if (it.language == "system"){
                       getLocalWithVersion(Resources.getSystem().configuration)
                   }else{
                       it
                   }
               }?: getLocalWithVersion(Resources.getSystem().configuration)
            }
        }
    }

    /**
     * Re-applying the saved code after every configuration change keeps a device locale change
     * from replacing the chosen language.
     */
    fun init(application: Application) {
        changeContextLocale(application)
        application.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onLowMemory() {}
            override fun onConfigurationChanged(newConfig: Configuration) {
                changeContextLocale(application)
            }
        })
    }

    fun setExpandLocal(supportLocal: (language: String) -> Locale){
        mSupportLocal = supportLocal
    }


}
