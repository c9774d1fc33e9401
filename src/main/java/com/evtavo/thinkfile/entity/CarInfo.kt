/*
 * Vehicle details kept entirely as non-null strings defaulting to empty, mileage unit included.
 */
package com.evtavo.thinkfile.entity

data class CarInfo(
    var brand: String = "",
    var model: String = "",
    var year: String = "",
    var vin: String = "",
    var plate: String = "",
    var mileage: String = "",
    var mileUnit: String = "",
    var displacement: String = ""
)
