package com.belrelix.welderen.df51.mine.scene.message

/**
 * Asks whether an account is registered under email.
 */
class CheckIfTheUserExists(var email: String)
