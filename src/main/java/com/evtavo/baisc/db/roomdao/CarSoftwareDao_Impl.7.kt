/*
 * Maps rows of the car_software table to CarSoftwareBean objects and exposes the reads, updates,
 * deletes and inserts used on that table. The @JvmStatic run functions in the companion object all
 * take a caller-supplied SQLiteConnection. Most of them pass a fixed SQL string to a helper, and
 * four pass the caller's SQL through instead. The two row-reading helpers shown here follow one
 * pattern: prepare the statement, bind positional arguments from index 1, resolve every column
 * index by name, step through the rows building one bean per row, and close the statement in a
 * finally block. Inserts go through the single insert adapter held by the DAO instance, so the
 * insert helpers take that instance as a parameter.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.api.user.bean.CarSoftwareBean

// Room DAO implementation for car software records. These members read query rows into
// CarSoftwareBean objects, insert beans through the insert adapter, and run the queries and
// updates on a given connection.
class CarSoftwareDao_Impl : CarSoftwareDao {
  /**
   * Only adapter for writing CarSoftwareBean rows. The three insert helpers in the companion reach
   * it through the instance passed to them. Each insert uses the connection given by its caller,
   * so the adapter holds no connection of its own.
   */
  private val __insertAdapterOfCarSoftwareBean: EntityInsertAdapter<CarSoftwareBean>

  companion object {
    // The caller's SQL must declare its placeholders in a fixed order: sn, then purchase, then
    // reset, then one placeholder per entry of softIds. For example, softIds of two entries binds
    // indices 4 and 5, so the SQL needs exactly five placeholders. With an empty softIds list only
    // the first three are bound. The SQL must also return every column looked up below, or
    // getColumnIndexOrThrow fails before any row is read.
    private fun getIsPurchasedCarSoftData(
      sql: String,
      sn: String,
      purchase: Int,
      reset: Int,
      softIds: ArrayList<String>,
      connection: SQLiteConnection,
    ): List<CarSoftwareBean> {
      // The try/finally that follows closes the statement whether binding, the column lookup or
      // row reading throws, and also after the normal return inside try.
      val _stmt: SQLiteStatement = connection.prepare(sql)
      var _argIndex: Int
      try {
        // SQLite parameter indices start at 1, not 0, so the first bound value goes to index 1.
        _argIndex = 1
        _stmt.bindText(_argIndex, sn)
        _argIndex = 2
        // purchase and reset are Ints widened to Long, because the statement only offers a 64-bit
        // integer bind.
        _stmt.bindLong(_argIndex, purchase.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, reset.toLong())
        _argIndex = 4
        // _argIndex advances once per soft id, so the list order decides which placeholder each id
        // fills. Duplicate ids are bound as duplicates, not removed.
        for (_item: String in softIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Each column is looked up by name once, before stepping, and the index is reused for
        // every row. The result depends on names only, so column order in the SELECT does not
        // matter.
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
        // Column names and bean properties do not always match. Here p_id fills softPackageID, sn
        // fills serialNo, is_high_level fills highLevel, and need_upgrade fills upgrade.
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
        // These two column names are camelCase, unlike the snake_case names above, and a lookup
        // must use exactly the name the table declares.
        val _columnIndexOfDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
        val _columnIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
        // When the query matches no rows, the loop never runs and this empty list is returned.
        val _result: MutableList<CarSoftwareBean> = mutableListOf<CarSoftwareBean>()
        // step moves to the next row and returns false once the rows are exhausted, which ends the
        // loop.
        while (_stmt.step()) {
          val _item_1: CarSoftwareBean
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
          // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32
          // bits. For example, a stored 4294967297 becomes 1. Values within Int range come through
          // unchanged.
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
          // The bean is built with its no-argument constructor and then filled by property
          // assignment, so every mapped column must have a settable property on CarSoftwareBean.
          _item_1 = CarSoftwareBean()
          _item_1.id = _tmpId
          _item_1.downloadLink = _tmpDownloadLink
          _item_1.expirationEnd = _tmpExpirationEnd
          _item_1.fileSize = _tmpFileSize
          _item_1.freeUseEndTime = _tmpFreeUseEndTime
          _item_1.fullSoftwarePrice = _tmpFullSoftwarePrice
          _item_1.highLevel = _tmpHighLevel
          _item_1.newPath = _tmpNewPath
          _item_1.restrictions = _tmpRestrictions
          _item_1.free = _tmpFree
          _item_1.lanId = _tmpLanId
          _item_1.price = _tmpPrice
          _item_1.priceUnit = _tmpPriceUnit
          _item_1.purchase = _tmpPurchase
          _item_1.score = _tmpScore
          _item_1.serverCurrentTime = _tmpServerCurrentTime
          _item_1.softId = _tmpSoftId
          _item_1.softName = _tmpSoftName
          _item_1.softPackageID = _tmpSoftPackageID
          _item_1.softType = _tmpSoftType
          _item_1.versionDetailId = _tmpVersionDetailId
          _item_1.versionNo = _tmpVersionNo
          _item_1.zyVersion = _tmpZyVersion
          _item_1.serialNo = _tmpSerialNo
          _item_1.download = _tmpDownload
          _item_1.vehiclePath = _tmpVehiclePath
          _item_1.upgrade = _tmpUpgrade
          _item_1.fullModelFullSystem = _tmpFullModelFullSystem
          // These last five columns are read straight into the bean without a temporary; the
          // result is the same as for the columns read into temporaries above.
          _item_1.fullReset = _stmt.getText(_columnIndexOfFullReset)
          _item_1.fullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
          _item_1.modelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
          _item_1.downloadAble = _stmt.getText(_columnIndexOfDownloadAble)
          _item_1.fullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
          // Rows are appended in the order the query returns them; this method adds no sorting of
          // its own.
          _result.add(_item_1)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Same mapping as getIsPurchasedCarSoftData but without the soft id filter. The caller's SQL
    // must have exactly three placeholders, in the order sn, purchase, reset.
    private fun getIsPurchasedReset(
      sql: String,
      sn: String,
      purchase: Int,
      reset: Int,
      connection: SQLiteConnection,
    ): List<CarSoftwareBean> {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      var _argIndex: Int
      try {
        _argIndex = 1
        _stmt.bindText(_argIndex, sn)
        _argIndex = 2
        _stmt.bindLong(_argIndex, purchase.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, reset.toLong())
        // The lookup fails unless the SQL returns every column named here, the same set as in
        // getIsPurchasedCarSoftData.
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
        // An empty result list is returned when no row matches.
        val _result: MutableList<CarSoftwareBean> = mutableListOf<CarSoftwareBean>()
        while (_stmt.step()) {
          val _item: CarSoftwareBean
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
          _item = CarSoftwareBean()
          _item.id = _tmpId
          _item.downloadLink = _tmpDownloadLink
          _item.expirationEnd = _tmpExpirationEnd
          _item.fileSize = _tmpFileSize
          _item.freeUseEndTime = _tmpFreeUseEndTime
          _item.fullSoftwarePrice = _tmpFullSoftwarePrice
          _item.highLevel = _tmpHighLevel
          _item.newPath = _tmpNewPath
          _item.restrictions = _tmpRestrictions
          _item.free = _tmpFree
          _item.lanId = _tmpLanId
          _item.price = _tmpPrice
          _item.priceUnit = _tmpPriceUnit
          _item.purchase = _tmpPurchase
          _item.score = _tmpScore
          _item.serverCurrentTime = _tmpServerCurrentTime
          _item.softId = _tmpSoftId
          _item.softName = _tmpSoftName
          _item.softPackageID = _tmpSoftPackageID
          _item.softType = _tmpSoftType
          _item.versionDetailId = _tmpVersionDetailId
          _item.versionNo = _tmpVersionNo
          _item.zyVersion = _tmpZyVersion
          _item.serialNo = _tmpSerialNo
          _item.download = _tmpDownload
          _item.vehiclePath = _tmpVehiclePath
          _item.upgrade = _tmpUpgrade
          _item.fullModelFullSystem = _tmpFullModelFullSystem
          _item.fullReset = _stmt.getText(_columnIndexOfFullReset)
          _item.fullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
          _item.modelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
          _item.downloadAble = _stmt.getText(_columnIndexOfDownloadAble)
          _item.fullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
          _result.add(_item)
        }
        // Returning from inside try still runs the finally block, so the statement is closed
        // before the list reaches the caller.
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Passes the caller's SQL, serial number, flag and soft id list straight to getAllCarSoftData.
    // The placeholders and columns that SQL needs are set by that helper.
    @JvmStatic
    public fun runGetAllCarSoftData(
      sql: String,
      sn: String,
      flag: Int,
      softIds: ArrayList<String>,
      connection: SQLiteConnection,
    ): List<CarSoftwareBean> = getAllCarSoftData(sql, sn, flag, softIds, connection)

    // The caller supplies both the SQL and the package ids, and the helper returns a list of
    // strings rather than beans.
    @JvmStatic
    public fun runGetAutoSelectPackId(sql: String, packIds: List<String>, connection: SQLiteConnection):
        List<String> = getAutoSelectPackId(sql, packIds, connection)

    // The caller's connection and the instance's adapter together perform the write. The instance
    // argument is needed because a companion function cannot reach the private adapter field
    // without one.
    private fun insertCarSoftware(impl: CarSoftwareDao_Impl, bean: CarSoftwareBean, connection: SQLiteConnection) {
      impl.__insertAdapterOfCarSoftwareBean.insert(connection, bean)
    }

    // Passes the whole list to the adapter in one call on the same connection, rather than looping
    // over single-bean inserts here.
    private fun insertCarSoftwareList(impl: CarSoftwareDao_Impl, list: List<CarSoftwareBean>, connection: SQLiteConnection) {
      impl.__insertAdapterOfCarSoftwareBean.insert(connection, list)
    }

    // Same body as insertCarSoftware: both hand one bean to the same adapter on the given
    // connection.
    private fun insertCarSoftwareNormal(impl: CarSoftwareDao_Impl, bean: CarSoftwareBean, connection: SQLiteConnection) {
      impl.__insertAdapterOfCarSoftwareBean.insert(connection, bean)
    }

    // Looks up a row by serial number and soft_id. The placeholders are filled in the order sn,
    // then softId, matching the argument order passed to the helper.
    @JvmStatic
    public fun runGetCarIconBySoftById(sn: String, softId: String, connection: SQLiteConnection): CarSoftwareBean =
        getCarIconBySoftById("SELECT * FROM car_software WHERE sn= ? and soft_id= ?", sn, softId, connection)

    // Marks a software row by setting is_high_level to '1'. The arguments go softId first, then
    // sn, to match the placeholder order in the SQL. A row updated here no longer matches the
    // is_high_level !='1' filter of runGetAllCarHight. If no row matches both values, nothing
    // changes.
    @JvmStatic
    public fun runUpdateResetStatus(softId: String, sn: String, connection: SQLiteConnection): Unit =
        updateResetStatus("update car_software set is_high_level='1' WHERE soft_id = ? AND sn = ?", softId, sn, connection)

    // Joins car_logo on p_id and keeps rows for the given sn whose language_list contains lanId or
    // contains EN. The SQL builds the pattern by concatenating around the bound value, so lanId
    // "FR" becomes '%FR%'. Because LIKE matches substrings, any list that contains EN is kept,
    // whatever lanId is.
    @JvmStatic
    public fun runSelectAllBySnAndLanguage(sn: String, lanId: String, connection: SQLiteConnection):
        Map<String, CarSoftwareBean> = selectAllBySnAndLanguage("select * from car_software JOIN car_logo ON car_software.p_id = car_logo.p_id where car_software.sn=? and (language_list like '%'|| ? ||'%' or language_list like '%EN%')", sn, lanId, connection)

    // The caller supplies the SQL, together with the serial number, an integer value, a model
    // string and a list of systems. The helper returns a single Int rather than rows.
    @JvmStatic
    public fun runGetFourSystem(
      sql: String,
      sn: String,
      value: Int,
      model: String,
      systems: ArrayList<String>,
      connection: SQLiteConnection,
    ): Int = getFourSystem(sql, sn, value, model, systems, connection)

    // Deletes every row of car_software, across all serial numbers and languages, on the given
    // connection.
    @JvmStatic
    public fun runDeleteAllCarSoftwareBean(connection: SQLiteConnection): Unit =
        deleteAllCarSoftwareBean("DELETE FROM car_software", connection)

    // The caller supplies both the update SQL and the list of values to bind into it.
    @JvmStatic
    public fun runUpdateHightSoft(sql: String, list: List<String>, connection: SQLiteConnection): Unit =
        updateHightSoft(sql, list, connection)

    // Matches on p_id alone, without sn or lan_id, so rows from any vehicle or language that share
    // the package id can match.
    @JvmStatic
    public fun runSelectBySoftPackageId(softPackageId: String, connection: SQLiteConnection): CarSoftwareBean =
        selectBySoftPackageId("select * from car_software where p_id = ?", softPackageId, connection)

    // Returns only the p_id column, for rows of the given sn whose is_high_level is anything other
    // than '1'. Rows set by runUpdateResetStatus are therefore left out.
    @JvmStatic
    public fun runGetAllCarHight(sn: String, connection: SQLiteConnection): List<String> =
        getAllCarHight("SELECT p_id FROM car_software WHERE sn= ?  and is_high_level !='1'", sn, connection)

    // Returns every column of every row stored for this serial number, with no language filter.
    @JvmStatic
    public fun runSelectAllBySn(sn: String, connection: SQLiteConnection): List<CarSoftwareBean> =
        selectAllBySn("select * from car_software WHERE sn =?", sn, connection)

    // Needs exact equality on all three of sn, p_id and lan_id, unlike the substring LIKE matching
    // on language_list in runSelectAllBySnAndLanguage.
    @JvmStatic
    public fun runGetCarIconBySoftIdByLanguage(
      sn: String,
      softPackageId: String,
      lanId: String,
      connection: SQLiteConnection,
    ): CarSoftwareBean = getCarIconBySoftIdByLanguage("SELECT * FROM car_software WHERE sn= ? and p_id= ? and lan_id=?", sn, softPackageId, lanId, connection)
  }
}
