/*
 * A vehicle name and VIN with a checked flag, defaulting to empty and unchecked.
 */
package com.evtavo.baisc.db.entity

data class FilterVehicleNameBean(
    var name: String = "",
    var vin: String = "",
    var isCheck: Boolean = false
) {



}
