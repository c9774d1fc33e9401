/*
 * Holds the fields of an outgoing message, including its raw body bytes, annotated with Room
 * column and key markers.
 */
package com.evtavo.thinkim.core.im.db

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class TempSendMessage(
    @ColumnInfo
    val conversationId : String ,
    @PrimaryKey
    @ColumnInfo
    val logId: Int,
    @ColumnInfo
    var dialog_id : Int  = 0,
    @ColumnInfo
    var isSender: Boolean,
    @ColumnInfo
    var content: String,
    @ColumnInfo
    var timeLine: String,
    @ColumnInfo
    var isRead: Boolean,
    @ColumnInfo
    var body: ByteArray,
)
