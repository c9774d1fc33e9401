/*
 * Stores and reads user vehicle rows in user_vehicle_table through a RoomDatabase. One insert
 * adapter and one update adapter are built once in init and reused; every other method prepares
 * its own SQL, binds arguments, steps the statement and closes it in a finally block. Writes run
 * on a writable connection inside a transaction, and reads run on a read-only connection without
 * one, either blocking the caller or suspending. Booleans are stored as 1 or 0 and rows are mapped
 * to UserVehicleEntity by column name. The is_select flag marks the chosen vehicle:
 * setUserVehicleCheckByVin sets it, and getSelectVehicle and getAllVehicle read it.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.evtavo.baisc.db.entity.UserVehicleEntity

import kotlin.reflect.KClass

/**
 * Implements UserVehicleDao over the given database; the database reference and both adapters are
 * fixed at construction and shared by every call.
 */
@Suppress("UNCHECKED_CAST")
public class UserVehicleDao_Impl(
  __db: RoomDatabase,
) : UserVehicleDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfUserVehicleEntity: EntityInsertAdapter<UserVehicleEntity>

  private val __updateAdapterOfUserVehicleEntity: EntityDeleteOrUpdateAdapter<UserVehicleEntity>
  init {
    this.__db = __db
    // INSERT OR REPLACE deletes any existing row that collides on a unique or primary key and
    // writes the new one, so inserting a known vehicle overwrites it instead of failing.
    this.__insertAdapterOfUserVehicleEntity = object : EntityInsertAdapter<UserVehicleEntity>()
            {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_vehicle_table` (`vin`,`vehicle_name`,`year`,`manufacturer`,`vehicleModel`,`vehicle_type`,`is_select`,`is_change`,`is_online`,`softPackageId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in createQuery, so reordering one side
      // without the other stores fields in the wrong columns; for example isSelect true binds 1 at
      // position 7.
      protected override fun bind(statement: SQLiteStatement, entity: UserVehicleEntity) {
        statement.bindText(1, entity.vin)
        statement.bindText(2, entity.vehicleName)
        statement.bindText(3, entity.year)
        statement.bindText(4, entity.manufacturer)
        statement.bindText(5, entity.vehicleModel)
        statement.bindText(6, entity.vehicleType)
        val _tmp: Int = if (entity.isSelect) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.isChange) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isOnline) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        statement.bindText(10, entity.softPackageId)
        statement.bindLong(11, entity.id.toLong())
      }
    }
    // UPDATE OR ABORT rewrites every column of the row whose vin equals the entity's vin; if no
    // row has that vin nothing changes, and a constraint violation aborts the statement.
    this.__updateAdapterOfUserVehicleEntity = object :
            EntityDeleteOrUpdateAdapter<UserVehicleEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `user_vehicle_table` SET `vin` = ?,`vehicle_name` = ?,`year` = ?,`manufacturer` = ?,`vehicleModel` = ?,`vehicle_type` = ?,`is_select` = ?,`is_change` = ?,`is_online` = ?,`softPackageId` = ?,`id` = ? WHERE `vin` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserVehicleEntity) {
        statement.bindText(1, entity.vin)
        statement.bindText(2, entity.vehicleName)
        statement.bindText(3, entity.year)
        statement.bindText(4, entity.manufacturer)
        statement.bindText(5, entity.vehicleModel)
        statement.bindText(6, entity.vehicleType)
        val _tmp: Int = if (entity.isSelect) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.isChange) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isOnline) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        statement.bindText(10, entity.softPackageId)
        statement.bindLong(11, entity.id.toLong())
        // The twelfth placeholder is the WHERE vin, bound again from entity.vin, so the vin
        // written and the vin matched are the same value.
        statement.bindText(12, entity.vin)
      }
    }
  }

  /**
   * Blocks the calling thread until the insert has run inside a transaction on a writable
   * connection.
   */
  public override fun insertUserVehicleEntity(userVehicleEntity: UserVehicleEntity): Unit =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfUserVehicleEntity.insert(_connection, userVehicleEntity)
  }

  /**
   * Despite the name, this rewrites all columns of the matching row, not only is_select, and it
   * suspends instead of blocking.
   */
  public override suspend fun updateSelectStatus(userVehicleEntity: UserVehicleEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfUserVehicleEntity.handle(_connection, userVehicleEntity)
  }

  /**
   * Removes every row, including the selected vehicle, so getSelectVehicle returns null until rows
   * are inserted again.
   */
  public override suspend fun deleteUserVehicleEntity() {
    val _sql: String = "DELETE FROM user_vehicle_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes only rows whose vin matches; an unknown vin deletes nothing and raises no error.
   */
  public override fun deleteUserVehicleEntityByVin(vin: String) {
    val _sql: String = "DELETE FROM user_vehicle_table WHERE vin = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, vin)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets is_online to 1 for the matching vin only; within this class it returns to 0 only through
   * a full row write by insert or updateSelectStatus.
   */
  public override fun setUserVehicleIsOnline(vin: String) {
    val _sql: String = "UPDATE user_vehicle_table SET is_online = 1 WHERE vin = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, vin)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Touches every row: the matching vin gets 1 and all others get 0. For example, with V1, V2 and
   * V3 and vin V2, only V2 ends selected, and an unknown vin clears the flag on all rows.
   */
  public override fun setUserVehicleCheckByVin(vin: String) {
    val _sql: String = "UPDATE user_vehicle_table SET is_select = CASE WHEN vin = ? THEN 1 ELSE 0 END"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, vin)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Binds id at position 1 and vin at position 2, matching the order of the placeholders in the
   * SQL.
   */
  public override fun setOnlineId(id: String, vin: String) {
    val _sql: String = "UPDATE user_vehicle_table SET id = ? WHERE vin = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _argIndex = 2
        _stmt.bindText(_argIndex, vin)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Steps only once, so if several rows have is_select = 1 only the first one SQLite returns is
   * mapped; with none the result is null.
   */
  public override fun getSelectVehicle(): UserVehicleEntity? {
    val _sql: String = "select * from user_vehicle_table WHERE is_select =1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved by name before stepping, so the mapping does not depend on
        // the column order of select *; a missing column throws.
        val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
        val _columnIndexOfVehicleName: Int = getColumnIndexOrThrow(_stmt, "vehicle_name")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
        val _columnIndexOfVehicleModel: Int = getColumnIndexOrThrow(_stmt, "vehicleModel")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "is_select")
        val _columnIndexOfIsChange: Int = getColumnIndexOrThrow(_stmt, "is_change")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
        val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "softPackageId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: UserVehicleEntity?
        if (_stmt.step()) {
          val _tmpVin: String
          _tmpVin = _stmt.getText(_columnIndexOfVin)
          val _tmpVehicleName: String
          _tmpVehicleName = _stmt.getText(_columnIndexOfVehicleName)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_columnIndexOfYear)
          val _tmpManufacturer: String
          _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
          val _tmpVehicleModel: String
          _tmpVehicleModel = _stmt.getText(_columnIndexOfVehicleModel)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpIsSelect: Boolean
          val _tmp: Int
          // Flags come back as integers, and any nonzero value, not only 1, maps to true.
          _tmp = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          _tmpIsSelect = _tmp != 0
          val _tmpIsChange: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsChange).toInt()
          _tmpIsChange = _tmp_1 != 0
          val _tmpIsOnline: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_2 != 0
          val _tmpSoftPackageId: String
          _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
          val _tmpId: Int
          // toInt keeps the low 32 bits, so a stored value outside the Int range would not read
          // back unchanged.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _result = UserVehicleEntity(
              _tmpVin,
              _tmpVehicleName,
              _tmpYear,
              _tmpManufacturer,
              _tmpVehicleModel,
              _tmpVehicleType,
              _tmpIsSelect,
              _tmpIsChange,
              _tmpIsOnline,
              _tmpSoftPackageId,
              _tmpId,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllVehicle(): MutableList<UserVehicleEntity> {
    // Selected rows sort first; for them the CASE yields NULL, so only unselected rows are ordered
    // by name. For example, Zed(0), Bee(1) and Ace(0) come back as Bee, Ace, Zed.
    val _sql: String = "select * from user_vehicle_table ORDER BY is_select DESC,CASE WHEN is_select=0 THEN vehicle_name END asc "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
        val _columnIndexOfVehicleName: Int = getColumnIndexOrThrow(_stmt, "vehicle_name")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
        val _columnIndexOfVehicleModel: Int = getColumnIndexOrThrow(_stmt, "vehicleModel")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "is_select")
        val _columnIndexOfIsChange: Int = getColumnIndexOrThrow(_stmt, "is_change")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
        val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "softPackageId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // An empty table yields an empty list, never null.
        val _result: MutableList<UserVehicleEntity> = mutableListOf()
        // Each step advances one row and returns false after the last, ending the loop.
        while (_stmt.step()) {
          val _item: UserVehicleEntity
          val _tmpVin: String
          _tmpVin = _stmt.getText(_columnIndexOfVin)
          val _tmpVehicleName: String
          _tmpVehicleName = _stmt.getText(_columnIndexOfVehicleName)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_columnIndexOfYear)
          val _tmpManufacturer: String
          _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
          val _tmpVehicleModel: String
          _tmpVehicleModel = _stmt.getText(_columnIndexOfVehicleModel)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpIsSelect: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          _tmpIsSelect = _tmp != 0
          val _tmpIsChange: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsChange).toInt()
          _tmpIsChange = _tmp_1 != 0
          val _tmpIsOnline: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_2 != 0
          val _tmpSoftPackageId: String
          _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _item = UserVehicleEntity(_tmpVin,_tmpVehicleName,_tmpYear,_tmpManufacturer,_tmpVehicleModel,_tmpVehicleType,_tmpIsSelect,_tmpIsChange,_tmpIsOnline,_tmpSoftPackageId,_tmpId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row whose vin equals the argument, or null when none matches; the argument
   * is bound before the column lookups, which depend only on the prepared statement.
   */
  public override fun getVehicleForVin(vin: String): UserVehicleEntity? {
    val _sql: String = "select * from user_vehicle_table WHERE vin =?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, vin)
        val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
        val _columnIndexOfVehicleName: Int = getColumnIndexOrThrow(_stmt, "vehicle_name")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
        val _columnIndexOfVehicleModel: Int = getColumnIndexOrThrow(_stmt, "vehicleModel")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "is_select")
        val _columnIndexOfIsChange: Int = getColumnIndexOrThrow(_stmt, "is_change")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
        val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "softPackageId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: UserVehicleEntity?
        if (_stmt.step()) {
          val _tmpVin: String
          _tmpVin = _stmt.getText(_columnIndexOfVin)
          val _tmpVehicleName: String
          _tmpVehicleName = _stmt.getText(_columnIndexOfVehicleName)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_columnIndexOfYear)
          val _tmpManufacturer: String
          _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
          val _tmpVehicleModel: String
          _tmpVehicleModel = _stmt.getText(_columnIndexOfVehicleModel)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpIsSelect: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          _tmpIsSelect = _tmp != 0
          val _tmpIsChange: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsChange).toInt()
          _tmpIsChange = _tmp_1 != 0
          val _tmpIsOnline: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_2 != 0
          val _tmpSoftPackageId: String
          _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _result = UserVehicleEntity(
              _tmpVin,
              _tmpVehicleName,
              _tmpYear,
              _tmpManufacturer,
              _tmpVehicleModel,
              _tmpVehicleType,
              _tmpIsSelect,
              _tmpIsChange,
              _tmpIsOnline,
              _tmpSoftPackageId,
              _tmpId,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column is bound and read as text or integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
