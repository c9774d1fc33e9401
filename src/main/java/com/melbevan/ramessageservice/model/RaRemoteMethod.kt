package com.melbevan.ramessageservice.model

import com.melbevan.model.RaRequestTypeParameter

import java.lang.reflect.Method
import java.util.ArrayList

/**
 * @Description: 远程方法
 */
data class RaRemoteMethod(
    val methodName: String,
    val methodRequestParams: ArrayList<RaRequestTypeParameter>,
    val method: Method
)
