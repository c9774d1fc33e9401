/*
 * Reads the remaining lottery draw count with a GET and passes the decoded ShowLuckBean to the
 * messenger.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.example.home_bbs_module.bean.ShowLuckBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_LUCK_DRAW_COUNT
import kotlinx.coroutines.CoroutineScope

// 获取剩余抽奖次数的方法
internal class LuckDrawCountFetcher(
  private val messenger: DynamicMessenger
) {
  suspend fun fetch(scope: CoroutineScope) {
    val urlPath = BBS_LUCK_DRAW_COUNT
    // No client lambda is set here, so unlike the tag list and user task requests, no retry
    // interceptor is added.
    val configureRequest: UrlRequest.() -> Unit = configureRequest@{
      setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
    }
    val result: ShowLuckBean = scope.Get<ShowLuckBean>(
      urlPath,
      block = configureRequest
    ).await()
    // Runs only after await returns, so a failed request sends nothing.
    messenger.sendResult(result)
  }
}
