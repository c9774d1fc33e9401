// Stand-in for Room 2.7's RoomOpenDelegate and performClear (not served here): createOpenHelper runs a
// delegate through room-runtime 2.6.1's RoomOpenHelper, giving it a connection over each SupportSQLiteDatabase.
package androidx.room

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

abstract class RoomOpenDelegate(val version: Int, val identityHash: String, val legacyIdentityHash: String) {
    abstract fun createAllTables(connection: SQLiteConnection)
    abstract fun dropAllTables(connection: SQLiteConnection)
    abstract fun onCreate(connection: SQLiteConnection)
    abstract fun onOpen(connection: SQLiteConnection)
    abstract fun onPreMigrate(connection: SQLiteConnection)
    abstract fun onPostMigrate(connection: SQLiteConnection)
    abstract fun onValidateSchema(connection: SQLiteConnection): ValidationResult

    class ValidationResult(@JvmField val isValid: Boolean, @JvmField val expectedFoundMsg: String?)
}

fun createOpenHelper(config: DatabaseConfiguration, delegate: RoomOpenDelegate): SupportSQLiteOpenHelper {
    val legacy = object : RoomOpenHelper.Delegate(delegate.version) {
        fun c(db: SupportSQLiteDatabase) = SupportSQLiteConnection(db)
        override fun createAllTables(db: SupportSQLiteDatabase) = delegate.createAllTables(c(db))
        override fun dropAllTables(db: SupportSQLiteDatabase) = delegate.dropAllTables(c(db))
        override fun onCreate(db: SupportSQLiteDatabase) = delegate.onCreate(c(db))
        override fun onOpen(db: SupportSQLiteDatabase) = delegate.onOpen(c(db))
        override fun onPreMigrate(db: SupportSQLiteDatabase) = delegate.onPreMigrate(c(db))
        override fun onPostMigrate(db: SupportSQLiteDatabase) = delegate.onPostMigrate(c(db))
        override fun onValidateSchema(db: SupportSQLiteDatabase) =
            delegate.onValidateSchema(c(db)).let { RoomOpenHelper.ValidationResult(it.isValid, it.expectedFoundMsg) }
    }
    val callback = RoomOpenHelper(config, legacy, delegate.identityHash, delegate.legacyIdentityHash)
    return config.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build())
}

fun RoomDatabase.performClear(hasForeignKeys: Boolean, vararg tableNames: String) {
    assertNotMainThread()
    val db = openHelper.writableDatabase
    beginTransaction()
    try {
        if (hasForeignKeys) db.execSQL("PRAGMA defer_foreign_keys = TRUE")
        for (t in tableNames) db.execSQL("DELETE FROM `$t`")
        setTransactionSuccessful()
    } finally {
        endTransaction()
        if (!inTransaction()) {
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            db.execSQL("VACUUM")
        }
    }
}
