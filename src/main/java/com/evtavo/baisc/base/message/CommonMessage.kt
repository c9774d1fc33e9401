/*
 * Result holder pairing a success flag and message with flags for token expiry and lost network,
 * plus an untyped payload read back through a generic cast.
 */
package com.evtavo.baisc.base.message

import com.blankj.utilcode.util.LogUtils

open class CommonMessage {
    private var resultData:Any = Unit

    var isSuccess:Boolean = false

    var resultMsg:String = ""

    //是否token失效
    var isTokenInvalid:Boolean = false

    //是否无网络
    var isNoNetwork:Boolean = false

    fun <T>getResult(): T? {
          try {
              return  resultData as T
          }catch (e:Exception){
              LogUtils.e(e.message)
              e.printStackTrace()
          }
        return null
    }

    fun setResult(data: Any){
        this.resultData = data
    }

}
