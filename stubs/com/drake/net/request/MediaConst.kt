// Stand-in for drake Net (com.drake.net), which no registry serves: common media types.
package com.drake.net.request

import okhttp3.MediaType.Companion.toMediaType

object MediaConst {
    @JvmField val JSON = "application/json; charset=utf-8".toMediaType()
    @JvmField val FORM = "multipart/form-data".toMediaType()
    @JvmField val OCTET_STREAM = "application/octet-stream".toMediaType()
}
