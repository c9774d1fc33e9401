/*
 * Maps integer OBD function codes 1 through 8 to named functions, each with a display description,
 * and uses NONE (-1) as the fallback.
 */
package com.evtavo.diagserver.server

/**
 * OBD Function Type
 *
 */
enum class OBDFunctionType (var function: Int, var description: String){
    /**
     * 无有效类型
     */
    NONE(-1, "NONE"),

    /**
     * 读取数据流
     */
    DATA_STREAM(1, "读取数据流"),

    /**
     * 读取冻结帧
     */
    FREEZE_CODE(2, "读取冻结珍"),

    /**
     * 读取故障码
     */
    FAULT_CODE(3, "读取故障码"),

    /**
     * 清除故障码
     */
    CLEAR_CODE(4, "清除故障码"),

    /**
     * 氧传感器
     */
    OXYGEN_SENSOR(5, "氧传感器"),

    /**
     * 面板监控
     */
    BOARD_MONITOR(6, "面板监控"),

    /**
     * EVAP(Mode&08)
     */
    EVAP_TEST(7, "EVAP(Mode &08)"),

    /**
     * 获取版本信息
     */
    VERSION_INFO(8, "获取版本信息");

    /**
     * This is an instance method, so it is called on any constant, and the result does not depend
     * on which one; 7 gives EVAP_TEST, while 0, -1 or 9 fall through to NONE.
     */
    fun getFunctionType(type : Int) : OBDFunctionType{
        var obdFunctionType = NONE
        when(type){
            1 -> obdFunctionType = DATA_STREAM
            2 -> obdFunctionType = FREEZE_CODE
            3 -> obdFunctionType = FAULT_CODE
            4 -> obdFunctionType = CLEAR_CODE
            5 -> obdFunctionType = OXYGEN_SENSOR
            6 -> obdFunctionType = BOARD_MONITOR
            7 -> obdFunctionType = EVAP_TEST
            8 -> obdFunctionType = VERSION_INFO
        }
        return obdFunctionType
    }

}
