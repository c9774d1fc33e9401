/*
 * An open Event that pairs an Intent with a callback for its ActivityResult.
 */
package com.zenmeno.tpms.entity

import android.content.Intent
import androidx.activity.result.ActivityResult

open class StartActivityForResultEvent(
    val intent: Intent,
    val result: (ActivityResult) -> Unit
) : Event()
