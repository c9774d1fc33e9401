package com.evtavo.baseres.handle

import java.io.IOException

/**
 * A response whose HTTP status is not a success, with that status.
 */
class HttpStatusCodeException(val statusCode: Int, message: String?) : IOException(message)
