/*
 * Posts the userId and taskId of an ExecuteUserTask as a JSON body, waits for the response as a
 * plain String and sends that String to the messenger.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.message.ExecuteUserTask
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_USER_TASK
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers
import java.util.HashMap

// 执行用户任务, 并把返回的字符串结果发送出去
internal class UserTaskExecutor(
  private val messenger: DynamicMessenger,
  private val intent: ExecuteUserTask,
) {
  suspend fun execute(scope: CoroutineScope) {
    val configureRequest: BodyRequest.() -> Unit = configureRequest@{
      val task = intent
      val params = HashMap<String, Any?>()
      // The client builder is passed to addRetryInterceptor with 3, the same as in the tag list
      // fetch.
      setClient {
        MiscHelpers.addRetryInterceptor(3, this)
      }
      params["userId"] = task.userId
      params["taskId"] = task.taskId
      setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
      // json is called only after both keys are put, so the body carries userId and taskId; the
      // map's Any? value type also admits null ids.
      json(params)
    }
    val result: String = scope.Post<String>(
      BBS_USER_TASK,
      block = configureRequest
    ).await()
    messenger.sendResult(result)
  }
}
