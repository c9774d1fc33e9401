package com.zenmeno.tpms.entity

/**
 * An open Event with a nullable path, a callback taking a String and a no-argument cancel
 * callback.
 */
open class TakePictureEvent(val path: String?, val success:(String)->Unit, val cancel:()->Unit): Event()
