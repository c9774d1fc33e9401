/*
 * Holds one menu entry: its tag, optional text, text size, colour, icon and resource ids, with
 * unset numbers defaulting to -1.
 */
package com.belrelix.welderen.basic.dialog

class SonMenu(
    val tag:String,
    val txt:String? = null,
    val txtSize:Float = -1f,
    val txtColor:Int = -1,
    val iconResId: Int = -1,
    val txtResId:Int = -1,
    val txtSizeResId:Int = -1,
    val txtColorResId:Int = -1
)
