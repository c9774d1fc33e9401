/*
 * Holds a list of AppUpdateBeanItem entries for kotlinx.serialization; each override only calls
 * the ArrayList version, so it behaves like a plain ArrayList.
 */
package com.zenmeno.tpms.entity

import kotlinx.serialization.Serializable

@Serializable
class AppUpdateBean : ArrayList<AppUpdateBeanItem>(){
    override fun remove(element: AppUpdateBeanItem): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size

    override fun contains(element: AppUpdateBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: AppUpdateBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AppUpdateBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Later items shift down one index; an index outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    override fun removeAt(index: Int): AppUpdateBeanItem {
        return super.removeAt(index)
    }
}
