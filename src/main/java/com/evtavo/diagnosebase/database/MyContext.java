/*
 * Wraps an Android Context so that databases opened through it live in a historydata folder under
 * the diagnostic path rather than the app's default database folder. Both openOrCreateDatabase
 * overrides resolve the name through getDatabasePath and ignore the mode argument.
 */
package com.evtavo.diagnosebase.database;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.evtavo.diagnosebase.utils.DiagPathKt;

import java.io.File;

import unnamed.MiscHelpers;

public class MyContext extends ContextWrapper {

    public MyContext(Context base) {
        super(base);
    }

    /**
     *  获得数据库路径，如果父目录不存在，则创建
     */
    @Override
    public File getDatabasePath(String name) {
        String dbPath;

        dbPath = DiagPathKt.getDIAGNOSTICPath() + "/historydata";

        File dbp = new File(MiscHelpers.appendTwoStrings(new StringBuilder().append(dbPath), File.separator, name));

        // The parent folder is created here so that SQLite can create the database file on first
        // open.
        if (!dbp.getParentFile().exists()) {
            dbp.getParentFile().mkdirs();
        }

        return dbp;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory) {
        // Mode is dropped, so the file is opened with SQLiteDatabase defaults at the redirected
        // path.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), factory, errorHandler);
    }

}
