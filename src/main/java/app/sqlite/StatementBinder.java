/*
 * Converts between Java boolean, float and int values and the long and double slots that a SQLite
 * statement binds and reads, and lists a statement's column names.
 */
package app.sqlite;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public abstract class StatementBinder {

    public static void bindBoolean(SQLiteStatement statement, int index, boolean value) {
        // Stored as 1 or 0 so that getBoolean can read it back.
        statement.bindLong(index, value ? 1 : 0);
    }

    public static boolean getBoolean(SQLiteStatement statement, int index) {
        // Any nonzero value counts as true, not only 1.
        return statement.getLong(index) != 0;
    }

    public static float getFloat(SQLiteStatement statement, int index) {
        // Narrowing to float can lose precision for values stored as doubles.
        return (float) statement.getDouble(index);
    }

    public static void bindFloat(SQLiteStatement statement, int index, float value) {
        statement.bindDouble(index, value);
    }

    public static List<String> getColumnNames(SQLiteStatement statement) {
        final int columnCount = statement.getColumnCount();
        List<String> columnNames = new ArrayList<>(columnCount);
        // Names come out in column-index order, so list position i matches column i.
        for (int i = 0; i < columnCount; i++) {
            columnNames.add(statement.getColumnName(i));
        }
        return columnNames;
    }

    public static int getInt(SQLiteStatement statement, int index) {
        // The cast drops the high 32 bits; a stored 4294967297 reads back as 1.
        return (int) statement.getLong(index);
    }

    public static void bindInt(SQLiteStatement statement, int index, int value) {
        statement.bindLong(index, value);
    }
}
