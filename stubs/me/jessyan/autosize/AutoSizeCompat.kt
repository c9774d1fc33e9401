// Stand-in for JessYan AndroidAutoSize (me.jessyan.autosize), which no registry serves: adapts the metrics of the
// given Resources to the design width (dp and sp through density, pt/in/mm through xdpi) as the units manager says.
package me.jessyan.autosize

import android.content.res.Resources
import com.blankj.utilcode.util.Utils
import me.jessyan.autosize.unit.Subunits

object AutoSizeCompat {
    @JvmStatic
    fun autoConvertDensityOfGlobal(resources: Resources) {
        val config = AutoSizeConfig.getInstance()
        val design = config.getDesignWidthInDp(Utils.getApp())
        if (design <= 0) return
        val metrics = resources.displayMetrics
        val units = config.unitsManager
        if (units.isSupportDP) {
            val scale = metrics.scaledDensity / metrics.density
            metrics.density = metrics.widthPixels.toFloat() / design
            metrics.densityDpi = (metrics.density * 160).toInt()
            if (units.isSupportSP) metrics.scaledDensity = metrics.density * scale
        }
        // one design unit of the sub-unit spans widthPixels / design pixels
        val perInch = when (units.supportSubunits) {
            Subunits.PT -> 72f
            Subunits.IN -> 1f
            Subunits.MM -> 25.4f
            Subunits.NONE -> return
        }
        metrics.xdpi = metrics.widthPixels.toFloat() / design * perInch
    }
}
