/*
 * Room queries that store and read the chat data: conversations per user, users, message history,
 * failed sends, recalled messages and service messages. IMDatabase builds the one implementation
 * Room generates. Every insert uses REPLACE, so writing a row whose key already exists overwrites
 * it instead of failing. History reads page either backwards from a logId anchor or by a page
 * number times a page size.
 */
package com.evtavo.thinkim.core.im.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtavo.thinkim.core.im.bean.ThinkIMUser

/**
 * Room generates this interface's code. Since IMDatabase allows main-thread queries, each call
 * blocks until SQLite answers, on whatever thread calls it.
 */
@Dao
interface IMDao {

    /**
     * Writing a conversation whose key already exists replaces the old row, so this also serves as
     * an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(conversation: Conversation)

    /**
     * Matches the row by primary key; if no row matches, nothing changes and no row is added.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(conversation: Conversation)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: ThinkIMUser)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(user: ThinkIMUser)

    /**
     * MessageHistory's key is logId, so storing a message again with the same logId overwrites the
     * earlier copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(history: MessageHistory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFailHistory(history: FailMessageHistory)

    /**
     * Deletes by localId, not by the logId key, so every history row sharing that localId goes.
     * Same statement as removeHistoryById.
     */
    @Query("DELETE FROM MessageHistory WHERE localId=:localId")
    fun removeHistory(localId: Long)

    //MessageRecall
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recallMessage: RecallMessage)

    /**
     * Both conversation and logId must match; returns null when no recall was stored for that
     * message.
     */
    @Query("SELECT * FROM RecallMessage WHERE conversationId=:conversationId AND logId=:logId")
    fun getRecallMessageById(conversationId: String, logId: Long): RecallMessage?

    @Query("SELECT * FROM RecallMessage WHERE conversationId=:conversationId")
    fun getRecallMessages(conversationId: String): MutableList<RecallMessage>

    /**
     * Removes recall rows only, matched by localId.
     */
    @Query("DELETE FROM RecallMessage WHERE localId=:localId")
    fun remove(localId: Long)

    @Query("DELETE FROM RecallMessage")
    fun clearRecallMessage()

    @Query("DELETE FROM MessageHistory WHERE localId=:localId")
    fun removeHistoryById(localId: Long)

    @Query("DELETE FROM FailMessageHistory WHERE localId=:localId")
    fun removeFailHistory(localId: Long)

    //delete all Conversation
    @Query("DELETE  FROM Conversation")
    fun clearConversation()

    //delete all History
    @Query("DELETE  FROM MessageHistory")
    fun clearHistories()

    //delete History of the service conversation
    @Query("DELETE FROM MessageHistory WHERE conversationId=10086")
    fun clearServiceHistory()

    //delete failed History
    @Query("DELETE FROM FailMessageHistory")
    fun clearFailHistory()

    //clear serviceMessage
    @Query("DELETE FROM ServiceMessage")
    fun clearServiceMessage()

    //服务
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(serviceMessage: ServiceMessage)

    /**
     * Looks up by conversation plus localId; null when absent.
     */
    @Query("SELECT * FROM ServiceMessage WHERE conversationId=:conversationId AND localId=:localId")
    fun getServiceMessageById(conversationId: String, localId: Long): ServiceMessage?

    @Query("SELECT * FROM ServiceMessage WHERE conversationId=:conversationId")
    fun getServiceMessages(conversationId: String): MutableList<ServiceMessage>

    /**
     * Removes by localId in any conversation.
     */
    @Query("DELETE FROM ServiceMessage WHERE localId=:localId")
    fun removeService(localId: Long)

    /**
     * Lists only the conversations of the given user.
     */
    @Query("SELECT * FROM Conversation WHERE uid=:uid")
    fun getAllConversations(uid: String): MutableList<Conversation>

    /**
     * Ignores uid: if several users hold the same conversationId, Room returns just the first
     * matching row.
     */
    @Query("SELECT * FROM Conversation WHERE conversationId=:conversationId")
    fun getConversation(conversationId: String): Conversation?

    @Query("SELECT * FROM Conversation WHERE conversationId=:conversationId AND uid=:uid")
    fun getConversation(uid: String, conversationId: String): Conversation?



    @Query("SELECT * FROM ThinkIMUser WHERE uid=:uid")
    fun getUser(uid: String): ThinkIMUser?

    @Query("SELECT * FROM MessageHistory WHERE conversationId=:conversationId ORDER BY logId DESC LIMIT :pageSize")
    fun getHistories(conversationId: String, pageSize: Int = 10): MutableList<MessageHistory>

    /**
     * Substring search; LIMIT offset,count skips page*pageSize rows, e.g. page 2 with pageSize 20
     * skips 40 and returns the next 20, newest timestamp first. A % or _ inside content acts as a
     * LIKE wildcard.
     */
    @Query("SELECT * FROM MessageHistory WHERE conversationId=:conversationId AND content like '%' || :content || '%' ORDER BY timestamp DESC LIMIT :page*:pageSize,:pageSize")
    fun getHistoriesByContent(conversationId: String, content: String, pageSize: Int = 20, page: Int = 0): MutableList<MessageHistory>

    /**
     * Same paging as the content search, filtered by the type column instead.
     */
    @Query("SELECT * FROM MessageHistory WHERE conversationId=:conversationId AND type=:messageType ORDER BY timestamp DESC LIMIT :page*:pageSize,:pageSize")
    fun getHistoriesByMessageType(conversationId: String, messageType: Int, pageSize: Int = 20, page: Int = 0): MutableList<MessageHistory>

    /**
     * Highest logId in the conversation; null when it has no history.
     */
    @Query("SELECT * FROM MessageHistory WHERE conversationId=:conversationId ORDER BY logId DESC LIMIT 1")
    fun getLastMessage(conversationId: String): MessageHistory?

    @Query("UPDATE Conversation set unreadCount =:unreadCount where conversationId =:conversationId AND uid=:uid")
    fun updateUnreadCount(uid: String, conversationId: String, unreadCount: Int)

    /**
     * Only the row matching both user and conversation changes; lastTime is stored as text.
     */
    @Query("UPDATE Conversation set lastMessage =:lastMessage , lastTime =:lastTime where conversationId =:conversationId AND uid=:uid")
    fun updateConversationLastMessage(uid: String, conversationId: String, lastMessage: String,lastTime:String)

    /**
     * Deletes the conversation for every uid that holds it.
     */
    @Query("DELETE FROM Conversation WHERE conversationId =:conversationId")
    fun removeConversation(conversationId: String)

    /**
     * Finds the row to rewrite by logId.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateHistory(history: MessageHistory)

    @Query("SELECT * FROM MessageHistory WHERE conversationId=:conversationId AND localId=:localId")
    fun getMessageByLocalId(conversationId: String, localId: Long): MessageHistory?

    @Query("SELECT * FROM MessageHistory WHERE logId=:logId")
    fun getMessage(logId: Long): MessageHistory?

    @Query("SELECT * FROM MessageHistory WHERE conversationId=:conversationId AND timestamp=:timestamp")
    fun getHistoryByTimeLine(conversationId: String, timestamp: Long): MessageHistory?

    @Query("SELECT * FROM MessageHistory WHERE logId=:logId")
    fun getHistory(logId: Long): MessageHistory?

    @Query("SELECT MAX(logId) FROM MessageHistory WHERE conversationId=:conversationId")
    fun getLastLogId(conversationId: String): Long


    /**
     * Pages backwards: pass the smallest logId of the last page to get the next older pageSize
     * messages, newest first. For example, anchor 100 and pageSize 10 return logIds below 100,
     * down to ten rows.
     */
    @Query("SELECT * FROM MessageHistory WHERE conversationId=:conversationId AND logId <:logId ORDER BY logId DESC LIMIT :pageSize")
    fun getHistories(conversationId: String, pageSize: Int = 10, logId: Long): MutableList<MessageHistory>

    /**
     * Starts five logIds below the anchor, so for logId 100 it returns rows from 96 upward in
     * ascending order, at most pageSize of them, including the anchor and up to four earlier rows.
     */
    @Query("SELECT * FROM MessageHistory WHERE conversationId=:conversationId AND logId >:logId - 5 ORDER BY logId ASC LIMIT :pageSize")
    fun getHistoriesAfter(conversationId: String, pageSize: Int = 10, logId: Long): MutableList<MessageHistory>
    /**
     * Every failed send across all conversations.
     */
    @Query("SELECT * FROM FailMessageHistory")
    fun getAllFailHistories(): MutableList<FailMessageHistory>

    /**
     * Failed sends of one conversation.
     */
    @Query("SELECT * FROM FailMessageHistory WHERE conversationId=:conversationId")
    fun getFailHistories(conversationId: String): MutableList<FailMessageHistory>

    /**
     * Null when no failed send has that localId.
     */
    @Query("SELECT * FROM FailMessageHistory WHERE localId=:localId")
    fun getFailHistory(localId: Long): FailMessageHistory?

    @Query("UPDATE MessageHistory set isRead=:isRead WHERE conversationId=:conversationId AND isRead == 0")
    fun updateMessageRead(conversationId: String, isRead: Int)

}
