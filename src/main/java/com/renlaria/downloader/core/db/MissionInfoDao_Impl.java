/*
 * Stores MissionInfo records in the mission_infos SQLite table through Room and reads them back,
 * mapping fifteen object properties to fifteen columns in the same order in every statement.
 * Writes go through three adapters built once in the constructor: an insert-or-replace, a delete
 * keyed on mission_id and a full-row update keyed on mission_id. Each write method runs its
 * adapter inside a transaction, so a batch is applied whole or not at all. Reads take a pooled
 * query, bind arguments and walk the cursor, rebuilding each object with the three-argument
 * constructor and then its setters. Every read closes its cursor and releases its statement
 * whether or not it succeeds.
 */
package com.renlaria.downloader.core.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlaria.downloader.core.model.MissionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one database and three reusable write adapters. Every public method works against the same
 * __db, so reads see what earlier writes through this object committed.
 */
public final class MissionInfoDao_Impl implements MissionInfoDao {
  /**
   * The database that every adapter and query runs against; the transaction calls in delete,
   * insert and update are made on it.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE statement once for each record passed to insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMissionInfo;

  /**
   * Runs the DELETE keyed on mission_id; only the key of each record is bound.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMissionInfo;

  /**
   * Runs the full-row UPDATE, binding all fifteen columns plus the key for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMissionInfo;

  public MissionInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter receives the database so it can compile its statement there; the SQL text comes
    // from createQuery and the values come from bind.
    this.__insertionAdapterOfMissionInfo = new EntityInsertionAdapter<MissionInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a record that clashes with an existing row on a unique or primary key
        // column replaces that row instead of failing. The fifteen placeholders must stay in the
        // same order as the bind calls below, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `mission_infos`(`mission_id`,`uuid`,`name`,`url`,`origin_url`,`create_time`,`finish_time`,`length`,`downloaded`,`status`,`block_download`,`error_code`,`error_message`,`prepared`,`speed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MissionInfo value) {
        if (value.getMissionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMissionId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getOriginUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginUrl());
        }
        // Primitive getters cannot return null, so these values are bound directly without a null
        // check.
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getFinishTime());
        stmt.bindLong(8, value.getLength());
        stmt.bindLong(9, value.getDownloaded());
        // missionStatus is stored in the column named status; every read path maps it back from
        // status.
        stmt.bindLong(10, value.getMissionStatus());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. For example,
        // blockDownload true binds 1 at index 11, and the readers turn any nonzero value back into
        // true.
        _tmp = value.isBlockDownload() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getErrorCode());
        if (value.getErrorMessage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErrorMessage());
        }
        final int _tmp_1;
        // Uses the same 1/0 encoding for prepared at index 14.
        _tmp_1 = value.isPrepared() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.getSpeed());
      }
    };
    this.__deletionAdapterOfMissionInfo = new EntityDeletionOrUpdateAdapter<MissionInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches only on mission_id, so the record's other properties are ignored. A record with
        // no matching row deletes nothing.
        return "DELETE FROM `mission_infos` WHERE `mission_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MissionInfo value) {
        // A null missionId binds NULL, and since = NULL is never true in SQL, such a record
        // deletes no row.
        if (value.getMissionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMissionId());
        }
      }
    };
    this.__updateAdapterOfMissionInfo = new EntityDeletionOrUpdateAdapter<MissionInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation undoes this statement and throws. The key is also
        // written back to itself in SET, so the row keeps its mission_id. Placeholder 16 is the
        // WHERE key and is separate from the SET value at 1.
        return "UPDATE OR ABORT `mission_infos` SET `mission_id` = ?,`uuid` = ?,`name` = ?,`url` = ?,`origin_url` = ?,`create_time` = ?,`finish_time` = ?,`length` = ?,`downloaded` = ?,`status` = ?,`block_download` = ?,`error_code` = ?,`error_message` = ?,`prepared` = ?,`speed` = ? WHERE `mission_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MissionInfo value) {
        if (value.getMissionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMissionId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getOriginUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginUrl());
        }
        // The numeric and boolean columns take the same positions and encodings as in the insert
        // binding.
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getFinishTime());
        stmt.bindLong(8, value.getLength());
        stmt.bindLong(9, value.getDownloaded());
        stmt.bindLong(10, value.getMissionStatus());
        final int _tmp;
        _tmp = value.isBlockDownload() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getErrorCode());
        if (value.getErrorMessage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErrorMessage());
        }
        final int _tmp_1;
        _tmp_1 = value.isPrepared() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.getSpeed());
        // This second binding of the key feeds the WHERE clause; with a null key no row matches
        // and nothing is updated.
        if (value.getMissionId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMissionId());
        }
      }
    };
  }

  @Override
  public void delete(MissionInfo... infos) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMissionInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      // Running endTransaction in finally closes the transaction on every path, and it commits
      // only when the transaction was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(MissionInfo... infos) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMissionInfo.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MissionInfo queryInfo(String id) {
    final String _sql = "SELECT * FROM mission_infos WHERE mission_id = ?";
    // acquire takes a pooled statement sized for one argument; release in the finally block hands
    // it back, so it must not be used after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite placeholder positions are 1-based, so the first argument goes at 1.
    int _argIndex = 1;
    // A null id binds NULL, which no row equals, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before any row is read. getColumnIndexOrThrow
      // throws if the result lacks a column, so a schema mismatch fails loudly instead of reading
      // the wrong field.
      final int _cursorIndexOfMissionId = _cursor.getColumnIndexOrThrow("mission_id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfOriginUrl = _cursor.getColumnIndexOrThrow("origin_url");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfFinishTime = _cursor.getColumnIndexOrThrow("finish_time");
      final int _cursorIndexOfLength = _cursor.getColumnIndexOrThrow("length");
      final int _cursorIndexOfDownloaded = _cursor.getColumnIndexOrThrow("downloaded");
      final int _cursorIndexOfMissionStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfBlockDownload = _cursor.getColumnIndexOrThrow("block_download");
      final int _cursorIndexOfErrorCode = _cursor.getColumnIndexOrThrow("error_code");
      final int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("error_message");
      final int _cursorIndexOfPrepared = _cursor.getColumnIndexOrThrow("prepared");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      final MissionInfo _result;
      // moveToFirst returns false for an empty cursor, which leads to the null return.
      if(_cursor.moveToFirst()) {
        final String _tmpMissionId;
        _tmpMissionId = _cursor.getString(_cursorIndexOfMissionId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        // The constructor is called with id, url and name in that order, which differs from the
        // column order. The three values are read first, and the remaining properties are filled
        // through setters.
        _result = new MissionInfo(_tmpMissionId,_tmpUrl,_tmpName);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final String _tmpOriginUrl;
        _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl);
        _result.setOriginUrl(_tmpOriginUrl);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpFinishTime;
        _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
        _result.setFinishTime(_tmpFinishTime);
        final long _tmpLength;
        _tmpLength = _cursor.getLong(_cursorIndexOfLength);
        _result.setLength(_tmpLength);
        final long _tmpDownloaded;
        _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        _result.setDownloaded(_tmpDownloaded);
        final int _tmpMissionStatus;
        _tmpMissionStatus = _cursor.getInt(_cursorIndexOfMissionStatus);
        _result.setMissionStatus(_tmpMissionStatus);
        final boolean _tmpBlockDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlockDownload);
        // Reverses the 1/0 encoding: any nonzero stored value, not only 1, reads as true.
        _tmpBlockDownload = _tmp != 0;
        _result.setBlockDownload(_tmpBlockDownload);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        _result.setErrorCode(_tmpErrorCode);
        final String _tmpErrorMessage;
        _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        _result.setErrorMessage(_tmpErrorMessage);
        final boolean _tmpPrepared;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPrepared);
        _tmpPrepared = _tmp_1 != 0;
        _result.setPrepared(_tmpPrepared);
        final long _tmpSpeed;
        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        _result.setSpeed(_tmpSpeed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if a column lookup throws, so neither
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MissionInfo> queryInfoByName(String name) {
    final String _sql = "SELECT * FROM mission_infos WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMissionId = _cursor.getColumnIndexOrThrow("mission_id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfOriginUrl = _cursor.getColumnIndexOrThrow("origin_url");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfFinishTime = _cursor.getColumnIndexOrThrow("finish_time");
      final int _cursorIndexOfLength = _cursor.getColumnIndexOrThrow("length");
      final int _cursorIndexOfDownloaded = _cursor.getColumnIndexOrThrow("downloaded");
      final int _cursorIndexOfMissionStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfBlockDownload = _cursor.getColumnIndexOrThrow("block_download");
      final int _cursorIndexOfErrorCode = _cursor.getColumnIndexOrThrow("error_code");
      final int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("error_message");
      final int _cursorIndexOfPrepared = _cursor.getColumnIndexOrThrow("prepared");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      // getCount sizes the list up front to the number of matched rows, so appending never has to
      // regrow it.
      final List<MissionInfo> _result = new ArrayList<MissionInfo>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits every row once and goes
      // straight to return when there are none.
      while(_cursor.moveToNext()) {
        final MissionInfo _item;
        final String _tmpMissionId;
        _tmpMissionId = _cursor.getString(_cursorIndexOfMissionId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        // Each row builds a fresh object, so no two list entries share an instance.
        _item = new MissionInfo(_tmpMissionId,_tmpUrl,_tmpName);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final String _tmpOriginUrl;
        _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl);
        _item.setOriginUrl(_tmpOriginUrl);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpFinishTime;
        _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
        _item.setFinishTime(_tmpFinishTime);
        final long _tmpLength;
        _tmpLength = _cursor.getLong(_cursorIndexOfLength);
        _item.setLength(_tmpLength);
        final long _tmpDownloaded;
        _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        _item.setDownloaded(_tmpDownloaded);
        final int _tmpMissionStatus;
        _tmpMissionStatus = _cursor.getInt(_cursorIndexOfMissionStatus);
        _item.setMissionStatus(_tmpMissionStatus);
        final boolean _tmpBlockDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlockDownload);
        _tmpBlockDownload = _tmp != 0;
        _item.setBlockDownload(_tmpBlockDownload);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpErrorMessage;
        _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        _item.setErrorMessage(_tmpErrorMessage);
        final boolean _tmpPrepared;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPrepared);
        _tmpPrepared = _tmp_1 != 0;
        _item.setPrepared(_tmpPrepared);
        final long _tmpSpeed;
        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MissionInfo queryInfoByUrl(String url) {
    final String _sql = "SELECT * FROM mission_infos WHERE url = ? or origin_url == ?";
    // Two placeholders, one per compared column, are both filled with the same url below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // The second placeholder is compared with origin_url; for example, passing "x" matches a row
    // whose url is "y" and whose origin_url is "x".
    _argIndex = 2;
    // A null url binds NULL to both placeholders, so neither comparison holds and the method
    // returns null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMissionId = _cursor.getColumnIndexOrThrow("mission_id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfOriginUrl = _cursor.getColumnIndexOrThrow("origin_url");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfFinishTime = _cursor.getColumnIndexOrThrow("finish_time");
      final int _cursorIndexOfLength = _cursor.getColumnIndexOrThrow("length");
      final int _cursorIndexOfDownloaded = _cursor.getColumnIndexOrThrow("downloaded");
      final int _cursorIndexOfMissionStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfBlockDownload = _cursor.getColumnIndexOrThrow("block_download");
      final int _cursorIndexOfErrorCode = _cursor.getColumnIndexOrThrow("error_code");
      final int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("error_message");
      final int _cursorIndexOfPrepared = _cursor.getColumnIndexOrThrow("prepared");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      final MissionInfo _result;
      // As in queryInfo, only the first matching row becomes an object, and any further matches
      // are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpMissionId;
        _tmpMissionId = _cursor.getString(_cursorIndexOfMissionId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result = new MissionInfo(_tmpMissionId,_tmpUrl,_tmpName);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final String _tmpOriginUrl;
        _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl);
        _result.setOriginUrl(_tmpOriginUrl);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpFinishTime;
        _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
        _result.setFinishTime(_tmpFinishTime);
        final long _tmpLength;
        _tmpLength = _cursor.getLong(_cursorIndexOfLength);
        _result.setLength(_tmpLength);
        final long _tmpDownloaded;
        _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        _result.setDownloaded(_tmpDownloaded);
        final int _tmpMissionStatus;
        _tmpMissionStatus = _cursor.getInt(_cursorIndexOfMissionStatus);
        _result.setMissionStatus(_tmpMissionStatus);
        final boolean _tmpBlockDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlockDownload);
        _tmpBlockDownload = _tmp != 0;
        _result.setBlockDownload(_tmpBlockDownload);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        _result.setErrorCode(_tmpErrorCode);
        final String _tmpErrorMessage;
        _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        _result.setErrorMessage(_tmpErrorMessage);
        final boolean _tmpPrepared;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPrepared);
        _tmpPrepared = _tmp_1 != 0;
        _result.setPrepared(_tmpPrepared);
        final long _tmpSpeed;
        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        _result.setSpeed(_tmpSpeed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MissionInfo> queryInfos() {
    final String _sql = "SELECT * FROM mission_infos ORDER BY create_time ASC";
    // The statement has no placeholders, so it takes zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMissionId = _cursor.getColumnIndexOrThrow("mission_id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfOriginUrl = _cursor.getColumnIndexOrThrow("origin_url");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfFinishTime = _cursor.getColumnIndexOrThrow("finish_time");
      final int _cursorIndexOfLength = _cursor.getColumnIndexOrThrow("length");
      final int _cursorIndexOfDownloaded = _cursor.getColumnIndexOrThrow("downloaded");
      final int _cursorIndexOfMissionStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfBlockDownload = _cursor.getColumnIndexOrThrow("block_download");
      final int _cursorIndexOfErrorCode = _cursor.getColumnIndexOrThrow("error_code");
      final int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("error_message");
      final int _cursorIndexOfPrepared = _cursor.getColumnIndexOrThrow("prepared");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      // Applies the same row mapping as queryInfoByName to the whole table.
      final List<MissionInfo> _result = new ArrayList<MissionInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MissionInfo _item;
        final String _tmpMissionId;
        _tmpMissionId = _cursor.getString(_cursorIndexOfMissionId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new MissionInfo(_tmpMissionId,_tmpUrl,_tmpName);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final String _tmpOriginUrl;
        _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl);
        _item.setOriginUrl(_tmpOriginUrl);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpFinishTime;
        _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
        _item.setFinishTime(_tmpFinishTime);
        final long _tmpLength;
        _tmpLength = _cursor.getLong(_cursorIndexOfLength);
        _item.setLength(_tmpLength);
        final long _tmpDownloaded;
        _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        _item.setDownloaded(_tmpDownloaded);
        final int _tmpMissionStatus;
        _tmpMissionStatus = _cursor.getInt(_cursorIndexOfMissionStatus);
        _item.setMissionStatus(_tmpMissionStatus);
        final boolean _tmpBlockDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlockDownload);
        _tmpBlockDownload = _tmp != 0;
        _item.setBlockDownload(_tmpBlockDownload);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpErrorMessage;
        _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        _item.setErrorMessage(_tmpErrorMessage);
        final boolean _tmpPrepared;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPrepared);
        _tmpPrepared = _tmp_1 != 0;
        _item.setPrepared(_tmpPrepared);
        final long _tmpSpeed;
        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(MissionInfo... infos) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMissionInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
