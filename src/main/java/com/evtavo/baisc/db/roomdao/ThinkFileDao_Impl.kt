/*
 * Maps ThinkFile records to and from the `think_file` SQLite table for the ThinkFileDao interface,
 * running every DAO method as a suspending call through performSuspending on the one RoomDatabase
 * passed in. Writes take two paths: entity-based insert, update and delete go through three
 * statement adapters built once in the init block, while the query-based deletes prepare their SQL
 * on the spot and report changed rows. Reads prepare a SELECT, bind arguments in placeholder
 * order, look up column positions by name, then decode each row into a ThinkFile with the same
 * converter pair used for writing. DateConverter and ThinkFileStateConverter link both directions,
 * so raw arguments compared against start_time or state must use the encoding those converters
 * produce.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.api.thinkfile.enums.ThinkFileState
import com.evtavo.baisc.db.converter.DateConverter
import com.evtavo.baisc.db.converter.ThinkFileStateConverter
import com.evtavo.baisc.db.entity.ThinkFile
import java.util.Date
import kotlin.reflect.KClass

/**
 * Implements ThinkFileDao against the RoomDatabase given to the constructor; the constructor
 * parameter and the private __db field share one name, so the init block assigns with this.__db to
 * tell them apart.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION_CAST")
public class ThinkFileDao_Impl(
  __db: RoomDatabase,
) : ThinkFileDao {
  /**
   * Database every method runs against; performSuspending takes it to obtain a connection and, for
   * writes, to wrap the work in a transaction.
   */
  private val __db: RoomDatabase

  /**
   * Insert statement for a whole ThinkFile, created once in init and reused by every
   * insertThinkFile call.
   */
  private val __insertAdapterOfThinkFile: EntityInsertAdapter<ThinkFile>

  /**
   * Turns a Date into the nullable Long stored in start_time and end_time and back again; the
   * write adapters and every SELECT decoder share this one instance.
   */
  private val dateConverter: DateConverter = DateConverter()

  /**
   * Deletes by id only: its bind reads entity.id and ignores every other field of the entity.
   */
  private val __deleteAdapterOfThinkFile: EntityDeleteOrUpdateAdapter<ThinkFile>

  /**
   * Full-row update keyed on id, reused by updateDiagnoseReport.
   */
  private val __updateAdapterOfThinkFile: EntityDeleteOrUpdateAdapter<ThinkFile>

  /**
   * Converts a ThinkFileState to the text written to the state column and back;
   * selectThinkFileByState also uses it to encode its argument so the comparison matches the
   * stored text.
   */
  private val __thinkFileStateConverter: ThinkFileStateConverter = ThinkFileStateConverter()
  /**
   * The adapters are anonymous objects that read dateConverter and __thinkFileStateConverter only
   * when bind runs, and both converters are initialised earlier in declaration order in any case.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfThinkFile = object : EntityInsertAdapter<ThinkFile>() {
      // INSERT OR ABORT throws on a constraint violation, for example an id that already exists,
      // instead of replacing the row, and the statement's own changes are undone. nullif(?, 0)
      // stores NULL whenever the bound id is 0, so a ThinkFile built with id 0 never gets a
      // literal 0 key; if id is an INTEGER PRIMARY KEY column, SQLite then assigns the next rowid.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `think_file` (`id`,`start_time`,`end_time`,`sn`,`soft_package_id`,`version`,`vin`,`vid`,`state`,`data_json`,`data_version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in createQuery: 1 id, 2 start_time, 3
      // end_time, 4 sn, 5 soft_package_id, 6 version, 7 vin, 8 vid, 9 state, 10 data_json, 11
      // data_version; adding or reordering a column means changing the SQL and this body together.
      protected override fun bind(statement: SQLiteStatement, entity: ThinkFile) {
        statement.bindLong(1, entity.id)
        // start_time goes through the converter, which returns a nullable Long; a null result is
        // written as SQL NULL, yet every reader below throws on a NULL start_time, so such a row
        // can be inserted but not read back.
        val _tmp: Long? = dateConverter.converterDate(entity.startTime)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        // end_time is optional on the entity and passes through the same converter; a NULL stored
        // here reads back as a null endTime.
        val _tmp_1: Date? = entity.endTime
        val _tmp_2: Long? = dateConverter.converterDate(_tmp_1)
        if (_tmp_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp_2)
        }
        // sn, soft_package_id and version are bound with bindText directly, which takes a non-null
        // String, so these entity fields cannot be null.
        statement.bindText(4, entity.sn)
        statement.bindText(5, entity.softPackageId)
        statement.bindText(6, entity.version)
        // vin and vid are nullable and a null becomes SQL NULL, which the vin queries treat
        // differently from an empty string: vin = ? never matches NULL, while the grouped query
        // and deleteThinkFileBySoftPackageIdNoVin test for both NULL and ''.
        val _tmp_3: String? = entity.vin
        if (_tmp_3 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_3)
        }
        val _tmp_4: String? = entity.vid
        if (_tmp_4 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_4)
        }
        // The state column holds the converter's text form of the enum; the queries that compare
        // state to the literals 'NORMAL_FINISH' and 'ABNORMAL_FINISH' depend on this exact text.
        statement.bindText(9, __thinkFileStateConverter.converterDate(entity.state))
        statement.bindText(10, entity.dataJson)
        statement.bindText(11, entity.dataVersion)
      }
    }
    this.__deleteAdapterOfThinkFile = object : EntityDeleteOrUpdateAdapter<ThinkFile>() {
      // Removes the rows whose id equals the entity's id; handle returns how many were removed, 0
      // when no row has that id.
      protected override fun createQuery(): String = "DELETE FROM `think_file` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ThinkFile) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfThinkFile = object : EntityDeleteOrUpdateAdapter<ThinkFile>() {
      // UPDATE OR ABORT rewrites every column of the row whose id equals the entity's id; if no
      // row matches, nothing changes and no error is raised, while a constraint failure throws and
      // undoes the statement.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `think_file` SET `id` = ?,`start_time` = ?,`end_time` = ?,`sn` = ?,`soft_package_id` = ?,`version` = ?,`vin` = ?,`vid` = ?,`state` = ?,`data_json` = ?,`data_version` = ? WHERE `id` = ?"

      // Binds the same eleven values in the same order as the insert adapter, plus a twelfth
      // parameter for the WHERE clause; the two bind bodies and their SQL must stay in step.
      protected override fun bind(statement: SQLiteStatement, entity: ThinkFile) {
        // Parameter 1 sets id to the value it already has, because parameter 12 selects the row by
        // that same id; unlike insert there is no nullif, so an id of 0 is bound as 0 and only
        // matches a row stored with id 0.
        statement.bindLong(1, entity.id)
        val _tmp: Long? = dateConverter.converterDate(entity.startTime)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        val _tmp_1: Date? = entity.endTime
        val _tmp_2: Long? = dateConverter.converterDate(_tmp_1)
        if (_tmp_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp_2)
        }
        statement.bindText(4, entity.sn)
        statement.bindText(5, entity.softPackageId)
        statement.bindText(6, entity.version)
        val _tmp_3: String? = entity.vin
        if (_tmp_3 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_3)
        }
        val _tmp_4: String? = entity.vid
        if (_tmp_4 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_4)
        }
        statement.bindText(9, __thinkFileStateConverter.converterDate(entity.state))
        statement.bindText(10, entity.dataJson)
        statement.bindText(11, entity.dataVersion)
        // Fills the WHERE id = ? placeholder: the entity's own id decides which row is rewritten.
        statement.bindLong(12, entity.id)
      }
    }
  }

  /**
   * Runs the insert in a writable transaction (isReadOnly false, inTransaction true); the id
   * SQLite assigns is not returned, so a caller that needs it has to read the row back, for
   * example with selectLast or a lookup on other fields.
   */
  public override suspend fun insertThinkFile(thinkFile: ThinkFile): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfThinkFile.insert(_connection, thinkFile)
  }

  /**
   * Writes the full entity over the stored row with the same id inside a transaction; the
   * changed-row count from handle is discarded, so updating a row that does not exist fails
   * silently.
   */
  public override suspend fun updateDiagnoseReport(thinkFile: ThinkFile): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfThinkFile.handle(_connection, thinkFile)
  }

  /**
   * Returns the count from the delete adapter: the number of rows whose id matched the entity's
   * id, 0 when none did.
   */
  public override suspend fun deleteThinkFile(thinkFile: ThinkFile): Int = performSuspending(__db, false, true) { _connection ->
    val _result: Int = __deleteAdapterOfThinkFile.handle(_connection, thinkFile)
    _result
  }

  /**
   * Clears the whole table in one statement within a transaction; no count is reported to the
   * caller.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete from think_file"
    // step runs the statement once, and use closes the prepared statement afterwards even if step
    // throws.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Reads run with isReadOnly true and no transaction. Returns the row with the given id, or null
   * when there is none; limit 1 stops after the first match.
   */
  public override suspend fun selectById(thinkFileId: Long): ThinkFile? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_file where id = ? limit 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, thinkFileId)
      // Column positions are resolved by name from the prepared statement, so the column order of
      // select * does not matter; a missing column makes getColumnIndexOrThrow throw before any
      // row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _result: ThinkFile?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpStartTime: Date
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfStartTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfStartTime)
        }
        val _tmp_1: Date? = dateConverter.revertDate(_tmp)
        // startTime is non-null on ThinkFile, so a null from revertDate, whether from a NULL
        // column or any value the converter maps to null, aborts the whole query with an
        // IllegalStateException instead of returning a partial object.
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpStartTime = _tmp_1
        }
        val _tmpEndTime: Date?
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfEndTime)
        }
        // end_time may be NULL; whatever revertDate returns, null included, is used as it stands.
        _tmpEndTime = dateConverter.revertDate(_tmp_2)
        val _tmpSn: String
        // sn, soft_package_id, version, data_json and data_version are read without a null check,
        // matching the non-null constructor parameters they fill.
        _tmpSn = _stmt.getText(_columnIndexOfSn)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String?
        if (_stmt.isNull(_columnIndexOfVin)) {
          _tmpVin = null
        } else {
          _tmpVin = _stmt.getText(_columnIndexOfVin)
        }
        val _tmpVid: String?
        if (_stmt.isNull(_columnIndexOfVid)) {
          _tmpVid = null
        } else {
          _tmpVid = _stmt.getText(_columnIndexOfVid)
        }
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfState)
        // The stored text is turned back into a ThinkFileState by the same converter that wrote
        // it.
        val _tmpState: ThinkFileState = __thinkFileStateConverter.revertDate(_tmp_3)
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        // Arguments are positional and must follow the ThinkFile constructor's parameter order:
        // id, start time, end time, sn, soft package id, version, vin, vid, state, data JSON, data
        // version.
        _result = ThinkFile(_tmpId,_tmpStartTime,_tmpEndTime,_tmpSn,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpVid,_tmpState,_tmpDataJson,_tmpDataVersion)
      } else {
        _result = null
      }
      // This value becomes the result of use, which closes the statement after it is produced
      // whether or not a row was found.
      _result
    }
  }

  /**
   * Returns one row whose vin equals the argument, or null. The query has limit 1 but no order by,
   * so when several rows share a vin the SQL does not define which one comes back;
   * selectLastThinkFileByVin picks the newest instead.
   */
  public override suspend fun selectOneByVin(vin: String): ThinkFile? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_file where vin = ? limit 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // This is a text comparison, so rows whose vin is NULL are never returned, and an
      // empty-string argument matches only rows stored with ''.
      _stmt.bindText(_argIndex, vin)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _result: ThinkFile?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpStartTime: Date
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfStartTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfStartTime)
        }
        val _tmp_1: Date? = dateConverter.revertDate(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpStartTime = _tmp_1
        }
        val _tmpEndTime: Date?
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfEndTime)
        }
        _tmpEndTime = dateConverter.revertDate(_tmp_2)
        val _tmpSn: String
        _tmpSn = _stmt.getText(_columnIndexOfSn)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String?
        if (_stmt.isNull(_columnIndexOfVin)) {
          _tmpVin = null
        } else {
          _tmpVin = _stmt.getText(_columnIndexOfVin)
        }
        val _tmpVid: String?
        if (_stmt.isNull(_columnIndexOfVid)) {
          _tmpVid = null
        } else {
          _tmpVid = _stmt.getText(_columnIndexOfVid)
        }
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfState)
        val _tmpState: ThinkFileState = __thinkFileStateConverter.revertDate(_tmp_3)
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        _result = ThinkFile(_tmpId,_tmpStartTime,_tmpEndTime,_tmpSn,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpVid,_tmpState,_tmpDataJson,_tmpDataVersion)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns the row with the largest stored start_time, or null for an empty table. Ordering uses
   * the Long values written by DateConverter: rows stored as 100, 300 and 200 yield the 300 row,
   * and rows tied on the top value come back in an order the SQL leaves open.
   */
  public override suspend fun selectLast(): ThinkFile? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_file order by start_time desc limit 1"
    // There are no placeholders, so the statement is stepped without binding anything.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _result: ThinkFile?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpStartTime: Date
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfStartTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfStartTime)
        }
        val _tmp_1: Date? = dateConverter.revertDate(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpStartTime = _tmp_1
        }
        val _tmpEndTime: Date?
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfEndTime)
        }
        _tmpEndTime = dateConverter.revertDate(_tmp_2)
        val _tmpSn: String
        _tmpSn = _stmt.getText(_columnIndexOfSn)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String?
        if (_stmt.isNull(_columnIndexOfVin)) {
          _tmpVin = null
        } else {
          _tmpVin = _stmt.getText(_columnIndexOfVin)
        }
        val _tmpVid: String?
        if (_stmt.isNull(_columnIndexOfVid)) {
          _tmpVid = null
        } else {
          _tmpVid = _stmt.getText(_columnIndexOfVid)
        }
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfState)
        val _tmpState: ThinkFileState = __thinkFileStateConverter.revertDate(_tmp_3)
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        _result = ThinkFile(_tmpId,_tmpStartTime,_tmpEndTime,_tmpSn,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpVid,_tmpState,_tmpDataJson,_tmpDataVersion)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Looks up a row by exact start_time, soft package id and vin. startTime is a raw Long compared
   * with the stored column, so the caller must pass it in the encoding DateConverter.converterDate
   * produces for the intended Date, or nothing will match.
   */
  public override suspend fun selectByStartTimeSoftPackageIdAndVin(
    startTime: Long,
    softPackageId: String,
    vin: String,
  ): ThinkFile? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_file where start_time = ? and soft_package_id = ? and vin = ?"
    // The SQL has no limit, but only the first matching row is decoded and any further matches are
    // ignored; which match comes first is not set by the query.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // _argIndex walks 1, 2, 3 to match the placeholders in the order start_time,
      // soft_package_id, vin.
      _stmt.bindLong(_argIndex, startTime)
      _argIndex = 2
      _stmt.bindText(_argIndex, softPackageId)
      _argIndex = 3
      _stmt.bindText(_argIndex, vin)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _result: ThinkFile?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpStartTime: Date
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfStartTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfStartTime)
        }
        val _tmp_1: Date? = dateConverter.revertDate(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpStartTime = _tmp_1
        }
        val _tmpEndTime: Date?
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfEndTime)
        }
        _tmpEndTime = dateConverter.revertDate(_tmp_2)
        val _tmpSn: String
        _tmpSn = _stmt.getText(_columnIndexOfSn)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String?
        if (_stmt.isNull(_columnIndexOfVin)) {
          _tmpVin = null
        } else {
          _tmpVin = _stmt.getText(_columnIndexOfVin)
        }
        val _tmpVid: String?
        if (_stmt.isNull(_columnIndexOfVid)) {
          _tmpVid = null
        } else {
          _tmpVid = _stmt.getText(_columnIndexOfVid)
        }
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfState)
        val _tmpState: ThinkFileState = __thinkFileStateConverter.revertDate(_tmp_3)
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        _result = ThinkFile(_tmpId,_tmpStartTime,_tmpEndTime,_tmpSn,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpVid,_tmpState,_tmpDataJson,_tmpDataVersion)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Filters to one vin and takes the row with the greatest start_time, the same choice selectLast
   * makes but restricted to that vin; null when the vin has no rows.
   */
  public override suspend fun selectLastThinkFileByVin(vin: String): ThinkFile? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_file where vin = ? order by start_time desc limit 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, vin)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _result: ThinkFile?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpStartTime: Date
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfStartTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfStartTime)
        }
        val _tmp_1: Date? = dateConverter.revertDate(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpStartTime = _tmp_1
        }
        val _tmpEndTime: Date?
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfEndTime)
        }
        _tmpEndTime = dateConverter.revertDate(_tmp_2)
        val _tmpSn: String
        _tmpSn = _stmt.getText(_columnIndexOfSn)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String?
        if (_stmt.isNull(_columnIndexOfVin)) {
          _tmpVin = null
        } else {
          _tmpVin = _stmt.getText(_columnIndexOfVin)
        }
        val _tmpVid: String?
        if (_stmt.isNull(_columnIndexOfVid)) {
          _tmpVid = null
        } else {
          _tmpVid = _stmt.getText(_columnIndexOfVid)
        }
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfState)
        val _tmpState: ThinkFileState = __thinkFileStateConverter.revertDate(_tmp_3)
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        _result = ThinkFile(_tmpId,_tmpStartTime,_tmpEndTime,_tmpSn,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpVid,_tmpState,_tmpDataJson,_tmpDataVersion)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns one row in the given state, or null. With several rows in that state, limit 1 without
   * ordering leaves the choice of row to SQLite.
   */
  public override suspend fun selectThinkFileByState(state: ThinkFileState): ThinkFile? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_file where state = ? limit 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The argument is encoded by the same converter that writes the state column, so the text
      // comparison lines up with stored values.
      _stmt.bindText(_argIndex, __thinkFileStateConverter.converterDate(state))
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _result: ThinkFile?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpStartTime: Date
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfStartTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfStartTime)
        }
        val _tmp_1: Date? = dateConverter.revertDate(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpStartTime = _tmp_1
        }
        val _tmpEndTime: Date?
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfEndTime)
        }
        _tmpEndTime = dateConverter.revertDate(_tmp_2)
        val _tmpSn: String
        _tmpSn = _stmt.getText(_columnIndexOfSn)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String?
        if (_stmt.isNull(_columnIndexOfVin)) {
          _tmpVin = null
        } else {
          _tmpVin = _stmt.getText(_columnIndexOfVin)
        }
        val _tmpVid: String?
        if (_stmt.isNull(_columnIndexOfVid)) {
          _tmpVid = null
        } else {
          _tmpVid = _stmt.getText(_columnIndexOfVid)
        }
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfState)
        val _tmpState: ThinkFileState = __thinkFileStateConverter.revertDate(_tmp_3)
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        _result = ThinkFile(_tmpId,_tmpStartTime,_tmpEndTime,_tmpSn,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpVid,_tmpState,_tmpDataJson,_tmpDataVersion)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns every row for the vin in no defined order as a new mutable list; no match gives an
   * empty list, not null.
   */
  public override suspend fun selectThinkFileListByVin(vin: String): List<ThinkFile> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_file where vin = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, vin)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _result: MutableList<ThinkFile> = mutableListOf()
      // Each step advances one row and the loop ends when step returns false; a bad row, such as
      // one with a NULL start_time, throws and discards the rows gathered so far.
      while (_stmt.step()) {
        val _item: ThinkFile
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpStartTime: Date
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfStartTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfStartTime)
        }
        val _tmp_1: Date? = dateConverter.revertDate(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpStartTime = _tmp_1
        }
        val _tmpEndTime: Date?
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfEndTime)
        }
        _tmpEndTime = dateConverter.revertDate(_tmp_2)
        val _tmpSn: String
        _tmpSn = _stmt.getText(_columnIndexOfSn)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String?
        if (_stmt.isNull(_columnIndexOfVin)) {
          _tmpVin = null
        } else {
          _tmpVin = _stmt.getText(_columnIndexOfVin)
        }
        val _tmpVid: String?
        if (_stmt.isNull(_columnIndexOfVid)) {
          _tmpVid = null
        } else {
          _tmpVid = _stmt.getText(_columnIndexOfVid)
        }
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfState)
        val _tmpState: ThinkFileState = __thinkFileStateConverter.revertDate(_tmp_3)
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        _item = ThinkFile(_tmpId,_tmpStartTime,_tmpEndTime,_tmpSn,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpVid,_tmpState,_tmpDataJson,_tmpDataVersion)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Returns one row per (soft_package_id, vin) pair among rows whose state text is NORMAL_FINISH
   * or ABNORMAL_FINISH and whose vin is neither NULL nor empty, newest first. For example,
   * finished rows (A, V1, t=1), (A, V1, t=5) and (A, V2, t=3) give two results, one for V1 and one
   * for V2. The query has no aggregate, so SQLite takes the V1 columns from one row of that group
   * without the SQL fixing which; order by start_time then sorts the picked rows.
   */
  public override suspend fun selectAllFinishGroupByVinAndSoftPackageId(): List<ThinkFile> = performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "select * from think_file where (state = 'NORMAL_FINISH' or state = 'ABNORMAL_FINISH') and (vin is not null and vin !='') group by soft_package_id,vin order by start_time desc"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _result: MutableList<ThinkFile> = mutableListOf()
      // Rows arrive already grouped and sorted by SQLite; the loop only decodes them.
      while (_stmt.step()) {
        val _item: ThinkFile
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpStartTime: Date
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfStartTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfStartTime)
        }
        val _tmp_1: Date? = dateConverter.revertDate(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpStartTime = _tmp_1
        }
        val _tmpEndTime: Date?
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfEndTime)
        }
        _tmpEndTime = dateConverter.revertDate(_tmp_2)
        val _tmpSn: String
        _tmpSn = _stmt.getText(_columnIndexOfSn)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String?
        if (_stmt.isNull(_columnIndexOfVin)) {
          _tmpVin = null
        } else {
          _tmpVin = _stmt.getText(_columnIndexOfVin)
        }
        val _tmpVid: String?
        if (_stmt.isNull(_columnIndexOfVid)) {
          _tmpVid = null
        } else {
          _tmpVid = _stmt.getText(_columnIndexOfVid)
        }
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfState)
        val _tmpState: ThinkFileState = __thinkFileStateConverter.revertDate(_tmp_3)
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        _item = ThinkFile(_tmpId,_tmpStartTime,_tmpEndTime,_tmpSn,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpVid,_tmpState,_tmpDataJson,_tmpDataVersion)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Uses the same state filter as the grouped query but has no vin check, no grouping and no
   * ordering: every finished row, including those with NULL or empty vin, in whatever order SQLite
   * returns them.
   */
  public override suspend fun selectAllFinish(): List<ThinkFile> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_file where state = 'NORMAL_FINISH' or state = 'ABNORMAL_FINISH'"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _result: MutableList<ThinkFile> = mutableListOf()
      while (_stmt.step()) {
        val _item: ThinkFile
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpStartTime: Date
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfStartTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfStartTime)
        }
        val _tmp_1: Date? = dateConverter.revertDate(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpStartTime = _tmp_1
        }
        val _tmpEndTime: Date?
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfEndTime)
        }
        _tmpEndTime = dateConverter.revertDate(_tmp_2)
        val _tmpSn: String
        _tmpSn = _stmt.getText(_columnIndexOfSn)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String?
        if (_stmt.isNull(_columnIndexOfVin)) {
          _tmpVin = null
        } else {
          _tmpVin = _stmt.getText(_columnIndexOfVin)
        }
        val _tmpVid: String?
        if (_stmt.isNull(_columnIndexOfVid)) {
          _tmpVid = null
        } else {
          _tmpVid = _stmt.getText(_columnIndexOfVid)
        }
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfState)
        val _tmpState: ThinkFileState = __thinkFileStateConverter.revertDate(_tmp_3)
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        _item = ThinkFile(_tmpId,_tmpStartTime,_tmpEndTime,_tmpSn,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpVid,_tmpState,_tmpDataJson,_tmpDataVersion)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Loads the whole table into memory as one list; each row goes through the same decoding, so a
   * single NULL start_time anywhere makes the call fail.
   */
  public override suspend fun selectAll(): List<ThinkFile> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from think_file"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
      val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfDataJson: Int = getColumnIndexOrThrow(_stmt, "data_json")
      val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
      val _result: MutableList<ThinkFile> = mutableListOf()
      while (_stmt.step()) {
        val _item: ThinkFile
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpStartTime: Date
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfStartTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfStartTime)
        }
        val _tmp_1: Date? = dateConverter.revertDate(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Date', but it was NULL.")
        } else {
          _tmpStartTime = _tmp_1
        }
        val _tmpEndTime: Date?
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfEndTime)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfEndTime)
        }
        _tmpEndTime = dateConverter.revertDate(_tmp_2)
        val _tmpSn: String
        _tmpSn = _stmt.getText(_columnIndexOfSn)
        val _tmpSoftPackageId: String
        _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpVin: String?
        if (_stmt.isNull(_columnIndexOfVin)) {
          _tmpVin = null
        } else {
          _tmpVin = _stmt.getText(_columnIndexOfVin)
        }
        val _tmpVid: String?
        if (_stmt.isNull(_columnIndexOfVid)) {
          _tmpVid = null
        } else {
          _tmpVid = _stmt.getText(_columnIndexOfVid)
        }
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfState)
        val _tmpState: ThinkFileState = __thinkFileStateConverter.revertDate(_tmp_3)
        val _tmpDataJson: String
        _tmpDataJson = _stmt.getText(_columnIndexOfDataJson)
        val _tmpDataVersion: String
        _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
        _item = ThinkFile(_tmpId,_tmpStartTime,_tmpEndTime,_tmpSn,_tmpSoftPackageId,_tmpVersion,_tmpVin,_tmpVid,_tmpState,_tmpDataJson,_tmpDataVersion)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Deletes by id inside a transaction and returns getTotalChangedRows, the changed-row count for
   * the connection's most recent statement, which is this delete: 0 when no row has that id.
   */
  public override suspend fun deleteThinkFileById(id: Long): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete from think_file where id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // step has to run before the count is read; otherwise the count would describe an earlier
      // statement on the connection.
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Removes every row with exactly this vin and returns how many went; rows with a NULL vin are
   * never matched, and an empty-string argument matches only rows stored with ''.
   */
  public override suspend fun deleteThinkFileByVin(vin: String): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete from think_file where vin = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, vin)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Removes rows of the given soft package id that carry no vin, where no vin means either an
   * empty string or NULL. SQLite's == is the same test as =, and the is null branch is needed
   * because vin = '' is never true for NULL. Rows of that package with a non-empty vin stay.
   */
  public override suspend fun deleteThinkFileBySoftPackageIdNoVin(softPackageId: String): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete from think_file where soft_package_id = ? and (vin =='' or vin is null)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, softPackageId)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  public companion object {
    /**
     * Returns an empty list: the database supplies no converter instances to this class, which
     * builds its own DateConverter and ThinkFileStateConverter as fields.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
