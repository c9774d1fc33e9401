/*
 * Always throws NotImplementedError naming the given connection, instead of reporting a
 * transaction state.
 */
package app.sqlite;

import androidx.sqlite.SQLiteConnection;

import kotlin.NotImplementedError;

public abstract class ConnectionUtils {
    public static boolean inTransaction2(SQLiteConnection sQLiteConnection) {
        throw new NotImplementedError(sQLiteConnection + " does not implement inTransaction().");
    }
}
