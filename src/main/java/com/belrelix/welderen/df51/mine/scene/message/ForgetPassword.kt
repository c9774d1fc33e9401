/*
 * Holds email, verifiable_code and password as mutable strings, all three required.
 */
package com.belrelix.welderen.df51.mine.scene.message

class ForgetPassword(
    var email: String,
    var verifiable_code: String,
    var password: String
)
