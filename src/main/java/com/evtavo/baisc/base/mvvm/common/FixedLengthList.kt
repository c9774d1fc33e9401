/*
 * Eviction happens before appending, so with maxLength 10 the eleventh add drops the head and the
 * size stays 10.
 */
package com.evtavo.baisc.base.mvvm.common

import java.util.LinkedList

/**
 * 定长列表：超过 maxLength 时移除最早的元素并回调 QueueCallback。
 */
class FixedLengthList<T>(private val maxLength: Int, private val callback: QueueCallback? = null) : LinkedList<T>() {

    override fun add(element: T): Boolean {
        if (size >= maxLength) {
            callback?.onRemoveFirst(poll())
        }
        return super.add(element)
    }

    interface QueueCallback {
        fun onRemoveFirst(poll: Any?)
    }
}
