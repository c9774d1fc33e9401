/*
 * Defines the SQLite schema for three mission tables, opens it through Room's open helper, and
 * hands out one lazily built DAO per table. createOpenHelper wraps a delegate whose callbacks
 * create, drop, check and open the schema. On open it stores the database and enables foreign keys
 * before invalidation tracking starts. createInvalidationTracker watches the same three tables, so
 * observers hear of writes to them. clearAllTables empties all three in one transaction, and the
 * DAO getters share this instance's monitor for their one-time construction.
 */
package com.renlaria.downloader.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class MissionDatabase_Impl extends MissionDatabase {
  /**
   * Each DAO field is volatile, so the unlocked null check in its getter sees an instance fully
   * built by another thread under the lock.
   */
  private volatile MissionInfoDao _missionInfoDao;

  private volatile ConfigDao _configDao;

  private volatile BlockDao _blockDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 2. The first string passed after it must equal the hash
    // that createAllTables writes into room_master_table, because RoomOpenHelper compares the
    // stored value with it when an existing database is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // mission_configs names mission_infos before that table exists, which SQLite accepts
        // because references are checked on writes, not at CREATE. Since mission_id is both the
        // primary key and the foreign key, each mission has at most one config row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mission_configs` (`mission_id` TEXT NOT NULL, `thread_count` INTEGER NOT NULL, `download_path` TEXT, `buffer_size` INTEGER NOT NULL, `progress_interval` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `retry_delay_millis` INTEGER NOT NULL, `connect_out_time` INTEGER NOT NULL, `read_out_time` INTEGER NOT NULL, `enable_notification` INTEGER NOT NULL, `headers` TEXT, PRIMARY KEY(`mission_id`), FOREIGN KEY(`mission_id`) REFERENCES `mission_infos`(`mission_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mission_infos` (`mission_id` TEXT NOT NULL, `uuid` TEXT, `name` TEXT, `url` TEXT, `origin_url` TEXT, `create_time` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL, `length` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `status` INTEGER NOT NULL, `block_download` INTEGER NOT NULL, `error_code` INTEGER NOT NULL, `error_message` TEXT, `prepared` INTEGER NOT NULL, `speed` INTEGER NOT NULL, PRIMARY KEY(`mission_id`))");
        // mission_id here is nullable and not unique, so many blocks can point at one mission and
        // a block may point at none.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mission_blocks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mission_id` TEXT, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `status` INTEGER NOT NULL, FOREIGN KEY(`mission_id`) REFERENCES `mission_infos`(`mission_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // This index lets lookups of a mission's blocks by mission_id avoid scanning the whole
        // table.
        _db.execSQL("CREATE  INDEX `index_mission_blocks_mission_id` ON `mission_blocks` (`mission_id`)");
        // The master table keeps the schema hash that later opens are checked against.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"477734aecf87e42d96efde4c7eeb7b91\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped, and room_master_table is kept.
        _db.execSQL("DROP TABLE IF EXISTS `mission_configs`");
        _db.execSQL("DROP TABLE IF EXISTS `mission_infos`");
        _db.execSQL("DROP TABLE IF EXISTS `mission_blocks`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before anything else runs, so the tracker and the callbacks below
        // work against an open handle.
        mDatabase = _db;
        // SQLite leaves foreign keys off on each new connection, so without this line the
        // REFERENCES clauses would not be enforced.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The tracker is set up before the user callbacks, so writes made inside those callbacks
        // are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // After a migration, the expected shape of each table is rebuilt and compared with what
        // TableInfo.read finds. Any difference in columns, types, nullability, primary key
        // position, foreign keys or indices throws. The last Column argument is the column's
        // position in the primary key, with 0 meaning not a key column, so mission_id with 1 is
        // the sole key column.
        final HashMap<String, TableInfo.Column> _columnsMissionConfigs = new HashMap<String, TableInfo.Column>(11);
        _columnsMissionConfigs.put("mission_id", new TableInfo.Column("mission_id", "TEXT", true, 1));
        _columnsMissionConfigs.put("thread_count", new TableInfo.Column("thread_count", "INTEGER", true, 0));
        _columnsMissionConfigs.put("download_path", new TableInfo.Column("download_path", "TEXT", false, 0));
        _columnsMissionConfigs.put("buffer_size", new TableInfo.Column("buffer_size", "INTEGER", true, 0));
        _columnsMissionConfigs.put("progress_interval", new TableInfo.Column("progress_interval", "INTEGER", true, 0));
        _columnsMissionConfigs.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0));
        _columnsMissionConfigs.put("retry_delay_millis", new TableInfo.Column("retry_delay_millis", "INTEGER", true, 0));
        _columnsMissionConfigs.put("connect_out_time", new TableInfo.Column("connect_out_time", "INTEGER", true, 0));
        _columnsMissionConfigs.put("read_out_time", new TableInfo.Column("read_out_time", "INTEGER", true, 0));
        _columnsMissionConfigs.put("enable_notification", new TableInfo.Column("enable_notification", "INTEGER", true, 0));
        _columnsMissionConfigs.put("headers", new TableInfo.Column("headers", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMissionConfigs = new HashSet<TableInfo.ForeignKey>(1);
        // This expected foreign key mirrors the REFERENCES clause in the CREATE statement,
        // including the NO ACTION rules for update and delete.
        _foreignKeysMissionConfigs.add(new TableInfo.ForeignKey("mission_infos", "NO ACTION", "NO ACTION", Arrays.asList("mission_id"), Arrays.asList("mission_id")));
        // mission_configs declares no secondary index, so an index added by a migration would make
        // the comparison fail.
        final HashSet<TableInfo.Index> _indicesMissionConfigs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMissionConfigs = new TableInfo("mission_configs", _columnsMissionConfigs, _foreignKeysMissionConfigs, _indicesMissionConfigs);
        final TableInfo _existingMissionConfigs = TableInfo.read(_db, "mission_configs");
        if (! _infoMissionConfigs.equals(_existingMissionConfigs)) {
          throw new IllegalStateException("Migration didn't properly handle mission_configs(com.renlaria.downloader.core.model.Config).\n"
                  + " Expected:\n" + _infoMissionConfigs + "\n"
                  + " Found:\n" + _existingMissionConfigs);
        }
        final HashMap<String, TableInfo.Column> _columnsMissionInfos = new HashMap<String, TableInfo.Column>(15);
        _columnsMissionInfos.put("mission_id", new TableInfo.Column("mission_id", "TEXT", true, 1));
        _columnsMissionInfos.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0));
        _columnsMissionInfos.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMissionInfos.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsMissionInfos.put("origin_url", new TableInfo.Column("origin_url", "TEXT", false, 0));
        _columnsMissionInfos.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        _columnsMissionInfos.put("finish_time", new TableInfo.Column("finish_time", "INTEGER", true, 0));
        _columnsMissionInfos.put("length", new TableInfo.Column("length", "INTEGER", true, 0));
        _columnsMissionInfos.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0));
        _columnsMissionInfos.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsMissionInfos.put("block_download", new TableInfo.Column("block_download", "INTEGER", true, 0));
        _columnsMissionInfos.put("error_code", new TableInfo.Column("error_code", "INTEGER", true, 0));
        _columnsMissionInfos.put("error_message", new TableInfo.Column("error_message", "TEXT", false, 0));
        _columnsMissionInfos.put("prepared", new TableInfo.Column("prepared", "INTEGER", true, 0));
        _columnsMissionInfos.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0));
        // mission_infos is the parent table and declares no foreign keys or indices of its own.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMissionInfos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMissionInfos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMissionInfos = new TableInfo("mission_infos", _columnsMissionInfos, _foreignKeysMissionInfos, _indicesMissionInfos);
        final TableInfo _existingMissionInfos = TableInfo.read(_db, "mission_infos");
        if (! _infoMissionInfos.equals(_existingMissionInfos)) {
          throw new IllegalStateException("Migration didn't properly handle mission_infos(com.renlaria.downloader.core.model.MissionInfo).\n"
                  + " Expected:\n" + _infoMissionInfos + "\n"
                  + " Found:\n" + _existingMissionInfos);
        }
        final HashMap<String, TableInfo.Column> _columnsMissionBlocks = new HashMap<String, TableInfo.Column>(6);
        // id is key position 1, while mission_id is marked not-null false to match its TEXT column
        // without NOT NULL.
        _columnsMissionBlocks.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMissionBlocks.put("mission_id", new TableInfo.Column("mission_id", "TEXT", false, 0));
        _columnsMissionBlocks.put("start", new TableInfo.Column("start", "INTEGER", true, 0));
        _columnsMissionBlocks.put("end", new TableInfo.Column("end", "INTEGER", true, 0));
        _columnsMissionBlocks.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0));
        _columnsMissionBlocks.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMissionBlocks = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMissionBlocks.add(new TableInfo.ForeignKey("mission_infos", "NO ACTION", "NO ACTION", Arrays.asList("mission_id"), Arrays.asList("mission_id")));
        final HashSet<TableInfo.Index> _indicesMissionBlocks = new HashSet<TableInfo.Index>(1);
        // The false flag marks the index as non-unique, which matches the plain CREATE INDEX.
        _indicesMissionBlocks.add(new TableInfo.Index("index_mission_blocks_mission_id", false, Arrays.asList("mission_id")));
        final TableInfo _infoMissionBlocks = new TableInfo("mission_blocks", _columnsMissionBlocks, _foreignKeysMissionBlocks, _indicesMissionBlocks);
        final TableInfo _existingMissionBlocks = TableInfo.read(_db, "mission_blocks");
        if (! _infoMissionBlocks.equals(_existingMissionBlocks)) {
          throw new IllegalStateException("Migration didn't properly handle mission_blocks(com.renlaria.downloader.core.model.Block).\n"
                  + " Expected:\n" + _infoMissionBlocks + "\n"
                  + " Found:\n" + _existingMissionBlocks);
        }
      }
    }, "477734aecf87e42d96efde4c7eeb7b91", "af0035578405505aba7cced7711812dc");
    // The database file name and the open callback travel in this configuration, and the factory
    // from the Room configuration builds the concrete helper from it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only tables named here trigger change notifications, so each entity table must be listed.
    return new InvalidationTracker(this, "mission_configs","mission_infos","mission_blocks");
  }

  @Override
  public void clearAllTables() {
    // A call from the main thread is rejected here, before any blocking database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks are deferred to commit, so deleting mission_infos while child rows
      // still exist does not fail partway through. All three tables are empty by commit, so no
      // violation is left.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `mission_configs`");
      _db.execSQL("DELETE FROM `mission_blocks`");
      _db.execSQL("DELETE FROM `mission_infos`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves logged pages into the main file. The cursor is closed at once
      // because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller still holds an
      // outer one. Otherwise it rebuilds the file to drop the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MissionInfoDao missionDao() {
    if (_missionInfoDao != null) {
      return _missionInfoDao;
    } else {
      synchronized(this) {
        if(_missionInfoDao == null) {
          _missionInfoDao = new MissionInfoDao_Impl(this);
        }
        return _missionInfoDao;
      }
    }
  }

  @Override
  public ConfigDao configDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }

  @Override
  public BlockDao blockDao() {
    if (_blockDao != null) {
      return _blockDao;
    } else {
      synchronized(this) {
        if(_blockDao == null) {
          _blockDao = new BlockDao_Impl(this);
        }
        return _blockDao;
      }
    }
  }
}
