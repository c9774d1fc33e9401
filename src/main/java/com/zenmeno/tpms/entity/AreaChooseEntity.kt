package com.zenmeno.tpms.entity

/**
 * One row of the area or language choice: its shown name, whether it is chosen, and the value saved
 * (areaCar for a vehicle area, area for a locale string).
 */
class AreaChooseEntity {
    var name = ""
    var isSelected = false
    var areaCar = ""
    var area = ""
}
