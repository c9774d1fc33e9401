package com.evratix.common.bean

/**
 * The engine's I/M readiness answer as JSON: a title and one [ImReadinessData] per ECU mode.
 */
class ImReadinessBean {
    var title: String = ""
    var menudata: List<ImReadinessData> = ArrayList()
}
