/*
 * Stores and reads rows of the TPMS_MENU_ALL table through a Room database, as the implementation
 * of TpmsMenuAllDao. An insert adapter built once in the constructor maps the 35 properties of a
 * TpmsMenuAll onto the 35 placeholders of one INSERT statement. The two query methods run filtered
 * SELECT * statements and rebuild each result row into a TpmsMenuAll in that same column order.
 * insertAll, deleteAll and createFromFile block the caller inside a write transaction on the
 * shared RoomDatabase, while the queries return Flows that run again whenever Room reports a
 * change to the table. The only state is the database handle and the adapter, both set at
 * construction and never reassigned.
 */
package com.zenmeno.tpms.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Holds one RoomDatabase and one prepared insert adapter and routes every DAO call through them.
 * No method keeps a statement or connection past its own call: each prepares its SQL on the
 * connection Room hands to the block and closes it before returning. The column names used here,
 * including the four non-ASCII names and the ones with spaces or parentheses, must match the
 * TPMS_MENU_ALL table exactly. Otherwise inserts fail at prepare time and reads fail in
 * getColumnIndexOrThrow.
 */
@Suppress("ClassName", "NAME_SHADOWING", "LocalVariableName")
public class TpmsMenuAllDao_MyDatabase_Impl(
  __db: RoomDatabase,
) : TpmsMenuAllDao {
  /**
   * Database every method runs against. performBlocking and createFlow both take it to obtain a
   * connection and to scope transactions and change tracking.
   */
  private val __db: RoomDatabase

  /**
   * Reusable binder for the INSERT statement. It is created once so insertAll only supplies a
   * connection and a list, and the SQL text and bind order live in one place.
   */
  private val __insertAdapterOfTpmsMenuAll: EntityInsertAdapter<TpmsMenuAll>
  /**
   * Assigns both fields from the constructor. The adapter needs nothing from the database at this
   * point, so building it here does no I/O.
   */
  init {
    this.__db = __db
    // Room's EntityInsertAdapter calls createQuery to get the SQL and then bind once per entity,
    // stepping and resetting the statement between entities.
    this.__insertAdapterOfTpmsMenuAll = object : EntityInsertAdapter<TpmsMenuAll>() {
      // OR ABORT makes a constraint conflict fail the current statement with an exception instead
      // of replacing or skipping the row. Under the transaction opened by insertAll, that
      // exception rolls back every row inserted earlier in the same call. The 35 backquoted names
      // must stay in the same order as the indices used in bind below.
      public override fun createQuery(): String = "INSERT OR ABORT INTO `TPMS_MENU_ALL` (`Area`,`Make`,`Make(CN)`,`Model`,`Model(CN)`,`Year`,`Frequency`,`Type`,`Firmware ID`,`ActivatClass`,`Condition`,`ID Byte`,`Manufactuer`,`OE Part Number`,`Number On Sensor`,`Wheel`,`Read ID`,`ReadCode`,`EraseCode`,`Relearn`,`Router Relearn`,`More Relearn`,`Relearn Step`,`Relearn Type`,`DiagEntry`,`DiagNote`,`是否开放菜单`,`是否是新能源`,`是否元征特有`,`替代关系`,`_0`,`_1`,`_2`,`_3`,`_4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indices are 1-based and follow the column list in createQuery. For example,
      // index 9 is `Firmware ID` and index 35 is `_4`. Moving a column in the SQL without moving
      // its bind call would silently store values under the wrong columns.
      public override fun bind(statement: SQLiteStatement, entity: TpmsMenuAll) {
        // The first eight properties are bound with bindText and no null check, because the entity
        // types them as non-null Strings. Every later property is nullable and goes through an
        // explicit null branch.
        statement.bindText(1, entity.area)
        statement.bindText(2, entity.make)
        statement.bindText(3, entity.make_cn)
        statement.bindText(4, entity.model)
        statement.bindText(5, entity.model_cn)
        statement.bindText(6, entity.year)
        statement.bindText(7, entity.frequency)
        statement.bindText(8, entity.type)
        // Int properties are widened to Long because SQLiteStatement only binds integers as 64-bit
        // values. A null becomes SQL NULL rather than 0, so readers can tell "absent" from zero.
        val _tmpFirmware_id: Int? = entity.firmware_id
        if (_tmpFirmware_id == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpFirmware_id.toLong())
        }
        val _tmpActivate_class: String? = entity.activate_class
        if (_tmpActivate_class == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpActivate_class)
        }
        val _tmpCondition: String? = entity.condition
        if (_tmpCondition == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpCondition)
        }
        // Same Int-to-Long handling as the firmware id. Reads narrow the value back with toInt().
        val _tmpId_byte: Int? = entity.id_byte
        if (_tmpId_byte == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpId_byte.toLong())
        }
        val _tmpManufacturer: String? = entity.manufacturer
        if (_tmpManufacturer == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpManufacturer)
        }
        val _tmpOe_part_number: String? = entity.oe_part_number
        if (_tmpOe_part_number == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpOe_part_number)
        }
        val _tmpNumber_on_sensor: String? = entity.number_on_sensor
        if (_tmpNumber_on_sensor == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpNumber_on_sensor)
        }
        // Third and last Int column in the insert. All remaining properties are nullable Strings.
        val _tmpWheel: Int? = entity.wheel
        if (_tmpWheel == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpWheel.toLong())
        }
        val _tmpRead_id: String? = entity.read_id
        if (_tmpRead_id == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpRead_id)
        }
        val _tmpRead_code: String? = entity.read_code
        if (_tmpRead_code == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpRead_code)
        }
        val _tmpErase_code: String? = entity.erase_code
        if (_tmpErase_code == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpErase_code)
        }
        val _tmpRelearn: String? = entity.relearn
        if (_tmpRelearn == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpRelearn)
        }
        val _tmpRouter_relearn: String? = entity.router_relearn
        if (_tmpRouter_relearn == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpRouter_relearn)
        }
        val _tmpMore_relearn: String? = entity.more_relearn
        if (_tmpMore_relearn == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpMore_relearn)
        }
        val _tmpRelearn_step: String? = entity.relearn_step
        if (_tmpRelearn_step == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpRelearn_step)
        }
        val _tmpRelearn_type: String? = entity.relearn_type
        if (_tmpRelearn_type == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpRelearn_type)
        }
        val _tmpDiag_entry: String? = entity.diag_entry
        if (_tmpDiag_entry == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpDiag_entry)
        }
        val _tmpDiag_note: String? = entity.diag_note
        if (_tmpDiag_note == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpDiag_note)
        }
        // Indices 27 to 30 are the four columns whose names are non-ASCII in the SQL above. Their
        // values are stored as plain text like the others.
        val _tmpMenu_enable: String? = entity.menu_enable
        if (_tmpMenu_enable == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpMenu_enable)
        }
        val _tmp_is_ev: String? = entity.is_ev
        if (_tmp_is_ev == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmp_is_ev)
        }
        val _tmp_is_launch: String? = entity.is_launch
        if (_tmp_is_launch == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_is_launch)
        }
        val _tmpSubstitution: String? = entity.substitution
        if (_tmpSubstitution == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpSubstitution)
        }
        // The five properties _0 to _4 fill the last five placeholders, 31 to 35, in the same
        // order as the trailing `_0` to `_4` columns.
        val _tmp_0: String? = entity._0
        if (_tmp_0 == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmp_0)
        }
        val _tmp_1: String? = entity._1
        if (_tmp_1 == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmp_1)
        }
        val _tmp_2: String? = entity._2
        if (_tmp_2 == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmp_2)
        }
        val _tmp_3: String? = entity._3
        if (_tmp_3 == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmp_3)
        }
        val _tmp_4: String? = entity._4
        if (_tmp_4 == null) {
          statement.bindNull(35)
        } else {
          statement.bindText(35, _tmp_4)
        }
      }
    }
  }

  /**
   * Inserts every entity in one write transaction, blocking the caller until it commits or rolls
   * back. The returned list holds one SQLite rowid per input entity, in input order. An empty list
   * inserts nothing and returns an empty list. A failure on any row rolls back the rows already
   * inserted in that call and rethrows.
   */
  public override fun insertAll(tpmsMenuAllList: List<TpmsMenuAll>): List<Long> = performBlocking(__db, false, true) {
  _connection ->
    __insertAdapterOfTpmsMenuAll.insertAndReturnIdsList(_connection, tpmsMenuAllList)
  }

  /**
   * Each argument is an optional filter: null means "don't filter on this column". Area matches as
   * a substring and the other seven must match exactly. The Flow emits the full matching list on
   * collection and again after any write to TPMS_MENU_ALL that Room observes. No ORDER BY is
   * given, so row order is whatever SQLite returns.
   */
  public override fun queryAll(
    area: String?,
    make: String?,
    make_cn: String?,
    model: String?,
    model_cn: String?,
    year: String?,
    frequency: String?,
    type: String?,
  ): Flow<List<TpmsMenuAll>> {
    // Each filter uses two placeholders bound to the same argument: "? is NULL" turns the test off
    // when the argument is null, and the second placeholder supplies the compared value. Example:
    // make = "X" with everything else null gives (NULL is NULL or …), which is true, for every
    // other clause, so only Make = 'X' selects rows. An empty string is not null. For Area it
    // becomes LIKE '%%', which matches every non-NULL Area, but for Make it keeps only rows whose
    // Make is exactly empty.
    val _sql: String = "SELECT * FROM TPMS_MENU_ALL WHERE (? is NULL or Area LIKE '%' || ? || '%') and (? is NULL or Make = ?) and (? is NULL or `Make(CN)` = ?) and (? is NULL or Model = ?) and (? is NULL or `Model(CN)` = ?) and (? is NULL or Year = ?) and (? is NULL or Frequency = ?) and (? is NULL or Type = ?)"
    // inTransaction is false, so each run is a plain read. The table array names what Room
    // watches: after any change to TPMS_MENU_ALL the lambda runs again with the same arguments and
    // a fresh statement.
    return createFlow(__db, false, arrayOf("TPMS_MENU_ALL")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when binding, a column lookup or row
      // conversion throws. Each re-run of the Flow prepares its own statement, so nothing leaks
      // across emissions.
      try {
        // Arguments are bound in pairs, one argument to two consecutive indices, in the order the
        // placeholders appear in _sql. Indices 1 and 2 are area, 3 and 4 make, and so on up to 15
        // and 16 for type. Changing the SQL requires renumbering these to match.
        var _argIndex: Int = 1
        if (area == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, area)
        }
        _argIndex = 2
        if (area == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, area)
        }
        _argIndex = 3
        if (make == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, make)
        }
        _argIndex = 4
        if (make == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, make)
        }
        _argIndex = 5
        if (make_cn == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, make_cn)
        }
        _argIndex = 6
        if (make_cn == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, make_cn)
        }
        _argIndex = 7
        if (model == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, model)
        }
        _argIndex = 8
        if (model == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, model)
        }
        _argIndex = 9
        if (model_cn == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, model_cn)
        }
        _argIndex = 10
        if (model_cn == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, model_cn)
        }
        _argIndex = 11
        if (year == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, year)
        }
        _argIndex = 12
        if (year == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, year)
        }
        _argIndex = 13
        if (frequency == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, frequency)
        }
        _argIndex = 14
        if (frequency == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, frequency)
        }
        _argIndex = 15
        if (type == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, type)
        }
        _argIndex = 16
        if (type == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, type)
        }
        // Column positions are looked up by name once per run, before the row loop, so each row
        // costs only indexed reads. getColumnIndexOrThrow throws if a name is missing from the
        // result set, which would surface as an error in the Flow rather than as a row with
        // missing fields.
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "Area")
        val _columnIndexOfMake: Int = getColumnIndexOrThrow(_stmt, "Make")
        val _columnIndexOfMakeCn: Int = getColumnIndexOrThrow(_stmt, "Make(CN)")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "Model")
        val _columnIndexOfModelCn: Int = getColumnIndexOrThrow(_stmt, "Model(CN)")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "Year")
        val _columnIndexOfFrequency: Int = getColumnIndexOrThrow(_stmt, "Frequency")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "Type")
        val _columnIndexOfFirmwareId: Int = getColumnIndexOrThrow(_stmt, "Firmware ID")
        val _columnIndexOfActivateClass: Int = getColumnIndexOrThrow(_stmt, "ActivatClass")
        val _columnIndexOfCondition: Int = getColumnIndexOrThrow(_stmt, "Condition")
        val _columnIndexOfIdByte: Int = getColumnIndexOrThrow(_stmt, "ID Byte")
        val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "Manufactuer")
        val _columnIndexOfOePartNumber: Int = getColumnIndexOrThrow(_stmt, "OE Part Number")
        val _columnIndexOfNumberOnSensor: Int = getColumnIndexOrThrow(_stmt, "Number On Sensor")
        val _columnIndexOfWheel: Int = getColumnIndexOrThrow(_stmt, "Wheel")
        val _columnIndexOfReadId: Int = getColumnIndexOrThrow(_stmt, "Read ID")
        val _columnIndexOfReadCode: Int = getColumnIndexOrThrow(_stmt, "ReadCode")
        val _columnIndexOfEraseCode: Int = getColumnIndexOrThrow(_stmt, "EraseCode")
        val _columnIndexOfRelearn: Int = getColumnIndexOrThrow(_stmt, "Relearn")
        val _columnIndexOfRouterRelearn: Int = getColumnIndexOrThrow(_stmt, "Router Relearn")
        val _columnIndexOfMoreRelearn: Int = getColumnIndexOrThrow(_stmt, "More Relearn")
        val _columnIndexOfRelearnStep: Int = getColumnIndexOrThrow(_stmt, "Relearn Step")
        val _columnIndexOfRelearnType: Int = getColumnIndexOrThrow(_stmt, "Relearn Type")
        val _columnIndexOfDiagEntry: Int = getColumnIndexOrThrow(_stmt, "DiagEntry")
        val _columnIndexOfDiagNote: Int = getColumnIndexOrThrow(_stmt, "DiagNote")
        val _columnIndexOfMenuEnable: Int = getColumnIndexOrThrow(_stmt, "是否开放菜单")
        val _columnIndexOfIsEv: Int = getColumnIndexOrThrow(_stmt, "是否是新能源")
        val _columnIndexOfIsLaunch: Int = getColumnIndexOrThrow(_stmt, "是否元征特有")
        val _columnIndexOfSubstitution: Int = getColumnIndexOrThrow(_stmt, "替代关系")
        val _columnIndexOf0: Int = getColumnIndexOrThrow(_stmt, "_0")
        val _columnIndexOf1: Int = getColumnIndexOrThrow(_stmt, "_1")
        val _columnIndexOf2: Int = getColumnIndexOrThrow(_stmt, "_2")
        val _columnIndexOf3: Int = getColumnIndexOrThrow(_stmt, "_3")
        val _columnIndexOf4: Int = getColumnIndexOrThrow(_stmt, "_4")
        // Stays empty when no row matches, so collectors get an empty list, never null.
        val _result: MutableList<TpmsMenuAll> = mutableListOf()
        // step() advances to the next row and returns false once the rows are exhausted, which
        // ends the loop.
        while (_stmt.step()) {
          val _item: TpmsMenuAll
          // These eight columns are read with getText and no isNull check, matching the non-null
          // types in the constructor call below. A NULL stored in any of them would not be caught
          // here as it is for the nullable columns.
          val _tmpArea: String = _stmt.getText(_columnIndexOfArea)
          val _tmpMake: String = _stmt.getText(_columnIndexOfMake)
          val _tmpMake_cn: String = _stmt.getText(_columnIndexOfMakeCn)
          val _tmpModel: String = _stmt.getText(_columnIndexOfModel)
          val _tmpModel_cn: String = _stmt.getText(_columnIndexOfModelCn)
          val _tmpYear: String = _stmt.getText(_columnIndexOfYear)
          val _tmpFrequency: String = _stmt.getText(_columnIndexOfFrequency)
          val _tmpType: String = _stmt.getText(_columnIndexOfType)
          // Integer columns are read as Long and narrowed with toInt(). isNull is checked first so
          // a stored NULL stays null instead of turning into 0.
          val _tmpFirmware_id: Int?
          if (_stmt.isNull(_columnIndexOfFirmwareId)) {
            _tmpFirmware_id = null
          } else {
            _tmpFirmware_id = _stmt.getLong(_columnIndexOfFirmwareId).toInt()
          }
          val _tmpActivate_class: String?
          if (_stmt.isNull(_columnIndexOfActivateClass)) {
            _tmpActivate_class = null
          } else {
            _tmpActivate_class = _stmt.getText(_columnIndexOfActivateClass)
          }
          val _tmpCondition: String?
          if (_stmt.isNull(_columnIndexOfCondition)) {
            _tmpCondition = null
          } else {
            _tmpCondition = _stmt.getText(_columnIndexOfCondition)
          }
          val _tmpId_byte: Int?
          if (_stmt.isNull(_columnIndexOfIdByte)) {
            _tmpId_byte = null
          } else {
            _tmpId_byte = _stmt.getLong(_columnIndexOfIdByte).toInt()
          }
          val _tmpManufacturer: String?
          if (_stmt.isNull(_columnIndexOfManufacturer)) {
            _tmpManufacturer = null
          } else {
            _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
          }
          val _tmpOe_part_number: String?
          if (_stmt.isNull(_columnIndexOfOePartNumber)) {
            _tmpOe_part_number = null
          } else {
            _tmpOe_part_number = _stmt.getText(_columnIndexOfOePartNumber)
          }
          val _tmpNumber_on_sensor: String?
          if (_stmt.isNull(_columnIndexOfNumberOnSensor)) {
            _tmpNumber_on_sensor = null
          } else {
            _tmpNumber_on_sensor = _stmt.getText(_columnIndexOfNumberOnSensor)
          }
          val _tmpWheel: Int?
          if (_stmt.isNull(_columnIndexOfWheel)) {
            _tmpWheel = null
          } else {
            _tmpWheel = _stmt.getLong(_columnIndexOfWheel).toInt()
          }
          val _tmpRead_id: String?
          if (_stmt.isNull(_columnIndexOfReadId)) {
            _tmpRead_id = null
          } else {
            _tmpRead_id = _stmt.getText(_columnIndexOfReadId)
          }
          val _tmpRead_code: String?
          if (_stmt.isNull(_columnIndexOfReadCode)) {
            _tmpRead_code = null
          } else {
            _tmpRead_code = _stmt.getText(_columnIndexOfReadCode)
          }
          val _tmpErase_code: String?
          if (_stmt.isNull(_columnIndexOfEraseCode)) {
            _tmpErase_code = null
          } else {
            _tmpErase_code = _stmt.getText(_columnIndexOfEraseCode)
          }
          val _tmpRelearn: String?
          if (_stmt.isNull(_columnIndexOfRelearn)) {
            _tmpRelearn = null
          } else {
            _tmpRelearn = _stmt.getText(_columnIndexOfRelearn)
          }
          val _tmpRouter_relearn: String?
          if (_stmt.isNull(_columnIndexOfRouterRelearn)) {
            _tmpRouter_relearn = null
          } else {
            _tmpRouter_relearn = _stmt.getText(_columnIndexOfRouterRelearn)
          }
          val _tmpMore_relearn: String?
          if (_stmt.isNull(_columnIndexOfMoreRelearn)) {
            _tmpMore_relearn = null
          } else {
            _tmpMore_relearn = _stmt.getText(_columnIndexOfMoreRelearn)
          }
          val _tmpRelearn_step: String?
          if (_stmt.isNull(_columnIndexOfRelearnStep)) {
            _tmpRelearn_step = null
          } else {
            _tmpRelearn_step = _stmt.getText(_columnIndexOfRelearnStep)
          }
          val _tmpRelearn_type: String?
          if (_stmt.isNull(_columnIndexOfRelearnType)) {
            _tmpRelearn_type = null
          } else {
            _tmpRelearn_type = _stmt.getText(_columnIndexOfRelearnType)
          }
          val _tmpDiag_entry: String?
          if (_stmt.isNull(_columnIndexOfDiagEntry)) {
            _tmpDiag_entry = null
          } else {
            _tmpDiag_entry = _stmt.getText(_columnIndexOfDiagEntry)
          }
          val _tmpDiag_note: String?
          if (_stmt.isNull(_columnIndexOfDiagNote)) {
            _tmpDiag_note = null
          } else {
            _tmpDiag_note = _stmt.getText(_columnIndexOfDiagNote)
          }
          // Reads back the four non-ASCII-named columns with the same null handling as every other
          // nullable text column.
          val _tmpMenu_enable: String?
          if (_stmt.isNull(_columnIndexOfMenuEnable)) {
            _tmpMenu_enable = null
          } else {
            _tmpMenu_enable = _stmt.getText(_columnIndexOfMenuEnable)
          }
          val _tmp_is_ev: String?
          if (_stmt.isNull(_columnIndexOfIsEv)) {
            _tmp_is_ev = null
          } else {
            _tmp_is_ev = _stmt.getText(_columnIndexOfIsEv)
          }
          val _tmp_is_launch: String?
          if (_stmt.isNull(_columnIndexOfIsLaunch)) {
            _tmp_is_launch = null
          } else {
            _tmp_is_launch = _stmt.getText(_columnIndexOfIsLaunch)
          }
          val _tmpSubstitution: String?
          if (_stmt.isNull(_columnIndexOfSubstitution)) {
            _tmpSubstitution = null
          } else {
            _tmpSubstitution = _stmt.getText(_columnIndexOfSubstitution)
          }
          val _tmp_0: String?
          if (_stmt.isNull(_columnIndexOf0)) {
            _tmp_0 = null
          } else {
            _tmp_0 = _stmt.getText(_columnIndexOf0)
          }
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOf1)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOf1)
          }
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOf2)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOf2)
          }
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOf3)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOf3)
          }
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOf4)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOf4)
          }
          // Arguments are positional and must follow the TpmsMenuAll constructor order, which here
          // is also the column order used by the insert. A swap between two String columns would
          // compile and silently mix up fields.
          _item = TpmsMenuAll(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpFirmware_id,_tmpActivate_class,_tmpCondition,_tmpId_byte,_tmpManufacturer,_tmpOe_part_number,_tmpNumber_on_sensor,_tmpWheel,_tmpRead_id,_tmpRead_code,_tmpErase_code,_tmpRelearn,_tmpRouter_relearn,_tmpMore_relearn,_tmpRelearn_step,_tmpRelearn_type,_tmpDiag_entry,_tmpDiag_note,_tmpMenu_enable,_tmp_is_ev,_tmp_is_launch,_tmpSubstitution,_tmp_0,_tmp_1,_tmp_2,_tmp_3,_tmp_4)
          _result.add(_item)
        }
        // This list is the lambda's result, which createFlow emits to collectors.
        _result
      } finally {
        // Releases the native statement after every run, whether the loop finished or threw.
        _stmt.close()
      }
    }
  }

  /**
   * Searches by an optional area substring and an optional OE string that may appear in either of
   * two part-number columns. Null arguments disable their filter, so calling with both null emits
   * every row. Like queryAll, the Flow emits again after each observed change to TPMS_MENU_ALL.
   */
  public override fun queryAllForOE(area: String?, oe: String?): Flow<List<TpmsMenuAll>> {
    // The two OE tests are joined with OR, so a row matches if either `OE Part Number` or `Number
    // On Sensor` contains oe. Example: oe = "123" keeps a row whose part number is "A123" even if
    // its sensor number is "999". When oe is null both inner tests are true, leaving only the area
    // filter. A row with NULL in both OE columns gives NULL for both LIKEs and is dropped whenever
    // oe is not null.
    val _sql: String = "SELECT * FROM TPMS_MENU_ALL WHERE (? is NULL or Area LIKE '%' || ? || '%') and ((? is NULL or `OE Part Number` LIKE '%' || ? || '%') or (? is NULL or `Number On Sensor` LIKE '%' || ? || '%'))"
    return createFlow(__db, false, arrayOf("TPMS_MENU_ALL")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholder order is area at 1 and 2, then oe at 3 and 4 for the part-number test and at
        // 5 and 6 for the sensor-number test. oe is bound four times because it appears in two
        // separate null-or-LIKE pairs.
        var _argIndex: Int = 1
        if (area == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, area)
        }
        _argIndex = 2
        if (area == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, area)
        }
        _argIndex = 3
        if (oe == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, oe)
        }
        _argIndex = 4
        if (oe == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, oe)
        }
        _argIndex = 5
        if (oe == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, oe)
        }
        _argIndex = 6
        if (oe == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, oe)
        }
        // Resolves the same 35 column names as queryAll, since both use SELECT * over the same
        // table. Row conversion below repeats queryAll's mapping step for step.
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "Area")
        val _columnIndexOfMake: Int = getColumnIndexOrThrow(_stmt, "Make")
        val _columnIndexOfMakeCn: Int = getColumnIndexOrThrow(_stmt, "Make(CN)")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "Model")
        val _columnIndexOfModelCn: Int = getColumnIndexOrThrow(_stmt, "Model(CN)")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "Year")
        val _columnIndexOfFrequency: Int = getColumnIndexOrThrow(_stmt, "Frequency")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "Type")
        val _columnIndexOfFirmwareId: Int = getColumnIndexOrThrow(_stmt, "Firmware ID")
        val _columnIndexOfActivateClass: Int = getColumnIndexOrThrow(_stmt, "ActivatClass")
        val _columnIndexOfCondition: Int = getColumnIndexOrThrow(_stmt, "Condition")
        val _columnIndexOfIdByte: Int = getColumnIndexOrThrow(_stmt, "ID Byte")
        val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "Manufactuer")
        val _columnIndexOfOePartNumber: Int = getColumnIndexOrThrow(_stmt, "OE Part Number")
        val _columnIndexOfNumberOnSensor: Int = getColumnIndexOrThrow(_stmt, "Number On Sensor")
        val _columnIndexOfWheel: Int = getColumnIndexOrThrow(_stmt, "Wheel")
        val _columnIndexOfReadId: Int = getColumnIndexOrThrow(_stmt, "Read ID")
        val _columnIndexOfReadCode: Int = getColumnIndexOrThrow(_stmt, "ReadCode")
        val _columnIndexOfEraseCode: Int = getColumnIndexOrThrow(_stmt, "EraseCode")
        val _columnIndexOfRelearn: Int = getColumnIndexOrThrow(_stmt, "Relearn")
        val _columnIndexOfRouterRelearn: Int = getColumnIndexOrThrow(_stmt, "Router Relearn")
        val _columnIndexOfMoreRelearn: Int = getColumnIndexOrThrow(_stmt, "More Relearn")
        val _columnIndexOfRelearnStep: Int = getColumnIndexOrThrow(_stmt, "Relearn Step")
        val _columnIndexOfRelearnType: Int = getColumnIndexOrThrow(_stmt, "Relearn Type")
        val _columnIndexOfDiagEntry: Int = getColumnIndexOrThrow(_stmt, "DiagEntry")
        val _columnIndexOfDiagNote: Int = getColumnIndexOrThrow(_stmt, "DiagNote")
        val _columnIndexOfMenuEnable: Int = getColumnIndexOrThrow(_stmt, "是否开放菜单")
        val _columnIndexOfIsEv: Int = getColumnIndexOrThrow(_stmt, "是否是新能源")
        val _columnIndexOfIsLaunch: Int = getColumnIndexOrThrow(_stmt, "是否元征特有")
        val _columnIndexOfSubstitution: Int = getColumnIndexOrThrow(_stmt, "替代关系")
        val _columnIndexOf0: Int = getColumnIndexOrThrow(_stmt, "_0")
        val _columnIndexOf1: Int = getColumnIndexOrThrow(_stmt, "_1")
        val _columnIndexOf2: Int = getColumnIndexOrThrow(_stmt, "_2")
        val _columnIndexOf3: Int = getColumnIndexOrThrow(_stmt, "_3")
        val _columnIndexOf4: Int = getColumnIndexOrThrow(_stmt, "_4")
        // Empty when nothing matches. The Flow then emits an empty list.
        val _result: MutableList<TpmsMenuAll> = mutableListOf()
        while (_stmt.step()) {
          val _item: TpmsMenuAll
          // Non-null text columns are read directly. The nullable columns that follow each check
          // isNull before reading, as in queryAll.
          val _tmpArea: String = _stmt.getText(_columnIndexOfArea)
          val _tmpMake: String = _stmt.getText(_columnIndexOfMake)
          val _tmpMake_cn: String = _stmt.getText(_columnIndexOfMakeCn)
          val _tmpModel: String = _stmt.getText(_columnIndexOfModel)
          val _tmpModel_cn: String = _stmt.getText(_columnIndexOfModelCn)
          val _tmpYear: String = _stmt.getText(_columnIndexOfYear)
          val _tmpFrequency: String = _stmt.getText(_columnIndexOfFrequency)
          val _tmpType: String = _stmt.getText(_columnIndexOfType)
          val _tmpFirmware_id: Int?
          if (_stmt.isNull(_columnIndexOfFirmwareId)) {
            _tmpFirmware_id = null
          } else {
            _tmpFirmware_id = _stmt.getLong(_columnIndexOfFirmwareId).toInt()
          }
          val _tmpActivate_class: String?
          if (_stmt.isNull(_columnIndexOfActivateClass)) {
            _tmpActivate_class = null
          } else {
            _tmpActivate_class = _stmt.getText(_columnIndexOfActivateClass)
          }
          val _tmpCondition: String?
          if (_stmt.isNull(_columnIndexOfCondition)) {
            _tmpCondition = null
          } else {
            _tmpCondition = _stmt.getText(_columnIndexOfCondition)
          }
          val _tmpId_byte: Int?
          if (_stmt.isNull(_columnIndexOfIdByte)) {
            _tmpId_byte = null
          } else {
            _tmpId_byte = _stmt.getLong(_columnIndexOfIdByte).toInt()
          }
          val _tmpManufacturer: String?
          if (_stmt.isNull(_columnIndexOfManufacturer)) {
            _tmpManufacturer = null
          } else {
            _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
          }
          val _tmpOe_part_number: String?
          if (_stmt.isNull(_columnIndexOfOePartNumber)) {
            _tmpOe_part_number = null
          } else {
            _tmpOe_part_number = _stmt.getText(_columnIndexOfOePartNumber)
          }
          val _tmpNumber_on_sensor: String?
          if (_stmt.isNull(_columnIndexOfNumberOnSensor)) {
            _tmpNumber_on_sensor = null
          } else {
            _tmpNumber_on_sensor = _stmt.getText(_columnIndexOfNumberOnSensor)
          }
          val _tmpWheel: Int?
          if (_stmt.isNull(_columnIndexOfWheel)) {
            _tmpWheel = null
          } else {
            _tmpWheel = _stmt.getLong(_columnIndexOfWheel).toInt()
          }
          val _tmpRead_id: String?
          if (_stmt.isNull(_columnIndexOfReadId)) {
            _tmpRead_id = null
          } else {
            _tmpRead_id = _stmt.getText(_columnIndexOfReadId)
          }
          val _tmpRead_code: String?
          if (_stmt.isNull(_columnIndexOfReadCode)) {
            _tmpRead_code = null
          } else {
            _tmpRead_code = _stmt.getText(_columnIndexOfReadCode)
          }
          val _tmpErase_code: String?
          if (_stmt.isNull(_columnIndexOfEraseCode)) {
            _tmpErase_code = null
          } else {
            _tmpErase_code = _stmt.getText(_columnIndexOfEraseCode)
          }
          val _tmpRelearn: String?
          if (_stmt.isNull(_columnIndexOfRelearn)) {
            _tmpRelearn = null
          } else {
            _tmpRelearn = _stmt.getText(_columnIndexOfRelearn)
          }
          val _tmpRouter_relearn: String?
          if (_stmt.isNull(_columnIndexOfRouterRelearn)) {
            _tmpRouter_relearn = null
          } else {
            _tmpRouter_relearn = _stmt.getText(_columnIndexOfRouterRelearn)
          }
          val _tmpMore_relearn: String?
          if (_stmt.isNull(_columnIndexOfMoreRelearn)) {
            _tmpMore_relearn = null
          } else {
            _tmpMore_relearn = _stmt.getText(_columnIndexOfMoreRelearn)
          }
          val _tmpRelearn_step: String?
          if (_stmt.isNull(_columnIndexOfRelearnStep)) {
            _tmpRelearn_step = null
          } else {
            _tmpRelearn_step = _stmt.getText(_columnIndexOfRelearnStep)
          }
          val _tmpRelearn_type: String?
          if (_stmt.isNull(_columnIndexOfRelearnType)) {
            _tmpRelearn_type = null
          } else {
            _tmpRelearn_type = _stmt.getText(_columnIndexOfRelearnType)
          }
          val _tmpDiag_entry: String?
          if (_stmt.isNull(_columnIndexOfDiagEntry)) {
            _tmpDiag_entry = null
          } else {
            _tmpDiag_entry = _stmt.getText(_columnIndexOfDiagEntry)
          }
          val _tmpDiag_note: String?
          if (_stmt.isNull(_columnIndexOfDiagNote)) {
            _tmpDiag_note = null
          } else {
            _tmpDiag_note = _stmt.getText(_columnIndexOfDiagNote)
          }
          val _tmpMenu_enable: String?
          if (_stmt.isNull(_columnIndexOfMenuEnable)) {
            _tmpMenu_enable = null
          } else {
            _tmpMenu_enable = _stmt.getText(_columnIndexOfMenuEnable)
          }
          val _tmp_is_ev: String?
          if (_stmt.isNull(_columnIndexOfIsEv)) {
            _tmp_is_ev = null
          } else {
            _tmp_is_ev = _stmt.getText(_columnIndexOfIsEv)
          }
          val _tmp_is_launch: String?
          if (_stmt.isNull(_columnIndexOfIsLaunch)) {
            _tmp_is_launch = null
          } else {
            _tmp_is_launch = _stmt.getText(_columnIndexOfIsLaunch)
          }
          val _tmpSubstitution: String?
          if (_stmt.isNull(_columnIndexOfSubstitution)) {
            _tmpSubstitution = null
          } else {
            _tmpSubstitution = _stmt.getText(_columnIndexOfSubstitution)
          }
          val _tmp_0: String?
          if (_stmt.isNull(_columnIndexOf0)) {
            _tmp_0 = null
          } else {
            _tmp_0 = _stmt.getText(_columnIndexOf0)
          }
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOf1)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOf1)
          }
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOf2)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOf2)
          }
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOf3)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOf3)
          }
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOf4)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOf4)
          }
          // Same positional construction as in queryAll. Both must change together if TpmsMenuAll
          // gains, loses or reorders a property.
          _item = TpmsMenuAll(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpFirmware_id,_tmpActivate_class,_tmpCondition,_tmpId_byte,_tmpManufacturer,_tmpOe_part_number,_tmpNumber_on_sensor,_tmpWheel,_tmpRead_id,_tmpRead_code,_tmpErase_code,_tmpRelearn,_tmpRouter_relearn,_tmpMore_relearn,_tmpRelearn_step,_tmpRelearn_type,_tmpDiag_entry,_tmpDiag_note,_tmpMenu_enable,_tmp_is_ev,_tmp_is_launch,_tmpSubstitution,_tmp_0,_tmp_1,_tmp_2,_tmp_3,_tmp_4)
          _result.add(_item)
        }
        // Returned from the lambda and emitted by the Flow.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one write transaction and blocks until it finishes. There is no WHERE
   * clause, so the table is emptied, and an already empty table is not an error. Active queryAll
   * or queryAllForOE Flows then emit again, typically an empty list.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM TPMS_MENU_ALL"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A single step() executes the DELETE. It produces no rows, so the return value is not
      // needed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Blocks the caller until the transaction ends. If the default implementation throws, the
   * transaction rolls back and the exception reaches the caller. The connection passed to the
   * block is not used here.
   */
  public override fun createFromFile(databaseFile: File) {
    // Runs the interface's default implementation inside a write transaction.
    performBlocking(__db, false, true) { _ ->
      super@TpmsMenuAllDao_MyDatabase_Impl.createFromFile(databaseFile)
    }
  }

  /**
   * Reports what type converters this DAO depends on.
   */
  public companion object {
    /**
     * Empty because every column maps directly to a String or an Int, so Room has to supply no
     * converter classes for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
