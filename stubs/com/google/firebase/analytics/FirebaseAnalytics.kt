// Stand-in for Firebase Analytics (an analytics service that cannot start here): events are kept in memory only.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.Firebase

class FirebaseAnalytics private constructor() {
    /** Every event logged, in order: name and parameters. */
    val events = ArrayList<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun get(): FirebaseAnalytics = instance
    }
}

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.get()
