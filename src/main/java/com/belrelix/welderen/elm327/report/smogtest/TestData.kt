/*
 * Titles one test and splits its items into ready, not-ready and unsupported lists.
 */
package com.belrelix.welderen.elm327.report.smogtest

/**
 * 测试项目
 */
class TestData {
    var title: String = ""
    var ready: ArrayList<TestDataItem>? = null
    var notReady: ArrayList<TestDataItem>? = null
    var noSupport: ArrayList<TestDataItem>? = null
}
