/*
 * Open base for report entries, holding four nullable text fields that stay null until set.
 */
package com.belrelix.welderen.elm327.report

open class BaseItem {
    var id: String? = null
    var title: String? = null
    var unit: String? = null
    var value: String? = null
}
