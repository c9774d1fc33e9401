/*
 * Mutable holder for one software entry; every field, even size and times, is kept as a string
 * that defaults to empty.
 */
package com.evtavo.diagnosebase.bean

class SoftBean {
    var versionDetailId: String = ""
    var softPackageID: String = ""
    var fileSize: String = ""
    var softName: String = ""
    var refType: String = ""
    var softUpdateTime: String = ""
    var versionNo: String = ""
    var lanId: String = ""
    var serverCurrentTime: String = ""
    var softId: String = ""
}
