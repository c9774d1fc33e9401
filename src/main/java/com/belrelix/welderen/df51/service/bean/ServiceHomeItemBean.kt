/*
 * Holds an entry for a multi-type list, where id defaults to name and itemType selects TEXT or
 * ITHEM rows.
 */
package com.belrelix.welderen.df51.service.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ServiceHomeItemBean(val name: Int, val iconId: Int = 123,
                               val id: Int = name, override val itemType: Int) : MultiItemEntity {

    companion object{
        val TEXT = 0
        val ITHEM = 1
    }

}
