/*
 * Serves menu rows and statistics from the DAOs through coroutine flows. query turns a stream of
 * search criteria into one result stream. Each new criteria value cancels the previous DAO query
 * (transformLatest) and starts a new one with the current area in upper case. The area is read
 * again on each emission, so changing it only takes effect when new criteria arrive. statistics
 * writes one record off the caller's thread.
 */
package com.zenmeno.tpms.repository

import android.content.Context
import android.os.Parcelable

import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.dao.CommonDataSource
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.parcelize.Parcelize

@Singleton
class TpmsMenuAllRepository @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val commonDataSource: CommonDataSource,
    private val tpmsMenuAllDao: TpmsMenuAllDao,
    private val tpmsMenuAllStatisticsDao: TpmsMenuAllStatisticsDao
) {

    /**
     * Search criteria; every field is passed to queryAll as it stands, nulls included, and
     * Parcelable lets it travel in a Bundle.
     */
    @Parcelize
    data class TpmsMenuAllMinimal(
        var make: String? = null,
        var make_cn: String? = null,
        var model: String? = null,
        var model_cn: String? = null,
        var year: String? = null,
        var frequency: String? = null,
        var type: String? = null
    ) : Parcelable

    /**
     * 按查询条件加载数据
     *
     * @param q 查询条件 -> make,make_cn,model,model_cn,year,frequency,type
     */
    fun query(q: Flow<TpmsMenuAllMinimal>) = q.transformLatest {
        // 加载全部数据
        emitAll(
            tpmsMenuAllDao.queryAll(
                commonDataSource.area.uppercase(),
                it.make, it.make_cn, it.model,
                it.model_cn, it.year, it.frequency, it.type
            )
        )
    }

    /**
     * 加载统计数据
     */
    fun queryStatistics() = tpmsMenuAllStatisticsDao.queryStatistics()

    /**
     * 统计数据
     */
    suspend fun statistics(tpmsMenuAll: TpmsMenuAll) {
        // The DAO write runs on the IO dispatcher and the caller suspends until it finishes.
        withContext(Dispatchers.IO) {
            tpmsMenuAllStatisticsDao.statistics(tpmsMenuAll)
        }
    }

}
