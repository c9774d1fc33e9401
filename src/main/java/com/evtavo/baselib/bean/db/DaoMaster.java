/*
 * Declares greenDAO schema version 1 with BatteryResultDao as its only registered DAO. The static
 * create and drop methods forward to that DAO. Sessions are built from the database and the
 * registered DAO configurations. OpenHelper creates the table when the database file is first
 * made. DevOpenHelper handles a version change by dropping the table and creating it again, so
 * every stored battery result is lost.
 */
package com.evtavo.baselib.bean.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes an existing database go through onUpgrade. With DevOpenHelper, that
     * upgrade drops and recreates the table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BatteryResultDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BatteryResultDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering the class adds its DaoConfig to daoConfigMap. Both newSession methods pass
        // that map on to DaoSession.
        registerDaoClass(BatteryResultDao.class);
    }

    public DaoSession newSession() {
        // With the Session identity scope, loading the same row twice in one session returns the
        // same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a new database, so the plain CREATE TABLE is used here.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop uses IF EXISTS so that an upgrade still works when the table is missing.
            // onCreate then builds the current table, empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
