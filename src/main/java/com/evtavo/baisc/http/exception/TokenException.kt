/*
 * Exception raised by the converter when the server reports the token error code pair.
 */
package com.evtavo.baisc.http.exception

import com.drake.net.exception.NetException
import okhttp3.Response

class TokenException(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
    var tag: Any? = null
) : NetException(response.request, message, cause)
