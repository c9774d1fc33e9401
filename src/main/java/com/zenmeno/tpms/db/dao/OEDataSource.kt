/*
 * Builds the OE list from two bundled asset text files: a region menu file chosen by area and a
 * language text file chosen by language. The language file is parsed first into a map from
 * lower-cased code to display text. Each line of the region file then yields a brand code, a
 * lower-cased manufacturer code and a "/"-separated vendor list. One OE is made per vendor, with
 * its text looked up in that map. Reading runs on the IO dispatcher inside a cold flow that emits
 * one list, and the overload can narrow it to one manufacturer code.
 */
package com.zenmeno.tpms.db.dao

import android.content.Context
import com.zenmeno.tpms.db.bean.OE
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@Singleton
class OEDataSource @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val commonDataSource: CommonDataSource,
    private val tpmsMenuAllDao: TpmsMenuAllDao
) {

    val area: String
        get() = commonDataSource.area.uppercase(Locale.ROOT)

    /**
     * Any language code not listed here falls back to the English text file.
     */
    private val text2: String
        get() = when (commonDataSource.getLanguage().lowercase(Locale.ROOT)) {
            "zh" -> "OE/TEXT2/TEXT_MENU_CN.txt"
            "en" -> "OE/TEXT2/TEXT_MENU_EN.txt"
            "jp" -> "OE/TEXT2/TEXT_MENU_JP.txt"
            "ko" -> "OE/TEXT2/TEXT_MENU_KO.txt"
            "fr" -> "OE/TEXT2/TEXT_MENU_FR.txt"
            "ar" -> "OE/TEXT2/TEXT_MENU_AR.txt"
            "de" -> "OE/TEXT2/TEXT_MENU_DE.txt"
            "es" -> "OE/TEXT2/TEXT_MENU_ES.txt"
            "pt" -> "OE/TEXT2/TEXT_MENU_PT.txt"
            "ru" -> "OE/TEXT2/TEXT_MENU_RU.txt"
            "it" -> "OE/TEXT2/TEXT_MENU_IT.txt"
            else -> "OE/TEXT2/TEXT_MENU_EN.txt"
        }

    /**
     * "AP" selects the OEMAU menu file, and any unlisted area falls back to the US file.
     */
    private val text1: String
        get() = when (commonDataSource.area.uppercase(Locale.ROOT)) {
            "AP" -> "OE/TEXT1/MENU_OEMAU.txt"
            "EU" -> "OE/TEXT1/MENU_OEMEU.txt"
            "CN" -> "OE/TEXT1/MENU_OEMCN.txt"
            "AR" -> "OE/TEXT1/MENU_OEMAR.txt"
            "US" -> "OE/TEXT1/MENU_OEMUS.txt"
            else -> "OE/TEXT1/MENU_OEMUS.txt"
        }

    /**
     * The flow is cold, so every collection reads and parses both asset files again.
     */
    fun query(): Flow<List<OE>> = flow {
        val oeList = withContext(Dispatchers.IO) {
            // Lower-cased code -> text taken from the language file
            val pattern2 = Pattern.compile("(.*),.*\"(.*)\"")
            // Greedy matching ends group 1 at the last comma before the quoted text. For example,
            // 0x01,0x02,"Text" gives "0x01,0x02", which becomes key "0x0102". Unmatched lines
            // become null and are dropped, and on duplicate keys toMap keeps the last.
            val text2Map = InputStreamReader(appContext.assets.open(text2)).readLines().map {
                val matcher2 = pattern2.matcher(it)
                while (matcher2.find()) {
                    if (matcher2.groupCount() != 2) continue
                    val g1 = matcher2.group(1)
                    val g2 = matcher2.group(2)
                    if (g1 != null) {
                        return@map g1.replace(",0x", "").lowercase(Locale.ROOT) to g2
                    }
                }
                null
            }.filterNotNull().toMap()

            val list = arrayListOf<OE>()
            // For 12, "ABC|V1/V2", the groups are "12", then "ABC" (up to the last "|"), then
            // "V1/V2".
            val pattern1 = Pattern.compile("(.*),\\s*\"(.*)\\|(.*)\"")
            val area = commonDataSource.area.uppercase(Locale.ROOT)
            InputStreamReader(appContext.assets.open(this@OEDataSource.text1)).readLines().forEach {
                val matcher1 = pattern1.matcher(it)
                while (matcher1.find()) {
                    if (matcher1.groupCount() != 3) continue
                    val brandCode = matcher1.group(1)
                    // The code is lower-cased so it matches the lower-cased keys of text2Map.
                    val mfrsCode = matcher1.group(2).lowercase(Locale.ROOT)
                    val vendorNames = matcher1.group(3)
                    if (brandCode != null && vendorNames != null) {
                        // One entry per vendor in the "/"-separated list
                        vendorNames.split("/").forEach { vendor ->
                            list.add(
                                OE(
                                    area,
                                    brandCode,
                                    mfrsCode,
                                    text2Map[mfrsCode] ?: mfrsCode,
                                    vendor
                                )
                            )
                        }
                        // Only the first match on a line is used before moving on to the next
                        // line.
                        return@forEach
                    }
                }
            }
            list
        }
        emit(oeList)
    }

    /**
     * Null or empty returns everything. Otherwise the match must be exact, and stored codes are
     * lower-case.
     */
    fun query(mfrsCode: String? = null): Flow<List<OE>> = query().run {
        if (mfrsCode.isNullOrEmpty()) this else map { list -> list.filter { it.mfrsCode == mfrsCode } }
    }

}
