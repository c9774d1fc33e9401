package com.evtavo.diagnosebase.database

import java.io.Serializable

/**
 * One diagnosis record of the history: the vehicle software (vehicleUID, a string resource name when one exists),
 * the VIN, the menu path, when it ran, how many systems it read and how many fault codes it found; selectState is the
 * list's check mark (1 selected).
 */
class VehicleInfo : Serializable {
    var vehicleId: String = ""
    var vehicleUID: String = ""
    var vin: String? = null
    var menuPath: String? = null
    var timeStamp: String = ""
    var charSet: String = ""
    var sys_number: Int = 0
    var numDTC: String? = null
    var selectState: Int = 0
}
