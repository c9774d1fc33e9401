/*
 * Holds one page of software package entities together with the paging counters that describe its
 * place among all pages.
 */
package com.evtavo.baisc.api.download.bean

import com.evtavo.baisc.db.entity.SoftPackageEntity
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so kotlinx.serialization can decode input missing any key, yielding
 * an empty list or zero.
 */
@Serializable
data class SoftPackageBean(
    var list: List<SoftPackageEntity> = listOf(),
    var total: Int = 0,
    var start: Int = 0,
    var pageIndex: Int = 0,
    var pageSize: Int = 0,
    var pageCount: Int = 0,
    var prePageIndex: Int = 0,
    var lastPageIndex: Int = 0,
    var currentPageIndex: Int = 0,
    var firstPageIndex: Int = 0,
    var nextPageIndex: Int = 0,
)
