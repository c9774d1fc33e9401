/*
 * Holds one check: title, measured value, expected value and result.
 */
package com.evtavo.baisc.api.thinkfile.bean

data class Dem(
    var title:String,
    var value:String,
    var expectedValue:String,
    var result:String
)
