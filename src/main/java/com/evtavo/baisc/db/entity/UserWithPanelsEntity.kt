/*
 * Room query result pairing one embedded dashboard user with all panel rows whose uid equals its
 * id.
 */
package com.evtavo.baisc.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class UserWithPanelsEntity(
    @Embedded
    val dashboardUserEntity: DashboardUserEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "uid"
    )
    val dashboardPanelEntitys: List<DashboardPanelEntity>
)
