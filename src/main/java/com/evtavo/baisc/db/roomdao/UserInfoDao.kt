/*
 * Blocking Room queries on userInfo: the REPLACE insert overwrites a row clashing on a unique key,
 * and getUserInfo drops duplicate rows.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtavo.baisc.db.entity.UserInfoEntity

@Dao
interface UserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSerialEntity(userInfoEntity: UserInfoEntity)

    @Query("select DISTINCT * from userInfo")
    fun getUserInfo(): List<UserInfoEntity>

    @Query("DELETE FROM userInfo")
    fun deleteUserInfoEntity()

    /**
     * Having no WHERE clause, this and the two setters below overwrite the column in every
     * userInfo row.
     */
    @Query("UPDATE userInfo SET username = :userName")
    fun setUserName(userName:String)

    @Query("UPDATE userInfo SET avatar = :url")
    fun setUserIcon(url:String)

    @Query("UPDATE userInfo SET bg = :url")
    fun setUserBg(url:String)
}
