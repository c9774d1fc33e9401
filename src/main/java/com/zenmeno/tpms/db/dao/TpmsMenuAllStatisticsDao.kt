/*
 * Declares the Room DAO that keeps a usage counter per token for TPMS_MENU_ALL entries in
 * TPMS_MENU_ALL_STATISTICS. statistics ties the parts together. It looks up a TpmsMenuAll by its
 * eight descriptive fields plus token through the single-row query, then either updates the found
 * row with count plus one or inserts a new row with count 1. The Flow queries return the counter
 * rows, or the matching TPMS_MENU_ALL rows through a join, with the newest UpdateDate first, and
 * Room emits them again when the tables change.
 */
package com.zenmeno.tpms.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsMenuAllStatistics
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TpmsMenuAllStatisticsDao {
    /**
     * Area is matched as a substring, so an area of "EU" also finds a stored Area that contains
     * it. The other seven fields and Token must match exactly.
     */
    @Query("SELECT * FROM TPMS_MENU_ALL_STATISTICS WHERE Area LIKE '%' || :area || '%' and Make = :make and `Make(CN)` = :make_cn and Model = :model and `Model(CN)` = :model_cn and Year = :year and Frequency = :frequency and Type = :type and Token = :token")
    abstract fun query(
        area: String,
        make: String,
        make_cn: String,
        model: String,
        model_cn: String,
        year: String,
        frequency: String,
        type: String,
        token: String = "",
    ): TpmsMenuAllStatistics?

    @Query("SELECT * FROM TPMS_MENU_ALL_STATISTICS WHERE Area LIKE '%' || :area || '%' and Token = :token ORDER BY UpdateDate DESC")
    abstract fun query(area: String, token: String = ""): Flow<List<TpmsMenuAllStatistics>>

    /**
     * Returns every counter row for one token, most recently updated first.
     */
    @Query("SELECT * FROM TPMS_MENU_ALL_STATISTICS WHERE Token = :token ORDER BY UpdateDate DESC")
    abstract fun queryAll(token: String = ""): Flow<List<TpmsMenuAllStatistics>>

    /**
     * Joins each counter row back to TPMS_MENU_ALL on all eight key columns. Because the join is
     * inner, a counter whose entry no longer exists in TPMS_MENU_ALL, for example after a full
     * re-import, is left out of the result.
     */
    @Query("SELECT TPMS_MENU_ALL.* FROM TPMS_MENU_ALL INNER JOIN TPMS_MENU_ALL_STATISTICS ON TPMS_MENU_ALL.Area = TPMS_MENU_ALL_STATISTICS.Area and TPMS_MENU_ALL.Make = TPMS_MENU_ALL_STATISTICS.Make and TPMS_MENU_ALL.`Make(CN)` = TPMS_MENU_ALL_STATISTICS.`Make(CN)` and TPMS_MENU_ALL.Model = TPMS_MENU_ALL_STATISTICS.Model and TPMS_MENU_ALL.`Model(CN)` = TPMS_MENU_ALL_STATISTICS.`Model(CN)` and TPMS_MENU_ALL.Year = TPMS_MENU_ALL_STATISTICS.Year and TPMS_MENU_ALL.Frequency = TPMS_MENU_ALL_STATISTICS.Frequency and TPMS_MENU_ALL.Type = TPMS_MENU_ALL_STATISTICS.Type and TPMS_MENU_ALL_STATISTICS.Token = :token ORDER BY TPMS_MENU_ALL_STATISTICS.UpdateDate DESC")
    abstract fun queryStatistics(token: String = ""): Flow<List<TpmsMenuAll>>

    /**
     * REPLACE means an insert that collides with an existing row's unique key overwrites that row.
     * The returned list holds one row id per argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg tpmsMenuAllStatistics: TpmsMenuAllStatistics): List<Long>

    @Update
    abstract fun update(vararg tpmsMenuAllStatistics: TpmsMenuAllStatistics)

    @Delete
    abstract fun delete(vararg tpmsMenuAllStatistics: TpmsMenuAllStatistics)

    fun statistics(tpmsMenuAll: TpmsMenuAll, token: String = "") {
        val find = query(
            area = tpmsMenuAll.area,
            make = tpmsMenuAll.make,
            make_cn = tpmsMenuAll.make_cn,
            model = tpmsMenuAll.model,
            model_cn = tpmsMenuAll.model_cn,
            year = tpmsMenuAll.year,
            frequency = tpmsMenuAll.frequency,
            type = tpmsMenuAll.type,
            token = token
        )
        // The lookup matched Area by substring, so the updated row copies its key fields from find
        // rather than from tpmsMenuAll, and that way it targets the stored row. For example, a
        // count of 3 becomes 4.
        if (find != null) {
            update(
                TpmsMenuAllStatistics(
                    area = find.area,
                    make = find.make,
                    make_cn = find.make_cn,
                    model = find.model,
                    model_cn = find.model_cn,
                    year = find.year,
                    frequency = find.frequency,
                    type = find.type,
                    token = token,
                    count = find.count + 1
                )
            )
        } else {
            // No matching counter exists yet, so the first use is recorded with count 1 under the
            // entry's own key fields and the given token.
            insert(
                TpmsMenuAllStatistics(
                    area = tpmsMenuAll.area,
                    make = tpmsMenuAll.make,
                    make_cn = tpmsMenuAll.make_cn,
                    model = tpmsMenuAll.model,
                    model_cn = tpmsMenuAll.model_cn,
                    year = tpmsMenuAll.year,
                    frequency = tpmsMenuAll.frequency,
                    type = tpmsMenuAll.type,
                    token = token,
                    count = 1
                )
            )
        }
    }
}
