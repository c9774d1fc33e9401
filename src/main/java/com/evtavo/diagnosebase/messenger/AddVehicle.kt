package com.evtavo.diagnosebase.messenger

import com.evtavo.baisc.db.entity.UserVehicleEntity

/**
 * 添加车信息
 */
class AddVehicle(
    val bean: UserVehicleEntity,
)
