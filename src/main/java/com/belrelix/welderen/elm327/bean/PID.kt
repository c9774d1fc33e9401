/*
 * Tracks one PID as a hex string, with flags for its relations, its init state and its support
 * state.
 */
package com.belrelix.welderen.elm327.bean

class PID(val pid:String,var relateToIM:Boolean = false, var relateToO2:Boolean = false,var relateToMil:Boolean = false,
          var init:Boolean = false, var support:Boolean = false){
    /**
     * Copies only the PID string, so every flag in the copy resets to false.
     */
    fun copy():PID{return PID(pid)}
    /**
     * Parses the PID as hexadecimal, so "0C" gives 12; a non-hex string throws
     * NumberFormatException.
     */
    fun pidInt():Int{return pid.toInt(16)}
}
