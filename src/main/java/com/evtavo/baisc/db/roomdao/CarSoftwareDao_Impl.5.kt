/*
 * Reads software rows from SQLite through an already open connection and turns them into
 * CarSoftwareBean objects or a single integer. Each helper prepares the SQL it is given and binds
 * its arguments by position. For bean lists it resolves every column index by name once, then
 * steps through the rows, filling a fresh bean per row. The count-style helper reads only the
 * first column of the first row. Each helper closes its statement in a finally block, while the
 * connection stays owned by the caller.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.api.user.bean.CarSoftwareBean

// Private query helpers that run a prepared statement against a connection and map the
// result rows to software beans.
class CarSoftwareDao_Impl(
  __db: RoomDatabase,
) : CarSoftwareDao {
  /**
   * Runs a query with exactly one text parameter and returns every matching row as a bean, in the
   * order SQLite yields them. The SQL must select all thirty-three named columns. If any is
   * missing, the index lookup below throws before any row is read.
   */
  private fun getDownloadAbleSoft(
    sql: String,
    `value`: String,
    _connection: SQLiteConnection,
  ): List<CarSoftwareBean> {
    // The statement belongs to this call and is closed in the finally block below. The connection
    // is only borrowed and is left open.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // SQLite parameters are numbered from 1, so the single placeholder in the SQL receives the
      // value here.
      _stmt.bindText(_argIndex, `value`)
      // Indexes are looked up by name rather than assumed, so the SQL may list the columns in any
      // order or add extra ones. The lookups happen once, before stepping, and are reused for
      // every row.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
      val _columnIndexOfExpirationEnd: Int = getColumnIndexOrThrow(_stmt, "expiration_end")
      val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
      val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
      val _columnIndexOfFullSoftwarePrice: Int = getColumnIndexOrThrow(_stmt, "full_software_price")
      val _columnIndexOfIsHighLevel: Int = getColumnIndexOrThrow(_stmt, "is_high_level")
      val _columnIndexOfIsNewPath: Int = getColumnIndexOrThrow(_stmt, "is_new_path")
      val _columnIndexOfIsRestrictions: Int = getColumnIndexOrThrow(_stmt, "is_restrictions")
      val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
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
      val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
      val _columnIndexOfVehiclePath: Int = getColumnIndexOrThrow(_stmt, "vehicle_path")
      val _columnIndexOfIsUpgrade: Int = getColumnIndexOrThrow(_stmt, "need_upgrade")
      val _columnIndexOfFullModelFullSystem: Int = getColumnIndexOrThrow(_stmt, "full_model_full_system")
      val _columnIndexOfFullReset: Int = getColumnIndexOrThrow(_stmt, "full_reset")
      val _columnIndexOfFullModel4System: Int = getColumnIndexOrThrow(_stmt, "full_model_4_system")
      val _columnIndexOfModelFullSystems: Int = getColumnIndexOrThrow(_stmt, "model_full_systems")
      val _columnIndexOfIsDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
      val _columnIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
      val _result: MutableList<CarSoftwareBean> = mutableListOf()
      // step() returns false once the rows run out. A query that matches nothing therefore skips
      // the loop and returns an empty list.
      while (_stmt.step()) {
        // Start from a bean with all defaults and fill it column by column.
        val _item: CarSoftwareBean = CarSoftwareBean()
        // id and fileSize keep the full 64-bit value, while flag-like and type columns below are
        // narrowed to Int.
        _item.id = _stmt.getLong(_columnIndexOfId)
        _item.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item.expirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
        _item.fileSize = _stmt.getLong(_columnIndexOfFileSize)
        _item.freeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
        _item.fullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
        _item.isHighLevel = _stmt.getText(_columnIndexOfIsHighLevel)
        // Long.toInt keeps only the low 32 bits, so a stored 4294967297 would arrive as 1. Values
        // in normal flag ranges such as 0 or 1 pass through unchanged.
        _item.isNewPath = _stmt.getLong(_columnIndexOfIsNewPath).toInt()
        _item.isRestrictions = _stmt.getLong(_columnIndexOfIsRestrictions).toInt()
        _item.isFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
        _item.lanId = _stmt.getText(_columnIndexOfLanId)
        _item.price = _stmt.getText(_columnIndexOfPrice)
        _item.priceUnit = _stmt.getLong(_columnIndexOfPriceUnit).toInt()
        _item.purchase = _stmt.getLong(_columnIndexOfPurchase).toInt()
        _item.score = _stmt.getText(_columnIndexOfScore)
        _item.serverCurrentTime = _stmt.getText(_columnIndexOfServerCurrentTime)
        _item.softId = _stmt.getText(_columnIndexOfSoftId)
        _item.softName = _stmt.getText(_columnIndexOfSoftName)
        _item.softPackageID = _stmt.getText(_columnIndexOfSoftPackageID)
        _item.softType = _stmt.getLong(_columnIndexOfSoftType).toInt()
        _item.versionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
        _item.versionNo = _stmt.getText(_columnIndexOfVersionNo)
        _item.zyVersion = _stmt.getText(_columnIndexOfZyVersion)
        _item.serialNo = _stmt.getText(_columnIndexOfSerialNo)
        _item.isDownload = _stmt.getLong(_columnIndexOfIsDownload).toInt()
        _item.vehiclePath = _stmt.getText(_columnIndexOfVehiclePath)
        _item.isUpgrade = _stmt.getLong(_columnIndexOfIsUpgrade).toInt()
        _item.fullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
        _item.fullReset = _stmt.getText(_columnIndexOfFullReset)
        _item.fullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
        _item.modelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
        // isDownloadAble and fullSystemDate are read from camel-case column names, unlike the
        // snake_case names used for the other columns.
        _item.isDownloadAble = _stmt.getText(_columnIndexOfIsDownloadAble)
        _item.fullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
        _result.add(_item)
      }
      // The list is built fresh on each call and is not shared with any other caller.
      return _result
    } finally {
      // Runs on both normal return and exception, including a failed column lookup, so the
      // prepared statement is never left open by this method.
      _stmt.close()
    }
  }

  /**
   * Runs a query whose first result column holds an integer, such as a count. It returns that
   * value from the first row, or 0 when no row comes back. The SQL must hold three fixed
   * placeholders followed by one placeholder for each element of values.
   */
  private fun getFourSystem(
    sql: String,
    firstValue: String,
    intValue: Int,
    secondValue: String,
    values: ArrayList<String>,
    _connection: SQLiteConnection,
  ): Int {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // The order of the fixed arguments is text, integer, text at positions 1, 2 and 3. The
      // placeholders in the SQL must appear in that order.
      _stmt.bindText(_argIndex, firstValue)
      _argIndex = 2
      // The Int is widened to Long because the statement binds integers only as 64-bit values.
      _stmt.bindLong(_argIndex, intValue.toLong())
      _argIndex = 3
      _stmt.bindText(_argIndex, secondValue)
      val var_bindKey: ArrayList<String> = values
      var _argIndex_1: Int = 4
      // List elements fill positions 4 onward in iteration order. For example, values of ["a",
      // "b"] bind to 4 and 5, so the SQL needs five placeholders in total.
      for (_item: String in var_bindKey) {
        _stmt.bindText(_argIndex_1, _item)
        _argIndex_1++
      }
      val _result: Int
      // Only one step is taken, so any further rows are ignored. Column 0 is read by position
      // because results are indexed from 0, unlike parameters.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        // No row at all is reported as 0, so a caller cannot tell an empty result from a stored
        // zero.
        _result = 0
      }
      return _result
    } finally {
      // Closes the statement whether the result was read, defaulted to 0, or an exception was
      // thrown while binding or stepping.
      _stmt.close()
    }
  }

  /**
   * Combines the binding scheme of getFourSystem with the row mapping of getDownloadAbleSoft. It
   * returns every matching row as a bean, or an empty list when nothing matches.
   */
  private fun getFullModelFullSystem(
    sql: String,
    firstValue: String,
    intValue: Int,
    secondValue: String,
    values: ArrayList<String>,
    _connection: SQLiteConnection,
  ): List<CarSoftwareBean> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // The arguments are bound exactly as in getFourSystem: text, integer and text at 1 to 3,
      // then the list elements from 4. Any SQL passed here must follow the same placeholder
      // layout.
      _stmt.bindText(_argIndex, firstValue)
      _argIndex = 2
      _stmt.bindLong(_argIndex, intValue.toLong())
      _argIndex = 3
      _stmt.bindText(_argIndex, secondValue)
      val var_bindKey: ArrayList<String> = values
      var _argIndex_1: Int = 4
      // The list is bound in iteration order, so its order must match the order of the trailing
      // placeholders in the SQL.
      for (_item: String in var_bindKey) {
        _stmt.bindText(_argIndex_1, _item)
        _argIndex_1++
      }
      // The column names and their mapping to bean fields match getDownloadAbleSoft one for one. A
      // column added to the bean needs the same change in both helpers, or one of them will leave
      // that field at its default.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
      val _columnIndexOfExpirationEnd: Int = getColumnIndexOrThrow(_stmt, "expiration_end")
      val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
      val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
      val _columnIndexOfFullSoftwarePrice: Int = getColumnIndexOrThrow(_stmt, "full_software_price")
      val _columnIndexOfIsHighLevel: Int = getColumnIndexOrThrow(_stmt, "is_high_level")
      val _columnIndexOfIsNewPath: Int = getColumnIndexOrThrow(_stmt, "is_new_path")
      val _columnIndexOfIsRestrictions: Int = getColumnIndexOrThrow(_stmt, "is_restrictions")
      val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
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
      val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
      val _columnIndexOfVehiclePath: Int = getColumnIndexOrThrow(_stmt, "vehicle_path")
      val _columnIndexOfIsUpgrade: Int = getColumnIndexOrThrow(_stmt, "need_upgrade")
      val _columnIndexOfFullModelFullSystem: Int = getColumnIndexOrThrow(_stmt, "full_model_full_system")
      val _columnIndexOfFullReset: Int = getColumnIndexOrThrow(_stmt, "full_reset")
      val _columnIndexOfFullModel4System: Int = getColumnIndexOrThrow(_stmt, "full_model_4_system")
      val _columnIndexOfModelFullSystems: Int = getColumnIndexOrThrow(_stmt, "model_full_systems")
      val _columnIndexOfIsDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
      val _columnIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
      val _result: MutableList<CarSoftwareBean> = mutableListOf()
      // Each row gets its own new bean, so results never share state across rows or across calls.
      while (_stmt.step()) {
        // Start from a bean with all defaults and fill it column by column.
        val _item_1: CarSoftwareBean = CarSoftwareBean()
        _item_1.id = _stmt.getLong(_columnIndexOfId)
        _item_1.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item_1.expirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
        _item_1.fileSize = _stmt.getLong(_columnIndexOfFileSize)
        _item_1.freeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
        _item_1.fullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
        _item_1.isHighLevel = _stmt.getText(_columnIndexOfIsHighLevel)
        // As above, Long.toInt keeps only the low 32 bits of each integer column read into an Int
        // field.
        _item_1.isNewPath = _stmt.getLong(_columnIndexOfIsNewPath).toInt()
        _item_1.isRestrictions = _stmt.getLong(_columnIndexOfIsRestrictions).toInt()
        _item_1.isFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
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
        _item_1.isDownload = _stmt.getLong(_columnIndexOfIsDownload).toInt()
        _item_1.vehiclePath = _stmt.getText(_columnIndexOfVehiclePath)
        _item_1.isUpgrade = _stmt.getLong(_columnIndexOfIsUpgrade).toInt()
        _item_1.fullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
        _item_1.fullReset = _stmt.getText(_columnIndexOfFullReset)
        _item_1.fullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
        _item_1.modelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
        _item_1.isDownloadAble = _stmt.getText(_columnIndexOfIsDownloadAble)
        _item_1.fullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
        _result.add(_item_1)
      }
      // The list holds one bean per row stepped. It is empty when step() was false on the first
      // call.
      return _result
    } finally {
      // Closing here releases the statement even if a column lookup or a row read throws partway
      // through the loop.
      _stmt.close()
    }
  }
}
