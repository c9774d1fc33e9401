/*
 * Reads and writes rows of the car_software table through Room's SQLite connection API, turning
 * each result row into a CarSoftwareBean and each bean back into bound statement parameters.
 * Public DAO methods run their work through performSuspending or performBlocking, which hand a
 * connection to a lambda; the read methods ask for a read-only connection without a transaction,
 * while the delete methods ask for a writable connection inside a transaction. Each lambda either
 * prepares its own statement or passes the connection on to a private body function that works on
 * it. Whole-bean updates go through one update adapter built in the constructor, which matches
 * rows by p_id together with version_detail_id. Result columns are mapped to bean fields in three
 * ways: by fixed position after SELECT *, by name lookup, and by ambiguous-column resolution for
 * the map-returning query.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.AmbiguousColumnResolver
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.api.user.bean.CarSoftwareBean

// The DAO implementation for car software records.
// This part holds the query and update helpers and their Room cursor mapping. The helpers
// below are declared elsewhere in the class and are used by this part:
//   private fun deleteAllCarSoftwareBeanBody(_connection: SQLiteConnection): Unit
//   private fun getAllCarHightBody(sn: String, _connection: SQLiteConnection): List<String>
//   private fun getAllResetBody(sql: String, sn: String, softType: Int, _connection: SQLiteConnection): List<CarSoftwareBean>
//   private fun getCarIconBySoftByIdBody(sn: String, id: String, _connection: SQLiteConnection): CarSoftwareBean
//   private fun getCarIconBySoftIdBody(sql: String, sn: String, id: String, _connection: SQLiteConnection): CarSoftwareBean?
//   private fun getCarIconBySoftIdByLanguageBody(sn: String, id: String, lanId: String, _connection: SQLiteConnection): CarSoftwareBean
//   private fun getDownloadAbleSoftBody(sn: String, _connection: SQLiteConnection): List<CarSoftwareBean>
public class CarSoftwareDao_Impl(
    __db: RoomDatabase,
) : CarSoftwareDao {
    /**
     * The database whose connections every public method borrows through performSuspending or
     * performBlocking; it is set once in init and never reassigned.
     */
    private val __db: RoomDatabase
    /**
     * The one update adapter shared by the single-bean and list update bodies, so both use the
     * same SQL text and the same binding order.
     */
    private val __updateAdapterOfCarSoftwareBean: EntityDeleteOrUpdateAdapter<CarSoftwareBean>
    init {
        this.__db = __db
        // The adapter is built once when the DAO is constructed. Its handle and handleMultiple
        // calls prepare the text from createQuery and then call bind for each entity.
        this.__updateAdapterOfCarSoftwareBean = object : EntityDeleteOrUpdateAdapter<CarSoftwareBean>() {
            // The SET list names all 33 columns, so an update overwrites every stored field of the
            // matched row. That includes p_id and version_detail_id, which are written back with
            // the same values used to find the row. A bean whose pair of keys matches no row
            // changes nothing.
            override fun createQuery(): String = "UPDATE `car_software` SET `id` = ?,`download_link` = ?,`expiration_end` = ?,`file_size` = ?,`free_use_end_time` = ?,`full_software_price` = ?,`is_high_level` = ?,`is_new_path` = ?,`is_restrictions` = ?,`is_free` = ?,`lan_id` = ?,`price` = ?,`price_unit` = ?,`purchase` = ?,`score` = ?,`server_current_time` = ?,`soft_id` = ?,`soft_name` = ?,`p_id` = ?,`soft_type` = ?,`version_detail_id` = ?,`version_no` = ?,`zy_version_no` = ?,`sn` = ?,`is_download` = ?,`vehicle_path` = ?,`need_upgrade` = ?,`full_model_full_system` = ?,`full_reset` = ?,`full_model_4_system` = ?,`model_full_systems` = ?,`isDownloadAble` = ?,`fullSystemDate` = ? WHERE `p_id` = ? AND `version_detail_id` = ?"

            // Parameter numbers follow the SET list exactly: 1 to 33 are the columns in table
            // order and 34 and 35 are the WHERE keys. Reordering the SET list without renumbering
            // here would write values into the wrong columns.
            override fun bind(statement: SQLiteStatement, entity: CarSoftwareBean) {
                statement.bindLong(1, entity.id)
                // Nullable text fields bind SQL NULL when absent instead of passing null to
                // bindText; the same pattern repeats for every nullable column below.
                if (entity.downloadLink == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.downloadLink)
                }
                if (entity.expirationEnd == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, entity.expirationEnd)
                }
                statement.bindLong(4, entity.fileSize)
                if (entity.freeUseEndTime == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.freeUseEndTime)
                }
                if (entity.fullSoftwarePrice == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, entity.fullSoftwarePrice)
                }
                if (entity.highLevel == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, entity.highLevel)
                }
                // Int flags and counters are widened to Long because SQLite integer parameters are
                // bound as 64-bit values.
                statement.bindLong(8, entity.newPath.toLong())
                statement.bindLong(9, entity.restrictions.toLong())
                statement.bindLong(10, entity.free.toLong())
                if (entity.lanId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, entity.lanId)
                }
                if (entity.price == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, entity.price)
                }
                statement.bindLong(13, entity.priceUnit.toLong())
                statement.bindLong(14, entity.purchase.toLong())
                if (entity.score == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, entity.score)
                }
                if (entity.serverCurrentTime == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, entity.serverCurrentTime)
                }
                if (entity.softId == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, entity.softId)
                }
                if (entity.softName == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, entity.softName)
                }
                if (entity.softPackageID == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, entity.softPackageID)
                }
                statement.bindLong(20, entity.softType.toLong())
                if (entity.versionDetailId == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, entity.versionDetailId)
                }
                if (entity.versionNo == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, entity.versionNo)
                }
                if (entity.zyVersion == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, entity.zyVersion)
                }
                if (entity.serialNo == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, entity.serialNo)
                }
                statement.bindLong(25, entity.download.toLong())
                if (entity.vehiclePath == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, entity.vehiclePath)
                }
                statement.bindLong(27, entity.upgrade.toLong())
                if (entity.fullModelFullSystem == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, entity.fullModelFullSystem)
                }
                if (entity.fullReset == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, entity.fullReset)
                }
                if (entity.fullModel4System == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(30, entity.fullModel4System)
                }
                if (entity.modelFullSystems == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindText(31, entity.modelFullSystems)
                }
                if (entity.downloadAble == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(32, entity.downloadAble)
                }
                if (entity.fullSystemDate == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindText(33, entity.fullSystemDate)
                }
                // Placeholders 34 and 35 feed the WHERE clause and repeat the values already bound
                // at 19 and 21, so the row is located by the keys the bean currently carries.
                statement.bindText(34, entity.softPackageID)
                statement.bindText(35, entity.versionDetailId)
            }
        }
    }

    // Maps each row's p_id to the first car software row found for it.
    private fun selectAllBySnAndLanguageBody(
        sql: String,
        sn: String,
        language: String,
        _connection: SQLiteConnection,
    ): Map<String, CarSoftwareBean> {
        // The caller supplies SQL with two placeholders, filled with sn first and language second.
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            _stmt.bindText(1, sn)
            _stmt.bindText(2, language)
            // The key mapping and the value mapping both ask for a column named p_id, so indices
            // come from AmbiguousColumnResolver rather than from a plain name lookup. Entry 0 of
            // the returned array holds the single key index and entry 1 holds the 33 value indices
            // in the order they are listed here.
            val _columnIndices: Array<IntArray> = AmbiguousColumnResolver.resolve(
                _stmt.getColumnNames(),
                arrayOf(
                    arrayOf("p_id"),
                    arrayOf(
                        "id", "download_link", "expiration_end", "file_size", "free_use_end_time", "full_software_price",
                        "is_high_level", "is_new_path", "is_restrictions", "is_free", "lan_id", "price", "price_unit",
                        "purchase", "score", "server_current_time", "soft_id", "soft_name", "p_id", "soft_type",
                        "version_detail_id", "version_no", "zy_version_no", "sn", "is_download", "vehicle_path",
                        "need_upgrade", "full_model_full_system", "full_reset", "full_model_4_system", "model_full_systems",
                        "isDownloadAble", "fullSystemDate",
                    ),
                ),
            )
            // A LinkedHashMap keeps keys in the order their first row arrived, so iteration
            // follows the query's row order.
            val _result: MutableMap<String, CarSoftwareBean> = LinkedHashMap()
            while (_stmt.step()) {
                // The key is read from the index the resolver assigned to the key mapping, which
                // may differ from the value mapping's p_id index.
                val _key: String = _stmt.getText(_columnIndices[0][0])
                // A row whose 33 value columns are all NULL cannot become a non-null map value, so
                // the method throws instead of returning a bean with every field empty. A single
                // non-NULL column is enough to pass this check.
                if (_stmt.isNull(_columnIndices[1][0]) && _stmt.isNull(_columnIndices[1][1]) && _stmt.isNull(_columnIndices[1][2]) &&
                    _stmt.isNull(_columnIndices[1][3]) && _stmt.isNull(_columnIndices[1][4]) && _stmt.isNull(_columnIndices[1][5]) &&
                    _stmt.isNull(_columnIndices[1][6]) && _stmt.isNull(_columnIndices[1][7]) && _stmt.isNull(_columnIndices[1][8]) &&
                    _stmt.isNull(_columnIndices[1][9]) && _stmt.isNull(_columnIndices[1][10]) && _stmt.isNull(_columnIndices[1][11]) &&
                    _stmt.isNull(_columnIndices[1][12]) && _stmt.isNull(_columnIndices[1][13]) && _stmt.isNull(_columnIndices[1][14]) &&
                    _stmt.isNull(_columnIndices[1][15]) && _stmt.isNull(_columnIndices[1][16]) && _stmt.isNull(_columnIndices[1][17]) &&
                    _stmt.isNull(_columnIndices[1][18]) && _stmt.isNull(_columnIndices[1][19]) && _stmt.isNull(_columnIndices[1][20]) &&
                    _stmt.isNull(_columnIndices[1][21]) && _stmt.isNull(_columnIndices[1][22]) && _stmt.isNull(_columnIndices[1][23]) &&
                    _stmt.isNull(_columnIndices[1][24]) && _stmt.isNull(_columnIndices[1][25]) && _stmt.isNull(_columnIndices[1][26]) &&
                    _stmt.isNull(_columnIndices[1][27]) && _stmt.isNull(_columnIndices[1][28]) && _stmt.isNull(_columnIndices[1][29]) &&
                    _stmt.isNull(_columnIndices[1][30]) && _stmt.isNull(_columnIndices[1][31]) && _stmt.isNull(_columnIndices[1][32])
                ) {
                    throw IllegalStateException("The column(s) of the map value object of type 'CarSoftwareBean' are NULL but the map's value type argument expect it to be NON-NULL")
                }
                // Each value column is copied into a fresh bean; integer columns are read as Long
                // and the flag and counter fields are narrowed to Int with toInt.
                val _value = CarSoftwareBean()
                _value.id = _stmt.getLong(_columnIndices[1][0])
                _value.downloadLink = _stmt.getText(_columnIndices[1][1])
                _value.expirationEnd = _stmt.getText(_columnIndices[1][2])
                _value.fileSize = _stmt.getLong(_columnIndices[1][3])
                _value.freeUseEndTime = _stmt.getText(_columnIndices[1][4])
                _value.fullSoftwarePrice = _stmt.getText(_columnIndices[1][5])
                _value.highLevel = _stmt.getText(_columnIndices[1][6])
                // toInt keeps only the low 32 bits, so a stored value outside the Int range would
                // come back changed.
                _value.newPath = _stmt.getLong(_columnIndices[1][7]).toInt()
                _value.restrictions = _stmt.getLong(_columnIndices[1][8]).toInt()
                _value.free = _stmt.getLong(_columnIndices[1][9]).toInt()
                _value.lanId = _stmt.getText(_columnIndices[1][10])
                _value.price = _stmt.getText(_columnIndices[1][11])
                _value.priceUnit = _stmt.getLong(_columnIndices[1][12]).toInt()
                _value.purchase = _stmt.getLong(_columnIndices[1][13]).toInt()
                _value.score = _stmt.getText(_columnIndices[1][14])
                _value.serverCurrentTime = _stmt.getText(_columnIndices[1][15])
                _value.softId = _stmt.getText(_columnIndices[1][16])
                _value.softName = _stmt.getText(_columnIndices[1][17])
                _value.softPackageID = _stmt.getText(_columnIndices[1][18])
                _value.softType = _stmt.getLong(_columnIndices[1][19]).toInt()
                _value.versionDetailId = _stmt.getText(_columnIndices[1][20])
                _value.versionNo = _stmt.getText(_columnIndices[1][21])
                _value.zyVersion = _stmt.getText(_columnIndices[1][22])
                _value.serialNo = _stmt.getText(_columnIndices[1][23])
                _value.download = _stmt.getLong(_columnIndices[1][24]).toInt()
                _value.vehiclePath = _stmt.getText(_columnIndices[1][25])
                _value.upgrade = _stmt.getLong(_columnIndices[1][26]).toInt()
                _value.fullModelFullSystem = _stmt.getText(_columnIndices[1][27])
                _value.fullReset = _stmt.getText(_columnIndices[1][28])
                _value.fullModel4System = _stmt.getText(_columnIndices[1][29])
                _value.modelFullSystems = _stmt.getText(_columnIndices[1][30])
                _value.downloadAble = _stmt.getText(_columnIndices[1][31])
                _value.fullSystemDate = _stmt.getText(_columnIndices[1][32])
                // Only the first row for each p_id is kept. Rows keyed A, B, A give a map of A to
                // the first row and B to the second, while the third row's bean is built and then
                // dropped.
                if (!_result.containsKey(_key)) {
                    _result.put(_key, _value)
                }
            }
            // When the query yields no rows, the result is an empty map, not null.
            return _result
        } finally {
            // Closing in finally releases the statement even when binding, resolving or the null
            // check throws.
            _stmt.close()
        }
    }

    /**
     * Returns the first row that the caller's one-parameter query yields for softPackageId, or
     * null when it yields none.
     */
    private fun selectBySoftPackageIdBody(sql: String, softPackageId: String, _connection: SQLiteConnection): CarSoftwareBean? {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            _stmt.bindText(1, softPackageId)
            // Columns are found by name, so the caller's query may return them in any order or add
            // extra columns. getColumnIndexOrThrow fails before any row is read if one of the 33
            // names is missing.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
            val _columnIndexOfExpirationEnd: Int = getColumnIndexOrThrow(_stmt, "expiration_end")
            val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
            val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
            val _columnIndexOfFullSoftwarePrice: Int = getColumnIndexOrThrow(_stmt, "full_software_price")
            val _columnIndexOfHighLevel: Int = getColumnIndexOrThrow(_stmt, "is_high_level")
            val _columnIndexOfNewPath: Int = getColumnIndexOrThrow(_stmt, "is_new_path")
            val _columnIndexOfRestrictions: Int = getColumnIndexOrThrow(_stmt, "is_restrictions")
            val _columnIndexOfFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
            val _columnIndexOfLanId: Int = getColumnIndexOrThrow(_stmt, "lan_id")
            val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
            val _columnIndexOfPriceUnit: Int = getColumnIndexOrThrow(_stmt, "price_unit")
            val _columnIndexOfPurchase: Int = getColumnIndexOrThrow(_stmt, "purchase")
            val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
            val _columnIndexOfServerCurrentTime: Int = getColumnIndexOrThrow(_stmt, "server_current_time")
            val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
            val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
            val _columnIndexOfSoftPackageID: Int = getColumnIndexOrThrow(_stmt, "p_id")
            val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
            val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
            val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
            val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version_no")
            val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "sn")
            val _columnIndexOfDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
            val _columnIndexOfVehiclePath: Int = getColumnIndexOrThrow(_stmt, "vehicle_path")
            val _columnIndexOfUpgrade: Int = getColumnIndexOrThrow(_stmt, "need_upgrade")
            val _columnIndexOfFullModelFullSystem: Int = getColumnIndexOrThrow(_stmt, "full_model_full_system")
            val _columnIndexOfFullReset: Int = getColumnIndexOrThrow(_stmt, "full_reset")
            val _columnIndexOfFullModel4System: Int = getColumnIndexOrThrow(_stmt, "full_model_4_system")
            val _columnIndexOfModelFullSystems: Int = getColumnIndexOrThrow(_stmt, "model_full_systems")
            val _columnIndexOfDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
            val _columnIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
            // The result is declared without a value and assigned exactly once in each branch
            // below, which lets it stay a val.
            val _result: CarSoftwareBean?
            if (_stmt.step()) {
                // Only the first row is read. Any further rows are never stepped and are discarded
                // when the statement closes.
                _result = CarSoftwareBean()
                _result.id = _stmt.getLong(_columnIndexOfId)
                _result.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _result.expirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
                _result.fileSize = _stmt.getLong(_columnIndexOfFileSize)
                _result.freeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
                _result.fullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
                _result.highLevel = _stmt.getText(_columnIndexOfHighLevel)
                _result.newPath = _stmt.getLong(_columnIndexOfNewPath).toInt()
                _result.restrictions = _stmt.getLong(_columnIndexOfRestrictions).toInt()
                _result.free = _stmt.getLong(_columnIndexOfFree).toInt()
                _result.lanId = _stmt.getText(_columnIndexOfLanId)
                _result.price = _stmt.getText(_columnIndexOfPrice)
                _result.priceUnit = _stmt.getLong(_columnIndexOfPriceUnit).toInt()
                _result.purchase = _stmt.getLong(_columnIndexOfPurchase).toInt()
                _result.score = _stmt.getText(_columnIndexOfScore)
                _result.serverCurrentTime = _stmt.getText(_columnIndexOfServerCurrentTime)
                _result.softId = _stmt.getText(_columnIndexOfSoftId)
                _result.softName = _stmt.getText(_columnIndexOfSoftName)
                _result.softPackageID = _stmt.getText(_columnIndexOfSoftPackageID)
                _result.softType = _stmt.getLong(_columnIndexOfSoftType).toInt()
                _result.versionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
                _result.versionNo = _stmt.getText(_columnIndexOfVersionNo)
                _result.zyVersion = _stmt.getText(_columnIndexOfZyVersion)
                _result.serialNo = _stmt.getText(_columnIndexOfSerialNo)
                _result.download = _stmt.getLong(_columnIndexOfDownload).toInt()
                _result.vehiclePath = _stmt.getText(_columnIndexOfVehiclePath)
                _result.upgrade = _stmt.getLong(_columnIndexOfUpgrade).toInt()
                _result.fullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
                _result.fullReset = _stmt.getText(_columnIndexOfFullReset)
                _result.fullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
                _result.modelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
                _result.downloadAble = _stmt.getText(_columnIndexOfDownloadAble)
                _result.fullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
            } else {
                // No matching row gives null rather than an empty bean.
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Updates the row whose p_id and version_detail_id match the bean, using the shared adapter.
     * The affected-row count that handle returns is discarded, so a bean with no matching row
     * fails silently.
     */
    private fun upDataCarSoftwareBody(bean: CarSoftwareBean, _connection: SQLiteConnection) {
        __updateAdapterOfCarSoftwareBean.handle(_connection, bean)
    }

    /**
     * Applies the same update to each bean in list order on this one connection. An empty list
     * binds and steps nothing.
     */
    private fun upDataCarSoftwareListBody(list: List<CarSoftwareBean>, _connection: SQLiteConnection) {
        __updateAdapterOfCarSoftwareBean.handleMultiple(_connection, list)
    }

    /**
     * Runs caller-supplied SQL with one text parameter. A single step is enough because a write
     * statement returns no rows to iterate.
     */
    private fun updateAllResetBody(sql: String, firstArg: String, _connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            _stmt.bindText(1, firstArg)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same single-step pattern with three text parameters, bound to placeholders 1, 2 and 3 in
     * argument order.
     */
    private fun updateFreeTimeBody(
        sql: String,
        firstArg: String,
        secondArg: String,
        thirdArg: String,
        _connection: SQLiteConnection,
    ) {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            _stmt.bindText(1, firstArg)
            _stmt.bindText(2, secondArg)
            _stmt.bindText(3, thirdArg)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    // Binds every value in order, starting at placeholder 1.
    private fun updateHightSoftBody(sql: String, values: List<String>, _connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            // The SQL must hold exactly values.size placeholders. With values [a, b], the loop
            // binds a to 1 and b to 2 and leaves the index at 3.
            var _argIndex: Int = 1
            for (_item: String in values) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            // One step executes the write; there are no result rows to read.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Two text parameters are bound in argument order to placeholders 1 and 2, and then the
     * statement is stepped once.
     */
    private fun updateResetStatusBody(sql: String, firstArg: String, secondArg: String, _connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            _stmt.bindText(1, firstArg)
            _stmt.bindText(2, secondArg)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same two-parameter, single-step shape as the reset-status body, with its own caller-supplied
     * SQL.
     */
    private fun updateSystemBaseFunctionBody(sql: String, firstArg: String, secondArg: String, _connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            _stmt.bindText(1, firstArg)
            _stmt.bindText(2, secondArg)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * isReadOnly false and inTransaction true give a writable connection, and the delete either
     * completes as a whole or is rolled back.
     */
    override suspend fun deleteAllCarSoftwareBean() {
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            deleteAllCarSoftwareBeanBody(_connection)
        }
    }

    /**
     * Deletes by the same composite key the update adapter matches on, so a bean removes only the
     * row with both its p_id and its version_detail_id.
     */
    override suspend fun deleteCarSoftware(carSoftwareBean: CarSoftwareBean) {
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM `car_software` WHERE `p_id` = ? AND `version_detail_id` = ?")
            // use closes the statement even if binding or stepping throws.
            _stmt.use { _stmt ->
                _stmt.bindText(1, carSoftwareBean.softPackageID)
                _stmt.bindText(2, carSoftwareBean.versionDetailId)
                _stmt.step()
            }
            // The lambda ends with Unit so its result type matches the suspend function's Unit
            // return.
            Unit
        }
    }

    /**
     * Read-only connection without a transaction, as in every read method here.
     */
    override suspend fun getAllCarHight(sn: String): List<String> {
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            getAllCarHightBody(sn, _connection)
        }
    }

    /**
     * Returns the rows for sn and softTye whose p_id is not among ids, in the order SQLite yields
     * them.
     */
    override suspend fun getAllCarSoftData(sn: String, softTye: Int, ids: ArrayList<String>): List<CarSoftwareBean> {
        val _stringBuilder = StringBuilder()
        // The SQL is built on each call because the placeholder count depends on ids.size. Three
        // ids, for example, give "... p_id not in (?,?,?)".
        _stringBuilder.append("SELECT * FROM car_software WHERE sn= ? and soft_type= ? and p_id not in (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The SQL string is built before entering performSuspending, so only statement work runs
        // on the borrowed connection.
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            _stmt.use { _stmt ->
                var _argIndex: Int = 1
                // Numbering is fixed: sn takes 1, softTye takes 2, and the ids follow from 3. With
                // three ids, the last id lands on 5, so ids.size plus two must stay within
                // SQLite's host-parameter limit.
                _stmt.bindText(_argIndex, sn)
                _argIndex = 2
                _stmt.bindLong(_argIndex, softTye.toLong())
                _argIndex = 3
                // Each id takes the next placeholder in list order, and the index ends one past
                // the last bound position.
                for (_item: String? in ids) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _item)
                    }
                    _argIndex++
                }
                val _result: MutableList<CarSoftwareBean> = mutableListOf()
                // Columns are read by position 0 to 32. This relies on SELECT * returning
                // car_software's columns in the same order the update adapter lists them, and a
                // reordered table would fill the wrong fields.
                while (_stmt.step()) {
                    val _item_1: CarSoftwareBean
                    _item_1 = CarSoftwareBean()
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(0)
                    _item_1.id = _tmpId
                    val _tmpDownloadLink: String
                    _tmpDownloadLink = _stmt.getText(1)
                    _item_1.downloadLink = _tmpDownloadLink
                    val _tmpExpirationEnd: String
                    _tmpExpirationEnd = _stmt.getText(2)
                    _item_1.expirationEnd = _tmpExpirationEnd
                    val _tmpFileSize: Long
                    _tmpFileSize = _stmt.getLong(3)
                    _item_1.fileSize = _tmpFileSize
                    val _tmpFreeUseEndTime: String
                    _tmpFreeUseEndTime = _stmt.getText(4)
                    _item_1.freeUseEndTime = _tmpFreeUseEndTime
                    val _tmpFullSoftwarePrice: String
                    _tmpFullSoftwarePrice = _stmt.getText(5)
                    _item_1.fullSoftwarePrice = _tmpFullSoftwarePrice
                    val _tmpHighLevel: String
                    _tmpHighLevel = _stmt.getText(6)
                    _item_1.highLevel = _tmpHighLevel
                    val _tmpNewPath: Int
                    // Integer columns come back as Long and are narrowed to Int for the bean's Int
                    // fields.
                    _tmpNewPath = _stmt.getLong(7).toInt()
                    _item_1.newPath = _tmpNewPath
                    val _tmpRestrictions: Int
                    _tmpRestrictions = _stmt.getLong(8).toInt()
                    _item_1.restrictions = _tmpRestrictions
                    val _tmpFree: Int
                    _tmpFree = _stmt.getLong(9).toInt()
                    _item_1.free = _tmpFree
                    val _tmpLanId: String
                    _tmpLanId = _stmt.getText(10)
                    _item_1.lanId = _tmpLanId
                    val _tmpPrice: String
                    _tmpPrice = _stmt.getText(11)
                    _item_1.price = _tmpPrice
                    val _tmpPriceUnit: Int
                    _tmpPriceUnit = _stmt.getLong(12).toInt()
                    _item_1.priceUnit = _tmpPriceUnit
                    val _tmpPurchase: Int
                    _tmpPurchase = _stmt.getLong(13).toInt()
                    _item_1.purchase = _tmpPurchase
                    val _tmpScore: String
                    _tmpScore = _stmt.getText(14)
                    _item_1.score = _tmpScore
                    val _tmpServerCurrentTime: String
                    _tmpServerCurrentTime = _stmt.getText(15)
                    _item_1.serverCurrentTime = _tmpServerCurrentTime
                    val _tmpSoftId: String
                    _tmpSoftId = _stmt.getText(16)
                    _item_1.softId = _tmpSoftId
                    val _tmpSoftName: String
                    _tmpSoftName = _stmt.getText(17)
                    _item_1.softName = _tmpSoftName
                    val _tmpSoftPackageID: String
                    _tmpSoftPackageID = _stmt.getText(18)
                    _item_1.softPackageID = _tmpSoftPackageID
                    val _tmpSoftType: Int
                    _tmpSoftType = _stmt.getLong(19).toInt()
                    _item_1.softType = _tmpSoftType
                    val _tmpVersionDetailId: String
                    _tmpVersionDetailId = _stmt.getText(20)
                    _item_1.versionDetailId = _tmpVersionDetailId
                    val _tmpVersionNo: String
                    _tmpVersionNo = _stmt.getText(21)
                    _item_1.versionNo = _tmpVersionNo
                    val _tmpZyVersion: String
                    _tmpZyVersion = _stmt.getText(22)
                    _item_1.zyVersion = _tmpZyVersion
                    val _tmpSerialNo: String
                    _tmpSerialNo = _stmt.getText(23)
                    _item_1.serialNo = _tmpSerialNo
                    val _tmpDownload: Int
                    _tmpDownload = _stmt.getLong(24).toInt()
                    _item_1.download = _tmpDownload
                    val _tmpVehiclePath: String
                    _tmpVehiclePath = _stmt.getText(25)
                    _item_1.vehiclePath = _tmpVehiclePath
                    val _tmpUpgrade: Int
                    _tmpUpgrade = _stmt.getLong(26).toInt()
                    _item_1.upgrade = _tmpUpgrade
                    val _tmpFullModelFullSystem: String
                    _tmpFullModelFullSystem = _stmt.getText(27)
                    _item_1.fullModelFullSystem = _tmpFullModelFullSystem
                    val _tmpFullReset: String
                    _tmpFullReset = _stmt.getText(28)
                    _item_1.fullReset = _tmpFullReset
                    val _tmpFullModel4System: String
                    _tmpFullModel4System = _stmt.getText(29)
                    _item_1.fullModel4System = _tmpFullModel4System
                    val _tmpModelFullSystems: String
                    _tmpModelFullSystems = _stmt.getText(30)
                    _item_1.modelFullSystems = _tmpModelFullSystems
                    val _tmpDownloadAble: String
                    _tmpDownloadAble = _stmt.getText(31)
                    _item_1.downloadAble = _tmpDownloadAble
                    val _tmpFullSystemDate: String
                    _tmpFullSystemDate = _stmt.getText(32)
                    _item_1.fullSystemDate = _tmpFullSystemDate
                    _result.add(_item_1)
                }
                // The list holds one bean per row in row order and is empty, not null, when
                // nothing matches.
                _result
            }
        }
    }

    /**
     * Passes a fixed query with sn and soft_type placeholders into the shared body function, along
     * with the two arguments.
     */
    override suspend fun getAllReset(sn: String, softTye: Int): List<CarSoftwareBean> {
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            getAllResetBody("SELECT * FROM car_software WHERE sn= ? and soft_type= ?", sn, softTye, _connection)
        }
    }

    /**
     * This method does not suspend. performBlocking runs the query and returns only after it
     * finishes, so the calling thread waits for the database.
     */
    override fun getAutoSelectPackId(softIds: List<String>): List<String> {
        val _stringBuilder = StringBuilder()
        // One placeholder per soft id; two ids give "SELECT  p_id FROM car_software WHERE  soft_id
        // in (?,?)".
        _stringBuilder.append("SELECT  p_id FROM car_software WHERE  soft_id in (")
        val _inputSize: Int = softIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            _stmt.use { _stmt ->
                var _argIndex: Int = 1
                // The soft ids fill placeholders from 1 upward, in list order.
                for (_item: String? in softIds) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _item)
                    }
                    _argIndex++
                }
                val _result: MutableList<String> = mutableListOf()
                // Each matching row adds its p_id, so several rows sharing one p_id add it several
                // times.
                while (_stmt.step()) {
                    val _item_1: String
                    _item_1 = _stmt.getText(0)
                    _result.add(_item_1)
                }
                _result
            }
        }
    }

    /**
     * Read-only suspending lookup; the row mapping happens in the body function that receives sn
     * and id.
     */
    override suspend fun getCarIconBySoftById(sn: String, id: String): CarSoftwareBean {
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            getCarIconBySoftByIdBody(sn, id, _connection)
        }
    }

    /**
     * Passes the fixed sn and p_id query into the body function, whose nullable return lets a
     * missing row come back as null.
     */
    override suspend fun getCarIconBySoftId(sn: String, id: String): CarSoftwareBean? {
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            getCarIconBySoftIdBody("SELECT * FROM car_software WHERE sn= ? and p_id= ?", sn, id, _connection)
        }
    }

    /**
     * The lan_id argument is handed to the body function as its third value, after sn and id.
     */
    override suspend fun getCarIconBySoftIdByLanguage(
        sn: String,
        id: String,
        lan_id: String,
    ): CarSoftwareBean {
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            getCarIconBySoftIdByLanguageBody(sn, id, lan_id, _connection)
        }
    }

    /**
     * Blocking counterpart of getCarIconBySoftId, using the same query text but mapping the row
     * inline by position instead of through a body function.
     */
    override fun getCarIconBySoftIdNormal(sn: String, id: String): CarSoftwareBean? {
        val _sql: String = "SELECT * FROM car_software WHERE sn= ? and p_id= ?"
        return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            _stmt.use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sn)
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                // The result starts as null and stays null when the query yields no row.
                var _result: CarSoftwareBean? = null
                // Only the first row is mapped, so when several rows share sn and p_id, the one
                // SQLite returns first wins.
                if (_stmt.step()) {
                    val _tmp: CarSoftwareBean
                    _tmp = CarSoftwareBean()
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(0)
                    _tmp.id = _tmpId
                    val _tmpDownloadLink: String
                    _tmpDownloadLink = _stmt.getText(1)
                    _tmp.downloadLink = _tmpDownloadLink
                    val _tmpExpirationEnd: String
                    _tmpExpirationEnd = _stmt.getText(2)
                    _tmp.expirationEnd = _tmpExpirationEnd
                    val _tmpFileSize: Long
                    _tmpFileSize = _stmt.getLong(3)
                    _tmp.fileSize = _tmpFileSize
                    val _tmpFreeUseEndTime: String
                    _tmpFreeUseEndTime = _stmt.getText(4)
                    _tmp.freeUseEndTime = _tmpFreeUseEndTime
                    val _tmpFullSoftwarePrice: String
                    _tmpFullSoftwarePrice = _stmt.getText(5)
                    _tmp.fullSoftwarePrice = _tmpFullSoftwarePrice
                    val _tmpHighLevel: String
                    _tmpHighLevel = _stmt.getText(6)
                    _tmp.highLevel = _tmpHighLevel
                    val _tmpNewPath: Int
                    _tmpNewPath = _stmt.getLong(7).toInt()
                    _tmp.newPath = _tmpNewPath
                    val _tmpRestrictions: Int
                    _tmpRestrictions = _stmt.getLong(8).toInt()
                    _tmp.restrictions = _tmpRestrictions
                    val _tmpFree: Int
                    _tmpFree = _stmt.getLong(9).toInt()
                    _tmp.free = _tmpFree
                    val _tmpLanId: String
                    _tmpLanId = _stmt.getText(10)
                    _tmp.lanId = _tmpLanId
                    val _tmpPrice: String
                    _tmpPrice = _stmt.getText(11)
                    _tmp.price = _tmpPrice
                    val _tmpPriceUnit: Int
                    _tmpPriceUnit = _stmt.getLong(12).toInt()
                    _tmp.priceUnit = _tmpPriceUnit
                    val _tmpPurchase: Int
                    _tmpPurchase = _stmt.getLong(13).toInt()
                    _tmp.purchase = _tmpPurchase
                    val _tmpScore: String
                    _tmpScore = _stmt.getText(14)
                    _tmp.score = _tmpScore
                    val _tmpServerCurrentTime: String
                    _tmpServerCurrentTime = _stmt.getText(15)
                    _tmp.serverCurrentTime = _tmpServerCurrentTime
                    val _tmpSoftId: String
                    _tmpSoftId = _stmt.getText(16)
                    _tmp.softId = _tmpSoftId
                    val _tmpSoftName: String
                    _tmpSoftName = _stmt.getText(17)
                    _tmp.softName = _tmpSoftName
                    val _tmpSoftPackageID: String
                    _tmpSoftPackageID = _stmt.getText(18)
                    _tmp.softPackageID = _tmpSoftPackageID
                    val _tmpSoftType: Int
                    _tmpSoftType = _stmt.getLong(19).toInt()
                    _tmp.softType = _tmpSoftType
                    val _tmpVersionDetailId: String
                    _tmpVersionDetailId = _stmt.getText(20)
                    _tmp.versionDetailId = _tmpVersionDetailId
                    val _tmpVersionNo: String
                    _tmpVersionNo = _stmt.getText(21)
                    _tmp.versionNo = _tmpVersionNo
                    val _tmpZyVersion: String
                    _tmpZyVersion = _stmt.getText(22)
                    _tmp.zyVersion = _tmpZyVersion
                    val _tmpSerialNo: String
                    _tmpSerialNo = _stmt.getText(23)
                    _tmp.serialNo = _tmpSerialNo
                    val _tmpDownload: Int
                    _tmpDownload = _stmt.getLong(24).toInt()
                    _tmp.download = _tmpDownload
                    val _tmpVehiclePath: String
                    _tmpVehiclePath = _stmt.getText(25)
                    _tmp.vehiclePath = _tmpVehiclePath
                    val _tmpUpgrade: Int
                    _tmpUpgrade = _stmt.getLong(26).toInt()
                    _tmp.upgrade = _tmpUpgrade
                    val _tmpFullModelFullSystem: String
                    _tmpFullModelFullSystem = _stmt.getText(27)
                    _tmp.fullModelFullSystem = _tmpFullModelFullSystem
                    val _tmpFullReset: String
                    _tmpFullReset = _stmt.getText(28)
                    _tmp.fullReset = _tmpFullReset
                    val _tmpFullModel4System: String
                    _tmpFullModel4System = _stmt.getText(29)
                    _tmp.fullModel4System = _tmpFullModel4System
                    val _tmpModelFullSystems: String
                    _tmpModelFullSystems = _stmt.getText(30)
                    _tmp.modelFullSystems = _tmpModelFullSystems
                    val _tmpDownloadAble: String
                    _tmpDownloadAble = _stmt.getText(31)
                    _tmp.downloadAble = _tmpDownloadAble
                    val _tmpFullSystemDate: String
                    _tmpFullSystemDate = _stmt.getText(32)
                    _tmp.fullSystemDate = _tmpFullSystemDate
                    _result = _tmp
                }
                // The last expression of use becomes the lambda's result, which performBlocking
                // returns to the caller.
                _result
            }
        }
    }

    /**
     * Read-only suspending query whose filtering and mapping are done by the body function that
     * receives sn.
     */
    override suspend fun getDownloadAbleSoft(sn: String): List<CarSoftwareBean> {
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            getDownloadAbleSoftBody(sn, _connection)
        }
    }
}
