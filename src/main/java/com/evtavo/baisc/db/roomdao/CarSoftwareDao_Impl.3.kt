/*
 * Three private helpers each turn caller-supplied SQL into at most one CarSoftwareBean. Each
 * prepares the SQL on an open SQLiteConnection from its caller and binds softId at parameter 1.
 * Two of them also bind language at parameter 2. Each then resolves every result column by name,
 * steps once and copies that row into a new bean. Only the first row is ever read, so the SQL
 * decides which row wins when several match. The helpers share no state: the caller owns the
 * connection, and each statement is created and closed inside a single call.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.api.user.bean.CarSoftwareBean

// Private query helpers that run a prepared SQL statement on a connection and map the first
// returned row onto a CarSoftwareBean, or return null when there is no row.
public class CarSoftwareDao_Impl : CarSoftwareDao {

  /**
   * Binds softId to parameter 1 and language to parameter 2, so sql needs placeholders at both
   * positions. The body matches queryCarIconBySoftIdAndLanguage step for step, so a change to the
   * column mapping has to be made in both. Any exception from binding, column lookup or reading
   * reaches the caller only after the finally block has closed the statement.
   */
  private fun queryCarIconBySoftByIdAndLanguage(sql: String, softId: String, language: String,
      _connection: SQLiteConnection): CarSoftwareBean? {
    // The statement is prepared before the try block, so if prepare throws there is nothing to
    // close. From the next line on, the finally block owns the statement and releases it.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // SQLite parameter indexes start at 1, not 0, and binding is positional. So index 1 receives
      // softId whatever the placeholder looks like in the SQL, and any placeholder left unbound
      // reads as NULL under SQLite rules.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, softId)
      _argIndex = 2
      _stmt.bindText(_argIndex, language)
      // Indexes are looked up by result-column name, not position, so the SELECT may list columns
      // in any order or add extra ones. Every name below must still be present, because
      // getColumnIndexOrThrow throws for a missing one. These lookups run before step(), so a
      // query missing a column fails even when no row matches.
      val _columnIndexOfId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfDownloadLink: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "download_link")
      val _columnIndexOfExpirationEnd: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "expiration_end")
      val _columnIndexOfFileSize: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "file_size")
      val _columnIndexOfFreeUseEndTime: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "free_use_end_time")
      val _columnIndexOfFullSoftwarePrice: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "full_software_price")
      val _columnIndexOfHighLevel: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "is_high_level")
      val _columnIndexOfNewPath: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "is_new_path")
      val _columnIndexOfRestrictions: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "is_restrictions")
      val _columnIndexOfFree: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_free")
      val _columnIndexOfLanId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lan_id")
      val _columnIndexOfPrice: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfPriceUnit: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "price_unit")
      val _columnIndexOfPurchase: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "purchase")
      val _columnIndexOfScore: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score")
      val _columnIndexOfServerCurrentTime: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "server_current_time")
      val _columnIndexOfSoftId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soft_id")
      val _columnIndexOfSoftName: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "soft_name")
      // Column and property names differ here and further down: p_id feeds softPackageID, sn feeds
      // serialNo and need_upgrade feeds isUpgrade. Renaming a column or a property therefore means
      // editing this lookup and the matching assignment below together.
      val _columnIndexOfSoftPackageID: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "p_id")
      val _columnIndexOfSoftType: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "soft_type")
      val _columnIndexOfVersionDetailId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "version_detail_id")
      val _columnIndexOfVersionNo: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "version_no")
      val _columnIndexOfZyVersion: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "zy_version_no")
      val _columnIndexOfSerialNo: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfDownload: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "is_download")
      val _columnIndexOfVehiclePath: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "vehicle_path")
      val _columnIndexOfUpgrade: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "need_upgrade")
      val _columnIndexOfFullModelFullSystem: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "full_model_full_system")
      val _columnIndexOfFullReset: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "full_reset")
      val _columnIndexOfFullModel4System: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "full_model_4_system")
      val _columnIndexOfModelFullSystems: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "model_full_systems")
      // These two names are camelCase while every other lookup string is snake_case. The string
      // passed here must match the column name exactly as the query returns it.
      val _columnIndexOfDownloadAble: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "isDownloadAble")
      val _columnIndexOfFullSystemDate: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "fullSystemDate")
      // _result is a val assigned exactly once in each branch of the if below. step() is called
      // only once: true means a row is positioned and gets mapped, and false means the result set
      // is empty. If two rows share the same softId and language, only the first in the query's
      // order reaches the bean.
      val _result: CarSoftwareBean?
      if (_stmt.step()) {
        val _tmpId: Long
        // id and file_size are read with getLong and kept as Long, so no narrowing happens to
        // them. A file size of 5000000000 bytes, for example, survives intact.
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpDownloadLink: String
        _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        val _tmpExpirationEnd: String
        _tmpExpirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
        val _tmpFileSize: Long
        _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
        val _tmpFreeUseEndTime: String
        _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
        val _tmpFullSoftwarePrice: String
        _tmpFullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
        val _tmpHighLevel: String
        // is_high_level is read as text, while its neighbours is_new_path and is_restrictions are
        // read as integers. The bean's property types, not the column prefix, decide whether
        // getText or getLong is used.
        _tmpHighLevel = _stmt.getText(_columnIndexOfHighLevel)
        val _tmpNewPath: Int
        // Integer flags come back as Long and are narrowed with toInt(), which keeps only the low
        // 32 bits. A stored 1 stays 1, but 4294967297 would become 1 and 2147483648 would become
        // -2147483648.
        _tmpNewPath = _stmt.getLong(_columnIndexOfNewPath).toInt()
        val _tmpRestrictions: Int
        _tmpRestrictions = _stmt.getLong(_columnIndexOfRestrictions).toInt()
        val _tmpFree: Int
        _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt()
        val _tmpLanId: String
        _tmpLanId = _stmt.getText(_columnIndexOfLanId)
        val _tmpPrice: String
        _tmpPrice = _stmt.getText(_columnIndexOfPrice)
        val _tmpPriceUnit: Int
        // price is text while price_unit is read as an integer. They land in separate properties,
        // and no formatting or arithmetic joins them here.
        _tmpPriceUnit = _stmt.getLong(_columnIndexOfPriceUnit).toInt()
        val _tmpPurchase: Int
        _tmpPurchase = _stmt.getLong(_columnIndexOfPurchase).toInt()
        val _tmpScore: String
        _tmpScore = _stmt.getText(_columnIndexOfScore)
        val _tmpServerCurrentTime: String
        _tmpServerCurrentTime = _stmt.getText(_columnIndexOfServerCurrentTime)
        val _tmpSoftId: String
        // softId is taken from the row, not copied from the softId argument, so the bean carries
        // whatever value the query returned for that column.
        _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
        val _tmpSoftName: String
        _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
        val _tmpSoftPackageID: String
        _tmpSoftPackageID = _stmt.getText(_columnIndexOfSoftPackageID)
        val _tmpSoftType: Int
        _tmpSoftType = _stmt.getLong(_columnIndexOfSoftType).toInt()
        val _tmpVersionDetailId: String
        _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
        val _tmpVersionNo: String
        _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
        val _tmpZyVersion: String
        _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
        val _tmpSerialNo: String
        _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
        val _tmpDownload: Int
        _tmpDownload = _stmt.getLong(_columnIndexOfDownload).toInt()
        val _tmpVehiclePath: String
        _tmpVehiclePath = _stmt.getText(_columnIndexOfVehiclePath)
        val _tmpUpgrade: Int
        _tmpUpgrade = _stmt.getLong(_columnIndexOfUpgrade).toInt()
        val _tmpFullModelFullSystem: String
        _tmpFullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
        val _tmpFullReset: String
        _tmpFullReset = _stmt.getText(_columnIndexOfFullReset)
        val _tmpFullModel4System: String
        _tmpFullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
        val _tmpModelFullSystems: String
        _tmpModelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
        val _tmpDownloadAble: String
        _tmpDownloadAble = _stmt.getText(_columnIndexOfDownloadAble)
        val _tmpFullSystemDate: String
        _tmpFullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
        // All constructor arguments take their defaults; the row is applied through the properties.
        val _tmpBean = CarSoftwareBean()
        // Every value read above is assigned to one property, in the same order as the reads.
        // Adding a column means adding a lookup, a read and an assignment, or the new property
        // keeps its default.
        _tmpBean.id = _tmpId
        _tmpBean.downloadLink = _tmpDownloadLink
        _tmpBean.expirationEnd = _tmpExpirationEnd
        _tmpBean.fileSize = _tmpFileSize
        _tmpBean.freeUseEndTime = _tmpFreeUseEndTime
        _tmpBean.fullSoftwarePrice = _tmpFullSoftwarePrice
        _tmpBean.isHighLevel = _tmpHighLevel
        _tmpBean.isNewPath = _tmpNewPath
        _tmpBean.isRestrictions = _tmpRestrictions
        _tmpBean.isFree = _tmpFree
        _tmpBean.lanId = _tmpLanId
        _tmpBean.price = _tmpPrice
        _tmpBean.priceUnit = _tmpPriceUnit
        _tmpBean.purchase = _tmpPurchase
        _tmpBean.score = _tmpScore
        _tmpBean.serverCurrentTime = _tmpServerCurrentTime
        _tmpBean.softId = _tmpSoftId
        _tmpBean.softName = _tmpSoftName
        _tmpBean.softPackageID = _tmpSoftPackageID
        _tmpBean.softType = _tmpSoftType
        _tmpBean.versionDetailId = _tmpVersionDetailId
        _tmpBean.versionNo = _tmpVersionNo
        _tmpBean.zyVersion = _tmpZyVersion
        _tmpBean.serialNo = _tmpSerialNo
        _tmpBean.isDownload = _tmpDownload
        _tmpBean.vehiclePath = _tmpVehiclePath
        _tmpBean.isUpgrade = _tmpUpgrade
        _tmpBean.fullModelFullSystem = _tmpFullModelFullSystem
        _tmpBean.fullReset = _tmpFullReset
        _tmpBean.fullModel4System = _tmpFullModel4System
        _tmpBean.modelFullSystems = _tmpModelFullSystems
        _tmpBean.isDownloadAble = _tmpDownloadAble
        _tmpBean.fullSystemDate = _tmpFullSystemDate
        // A new bean is built on each call and the helper keeps no reference to it, so the caller
        // may modify it freely.
        _result = _tmpBean
      } else {
        // An empty result is not treated as an error; callers receive null and have to handle it.
        _result = null
      }
      // Returning from inside try still runs the finally block first, so the statement is already
      // closed when the caller receives the result.
      return _result
    } finally {
      // close() runs on every exit path, including when a lookup or read throws. It releases only
      // the prepared statement; the connection stays open for the caller.
      _stmt.close()
    }
  }

  /**
   * Single-argument variant: softId is the only value bound, at index 1, and any further
   * placeholder in sql stays NULL. The column list and row mapping are the same as in the
   * two-argument helpers, so the SQL must return all of those columns even though it filters on
   * less.
   */
  private fun queryCarIconBySoftById(sql: String, softId: String, _connection: SQLiteConnection):
      CarSoftwareBean? {
    // As in the other helpers, prepare sits outside try, so a failed prepare leaves nothing behind
    // to close.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // _argIndex is declared as a var but here only ever holds 1, since there is no second value
      // to bind.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, softId)
      // All lookups complete before step(). A query lacking any of these names throws even when it
      // would have returned no rows, so adding a column to the bean requires the SQL to return it
      // too.
      val _columnIndexOfId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfDownloadLink: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "download_link")
      val _columnIndexOfExpirationEnd: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "expiration_end")
      val _columnIndexOfFileSize: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "file_size")
      val _columnIndexOfFreeUseEndTime: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "free_use_end_time")
      val _columnIndexOfFullSoftwarePrice: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "full_software_price")
      val _columnIndexOfHighLevel: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "is_high_level")
      val _columnIndexOfNewPath: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "is_new_path")
      val _columnIndexOfRestrictions: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "is_restrictions")
      val _columnIndexOfFree: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_free")
      val _columnIndexOfLanId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lan_id")
      val _columnIndexOfPrice: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfPriceUnit: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "price_unit")
      val _columnIndexOfPurchase: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "purchase")
      val _columnIndexOfScore: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score")
      val _columnIndexOfServerCurrentTime: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "server_current_time")
      val _columnIndexOfSoftId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soft_id")
      val _columnIndexOfSoftName: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "soft_name")
      // The lookup string is the column name and the local name follows the bean property, so p_id
      // ends up in softPackageID, just as in the two-argument helpers.
      val _columnIndexOfSoftPackageID: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "p_id")
      val _columnIndexOfSoftType: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "soft_type")
      val _columnIndexOfVersionDetailId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "version_detail_id")
      val _columnIndexOfVersionNo: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "version_no")
      val _columnIndexOfZyVersion: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "zy_version_no")
      val _columnIndexOfSerialNo: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfDownload: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "is_download")
      val _columnIndexOfVehiclePath: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "vehicle_path")
      val _columnIndexOfUpgrade: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "need_upgrade")
      val _columnIndexOfFullModelFullSystem: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "full_model_full_system")
      val _columnIndexOfFullReset: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "full_reset")
      val _columnIndexOfFullModel4System: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "full_model_4_system")
      val _columnIndexOfModelFullSystems: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "model_full_systems")
      val _columnIndexOfDownloadAble: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "isDownloadAble")
      val _columnIndexOfFullSystemDate: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "fullSystemDate")
      // A single step() decides between mapping one row and returning null. Rows after the first
      // are never visited, so ordering or limiting belongs in sql.
      val _result: CarSoftwareBean?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpDownloadLink: String
        _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        val _tmpExpirationEnd: String
        _tmpExpirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
        val _tmpFileSize: Long
        // file_size keeps its full 64-bit value, unlike the flag columns below, which are narrowed
        // to Int.
        _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
        val _tmpFreeUseEndTime: String
        _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
        val _tmpFullSoftwarePrice: String
        _tmpFullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
        val _tmpHighLevel: String
        _tmpHighLevel = _stmt.getText(_columnIndexOfHighLevel)
        val _tmpNewPath: Int
        // A stored is_new_path of 0 or 1 passes through toInt() unchanged. Only values outside the
        // Int range are altered by the narrowing.
        _tmpNewPath = _stmt.getLong(_columnIndexOfNewPath).toInt()
        val _tmpRestrictions: Int
        _tmpRestrictions = _stmt.getLong(_columnIndexOfRestrictions).toInt()
        val _tmpFree: Int
        _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt()
        val _tmpLanId: String
        _tmpLanId = _stmt.getText(_columnIndexOfLanId)
        val _tmpPrice: String
        _tmpPrice = _stmt.getText(_columnIndexOfPrice)
        val _tmpPriceUnit: Int
        _tmpPriceUnit = _stmt.getLong(_columnIndexOfPriceUnit).toInt()
        val _tmpPurchase: Int
        _tmpPurchase = _stmt.getLong(_columnIndexOfPurchase).toInt()
        val _tmpScore: String
        _tmpScore = _stmt.getText(_columnIndexOfScore)
        val _tmpServerCurrentTime: String
        _tmpServerCurrentTime = _stmt.getText(_columnIndexOfServerCurrentTime)
        val _tmpSoftId: String
        // soft_id is read back from the row. If sql matches loosely, for example with LIKE, this
        // value can differ from the softId argument.
        _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
        val _tmpSoftName: String
        _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
        val _tmpSoftPackageID: String
        _tmpSoftPackageID = _stmt.getText(_columnIndexOfSoftPackageID)
        val _tmpSoftType: Int
        _tmpSoftType = _stmt.getLong(_columnIndexOfSoftType).toInt()
        val _tmpVersionDetailId: String
        _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
        val _tmpVersionNo: String
        _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
        val _tmpZyVersion: String
        _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
        val _tmpSerialNo: String
        _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
        val _tmpDownload: Int
        _tmpDownload = _stmt.getLong(_columnIndexOfDownload).toInt()
        val _tmpVehiclePath: String
        _tmpVehiclePath = _stmt.getText(_columnIndexOfVehiclePath)
        val _tmpUpgrade: Int
        _tmpUpgrade = _stmt.getLong(_columnIndexOfUpgrade).toInt()
        val _tmpFullModelFullSystem: String
        _tmpFullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
        val _tmpFullReset: String
        _tmpFullReset = _stmt.getText(_columnIndexOfFullReset)
        val _tmpFullModel4System: String
        _tmpFullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
        val _tmpModelFullSystems: String
        _tmpModelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
        val _tmpDownloadAble: String
        _tmpDownloadAble = _stmt.getText(_columnIndexOfDownloadAble)
        val _tmpFullSystemDate: String
        _tmpFullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
        // All constructor arguments take their defaults; the row is applied through the properties.
        val _tmpBean = CarSoftwareBean()
        // Assignment mirrors the read order above. Each property is set from the column read under
        // the same suffix, so a missing line here leaves that property at its constructor default.
        _tmpBean.id = _tmpId
        _tmpBean.downloadLink = _tmpDownloadLink
        _tmpBean.expirationEnd = _tmpExpirationEnd
        _tmpBean.fileSize = _tmpFileSize
        _tmpBean.freeUseEndTime = _tmpFreeUseEndTime
        _tmpBean.fullSoftwarePrice = _tmpFullSoftwarePrice
        _tmpBean.isHighLevel = _tmpHighLevel
        _tmpBean.isNewPath = _tmpNewPath
        _tmpBean.isRestrictions = _tmpRestrictions
        _tmpBean.isFree = _tmpFree
        _tmpBean.lanId = _tmpLanId
        _tmpBean.price = _tmpPrice
        _tmpBean.priceUnit = _tmpPriceUnit
        _tmpBean.purchase = _tmpPurchase
        _tmpBean.score = _tmpScore
        _tmpBean.serverCurrentTime = _tmpServerCurrentTime
        _tmpBean.softId = _tmpSoftId
        _tmpBean.softName = _tmpSoftName
        _tmpBean.softPackageID = _tmpSoftPackageID
        _tmpBean.softType = _tmpSoftType
        _tmpBean.versionDetailId = _tmpVersionDetailId
        _tmpBean.versionNo = _tmpVersionNo
        _tmpBean.zyVersion = _tmpZyVersion
        _tmpBean.serialNo = _tmpSerialNo
        _tmpBean.isDownload = _tmpDownload
        _tmpBean.vehiclePath = _tmpVehiclePath
        _tmpBean.isUpgrade = _tmpUpgrade
        _tmpBean.fullModelFullSystem = _tmpFullModelFullSystem
        _tmpBean.fullReset = _tmpFullReset
        _tmpBean.fullModel4System = _tmpFullModel4System
        _tmpBean.modelFullSystems = _tmpModelFullSystems
        _tmpBean.isDownloadAble = _tmpDownloadAble
        _tmpBean.fullSystemDate = _tmpFullSystemDate
        // The filled bean becomes the single result; no other row can replace it because step() is
        // not called again.
        _result = _tmpBean
      } else {
        // No matching row yields null rather than an exception, the same as in the other helpers.
        _result = null
      }
      return _result
    } finally {
      // The statement is closed on both the normal and the throwing path; the connection is left
      // to the caller.
      _stmt.close()
    }
  }

  /**
   * Same parameter list and body as queryCarIconBySoftByIdAndLanguage: softId at index 1, language
   * at index 2, same columns and the same mapping. Only the sql each caller passes can make the
   * two behave differently, so any filtering they perform lives entirely in that string.
   */
  private fun queryCarIconBySoftIdAndLanguage(sql: String, softId: String, language: String,
      _connection: SQLiteConnection): CarSoftwareBean? {
    // The statement exists only for this call: it is prepared here and closed in the finally block
    // below.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // Two values are bound in order, softId then language. Swapping them or the placeholders in
      // sql would filter on the wrong column without any error being raised.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, softId)
      _argIndex = 2
      _stmt.bindText(_argIndex, language)
      // Index lookups by name must all succeed before any row is read, so the SQL has to return
      // every column listed here.
      val _columnIndexOfId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfDownloadLink: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "download_link")
      val _columnIndexOfExpirationEnd: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "expiration_end")
      val _columnIndexOfFileSize: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "file_size")
      val _columnIndexOfFreeUseEndTime: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "free_use_end_time")
      val _columnIndexOfFullSoftwarePrice: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "full_software_price")
      val _columnIndexOfHighLevel: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "is_high_level")
      val _columnIndexOfNewPath: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "is_new_path")
      val _columnIndexOfRestrictions: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "is_restrictions")
      val _columnIndexOfFree: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_free")
      val _columnIndexOfLanId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lan_id")
      val _columnIndexOfPrice: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfPriceUnit: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "price_unit")
      val _columnIndexOfPurchase: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "purchase")
      val _columnIndexOfScore: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score")
      val _columnIndexOfServerCurrentTime: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "server_current_time")
      val _columnIndexOfSoftId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soft_id")
      val _columnIndexOfSoftName: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "soft_name")
      val _columnIndexOfSoftPackageID: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "p_id")
      val _columnIndexOfSoftType: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "soft_type")
      val _columnIndexOfVersionDetailId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "version_detail_id")
      val _columnIndexOfVersionNo: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "version_no")
      // zy_version_no and version_no are looked up separately and stored in two different
      // properties, zyVersion and versionNo.
      val _columnIndexOfZyVersion: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "zy_version_no")
      val _columnIndexOfSerialNo: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfDownload: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "is_download")
      val _columnIndexOfVehiclePath: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "vehicle_path")
      val _columnIndexOfUpgrade: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "need_upgrade")
      val _columnIndexOfFullModelFullSystem: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "full_model_full_system")
      val _columnIndexOfFullReset: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "full_reset")
      val _columnIndexOfFullModel4System: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "full_model_4_system")
      val _columnIndexOfModelFullSystems: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "model_full_systems")
      val _columnIndexOfDownloadAble: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "isDownloadAble")
      val _columnIndexOfFullSystemDate: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt,
          "fullSystemDate")
      // A single step() determines the outcome: a positioned row gives a bean, and an empty result
      // gives null.
      val _result: CarSoftwareBean?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpDownloadLink: String
        _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        val _tmpExpirationEnd: String
        _tmpExpirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
        val _tmpFileSize: Long
        _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
        val _tmpFreeUseEndTime: String
        _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
        val _tmpFullSoftwarePrice: String
        _tmpFullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
        val _tmpHighLevel: String
        _tmpHighLevel = _stmt.getText(_columnIndexOfHighLevel)
        val _tmpNewPath: Int
        // Narrowing with toInt() keeps the low 32 bits; for instance, a stored 2147483648 would be
        // read as -2147483648.
        _tmpNewPath = _stmt.getLong(_columnIndexOfNewPath).toInt()
        val _tmpRestrictions: Int
        _tmpRestrictions = _stmt.getLong(_columnIndexOfRestrictions).toInt()
        val _tmpFree: Int
        _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt()
        val _tmpLanId: String
        // lan_id is read from the row rather than taken from the language argument. When sql
        // filters on language the two normally agree, but the helper never compares them.
        _tmpLanId = _stmt.getText(_columnIndexOfLanId)
        val _tmpPrice: String
        _tmpPrice = _stmt.getText(_columnIndexOfPrice)
        val _tmpPriceUnit: Int
        _tmpPriceUnit = _stmt.getLong(_columnIndexOfPriceUnit).toInt()
        val _tmpPurchase: Int
        _tmpPurchase = _stmt.getLong(_columnIndexOfPurchase).toInt()
        val _tmpScore: String
        _tmpScore = _stmt.getText(_columnIndexOfScore)
        val _tmpServerCurrentTime: String
        _tmpServerCurrentTime = _stmt.getText(_columnIndexOfServerCurrentTime)
        val _tmpSoftId: String
        _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
        val _tmpSoftName: String
        _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
        val _tmpSoftPackageID: String
        _tmpSoftPackageID = _stmt.getText(_columnIndexOfSoftPackageID)
        val _tmpSoftType: Int
        _tmpSoftType = _stmt.getLong(_columnIndexOfSoftType).toInt()
        val _tmpVersionDetailId: String
        _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
        val _tmpVersionNo: String
        _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
        val _tmpZyVersion: String
        _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
        val _tmpSerialNo: String
        _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
        val _tmpDownload: Int
        _tmpDownload = _stmt.getLong(_columnIndexOfDownload).toInt()
        val _tmpVehiclePath: String
        _tmpVehiclePath = _stmt.getText(_columnIndexOfVehiclePath)
        val _tmpUpgrade: Int
        _tmpUpgrade = _stmt.getLong(_columnIndexOfUpgrade).toInt()
        val _tmpFullModelFullSystem: String
        _tmpFullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
        val _tmpFullReset: String
        _tmpFullReset = _stmt.getText(_columnIndexOfFullReset)
        val _tmpFullModel4System: String
        _tmpFullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
        val _tmpModelFullSystems: String
        _tmpModelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
        val _tmpDownloadAble: String
        _tmpDownloadAble = _stmt.getText(_columnIndexOfDownloadAble)
        val _tmpFullSystemDate: String
        _tmpFullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
        // All constructor arguments take their defaults; the row is applied through the properties.
        val _tmpBean = CarSoftwareBean()
        // Each value read above is copied into the bean here; a read without a matching assignment
        // would have no effect on the result.
        _tmpBean.id = _tmpId
        _tmpBean.downloadLink = _tmpDownloadLink
        _tmpBean.expirationEnd = _tmpExpirationEnd
        _tmpBean.fileSize = _tmpFileSize
        _tmpBean.freeUseEndTime = _tmpFreeUseEndTime
        _tmpBean.fullSoftwarePrice = _tmpFullSoftwarePrice
        _tmpBean.isHighLevel = _tmpHighLevel
        _tmpBean.isNewPath = _tmpNewPath
        _tmpBean.isRestrictions = _tmpRestrictions
        _tmpBean.isFree = _tmpFree
        _tmpBean.lanId = _tmpLanId
        _tmpBean.price = _tmpPrice
        _tmpBean.priceUnit = _tmpPriceUnit
        _tmpBean.purchase = _tmpPurchase
        _tmpBean.score = _tmpScore
        _tmpBean.serverCurrentTime = _tmpServerCurrentTime
        _tmpBean.softId = _tmpSoftId
        _tmpBean.softName = _tmpSoftName
        _tmpBean.softPackageID = _tmpSoftPackageID
        _tmpBean.softType = _tmpSoftType
        _tmpBean.versionDetailId = _tmpVersionDetailId
        _tmpBean.versionNo = _tmpVersionNo
        _tmpBean.zyVersion = _tmpZyVersion
        _tmpBean.serialNo = _tmpSerialNo
        _tmpBean.isDownload = _tmpDownload
        _tmpBean.vehiclePath = _tmpVehiclePath
        _tmpBean.isUpgrade = _tmpUpgrade
        _tmpBean.fullModelFullSystem = _tmpFullModelFullSystem
        _tmpBean.fullReset = _tmpFullReset
        _tmpBean.fullModel4System = _tmpFullModel4System
        _tmpBean.modelFullSystems = _tmpModelFullSystems
        _tmpBean.isDownloadAble = _tmpDownloadAble
        _tmpBean.fullSystemDate = _tmpFullSystemDate
        _result = _tmpBean
      } else {
        // An empty result gives null, matching the other two helpers.
        _result = null
      }
      return _result
    } finally {
      // Closing here frees the statement even when a lookup or read has thrown, and the caller's
      // connection stays usable for further queries.
      _stmt.close()
    }
  }
}
