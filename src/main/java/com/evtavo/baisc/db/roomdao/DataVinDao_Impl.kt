/*
 * Implements DataVinDao on the data_vin table. Each public method hands its work to a companion
 * helper through performBlocking: the insert runs writable inside a transaction, and the lookup
 * runs read-only without one. The insert goes through a reusable adapter that binds all five bean
 * fields as text. The lookup maps each matching row back into a DataVinBean by column name.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.evtavo.baisc.entity.DataVinBean

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class DataVinDao_Impl(
  __db: RoomDatabase,
) : DataVinDao {
  private val __db: RoomDatabase = __db

  /**
   * OR REPLACE deletes a row that conflicts on a unique key before writing the new one, so
   * reinserting a conflicting bean overwrites it instead of failing.
   */
  private val __insertAdapterOfDataVinBean: EntityInsertAdapter<DataVinBean> = object :
      EntityInsertAdapter<DataVinBean>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `data_vin` (`vin`,`auto_code`,`year`,`car_brand`,`car_model`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DataVinBean) {
      statement.bindText(1, entity.vin)
      statement.bindText(2, entity.auto_code)
      statement.bindText(3, entity.year)
      statement.bindText(4, entity.car_brand)
      statement.bindText(5, entity.car_model)
    }
  }


  public override fun insertVinEntity(modelDao: DataVinBean): Unit = performBlocking(__db,
      false, true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(connection: SQLiteConnection): Unit {
      // Resolves to the three-argument companion helper, not to this override, so there is no
      // recursion.
      insertVinEntity(this@DataVinDao_Impl, modelDao, connection)
    }
  })

  public override fun getDataByVin(vin: String): List<DataVinBean> = performBlocking(__db,
      true, false, object : Function1<SQLiteConnection, List<DataVinBean>> {
    public override fun invoke(connection: SQLiteConnection): List<DataVinBean> {
      return queryDataByVin(vin, connection)
    }
  })

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    private fun insertVinEntity(
      __dao: DataVinDao_Impl,
      bean: DataVinBean,
      connection: SQLiteConnection,
    ) {
      // Uses insert rather than insertAndReturnId, so no row id is produced.
      __dao.__insertAdapterOfDataVinBean.insert(connection, bean)
    }

    private fun queryDataByVin(vin: String, connection: SQLiteConnection): List<DataVinBean> {
      val _sql: String = "select * from data_vin WHERE vin = ?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, vin)
        // Columns are found by name since select * fixes no order; a missing column throws.
        val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
        val _columnIndexOfAutoCode: Int = getColumnIndexOrThrow(_stmt, "auto_code")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfCarBrand: Int = getColumnIndexOrThrow(_stmt, "car_brand")
        val _columnIndexOfCarModel: Int = getColumnIndexOrThrow(_stmt, "car_model")
        val _result: MutableList<DataVinBean> = mutableListOf()
        // An unmatched vin yields an empty list; all five columns are read as non-null text.
        while (_stmt.step()) {
          val _item: DataVinBean
          val _tmpVin: String
          _tmpVin = _stmt.getText(_columnIndexOfVin)
          val _tmpAuto_code: String
          _tmpAuto_code = _stmt.getText(_columnIndexOfAutoCode)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_columnIndexOfYear)
          val _tmpCar_brand: String
          _tmpCar_brand = _stmt.getText(_columnIndexOfCarBrand)
          val _tmpCar_model: String
          _tmpCar_model = _stmt.getText(_columnIndexOfCarModel)
          _item =
              DataVinBean(_tmpVin,_tmpAuto_code,_tmpYear,_tmpCar_brand,_tmpCar_model)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
