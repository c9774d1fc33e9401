package com.belrelix.welderen.elm327.bean

import java.io.Serializable

/** The PID values picked for the combined graph, handed from the picker to the graph scene. */
class PIDVsBean : Serializable {
    val dataList = ArrayList<PIDV>()
}
