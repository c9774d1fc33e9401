/*
 * Pairs a titled value with its expected value and a result, all kept as strings.
 */
package com.evtavo.thinkfile.entity

data class Dem(
    var title: String,
    var value: String,
    var expectedValue: String,
    var result: String
)
