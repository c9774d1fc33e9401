/*
 * Stores and reads report records in the REPORT_INFO table. Three adapters, built once in init,
 * hold the insert, delete and update SQL and their column bindings. The two queries share
 * readReports to turn result rows into ReportInfo objects. Reads call performBlocking read-only
 * with no transaction, while writes pass a ReportInfoDaoCall carrying this DAO, the entities and
 * an operation code of 0, 1 or 2. The companion's static functions take the DAO and an open
 * connection as arguments, which lets them run on a connection supplied by the caller.
 */
package com.zenmeno.tpms.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zenmeno.tpms.entity.ReportInfo
import kotlin.reflect.KClass

/**
 * Room DAO implementation over REPORT_INFO. Writes run on a writable connection inside a
 * transaction through ReportInfoDaoCall, so every entity passed in one call commits or rolls back
 * together.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ReportInfoDao_Impl(
  __db: RoomDatabase,
) : ReportInfoDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfReportInfo: EntityInsertAdapter<ReportInfo>

  private val __deleteAdapterOfReportInfo: EntityDeleteOrUpdateAdapter<ReportInfo>

  private val __updateAdapterOfReportInfo: EntityDeleteOrUpdateAdapter<ReportInfo>

  init {
    this.__db = __db
    // Bind slots follow the order of the column list in the SQL, with slot n binding the nth name.
    // Adding a column therefore means changing both the list and every bind index after it.
    this.__insertAdapterOfReportInfo = object : EntityInsertAdapter<ReportInfo>() {
      // REPLACE: a row with the same id is deleted and this one inserted in its place. An id of 0
      // is bound as NULL so AUTOINCREMENT gives the next one.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `REPORT_INFO` (`id`,`strTime`,`title`,`reportName`,`pdfFileName`,`vehicleInfoString`,`activateResultsString`,`repairShopInfoString`,`latitude`,`longitude`,`address`,`province`,`ip`,`date`,`phone`,`phoneModel`,`phoneBrand`,`userName`,`path`,`area`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ReportInfo) {
        // Only exactly 0 is treated as unset; a negative id is bound as given and stored as that
        // key.
        if (entity.id == 0) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id.toLong())
        }
        statement.bindText(2, entity.strTime)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.reportName)
        statement.bindText(5, entity.pdfFileName)
        statement.bindText(6, entity.vehicleInfoString)
        statement.bindText(7, entity.activateResultsString)
        statement.bindText(8, entity.repairShopInfoString)
        statement.bindDouble(9, entity.latitude)
        statement.bindDouble(10, entity.longitude)
        statement.bindText(11, entity.address)
        statement.bindText(12, entity.province)
        statement.bindText(13, entity.ip)
        // date is bound as a long, and it is the column both queries sort on in descending order.
        statement.bindLong(14, entity.date)
        statement.bindText(15, entity.phone)
        statement.bindText(16, entity.phoneModel)
        statement.bindText(17, entity.phoneBrand)
        statement.bindText(18, entity.userName)
        statement.bindText(19, entity.path)
        statement.bindText(20, entity.area)
      }
    }
    this.__deleteAdapterOfReportInfo = object : EntityDeleteOrUpdateAdapter<ReportInfo>() {
      // Rows are matched on id only.
      protected override fun createQuery(): String = "DELETE FROM `REPORT_INFO` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ReportInfo) {
        // Example: deleting an entity whose id is 40 while no row 40 exists matches nothing and
        // raises no error. The count of deleted rows comes back from handleMultiple.
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // Under OR ABORT, a constraint conflict on any row throws out of the update call instead of
    // skipping that row.
    this.__updateAdapterOfReportInfo = object : EntityDeleteOrUpdateAdapter<ReportInfo>() {
      // Slots 1-20 take the new values and the last slot the id matched on.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `REPORT_INFO` SET `id` = ?,`strTime` = ?,`title` = ?,`reportName` = ?,`pdfFileName` = ?,`vehicleInfoString` = ?,`activateResultsString` = ?,`repairShopInfoString` = ?,`latitude` = ?,`longitude` = ?,`address` = ?,`province` = ?,`ip` = ?,`date` = ?,`phone` = ?,`phoneModel` = ?,`phoneBrand` = ?,`userName` = ?,`path` = ?,`area` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ReportInfo) {
        // Slots 1 and 21 take the same id, so the key column is rewritten with its own value and
        // never changes. An entity whose id has no row matches nothing.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.strTime)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.reportName)
        statement.bindText(5, entity.pdfFileName)
        statement.bindText(6, entity.vehicleInfoString)
        statement.bindText(7, entity.activateResultsString)
        statement.bindText(8, entity.repairShopInfoString)
        statement.bindDouble(9, entity.latitude)
        statement.bindDouble(10, entity.longitude)
        statement.bindText(11, entity.address)
        statement.bindText(12, entity.province)
        statement.bindText(13, entity.ip)
        statement.bindLong(14, entity.date)
        statement.bindText(15, entity.phone)
        statement.bindText(16, entity.phoneModel)
        statement.bindText(17, entity.phoneBrand)
        statement.bindText(18, entity.userName)
        statement.bindText(19, entity.path)
        statement.bindText(20, entity.area)
        statement.bindLong(21, entity.id.toLong())
      }
    }
  }

  /**
   * Runs read-only and outside a transaction, and the statement is prepared anew on each call.
   */
  public override fun queryAll(): List<ReportInfo> =
      performBlocking(__db, true, false) { _connection ->
    ReportInfoDao_Impl.executeOnConnection(_connection)
  }

  /**
   * Both filters are equality tests, so a report is returned only when its area and phone both
   * match the arguments exactly.
   */
  public override fun query(area: String, phone: String): List<ReportInfo> =
      performBlocking(__db, true, false) { _connection ->
    ReportInfoDao_Impl.runReportStatement(area, phone, _connection)
  }

  /**
   * Returns one rowid per entity, in argument order.
   */
  public override fun insert(vararg reportInfo: ReportInfo): List<Long> =
      performBlocking(__db, false, true, ReportInfoDaoCall(this, reportInfo, 0)) as List<Long>

  /**
   * The block's result is discarded, so a caller cannot see how many rows were removed.
   */
  public override fun delete(vararg reportInfo: ReportInfo) {
    performBlocking(__db, false, true, ReportInfoDaoCall(this, reportInfo, 1))
  }

  /**
   * As with delete, whatever the block returns is dropped.
   */
  public override fun update(vararg reportInfo: ReportInfo) {
    performBlocking(__db, false, true, ReportInfoDaoCall(this, reportInfo, 2))
  }

  public companion object {
    /**
     * No type converters are needed, since every column binds directly as text, a long or a
     * double.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * insertAndReturnIdsList runs the insert once per entity in list order on the given connection
     * and collects each new rowid. An empty array gives an empty list.
     */
    @JvmStatic
    public fun insertInConnection(
      _this: ReportInfoDao_Impl,
      reportInfo: Array<out ReportInfo>,
      _connection: SQLiteConnection,
    ): List<Long> = _this.__insertAdapterOfReportInfo.insertAndReturnIdsList(_connection,
        reportInfo.asList())

    /**
     * handleMultiple runs the delete once per entity and returns the sum of rows removed. For
     * example, two entities of which only one has a row give 1.
     */
    @JvmStatic
    public fun deleteInConnection(
      _this: ReportInfoDao_Impl,
      reportInfo: Array<out ReportInfo>,
      _connection: SQLiteConnection,
    ): Int = _this.__deleteAdapterOfReportInfo.handleMultiple(_connection, reportInfo.asList())

    /**
     * Returns the total of rows changed over all entities; an entity with no matching row adds 0.
     */
    @JvmStatic
    public fun updateInConnection(
      _this: ReportInfoDao_Impl,
      reportInfo: Array<out ReportInfo>,
      _connection: SQLiteConnection,
    ): Int = _this.__updateAdapterOfReportInfo.handleMultiple(_connection, reportInfo.asList())

    /**
     * Every report, newest first.
     */
    @JvmStatic
    public fun executeOnConnection(_connection: SQLiteConnection): List<ReportInfo> {
      // Sorted newest first by date; reports with equal dates come back in no set order.
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM REPORT_INFO ORDER BY date DESC")
      try {
        return readReports(_stmt)
      } finally {
        // Closing in finally frees the statement even when readReports throws for a missing
        // column.
        _stmt.close()
      }
    }

    /**
     * The reports of one area and login phone, newest first.
     */
    @JvmStatic
    public fun runReportStatement(
      area: String,
      phone: String,
      _connection: SQLiteConnection,
    ): List<ReportInfo> {
      val _stmt: SQLiteStatement =
          _connection.prepare("SELECT * FROM REPORT_INFO WHERE area = ? and phone = ? ORDER BY date DESC")
      try {
        // Bind indexes start at 1, so area takes the first placeholder and phone the second.
        _stmt.bindText(1, area)
        _stmt.bindText(2, phone)
        return readReports(_stmt)
      } finally {
        _stmt.close()
      }
    }

    // Column positions are looked up by name once before stepping, so the column order of
    // `SELECT *` does not matter. A missing column throws.
    private fun readReports(_stmt: SQLiteStatement): List<ReportInfo> {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStrTime: Int = getColumnIndexOrThrow(_stmt, "strTime")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "reportName")
      val _columnIndexOfPdfFileName: Int = getColumnIndexOrThrow(_stmt, "pdfFileName")
      val _columnIndexOfVehicleInfoString: Int = getColumnIndexOrThrow(_stmt, "vehicleInfoString")
      val _columnIndexOfActivateResultsString: Int = getColumnIndexOrThrow(_stmt, "activateResultsString")
      val _columnIndexOfRepairShopInfoString: Int = getColumnIndexOrThrow(_stmt, "repairShopInfoString")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfProvince: Int = getColumnIndexOrThrow(_stmt, "province")
      val _columnIndexOfIp: Int = getColumnIndexOrThrow(_stmt, "ip")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
      val _columnIndexOfPhoneModel: Int = getColumnIndexOrThrow(_stmt, "phoneModel")
      val _columnIndexOfPhoneBrand: Int = getColumnIndexOrThrow(_stmt, "phoneBrand")
      val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
      val _result: MutableList<ReportInfo> = mutableListOf()
      // step() moves to the next row and returns false after the last one, so an empty result
      // yields an empty list.
      while (_stmt.step()) {
        val _item: ReportInfo = ReportInfo()
        // The key is read as a long and narrowed to Int, matching the Int id that the adapters
        // widen with toLong when binding.
        _item.id = _stmt.getLong(_columnIndexOfId).toInt()
        _item.strTime = _stmt.getText(_columnIndexOfStrTime)
        _item.title = _stmt.getText(_columnIndexOfTitle)
        _item.reportName = _stmt.getText(_columnIndexOfReportName)
        _item.pdfFileName = _stmt.getText(_columnIndexOfPdfFileName)
        _item.vehicleInfoString = _stmt.getText(_columnIndexOfVehicleInfoString)
        _item.activateResultsString = _stmt.getText(_columnIndexOfActivateResultsString)
        _item.repairShopInfoString = _stmt.getText(_columnIndexOfRepairShopInfoString)
        _item.latitude = _stmt.getDouble(_columnIndexOfLatitude)
        _item.longitude = _stmt.getDouble(_columnIndexOfLongitude)
        _item.address = _stmt.getText(_columnIndexOfAddress)
        _item.province = _stmt.getText(_columnIndexOfProvince)
        _item.ip = _stmt.getText(_columnIndexOfIp)
        _item.date = _stmt.getLong(_columnIndexOfDate)
        _item.phone = _stmt.getText(_columnIndexOfPhone)
        _item.phoneModel = _stmt.getText(_columnIndexOfPhoneModel)
        _item.phoneBrand = _stmt.getText(_columnIndexOfPhoneBrand)
        _item.userName = _stmt.getText(_columnIndexOfUserName)
        _item.path = _stmt.getText(_columnIndexOfPath)
        _item.area = _stmt.getText(_columnIndexOfArea)
        _result.add(_item)
      }
      // Rows appear in the list in the order the query returned them.
      return _result
    }
  }
}
