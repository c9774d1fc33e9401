package com.evtavo.diagnosebase.messenger

/**
 * 车辆信息提交成功
 */
class SuccessVin
