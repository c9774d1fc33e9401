/*
 * Supplies the SQL and parameter binding Room uses to upsert a SerialEntity into serial_table:
 * createQuery gives a statement with eleven placeholders, and bind fills them from the entity in
 * the same column order.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.db.entity.SerialEntity

internal class SerialEntityInsertAdapter : EntityInsertAdapter<SerialEntity>() {
  /**
   * nullif(?, 0) binds an id of 0 as NULL, so SQLite can pick the key if id is an integer primary
   * key; OR REPLACE swaps out any row whose key clashes.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `serial_table` (`id`,`user_id`,`device_sn`,`create_time`,`serial_no`,`reg_time`,`default_flag`,`is_new_blue`,`pdt_type`,`current_select`,`serial_state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: SerialEntity) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.userId)
    statement.bindText(3, entity.device_sn)
    statement.bindLong(4, entity.create_time)
    statement.bindText(5, entity.serialNo)
    statement.bindText(6, entity.regTime)
    statement.bindLong(7, entity.defaultFlag.toLong())
    statement.bindLong(8, entity.is_new_blue.toLong())
    statement.bindText(9, entity.pdtType)
    statement.bindLong(10, entity.isCurrentSelect.toLong())
    statement.bindText(11, entity.serialState)
  }
}
