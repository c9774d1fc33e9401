/*
 * Wraps one item, a title defaulting to item.toString(), and a click callback.
 */
package com.zenmeno.tpms.entity

open class ItemUiState<T>(
    val item: T,
    val title: String = item.toString(),
    open val onClick: () -> Unit,
) : UiState()
