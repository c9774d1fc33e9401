/*
 * Serves a fixed in-memory photo list as pages keyed by photo id. The initial load returns the
 * whole list. Loads after or before a key return the part of the list on that side of the first
 * photo with that id. Both are delivered through a main-thread Handler, so callbacks run on the UI
 * thread.
 */
package com.github.iielse.imageviewer.core

import android.os.Handler
import android.os.Looper
import kotlin.math.min

class SimpleDataProvider(val list: List<Photo>) : DataProvider {
    override fun loadAfter(key: Long, callback: (List<Photo>) -> Unit) {
        // Adding 1 maps a missing key (-1) to 0, which counts as empty. A match at index 3 starts
        // the slice at 4. A match on the last photo gives an empty list.
        val index = list.indexOfFirst { it.id() == key } + 1
        val subList = if (index <= 0) {
            emptyList()
        } else {
            list.subList(index, list.size)
        }
        Handler(Looper.getMainLooper()).post { callback(subList) }
    }


    override fun loadBefore(key: Long, callback: (List<Photo>) -> Unit) {
        val index = list.indexOfFirst { it.id() == key }
        val subList = if (index < 0) {
            emptyList()
        } else {
            list.subList(0, min(index, list.size))
        }
        Handler(Looper.getMainLooper()).post { callback(subList) }
    }

    override fun loadInitial(): List<Photo> {
        return list
    }
}
