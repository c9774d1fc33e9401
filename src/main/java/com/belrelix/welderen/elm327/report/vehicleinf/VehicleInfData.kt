/*
 * Data subclass keeping the given BaseItem list, the same list and not a copy, as its private
 * vehicle information.
 */
package com.belrelix.welderen.elm327.report.vehicleinf

import com.belrelix.welderen.elm327.report.BaseItem
import com.belrelix.welderen.elm327.report.Data

class VehicleInfData(parentItems: ArrayList<BaseItem>): Data() {
    private var vehicleInformation: ArrayList<BaseItem> = parentItems
}
