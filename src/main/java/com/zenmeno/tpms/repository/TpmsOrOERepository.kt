/*
 * Builds the lists of TPMS menu entries and OE codes that the app displays, each as a Flow that
 * recomputes when its underlying queries emit. Every result is wrapped in TpmsOrOE. The TPMS rows
 * come from DAO queries filtered by the uppercased area from CommonDataSource. History depends on
 * a token held in a state flow: setToke switches the statistics queries to a new token, and
 * recordClick writes click statistics under the current one.
 */
package com.zenmeno.tpms.repository

import android.content.Context
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.db.bean.primaryKeysToString
import com.zenmeno.tpms.db.dao.CommonDataSource
import com.zenmeno.tpms.db.dao.OEDataSource
import com.zenmeno.tpms.db.dao.OEStatisticsDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

@Singleton
class TpmsOrOERepository @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val commonDataSource: CommonDataSource,
    private val tpmsMenuAllDao: TpmsMenuAllDao,
    private val tpmsMenuAllStatisticsDao: TpmsMenuAllStatisticsDao,
    private val oeDataSource: OEDataSource,
    private val oeStatisticsDao: OEStatisticsDao,
) {
    /**
     * Starts empty, so history queries and recorded clicks use "" until setToke is called.
     */
    private val _token = MutableStateFlow("")

    /**
     * 获取历史列表
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getHistory(): Flow<List<TpmsOrOE>> {
        // Each new token cancels the previous statistics query and starts a new one, reading the
        // area again at that moment.
        val tpmsStatisticsFlow = _token.flatMapLatest { tpmsMenuAllStatisticsDao.query(commonDataSource.area.uppercase(), it) }
        val tpmsFlow = combine(tpmsStatisticsFlow, tpmsMenuAllDao.queryAll(commonDataSource.area.uppercase())) { tpmsStatistics, tpmsMenu ->
            val tpmsMap = tpmsMenu.associateBy { it.primaryKeysToString() }

            // Each row is paired with its updateDate so the TPMS and OE lists can be merged and
            // sorted later. Statistics rows whose key no longer matches a menu entry are dropped.
            tpmsStatistics.map {
                it.updateDate to TpmsOrOE(tpmsMap[it.primaryKeysToString()])
            }.filter { it.second.tpmsMenuAll != null }
        }

        val oeStatisticsFlow = _token.flatMapLatest { oeStatisticsDao.query(commonDataSource.area.uppercase(), it) }
        val oeFlow = combine(oeStatisticsFlow, oeDataSource.query(null), tpmsMenuAllDao.queryAll(commonDataSource.area.uppercase())) { oeStatistics, oeMenu, tpmsMenu ->
            val oeMap = oeMenu.associateBy { it.primaryKeysToString() }
            // Grouping by exact part number and exact sensor number gives the precise lookups that
            // are tried before the substring scan.
            val tpmsByPartNumber = tpmsMenu.groupBy { it.oe_part_number }
            val tpmsBySensorNumber = tpmsMenu.groupBy { it.number_on_sensor }
            oeStatistics.map {
                val oe = oeMap[it.primaryKeysToString()]
                /* 先精确匹配，再模糊匹配 */
                val code = oe?.code
                // Matching runs in this order: exact oe_part_number, then exact number_on_sensor,
                // then the first row where either field contains the code. For example, code "ABC"
                // matches a sensor number "XABCY" only in the last step. A null or empty code
                // gives no TPMS match.
                val tpmsMenuAll = if (code.isNullOrEmpty()) null else (tpmsByPartNumber[code]?.firstOrNull()
                    ?: tpmsBySensorNumber[code]?.firstOrNull()
                    ?: tpmsMenu.firstOrNull { item ->
                        item.oe_part_number?.contains(code) == true ||
                            item.number_on_sensor?.contains(code) == true
                    })
                // Unlike the TPMS history, this row is kept even when no menu item matched or the
                // OE lookup failed.
                it.updateDate to TpmsOrOE(tpmsMenuAll, oe)
            }
        }

        // Merges both histories with the newest updateDate first, and re-emits whenever either
        // side changes.
        return combine(tpmsFlow, oeFlow) { tpms, oe -> (tpms + oe).sortedByDescending { it.first }.map { it.second } }
    }

    /**
     * 获取制造商列表
     */
    fun getMfrs(): Flow<List<TpmsOrOE>> {
        // Keeps the first OE row for each manufacturer code, so matching uses only that row's
        // code.
        val mfrsFlow = oeDataSource.query().map { it.distinctBy { oeRow -> oeRow.mfrsCode } }
        val tpmsFlow = tpmsMenuAllDao.queryAll(commonDataSource.area.uppercase())
        return mfrsFlow.combine(tpmsFlow) { mfrs, tpms ->
            val oeCodeList = mfrs.map { it.code }
            val finalList = mutableListOf<TpmsOrOE>()
            /* 全搜索 */
            tpms.forEach { tpmsItem ->
                tpmsItem.number_on_sensor?.replace(" ", "")?.split("/")?.forEach {
                    // A sensor number such as "A / B" becomes ["A","B"] after spaces are removed
                    // and the text is split on "/". Each part that equals an OE code adds a pair.
                    if (oeCodeList.contains(it)) {
                        mfrs.find { oeRow -> oeRow.code == it }?.let { finalList.add(TpmsOrOE(tpmsItem, it)) }
                    }
                }
            }
            // Part-number matches are added after sensor-number matches, so for the same code the
            // sensor-number match survives the distinctBy below.
            tpms.forEach { tpmsItem ->
                tpmsItem.oe_part_number?.replace(" ", "")?.split("/")?.forEach {
                    mfrs.find { oeRow -> oeRow.code == it }?.let { finalList.add(TpmsOrOE(tpmsItem, it)) }
                }
            }

            // Keeps only the first pairing for each OE code.
            finalList.distinctBy { it.oe?.code }
        }
    }

    /**
     * 获取OE列表
     */
    fun getOEList(mfrsCode: String? = null): Flow<List<TpmsOrOE>> {
        // When mfrsCode is null, that null goes straight to the query.
        val oeFlow = oeDataSource.query(mfrsCode)
        val tpmsFlow = tpmsMenuAllDao.queryAll(commonDataSource.area.uppercase())
        return oeFlow.combine(tpmsFlow) { oe, tpms ->
            val oeCodeList = oe.map { it.code }
            val finalList = mutableListOf<TpmsOrOE>()
            /* 全搜索 */
            tpms.forEach { tpmsItem ->
                tpmsItem.number_on_sensor?.replace(" ", "")?.split("/")?.forEach {
                    if (oeCodeList.contains(it)) {
                        oe.find { oeRow -> oeRow.code == it }?.let { finalList.add(TpmsOrOE(tpmsItem, it)) }
                    }
                }
            }
            tpms.forEach { tpmsItem ->
                tpmsItem.oe_part_number?.replace(" ", "")?.split("/")?.forEach {
                    oe.find { oeRow -> oeRow.code == it }?.let { finalList.add(TpmsOrOE(tpmsItem, it)) }
                }
            }

            finalList.distinctBy { it.oe?.code }
        }
    }

    /**
     * 获取TPMS列表
     */
    fun getTpmsList(
        make: String? = null,
        make_cn: String? = null,
        model: String? = null,
        model_cn: String? = null,
        year: String? = null,
        frequency: String? = null,
        type: String? = null
    ): Flow<List<TpmsOrOE>> {
        return tpmsMenuAllDao.queryAll(commonDataSource.area.uppercase(), make, make_cn, model, model_cn, year, frequency, type)
            .map { list ->
                val isCnLanguage = listOf(Locale.CHINESE, Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.CHINA).contains(Locale.getDefault())
                list.distinctBy {
                    /* 按标题去重 */
                    when {
                        // The dedup key follows the first filter level left unset. With no make,
                        // there is one row per make name. With no model, there is one row per
                        // model. With no year, there is one row per year, and when frequency is
                        // non-empty the key adds frequency and type, e.g. "2018(315)X". Otherwise
                        // the key is the row's string form.
                        make == null && make_cn == null -> if (isCnLanguage) "${it.make_cn}" else "${it.make}"

                        model == null && model_cn == null -> if (isCnLanguage) "${it.model_cn}" else "${it.model}"

                        year == null -> if (it.frequency.isEmpty()) "${it.year}" else "${it.year}(${it.frequency})${it.type}"

                        else -> "$it"
                    }
                }.map { TpmsOrOE(it) }
            }
    }

    /**
     * 通过OE查询TPMS列表
     */
    fun getTpmsListByOE(oe: String): Flow<List<TpmsMenuAll>> {
        return tpmsMenuAllDao.queryAllForOE(commonDataSource.area.uppercase(), oe)
    }

    /**
     * 点击Tpms统计
     */
    fun recordClick(tpmsOrOE: TpmsOrOE) {
        when {
            // isOE picks the statistics table, and a null entry on the chosen side records
            // nothing.
            tpmsOrOE.isOE -> {
                if (tpmsOrOE.oe != null) oeStatisticsDao.statistics(tpmsOrOE.oe, _token.value)
            }
            else -> {
                if (tpmsOrOE.tpmsMenuAll != null) tpmsMenuAllStatisticsDao.statistics(tpmsOrOE.tpmsMenuAll, _token.value)
            }
        }
    }

    /**
     * 菜单搜索，统计需要
     */
    suspend fun setToke(token: String) {
        // Setting the same token again does not restart the queries, because a StateFlow ignores
        // values equal to its current one.
        _token.emit(token)
    }
}
