/*
 * Turns an OkGo response into a File by delegating to a ZipFileConvert that is handed this
 * callback, with empty zip hooks that subclasses may override.
 */
package com.lzy.okserver.callback

import com.lzy.okgo.callback.AbsCallback
import java.io.File
import okhttp3.Response

/**
 *  @描述：解压后的自动回调
 */

abstract class ZipFileCallback:AbsCallback<File>{

    private val convert:ZipFileConvert

    constructor(destFileDir:String?,destFileName:String?,unZipPath:String?){
        convert = ZipFileConvert(destFileDir,destFileName,unZipPath)
        convert.setCallback(this)
    }

    /**
     * Chains through the two-argument constructor, so destFileDir and destFileName are both null.
     */
    constructor(unZipPath:String?):this(null,unZipPath)

    constructor(destFileName: String?,unZipPath: String?):this(null,destFileName,unZipPath)

    open fun zipProgress(step: Int, total: Int) { }

    open fun zipSucess()  {}

    open fun zipFail(){}

    override fun convertResponse(response: Response): File{
        val file:File? = convert.convertResponse(response)
        response.close()
        // Throws if the converter returned null; the response is closed before this check.
        return file!!
    }
}
