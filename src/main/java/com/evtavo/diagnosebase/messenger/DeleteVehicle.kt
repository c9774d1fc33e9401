package com.evtavo.diagnosebase.messenger

import com.evtavo.baisc.db.entity.UserVehicleEntity

/**
 * 删除车信息
 */
class DeleteVehicle(
    val bean: UserVehicleEntity,
)
