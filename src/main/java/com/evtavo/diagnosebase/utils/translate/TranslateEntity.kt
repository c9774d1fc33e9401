/*
 * Plain mutable holder for the key, target, source and q fields sent with one translate request.
 */
package com.evtavo.diagnosebase.utils.translate

class TranslateEntity {
    var key: String = "YOUR_API_KEY"
    var target: String? = null
    var source: String? = null
    var q: String? = null
}
