/*
 * Builds and sends online fault-code lookups for a diagnostic device and handles the help-document
 * reply. The single-code query turns one BasicOnlineCodeLib into hex-prefixed identifiers and
 * sends them by GET. The system query joins the same identifiers for a whole list into
 * comma-separated strings and POSTs them under one system ID. Both sign the request by hashing a
 * concatenation of the values they send, run inside scopeNetLife, and pass the parsed response or
 * null to the caller's lambda. queryDTCOrDocHandle then either stores the returned document URL
 * and re-enters setDiagDataForRequsetWebService, or dismisses the wait dialog and shows a failure
 * toast.
 */
package com.evtavo.diagnosebase.basic.logic

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.DiagnoseBusiness
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.diagnosebase.bean.net.BaseResponse
import com.evtavo.diagnosebase.bean.net.GetHelpDocResponse
import com.evtavo.diagnosebase.bean.net.OnLineFaultCodeQueryResponse
import com.evtavo.diagnosebase.bean.net.OnLineFaultCodesWithSysQueryResponse
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.utils.SignUtils
import com.evtavo.diagnosebase.view.WaitDialog
import com.evtavo.tt.diagnosebases.R
import kotlinx.coroutines.Deferred

/*
 * Part 7 of 9 of the DiagnoseNetDataRequest class. This part covers
 * the online fault-code queries and the handling of the DTC or help-document response.
 * Members used here that are declared in other parts:
 *   private fun getCurrentDeviceID(): String
 *   fun setDiagDataForRequsetWebService(bundle: Bundle, listener: DiagnoseCallback?)
 *   companion object (getDiagnoseSn)
 */
class DiagnoseNetDataRequest(
    private val url: String,
    private val onlineFaultCodeQuery_url: String,
    private val onlineFaultCodeQueryWithSys_url: String,
    private val isDTDHelpNeedRet: Boolean
    ) : LifecycleOwner {

    /**
     * Holds the document URL from the last help-document reply with code 0; it is set before the
     * follow-up request tagged RequestCode 60002.
     */
    private var pdfUrl: String? = null
    /**
     * The single-code query sets this to false and the system query sets it to true, so it
     * reflects whichever lookup ran last.
     */
    private var isDTCHelpNewURL: Boolean = false

    /**
     * Dismissed on every non-success branch of queryDTCOrDocHandle through !!, so it must already
     * be assigned by the time a reply is handled.
     */
    private var waitDialog: WaitDialog? = null

    /**
     * 在线故障码查询
     */
    fun onLineFaultCodeQuery(
        sn: String,
        args: BasicOnlineCodeLib,
        result: (BaseResponse?) -> Unit
    ) {
        // cc is sent as its own parameter, while goloToken only enters the sign string.
        val cc = SPUtils.getInstance().getString("cc")
        val goloToken = SPUtils.getInstance().getString("golo_token")
        isDTCHelpNewURL = false
        // helpID characters 2..3 name the system, and "FF" drops the type segment. For example,
        // helpID "00FF1234" gives an empty DTCIType, while "0001ABCD" gives "ABCD". A non-FF
        // helpID shorter than 8 characters throws here, before any request is made.
        val DTCSystem: String = args.helpID.substring(2, 4)
        val DTCIType = if (DTCSystem.equals("FF", ignoreCase = true)) "" else args.helpID.substring(
            4,
            8
        )
        // For example, type "ABCD" and codeID "0123" give "0X" + "ABCD" + "0123" = "0XABCD0123".
        val dtcID = "0X" + DTCIType + args.codeID
        val autocode = args.softID
        val smallID = "0X" + args.smallCode
        val statusID = "0X" + args.codeStatusID
        val languageCode = DiagnoseBusiness.getMatchedLanguage()
        val serialNo = getDiagnoseSn(sn)
        // scopeNetLife runs the request in a lifecycle-bound coroutine, and the catch block
        // reports null to the caller whenever the request or parsing throws.
        scopeNetLife {
            val response : Deferred<OnLineFaultCodeQueryResponse?> =
                Get<OnLineFaultCodeQueryResponse?>(onlineFaultCodeQuery_url, null) {
                        // HttpConverter turns the GET body into OnLineFaultCodeQueryResponse.
                        setConverter(HttpConverter())
                        param(
                            "cc",
                            cc
                        )
                        param(
                            "autoCode",
                            autocode
                        )
                        param(
                            "dtcStatusId",
                            statusID
                        )
                        param(
                            "serialNo",
                            serialNo
                        )
                        param(
                            "smallId",
                            smallID
                        )
                        param(
                            "lanCode",
                            languageCode
                        )
                        // dtcId is sent only inside the sign, not as a parameter of its own
                        val mm = (autocode + dtcID + statusID + languageCode + serialNo + smallID + goloToken)
                        // The hashed string is autocode, dtcID, statusID, languageCode, serialNo,
                        // smallID and goloToken in that order, and reordering any term changes the
                        // sign.
                        param(
                            "sign",
                            SignUtils.encrypt(mm)
                        )
                    }

            // await suspends until the GET finishes, and a null body is passed on as null.
            val rep = response.await()
            rep?.let {
                result.invoke(rep)
            } ?: let {
                result.invoke(null)
            }

        }.catch {
            result.invoke(null)
        }
    }

    /**
     * 在线故障码查询通过系统进行查询
     */
    fun onLineFaultCodeQueryWithSys(
        sn: String,
        softID: String,
        args: java.util.ArrayList<BasicOnlineCodeLib>? ,
        result: (BaseResponse?) -> Unit
    )
    {
        // Forwards all arguments unchanged, so both entry points behave the same.
        onLineFaultCodeQueryWithSysByDeviceID(sn,
            softID,
            args,
            result
        )
    }


    /**
     * 在线故障码查询通过系统进行查询
     */
    fun onLineFaultCodeQueryWithSysByDeviceID(
        sn: String,
        softID: String,
        args: java.util.ArrayList<BasicOnlineCodeLib>?,
        result: (BaseResponse?) -> Unit
    ) {
        isDTCHelpNewURL = true
        // A null or empty list reports null at once, and no request is sent.
        if (args == null || args.size == 0) {
            result.invoke(null)
            return
        }
        // Only the first entry's systemID is used, and it is sent for every code in the list.
        val systemID = args[0]?.systemID
        val dtcSize = "" + args.size
        var DTCIType: String
        var dtcID: String
        var smallID: String
        val languageCode = DiagnoseBusiness.getMatchedLanguage()
        var statusID: String
        // The first entry seeds each string with no leading comma, and the loop appends ",0X…" for
        // each later entry. For example, two FF-system codes with codeIDs "0001" and "0002" give
        // dtcID "0X0001,0X0002" and dtcSize "2".
        var DTCSystem: String = args[0].helpID.substring(2, 4)
        DTCIType = if (DTCSystem.equals("FF", ignoreCase = true)) "" else args[0].helpID.substring(
            4,
            8
        )
        dtcID = "0X" + DTCIType + args[0].codeID
        smallID = "0X" + args[0].smallCode
        statusID = "0X" + args[0].codeStatusID
        // The device ID is read before the coroutine starts; it is hashed on its own, and that
        // hash becomes the last term of the sign string.
        val sign_s = getCurrentDeviceID()
        if (args.size > 1) {
            for (i in 1 until args.size) {
                DTCSystem = args[i].helpID.substring(2, 4)
                DTCIType = if (DTCSystem.equals("FF", ignoreCase = true)) "" else
                    args[i].helpID.substring(4, 8)
                dtcID = dtcID + "," + "0X" + DTCIType + args[i].codeID
                smallID = smallID + "," + "0X" + args[i].smallCode
                statusID = statusID + "," + "0X" + args[i].codeStatusID
            }
        }
        val serialNo = getDiagnoseSn(sn)
        scopeNetLife {
            val response: Deferred<OnLineFaultCodesWithSysQueryResponse?> =
                Post<OnLineFaultCodesWithSysQueryResponse?>(onlineFaultCodeQueryWithSys_url, null) {
                        // This path parses with GsonConverter instead of the HttpConverter used by
                        // the GET query.
                        setConverter(GsonConverter())

                        param(
                            "dtcSize",
                            dtcSize
                        )
                        param(
                            "autoCode",
                            softID
                        )
                        param(
                            "serialNo",
                            serialNo
                        )
                        param(
                            "lanCode",
                            languageCode
                        )
                        param(
                            "systemId",
                            systemID
                        )
                        param(
                            "dtcId",
                            dtcID
                        )
                        param(
                            "dtcStatusId",
                            statusID
                        )
                        // The literal "2" sent as version is repeated inside the sign string, so
                        // both must change together.
                        param(
                            "version",
                            "2"
                        )
                        param(
                            "smallId",
                            smallID
                        )
                        val sign_str = SignUtils.encrypt(sign_s).toString()

                        // The sign covers softID, dtcID, dtcSize, statusID, languageCode,
                        // serialNo, smallID, systemID, "2" and the device-ID hash, in that order.
                        val sign =
                            (softID + dtcID + dtcSize + statusID + languageCode + serialNo + smallID
                                    + systemID + "2" + sign_str )
                        param(
                            "sign",
                            SignUtils.encrypt(
                                sign
                            )
                        )
                    }
            val rep = response.await()

            rep.let {
                result.invoke(rep)
            } ?: let {
                result.invoke(null)
            }

        }.catch {
            result.invoke(null)
        }
    }

    /**
     * Casts the result to GetHelpDocResponse, so any other BaseResponse subtype throws here. Code
     * 0 continues the flow, 405 shows a file-missing toast, and any other code or a null result
     * shows a generic load failure. When isDTDHelpNeedRet is set, each failure also sends feedback
     * "74", "ff", 3, which requires a non-null listener.
     */
    fun queryDTCOrDocHandle(result: BaseResponse?, bundle: Bundle,listener: DiagnoseCallback?) {
        result?.let {
            val helpDocResponse = result as GetHelpDocResponse

            val helpDocResult = helpDocResponse.getHelpDocResult
            // The code arrives as a string, and a non-numeric value throws NumberFormatException.
            val code = Integer.parseInt(helpDocResult.code)
            if (code == 0) {
                val urlPARAM2 = helpDocResult.url
                android.util.Log.i("test", "url=$urlPARAM2")
                pdfUrl = urlPARAM2
                // RequestCode 60002 tells setDiagDataForRequsetWebService which step to run next,
                // using the pdfUrl stored just above.
                bundle.putInt("RequestCode", 60002)
                setDiagDataForRequsetWebService(bundle,listener)
            } else if (code == 405) {
                waitDialog!!.dismiss()
                if (isDTDHelpNeedRet) {
                    listener!!.SendFeedbackMessage("74", "ff", 3)
                }
                ToastUtils.showShort(R.string.diag_onlineprograming_tip_filenull_downfail)
            } else {
                waitDialog!!.dismiss()
                ToastUtils.showShort(R.string.diag_load_data_failed)
                if (isDTDHelpNeedRet) {
                    listener!!.SendFeedbackMessage("74", "ff", 3)
                }
            }
        }?: let {
            // A null result takes the same path as an unrecognised error code.
            waitDialog!!.dismiss()
            ToastUtils.showShort(R.string.diag_load_data_failed)
            if (isDTDHelpNeedRet) {
                listener!!.SendFeedbackMessage("74", "ff", 3)
            }
        }
    }

}
