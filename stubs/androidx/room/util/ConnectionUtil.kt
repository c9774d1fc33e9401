// Stand-in for Room 2.7's connection helpers (not served here), run on room-runtime 2.6.1: a block gets a
// connection over the database's writable SupportSQLiteDatabase; writes run in a transaction, so that
// changes() and last_insert_rowid() read the same connection and observers are told at its end.
package androidx.room.util

import androidx.room.RoomDatabase
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R {
    db.assertNotMainThread()
    val connection = SupportSQLiteConnection(db.openHelper.writableDatabase)
    if (isReadOnly && !inTransaction) return block(connection)
    db.beginTransaction()
    try {
        val result = block(connection)
        db.setTransactionSuccessful()
        return result
    } finally {
        db.endTransaction()
    }
}

suspend fun <R> performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
    withContext(db.queryExecutor.asCoroutineDispatcher()) { performBlocking(db, isReadOnly, inTransaction, block) }

fun getColumnIndex(stmt: SQLiteStatement, name: String): Int {
    val names = stmt.getColumnNames()
    val i = names.indexOf(name)
    return if (i >= 0) i else names.indexOf("`$name`")
}

fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int {
    val i = getColumnIndex(stmt, name)
    if (i >= 0) return i
    throw IllegalArgumentException("column '$name' does not exist. Available columns: ${stmt.getColumnNames().joinToString()}")
}

private fun readLong(connection: SQLiteConnection, sql: String): Long =
    connection.prepare(sql).use { it.step(); it.getLong(0) }

fun getTotalChangedRows(connection: SQLiteConnection): Int = readLong(connection, "SELECT changes()").toInt()

fun getLastInsertedRowId(connection: SQLiteConnection): Long =
    if (getTotalChangedRows(connection) == 0) -1 else readLong(connection, "SELECT last_insert_rowid()")

fun dropFtsSyncTriggers(connection: SQLiteConnection) {
    val triggers = ArrayList<String>()
    connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use {
        while (it.step()) triggers.add(it.getText(0))
    }
    for (t in triggers) if (t.startsWith("room_fts_content_sync_")) connection.prepare("DROP TRIGGER IF EXISTS $t").use { it.step() }
}

fun TableInfo.Companion.read(connection: SQLiteConnection, tableName: String): TableInfo =
    read((connection as SupportSQLiteConnection).db, tableName)

fun StringBuilder.appendPlaceholders(count: Int) {
    for (i in 0 until count) {
        append("?")
        if (i < count - 1) append(",")
    }
}

/** Runs fetchBlock over the keys of map in chunks of at most 999 (SQLite's bound-parameter limit). */
@Suppress("UNCHECKED_CAST")
fun <V> recursiveFetchLongSparseArray(map: androidx.collection.LongSparseArray<V>, isRelationCollection: Boolean,
                                      fetchBlock: (androidx.collection.LongSparseArray<V>) -> Unit) {
    val chunk = androidx.collection.LongSparseArray<V>(999)
    for (i in 0 until map.size()) {
        chunk.put(map.keyAt(i), if (isRelationCollection) map.valueAt(i) else null as V)
        if (chunk.size() == 999 || i == map.size() - 1) {
            fetchBlock(chunk)
            if (!isRelationCollection) map.putAll(chunk)
            chunk.clear()
        }
    }
}
