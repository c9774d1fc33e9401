/*
 * Reads software records from a SQLite connection and maps the first row of a query result onto a
 * CarSoftwareBean. Two private helpers do this and differ only in how many text arguments they
 * bind: three for getCarIconBySoftIdByLanguage, two for queryCarIconBySoftIdAndLanguage. Each
 * helper prepares the statement from the SQL string and connection it is given, binds its
 * arguments in order, and looks up every column index by name. It then steps once, copies each
 * column into the bean, and closes the statement in a finally block. The class keeps no state
 * between calls, so the caller supplies and owns the connection for every query.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.api.user.bean.CarSoftwareBean

/**
 * Implements CarSoftwareDao with no fields. Every query works only on the connection passed into
 * the helper, so calls do not share a statement or any cached state, and each call rebuilds its
 * column lookup from scratch.
 */
class CarSoftwareDao_Impl : CarSoftwareDao {

    /**
     * Runs the query with three text arguments and maps the first row to a [CarSoftwareBean],
     * or returns null when there is no row.
     */
    private fun getCarIconBySoftIdByLanguage(
        _sql: String,
        softId: String,
        lanId: String,
        lang: String,
        connection: SQLiteConnection,
    ): CarSoftwareBean? {
        // The prepared statement is owned by this call alone. It is released in the finally block
        // below whether the method returns a bean, returns null, or throws while binding or
        // resolving columns.
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            // Binding indices start at 1, as in SQLite, and must follow the placeholder order in
            // _sql. For a query such as "... WHERE soft_id = ? AND lan_id = ? AND lang = ?", index
            // 1 receives softId, 2 receives lanId and 3 receives lang. Swapping two bindText calls
            // would still run, but it would silently match the wrong rows.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, softId)
            _argIndex = 2
            _stmt.bindText(_argIndex, lanId)
            _argIndex = 3
            _stmt.bindText(_argIndex, lang)
            // Each index is resolved by column name before the first step, so the position of a
            // column in the SELECT does not matter. getColumnIndexOrThrow throws when the
            // statement has no column with that name. The query must therefore return all of the
            // named columns, or the method fails before reading any row.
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
            // Several column names differ from the bean properties they feed. "p_id" goes to
            // softPackageID, "sn" to serialNo and "need_upgrade" to upgrade. Renaming a column in
            // the table means changing these strings by hand, because the lookup is by exact text.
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
            // These two column names are camelCase, unlike the snake_case names above. The lookup
            // is by exact name, so they must be spelled this way in the query's result.
            val _columnIndexOfDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
            val _columnIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
            // Declared without an initializer and assigned exactly once, either in the row branch
            // or in the null branch, so every path defines it before the return.
            val _result: CarSoftwareBean?
            if (_stmt.step()) {
                // A fresh bean is built with its no-argument constructor, and then every mapped
                // property is assigned from the row. Properties with no column listed here keep
                // whatever default the bean gives them.
                _result = CarSoftwareBean()
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                _result.id = _tmpId
                val _tmpDownloadLink: String
                _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _result.downloadLink = _tmpDownloadLink
                val _tmpExpirationEnd: String
                _tmpExpirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
                _result.expirationEnd = _tmpExpirationEnd
                // file_size stays a Long end to end, so sizes beyond the Int range are kept
                // intact, unlike the narrowed integer columns below.
                val _tmpFileSize: Long
                _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
                _result.fileSize = _tmpFileSize
                val _tmpFreeUseEndTime: String
                _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
                _result.freeUseEndTime = _tmpFreeUseEndTime
                val _tmpFullSoftwarePrice: String
                _tmpFullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
                _result.fullSoftwarePrice = _tmpFullSoftwarePrice
                // is_high_level is read as text, while is_new_path, is_restrictions, is_free and
                // is_download are read as integers. The "is_" prefix does not fix the type. Each
                // getter has to match the type of its bean property.
                val _tmpHighLevel: String
                _tmpHighLevel = _stmt.getText(_columnIndexOfHighLevel)
                _result.highLevel = _tmpHighLevel
                // Integer columns come back from SQLite as Long and are narrowed with toInt(),
                // which keeps only the low 32 bits. For example, a stored 4294967297 becomes 1,
                // and 2147483648 becomes -2147483648, while values within Int range such as 0 or 1
                // pass through unchanged.
                val _tmpNewPath: Int
                _tmpNewPath = _stmt.getLong(_columnIndexOfNewPath).toInt()
                _result.newPath = _tmpNewPath
                val _tmpRestrictions: Int
                _tmpRestrictions = _stmt.getLong(_columnIndexOfRestrictions).toInt()
                _result.restrictions = _tmpRestrictions
                val _tmpFree: Int
                _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt()
                _result.free = _tmpFree
                val _tmpLanId: String
                _tmpLanId = _stmt.getText(_columnIndexOfLanId)
                _result.lanId = _tmpLanId
                val _tmpPrice: String
                _tmpPrice = _stmt.getText(_columnIndexOfPrice)
                _result.price = _tmpPrice
                // price_unit and purchase are narrowed to Int the same way, while price itself is
                // kept as text, so any arithmetic on price has to parse the string first.
                val _tmpPriceUnit: Int
                _tmpPriceUnit = _stmt.getLong(_columnIndexOfPriceUnit).toInt()
                _result.priceUnit = _tmpPriceUnit
                val _tmpPurchase: Int
                _tmpPurchase = _stmt.getLong(_columnIndexOfPurchase).toInt()
                _result.purchase = _tmpPurchase
                val _tmpScore: String
                _tmpScore = _stmt.getText(_columnIndexOfScore)
                _result.score = _tmpScore
                val _tmpServerCurrentTime: String
                _tmpServerCurrentTime = _stmt.getText(_columnIndexOfServerCurrentTime)
                _result.serverCurrentTime = _tmpServerCurrentTime
                val _tmpSoftId: String
                _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
                _result.softId = _tmpSoftId
                val _tmpSoftName: String
                _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
                _result.softName = _tmpSoftName
                val _tmpSoftPackageID: String
                _tmpSoftPackageID = _stmt.getText(_columnIndexOfSoftPackageID)
                _result.softPackageID = _tmpSoftPackageID
                val _tmpSoftType: Int
                _tmpSoftType = _stmt.getLong(_columnIndexOfSoftType).toInt()
                _result.softType = _tmpSoftType
                val _tmpVersionDetailId: String
                _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
                _result.versionDetailId = _tmpVersionDetailId
                val _tmpVersionNo: String
                _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
                _result.versionNo = _tmpVersionNo
                val _tmpZyVersion: String
                _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
                _result.zyVersion = _tmpZyVersion
                val _tmpSerialNo: String
                _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
                _result.serialNo = _tmpSerialNo
                val _tmpDownload: Int
                _tmpDownload = _stmt.getLong(_columnIndexOfDownload).toInt()
                _result.download = _tmpDownload
                val _tmpVehiclePath: String
                _tmpVehiclePath = _stmt.getText(_columnIndexOfVehiclePath)
                _result.vehiclePath = _tmpVehiclePath
                val _tmpUpgrade: Int
                _tmpUpgrade = _stmt.getLong(_columnIndexOfUpgrade).toInt()
                _result.upgrade = _tmpUpgrade
                val _tmpFullModelFullSystem: String
                _tmpFullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
                _result.fullModelFullSystem = _tmpFullModelFullSystem
                val _tmpFullReset: String
                _tmpFullReset = _stmt.getText(_columnIndexOfFullReset)
                _result.fullReset = _tmpFullReset
                val _tmpFullModel4System: String
                _tmpFullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
                _result.fullModel4System = _tmpFullModel4System
                val _tmpModelFullSystems: String
                _tmpModelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
                _result.modelFullSystems = _tmpModelFullSystems
                val _tmpDownloadAble: String
                _tmpDownloadAble = _stmt.getText(_columnIndexOfDownloadAble)
                _result.downloadAble = _tmpDownloadAble
                val _tmpFullSystemDate: String
                _tmpFullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
                _result.fullSystemDate = _tmpFullSystemDate
            } else {
                _result = null
            }
            // The return runs inside the try block. The finally block still closes the statement
            // before the bean, or null, reaches the caller.
            return _result
        } finally {
            // Closing here covers every exit, including an exception from bindText or
            // getColumnIndexOrThrow. Without it, each failed or successful lookup would leave a
            // prepared statement open on the caller's connection.
            _stmt.close()
        }
    }

    /**
     * Runs the query with two text arguments and maps the first row to a [CarSoftwareBean],
     * or returns null when there is no row.
     */
    private fun queryCarIconBySoftIdAndLanguage(
        _sql: String,
        softId: String,
        lanId: String,
        connection: SQLiteConnection,
    ): CarSoftwareBean? {
        // As in the three-argument helper, the statement is prepared from the caller's SQL and
        // connection and is closed in the finally block on every path.
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            // Only two placeholders are filled here, softId at index 1 and lanId at index 2, so
            // the SQL passed in must list them in that order. A query written for the
            // three-argument helper would leave its third placeholder without a value from this
            // method.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, softId)
            _argIndex = 2
            _stmt.bindText(_argIndex, lanId)
            // The column set and names match the three-argument helper one for one. A column added
            // to or renamed in one lookup list has to be changed in the other as well, or the two
            // helpers will map rows differently.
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
            // Assigned once on each branch below, giving the bean for a matching row or null for
            // an empty result.
            val _result: CarSoftwareBean?
            if (_stmt.step()) {
                _result = CarSoftwareBean()
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                _result.id = _tmpId
                val _tmpDownloadLink: String
                _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _result.downloadLink = _tmpDownloadLink
                val _tmpExpirationEnd: String
                _tmpExpirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
                _result.expirationEnd = _tmpExpirationEnd
                val _tmpFileSize: Long
                // Kept as a Long without narrowing, matching the three-argument helper.
                _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
                _result.fileSize = _tmpFileSize
                val _tmpFreeUseEndTime: String
                _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
                _result.freeUseEndTime = _tmpFreeUseEndTime
                val _tmpFullSoftwarePrice: String
                _tmpFullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
                _result.fullSoftwarePrice = _tmpFullSoftwarePrice
                val _tmpHighLevel: String
                _tmpHighLevel = _stmt.getText(_columnIndexOfHighLevel)
                _result.highLevel = _tmpHighLevel
                val _tmpNewPath: Int
                // Read as Long and narrowed with toInt(), so only the low 32 bits survive. For
                // example, 4294967296 becomes 0, and values such as 0 or 1 are unchanged.
                _tmpNewPath = _stmt.getLong(_columnIndexOfNewPath).toInt()
                _result.newPath = _tmpNewPath
                val _tmpRestrictions: Int
                _tmpRestrictions = _stmt.getLong(_columnIndexOfRestrictions).toInt()
                _result.restrictions = _tmpRestrictions
                val _tmpFree: Int
                _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt()
                _result.free = _tmpFree
                val _tmpLanId: String
                _tmpLanId = _stmt.getText(_columnIndexOfLanId)
                _result.lanId = _tmpLanId
                val _tmpPrice: String
                _tmpPrice = _stmt.getText(_columnIndexOfPrice)
                _result.price = _tmpPrice
                val _tmpPriceUnit: Int
                _tmpPriceUnit = _stmt.getLong(_columnIndexOfPriceUnit).toInt()
                _result.priceUnit = _tmpPriceUnit
                val _tmpPurchase: Int
                _tmpPurchase = _stmt.getLong(_columnIndexOfPurchase).toInt()
                _result.purchase = _tmpPurchase
                val _tmpScore: String
                _tmpScore = _stmt.getText(_columnIndexOfScore)
                _result.score = _tmpScore
                val _tmpServerCurrentTime: String
                _tmpServerCurrentTime = _stmt.getText(_columnIndexOfServerCurrentTime)
                _result.serverCurrentTime = _tmpServerCurrentTime
                val _tmpSoftId: String
                _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
                _result.softId = _tmpSoftId
                val _tmpSoftName: String
                _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
                _result.softName = _tmpSoftName
                val _tmpSoftPackageID: String
                // "p_id" feeds softPackageID here too. The column string and the property name
                // have to be kept in step by hand.
                _tmpSoftPackageID = _stmt.getText(_columnIndexOfSoftPackageID)
                _result.softPackageID = _tmpSoftPackageID
                val _tmpSoftType: Int
                _tmpSoftType = _stmt.getLong(_columnIndexOfSoftType).toInt()
                _result.softType = _tmpSoftType
                val _tmpVersionDetailId: String
                _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
                _result.versionDetailId = _tmpVersionDetailId
                val _tmpVersionNo: String
                _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
                _result.versionNo = _tmpVersionNo
                val _tmpZyVersion: String
                _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
                _result.zyVersion = _tmpZyVersion
                val _tmpSerialNo: String
                _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
                _result.serialNo = _tmpSerialNo
                val _tmpDownload: Int
                _tmpDownload = _stmt.getLong(_columnIndexOfDownload).toInt()
                _result.download = _tmpDownload
                val _tmpVehiclePath: String
                _tmpVehiclePath = _stmt.getText(_columnIndexOfVehiclePath)
                _result.vehiclePath = _tmpVehiclePath
                val _tmpUpgrade: Int
                _tmpUpgrade = _stmt.getLong(_columnIndexOfUpgrade).toInt()
                _result.upgrade = _tmpUpgrade
                val _tmpFullModelFullSystem: String
                _tmpFullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
                _result.fullModelFullSystem = _tmpFullModelFullSystem
                val _tmpFullReset: String
                _tmpFullReset = _stmt.getText(_columnIndexOfFullReset)
                _result.fullReset = _tmpFullReset
                val _tmpFullModel4System: String
                _tmpFullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
                _result.fullModel4System = _tmpFullModel4System
                val _tmpModelFullSystems: String
                _tmpModelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
                _result.modelFullSystems = _tmpModelFullSystems
                val _tmpDownloadAble: String
                _tmpDownloadAble = _stmt.getText(_columnIndexOfDownloadAble)
                _result.downloadAble = _tmpDownloadAble
                val _tmpFullSystemDate: String
                _tmpFullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
                _result.fullSystemDate = _tmpFullSystemDate
            } else {
                _result = null
            }
            // Returned from inside try, so the close in finally still runs before the caller
            // receives the result.
            return _result
        } finally {
            // Releases the statement on success, on an empty result, and on any exception thrown
            // while binding or resolving columns.
            _stmt.close()
        }
    }
}
