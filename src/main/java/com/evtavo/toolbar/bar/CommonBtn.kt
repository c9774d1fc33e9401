/*
 * Describes a toolbar button by resource ids, an optional view, a tag and its visibility; -1 marks
 * an unset resource, tag or width.
 */
package com.evtavo.toolbar.bar

import android.view.View

data class CommonBtn(
    var imageRes: Int = -1,
    var textRes: Int = -1,
    var backgroundRes: Int = -1,
    var view: View? = null,
    var tag: Int = -1,
    var visible: Int = View.VISIBLE,
    var textColorRes: Int = -1,
    var btnWidth: Int = -1
) {
    /**
     * Tag values for the built-in buttons, numbered upward from 1000, one per action.
     */
    companion object {
        const val BACK = 1000
        const val SEARCH = 1001
        const val EXIT = 1002
        const val TRANSLATE = 1003
        const val UPGRADE = 1004
        const val TABLE = 1005
        const val LIST = 1006
        const val REFRESH = 1007
        const val MEASURE_SI = 1008
        const val MEASURE_BS = 1009
        const val HOME = 1010
        const val ADD = 1011
        const val ADD_ADDRESS = 1012
        const val SHARE = 1013
        const val PRINT = 1014
        const val MORE = 1015
        const val FULLSCREEN = 1016
    }
}
