/*
 * Maps every item and position to the one layout id given at construction.
 */
package com.belrelix.welderen.df51.home.scene

class LayoutTypeResolver2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(first: Any, second: Int) = layout
}
