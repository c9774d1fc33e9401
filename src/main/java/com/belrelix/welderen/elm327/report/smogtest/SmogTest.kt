/*
 * Groups the MIL entry, the numberDtc entry and the test data list, all nullable.
 */
package com.belrelix.welderen.elm327.report.smogtest

class SmogTest {
    /*MIL*/
    var mil: Mil? = null

    var numberDtc: NumberDtc? = null

    /*测试数据内容*/
    var testData:List<TestData>? = null

}
