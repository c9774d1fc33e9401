/*
 * Defines the stored and transferable form of a user record: a single Room table row that Gson,
 * kotlinx serialization and Java serialization can also carry, and that can be passed as an Event
 * and used as an IUserInfo. Gson maps either listed JSON key onto access_token and goloToken.
 * Several table columns differ from their property names: access_token is stored as accessToken,
 * goloToken as ccToken and name as username.
 */
package com.evtavo.baisc.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belrelix.welderen.basic.event.Event
import com.google.gson.annotations.SerializedName
import com.evtavo.thinkim.core.im.IUserInfo
import kotlinx.serialization.Serializable

/**
 * Email is the primary key and is never generated, so two objects with the same email refer to the
 * same row.
 */
@Entity(tableName = "userInfo")
@Serializable
data class UserInfoEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "email")
    var email: String = "",

    @SerializedName(value = "accessToken", alternate = ["access_token"])
    @ColumnInfo(name = "accessToken")
    var access_token: String = "",

    @ColumnInfo(name = "avatar")
    var avatar: String = "",

    @ColumnInfo(name = "bg")
    var bg: String = "",

    @ColumnInfo(name = "cc")
    var cc: String = "",

    @SerializedName(value = "ccToken", alternate = ["goloToken"])
    @ColumnInfo(name = "ccToken")
    var goloToken: String = "",

    @ColumnInfo(name = "expireTime")
    var expireTime: String = "",

    @ColumnInfo(name = "username")
    var name: String = "",

    @ColumnInfo(name = "id")
    var id: String = "",

    @ColumnInfo(name = "isLogin")
    var isLogin: Boolean = false,
    var user_id: Long =0L
): java.io.Serializable,Event(), IUserInfo {

    // bg and user_id are not part of the text form
    override fun toString(): String {
        // The label username follows the column name, not the property name.
        return "UserInfoEntity(email='$email', access_token='$access_token', avatar='$avatar', cc='$cc', goloToken='$goloToken', expireTime='$expireTime', username='$name', id='$id', isLogin=$isLogin)"
    }
}
