/*
 * Maps a service message to a Room row in table ServiceMessage, storing an avatar string beside
 * the text, with messageType defaulting to SERVICE.value.
 */
package com.evtavo.thinkim.core.im.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evtavo.thinkim.core.im.chat.SERVICE

/**
 * The primary key is content, not an id, so two service messages with identical text share one row
 * key.
 */
@Entity(tableName = "ServiceMessage")
data class ServiceMessage(
    @ColumnInfo
    val conversationId : String ,
    @ColumnInfo
    @PrimaryKey
    var content: String,
    @ColumnInfo
    var timestamp: Long,
    @ColumnInfo
    var localId : Long ,
    @ColumnInfo
     val messageType : Int = SERVICE.value,
    @ColumnInfo
    var avatar : String
)
