/*
 * Room entity for one stored chat message, keyed by logId.
 */
package com.evtavo.thinkim.core.im.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because logId is the primary key, IMDao's REPLACE inserts overwrite a message with an equal
 * logId.
 */
@Entity(tableName = "MessageHistory")
data class MessageHistory(
    @ColumnInfo
    val conversationId: String,
    @ColumnInfo
    @PrimaryKey
    val logId: Long,
    @ColumnInfo
    var dialog_id: Int = 0,
    @ColumnInfo
    var isSender: Boolean,
    @ColumnInfo
    var content: String,
    @ColumnInfo
    var timestamp: Long,
    @ColumnInfo
    var isRead: Boolean,
    @ColumnInfo
    var body: ByteArray,
    @ColumnInfo
    var localId: Long,
    @ColumnInfo
    var status: Int,
    @ColumnInfo
    var type: Int,
    @ColumnInfo
    var localFilePath: String,
    @ColumnInfo
    var avatar: String
)
