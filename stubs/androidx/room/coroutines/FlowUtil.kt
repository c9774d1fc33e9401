// Stand-in for Room 2.7's createFlow (not served here), run on room-runtime 2.6.1 / room-ktx: the block is run
// on a connection again whenever one of the tables changes, and each result is emitted.
package androidx.room.coroutines

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
    CoroutinesRoom.createFlow(db, inTransaction, tableNames, Callable { performBlocking(db, true, inTransaction, block) })
