/*
 * Runs every query of AlarmManagementDao against a Room database over SQLite connections. Each
 * public method passes a lambda to performBlocking, which runs it on a connection from __db. The
 * two lookups get a read-only connection, while insert, update and both deletes run inside a write
 * transaction. Insert and update use adapter objects built once in init, each holding a fixed SQL
 * string and binding the fourteen entity fields by position. Deletes and lookups prepare their
 * statement on each call in companion helpers, bind arguments, step it and close it in finally,
 * and lookups rebuild an AlarmManagementEntity from the first result row or return null.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.evtavo.baisc.db.entity.AlarmManagementEntity

import kotlin.reflect.KClass

/**
 * Keeps no per-call state beyond the database and two adapters, and every public method blocks the
 * calling thread until its statement has run.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class AlarmManagementDao_Impl(
  __db: RoomDatabase,
) : AlarmManagementDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and used only by insertAlarmManagementEntity through runInsert.
   */
  private val __insertAdapterOfAlarmManagementEntity: EntityInsertAdapter<AlarmManagementEntity>

  /**
   * Built once in init and used only by update through runUpdate, with an UPDATE statement as its
   * query.
   */
  private val __updateAdapterOfAlarmManagementEntity: EntityDeleteOrUpdateAdapter<AlarmManagementEntity>
  init {
    this.__db = __db
    // nullif(?, 0) turns an id of 0 into NULL and keeps any other id, so id 0 is inserted with a
    // NULL id while id 7 targets row 7; OR REPLACE first deletes any row that would break a
    // uniqueness constraint.
    this.__insertAdapterOfAlarmManagementEntity = object : EntityInsertAdapter<AlarmManagementEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `alarm_management` (`id`,`uid`,`vin`,`speed_check`,`speed_value`,`imperial_speed_unit`,`imperial_speed_value`,`temp_check`,`temp_value`,`imperial_temp_unit`,`imperial_temp_value`,`driving_check`,`driving_value`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 14 follow the column list of the query in order, so reordering either side
      // alone writes values into the wrong columns; Int fields are widened with toLong for
      // bindLong.
      protected override fun bind(statement: SQLiteStatement, entity: AlarmManagementEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.uid)
        statement.bindText(3, entity.vin)
        statement.bindLong(4, entity.speedcheck.toLong())
        statement.bindLong(5, entity.speedvalue.toLong())
        // The four imperial fields are nullable, so each is bound as SQL NULL when absent instead
        // of being passed to bindText, which takes a non-null String.
        val _tmpImperialspeedunit: String? = entity.imperialspeedunit
        if (_tmpImperialspeedunit == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpImperialspeedunit)
        }
        val _tmpImperialspeedvalue: String? = entity.imperialspeedvalue
        if (_tmpImperialspeedvalue == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpImperialspeedvalue)
        }
        statement.bindLong(8, entity.tempcheck.toLong())
        statement.bindLong(9, entity.tempvalue.toLong())
        val _tmpImperialtempunit: String? = entity.imperialtempunit
        if (_tmpImperialtempunit == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpImperialtempunit)
        }
        val _tmpImperialtempvalue: String? = entity.imperialtempvalue
        if (_tmpImperialtempvalue == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpImperialtempvalue)
        }
        statement.bindLong(12, entity.drivingcheck.toLong())
        statement.bindLong(13, entity.drivingvalue.toLong())
        statement.bindLong(14, entity.updateTime)
      }
    }
    // OR ABORT makes a constraint violation stop this statement with an error rather than replace
    // rows; id is both set and matched, so the row keeps its key, and an id with no row changes
    // nothing.
    this.__updateAdapterOfAlarmManagementEntity = object : EntityDeleteOrUpdateAdapter<AlarmManagementEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `alarm_management` SET `id` = ?,`uid` = ?,`vin` = ?,`speed_check` = ?,`speed_value` = ?,`imperial_speed_unit` = ?,`imperial_speed_value` = ?,`temp_check` = ?,`temp_value` = ?,`imperial_temp_unit` = ?,`imperial_temp_value` = ?,`driving_check` = ?,`driving_value` = ?,`updateTime` = ? WHERE `id` = ?"

      // Positions 1 to 14 mirror the insert binder exactly; position 15 supplies the WHERE id.
      protected override fun bind(statement: SQLiteStatement, entity: AlarmManagementEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.uid)
        statement.bindText(3, entity.vin)
        statement.bindLong(4, entity.speedcheck.toLong())
        statement.bindLong(5, entity.speedvalue.toLong())
        val _tmpImperialspeedunit: String? = entity.imperialspeedunit
        if (_tmpImperialspeedunit == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpImperialspeedunit)
        }
        val _tmpImperialspeedvalue: String? = entity.imperialspeedvalue
        if (_tmpImperialspeedvalue == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpImperialspeedvalue)
        }
        statement.bindLong(8, entity.tempcheck.toLong())
        statement.bindLong(9, entity.tempvalue.toLong())
        val _tmpImperialtempunit: String? = entity.imperialtempunit
        if (_tmpImperialtempunit == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpImperialtempunit)
        }
        val _tmpImperialtempvalue: String? = entity.imperialtempvalue
        if (_tmpImperialtempvalue == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpImperialtempvalue)
        }
        statement.bindLong(12, entity.drivingcheck.toLong())
        statement.bindLong(13, entity.drivingvalue.toLong())
        statement.bindLong(14, entity.updateTime)
        // Same value as position 1, so the statement can only rewrite the row that already carries
        // this id.
        statement.bindLong(15, entity.id)
      }
    }
  }

  /**
   * Arguments false, true ask for a writable connection inside a transaction; the number of
   * deleted rows is not returned.
   */
  public override fun deleteAlarmManagementEntity(id: Long): Unit = performBlocking(__db,
      false, true) { _connection ->
    executeDeleteById(id, _connection)
  }

  /**
   * Arguments true, false give a read-only connection with no transaction; null means no row has
   * this id.
   */
  public override fun getAlarmManagementEntity(id: Long): AlarmManagementEntity? = performBlocking(__db,
      true, false) { _connection ->
    executeGetById(id, _connection)
  }

  /**
   * Returns the row id from insertAndReturnId, so a caller that passed id 0 learns the key of the
   * row just inserted.
   */
  public override fun insertAlarmManagementEntity(alarmManagementEntity: AlarmManagementEntity): Long = performBlocking(__db,
      false, true) { _connection ->
    executeInsert(this@AlarmManagementDao_Impl,
        alarmManagementEntity, _connection)
  }

  /**
   * Runs in a write transaction; how many rows changed is dropped inside runUpdate.
   */
  public override fun update(alarmManagementEntity: AlarmManagementEntity): Unit = performBlocking(__db,
      false, true) { _connection ->
    executeUpdate(this@AlarmManagementDao_Impl,
        alarmManagementEntity, _connection)
  }

  /**
   * Every row matching both uid and vin is removed, with uid bound as an integer.
   */
  public override fun deleteAlarmManagementEntity(uid: Long, vin: String): Unit = performBlocking(__db,
      false, true) { _connection ->
    executeDeleteByUidAndVin(uid, vin, _connection)
  }

  /**
   * uid is bound as text here; when several rows share this uid and vin, only the first row SQLite
   * yields is returned.
   */
  public override fun getAlarmManagementEntity(uid: String, vin: String): AlarmManagementEntity? = performBlocking(__db,
      true, false) { _connection ->
    executeGetByUidAndVin(uid, vin, _connection)
  }

  public companion object {
    /**
     * Empty because every entity field is stored through a built-in column type, with no type
     * converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * The DAO instance is passed in because the companion has none of its own and needs that
     * instance's insert adapter.
     */
    private fun runInsert(
      _dao: AlarmManagementDao_Impl,
      alarmManagementEntity: AlarmManagementEntity,
      _connection: SQLiteConnection,
    ): Long {
      // insertAndReturnId binds the entity into the adapter's statement on this connection, runs
      // it and returns the new row id.
      val _result: Long =
          _dao.__insertAdapterOfAlarmManagementEntity.insertAndReturnId(_connection, alarmManagementEntity)
      return _result
    }

    private fun executeInsert(
      _dao: AlarmManagementDao_Impl,
      alarmManagementEntity: AlarmManagementEntity,
      _connection: SQLiteConnection,
    ): Long {
      return runInsert(_dao,
        alarmManagementEntity, _connection)
    }

    private fun runUpdate(
      _dao: AlarmManagementDao_Impl,
      alarmManagementEntity: AlarmManagementEntity,
      _connection: SQLiteConnection,
    ) {
      // handle binds the entity and runs the UPDATE; the affected-row count it returns is
      // discarded here.
      _dao.__updateAdapterOfAlarmManagementEntity.handle(_connection, alarmManagementEntity)
    }

    private fun executeUpdate(
      _dao: AlarmManagementDao_Impl,
      alarmManagementEntity: AlarmManagementEntity,
      _connection: SQLiteConnection,
    ): Unit = runUpdate(_dao,
      alarmManagementEntity, _connection)

    private fun runDeleteById(
      sql: String,
      id: Long,
      _connection: SQLiteConnection,
    ) {
      // Prepared on each call and closed in finally, so a failing bind or step still releases the
      // statement.
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // A DELETE yields no rows, so the result of step is ignored; one call runs it to
        // completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun executeDeleteById(id: Long, _connection: SQLiteConnection) {
      // Same SQL as the @Query on the interface, with :id written as a positional ?.
      runDeleteById("DELETE FROM alarm_management WHERE id = ?", id, _connection)
    }

    private fun runGetById(
      sql: String,
      id: Long,
      _connection: SQLiteConnection,
    ): AlarmManagementEntity? {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Columns are found by name instead of by position in select *, and a missing column
        // throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
        val _columnIndexOfSpeedcheck: Int = getColumnIndexOrThrow(_stmt, "speed_check")
        val _columnIndexOfSpeedvalue: Int = getColumnIndexOrThrow(_stmt, "speed_value")
        val _columnIndexOfImperialspeedunit: Int = getColumnIndexOrThrow(_stmt,
            "imperial_speed_unit")
        val _columnIndexOfImperialspeedvalue: Int = getColumnIndexOrThrow(_stmt,
            "imperial_speed_value")
        val _columnIndexOfTempcheck: Int = getColumnIndexOrThrow(_stmt, "temp_check")
        val _columnIndexOfTempvalue: Int = getColumnIndexOrThrow(_stmt, "temp_value")
        val _columnIndexOfImperialtempunit: Int = getColumnIndexOrThrow(_stmt,
            "imperial_temp_unit")
        val _columnIndexOfImperialtempvalue: Int = getColumnIndexOrThrow(_stmt,
            "imperial_temp_value")
        val _columnIndexOfDrivingcheck: Int = getColumnIndexOrThrow(_stmt, "driving_check")
        val _columnIndexOfDrivingvalue: Int = getColumnIndexOrThrow(_stmt, "driving_value")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _result: AlarmManagementEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: String
          // uid and vin are read without a null check, matching the non-null String parameters of
          // the constructor call below.
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpVin: String
          _tmpVin = _stmt.getText(_columnIndexOfVin)
          val _tmpSpeedcheck: Int
          // Integers come back as 64-bit and are narrowed with toInt, which keeps only the low 32
          // bits: 4294967297 becomes 1.
          _tmpSpeedcheck = _stmt.getLong(_columnIndexOfSpeedcheck).toInt()
          val _tmpSpeedvalue: Int
          _tmpSpeedvalue = _stmt.getLong(_columnIndexOfSpeedvalue).toInt()
          val _tmpImperialspeedunit: String?
          if (_stmt.isNull(_columnIndexOfImperialspeedunit)) {
            _tmpImperialspeedunit = null
          } else {
            _tmpImperialspeedunit = _stmt.getText(_columnIndexOfImperialspeedunit)
          }
          val _tmpImperialspeedvalue: String?
          if (_stmt.isNull(_columnIndexOfImperialspeedvalue)) {
            _tmpImperialspeedvalue = null
          } else {
            _tmpImperialspeedvalue = _stmt.getText(_columnIndexOfImperialspeedvalue)
          }
          val _tmpTempcheck: Int
          _tmpTempcheck = _stmt.getLong(_columnIndexOfTempcheck).toInt()
          val _tmpTempvalue: Int
          _tmpTempvalue = _stmt.getLong(_columnIndexOfTempvalue).toInt()
          val _tmpImperialtempunit: String?
          if (_stmt.isNull(_columnIndexOfImperialtempunit)) {
            _tmpImperialtempunit = null
          } else {
            _tmpImperialtempunit = _stmt.getText(_columnIndexOfImperialtempunit)
          }
          val _tmpImperialtempvalue: String?
          if (_stmt.isNull(_columnIndexOfImperialtempvalue)) {
            _tmpImperialtempvalue = null
          } else {
            _tmpImperialtempvalue = _stmt.getText(_columnIndexOfImperialtempvalue)
          }
          val _tmpDrivingcheck: Int
          _tmpDrivingcheck = _stmt.getLong(_columnIndexOfDrivingcheck).toInt()
          val _tmpDrivingvalue: Int
          _tmpDrivingvalue = _stmt.getLong(_columnIndexOfDrivingvalue).toInt()
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          // Arguments follow the entity constructor's parameter order, which is also the column
          // order bound by both adapters.
          _result = AlarmManagementEntity(_tmpId,_tmpUid,_tmpVin,_tmpSpeedcheck,_tmpSpeedvalue,_tmpImperialspeedunit,_tmpImperialspeedvalue,_tmpTempcheck,_tmpTempvalue,_tmpImperialtempunit,_tmpImperialtempvalue,_tmpDrivingcheck,_tmpDrivingvalue,_tmpUpdateTime)
        } else {
          // No row for this id leaves the result null, and the finally block still closes the
          // statement.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun executeGetById(id: Long, _connection: SQLiteConnection): AlarmManagementEntity? {
      return runGetById("select * from alarm_management WHERE id = ? ", id, _connection)
    }

    private fun runDeleteByUidAndVin(
      sql: String,
      uid: Long,
      vin: String,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        // Placeholders fill left to right: uid goes to position 1 as an integer and vin to
        // position 2 as text.
        _stmt.bindLong(_argIndex, uid)
        _argIndex = 2
        _stmt.bindText(_argIndex, vin)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun executeDeleteByUidAndVin(
      uid: Long,
      vin: String,
      _connection: SQLiteConnection,
    ) {
      runDeleteByUidAndVin("DELETE FROM alarm_management WHERE uid = ? AND vin = ?", uid, vin,
          _connection)
    }

    private fun runGetByUidAndVin(
      sql: String,
      uid: String,
      vin: String,
      _connection: SQLiteConnection,
    ): AlarmManagementEntity? {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        // uid is bound as text here, while the delete by uid and vin binds it as an integer.
        _stmt.bindText(_argIndex, uid)
        _argIndex = 2
        _stmt.bindText(_argIndex, vin)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
        val _columnIndexOfSpeedcheck: Int = getColumnIndexOrThrow(_stmt, "speed_check")
        val _columnIndexOfSpeedvalue: Int = getColumnIndexOrThrow(_stmt, "speed_value")
        val _columnIndexOfImperialspeedunit: Int = getColumnIndexOrThrow(_stmt,
            "imperial_speed_unit")
        val _columnIndexOfImperialspeedvalue: Int = getColumnIndexOrThrow(_stmt,
            "imperial_speed_value")
        val _columnIndexOfTempcheck: Int = getColumnIndexOrThrow(_stmt, "temp_check")
        val _columnIndexOfTempvalue: Int = getColumnIndexOrThrow(_stmt, "temp_value")
        val _columnIndexOfImperialtempunit: Int = getColumnIndexOrThrow(_stmt,
            "imperial_temp_unit")
        val _columnIndexOfImperialtempvalue: Int = getColumnIndexOrThrow(_stmt,
            "imperial_temp_value")
        val _columnIndexOfDrivingcheck: Int = getColumnIndexOrThrow(_stmt, "driving_check")
        val _columnIndexOfDrivingvalue: Int = getColumnIndexOrThrow(_stmt, "driving_value")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _result: AlarmManagementEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpVin: String
          _tmpVin = _stmt.getText(_columnIndexOfVin)
          val _tmpSpeedcheck: Int
          _tmpSpeedcheck = _stmt.getLong(_columnIndexOfSpeedcheck).toInt()
          val _tmpSpeedvalue: Int
          _tmpSpeedvalue = _stmt.getLong(_columnIndexOfSpeedvalue).toInt()
          val _tmpImperialspeedunit: String?
          if (_stmt.isNull(_columnIndexOfImperialspeedunit)) {
            _tmpImperialspeedunit = null
          } else {
            _tmpImperialspeedunit = _stmt.getText(_columnIndexOfImperialspeedunit)
          }
          val _tmpImperialspeedvalue: String?
          if (_stmt.isNull(_columnIndexOfImperialspeedvalue)) {
            _tmpImperialspeedvalue = null
          } else {
            _tmpImperialspeedvalue = _stmt.getText(_columnIndexOfImperialspeedvalue)
          }
          val _tmpTempcheck: Int
          _tmpTempcheck = _stmt.getLong(_columnIndexOfTempcheck).toInt()
          val _tmpTempvalue: Int
          _tmpTempvalue = _stmt.getLong(_columnIndexOfTempvalue).toInt()
          val _tmpImperialtempunit: String?
          if (_stmt.isNull(_columnIndexOfImperialtempunit)) {
            _tmpImperialtempunit = null
          } else {
            _tmpImperialtempunit = _stmt.getText(_columnIndexOfImperialtempunit)
          }
          val _tmpImperialtempvalue: String?
          if (_stmt.isNull(_columnIndexOfImperialtempvalue)) {
            _tmpImperialtempvalue = null
          } else {
            _tmpImperialtempvalue = _stmt.getText(_columnIndexOfImperialtempvalue)
          }
          val _tmpDrivingcheck: Int
          _tmpDrivingcheck = _stmt.getLong(_columnIndexOfDrivingcheck).toInt()
          val _tmpDrivingvalue: Int
          _tmpDrivingvalue = _stmt.getLong(_columnIndexOfDrivingvalue).toInt()
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          // Same constructor order as in runGetById, so a change to the entity's parameters must
          // be made in both places.
          _result = AlarmManagementEntity(_tmpId,_tmpUid,_tmpVin,_tmpSpeedcheck,_tmpSpeedvalue,_tmpImperialspeedunit,_tmpImperialspeedvalue,_tmpTempcheck,_tmpTempvalue,_tmpImperialtempunit,_tmpImperialtempvalue,_tmpDrivingcheck,_tmpDrivingvalue,_tmpUpdateTime)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun executeGetByUidAndVin(
      uid: String,
      vin: String,
      _connection: SQLiteConnection,
    ): AlarmManagementEntity? {
      // Same SQL as the interface's uid and vin lookup, with named parameters replaced by
      // positional ones.
      return runGetByUidAndVin("select * from alarm_management WHERE uid = ? AND vin = ?", uid, vin,
          _connection)
    }
  }
}
