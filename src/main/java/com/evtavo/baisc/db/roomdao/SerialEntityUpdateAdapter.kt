/*
 * Supplies the SQL and binding Room uses to overwrite one existing serial_table row with all of a
 * SerialEntity's values, matching that row by id.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.db.entity.SerialEntity

internal class SerialEntityUpdateAdapter : EntityDeleteOrUpdateAdapter<SerialEntity>() {
  /**
   * OR ABORT makes a constraint violation fail this statement and undo its changes rather than
   * skip the row.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `serial_table` SET `id` = ?,`user_id` = ?,`device_sn` = ?,`create_time` = ?,`serial_no` = ?,`reg_time` = ?,`default_flag` = ?,`is_new_blue` = ?,`pdt_type` = ?,`current_select` = ?,`serial_state` = ? WHERE `id` = ?"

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
    // The WHERE placeholder gets the same id that index 1 writes into the SET list, so the row
    // keeps its key; an id with no row updates nothing.
    statement.bindLong(12, entity.id)
  }
}
