// Stand-in for the Singular attribution SDK (an analytics service that cannot start here): events are kept in
// memory only.
package com.singular.sdk

import org.json.JSONObject

object Singular {
    /** Every event sent, in order: name and attributes. */
    val events = ArrayList<Pair<String, JSONObject>>()

    @JvmStatic
    fun eventJSON(name: String, args: JSONObject): Boolean {
        events.add(name to args)
        return true
    }
}

enum class Events {
    sngLogin, sngCompleteRegistration
}
