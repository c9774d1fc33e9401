/*
 * Holds one fault entry: id, code, description, status and showSystem, all mutable strings.
 */
package com.evtavo.thinkfile.entity

data class Dtc(
    var id: String,
    var code: String,
    var faultDescription: String,
    var status: String,
    var showSystem: String
)
