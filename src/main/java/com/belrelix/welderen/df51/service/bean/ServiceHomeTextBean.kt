/*
 * Pairs a string label with the view type a multi-type list uses.
 */
package com.belrelix.welderen.df51.service.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ServiceHomeTextBean(val name: String, override val itemType: Int) : MultiItemEntity
