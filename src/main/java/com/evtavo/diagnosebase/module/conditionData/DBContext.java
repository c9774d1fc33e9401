/*
 * Wraps a Context so that databases opened through it live under a chosen path prefix instead of
 * the default database folder. getDatabasePath joins the prefix and the name and creates the
 * parent folder, and both openOrCreateDatabase overrides open the file at that path, ignoring the
 * mode argument.
 */
package com.evtavo.diagnosebase.module.conditionData;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import unnamed.MiscHelpers;

public class DBContext extends ContextWrapper {
    /**
     * Joined in front of every database name exactly as given.
     */
    private String filePath;

    public DBContext(Context context, String prefix) {
        super(context);
        this.filePath = prefix;
    }

    //获得数据库的路径，如果目录不存在则创建目录
    @Override
    public File getDatabasePath(String name) {
        File dbFile = new File(MiscHelpers.appendTwoStrings(new StringBuilder(), filePath, name));
        // The folder must exist before SQLite can create the file on first open.
        if (!dbFile.getParentFile().exists())
            dbFile.getParentFile().mkdirs();
        return dbFile;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        SQLiteDatabase result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
        return result;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        //errorHandler 作用是，获取数据库错误时，手动处理方式。如果自己不处理，数据库默认删除数据文件
        SQLiteDatabase result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), factory, errorHandler);
        return result;
    }
}
