/*
 * Provides a no-op hook and reports every driver as lacking transaction support.
 */
package app.sqlite;

import androidx.sqlite.SQLiteDriver;

public abstract class DriverUtils {
    public static void doNothing() {
    }

    public static boolean hasTransactionSupport(SQLiteDriver s) {
        return false;
    }
}
