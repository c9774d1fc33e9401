/*
 * Gives SQLiteDatabase a cursor factory in which a chooses between two static
 * FrameworkSQLiteDatabase methods. newCursor forwards the captured object b and all four platform
 * arguments unchanged, and returns the Cursor that method returns.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.evtavo.baseres.base.mvvm.BaseActivityFunction4;

public final class a_2 implements SQLiteDatabase.CursorFactory {
    // Selects which captured lambda body runs in newCursor.
    public final int a;
    public final Object b;

    public a_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        switch (this.a) {
            case 0:
                return FrameworkSQLiteDatabase.c((SupportSQLiteQuery) this.b, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
            // Any kind other than 0 lands here, so b must then be a BaseActivityFunction4, or the
            // cast throws ClassCastException when a query asks this factory for its cursor.
            default:
                return FrameworkSQLiteDatabase.b((BaseActivityFunction4) this.b, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }
}
