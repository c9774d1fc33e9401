/*
 * Keeps the first element for each key the callback returns, in input order; a null list yields an
 * empty mutable list.
 */
package com.evtavo.baisc.utils

object ListUtils {
    fun <T> duplicationElimination(list: List<T>?, singleKeyCallback: (T)->String): MutableList<T> {
        val hashMap = HashMap<String, Boolean>()
        val resultList: MutableList<T> = ArrayList()
        list?.forEach {
            val key = singleKeyCallback.invoke(it)
            if (hashMap[key] == null) {
                resultList.add(it)
                hashMap[key] = true
            }
        }

        return resultList
    }
}
