/*
 * Carries one monitored reading as display strings, plus an integer test result that the two flags
 * interpret.
 */
package com.belrelix.welderen.basic.view.adapter

class MonitorSonValue(
    val title: String,
    val minValue: String,
    val maxValue: String,
    val value: String,
    val unit: String,
    val id: String,
    val testResult: Int,
    val valueFormat:String,
){
    /**
     * 0 counts as failure and -1 as unknown. Any other value is neither, and the adapters show it
     * as success.
     */
    val isTestFailure: Boolean
        get() = testResult == 0
    val isTestUnknown: Boolean
        get() = testResult == -1
}
