/*
 * Wraps one sub-item data stream with its index in its group's sub-item list and that group's
 * index among all groups, so a list row can be traced back to its source and refreshed in place.
 */
package com.evtavo.diagnosebase.ui.datastream.adapter

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import java.io.Serializable

data class DataStreamChild(
    var dataStreamBean: BasicDataStreamBean,
    var position : Int = 0, // 其位于 groupList 的 position
    var itemGroupPosition: Int = 0 // 所在 group 的 position
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataStreamChild) return false

        if (dataStreamBean != other.dataStreamBean) return false
        if (position != other.position) return false
        if (itemGroupPosition != other.itemGroupPosition) return false

        return true
    }


    /**
     * Combines the three fields compared in equals with a multiplier of 31, so equal children get
     * equal hash codes.
     */
    override fun hashCode(): Int {
        var result = dataStreamBean.hashCode()
        result = 31 * result + position
        result = 31 * result + itemGroupPosition
        return result
    }

    /**
     * @return
     *  标题、值、标准值和单位都相同时返回 true
     */
    fun isTheSameWithBasicDataStream(data: BasicDataStreamBean):Boolean{
        // Only these four fields count; a change elsewhere in the bean is treated as the same
        // content.
        return !(dataStreamBean.title   != data.title ||
                dataStreamBean.value    != data.value ||
                dataStreamBean.standardvalue   != data.standardvalue ||
                dataStreamBean.unit != data.unit )

    }

    /**
     * The defaults keep the current indexes, and returning this lets a child be built and filled
     * in one expression.
     */
    fun updateByBasicDataStreamBean(data: BasicDataStreamBean, positionParam: Int = position, itemPositionParam : Int = itemGroupPosition): DataStreamChild {
        dataStreamBean = data
        position = positionParam
        itemGroupPosition = itemPositionParam
        return this;

    }

}
