/*
 * Turns rows read from SQLite into CarSoftwareBean objects, or into plain strings, using SQL text
 * and an open SQLiteConnection supplied by the caller. Each helper follows the same order: prepare
 * a statement, bind positional arguments from index 1 upward, step through the rows, copy the
 * columns it needs, and close the statement in a finally block. The two bean readers share one
 * column-to-property mapping and differ only in how many arguments they bind. The caller supplies
 * the SQL and keeps ownership of the connection, while each helper owns and closes only the
 * statement it prepares.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.api.user.bean.CarSoftwareBean

/**
 * Implements CarSoftwareDao through private helpers that hold no state of their own, so every
 * query depends only on the SQL string, the arguments and the connection passed in.
 */
class CarSoftwareDao_Impl : CarSoftwareDao {

  /**
   * Expects SQL with exactly two placeholders, the first taking a text value and the second an
   * integer, and returns one bean per result row in the order SQLite yields them, or an empty list
   * when no row matches.
   */
  private fun getAllResetBeans(
    _sql: String,
    _cpuId: String,
    top1: Int,
    _connection: SQLiteConnection,
  ): List<CarSoftwareBean> {
    // Preparing fails before the try block if the SQL is invalid, so no statement exists yet that
    // would need closing.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // SQLite parameter indexes start at 1, so the cpu id fills the first placeholder and top1
      // the second.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, _cpuId)
      _argIndex = 2
      // top1 is widened to Long because SQLiteStatement binds integers only as 64-bit values;
      // widening cannot lose information.
      _stmt.bindLong(_argIndex, top1.toLong())
      // Each column position is resolved once by name before the loop, and Room's
      // getColumnIndexOrThrow throws if the SELECT does not return that column, so the SQL must
      // list all of these names.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfDownLoadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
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
      val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_current_time")
      val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
      val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "p_id")
      val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
      val _columnIndexOfVersionId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
      val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
      val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version_no")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "vehicle_path")
      val _columnIndexOfNeedUpgrade: Int = getColumnIndexOrThrow(_stmt, "need_upgrade")
      val _columnIndexOfFullModelFullSystem: Int = getColumnIndexOrThrow(_stmt, "full_model_full_system")
      val _columnIndexOfFullReset: Int = getColumnIndexOrThrow(_stmt, "full_reset")
      val _columnIndexOfFullModel4System: Int = getColumnIndexOrThrow(_stmt, "full_model_4_system")
      val _columnIndexOfModelFullSystems: Int = getColumnIndexOrThrow(_stmt, "model_full_systems")
      val _columnIndexOfIsDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
      val _columnIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
      // Each row is read into a fresh bean, so no two list entries share an instance.
      val _result: MutableList<CarSoftwareBean> = mutableListOf()
      // step() returns false once the rows run out, which ends the loop and lets an empty result
      // give an empty list.
      while (_stmt.step()) {
        val _item: CarSoftwareBean
        _item = CarSoftwareBean()
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        _item.id = _tmpId
        val _tmpDownLoadLink: String
        _tmpDownLoadLink = _stmt.getText(_columnIndexOfDownLoadLink)
        _item.downloadLink = _tmpDownLoadLink
        val _tmpExpirationEnd: String
        _tmpExpirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
        _item.expirationEnd = _tmpExpirationEnd
        val _tmpFileSize: Long
        _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
        _item.fileSize = _tmpFileSize
        val _tmpFreeUseEndTime: String
        _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
        _item.freeUseEndTime = _tmpFreeUseEndTime
        val _tmpFullSoftwarePrice: String
        _tmpFullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
        _item.fullSoftwarePrice = _tmpFullSoftwarePrice
        val _tmpHighLevel: String
        // is_high_level is read as text, while the other is_ columns are read as integers, so any
        // change to a column's storage type also needs the matching getter here.
        _tmpHighLevel = _stmt.getText(_columnIndexOfHighLevel)
        _item.isHighLevel = _tmpHighLevel
        val _tmpNewPath: Int
        // Integer columns are read as Long and narrowed with toInt(), which keeps only the low 32
        // bits, so a stored value above Int.MAX_VALUE would come back as a different number.
        _tmpNewPath = _stmt.getLong(_columnIndexOfNewPath).toInt()
        _item.isNewPath = _tmpNewPath
        val _tmpRestrictions: Int
        _tmpRestrictions = _stmt.getLong(_columnIndexOfRestrictions).toInt()
        _item.isRestrictions = _tmpRestrictions
        val _tmpFree: Int
        _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt()
        _item.isFree = _tmpFree
        val _tmpLanId: String
        _tmpLanId = _stmt.getText(_columnIndexOfLanId)
        _item.lanId = _tmpLanId
        val _tmpPrice: String
        _tmpPrice = _stmt.getText(_columnIndexOfPrice)
        _item.price = _tmpPrice
        val _tmpPriceUnit: Int
        _tmpPriceUnit = _stmt.getLong(_columnIndexOfPriceUnit).toInt()
        _item.priceUnit = _tmpPriceUnit
        val _tmpPurchase: Int
        _tmpPurchase = _stmt.getLong(_columnIndexOfPurchase).toInt()
        _item.purchase = _tmpPurchase
        val _tmpScore: String
        _tmpScore = _stmt.getText(_columnIndexOfScore)
        _item.score = _tmpScore
        val _tmpServerTime: String
        _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
        _item.serverCurrentTime = _tmpServerTime
        val _tmpSoftId: String
        _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
        _item.softId = _tmpSoftId
        val _tmpSoftName: String
        _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
        _item.softName = _tmpSoftName
        val _tmpSoftPackageId: String
        // The p_id column fills softPackageID, so renaming either side means updating this line
        // and its copy in getAllResetBeansByIds.
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        _item.softPackageID = _tmpSoftPackageId
        val _tmpSoftType: Int
        _tmpSoftType = _stmt.getLong(_columnIndexOfSoftType).toInt()
        _item.softType = _tmpSoftType
        val _tmpVersionId: String
        _tmpVersionId = _stmt.getText(_columnIndexOfVersionId)
        _item.versionDetailId = _tmpVersionId
        val _tmpVersionNo: String
        _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
        _item.versionNo = _tmpVersionNo
        val _tmpZyVersion: String
        _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
        _item.zyVersion = _tmpZyVersion
        val _tmpSn: String
        _tmpSn = _stmt.getText(_columnIndexOfSn)
        // The sn column fills serialNo, and need_upgrade below fills isUpgrade; the column names
        // and the property names do not match, so searches by one name will not find the other.
        _item.serialNo = _tmpSn
        val _tmpDownload: Int
        _tmpDownload = _stmt.getLong(_columnIndexOfDownload).toInt()
        _item.isDownload = _tmpDownload
        val _tmpPath: String
        _tmpPath = _stmt.getText(_columnIndexOfPath)
        _item.vehiclePath = _tmpPath
        val _tmpNeedUpgrade: Int
        _tmpNeedUpgrade = _stmt.getLong(_columnIndexOfNeedUpgrade).toInt()
        _item.isUpgrade = _tmpNeedUpgrade
        val _tmpFullModelFullSystem: String
        _tmpFullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
        _item.fullModelFullSystem = _tmpFullModelFullSystem
        val _tmpFullReset: String
        _tmpFullReset = _stmt.getText(_columnIndexOfFullReset)
        _item.fullReset = _tmpFullReset
        val _tmpFullModel4System: String
        _tmpFullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
        _item.fullModel4System = _tmpFullModel4System
        val _tmpModelFullSystems: String
        _tmpModelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
        _item.modelFullSystems = _tmpModelFullSystems
        val _tmpDownloadAble: String
        // isDownloadAble and fullSystemDate use camelCase column names, unlike the snake_case
        // names above, and each lookup must match the column name exactly.
        _tmpDownloadAble = _stmt.getText(_columnIndexOfIsDownloadAble)
        _item.isDownloadAble = _tmpDownloadAble
        val _tmpFullSystemDate: String
        _tmpFullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
        _item.fullSystemDate = _tmpFullSystemDate
        _result.add(_item)
      }
      // The list is returned from inside try, so the finally block still closes the statement
      // before the caller receives the list.
      return _result
    } finally {
      // Closing in finally releases the native statement even when a bind, lookup or read throws
      // partway through.
      _stmt.close()
    }
  }

  /**
   * Uses the same mapping as getAllResetBeans but also binds a variable number of ids, so the SQL
   * must contain exactly 2 plus ids.size placeholders, in that order.
   */
  private fun getAllResetBeansByIds(
    _sql: String,
    _cpuId: String,
    top1: Int,
    ids: Array<out String>,
    _connection: SQLiteConnection,
  ): List<CarSoftwareBean> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, _cpuId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, top1.toLong())
      // The ids start after the two fixed arguments; with ids = ["a", "b"] the bound positions are
      // 1 for cpuId, 2 for top1, 3 for "a" and 4 for "b".
      _argIndex = 3
      // An empty ids array binds nothing past position 2, so the SQL must then have only two
      // placeholders.
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // Column positions are looked up by name rather than assumed, so the bound id count, which
      // changes only the WHERE part, does not affect which index each column gets.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfDownLoadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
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
      val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_current_time")
      val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
      val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "p_id")
      val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
      val _columnIndexOfVersionId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
      val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
      val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version_no")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "vehicle_path")
      val _columnIndexOfNeedUpgrade: Int = getColumnIndexOrThrow(_stmt, "need_upgrade")
      val _columnIndexOfFullModelFullSystem: Int = getColumnIndexOrThrow(_stmt, "full_model_full_system")
      val _columnIndexOfFullReset: Int = getColumnIndexOrThrow(_stmt, "full_reset")
      val _columnIndexOfFullModel4System: Int = getColumnIndexOrThrow(_stmt, "full_model_4_system")
      val _columnIndexOfModelFullSystems: Int = getColumnIndexOrThrow(_stmt, "model_full_systems")
      val _columnIndexOfIsDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
      val _columnIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
      val _result: MutableList<CarSoftwareBean> = mutableListOf()
      // The row loop copies the same fields as getAllResetBeans in the same order, so any column
      // added to one copy must also be added to the other to keep the two results consistent.
      while (_stmt.step()) {
        val _item_1: CarSoftwareBean
        // The loop variable is named _item_1 because _item is already used for the id being bound
        // above.
        _item_1 = CarSoftwareBean()
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        _item_1.id = _tmpId
        val _tmpDownLoadLink: String
        _tmpDownLoadLink = _stmt.getText(_columnIndexOfDownLoadLink)
        _item_1.downloadLink = _tmpDownLoadLink
        val _tmpExpirationEnd: String
        _tmpExpirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
        _item_1.expirationEnd = _tmpExpirationEnd
        val _tmpFileSize: Long
        _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
        _item_1.fileSize = _tmpFileSize
        val _tmpFreeUseEndTime: String
        _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
        _item_1.freeUseEndTime = _tmpFreeUseEndTime
        val _tmpFullSoftwarePrice: String
        _tmpFullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
        _item_1.fullSoftwarePrice = _tmpFullSoftwarePrice
        val _tmpHighLevel: String
        _tmpHighLevel = _stmt.getText(_columnIndexOfHighLevel)
        _item_1.isHighLevel = _tmpHighLevel
        val _tmpNewPath: Int
        // The same toInt() narrowing applies here as in getAllResetBeans, for is_new_path and the
        // other integer flags.
        _tmpNewPath = _stmt.getLong(_columnIndexOfNewPath).toInt()
        _item_1.isNewPath = _tmpNewPath
        val _tmpRestrictions: Int
        _tmpRestrictions = _stmt.getLong(_columnIndexOfRestrictions).toInt()
        _item_1.isRestrictions = _tmpRestrictions
        val _tmpFree: Int
        _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt()
        _item_1.isFree = _tmpFree
        val _tmpLanId: String
        _tmpLanId = _stmt.getText(_columnIndexOfLanId)
        _item_1.lanId = _tmpLanId
        val _tmpPrice: String
        _tmpPrice = _stmt.getText(_columnIndexOfPrice)
        _item_1.price = _tmpPrice
        val _tmpPriceUnit: Int
        _tmpPriceUnit = _stmt.getLong(_columnIndexOfPriceUnit).toInt()
        _item_1.priceUnit = _tmpPriceUnit
        val _tmpPurchase: Int
        _tmpPurchase = _stmt.getLong(_columnIndexOfPurchase).toInt()
        _item_1.purchase = _tmpPurchase
        val _tmpScore: String
        _tmpScore = _stmt.getText(_columnIndexOfScore)
        _item_1.score = _tmpScore
        val _tmpServerTime: String
        _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
        _item_1.serverCurrentTime = _tmpServerTime
        val _tmpSoftId: String
        _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
        _item_1.softId = _tmpSoftId
        val _tmpSoftName: String
        _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
        _item_1.softName = _tmpSoftName
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        _item_1.softPackageID = _tmpSoftPackageId
        val _tmpSoftType: Int
        _tmpSoftType = _stmt.getLong(_columnIndexOfSoftType).toInt()
        _item_1.softType = _tmpSoftType
        val _tmpVersionId: String
        _tmpVersionId = _stmt.getText(_columnIndexOfVersionId)
        _item_1.versionDetailId = _tmpVersionId
        val _tmpVersionNo: String
        _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
        _item_1.versionNo = _tmpVersionNo
        val _tmpZyVersion: String
        _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
        _item_1.zyVersion = _tmpZyVersion
        val _tmpSn: String
        _tmpSn = _stmt.getText(_columnIndexOfSn)
        _item_1.serialNo = _tmpSn
        val _tmpDownload: Int
        _tmpDownload = _stmt.getLong(_columnIndexOfDownload).toInt()
        _item_1.isDownload = _tmpDownload
        val _tmpPath: String
        _tmpPath = _stmt.getText(_columnIndexOfPath)
        _item_1.vehiclePath = _tmpPath
        val _tmpNeedUpgrade: Int
        _tmpNeedUpgrade = _stmt.getLong(_columnIndexOfNeedUpgrade).toInt()
        _item_1.isUpgrade = _tmpNeedUpgrade
        val _tmpFullModelFullSystem: String
        _tmpFullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
        _item_1.fullModelFullSystem = _tmpFullModelFullSystem
        val _tmpFullReset: String
        _tmpFullReset = _stmt.getText(_columnIndexOfFullReset)
        _item_1.fullReset = _tmpFullReset
        val _tmpFullModel4System: String
        _tmpFullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
        _item_1.fullModel4System = _tmpFullModel4System
        val _tmpModelFullSystems: String
        _tmpModelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
        _item_1.modelFullSystems = _tmpModelFullSystems
        val _tmpDownloadAble: String
        _tmpDownloadAble = _stmt.getText(_columnIndexOfIsDownloadAble)
        _item_1.isDownloadAble = _tmpDownloadAble
        val _tmpFullSystemDate: String
        _tmpFullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
        _item_1.fullSystemDate = _tmpFullSystemDate
        _result.add(_item_1)
      }
      // Rows come back in the order the SQL yields them, not in the order of ids, and an id that
      // matches no row adds nothing.
      return _result
    } finally {
      // The statement is closed here whether the method returns normally or throws, and the
      // connection remains open for the caller.
      _stmt.close()
    }
  }

  /**
   * Binds every packIds entry in list order from position 1 and returns the first column of each
   * row as text, so the SQL needs exactly packIds.size placeholders.
   */
  private fun queryAutoSelectPackIds(
    _sql: String,
    packIds: List<String>,
    _connection: SQLiteConnection,
  ): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // With packIds = ["p1", "p2", "p3"] the arguments go to positions 1, 2 and 3; an empty list
      // binds nothing.
      var _argIndex: Int = 1
      for (_item: String in packIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // The result may hold duplicates if the query returns the same value on several rows,
      // because each row is added without any check.
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: String
        // Only column 0 is read, by position and not by name, so the SQL must return the wanted
        // value as its first column; any other columns are ignored.
        _item_1 = _stmt.getText(0)
        _result.add(_item_1)
      }
      // An empty list means no row matched, not that an error occurred, since errors surface as
      // exceptions from prepare, bind or step.
      return _result
    } finally {
      // The statement is closed in finally on both the normal and the error path, the same as in
      // the two bean readers.
      _stmt.close()
    }
  }
}
