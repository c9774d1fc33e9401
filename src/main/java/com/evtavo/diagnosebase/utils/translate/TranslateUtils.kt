/*
 * Translates a scene's display strings into the device's language and keeps the results in a
 * shared map from original to translated text. doTranslate is the entry point. It compares the
 * scene's current strings with the last list it sent. If they match, it only flips the scene's
 * translation flag; otherwise it runs translate over the list on an IO coroutine while a loading
 * dialog shows. translate sends each distinct, non-empty string through the request overloads down
 * to a TranslateRunnable and reports progress or failure through a (what, obj) callback, and
 * fixTranslateContent later picks each string's translation from that map.
 */
package com.evtavo.diagnosebase.utils.translate

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.tt.diagnosebases.R
import java.util.Locale
import java.util.concurrent.Executors
import okhttp3.OkHttpClient

/**
 * 翻译工具
 */
object TranslateUtils {
    /**
     * Twenty seconds, expressed in milliseconds.
     */
    const val TIME_OUT: Long = 20 * 1000L//20s
    /**
     * Codes passed as `what` to translate's callback; with this code, obj carries a percentage
     * from 0 to 100.
     */
    const val MSG_UPDATE_PROGRESS = 121212 //翻译进度
    /**
     * Sent with obj 0 when a request fails.
     */
    const val MSG_TRANSLATE_FAIL = 131313 //翻译失败
    /**
     * Strings of the last run that was started. doTranslate compares the scene's current strings
     * with this list, and it is reset to empty after a network or translation failure so the next
     * call starts over.
     */
    private var tempContentList: List<String> = arrayListOf()
    /**
     * False while a run or a toggle is in progress; doTranslate drops a repeat call for unchanged
     * content until this turns true again on the UI thread.
     */
    private var isFinishTranslate = true
    /**
     * Set by a failed request; it stops translate from sending the remaining strings of the
     * current list.
     */
    private var isTranslateFailed = false
    /**
     * Single worker thread, so requests queued through the asynchronous overload run one at a time
     * in submission order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val okHttpClient = OkHttpClient()
    /**
     * Maps each original string, untrimmed as it appears in the list, to its translation; cleared
     * at the start of every translate run.
     */
    private val map = HashMap<String, String>()

    /**
     * 获取翻译的目标语言代码
     */
    private fun getTargetLan(): String {
        // Builds a lookup key from the default locale: Chinese gets a region suffix, Hebrew gets
        // its own key, and any language missing from language() falls back to "en". For example,
        // zh with country HK gives "zh-TW", zh with no country gives "zh-CN", and fr gives "fr".
        val language = Locale.getDefault().language.lowercase(Locale.getDefault())
        println("系统语言 : $language")
        var result = language
        if (language.startsWith("zh")) result =
            if (!TextUtils.isEmpty(Locale.getDefault().country.uppercase(Locale.getDefault()))) {
                if ("CN" == Locale.getDefault().country.uppercase(Locale.getDefault())) {
                    "$result-CN"
                } else {
                    "$result-TW"
                }
            } else {
                "$result-CN"
            }
        else if (language.startsWith("he")) result = "he**"
        println("系统语言全称 : $result")
        val target = language()[result]
        println("目标语言 : $target")
        // Only the key is returned; the name looked up from the table is used just to check that
        // the language is supported.
        return if (TextUtils.isEmpty(target)) {
            "en"
        } else {
            result
        }
    }

    /**
     * 语言种类
     */
    private fun language(): MutableMap<String, String> {
        // Maps the codes accepted as targets to Chinese display names, and getTargetLan reads only
        // the keys. Where a key such as pt, ny or tl is assigned twice, the map keeps the last
        // value.
        val l = mutableMapOf<String, String>()
        l["af"] = "南非荷兰语"
        l["sq"] = "阿尔巴尼亚语"
        l["am"] = "阿姆哈拉语"
        l["ar"] = "阿拉伯语"
        l["hy"] = "亚美尼亚语"
        l["az"] = "阿塞拜疆语"
        l["eu"] = "巴斯克语"
        l["be"] = "白俄罗斯语"
        l["bn"] = "孟加拉语"
        l["bs"] = "波斯尼亚语"
        l["bg"] = "保加利亚语"
        l["ca"] = "加泰罗尼亚语"
        l["ceb"] = "宿务语"
        l["zh-CN"] = "中文（简体）"
        l["zh-TW"] = " 中文（繁体）"
        l["co"] = "科西嘉语"
        l["hr"] = "克罗地亚语"
        l["cs"] = "捷克语"
        l["da"] = "丹麦语"
        l["nl"] = "荷兰语"
        l["en"] = "英语"
        l["eo"] = "世界语"
        l["et"] = "爱沙尼亚语"
        l["fi"] = "芬兰语"
        l["fr"] = "法语"
        l["fy"] = "弗里斯兰语"
        l["gl"] = "加利西亚语"
        l["ka"] = "格鲁吉亚语"
        l["de"] = "德语"
        l["el"] = "希腊语"
        l["gu"] = "古吉拉特语"
        l["ht"] = "海地克里奥尔语"
        l["ha"] = "豪萨语"
        l["haw"] = "夏威夷语"
        l["he**"] = "希伯来语"
        l["iw"] = "希伯来语"
        l["hi"] = "印地语"
        l["hmn"] = "苗语"
        l["hu"] = "匈牙利语"
        l["is"] = "冰岛语"
        l["ig"] = "伊博语"
        l["id"] = "印度尼西亚语"
        l["ga"] = "爱尔兰语"
        l["it"] = "意大利语"
        l["ja"] = "日语"
        l["jw"] = "爪哇语"
        l["kn"] = "卡纳达语"
        l["kk"] = "哈萨克语"
        l["km"] = "高棉语"
        l["ko"] = "韩语"
        l["ku"] = "库尔德语"
        l["ky"] = "吉尔吉斯语"
        l["lo"] = "老挝语"
        l["la"] = "拉丁语"
        l["lv"] = "拉脱维亚语"
        l["lt"] = "立陶宛语"
        l["lb"] = "卢森堡语"
        l["mk"] = "马其顿语"
        l["mg"] = "马尔加什语"
        l["ms"] = "马来语"
        l["ml"] = "马拉雅拉姆语"
        l["mt"] = "马耳他语"
        l["mi"] = "毛利语"
        l["mr"] = "马拉地语"
        l["mn"] = "蒙古语"
        l["my"] = "缅甸语"
        l["ne"] = "尼泊尔语"
        l["no"] = "挪威语"
        l["nb"] = "挪威语"
        l["ny"] = "尼杨扎语"
        l["ny"] = "齐切瓦语"
        l["ps"] = "普什图语"
        l["fa"] = "波斯语"
        l["pl"] = "波兰语"
        l["pt"] = "葡萄牙语"
        l["pt"] = "葡萄牙"
        l["pt"] = "巴西"
        l["pa"] = "旁遮普语"
        l["ro"] = "罗马尼亚语"
        l["ru"] = "俄语"
        l["sm"] = "萨摩亚语"
        l["gd"] = "苏格兰盖尔语"
        l["sr"] = "塞尔维亚语"
        l["st"] = "塞索托语"
        l["sn"] = "修纳语"
        l["sd"] = "信德语"
        l["si"] = "僧伽罗语"
        l["sk"] = "斯洛伐克语"
        l["sl"] = "斯洛文尼亚语"
        l["so"] = "索马里语"
        l["es"] = "西班牙语"
        l["su"] = "巽他语"
        l["sw"] = "斯瓦希里语"
        l["sv"] = "瑞典语"
        l["tl"] = "塔加路语"
        l["tl"] = "菲律宾语"
        l["tg"] = "塔吉克语"
        l["ta"] = "泰米尔语"
        l["te"] = "泰卢固语"
        l["th"] = "泰语"
        l["tr"] = "土耳其语"
        l["uk"] = "乌克兰语"
        l["ur"] = "乌尔都语"
        l["uz"] = "乌兹别克语"
        l["vi"] = "越南语"
        l["cy"] = "威尔士语"
        l["xh"] = "班图语"
        l["yi"] = "意第绪语"
        l["yo"] = "约鲁巴语"
        l["zu"] = "祖鲁语"
        return l
    }

    /**
     * 开始翻译
     *
     * @param finishTranslateCallback 翻译完成回调
     */
    fun BaseScene.doTranslate(finishTranslateCallback: (() -> Unit)? = null) {
        // scopeLife ties the coroutine to the scene's lifecycle; the work runs on an IO thread and
        // switches to main for UI calls.
        scopeLife {
            withIO {
                LogUtils.e("开始翻译")
                val translateContent = this@doTranslate.getTranslateContent()
                // Element-by-element comparison with the last list: [a, b] against [a, b] counts
                // as the same, while [a, b] against [b, a] or [a] does not.
                val isTheSame =
                    tempContentList.size == translateContent.size && translateContent.indices.all { translateContent[it] == tempContentList[it] }
                LogUtils.e("开始翻译-isTheSame = $isTheSame")
                if (isTheSame) {
                    LogUtils.e("开始翻译-isTheSame = 1,isFinishTranslate:$isFinishTranslate ,isTranslate:$isTranslate")
                    // A repeat call that arrives before the previous run or toggle has finished is
                    // dropped.
                    if (!isFinishTranslate) {
                        return@withIO
                    }
                    // 内容未变化，仅切换翻译状态
                    isTranslate = !isTranslate
                    // Unchanged content needs no request; the cached map is reapplied with the
                    // flipped isTranslate, so two calls switch between translated and original
                    // text.
                    isFinishTranslate = false
                    withMain {
                        this@doTranslate.translateFinish(getTranslateMap())
                        finishTranslateCallback?.invoke()
                        isFinishTranslate = true
                    }
                    return@withIO
                } else {
                    LogUtils.e("开始翻译-isTheSame = 2,isFinishTranslate:$isFinishTranslate ,isTranslate:$isTranslate")
                    // Recorded before the network check so a later identical call counts as
                    // unchanged; the failure branches clear it again.
                    tempContentList = translateContent
                }
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.diag_common_network_unavailable)
                    // Cleared so the next call with the same strings is not mistaken for an
                    // already translated list.
                    tempContentList = arrayListOf()
                    return@withIO
                }

                withMain {
                    LoadDialog.show(
                        requireActivity(),
                    )
                }

                // Marks the run as busy before requests start; it becomes true again only in the
                // completion or failure callbacks on the UI thread.
                isFinishTranslate = false

                // The callback is invoked from the request path rather than the main thread, so
                // every UI step below is posted with runOnUiThread.
                translate(translateContent) { what, obj ->
                    if (what == MSG_UPDATE_PROGRESS) {
                        // Only the 100 percent report ends the run; lower percentages are ignored
                        // here.
                        if (obj == 100) {
                            try {
                                ThreadUtils.runOnUiThread {
                                    isFinishTranslate = true
                                    // The run always ends in the translated state, whatever the
                                    // flag held before.
                                    isTranslate = true
                                    this@doTranslate.translateFinish(getTranslateMap())
                                    finishTranslateCallback?.invoke()
                                    try {
                                        LoadDialog.dismiss(this@doTranslate.requireActivity())
                                    } catch (e: IllegalStateException) {
                                        e.printStackTrace()
                                    }
                                }
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // Any other code is MSG_TRANSLATE_FAIL. The list is forgotten so the same
                        // strings are requested again next time, and the dialog is closed.
                        try {
                            ThreadUtils.runOnUiThread {
                                isFinishTranslate = true
                                tempContentList = arrayListOf()
                                ToastUtils.showShort(R.string.diag_translation_failure)
                                try {
                                    LoadDialog.dismiss(this@doTranslate.requireActivity())
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取文案的翻译内容，无翻译内容时返回原文案
     *
     * @param translateMap 翻译文案列表
     * @param content 文案字符串
     * @param isTranslate 是否处于翻译状态
     */
    fun fixTranslateContent(
        translateMap: Map<String, String>,
        content: String,
        isTranslate: Boolean
    ): String {
        // With the map {"Start" to "Démarrer"}, "Start" gives "Démarrer", while "Stop", or an
        // entry mapped to "", gives back the input; with isTranslate false the input always comes
        // back.
        return if (isTranslate) {
            if (translateMap[content].isNullOrEmpty()) {
                content
            } else {
                translateMap[content] ?: ""
            }
        } else {
            content
        }
    }

    /**
     * 获取翻译内容即Map
     *
     * @return Map<String, String>
     */
    fun getTranslateMap(): Map<String, String> {
        // Returns the live map, so its contents change when the next translate run clears and
        // refills it.
        return map
    }

    /**
     * 翻译
     *
     * @param menuList 需要翻译的内容
     * @param block 回调
     */
    fun translate(
        menuList: ArrayList<String>,
        block: (((what: Int, obj: Int) -> Unit)?) = null
    ) {
        // Each run starts with an empty map and a cleared failure flag.
        map.clear()
        isTranslateFailed = false
        var progress = 0
        // An empty list reports 100 at once, and the loop below then has nothing to do.
        if (menuList.isEmpty()) {
            block?.invoke(MSG_UPDATE_PROGRESS, 100)
        }
        // The run block gives the loop a label: return@run leaves the whole forEachIndexed, not
        // just one element, so no further strings are requested after a failure.
        kotlin.run {
            menuList.forEachIndexed { index, s ->
                if (isTranslateFailed) {
                    return@run
                }
                // Empty strings and strings already translated in this run send no request but
                // still advance progress. The map key is the raw string, while the request text is
                // trimmed of spaces and control characters.
                if ("" != s && !map.containsKey(s)) {
                    translate(s.trim { it <= ' ' }, object : TranslateCallback {

                        override fun onTranslateSuccess(result: String?) {
                            // The single-string overload always passes a non-null string here, ""
                            // when the response has no translation.
                            map[s] = result!!
                        }

                        override fun onTranslateFail() {
                            // Failure is reported first; onTranslateComplete then still reports
                            // this item's progress.
                            isTranslateFailed = true
                            block?.invoke(MSG_TRANSLATE_FAIL, 0)
                            Log.e("Forgone", "onTranslateFail: ====")
                        }

                        override fun onTranslateComplete() {
                            // Integer percentage of items handled so far: with 3 items it reports
                            // 33, 66 and then 100, and 100 appears only at the last index.
                            progress = (index + 1) * 100 / menuList.size
                            block?.invoke(MSG_UPDATE_PROGRESS, progress)
                            Log.e("Forgone", "onTranslateComplete: ====$progress")
                        }

                    })
                } else {
                    progress = (index + 1) * 100 / menuList.size
                    block?.invoke(MSG_UPDATE_PROGRESS, progress)
                }
            }
        }
    }

    /**
     * 翻译
     *
     * @param txt 翻译内容
     * @param callback 翻译回调结果
     */
    private fun translate(txt: String, callback: TranslateCallback) {
        // Builds a request for one string, with the target language taken from the current locale
        // on every call.
        val entity = TranslateEntity()
        entity.q = txt
        entity.target = getTargetLan()
        // async is false, so the runnable's translate() is called on the current thread instead of
        // being queued on the executor.
        translate(entity, false, { result ->
            val translateText: String = result.data?.translations?.get(0)?.translatedText ?: ""
            callback.onTranslateSuccess(translateText)
            // Complete follows both success and failure, so progress advances for every requested
            // string.
            callback.onTranslateComplete()
        }, { _, _ ->
            callback.onTranslateFail()
            callback.onTranslateComplete()
        })
    }

    /**
     * 翻译-异步
     *
     * @param entity 翻译结构体
     * @param onSuccess 翻译成功
     * @param onFail 翻译失败
     */
    private fun translate(
        entity: TranslateEntity,
        onSuccess: (result: TranslateResult) -> Unit,
        onFail: (i: Int, msg: String) -> Unit
    ) {
        // Returns at once; the request runs later on the executor's single worker thread.
        executor.execute(TranslateRunnable(okHttpClient, entity, onSuccess, onFail))
    }

    /**
     * 翻译
     *
     * @param entity 翻译结构体
     * @param async 是否异步
     * @param onSuccess 翻译成功
     * @param onFail 翻译失败
     */
    private fun translate(
        entity: TranslateEntity,
        async: Boolean,
        onSuccess: (result: TranslateResult) -> Unit,
        onFail: (i: Int, msg: String) -> Unit
    ) {
        // Chooses between queuing the request on the executor and calling the runnable's
        // translate() directly on the caller's thread.
        if (async) {
            translate(entity, onSuccess = onSuccess, onFail)
        } else {
            TranslateRunnable(okHttpClient, entity, onSuccess, onFail).translate()
        }
    }
}
