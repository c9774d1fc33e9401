/*
 * Implements the BlockDao operations against the mission_blocks table of the given RoomDatabase.
 * The constructor builds reusable insert, update and delete statement holders, and each write
 * method runs its holder inside a transaction. The three reads bind the mission id into a pooled
 * RoomSQLiteQuery, walk the Cursor, and close the cursor and release the query in finally. A null
 * mission id is bound as SQL NULL in every method, and because mission_id = NULL is never true in
 * SQL, such a call matches no rows.
 */
package com.renlaria.downloader.core.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlaria.downloader.core.model.Block;

import java.util.ArrayList;
import java.util.List;

public final class BlockDao_Impl implements BlockDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBlock;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBlock;

  /**
   * One statement shared by all delete calls; each acquire must be paired with a release, as
   * delete does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order below must follow this column list, so positions 1 to 6 are id, mission_id,
    // start, end, downloaded and status.
    this.__insertionAdapterOfBlock = new EntityInsertionAdapter<Block>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved Block with id 0 stores NULL in that
        // column rather than 0; any other id is inserted as given, and a clash aborts the
        // statement.
        return "INSERT OR ABORT INTO `mission_blocks`(`id`,`mission_id`,`start`,`end`,`downloaded`,`status`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Block value) {
        stmt.bindLong(1, value.getId());
        if (value.getMissionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMissionId());
        }
        stmt.bindLong(3, value.getStart());
        stmt.bindLong(4, value.getEnd());
        stmt.bindLong(5, value.getDownloaded());
        stmt.bindLong(6, value.getStatus());
      }
    };
    // Sets every column from the Block and finds the row by its current id, so the id cannot be
    // used here to move a row to a new key.
    this.__updateAdapterOfBlock = new EntityDeletionOrUpdateAdapter<Block>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `mission_blocks` SET `id` = ?,`mission_id` = ?,`start` = ?,`end` = ?,`downloaded` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Block value) {
        stmt.bindLong(1, value.getId());
        if (value.getMissionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMissionId());
        }
        stmt.bindLong(3, value.getStart());
        stmt.bindLong(4, value.getEnd());
        stmt.bindLong(5, value.getDownloaded());
        stmt.bindLong(6, value.getStatus());
        // The seventh placeholder repeats the id for the WHERE clause, after the six SET values.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mission_blocks WHERE mission_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Block... block) {
    // All blocks in one call share one transaction. If any insert throws, for example on a key
    // clash under OR ABORT, setTransactionSuccessful is skipped and endTransaction rolls back the
    // whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlock.insert(block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<Block> blocks) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlock.insert(blocks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(Block... block) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows changed. A Block whose id is not stored adds 0,
      // so passing three blocks of which one is unknown returns 2.
      _total +=__updateAdapterOfBlock.handleMultiple(block);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String missionId) {
    // The shared statement is taken before the transaction and handed back only after it ends, in
    // finally, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      if (missionId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, missionId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<Block> queryDownloadableBlocks(String missionId) {
    final String _sql = "SELECT * from mission_blocks WHERE mission_id = ? and status = 0";
    // Pooled query with one argument slot; it goes back to the pool through release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (missionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, missionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once per query rather than once per row; a renamed column
      // makes getColumnIndexOrThrow throw here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMissionId = _cursor.getColumnIndexOrThrow("mission_id");
      final int _cursorIndexOfStart = _cursor.getColumnIndexOrThrow("start");
      final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
      final int _cursorIndexOfDownloaded = _cursor.getColumnIndexOrThrow("downloaded");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      // The list is sized from the row count, so no matching rows gives an empty list, never null.
      final List<Block> _result = new ArrayList<Block>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Block _item;
        final String _tmpMissionId;
        _tmpMissionId = _cursor.getString(_cursorIndexOfMissionId);
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        // The Block is built from mission id, start and end. Id, downloaded and status come in
        // afterwards through setters.
        _item = new Block(_tmpMissionId,_tmpStart,_tmpEnd);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpDownloaded;
        _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        _item.setDownloaded(_tmpDownloaded);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Block> queryAll(String missionId) {
    // Same row mapping as queryDownloadableBlocks, without the status filter.
    final String _sql = "SELECT * from mission_blocks WHERE mission_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (missionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, missionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMissionId = _cursor.getColumnIndexOrThrow("mission_id");
      final int _cursorIndexOfStart = _cursor.getColumnIndexOrThrow("start");
      final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
      final int _cursorIndexOfDownloaded = _cursor.getColumnIndexOrThrow("downloaded");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final List<Block> _result = new ArrayList<Block>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Block _item;
        final String _tmpMissionId;
        _tmpMissionId = _cursor.getString(_cursorIndexOfMissionId);
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        _item = new Block(_tmpMissionId,_tmpStart,_tmpEnd);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpDownloaded;
        _tmpDownloaded = _cursor.getLong(_cursorIndexOfDownloaded);
        _item.setDownloaded(_tmpDownloaded);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long queryDownloaded(String missionId) {
    final String _sql = "SELECT SUM(downloaded) from mission_blocks WHERE mission_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (missionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, missionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // SUM with no WHERE match still yields one row holding NULL. moveToFirst then succeeds, and
      // the result is whatever getLong returns for that NULL; the else branch does not run.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
