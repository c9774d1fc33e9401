/*
 * Names the kinds of decoded reader frame that the read API switches on.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.read

enum class EnumReadTag {
    READ_CHOOSE_TIRE,
    READ_START_ACTIVATE,
    READ_START_ACTIVATE_DATA,
    READ_ACTIVATE_CANCEL,
}
