/*
 * Pairs a list position with a target id string.
 */
package com.evtavo.thinkim.bean

data class IMUserEvent(val position: Int,val toId:String)
