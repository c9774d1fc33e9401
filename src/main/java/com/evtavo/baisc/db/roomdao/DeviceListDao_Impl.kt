/*
 * Stores and reads device records in the SQLite table device_table through Room connections,
 * turning each row into a DeviceListEntity and back. Two adapters, built once in init, hold the
 * insert and update SQL and bind an entity's twelve fields to the statement's numbered parameters
 * in column order. Each query method prepares its own statement, binds its arguments, steps it,
 * and for reads finds column indexes by name before rebuilding entities. The def column works as a
 * selection flag: the setDefBy methods set it to 1 on matching rows and 0 on every other row in
 * one statement, and getDefDevice and defDeviceListEntity read back the first row with def = 1.
 * Writes run on a writable connection inside a transaction, reads on a read-only connection
 * without one, and the suspend methods do the same work without blocking the caller's thread.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.db.entity.DeviceListEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
class DeviceListDao_Impl(__db: RoomDatabase) : DeviceListDao {
  /**
   * Database that every method passes to performBlocking or performSuspending to get a connection;
   * assigned once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Shared by insertSerialEntity; its SQL and its bind order are kept together so the twelve
   * placeholders line up with the twelve columns.
   */
  private val __insertAdapterOfDeviceListEntity: EntityInsertAdapter<DeviceListEntity>

  /**
   * Shared by updateSelectStatus; it writes every column of the row whose device_sn equals the
   * entity's deviceSn.
   */
  private val __updateAdapterOfDeviceListEntity: EntityDeleteOrUpdateAdapter<DeviceListEntity>
  /**
   * Both adapters are created here once per DAO instance, so every call reuses the same SQL text
   * and binding code.
   */
  init {
    this.__db = __db
    // INSERT OR REPLACE makes an insert that conflicts with a unique or primary key delete the old
    // row and insert the new one, so calling insertSerialEntity twice with the same key leaves one
    // row holding the second entity's values.
    this.__insertAdapterOfDeviceListEntity = object : EntityInsertAdapter<DeviceListEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `device_table` (`device_sn`,`address`,`device_name`,`type`,`def`,`id`,`new_blue`,`real_device_sn`,`sn_type`,`new_product`,`soft_list`,`is_online`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes are 1-based and follow the column list in createQuery; for example index
      // 7 is new_blue and takes isNewBlue, so reordering either side alone would put values in the
      // wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: DeviceListEntity) {
        statement.bindText(1, entity.deviceSn)
        statement.bindText(2, entity.address)
        statement.bindText(3, entity.deviceName)
        statement.bindLong(4, entity.type.toLong())
        statement.bindLong(5, entity.def.toLong())
        statement.bindLong(6, entity.id.toLong())
        statement.bindText(7, entity.isNewBlue)
        statement.bindText(8, entity.realDeviceSn)
        statement.bindText(9, entity.snType)
        statement.bindText(10, entity.newProduct)
        statement.bindText(11, entity.softList)
        // SQLite has no boolean type, so isOnline is stored as an integer: true becomes 1 and
        // false becomes 0; the read methods turn any nonzero value back into true.
        val _tmp: Int = if (entity.isOnline) 1 else 0
        statement.bindLong(12, _tmp.toLong())
      }
    }
    // UPDATE OR ABORT stops the statement and undoes its changes if a constraint fails, and the
    // exception reaches the caller; the WHERE clause picks the row by device_sn.
    this.__updateAdapterOfDeviceListEntity = object : EntityDeleteOrUpdateAdapter<DeviceListEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `device_table` SET `device_sn` = ?,`address` = ?,`device_name` = ?,`type` = ?,`def` = ?,`id` = ?,`new_blue` = ?,`real_device_sn` = ?,`sn_type` = ?,`new_product` = ?,`soft_list` = ?,`is_online` = ? WHERE `device_sn` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DeviceListEntity) {
        statement.bindText(1, entity.deviceSn)
        statement.bindText(2, entity.address)
        statement.bindText(3, entity.deviceName)
        statement.bindLong(4, entity.type.toLong())
        statement.bindLong(5, entity.def.toLong())
        statement.bindLong(6, entity.id.toLong())
        statement.bindText(7, entity.isNewBlue)
        statement.bindText(8, entity.realDeviceSn)
        statement.bindText(9, entity.snType)
        statement.bindText(10, entity.newProduct)
        statement.bindText(11, entity.softList)
        val _tmp: Int = if (entity.isOnline) 1 else 0
        statement.bindLong(12, _tmp.toLong())
        // Parameter 13 is the WHERE key and takes the same deviceSn as parameter 1, so device_sn
        // is rewritten with its own value and a row is never moved to another serial; if no row
        // has that serial the update changes nothing.
        statement.bindText(13, entity.deviceSn)
      }
    }
  }

  /**
   * The flags ask for a writable connection inside a transaction; the call blocks the calling
   * thread until the insert finishes.
   */
  public override fun insertSerialEntity(deviceListEntity: DeviceListEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDeviceListEntity.insert(_connection, deviceListEntity)
  }

  /**
   * Same write path as the insert but suspending; the adapter's handle runs the UPDATE built above
   * for this one entity.
   */
  public override suspend fun updateSelectStatus(deviceListEntity: DeviceListEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDeviceListEntity.handle(_connection, deviceListEntity)
  }

  /**
   * Removes every row whose device_sn equals the argument; a serial with no matching row leaves
   * the table unchanged.
   */
  public override suspend fun deleteSerialEntityBySn(deviceSn: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM device_table WHERE device_sn = ?"
    // use closes the prepared statement when the block ends, including when step throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, deviceSn)
      // A single step runs the DELETE to completion; its return value is not needed for a
      // statement that returns no rows.
      _stmt.step()
    }
  }

  /**
   * Empties device_table in one statement inside a transaction; on an empty table it does nothing.
   */
  public override suspend fun deleteAllSerialEntity(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM device_table"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Read-only, no transaction; returns the first row whose device_sn equals the argument, or null
   * when none exists.
   */
  public override fun getEntityByDeviceSn(deviceSn: String): DeviceListEntity? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "select * from device_table WHERE device_sn = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, deviceSn)
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws if a column is missing from the result, so a renamed column fails here rather than
      // reading the wrong field.
      val _columnIndexOfDeviceSn: Int = getColumnIndexOrThrow(_stmt, "device_sn")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDef: Int = getColumnIndexOrThrow(_stmt, "def")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfIsNewBlue: Int = getColumnIndexOrThrow(_stmt, "new_blue")
      val _columnIndexOfRealDeviceSn: Int = getColumnIndexOrThrow(_stmt, "real_device_sn")
      val _columnIndexOfSnType: Int = getColumnIndexOrThrow(_stmt, "sn_type")
      val _columnIndexOfNewProduct: Int = getColumnIndexOrThrow(_stmt, "new_product")
      val _columnIndexOfSoftList: Int = getColumnIndexOrThrow(_stmt, "soft_list")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _result: DeviceListEntity?
      if (_stmt.step()) {
        val _tmpDeviceSn: String
        _tmpDeviceSn = _stmt.getText(_columnIndexOfDeviceSn)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpDeviceName: String
        _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpType: Int
        // Integer columns come back as Long and are narrowed with toInt, so only values within the
        // Int range survive unchanged.
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpDef: Int
        _tmpDef = _stmt.getLong(_columnIndexOfDef).toInt()
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpIsNewBlue: String
        _tmpIsNewBlue = _stmt.getText(_columnIndexOfIsNewBlue)
        val _tmpRealDeviceSn: String
        _tmpRealDeviceSn = _stmt.getText(_columnIndexOfRealDeviceSn)
        val _tmpSnType: String
        _tmpSnType = _stmt.getText(_columnIndexOfSnType)
        val _tmpNewProduct: String
        _tmpNewProduct = _stmt.getText(_columnIndexOfNewProduct)
        val _tmpSoftList: String
        _tmpSoftList = _stmt.getText(_columnIndexOfSoftList)
        val _tmpIsOnline: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        // Rebuilds the flag from its stored integer: 1 gives true, 0 gives false, and any other
        // nonzero value also gives true.
        _tmpIsOnline = _tmp != 0
        // Arguments are positional and follow the order of DeviceListEntity's constructor, which
        // here matches the column order of the insert.
        _result = DeviceListEntity(_tmpDeviceSn,_tmpAddress,_tmpDeviceName,_tmpType,_tmpDef,_tmpId,_tmpIsNewBlue,_tmpRealDeviceSn,_tmpSnType,_tmpNewProduct,_tmpSoftList,_tmpIsOnline)
      } else {
        // No matching row yields null rather than an exception.
        _result = null
      }
      _result
    }
  }

  /**
   * Same mapping as the serial lookup but matched on device_name; with no ORDER BY, when several
   * rows share a name, which one comes first is up to SQLite.
   */
  public override fun getEntityByName(name: String): DeviceListEntity? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "select * from device_table WHERE device_name = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      val _columnIndexOfDeviceSn: Int = getColumnIndexOrThrow(_stmt, "device_sn")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDef: Int = getColumnIndexOrThrow(_stmt, "def")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfIsNewBlue: Int = getColumnIndexOrThrow(_stmt, "new_blue")
      val _columnIndexOfRealDeviceSn: Int = getColumnIndexOrThrow(_stmt, "real_device_sn")
      val _columnIndexOfSnType: Int = getColumnIndexOrThrow(_stmt, "sn_type")
      val _columnIndexOfNewProduct: Int = getColumnIndexOrThrow(_stmt, "new_product")
      val _columnIndexOfSoftList: Int = getColumnIndexOrThrow(_stmt, "soft_list")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _result: DeviceListEntity?
      if (_stmt.step()) {
        val _tmpDeviceSn: String
        _tmpDeviceSn = _stmt.getText(_columnIndexOfDeviceSn)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpDeviceName: String
        _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpDef: Int
        _tmpDef = _stmt.getLong(_columnIndexOfDef).toInt()
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpIsNewBlue: String
        _tmpIsNewBlue = _stmt.getText(_columnIndexOfIsNewBlue)
        val _tmpRealDeviceSn: String
        _tmpRealDeviceSn = _stmt.getText(_columnIndexOfRealDeviceSn)
        val _tmpSnType: String
        _tmpSnType = _stmt.getText(_columnIndexOfSnType)
        val _tmpNewProduct: String
        _tmpNewProduct = _stmt.getText(_columnIndexOfNewProduct)
        val _tmpSoftList: String
        _tmpSoftList = _stmt.getText(_columnIndexOfSoftList)
        val _tmpIsOnline: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp != 0
        _result = DeviceListEntity(_tmpDeviceSn,_tmpAddress,_tmpDeviceName,_tmpType,_tmpDef,_tmpId,_tmpIsNewBlue,_tmpRealDeviceSn,_tmpSnType,_tmpNewProduct,_tmpSoftList,_tmpIsOnline)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns every row, with def sorted descending so rows flagged def = 1 come before rows with 0;
   * an empty table gives an empty list.
   */
  public override fun getAllSerialNo(): List<DeviceListEntity> = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "select * from device_table order by def desc"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfDeviceSn: Int = getColumnIndexOrThrow(_stmt, "device_sn")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDef: Int = getColumnIndexOrThrow(_stmt, "def")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfIsNewBlue: Int = getColumnIndexOrThrow(_stmt, "new_blue")
      val _columnIndexOfRealDeviceSn: Int = getColumnIndexOrThrow(_stmt, "real_device_sn")
      val _columnIndexOfSnType: Int = getColumnIndexOrThrow(_stmt, "sn_type")
      val _columnIndexOfNewProduct: Int = getColumnIndexOrThrow(_stmt, "new_product")
      val _columnIndexOfSoftList: Int = getColumnIndexOrThrow(_stmt, "soft_list")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _result: MutableList<DeviceListEntity> = mutableListOf()
      // Steps until SQLite reports no more rows, adding one entity per row in the order the query
      // returned them.
      while (_stmt.step()) {
        val _item: DeviceListEntity
        val _tmpDeviceSn: String
        _tmpDeviceSn = _stmt.getText(_columnIndexOfDeviceSn)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpDeviceName: String
        _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpDef: Int
        _tmpDef = _stmt.getLong(_columnIndexOfDef).toInt()
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpIsNewBlue: String
        _tmpIsNewBlue = _stmt.getText(_columnIndexOfIsNewBlue)
        val _tmpRealDeviceSn: String
        _tmpRealDeviceSn = _stmt.getText(_columnIndexOfRealDeviceSn)
        val _tmpSnType: String
        _tmpSnType = _stmt.getText(_columnIndexOfSnType)
        val _tmpNewProduct: String
        _tmpNewProduct = _stmt.getText(_columnIndexOfNewProduct)
        val _tmpSoftList: String
        _tmpSoftList = _stmt.getText(_columnIndexOfSoftList)
        val _tmpIsOnline: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp != 0
        _item = DeviceListEntity(_tmpDeviceSn,_tmpAddress,_tmpDeviceName,_tmpType,_tmpDef,_tmpId,_tmpIsNewBlue,_tmpRealDeviceSn,_tmpSnType,_tmpNewProduct,_tmpSoftList,_tmpIsOnline)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * One UPDATE touches every row: the row whose device_sn matches gets def = 1 and all others get
   * 0. For rows A, B, C and argument B the def values become 0, 1, 0; an unknown serial sets all
   * three to 0.
   */
  public override fun setDefByDeviceSn(deviceSn: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE device_table SET def = CASE WHEN device_sn = ? THEN 1 ELSE 0 END"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, deviceSn)
      _stmt.step()
    }
  }

  /**
   * Same selection rule keyed on device_name; if several rows share the name, each of them gets
   * def = 1, so getDefDevice may then see more than one flagged row.
   */
  public override fun setDefByDeviceName(deviceName: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE device_table SET def = CASE WHEN device_name = ? THEN 1 ELSE 0 END"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, deviceName)
      _stmt.step()
    }
  }

  /**
   * Same selection rule keyed on address; every row with that address is set to 1 and every other
   * row to 0.
   */
  public override fun setDefByAddress(address: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE device_table SET def = CASE WHEN address = ? THEN 1 ELSE 0 END"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, address)
      _stmt.step()
    }
  }

  /**
   * Takes no argument and returns every row whose id column is 0, in no set order; an empty list
   * when none match.
   */
  public override fun getDeviceListEntityById(): List<DeviceListEntity> = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "select * from device_table WHERE id = 0"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfDeviceSn: Int = getColumnIndexOrThrow(_stmt, "device_sn")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDef: Int = getColumnIndexOrThrow(_stmt, "def")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfIsNewBlue: Int = getColumnIndexOrThrow(_stmt, "new_blue")
      val _columnIndexOfRealDeviceSn: Int = getColumnIndexOrThrow(_stmt, "real_device_sn")
      val _columnIndexOfSnType: Int = getColumnIndexOrThrow(_stmt, "sn_type")
      val _columnIndexOfNewProduct: Int = getColumnIndexOrThrow(_stmt, "new_product")
      val _columnIndexOfSoftList: Int = getColumnIndexOrThrow(_stmt, "soft_list")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _result: MutableList<DeviceListEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: DeviceListEntity
        val _tmpDeviceSn: String
        _tmpDeviceSn = _stmt.getText(_columnIndexOfDeviceSn)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpDeviceName: String
        _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpDef: Int
        _tmpDef = _stmt.getLong(_columnIndexOfDef).toInt()
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpIsNewBlue: String
        _tmpIsNewBlue = _stmt.getText(_columnIndexOfIsNewBlue)
        val _tmpRealDeviceSn: String
        _tmpRealDeviceSn = _stmt.getText(_columnIndexOfRealDeviceSn)
        val _tmpSnType: String
        _tmpSnType = _stmt.getText(_columnIndexOfSnType)
        val _tmpNewProduct: String
        _tmpNewProduct = _stmt.getText(_columnIndexOfNewProduct)
        val _tmpSoftList: String
        _tmpSoftList = _stmt.getText(_columnIndexOfSoftList)
        val _tmpIsOnline: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp != 0
        _item = DeviceListEntity(_tmpDeviceSn,_tmpAddress,_tmpDeviceName,_tmpType,_tmpDef,_tmpId,_tmpIsNewBlue,_tmpRealDeviceSn,_tmpSnType,_tmpNewProduct,_tmpSoftList,_tmpIsOnline)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Sets id on every row with the given address; the id arrives as a String and is bound as text,
   * while the read methods read it back with getLong.
   */
  public override fun setOnlineId(id: String, address: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE device_table SET id = ? WHERE address = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Parameter 1 is the new id value and parameter 2 the address in the WHERE clause, matching
      // the order of the placeholders in the SQL.
      _stmt.bindText(_argIndex, id)
      _argIndex = 2
      _stmt.bindText(_argIndex, address)
      _stmt.step()
    }
  }

  /**
   * Returns the first row with def = 1, or null when no row is flagged, for example right after a
   * setDefBy call whose value matched nothing.
   */
  public override fun getDefDevice(): DeviceListEntity? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "select * from device_table WHERE def = 1"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfDeviceSn: Int = getColumnIndexOrThrow(_stmt, "device_sn")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDef: Int = getColumnIndexOrThrow(_stmt, "def")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfIsNewBlue: Int = getColumnIndexOrThrow(_stmt, "new_blue")
      val _columnIndexOfRealDeviceSn: Int = getColumnIndexOrThrow(_stmt, "real_device_sn")
      val _columnIndexOfSnType: Int = getColumnIndexOrThrow(_stmt, "sn_type")
      val _columnIndexOfNewProduct: Int = getColumnIndexOrThrow(_stmt, "new_product")
      val _columnIndexOfSoftList: Int = getColumnIndexOrThrow(_stmt, "soft_list")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _result: DeviceListEntity?
      if (_stmt.step()) {
        val _tmpDeviceSn: String
        _tmpDeviceSn = _stmt.getText(_columnIndexOfDeviceSn)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpDeviceName: String
        _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpDef: Int
        _tmpDef = _stmt.getLong(_columnIndexOfDef).toInt()
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpIsNewBlue: String
        _tmpIsNewBlue = _stmt.getText(_columnIndexOfIsNewBlue)
        val _tmpRealDeviceSn: String
        _tmpRealDeviceSn = _stmt.getText(_columnIndexOfRealDeviceSn)
        val _tmpSnType: String
        _tmpSnType = _stmt.getText(_columnIndexOfSnType)
        val _tmpNewProduct: String
        _tmpNewProduct = _stmt.getText(_columnIndexOfNewProduct)
        val _tmpSoftList: String
        _tmpSoftList = _stmt.getText(_columnIndexOfSoftList)
        val _tmpIsOnline: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp != 0
        _result = DeviceListEntity(_tmpDeviceSn,_tmpAddress,_tmpDeviceName,_tmpType,_tmpDef,_tmpId,_tmpIsNewBlue,_tmpRealDeviceSn,_tmpSnType,_tmpNewProduct,_tmpSoftList,_tmpIsOnline)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Runs the same query and mapping as getDefDevice, so both return the same row for the same
   * table state.
   */
  public override fun defDeviceListEntity(): DeviceListEntity? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "select * from device_table WHERE def = 1"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfDeviceSn: Int = getColumnIndexOrThrow(_stmt, "device_sn")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDef: Int = getColumnIndexOrThrow(_stmt, "def")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfIsNewBlue: Int = getColumnIndexOrThrow(_stmt, "new_blue")
      val _columnIndexOfRealDeviceSn: Int = getColumnIndexOrThrow(_stmt, "real_device_sn")
      val _columnIndexOfSnType: Int = getColumnIndexOrThrow(_stmt, "sn_type")
      val _columnIndexOfNewProduct: Int = getColumnIndexOrThrow(_stmt, "new_product")
      val _columnIndexOfSoftList: Int = getColumnIndexOrThrow(_stmt, "soft_list")
      val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "is_online")
      val _result: DeviceListEntity?
      if (_stmt.step()) {
        val _tmpDeviceSn: String
        _tmpDeviceSn = _stmt.getText(_columnIndexOfDeviceSn)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpDeviceName: String
        _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpDef: Int
        _tmpDef = _stmt.getLong(_columnIndexOfDef).toInt()
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpIsNewBlue: String
        _tmpIsNewBlue = _stmt.getText(_columnIndexOfIsNewBlue)
        val _tmpRealDeviceSn: String
        _tmpRealDeviceSn = _stmt.getText(_columnIndexOfRealDeviceSn)
        val _tmpSnType: String
        _tmpSnType = _stmt.getText(_columnIndexOfSnType)
        val _tmpNewProduct: String
        _tmpNewProduct = _stmt.getText(_columnIndexOfNewProduct)
        val _tmpSoftList: String
        _tmpSoftList = _stmt.getText(_columnIndexOfSoftList)
        val _tmpIsOnline: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsOnline).toInt()
        _tmpIsOnline = _tmp != 0
        _result = DeviceListEntity(_tmpDeviceSn,_tmpAddress,_tmpDeviceName,_tmpType,_tmpDef,_tmpId,_tmpIsNewBlue,_tmpRealDeviceSn,_tmpSnType,_tmpNewProduct,_tmpSoftList,_tmpIsOnline)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Marks every row with this address as online by writing 1; no method here writes 0 to is_online
   * except an insert or update of an entity whose isOnline is false.
   */
  public override fun setDeviceIsOnline(address: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE device_table SET is_online = 1 WHERE address = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, address)
      _stmt.step()
    }
  }

  /**
   * getRequiredConverters returns an empty list because every field is a String, Int or Boolean
   * that the binding code maps to text or integer columns directly.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
