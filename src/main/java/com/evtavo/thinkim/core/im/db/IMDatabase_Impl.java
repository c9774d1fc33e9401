package com.evtavo.thinkim.core.im.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class IMDatabase_Impl extends IMDatabase {
  private volatile IMDao _iMDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`uid` TEXT NOT NULL, `toId` TEXT NOT NULL, `serviceId` TEXT, `dialog_id` INTEGER NOT NULL, `conversationId` TEXT NOT NULL, `toAvatar` TEXT, `toName` TEXT, `unreadCount` INTEGER NOT NULL, `lastTime` TEXT, `lastMessage` TEXT, `messageType` INTEGER NOT NULL, `lastMessageStatus` INTEGER NOT NULL, PRIMARY KEY(`uid`, `conversationId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ThinkIMUser` (`uid` TEXT NOT NULL, `name` TEXT, `avatar` TEXT, `isVip` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageHistory` (`conversationId` TEXT NOT NULL, `logId` INTEGER NOT NULL, `dialog_id` INTEGER NOT NULL, `isSender` INTEGER NOT NULL, `content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `body` BLOB NOT NULL, `localId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `localFilePath` TEXT NOT NULL, `avatar` TEXT NOT NULL, PRIMARY KEY(`logId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FailMessageHistory` (`conversationId` TEXT NOT NULL, `logId` INTEGER NOT NULL, `content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `body` BLOB NOT NULL, `localId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `localPath` TEXT NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecallMessage` (`conversationId` TEXT NOT NULL, `logId` INTEGER NOT NULL, `content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `localId` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, PRIMARY KEY(`logId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceMessage` (`conversationId` TEXT NOT NULL, `content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `localId` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `avatar` TEXT NOT NULL, PRIMARY KEY(`content`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58e45729d6900fd9ff794d9024d20ff0')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Conversation`");
        db.execSQL("DROP TABLE IF EXISTS `ThinkIMUser`");
        db.execSQL("DROP TABLE IF EXISTS `MessageHistory`");
        db.execSQL("DROP TABLE IF EXISTS `FailMessageHistory`");
        db.execSQL("DROP TABLE IF EXISTS `RecallMessage`");
        db.execSQL("DROP TABLE IF EXISTS `ServiceMessage`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(12);
        _columnsConversation.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("toId", new TableInfo.Column("toId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("dialog_id", new TableInfo.Column("dialog_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("toAvatar", new TableInfo.Column("toAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("toName", new TableInfo.Column("toName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("lastTime", new TableInfo.Column("lastTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("lastMessageStatus", new TableInfo.Column("lastMessageStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversation = new TableInfo("Conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(db, "Conversation");
        if (!_infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "Conversation(com.evtavo.thinkim.core.im.db.Conversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        final HashMap<String, TableInfo.Column> _columnsThinkIMUser = new HashMap<String, TableInfo.Column>(4);
        _columnsThinkIMUser.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThinkIMUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThinkIMUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThinkIMUser.put("isVip", new TableInfo.Column("isVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThinkIMUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThinkIMUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThinkIMUser = new TableInfo("ThinkIMUser", _columnsThinkIMUser, _foreignKeysThinkIMUser, _indicesThinkIMUser);
        final TableInfo _existingThinkIMUser = TableInfo.read(db, "ThinkIMUser");
        if (!_infoThinkIMUser.equals(_existingThinkIMUser)) {
          return new RoomOpenHelper.ValidationResult(false, "ThinkIMUser(com.evtavo.thinkim.core.im.bean.ThinkIMUser).\n"
                  + " Expected:\n" + _infoThinkIMUser + "\n"
                  + " Found:\n" + _existingThinkIMUser);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageHistory = new HashMap<String, TableInfo.Column>(13);
        _columnsMessageHistory.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistory.put("logId", new TableInfo.Column("logId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistory.put("dialog_id", new TableInfo.Column("dialog_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistory.put("isSender", new TableInfo.Column("isSender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistory.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistory.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistory.put("body", new TableInfo.Column("body", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistory.put("localId", new TableInfo.Column("localId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistory.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistory.put("localFilePath", new TableInfo.Column("localFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistory.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageHistory = new TableInfo("MessageHistory", _columnsMessageHistory, _foreignKeysMessageHistory, _indicesMessageHistory);
        final TableInfo _existingMessageHistory = TableInfo.read(db, "MessageHistory");
        if (!_infoMessageHistory.equals(_existingMessageHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageHistory(com.evtavo.thinkim.core.im.db.MessageHistory).\n"
                  + " Expected:\n" + _infoMessageHistory + "\n"
                  + " Found:\n" + _existingMessageHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsFailMessageHistory = new HashMap<String, TableInfo.Column>(9);
        _columnsFailMessageHistory.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailMessageHistory.put("logId", new TableInfo.Column("logId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailMessageHistory.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailMessageHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailMessageHistory.put("body", new TableInfo.Column("body", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailMessageHistory.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailMessageHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailMessageHistory.put("localPath", new TableInfo.Column("localPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailMessageHistory.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFailMessageHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFailMessageHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFailMessageHistory = new TableInfo("FailMessageHistory", _columnsFailMessageHistory, _foreignKeysFailMessageHistory, _indicesFailMessageHistory);
        final TableInfo _existingFailMessageHistory = TableInfo.read(db, "FailMessageHistory");
        if (!_infoFailMessageHistory.equals(_existingFailMessageHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "FailMessageHistory(com.evtavo.thinkim.core.im.db.FailMessageHistory).\n"
                  + " Expected:\n" + _infoFailMessageHistory + "\n"
                  + " Found:\n" + _existingFailMessageHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsRecallMessage = new HashMap<String, TableInfo.Column>(6);
        _columnsRecallMessage.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecallMessage.put("logId", new TableInfo.Column("logId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecallMessage.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecallMessage.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecallMessage.put("localId", new TableInfo.Column("localId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecallMessage.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecallMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecallMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecallMessage = new TableInfo("RecallMessage", _columnsRecallMessage, _foreignKeysRecallMessage, _indicesRecallMessage);
        final TableInfo _existingRecallMessage = TableInfo.read(db, "RecallMessage");
        if (!_infoRecallMessage.equals(_existingRecallMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "RecallMessage(com.evtavo.thinkim.core.im.db.RecallMessage).\n"
                  + " Expected:\n" + _infoRecallMessage + "\n"
                  + " Found:\n" + _existingRecallMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsServiceMessage = new HashMap<String, TableInfo.Column>(6);
        _columnsServiceMessage.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceMessage.put("content", new TableInfo.Column("content", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceMessage.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceMessage.put("localId", new TableInfo.Column("localId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceMessage.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceMessage.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceMessage = new TableInfo("ServiceMessage", _columnsServiceMessage, _foreignKeysServiceMessage, _indicesServiceMessage);
        final TableInfo _existingServiceMessage = TableInfo.read(db, "ServiceMessage");
        if (!_infoServiceMessage.equals(_existingServiceMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "ServiceMessage(com.evtavo.thinkim.core.im.db.ServiceMessage).\n"
                  + " Expected:\n" + _infoServiceMessage + "\n"
                  + " Found:\n" + _existingServiceMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "58e45729d6900fd9ff794d9024d20ff0", "cb93cacc0d70799929aad67f4612e4cb");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Conversation","ThinkIMUser","MessageHistory","FailMessageHistory","RecallMessage","ServiceMessage");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Conversation`");
      _db.execSQL("DELETE FROM `ThinkIMUser`");
      _db.execSQL("DELETE FROM `MessageHistory`");
      _db.execSQL("DELETE FROM `FailMessageHistory`");
      _db.execSQL("DELETE FROM `RecallMessage`");
      _db.execSQL("DELETE FROM `ServiceMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IMDao.class, IMDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public IMDao IMDao() {
    if (_iMDao != null) {
      return _iMDao;
    } else {
      synchronized(this) {
        if(_iMDao == null) {
          _iMDao = new IMDao_Impl(this);
        }
        return _iMDao;
      }
    }
  }
}
