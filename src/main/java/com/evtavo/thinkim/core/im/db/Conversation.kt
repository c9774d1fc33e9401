package com.evtavo.thinkim.core.im.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One conversation of one signed-in user (uid): the same conversationId may be held by several
 * accounts. serviceId and dialog_id bind the service conversation (10086) to an agent.
 */
@Entity(tableName = "Conversation", primaryKeys = ["uid", "conversationId"])
data class Conversation(
    @ColumnInfo
    val uid: String,
    @ColumnInfo
    val toId: String,
    @ColumnInfo
    var serviceId: String?,
    @ColumnInfo
    var dialog_id: Int,
    @ColumnInfo
    val conversationId: String,
    @ColumnInfo
    var toAvatar: String?,
    @ColumnInfo
    var toName: String?,
    @ColumnInfo
    var unreadCount: Int,
    @ColumnInfo
    var lastTime: String?,
    @ColumnInfo
    var lastMessage: String? = null,
    @ColumnInfo
    var messageType: Int,
    @ColumnInfo
    var lastMessageStatus: Int = 0
)
