package com.zenmeno.tpms.iInterface

/** Told when the app language (area) chosen in the TPMS settings changes. */
interface AreaChangedListener {
    fun onAreaChanged()
}
