/*
 * Each invocation ignores its two arguments and returns the constructor's layout.
 */
package com.welderen.mall

class MallSoftSceneItemType10(private val layout: Int) : (Any, Int) -> Int {
    override operator fun invoke(p1: Any, p2: Int): Int = layout
}
