// Stand-in for drake Net (com.drake.net), which no registry serves: the exceptions a request ends with.
package com.drake.net.exception

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** Base of every failure of a request. */
open class NetException(
    open val request: Request,
    message: String? = null,
    cause: Throwable? = null,
) : IOException(message, cause) {
    override fun getLocalizedMessage(): String? = (message ?: "") + " (${request.url})"
}

/** No network is available. */
class NetworkingException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

class NetConnectException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

class NetSocketTimeoutException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

class NetUnknownHostException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

/** The call failed before a response (an I/O error). */
class HttpFailureException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

class NoCacheException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

/** The URL cannot be parsed. */
class URLParseException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** A response arrived; it failed later. tag: what the converter adds (e.g. the server's error code). */
open class HttpResponseException(
    open val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    var tag: Any? = null,
) : NetException(response.request, message, cause)

/** The converter could not turn the response into the wanted type. */
open class ConvertException(response: Response, message: String? = null, cause: Throwable? = null, tag: Any? = null) :
    HttpResponseException(response, message, cause, tag)

/** The server answered with a business error; tag holds its code. */
open class ResponseException(response: Response, message: String? = null, cause: Throwable? = null, tag: Any? = null) :
    HttpResponseException(response, message, cause, tag)

/** A 4xx status. */
class RequestParamsException(response: Response, code: String? = null, cause: Throwable? = null, tag: Any? = null) :
    HttpResponseException(response, code, cause, tag)

/** A 5xx status. */
class ServerResponseException(response: Response, code: String? = null, cause: Throwable? = null, tag: Any? = null) :
    HttpResponseException(response, code, cause, tag)

/** Writing the downloaded file failed. */
class DownloadFileException(response: Response, message: String? = null, cause: Throwable? = null, tag: Any? = null) :
    HttpResponseException(response, message, cause, tag)
