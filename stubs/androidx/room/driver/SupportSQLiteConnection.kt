// Stand-in for Room 2.7's connection over a SupportSQLiteDatabase (not served here): statements keep their
// bindings, run as a query (rows read by step()) or as a write when stepped.
package androidx.room.driver

import android.database.Cursor
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase

class SupportSQLiteConnection(val db: SupportSQLiteDatabase) : SQLiteConnection {
    override fun prepare(sql: String): SQLiteStatement = SupportStatement(db, sql)
    override fun close() {}
}

private class SupportStatement(val db: SupportSQLiteDatabase, val sql: String) : SQLiteStatement {
    private val args = ArrayList<Any?>()
    private var cursor: Cursor? = null
    private val isQuery = sql.trimStart().take(7).uppercase().let {
        it.startsWith("SELECT") || it.startsWith("PRAGMA") || it.startsWith("WITH")
    }

    private fun bind(index: Int, value: Any?) {
        while (args.size < index) args.add(null)
        args[index - 1] = value
    }
    override fun bindLong(index: Int, value: Long) = bind(index, value)
    override fun bindDouble(index: Int, value: Double) = bind(index, value)
    override fun bindText(index: Int, value: String) = bind(index, value)
    override fun bindNull(index: Int) = bind(index, null)

    private fun rows(): Cursor = cursor ?: db.query(SimpleSQLiteQuery(sql, args.toTypedArray())).also { cursor = it }
    override fun getLong(index: Int) = rows().getLong(index)
    override fun getDouble(index: Int) = rows().getDouble(index)
    override fun getText(index: Int): String = rows().getString(index)
    override fun isNull(index: Int) = rows().isNull(index)
    override fun getColumnCount() = rows().columnCount
    override fun getColumnName(index: Int): String = rows().getColumnName(index)

    override fun step(): Boolean {
        if (isQuery) return rows().moveToNext()
        db.compileStatement(sql).use { st ->
            args.forEachIndexed { i, v ->
                when (v) {
                    null -> st.bindNull(i + 1)
                    is Long -> st.bindLong(i + 1, v)
                    is Double -> st.bindDouble(i + 1, v)
                    else -> st.bindString(i + 1, v.toString())
                }
            }
            st.execute()
        }
        return false
    }
    override fun reset() { cursor?.close(); cursor = null }
    override fun close() = reset()
}
