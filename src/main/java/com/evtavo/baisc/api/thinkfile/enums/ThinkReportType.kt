package com.evtavo.baisc.api.thinkfile.enums

/**
 * UNDEFINED comes after the ELM_ entries, so its ordinal is not 0.
 */
enum class ThinkReportType {
    ELM_OBD_SCAN,//elm obd scan
    ELM_Smog_Test,//法规测试
    ELM_Freeze_Frame,//冻结帧
    ELM_Data_Stream,//obd数据流
    ELM_OnBoard_Monitoring_Test,//车载检测
    ELM_O2_Sensor_Monitor,//氧传感器
    ELM_Vehicle_Information,//车辆信息
    UNDEFINED,
    FAULT_CODE,
    DATA_STREAM,
    DATASTREAMS,
    DATA_STREAM_RECORD,//数据流记录
    ALL_SYSTEM_DIAGNOSE,
    ADAS,
    OBD,
    OBFCM,
    IM_READINESS,
    COMBINED,
    COMBINED_ADAS,
    IMAGE,//图片
    VIDEO,//视频
    PDF,//自定义PDF文件
    ELM_AUTO_ODB_SCAN, //auto vehicle
}
