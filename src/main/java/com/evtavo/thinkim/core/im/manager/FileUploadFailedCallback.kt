/*
 * Tells the user with a short toast that a file upload failed.
 */
package com.evtavo.thinkim.core.im.manager

import com.blankj.utilcode.util.ToastUtils
import java.io.File

internal object FileUploadFailedCallback : (File) -> Unit {
    override fun invoke(file: File) {
        ToastUtils.showShort("File upload failed")
    }
}
