/*
 * Holds a child's measured width and height as a value pair.
 */
package com.evtavo.baisc.widget

internal data class FastFlowLayoutChildSize(
    val width: Int,
    val height: Int,
)
