/*
 * Implements the TPMS_MENU_ALL table's data access on top of Room, turning TpmsMenuAll objects
 * into rows and rows back into objects. Writes (bulk insert, delete of every row, and
 * createFromFile, which hands a file to replaceAllFromDatabase) each run as one blocking call on a
 * writable connection inside a transaction. Reads are two filtered SELECTs returned as Flows, so a
 * collector gets a fresh list each time the table changes. Both reads map columns to constructor
 * arguments in the same fixed order, and the insert binds the same 35 columns in that order.
 * Adding or reordering a column means changing the insert list, the bind indices and both mappings
 * together.
 */
package com.zenmeno.tpms.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import kotlinx.coroutines.flow.Flow
import java.io.File
import kotlin.reflect.KClass

/**
 * Every method runs against the single RoomDatabase passed in, so the DAO holds no state of its
 * own beyond that reference and the insert adapter.
 */
public class TpmsMenuAllDao_CarDatabase_Impl public constructor(
  private val __db: RoomDatabase,
) : TpmsMenuAllDao {
  /**
   * Reused by insertAll for every entity, so the SQL text is built once and only the bound values
   * change per row.
   */
  private val __insertAdapterOfTpmsMenuAll: EntityInsertAdapter<TpmsMenuAll> =
      object : EntityInsertAdapter<TpmsMenuAll>() {
    // The column list sets the meaning of each 1-based placeholder used in bind below; the 35
    // names and 35 question marks must stay in the same order and count. OR ABORT makes a
    // constraint conflict fail the statement with an exception instead of replacing or skipping
    // the row.
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `TPMS_MENU_ALL` (`Area`,`Make`,`Make(CN)`,`Model`,`Model(CN)`,`Year`,`Frequency`,`Type`,`Firmware ID`,`ActivatClass`,`Condition`,`ID Byte`,`Manufactuer`,`OE Part Number`,`Number On Sensor`,`Wheel`,`Read ID`,`ReadCode`,`EraseCode`,`Relearn`,`Router Relearn`,`More Relearn`,`Relearn Step`,`Relearn Type`,`DiagEntry`,`DiagNote`,`是否开放菜单`,`是否是新能源`,`是否元征特有`,`替代关系`,`_0`,`_1`,`_2`,`_3`,`_4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills placeholders 1 to 35 from one entity, matching the column order of createQuery; a
    // mismatched index would silently store a value in the wrong column.
    protected override fun bind(statement: SQLiteStatement, entity: TpmsMenuAll) {
      // The first eight values (area through type) are bound with bindText and no null check, so
      // the entity holds them as non-null Strings.
      statement.bindText(1, entity.area)
      statement.bindText(2, entity.make)
      statement.bindText(3, entity.make_cn)
      statement.bindText(4, entity.model)
      statement.bindText(5, entity.model_cn)
      statement.bindText(6, entity.year)
      statement.bindText(7, entity.frequency)
      statement.bindText(8, entity.type)
      // From here on, each nullable field is copied to a local and written as SQL NULL when
      // absent; Int fields go in as long integers and String fields as text.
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
      val _tmpMenu_enable: String? = entity.menu_enable
      if (_tmpMenu_enable == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, _tmpMenu_enable)
      }
      val _tmpIs_ev: String? = entity.is_ev
      if (_tmpIs_ev == null) {
        statement.bindNull(28)
      } else {
        statement.bindText(28, _tmpIs_ev)
      }
      val _tmpIs_launch: String? = entity.is_launch
      if (_tmpIs_launch == null) {
        statement.bindNull(29)
      } else {
        statement.bindText(29, _tmpIs_launch)
      }
      val _tmpSubstitution: String? = entity.substitution
      if (_tmpSubstitution == null) {
        statement.bindNull(30)
      } else {
        statement.bindText(30, _tmpSubstitution)
      }
      // The last five columns _0 to _4 follow the same nullable-text pattern and fill placeholders
      // 31 to 35.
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

  /**
   * Runs replaceAllFromDatabase with the given file inside one writable transaction, so whatever
   * that call writes is committed together or not at all; the connection passed to the block is
   * not used here.
   */
  public override fun createFromFile(databaseFile: File) {
    performBlocking(__db, false, true) { _connection ->
      replaceAllFromDatabase(databaseFile)
    }
  }

  /**
   * Inserts the whole list in one transaction and returns the new row IDs in list order, one per
   * entity; an empty list returns an empty list. If any row hits a constraint, OR ABORT throws and
   * the transaction is not committed, so none of the list is kept.
   */
  public override fun insertAll(tpmsMenuAllList: List<TpmsMenuAll>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfTpmsMenuAll.insertAndReturnIdsList(_connection, tpmsMenuAllList)
  }

  /**
   * Removes every row of TPMS_MENU_ALL in a single transaction; the table itself and its columns
   * remain.
   */
  public override fun deleteAll() {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM TPMS_MENU_ALL")
      // step executes the DELETE once; the finally block closes the statement even if the step
      // throws.
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow of rows filtered by an optional area substring and an optional OE text that may
   * match either of two columns; a null argument disables its filter.
   */
  public override fun queryAllForOE(area: String?, oe: String?): Flow<List<TpmsMenuAll>> {
    // Each filter is written as "? is NULL or ...", so a null argument makes that clause true for
    // every row. Example: area = null, oe = "123" keeps rows whose OE Part Number or Number On
    // Sensor contains "123"; a row where both columns are NULL is dropped, because NULL LIKE
    // yields NULL in both branches. With oe = null both inner clauses are true and only the area
    // filter applies. SQLite LIKE treats % and _ in the argument as wildcards and ignores ASCII
    // case.
    val _sql: String =
        "SELECT * FROM TPMS_MENU_ALL WHERE (? is NULL or Area LIKE '%' || ? || '%') and ((? is NULL or `OE Part Number` LIKE '%' || ? || '%') or (? is NULL or `Number On Sensor` LIKE '%' || ? || '%'))"
    // Room re-runs this block and emits a new list whenever TPMS_MENU_ALL is written, so
    // collectors see updates without asking again; the statement is prepared fresh on each run.
    return createFlow(__db, false, arrayOf("TPMS_MENU_ALL")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders 1 and 2 both carry area: one is the null test, the other the LIKE pattern.
        // SQLite numbers each ? separately, so the same value has to be bound to both.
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
        // The oe value fills placeholders 3 to 6, covering the null test and LIKE pattern for OE
        // Part Number and then for Number On Sensor.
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
        // Column positions are looked up by name once, before any row is read, and then reused for
        // every row; a missing column name throws here rather than producing a wrong mapping.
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
        // Starts empty, so a query with no matching rows emits an empty list rather than null.
        val _result: MutableList<TpmsMenuAll> = mutableListOf()
        // Each step advances to the next result row and returns false after the last one, which
        // ends the loop.
        while (_stmt.step()) {
          val _item: TpmsMenuAll
          val _tmpArea: String
          // The first eight columns are read as non-null text with no null check, mirroring the
          // non-null fields written by the insert adapter.
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpMake: String
          _tmpMake = _stmt.getText(_columnIndexOfMake)
          val _tmpMake_cn: String
          _tmpMake_cn = _stmt.getText(_columnIndexOfMakeCn)
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpModel_cn: String
          _tmpModel_cn = _stmt.getText(_columnIndexOfModelCn)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_columnIndexOfYear)
          val _tmpFrequency: String
          _tmpFrequency = _stmt.getText(_columnIndexOfFrequency)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          // Nullable columns are tested with isNull first, so SQL NULL becomes a Kotlin null
          // instead of a default value.
          val _tmpFirmware_id: Int?
          if (_stmt.isNull(_columnIndexOfFirmwareId)) {
            _tmpFirmware_id = null
          } else {
            // SQLite hands back integers as Long; toInt narrows them, and a stored value outside
            // Int range keeps only its low 32 bits.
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
          val _tmpIs_ev: String?
          if (_stmt.isNull(_columnIndexOfIsEv)) {
            _tmpIs_ev = null
          } else {
            _tmpIs_ev = _stmt.getText(_columnIndexOfIsEv)
          }
          val _tmpIs_launch: String?
          if (_stmt.isNull(_columnIndexOfIsLaunch)) {
            _tmpIs_launch = null
          } else {
            _tmpIs_launch = _stmt.getText(_columnIndexOfIsLaunch)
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
          // Arguments are passed by position in the same order as the table's columns; reordering
          // TpmsMenuAll's constructor would shift every value.
          _item =
              TpmsMenuAll(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpFirmware_id,_tmpActivate_class,_tmpCondition,_tmpId_byte,_tmpManufacturer,_tmpOe_part_number,_tmpNumber_on_sensor,_tmpWheel,_tmpRead_id,_tmpRead_code,_tmpErase_code,_tmpRelearn,_tmpRouter_relearn,_tmpMore_relearn,_tmpRelearn_step,_tmpRelearn_type,_tmpDiag_entry,_tmpDiag_note,_tmpMenu_enable,_tmpIs_ev,_tmpIs_launch,_tmpSubstitution,_tmp_0,_tmp_1,_tmp_2,_tmp_3,_tmp_4)
          _result.add(_item)
        }
        // The filled list is the block's result and becomes one emission of the Flow.
        _result
      } finally {
        // Runs whether the loop finishes or a read throws, so the prepared statement is released
        // on every run of the block.
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow of rows filtered by up to eight optional fields; a null argument disables that
   * field's filter, so calling it with all nulls returns the whole table.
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
    // Area matches as a substring through LIKE, while the other seven fields must be exactly
    // equal. Example: make = "A", year = "2020", others null keeps rows whose Make is "A" and
    // whose Year is "2020", in any area. Every clause is ANDed, so each non-null argument narrows
    // the result further.
    val _sql: String =
        "SELECT * FROM TPMS_MENU_ALL WHERE (? is NULL or Area LIKE '%' || ? || '%') and (? is NULL or Make = ?) and (? is NULL or `Make(CN)` = ?) and (? is NULL or Model = ?) and (? is NULL or `Model(CN)` = ?) and (? is NULL or Year = ?) and (? is NULL or Frequency = ?) and (? is NULL or Type = ?)"
    // As in queryAllForOE, the query re-runs and emits whenever TPMS_MENU_ALL is written.
    return createFlow(__db, false, arrayOf("TPMS_MENU_ALL")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each argument fills two consecutive placeholders, one for its null test and one for the
        // comparison, giving 16 bindings in the order area, make, make_cn, model, model_cn, year,
        // frequency, type.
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
        // Resolved by name once per run of the query, the same way as in queryAllForOE, so both
        // reads tolerate SELECT * returning columns in any order.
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
        val _result: MutableList<TpmsMenuAll> = mutableListOf()
        // Row mapping is identical to queryAllForOE: eight required text columns, then nullable
        // columns checked with isNull.
        while (_stmt.step()) {
          val _item: TpmsMenuAll
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpMake: String
          _tmpMake = _stmt.getText(_columnIndexOfMake)
          val _tmpMake_cn: String
          _tmpMake_cn = _stmt.getText(_columnIndexOfMakeCn)
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpModel_cn: String
          _tmpModel_cn = _stmt.getText(_columnIndexOfModelCn)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_columnIndexOfYear)
          val _tmpFrequency: String
          _tmpFrequency = _stmt.getText(_columnIndexOfFrequency)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpFirmware_id: Int?
          if (_stmt.isNull(_columnIndexOfFirmwareId)) {
            _tmpFirmware_id = null
          } else {
            // Same Long to Int narrowing as in queryAllForOE, applied here and to the other Int
            // columns.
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
          val _tmpIs_ev: String?
          if (_stmt.isNull(_columnIndexOfIsEv)) {
            _tmpIs_ev = null
          } else {
            _tmpIs_ev = _stmt.getText(_columnIndexOfIsEv)
          }
          val _tmpIs_launch: String?
          if (_stmt.isNull(_columnIndexOfIsLaunch)) {
            _tmpIs_launch = null
          } else {
            _tmpIs_launch = _stmt.getText(_columnIndexOfIsLaunch)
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
          // Same positional constructor call as in queryAllForOE; both mappings need the same
          // change if TpmsMenuAll changes.
          _item =
              TpmsMenuAll(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpFirmware_id,_tmpActivate_class,_tmpCondition,_tmpId_byte,_tmpManufacturer,_tmpOe_part_number,_tmpNumber_on_sensor,_tmpWheel,_tmpRead_id,_tmpRead_code,_tmpErase_code,_tmpRelearn,_tmpRouter_relearn,_tmpMore_relearn,_tmpRelearn_step,_tmpRelearn_type,_tmpDiag_entry,_tmpDiag_note,_tmpMenu_enable,_tmpIs_ev,_tmpIs_launch,_tmpSubstitution,_tmp_0,_tmp_1,_tmp_2,_tmp_3,_tmp_4)
          _result.add(_item)
        }
        _result
      } finally {
        // Releases the statement on success and on failure alike.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps straight to a String or Int, so no type
     * converters are involved.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
