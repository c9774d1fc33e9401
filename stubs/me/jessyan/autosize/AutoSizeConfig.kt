// Stand-in for JessYan AndroidAutoSize (me.jessyan.autosize), which no registry serves: the global settings, with
// the design width read from the manifest meta-data "design_width_in_dp" of the application.
package me.jessyan.autosize

import android.content.Context
import android.content.pm.PackageManager
import me.jessyan.autosize.unit.UnitsManager

class AutoSizeConfig private constructor() {
    val unitsManager = UnitsManager()

    /** The design width in dp, or 0 when the manifest names none. */
    fun getDesignWidthInDp(context: Context): Int = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getInt("design_width_in_dp") ?: 0
    }.getOrDefault(0)

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
