package com.evtavo.baisc.db.roomdao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.api.user.bean.CarSoftwareBean
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Suppress(
  "CAST_NEVER_SUCCEEDS",
  "UNCHECKED_CAST",
  "LocalVariableName",
  "REDUNDANT_PROJECTION",
  "RedundantVisibilityModifier",
  "RemoveRedundantBackticks",
  "SENSELESS_COMPARISON",
  "UNNECESSARY_NOT_NULL_ASSERTION",
)
@Generated(
  value = ["androidx.room.RoomProcessor"],
)
public class CarSoftwareDao_Impl(
  __db: RoomDatabase,
) : CarSoftwareDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCarSoftwareBean: EntityInsertAdapter<CarSoftwareBean>

  private val __deleteAdapterOfCarSoftwareBean: EntityDeleteOrUpdateAdapter<CarSoftwareBean>

  private val __updateAdapterOfCarSoftwareBean: EntityDeleteOrUpdateAdapter<CarSoftwareBean>
  init {
    this.__db = __db
    this.__insertAdapterOfCarSoftwareBean = object : EntityInsertAdapter<CarSoftwareBean>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `car_software` (`id`,`download_link`,`expiration_end`,`file_size`,`free_use_end_time`,`full_software_price`,`is_high_level`,`is_new_path`,`is_restrictions`,`is_free`,`lan_id`,`price`,`price_unit`,`purchase`,`score`,`server_current_time`,`soft_id`,`soft_name`,`p_id`,`soft_type`,`version_detail_id`,`version_no`,`zy_version_no`,`sn`,`is_download`,`vehicle_path`,`need_upgrade`,`full_model_full_system`,`full_reset`,`full_model_4_system`,`model_full_systems`,`isDownloadAble`,`fullSystemDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CarSoftwareBean) {
        statement.bindLong(1, entity.id)
        val _tmpDownloadLink: String? = entity.downloadLink
        if (_tmpDownloadLink == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpDownloadLink)
        }
        val _tmpExpirationEnd: String? = entity.expirationEnd
        if (_tmpExpirationEnd == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpExpirationEnd)
        }
        statement.bindLong(4, entity.fileSize)
        val _tmpFreeUseEndTime: String? = entity.freeUseEndTime
        if (_tmpFreeUseEndTime == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFreeUseEndTime)
        }
        val _tmpFullSoftwarePrice: String? = entity.fullSoftwarePrice
        if (_tmpFullSoftwarePrice == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpFullSoftwarePrice)
        }
        val _tmpHighLevel: String? = entity.highLevel
        if (_tmpHighLevel == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpHighLevel)
        }
        statement.bindLong(8, entity.newPath.toLong())
        statement.bindLong(9, entity.restrictions.toLong())
        statement.bindLong(10, entity.free.toLong())
        val _tmpLanId: String? = entity.lanId
        if (_tmpLanId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLanId)
        }
        val _tmpPrice: String? = entity.price
        if (_tmpPrice == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpPrice)
        }
        statement.bindLong(13, entity.priceUnit.toLong())
        statement.bindLong(14, entity.purchase.toLong())
        val _tmpScore: String? = entity.score
        if (_tmpScore == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpScore)
        }
        val _tmpServerCurrentTime: String? = entity.serverCurrentTime
        if (_tmpServerCurrentTime == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpServerCurrentTime)
        }
        val _tmpSoftId: String? = entity.softId
        if (_tmpSoftId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpSoftId)
        }
        val _tmpSoftName: String? = entity.softName
        if (_tmpSoftName == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpSoftName)
        }
        val _tmpSoftPackageID: String? = entity.softPackageID
        if (_tmpSoftPackageID == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpSoftPackageID)
        }
        statement.bindLong(20, entity.softType.toLong())
        val _tmpVersionDetailId: String? = entity.versionDetailId
        if (_tmpVersionDetailId == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpVersionDetailId)
        }
        val _tmpVersionNo: String? = entity.versionNo
        if (_tmpVersionNo == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpVersionNo)
        }
        val _tmpZyVersion: String? = entity.zyVersion
        if (_tmpZyVersion == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpZyVersion)
        }
        val _tmpSerialNo: String? = entity.serialNo
        if (_tmpSerialNo == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpSerialNo)
        }
        statement.bindLong(25, entity.download.toLong())
        val _tmpVehiclePath: String? = entity.vehiclePath
        if (_tmpVehiclePath == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpVehiclePath)
        }
        statement.bindLong(27, entity.upgrade.toLong())
        val _tmpFullModelFullSystem: String? = entity.fullModelFullSystem
        if (_tmpFullModelFullSystem == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpFullModelFullSystem)
        }
        val _tmpFullReset: String? = entity.fullReset
        if (_tmpFullReset == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpFullReset)
        }
        val _tmpFullModel4System: String? = entity.fullModel4System
        if (_tmpFullModel4System == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpFullModel4System)
        }
        val _tmpModelFullSystems: String? = entity.modelFullSystems
        if (_tmpModelFullSystems == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpModelFullSystems)
        }
        val _tmpDownloadAble: String? = entity.downloadAble
        if (_tmpDownloadAble == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpDownloadAble)
        }
        val _tmpFullSystemDate: String? = entity.fullSystemDate
        if (_tmpFullSystemDate == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpFullSystemDate)
        }
      }
    }
    this.__deleteAdapterOfCarSoftwareBean = object : EntityDeleteOrUpdateAdapter<CarSoftwareBean>() {
      protected override fun createQuery(): String = "DELETE FROM `car_software` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CarSoftwareBean) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfCarSoftwareBean = object : EntityDeleteOrUpdateAdapter<CarSoftwareBean>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `car_software` SET `id` = ?,`download_link` = ?,`expiration_end` = ?,`file_size` = ?,`free_use_end_time` = ?,`full_software_price` = ?,`is_high_level` = ?,`is_new_path` = ?,`is_restrictions` = ?,`is_free` = ?,`lan_id` = ?,`price` = ?,`price_unit` = ?,`purchase` = ?,`score` = ?,`server_current_time` = ?,`soft_id` = ?,`soft_name` = ?,`p_id` = ?,`soft_type` = ?,`version_detail_id` = ?,`version_no` = ?,`zy_version_no` = ?,`sn` = ?,`is_download` = ?,`vehicle_path` = ?,`need_upgrade` = ?,`full_model_full_system` = ?,`full_reset` = ?,`full_model_4_system` = ?,`model_full_systems` = ?,`isDownloadAble` = ?,`fullSystemDate` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CarSoftwareBean) {
        statement.bindLong(1, entity.id)
        val _tmpDownloadLink: String? = entity.downloadLink
        if (_tmpDownloadLink == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpDownloadLink)
        }
        val _tmpExpirationEnd: String? = entity.expirationEnd
        if (_tmpExpirationEnd == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpExpirationEnd)
        }
        statement.bindLong(4, entity.fileSize)
        val _tmpFreeUseEndTime: String? = entity.freeUseEndTime
        if (_tmpFreeUseEndTime == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFreeUseEndTime)
        }
        val _tmpFullSoftwarePrice: String? = entity.fullSoftwarePrice
        if (_tmpFullSoftwarePrice == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpFullSoftwarePrice)
        }
        val _tmpHighLevel: String? = entity.highLevel
        if (_tmpHighLevel == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpHighLevel)
        }
        statement.bindLong(8, entity.newPath.toLong())
        statement.bindLong(9, entity.restrictions.toLong())
        statement.bindLong(10, entity.free.toLong())
        val _tmpLanId: String? = entity.lanId
        if (_tmpLanId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLanId)
        }
        val _tmpPrice: String? = entity.price
        if (_tmpPrice == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpPrice)
        }
        statement.bindLong(13, entity.priceUnit.toLong())
        statement.bindLong(14, entity.purchase.toLong())
        val _tmpScore: String? = entity.score
        if (_tmpScore == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpScore)
        }
        val _tmpServerCurrentTime: String? = entity.serverCurrentTime
        if (_tmpServerCurrentTime == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpServerCurrentTime)
        }
        val _tmpSoftId: String? = entity.softId
        if (_tmpSoftId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpSoftId)
        }
        val _tmpSoftName: String? = entity.softName
        if (_tmpSoftName == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpSoftName)
        }
        val _tmpSoftPackageID: String? = entity.softPackageID
        if (_tmpSoftPackageID == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpSoftPackageID)
        }
        statement.bindLong(20, entity.softType.toLong())
        val _tmpVersionDetailId: String? = entity.versionDetailId
        if (_tmpVersionDetailId == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpVersionDetailId)
        }
        val _tmpVersionNo: String? = entity.versionNo
        if (_tmpVersionNo == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpVersionNo)
        }
        val _tmpZyVersion: String? = entity.zyVersion
        if (_tmpZyVersion == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpZyVersion)
        }
        val _tmpSerialNo: String? = entity.serialNo
        if (_tmpSerialNo == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpSerialNo)
        }
        statement.bindLong(25, entity.download.toLong())
        val _tmpVehiclePath: String? = entity.vehiclePath
        if (_tmpVehiclePath == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpVehiclePath)
        }
        statement.bindLong(27, entity.upgrade.toLong())
        val _tmpFullModelFullSystem: String? = entity.fullModelFullSystem
        if (_tmpFullModelFullSystem == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpFullModelFullSystem)
        }
        val _tmpFullReset: String? = entity.fullReset
        if (_tmpFullReset == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpFullReset)
        }
        val _tmpFullModel4System: String? = entity.fullModel4System
        if (_tmpFullModel4System == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpFullModel4System)
        }
        val _tmpModelFullSystems: String? = entity.modelFullSystems
        if (_tmpModelFullSystems == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpModelFullSystems)
        }
        val _tmpDownloadAble: String? = entity.downloadAble
        if (_tmpDownloadAble == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpDownloadAble)
        }
        val _tmpFullSystemDate: String? = entity.fullSystemDate
        if (_tmpFullSystemDate == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpFullSystemDate)
        }
        statement.bindLong(34, entity.id)
      }
    }
  }

  // Entry points run on a connection; the query-based ones supply their fixed SQL.
  public fun runGetFullReset(
    sql: String,
    sn: String,
    type: Int,
    text: String,
    ids: ArrayList<String>,
    connection: SQLiteConnection,
  ): List<CarSoftwareBean> = getFullReset(sql, sn, type, text, ids, connection)

  public fun runSelectAllByMapByHight(
    sn: String,
    language: String,
    connection: SQLiteConnection,
  ): Map<*, *> = selectAllByMapByHight("select * from car_software JOIN car_logo ON car_software.p_id = car_logo.p_id where car_software.sn=? and  is_high_level='1' and language_list like '%'||?||'%' or language_list like '%EN%'",
      sn, language, connection)

  public fun runUpdateSystemBaseFunction(
    fullModelFullSystem: String,
    sn: String,
    connection: SQLiteConnection,
  ): Unit = updateSystemBaseFunction("update car_software set full_model_full_system = ? WHERE is_high_level = '1' and soft_type='1' and model_full_systems !='1' AND sn = ?",
      fullModelFullSystem, sn, connection)

  public fun runGetFullSystemBaseFunction(
    sql: String,
    sn: String,
    type: Int,
    text: String,
    ids: ArrayList<String>,
    connection: SQLiteConnection,
  ): Int = getFullSystemBaseFunction(sql, sn, type, text, ids, connection)

  public fun runGetFullSystemBaseFunctionList(
    sql: String,
    sn: String,
    type: Int,
    text: String,
    ids: ArrayList<String>,
    connection: SQLiteConnection,
  ): List<CarSoftwareBean> = getFullSystemBaseFunctionList(sql, sn, type, text, ids, connection)

  public fun runUpDataCarSoftware(
    impl: CarSoftwareDao_Impl,
    bean: CarSoftwareBean,
    connection: SQLiteConnection,
  ): Unit = upDataCarSoftware(impl, bean, connection)

  public fun runGetCarIconBySoftById(softId: String, connection: SQLiteConnection): CarSoftwareBean? =
      getCarIconBySoftById("SELECT * FROM car_software WHERE soft_id= ?", softId, connection)

  public fun runGetCarIconBySoftIdNormal(
    sn: String,
    pId: String,
    connection: SQLiteConnection,
  ): CarSoftwareBean? = getCarIconBySoftIdNormal("SELECT * FROM car_software WHERE sn= ? and p_id= ?", sn, pId,
      connection)

  public fun runInsertCarSoftware(
    impl: CarSoftwareDao_Impl,
    bean: CarSoftwareBean,
    connection: SQLiteConnection,
  ): Unit = insertCarSoftware(impl, bean, connection)

  public fun runGetDownloadAbleSoft(sn: String, connection: SQLiteConnection): List<CarSoftwareBean> =
      getDownloadAbleSoft("SELECT * FROM car_software WHERE sn = ? and isDownloadAble = '1' and is_high_level='0' and full_model_full_system = '0' ",
      sn, connection)

  public fun runSelectAll(connection: SQLiteConnection): List<CarSoftwareBean> =
      selectAll("select * from car_software", connection)

  public fun runSelectAllByHightByReset(connection: SQLiteConnection): List<CarSoftwareBean> =
      selectAllByHightByReset("select * from car_software where is_high_level= '1' or isDownloadAble ='1'",
      connection)

  public fun runGetIsPurchasedCarSoftData(
    sql: String,
    sn: String,
    softType: Int,
    isHigh: Int,
    ids: ArrayList<String>,
    connection: SQLiteConnection,
  ): List<CarSoftwareBean> = getIsPurchasedCarSoftData(sql, sn, softType, isHigh, ids, connection)

  public fun runGetIsPurchasedReset(
    sn: String,
    softType: Int,
    isHigh: Int,
    connection: SQLiteConnection,
  ): List<CarSoftwareBean> = getIsPurchasedReset("SELECT * FROM car_software WHERE sn= ? and soft_type= ? and is_high_level =?",
      sn, softType, isHigh, connection)

  public fun runSelectAllByMap(
    sn: String,
    language: String,
    connection: SQLiteConnection,
  ): Map<*, *> = selectAllByMap("select * from car_software JOIN car_logo ON car_software.p_id = car_logo.p_id where car_software.sn=? and language_list like '%'|| ? ||'%' or language_list like '%EN%'",
      sn, language, connection)

  public fun runDeleteCarSoftware(
    impl: CarSoftwareDao_Impl,
    bean: CarSoftwareBean,
    connection: SQLiteConnection,
  ): Unit = deleteCarSoftware(impl, bean, connection)

  public fun runInsertCarSoftwareList(
    impl: CarSoftwareDao_Impl,
    list: List<CarSoftwareBean>,
    connection: SQLiteConnection,
  ): Unit = insertCarSoftwareList(impl, list, connection)

  public fun runGetAllReset(
    sql: String,
    sn: String,
    type: Int,
    ss: Array<String>,
    connection: SQLiteConnection,
  ): List<CarSoftwareBean> = getAllReset(sql, sn, type, ss, connection)

  public fun runUpdateAllReset(sn: String, connection: SQLiteConnection): Unit =
      updateAllReset("update car_software set is_high_level='1' WHERE soft_type= '2' AND sn = ?", sn,
      connection)

  public fun runInsertCarSoftwareNormal(
    impl: CarSoftwareDao_Impl,
    bean: CarSoftwareBean,
    connection: SQLiteConnection,
  ): Unit = insertCarSoftwareNormal(impl, bean, connection)

  public fun runUpdateFreeTime(
    freeUseEndTime: String,
    pId: String,
    sn: String,
    connection: SQLiteConnection,
  ): Unit = updateFreeTime("update car_software set free_use_end_time = ? WHERE p_id = ? AND sn = ?", freeUseEndTime,
      pId, sn, connection)

  private fun deleteAllCarSoftwareBean(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun deleteAllCarSoftwareBean(
    _sql: String,
    sn: String,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, sn)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun deleteCarSoftware(
    impl: CarSoftwareDao_Impl,
    bean: CarSoftwareBean,
    _connection: SQLiteConnection,
  ) {
    impl.__deleteAdapterOfCarSoftwareBean.handle(_connection, bean)
  }

  private fun getAllCarHight(
    _sql: String,
    sn: String,
    _connection: SQLiteConnection,
  ): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, sn)
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        _result.add(_stmt.getText(0))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getAllCarSoftData(
    _sql: String,
    id: String,
    carSystem: Int,
    carSystemList: ArrayList<String>,
    _connection: SQLiteConnection,
  ): List<CarSoftwareBean> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, id)
      _stmt.bindLong(2, carSystem.toLong())
      var _argIndex: Int = 3
      for (_item in carSystemList) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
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
      while (_stmt.step()) {
        val _item_1: CarSoftwareBean = CarSoftwareBean()
        _item_1.id = _stmt.getLong(_columnIndexOfId)
        _item_1.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item_1.expirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
        _item_1.fileSize = _stmt.getLong(_columnIndexOfFileSize)
        _item_1.freeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
        _item_1.fullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
        _item_1.highLevel = _stmt.getText(_columnIndexOfHighLevel)
        _item_1.newPath = _stmt.getLong(_columnIndexOfNewPath).toInt()
        _item_1.restrictions = _stmt.getLong(_columnIndexOfRestrictions).toInt()
        _item_1.free = _stmt.getLong(_columnIndexOfFree).toInt()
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
        _item_1.download = _stmt.getLong(_columnIndexOfDownload).toInt()
        _item_1.vehiclePath = _stmt.getText(_columnIndexOfVehiclePath)
        _item_1.upgrade = _stmt.getLong(_columnIndexOfUpgrade).toInt()
        _item_1.fullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
        _item_1.fullReset = _stmt.getText(_columnIndexOfFullReset)
        _item_1.fullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
        _item_1.modelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
        _item_1.downloadAble = _stmt.getText(_columnIndexOfDownloadAble)
        _item_1.fullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
