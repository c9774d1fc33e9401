/*
 * Pairs a command string with a mutable result that stays null until it is set.
 */
package com.belrelix.welderen.elm327.bean

class ModuleInfo(val cmd:String, var result:String? = null)
