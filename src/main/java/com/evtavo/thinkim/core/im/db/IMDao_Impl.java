package com.evtavo.thinkim.core.im.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.evtavo.thinkim.core.im.bean.ThinkIMUser;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class IMDao_Impl implements IMDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

  private final EntityInsertionAdapter<ThinkIMUser> __insertionAdapterOfThinkIMUser;

  private final EntityInsertionAdapter<RecallMessage> __insertionAdapterOfRecallMessage;

  private final EntityInsertionAdapter<ServiceMessage> __insertionAdapterOfServiceMessage;

  private final EntityInsertionAdapter<MessageHistory> __insertionAdapterOfMessageHistory;

  private final EntityInsertionAdapter<FailMessageHistory> __insertionAdapterOfFailMessageHistory;

  private final EntityDeletionOrUpdateAdapter<Conversation> __updateAdapterOfConversation;

  private final EntityDeletionOrUpdateAdapter<ThinkIMUser> __updateAdapterOfThinkIMUser;

  private final EntityDeletionOrUpdateAdapter<MessageHistory> __updateAdapterOfMessageHistory;

  private final SharedSQLiteStatement __preparedStmtOfRemoveHistory;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  private final SharedSQLiteStatement __preparedStmtOfClearRecallMessage;

  private final SharedSQLiteStatement __preparedStmtOfRemoveFailHistory;

  private final SharedSQLiteStatement __preparedStmtOfClearConversation;

  private final SharedSQLiteStatement __preparedStmtOfClearHistories;

  private final SharedSQLiteStatement __preparedStmtOfClearServiceHistory;

  private final SharedSQLiteStatement __preparedStmtOfClearFailHistory;

  private final SharedSQLiteStatement __preparedStmtOfClearServiceMessage;

  private final SharedSQLiteStatement __preparedStmtOfRemoveService;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateConversationLastMessage;

  private final SharedSQLiteStatement __preparedStmtOfRemoveConversation;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageRead;

  public IMDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Conversation` (`uid`,`toId`,`serviceId`,`dialog_id`,`conversationId`,`toAvatar`,`toName`,`unreadCount`,`lastTime`,`lastMessage`,`messageType`,`lastMessageStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Conversation entity) {
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
        if (entity.getToId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getToId());
        }
        if (entity.getServiceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getServiceId());
        }
        statement.bindLong(4, entity.getDialog_id());
        if (entity.getConversationId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getConversationId());
        }
        if (entity.getToAvatar() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getToAvatar());
        }
        if (entity.getToName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getToName());
        }
        statement.bindLong(8, entity.getUnreadCount());
        if (entity.getLastTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLastTime());
        }
        if (entity.getLastMessage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLastMessage());
        }
        statement.bindLong(11, entity.getMessageType());
        statement.bindLong(12, entity.getLastMessageStatus());
      }
    };
    this.__insertionAdapterOfThinkIMUser = new EntityInsertionAdapter<ThinkIMUser>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ThinkIMUser` (`uid`,`name`,`avatar`,`isVip`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThinkIMUser entity) {
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAvatar());
        }
        final int _tmp = entity.getVip() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfRecallMessage = new EntityInsertionAdapter<RecallMessage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RecallMessage` (`conversationId`,`logId`,`content`,`timestamp`,`localId`,`messageType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecallMessage entity) {
        if (entity.getConversationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getConversationId());
        }
        statement.bindLong(2, entity.getLogId());
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContent());
        }
        statement.bindLong(4, entity.getTimestamp());
        statement.bindLong(5, entity.getLocalId());
        statement.bindLong(6, entity.getMessageType());
      }
    };
    this.__insertionAdapterOfServiceMessage = new EntityInsertionAdapter<ServiceMessage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ServiceMessage` (`conversationId`,`content`,`timestamp`,`localId`,`messageType`,`avatar`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServiceMessage entity) {
        if (entity.getConversationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getConversationId());
        }
        if (entity.getContent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContent());
        }
        statement.bindLong(3, entity.getTimestamp());
        statement.bindLong(4, entity.getLocalId());
        statement.bindLong(5, entity.getMessageType());
        if (entity.getAvatar() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAvatar());
        }
      }
    };
    this.__insertionAdapterOfMessageHistory = new EntityInsertionAdapter<MessageHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `MessageHistory` (`conversationId`,`logId`,`dialog_id`,`isSender`,`content`,`timestamp`,`isRead`,`body`,`localId`,`status`,`type`,`localFilePath`,`avatar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageHistory entity) {
        if (entity.getConversationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getConversationId());
        }
        statement.bindLong(2, entity.getLogId());
        statement.bindLong(3, entity.getDialog_id());
        final int _tmp = entity.isSender() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContent());
        }
        statement.bindLong(6, entity.getTimestamp());
        final int _tmp_1 = entity.isRead() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getBody() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.getBody());
        }
        statement.bindLong(9, entity.getLocalId());
        statement.bindLong(10, entity.getStatus());
        statement.bindLong(11, entity.getType());
        if (entity.getLocalFilePath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLocalFilePath());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAvatar());
        }
      }
    };
    this.__insertionAdapterOfFailMessageHistory = new EntityInsertionAdapter<FailMessageHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FailMessageHistory` (`conversationId`,`logId`,`content`,`timestamp`,`body`,`localId`,`type`,`localPath`,`duration`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FailMessageHistory entity) {
        if (entity.getConversationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getConversationId());
        }
        statement.bindLong(2, entity.getLogId());
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContent());
        }
        statement.bindLong(4, entity.getTimestamp());
        if (entity.getBody() == null) {
          statement.bindNull(5);
        } else {
          statement.bindBlob(5, entity.getBody());
        }
        statement.bindLong(6, entity.getLocalId());
        statement.bindLong(7, entity.getType());
        if (entity.getLocalPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocalPath());
        }
        statement.bindLong(9, entity.getDuration());
      }
    };
    this.__updateAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `Conversation` SET `uid` = ?,`toId` = ?,`serviceId` = ?,`dialog_id` = ?,`conversationId` = ?,`toAvatar` = ?,`toName` = ?,`unreadCount` = ?,`lastTime` = ?,`lastMessage` = ?,`messageType` = ?,`lastMessageStatus` = ? WHERE `uid` = ? AND `conversationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Conversation entity) {
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
        if (entity.getToId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getToId());
        }
        if (entity.getServiceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getServiceId());
        }
        statement.bindLong(4, entity.getDialog_id());
        if (entity.getConversationId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getConversationId());
        }
        if (entity.getToAvatar() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getToAvatar());
        }
        if (entity.getToName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getToName());
        }
        statement.bindLong(8, entity.getUnreadCount());
        if (entity.getLastTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLastTime());
        }
        if (entity.getLastMessage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLastMessage());
        }
        statement.bindLong(11, entity.getMessageType());
        statement.bindLong(12, entity.getLastMessageStatus());
        if (entity.getUid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getUid());
        }
        if (entity.getConversationId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getConversationId());
        }
      }
    };
    this.__updateAdapterOfThinkIMUser = new EntityDeletionOrUpdateAdapter<ThinkIMUser>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `ThinkIMUser` SET `uid` = ?,`name` = ?,`avatar` = ?,`isVip` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThinkIMUser entity) {
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAvatar());
        }
        final int _tmp = entity.getVip() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getUid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUid());
        }
      }
    };
    this.__updateAdapterOfMessageHistory = new EntityDeletionOrUpdateAdapter<MessageHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `MessageHistory` SET `conversationId` = ?,`logId` = ?,`dialog_id` = ?,`isSender` = ?,`content` = ?,`timestamp` = ?,`isRead` = ?,`body` = ?,`localId` = ?,`status` = ?,`type` = ?,`localFilePath` = ?,`avatar` = ? WHERE `logId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageHistory entity) {
        if (entity.getConversationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getConversationId());
        }
        statement.bindLong(2, entity.getLogId());
        statement.bindLong(3, entity.getDialog_id());
        final int _tmp = entity.isSender() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContent());
        }
        statement.bindLong(6, entity.getTimestamp());
        final int _tmp_1 = entity.isRead() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getBody() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.getBody());
        }
        statement.bindLong(9, entity.getLocalId());
        statement.bindLong(10, entity.getStatus());
        statement.bindLong(11, entity.getType());
        if (entity.getLocalFilePath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLocalFilePath());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAvatar());
        }
        statement.bindLong(14, entity.getLogId());
      }
    };
    this.__preparedStmtOfRemoveHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM MessageHistory WHERE localId=?";
        return _query;
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM RecallMessage WHERE localId=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearRecallMessage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM RecallMessage";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveFailHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM FailMessageHistory WHERE localId=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearConversation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE  FROM Conversation";
        return _query;
      }
    };
    this.__preparedStmtOfClearHistories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE  FROM MessageHistory";
        return _query;
      }
    };
    this.__preparedStmtOfClearServiceHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM MessageHistory WHERE conversationId=10086";
        return _query;
      }
    };
    this.__preparedStmtOfClearFailHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM FailMessageHistory";
        return _query;
      }
    };
    this.__preparedStmtOfClearServiceMessage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ServiceMessage";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveService = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ServiceMessage WHERE localId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnreadCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Conversation set unreadCount =? where conversationId =? AND uid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateConversationLastMessage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Conversation set lastMessage =? , lastTime =? where conversationId =? AND uid=?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveConversation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Conversation WHERE conversationId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE MessageHistory set isRead=? WHERE conversationId=? AND isRead == 0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Conversation conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversation.insert(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ThinkIMUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThinkIMUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RecallMessage recallMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecallMessage.insert(recallMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ServiceMessage serviceMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServiceMessage.insert(serviceMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertHistory(final MessageHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFailHistory(final FailMessageHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFailMessageHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Conversation conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConversation.handle(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ThinkIMUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfThinkIMUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHistory(final MessageHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMessageHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeHistory(final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveHistory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveHistory.release(_stmt);
    }
  }

  @Override
  public void remove(final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public void clearRecallMessage() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRecallMessage.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearRecallMessage.release(_stmt);
    }
  }

  @Override
  public void removeHistoryById(final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveHistory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveHistory.release(_stmt);
    }
  }

  @Override
  public void removeFailHistory(final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFailHistory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveFailHistory.release(_stmt);
    }
  }

  @Override
  public void clearConversation() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearConversation.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearConversation.release(_stmt);
    }
  }

  @Override
  public void clearHistories() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearHistories.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearHistories.release(_stmt);
    }
  }

  @Override
  public void clearServiceHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearServiceHistory.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearServiceHistory.release(_stmt);
    }
  }

  @Override
  public void clearFailHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFailHistory.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearFailHistory.release(_stmt);
    }
  }

  @Override
  public void clearServiceMessage() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearServiceMessage.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearServiceMessage.release(_stmt);
    }
  }

  @Override
  public void removeService(final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveService.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveService.release(_stmt);
    }
  }

  @Override
  public void updateUnreadCount(final String uid, final String conversationId,
      final int unreadCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unreadCount);
    _argIndex = 2;
    if (conversationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, conversationId);
    }
    _argIndex = 3;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUnreadCount.release(_stmt);
    }
  }

  @Override
  public void updateConversationLastMessage(final String uid, final String conversationId,
      final String lastMessage, final String lastTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConversationLastMessage.acquire();
    int _argIndex = 1;
    if (lastMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastMessage);
    }
    _argIndex = 2;
    if (lastTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastTime);
    }
    _argIndex = 3;
    if (conversationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, conversationId);
    }
    _argIndex = 4;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateConversationLastMessage.release(_stmt);
    }
  }

  @Override
  public void removeConversation(final String conversationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveConversation.acquire();
    int _argIndex = 1;
    if (conversationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, conversationId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveConversation.release(_stmt);
    }
  }

  @Override
  public void updateMessageRead(final String conversationId, final int isRead) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageRead.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isRead);
    _argIndex = 2;
    if (conversationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, conversationId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMessageRead.release(_stmt);
    }
  }

  @Override
  public RecallMessage getRecallMessageById(final String conversationId, final long logId) {
    final String _sql = "SELECT * FROM RecallMessage WHERE conversationId=? AND logId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, logId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final RecallMessage _result;
      if (_cursor.moveToFirst()) {
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _result = new RecallMessage(_tmpConversationId,_tmpLogId,_tmpContent,_tmpTimestamp,_tmpLocalId,_tmpMessageType);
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
  public List<RecallMessage> getRecallMessages(final String conversationId) {
    final String _sql = "SELECT * FROM RecallMessage WHERE conversationId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final List<RecallMessage> _result = new ArrayList<RecallMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecallMessage _item;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item = new RecallMessage(_tmpConversationId,_tmpLogId,_tmpContent,_tmpTimestamp,_tmpLocalId,_tmpMessageType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ServiceMessage getServiceMessageById(final String conversationId, final long localId) {
    final String _sql = "SELECT * FROM ServiceMessage WHERE conversationId=? AND localId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final ServiceMessage _result;
      if (_cursor.moveToFirst()) {
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result = new ServiceMessage(_tmpConversationId,_tmpContent,_tmpTimestamp,_tmpLocalId,_tmpMessageType,_tmpAvatar);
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
  public List<ServiceMessage> getServiceMessages(final String conversationId) {
    final String _sql = "SELECT * FROM ServiceMessage WHERE conversationId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final List<ServiceMessage> _result = new ArrayList<ServiceMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ServiceMessage _item;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item = new ServiceMessage(_tmpConversationId,_tmpContent,_tmpTimestamp,_tmpLocalId,_tmpMessageType,_tmpAvatar);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Conversation> getAllConversations(final String uid) {
    final String _sql = "SELECT * FROM Conversation WHERE uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfToAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "toAvatar");
      final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfLastMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageStatus");
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Conversation _item;
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpToId;
        if (_cursor.isNull(_cursorIndexOfToId)) {
          _tmpToId = null;
        } else {
          _tmpToId = _cursor.getString(_cursorIndexOfToId);
        }
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        final int _tmpDialog_id;
        _tmpDialog_id = _cursor.getInt(_cursorIndexOfDialogId);
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpToAvatar;
        if (_cursor.isNull(_cursorIndexOfToAvatar)) {
          _tmpToAvatar = null;
        } else {
          _tmpToAvatar = _cursor.getString(_cursorIndexOfToAvatar);
        }
        final String _tmpToName;
        if (_cursor.isNull(_cursorIndexOfToName)) {
          _tmpToName = null;
        } else {
          _tmpToName = _cursor.getString(_cursorIndexOfToName);
        }
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final String _tmpLastTime;
        if (_cursor.isNull(_cursorIndexOfLastTime)) {
          _tmpLastTime = null;
        } else {
          _tmpLastTime = _cursor.getString(_cursorIndexOfLastTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final int _tmpLastMessageStatus;
        _tmpLastMessageStatus = _cursor.getInt(_cursorIndexOfLastMessageStatus);
        _item = new Conversation(_tmpUid,_tmpToId,_tmpServiceId,_tmpDialog_id,_tmpConversationId,_tmpToAvatar,_tmpToName,_tmpUnreadCount,_tmpLastTime,_tmpLastMessage,_tmpMessageType,_tmpLastMessageStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Conversation getConversation(final String conversationId) {
    final String _sql = "SELECT * FROM Conversation WHERE conversationId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfToAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "toAvatar");
      final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfLastMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageStatus");
      final Conversation _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpToId;
        if (_cursor.isNull(_cursorIndexOfToId)) {
          _tmpToId = null;
        } else {
          _tmpToId = _cursor.getString(_cursorIndexOfToId);
        }
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        final int _tmpDialog_id;
        _tmpDialog_id = _cursor.getInt(_cursorIndexOfDialogId);
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpToAvatar;
        if (_cursor.isNull(_cursorIndexOfToAvatar)) {
          _tmpToAvatar = null;
        } else {
          _tmpToAvatar = _cursor.getString(_cursorIndexOfToAvatar);
        }
        final String _tmpToName;
        if (_cursor.isNull(_cursorIndexOfToName)) {
          _tmpToName = null;
        } else {
          _tmpToName = _cursor.getString(_cursorIndexOfToName);
        }
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final String _tmpLastTime;
        if (_cursor.isNull(_cursorIndexOfLastTime)) {
          _tmpLastTime = null;
        } else {
          _tmpLastTime = _cursor.getString(_cursorIndexOfLastTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final int _tmpLastMessageStatus;
        _tmpLastMessageStatus = _cursor.getInt(_cursorIndexOfLastMessageStatus);
        _result = new Conversation(_tmpUid,_tmpToId,_tmpServiceId,_tmpDialog_id,_tmpConversationId,_tmpToAvatar,_tmpToName,_tmpUnreadCount,_tmpLastTime,_tmpLastMessage,_tmpMessageType,_tmpLastMessageStatus);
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
  public Conversation getConversation(final String uid, final String conversationId) {
    final String _sql = "SELECT * FROM Conversation WHERE conversationId=? AND uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfToAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "toAvatar");
      final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfLastMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageStatus");
      final Conversation _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpToId;
        if (_cursor.isNull(_cursorIndexOfToId)) {
          _tmpToId = null;
        } else {
          _tmpToId = _cursor.getString(_cursorIndexOfToId);
        }
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        final int _tmpDialog_id;
        _tmpDialog_id = _cursor.getInt(_cursorIndexOfDialogId);
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpToAvatar;
        if (_cursor.isNull(_cursorIndexOfToAvatar)) {
          _tmpToAvatar = null;
        } else {
          _tmpToAvatar = _cursor.getString(_cursorIndexOfToAvatar);
        }
        final String _tmpToName;
        if (_cursor.isNull(_cursorIndexOfToName)) {
          _tmpToName = null;
        } else {
          _tmpToName = _cursor.getString(_cursorIndexOfToName);
        }
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final String _tmpLastTime;
        if (_cursor.isNull(_cursorIndexOfLastTime)) {
          _tmpLastTime = null;
        } else {
          _tmpLastTime = _cursor.getString(_cursorIndexOfLastTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final int _tmpLastMessageStatus;
        _tmpLastMessageStatus = _cursor.getInt(_cursorIndexOfLastMessageStatus);
        _result = new Conversation(_tmpUid,_tmpToId,_tmpServiceId,_tmpDialog_id,_tmpConversationId,_tmpToAvatar,_tmpToName,_tmpUnreadCount,_tmpLastTime,_tmpLastMessage,_tmpMessageType,_tmpLastMessageStatus);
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
  public ThinkIMUser getUser(final String uid) {
    final String _sql = "SELECT * FROM ThinkIMUser WHERE uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final ThinkIMUser _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final boolean _tmpVip;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVip);
        _tmpVip = _tmp != 0;
        _result = new ThinkIMUser(_tmpUid,_tmpName,_tmpAvatar,_tmpVip);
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
  public List<MessageHistory> getHistories(final String conversationId, final int pageSize) {
    final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? ORDER BY logId DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
      final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final List<MessageHistory> _result = new ArrayList<MessageHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageHistory _item;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final int _tmpDialog_id;
        _tmpDialog_id = _cursor.getInt(_cursorIndexOfDialogId);
        final boolean _tmpIsSender;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSender);
        _tmpIsSender = _tmp != 0;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        final byte[] _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
        }
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialog_id,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath,_tmpAvatar);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageHistory> getHistories(final String conversationId, final int pageSize,
      final long logId) {
    final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? AND logId <? ORDER BY logId DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, logId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
      final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final List<MessageHistory> _result = new ArrayList<MessageHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageHistory _item;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final int _tmpDialog_id;
        _tmpDialog_id = _cursor.getInt(_cursorIndexOfDialogId);
        final boolean _tmpIsSender;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSender);
        _tmpIsSender = _tmp != 0;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        final byte[] _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
        }
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialog_id,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath,_tmpAvatar);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageHistory> getHistoriesByContent(final String conversationId,
      final String content, final int pageSize, final int page) {
    final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? AND content like '%' || ? || '%' ORDER BY timestamp DESC LIMIT ?*?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
      final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final List<MessageHistory> _result = new ArrayList<MessageHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageHistory _item;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final int _tmpDialog_id;
        _tmpDialog_id = _cursor.getInt(_cursorIndexOfDialogId);
        final boolean _tmpIsSender;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSender);
        _tmpIsSender = _tmp != 0;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        final byte[] _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
        }
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialog_id,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath,_tmpAvatar);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageHistory> getHistoriesByMessageType(final String conversationId,
      final int messageType, final int pageSize, final int page) {
    final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? AND type=? ORDER BY timestamp DESC LIMIT ?*?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, messageType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
      final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final List<MessageHistory> _result = new ArrayList<MessageHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageHistory _item;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final int _tmpDialog_id;
        _tmpDialog_id = _cursor.getInt(_cursorIndexOfDialogId);
        final boolean _tmpIsSender;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSender);
        _tmpIsSender = _tmp != 0;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        final byte[] _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
        }
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialog_id,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath,_tmpAvatar);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MessageHistory getLastMessage(final String conversationId) {
    final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? ORDER BY logId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
      final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final MessageHistory _result;
      if (_cursor.moveToFirst()) {
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final int _tmpDialog_id;
        _tmpDialog_id = _cursor.getInt(_cursorIndexOfDialogId);
        final boolean _tmpIsSender;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSender);
        _tmpIsSender = _tmp != 0;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        final byte[] _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
        }
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialog_id,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath,_tmpAvatar);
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
  public MessageHistory getMessageByLocalId(final String conversationId, final long localId) {
    final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? AND localId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
      final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final MessageHistory _result;
      if (_cursor.moveToFirst()) {
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final int _tmpDialog_id;
        _tmpDialog_id = _cursor.getInt(_cursorIndexOfDialogId);
        final boolean _tmpIsSender;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSender);
        _tmpIsSender = _tmp != 0;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        final byte[] _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
        }
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialog_id,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath,_tmpAvatar);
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
  public MessageHistory getMessage(final long logId) {
    final String _sql = "SELECT * FROM MessageHistory WHERE logId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
      final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final MessageHistory _result;
      if (_cursor.moveToFirst()) {
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final int _tmpDialog_id;
        _tmpDialog_id = _cursor.getInt(_cursorIndexOfDialogId);
        final boolean _tmpIsSender;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSender);
        _tmpIsSender = _tmp != 0;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        final byte[] _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
        }
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialog_id,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath,_tmpAvatar);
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
  public MessageHistory getHistoryByTimeLine(final String conversationId, final long timestamp) {
    final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? AND timestamp=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
      final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final MessageHistory _result;
      if (_cursor.moveToFirst()) {
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final int _tmpDialog_id;
        _tmpDialog_id = _cursor.getInt(_cursorIndexOfDialogId);
        final boolean _tmpIsSender;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSender);
        _tmpIsSender = _tmp != 0;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        final byte[] _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
        }
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialog_id,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath,_tmpAvatar);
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
  public MessageHistory getHistory(final long logId) {
    final String _sql = "SELECT * FROM MessageHistory WHERE logId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
      final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final MessageHistory _result;
      if (_cursor.moveToFirst()) {
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final int _tmpDialog_id;
        _tmpDialog_id = _cursor.getInt(_cursorIndexOfDialogId);
        final boolean _tmpIsSender;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSender);
        _tmpIsSender = _tmp != 0;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        final byte[] _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
        }
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialog_id,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath,_tmpAvatar);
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
  public long getLastLogId(final String conversationId) {
    final String _sql = "SELECT MAX(logId) FROM MessageHistory WHERE conversationId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageHistory> getHistoriesAfter(final String conversationId, final int pageSize,
      final long logId) {
    final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? AND logId >? - 5 ORDER BY logId ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, logId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
      final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final List<MessageHistory> _result = new ArrayList<MessageHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageHistory _item;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final int _tmpDialog_id;
        _tmpDialog_id = _cursor.getInt(_cursorIndexOfDialogId);
        final boolean _tmpIsSender;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSender);
        _tmpIsSender = _tmp != 0;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        final byte[] _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
        }
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialog_id,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath,_tmpAvatar);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FailMessageHistory> getAllFailHistories() {
    final String _sql = "SELECT * FROM FailMessageHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final List<FailMessageHistory> _result = new ArrayList<FailMessageHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FailMessageHistory _item;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final byte[] _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
        }
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item = new FailMessageHistory(_tmpConversationId,_tmpLogId,_tmpContent,_tmpTimestamp,_tmpBody,_tmpLocalId,_tmpType,_tmpLocalPath,_tmpDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FailMessageHistory> getFailHistories(final String conversationId) {
    final String _sql = "SELECT * FROM FailMessageHistory WHERE conversationId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final List<FailMessageHistory> _result = new ArrayList<FailMessageHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FailMessageHistory _item;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final byte[] _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
        }
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item = new FailMessageHistory(_tmpConversationId,_tmpLogId,_tmpContent,_tmpTimestamp,_tmpBody,_tmpLocalId,_tmpType,_tmpLocalPath,_tmpDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FailMessageHistory getFailHistory(final long localId) {
    final String _sql = "SELECT * FROM FailMessageHistory WHERE localId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final FailMessageHistory _result;
      if (_cursor.moveToFirst()) {
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final byte[] _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
        }
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result = new FailMessageHistory(_tmpConversationId,_tmpLogId,_tmpContent,_tmpTimestamp,_tmpBody,_tmpLocalId,_tmpType,_tmpLocalPath,_tmpDuration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
