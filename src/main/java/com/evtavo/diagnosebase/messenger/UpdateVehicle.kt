package com.evtavo.diagnosebase.messenger

import com.evtavo.baisc.db.entity.UserVehicleEntity

/**
 * 更新车信息
 */
class UpdateVehicle(
    val bean: UserVehicleEntity,
)
