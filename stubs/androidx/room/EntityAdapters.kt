// Stand-in for Room 2.7's connection-based entity adapters (not served here; room-runtime 2.6.1 has only the
// SupportSQLite ones). Each prepares createQuery() on the connection, binds an entity and steps.
package androidx.room

import androidx.room.util.getLastInsertedRowId
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

abstract class EntityInsertAdapter<T> {
    protected abstract fun createQuery(): String
    protected abstract fun bind(statement: SQLiteStatement, entity: T)

    fun insert(connection: SQLiteConnection, entity: T?) {
        if (entity == null) return
        connection.prepare(createQuery()).use { bind(it, entity); it.step() }
    }

    fun insert(connection: SQLiteConnection, entities: Iterable<T?>?) {
        entities?.forEach { insert(connection, it) }
    }

    fun insertAndReturnId(connection: SQLiteConnection, entity: T?): Long {
        if (entity == null) return -1
        insert(connection, entity)
        return getLastInsertedRowId(connection)
    }

    fun insertAndReturnIdsList(connection: SQLiteConnection, entities: Iterable<T?>?): List<Long> =
        entities?.map { insertAndReturnId(connection, it) } ?: emptyList()
}

abstract class EntityDeleteOrUpdateAdapter<T> {
    protected abstract fun createQuery(): String
    protected abstract fun bind(statement: SQLiteStatement, entity: T)

    fun handle(connection: SQLiteConnection, entity: T?): Int {
        if (entity == null) return 0
        connection.prepare(createQuery()).use { bind(it, entity); it.step() }
        return getTotalChangedRows(connection)
    }

    fun handleMultiple(connection: SQLiteConnection, entities: Iterable<T?>?): Int =
        entities?.sumOf { handle(connection, it) } ?: 0
}
