/*
 * Tags a mutable list of value entries with a type code, holding the list by reference.
 */
package com.belrelix.welderen.elm327.bean

class IMReadyWBean(val type:Int, val list: MutableList<IMValueBean>)
