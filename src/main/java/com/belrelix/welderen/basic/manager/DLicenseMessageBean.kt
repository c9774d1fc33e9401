/*
 * Mutable holder for a serial number, package id, path and two version strings.
 */
package com.belrelix.welderen.basic.manager

class DLicenseMessageBean(var sn: String, var packageId: String, var path: String, var version: String, var zyVersion: String)
