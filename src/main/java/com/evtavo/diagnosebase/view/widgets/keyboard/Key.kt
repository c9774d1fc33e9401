/*
 * Mutable description of one keyboard key: its tag, label or icon, styling resource ids, a width
 * weight, four side values and four paddings. Background and text size may be left at zero.
 */
package com.evtavo.diagnosebase.view.widgets.keyboard

data class Key(
    var tag: KeyTag = KeyTag.TEXT,
    var text: String,
    var textSize: Int = 0,
    var textBold: Boolean = false,
    var icon: Int = 0,
    var background: Int = 0,
    var textColor: Int = 0,
    var widthWeight: Float = 1f,
    var height: Int = 0,
    var top: Int = 0,
    var bottom: Int = 0,
    var left: Int = 0,
    var right: Int = 0,
    var paddingLeft: Int = 0,
    var paddingTop: Int = 0,
    var paddingRight: Int = 0,
    var paddingBottom: Int = 0,
) {
    /**
     * Sets all four paddings to one value; keyboard() never overwrites paddings.
     */
    fun setPadding(padding: Int) {
        paddingLeft = padding
        paddingTop = padding
        paddingRight = padding
        paddingBottom = padding
    }

    /**
     * Vertical padding goes to top and bottom, horizontal padding to left and right; (4, 8) gives
     * top 4 and left 8.
     */
    fun setPadding(verticalPadding: Int, horizontalPadding: Int) {
        paddingLeft = horizontalPadding
        paddingTop = verticalPadding
        paddingRight = horizontalPadding
        paddingBottom = verticalPadding
    }
}
