/*
 * Mutable selectable unit entry: isGroup flags group entries and isSelected tracks selection,
 * defaulting to empty, zero or false.
 */
package com.zenmeno.tpms.entity

class UnitChooseEntity {
    var isGroup = false
    var name = ""
    var groupName = ""
    var type = 0
    var isSelected = false

    override fun toString(): String {
        return "UnitChooseEntity(isGroup=$isGroup, name='$name', groupName='$groupName', type=$type, isSelected=$isSelected)"
    }
}
