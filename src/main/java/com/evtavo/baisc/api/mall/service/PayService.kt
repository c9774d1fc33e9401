/*
 * Declares one operation: showing a popup whose confirm callback receives a string.
 */
package com.evtavo.baisc.api.mall.service

import android.content.Context

interface PayService {
    fun showTCodePopup(context: Context, confirmCallback: (String) -> Unit)
}
