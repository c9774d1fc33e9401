/*
 * Mutable holder for one letter and whether it is currently selected.
 */
package com.zenmeno.tpms.entity

class LetterGuideEntity {
    var letter: String = ""
    var isSelected: Boolean = false
}
