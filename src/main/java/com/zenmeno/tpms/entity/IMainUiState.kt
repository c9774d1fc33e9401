/*
 * UI states implementing it supply a back-press handler returning a Boolean.
 */
package com.zenmeno.tpms.entity

interface IMainUiState {
    val onBackPressed:()->Boolean
}
