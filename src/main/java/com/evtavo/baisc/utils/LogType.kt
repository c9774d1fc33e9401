package com.evtavo.baisc.utils

/**
 * Log categories, one per kind named in the trailing comments.
 */
enum class LogType {
    TYPE_DIAGNOSE_LOG,//诊断日志
    TYPE_DND_DIAGNOSE_LOG,//码流日志
    TYPE_SPECIFIC_DIAGNOSE_LOG //指定日志
}
