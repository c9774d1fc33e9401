/*
 * An Event carrying dialog title, content, button ids and titles, and click/cancel callbacks.
 */
package com.zenmeno.tpms.entity

open class DialogEvent(
    val title: String,
    val content: String,
    val buttonIds: Array<Int>,
    val buttonTitles: Array<String>,
    val onClick: (Int) -> Unit,
    val cancel: () -> Unit,
) : Event()
