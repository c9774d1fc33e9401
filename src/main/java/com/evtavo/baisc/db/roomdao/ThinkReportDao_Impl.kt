/*
 * Stores, finds, renames and deletes diagnosis report rows in the think_report table, and converts
 * between those rows and ThinkReport objects for the ThinkReportDao contract. Construction builds
 * three reusable statement adapters: an insert that replaces on conflict, and a delete and an
 * update that both find the row by report_id. All three bind the entity's fields in one fixed
 * column order. Each method hands its work to performSuspending or performBlocking on the
 * RoomDatabase it was given, receives a connection there, prepares SQL, binds arguments from index
 * 1 and steps the statement. Row-returning reads look up the 31 columns by name once, then rebuild
 * one ThinkReport per row, passing report_type and repair_state through the two converter fields
 * and reading is_online as zero or non-zero.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.api.thinkfile.enums.RepairState
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.db.converter.DiagnoseReportTypeConverter
import com.evtavo.baisc.db.converter.RepairStateConverter
import com.evtavo.baisc.db.entity.ThinkReport
import kotlin.reflect.KClass

/**
 * Holds the whole DAO; the constructor receives the database. The suppressions cover the
 * underscore naming, the modifier style and the length of the repeated mapping code below, and
 * they change no behaviour.
 */
@Suppress("ClassName", "LocalVariableName", "RedundantModalityModifier", "LongMethod", "LargeClass")
public class ThinkReportDao_Impl(
  __db: RoomDatabase,
) : ThinkReportDao {
  /**
   * Database that every method passes to performSuspending or performBlocking. Those helpers give
   * each lambda the connection it uses, so no method here opens, keeps or closes a connection of
   * its own. It is assigned once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Reused by insertThinkReport for every insert. Its SQL and its bind method list the same 31
   * columns in the same order, and the numbered placeholders line up only while the two stay in
   * step.
   */
  private val __insertAdapterOfThinkReport: EntityInsertAdapter<ThinkReport>

  /**
   * Reused by deleteThinkReport. It reads nothing from the entity except report_id, so a
   * ThinkReport with stale or default values in its other fields still deletes the row with that
   * id.
   */
  private val __deleteAdapterOfThinkReport: EntityDeleteOrUpdateAdapter<ThinkReport>

  /**
   * Reused by updateThinkReport. It overwrites all 31 columns of the row found by report_id, so a
   * field left at a default value on the entity replaces the stored value instead of being
   * skipped.
   */
  private val __updateAdapterOfThinkReport: EntityDeleteOrUpdateAdapter<ThinkReport>

  /**
   * Shared by both write adapters, every row mapping and the IN-list builders. converterDate gives
   * the text stored in report_type, and revertDate rebuilds the ThinkReportType from that text.
   * The two must stay inverse: otherwise a saved report reads back with another type, and the type
   * filters stop matching it.
   */
  private val diagnoseReportTypeConverter: DiagnoseReportTypeConverter = DiagnoseReportTypeConverter()

  /**
   * converterDate gives the Int written to repair_state, widened to Long on write. revertDate
   * takes the stored value after toInt() on read. Like the type converter, it must map each state
   * to one number and that number back to the same state.
   */
  private val repairStateConverter: RepairStateConverter = RepairStateConverter()

  /**
   * Stores the database and builds the three adapters. The adapters reach the converter fields
   * only when a bind runs, and that happens after construction has finished, from the DAO methods
   * below.
   */
  init {
    // The constructor parameter has the same name as the property, so this. is needed to assign
    // the property rather than the parameter.
    this.__db = __db
    // Anonymous insert adapter: createQuery supplies the SQL, bind fills it from one entity, and
    // insertAndReturnId in insertThinkReport drives the two.
    this.__insertAdapterOfThinkReport = object : EntityInsertAdapter<ThinkReport>() {
      // OR REPLACE handles a collision with an existing row on a unique or primary key by deleting
      // that row and inserting this one. Saving a report whose key already exists therefore
      // overwrites it instead of failing. The 31 placeholders are numbered 1 to 31 in the order of
      // the column list.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `think_report` (`id`,`report_id`,`report_name`,`report_type`,`report_time`,`sn`,`repair_state`,`soft_package_id`,`version`,`vin`,`brand`,`model`,`year`,`plate`,`mileage`,`mile_unit`,`fault_count`,`support_system_sum`,`fault_codes`,`created_at`,`updated_at`,`device_name`,`displacement`,`tester`,`customer`,`think_file_id`,`data_json`,`url`,`data_version`,`is_online`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder N must receive the value for the Nth column in createQuery. Adding, removing
      // or reordering a column means changing this method, the column list, the update adapter and
      // every read that rebuilds a ThinkReport.
      protected override fun bind(statement: SQLiteStatement, entity: ThinkReport) {
        // The entity's Int id is widened to Long and written explicitly. The stored id is exactly
        // what the caller put on the entity, 0 included, rather than a value the database picks
        // because the column was left NULL.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.report_id)
        statement.bindText(3, entity.reportName)
        // report_type is stored as the text converterDate returns. The IN filters convert their
        // arguments the same way, so they compare the same kind of text.
        statement.bindText(4, this@ThinkReportDao_Impl.diagnoseReportTypeConverter.converterDate(entity.report_type))
        // reportTime is stored as text, as are most fields here. Only id, repair_state, the two
        // counts, think_file_id and is_online are bound as integers.
        statement.bindText(5, entity.reportTime)
        // The entity's device_sn goes to the column named sn; every read maps sn back to the same
        // field.
        statement.bindText(6, entity.device_sn)
        // repair_state holds the converter's Int, widened to Long because bindLong is the only
        // integer bind used in this class.
        statement.bindLong(7, this@ThinkReportDao_Impl.repairStateConverter.converterDate(entity.repairState).toLong())
        statement.bindText(8, entity.softPackageId)
        statement.bindText(9, entity.version)
        statement.bindText(10, entity.vin)
        // Three property names differ from their columns: car_brand is written to brand, car_style
        // to model and car_year to year. Reads reverse this pairing.
        statement.bindText(11, entity.car_brand)
        statement.bindText(12, entity.car_style)
        statement.bindText(13, entity.car_year)
        statement.bindText(14, entity.plate)
        statement.bindText(15, entity.mileage)
        statement.bindText(16, entity.mileUnit)
        // fault_count and support_system_sum are Ints widened to Long; reads narrow them back with
        // toInt().
        statement.bindLong(17, entity.fault_count.toLong())
        statement.bindLong(18, entity.support_system_sum.toLong())
        statement.bindText(19, entity.fault_codes)
        statement.bindText(20, entity.created_at)
        statement.bindText(21, entity.updated_at)
        statement.bindText(22, entity.device_name)
        statement.bindText(23, entity.displacement)
        statement.bindText(24, entity.tester)
        statement.bindText(25, entity.customer)
        // The local copy lets the null check and the bind work on one read of the property.
        val _tmpThinkFileId: Long? = entity.thinkFileId
        if (_tmpThinkFileId == null) {
          // A missing think_file_id is written as SQL NULL. The = test in selectByThinkFileId
          // never matches such a row, whatever id is passed.
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmpThinkFileId)
        }
        statement.bindText(27, entity.dataJson)
        statement.bindText(28, entity.url)
        statement.bindText(29, entity.dataVersion)
        // Booleans are stored as 1 for true and 0 for false. getOfflineReports selects
        // is_online=0, and every read treats any non-zero value as true.
        val _tmp: Int = if (entity.isOnline) 1 else 0
        statement.bindLong(30, _tmp.toLong())
        // user_id is the last of the 31 values; placeholder 31 matches the final column in the
        // list.
        statement.bindText(31, entity.user_id)
      }
    }
    // Deletes a report by its primary key report_id
    this.__deleteAdapterOfThinkReport = object : EntityDeleteOrUpdateAdapter<ThinkReport>() {
      // report_id is the only condition in the WHERE clause. handle returns the number of rows
      // this removed, 0 when no row had that id.
      protected override fun createQuery(): String = "DELETE FROM `think_report` WHERE `report_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ThinkReport) {
        // Only placeholder 1 is bound; the entity's other fields take no part in the delete.
        statement.bindText(1, entity.report_id)
      }
    }
    // Anonymous update adapter: it binds all 31 column values, then the key used to find the row.
    this.__updateAdapterOfThinkReport = object : EntityDeleteOrUpdateAdapter<ThinkReport>() {
      // OR ABORT means a constraint violation stops this statement, undoes what it had changed and
      // raises an error to the caller. The 31 SET placeholders come first and the WHERE key is
      // placeholder 32. A missing row is not an error; it simply changes 0 rows.
      protected override fun createQuery(): String = "UPDATE OR ABORT `think_report` SET `id` = ?,`report_id` = ?,`report_name` = ?,`report_type` = ?,`report_time` = ?,`sn` = ?,`repair_state` = ?,`soft_package_id` = ?,`version` = ?,`vin` = ?,`brand` = ?,`model` = ?,`year` = ?,`plate` = ?,`mileage` = ?,`mile_unit` = ?,`fault_count` = ?,`support_system_sum` = ?,`fault_codes` = ?,`created_at` = ?,`updated_at` = ?,`device_name` = ?,`displacement` = ?,`tester` = ?,`customer` = ?,`think_file_id` = ?,`data_json` = ?,`url` = ?,`data_version` = ?,`is_online` = ?,`user_id` = ? WHERE `report_id` = ?"

      // Indices 1 to 31 repeat the insert adapter's binding exactly, so both adapters must be
      // edited together when a column changes.
      protected override fun bind(statement: SQLiteStatement, entity: ThinkReport) {
        statement.bindLong(1, entity.id.toLong())
        // report_id is set to the entity's own report_id, which is also the value bound at 32 for
        // the WHERE. This update therefore leaves a report's id unchanged; setOfflineIdToOnlineId
        // is the method that rewrites it.
        statement.bindText(2, entity.report_id)
        statement.bindText(3, entity.reportName)
        statement.bindText(4, this@ThinkReportDao_Impl.diagnoseReportTypeConverter.converterDate(entity.report_type))
        statement.bindText(5, entity.reportTime)
        statement.bindText(6, entity.device_sn)
        statement.bindLong(7, this@ThinkReportDao_Impl.repairStateConverter.converterDate(entity.repairState).toLong())
        statement.bindText(8, entity.softPackageId)
        statement.bindText(9, entity.version)
        statement.bindText(10, entity.vin)
        statement.bindText(11, entity.car_brand)
        statement.bindText(12, entity.car_style)
        statement.bindText(13, entity.car_year)
        statement.bindText(14, entity.plate)
        statement.bindText(15, entity.mileage)
        statement.bindText(16, entity.mileUnit)
        statement.bindLong(17, entity.fault_count.toLong())
        statement.bindLong(18, entity.support_system_sum.toLong())
        statement.bindText(19, entity.fault_codes)
        statement.bindText(20, entity.created_at)
        statement.bindText(21, entity.updated_at)
        statement.bindText(22, entity.device_name)
        statement.bindText(23, entity.displacement)
        statement.bindText(24, entity.tester)
        statement.bindText(25, entity.customer)
        val _tmpThinkFileId: Long? = entity.thinkFileId
        if (_tmpThinkFileId == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmpThinkFileId)
        }
        statement.bindText(27, entity.dataJson)
        statement.bindText(28, entity.url)
        statement.bindText(29, entity.dataVersion)
        val _tmp: Int = if (entity.isOnline) 1 else 0
        statement.bindLong(30, _tmp.toLong())
        statement.bindText(31, entity.user_id)
        // Placeholder 32 finds the row. If no row holds this report_id, the update changes nothing
        // and inserts nothing.
        statement.bindText(32, entity.report_id)
      }
    }
  }

  /**
   * Empties think_report in a writable call inside a transaction; the false/true flags mean not
   * read-only and in a transaction. The change count is not read, so callers cannot tell whether
   * any rows existed.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete from think_report"
    // use closes the prepared statement even if step throws. A DELETE returns no rows, so one step
    // runs it to the end.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Deletes the stored row whose report_id matches the given report, inside a write transaction,
   * and returns how many rows went.
   */
  public override suspend fun deleteThinkReport(thinkReport: ThinkReport): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handle binds report_id, runs the DELETE and yields the rows changed: 1 when the report was
    // stored, 0 when it was not. The sum starts from 0, so an unmatched delete returns 0.
    _result += __deleteAdapterOfThinkReport.handle(_connection, thinkReport)
    _result
  }

  /**
   * Blocks the calling thread until the delete finishes, unlike the suspend methods. It runs in a
   * write transaction and returns the number of rows removed.
   */
  public override fun deleteThinkReportBySoftPackageId(softPackageId: String): Int = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "delete from think_report where soft_package_id = ?"
    // The statement is prepared on the connection the helper supplied and closed by use once the
    // count has been read.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // softPackageId fills the single placeholder. The comparison is an SQL =, so a row whose
      // soft_package_id is NULL never matches.
      _stmt.bindText(_argIndex, softPackageId)
      // One step executes the DELETE; the statement produces no rows.
      _stmt.step()
      // Read right after step on the same connection, so it counts the rows changed by this
      // DELETE. Three reports sharing the package id give 3; none give 0.
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Same shape as deleteThinkReportBySoftPackageId but keyed on vin. It blocks the caller, runs in
   * a write transaction and returns the number of rows removed.
   */
  public override fun deleteThinkReportByVin(vin: String): Int = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "delete from think_report where vin = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // An empty string deletes reports whose vin is stored as '', but not those whose vin is
      // NULL, because = never matches NULL.
      _stmt.bindText(_argIndex, vin)
      _stmt.step()
      // Counts only this DELETE's changes; for example, it gives 0 when no report carries that
      // vin.
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Collects reports whose is_online is exactly 0, in a read-only call without a transaction (the
   * true/false flags). There is no ORDER BY, so the rows come in whatever order SQLite yields
   * them.
   */
  public override suspend fun getOfflineReports(): List<ThinkReport> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_report WHERE is_online=0"
    // The statement stays open for the whole loop, and use closes it when the lambda returns or
    // throws.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      // Column sn feeds the entity's device_sn field.
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      // brand, model and year feed car_brand, car_style and car_year; the column names differ from
      // the property names.
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      // Stays empty when no row matches, so callers get an empty list, never null.
      val _result: MutableList<ThinkReport> = mutableListOf()
      // step returns true while a row is available and false after the last one, so the loop
      // builds one ThinkReport per row.
      while (_stmt.step()) {
        val _item: ThinkReport
        val _tmpId: Int
        // Stored as a 64-bit integer and narrowed with toInt(). A value outside Int range would
        // keep only its low 32 bits.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfReportType)
        // revertDate receives the stored text as it is. What happens to text it does not recognise
        // is decided inside the converter, not here.
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        // repair_state is read as Long, narrowed to Int and handed to revertDate, which reverses
        // the write path.
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_1)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        // Both counts come back through toInt(), which undoes the widening done by the adapters.
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        // think_file_id is the only column read with an isNull check. The check comes first, so a
        // NULL becomes null instead of a number.
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        // Any non-zero value reads as true: 1 or 2 both give true, and only 0 gives false. Since
        // this query selected is_online=0, every report it returns has isOnline false.
        _tmpIsOnline = _tmp_2 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        // The constructor arguments are positional and follow ThinkReport's parameter order.
        // Swapping two String arguments would still compile and silently put data in the wrong
        // field.
        _item = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
        _result.add(_item)
      }
      // The finished list leaves use, closing the statement, and is returned through
      // performSuspending to the caller.
      _result
    }
  }

  /**
   * Counts the rows of think_report in a read-only call without a transaction; the count is
   * narrowed to Int.
   */
  public override suspend fun getReportCount(): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select count(*) from think_report"
    // No columns are looked up by name here, because the only result column is the unnamed count.
    _connection.prepare(_sql).use { _stmt ->
      val _result: Int
      // count(*) always yields exactly one row, 0 for an empty table, so step is true here. The
      // else branch returns 0 if no row ever comes back.
      if (_stmt.step()) {
        val _tmp: Int
        // The count column has no name to look up, so it is read by position 0 and narrowed with
        // toInt().
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  /**
   * Writes one report with the insert adapter inside a write transaction and returns the rowid
   * SQLite gave the written row.
   */
  public override suspend fun insertThinkReport(thinkReport: ThinkReport): Long = performSuspending(__db, false, true) { _connection ->
    var _result: Long = 0
    // insertAndReturnId binds the entity, runs the INSERT OR REPLACE and reads the new rowid. On a
    // key conflict the old row is removed first, so the rowid returned belongs to the replacement
    // row.
    _result = __insertAdapterOfThinkReport.insertAndReturnId(_connection, thinkReport)
    _result
  }

  /**
   * Returns every report, newest report_time first, in a read-only call without a transaction.
   */
  public override suspend fun selectAll(): List<ThinkReport> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_report order by report_time desc"
    // report_time is compared as stored. Rows with equal report_time have no defined order between
    // them.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _result: MutableList<ThinkReport> = mutableListOf()
      while (_stmt.step()) {
        val _item: ThinkReport
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfReportType)
        // Uses the same converter instance as the writers, so it must accept every text that
        // converterDate can produce.
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_1)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          // getLong is reached only for non-NULL values, so a NULL think_file_id never turns into
          // 0 here.
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_2 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        // One ThinkReport per row; the list keeps the newest-first order the query produced.
        _item = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Returns reports whose vin does not appear anywhere in user_vehicle_table, which includes
   * reports for vehicles missing from that table. It is a read-only call without a transaction.
   */
  public override suspend fun selectAllContainsOther(): List<ThinkReport> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_report where vin not in (select vin from user_vehicle_table)"
    // Under SQL NOT IN rules, a report whose own vin is NULL is never returned. If
    // user_vehicle_table holds any NULL vin, the test is never true and the list comes back empty.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      // There is no ORDER BY, so the list follows whatever order SQLite produces.
      val _result: MutableList<ThinkReport> = mutableListOf()
      while (_stmt.step()) {
        val _item: ThinkReport
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfReportType)
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_1)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        // The vin that passed the NOT IN test is copied into the entity unchanged.
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_2 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        _item = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Looks up one report by report_id in a read-only call and returns null when none is stored.
   */
  public override suspend fun selectByReportId(thinkReportId: String): ThinkReport? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_report where report_id = ? limit 1"
    // The SQL ends in limit 1, so SQLite stops after the first match and at most one row is ever
    // mapped.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // thinkReportId fills the one placeholder; an id that matches nothing yields null.
      _stmt.bindText(_argIndex, thinkReportId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      // Declared without a value; each branch below assigns it exactly once.
      val _result: ThinkReport?
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        // Equals the bound thinkReportId, since the row was found by that value.
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfReportType)
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_1)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_2 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        // Built only when step returned a row.
        _result = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
      } else {
        // No stored report has this id.
        _result = null
      }
      _result
    }
  }

  /**
   * Returns the first report whose report_name equals the argument, or null. With limit 1 and no
   * ORDER BY, which of several reports with the same name comes back is not fixed.
   */
  public override suspend fun selectByReportName(reportName: String): ThinkReport? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_report where report_name = ? limit 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // reportName fills the placeholder; = on a NULL report_name never matches.
      _stmt.bindText(_argIndex, reportName)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      // Stays null unless step finds a row.
      val _result: ThinkReport?
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        // Equals the bound reportName, since the row was found by that value.
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfReportType)
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_1)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_2 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        _result = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
      } else {
        // No report carries this name.
        _result = null
      }
      _result
    }
  }

  /**
   * Returns reports whose report_type is any of the given types, in a read-only call. The SQL is
   * built on every call because the number of ? marks equals the list size.
   */
  public override suspend fun selectByReportType(paramTypeList: List<ThinkReportType>): List<ThinkReport> = performSuspending(__db, true, false) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    // The IN list opens here; the placeholders are appended next and closed by the following
    // append.
    _stringBuilder.append("select * from think_report where report_type in (")
    val _inputSize: Int = paramTypeList.size
    // appendPlaceholders writes one ? per element, separated by commas; three types give in
    // (?,?,?). An empty list gives in (), which SQLite accepts and which matches no row.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // The finished string is prepared once per call. A list longer than SQLite's limit on bound
    // parameters makes prepare fail.
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Arguments are bound in list order from index 1, so the i-th type fills the i-th ?.
      // Duplicates in the list do no harm, because IN only tests membership.
      for (_item: ThinkReportType in paramTypeList) {
        // Each type goes through the same converterDate the adapters use, so the text compared
        // here equals the text stored.
        val _tmp: String = diagnoseReportTypeConverter.converterDate(_item)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex++
      }
      // Column indexes are looked up after binding; the result has the same 31 columns as the
      // other select * queries.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      // There is no ORDER BY, so rows come back in SQLite's order.
      val _result: MutableList<ThinkReport> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: ThinkReport
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfReportType)
        // revertDate here undoes the converterDate applied to the arguments above, so each
        // returned type is one of those requested.
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp_1)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_2)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_3 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        _item_1 = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
        _result.add(_item_1)
      }
      _result
    }
  }

  /**
   * Like selectByReportType, but keeps only reports whose vin is absent from user_vehicle_table.
   * It is a read-only call without a transaction.
   */
  public override suspend fun selectByReportTypeContainsOther(paramTypeList: List<ThinkReportType>): List<ThinkReport> = performSuspending(__db, true, false) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    // The type IN list is built exactly as in selectByReportType, one ? per type.
    _stringBuilder.append("select * from think_report where report_type in (")
    val _inputSize: Int = paramTypeList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // The vin test is ANDed after the IN list, and the same NOT IN rules apply: a NULL vin in the
    // report, or anywhere in user_vehicle_table, excludes rows. For example, a type-A report whose
    // vin is registered is left out even when A is requested.
    _stringBuilder.append(") and vin not in (select vin from user_vehicle_table)")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Only the type list is bound; the subquery has no placeholders.
      for (_item: ThinkReportType in paramTypeList) {
        val _tmp: String = diagnoseReportTypeConverter.converterDate(_item)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex++
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      // Empty when the type list is empty, since in () matches nothing.
      val _result: MutableList<ThinkReport> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: ThinkReport
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfReportType)
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp_1)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_2)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_3 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        _item_1 = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
        _result.add(_item_1)
      }
      _result
    }
  }

  /**
   * Filters on report_type alone. The statement places no condition on vin or on
   * user_vehicle_table, so reports for every vehicle with a requested type are included.
   */
  public override suspend fun selectByReportTypeNotContainsOther(paramTypeList: List<ThinkReportType>): List<ThinkReport> = performSuspending(__db, true, false) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("select * from think_report where report_type in (")
    val _inputSize: Int = paramTypeList.size
    // One ? per list element; an empty list matches no row.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Binding follows the list order, each type converted by converterDate to the text the
      // adapters store.
      for (_item: ThinkReportType in paramTypeList) {
        val _tmp: String = diagnoseReportTypeConverter.converterDate(_item)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex++
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      // No ORDER BY is given, so the list follows SQLite's row order.
      val _result: MutableList<ThinkReport> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: ThinkReport
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfReportType)
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp_1)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_2)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_3 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        _item_1 = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
        _result.add(_item_1)
      }
      _result
    }
  }

  /**
   * Returns reports of the given types whose vin either belongs to a vehicle with one of the given
   * names or is not in user_vehicle_table at all. It is a read-only call without a transaction.
   */
  public override suspend fun selectByReportTypeVehicleNameContainsOther(reportTypeList: List<ThinkReportType>, paramVehicleList: List<String>): List<ThinkReport> = performSuspending(__db, true, false) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    // The type IN list comes first in the statement, so its placeholders take the lowest indices.
    _stringBuilder.append("select * from think_report where report_type in (")
    val _inputSize: Int = reportTypeList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // The parenthesis before vin groups the two vin tests, so the OR sits inside the type
    // condition. A report must match a type and then pass either vin branch.
    _stringBuilder.append(") and (vin in (select vin from user_vehicle_table where vehicle_name in (")
    val _inputSize_1: Int = paramVehicleList.size
    // The vehicle-name placeholders follow the type ones in the same SQL string.
    appendPlaceholders(_stringBuilder, _inputSize_1)
    // Closes the name list, the subquery and the grouping. If user_vehicle_table holds a NULL vin,
    // the not in branch never succeeds and only the named-vehicle branch can admit rows.
    _stringBuilder.append(")) or vin not in (select vin from user_vehicle_table))")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Type values take indices 1 through the number of types.
      for (_item: ThinkReportType in reportTypeList) {
        val _tmp: String = diagnoseReportTypeConverter.converterDate(_item)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex++
      }
      // Name binding starts right after the types. With 2 types and 3 names, the types use 1 and 2
      // and the names use 3, 4 and 5; starting at 1 would overwrite the type arguments.
      var _argIndex_1: Int = 1 + _inputSize
      for (_item_1: String in paramVehicleList) {
        // Names are bound as text, and IN compares each one against vehicle_name.
        _stmt.bindText(_argIndex_1, _item_1)
        _argIndex_1++
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      // A report appears once even if its vin matches several vehicles, because IN only tests
      // membership.
      val _result: MutableList<ThinkReport> = mutableListOf()
      while (_stmt.step()) {
        val _item_2: ThinkReport
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfReportType)
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp_1)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_2)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_3 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        _item_2 = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
        _result.add(_item_2)
      }
      _result
    }
  }

  /**
   * Returns reports of the given types whose vin belongs to a vehicle with one of the given names.
   * Reports whose vin is not in user_vehicle_table are left out. It is a read-only call without a
   * transaction.
   */
  public override suspend fun selectByReportTypeVehicleNameNotContainsOther(reportTypeList: List<ThinkReportType>, paramVehicleList: List<String>): List<ThinkReport> = performSuspending(__db, true, false) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("select * from think_report where report_type in (")
    val _inputSize: Int = reportTypeList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // There is no OR here, so the vin test needs no grouping parentheses.
    _stringBuilder.append(") and vin in (select vin from user_vehicle_table where vehicle_name in (")
    val _inputSize_1: Int = paramVehicleList.size
    // An empty name list makes this in (), and the whole query then returns nothing, even for
    // matching types.
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append("))")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The types fill indices 1 upward, converted by converterDate exactly as when stored.
      for (_item: ThinkReportType in reportTypeList) {
        val _tmp: String = diagnoseReportTypeConverter.converterDate(_item)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex++
      }
      // Same offset rule as the ContainsOther variant: names start at 1 plus the number of types,
      // so 2 types put the first name at 3.
      var _argIndex_1: Int = 1 + _inputSize
      for (_item_1: String in paramVehicleList) {
        _stmt.bindText(_argIndex_1, _item_1)
        _argIndex_1++
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      // The list is empty whenever either input list is empty.
      val _result: MutableList<ThinkReport> = mutableListOf()
      while (_stmt.step()) {
        val _item_2: ThinkReport
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfReportType)
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp_1)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_2)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_3 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        _item_2 = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
        _result.add(_item_2)
      }
      _result
    }
  }

  /**
   * Finds one report by device serial, soft package id and report time together, returning null
   * when nothing matches. It is a read-only call without a transaction.
   */
  public override suspend fun selectBySnSoftPackageIdAndReportTime(
    sn: String,
    softPackageId: String,
    reportTime: Long,
  ): ThinkReport? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_report where sn = ? and soft_package_id = ? and report_time = ?"
    // The statement binds three fixed placeholders, so no SQL is built at run time.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Arguments bind in the order of the ? marks: sn, then soft_package_id, then report_time.
      _stmt.bindText(_argIndex, sn)
      _argIndex = 2
      _stmt.bindText(_argIndex, softPackageId)
      _argIndex = 3
      // reportTime arrives as a Long and is bound as an integer.
      _stmt.bindLong(_argIndex, reportTime)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      // There is no LIMIT, so several matching rows can exist. Only the first one stepped is
      // mapped; the rest are discarded when the statement closes.
      val _result: ThinkReport?
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfReportType)
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp)
        val _tmpReportTime: String
        // getText returns the stored value as text whichever way it was written, so the entity's
        // reportTime is a String here.
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        // Column sn becomes device_sn and equals the bound sn argument.
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_1)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_2 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        _result = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Lists the reports for one soft package whose vin is empty text or NULL, newest report_time
   * first. It is a read-only call without a transaction.
   */
  public override suspend fun selectBySoftPackageIdNoVin(softPackageId: String): List<ThinkReport> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_report where soft_package_id = ? and (vin =='' or vin is null) order by report_time desc"
    // In SQLite, == means the same as =. The explicit is null check is needed because vin = '' is
    // never true for a NULL vin.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Only the package id is bound; the empty-vin test uses a literal.
      _stmt.bindText(_argIndex, softPackageId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      // Empty when the package has no such reports.
      val _result: MutableList<ThinkReport> = mutableListOf()
      while (_stmt.step()) {
        val _item: ThinkReport
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfReportType)
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_1)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_2 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        _item = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Lists every report linked to one think_file_id. Reports stored with a NULL think_file_id never
   * match, whatever id is passed.
   */
  public override suspend fun selectByThinkFileId(thinkFileId: Long): List<ThinkReport> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_report where think_file_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Bound as an integer, matching how the adapters write a non-null thinkFileId.
      _stmt.bindLong(_argIndex, thinkFileId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      // There is no ORDER BY, so the list follows SQLite's row order.
      val _result: MutableList<ThinkReport> = mutableListOf()
      while (_stmt.step()) {
        val _item: ThinkReport
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfReportType)
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_1)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          // Every row here matched a non-null id, so this branch is the one taken and thinkFileId
          // equals the argument.
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_2 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        _item = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Returns reports whose vin belongs to any vehicle whose vehicle_name is in the given list, in a
   * read-only call without a transaction.
   */
  public override suspend fun selectByVehicleName(paramVehicleList: List<String>): List<ThinkReport> = performSuspending(__db, true, false) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    // The subquery gathers the vins of the named vehicles. Duplicates among them do not duplicate
    // reports.
    _stringBuilder.append("select * from think_report where vin in (select vin from user_vehicle_table where vehicle_name in (")
    val _inputSize: Int = paramVehicleList.size
    // An empty list gives in () and an empty result.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Names fill placeholders 1 upward in list order.
      for (_item: String in paramVehicleList) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      // Reports whose vin is not in user_vehicle_table are never added here, because only the in
      // test is applied.
      val _result: MutableList<ThinkReport> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: ThinkReport
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfReportType)
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_1)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_2 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        _item_1 = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
        _result.add(_item_1)
      }
      _result
    }
  }

  /**
   * Returns reports whose vin belongs to a named vehicle, plus every report whose vin is not in
   * user_vehicle_table. It is a read-only call without a transaction.
   */
  public override suspend fun selectByVehicleNameContainsOther(paramVehicleList: List<String>): List<ThinkReport> = performSuspending(__db, true, false) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("select * from think_report where vin in (select vin from user_vehicle_table where vehicle_name in (")
    val _inputSize: Int = paramVehicleList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // The query has no other condition, so the OR needs no parentheses. With an empty name list
    // only the not in branch can match, giving the reports of unlisted vehicles; a NULL vin in
    // user_vehicle_table makes that branch never true.
    _stringBuilder.append(")) or vin not in (select vin from user_vehicle_table)")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Only the names are bound; the not in subquery has no placeholders.
      for (_item: String in paramVehicleList) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      // A report qualifies once even if both branches could admit it, because WHERE is tested once
      // per row.
      val _result: MutableList<ThinkReport> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: ThinkReport
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfReportType)
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_1)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_2 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        _item_1 = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
        _result.add(_item_1)
      }
      _result
    }
  }

  /**
   * Returns reports whose vin belongs to a vehicle with one of the given names. Only the in branch
   * is tested, so reports of vehicles absent from user_vehicle_table are not included.
   */
  public override suspend fun selectByVehicleNameNotContainsOther(paramVehicleList: List<String>): List<ThinkReport> = performSuspending(__db, true, false) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    // The subquery selects vins by vehicle_name, which ties each report to the vehicle table
    // through vin alone.
    _stringBuilder.append("select * from think_report where vin in (select vin from user_vehicle_table where vehicle_name in (")
    val _inputSize: Int = paramVehicleList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // Closes the name list and the subquery.
    _stringBuilder.append("))")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Names bind from index 1 in list order; an empty list produces in () and no rows.
      for (_item: String in paramVehicleList) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _result: MutableList<ThinkReport> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: ThinkReport
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfReportType)
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_1)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_2 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        _item_1 = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
        _result.add(_item_1)
      }
      _result
    }
  }

  /**
   * Lists every report for one vin, newest report_time first, in a read-only call without a
   * transaction.
   */
  public override suspend fun selectByVin(vin: String): List<ThinkReport> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_report where vin = ? order by report_time desc"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // An empty vin matches only reports stored with '', never those with a NULL vin.
      _stmt.bindText(_argIndex, vin)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_stmt, "report_id")
      val _columnIndexOfReportName: Int = getColumnIndexOrThrow(_stmt, "report_name")
      val _columnIndexOfReportType: Int = getColumnIndexOrThrow(_stmt, "report_type")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "report_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfRepairState: Int = getColumnIndexOrThrow(_stmt, "repair_state")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfCarStyle: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfCarYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlate: Int = getColumnIndexOrThrow(_stmt, "plate")
      val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
      val _columnIndexOfMileUnit: Int = getColumnIndexOrThrow(_stmt, "mile_unit")
      val _columnIndexOfFaultCount: Int = getColumnIndexOrThrow(_stmt, "fault_count")
      val _columnIndexOfSupportSystemSum: Int = getColumnIndexOrThrow(_stmt, "support_system_sum")
      val _columnIndexOfFaultCodes: Int = getColumnIndexOrThrow(_stmt, "fault_codes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDisplacement: Int = getColumnIndexOrThrow(_stmt, "displacement")
      val _columnIndexOfTester: Int = getColumnIndexOrThrow(_stmt, "tester")
      val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
      val _columnIndexOfThinkFileId: Int = getColumnIndexOrThrow(_stmt, "think_file_id")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _result: MutableList<ThinkReport> = mutableListOf()
      while (_stmt.step()) {
        val _item: ThinkReport
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpReport_id: String
        _tmpReport_id = _stmt.getText(_columnIndexOfReportId)
        val _tmpReportName: String
        _tmpReportName = _stmt.getText(_columnIndexOfReportName)
        val _tmpReport_type: ThinkReportType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfReportType)
        _tmpReport_type = this@ThinkReportDao_Impl.diagnoseReportTypeConverter.revertDate(_tmp)
        val _tmpReportTime: String
        _tmpReportTime = _stmt.getText(_columnIndexOfReportTime)
        val _tmpDevice_sn: String
        _tmpDevice_sn = _stmt.getText(_columnIndexOfSn)
        val _tmpRepairState: RepairState
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfRepairState).toInt()
        _tmpRepairState = this@ThinkReportDao_Impl.repairStateConverter.revertDate(_tmp_1)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String
        // Equals the bound vin, since rows were selected by it.
        _tmpVin = _stmt.getText(_columnIndexOfVin)
        val _tmpCar_brand: String
        _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
        val _tmpCar_style: String
        _tmpCar_style = _stmt.getText(_columnIndexOfCarStyle)
        val _tmpCar_year: String
        _tmpCar_year = _stmt.getText(_columnIndexOfCarYear)
        val _tmpPlate: String
        _tmpPlate = _stmt.getText(_columnIndexOfPlate)
        val _tmpMileage: String
        _tmpMileage = _stmt.getText(_columnIndexOfMileage)
        val _tmpMileUnit: String
        _tmpMileUnit = _stmt.getText(_columnIndexOfMileUnit)
        val _tmpFault_count: Int
        _tmpFault_count = _stmt.getLong(_columnIndexOfFaultCount).toInt()
        val _tmpSupport_system_sum: Int
        _tmpSupport_system_sum = _stmt.getLong(_columnIndexOfSupportSystemSum).toInt()
        val _tmpFault_codes: String
        _tmpFault_codes = _stmt.getText(_columnIndexOfFaultCodes)
        val _tmpCreated_at: String
        _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdated_at: String
        _tmpUpdated_at = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDevice_name: String
        _tmpDevice_name = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpDisplacement: String
        _tmpDisplacement = _stmt.getText(_columnIndexOfDisplacement)
        val _tmpTester: String
        _tmpTester = _stmt.getText(_columnIndexOfTester)
        val _tmpCustomer: String
        _tmpCustomer = _stmt.getText(_columnIndexOfCustomer)
        val _tmpThinkFileId: Long?
        if (_stmt.isNull(_columnIndexOfThinkFileId)) {
          _tmpThinkFileId = null
        } else {
          _tmpThinkFileId = _stmt.getLong(_columnIndexOfThinkFileId)
        }
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        val _tmpIsOnline: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp_2 != 0
        val _tmpUser_id: String
        _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
        _item = ThinkReport(_tmpId,_tmpReport_id,_tmpReportName,_tmpReport_type,_tmpReportTime,_tmpDevice_sn,_tmpRepairState,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpCar_brand,_tmpCar_style,_tmpCar_year,_tmpPlate,_tmpMileage,_tmpMileUnit,_tmpFault_count,_tmpSupport_system_sum,_tmpFault_codes,_tmpCreated_at,_tmpUpdated_at,_tmpDevice_name,_tmpDisplacement,_tmpTester,_tmpCustomer,_tmpThinkFileId,_tmpDataJson,_tmpUrl,_tmpDataVersion,_tmpIsOnline,_tmpUser_id)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Marks one report as online by writing 1 to is_online. It blocks the calling thread and runs in
   * a write transaction. An unknown report_id changes nothing, and since no count is returned the
   * caller is not told.
   */
  public override fun setIsOnline(reportId: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE think_report SET is_online = 1 WHERE report_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // reportId fills the WHERE placeholder; the 1 is a literal in the SQL.
      _stmt.bindText(_argIndex, reportId)
      // One step runs the UPDATE; no rows are produced.
      _stmt.step()
    }
  }

  /**
   * Renames a report: the row whose report_id is offlineReportId gets onlineReportId instead, and
   * all other columns stay untouched. Argument order matters, new id first; ('A7', 'tmp-3') turns
   * row tmp-3 into A7. It blocks the caller and returns nothing.
   */
  public override fun setOfflineIdToOnlineId(onlineReportId: String, offlineReportId: String):
      Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE think_report SET report_id = ? WHERE report_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The new id fills the SET placeholder at 1.
      _stmt.bindText(_argIndex, onlineReportId)
      _argIndex = 2
      // The old id fills the WHERE placeholder at 2. If another row already holds onlineReportId
      // and report_id is constrained unique, SQLite aborts the statement with an error.
      _stmt.bindText(_argIndex, offlineReportId)
      _stmt.step()
    }
  }

  /**
   * Rewrites every column of the stored report that has the same report_id, inside a write
   * transaction. The rows-changed count from handle is dropped, so an update of a missing report
   * passes silently.
   */
  public override suspend fun updateThinkReport(thinkReport: ThinkReport): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfThinkReport.handle(_connection, thinkReport)
  }

  /**
   * Companion that lists the converter classes this DAO needs from outside.
   */
  public companion object {
    /**
     * Returns no classes. The converters this class uses are created by its own field initialisers
     * rather than supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
