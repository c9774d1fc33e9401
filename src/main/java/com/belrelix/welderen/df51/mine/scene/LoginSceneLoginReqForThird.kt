/*
 * Sends a third-party sign-in request and then completes the login through signInSuc, passing "3"
 * when source equals TYPE_FB and "1" otherwise. When the response carries device infos, the local
 * serial table is rebuilt from them before signing in; a null list leaves the table untouched.
 */
package com.belrelix.welderen.df51.mine.scene

import com.drake.net.Post
import com.evtavo.baisc.db.entity.LoginInfoEntity
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_LOGIN_FOR_THIRD
import com.evtavo.baisc.utils.CarIconUtils
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

internal suspend fun LoginScene.loginReqForThirdTask(
    viewModelScope: CoroutineScope,
    signId: String,
    email: String,
    source: String
) {
    val data = viewModelScope.Post<LoginInfoEntity>(BBS_LOGIN_FOR_THIRD) {
        // Adds a retry interceptor to the client with a count of 2.
        setClient { MiscHelpers.addRetryInterceptor(2, this) }
        json(hashMapOf<String, String>("signId" to signId, "email" to email, "source" to source))
        converter = SerializationConverter1(ConverterEnum.THINK_BBS)
    }.await()
    val loginInfo = data.clone()
    val deviceInfos = data.deviceInfos ?: run {
        signInSuc(
            email,
            loginInfo,
            if (source == TYPE_FB) "3" else "1"
        )
        return
    }
    // Stored rows are read before the delete so each returned device with a matching deviceSn
    // keeps its local softList and address.
    val list = deviceListDao.getAllSerialNo()
    deviceListDao.deleteAllSerialEntity()
    // Keep locally stored software list and address for devices that are already known
    deviceInfos.forEach { entity ->
        list.forEach { svEntity ->
            if (svEntity.deviceSn == entity.deviceSn) {
                entity.softList = svEntity.softList
                entity.address = svEntity.address
            }
        }
        deviceListDao.insertSerialEntity(entity)
    }
    CarIconUtils.getInstance().notifyAllDevice()
    signInSuc(
        email,
        loginInfo,
        if (source == TYPE_FB) "3" else "1"
    )
}
