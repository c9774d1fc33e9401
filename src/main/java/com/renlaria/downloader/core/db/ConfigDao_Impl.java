/*
 * Implements ConfigDao against the mission_configs table, mapping each Config to eleven columns
 * and back. The constructor builds insert, delete and update statement holders. Their bind methods
 * write the fields in the column order of their SQL, and each write method runs its holder inside
 * a transaction. The two reads bind their argument into a pooled query and copy each Cursor row
 * onto a new Config through its setters. They close the cursor and release the query in finally.
 * The headers map goes through one Config.MapConverter in both directions, and the notification
 * flag is stored as an integer.
 */
package com.renlaria.downloader.core.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlaria.downloader.core.model.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ConfigDao_Impl implements ConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfConfig;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfConfig;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfConfig;

  /**
   * A single converter serves every bind and every read here. Headers written with objToStr are
   * read back with strToObj, so the two must stay inverse for a stored config to round-trip.
   */
  private final Config.MapConverter mapConverter = new Config.MapConverter();

  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfig = new EntityInsertionAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that clashes with a stored unique value deletes the old row
        // and writes the new one, instead of aborting as the update statement does.
        return "INSERT OR REPLACE INTO `mission_configs`(`mission_id`,`thread_count`,`download_path`,`buffer_size`,`progress_interval`,`retry_count`,`retry_delay_millis`,`connect_out_time`,`read_out_time`,`enable_notification`,`headers`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Config value) {
        // Placeholders 1 to 11 follow the column list in createQuery; changing the order of one
        // without the other would store values in the wrong columns.
        if (value.getMissionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMissionId());
        }
        stmt.bindLong(2, value.getThreadCount());
        if (value.getDownloadPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDownloadPath());
        }
        stmt.bindLong(4, value.getBufferSize());
        stmt.bindLong(5, value.getProgressInterval());
        stmt.bindLong(6, value.getRetryCount());
        stmt.bindLong(7, value.getRetryDelayMillis());
        stmt.bindLong(8, value.getConnectOutTime());
        stmt.bindLong(9, value.getReadOutTime());
        final int _tmp;
        // The flag is stored as 1 or 0; both reads treat any nonzero value as true.
        _tmp = value.isEnableNotification() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final String _tmp_1;
        // Headers are stored as the converter's string form; a null string is bound as SQL NULL.
        _tmp_1 = ConfigDao_Impl.this.mapConverter.objToStr(value.getHeaders());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfConfig = new EntityDeletionOrUpdateAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        // Only the mission id of each Config decides which row goes; its other fields play no
        // part.
        return "DELETE FROM `mission_configs` WHERE `mission_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Config value) {
        // A null mission id binds NULL, which matches no row, so nothing is deleted.
        if (value.getMissionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMissionId());
        }
      }
    };
    this.__updateAdapterOfConfig = new EntityDeletionOrUpdateAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all eleven columns of the row whose mission_id equals the Config's.
        return "UPDATE OR ABORT `mission_configs` SET `mission_id` = ?,`thread_count` = ?,`download_path` = ?,`buffer_size` = ?,`progress_interval` = ?,`retry_count` = ?,`retry_delay_millis` = ?,`connect_out_time` = ?,`read_out_time` = ?,`enable_notification` = ?,`headers` = ? WHERE `mission_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Config value) {
        if (value.getMissionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMissionId());
        }
        stmt.bindLong(2, value.getThreadCount());
        if (value.getDownloadPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDownloadPath());
        }
        stmt.bindLong(4, value.getBufferSize());
        stmt.bindLong(5, value.getProgressInterval());
        stmt.bindLong(6, value.getRetryCount());
        stmt.bindLong(7, value.getRetryDelayMillis());
        stmt.bindLong(8, value.getConnectOutTime());
        stmt.bindLong(9, value.getReadOutTime());
        final int _tmp;
        _tmp = value.isEnableNotification() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final String _tmp_1;
        _tmp_1 = ConfigDao_Impl.this.mapConverter.objToStr(value.getHeaders());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // Bound last because the WHERE placeholder comes after the eleven SET placeholders.
        if (value.getMissionId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMissionId());
        }
      }
    };
  }

  @Override
  public void insert(Config... config) {
    // Every Config in one call shares one transaction, so an exception on any of them skips
    // setTransactionSuccessful and endTransaction rolls back the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfig.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Config... config) {
    __db.beginTransaction();
    try {
      // A Config whose mission id matches no row deletes nothing and raises no error; the count
      // from handleMultiple is discarded.
      __deletionAdapterOfConfig.handleMultiple(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Config... config) {
    __db.beginTransaction();
    try {
      // The changed-row count is dropped, so callers cannot tell whether a Config matched a stored
      // row; an unmatched Config is not inserted.
      __updateAdapterOfConfig.handleMultiple(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Config> queryConfigs() {
    final String _sql = "SELECT * FROM mission_configs";
    // The query takes no arguments, so the pooled query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMissionId = _cursor.getColumnIndexOrThrow("mission_id");
      final int _cursorIndexOfThreadCount = _cursor.getColumnIndexOrThrow("thread_count");
      final int _cursorIndexOfDownloadPath = _cursor.getColumnIndexOrThrow("download_path");
      final int _cursorIndexOfBufferSize = _cursor.getColumnIndexOrThrow("buffer_size");
      final int _cursorIndexOfProgressInterval = _cursor.getColumnIndexOrThrow("progress_interval");
      final int _cursorIndexOfRetryCount = _cursor.getColumnIndexOrThrow("retry_count");
      final int _cursorIndexOfRetryDelayMillis = _cursor.getColumnIndexOrThrow("retry_delay_millis");
      final int _cursorIndexOfConnectOutTime = _cursor.getColumnIndexOrThrow("connect_out_time");
      final int _cursorIndexOfReadOutTime = _cursor.getColumnIndexOrThrow("read_out_time");
      final int _cursorIndexOfEnableNotification = _cursor.getColumnIndexOrThrow("enable_notification");
      final int _cursorIndexOfHeaders = _cursor.getColumnIndexOrThrow("headers");
      // The list is sized from the row count, so an empty table yields an empty list, not null.
      final List<Config> _result = new ArrayList<Config>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Config _item;
        final String _tmpMissionId;
        _tmpMissionId = _cursor.getString(_cursorIndexOfMissionId);
        // The Config is built from its mission id alone; every other column is applied through a
        // setter below.
        _item = new Config(_tmpMissionId);
        final int _tmpThreadCount;
        _tmpThreadCount = _cursor.getInt(_cursorIndexOfThreadCount);
        _item.setThreadCount(_tmpThreadCount);
        final String _tmpDownloadPath;
        _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
        _item.setDownloadPath(_tmpDownloadPath);
        final int _tmpBufferSize;
        _tmpBufferSize = _cursor.getInt(_cursorIndexOfBufferSize);
        _item.setBufferSize(_tmpBufferSize);
        final long _tmpProgressInterval;
        // progress_interval is the only column read as long; the other numeric columns are read as
        // int.
        _tmpProgressInterval = _cursor.getLong(_cursorIndexOfProgressInterval);
        _item.setProgressInterval(_tmpProgressInterval);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        _item.setRetryCount(_tmpRetryCount);
        final int _tmpRetryDelayMillis;
        _tmpRetryDelayMillis = _cursor.getInt(_cursorIndexOfRetryDelayMillis);
        _item.setRetryDelayMillis(_tmpRetryDelayMillis);
        final int _tmpConnectOutTime;
        _tmpConnectOutTime = _cursor.getInt(_cursorIndexOfConnectOutTime);
        _item.setConnectOutTime(_tmpConnectOutTime);
        final int _tmpReadOutTime;
        _tmpReadOutTime = _cursor.getInt(_cursorIndexOfReadOutTime);
        _item.setReadOutTime(_tmpReadOutTime);
        final boolean _tmpEnableNotification;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableNotification);
        _tmpEnableNotification = _tmp != 0;
        _item.setEnableNotification(_tmpEnableNotification);
        final Map<String, String> _tmpHeaders;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfHeaders);
        // The stored string, which may be NULL, is passed to strToObj unchanged, so what a missing
        // headers value becomes is up to the converter.
        _tmpHeaders = ConfigDao_Impl.this.mapConverter.strToObj(_tmp_1);
        _item.setHeaders(_tmpHeaders);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Config queryConfig(String missionId) {
    final String _sql = "SELECT * FROM mission_configs WHERE mission_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL; because mission_id = NULL is never true in SQL, the method then
    // returns null.
    if (missionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, missionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMissionId = _cursor.getColumnIndexOrThrow("mission_id");
      final int _cursorIndexOfThreadCount = _cursor.getColumnIndexOrThrow("thread_count");
      final int _cursorIndexOfDownloadPath = _cursor.getColumnIndexOrThrow("download_path");
      final int _cursorIndexOfBufferSize = _cursor.getColumnIndexOrThrow("buffer_size");
      final int _cursorIndexOfProgressInterval = _cursor.getColumnIndexOrThrow("progress_interval");
      final int _cursorIndexOfRetryCount = _cursor.getColumnIndexOrThrow("retry_count");
      final int _cursorIndexOfRetryDelayMillis = _cursor.getColumnIndexOrThrow("retry_delay_millis");
      final int _cursorIndexOfConnectOutTime = _cursor.getColumnIndexOrThrow("connect_out_time");
      final int _cursorIndexOfReadOutTime = _cursor.getColumnIndexOrThrow("read_out_time");
      final int _cursorIndexOfEnableNotification = _cursor.getColumnIndexOrThrow("enable_notification");
      final int _cursorIndexOfHeaders = _cursor.getColumnIndexOrThrow("headers");
      final Config _result;
      // Only the first row is read. With no match the method returns null, so callers must check
      // the result before use.
      if(_cursor.moveToFirst()) {
        final String _tmpMissionId;
        _tmpMissionId = _cursor.getString(_cursorIndexOfMissionId);
        _result = new Config(_tmpMissionId);
        final int _tmpThreadCount;
        _tmpThreadCount = _cursor.getInt(_cursorIndexOfThreadCount);
        _result.setThreadCount(_tmpThreadCount);
        final String _tmpDownloadPath;
        _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
        _result.setDownloadPath(_tmpDownloadPath);
        final int _tmpBufferSize;
        _tmpBufferSize = _cursor.getInt(_cursorIndexOfBufferSize);
        _result.setBufferSize(_tmpBufferSize);
        final long _tmpProgressInterval;
        _tmpProgressInterval = _cursor.getLong(_cursorIndexOfProgressInterval);
        _result.setProgressInterval(_tmpProgressInterval);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        _result.setRetryCount(_tmpRetryCount);
        final int _tmpRetryDelayMillis;
        _tmpRetryDelayMillis = _cursor.getInt(_cursorIndexOfRetryDelayMillis);
        _result.setRetryDelayMillis(_tmpRetryDelayMillis);
        final int _tmpConnectOutTime;
        _tmpConnectOutTime = _cursor.getInt(_cursorIndexOfConnectOutTime);
        _result.setConnectOutTime(_tmpConnectOutTime);
        final int _tmpReadOutTime;
        _tmpReadOutTime = _cursor.getInt(_cursorIndexOfReadOutTime);
        _result.setReadOutTime(_tmpReadOutTime);
        final boolean _tmpEnableNotification;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableNotification);
        _tmpEnableNotification = _tmp != 0;
        _result.setEnableNotification(_tmpEnableNotification);
        final Map<String, String> _tmpHeaders;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfHeaders);
        // Same converter as in the adapters, reached through this rather than the outer-class
        // reference the adapters need.
        _tmpHeaders = this.mapConverter.strToObj(_tmp_1);
        _result.setHeaders(_tmpHeaders);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
