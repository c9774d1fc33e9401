package com.evtavo.diagnosebase.ui.datastream.adapter

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.drake.brv.item.ItemExpand
import java.io.Serializable

/**
 * Groups start expanded.
 */
data class DataStreamWithChild(
    var dataStreamBean: BasicDataStreamBean,
    override var itemExpand: Boolean = true,
    override var itemGroupPosition: Int = 0,
    override var itemSublist: List<Any?>? = arrayListOf()
) : ItemExpand, Serializable {

    /**
     * Mutates in place, so itemSublist and itemExpand stay as they are.
     */
    fun updateByBasicDataStreamBean(data: BasicDataStreamBean, position: Int): DataStreamWithChild {
        dataStreamBean = data
        itemGroupPosition = position
        return this;
    }
}
