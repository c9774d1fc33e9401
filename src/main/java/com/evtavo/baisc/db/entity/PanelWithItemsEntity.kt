package com.evtavo.baisc.db.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * 一对多的关系
 */
data class PanelWithItemsEntity(
    @Embedded val dashboardPanelEntity: DashboardPanelEntity,
    @Relation(parentColumn = "id",entityColumn = "panel_id")
    val dashboardItemEntitys: List<DashboardItemEntity>
)
