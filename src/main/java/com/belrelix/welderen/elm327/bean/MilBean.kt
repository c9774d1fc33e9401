/*
 * Holds one row with a title resource and mutable value text; title and value colors default to
 * black, and the PID and identifiers are optional.
 */
package com.belrelix.welderen.elm327.bean

import android.graphics.Color

class MilBean(val titleResId:Int, var value:String? = null, val pid:String? = null, val eidParent:String? = null, val eidSon:String? = null, var titleColor:Int = Color.BLACK, var valueColor:Int = Color.BLACK)
