/*
 * Holds one value entry with a title; value defaults to an empty string and typeExt defaults to -1
 * when unset.
 */
package com.belrelix.welderen.elm327.bean

class IMValueBean(type:Int, val title:String, val value:String = "", val typeExt:Int = -1):IMBBase(type)
