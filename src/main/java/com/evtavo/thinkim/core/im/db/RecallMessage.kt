/*
 * Maps a recalled chat message to a Room row in table RecallMessage, keyed by logId so each log id
 * holds one row, with messageType defaulting to RECALL.value.
 */
package com.evtavo.thinkim.core.im.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evtavo.thinkim.core.im.chat.RECALL

@Entity(tableName = "RecallMessage")
data class RecallMessage(
    @ColumnInfo
    val conversationId : String ,
    @PrimaryKey
    @ColumnInfo
    val logId: Long,
    @ColumnInfo
    var content: String,
    @ColumnInfo
    var timestamp: Long,
    @ColumnInfo
    var localId : Long ,
    @ColumnInfo
     val messageType : Int  = RECALL.value
)
