/*
 * Returns the same fixed layout id whatever item and position are passed.
 */
package com.belrelix.welderen.df51.home.scene

class LayoutTypeResolver1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(first: Any, second: Int) = layout
}
