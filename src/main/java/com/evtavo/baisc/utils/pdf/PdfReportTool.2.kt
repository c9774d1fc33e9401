package com.evtavo.baisc.utils.pdf

import com.blankj.utilcode.util.StringUtils
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baseres.R

/**
 * Any report type not listed, and null if report_type allows it, gets the generic diagnosis report
 * title.
 */
fun ThinkReport.getReportTitle(): String =
    when (report_type) {
        // Titles are read from resources on every call, so they follow the current app language.
        ThinkReportType.FAULT_CODE -> StringUtils.getString(R.string.thinkfile_thinkfile_fault_code)
        ThinkReportType.ELM_Data_Stream -> StringUtils.getString(R.string.thinkfile_thinkfile_flow_report)
        ThinkReportType.IM_READINESS -> StringUtils.getString(R.string.thinkfile_im_readiness_report)
        ThinkReportType.OBFCM -> StringUtils.getString(R.string.thinkfile_obfcm_report)
        ThinkReportType.ELM_Smog_Test -> StringUtils.getString(R.string.smog_test)
        ThinkReportType.ELM_OBD_SCAN -> StringUtils.getString(R.string.obd_scan)
        ThinkReportType.ELM_Freeze_Frame -> StringUtils.getString(R.string.freeze_frame)
        ThinkReportType.ELM_O2_Sensor_Monitor -> StringUtils.getString(R.string.o2_sensor_monitor)
        ThinkReportType.ELM_OnBoard_Monitoring_Test -> StringUtils.getString(R.string.on_board_monitoring_test)
        else -> StringUtils.getString(R.string.mine_mine_tv_diagnosis_report)
    }
