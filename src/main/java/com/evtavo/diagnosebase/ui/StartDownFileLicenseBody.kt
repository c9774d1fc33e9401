/*
 * Downloads a new diagnostic license for the stored serial number and the given random string.
 */
package com.evtavo.diagnosebase.ui

suspend fun FirmwareFixNewScene.startDownFileLicenseBody(randomStr: String) {
    downLoadDiagNewLicense(sn, randomStr)
}
