package com.zenmeno.tpms.entity

/**
 * Description：树结构
 */
open class TreeUiState<T>(
    val data: T?,
    list: List<TreeUiState<T>>,
    title: String = data?.toString().orEmpty(),
    val onClick:() -> Unit
) : ListUiState<TreeUiState<T>>(
    list = list,
    title = title,
    { it.onClick() }
)
