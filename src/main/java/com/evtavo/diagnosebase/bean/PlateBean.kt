/*
 * Links a VIN to its plate number, model and model year.
 */
package com.evtavo.diagnosebase.bean

data class PlateBean(
    var vin: String = "",
    var plate_number: String = "",
    var models: String = "",
    var model_years: String = ""
)
