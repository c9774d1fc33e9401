/*
 * Holds one selectable classify entry: name, id, selection flag and type.
 */
package com.belrelix.welderen.basic.dialog

class Data(
    var classifyName: String,
    var id: Int,
    var isSelected: Boolean,
    var type: Int,
    title: String = ""
)
