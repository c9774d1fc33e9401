package com.evtavo.baseres.base.net.bean

/**
 * The latest app version the update service names: its number, notes, download link and the
 * remark that holds each language's notes between %TAG_xx% tags.
 */
class AppVersionBean(
    var version: String = "",
    var description: String = "",
    var link: String = "",
    var remark: String? = null
)
