/*
 * Mutable holder of the fields DiagBigLicenseFetch reads; random defaults to null.
 */
package com.belrelix.welderen.basic.manager

class LicenseMessageBean(
    var sn: String,
    var packageId: String,
    var path: String,
    var version: String,
    var zyVersion: String,
    var isLocal: Boolean,
    var random: String? = null
)
