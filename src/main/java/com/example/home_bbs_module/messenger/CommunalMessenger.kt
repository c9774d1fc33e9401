package com.example.home_bbs_module.messenger

import com.drake.net.Get
import com.drake.net.Post
import com.example.home_bbs_module.bean.ChangeCommunity
import com.example.home_bbs_module.bean.SecedeData
import com.example.home_bbs_module.message.SecedeCommunity
import com.example.home_bbs_module.message.UpdateCommunity
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_SECEDE_COMMUNITY
import com.evtavo.baisc.http.url.BBS_UPDATE_COMMUNITY_INFO
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import unnamed.ClientBuilderConfigurer

class CommunalMessenger {

    // 退出社区
    override suspend fun CoroutineScope.secedeCommunity(intent: SecedeCommunity) {
        val json = Get<String>(BBS_SECEDE_COMMUNITY) {
            setClient { ClientBuilderConfigurer.configure(3, this) }
            converter = SerializationConverter1(ConverterEnum.THINK_BBS)
            param("id", intent.id)
        }.await()

        val obj = JSONObject(json)
        // A missing code reads as an empty string, so only a literal "0" posts the change and
        // sends the result; any other reply ends silently.
        if (obj.optString("code") == "0") {
            // The community id goes out as a string, flagged false, before the caller gets the
            // list position.
            ChangeCommunity(intent.id.toString(), false).post()
            sendResult(SecedeData(intent.position))
        }
    }


    // 修改社区信息
    override suspend fun CoroutineScope.updateCommunityInfo(intent: UpdateCommunity) {
        val json = Post<String>(BBS_UPDATE_COMMUNITY_INFO) {
            setClient { ClientBuilderConfigurer.configure(3, this) }
            if (intent.files.isNotEmpty()) param("images", intent.files)
            // Upload types other than "1" or "2" are left out of the request.
            if (intent.uploadType == "1" || intent.uploadType == "2") param("uploadType", intent.uploadType)
            // Blank brief or name fields are omitted rather than sent empty.
            if (!intent.updateCommunityData.brief.isNullOrEmpty()) param("brief", intent.updateCommunityData.brief)
            if (!intent.updateCommunityData.name.isNullOrEmpty()) param("name", intent.updateCommunityData.name)
            param("id", intent.updateCommunityData.id)
            converter = SerializationConverter1(ConverterEnum.THINK_BBS)
        }.await()

        val obj = JSONObject(json)
        // This call treats "1" as its success code.
        if (obj.optString("code") == "1") {
            sendResult(intent)
        }
    }

}
