/*
 * Flattens a list of data-stream beans, replacing each bean that has sub-items with its children,
 * and tracks the selected entries in two forms kept in step. selectList holds positions in the
 * flat expandList, while selectMap maps a parent index to its child indices, and an empty child
 * list there marks a parent without sub-items. indexRecordMap links each flat position to its
 * parent and child index and drives the conversion in both directions. Each mutator changes one
 * form and then rebuilds the other through syncSelectMap or syncSelectPosition, which also update
 * selectCount.
 */
package com.evtavo.diagnosebase.ui.datastream.utils

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean

class DataStreamIndex(val dataStreamList: List<BasicDataStreamBean>) {
    /**
     * Maps each flat position to its (parent, child) pair, with child -1 for beans without
     * sub-items; for [A, B with two sub-items] it holds 0 to (0,-1), 1 to (1,0) and 2 to (1,1).
     */
    private val indexRecordMap = linkedMapOf<Int, IndexMap>()

    val expandList = mutableListOf<BasicDataStreamBean>()

    var selectMap = LinkedHashMap<Int, ArrayList<Int>>()
        set(value) {
            // The entries are copied into the existing map instead of replacing it, and the flat
            // selection is then rebuilt from them.
            field.clear()
            for ((key, value1) in value) {
                field[key] = value1
            }
            syncSelectPosition()
        }

    val selectList = mutableListOf<Int>()

    var selectCount = 0
        private set

    init {
        for ((parentIndex, bean) in dataStreamList.withIndex()) {
            if (bean is BasicDataStreamWithSubItemBean) {
                for ((childIndex, subBean) in bean.arrSubItemDataStream.withIndex()) {
                    expandList.add(subBean)
                    // The key is the index just appended, so keys always match positions in
                    // expandList.
                    indexRecordMap[expandList.size - 1] = IndexMap(parentIndex, childIndex)
                }
            } else {
                expandList.add(bean)
                indexRecordMap[expandList.size - 1] = IndexMap(parentIndex, -1)
            }
        }
    }

    private fun syncSelectMap() {
        selectMap.clear()
        for (index in selectList) {
            indexRecordMap[index]?.let {
                // A parent entry is created even for a plain bean, and its empty child list marks
                // that bean as selected.
                if (selectMap[it.parentIndex] == null) {
                    selectMap[it.parentIndex] = ArrayList()
                }
                if (it.childIndex != -1) {
                    selectMap[it.parentIndex]?.add(it.childIndex)
                }
            }
        }
        selectCount = selectList.size
    }

    private fun syncSelectPosition() {
        selectList.clear()
        for ((parentIndex, childIndexList) in selectMap) {
            if (childIndexList.isEmpty()) {
                // For an empty child list, the parent index itself is added to selectList, without
                // a lookup in indexRecordMap.
                selectList.add(parentIndex)
            } else {
                for (childIndex in childIndexList) {
                    // Each child is found by scanning every record, so a selected pair with no
                    // record adds nothing.
                    indexRecordMap.forEach {
                        if (it.value.parentIndex == parentIndex && it.value.childIndex == childIndex) {
                            selectList.add(it.key)
                        }
                    }
                }
            }
        }
        selectCount = selectList.size
    }

    fun addSelectPositionWhenExpand(selectPosition: Int) {
        selectList.add(selectPosition)
        syncSelectMap()
    }

    fun addSelectPositionWhenNotExpand(parentIndex: Int, childIndex: Int) {
        val childIndexList = selectMap[parentIndex] ?: arrayListOf()
        if (!childIndexList.contains(childIndex)) {
            childIndexList.add(childIndex)
        }
        // Each parent's list stays unique and ascending, so selecting children 2 and then 0 stores
        // [0, 2].
        childIndexList.sort()
        selectMap[parentIndex] = childIndexList
        syncSelectPosition()
    }

    fun cleanSelect() {
        selectList.clear()
        syncSelectMap()
    }

    fun getSingleSelectMapByPositionWhenExpand(position: Int): LinkedHashMap<Int, ArrayList<Int>> {
        val map = linkedMapOf<Int, ArrayList<Int>>()
        // An unknown position returns an empty map.
        indexRecordMap[position]?.let {
            if (it.childIndex != -1) {
                map[it.parentIndex] = arrayListOf(it.childIndex)
            } else {
                map[it.parentIndex] = arrayListOf()
            }
        }
        return map
    }

    fun getSingleSelectMapByPositionWhenNotExpand(parentIndex: Int, childIndex: Int): LinkedHashMap<Int, ArrayList<Int>> {
        val map = linkedMapOf<Int, ArrayList<Int>>()
        map[parentIndex] = arrayListOf(childIndex)
        return map
    }

    fun getTheFirstSelect(maxLength: Int): LinkedHashMap<Int, ArrayList<Int>>{
        val map = linkedMapOf<Int, ArrayList<Int>>()
        var count = 0
        // Selections are taken in selectMap order until maxLength have been collected, and a
        // parent-only entry counts as one. With {0:[], 1:[0,1,2]} and maxLength 3, the result is
        // {0:[], 1:[0,1]}, and a parent whose children are cut short still keeps the ones already
        // taken.
        for ((parentIndex, childIndexList) in selectMap) {
            if (count >= maxLength) {
                break
            }
            if (childIndexList.isEmpty()) {
                map[parentIndex] = childIndexList
                count ++
            } else {
                val data = arrayListOf<Int>()
                for (childIndex in childIndexList) {
                    if (count >= maxLength) {
                        break
                    }
                    data.add(childIndex)
                    count++
                }
                map[parentIndex] = data
            }
        }
        return map
    }

    fun isSelectWhenExpand(position: Int): Boolean = selectList.contains(position)

    fun isSelectWhenNotExpand(parentIndex: Int, childIndex: Int): Boolean {
        val childIndexList = selectMap[parentIndex]
        return childIndexList?.contains(childIndex) == true
    }

    fun removeSelectPositionWhenExpand(selectPosition: Int) {
        // This removes the first occurrence of the position value, not the element at that list
        // index.
        selectList.remove(selectPosition)
        syncSelectMap()
    }

    fun removeSelectPositionWhenNotExpand(parentIndex: Int, childIndex: Int) {
        val childIndexList = selectMap[parentIndex] ?: arrayListOf()
        if (childIndexList.contains(childIndex)) {
            childIndexList.remove(childIndex)
        }
        // The parent entry is dropped once its last child is removed, because an empty list would
        // instead mean the parent itself is selected.
        if (childIndexList.isEmpty()) {
            selectMap.remove(parentIndex)
        } else {
            selectMap[parentIndex] = childIndexList
        }
        syncSelectPosition()
    }

    fun setSelectPosition(startPosition: Int, endPosition: Int) {
        if (startPosition <= endPosition) {
            for (i in startPosition..endPosition) {
                // The range is inclusive, and positions outside expandList or already selected are
                // skipped; a reversed range adds nothing but still triggers the resync.
                if (indexRecordMap.containsKey(i) && !selectList.contains(i)) {
                    selectList.add(i)
                }
            }
        }
        syncSelectMap()
    }
}
