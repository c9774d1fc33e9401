/*
 * Slots passed to addToolbarView to place a view in the toolbar.
 */
package com.evtavo.toolbar.bar

enum class ToolbarPosition {
    LEFT,
    TOP,
    CENTER,
    RIGHT,
    BOTTOM
}
