/*
 * Returns the layout given at construction for every model and index.
 */
package com.belrelix.welderen.df51.mine.scene

import kotlin.jvm.internal.Lambda

class ShopSceneInlinedAddType13(private val layout: Int) : Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(model: Any, index: Int): Int = layout
}
