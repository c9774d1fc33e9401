package com.renvenix.diagnosemodule.utils

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.utils.lang.MultiLanguageService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The diagnosis software's language codes and ids, from the app's locale. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AndroidToLanTest {
    /** Robolectric keeps statics between tests: point blankj's Utils at this test's application, as its provider does on a device. */
    @Before
    fun useThisApplication() {
        Utils.init(RuntimeEnvironment.getApplication())
        // no language chosen in the app, so it follows the phone's (blankj's SPUtils keeps an earlier class's choice, which
        // the application's start applied): as the application's start does with none
        SPUtils.getInstance().remove("language_type")
        MultiLanguageService.changeContextLocale(RuntimeEnvironment.getApplication())
    }

    @Test
    fun androidCodesMapToSoftwareCodes() {
        assertEquals("CN", AndroidToLan.toLan("zh"))
        assertEquals("HK", AndroidToLan.toLan("TW"))
        assertEquals("HK", AndroidToLan.toLan("MO"))
        assertEquals("DE", AndroidToLan.toLan("de"))
        assertEquals("JA", AndroidToLan.toLan("JP"))
        assertEquals("EN", AndroidToLan.toLan("vi"))
    }

    @Test
    fun idsFollowTheLanguageTable() {
        assertEquals("14", LangManager.getLangId("KR"))
        assertEquals("HK", LangManager.getLangCode("221"))
        assertEquals("1001", LangManager.getLangId("xx"))
        assertEquals("EN", LangManager.getLangCode(""))
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun currentLocaleGivesItsCodeAndId() {
        assertEquals("DE", AndroidToLan.getLanguageCode())
        assertEquals("1", AndroidToLan.getLanId())
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    fun traditionalChineseIsHongKong() {
        assertEquals("HK", AndroidToLan.getLanguage())
        assertEquals("221", AndroidToLan.getLanId())
    }

    @Test
    @Config(qualifiers = "th-rTH")
    fun untranslatedLocaleFallsBackToEnglish() {
        assertEquals("EN", AndroidToLan.getLanguageCode())
        assertEquals("1001", AndroidToLan.getLanId())
    }
}
