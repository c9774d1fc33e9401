package com.belrelix.welderen.df51.home.scene.coverage

/** A tip dialog's button press. */
fun interface ButtonOptionsCallback {
    fun onClick(dialog: Any?, position: Int, text: String?)
}
