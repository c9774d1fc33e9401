// Stand-in for PictureSelector's media entity (com.luck.picture.lib, which no registry here serves): one picked or
// remote picture, video or file, with the paths the picker and its compressor fill in.
package com.luck.picture.lib.entity

open class LocalMedia {
    var id: Long = 0
    var path: String = ""
    var realPath: String = ""
    var compressPath: String = ""
    var sandboxPath: String = ""
    var mimeType: String = ""
    var fileName: String = ""
    var width: Int = 0
    var height: Int = 0
    var duration: Long = 0
    var size: Long = 0

    /** The file to use: the compressed copy, else the sandbox copy, else the real path, else the original uri. */
    val availablePath: String
        get() = compressPath.ifEmpty { sandboxPath.ifEmpty { realPath.ifEmpty { path } } }

    companion object {
        /** A remote picture (an http url) shown like a picked one. */
        @JvmStatic
        fun generateHttpAsLocalMedia(url: String): LocalMedia = LocalMedia().apply {
            path = url
            mimeType = "image/jpeg"
        }
    }
}
