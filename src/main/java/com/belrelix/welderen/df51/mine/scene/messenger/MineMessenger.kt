/*
 * Turns incoming intents into network requests for the "mine" scenes and posts each outcome back
 * through sendResult, which it inherits from MviDispatcher. onHandle checks the intent's runtime
 * type and calls one handler. Each handler starts a coroutine with scopeNet or scopeNetLife. Some
 * handlers build the request here: a POST with paging fields, the THINK_BBS converter and a retry
 * interceptor. Others pass the messenger or the scope to helper classes and functions, which send
 * results themselves. Companion hooks attach catch and finally steps to some requests, and several
 * of those hooks send HideLoading("") when a request ends.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.df51.mine.bean.CheckIfTheUserExistsBean
import com.belrelix.welderen.df51.mine.scene.message.ClickFollow
import com.belrelix.welderen.df51.mine.scene.message.CheckIfTheUserExists
import com.belrelix.welderen.df51.mine.scene.message.CreateSocialAuth
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import com.example.home_bbs_module.message.FollowState
import com.google.gson.Gson
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_CHECK_IF_THE_USER_EXISTS
import com.evtavo.baisc.http.url.BBS_CLICK_FOLLOW
import com.evtavo.baisc.http.url.BBS_CREATE_SOCIAL_AUTH
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import unnamed.MiscHelpers
import android.text.TextUtils
import com.belrelix.welderen.df51.mine.bean.MineCommunityBean
import com.belrelix.welderen.df51.mine.bean.MineFollowUserInfoBean
import com.belrelix.welderen.df51.mine.scene.message.GetMyFansInfo
import com.belrelix.welderen.df51.mine.scene.message.GetMyFocosCommunity
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.utils.scopeNet
import com.evtavo.baisc.http.url.BBS_GET_GET_MY_FANS_INFO
import com.evtavo.baisc.http.url.BBS_GET_MY_FOUCS_COMMUNITY
import com.belrelix.welderen.df51.mine.bean.FCAURLBean
import com.belrelix.welderen.df51.mine.bean.PushCommunityBean
import com.belrelix.welderen.df51.mine.bean.PushUserInfoBean
import com.belrelix.welderen.df51.mine.scene.message.GetPushCommunityInfo
import com.belrelix.welderen.df51.mine.scene.message.GetPushUserInfo
import com.evtavo.baisc.http.url.BBS_GET_PUSH_COMMUNITY
import com.evtavo.baisc.http.url.BBS_GET_PUSH_USER_INFO
import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.NetworkUtils
import com.belrelix.welderen.df51.mine.scene.message.BlockedAccountList
import com.belrelix.welderen.df51.mine.scene.message.CancelFollow
import com.belrelix.welderen.df51.mine.scene.message.ExecuteUserTask
import com.belrelix.welderen.df51.mine.scene.message.ForgetPassword
import com.belrelix.welderen.df51.mine.scene.message.GetAD1
import com.belrelix.welderen.df51.mine.scene.message.GetAllMedalList
import com.belrelix.welderen.df51.mine.scene.message.GetAppLinkConfig
import com.belrelix.welderen.df51.mine.scene.message.GetDynamicList
import com.belrelix.welderen.df51.mine.scene.message.GetFcaOrderUrl
import com.belrelix.welderen.df51.mine.scene.message.GetFollowUserInfo
import com.belrelix.welderen.df51.mine.scene.message.GetH5HostUrl
import com.belrelix.welderen.df51.mine.scene.message.GetLinkUrl
import com.belrelix.welderen.df51.mine.scene.message.GetRenaultOrderUrl
import com.belrelix.welderen.df51.mine.scene.message.GetSocialAuth
import com.belrelix.welderen.df51.mine.scene.message.GetSystemMsgPage
import com.belrelix.welderen.df51.mine.scene.message.GetTechnicianAuthInfo
import com.belrelix.welderen.df51.mine.scene.message.GetUserAllNewsFeed
import com.belrelix.welderen.df51.mine.scene.message.GetUserBaseInfo
import com.belrelix.welderen.df51.mine.scene.message.GetUserCarOwnerInfo
import com.belrelix.welderen.df51.mine.scene.message.GetUserInfo
import com.belrelix.welderen.df51.mine.scene.message.GetUserInfoPage
import com.belrelix.welderen.df51.mine.scene.message.GetUserMedalList
import com.belrelix.welderen.df51.mine.scene.message.JoinCommunity
import com.belrelix.welderen.df51.mine.scene.message.QueryCertification
import com.belrelix.welderen.df51.mine.scene.message.QueryUserDetail
import com.belrelix.welderen.df51.mine.scene.message.joinCommunity
import com.belrelix.welderen.df51.mine.scene.message.queryCertification
import com.belrelix.welderen.df51.mine.scene.message.queryUserDetail
import com.belrelix.welderen.df51.mine.scene.message.QueryUserFans
import com.belrelix.welderen.df51.mine.scene.message.QueryUserFollows
import com.belrelix.welderen.df51.mine.scene.message.QueryUserNumberCount
import com.belrelix.welderen.df51.mine.scene.message.QueryUserPoints
import com.belrelix.welderen.df51.mine.scene.message.SaveTechnicianAuthInfo
import com.belrelix.welderen.df51.mine.scene.message.SaveUserCarOwnerInfo
import com.belrelix.welderen.df51.mine.scene.message.SecedeCommunity
import com.belrelix.welderen.df51.mine.scene.message.SendVerifyCodeByEmail
import com.belrelix.welderen.df51.mine.scene.message.SetCertification
import com.belrelix.welderen.df51.mine.scene.message.UpdateUserData
import com.belrelix.welderen.df51.mine.scene.message.UpdateUserInfo
import com.drake.net.scope.AndroidScope
import com.example.home_bbs_module.bean.HideLoading
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import java.lang.reflect.Type

/**
 * Callers feed intents of any type into onHandle. A type that onHandle does not list is ignored,
 * so a new intent needs both a handler and a branch in the when.
 */
class MineMessenger : MviDispatcher<Any>() {
    /**
     * Checks whether an email is registered. run sends a GET with the email as a query parameter
     * and parses the raw response text itself, rather than letting a converter do it.
     */
    class CheckIfTheUserExistsTask(
            private val messenger: MineMessenger,
            private val intent: CheckIfTheUserExists
    ) {

        companion object {

            /**
             * Passes the count 3 and the client builder to MiscHelpers.addRetryInterceptor.
             * buildExistsRequest calls it, so the setting applies only to requests built through
             * it.
             */
            fun configureClient(builder: OkHttpClient.Builder) {
                MiscHelpers.addRetryInterceptor(3, builder)
            }
            /**
             * Adds query parameter for email address.
             */
            fun buildExistsRequest(exists: CheckIfTheUserExists, request: UrlRequest): Unit {
                // The setClient block runs against this request's client builder, so the retry
                // setup does not affect other requests.
                request.setClient { configureClient(this) }
                request.param("email", exists.email)
            }
        }

        /**
         * Must be called inside a coroutine, because await suspends until the GET finishes. If
         * parseJson returns null, the !! throws inside the scope and no result is sent.
         */
        suspend fun run(scope: CoroutineScope) {
            val result: CheckIfTheUserExistsBean = scope.Get<String>(BBS_CHECK_IF_THE_USER_EXISTS) {
                buildExistsRequest(intent, this)
            }.await().let { json ->
                NetRequestHelper.parseJson(json, CheckIfTheUserExistsBean::class.java)
            }!!
            // The parsed bean is sent to the scene, not the raw JSON string.
            messenger.sendResult(result)
        }
    }

    /**
     * The constructor takes the intent first and the messenger second, the reverse of
     * CheckIfTheUserExistsTask. The call in clickFollow follows this order, so keep the two in
     * step.
     */
    class ClickFollowTask(
            private val clickFollow: ClickFollow,
            private val messenger: MineMessenger
    ) {

        companion object {

            fun configureClient(builder: OkHttpClient.Builder) {
                MiscHelpers.addRetryInterceptor(3, builder)
            }
            /**
             * Sends the followee id as a JSON body.
             */
            fun buildFollowRequest(follow: ClickFollow, request: BodyRequest): Unit {
                // The body holds a single key, followeeId. The request keeps its own converter,
                // which is set just below.
                val json = HashMap<String, Any?>()
                request.setClient { configureClient(this) }
                json["followeeId"] = follow.followeeId
                request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                request.json(json)
            }
        }

        /**
         * The response text is awaited and then discarded; only success matters. If the POST
         * throws, the EventBus post and sendResult are skipped, and control goes to
         * clickFollowCatch.
         */
        suspend fun run(scope: CoroutineScope) {
            scope.Post<String>(BBS_CLICK_FOLLOW) {
                buildFollowRequest(clickFollow, this)
            }.await()
            // Posts FollowState on the default EventBus with both flags true and the followee id,
            // so any subscriber outside this dispatcher can update its follow state.
            EventBus.getDefault().post(
                    FollowState(
                    true,
                    true,
                    clickFollow.followeeId
            )
            )
            // Sends the original ClickFollow intent back as the result, so the receiver learns
            // which followeeId succeeded.
            messenger.sendResult(clickFollow)
        }
    }

    /**
     * Posts pageNum and pageSize and receives MineFollowUserInfoBean through the THINK_BBS
     * converter. Inside setClient, addInterceptor goes to the client builder, while setConverter
     * and json resolve to the enclosing request.
     */
    private fun getMyFansInfo(intent: GetMyFansInfo) {
        scopeNet {
            val result = Post<MineFollowUserInfoBean>(BBS_GET_GET_MY_FANS_INFO) {
                // Body and converter are set on the request while its client is being built
                setClient {
                    val body = HashMap<String, Any?>()
                    addInterceptor(RetryInterceptor(3))
                    body["pageNum"] = intent.pageNum
                    body["pageSize"] = intent.pageSize
                    setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                    json(body)
                }
            }.await()
            // Runs only when await returns. A failed request sends nothing, because this handler
            // has no catch hook.
            sendResult(result)
        }
    }
    

    /**
     * Posts a page of the user's followed communities, with an optional name filter.
     */
    private fun getMyFocosCommunity(intent: GetMyFocosCommunity) {
        scopeNet {
            val result = Post<MineCommunityBean>(BBS_GET_MY_FOUCS_COMMUNITY) {
                // Body and converter are set on the request while its client is being built
                setClient {
                    val body = HashMap<String, Any?>()
                    addInterceptor(RetryInterceptor(3))
                    body["pageNum"] = intent.pageNum
                    body["pageSize"] = intent.pageSize
                    // TextUtils.isEmpty is true for both null and "". With a keyword of "", the
                    // body holds only pageNum and pageSize; with "car", it also gets name = "car".
                    if (!TextUtils.isEmpty(intent.keyword)) {
                        body["name"] = intent.keyword
                    }
                    setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                    json(body)
                }
            }.await()
            sendResult(result)
        }
    }
    

    /**
     * A public overload that onHandle never reaches; onHandle calls the private overload that
     * takes GetRenaultOrderUrl. Any client or converter setup must come from block, since this
     * method adds none.
     */
    fun getRenaultOrderUrl(path: String, block: (UrlRequest.() -> Unit)? = null) {
        scopeNet {
            val bean = Get<FCAURLBean>(path, block = block).await()
            sendResult(bean)
        }
    }

    /**
     * Uses the same paging body as the fans request. It assigns the converter property directly
     * instead of calling setConverter, and it is public.
     */
    fun getPushCommunityInfo(intent: GetPushCommunityInfo) {
        scopeNet {
            val bean = Post<PushCommunityBean>(BBS_GET_PUSH_COMMUNITY) {
                // The request body and converter are set up while the client is configured
                setClient {
                    val map = HashMap<String, Any?>()
                    addInterceptor(RetryInterceptor(3))
                    map["pageNum"] = intent.pageNum
                    map["pageSize"] = intent.pageSize
                    converter = SerializationConverter1(ConverterEnum.THINK_BBS)
                    json(map)
                }
            }.await()
            sendResult(bean)
        }
    }

    /**
     * Mirrors getPushCommunityInfo but receives PushUserInfoBean. The two differ only in URL and
     * bean type.
     */
    fun getPushUserInfo(intent: GetPushUserInfo) {
        scopeNet {
            val bean = Post<PushUserInfoBean>(BBS_GET_PUSH_USER_INFO) {
                // The request body and converter are set up while the client is configured
                setClient {
                    val map = HashMap<String, Any?>()
                    addInterceptor(RetryInterceptor(3))
                    map["pageNum"] = intent.pageNum
                    map["pageSize"] = intent.pageSize
                    converter = SerializationConverter1(ConverterEnum.THINK_BBS)
                    json(map)
                }
            }.await()
            sendResult(bean)
        }
    }

    /**
     * With no connection, the method returns at once. No request, result or error reaches the
     * scene.
     */
    private fun queryUserPoints(intent : QueryUserPoints){
        if (!NetworkUtils.isConnected()) {
            return
        }
        scopeNetLife {
            // Creates a MineMessengerQueryUserPoints with the messenger and intent, then invokes
            // it with the current scope.
            MineMessengerQueryUserPoints(this@MineMessenger, intent)(this)
        }
    }

    private fun queryUserDetail(intent: QueryUserDetail) {
        if (!NetworkUtils.isConnected()) {
            return
        }
        // The outer scope only starts the actual request in a second scope
        scopeNetLife {
            // queryUserDetail is called with two arguments, so it resolves to the imported
            // top-level function, not to this one-argument private method. The call does not
            // recurse.
            scopeNetLife {
                queryUserDetail(intent, this@MineMessenger)
            }
        }

    }

    private fun updateUserInfo(intent: UpdateUserInfo) {
        if (!NetworkUtils.isConnected()) {
            return
        }
        // Uses scopeNet rather than scopeNetLife. Errors thrown by the update are passed to
        // updateUserInfoCatch, which hands them to the scope's handleError.
        scopeNet {
            MineMessengerUpdateUserInfo(this@MineMessenger, intent).execute(this)
        }.catch {
            updateUserInfoCatch(this,it)
        }
    }

    private fun queryUserFollows() {
        if (!NetworkUtils.isConnected()) {
            return
        }
        scopeNetLife {
            MineMessengerQueryUserFollows(this@MineMessenger).invoke(this)
        }
    }

    private fun queryUserFans() {
        if (!NetworkUtils.isConnected()) {
            return
        }
        scopeNetLife{
            // MineMessengerQueryUserFans is invoked by name with only the scope, and no messenger
            // reference is passed, unlike its neighbours.
            MineMessengerQueryUserFans.invoke(this)
        }
    }

    private fun queryUserNumberCount(map: QueryUserNumberCount) {
        if (!NetworkUtils.isConnected()) {
            return
        }
        scopeNetLife{
            MineMessengerQueryUserNumberCount(this@MineMessenger, map).invoke(this)
        }
    }

    /**
     * Has no connectivity check, unlike the query handlers above. Its finally hook is the empty
     * getDynamicListFinally.
     */
    private fun getDynamicList(map: GetDynamicList) {
        scopeNetLife{
            loadDynamicList(this@MineMessenger, map)
        }.finally(::getDynamicListFinally)
    }

    private fun getUserInfo() {
        scopeNetLife{
            // getUserInfoBlock returns a function that takes the scope; the extra call applies
            // that function to this scope.
            getUserInfoBlock()(this)
        }

    }

    private fun getFollowUserInfo(map: GetFollowUserInfo) {
        scopeNetLife{
            FollowUserInfoFetcher(this@MineMessenger, map)(this)
        }
    }

    /**
     * Failures reach clickFollowCatch and then handleError. The finally hook runs after success or
     * failure.
     */
    private fun clickFollow(map: ClickFollow) {
        scopeNetLife{
            ClickFollowTask(map, this@MineMessenger).run(this)
        }.catch {
            clickFollowCatch(this,it)
        }.finally {
            clickFollowFinally(this,it)
        }
    }

    /**
     * The finally hook sends HideLoading("") whether the request succeeded or failed, so a loading
     * indicator shown for unfollow is always cleared.
     */
    private fun cancelFollow(map: CancelFollow) {
        scopeNetLife{
            CancelFollowRequest(map, this@MineMessenger)(this)
        }.catch {
            cancelFollowCatch(this,it)
        }.finally {
            cancelFollowFinally(this@MineMessenger, this,it)
        }
    }

    private fun joinCommunity(map: JoinCommunity) {
        scopeNetLife{
            // Two arguments again select the imported top-level joinCommunity instead of this
            // private handler.
            joinCommunity(map, this@MineMessenger)
        }.finally(::joinCommunityFinally)
    }

    private fun secedeCommunity(map: SecedeCommunity) {
        scopeNetLife{
            secedeCommunityRequest(map, this@MineMessenger)
        }.finally(::secedeCommunityFinally)
    }

    private fun saveUserCarOwnerInfo(map: SaveUserCarOwnerInfo) {
        scopeNetLife{
            MineMessengerSaveUserCarOwnerInfo(this@MineMessenger, map)(this)
        }
    }

    private fun getUserCarOwnerInfo() {
        scopeNetLife{
            getUserCarOwnerInfoBlock()(this)
        }
    }

    /**
     * Builds the body directly on the request, not inside setClient, and keeps the retry setup
     * inside setClient. No catch is attached, so a failed POST sends no result.
     */
    private fun createSocialAuth(map: CreateSocialAuth) {
        scopeNetLife{
            Post<String>(BBS_CREATE_SOCIAL_AUTH) {
                setClient { MiscHelpers.addRetryInterceptor(3, this) }
                val body = HashMap<String, Any?>()
                body["userId"] = map.userId
                // Each social entry becomes a map with just socialName and userName. For example,
                // two entries produce a list of two such maps under socialDatas.
                body["socialDatas"] = map.socialDatas.map { mapOf("socialName" to it.socialName, "userName" to it.userName) }
                body["state"] = map.state
                body["resubmit"] = map.resubmit
                setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                json(body)
            }.await()
            // The scene shows the submitted state once the request is accepted.
            sendResult(map)
        }
    }

    private fun getSocialAuth(map: GetSocialAuth) {
        scopeNetLife{
            loadSocialAuth(this@MineMessenger, map)
        }
    }

    private fun saveTechnicianAuthInfo(map: SaveTechnicianAuthInfo) {
        scopeNetLife{
            MineMessengerSaveTechnicianAuthInfo(this@MineMessenger, map)(this)
        }
    }

    private fun getTechnicianAuthInfo(map: GetTechnicianAuthInfo) {
        scopeNetLife{
            loadTechnicianAuthInfo(this@MineMessenger)
        }
    }

    private fun getUserMedalList(map: GetUserMedalList) {
        scopeNetLife{
            loadUserMedalList(this@MineMessenger, map)
        }
    }

    private fun getUserInfoPage(map: GetUserInfoPage) {
        scopeNetLife{
            loadUserInfoPage(this@MineMessenger, map)
        }
    }

    private fun sendVerifyCodeByEmail(map: SendVerifyCodeByEmail) {
        scopeNetLife{
            sendVerifyCodeByEmailRequest(this@MineMessenger, map)
        }
    }

    private fun checkIfTheUserExists(map: CheckIfTheUserExists) {
        scopeNetLife{
            CheckIfTheUserExistsTask(this@MineMessenger, map).run(this)
        }
    }

    private fun blockedAccountList(map: BlockedAccountList) {
        scopeNetLife{
            BlockedAccountListRequest(this@MineMessenger, map)(this)
        }
    }

    private fun getAllMedalList(map: GetAllMedalList) {
        scopeNetLife{
            loadAllMedalList(this@MineMessenger)
        }
    }

    private fun getSystemMsgPage(map: GetSystemMsgPage) {
        scopeNetLife{
            loadSystemMsgPage(this@MineMessenger, map)
        }
    }

    private fun getExecuteUserTask(map: ExecuteUserTask) {
        scopeNetLife{
            // runExecuteUserTask receives the coroutine scope rather than the messenger, as
            // runFcaOrderUrl does below.
            runExecuteUserTask(this, map)
        }
    }

    private fun getUserBaseInfo(map: GetUserBaseInfo) {
        scopeNetLife{
            loadUserBaseInfo(this@MineMessenger, map)
        }
    }

    private fun getUserDynamic(map: GetUserAllNewsFeed) {
        scopeNetLife{
            getUserDynamicBlock(map)(this)
        }
    }

    private fun forgetPassword(map: ForgetPassword) {
        scopeNetLife{
            // with makes ForgetPasswordRequest the receiver, so resetPassword is looked up on that
            // object and given the messenger and intent.
            with(ForgetPasswordRequest) { resetPassword(this@MineMessenger, map) }
        }
    }

    private fun queryCertification(map: QueryCertification) {
        scopeNetLife{
            // The argument is a MineMessenger, not a QueryCertification, so this resolves to the
            // imported queryCertification function.
            queryCertification(this@MineMessenger)
        }
    }

    private fun setCertification(map: SetCertification) {
        scopeNetLife{
            MineMessengerSetCertification(this@MineMessenger, map).execute(this)
        }.finally {
            setCertificationFinally(this@MineMessenger,this,it)
        }
    }

    private fun getAD1(map: GetAD1) {
        scopeNetLife{
            with(AdListRequest) { fetchAdList(this@MineMessenger) }
        }.catch {
            getAD1Catch(this,it)
        }
    }

    private fun getAppLinkConfig(map: GetAppLinkConfig) {
        scopeNetLife{
            loadAppLinkConfig(this@MineMessenger)
        }.catch {
            getAppLinkConfigCatch(this,it)
        }
    }

    private fun getLinkUrl() {
        scopeNetLife{
            LinkUrlFetcher(this@MineMessenger)(this)
        }.catch {
            getLinkUrlCatch(this,it)
        }
    }

    private fun getH5HostUrl() {
        scopeNetLife{
            H5HostUrlFetcher(this@MineMessenger)(this)
        }.catch {
            getH5HostUrlCatch(this,it)
        }
    }

    private fun getFcaOrderUrl(map: GetFcaOrderUrl) {
        scopeNetLife{
            // The finally hook sends HideLoading("") whether or not the order URL was fetched.
            runFcaOrderUrl(this, map)
        }.finally {
            getFcaOrderUrlFinally(this@MineMessenger,this,it)
        }
    }

    private fun getRenaultOrderUrl(map: GetRenaultOrderUrl) {
        scopeNetLife{
            loadRenaultOrderUrl(this@MineMessenger, map)
        }.finally {
            getRenaultOrderUrlFinally(this@MineMessenger,this,it)
        }
    }

    /**
     * super.onHandle runs before dispatch. The when takes the first matching type, and several
     * branches, such as QueryUserFollows and GetUserInfo, call handlers that do not receive the
     * intent.
     */
    override fun onHandle(intent: Any) {
        super.onHandle(intent)
        when (intent) {
            is QueryUserPoints -> queryUserPoints(intent)
            is QueryUserDetail -> queryUserDetail(intent)
            is UpdateUserInfo -> updateUserInfo(intent)
            is QueryUserFollows -> queryUserFollows()
            is QueryUserFans -> queryUserFans()
            is QueryUserNumberCount -> queryUserNumberCount(intent)
            is GetDynamicList -> getDynamicList(intent)
            is GetUserInfo -> getUserInfo()
            is GetFollowUserInfo -> getFollowUserInfo(intent)
            is GetMyFansInfo -> getMyFansInfo(intent)
            is GetPushUserInfo -> getPushUserInfo(intent)
            is ClickFollow -> clickFollow(intent)
            is CancelFollow -> cancelFollow(intent)
            is GetMyFocosCommunity -> getMyFocosCommunity(intent)
            is GetPushCommunityInfo -> getPushCommunityInfo(intent)
            is JoinCommunity -> joinCommunity(intent)
            is SecedeCommunity -> secedeCommunity(intent)
            is SaveUserCarOwnerInfo -> saveUserCarOwnerInfo(intent)
            is GetUserCarOwnerInfo -> getUserCarOwnerInfo()
            is CreateSocialAuth -> createSocialAuth(intent)
            is GetSocialAuth -> getSocialAuth(intent)
            is SaveTechnicianAuthInfo -> saveTechnicianAuthInfo(intent)
            is GetTechnicianAuthInfo -> getTechnicianAuthInfo(intent)
            is GetUserMedalList -> getUserMedalList(intent)
            is GetUserInfoPage -> getUserInfoPage((intent))
            is SendVerifyCodeByEmail -> sendVerifyCodeByEmail(intent)
            is CheckIfTheUserExists -> checkIfTheUserExists(intent)
            is BlockedAccountList -> blockedAccountList(intent)
            is GetAllMedalList -> getAllMedalList(intent)
            is GetSystemMsgPage -> getSystemMsgPage(intent)
            is ExecuteUserTask -> getExecuteUserTask(intent)
            is GetUserBaseInfo -> getUserBaseInfo(intent)
            is GetUserAllNewsFeed -> getUserDynamic(intent)
            is ForgetPassword -> forgetPassword(intent)
            is QueryCertification -> queryCertification(intent)
            is SetCertification -> setCertification(intent)
            is GetAD1 -> getAD1(intent)
            is GetAppLinkConfig -> getAppLinkConfig(intent)
            is GetLinkUrl -> getLinkUrl()
            is GetH5HostUrl -> getH5HostUrl()
            is GetFcaOrderUrl -> getFcaOrderUrl(intent)
            is GetRenaultOrderUrl -> getRenaultOrderUrl(intent)
            else -> {

            }
        }
    }

    /**
     * Catch and finally hooks live here as private static functions. Each receives the
     * AndroidScope and the throwable, which is null in finally after success. Hooks that need to
     * send a result also take the messenger.
     */
    companion object {

        /**
         * The finally hooks for join, secede, click follow and dynamic list are empty; they exist
         * only to be attached.
         */
        private fun joinCommunityFinally(scope: AndroidScope, e: Throwable?) {

        }

        private fun secedeCommunityFinally(scope: AndroidScope, e: Throwable?) {

        }

        private fun clickFollowFinally(scope: AndroidScope, e: Throwable?) {

        }

        private fun getDynamicListFinally(scope: AndroidScope, e: Throwable?) {

        }

        /**
         * Passes the error to the scope's handleError. clickFollowCatch and updateUserInfoCatch do
         * the same.
         */
        private fun cancelFollowCatch(scope: AndroidScope, e: Throwable) {
            scope.handleError(e)
        }

        private fun cancelFollowFinally(
            messenger: MineMessenger,
            scope: AndroidScope,
            e: Throwable?
        ) {
            // Runs whether e is null or not, so the loading state is cleared on both outcomes.
            messenger.sendResult(HideLoading(""))
        }

        private fun clickFollowCatch(scope: AndroidScope, e: Throwable) {
            scope.handleError(e)
        }

        private fun updateUserInfoCatch(scope: AndroidScope, e: Throwable) {
            scope.handleError(e)
        }

        private fun getAppLinkConfigCatch(scope: AndroidScope, e: Throwable) {

        }

        private fun getLinkUrlCatch(scope: AndroidScope, e: Throwable) {

        }

        private fun getFcaOrderUrlFinally(
            messenger: MineMessenger,
            scope: AndroidScope,
            e: Throwable?
        ) {
            messenger.sendResult(HideLoading(""))
        }

        private fun getH5HostUrlCatch(scope: AndroidScope, e: Throwable) {

        }

        private fun getAD1Catch(scope: AndroidScope, e: Throwable) {

        }

        private fun getRenaultOrderUrlFinally(
            messenger: MineMessenger,
            scope: AndroidScope,
            e: Throwable?
        ) {
            messenger.sendResult(HideLoading(""))
        }

        private fun setCertificationFinally(
            messenger: MineMessenger,
            scope: AndroidScope,
            e: Throwable?
        ) {
            messenger.sendResult(HideLoading(""))
        }

        // Writes only the non-empty user fields into the request body
        private fun serializeUserParams(
            data: UpdateUserData,
            type: Type?,
            context: JsonSerializationContext
        ): JsonElement {
            // Fields are added in the order user_id, name, bio, sex, job, birthday. With name
            // "Ann" and every other field "", the result is {"name":"Ann"}; with all fields empty,
            // it is {}.
            val json = JsonObject()
            if (data.user_id.isNotEmpty()) json.addProperty("user_id", data.user_id)
            if (data.name.isNotEmpty()) json.addProperty("name", data.name)
            if (data.bio.isNotEmpty()) json.addProperty("bio", data.bio)
            if (data.sex.isNotEmpty()) json.addProperty("sex", data.sex)
            if (data.job.isNotEmpty()) json.addProperty("job", data.job)
            if (data.birthday.isNotEmpty()) json.addProperty("birthday", data.birthday)
            return json
        }
    }

    /**
     * Serializes an UpdateUserData through serializeUserParams, so empty fields are left out of
     * the JSON string rather than sent as "".
     */
    fun buildUserParams(
        data: UpdateUserData
    ): String {
        // A new Gson is built on each call. The serializer is registered for the UpdateUserData
        // class, so toJson routes to serializeUserParams instead of reflective field output.
        val gson =
            GsonBuilder().registerTypeAdapter(
                UpdateUserData::class.java,
                JsonSerializer<UpdateUserData> { src, typeOfSrc, context ->
                    serializeUserParams(src, typeOfSrc, context)
                })
                .create()
        // For example, data with user_id "7" and job "tech", and all other fields empty, returns
        // {"user_id":"7","job":"tech"}.
        val jsonData: String = gson.toJson(data)
        return jsonData
    }
}
