package com.evtavo.diagnosebase.bean.net

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Description 包装类，设置和获取请求成功和失败的错误码和错误信息
 *
 */
open class BaseResponse() : BaseModel() {

    companion object {
        private const val serialVersionUID: Long = -8547901708373607611
        const val ERROR_INVALID_TOKEN = -1
    }

    var code = 0

    // 设置 msg 或 message 时两者保持一致
    var msg: String? = null
        set(value) {
            field = value
            // The identity check stops the two setters from calling each other endlessly, because
            // each assigns the other.
            if (message !== value) message = value
        }
    var appCode: String? = null
    var message: String? = null
        set(value) {
            field = value
            if (msg !== value) msg = value
        }

    /**
     * Only code 0 counts as success; appCode is not looked at here.
     */
    fun isSuccess(): Boolean {
        return code == 0
    }


    override fun toString(): String {
        return "BaseResponse{" +
                "code=" + code +
                ", appCode='" + appCode + '\'' +
                ", message='" + message + '\'' +
                ", msg='" + msg + '\'' +
                '}'
    }


}

/**
 * A request's answer failed: none came (the request failed, null) or its code is not 0 (isSuccess). Where it is false the
 * answer is there.
 */
@OptIn(ExperimentalContracts::class)
fun BaseResponse?.ifFailed(): Boolean {
    contract { returns(false) implies (this@ifFailed != null) }
    return this == null || !isSuccess()
}
