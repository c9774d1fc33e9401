/*
 * Holds name and value text pairs in vin_decode_brand and reads one back by name. Each call opens
 * its own connection through performBlocking: writable in a transaction to insert, and read-only
 * to look up.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.db.entity.VinDecodeBrandEntity
import kotlin.reflect.KClass

/**
 * Room implementation of VinDecodeBrandDao over vin_decode_brand, keyed by name.
 */
public class VinDecodeBrandDao_Impl(
  private val __db: RoomDatabase,
) : VinDecodeBrandDao {
  // IGNORE keeps the row already stored under a name.
  private val __insertAdapterOfVinDecodeBrandEntity = object : EntityInsertAdapter<VinDecodeBrandEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `vin_decode_brand` (`name`,`value`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: VinDecodeBrandEntity) {
      statement.bindText(1, entity.name)
      statement.bindText(2, entity.value)
    }
  }

  /**
   * Returns nothing, so a caller cannot tell whether the row was written or ignored.
   */
  public override fun insertSoftPackageEntity(vinDecodeBrandEntity: VinDecodeBrandEntity): Unit =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfVinDecodeBrandEntity.insert(_connection, vinDecodeBrandEntity)
  }

  /**
   * The vin argument is matched against the name column, so a row is found only when it was stored
   * under that same string.
   */
  public override fun getBrand(vin: String): VinDecodeBrandEntity = performBlocking(__db, true, false) { _connection ->
    _connection.prepare("select * from vin_decode_brand WHERE  name = ? ").use { _stmt ->
      _stmt.bindText(1, vin)
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
      // When no row exists for the name, this throws IllegalStateException through error instead
      // of returning null; only the first row is read.
      if (!_stmt.step()) {
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.evtavo.baisc.db.entity.VinDecodeBrandEntity>.")
      }
      VinDecodeBrandEntity(_stmt.getText(_columnIndexOfName), _stmt.getText(_columnIndexOfValue))
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
