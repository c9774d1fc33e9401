package com.melbevan.ramessageservice.util

import java.lang.reflect.Method
import kotlin.coroutines.Continuation

object ServerUtil {
    /** A Kotlin suspend method takes its continuation as the last parameter. */
    fun isSuspendMethod(method: Method): Boolean =
        method.parameterTypes.lastOrNull() == Continuation::class.java
}
