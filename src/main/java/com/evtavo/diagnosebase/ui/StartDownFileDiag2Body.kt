/*
 * Downloads the diag2 file for the stored serial number.
 */
package com.evtavo.diagnosebase.ui

suspend fun FirmwareFixNewScene.startDownFileDiag2Body() {
    downLoadDiag2(sn)
}
