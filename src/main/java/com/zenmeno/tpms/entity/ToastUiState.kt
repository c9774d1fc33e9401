package com.zenmeno.tpms.entity

import android.widget.Toast

/**
 * Description：toast 提示
 */
open class ToastUiState(
    val text: CharSequence,
    val duration: Int = Toast.LENGTH_LONG,
    val gravity: Int? = null
) : UiState()
