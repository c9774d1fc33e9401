/*
 * Reads software rows from the sw_cloud table for one language, one software type and a set of
 * model ids, keeping only rows whose is_free is 0 and whose full_reset is non-empty. All three
 * methods build the same WHERE clause, with an IN list sized at run time, and bind their arguments
 * in the same order. Each one runs its statement through Room's performSuspending on the __db
 * handle and closes the statement in a finally block. getFullReset and
 * getFullSystemBaseFunctionList map every matching row to a CarSoftwareBean, and
 * getFullSystemBaseFunction only counts the same rows.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.api.user.bean.CarSoftwareBean

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class CarSoftwareDao_Impl : CarSoftwareDao {
  /**
   * Returns the matching rows, sorted by model_id, as a new list. The list is empty when nothing
   * matches.
   */
  override suspend fun getFullReset(
    lanId: String,
    softType: Int,
    modelId: String,
    modelIds: ArrayList<String>,
  ): List<CarSoftwareBean> {
    // The IN list always gets one placeholder for modelId plus one for each entry of modelIds.
    // With two modelIds it reads "IN (?, ?, ?)", so the statement has five placeholders in all.
    // Because the filter is full_reset<>'', rows whose full_reset is NULL are dropped as well,
    // since a comparison with NULL is never true in SQL. Rows with equal model_id come back in no
    // fixed order.
    val _sql: String = "SELECT * FROM sw_cloud WHERE lan_id = ? AND soft_type = (?) AND is_free = 0 AND full_reset<>'' AND model_id IN (?" + ", ?".repeat(modelIds.size) + ")   ORDER BY model_id ASC"
    // The arguments ask for a read-only connection (true) and no transaction (false). The lambda's
    // value becomes the suspend function's result.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Everything that reads or binds the statement sits inside try, so close in finally runs
      // even when binding or a column lookup throws.
      try {
        // Placeholders are numbered from 1. lanId, softType and modelId take slots 1 to 3 in the
        // order they appear in the SQL, and that order must not change unless the SQL changes with
        // it.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lanId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, softType.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, modelId)
        // modelIds starts at slot 4, right after modelId, which fills the first IN slot. With
        // modelIds = [a, b], a goes to 4 and b to 5, which matches the five placeholders built
        // above. An empty modelIds binds nothing here, leaving IN (?) with modelId alone.
        _argIndex = 4
        for (_item: kotlin.String in modelIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Each column position is looked up once, before any row is read. If the table lacks any
        // of these names, the lookup throws, before a single bean is built.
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
        // Rows are appended in the order step returns them, so the list keeps the ORDER BY
        // model_id ordering.
        val _result: MutableList<CarSoftwareBean> = mutableListOf()
        // step returns true for each row and false once the rows run out. With no matching rows
        // the loop body never runs.
        while (_stmt.step()) {
          val _item_1: CarSoftwareBean
          _item_1 = CarSoftwareBean()
          // id and fileSize keep the 64-bit value, while the flag-like integer columns below are
          // read as Long and narrowed with toInt.
          _item_1.id = _stmt.getLong(_columnIndexOfId)
          _item_1.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          _item_1.expirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
          _item_1.fileSize = _stmt.getLong(_columnIndexOfFileSize)
          _item_1.freeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          _item_1.fullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
          _item_1.isHighLevel = _stmt.getText(_columnIndexOfHighLevel)
          // toInt keeps only the low 32 bits, so a stored value outside the Int range would come
          // back changed.
          _item_1.isNewPath = _stmt.getLong(_columnIndexOfNewPath).toInt()
          _item_1.isRestrictions = _stmt.getLong(_columnIndexOfRestrictions).toInt()
          _item_1.isFree = _stmt.getLong(_columnIndexOfFree).toInt()
          _item_1.lanId = _stmt.getText(_columnIndexOfLanId)
          _item_1.price = _stmt.getText(_columnIndexOfPrice)
          _item_1.priceUnit = _stmt.getLong(_columnIndexOfPriceUnit).toInt()
          _item_1.purchase = _stmt.getLong(_columnIndexOfPurchase).toInt()
          _item_1.score = _stmt.getText(_columnIndexOfScore)
          _item_1.serverCurrentTime = _stmt.getText(_columnIndexOfServerCurrentTime)
          _item_1.softId = _stmt.getText(_columnIndexOfSoftId)
          _item_1.softName = _stmt.getText(_columnIndexOfSoftName)
          _item_1.softPackageID = _stmt.getText(_columnIndexOfSoftPackageID)
          _item_1.softType = _stmt.getLong(_columnIndexOfSoftType).toInt()
          _item_1.versionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          _item_1.versionNo = _stmt.getText(_columnIndexOfVersionNo)
          _item_1.zyVersion = _stmt.getText(_columnIndexOfZyVersion)
          _item_1.serialNo = _stmt.getText(_columnIndexOfSerialNo)
          _item_1.isDownload = _stmt.getLong(_columnIndexOfDownload).toInt()
          _item_1.vehiclePath = _stmt.getText(_columnIndexOfVehiclePath)
          _item_1.isUpgrade = _stmt.getLong(_columnIndexOfUpgrade).toInt()
          _item_1.fullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
          // full_reset is non-empty in every row returned here, because the WHERE clause filters
          // out empty values.
          _item_1.fullReset = _stmt.getText(_columnIndexOfFullReset)
          _item_1.fullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
          _item_1.modelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
          _item_1.isDownloadAble = _stmt.getText(_columnIndexOfDownloadAble)
          _item_1.fullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
          _result.add(_item_1)
        }
        // The last expression of the try block is the lambda's value, so this list is what
        // getFullReset returns.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the rows that getFullReset and getFullSystemBaseFunctionList would return for the same
   * arguments. The count is returned as an Int.
   */
  override suspend fun getFullSystemBaseFunction(
    lanId: String,
    softType: Int,
    modelId: String,
    modelIds: ArrayList<String>,
  ): Int {
    // The WHERE clause and placeholder layout match the query at the top of the class, so the
    // binding code below is identical. Only the select list differs, and the ORDER BY has no
    // effect on a single count row.
    val _sql: String = "SELECT COUNT(*) FROM sw_cloud WHERE lan_id = ? AND soft_type = (?) AND is_free = 0 AND full_reset<>'' AND model_id IN (?" + ", ?".repeat(modelIds.size) + ")   ORDER BY model_id ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binds in the same order as getFullReset: lanId, softType, modelId, then each modelIds
        // entry from slot 4 onward.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lanId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, softType.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, modelId)
        _argIndex = 4
        for (_item: kotlin.String in modelIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: Int
        // COUNT(*) without GROUP BY yields exactly one row, so step returns true and column 0
        // holds the count. With no matches that count is 0.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // This branch gives the same result as an empty match, 0, for the case where no row is
          // produced at all.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same SQL with the same bindings and row mapping as getFullReset, so both methods
   * return equal lists for equal arguments.
   */
  override suspend fun getFullSystemBaseFunctionList(
    lanId: String,
    softType: Int,
    modelId: String,
    modelIds: ArrayList<String>,
  ): List<CarSoftwareBean> {
    // The placeholder count is 3 plus modelIds.size, the same layout as the other two queries, and
    // the binding loop below fills slots 4 through 3 + modelIds.size.
    val _sql: String = "SELECT * FROM sw_cloud WHERE lan_id = ? AND soft_type = (?) AND is_free = 0 AND full_reset<>'' AND model_id IN (?" + ", ?".repeat(modelIds.size) + ")   ORDER BY model_id ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lanId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, softType.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, modelId)
        _argIndex = 4
        for (_item: kotlin.String in modelIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The column names must match the sw_cloud schema exactly, including isDownloadAble and
        // fullSystemDate, which are spelled differently from the other, snake_case columns.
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
        val _result: MutableList<CarSoftwareBean> = mutableListOf()
        // Each step creates a new CarSoftwareBean, so the returned beans share no instance with
        // each other.
        while (_stmt.step()) {
          val _item_1: CarSoftwareBean
          _item_1 = CarSoftwareBean()
          _item_1.id = _stmt.getLong(_columnIndexOfId)
          _item_1.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          _item_1.expirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
          _item_1.fileSize = _stmt.getLong(_columnIndexOfFileSize)
          _item_1.freeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          _item_1.fullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
          _item_1.isHighLevel = _stmt.getText(_columnIndexOfHighLevel)
          _item_1.isNewPath = _stmt.getLong(_columnIndexOfNewPath).toInt()
          _item_1.isRestrictions = _stmt.getLong(_columnIndexOfRestrictions).toInt()
          _item_1.isFree = _stmt.getLong(_columnIndexOfFree).toInt()
          _item_1.lanId = _stmt.getText(_columnIndexOfLanId)
          _item_1.price = _stmt.getText(_columnIndexOfPrice)
          _item_1.priceUnit = _stmt.getLong(_columnIndexOfPriceUnit).toInt()
          _item_1.purchase = _stmt.getLong(_columnIndexOfPurchase).toInt()
          _item_1.score = _stmt.getText(_columnIndexOfScore)
          _item_1.serverCurrentTime = _stmt.getText(_columnIndexOfServerCurrentTime)
          _item_1.softId = _stmt.getText(_columnIndexOfSoftId)
          _item_1.softName = _stmt.getText(_columnIndexOfSoftName)
          _item_1.softPackageID = _stmt.getText(_columnIndexOfSoftPackageID)
          _item_1.softType = _stmt.getLong(_columnIndexOfSoftType).toInt()
          _item_1.versionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          _item_1.versionNo = _stmt.getText(_columnIndexOfVersionNo)
          _item_1.zyVersion = _stmt.getText(_columnIndexOfZyVersion)
          _item_1.serialNo = _stmt.getText(_columnIndexOfSerialNo)
          _item_1.isDownload = _stmt.getLong(_columnIndexOfDownload).toInt()
          _item_1.vehiclePath = _stmt.getText(_columnIndexOfVehiclePath)
          _item_1.isUpgrade = _stmt.getLong(_columnIndexOfUpgrade).toInt()
          _item_1.fullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
          _item_1.fullReset = _stmt.getText(_columnIndexOfFullReset)
          _item_1.fullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
          _item_1.modelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
          _item_1.isDownloadAble = _stmt.getText(_columnIndexOfDownloadAble)
          _item_1.fullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
          _result.add(_item_1)
        }
        // Returned as the lambda's value. The list is empty, not null, when no row matches.
        _result
      } finally {
        // Closing here releases the prepared statement on every path, including after an exception
        // inside the try block.
        _stmt.close()
      }
    }
  }
}
