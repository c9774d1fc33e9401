/*
 * Updates stored user records. The current IM user, taken from ThinkClient, is changed in place
 * and saved through MMKVUtils. Other users are read and written through DBHelper. setIMLoginUser
 * and setUser differ only for a user that is not the current one: the first saves them as the
 * current user, while the second adds them to the database.
 */
package com.evtavo.thinkim.core.im.manager

import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.ThinkIMUser
import com.evtavo.thinkim.core.im.helper.DBHelper
import com.evtavo.thinkim.core.im.utils.MMKVUtils

object ThinkUserManager {

    fun setCurrentUserAvatar(avatar:String?){
        // With no current user, nothing is saved.
        val currentIMUser = ThinkClient.instance.currentIMUser?:return
        currentIMUser.avatar = avatar
        MMKVUtils.saveCurrentUser(currentIMUser)
    }

    fun setIMLoginUser(userId:String,userName:String,avatar: String?=""){
        val currentIMUser = ThinkClient.instance.currentIMUser
        if (currentIMUser!=null&&userId==currentIMUser.uid){
            // A null or empty avatar keeps the stored one, while the name is always overwritten.
            if (!avatar.isNullOrEmpty()){
                currentIMUser.avatar = avatar
            }
            currentIMUser.name = userName
            MMKVUtils.saveCurrentUser(currentIMUser)
        }else{
            MMKVUtils.saveCurrentUser(ThinkIMUser(userId,userName,avatar))
        }
    }

    fun setUser(userId:String, name:String, avatar:String?){
        val currentIMUser = ThinkClient.instance.currentIMUser
        if (currentIMUser!=null&&userId==currentIMUser.uid){
            // Same rule as setIMLoginUser: only a non-empty avatar replaces the current one.
            if (!avatar.isNullOrEmpty()){
                currentIMUser.avatar = avatar
            }
            currentIMUser.name = name
            MMKVUtils.saveCurrentUser(currentIMUser)
        }else{
            DBHelper.tryAddUser(ThinkIMUser(userId, name, avatar))
        }

    }
    fun setUserVip(userId: String, isVip: Boolean) {
        val user = DBHelper.getUser(userId)
        // A user not found in the database is left unchanged.
        user?:return
        user.vip = isVip
        DBHelper.updateUser(user)
    }


    fun getUser(userId: String): ThinkIMUser? {
        // users are looked up by the id with "tc_" removed
        return DBHelper.getUser(userId.replace("tc_",""))
    }
}
