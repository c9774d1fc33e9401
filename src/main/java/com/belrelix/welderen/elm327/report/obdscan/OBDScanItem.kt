/*
 * One trouble-code entry: id, title and status default to null, and the other three default to
 * fixed fallback text.
 */
package com.belrelix.welderen.elm327.report.obdscan

class OBDScanItem (
    var id: String? = null,
    var title: String? = null,
    var status: String? = null,
    var description: String? = "Manufacturer defined",
    var reason: String? = "Manufacturer defined, you can try to obtain more reasons and repair suggestions from ThinkGPT",
    var suggestion: String? = "Manufacturer defined, you can try to obtain more reasons and repair suggestions from ThinkGPT",
)
