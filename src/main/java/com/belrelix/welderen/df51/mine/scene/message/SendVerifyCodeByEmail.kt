/*
 * Carries an email address and an integer type code, both mutable.
 */
package com.belrelix.welderen.df51.mine.scene.message

class SendVerifyCodeByEmail(
    var email:String,
    var type:Int
)
