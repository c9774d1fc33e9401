/*
 * Reads software records out of SQLite into CarSoftwareBean objects. The class has three private
 * helpers with identical bodies. Each one takes a ready SQL string and an open SQLiteConnection,
 * prepares a statement, and resolves the positions of the thirty-three expected columns once. It
 * then steps through the rows and copies every column into a fresh bean. The helpers differ only
 * in name, so the rows they return depend entirely on the SQL the caller passes in. Each helper
 * closes its statement before returning or throwing, and hands back a new list that the caller
 * owns.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.api.user.bean.CarSoftwareBean

/**
 * Implements CarSoftwareDao. The class has no fields, so instances carry no state between calls,
 * and all per-query state lives in the locals of each helper.
 */
public class CarSoftwareDao_Impl : CarSoftwareDao {

  // Runs the query and maps each row to a CarSoftwareBean built with its default values.
  private fun selectAllQuery(sql: String, _connection: SQLiteConnection): MutableList<CarSoftwareBean> {
    // No bind call is made on this statement anywhere in the method, so the SQL runs exactly as it
    // is passed in.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    // The try starts right after prepare so that the finally block closes the statement on every
    // exit, including when one of the column lookups below throws.
    try {
      // Every column position is looked up once before the loop, so each row read is a plain index
      // access. getColumnIndexOrThrow fails at once if the result set lacks any of these names, so
      // the SQL must return all thirty-three columns, in any order.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
      val _cursorIndexOfExpirationEnd: Int = getColumnIndexOrThrow(_stmt, "expiration_end")
      val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
      val _cursorIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
      val _cursorIndexOfFullSoftwarePrice: Int = getColumnIndexOrThrow(_stmt, "full_software_price")
      val _cursorIndexOfHighLevel: Int = getColumnIndexOrThrow(_stmt, "is_high_level")
      val _cursorIndexOfIsNewPath: Int = getColumnIndexOrThrow(_stmt, "is_new_path")
      val _cursorIndexOfRestrictions: Int = getColumnIndexOrThrow(_stmt, "is_restrictions")
      val _cursorIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
      val _cursorIndexOfLanId: Int = getColumnIndexOrThrow(_stmt, "lan_id")
      val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _cursorIndexOfPriceUnit: Int = getColumnIndexOrThrow(_stmt, "price_unit")
      val _cursorIndexOfPurchase: Int = getColumnIndexOrThrow(_stmt, "purchase")
      val _cursorIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
      val _cursorIndexOfServerCurrentTime: Int = getColumnIndexOrThrow(_stmt, "server_current_time")
      val _cursorIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
      val _cursorIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
      // Column names do not always mirror the bean's property names: p_id fills softPackageID, sn
      // fills serialNo, zy_version_no fills zyVersion and need_upgrade fills isUpgrade. Renaming
      // either side means editing the matching string here.
      val _cursorIndexOfSoftPackageID: Int = getColumnIndexOrThrow(_stmt, "p_id")
      val _cursorIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
      val _cursorIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
      val _cursorIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
      val _cursorIndexOfZyVersionNo: Int = getColumnIndexOrThrow(_stmt, "zy_version_no")
      val _cursorIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _cursorIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
      val _cursorIndexOfVehiclePath: Int = getColumnIndexOrThrow(_stmt, "vehicle_path")
      val _cursorIndexOfNeedUpgrade: Int = getColumnIndexOrThrow(_stmt, "need_upgrade")
      val _cursorIndexOfFullModelFullSystem: Int = getColumnIndexOrThrow(_stmt, "full_model_full_system")
      val _cursorIndexOfFullReset: Int = getColumnIndexOrThrow(_stmt, "full_reset")
      val _cursorIndexOfFullModel4System: Int = getColumnIndexOrThrow(_stmt, "full_model_4_system")
      val _cursorIndexOfModelFullSystems: Int = getColumnIndexOrThrow(_stmt, "model_full_systems")
      // These last two column names are camelCase, unlike the snake_case names above, and must be
      // matched exactly as written.
      val _cursorIndexOfIsDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
      val _cursorIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
      // The list starts empty, so a query that matches no rows yields an empty list rather than
      // null.
      val _result: MutableList<CarSoftwareBean> = mutableListOf()
      // step moves to the next row and returns false once the rows run out, which ends the loop.
      // For example, a result of three rows gives three passes and a list of size three.
      while (_stmt.step()) {
        // A new bean per row means no element of the returned list shares an instance with
        // another.
        val _item = CarSoftwareBean()
        // Integer columns are read with getLong and text columns with getText. The getter used for
        // each column has to match the type of the bean property it fills.
        _item.id = _stmt.getLong(_cursorIndexOfId)
        _item.downloadLink = _stmt.getText(_cursorIndexOfDownloadLink)
        _item.expirationEnd = _stmt.getText(_cursorIndexOfExpirationEnd)
        _item.fileSize = _stmt.getLong(_cursorIndexOfFileSize)
        _item.freeUseEndTime = _stmt.getText(_cursorIndexOfFreeUseEndTime)
        _item.fullSoftwarePrice = _stmt.getText(_cursorIndexOfFullSoftwarePrice)
        // is_high_level is read as text, while the other is_ columns below are read as numbers, so
        // highLevel holds a string and not an Int.
        _item.highLevel = _stmt.getText(_cursorIndexOfHighLevel)
        // toInt keeps only the low 32 bits of the stored Long. A column value of 1 becomes 1, but
        // 4294967297 would also become 1, so these numeric columns are expected to fit in an Int.
        _item.newPath = _stmt.getLong(_cursorIndexOfIsNewPath).toInt()
        _item.restrictions = _stmt.getLong(_cursorIndexOfRestrictions).toInt()
        _item.isFree = _stmt.getLong(_cursorIndexOfIsFree).toInt()
        _item.lanId = _stmt.getText(_cursorIndexOfLanId)
        _item.price = _stmt.getText(_cursorIndexOfPrice)
        // price_unit is read as a number, while price on the line above is read as text.
        _item.priceUnit = _stmt.getLong(_cursorIndexOfPriceUnit).toInt()
        _item.purchase = _stmt.getLong(_cursorIndexOfPurchase).toInt()
        _item.score = _stmt.getText(_cursorIndexOfScore)
        _item.serverCurrentTime = _stmt.getText(_cursorIndexOfServerCurrentTime)
        _item.softId = _stmt.getText(_cursorIndexOfSoftId)
        _item.softName = _stmt.getText(_cursorIndexOfSoftName)
        _item.softPackageID = _stmt.getText(_cursorIndexOfSoftPackageID)
        _item.softType = _stmt.getLong(_cursorIndexOfSoftType).toInt()
        _item.versionDetailId = _stmt.getText(_cursorIndexOfVersionDetailId)
        _item.versionNo = _stmt.getText(_cursorIndexOfVersionNo)
        _item.zyVersion = _stmt.getText(_cursorIndexOfZyVersionNo)
        _item.serialNo = _stmt.getText(_cursorIndexOfSerialNo)
        _item.isDownload = _stmt.getLong(_cursorIndexOfIsDownload).toInt()
        _item.vehiclePath = _stmt.getText(_cursorIndexOfVehiclePath)
        _item.isUpgrade = _stmt.getLong(_cursorIndexOfNeedUpgrade).toInt()
        _item.fullModelFullSystem = _stmt.getText(_cursorIndexOfFullModelFullSystem)
        _item.fullReset = _stmt.getText(_cursorIndexOfFullReset)
        _item.fullModel4System = _stmt.getText(_cursorIndexOfFullModel4System)
        _item.modelFullSystems = _stmt.getText(_cursorIndexOfModelFullSystems)
        _item.downloadAble = _stmt.getText(_cursorIndexOfIsDownloadAble)
        _item.fullSystemDate = _stmt.getText(_cursorIndexOfFullSystemDate)
        _result.add(_item)
      }
      // The return value is computed before the finally block runs, so the statement is closed
      // only after every row has been copied into a bean.
      return _result
    } finally {
      // Closing here releases the prepared statement whether the loop finished or an exception
      // escaped. The connection itself is not closed and stays with the caller.
      _stmt.close()
    }
  }

  /**
   * Same column mapping as selectAllQuery. Its results differ from that method only through the
   * SQL string the caller supplies.
   */
  private fun selectAllByHightQuery(sql: String, _connection: SQLiteConnection): MutableList<CarSoftwareBean> {
    // prepare runs before the try, so if the SQL fails to compile, no statement exists and nothing
    // needs closing.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // Any change to the column list or to the getters must be copied into all three helpers,
      // because each one keeps its own copy of this mapping.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
      val _cursorIndexOfExpirationEnd: Int = getColumnIndexOrThrow(_stmt, "expiration_end")
      val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
      val _cursorIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
      val _cursorIndexOfFullSoftwarePrice: Int = getColumnIndexOrThrow(_stmt, "full_software_price")
      val _cursorIndexOfHighLevel: Int = getColumnIndexOrThrow(_stmt, "is_high_level")
      val _cursorIndexOfIsNewPath: Int = getColumnIndexOrThrow(_stmt, "is_new_path")
      val _cursorIndexOfRestrictions: Int = getColumnIndexOrThrow(_stmt, "is_restrictions")
      val _cursorIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
      val _cursorIndexOfLanId: Int = getColumnIndexOrThrow(_stmt, "lan_id")
      val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _cursorIndexOfPriceUnit: Int = getColumnIndexOrThrow(_stmt, "price_unit")
      val _cursorIndexOfPurchase: Int = getColumnIndexOrThrow(_stmt, "purchase")
      val _cursorIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
      val _cursorIndexOfServerCurrentTime: Int = getColumnIndexOrThrow(_stmt, "server_current_time")
      val _cursorIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
      val _cursorIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
      val _cursorIndexOfSoftPackageID: Int = getColumnIndexOrThrow(_stmt, "p_id")
      val _cursorIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
      val _cursorIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
      val _cursorIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
      val _cursorIndexOfZyVersionNo: Int = getColumnIndexOrThrow(_stmt, "zy_version_no")
      val _cursorIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _cursorIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
      val _cursorIndexOfVehiclePath: Int = getColumnIndexOrThrow(_stmt, "vehicle_path")
      val _cursorIndexOfNeedUpgrade: Int = getColumnIndexOrThrow(_stmt, "need_upgrade")
      val _cursorIndexOfFullModelFullSystem: Int = getColumnIndexOrThrow(_stmt, "full_model_full_system")
      val _cursorIndexOfFullReset: Int = getColumnIndexOrThrow(_stmt, "full_reset")
      val _cursorIndexOfFullModel4System: Int = getColumnIndexOrThrow(_stmt, "full_model_4_system")
      val _cursorIndexOfModelFullSystems: Int = getColumnIndexOrThrow(_stmt, "model_full_systems")
      val _cursorIndexOfIsDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
      val _cursorIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
      val _result: MutableList<CarSoftwareBean> = mutableListOf()
      // An empty result set skips the loop entirely, and the empty list created just above is
      // returned.
      while (_stmt.step()) {
        val _item = CarSoftwareBean()
        _item.id = _stmt.getLong(_cursorIndexOfId)
        _item.downloadLink = _stmt.getText(_cursorIndexOfDownloadLink)
        _item.expirationEnd = _stmt.getText(_cursorIndexOfExpirationEnd)
        _item.fileSize = _stmt.getLong(_cursorIndexOfFileSize)
        _item.freeUseEndTime = _stmt.getText(_cursorIndexOfFreeUseEndTime)
        _item.fullSoftwarePrice = _stmt.getText(_cursorIndexOfFullSoftwarePrice)
        _item.highLevel = _stmt.getText(_cursorIndexOfHighLevel)
        _item.newPath = _stmt.getLong(_cursorIndexOfIsNewPath).toInt()
        _item.restrictions = _stmt.getLong(_cursorIndexOfRestrictions).toInt()
        _item.isFree = _stmt.getLong(_cursorIndexOfIsFree).toInt()
        _item.lanId = _stmt.getText(_cursorIndexOfLanId)
        _item.price = _stmt.getText(_cursorIndexOfPrice)
        _item.priceUnit = _stmt.getLong(_cursorIndexOfPriceUnit).toInt()
        _item.purchase = _stmt.getLong(_cursorIndexOfPurchase).toInt()
        _item.score = _stmt.getText(_cursorIndexOfScore)
        _item.serverCurrentTime = _stmt.getText(_cursorIndexOfServerCurrentTime)
        _item.softId = _stmt.getText(_cursorIndexOfSoftId)
        _item.softName = _stmt.getText(_cursorIndexOfSoftName)
        _item.softPackageID = _stmt.getText(_cursorIndexOfSoftPackageID)
        _item.softType = _stmt.getLong(_cursorIndexOfSoftType).toInt()
        _item.versionDetailId = _stmt.getText(_cursorIndexOfVersionDetailId)
        _item.versionNo = _stmt.getText(_cursorIndexOfVersionNo)
        _item.zyVersion = _stmt.getText(_cursorIndexOfZyVersionNo)
        _item.serialNo = _stmt.getText(_cursorIndexOfSerialNo)
        _item.isDownload = _stmt.getLong(_cursorIndexOfIsDownload).toInt()
        _item.vehiclePath = _stmt.getText(_cursorIndexOfVehiclePath)
        // need_upgrade is stored in isUpgrade as an Int, cut to 32 bits by toInt like the other
        // numeric columns.
        _item.isUpgrade = _stmt.getLong(_cursorIndexOfNeedUpgrade).toInt()
        _item.fullModelFullSystem = _stmt.getText(_cursorIndexOfFullModelFullSystem)
        _item.fullReset = _stmt.getText(_cursorIndexOfFullReset)
        _item.fullModel4System = _stmt.getText(_cursorIndexOfFullModel4System)
        _item.modelFullSystems = _stmt.getText(_cursorIndexOfModelFullSystems)
        _item.downloadAble = _stmt.getText(_cursorIndexOfIsDownloadAble)
        _item.fullSystemDate = _stmt.getText(_cursorIndexOfFullSystemDate)
        _result.add(_item)
      }
      // Each call builds and returns its own list, so a caller may change it without affecting
      // later queries.
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Third helper with the same body as the two above. Which rows come back is fixed by the SQL
   * passed in, not by anything in this method.
   */
  private fun selectAllByHightByResetQuery(sql: String, _connection: SQLiteConnection): MutableList<CarSoftwareBean> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // A missing column throws here, before any row is read, so this method never returns a
      // partly filled list.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
      val _cursorIndexOfExpirationEnd: Int = getColumnIndexOrThrow(_stmt, "expiration_end")
      val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
      val _cursorIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
      val _cursorIndexOfFullSoftwarePrice: Int = getColumnIndexOrThrow(_stmt, "full_software_price")
      val _cursorIndexOfHighLevel: Int = getColumnIndexOrThrow(_stmt, "is_high_level")
      val _cursorIndexOfIsNewPath: Int = getColumnIndexOrThrow(_stmt, "is_new_path")
      val _cursorIndexOfRestrictions: Int = getColumnIndexOrThrow(_stmt, "is_restrictions")
      val _cursorIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
      val _cursorIndexOfLanId: Int = getColumnIndexOrThrow(_stmt, "lan_id")
      val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _cursorIndexOfPriceUnit: Int = getColumnIndexOrThrow(_stmt, "price_unit")
      val _cursorIndexOfPurchase: Int = getColumnIndexOrThrow(_stmt, "purchase")
      val _cursorIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
      val _cursorIndexOfServerCurrentTime: Int = getColumnIndexOrThrow(_stmt, "server_current_time")
      val _cursorIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
      val _cursorIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
      val _cursorIndexOfSoftPackageID: Int = getColumnIndexOrThrow(_stmt, "p_id")
      val _cursorIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
      val _cursorIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
      val _cursorIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
      val _cursorIndexOfZyVersionNo: Int = getColumnIndexOrThrow(_stmt, "zy_version_no")
      val _cursorIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _cursorIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
      val _cursorIndexOfVehiclePath: Int = getColumnIndexOrThrow(_stmt, "vehicle_path")
      val _cursorIndexOfNeedUpgrade: Int = getColumnIndexOrThrow(_stmt, "need_upgrade")
      val _cursorIndexOfFullModelFullSystem: Int = getColumnIndexOrThrow(_stmt, "full_model_full_system")
      val _cursorIndexOfFullReset: Int = getColumnIndexOrThrow(_stmt, "full_reset")
      val _cursorIndexOfFullModel4System: Int = getColumnIndexOrThrow(_stmt, "full_model_4_system")
      val _cursorIndexOfModelFullSystems: Int = getColumnIndexOrThrow(_stmt, "model_full_systems")
      val _cursorIndexOfIsDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
      val _cursorIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
      val _result: MutableList<CarSoftwareBean> = mutableListOf()
      // Rows are added in whatever order the SQL produces them; this loop does no sorting or
      // filtering.
      while (_stmt.step()) {
        val _item = CarSoftwareBean()
        _item.id = _stmt.getLong(_cursorIndexOfId)
        _item.downloadLink = _stmt.getText(_cursorIndexOfDownloadLink)
        _item.expirationEnd = _stmt.getText(_cursorIndexOfExpirationEnd)
        _item.fileSize = _stmt.getLong(_cursorIndexOfFileSize)
        _item.freeUseEndTime = _stmt.getText(_cursorIndexOfFreeUseEndTime)
        _item.fullSoftwarePrice = _stmt.getText(_cursorIndexOfFullSoftwarePrice)
        _item.highLevel = _stmt.getText(_cursorIndexOfHighLevel)
        _item.newPath = _stmt.getLong(_cursorIndexOfIsNewPath).toInt()
        _item.restrictions = _stmt.getLong(_cursorIndexOfRestrictions).toInt()
        _item.isFree = _stmt.getLong(_cursorIndexOfIsFree).toInt()
        _item.lanId = _stmt.getText(_cursorIndexOfLanId)
        _item.price = _stmt.getText(_cursorIndexOfPrice)
        _item.priceUnit = _stmt.getLong(_cursorIndexOfPriceUnit).toInt()
        _item.purchase = _stmt.getLong(_cursorIndexOfPurchase).toInt()
        _item.score = _stmt.getText(_cursorIndexOfScore)
        _item.serverCurrentTime = _stmt.getText(_cursorIndexOfServerCurrentTime)
        _item.softId = _stmt.getText(_cursorIndexOfSoftId)
        _item.softName = _stmt.getText(_cursorIndexOfSoftName)
        _item.softPackageID = _stmt.getText(_cursorIndexOfSoftPackageID)
        _item.softType = _stmt.getLong(_cursorIndexOfSoftType).toInt()
        _item.versionDetailId = _stmt.getText(_cursorIndexOfVersionDetailId)
        _item.versionNo = _stmt.getText(_cursorIndexOfVersionNo)
        _item.zyVersion = _stmt.getText(_cursorIndexOfZyVersionNo)
        _item.serialNo = _stmt.getText(_cursorIndexOfSerialNo)
        _item.isDownload = _stmt.getLong(_cursorIndexOfIsDownload).toInt()
        _item.vehiclePath = _stmt.getText(_cursorIndexOfVehiclePath)
        _item.isUpgrade = _stmt.getLong(_cursorIndexOfNeedUpgrade).toInt()
        _item.fullModelFullSystem = _stmt.getText(_cursorIndexOfFullModelFullSystem)
        // full_reset is copied into fullReset as text without any conversion, like the other full_
        // columns around it.
        _item.fullReset = _stmt.getText(_cursorIndexOfFullReset)
        _item.fullModel4System = _stmt.getText(_cursorIndexOfFullModel4System)
        _item.modelFullSystems = _stmt.getText(_cursorIndexOfModelFullSystems)
        _item.downloadAble = _stmt.getText(_cursorIndexOfIsDownloadAble)
        _item.fullSystemDate = _stmt.getText(_cursorIndexOfFullSystemDate)
        _result.add(_item)
      }
      // The caller gets one bean per row stepped, in step order, with no duplicates removed.
      return _result
    } finally {
      // Runs on both the normal return and any exception from the lookups or the loop, so this
      // helper leaves no open statement behind.
      _stmt.close()
    }
  }
}
