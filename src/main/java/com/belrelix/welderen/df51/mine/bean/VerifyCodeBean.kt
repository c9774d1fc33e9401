package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

/**
 * Answer to an e-mail code request: code 0 with data on success, otherwise a message.
 */
@Serializable
data class VerifyCodeBean(
    var code: Int = 0,
    var message: String = "",
    var data: VerifyData = VerifyData()
)
