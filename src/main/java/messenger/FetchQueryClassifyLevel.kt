/*
 * Sends a GET to the classify level path with the level and id taken from the
 * GetQueryClassifyLevel message, converts the reply to ClassifyBean through a THINK_BBS
 * SerializationConverter1, and passes it to sendResult. It follows the same flow as the goods list
 * fetch: async on IO, with the interceptor last. It reuses UrlRequest.executeConverted, which
 * resolves here because both files live in package messenger.
 */
package messenger

import bean.ClassifyBean
import com.drake.net.NetConfig
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.QUERY_CLASSIFY_LEVEL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import message.GetQueryClassifyLevel
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * 业务网络请求：查询分类层级（GET），结果通过 sendResult 回传。
 */
internal suspend fun MallCommonMessenger.fetchQueryClassifyLevel(
    scope: CoroutineScope,
    intent: GetQueryClassifyLevel,
) {
    val path = QUERY_CLASSIFY_LEVEL
    // A fresh SupervisorJob detaches this async from scope's job.
    val result = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
        MiscHelpers.newUrlRequest(this).apply {
            setPath(path)
            method = Method.GET
            MiscHelpers.setRequestGroupAndTag(
                coroutineContext,
                CoroutineExceptionHandler,
                this,
                null
            )
            buildClassifyLevelRequest(intent, this)
            // Runs after buildClassifyLevelRequest so the interceptor sees the level, id,
            // converter and client hook.
            NetConfig.requestInterceptor?.interceptor(this)
        }.executeConverted<ClassifyBean>()
    }).await()
    sendResult(result)
}

@PublishedApi
internal fun configureClassifyLevelClient(builder: OkHttpClient.Builder) {
    // Invoked on the client builder through setClient and passes 3 to
    // MiscHelpers.addRetryInterceptor.
    MiscHelpers.addRetryInterceptor(3, builder)
}

@PublishedApi
internal fun buildClassifyLevelRequest(level: GetQueryClassifyLevel, request: UrlRequest) {
    request.setClient { configureClassifyLevelClient(this) }
    request.param("level", level.level)
    request.param("id", level.id)
    request.converter = SerializationConverter1(ConverterEnum.THINK_BBS)
}
