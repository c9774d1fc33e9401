/*
 * Holds the schema of the local condition store. SQLiteOpenHelper calls onCreate only when the
 * database file does not exist yet, and that call builds the single CONDITION_DATA table.
 */
package com.evtavo.diagnosebase.module.conditionData;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The condition database: one CONDITION_DATA table with the columns ConditionDataDao reads and writes.
 */
public class ConditionDataOpenHelper extends SQLiteOpenHelper {

    /**
     * Name, factory and version go unchanged to SQLiteOpenHelper, which opens or creates the file
     * only on the first readable or writable database request.
     */
    public ConditionDataOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ID values from being reused after rows are deleted; apart from ID,
        // ONLINE and TIMES are the only integer columns, and YEAR and CREATE_TIME are stored as
        // text.
        db.execSQL("create table if not exists CONDITION_DATA (ID integer primary key autoincrement, PACKAGE_ID text,"
                + " VIN text, CAR_BRAND text, MODEL text, YEAR text, CONDITION1 text, CONDITION2 text, CONDITION3 text,"
                + " CONDITION4 text, CONDITION5 text, CONDITION6 text, CONDITION7 text, CONDITION8 text, FUNCTION_TYPE text,"
                + " DATA_TYPE text, DATA_INFO text, CREATE_TIME text, REMARK text, ONLINE integer, TIMES integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
