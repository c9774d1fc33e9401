/*
 * Turns incoming intent objects into network calls for a community feed and sends the outcomes
 * back through sendResult. onHandle matches each intent by its type and passes it to a private
 * method. That method opens a coroutine scope, runs the request inside it, and attaches catch and
 * finally callbacks. Most scopeNetLife-based methods send HideLoading in their finally callback,
 * which clears loading after success or failure; the lucky-draw and blocked-state calls attach no
 * finally. Background reporting calls use plain scope with empty catch handlers, so their failures
 * produce no result.
 */
package com.example.home_bbs_module.messenger

import androidx.lifecycle.scopeNetLife
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scope
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.message.AddChildComment
import com.example.home_bbs_module.message.AddComment
import com.example.home_bbs_module.message.CancelFollow
import com.example.home_bbs_module.message.CancelLike
import com.example.home_bbs_module.message.ClickFollow
import com.example.home_bbs_module.message.ClickFollowForOther
import com.example.home_bbs_module.message.ClickLike
import com.example.home_bbs_module.message.DelComment
import com.example.home_bbs_module.message.DelDynamic
import com.example.home_bbs_module.message.DynamicDetailStatistics
import com.example.home_bbs_module.message.ExecuteUserTask
import com.example.home_bbs_module.message.GetDynamicCommentList
import com.example.home_bbs_module.message.GetDynamicDetail
import com.example.home_bbs_module.message.GetDynamicList
import com.example.home_bbs_module.message.GetDynamicListNew
import com.example.home_bbs_module.message.GetDynamicTagList
import com.example.home_bbs_module.message.GetRecommendUserList
import com.example.home_bbs_module.message.GetSearchUserList
import com.example.home_bbs_module.message.QueryUserBlockedState
import com.example.home_bbs_module.message.ReadDetailTime
import com.example.home_bbs_module.message.SetDynamicStates
import com.example.home_bbs_module.message.ShowLuckDraw
import com.example.home_bbs_module.message.SignNewsFeed
import com.example.home_bbs_module.message.TopUpDynamic
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.example.home_bbs_module.bean.nBean
import com.example.home_bbs_module.message.DelDynamicStates
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_ADD_FOLLOW_FOR_OTHER
import com.evtavo.baisc.http.url.BBS_DEL_COMMENT
import com.evtavo.baisc.http.url.BBS_DEL_DYNAMIC
import unnamed.MiscHelpers
import com.drake.net.request.UrlRequest
import com.example.home_bbs_module.bean.TopUpDynamicBean
import com.evtavo.baisc.http.url.BBS_NEWS_FEED_SIGN
import com.evtavo.baisc.http.url.BBS_TOP_UP_DYNAMIC
import kotlinx.coroutines.CoroutineScope

/**
 * Because the type argument is Any, intents arrive untyped, and results can be any object,
 * including intent classes such as DelComment that are sent back as results.
 */
class DynamicMessenger : MviDispatcher<Any>() {

    /**
     * The when has no else branch, so an intent of an unlisted type passes through with no request
     * and no result.
     */
    override fun onHandle(intent: Any) {
        // The base handling runs first for every intent, before the type dispatch below.
        super.onHandle(intent)
        when (intent) {
            is ShowLuckDraw -> {
                getLuckDrawCount()
            }

            is GetDynamicList -> {
                getDynamicList(intent)
            }

            is GetDynamicListNew -> {
                getDynamicListForForYou(intent)
            }

            is GetDynamicTagList -> {
                getDynamicTagList(intent)
            }

            is GetDynamicDetail -> {
                getDynamicDetail(intent)
            }

            is ClickLike -> {
                clickLike(intent)
            }

            is CancelLike -> {
                cancelLike(intent)
            }

            is ClickFollow -> {
                clickFollow(intent)
            }

            is CancelFollow -> {
                cancelFollow(intent)
            }

            is GetDynamicCommentList -> {
                getDynamicCommentList(intent)
            }

            is AddComment -> {
                addComment(intent)
            }

            is AddChildComment -> {
                // This calls the addComment overload that takes AddChildComment; Kotlin picks it
                // by the static type, and that overload uses a different sender and statistics
                // key.
                addComment(intent)
            }

            is GetRecommendUserList -> {
                getRecommendUserList(intent)
            }

            is GetSearchUserList -> {
                getSearUserList(intent)
            }

            is DelDynamic -> {
                delDynamic(intent)
            }
            is DelComment ->{
                delComment(intent)
            }

            is SignNewsFeed -> {
                signNewsFeed(intent)
            }
            is SetDynamicStates -> {
                setDynamicStates(intent)
            }
            is ExecuteUserTask -> {
                getExecuteUserTask(intent)
            }

            is ClickFollowForOther -> {
                getClickFollowForOther(intent)
            }

            is ReadDetailTime ->{
                sendReadDetailTime(intent)
            }
            is DynamicDetailStatistics ->{
                // DynamicDetailStatistics goes to its own sendReadDetailTime overload, which
                // starts two separate requests rather than one.
                sendReadDetailTime(intent)
            }
            is TopUpDynamic ->{
                topUpDynamic(intent)
            }
            is QueryUserBlockedState -> {
                queryUserBlockedState(intent)
            }
        }
    }

    /**
     * This method attaches no finally callback, so no HideLoading is sent for it.
     */
    private fun getLuckDrawCount() {
        scopeNetLife {
            LuckDrawCountFetcher(this@DynamicMessenger).fetch(this)
        }
    }

    private fun getDynamicList(intent: GetDynamicList) {
        scopeNetLife {
            // Passing this@DynamicMessenger lets the block send results through this dispatcher,
            // while the plain this argument is the running scope.
            DynamicListBlock(intent, this@DynamicMessenger).invoke(this)
        }.finally(::getDynamicListFinally)
    }
    /**
     * Finally callbacks run whether the block succeeded or threw; error is null on success, so the
     * loading state is cleared in both cases.
     */
    private fun getDynamicListFinally(scope: AndroidScope, error: Throwable?){
        sendResult(HideLoading(""))
    }

    private fun getDynamicListForForYou(intent: GetDynamicListNew) {
        scopeNetLife {
            DynamicListNewBlock(this@DynamicMessenger, intent).invoke(this)
        }.finally(::getDynamicListForForYouFinally)
    }

    private fun getDynamicListForForYouFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun getDynamicTagList(intent: GetDynamicTagList) {
        scopeNetLife {
            DynamicTagListFetcher(intent, this@DynamicMessenger).fetch(this)
        }.finally(::getDynamicTagListFinally)
    }

    private fun getDynamicTagListFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun getDynamicDetail(intent: GetDynamicDetail) {
        scopeNetLife {
            fetchDynamicDetail(this, this@DynamicMessenger, intent)
        }.finally(::getDynamicDetailFinally)
    }

    private fun getDynamicDetailFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun delDynamic(intent: DelDynamic) {
        scopeNetLife {
            delDynamicRequest(intent)
        }.finally(::delDynamicFinally)
    }

    private fun delDynamicFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }
    private fun delComment(intent: DelComment) {
        scopeNetLife {
            delCommentRequest(intent)
        }.finally(::delCommentFinally)
    }

    private fun delCommentFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun clickLike(intent: ClickLike) {
        scopeNetLife {
            ClickLikeAction(intent, this@DynamicMessenger).run(this)
        }.catch(::clickLikeError).finally(::clickLikeFinally)
    }

    private fun clickLikeError(scope: AndroidScope, error: Throwable) {
        // Forwarding to handleError keeps failures on the scope's standard error path even though
        // a custom catch is attached.
        scope.handleError(error)
    }

    private fun clickLikeFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }


    private fun cancelLike(intent: CancelLike) {
        scopeNetLife {
            // With two arguments this call resolves to a different cancelLike than this
            // one-argument method, and it receives the running scope.
            cancelLike(this, intent)
        }.catch(::cancelLikeError).finally(::cancelLikeFinally)
    }

    private fun cancelLikeError(scope: AndroidScope, error: Throwable) {
        scope.handleError(error)
    }

    private fun cancelLikeFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun clickFollow(intent: ClickFollow) {
        scopeNetLife {
            ClickFollowAction(this@DynamicMessenger, intent).run(this)
        }.catch(::clickFollowError).finally(::clickFollowFinally)
    }

    private fun clickFollowError(scope: AndroidScope, error: Throwable) {
        scope.handleError(error)
    }

    private fun clickFollowFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun cancelFollow(intent: CancelFollow) {
        scopeNetLife {
            // As with cancelLike, the two-argument form resolves away from this method rather than
            // recursing.
            cancelFollow(this, intent)
        }.catch(::cancelFollowError).finally(::cancelFollowFinally)
    }

    private fun cancelFollowError(scope: AndroidScope, error: Throwable) {
        scope.handleError(error)
    }

    private fun cancelFollowFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun getDynamicCommentList(intent: GetDynamicCommentList) {
        scopeNetLife {
            fetchDynamicCommentList(this, this@DynamicMessenger, intent)
        }.finally(::getDynamicCommentListFinally)
    }

    private fun getDynamicCommentListFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun addComment(intent: AddComment) {
        scopeNetLife {
            AddCommentSender(intent, this@DynamicMessenger).send(this)
        }.catch(::addCommentInputError).finally(::addCommentFinally)
    }

    private fun addCommentInputError(scope: AndroidScope, error: Throwable) {
        // The standard error handling runs first, and the statistics upload follows it, so a
        // failed comment is both reported and recorded.
        scope.handleError(error)
        // Report the failed comment to statistics
        StatisticsUtils.getInstance().clickAndUploadNow(
            "dynamic_interaction",
            hashMapOf("comment_input" to "2"),
            StatisticsState.CLICK_TYPE
        )
    }

    private fun addCommentFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun addComment(intent: AddChildComment) {
        scopeNetLife {
            AddChildCommentSender(intent, this@DynamicMessenger).send(this)
        }.catch(::addChildCommentError).finally(::addChildCommentFinally)
    }

    private fun addChildCommentError(scope: AndroidScope, error: Throwable) {
        scope.handleError(error)
        // Report the failed reply to statistics
        StatisticsUtils.getInstance().clickAndUploadNow(
            "dynamic_interaction",
            hashMapOf("comment_reply" to "2"),
            StatisticsState.CLICK_TYPE
        )
    }

    private fun addChildCommentFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun getRecommendUserList(intent: GetRecommendUserList) {
        scopeNetLife {
            getRecommendUserList(this, intent)
        }.finally(::getRecommendUserListFinally)
    }

    private fun getRecommendUserListFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun getSearUserList(intent: GetSearchUserList) {
        scopeNetLife {
            getSearUserList(this, intent)
        }.finally(::getSearUserListFinally)
    }

    private fun getSearUserListFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun signNewsFeed(intent: SignNewsFeed) {
        scopeNetLife {
            signNewsFeedRequest(intent)
        }.finally(::signNewsFeedFinally)
    }

    private fun signNewsFeedFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }
    private fun setDynamicStates(intent: SetDynamicStates) {
        scopeNetLife {
            // This runs inside the scope with the scope as receiver, not as a call on the
            // dispatcher.
            this.setDynamicStates(intent)
        }.finally(::setDynamicStatesFinally)
    }

    private fun setDynamicStatesFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun getExecuteUserTask(intent: ExecuteUserTask) {
        // Plain scope is used here instead of scopeNetLife, and there is no finally callback, so
        // this call sends no HideLoading.
        scope {
            UserTaskExecutor(this@DynamicMessenger, intent).execute(this)
        }.catch(::getExecuteUserTaskError)
    }
    /**
     * The body is empty, so a failed task ends here with no result and no error shown.
     */
    private fun getExecuteUserTaskError(scope: AndroidScope, error: Throwable) {}

    private fun getClickFollowForOther(intent: ClickFollowForOther) {
        scope {
            getClickFollowForOtherRequest(intent)
        }.catch(::getClickFollowForOtherError)
    }
    /**
     * Empty handler: failures of the follow-for-other post are absorbed and nothing is sent back.
     */
    private fun getClickFollowForOtherError(scope: AndroidScope, error: Throwable) {}

    private fun sendReadDetailTime(intent: ReadDetailTime){
        scope {
            // Read-time reporting is fire-and-forget; its only error path is the empty handler
            // below.
            ReadDetailTimeTask(intent).run(this)
        }.catch(::sendReadDetailTimeError1)
    }
    private fun sendReadDetailTimeError1(scope: AndroidScope, error: Throwable) {}

    private fun sendReadDetailTime(intent: DynamicDetailStatistics){
        // The two reports run in separate scopes, so a failure in one does not cancel the other.
        scope {
            DetailStatisticsTask(intent).run(this)
        }.catch(::sendReadDetailTimeError2)
        scope {
            // The scope is the receiver here, so this targets a scope-level function rather than
            // the overloads on this dispatcher.
            this.sendReadDetailTime(intent)
        }.catch(::sendReadDetailTimeError3)
    }
    private fun sendReadDetailTimeError2(scope: AndroidScope, error: Throwable) {}
    private fun sendReadDetailTimeError3(scope: AndroidScope, error: Throwable) {}
    private fun topUpDynamic(intent: TopUpDynamic){
        scopeNetLife {
            topUpDynamicRequest(intent)
        }.finally(::topUpDynamicFinally)
    }
    private fun topUpDynamicFinally(scope: AndroidScope, error: Throwable?){
        sendResult(HideLoading(""))
    }
    private fun queryUserBlockedState(intent: QueryUserBlockedState) {
        // There is no catch or finally callback, so this call sends no HideLoading and uses only
        // the scope's default error handling.
        scopeNetLife {
            QueryUserBlockedStateTask(this@DynamicMessenger, intent).run(this)
        }
    }


    /**
     * Get is launched in the receiving CoroutineScope. await throws if the request fails, so
     * sendResult below runs only after a successful delete.
     */
    private suspend fun CoroutineScope.delCommentRequest(delComment: DelComment) {
        run {
            Get<nBean>(BBS_DEL_COMMENT) {
                setClient {
                    // The client is given a retry interceptor with a count of 3, the same setup as
                    // the other delete and follow requests.
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                // The THINK_BBS converter parses the response into nBean; the parsed value is
                // awaited and then discarded.
                converter = SerializationConverter1(ConverterEnum.THINK_BBS)
                param("id", delComment.id)
            }.await()
            // The intent's id and position are echoed back unchanged inside a new DelComment,
            // which serves as the success result.
            sendResult(DelComment(delComment.id, delComment.position))
        }
    }

    private suspend fun CoroutineScope.delDynamicRequest(delDynamic: DelDynamic) {
        run {
            Get<nBean>(BBS_DEL_DYNAMIC) {
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                converter = SerializationConverter1(ConverterEnum.THINK_BBS)
                param("id", delDynamic.id)
                // Community parameters are only sent when present
                if (delDynamic.communityId.isNotEmpty()) {
                    // For example, with communityId "" and communityUserId "u1", the request
                    // carries only id and communityUserId.
                    param("communityId", delDynamic.communityId)
                }
                if (delDynamic.communityUserId.isNotEmpty()) {
                    param("communityUserId", delDynamic.communityUserId)
                }
            }.await()
            // The success result carries only the dynamic's id, not the community fields.
            sendResult(DelDynamicStates(delDynamic.id))
        }
    }

    private suspend fun CoroutineScope.getClickFollowForOtherRequest(intent: ClickFollowForOther) {
        run {
            Post<String>(BBS_ADD_FOLLOW_FOR_OTHER) {
                // The map is filled first and then serialized as the JSON body by json(map), so
                // every key must be set before that call.
                val map = HashMap<String, Any?>()
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                map["newsFeedId"] = intent.newsFeedId
                // The key is createrId while the value comes from intent.createId; the two names
                // differ, and the key is the one the request sends.
                map["createrId"] = intent.createId
                map["userId"] = intent.userId
                converter = SerializationConverter1(ConverterEnum.THINK_BBS)
                // The String response is awaited and then dropped, so this request sends nothing
                // back through sendResult.
                json(map)
            }.await()
        }
    }


    /**
     * 动态签到
     */
    private suspend fun CoroutineScope.signNewsFeedRequest(signNewsFeed: SignNewsFeed) {
        // The request block is handed to signFeedRequest, with this bound to the UrlRequest being
        // built.
        Get<String>(BBS_NEWS_FEED_SIGN) { signFeedRequest(signNewsFeed, this) }
            .await()
    }

    /**
     * 动态置顶
     */
    private suspend fun CoroutineScope.topUpDynamicRequest(intent: TopUpDynamic) {
        // The awaited String response is ignored; only completion matters here.
        Get<String>(BBS_TOP_UP_DYNAMIC) { topUpRequest(intent, this) }
            .await()

        // An empty TopUpDynamicBean is sent only when await returns normally, so it signals
        // success without carrying response data.
        sendResult(TopUpDynamicBean())
    }

    /**
     * 动态签到请求参数设置
     */
    private fun signFeedRequest(newsFeed: SignNewsFeed, urlRequest: UrlRequest) {
        // Sign requests get the retry interceptor, while topUpRequest below sets no client, so
        // top-up requests are sent without it.
        urlRequest.setClient { MiscHelpers.addRetryInterceptor(3, this) }
        urlRequest.converter = SerializationConverter1(ConverterEnum.THINK_BBS)
        // Only the dynamic's id is sent; there are no community parameters here.
        urlRequest.param("id", newsFeed.id)
    }

    /**
     * 动态置顶请求参数设置
     */
    private fun topUpRequest(topUpDynamic: TopUpDynamic, urlRequest: UrlRequest) {
        urlRequest.converter = SerializationConverter1(ConverterEnum.THINK_BBS)
        // with exposes the intent's fields, and all three are sent unconditionally, unlike the
        // empty checks in delDynamicRequest.
        with(topUpDynamic) {
            urlRequest.param("communityId", communityId)
            urlRequest.param("newId", newId)
            urlRequest.param("type", type)
        }
    }
}
