/*
 * Integer codes for the two toolbar types, MUCAR and TOOL_PRO.
 */
package com.evtavo.toolbar.bar

object ToolbarType {
    /**
     * 0:美车,1:工具,...
     */
    const val MUCAR = 0
    const val TOOL_PRO = 1
}
