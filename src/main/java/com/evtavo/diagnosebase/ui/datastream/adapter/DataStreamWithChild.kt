/*
 * Builds expandable group rows for the BRV binding adapter and later refreshes child rows in
 * place. buildAdapterData keeps only entries carrying sub-items, numbering each group by its
 * ordinal among groups and each child by its index within its group. updateAdapterData filters the
 * new list the same way and indexes it with those stored numbers, so both calls must see the
 * groups in the same order.
 */
package com.evtavo.diagnosebase.ui.datastream.adapter

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.drake.brv.item.ItemExpand
import java.io.Serializable
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean

data class DataStreamWithChild(
    var dataStreamBean: BasicDataStreamBean,
    override var itemExpand: Boolean = true,
    override var itemGroupPosition: Int = 0,
    override var itemSublist: List<Any?>? = arrayListOf()
) : ItemExpand, Serializable {

    fun updateByBasicDataStreamBean(data: BasicDataStreamBean, position: Int): DataStreamWithChild {
        dataStreamBean = data
        itemGroupPosition = position
        return this;
    }
}

fun buildAdapterData(uiData: List<BasicDataStreamBean>): ArrayList<Any> {
    val adapterData = ArrayList<Any>()
    run {
        var i = 0
        val n = uiData.size
        while (i < n) {
            val basicDataStream = uiData[i]
            if (basicDataStream is BasicDataStreamWithSubItemBean) {
                // Only groups are added, so the current size is this group's ordinal. For [plain
                // A, G1 with 2 subs, G2 with 1 sub], A is dropped, G1 gets 0 with children (0,0)
                // and (1,0), and G2 gets 1 with child (0,1).
                val tmp = adapterData.size
                val itemSublist = ArrayList<Any>()
                var j = 0
                val nTmp = basicDataStream.arrSubItemDataStream.size
                while (j < nTmp) {
                    val subitemBasicDataStream = basicDataStream.arrSubItemDataStream[j]
                    itemSublist.add(DataStreamChild(subitemBasicDataStream).updateByBasicDataStreamBean(subitemBasicDataStream, j, tmp))
                    j++
                }
                val dataStreamWithChild = DataStreamWithChild(basicDataStream).updateByBasicDataStreamBean(basicDataStream, tmp)
                dataStreamWithChild.itemSublist = itemSublist
                adapterData.add(dataStreamWithChild)
            }
            i++
        }
    }
    return adapterData
}

fun updateAdapterData(uiData: List<BasicDataStreamBean>, adapterData: ArrayList<Any>, itemChange: (Int) -> Unit) {
    val groups = uiData.filterIsInstance<BasicDataStreamWithSubItemBean>()
    for (i in adapterData.indices) {
        val any = adapterData[i]
        if (any is DataStreamChild) {
            val dataStreamChild = any
            // uiData is expected to still hold at least as many sub-item groups as when the list
            // was built, because the stored group ordinal indexes the filtered list directly.
            val basicDataStream = groups[dataStreamChild.itemGroupPosition]
            if (basicDataStream is BasicDataStreamWithSubItemBean) {
                // Children beyond the group's current sub-item count are left as they are. Only
                // children whose content changed are rewritten and reported to itemChange by their
                // index in adapterData.
                if (dataStreamChild.position < basicDataStream.arrSubItemDataStream.size) {
                    val subItemBasicDataStream = basicDataStream.arrSubItemDataStream[dataStreamChild.position]
                    if (!dataStreamChild.isTheSameWithBasicDataStream(subItemBasicDataStream)) {
                        dataStreamChild.updateByBasicDataStreamBean(subItemBasicDataStream, dataStreamChild.position, dataStreamChild.itemGroupPosition)
                        itemChange(i)
                    }
                }
            }
        }
    }
}
