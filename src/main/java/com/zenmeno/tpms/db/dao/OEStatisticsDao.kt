/*
 * Room DAO for the OE_STATISTICS table, which keeps per-area, per-token use counts for OE entries
 * matched by manufacturer code and code. An OEDataSource must be injected before queryStatistics
 * runs, because it supplies both the area and the OE list that is filtered against the stored
 * rows.
 */
package com.zenmeno.tpms.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenmeno.tpms.db.bean.OE
import com.zenmeno.tpms.db.bean.OEStatistics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Dao
abstract class OEStatisticsDao {

  private lateinit var oeDataSource: OEDataSource

  fun injectOEDataSource(oeDataSource: OEDataSource): OEStatisticsDao {
    // Only the first injection takes effect; later calls keep the original source but still return
    // this for chaining.
    if (!this::oeDataSource.isInitialized) this.oeDataSource = oeDataSource
    return this
  }

  @Query("SELECT * FROM OE_STATISTICS WHERE Token = :token ORDER BY UpdateDate DESC")
  abstract fun queryAll(token: String = ""): Flow<List<OEStatistics>>

  @Query("SELECT * FROM OE_STATISTICS WHERE Area = :area and Token = :token ORDER BY UpdateDate DESC")
  abstract fun query(area: String, token: String = ""): Flow<List<OEStatistics>>

  @Query("SELECT * FROM OE_STATISTICS WHERE Area = :area and MfrsCode = :mfrsCode and Code = :code and Token = :token")
  abstract fun query(area: String, mfrsCode: String, code: String, token: String = ""): OEStatistics?

  @Update
  abstract fun update(vararg data: OEStatistics)

  /**
   * With REPLACE, an inserted row whose key collides overwrites the existing row.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insert(vararg data: OEStatistics): List<Long>

  @Delete
  abstract fun delete(vararg data: OEStatistics)

  // Emits the OEs of the current area that have a statistics entry with the same manufacturer and code.
  fun queryStatistics(token: String = ""): Flow<List<OE>> {
    // The area is read once here, so later area changes do not affect the returned flow; an
    // uninjected source throws UninitializedPropertyAccessException.
    val statisticsFlow = query(oeDataSource.area, token)
    // combine recomputes the filtered list whenever either the statistics or the OE flow emits.
    return statisticsFlow.combine(oeDataSource.query()) { statistics, oes ->
      oes.filter { oe ->
        statistics.find {
          oe.code == it.code && oe.mfrsCode == it.mfrsCode
        } != null
      }
    }
  }

  fun statistics(oe: OE, token: String = "") {
    // A matching row with count 3 is rewritten with count 4, keeping its stored fields; with no
    // match, a new row built from the OE starts at count 1.
    query(area = oe.area, mfrsCode = oe.mfrsCode, code = oe.code, token = token)?.let { statistics ->
      update(
        OEStatistics(
          area = statistics.area,
          index = statistics.index,
          mfrsCode = statistics.mfrsCode,
          mfrsName = statistics.mfrsName,
          code = statistics.code,
          token = token,
          count = statistics.count + 1
        )
      )
    } ?: insert(
      OEStatistics(
        area = oe.area,
        index = oe.index,
        mfrsCode = oe.mfrsCode,
        mfrsName = oe.mfrsName,
        code = oe.code,
        token = token,
        count = 1
      )
    )
  }
}
