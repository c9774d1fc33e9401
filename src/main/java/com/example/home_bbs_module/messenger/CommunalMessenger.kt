/*
 * Takes intent objects from the MVI dispatcher, picks a handler by each intent's runtime type, and
 * runs that handler's network work in a coroutine from scopeNetLife. Results go back to observers
 * through sendResult. Most handlers pass the work to helper functions or coroutine objects that
 * receive the messenger or the coroutine scope. Creating, leaving and editing a community are done
 * in this class. Many handlers end by sending HideLoading from catch or finally so the screen can
 * stop its loading state.
 */
package com.example.home_bbs_module.messenger

import unnamed.MiscHelpers
import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.message.AddComunity
import com.example.home_bbs_module.message.AddFollowOrNotCommunity
import com.example.home_bbs_module.message.GetCommunityTaskList
import com.example.home_bbs_module.message.GetCommunityUsersDetail
import com.example.home_bbs_module.message.JoinCommunity
import com.example.home_bbs_module.message.ManagerTask
import com.example.home_bbs_module.message.OperationUser
import com.example.home_bbs_module.message.QueryCommunitInfo
import com.example.home_bbs_module.message.QueryCommunityList
import com.example.home_bbs_module.message.QueryCommunityNewsFeedPage
import com.example.home_bbs_module.message.QueryHashtags
import com.example.home_bbs_module.message.QueryStoreClassify
import com.example.home_bbs_module.message.QueryUserDetail
import com.example.home_bbs_module.message.SecedeCommunity
import com.example.home_bbs_module.message.UpdateCommunity
import com.example.home_bbs_module.message.UpdateCommunityData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_ADD_COMUNITY_INFO
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import java.lang.reflect.Type
import com.drake.net.Get
import com.example.home_bbs_module.bean.ChangeCommunity
import com.example.home_bbs_module.bean.SecedeData
import com.evtavo.baisc.http.url.BBS_SECEDE_COMMUNITY
import com.evtavo.baisc.http.url.BBS_UPDATE_COMMUNITY_INFO
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class CommunalMessenger : MviDispatcher<Any>() {
    /**
     * The parent handling runs first. The when is a statement with no else branch, so an intent of
     * any other type reaches no handler here.
     */
    override fun onHandle(intent: Any) {
        super.onHandle(intent)
        when (intent) {
          is QueryHashtags -> queryHashtags(intent)
          is QueryCommunityList -> queryCommunityList(intent)
          is JoinCommunity -> joinCommunity(intent)
          is SecedeCommunity -> secedeCommunity(intent)
          is AddFollowOrNotCommunity -> addFollowOrNotCommunity(intent)
          is AddComunity -> addCommunityInfo(intent)
          is QueryCommunityNewsFeedPage -> queryCommunityNewsFeedPage(intent)
          is QueryCommunitInfo -> queryCommunityInfo(intent)
          is UpdateCommunity -> updateCommunityInfo(intent)
          is GetCommunityTaskList -> getCommunityTaskList(intent)
          is ManagerTask -> managerTask(intent)
          is GetCommunityUsersDetail -> getCommunityUsersDetail(intent)
          is OperationUser -> operationUser(intent)
          is QueryUserDetail -> queryUserDetail(intent)
          is QueryStoreClassify -> queryStoreClassify(intent)
        }
    }

    /**
     * Sends the picked files as "images" and the Gson JSON of the form as "jsonContent". A retry
     * interceptor with a count of 3 is added, and THINK_BBS conversion turns the reply into the
     * new community id. Because finally runs on both paths, success sends the intent and then
     * HideLoading(""). Failure sends HideLoading from catch and then again from finally, both with
     * the throwable's message.
     */
    private fun addCommunityInfo(intent: AddComunity) {
        scopeNetLife {
            val communityId = Post<Int>(BBS_ADD_COMUNITY_INFO) {
                param("images", intent.files)
                param("jsonContent", Gson().toJson(intent.addComunity))
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            }.await()
            // The id is stored on the intent before it is sent back, so receivers read the new id
            // from the same object.
            intent.communityId = communityId
            // Two statistics events are uploaded at once. A click event carries the id under
            // "community_create", and a system event carries status "0". The catch path reports
            // status "1".
            val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
            dataJsonBaseParams["community_create"] = communityId.toString()
            StatisticsUtils.getInstance().clickAndUploadNow("community_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
            val statusParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
            statusParams["community_create_status"] = "0"
            StatisticsUtils.getInstance().clickAndUploadNow("community_interaction", statusParams, StatisticsState.SYSTEM_TYPE)
            sendResult(intent)
        }.catch {
            val map = StatisticsUtils.getInstance().getDataJsonBaseParams()
            map["community_create_status"] = "1"
            StatisticsUtils.getInstance().clickAndUploadNow("community_interaction", map, StatisticsState.SYSTEM_TYPE)
            sendResult(HideLoading(it.message ?: ""))
        }.finally { e ->
            sendResult(HideLoading(e?.message ?: ""))
        }
    }

    /**
     * This handler passes the scopeNetLife scope instead of the messenger. It has no finally, so
     * HideLoading is sent only when the task throws.
     */
    private fun addFollowOrNotCommunity(intent: AddFollowOrNotCommunity) {
        scopeNetLife {
            followOrNotCommunityTask(this, intent)
        }.catch {
            sendResult(HideLoading(it.message ?: ""))
        }
    }

    /**
     * A custom serializer writes only string fields that are not empty, so a blank field is left
     * out instead of being sent as "". For example, id "5" and name "A" with every other field
     * empty give {"id":"5","name":"A"}. A new Gson is built on each call.
     */
    private fun buildUserParams(data: UpdateCommunityData): String {
        // Only non-empty fields are written to the JSON
        val gson = GsonBuilder().registerTypeAdapter(UpdateCommunityData::class.java, object : JsonSerializer<UpdateCommunityData> {
            override fun serialize(src: UpdateCommunityData, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
                val jsonObject = JsonObject()
                if (src.newsFeedId.isNotEmpty()) {
                    jsonObject.addProperty("newsFeedId", src.newsFeedId)
                }
                if (src.id.isNotEmpty()) {
                    jsonObject.addProperty("id", src.id)
                }
                if (src.name.isNotEmpty()) {
                    jsonObject.addProperty("name", src.name)
                }
                if (src.brief.isNotEmpty()) {
                    jsonObject.addProperty("brief", src.brief)
                }
                if (src.iconUrl.isNotEmpty()) {
                    jsonObject.addProperty("iconUrl", src.iconUrl)
                }
                if (src.bgUrl.isNotEmpty()) {
                    jsonObject.addProperty("bgUrl", src.bgUrl)
                }
                if (src.userTotal.isNotEmpty()) {
                    jsonObject.addProperty("userTotal", src.userTotal)
                }
                if (src.newsTotal.isNotEmpty()) {
                    jsonObject.addProperty("newsTotal", src.newsTotal)
                }
                if (src.createId.isNotEmpty()) {
                    jsonObject.addProperty("createId", src.createId)
                }
                if (src.createName.isNotEmpty()) {
                    jsonObject.addProperty("createName", src.createName)
                }
                return jsonObject
            }
        }).create()
        return gson.toJson(data)
    }

    /**
     * HideLoading("") is sent from finally, so it goes out whether the task list request succeeds
     * or throws.
     */
    private fun getCommunityTaskList(intent: GetCommunityTaskList) {
        scopeNetLife {
            requestCommunityTaskList(this, intent)
        }.finally {
            sendResult(HideLoading(""))
        }
    }

    /**
     * This handler has no catch or finally, so it never sends HideLoading. The same holds for the
     * manager-task, user-operation, info, store-classify and user-detail handlers.
     */
    private fun getCommunityUsersDetail(intent: GetCommunityUsersDetail) {
        scopeNetLife {
            getCommunityUsersDetailTask(this@CommunalMessenger, intent)
        }
    }

    private fun joinCommunity(intent: JoinCommunity) {
        scopeNetLife {
            // The messenger itself is passed so the task can call sendResult. HideLoading("")
            // follows in every case.
            joinCommunityTask(this@CommunalMessenger, intent)
        }.finally {
            sendResult(HideLoading(""))
        }
    }

    private fun managerTask(intent: ManagerTask) {
        scopeNetLife {
            communityManagerTask(this@CommunalMessenger, intent)
        }
    }

    private fun operationUser(intent: OperationUser) {
        scopeNetLife {
            // This call has two arguments, so it resolves to a different function than this
            // one-argument handler and does not recurse. The same overload choice applies to the
            // info, store-classify and user-detail handlers.
            operationUser(this@CommunalMessenger, intent)
        }
    }

    private fun queryCommunityInfo(intent: QueryCommunitInfo) {
        scopeNetLife {
            queryCommunityInfo(this@CommunalMessenger, intent)
        }
    }

    private fun queryCommunityList(intent: QueryCommunityList) {
        scopeNetLife {
            // A coroutine object is built with the messenger and the intent, then invoked with the
            // current scope as its argument.
            QueryCommunityListCoroutine(this@CommunalMessenger, intent)(this)
        }.finally {
            sendResult(HideLoading(""))
        }
    }

    private fun queryCommunityNewsFeedPage(intent: QueryCommunityNewsFeedPage) {
        scopeNetLife {
            QueryCommunityNewsFeedPageCoroutine(this@CommunalMessenger, intent)(this)
        }
    }

    private fun queryHashtags(intent: QueryHashtags) {
        scopeNetLife {
            // The hashtag query follows the same build-then-invoke pattern, and HideLoading("") is
            // sent afterwards whatever the outcome.
            QueryHashtagsCoroutine(this@CommunalMessenger, intent)(this)
        }.finally {
            sendResult(HideLoading(""))
        }
    }

    private fun queryStoreClassify(intent: QueryStoreClassify) {
        scopeNetLife {
            queryStoreClassify(this@CommunalMessenger, intent)
        }
    }

    private fun queryUserDetail(intent: QueryUserDetail) {
        scopeNetLife {
            queryUserDetail(this@CommunalMessenger, intent)
        }
    }

    private fun secedeCommunity(intent: SecedeCommunity) {
        scopeNetLife {
            secedeCommunityRequest(intent)
        }.finally {
            sendResult(HideLoading(""))
        }
    }

    private fun updateCommunityInfo(intent: UpdateCommunity) {
        scopeNetLife {
            updateCommunityInfoRequest(intent)
        }.catch {
            sendResult(HideLoading(it.message ?: ""))
        }
    }


    // 退出社区
    private suspend fun CoroutineScope.secedeCommunityRequest(intent: SecedeCommunity) {
        val json = Get<String>(BBS_SECEDE_COMMUNITY) {
            setClient { MiscHelpers.addRetryInterceptor(3, this) }
            converter = SerializationConverter1(ConverterEnum.THINK_BBS)
            param("id", intent.id)
        }.await()

        // A body that is not valid JSON makes JSONObject throw. The caller's finally still sends
        // HideLoading.
        val response = JSONObject(json)
        // Only code "0" counts as success. It posts a ChangeCommunity event with the id as a
        // string and false, then sends SecedeData with the list position from the intent. Any
        // other code sends nothing beyond the caller's HideLoading.
        if (response.optString("code") == "0") {
            ChangeCommunity(intent.id.toString(), false).post()
            sendResult(SecedeData(intent.position))
        }
    }


    // 修改社区信息
    private suspend fun CoroutineScope.updateCommunityInfoRequest(intent: UpdateCommunity) {
        // Each field is added only when it carries a value. Images go only if the list is not
        // empty, uploadType only when it is exactly "1" or "2", and brief and name only when not
        // null or empty. The id is always sent.
        val json = Post<String>(BBS_UPDATE_COMMUNITY_INFO) {
            setClient { MiscHelpers.addRetryInterceptor(3, this) }
            if (intent.files.isNotEmpty()) param("images", intent.files)
            if (intent.uploadType == "1" || intent.uploadType == "2") param("uploadType", intent.uploadType)
            if (!intent.updateCommunityData.brief.isNullOrEmpty()) param("brief", intent.updateCommunityData.brief)
            if (!intent.updateCommunityData.name.isNullOrEmpty()) param("name", intent.updateCommunityData.name)
            param("id", intent.updateCommunityData.id)
            converter = SerializationConverter1(ConverterEnum.THINK_BBS)
        }.await()

        // A parse failure here reaches the caller's catch as HideLoading with the exception
        // message.
        val response = JSONObject(json)
        // This endpoint treats code "1" as success, unlike the secede request, which checks "0".
        // On success the intent is echoed back. Any other code sends no result at all, not even
        // HideLoading, because the caller has only a catch.
        if (response.optString("code") == "1") {
            sendResult(intent)
        }
    }
}
