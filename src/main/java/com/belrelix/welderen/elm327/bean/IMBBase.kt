/*
 * Base class that carries an integer type code; the companion object defines the codes its
 * subclasses use.
 */
package com.belrelix.welderen.elm327.bean

open class IMBBase(val type:Int){
    companion object {
        val readyType = 0
        val notReadyType = 1
        val notSupportType = 2

        val otherType = 3

        /**
         * These typeExt codes reuse 0 and 1, so they form a separate scale from the type codes
         * above.
         */
        val typeExtMilStatus = 0
        val typeExtDTCCount = 1
    }
}
