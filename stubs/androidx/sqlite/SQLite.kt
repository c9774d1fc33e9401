// Stand-in for the androidx.sqlite 2.5 driver API (SQLiteConnection, SQLiteStatement), which no registry here serves;
// the tree's Room 2.7-style generated code runs through it on top of room-runtime 2.6.1 (see androidx.room.driver).
package androidx.sqlite

interface SQLiteConnection : AutoCloseable {
    fun prepare(sql: String): SQLiteStatement
}

interface SQLiteStatement : AutoCloseable {
    fun bindLong(index: Int, value: Long)
    fun bindDouble(index: Int, value: Double)
    fun bindText(index: Int, value: String)
    fun bindNull(index: Int)
    fun getLong(index: Int): Long
    fun getDouble(index: Int): Double
    fun getText(index: Int): String
    fun isNull(index: Int): Boolean
    fun getColumnCount(): Int
    fun getColumnName(index: Int): String
    fun getColumnNames(): Array<String> = Array(getColumnCount()) { getColumnName(it) }
    fun step(): Boolean
    fun reset()
}

fun SQLiteConnection.execSQL(sql: String) {
    prepare(sql).use { it.step() }
}
