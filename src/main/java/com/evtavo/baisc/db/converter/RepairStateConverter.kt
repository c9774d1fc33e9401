/*
 * Room type converters that save a RepairState as its integer state code, not its name or ordinal.
 */
package com.evtavo.baisc.db.converter

import androidx.room.TypeConverter
import com.evtavo.baisc.api.thinkfile.enums.RepairState

class RepairStateConverter {

    @TypeConverter
    fun converterDate(value: RepairState): Int {
        return value.state
    }

    @TypeConverter
    fun revertDate(value: Int): RepairState {
        // The first constant whose state equals the stored value wins, so duplicate codes resolve
        // to the earlier constant, and unknown codes give UNDEFINED.
        return RepairState.values().firstOrNull {
            value == it.state
        }?:RepairState.UNDEFINED
    }

}
