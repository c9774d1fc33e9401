/*
 * Exposes OE records as Flows taken from a data source and a statistics DAO, and writes statistics
 * entries off the main thread.
 */
package com.zenmeno.tpms.repository

import android.content.Context
import android.os.Parcelable
import com.zenmeno.tpms.db.bean.OE
import com.zenmeno.tpms.db.dao.OEDataSource
import com.zenmeno.tpms.db.dao.OEStatisticsDao
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.parcelize.Parcelize
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OERepository @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    private val oeDataSource: OEDataSource,
    private val oeStatisticsDao: OEStatisticsDao
) {

    /**
     * flatMapLatest cancels the running lookup whenever a new OEMinimal arrives, so only results
     * for the latest manufacturer code are emitted. code is ignored here, and a null mfrsCode is
     * passed straight through.
     */
    fun query(q: Flow<OEMinimal>): Flow<List<OE>> {
        return q.flatMapLatest {
            oeDataSource.query(it.mfrsCode)
        }
    }

    fun queryStatistics(): Flow<List<OE>> = oeStatisticsDao.queryStatistics()

    suspend fun statistics(oe: OE) {
        // The DAO call runs on the IO dispatcher rather than the caller's dispatcher.
        withContext(Dispatchers.IO) {
            oeStatisticsDao.statistics(oe)
        }
    }

    /**
     * Parcelable, so it can be put in a Bundle before being fed to query.
     */
    @Parcelize
    data class OEMinimal(
        var mfrsCode: String? = null,
        var code: String? = null,
    ) : Parcelable
}
