/*
 * Posts a signed table query built from the bundle's tab_name and condition. On a usable answer it
 * replaces query.log in the diagnose lib folder with the row count and the flattened JSON rows.
 * Every outcome, including network and parse errors, ends with the same "2800" feedback and an
 * empty byte array, so the outcome shows only in whether query.log was rewritten.
 */
package com.evtavo.diagnosebase.basic.logic

import android.os.Bundle
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.utils.withIO
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.baisc.utils.MD5Utils
import com.evtavo.diagnosebase.utils.isEmpty
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

/**
 * Runs the table query for the diagnose lib, writes the answer to query.log
 * and then sends the feedback message.
 */
internal class QueryRequestLambda(
    private val bundle: Bundle,
    private val listener: DiagnoseCallback?,
    private val request: DiagnoseNetDataRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tabName = bundle.getString("tab_name")
        val conditionName = bundle.getString("condition")
        val diagnoseSn = DiagnoseNetDataRequest.getDiagnoseSn(listener!!.diagnoseRunningInfo!!.serialNum)
        val token = SPUtils.getInstance().getString("golo_token")

        // The sign is the MD5 of serial, table name, condition and stored token joined in that
        // order; a null piece joins as the text "null".
        val checkStr = MD5Utils.encrypt(diagnoseSn + tabName + conditionName + token)
        val urlPrefix: String = DiagnoseNetDataRequest.DIAGNOSE_QUERY_WEBSITE
        val netJob = scope.Post<String>(urlPrefix) {
            setQueryParams(tabName, conditionName, diagnoseSn, checkStr, this)
        }

        try {
            val result = netJob.await()
            if (result.isEmpty()) {
                request.SendByteDataFeedbackMessage("2800", byteArrayOf(), listener)
                return
            }
            if (result.indexOf("[") < 0) {
                request.SendByteDataFeedbackMessage("2800", byteArrayOf(), listener)
                return
            }
            // Takes the text from the first "[" to the last "]"; if the last "]" comes before the
            // first "[", substring throws and the catch still sends the feedback, as does a
            // malformed array in JSONArray.
            val first = result.substring(result.indexOf("["), result.lastIndexOf("]") + 1)
            val jsonArray = JSONArray(first)
            // For a response {"rows":[{"a":1},{"a":2}]} this gives 2,{"a":1},{"a":2}; every
            // bracket is removed, including those of nested arrays.
            val content = jsonArray.length().toString() + "," + first
                .replace("[", "")
                .replace("]", "")
            if (content == null) {
                request.SendByteDataFeedbackMessage("2800", byteArrayOf(), listener)
                return
            }
            withIO {
                val path = DiagnoseConstants.DIAGNOSE_LIB_PATH + "query.log"
                // The old query.log is removed only here, so the failure paths above leave any
                // previous file in place.
                FileUtils.delete(path)
                FileIOUtils.writeFileFromString(path, content)
            }
            request.SendByteDataFeedbackMessage("2800", byteArrayOf(), listener)
        } catch (ex: Exception) {
            ex.printStackTrace()
            request.SendByteDataFeedbackMessage("2800", byteArrayOf(), listener)
        }
    }

    private companion object {
        fun setQueryParams(
            tableName: String?,
            queryCondition: String?,
            serialNo: String?,
            sign: String?,
            httpRequest: BodyRequest,
        ) {
            httpRequest.param("tableName", tableName)
            httpRequest.param("queryCondition", queryCondition)
            httpRequest.param("serialNo", serialNo)
            // cc is read from preferences each time the request is built and is not part of the
            // sign.
            httpRequest.param("cc", SPUtils.getInstance().getString("cc"))
            httpRequest.param("sign", sign)
        }
    }
}
