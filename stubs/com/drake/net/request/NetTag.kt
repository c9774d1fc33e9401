// Stand-in for drake Net (com.drake.net), which no registry serves: typed tags kept on the OkHttp request.
package com.drake.net.request

import com.drake.net.interfaces.ProgressListener
import java.io.File
import kotlin.reflect.KType

class NetTag {
    class RequestId(val value: Any?)
    class RequestGroup(val value: Any?)
    class RequestKType(val value: KType)
    class Extras : HashMap<String, Any?>()
    class DownloadListeners : ArrayList<ProgressListener>()
    class UploadListeners : ArrayList<ProgressListener>()
    class Download(var dir: File? = null, var fileName: String? = null, var conflict: Boolean = false)
}
