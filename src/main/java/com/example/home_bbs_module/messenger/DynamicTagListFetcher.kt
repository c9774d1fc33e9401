/*
 * Fetches either the dynamic tag list or the community tag list, chosen by the isDynamic flag of
 * the held GetDynamicTagList, and forwards the decoded DynamicTagListBean to the messenger. fetch
 * builds the client and request settings as lambdas, runs a POST in the caller's scope, suspends
 * on await and then calls sendResult.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.bean.DynamicTagListBean
import com.example.home_bbs_module.message.GetDynamicTagList
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_COMUNITY_TAG_LIST
import com.evtavo.baisc.http.url.BBS_GET_DYNAMIC_TAG_LIST
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * `GetDynamicTagList` Intent 处理器。
 * 其动态标签和社区标签都有着同种结构, 使用一个集合Bean接受
 * Get community tag and dynamic tag list.
 */
internal class DynamicTagListFetcher(
  private val getDynamicTagList: GetDynamicTagList,
  private val messenger: DynamicMessenger
) {
  suspend fun fetch(scope: CoroutineScope) {
    // Both endpoints decode into the same bean, so only the URL changes between the two cases.
    val urlPath =
      if (getDynamicTagList.isDynamic) BBS_GET_DYNAMIC_TAG_LIST else BBS_GET_COMUNITY_TAG_LIST
    val configureClient: OkHttpClient.Builder.() -> Unit = {
      MiscHelpers.addRetryInterceptor(3, this)
    }
    // setClient receives the builder lambda defined above, so the retry interceptor is applied
    // when this request is set up.
    val configureRequest: BodyRequest.() -> Unit = configureRequest@{
      setClient(configureClient)
      setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
    }

    val result = scope.Post<DynamicTagListBean>(
      urlPath,
      block = configureRequest,
    ).await()
    messenger.sendResult(result)
  }
}
