package com.evtavo.baisc.db.roomdao

import androidx.room.AmbiguousColumnResolver
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.api.user.bean.CarSoftwareBean
import com.evtavo.baisc.db.entity.CarLogoEntity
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
  ): MutableList<CarSoftwareBean> = getFullModelFullSystem(sql, sn, type, text, ids, connection)

  public fun runSelectAllByMapByHight(
    sn: String,
    language: String,
    connection: SQLiteConnection,
  ): Map<*, *> = selectAllByMapByHight("select * from car_software JOIN car_logo ON car_software.p_id = car_logo.p_id where car_software.sn=? and  is_high_level='1' and (language_list like '%'||?||'%' or language_list like '%EN%')",
      sn, language, connection)

  public fun runUpdateSystemBaseFunction(
    fullModelFullSystem: String,
    sn: String,
    connection: SQLiteConnection,
  ): Unit = updateSystemBaseFunctionBody("update car_software set full_model_full_system = ? WHERE is_high_level = '1' and soft_type='1' and model_full_systems !='1' AND sn = ?",
      fullModelFullSystem, sn, connection)

  public fun runGetFullSystemBaseFunction(
    sql: String,
    sn: String,
    type: Int,
    text: String,
    ids: ArrayList<String>,
    connection: SQLiteConnection,
  ): Int = getFourSystem(sql, sn, type, text, ids, connection)

  public fun runGetFullSystemBaseFunctionList(
    sql: String,
    sn: String,
    type: Int,
    text: String,
    ids: ArrayList<String>,
    connection: SQLiteConnection,
  ): MutableList<CarSoftwareBean> = getFullModelFullSystem(sql, sn, type, text, ids, connection)

  public fun runUpDataCarSoftware(
    impl: CarSoftwareDao_Impl,
    bean: CarSoftwareBean,
    connection: SQLiteConnection,
  ): Unit = impl.upDataCarSoftwareBody(bean, connection)

  public fun runGetCarIconBySoftById(softId: String, connection: SQLiteConnection): CarSoftwareBean? =
      queryCarIconBySoftById("SELECT * FROM car_software WHERE soft_id= ?", softId, connection)

  public fun runGetCarIconBySoftIdNormal(
    sn: String,
    pId: String,
    connection: SQLiteConnection,
  ): CarSoftwareBean? = queryCarIconBySoftIdAndLanguage("SELECT * FROM car_software WHERE sn= ? and p_id= ?", sn, pId,
      connection)

  public fun runInsertCarSoftware(
    impl: CarSoftwareDao_Impl,
    bean: CarSoftwareBean,
    connection: SQLiteConnection,
  ): Unit = insertCarSoftware(impl, bean, connection)

  public fun runGetDownloadAbleSoft(sn: String, connection: SQLiteConnection): MutableList<CarSoftwareBean> =
      getDownloadAbleSoft("SELECT * FROM car_software WHERE sn = ? and isDownloadAble = '1' and is_high_level='0' and full_model_full_system = '0' ",
      sn, connection)

  public fun runSelectAll(connection: SQLiteConnection): MutableList<CarSoftwareBean> =
      selectAllQuery("select * from car_software", connection)

  public fun runSelectAllByHightByReset(connection: SQLiteConnection): MutableList<CarSoftwareBean> =
      selectAllByHightByResetQuery("select * from car_software where is_high_level= '1' or isDownloadAble ='1'",
      connection)

  public fun runGetIsPurchasedCarSoftData(
    sql: String,
    sn: String,
    softType: Int,
    isHigh: Int,
    ids: ArrayList<String>,
    connection: SQLiteConnection,
  ): MutableList<CarSoftwareBean> = getIsPurchasedCarSoftData(sql, sn, softType, isHigh, ids, connection)

  public fun runGetIsPurchasedReset(
    sn: String,
    softType: Int,
    isHigh: Int,
    connection: SQLiteConnection,
  ): MutableList<CarSoftwareBean> = getIsPurchasedReset("SELECT * FROM car_software WHERE sn= ? and soft_type= ? and is_high_level =?",
      sn, softType, isHigh, connection)

  public fun runSelectAllByMap(
    sn: String,
    language: String,
    connection: SQLiteConnection,
  ): Map<*, *> = selectAllByMap2("select * from car_software JOIN car_logo ON car_software.p_id = car_logo.p_id where car_software.sn=? and (language_list like '%'|| ? ||'%' or language_list like '%EN%')",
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
  ): MutableList<CarSoftwareBean> = getAllResetBeansByIds(sql, sn, type, ss, connection)

  public fun runUpdateAllReset(sn: String, connection: SQLiteConnection): Unit =
      updateAllResetBody("update car_software set is_high_level='1' WHERE soft_type= '2' AND sn = ?", sn,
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
  ): Unit = updateFreeTimeBody("update car_software set free_use_end_time = ? WHERE p_id = ? AND sn = ?", freeUseEndTime,
      pId, sn, connection)







    private fun upDataCarSoftwareBody(bean: CarSoftwareBean, _connection: SQLiteConnection) {
        // Runs the UPDATE once for this bean, changing only the row with the same p_id and
        // version_detail_id.
        __updateAdapterOfCarSoftwareBean.handle(_connection, bean)
    }


    private fun upDataCarSoftwareListBody(list: List<CarSoftwareBean>, _connection: SQLiteConnection) {
        // Runs one UPDATE per bean on this same connection, in list order. An empty list writes
        // nothing.
        __updateAdapterOfCarSoftwareBean.handleMultiple(_connection, list)
    }












    override suspend fun deleteAllCarSoftwareBean() {
        // false, true gives a writable connection inside a transaction, so the delete commits or
        // rolls back as a whole.
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            deleteAllCarSoftwareBean("DELETE FROM car_software", _connection)
        }
    }


    override suspend fun deleteCarSoftware(carSoftwareBean: CarSoftwareBean) {
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __deleteAdapterOfCarSoftwareBean.handle(_connection, carSoftwareBean)
            Unit
        }
    }


    override suspend fun getAllCarHight(sn: String): MutableList<String> {
        // true, false gives a read-only connection without a transaction.
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            runGetAllCarHight(sn, _connection)
        }
    }


    override suspend fun getAllCarSoftData(sn: String, softTye: Int, ids: ArrayList<String>): MutableList<CarSoftwareBean> {
        val _stringBuilder = StringBuilder()
        // The two fixed arguments take positions 1 and 2, so the ids start at 3.
        _stringBuilder.append("SELECT * FROM car_software WHERE sn= ? and soft_type= ? and p_id not in (")
        val _inputSize: Int = ids.size
        // One placeholder is written per id, comma-separated. With 3 ids the clause becomes "p_id
        // not in (?,?,?)", bound at positions 3, 4 and 5. The loop below must bind exactly this
        // many values.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // This runs read-only and outside a transaction. The SQL is built before the lambda
        // because the placeholder count depends only on ids.
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            _stmt.use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sn)
                _argIndex = 2
                _stmt.bindLong(_argIndex, softTye.toLong())
                _argIndex = 3
                for (_item: String? in ids) {
                    // In SQL a NULL inside a NOT IN list makes the test NULL for every row, so one
                    // null id would make the query return no rows at all.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _item)
                    }
                    _argIndex++
                }
                val _result: MutableList<CarSoftwareBean> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: CarSoftwareBean
                    _item_1 = CarSoftwareBean()
                    val _tmpId: Long
                    // SELECT * is read by position 0 to 32. This assumes the table's column order
                    // matches the bean order used here, so a reordered or added column shifts
                    // every read. selectBySoftPackageIdBody resolves columns by name instead.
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
                _result
            }
        }
    }


    override suspend fun getAllReset(sn: String, softTye: Int): MutableList<CarSoftwareBean> {
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            getAllResetBeans("SELECT * FROM car_software WHERE sn= ? and soft_type= ?", sn, softTye, _connection)
        }
    }


    override fun getAutoSelectPackId(softIds: List<String>): MutableList<String> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT  p_id FROM car_software WHERE  soft_id in (")
        val _inputSize: Int = softIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // performBlocking holds the calling thread until the query ends, unlike the suspend
        // readers.
        return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            _stmt.use { _stmt ->
                var _argIndex: Int = 1
                // A null soft id binds NULL, and in SQL a NULL in an IN list never matches a row.
                for (_item: String? in softIds) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _item)
                    }
                    _argIndex++
                }
                val _result: MutableList<String> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: String
                    // Each matching row adds its p_id, so the same p_id can appear more than once.
                    // The order follows the rows the query returns.
                    _item_1 = _stmt.getText(0)
                    _result.add(_item_1)
                }
                _result
            }
        }
    }


    override suspend fun getCarIconBySoftById(sn: String, id: String): CarSoftwareBean? {
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            runGetCarIconBySoftById(sn, id, _connection)
        }
    }


    override suspend fun getCarIconBySoftId(sn: String, id: String): CarSoftwareBean? {
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            queryCarIconBySoftIdAndLanguage("SELECT * FROM car_software WHERE sn= ? and p_id= ?", sn, id, _connection)
        }
    }


    override suspend fun getCarIconBySoftIdByLanguage(
        sn: String,
        id: String,
        lan_id: String,
    ): CarSoftwareBean? {
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            runGetCarIconBySoftIdByLanguage(sn, id, lan_id, _connection)
        }
    }


    override fun getCarIconBySoftIdNormal(sn: String, id: String): CarSoftwareBean? {
        val _sql: String = "SELECT * FROM car_software WHERE sn= ? and p_id= ?"
        // This blocking reader runs the same SQL as getCarIconBySoftId. It reads only the first
        // row and gives null when none matches.
        return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            _stmt.use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sn)
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                var _result: CarSoftwareBean? = null
                // Any rows after the first are never stepped, so only one bean is built.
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
                _result
            }
        }
    }


    override suspend fun getDownloadAbleSoft(sn: String): MutableList<CarSoftwareBean> {
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            runGetDownloadAbleSoft(sn, _connection)
        }
    }

  /**
   * Counts rows for one sn and soft_type with the given full_model_4_system flag, leaving out
   * every p_id listed in ids.
   */
  override suspend fun getFourSystem(
    sn: String,
    softTye: Int,
    isFourSystem: String,
    ids: ArrayList<String>,
  ): Int {
    val _stringBuilder = StringBuilder()
    // The SQL binds sn, soft_type and the flag first, then the ids, so the values must be bound in
    // that order.
    _stringBuilder.append("SELECT count(*) FROM car_software WHERE sn= ? and soft_type= ? and full_model_4_system =? and p_id not in (")
    val _inputSize: Int = ids.size
    // Adds one "?" per id, separated by commas. For example, three ids give "?,?,?". Each id is
    // bound as a parameter, never pasted into the SQL text, and a very long list can go over
    // SQLite's limit on bound parameters.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false,
        { getFourSystem(_sql, sn, softTye, isFourSystem, ids, it) })
  }


  /**
   * Blocking variant of the count query. Room rejects blocking database calls on the main thread
   * unless main-thread queries are allowed.
   */
  override fun getFullSystemBaseFunction(
    sn: String,
    softTye: Int,
    isModelFullSystem: String,
    ids: ArrayList<String>,
  ): Int {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT count(*) FROM car_software WHERE sn= ? and soft_type= ? and full_model_full_system =? and p_id not in (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false,
        { getFourSystem(_sql, sn, softTye, isModelFullSystem, ids, it) })
  }


  /**
   * Returns the full rows instead of a count, using the same filter as getFullSystemBaseFunction.
   */
  override fun getFullSystemBaseFunctionList(
    sn: String,
    softTye: Int,
    isFullModelFullSystem: String,
    ids: ArrayList<String>,
  ): MutableList<CarSoftwareBean> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM car_software WHERE sn= ? and soft_type= ? and full_model_full_system =? and p_id not in (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false,
        { getFullModelFullSystem(_sql, sn, softTye, isFullModelFullSystem, ids, it) })
  }


  override suspend fun getFullReset(
    sn: String,
    softTye: Int,
    isHighLevel: String,
    ids: ArrayList<String>,
  ): MutableList<CarSoftwareBean> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM car_software WHERE sn= ? and soft_type= ? and is_high_level =? and p_id not in (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false,
        { getFullModelFullSystem(_sql, sn, softTye, isHighLevel, ids, it) })
  }


  override suspend fun insertCarSoftwareList(carSoftwareBeans: MutableList<CarSoftwareBean>) {
    performSuspending(__db, false, true, { insertCarSoftwareList(this@CarSoftwareDao_Impl, carSoftwareBeans, it) })
  }


  override suspend fun selectAll(): MutableList<CarSoftwareBean> {
    return performSuspending(__db, true, false) { runSelectAll(it) }
  }


  override suspend fun selectAllByMap(sn: String, lang: String): Map<String,
      CarLogoEntity> {
    return performSuspending(__db, true, false, { runSelectAllByMap(sn, lang, it) }) as Map<String, CarLogoEntity>
  }


  override suspend fun upDataCarSoftwareList(carSoftwareBeans: MutableList<CarSoftwareBean>) {
    performSuspending(__db, false, true, { upDataCarSoftwareListBody(carSoftwareBeans, it) })
  }


  override suspend fun deleteAllCarSoftwareBean(sn: String) {
    performSuspending(__db, false, true) { deleteAllCarSoftwareBean("DELETE FROM car_software WHERE sn= ?", sn, it) }
  }


  override suspend fun selectAllBySn(sn: String): MutableList<CarSoftwareBean> {
    return performSuspending(__db, true, false) { runSelectAllBySn(sn, it) }
  }


  override suspend fun selectAllByHightByReset(): MutableList<CarSoftwareBean> {
    return performSuspending(__db, true, false) { runSelectAllByHightByReset(it) }
  }


  /**
   * Here the id list is an include list (p_id in), unlike the exclusion lists in the other
   * queries.
   */
  override suspend fun getAllReset(
    sn: String,
    softTye: Int,
    soft: Array<String>,
  ): MutableList<CarSoftwareBean> {
    val _stringBuilder = StringBuilder()
    // The OR is grouped in parentheses, so the condition reads as sn and soft_type and
    // (is_high_level OR p_id in (...)).
    _stringBuilder.append("SELECT * FROM car_software WHERE sn= ? and soft_type= ? and (is_high_level='1' or p_id in (")
    val _inputSize: Int = soft.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false,
        { getAllResetBeansByIds(_sql, sn, softTye, soft, it) })
  }


  override suspend fun selectBySoftPackageId(softPackageId: String): CarSoftwareBean? {
    return performSuspending(__db, true, false) { runSelectBySoftPackageId(softPackageId, it) }
  }


  override suspend fun selectAllByHight(): MutableList<CarSoftwareBean> {
    return performSuspending(__db, true, false) { selectAllByHightQuery("select * from car_software where is_high_level= '1'", it) }
  }


  override suspend fun selectAllBySnAndLanguage(sn: String, lang: String):
      Map<String, CarSoftwareBean> {
    return performSuspending(__db, true, false, { runSelectAllBySnAndLanguage(sn, lang, it) })
  }


  override suspend fun selectAllByMapByHight(sn: String, lang: String): Map<String, CarLogoEntity> {
    return performSuspending(__db, true, false, { runSelectAllByMapByHight(sn, lang, it) }) as Map<String, CarLogoEntity>
  }


  override suspend fun selectAllByMapByHightAndRest(sn: String, lang: String):
      Map<String, CarLogoEntity> {
    return performSuspending(__db, true, false, { selectAllByMapByHightAndRest("select * from car_software JOIN car_logo ON car_software.p_id = car_logo.p_id where car_software.sn=? and  (is_high_level='1' or isDownloadAble='1') and (language_list like '%'||?||'%' or language_list like '%EN%')", sn, lang, it) }) as Map<String, CarLogoEntity>
  }


  override fun getCarIconBySoftById(id: String): CarSoftwareBean? {
    return performBlocking(__db, true, false) { runGetCarIconBySoftById(id, it) }
  }


  override suspend fun insertCarSoftware(carSoftwareBean: CarSoftwareBean) {
    performSuspending(__db, false, true, { insertCarSoftware(this@CarSoftwareDao_Impl, carSoftwareBean, it) })
  }


  override suspend fun upDataCarSoftware(carSoftwareBean: CarSoftwareBean) {
    performSuspending(__db, false, true, { upDataCarSoftwareBody(carSoftwareBean, it) })
  }


  override fun insertCarSoftwareNormal(carSoftwareBean: CarSoftwareBean) {
    performBlocking(__db, false, true, { insertCarSoftwareNormal(this@CarSoftwareDao_Impl, carSoftwareBean, it) })
  }


  override fun updateResetStatus(id: String, serialNo: String) {
    performBlocking(__db, false, true, { runUpdateResetStatus(id, serialNo, it) })
  }


  override fun updateAllReset(serialNo: String) {
    performBlocking(__db, false, true) { runUpdateAllReset(serialNo, it) }
  }


  override fun updateSystemBaseFunction(fullSystem: String, serialNo: String) {
    performBlocking(__db, false, true, { runUpdateSystemBaseFunction(fullSystem, serialNo, it) })
  }


  /**
   * Marks every row whose soft_id is in softIds as high level. Each id is bound through its own
   * placeholder.
   */
  override fun updateHightSoft(softIds: List<String>) {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("update  car_software set is_high_level='1'  WHERE  soft_id in (")
    val _inputSize: Int = softIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performBlocking(__db, false, true, { updateHightSoftBody(_sql, softIds, it) })
  }


  override fun updateFreeTime(freeTime: String, serialNo: String, pid: String) {
    performBlocking(__db, false, true, { runUpdateFreeTime(freeTime, pid, serialNo, it) })
  }


  /**
   * Filters on model_full_systems, not full_model_full_system as getFullSystemBaseFunctionList
   * does.
   */
  override fun getFullModelFullSystem(
    sn: String,
    softTye: Int,
    isFullModelFullSystem: String,
    ids: ArrayList<String>,
  ): MutableList<CarSoftwareBean> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM car_software WHERE sn= ? and soft_type= ? and model_full_systems =? and p_id not in (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false,
        { getFullModelFullSystem(_sql, sn, softTye, isFullModelFullSystem, ids, it) })
  }


  override suspend fun getIsPurchasedReset(
    sn: String,
    softTye: Int,
    isPurchased: Int,
  ): MutableList<CarSoftwareBean> {
    return performSuspending(__db, true, false,
        { runGetIsPurchasedReset(sn, softTye, isPurchased, it) })
  }


  /**
   * The SQL binds sn, soft_type, is_high_level and then the ids. The isPurchased argument is the
   * value compared with is_high_level.
   */
  override suspend fun getIsPurchasedCarSoftData(
    sn: String,
    softTye: Int,
    isPurchased: Int,
    ids: ArrayList<String>,
  ): MutableList<CarSoftwareBean> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM car_software WHERE sn= ? and soft_type= ? and is_high_level =? and p_id not in (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false,
        { getIsPurchasedCarSoftData(_sql, sn, softTye, isPurchased, ids, it) })
  }

  public companion object {
    private fun updateSystemBaseFunctionBody(sql: String, firstArg: String, secondArg: String, _connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            // The two arguments bind at positions 1 and 2 in the order the caller's sql expects
            // them.
            _stmt.bindText(1, firstArg)
            _stmt.bindText(2, secondArg)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
    private fun updateResetStatusBody(sql: String, firstArg: String, secondArg: String, _connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            // The two arguments bind at positions 1 and 2 in the order the caller's sql expects
            // them.
            _stmt.bindText(1, firstArg)
            _stmt.bindText(2, secondArg)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
    // Binds every value in order, starting at placeholder 1.
    private fun updateHightSoftBody(sql: String, values: List<String>, _connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            // Placeholders are numbered from 1. The sql must hold exactly values.size
            // placeholders, filled in list order.
            var _argIndex: Int = 1
            for (_item: String in values) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            // One step() runs the update once all values are bound.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
    private fun updateFreeTimeBody(
        sql: String,
        firstArg: String,
        secondArg: String,
        thirdArg: String,
        _connection: SQLiteConnection,
    ) {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            // The three arguments bind at positions 1, 2 and 3 in the order the caller's sql
            // expects them.
            _stmt.bindText(1, firstArg)
            _stmt.bindText(2, secondArg)
            _stmt.bindText(3, thirdArg)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
    private fun updateAllResetBody(sql: String, firstArg: String, _connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            _stmt.bindText(1, firstArg)
            // A single step() runs the statement, and no result rows are read.
            _stmt.step()
        } finally {
            // close() in finally releases the statement even when binding or step() throws.
            _stmt.close()
        }
    }
    private fun selectBySoftPackageIdBody(sql: String, softPackageId: String, _connection: SQLiteConnection): CarSoftwareBean? {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            // softPackageId is the only argument and binds at position 1.
            _stmt.bindText(1, softPackageId)
            // Columns are found by name before the first step, so a missing column throws even
            // when no row matches.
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
            val _result: CarSoftwareBean?
            if (_stmt.step()) {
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
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
    // Maps each row's p_id to the first car software row found for it.
    private fun selectAllBySnAndLanguageBody(
        sql: String,
        sn: String,
        language: String,
        _connection: SQLiteConnection,
    ): Map<String, CarSoftwareBean> {
        // sn binds at position 1 and language at position 2, so the caller's sql must take them in
        // that order.
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            _stmt.bindText(1, sn)
            _stmt.bindText(2, language)
            // AmbiguousColumnResolver matches the result's column names to the two groups below,
            // even when a name such as p_id appears more than once, as it can in a join. Group 0
            // holds the map key column. Group 1 holds the 33 bean columns in the same order the
            // reads below use, so _columnIndices[1][18] is the p_id inside the bean group.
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
            // LinkedHashMap keeps the keys in the order their first row arrives from the query.
            val _result: MutableMap<String, CarSoftwareBean> = LinkedHashMap()
            while (_stmt.step()) {
                // The key is read from the separate p_id group, not from the bean's own copy of
                // that column.
                val _key: String = _stmt.getText(_columnIndices[0][0])
                // A row whose 33 bean columns are all NULL, as an unmatched outer join row would
                // be, cannot become a non-null map value. Such a row fails the whole call instead
                // of being skipped. One non-null column is enough to pass.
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
                val _value = CarSoftwareBean()
                _value.id = _stmt.getLong(_columnIndices[1][0])
                _value.downloadLink = _stmt.getText(_columnIndices[1][1])
                _value.expirationEnd = _stmt.getText(_columnIndices[1][2])
                _value.fileSize = _stmt.getLong(_columnIndices[1][3])
                _value.freeUseEndTime = _stmt.getText(_columnIndices[1][4])
                _value.fullSoftwarePrice = _stmt.getText(_columnIndices[1][5])
                _value.highLevel = _stmt.getText(_columnIndices[1][6])
                // toInt() keeps only the low 32 bits, so a stored 4294967297 reads back as 1.
                // Values written through bind() started as Int and round-trip unchanged.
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
                // The first row seen for a key wins, and later rows with the same p_id are read
                // and then dropped. For rows keyed A, B, A the map holds A from row 1 and B from
                // row 2, in that order.
                if (!_result.containsKey(_key)) {
                    _result.put(_key, _value)
                }
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
  private fun deleteAllCarSoftwareBean(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  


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
  ): MutableList<String> {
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
  ): MutableList<CarSoftwareBean> {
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


  /**
   * Runs _sql with _cpuId as the first parameter and top1 as the second, and returns one bean per
   * row in the order the query yields them. Returns an empty list when no row matches.
   */
  private fun getAllResetBeans(
    _sql: String,
    _cpuId: String,
    top1: Int,
    _connection: SQLiteConnection,
  ): MutableList<CarSoftwareBean> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Parameters are positional and 1-based. _sql must place the text placeholder for _cpuId
      // before the numeric one for top1, or the values bind to the wrong slots.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, _cpuId)
      _argIndex = 2
      // top1 is widened to Long because SQLite binds integers as 64-bit.
      _stmt.bindLong(_argIndex, top1.toLong())
      // Column positions are looked up by name once, before stepping, so the loop reads by index
      // only. Each lookup throws if the result set lacks that name, so _sql must select every
      // column listed here, with these exact names.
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
      // The column "p_id" feeds softPackageID. Column names and bean property names differ in
      // several places here, including "sn" to serialNo and "need_upgrade" to isUpgrade.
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
      // These two column names are camelCase, unlike the rest. The lookup must match the stored
      // name exactly.
      val _columnIndexOfIsDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
      val _columnIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
      val _result: MutableList<CarSoftwareBean> = mutableListOf()
      // step() returns false once rows are exhausted. A query with no rows skips the loop
      // entirely.
      while (_stmt.step()) {
        val _item: CarSoftwareBean
        // A fresh bean is built for each row, so the list never holds the same instance twice.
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
        // file_size stays a Long. The integer flags below are narrowed to Int.
        _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
        _item.fileSize = _tmpFileSize
        val _tmpFreeUseEndTime: String
        _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
        _item.freeUseEndTime = _tmpFreeUseEndTime
        val _tmpFullSoftwarePrice: String
        _tmpFullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
        _item.fullSoftwarePrice = _tmpFullSoftwarePrice
        val _tmpHighLevel: String
        _tmpHighLevel = _stmt.getText(_columnIndexOfHighLevel)
        _item.highLevel = _tmpHighLevel
        val _tmpNewPath: Int
        // Long.toInt() keeps only the low 32 bits. A stored value above Int.MAX_VALUE wraps; for
        // example, 4294967297 becomes 1.
        _tmpNewPath = _stmt.getLong(_columnIndexOfNewPath).toInt()
        _item.newPath = _tmpNewPath
        val _tmpRestrictions: Int
        _tmpRestrictions = _stmt.getLong(_columnIndexOfRestrictions).toInt()
        _item.restrictions = _tmpRestrictions
        val _tmpFree: Int
        _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt()
        _item.free = _tmpFree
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
        _item.serialNo = _tmpSn
        val _tmpDownload: Int
        _tmpDownload = _stmt.getLong(_columnIndexOfDownload).toInt()
        _item.download = _tmpDownload
        val _tmpPath: String
        _tmpPath = _stmt.getText(_columnIndexOfPath)
        _item.vehiclePath = _tmpPath
        val _tmpNeedUpgrade: Int
        _tmpNeedUpgrade = _stmt.getLong(_columnIndexOfNeedUpgrade).toInt()
        // need_upgrade is stored on the isUpgrade property.
        _item.upgrade = _tmpNeedUpgrade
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
        _tmpDownloadAble = _stmt.getText(_columnIndexOfIsDownloadAble)
        _item.downloadAble = _tmpDownloadAble
        val _tmpFullSystemDate: String
        _tmpFullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
        _item.fullSystemDate = _tmpFullSystemDate
        _result.add(_item)
      }
      return _result
    } finally {
      // The statement is closed in finally, so it is released both after a normal return and when
      // a bind, a column lookup or a step throws.
      _stmt.close()
    }
  }


  /**
   * Same mapping as getAllResetBeans, but the SQL also carries one placeholder per entry of ids
   * after the first two. If the placeholder count differs from 2 + ids.size, binding or execution
   * fails.
   */
  private fun getAllResetBeansByIds(
    _sql: String,
    _cpuId: String,
    top1: Int,
    ids: Array<out String>,
    _connection: SQLiteConnection,
  ): MutableList<CarSoftwareBean> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, _cpuId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, top1.toLong())
      // The ids are bound from index 3 onward, in array order. For example, cpuId binds to 1, top1
      // to 2, and ids ["a","b"] bind to 3 and 4. An empty ids array binds nothing past index 2.
      _argIndex = 3
      // The loop binds in array order starting at index 3, so duplicate ids each take their own
      // placeholder.
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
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
      while (_stmt.step()) {
        val _item_1: CarSoftwareBean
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
        _item_1.highLevel = _tmpHighLevel
        val _tmpNewPath: Int
        _tmpNewPath = _stmt.getLong(_columnIndexOfNewPath).toInt()
        _item_1.newPath = _tmpNewPath
        val _tmpRestrictions: Int
        _tmpRestrictions = _stmt.getLong(_columnIndexOfRestrictions).toInt()
        _item_1.restrictions = _tmpRestrictions
        val _tmpFree: Int
        _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt()
        _item_1.free = _tmpFree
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
        _item_1.download = _tmpDownload
        val _tmpPath: String
        _tmpPath = _stmt.getText(_columnIndexOfPath)
        _item_1.vehiclePath = _tmpPath
        val _tmpNeedUpgrade: Int
        _tmpNeedUpgrade = _stmt.getLong(_columnIndexOfNeedUpgrade).toInt()
        _item_1.upgrade = _tmpNeedUpgrade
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
        _item_1.downloadAble = _tmpDownloadAble
        val _tmpFullSystemDate: String
        _tmpFullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
        _item_1.fullSystemDate = _tmpFullSystemDate
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }


  /**
   * Binds every packIds entry in list order, starting at index 1, and returns the first result
   * column of each row as text. The SQL must have exactly packIds.size placeholders. An empty list
   * binds nothing.
   */
  private fun queryAutoSelectPackIds(
    _sql: String,
    packIds: List<String>,
    _connection: SQLiteConnection,
  ): MutableList<String> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: String in packIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: String
        // Only column 0 is read, so any further selected columns are ignored.
        _item_1 = _stmt.getText(0)
        _result.add(_item_1)
      }
      return _result
    } finally {
      // Closed in finally, for the same reason as in the other queries.
      _stmt.close()
    }
  }


  /**
   * Runs `sql` with `softId` bound to its first `?` and `language` to its second, and maps the
   * first row to a CarSoftwareBean. Returns null when no row matches. The statement is closed
   * before returning, but the connection stays open for the caller.
   */
  private fun queryCarIconBySoftByIdAndLanguage(sql: String, softId: String, language: String,
      _connection: SQLiteConnection): CarSoftwareBean? {
    // Everything from here on sits in the try below, so the statement is released even if binding,
    // column lookup or reading throws.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // SQLite parameter indexes start at 1, not 0. The order of the `?` markers in `sql` must
      // match this binding order.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, softId)
      // `language` fills the second `?`. If the parameters in `sql` are swapped, the query still
      // runs but compares each value against the wrong column.
      _argIndex = 2
      _stmt.bindText(_argIndex, language)
      // Every column is looked up by name before stepping. A query that does not return all of
      // these columns throws here, even when no row would match.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt,
          "download_link")
      val _columnIndexOfExpirationEnd: Int = getColumnIndexOrThrow(_stmt,
          "expiration_end")
      val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt,
          "file_size")
      val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt,
          "free_use_end_time")
      val _columnIndexOfFullSoftwarePrice: Int = getColumnIndexOrThrow(_stmt,
          "full_software_price")
      val _columnIndexOfHighLevel: Int = getColumnIndexOrThrow(_stmt,
          "is_high_level")
      val _columnIndexOfNewPath: Int = getColumnIndexOrThrow(_stmt,
          "is_new_path")
      val _columnIndexOfRestrictions: Int = getColumnIndexOrThrow(_stmt,
          "is_restrictions")
      val _columnIndexOfFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
      val _columnIndexOfLanId: Int = getColumnIndexOrThrow(_stmt, "lan_id")
      val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfPriceUnit: Int = getColumnIndexOrThrow(_stmt,
          "price_unit")
      val _columnIndexOfPurchase: Int = getColumnIndexOrThrow(_stmt,
          "purchase")
      val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
      val _columnIndexOfServerCurrentTime: Int = getColumnIndexOrThrow(_stmt,
          "server_current_time")
      val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
      val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt,
          "soft_name")
      // The column is p_id but the property is softPackageID. Renaming the property does not
      // change which column is read.
      val _columnIndexOfSoftPackageID: Int = getColumnIndexOrThrow(_stmt,
          "p_id")
      val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt,
          "soft_type")
      val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt,
          "version_detail_id")
      val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt,
          "version_no")
      val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt,
          "zy_version_no")
      // The column sn feeds serialNo, and on the next lines need_upgrade feeds isUpgrade and
      // zy_version_no feeds zyVersion. The column names, not the property names, must appear in
      // the query's result.
      val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfDownload: Int = getColumnIndexOrThrow(_stmt,
          "is_download")
      val _columnIndexOfVehiclePath: Int = getColumnIndexOrThrow(_stmt,
          "vehicle_path")
      val _columnIndexOfUpgrade: Int = getColumnIndexOrThrow(_stmt,
          "need_upgrade")
      val _columnIndexOfFullModelFullSystem: Int = getColumnIndexOrThrow(_stmt,
          "full_model_full_system")
      val _columnIndexOfFullReset: Int = getColumnIndexOrThrow(_stmt,
          "full_reset")
      val _columnIndexOfFullModel4System: Int = getColumnIndexOrThrow(_stmt,
          "full_model_4_system")
      val _columnIndexOfModelFullSystems: Int = getColumnIndexOrThrow(_stmt,
          "model_full_systems")
      // These two columns use camelCase names (isDownloadAble, fullSystemDate), unlike the
      // snake_case names above. The lookup uses the exact name given here.
      val _columnIndexOfDownloadAble: Int = getColumnIndexOrThrow(_stmt,
          "isDownloadAble")
      val _columnIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt,
          "fullSystemDate")
      // step() advances to the first row only. If several rows match, every row after the first is
      // ignored, so `sql` should order or limit its results if one particular row is wanted.
      val _result: CarSoftwareBean?
      if (_stmt.step()) {
        val _tmpId: Long
        // id and file_size are kept as Long, so values above the Int range are not cut down.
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
        // toInt() keeps only the low 32 bits of the stored integer. For example, 4294967297 (2^32
        // + 1) becomes 1, and 2147483648 becomes -2147483648. The same applies to every int-typed
        // field below.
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
        // Each property is set from the column read under the same _tmp name above. A column read
        // but not assigned here keeps the bean's default value.
        _tmpBean.id = _tmpId
        _tmpBean.downloadLink = _tmpDownloadLink
        _tmpBean.expirationEnd = _tmpExpirationEnd
        _tmpBean.fileSize = _tmpFileSize
        _tmpBean.freeUseEndTime = _tmpFreeUseEndTime
        _tmpBean.fullSoftwarePrice = _tmpFullSoftwarePrice
        _tmpBean.highLevel = _tmpHighLevel
        _tmpBean.newPath = _tmpNewPath
        _tmpBean.restrictions = _tmpRestrictions
        _tmpBean.free = _tmpFree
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
        _tmpBean.download = _tmpDownload
        _tmpBean.vehiclePath = _tmpVehiclePath
        _tmpBean.upgrade = _tmpUpgrade
        _tmpBean.fullModelFullSystem = _tmpFullModelFullSystem
        _tmpBean.fullReset = _tmpFullReset
        _tmpBean.fullModel4System = _tmpFullModel4System
        _tmpBean.modelFullSystems = _tmpModelFullSystems
        _tmpBean.downloadAble = _tmpDownloadAble
        _tmpBean.fullSystemDate = _tmpFullSystemDate
        _result = _tmpBean
      } else {
        // Null marks "no matching row". An empty result never throws.
        _result = null
      }
      return _result
    } finally {
      // Runs on both the normal return and any exception. Only the statement is closed; the
      // connection belongs to the caller.
      _stmt.close()
    }
  }


  /**
   * Same row mapping as the two-parameter helpers, but filtered by `softId` alone. Returns null
   * when no row matches. Any change to the column list or the property mapping has to be made in
   * all three helpers to keep their results alike.
   */
  private fun queryCarIconBySoftById(sql: String, softId: String, _connection: SQLiteConnection):
      CarSoftwareBean? {
    // Prepared outside the try. If prepare itself throws, no statement exists to close.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // Only parameter 1 is bound, so `sql` is expected to hold a single `?`. In SQLite, any
      // further parameter left unbound is NULL, and a comparison with NULL matches no row.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, softId)
      // Lookups happen once, before step(). A column missing from the query's result throws here
      // rather than during the read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt,
          "download_link")
      val _columnIndexOfExpirationEnd: Int = getColumnIndexOrThrow(_stmt,
          "expiration_end")
      val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt,
          "file_size")
      val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt,
          "free_use_end_time")
      val _columnIndexOfFullSoftwarePrice: Int = getColumnIndexOrThrow(_stmt,
          "full_software_price")
      val _columnIndexOfHighLevel: Int = getColumnIndexOrThrow(_stmt,
          "is_high_level")
      val _columnIndexOfNewPath: Int = getColumnIndexOrThrow(_stmt,
          "is_new_path")
      val _columnIndexOfRestrictions: Int = getColumnIndexOrThrow(_stmt,
          "is_restrictions")
      val _columnIndexOfFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
      val _columnIndexOfLanId: Int = getColumnIndexOrThrow(_stmt, "lan_id")
      val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfPriceUnit: Int = getColumnIndexOrThrow(_stmt,
          "price_unit")
      val _columnIndexOfPurchase: Int = getColumnIndexOrThrow(_stmt,
          "purchase")
      val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
      val _columnIndexOfServerCurrentTime: Int = getColumnIndexOrThrow(_stmt,
          "server_current_time")
      val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
      val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt,
          "soft_name")
      val _columnIndexOfSoftPackageID: Int = getColumnIndexOrThrow(_stmt,
          "p_id")
      val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt,
          "soft_type")
      val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt,
          "version_detail_id")
      val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt,
          "version_no")
      val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt,
          "zy_version_no")
      val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfDownload: Int = getColumnIndexOrThrow(_stmt,
          "is_download")
      val _columnIndexOfVehiclePath: Int = getColumnIndexOrThrow(_stmt,
          "vehicle_path")
      val _columnIndexOfUpgrade: Int = getColumnIndexOrThrow(_stmt,
          "need_upgrade")
      val _columnIndexOfFullModelFullSystem: Int = getColumnIndexOrThrow(_stmt,
          "full_model_full_system")
      val _columnIndexOfFullReset: Int = getColumnIndexOrThrow(_stmt,
          "full_reset")
      val _columnIndexOfFullModel4System: Int = getColumnIndexOrThrow(_stmt,
          "full_model_4_system")
      val _columnIndexOfModelFullSystems: Int = getColumnIndexOrThrow(_stmt,
          "model_full_systems")
      val _columnIndexOfDownloadAble: Int = getColumnIndexOrThrow(_stmt,
          "isDownloadAble")
      val _columnIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt,
          "fullSystemDate")
      // Only the first row returned by step() is mapped. Later matches for the same soft id are
      // dropped, so the row returned depends on the ordering in `sql`.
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
        // Long-to-Int narrowing keeps the low 32 bits. A stored 4294967296 (2^32) reads back as 0.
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
        _tmpBean.id = _tmpId
        _tmpBean.downloadLink = _tmpDownloadLink
        _tmpBean.expirationEnd = _tmpExpirationEnd
        _tmpBean.fileSize = _tmpFileSize
        _tmpBean.freeUseEndTime = _tmpFreeUseEndTime
        _tmpBean.fullSoftwarePrice = _tmpFullSoftwarePrice
        _tmpBean.highLevel = _tmpHighLevel
        _tmpBean.newPath = _tmpNewPath
        _tmpBean.restrictions = _tmpRestrictions
        _tmpBean.free = _tmpFree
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
        _tmpBean.download = _tmpDownload
        _tmpBean.vehiclePath = _tmpVehiclePath
        _tmpBean.upgrade = _tmpUpgrade
        _tmpBean.fullModelFullSystem = _tmpFullModelFullSystem
        _tmpBean.fullReset = _tmpFullReset
        _tmpBean.fullModel4System = _tmpFullModel4System
        _tmpBean.modelFullSystems = _tmpModelFullSystems
        _tmpBean.downloadAble = _tmpDownloadAble
        _tmpBean.fullSystemDate = _tmpFullSystemDate
        _result = _tmpBean
      } else {
        // No row for `softId` gives null, not an exception.
        _result = null
      }
      return _result
    } finally {
      // The statement is closed on every path, while the connection stays open for further use by
      // the caller.
      _stmt.close()
    }
  }


  /**
   * Binds `softId` as the first parameter and `language` as the second, then maps the first result
   * row. It carries the same body as queryCarIconBySoftByIdAndLanguage, so both depend on the same
   * column names. Returns null on an empty result.
   */
  private fun queryCarIconBySoftIdAndLanguage(sql: String, softId: String, language: String,
      _connection: SQLiteConnection): CarSoftwareBean? {
    // The statement must be closed exactly once, which the finally below does. Closing it
    // elsewhere as well would release it twice.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // Binding positions are 1-based, so the first `?` in `sql` receives `softId`.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, softId)
      // The second `?` receives `language`. A query with the parameters in the other order returns
      // rows for the wrong key or none at all.
      _argIndex = 2
      _stmt.bindText(_argIndex, language)
      // getColumnIndexOrThrow fails fast when the query omits a column. A narrower SELECT cannot
      // be used with this mapping.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt,
          "download_link")
      val _columnIndexOfExpirationEnd: Int = getColumnIndexOrThrow(_stmt,
          "expiration_end")
      val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt,
          "file_size")
      val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt,
          "free_use_end_time")
      val _columnIndexOfFullSoftwarePrice: Int = getColumnIndexOrThrow(_stmt,
          "full_software_price")
      val _columnIndexOfHighLevel: Int = getColumnIndexOrThrow(_stmt,
          "is_high_level")
      val _columnIndexOfNewPath: Int = getColumnIndexOrThrow(_stmt,
          "is_new_path")
      val _columnIndexOfRestrictions: Int = getColumnIndexOrThrow(_stmt,
          "is_restrictions")
      val _columnIndexOfFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
      val _columnIndexOfLanId: Int = getColumnIndexOrThrow(_stmt, "lan_id")
      val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfPriceUnit: Int = getColumnIndexOrThrow(_stmt,
          "price_unit")
      val _columnIndexOfPurchase: Int = getColumnIndexOrThrow(_stmt,
          "purchase")
      val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
      val _columnIndexOfServerCurrentTime: Int = getColumnIndexOrThrow(_stmt,
          "server_current_time")
      val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
      val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt,
          "soft_name")
      val _columnIndexOfSoftPackageID: Int = getColumnIndexOrThrow(_stmt,
          "p_id")
      val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt,
          "soft_type")
      val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt,
          "version_detail_id")
      val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt,
          "version_no")
      val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt,
          "zy_version_no")
      val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfDownload: Int = getColumnIndexOrThrow(_stmt,
          "is_download")
      val _columnIndexOfVehiclePath: Int = getColumnIndexOrThrow(_stmt,
          "vehicle_path")
      val _columnIndexOfUpgrade: Int = getColumnIndexOrThrow(_stmt,
          "need_upgrade")
      val _columnIndexOfFullModelFullSystem: Int = getColumnIndexOrThrow(_stmt,
          "full_model_full_system")
      val _columnIndexOfFullReset: Int = getColumnIndexOrThrow(_stmt,
          "full_reset")
      val _columnIndexOfFullModel4System: Int = getColumnIndexOrThrow(_stmt,
          "full_model_4_system")
      val _columnIndexOfModelFullSystems: Int = getColumnIndexOrThrow(_stmt,
          "model_full_systems")
      val _columnIndexOfDownloadAble: Int = getColumnIndexOrThrow(_stmt,
          "isDownloadAble")
      val _columnIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt,
          "fullSystemDate")
      // A single step() reads at most one row, so extra matching rows never reach the caller.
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
        // Values are stored as 64-bit integers and narrowed to Int. Anything beyond 2147483647
        // wraps, so 2147483648 becomes -2147483648.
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
        _tmpBean.id = _tmpId
        _tmpBean.downloadLink = _tmpDownloadLink
        _tmpBean.expirationEnd = _tmpExpirationEnd
        _tmpBean.fileSize = _tmpFileSize
        _tmpBean.freeUseEndTime = _tmpFreeUseEndTime
        _tmpBean.fullSoftwarePrice = _tmpFullSoftwarePrice
        _tmpBean.highLevel = _tmpHighLevel
        _tmpBean.newPath = _tmpNewPath
        _tmpBean.restrictions = _tmpRestrictions
        _tmpBean.free = _tmpFree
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
        _tmpBean.download = _tmpDownload
        _tmpBean.vehiclePath = _tmpVehiclePath
        _tmpBean.upgrade = _tmpUpgrade
        _tmpBean.fullModelFullSystem = _tmpFullModelFullSystem
        _tmpBean.fullReset = _tmpFullReset
        _tmpBean.fullModel4System = _tmpFullModel4System
        _tmpBean.modelFullSystems = _tmpModelFullSystems
        _tmpBean.downloadAble = _tmpDownloadAble
        _tmpBean.fullSystemDate = _tmpFullSystemDate
        _result = _tmpBean
      } else {
        // An empty result maps to null.
        _result = null
      }
      return _result
    } finally {
      // This runs after `_result` is returned or an exception is thrown. The bean holds only
      // copied values, so it stays usable after the statement is closed.
      _stmt.close()
    }
  }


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
        // The statement is prepared before the try block, so if prepare throws there is nothing to
        // close; once it succeeds, the finally block always releases it. The connection belongs to
        // the caller and is never closed here.
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            // Bind indexes are 1-based and follow the order of the '?' placeholders in _sql, so
            // softId, lanId and lang must appear in the query in exactly that order. Swapping two
            // of these calls would silently filter on the wrong values.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, softId)
            _argIndex = 2
            _stmt.bindText(_argIndex, lanId)
            _argIndex = 3
            _stmt.bindText(_argIndex, lang)
            // Every column index is looked up before the first step, and getColumnIndexOrThrow
            // throws if the result set has no column of that name. The query in _sql must
            // therefore select all of these columns; a missing one fails here even when no row
            // would match.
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
            // These two names are matched exactly as written, in camel case, unlike the snake_case
            // names above. The selected columns must use the same spelling.
            val _columnIndexOfDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
            val _columnIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
            // The result holds at most one bean: only the first step is taken, and any further
            // rows the query returns are ignored.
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
                // fileSize keeps the full Long from the column, unlike the flag and type fields,
                // which are narrowed to Int.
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
                // The integer columns are read as Long and narrowed with toInt(), which keeps the
                // low 32 bits. For example, a stored 4294967297 comes back as 1. The same
                // narrowing applies to every getLong(...).toInt() below.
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
                // An empty result gives null rather than a bean with default values, so callers
                // can tell "no matching row" from a row holding defaults.
                _result = null
            }
            return _result
        } finally {
            // Closing in finally releases the statement on every path: a normal return, a missing
            // column above, or a failure while reading a value.
            _stmt.close()
        }
    }



  /**
   * Runs a query with exactly one text placeholder and maps every result row to a new bean. No
   * rows gives an empty list, never null.
   */
  private fun getDownloadAbleSoft(
    sql: String,
    `value`: String,
    _connection: SQLiteConnection,
  ): MutableList<CarSoftwareBean> {
    // Preparing happens outside the try, so if prepare throws there is no statement to close.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // The single value fills placeholder 1. The SQL must not hold a second placeholder, since
      // nothing else is bound here.
      _stmt.bindText(_argIndex, `value`)
      // Columns are looked up by name, so their order in the SELECT does not matter. Every one of
      // these names must still be in the result, or getColumnIndexOrThrow throws before any row is
      // read.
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
      while (_stmt.step()) {
        // Start from a bean with all defaults and fill it column by column.
        val _item: CarSoftwareBean = CarSoftwareBean()
        _item.id = _stmt.getLong(_columnIndexOfId)
        _item.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item.expirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
        // id and fileSize stay Long. The integer flag columns below are narrowed with toInt(),
        // which keeps only the low 32 bits of values outside the Int range.
        _item.fileSize = _stmt.getLong(_columnIndexOfFileSize)
        _item.freeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
        _item.fullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
        _item.highLevel = _stmt.getText(_columnIndexOfIsHighLevel)
        _item.newPath = _stmt.getLong(_columnIndexOfIsNewPath).toInt()
        _item.restrictions = _stmt.getLong(_columnIndexOfIsRestrictions).toInt()
        _item.free = _stmt.getLong(_columnIndexOfIsFree).toInt()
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
        _item.download = _stmt.getLong(_columnIndexOfIsDownload).toInt()
        _item.vehiclePath = _stmt.getText(_columnIndexOfVehiclePath)
        _item.upgrade = _stmt.getLong(_columnIndexOfIsUpgrade).toInt()
        _item.fullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
        _item.fullReset = _stmt.getText(_columnIndexOfFullReset)
        _item.fullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
        _item.modelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
        _item.downloadAble = _stmt.getText(_columnIndexOfIsDownloadAble)
        _item.fullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing in finally releases the statement even when a column lookup or a read throws
      // partway through the rows.
      _stmt.close()
    }
  }


  /**
   * Runs a scalar query and returns the first column of the first row as an Int, or 0 when no row
   * comes back.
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
      // Placeholders 1 to 3 are fixed as text, integer, text. The SQL must put these three before
      // the list placeholders.
      _stmt.bindText(_argIndex, firstValue)
      _argIndex = 2
      _stmt.bindLong(_argIndex, intValue.toLong())
      _argIndex = 3
      _stmt.bindText(_argIndex, secondValue)
      val var_bindKey: ArrayList<String> = values
      // List items take positions 4 onward in list order. For example, ["a", "b"] binds "a" to 4
      // and "b" to 5. The SQL must hold exactly one placeholder per item, and an empty list binds
      // nothing past 3.
      var _argIndex_1: Int = 4
      for (_item: String in var_bindKey) {
        _stmt.bindText(_argIndex_1, _item)
        _argIndex_1++
      }
      val _result: Int
      // Only the first row is read. Any further rows are ignored.
      if (_stmt.step()) {
        val _tmp: Int
        // toInt() narrows the Long, so a count above Int.MAX_VALUE would wrap.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        // An empty result reads as 0, the same as a row holding 0. Callers cannot tell the two
        // apart.
        _result = 0
      }
      return _result
    } finally {
      _stmt.close()
    }
  }


  /**
   * Same binding layout as getFourSystem: text, integer, text, then one text placeholder per list
   * item from position 4. Here each row is mapped to a bean instead of a single number.
   */
  private fun getFullModelFullSystem(
    sql: String,
    firstValue: String,
    intValue: Int,
    secondValue: String,
    values: ArrayList<String>,
    _connection: SQLiteConnection,
  ): MutableList<CarSoftwareBean> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, firstValue)
      _argIndex = 2
      _stmt.bindLong(_argIndex, intValue.toLong())
      _argIndex = 3
      _stmt.bindText(_argIndex, secondValue)
      val var_bindKey: ArrayList<String> = values
      // Positions continue from 4 in list order. For example, three items bind to 4, 5 and 6.
      var _argIndex_1: Int = 4
      for (_item: String in var_bindKey) {
        _stmt.bindText(_argIndex_1, _item)
        _argIndex_1++
      }
      // Lookups happen after binding, and all must succeed before the first row is read. A missing
      // column throws, and the finally block still closes the statement.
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
      while (_stmt.step()) {
        // Start from a bean with all defaults and fill it column by column.
        val _item_1: CarSoftwareBean = CarSoftwareBean()
        _item_1.id = _stmt.getLong(_columnIndexOfId)
        _item_1.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item_1.expirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
        _item_1.fileSize = _stmt.getLong(_columnIndexOfFileSize)
        _item_1.freeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
        _item_1.fullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
        _item_1.highLevel = _stmt.getText(_columnIndexOfIsHighLevel)
        _item_1.newPath = _stmt.getLong(_columnIndexOfIsNewPath).toInt()
        _item_1.restrictions = _stmt.getLong(_columnIndexOfIsRestrictions).toInt()
        _item_1.free = _stmt.getLong(_columnIndexOfIsFree).toInt()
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
        _item_1.download = _stmt.getLong(_columnIndexOfIsDownload).toInt()
        _item_1.vehiclePath = _stmt.getText(_columnIndexOfVehiclePath)
        _item_1.upgrade = _stmt.getLong(_columnIndexOfIsUpgrade).toInt()
        _item_1.fullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
        _item_1.fullReset = _stmt.getText(_columnIndexOfFullReset)
        _item_1.fullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
        _item_1.modelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
        _item_1.downloadAble = _stmt.getText(_columnIndexOfIsDownloadAble)
        _item_1.fullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
        _result.add(_item_1)
      }
      return _result
    } finally {
      // Runs on normal return and on any exception thrown while binding, looking up columns or
      // stepping.
      _stmt.close()
    }
  }


  // Runs the query and maps each row to a CarSoftwareBean built with its default values.
  private fun selectAllQuery(sql: String, _connection: SQLiteConnection): MutableList<CarSoftwareBean> {
    // The connection belongs to the caller and is left open. Only the statement created here is
    // closed.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // Each getColumnIndexOrThrow call throws when the named column is absent from the result.
      // The SQL passed in must therefore return all 33 columns. An exception here still reaches
      // the finally block, which closes the statement.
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
      // These two names are looked up by these exact strings, as are the snake_case ones above.
      // Renaming the column on either side breaks every query in this class.
      val _cursorIndexOfIsDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
      val _cursorIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
      val _result: MutableList<CarSoftwareBean> = mutableListOf()
      // step() returns false once the rows run out. A query that matches nothing yields an empty
      // list, never null.
      while (_stmt.step()) {
        val _item = CarSoftwareBean()
        // Under SQLite's conversion rules, a NULL read with getLong comes back as 0. A stored 0
        // therefore cannot be told apart from a missing value.
        _item.id = _stmt.getLong(_cursorIndexOfId)
        _item.downloadLink = _stmt.getText(_cursorIndexOfDownloadLink)
        _item.expirationEnd = _stmt.getText(_cursorIndexOfExpirationEnd)
        // fileSize stays a Long, so values above 2147483647 are kept whole, unlike the toInt()
        // fields.
        _item.fileSize = _stmt.getLong(_cursorIndexOfFileSize)
        _item.freeUseEndTime = _stmt.getText(_cursorIndexOfFreeUseEndTime)
        _item.fullSoftwarePrice = _stmt.getText(_cursorIndexOfFullSoftwarePrice)
        // highLevel is read with getText. If the column holds an integer, SQLite returns its
        // decimal text, so 1 arrives as "1".
        _item.highLevel = _stmt.getText(_cursorIndexOfHighLevel)
        // toInt() keeps only the low 32 bits of the stored 64-bit value, so 4294967297 (2^32 + 1)
        // becomes 1. The same applies to every Int property below that is read with getLong.
        _item.newPath = _stmt.getLong(_cursorIndexOfIsNewPath).toInt()
        _item.restrictions = _stmt.getLong(_cursorIndexOfRestrictions).toInt()
        _item.free = _stmt.getLong(_cursorIndexOfIsFree).toInt()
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
        _item.download = _stmt.getLong(_cursorIndexOfIsDownload).toInt()
        _item.vehiclePath = _stmt.getText(_cursorIndexOfVehiclePath)
        // The column name and the property name differ here, so renaming either one means updating
        // this pair by hand.
        _item.upgrade = _stmt.getLong(_cursorIndexOfNeedUpgrade).toInt()
        _item.fullModelFullSystem = _stmt.getText(_cursorIndexOfFullModelFullSystem)
        _item.fullReset = _stmt.getText(_cursorIndexOfFullReset)
        _item.fullModel4System = _stmt.getText(_cursorIndexOfFullModel4System)
        _item.modelFullSystems = _stmt.getText(_cursorIndexOfModelFullSystems)
        _item.downloadAble = _stmt.getText(_cursorIndexOfIsDownloadAble)
        _item.fullSystemDate = _stmt.getText(_cursorIndexOfFullSystemDate)
        _result.add(_item)
      }
      // The list is fully built before returning, so it stays valid after the finally block closes
      // the statement.
      return _result
    } finally {
      _stmt.close()
    }
  }


  /**
   * Reads the same 33 columns into the same properties as selectAllQuery. Its results differ only
   * through the SQL the caller passes, so a column change has to be made in all three methods.
   */
  private fun selectAllByHightQuery(sql: String, _connection: SQLiteConnection): MutableList<CarSoftwareBean> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // As in selectAllQuery, a missing column throws here, and the statement is still closed by
      // the finally block.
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
      while (_stmt.step()) {
        val _item = CarSoftwareBean()
        _item.id = _stmt.getLong(_cursorIndexOfId)
        _item.downloadLink = _stmt.getText(_cursorIndexOfDownloadLink)
        _item.expirationEnd = _stmt.getText(_cursorIndexOfExpirationEnd)
        _item.fileSize = _stmt.getLong(_cursorIndexOfFileSize)
        _item.freeUseEndTime = _stmt.getText(_cursorIndexOfFreeUseEndTime)
        _item.fullSoftwarePrice = _stmt.getText(_cursorIndexOfFullSoftwarePrice)
        _item.highLevel = _stmt.getText(_cursorIndexOfHighLevel)
        // The same 32-bit truncation as in selectAllQuery applies to each toInt() in this loop.
        _item.newPath = _stmt.getLong(_cursorIndexOfIsNewPath).toInt()
        _item.restrictions = _stmt.getLong(_cursorIndexOfRestrictions).toInt()
        _item.free = _stmt.getLong(_cursorIndexOfIsFree).toInt()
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
        _item.download = _stmt.getLong(_cursorIndexOfIsDownload).toInt()
        _item.vehiclePath = _stmt.getText(_cursorIndexOfVehiclePath)
        _item.upgrade = _stmt.getLong(_cursorIndexOfNeedUpgrade).toInt()
        _item.fullModelFullSystem = _stmt.getText(_cursorIndexOfFullModelFullSystem)
        _item.fullReset = _stmt.getText(_cursorIndexOfFullReset)
        _item.fullModel4System = _stmt.getText(_cursorIndexOfFullModel4System)
        _item.modelFullSystems = _stmt.getText(_cursorIndexOfModelFullSystems)
        _item.downloadAble = _stmt.getText(_cursorIndexOfIsDownloadAble)
        _item.fullSystemDate = _stmt.getText(_cursorIndexOfFullSystemDate)
        _result.add(_item)
      }
      // The rows are copied into the list before the statement is closed, so the caller never sees
      // an open statement.
      return _result
    } finally {
      _stmt.close()
    }
  }


  /**
   * Same mapping again as selectAllQuery and selectAllByHightQuery. The three column lists must
   * stay identical, or one query will throw where the others succeed.
   */
  private fun selectAllByHightByResetQuery(sql: String, _connection: SQLiteConnection): MutableList<CarSoftwareBean> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // A missing column throws here before any row is read. The finally block still closes the
      // statement.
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
      while (_stmt.step()) {
        val _item = CarSoftwareBean()
        _item.id = _stmt.getLong(_cursorIndexOfId)
        _item.downloadLink = _stmt.getText(_cursorIndexOfDownloadLink)
        _item.expirationEnd = _stmt.getText(_cursorIndexOfExpirationEnd)
        _item.fileSize = _stmt.getLong(_cursorIndexOfFileSize)
        _item.freeUseEndTime = _stmt.getText(_cursorIndexOfFreeUseEndTime)
        _item.fullSoftwarePrice = _stmt.getText(_cursorIndexOfFullSoftwarePrice)
        _item.highLevel = _stmt.getText(_cursorIndexOfHighLevel)
        // toInt() keeps only the low 32 bits here too, so 4294967297 becomes 1.
        _item.newPath = _stmt.getLong(_cursorIndexOfIsNewPath).toInt()
        _item.restrictions = _stmt.getLong(_cursorIndexOfRestrictions).toInt()
        _item.free = _stmt.getLong(_cursorIndexOfIsFree).toInt()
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
        _item.download = _stmt.getLong(_cursorIndexOfIsDownload).toInt()
        _item.vehiclePath = _stmt.getText(_cursorIndexOfVehiclePath)
        _item.upgrade = _stmt.getLong(_cursorIndexOfNeedUpgrade).toInt()
        _item.fullModelFullSystem = _stmt.getText(_cursorIndexOfFullModelFullSystem)
        _item.fullReset = _stmt.getText(_cursorIndexOfFullReset)
        _item.fullModel4System = _stmt.getText(_cursorIndexOfFullModel4System)
        _item.modelFullSystems = _stmt.getText(_cursorIndexOfModelFullSystems)
        _item.downloadAble = _stmt.getText(_cursorIndexOfIsDownloadAble)
        _item.fullSystemDate = _stmt.getText(_cursorIndexOfFullSystemDate)
        _result.add(_item)
      }
      // The list is complete before the finally block runs, so closing the statement does not
      // affect the returned rows.
      return _result
    } finally {
      _stmt.close()
    }
  }


  /**
   * Runs a two-parameter query and returns its rows keyed by p_id, one CarLogoEntity per key. The
   * query is supplied by the caller, so it must select every column listed in _columns_p_id below.
   * An empty result gives an empty map.
   */
  private fun selectAllByMap2(
    _query: String,
    firstArg: String,
    secondArg: String,
    _connection: SQLiteConnection,
  ): Map<String, CarLogoEntity?> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      // Bind indices are 1-based and follow the order of the `?` placeholders in _query: firstArg
      // fills the first one and secondArg the second.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, firstArg)
      _argIndex = 2
      _stmt.bindText(_argIndex, secondArg)
      // Index into the key row of the mapping, which holds exactly one column (p_id), so it is
      // always 0.
      val _columnIndexOfId: Int = 0
      val _resultMap: MutableMap<String, CarLogoEntity?> = mutableMapOf<String, CarLogoEntity?>()
      // Row 0 names the key column and row 1 names the value columns. p_id appears in both, so a
      // plain name lookup could not tell the two apart.
      val _columns_p_id: Array<Array<String>> = arrayOf<Array<String>>(
        arrayOf<String>("p_id"),
        arrayOf<String>("id", "p_id", "version_no", "sn", "name", "area_id", "path", "language_list", "is_sub", "is_online", "hits", "func_cla", "cla_cla", "is_adas", "expand1", "expand2", "expand3", "sub_area_id", "parents_id", "is_show", "car_type"),
      )
      // Resolves each requested name to a result column index even when names repeat, for example
      // in a join. The result is mapping[0] for the key and mapping[1] for the value, and both
      // keep the order of _columns_p_id. Reordering that array without updating every index below
      // would read the wrong columns.
      val _mapping_p_id: Array<IntArray> = AmbiguousColumnResolver.resolve(_stmt.getColumnNames(),
          _columns_p_id)
      while (_stmt.step()) {
        val _key: String
        _key = _stmt.getText(_mapping_p_id[0][_columnIndexOfId])
        // A row whose 21 value columns are all NULL, such as an unmatched outer join, aborts the
        // whole query with IllegalStateException instead of adding a null entry. The finally block
        // still closes the statement.
        if (_stmt.isNull(_mapping_p_id[1][0]) && _stmt.isNull(_mapping_p_id[1][1]) &&
              _stmt.isNull(_mapping_p_id[1][2]) && _stmt.isNull(_mapping_p_id[1][3]) &&
              _stmt.isNull(_mapping_p_id[1][4]) && _stmt.isNull(_mapping_p_id[1][5]) &&
              _stmt.isNull(_mapping_p_id[1][6]) && _stmt.isNull(_mapping_p_id[1][7]) &&
              _stmt.isNull(_mapping_p_id[1][8]) && _stmt.isNull(_mapping_p_id[1][9]) &&
              _stmt.isNull(_mapping_p_id[1][10]) && _stmt.isNull(_mapping_p_id[1][11]) &&
              _stmt.isNull(_mapping_p_id[1][12]) && _stmt.isNull(_mapping_p_id[1][13]) &&
              _stmt.isNull(_mapping_p_id[1][14]) && _stmt.isNull(_mapping_p_id[1][15]) &&
              _stmt.isNull(_mapping_p_id[1][16]) && _stmt.isNull(_mapping_p_id[1][17]) &&
              _stmt.isNull(_mapping_p_id[1][18]) && _stmt.isNull(_mapping_p_id[1][19]) &&
              _stmt.isNull(_mapping_p_id[1][20])) {
          throw IllegalStateException("The column(s) of the map value object of type 'CarLogoEntity' are NULL but the map's value type argument expect it to be NON-NULL")
        }
        val _tmpValue: CarLogoEntity
        val _tmpId: Long
        // mapping[1][n] is the n-th name in the value list: 0 is id, 1 is p_id, 2 is version_no,
        // and so on through 20, car_type.
        _tmpId = _stmt.getLong(_mapping_p_id[1][0])
        val _tmpPId: String
        _tmpPId = _stmt.getText(_mapping_p_id[1][1])
        val _tmpVersionNo: String
        _tmpVersionNo = _stmt.getText(_mapping_p_id[1][2])
        val _tmpSn: String
        _tmpSn = _stmt.getText(_mapping_p_id[1][3])
        val _tmpName: String
        _tmpName = _stmt.getText(_mapping_p_id[1][4])
        val _tmpAreaId: String
        _tmpAreaId = _stmt.getText(_mapping_p_id[1][5])
        val _tmpPath: String
        _tmpPath = _stmt.getText(_mapping_p_id[1][6])
        val _tmpLanguageList: String
        _tmpLanguageList = _stmt.getText(_mapping_p_id[1][7])
        val _tmpIsSub: Boolean
        val _tmpIsSubInt: Int
        // Flags are stored as integers, and any non-zero value counts as true, so 2 gives true and
        // 0 gives false. toInt() keeps only the low 32 bits of the Long.
        _tmpIsSubInt = _stmt.getLong(_mapping_p_id[1][8]).toInt()
        _tmpIsSub = _tmpIsSubInt != 0
        val _tmpIsOnline: Boolean
        val _tmpIsOnlineInt: Int
        _tmpIsOnlineInt = _stmt.getLong(_mapping_p_id[1][9]).toInt()
        _tmpIsOnline = _tmpIsOnlineInt != 0
        val _tmpHits: Int
        // hits is narrowed from Long to Int the same way, so stored values outside the Int range
        // wrap around.
        _tmpHits = _stmt.getLong(_mapping_p_id[1][10]).toInt()
        val _tmpFuncCla: String
        _tmpFuncCla = _stmt.getText(_mapping_p_id[1][11])
        val _tmpClaCla: String
        _tmpClaCla = _stmt.getText(_mapping_p_id[1][12])
        val _tmpIsADAS: Boolean
        val _tmpIsADASInt: Int
        _tmpIsADASInt = _stmt.getLong(_mapping_p_id[1][13]).toInt()
        _tmpIsADAS = _tmpIsADASInt != 0
        val _tmpExpand1: String
        _tmpExpand1 = _stmt.getText(_mapping_p_id[1][14])
        val _tmpExpand2: String
        _tmpExpand2 = _stmt.getText(_mapping_p_id[1][15])
        val _tmpExpand3: String
        _tmpExpand3 = _stmt.getText(_mapping_p_id[1][16])
        val _tmpSubAreaId: String
        _tmpSubAreaId = _stmt.getText(_mapping_p_id[1][17])
        val _tmpParentsId: String
        _tmpParentsId = _stmt.getText(_mapping_p_id[1][18])
        val _tmpIsShow: Boolean
        val _tmpIsShowInt: Int
        _tmpIsShowInt = _stmt.getLong(_mapping_p_id[1][19]).toInt()
        _tmpIsShow = _tmpIsShowInt != 0
        val _tmpCarType: String
        _tmpCarType = _stmt.getText(_mapping_p_id[1][20])
        // The constructor takes arguments in a different order from the reads above: name,
        // area_id, path and sn come before version_no. Any change must follow the CarLogoEntity
        // parameter list, not the column list.
        _tmpValue =
            CarLogoEntity(_tmpId,_tmpPId,_tmpName,_tmpAreaId,_tmpPath,_tmpSn,_tmpVersionNo,_tmpLanguageList,_tmpIsSub,_tmpIsOnline,_tmpHits,_tmpFuncCla,_tmpClaCla,_tmpIsADAS,_tmpExpand1,_tmpExpand2,_tmpExpand3,_tmpSubAreaId,_tmpParentsId,_tmpIsShow,_tmpCarType,)
        // Only the first row seen for each p_id is kept, and later duplicates are dropped. The
        // ORDER BY in _query decides which row wins.
        if (!_resultMap.containsKey(_key)) {
          _resultMap.put(_key, _tmpValue)
        }
      }
      return _resultMap
    } finally {
      // Closes the statement on every exit path, including the NULL-row exception and any failure
      // while binding or reading.
      _stmt.close()
    }
  }


  /**
   * Same column contract, NULL check and first-row-wins rule as selectAllByMap2. Only the
   * caller-supplied _query and its two bound arguments differ.
   */
  private fun selectAllByMapByHight(
    _query: String,
    firstArg: String,
    secondArg: String,
    _connection: SQLiteConnection,
  ): Map<String, CarLogoEntity?> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, firstArg)
      _argIndex = 2
      _stmt.bindText(_argIndex, secondArg)
      val _columnIndexOfId: Int = 0
      val _resultMap: MutableMap<String, CarLogoEntity?> = mutableMapOf<String, CarLogoEntity?>()
      val _columns_p_id: Array<Array<String>> = arrayOf<Array<String>>(
        arrayOf<String>("p_id"),
        arrayOf<String>("id", "p_id", "version_no", "sn", "name", "area_id", "path", "language_list", "is_sub", "is_online", "hits", "func_cla", "cla_cla", "is_adas", "expand1", "expand2", "expand3", "sub_area_id", "parents_id", "is_show", "car_type"),
      )
      // Indices come from the same 21-name value list, so the positional reads below rely on that
      // list's order.
      val _mapping_p_id: Array<IntArray> = AmbiguousColumnResolver.resolve(_stmt.getColumnNames(),
          _columns_p_id)
      while (_stmt.step()) {
        val _key: String
        _key = _stmt.getText(_mapping_p_id[0][_columnIndexOfId])
        // A row with every value column NULL throws here as well rather than storing a null value.
        if (_stmt.isNull(_mapping_p_id[1][0]) && _stmt.isNull(_mapping_p_id[1][1]) &&
              _stmt.isNull(_mapping_p_id[1][2]) && _stmt.isNull(_mapping_p_id[1][3]) &&
              _stmt.isNull(_mapping_p_id[1][4]) && _stmt.isNull(_mapping_p_id[1][5]) &&
              _stmt.isNull(_mapping_p_id[1][6]) && _stmt.isNull(_mapping_p_id[1][7]) &&
              _stmt.isNull(_mapping_p_id[1][8]) && _stmt.isNull(_mapping_p_id[1][9]) &&
              _stmt.isNull(_mapping_p_id[1][10]) && _stmt.isNull(_mapping_p_id[1][11]) &&
              _stmt.isNull(_mapping_p_id[1][12]) && _stmt.isNull(_mapping_p_id[1][13]) &&
              _stmt.isNull(_mapping_p_id[1][14]) && _stmt.isNull(_mapping_p_id[1][15]) &&
              _stmt.isNull(_mapping_p_id[1][16]) && _stmt.isNull(_mapping_p_id[1][17]) &&
              _stmt.isNull(_mapping_p_id[1][18]) && _stmt.isNull(_mapping_p_id[1][19]) &&
              _stmt.isNull(_mapping_p_id[1][20])) {
          throw IllegalStateException("The column(s) of the map value object of type 'CarLogoEntity' are NULL but the map's value type argument expect it to be NON-NULL")
        }
        val _tmpValue: CarLogoEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_mapping_p_id[1][0])
        val _tmpPId: String
        _tmpPId = _stmt.getText(_mapping_p_id[1][1])
        val _tmpVersionNo: String
        _tmpVersionNo = _stmt.getText(_mapping_p_id[1][2])
        val _tmpSn: String
        _tmpSn = _stmt.getText(_mapping_p_id[1][3])
        val _tmpName: String
        _tmpName = _stmt.getText(_mapping_p_id[1][4])
        val _tmpAreaId: String
        _tmpAreaId = _stmt.getText(_mapping_p_id[1][5])
        val _tmpPath: String
        _tmpPath = _stmt.getText(_mapping_p_id[1][6])
        val _tmpLanguageList: String
        _tmpLanguageList = _stmt.getText(_mapping_p_id[1][7])
        val _tmpIsSub: Boolean
        val _tmpIsSubInt: Int
        _tmpIsSubInt = _stmt.getLong(_mapping_p_id[1][8]).toInt()
        _tmpIsSub = _tmpIsSubInt != 0
        val _tmpIsOnline: Boolean
        val _tmpIsOnlineInt: Int
        _tmpIsOnlineInt = _stmt.getLong(_mapping_p_id[1][9]).toInt()
        _tmpIsOnline = _tmpIsOnlineInt != 0
        val _tmpHits: Int
        _tmpHits = _stmt.getLong(_mapping_p_id[1][10]).toInt()
        val _tmpFuncCla: String
        _tmpFuncCla = _stmt.getText(_mapping_p_id[1][11])
        val _tmpClaCla: String
        _tmpClaCla = _stmt.getText(_mapping_p_id[1][12])
        val _tmpIsADAS: Boolean
        val _tmpIsADASInt: Int
        _tmpIsADASInt = _stmt.getLong(_mapping_p_id[1][13]).toInt()
        _tmpIsADAS = _tmpIsADASInt != 0
        val _tmpExpand1: String
        _tmpExpand1 = _stmt.getText(_mapping_p_id[1][14])
        val _tmpExpand2: String
        _tmpExpand2 = _stmt.getText(_mapping_p_id[1][15])
        val _tmpExpand3: String
        _tmpExpand3 = _stmt.getText(_mapping_p_id[1][16])
        val _tmpSubAreaId: String
        _tmpSubAreaId = _stmt.getText(_mapping_p_id[1][17])
        val _tmpParentsId: String
        _tmpParentsId = _stmt.getText(_mapping_p_id[1][18])
        val _tmpIsShow: Boolean
        val _tmpIsShowInt: Int
        _tmpIsShowInt = _stmt.getLong(_mapping_p_id[1][19]).toInt()
        _tmpIsShow = _tmpIsShowInt != 0
        val _tmpCarType: String
        _tmpCarType = _stmt.getText(_mapping_p_id[1][20])
        _tmpValue =
            CarLogoEntity(_tmpId,_tmpPId,_tmpName,_tmpAreaId,_tmpPath,_tmpSn,_tmpVersionNo,_tmpLanguageList,_tmpIsSub,_tmpIsOnline,_tmpHits,_tmpFuncCla,_tmpClaCla,_tmpIsADAS,_tmpExpand1,_tmpExpand2,_tmpExpand3,_tmpSubAreaId,_tmpParentsId,_tmpIsShow,_tmpCarType,)
        // A duplicate p_id keeps the earlier row, so the result depends on the row order of the
        // query.
        if (!_resultMap.containsKey(_key)) {
          _resultMap.put(_key, _tmpValue)
        }
      }
      return _resultMap
    } finally {
      _stmt.close()
    }
  }


  /**
   * Same mapping as the other two map queries. The key is p_id and each value is a CarLogoEntity
   * built from 21 columns in the fixed order below.
   */
  private fun selectAllByMapByHightAndRest(
    _query: String,
    firstArg: String,
    secondArg: String,
    _connection: SQLiteConnection,
  ): Map<String, CarLogoEntity?> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, firstArg)
      _argIndex = 2
      _stmt.bindText(_argIndex, secondArg)
      val _columnIndexOfId: Int = 0
      val _resultMap: MutableMap<String, CarLogoEntity?> = mutableMapOf<String, CarLogoEntity?>()
      val _columns_p_id: Array<Array<String>> = arrayOf<Array<String>>(
        arrayOf<String>("p_id"),
        arrayOf<String>("id", "p_id", "version_no", "sn", "name", "area_id", "path", "language_list", "is_sub", "is_online", "hits", "func_cla", "cla_cla", "is_adas", "expand1", "expand2", "expand3", "sub_area_id", "parents_id", "is_show", "car_type"),
      )
      val _mapping_p_id: Array<IntArray> = AmbiguousColumnResolver.resolve(_stmt.getColumnNames(),
          _columns_p_id)
      while (_stmt.step()) {
        val _key: String
        _key = _stmt.getText(_mapping_p_id[0][_columnIndexOfId])
        // Throws on a row with every value column NULL, and the finally block closes the
        // statement.
        if (_stmt.isNull(_mapping_p_id[1][0]) && _stmt.isNull(_mapping_p_id[1][1]) &&
              _stmt.isNull(_mapping_p_id[1][2]) && _stmt.isNull(_mapping_p_id[1][3]) &&
              _stmt.isNull(_mapping_p_id[1][4]) && _stmt.isNull(_mapping_p_id[1][5]) &&
              _stmt.isNull(_mapping_p_id[1][6]) && _stmt.isNull(_mapping_p_id[1][7]) &&
              _stmt.isNull(_mapping_p_id[1][8]) && _stmt.isNull(_mapping_p_id[1][9]) &&
              _stmt.isNull(_mapping_p_id[1][10]) && _stmt.isNull(_mapping_p_id[1][11]) &&
              _stmt.isNull(_mapping_p_id[1][12]) && _stmt.isNull(_mapping_p_id[1][13]) &&
              _stmt.isNull(_mapping_p_id[1][14]) && _stmt.isNull(_mapping_p_id[1][15]) &&
              _stmt.isNull(_mapping_p_id[1][16]) && _stmt.isNull(_mapping_p_id[1][17]) &&
              _stmt.isNull(_mapping_p_id[1][18]) && _stmt.isNull(_mapping_p_id[1][19]) &&
              _stmt.isNull(_mapping_p_id[1][20])) {
          throw IllegalStateException("The column(s) of the map value object of type 'CarLogoEntity' are NULL but the map's value type argument expect it to be NON-NULL")
        }
        val _tmpValue: CarLogoEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_mapping_p_id[1][0])
        val _tmpPId: String
        _tmpPId = _stmt.getText(_mapping_p_id[1][1])
        val _tmpVersionNo: String
        _tmpVersionNo = _stmt.getText(_mapping_p_id[1][2])
        val _tmpSn: String
        _tmpSn = _stmt.getText(_mapping_p_id[1][3])
        val _tmpName: String
        _tmpName = _stmt.getText(_mapping_p_id[1][4])
        val _tmpAreaId: String
        _tmpAreaId = _stmt.getText(_mapping_p_id[1][5])
        val _tmpPath: String
        _tmpPath = _stmt.getText(_mapping_p_id[1][6])
        val _tmpLanguageList: String
        _tmpLanguageList = _stmt.getText(_mapping_p_id[1][7])
        val _tmpIsSub: Boolean
        val _tmpIsSubInt: Int
        _tmpIsSubInt = _stmt.getLong(_mapping_p_id[1][8]).toInt()
        _tmpIsSub = _tmpIsSubInt != 0
        val _tmpIsOnline: Boolean
        val _tmpIsOnlineInt: Int
        _tmpIsOnlineInt = _stmt.getLong(_mapping_p_id[1][9]).toInt()
        _tmpIsOnline = _tmpIsOnlineInt != 0
        val _tmpHits: Int
        _tmpHits = _stmt.getLong(_mapping_p_id[1][10]).toInt()
        val _tmpFuncCla: String
        _tmpFuncCla = _stmt.getText(_mapping_p_id[1][11])
        val _tmpClaCla: String
        _tmpClaCla = _stmt.getText(_mapping_p_id[1][12])
        val _tmpIsADAS: Boolean
        val _tmpIsADASInt: Int
        _tmpIsADASInt = _stmt.getLong(_mapping_p_id[1][13]).toInt()
        _tmpIsADAS = _tmpIsADASInt != 0
        val _tmpExpand1: String
        _tmpExpand1 = _stmt.getText(_mapping_p_id[1][14])
        val _tmpExpand2: String
        _tmpExpand2 = _stmt.getText(_mapping_p_id[1][15])
        val _tmpExpand3: String
        _tmpExpand3 = _stmt.getText(_mapping_p_id[1][16])
        val _tmpSubAreaId: String
        _tmpSubAreaId = _stmt.getText(_mapping_p_id[1][17])
        val _tmpParentsId: String
        _tmpParentsId = _stmt.getText(_mapping_p_id[1][18])
        val _tmpIsShow: Boolean
        val _tmpIsShowInt: Int
        _tmpIsShowInt = _stmt.getLong(_mapping_p_id[1][19]).toInt()
        _tmpIsShow = _tmpIsShowInt != 0
        val _tmpCarType: String
        _tmpCarType = _stmt.getText(_mapping_p_id[1][20])
        _tmpValue =
            CarLogoEntity(_tmpId,_tmpPId,_tmpName,_tmpAreaId,_tmpPath,_tmpSn,_tmpVersionNo,_tmpLanguageList,_tmpIsSub,_tmpIsOnline,_tmpHits,_tmpFuncCla,_tmpClaCla,_tmpIsADAS,_tmpExpand1,_tmpExpand2,_tmpExpand3,_tmpSubAreaId,_tmpParentsId,_tmpIsShow,_tmpCarType,)
        // Keeps the first row for each p_id and ignores the rest.
        if (!_resultMap.containsKey(_key)) {
          _resultMap.put(_key, _tmpValue)
        }
      }
      return _resultMap
    } finally {
      _stmt.close()
    }
  }


  /**
   * Returns one CarSoftwareBean per row matching the single bound sn, in the order the query
   * returns them. An empty result gives an empty list.
   */
  private fun selectAllBySn(
    _query: String,
    sn: String,
    _connection: SQLiteConnection,
  ): MutableList<CarSoftwareBean> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      // sn fills the only `?` placeholder in _query.
      _stmt.bindText(_argIndex, sn)
      // Column positions are resolved once, by name, before the loop. Any listed column missing
      // from the result throws before a single row is read, so _query must select all 33 of them.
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
      val _columnIndexOfPId: Int = getColumnIndexOrThrow(_stmt, "p_id")
      val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
      val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
      val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
      val _columnIndexOfZyVersionNo: Int = getColumnIndexOrThrow(_stmt, "zy_version_no")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
      val _columnIndexOfVehiclePath: Int = getColumnIndexOrThrow(_stmt, "vehicle_path")
      val _columnIndexOfNeedUpgrade: Int = getColumnIndexOrThrow(_stmt, "need_upgrade")
      val _columnIndexOfFullModelFullSystem: Int = getColumnIndexOrThrow(_stmt,
          "full_model_full_system")
      val _columnIndexOfFullReset: Int = getColumnIndexOrThrow(_stmt, "full_reset")
      val _columnIndexOfFullModel4System: Int = getColumnIndexOrThrow(_stmt, "full_model_4_system")
      val _columnIndexOfModelFullSystems: Int = getColumnIndexOrThrow(_stmt, "model_full_systems")
      val _columnIndexOfIsDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
      val _columnIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
      val _result: MutableList<CarSoftwareBean> = mutableListOf()
      while (_stmt.step()) {
        val _item: CarSoftwareBean
        _item = CarSoftwareBean()
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        _item.id = _tmpId
        val _tmpDownloadLink: String
        _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item.downloadLink = _tmpDownloadLink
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
        val _tmpIsHighLevel: String
        _tmpIsHighLevel = _stmt.getText(_columnIndexOfIsHighLevel)
        _item.highLevel = _tmpIsHighLevel
        val _tmpIsNewPath: Int
        // Unlike CarLogoEntity, these integer columns are copied as Int and not turned into
        // Boolean, so values such as 2 reach the bean unchanged.
        _tmpIsNewPath = _stmt.getLong(_columnIndexOfIsNewPath).toInt()
        _item.newPath = _tmpIsNewPath
        val _tmpIsRestrictions: Int
        _tmpIsRestrictions = _stmt.getLong(_columnIndexOfIsRestrictions).toInt()
        _item.restrictions = _tmpIsRestrictions
        val _tmpIsFree: Int
        _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
        _item.free = _tmpIsFree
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
        val _tmpServerCurrentTime: String
        _tmpServerCurrentTime = _stmt.getText(_columnIndexOfServerCurrentTime)
        _item.serverCurrentTime = _tmpServerCurrentTime
        val _tmpSoftId: String
        _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
        _item.softId = _tmpSoftId
        val _tmpSoftName: String
        _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
        _item.softName = _tmpSoftName
        val _tmpPId: String
        _tmpPId = _stmt.getText(_columnIndexOfPId)
        // The p_id column goes into softPackageID. Column names and bean property names differ
        // here and further down.
        _item.softPackageID = _tmpPId
        val _tmpSoftType: Int
        _tmpSoftType = _stmt.getLong(_columnIndexOfSoftType).toInt()
        _item.softType = _tmpSoftType
        val _tmpVersionDetailId: String
        _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
        _item.versionDetailId = _tmpVersionDetailId
        val _tmpVersionNo: String
        _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
        _item.versionNo = _tmpVersionNo
        val _tmpZyVersionNo: String
        _tmpZyVersionNo = _stmt.getText(_columnIndexOfZyVersionNo)
        // zy_version_no goes into zyVersion.
        _item.zyVersion = _tmpZyVersionNo
        val _tmpSn: String
        _tmpSn = _stmt.getText(_columnIndexOfSn)
        // The sn column goes into serialNo.
        _item.serialNo = _tmpSn
        val _tmpIsDownload: Int
        _tmpIsDownload = _stmt.getLong(_columnIndexOfIsDownload).toInt()
        _item.download = _tmpIsDownload
        val _tmpVehiclePath: String
        _tmpVehiclePath = _stmt.getText(_columnIndexOfVehiclePath)
        _item.vehiclePath = _tmpVehiclePath
        val _tmpNeedUpgrade: Int
        _tmpNeedUpgrade = _stmt.getLong(_columnIndexOfNeedUpgrade).toInt()
        // need_upgrade goes into isUpgrade as a raw Int.
        _item.upgrade = _tmpNeedUpgrade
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
        val _tmpIsDownloadAble: String
        _tmpIsDownloadAble = _stmt.getText(_columnIndexOfIsDownloadAble)
        _item.downloadAble = _tmpIsDownloadAble
        val _tmpFullSystemDate: String
        _tmpFullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
        _item.fullSystemDate = _tmpFullSystemDate
        _result.add(_item)
      }
      // Every matching row is added, with no de-duplication, unlike the map queries above.
      return _result
    } finally {
      _stmt.close()
    }
  }

    private fun getIsPurchasedCarSoftData(
      sql: String,
      sn: String,
      purchase: Int,
      reset: Int,
      softIds: ArrayList<String>,
      connection: SQLiteConnection,
    ): MutableList<CarSoftwareBean> {
      // Statement is closed in the finally block, so it is released even when binding, a column
      // lookup or a row read throws, and also after the normal return.
      val _stmt: SQLiteStatement = connection.prepare(sql)
      var _argIndex: Int
      try {
        _argIndex = 1
        // Parameter positions are 1-based and must follow the placeholder order in sql: sn first,
        // then purchase, then reset.
        _stmt.bindText(_argIndex, sn)
        _argIndex = 2
        _stmt.bindLong(_argIndex, purchase.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, reset.toLong())
        // Soft ids fill positions from 4 onward, one per item, so sql must hold exactly 3 +
        // softIds.size placeholders. With ids ["a", "b"], "a" goes to 4 and "b" to 5. An empty
        // list binds nothing past position 3.
        _argIndex = 4
        for (_item: String in softIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Each lookup throws if the column is absent from the result, so sql must select every
        // column listed here, for example with SELECT * on car_software.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfExpirationEnd: Int = getColumnIndexOrThrow(_stmt, "expiration_end")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfFullSoftwarePrice: Int = getColumnIndexOrThrow(_stmt, "full_software_price")
        // is_high_level is read as text, while is_new_path, is_restrictions and is_free are read
        // as integers. Changing a column's stored type means changing the matching getter here.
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
        // Column p_id fills softPackageID and column sn fills serialNo. The names differ from the
        // bean fields, so renaming either side means editing this mapping.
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
        // These two columns use camelCase names, unlike the rest of the table.
        val _columnIndexOfDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
        val _columnIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
        val _result: MutableList<CarSoftwareBean> = mutableListOf<CarSoftwareBean>()
        // step() returns false once rows run out, so a query that matches nothing yields an empty
        // list rather than an error.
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
          // Integer columns are read as Long and narrowed with toInt(), which keeps only the low
          // 32 bits. A stored 4294967297 becomes 1.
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
          // The last five fields are read straight into the bean. Their column reads still happen
          // while the statement sits on the current row, before the next step().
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

    // Same row mapping as getIsPurchasedCarSoftData, but with no id list. sql must hold exactly
    // three placeholders, bound in the order sn, purchase, reset.
    private fun getIsPurchasedReset(
      sql: String,
      sn: String,
      purchase: Int,
      reset: Int,
      connection: SQLiteConnection,
    ): MutableList<CarSoftwareBean> {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      var _argIndex: Int
      try {
        // Position order must match the placeholders in sql. A sql with fewer than three
        // placeholders makes these binds fail, and the finally block still closes the statement.
        _argIndex = 1
        _stmt.bindText(_argIndex, sn)
        _argIndex = 2
        _stmt.bindLong(_argIndex, purchase.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, reset.toLong())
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
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Caller supplies the SQL text. Its placeholders must line up with sn, flag and each entry of
    // softIds as they are bound.
    @JvmStatic
    public fun runGetAllCarSoftData(
      sql: String,
      sn: String,
      flag: Int,
      softIds: ArrayList<String>,
      connection: SQLiteConnection,
    ): MutableList<CarSoftwareBean> = getAllCarSoftData(sql, sn, flag, softIds, connection)

    // Caller supplies the SQL text, whose placeholders must match the pack ids passed in.
    @JvmStatic
    public fun runGetAutoSelectPackId(sql: String, packIds: List<String>, connection: SQLiteConnection):
        List<String> = queryAutoSelectPackIds(sql, packIds, connection)

    // Performs the same adapter call as insertCarSoftwareNormal, so both give the same insert
    // behavior.
    private fun insertCarSoftware(impl: CarSoftwareDao_Impl, bean: CarSoftwareBean, connection: SQLiteConnection) {
      impl.__insertAdapterOfCarSoftwareBean.insert(connection, bean)
    }

    // Whole list is passed to the adapter in one call on the same connection.
    private fun insertCarSoftwareList(impl: CarSoftwareDao_Impl, list: List<CarSoftwareBean>, connection: SQLiteConnection) {
      impl.__insertAdapterOfCarSoftwareBean.insert(connection, list)
    }

    private fun insertCarSoftwareNormal(impl: CarSoftwareDao_Impl, bean: CarSoftwareBean, connection: SQLiteConnection) {
      impl.__insertAdapterOfCarSoftwareBean.insert(connection, bean)
    }

    // Matches on sn and soft_id together, so the same soft_id under another serial number is not
    // returned.
    @JvmStatic
    public fun runGetCarIconBySoftById(sn: String, softId: String, connection: SQLiteConnection): CarSoftwareBean? =
        queryCarIconBySoftByIdAndLanguage("SELECT * FROM car_software WHERE sn= ? and soft_id= ?", sn, softId, connection)

    // softId is bound before sn because the statement names soft_id before sn. Swapping the
    // arguments would match the wrong rows.
    @JvmStatic
    public fun runUpdateResetStatus(softId: String, sn: String, connection: SQLiteConnection): Unit =
        updateResetStatusBody("update car_software set is_high_level='1' WHERE soft_id = ? AND sn = ?", softId, sn, connection)

    // lanId is matched as a substring of language_list through '%' || ? || '%', so "EN" also
    // matches a list such as "EN,FR". The join keeps only software rows that have a car_logo row
    // with the same p_id.
    @JvmStatic
    public fun runSelectAllBySnAndLanguage(sn: String, lanId: String, connection: SQLiteConnection):
        Map<String, CarSoftwareBean> = selectAllBySnAndLanguageBody("select * from car_software JOIN car_logo ON car_software.p_id = car_logo.p_id where car_software.sn=? and (language_list like '%'|| ? ||'%' or language_list like '%EN%')", sn, lanId, connection)

    @JvmStatic
    public fun runGetFourSystem(
      sql: String,
      sn: String,
      value: Int,
      model: String,
      systems: ArrayList<String>,
      connection: SQLiteConnection,
    ): Int = getFourSystem(sql, sn, value, model, systems, connection)

    // Removes every row in car_software for all serial numbers, not just one sn.
    @JvmStatic
    public fun runDeleteAllCarSoftwareBean(connection: SQLiteConnection): Unit =
        deleteAllCarSoftwareBean("DELETE FROM car_software", connection)

    // Caller supplies the SQL text, whose placeholders must match the entries of list.
    @JvmStatic
    public fun runUpdateHightSoft(sql: String, list: List<String>, connection: SQLiteConnection): Unit =
        updateHightSoftBody(sql, list, connection)

    // No sn filter here, so a p_id shared by several serial numbers can match rows from any of
    // them.
    @JvmStatic
    public fun runSelectBySoftPackageId(softPackageId: String, connection: SQLiteConnection): CarSoftwareBean? =
        selectBySoftPackageIdBody("select * from car_software where p_id = ?", softPackageId, connection)

    // Returns p_id values of rows not yet set to is_high_level '1' by runUpdateResetStatus. Under
    // SQL comparison rules, NULL != '1' is not true, so rows whose is_high_level is NULL are left
    // out as well.
    @JvmStatic
    public fun runGetAllCarHight(sn: String, connection: SQLiteConnection): MutableList<String> =
        getAllCarHight("SELECT p_id FROM car_software WHERE sn= ?  and is_high_level !='1'", sn, connection)

    // Returns every row for the given serial number, in whatever order the database yields them,
    // since there is no ORDER BY.
    @JvmStatic
    public fun runSelectAllBySn(sn: String, connection: SQLiteConnection): MutableList<CarSoftwareBean> =
        selectAllBySn("select * from car_software WHERE sn =?", sn, connection)

    // All three filters are exact matches: sn, p_id and lan_id must each equal the argument. A
    // language in another case or form will not match.
    @JvmStatic
    public fun runGetCarIconBySoftIdByLanguage(
      sn: String,
      softPackageId: String,
      lanId: String,
      connection: SQLiteConnection,
    ): CarSoftwareBean? = getCarIconBySoftIdByLanguage("SELECT * FROM car_software WHERE sn= ? and p_id= ? and lan_id=?", sn, softPackageId, lanId, connection)
  
  }
}
