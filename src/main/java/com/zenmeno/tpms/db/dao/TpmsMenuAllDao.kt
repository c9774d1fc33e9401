/*
 * Filters and reloads TPMS_MENU_ALL rows; any filter argument passed as null is skipped, so the
 * results are narrowed only by the arguments given.
 */
package com.zenmeno.tpms.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import java.io.File
import kotlinx.coroutines.flow.Flow

@Dao()
public interface TpmsMenuAllDao {
    /**
     * area matches as a substring, and oe matches as a substring of either OE Part Number or
     * Number On Sensor, so oe "123" finds a row with "A123" in either column; a null oe matches
     * every row.
     */
    @Query("SELECT * FROM TPMS_MENU_ALL WHERE (:area is NULL or Area LIKE '%' || :area || '%') and ((:oe is NULL or `OE Part Number` LIKE '%' || :oe || '%') or (:oe is NULL or `Number On Sensor` LIKE '%' || :oe || '%'))")
    public abstract fun queryAllForOE(area: String?, oe: String?): Flow<List<TpmsMenuAll>>

    /**
     * Apart from the substring match on area, each non-null filter must equal its column exactly,
     * and queryAll() with no arguments returns the whole table.
     */
    @Query("SELECT * FROM TPMS_MENU_ALL WHERE (:area is NULL or Area LIKE '%' || :area || '%') and (:make is NULL or Make = :make) and (:make_cn is NULL or `Make(CN)` = :make_cn) and (:model is NULL or Model = :model) and (:model_cn is NULL or `Model(CN)` = :model_cn) and (:year is NULL or Year = :year) and (:frequency is NULL or Frequency = :frequency) and (:type is NULL or Type = :type)")
    public abstract fun queryAll(
      area: String? = null,
      make: String? = null,
      make_cn: String? = null,
      model: String? = null,
      model_cn: String? = null,
      year: String? = null,
      frequency: String? = null,
      type: String? = null,
    ): Flow<List<TpmsMenuAll>>

    @Insert()
    public abstract fun insertAll(tpmsMenuAllList: List<TpmsMenuAll>): List<Long>

    @Query("DELETE FROM TPMS_MENU_ALL")
    public abstract fun deleteAll()

    @Transaction()
    public open fun createFromFile(databaseFile: File) {
    }
}
