/*
 * Holds a list, an empty-by-default title and a per-element click callback.
 */
package com.zenmeno.tpms.entity

open class ListUiState<T>(
    val list: List<T>,
    val title: String = "",
    open val onItemClick: (T) -> Unit,
) : UiState()
