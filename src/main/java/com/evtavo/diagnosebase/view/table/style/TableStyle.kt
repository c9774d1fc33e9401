/*
 * Bundles a title style and a row style built from one Context.
 */
package com.evtavo.diagnosebase.view.table.style

import android.content.Context

class TableStyle(context: Context) {
    val titleStyle=TitleStyle(context)
    val rowStyle=RowStyle(context)
}
