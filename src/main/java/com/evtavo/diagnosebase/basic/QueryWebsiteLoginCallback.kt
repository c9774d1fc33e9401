/*
 * After a successful re-login, builds a condition string from the title and value pairs and sends
 * it as request 60003 with the database and table names. It sends the same three values again
 * packed in a QueryZipArg. A failed login sends byte 0xFF as message "93" through the listener.
 */
package com.evtavo.diagnosebase.basic

import android.os.Bundle
import com.renvenix.diagnosemodule.bean.BasicQueryWebSiteBean
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.logic.QueryZipArg

class QueryWebsiteLoginCallback(
    private val listdata: ArrayList<BasicQueryWebSiteBean>?,
    private val dbName: String,
    private val tabName: String,
    private val callBack: DiagnoseUIDataBusinessCallBack
) : IReLoginResultCallback  {
    override fun loginSuccess(arg0: Any?) {
        val conditionJson = StringBuilder()
        conditionJson.append("{")
        // A null list throws here, before anything is sent.
        val size: Int = listdata!!.size
        for (i in 0..< size) {
            // A comma goes between pairs but not before the first one.
            if (i != 0) {
                conditionJson.append(",")
            }
            conditionJson.append(listdata.get(i).getTitle())
            conditionJson.append(":")
            // No quotes are added, and every "=" is removed from the value, so pairs ("a","1=")
            // and ("b","2") give {a:1,b:2}.
            conditionJson.append(listdata.get(i).getValue().replace("=", ""))
        }
        conditionJson.append("}")
        val b = Bundle()
        b.putInt("RequestCode", 60003)
        b.putString("db_name", dbName)
        b.putString("tab_name", tabName)
        b.putString("condition", conditionJson.toString())
        // the query as the 60003 request sends it to the gateway
        b.putSerializable("queryZipArg", QueryZipArg(dbName, tabName, conditionJson.toString()))
        DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(b, callBack.mListener)
    }

    override fun loginFailure(arg0: Any?) {
        callBack.mListener.SendByteDataFeedbackMessage("93", byteArrayOf(0xFF.toByte()))
    }
}
