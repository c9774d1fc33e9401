/*
 * Four nullable country strings; toString matches the format a data class generates.
 */
package com.evtavo.diagnosebase.bean

data class CountryBean(
    var ncode: String?,
    var display: String?,
    var isSms: String?,
    var preCode:String?
){
    override fun toString(): String {
        return "CountryBean(ncode=$ncode, display=$display, isSms=$isSms, preCode=$preCode)"
    }
}
