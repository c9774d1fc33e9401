/*
 * Carries an id, title, value and unit, each nullable and null by default.
 */
package com.belrelix.welderen.elm327.report.smogtest

class NumberDtc {
    var id: String? = null
    var title: String? = null
    var value: String? = null
    var unit: String? = null
}
