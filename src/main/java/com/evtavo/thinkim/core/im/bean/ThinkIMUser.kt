package com.evtavo.thinkim.core.im.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evtavo.thinkim.core.im.IUserInfo

/**
 * An IM user: the signed-in one (kept by MMKVUtils) and the peers of the conversations (the
 * ThinkIMUser table). vip is the isVip column added by migration 1 to 2.
 */
@Entity(tableName = "ThinkIMUser")
data class ThinkIMUser(
    @PrimaryKey
    @ColumnInfo
    val uid: String,
    @ColumnInfo
    var name: String?,
    @ColumnInfo
    var avatar: String?,
    @ColumnInfo(name = "isVip")
    var vip: Boolean = false
) : IUserInfo
