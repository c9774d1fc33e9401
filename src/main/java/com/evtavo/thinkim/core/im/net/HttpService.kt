/*
 * Declares the Retrofit suspend endpoints for push-token registration and removal, file upload,
 * chat history paging and user registration. HttpServiceManager builds the live implementation
 * through retrofit.create, and each call returns a nullable BaseResponse parsed by Gson. Form
 * POSTs send @Field values, the upload sends multipart parts, and the history calls send query
 * parameters.
 */
package com.evtavo.thinkim.core.im.net

import com.evtavo.thinkim.core.im.bean.RegisterBean
import com.evtavo.thinkim.core.im.net.bean.BaseResponse
import com.evtavo.thinkim.core.im.net.bean.FileUpload
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

internal interface HttpService {
    /**
     * A path that begins with a slash resolves from the host root and drops any path in the base
     * URL, while paths without one are appended to the base URL's path.
     */
    @FormUrlEncoded
    @POST("/api/user-firebase-tokens")
    suspend fun uploadFirebaseToken(
        @Field("user_id") userId: Int, @Field("token") token: String,
        @Field("os") os: String, @Field("channel") appType: Int
    ): BaseResponse<String>?

    /**
     * 注销删除Token
     */
    @FormUrlEncoded
    @POST("/api/user-firebase-tokens/delete")
    suspend fun clearFirebaseToken(
        @Field("user_id") userId: Int,
        @Field("channel") channel: Int,
        @Field("os") os: String = "android",
    ): BaseResponse<String>?


    /**
     * 上传文件，type 默认为 3
     */
    @Multipart
    @POST("api/publicUpload")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @Part("type") type: Int = 3
    ): BaseResponse<FileUpload>?

    //IM
    @GET("Index/index/getChatLog")
    suspend fun getServiceChatLog(
        @Query("uid") uid: String?, @Query("log_id") logId: Long,
        @Query("is_new_version") newVersion: Int,
    ): BaseResponse<List<HashMap<String, String>>>?

    @GET("Index/index/getPrivateChatLog")
    suspend fun getPrivateChatLog(
        @Query("uid") uid: String?, @Query("to_id") toId: String?,
        @Query("log_id") logId: Long,
    ): BaseResponse<List<HashMap<String, String>>>?

    @FormUrlEncoded
    @POST("index/User/register")
    suspend fun register( @Field("user_name") username: String,
        @Field("nick_name") nickname: String,
        @Field("user_type") userType: Int = 1,):
    BaseResponse<RegisterBean>?
}
