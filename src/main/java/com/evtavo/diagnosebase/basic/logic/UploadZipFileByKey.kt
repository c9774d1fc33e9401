/*
 * Uploads diagnosis data as a POST to reqUrl, sending either a single zip file or several XML
 * files named in the query argument's file list. It then passes the parsed BaseResponse to the
 * result callback.
 */
package com.evtavo.diagnosebase.basic.logic

import com.renvenix.diagnosemodule.bean.BasicQueryArgToWebSiteBean
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evtavo.diagnosebase.bean.net.BaseResponse
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * 按Key上传zip包或xml文件
 */
internal suspend fun CoroutineScope.uploadZipFileByKey(
    reqUrl: String,
    result: (BaseResponse?) -> Unit,
    bIsZip: Boolean,
    filePath: String,
    iFileNum: Int,
    dataDir: String,
    args: BasicQueryArgToWebSiteBean,
    funNameArg: String,
) {
    var funName = funNameArg
    val block: BodyRequest.() -> Unit = {
        converter = HttpConverter()
        if (bIsZip)     //上传zip 包
        {
            param("zipRequestFile", File(filePath))
            addDiagHeader("diagreq_uploadzip_method_new")
        }
        else
        {
            //上传单个xml 文件
            for(i in 0 until iFileNum)
            {
                // iFileNum must not exceed the size of args.fileList. Doubled slashes are
                // collapsed, so "/data/" plus "/a.xml" becomes "/data/a.xml".
                var filePath = "$dataDir${args.fileList[i]}"
                filePath = filePath.replace("//", "/")

                val file = File(filePath)
                // Index 0 is sent under fAxmlFile and index 1 under sVTxmlFile. Files from index 2
                // on keep the last name, sVTxmlFile.
                when {
                    i == 0 -> {
                        funName = "fAxmlFile"
                    }

                    i == 1 -> {
                        funName = "sVTxmlFile"
                    }
                }
                param(funName, file)
                addDiagHeader("diagreq_uploadxml_method_new")
            }
        }

    }
    val response = Post<BaseResponse>(reqUrl, block = block).await()
    if (response != null) {
        result(response)
    } else {
        result(null)
    }
}
