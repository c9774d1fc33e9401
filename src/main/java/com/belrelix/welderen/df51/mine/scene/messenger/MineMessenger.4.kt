/*
 * Turns each intent object it receives into one network request and attaches any error or
 * completion handling that request needs. onHandle first passes the intent to the base dispatcher,
 * then picks a private handler by the intent's runtime class. Each handler opens a Drake Net
 * coroutine scope and calls the matching request function, usually passing this messenger and the
 * intent along. The catch and finally callbacks live in the companion object; four of the finally
 * callbacks send HideLoading, so a loading state is closed whether the call succeeded or failed.
 * buildUserParams stands apart and renders an UpdateUserData as JSON containing only its non-empty
 * fields.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.NetworkUtils
import com.belrelix.welderen.df51.mine.scene.message.BlockedAccountList
import com.belrelix.welderen.df51.mine.scene.message.CancelFollow
import com.belrelix.welderen.df51.mine.scene.message.CheckIfTheUserExists
import com.belrelix.welderen.df51.mine.scene.message.ClickFollow
import com.belrelix.welderen.df51.mine.scene.message.CreateSocialAuth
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
import com.belrelix.welderen.df51.mine.scene.message.GetMyFansInfo
import com.belrelix.welderen.df51.mine.scene.message.GetMyFocosCommunity
import com.belrelix.welderen.df51.mine.scene.message.GetPushCommunityInfo
import com.belrelix.welderen.df51.mine.scene.message.GetPushUserInfo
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
import com.drake.net.utils.scopeNet
import com.example.home_bbs_module.bean.HideLoading
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import java.lang.reflect.Type

/**
 * Intents are typed as Any, so any object can be dispatched; the only type check is the when in
 * onHandle.
 */
class MineMessenger : MviDispatcher<Any>() {



    /**
     * Returns without starting the request when the device reports no connection, so nothing is
     * sent back and a caller waiting for a result gets none. Only this handler and the five after
     * it make this check.
     */
    private fun queryUserPoints(intent : QueryUserPoints){
        if (!NetworkUtils.isConnected()) {
            return
        }
        // scopeNetLife binds the coroutine to this messenger's lifecycle, so the request is
        // cancelled along with it.
        scopeNetLife {
            getUserPointsRequest(this@MineMessenger, intent)
        }
    }


    private fun queryUserDetail(intent: QueryUserDetail) {
        if (!NetworkUtils.isConnected()) {
            return
        }
        // The outer scope only starts the actual request in a second scope
        scopeNetLife {
            // This inner call resolves to the messenger's own scopeNetLife, not to the outer
            // coroutine, so it opens a separate scope and the outer scope completes right after
            // starting it.
            scopeNetLife {
                queryUserDetailRequest(this@MineMessenger, intent)
            }
        }

    }

    /**
     * Same offline early return as queryUserPoints, but a failed request is routed through
     * updateUserInfoCatch.
     */
    private fun updateUserInfo(intent: UpdateUserInfo) {
        if (!NetworkUtils.isConnected()) {
            return
        }
        // Unlike every other handler here, this uses scopeNet, which Drake Net does not tie to a
        // lifecycle, so the update keeps running until it finishes or is cancelled.
        scopeNet {
            updateUserInfoRequest(this@MineMessenger, intent)
        }.catch {
            updateUserInfoCatch(this,it)
        }
    }

    /**
     * The intent's type alone triggers this request; no intent data is forwarded.
     */
    private fun queryUserFollows() {
        if (!NetworkUtils.isConnected()) {
            return
        }
        scopeNetLife {
            queryUserFollowsRequest(this@MineMessenger)
        }
    }

    private fun queryUserFans() {
        if (!NetworkUtils.isConnected()) {
            return
        }
        scopeNetLife{
            // This is the only request call that is given neither the messenger nor the intent.
            queryUserFansRequest()
        }
    }

    private fun queryUserNumberCount(map: QueryUserNumberCount) {
        if (!NetworkUtils.isConnected()) {
            return
        }
        scopeNetLife{
            queryUserNumberCountRequest(this@MineMessenger,map)
        }
    }

    /**
     * From here to the end of the handlers, no handler checks connectivity before starting its
     * request.
     */
    private fun getDynamicList(map: GetDynamicList) {
        scopeNetLife{
            getDynamicListRequest(this@MineMessenger,map)
        }.finally(::getDynamicListFinally)
    }

    /**
     * GetUserInfo carries no data into the request; the messenger is the only argument.
     */
    private fun getUserInfo() {
        scopeNetLife{
            getUserInfoRequest(this@MineMessenger)
        }

    }

    private fun getFollowUserInfo(map: GetFollowUserInfo) {
        scopeNetLife{
            getFollowUserInfoRequest(this@MineMessenger,map)
        }
    }

    private fun getMyFansInfo(map: GetMyFansInfo) {
        scopeNetLife{
            getMyFansInfoRequest(this@MineMessenger,map)
        }
    }

    private fun getPushUserInfo(map: GetPushUserInfo) {
        scopeNetLife{
            getPushUserInfoRequest(this@MineMessenger,map)
        }
    }

    /**
     * Failures are reported through the scope's handleError, and the finally callback runs
     * afterwards on both paths.
     */
    private fun clickFollow(map: ClickFollow) {
        scopeNetLife{
            // clickFollowRequest takes the intent first and the messenger second. cancelFollow,
            // joinCommunity, secedeCommunity, getSocialAuth, getUserMedalList, getFcaOrderUrl and
            // getRenaultOrderUrl use the same order; the other requests take the messenger first,
            // so keep each call's order as written.
            clickFollowRequest(map,this@MineMessenger)
        }.catch {
            clickFollowCatch(this,it)
        }.finally {
            clickFollowFinally(this,it)
        }
    }

    /**
     * The catch reports the error, then the finally callback sends HideLoading, so the loading
     * state ends after both success and failure.
     */
    private fun cancelFollow(map: CancelFollow) {
        scopeNetLife{
            cancelFollowRequest(map,this@MineMessenger)
        }.catch {
            cancelFollowCatch(this,it)
        }.finally {
            // The companion callbacks have no messenger of their own, so it is passed in
            // explicitly alongside the scope and the throwable.
            cancelFollowFinally(this@MineMessenger, this,it)
        }
    }

    private fun getMyFocosCommunity(map: GetMyFocosCommunity) {
        scopeNetLife{
            getMyFocosCommunityRequest(this@MineMessenger,map)
        }
    }

    private fun getPushCommunityInfo(map: GetPushCommunityInfo) {
        scopeNetLife{
            getPushCommunityInfoRequest(this@MineMessenger,map)
        }
    }

    /**
     * finally accepts a function reference here because joinCommunityFinally already has the
     * (AndroidScope, Throwable?) shape that the block expects.
     */
    private fun joinCommunity(map: JoinCommunity) {
        scopeNetLife{
            joinCommunityRequest(map,this@MineMessenger)
        }.finally(::joinCommunityFinally)
    }

    private fun secedeCommunity(map: SecedeCommunity) {
        scopeNetLife{
            secedeCommunityRequest(map,this@MineMessenger)
        }.finally(::secedeCommunityFinally)
    }

    private fun saveUserCarOwnerInfo(map: SaveUserCarOwnerInfo) {
        scopeNetLife{
            saveUserCarOwnerInfoRequest(this@MineMessenger,map)
        }
    }

    private fun getUserCarOwnerInfo() {
        scopeNetLife{
            getUserCarOwnerInfoRequest(this@MineMessenger)
        }
    }

    /**
     * This is a plain request with no catch or finally attached; most of the handlers below follow
     * the same pattern.
     */
    private fun createSocialAuth(map: CreateSocialAuth) {
        scopeNetLife{
            createSocialAuthRequest(this@MineMessenger,map)
        }
    }

    private fun getSocialAuth(map: GetSocialAuth) {
        scopeNetLife{
            getSocialAuthRequest(map,this@MineMessenger)
        }
    }

    private fun saveTechnicianAuthInfo(map: SaveTechnicianAuthInfo) {
        scopeNetLife{
            saveTechnicianAuthInfoRequest(this@MineMessenger,map)
        }
    }

    /**
     * Only the messenger reaches the request, so the GetTechnicianAuthInfo instance serves purely
     * as a trigger.
     */
    private fun getTechnicianAuthInfo(map: GetTechnicianAuthInfo) {
        scopeNetLife{
            getTechnicianAuthInfoRequest(this@MineMessenger)
        }
    }

    private fun getUserMedalList(map: GetUserMedalList) {
        scopeNetLife{
            getUserMedalListRequest(map,this@MineMessenger)
        }
    }

    private fun getUserInfoPage(map: GetUserInfoPage) {
        scopeNetLife{
            getUserInfoPageRequest(this@MineMessenger,map)
        }
    }

    private fun sendVerifyCodeByEmail(map: SendVerifyCodeByEmail) {
        scopeNetLife{
            sendVerifyCodeByEmailRequest(this@MineMessenger,map)
        }
    }

    private fun checkIfTheUserExists(map: CheckIfTheUserExists) {
        scopeNetLife{
            checkIfTheUserExistsRequest(this@MineMessenger,map)
        }
    }

    private fun blockedAccountList(map: BlockedAccountList) {
        scopeNetLife{
            blockedAccountListRequest(this@MineMessenger,map)
        }
    }

    /**
     * As with getTechnicianAuthInfo, the GetAllMedalList instance is matched by type and then
     * dropped; the request receives the messenger alone.
     */
    private fun getAllMedalList(map: GetAllMedalList) {
        scopeNetLife{
            getAllMedalListRequest(this@MineMessenger)
        }
    }

    private fun getSystemMsgPage(map: GetSystemMsgPage) {
        scopeNetLife{
            getSystemMsgPageRequest(this@MineMessenger,map)
        }
    }

    /**
     * The method name differs from the intent class, ExecuteUserTask, that onHandle routes here.
     */
    private fun getExecuteUserTask(map: ExecuteUserTask) {
        scopeNetLife{
            getExecuteUserTaskRequest(this@MineMessenger,map)
        }
    }

    private fun getUserBaseInfo(map: GetUserBaseInfo) {
        scopeNetLife{
            getUserBaseInfoRequest(this@MineMessenger,map)
        }
    }

    /**
     * onHandle routes GetUserAllNewsFeed here; the handler and request are named getUserDynamic.
     */
    private fun getUserDynamic(map: GetUserAllNewsFeed) {
        scopeNetLife{
            getUserDynamicRequest(this@MineMessenger,map)
        }
    }

    private fun forgetPassword(map: ForgetPassword) {
        scopeNetLife{
            forgetPasswordRequest(this@MineMessenger,map)
        }
    }

    private fun queryCertification(map: QueryCertification) {
        scopeNetLife{
            queryCertificationRequest(this@MineMessenger)
        }
    }

    /**
     * The finally callback sends HideLoading whether the certification request succeeded or threw.
     */
    private fun setCertification(map: SetCertification) {
        scopeNetLife{
            setCertificationRequest(this@MineMessenger,map)
        }.finally {
            setCertificationFinally(this@MineMessenger,this,it)
        }
    }

    private fun getAD1(map: GetAD1) {
        scopeNetLife{
            getAD1Request(this@MineMessenger)
        }.catch {
            getAD1Catch(this,it)
        }
    }

    /**
     * Failures of this request are handed to getAppLinkConfigCatch instead of propagating.
     */
    private fun getAppLinkConfig(map: GetAppLinkConfig) {
        scopeNetLife{
            getAppLinkConfigRequest(this@MineMessenger)
        }.catch {
            getAppLinkConfigCatch(this,it)
        }
    }

    private fun getLinkUrl() {
        scopeNetLife{
            getLinkUrlRequest(this@MineMessenger)
        }.catch {
            getLinkUrlCatch(this,it)
        }
    }

    private fun getH5HostUrl() {
        scopeNetLife{
            getH5HostUrlRequest(this@MineMessenger)
        }.catch {
            getH5HostUrlCatch(this,it)
        }
    }

    /**
     * Like getRenaultOrderUrl below, this request ends by sending HideLoading through its finally
     * callback.
     */
    private fun getFcaOrderUrl(map: GetFcaOrderUrl) {
        scopeNetLife{
            getFcaOrderUrlRequest(map,this@MineMessenger)
        }.finally {
            getFcaOrderUrlFinally(this@MineMessenger,this,it)
        }
    }

    private fun getRenaultOrderUrl(map: GetRenaultOrderUrl) {
        scopeNetLife{
            getRenaultOrderUrlRequest(map,this@MineMessenger)
        }.finally {
            getRenaultOrderUrlFinally(this@MineMessenger,this,it)
        }
    }

    /**
     * super.onHandle runs before dispatch, so the base dispatcher sees every intent, including the
     * ones that match no branch below.
     */
    override fun onHandle(intent: Any) {
        super.onHandle(intent)
        // Branches are tested in order and the first class match wins. Objects of any other type
        // reach the empty else branch and start no request.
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
     * Holds the catch and finally callbacks and the JSON serializer. Because these are not
     * instance members, each callback that must send a result takes the messenger as a parameter.
     */
    companion object {

        private fun joinCommunityFinally(scope: AndroidScope, e: Throwable?) {

        }

        private fun secedeCommunityFinally(scope: AndroidScope, e: Throwable?) {

        }

        private fun clickFollowFinally(scope: AndroidScope, e: Throwable?) {

        }

        private fun getDynamicListFinally(scope: AndroidScope, e: Throwable?) {

        }

        /**
         * Routes the failure to the scope's handleError, the same call that clickFollowCatch and
         * updateUserInfoCatch make.
         */
        private fun cancelFollowCatch(scope: AndroidScope, e: Throwable) {
            scope.handleError(e)
        }

        /**
         * Runs after the request completes. e is null on success and holds the throwable on
         * failure, but it is not inspected; HideLoading with an empty string is sent in both
         * cases.
         */
        private fun cancelFollowFinally(
            messenger: MineMessenger,
            scope: AndroidScope,
            e: Throwable?
        ) {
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

        /**
         * Same completion behaviour as cancelFollowFinally: HideLoading is sent regardless of e.
         */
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

        /**
         * Same as getFcaOrderUrlFinally, for the Renault order URL request.
         */
        private fun getRenaultOrderUrlFinally(
            messenger: MineMessenger,
            scope: AndroidScope,
            e: Throwable?
        ) {
            messenger.sendResult(HideLoading(""))
        }


        /**
         * Sends HideLoading after the certification request, with or without an error.
         */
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
            // Properties are added in the fixed order user_id, name, bio, sex, job, birthday. For
            // example, user_id "7", name "", bio "hi" and the rest empty give
            // {"user_id":"7","bio":"hi"}, and all fields empty give {}.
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
     * Builds a new Gson on each call with the serializer registered for UpdateUserData, so toJson
     * goes through serializeUserParams instead of Gson's reflective field mapping.
     */
    fun buildUserParams(
        data: UpdateUserData
    ): String {
        val gson =
            GsonBuilder().registerTypeAdapter(
                UpdateUserData::class.java,
                JsonSerializer<UpdateUserData> { src, typeOfSrc, context ->
                    serializeUserParams(src, typeOfSrc, context)
                })
                .create()
        // The returned string is the JSON text itself. For example, if only name is "x", the
        // result is {"name":"x"}.
        val jsonData: String = gson.toJson(data)
        return jsonData
    }


}
