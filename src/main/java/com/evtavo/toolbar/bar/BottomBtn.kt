/*
 * Describes one bottom-toolbar button; equality and hash depend on the title alone.
 */
package com.evtavo.toolbar.bar

data class BottomBtn(var title: String = "", var cmd: String = "", var type: Int = 2, var enable: Boolean = true, var click: Boolean = true, var visible: Boolean = true){
    /**
     * Same title means equal regardless of cmd, type or flags, so hash sets and maps keep only one
     * such button.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is BottomBtn -> {
                other.title == title
            }

            else -> {
                super.equals(other)
            }
        }
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
