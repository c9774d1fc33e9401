/*
 * Mutable pair of a name and its checked flag; being a data class gives it value equality.
 */
package com.belrelix.welderen.basic.dialog

data class SelectWeekOrMoonDataBean(var name:String,var checked:Boolean)
