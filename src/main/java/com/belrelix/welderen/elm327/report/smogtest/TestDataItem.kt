/*
 * Titled item whose id defaults to the creation time in milliseconds, as a string.
 */
package com.belrelix.welderen.elm327.report.smogtest

class TestDataItem {
    /*唯一id*/
    var id: String? = System.currentTimeMillis().toString()
    /*title*/
    var title: String = ""
}
