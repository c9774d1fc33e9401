package com.zenmeno.tpms.entity

/**
 * A piece of screen state the view models post to their screen (a list, an item, a toast).
 */
open class UiState
