/*
 * Pairs a resource id with a style code, either dashboard (0) or number (1).
 */
package com.belrelix.welderen.elm327.bean

class DashboardStyleBean(val resId:Int, val style:Int) {
    companion object {
        val dashboard = 0
        val number = 1
    }
}
