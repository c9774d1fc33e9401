/*
 * Sends the reset command, and only a reply of true leads on to sendGetRandomCommand.
 */
package com.zenmeno.tpms.viewmodel

internal fun SendCommandViewModel.onResetConfirmed(data: Any?) {
    if (data as Boolean) {
        sendGetRandomCommand()
    }
}

internal fun SendCommandViewModel.requestResetCommand() {
    bleWriteHelper.sendResetCommand { onResetConfirmed(it) }
}
