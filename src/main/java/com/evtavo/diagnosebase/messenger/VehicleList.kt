package com.evtavo.diagnosebase.messenger

/**
 * 获取车辆列表
 */
class VehicleList
