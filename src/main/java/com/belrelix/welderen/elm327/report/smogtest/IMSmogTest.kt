/*
 * Holds one optional SmogTest, null until a caller assigns it.
 */
package com.belrelix.welderen.elm327.report.smogtest

class IMSmogTest {
    var smogTest: SmogTest? = null
}
