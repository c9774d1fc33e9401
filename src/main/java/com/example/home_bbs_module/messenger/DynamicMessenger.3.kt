/*
 * Turns UI intents for a feed of dynamics (posts) into background requests and reports their end
 * back through the dispatcher. onHandle matches each intent by its runtime type and calls a
 * private launcher. Most launchers start a lifecycle-bound network scope with scopeNetLife, run a
 * matching request function inside it, and attach a finally callback that sends HideLoading
 * through sendResult. The like, follow and comment launchers also attach a catch callback. A few
 * statistics and task intents run in a plain scope whose empty catch drops any failure.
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

/**
 * The dispatcher is typed on Any, so intents of any type arrive here and are told apart only by
 * the when in onHandle.
 */
class DynamicMessenger : MviDispatcher<Any>() {

    override fun onHandle(intent: Any) {
        // The base dispatcher handles the intent first, before the type match below picks a
        // launcher.
        super.onHandle(intent)
        // There is no else branch, so an intent of a type not listed here gets nothing beyond what
        // super.onHandle does.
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
                // AddChildComment shares the name addComment with AddComment; Kotlin picks the
                // overload by the static parameter type, which the is-check smart cast provides.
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
                // DynamicDetailStatistics goes to the sendReadDetailTime overload that fires two
                // requests, not the single-request ReadDetailTime version.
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

    private fun getLuckDrawCount() {
        // This launcher has no finally, so a luck draw request never sends HideLoading, unlike the
        // list and detail loads.
        scopeNetLife {
            getLuckDrawCountRequest(this)
        }
    }

    private fun getDynamicList(intent: GetDynamicList) {
        scopeNetLife {
            // The running scope is passed to the request along with the intent. The finally
            // callback is added to the scope that scopeNetLife returns.
            getDynamicListRequest(intent, this)
        }.finally(::getDynamicListFinally)
    }
    /**
     * Net calls the finally block on success, failure or cancellation, so the loading state is
     * cleared in every case. Both parameters are unused, and HideLoading always carries an empty
     * string.
     */
    private fun getDynamicListFinally(scope: AndroidScope, error: Throwable?){
        sendResult(HideLoading(""))
    }

    private fun getDynamicListForForYou(intent: GetDynamicListNew) {
        scopeNetLife {
            getDynamicListForForYouRequest(this, intent)
        }.finally(::getDynamicListForForYouFinally)
    }

    private fun getDynamicListForForYouFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun getDynamicTagList(intent: GetDynamicTagList) {
        scopeNetLife {
            getDynamicTagListRequest(intent, this)
        }.finally(::getDynamicTagListFinally)
    }

    private fun getDynamicTagListFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun getDynamicDetail(intent: GetDynamicDetail) {
        scopeNetLife {
            getDynamicDetailRequest(this, intent)
        }.finally(::getDynamicDetailFinally)
    }

    private fun getDynamicDetailFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    /**
     * Deleting a dynamic has no catch callback, so a failure goes to the scope's default error
     * handling before finally sends HideLoading.
     */
    private fun delDynamic(intent: DelDynamic) {
        scopeNetLife {
            delDynamicRequest(this, intent)
        }.finally(::delDynamicFinally)
    }

    private fun delDynamicFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }
    private fun delComment(intent: DelComment) {
        scopeNetLife {
            delCommentRequest(this, intent)
        }.finally(::delCommentFinally)
    }

    private fun delCommentFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    /**
     * Adding catch replaces the scope's default error handling. The error callback therefore has
     * to hand the error back itself, and finally still runs after it.
     */
    private fun clickLike(intent: ClickLike) {
        scopeNetLife {
            clickLikeRequest(intent, this)
        }.catch(::clickLikeError).finally(::clickLikeFinally)
    }

    /**
     * handleError restores the default reaction to the failure that the custom catch would
     * otherwise replace.
     */
    private fun clickLikeError(scope: AndroidScope, error: Throwable) {
        scope.handleError(error)
    }

    private fun clickLikeFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }


    private fun cancelLike(intent: CancelLike) {
        scopeNetLife {
            cancelLikeRequest(intent, this)
        }.catch(::cancelLikeError).finally(::cancelLikeFinally)
    }

    private fun cancelLikeError(scope: AndroidScope, error: Throwable) {
        scope.handleError(error)
    }

    private fun cancelLikeFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    /**
     * Follow, unlike like, passes the scope first and the intent second to its request function.
     * The catch and finally wiring is the same.
     */
    private fun clickFollow(intent: ClickFollow) {
        scopeNetLife {
            clickFollowRequest(this, intent)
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
            cancelFollowRequest(this, intent)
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
            getDynamicCommentListRequest(this, intent)
        }.finally(::getDynamicCommentListFinally)
    }

    private fun getDynamicCommentListFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    /**
     * A failed top-level comment runs the default error handling and then also logs a statistics
     * event before finally hides the loading.
     */
    private fun addComment(intent: AddComment) {
        scopeNetLife {
            addCommentRequest(intent, this)
        }.catch(::addCommentInputError).finally(::addCommentFinally)
    }

    /**
     * The error is handled first so the default reaction happens even if the statistics upload
     * then throws. clickAndUploadNow sends the event at once, under the dynamic_interaction key.
     */
    private fun addCommentInputError(scope: AndroidScope, error: Throwable) {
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

    /**
     * This overload posts a reply to an existing comment rather than a top-level one. Its wiring
     * matches addComment except for the request it calls and the statistics field it reports.
     */
    private fun addComment(intent: AddChildComment) {
        scopeNetLife {
            addChildCommentRequest(intent, this)
        }.catch(::addChildCommentError).finally(::addChildCommentFinally)
    }

    /**
     * The reply failure is reported under comment_reply, where the top-level comment uses
     * comment_input. Both go to the same dynamic_interaction event.
     */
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
            getRecommendUserListRequest(this, intent)
        }.finally(::getRecommendUserListFinally)
    }

    private fun getRecommendUserListFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun getSearUserList(intent: GetSearchUserList) {
        scopeNetLife {
            getSearUserListRequest(intent, this)
        }.finally(::getSearUserListFinally)
    }

    private fun getSearUserListFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun signNewsFeed(intent: SignNewsFeed) {
        scopeNetLife {
            // The scope is not passed here, only the intent. The same holds for
            // setDynamicStatesRequest below.
            signNewsFeedRequest(intent)
        }.finally(::signNewsFeedFinally)
    }

    private fun signNewsFeedFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }
    private fun setDynamicStates(intent: SetDynamicStates) {
        scopeNetLife {
            setDynamicStatesRequest(intent)
        }.finally(::setDynamicStatesFinally)
    }

    private fun setDynamicStatesFinally(scope: AndroidScope, error: Throwable?) {
        sendResult(HideLoading(""))
    }

    private fun getExecuteUserTask(intent: ExecuteUserTask) {
        // A plain scope is used here instead of scopeNetLife, and there is no finally, so this
        // request never sends HideLoading.
        scope {
            getExecuteUserTaskRequest(this, intent)
        }.catch(::getExecuteUserTaskError)
    }
    /**
     * The empty body replaces the default error handling, so a failed user task is dropped with no
     * message.
     */
    private fun getExecuteUserTaskError(scope: AndroidScope, error: Throwable) {}

    private fun getClickFollowForOther(intent: ClickFollowForOther) {
        // The follow-for-other request also runs in a plain scope with an empty catch. Unlike
        // clickFollow, it gets no handleError and no HideLoading.
        scope {
            getClickFollowForOtherRequest(intent)
        }.catch(::getClickFollowForOtherError)
    }
    private fun getClickFollowForOtherError(scope: AndroidScope, error: Throwable) {}

    private fun sendReadDetailTime(intent: ReadDetailTime){
        // The reading-time report is fire-and-forget: one plain scope, no finally, and a silent
        // catch.
        scope {
            sendReadDetailTimeRequest(intent)
        }.catch(::sendReadDetailTimeError1)
    }
    private fun sendReadDetailTimeError1(scope: AndroidScope, error: Throwable) {}

    /**
     * The two statistics requests run in separate scopes, each with its own catch. A failure in
     * one does not cancel or skip the other, and they may finish in either order.
     */
    private fun sendReadDetailTime(intent: DynamicDetailStatistics){
        scope {
            sendReadDetailStatisticsRequest(intent)
        }.catch(::sendReadDetailTimeError2)
        scope {
            sendReadDetailStatisticsUrlRequest(intent)
        }.catch(::sendReadDetailTimeError3)
    }
    /**
     * Each statistics scope gets its own empty handler, so both requests fail silently and on
     * their own.
     */
    private fun sendReadDetailTimeError2(scope: AndroidScope, error: Throwable) {}
    private fun sendReadDetailTimeError3(scope: AndroidScope, error: Throwable) {}
    /**
     * Pinning a dynamic passes the scope first, like delete and detail, and clears loading in
     * finally without a custom catch.
     */
    private fun topUpDynamic(intent: TopUpDynamic){
        scopeNetLife {
            topUpDynamicRequest(this,intent)
        }.finally(::topUpDynamicFinally)
    }
    private fun topUpDynamicFinally(scope: AndroidScope, error: Throwable?){
        sendResult(HideLoading(""))
    }
    private fun queryUserBlockedState(intent: QueryUserBlockedState) {
        // No finally is attached, so querying the blocked state sends no HideLoading. Errors get
        // the network scope's default handling.
        scopeNetLife {
            queryUserBlockedStateRequest(this, intent)
        }
    }

}
