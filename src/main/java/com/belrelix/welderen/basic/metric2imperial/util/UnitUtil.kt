/*
 * Builds a unit-choice dialog tied to a MeasuresEntity, and reads a stored measurement-system
 * preference.
 */
package com.belrelix.welderen.basic.metric2imperial.util

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.dialog.ImperialUnitChangeDialog
import com.belrelix.welderen.basic.metric2imperial.entity.MeasuresEntity

object UnitUtil {

    fun buildImperialUnitChangeDialog(context: Context,
                                      measuresEntity: MeasuresEntity,
                                      imperialUnit: String?,
                                      callback:((String)->Unit)? = null): ImperialUnitChangeDialog{
        val list = ArrayList<String>()
        measuresEntity.units.forEach {
            list.add(it)
        }

        return ImperialUnitChangeDialog(context,
            list, measuresEntity.getSelectedUnit(imperialUnit)){

            // Selects only when the pick differs from the current unit. A successful select
            // notifies every watcher, and the callback runs with the pick either way.
            if(measuresEntity.getSelectedUnit(null)!=it) measuresEntity.select(measuresEntity.units.indexOf(it))
            if(callback != null) callback(it)
        }
    }

    fun isImperial(): Boolean{
        // A missing preference reads as the default 1, so it counts as imperial.
        return (SPUtils.getInstance().getInt(
            "Measuresion",
            1
        ) == 1)
    }
}
