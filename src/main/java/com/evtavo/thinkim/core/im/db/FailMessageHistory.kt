package com.evtavo.thinkim.core.im.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A message whose send failed, kept for a resend: keyed by localId; content is the local file path
 * for file messages.
 */
@Entity(tableName = "FailMessageHistory")
data class FailMessageHistory(
    @ColumnInfo
    val conversationId: String,
    @ColumnInfo
    val logId: Long,
    @ColumnInfo
    var content: String,
    @ColumnInfo
    var timestamp: Long,
    @ColumnInfo
    var body: ByteArray,
    @PrimaryKey
    @ColumnInfo
    var localId: Long,
    @ColumnInfo
    var type: Int,
    @ColumnInfo
    var localPath: String,
    @ColumnInfo
    var duration: Int
)
