/*
 * Bridges diagnose requests to the web service: setDiagDataForRequsetWebService reads a numeric
 * "RequestCode" and a "data_type" string from a Bundle, chooses a query, and reports the outcome
 * through a DiagnoseCallback. The four query helpers issue GET requests inside scopeNetLife and
 * turn any exception into a fixed failure response, so callers receive a response object rather
 * than an exception. Results go back as an Intent whose "data" extra is a Bundle, or as a null
 * Intent when the request failed. State such as the current data type, the ECU download list and
 * the shared waitDialog lives in fields that later callbacks read.
 */
package com.evtavo.diagnosebase.basic.logic

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.renvenix.diagnosemodule.bean.BasicDiagDownloadFileBean
import com.renvenix.diagnosemodule.bean.BasicOnlineArithBean
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib
import com.renvenix.diagnosemodule.bean.BasicQueryArgToWebSiteBean
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.evtavo.diagnosebase.bean.net.GetHelpDocResponse
import com.evtavo.diagnosebase.bean.net.GetQueryWebResponse
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.utils.DTCDSUtils
import com.evtavo.diagnosebase.utils.getImagesPath
import com.evtavo.diagnosebase.view.WaitDialog
import com.evtavo.tt.diagnosebases.R
import java.util.ArrayList
import java.util.Vector

class DiagnoseNetDataRequest : LifecycleOwner {

	private var arrListUploadDTCDSInfo: Vector<DTCDSUtils.DTCDSFileInfo>? = null
	internal var arrayListECUDownload: ArrayList<BasicDiagDownloadFileBean>? = null
	private var arrayListOnlineCodeLib: ArrayList<BasicOnlineCodeLib>? = null
	/**
	 * Index into arrayListECUDownload; request 60009 resets it to 0 before a new batch starts.
	 */
	internal var currECUFileDownloadNo: Int = 0
	private var currUploadDTCDSInfoNo: Int = 0
	private var dataid: String? = null
	private var dataversion: String? = null
	private var horiBar: ProgressBar? = null
	private var language: String? = null
	private var onlineArithBean: BasicOnlineArithBean? = null
	private lateinit var queryArgToWebSiteBean: BasicQueryArgToWebSiteBean
	/**
	 * Counts the entries flagged isFaultCodeOnline in arrayListSystemOnlineCodeLib; it is
	 * recomputed from zero on each "26…" request 600015.
	 */
	private var sizeOnlineSystemFaultCode: Int = 0
	private var softID: String? = null
	private var type: String? = null
	internal var waitDialog: WaitDialog? = null
	private var db_key: String = ""
	private var filePathBWM_FP_download: String = ""
	/**
	 * Set from "data_type" on every dispatch; sub-branches compare it against literal codes, and
	 * request 600015 may rewrite it to "26".
	 */
	private var currTRANSDIAGInfo_DataType: String = ""
	/**
	 * Cleared at the start of each 60009 request and passed to the listener as the integer-list
	 * "data" extra, so its contents at that moment are what the listener sees.
	 */
	internal val arrECUDownloadStatus: ArrayList<Int> = ArrayList()
	private var arrayListSystemOnlineCodeLib: ArrayList<BasicSystemStatusBean> = ArrayList()
	/**
	 * Holds whatever follows the "26" prefix of the data type; for example, "2603" stores "03".
	 */
	private var strContinue: String = ""
	/**
	 * Built once when the object is created, so later changes to the images path do not affect it.
	 */
	private val filePathBWM_FP_UPLOAD: String = getImagesPath() + "/BWM_FP_UPLOAD.zip"
	private var dtc_ds_softid: String = ""

	/**
	 * Reads "cc" and "golo_token" from SPUtils at call time and normalises the serial through
	 * getDiagnoseSn before it is sent. The request carries keys, sn, type, cc and golo_token only.
	 * Any exception inside the scope produces a GetQueryWebResponse with code 8 instead.
	 */
	fun queryFileByKey(
		keys: String,
		fileName: String,
		SN: String,
		type: String,
		result: (GetQueryWebResponse) -> Unit
	) {
		val cc = SPUtils.getInstance().getString("cc")
		val goloToken = SPUtils.getInstance().getString("golo_token")
		val sn = getDiagnoseSn(SN)
		scopeNetLife {
			val get = Get<GetQueryWebResponse>(DiagnoseWebService.queryFileByKey) {
				param("keys", keys)
				param("sn", sn)
				param("type", type)
				param("cc", cc)
				param("golo_token", goloToken)
			}
			result(get.await())
		}.catch {
			result(GetQueryWebResponse(8, "电信网络异常,未知网络请求异常！"))
		}
	}

	/**
	 * Uses the same parameters and the same failure response as queryFileByKey, but calls the
	 * queryResponseByKey endpoint; fileName may be null here.
	 */
	fun queryResponseByKey(
		keys: String,
		fileName: String?,
		SN: String,
		type: String,
		result: (GetQueryWebResponse) -> Unit
	) {
		val cc = SPUtils.getInstance().getString("cc")
		val goloToken = SPUtils.getInstance().getString("golo_token")
		val sn = getDiagnoseSn(SN)
		scopeNetLife {
			val get = Get<GetQueryWebResponse>(DiagnoseWebService.queryResponseByKey) {
				param("keys", keys)
				param("sn", sn)
				param("type", type)
				param("cc", cc)
				param("golo_token", goloToken)
			}
			result(get.await())
		}.catch {
			result(GetQueryWebResponse(8, "电信网络异常,未知网络请求异常！"))
		}
	}

	/**
	 * Sends the four identifiers unchanged to the function-help endpoint; on any exception the
	 * callback receives a GetHelpDocResponse with code 7.
	 */
	fun queryFunchDocBycondition(
		autoCode: String,
		version: String,
		funchId: String,
		lanId: String,
		result: (GetHelpDocResponse) -> Unit
	) {
		scopeNetLife {
			val get = Get<GetHelpDocResponse>(DiagnoseWebService.queryFunchDocBycondition) {
				param("autoCode", autoCode)
				param("version", version)
				param("funchId", funchId)
				param("lanId", lanId)
			}
			result(get.await())
		}.catch {
			result(
				GetHelpDocResponse(7, "地址链接不存在")
			)
		}
	}

	/**
	 * The DTC counterpart of queryFunchDocBycondition; it accepts nullable arguments and passes
	 * them through to param as they are.
	 */
	fun queryHelpDtcDocBycondition(
		autoCode: String?,
		version: String?,
		dtchId: String?,
		lanId: String?,
		result: (GetHelpDocResponse) -> Unit
	) {
		scopeNetLife {
			val get = Get<GetHelpDocResponse>(DiagnoseWebService.queryHelpDtcDocBycondition) {
				param("autoCode", autoCode)
				param("version", version)
				param("dtchId", dtchId)
				param("lanId", lanId)
			}
			result(get.await())
		}.catch {
			result(
				GetHelpDocResponse(7, "地址链接不存在")
			)
		}
	}

	fun setDiagDataForRequsetWebService(bundle: Bundle, listener: DiagnoseCallback?) {
		// A missing key turns into the text "null" through toString, and that text matches none of
		// the data-type branches below.
		currTRANSDIAGInfo_DataType = bundle.getString("data_type").toString()
		// A bundle without "RequestCode" yields -1, which falls through to the empty else branch.
		when (bundle.getInt("RequestCode", -1)) {
			60001 -> {
				// Only "2500" (DTC help) and "2600" (function help) trigger a query; any other
				// type leaves 60001 doing nothing.
				if ("2500" == type) {
					// DTC
					LogUtils.i("test", "RequestCode.DTCORFUNCTIONHELP_GETURL...UI_Type_ShowDTC_HELP")
					queryHelpDtcDocBycondition(
						softID, dataversion, dataid, language
					) { result ->
						waitDialog?.dismiss()
						// Failure goes to NoDocumentException.gotoC with the top activity rather
						// than to the listener.
						if (result.ifFailed()) {
							NoDocumentException.gotoC(ActivityUtils.getTopActivity())
						} else {
							val intent = Intent()
							val demoData = result.data
							// The document is written into the caller's own bundle, so the
							// listener receives every original extra as well as "data".
							bundle.putSerializable("data", demoData)
							intent.putExtra("data", bundle)
							listener?.onReceive(listener.diagnoseRunningInfo, intent)
						}
					}

				} else if ("2600" == type) {
					// DataStream
					LogUtils.i("test", "RequestCode.DTCORFUNCTIONHELP_GETURL...UI_Type_ShowFunction_HELP")
					// Nulls become empty strings here because queryFunchDocBycondition takes
					// non-null parameters.
					queryFunchDocBycondition(
						softID ?: "", dataversion ?: "", dataid ?: "", language ?: ""
					) { result ->
						waitDialog?.dismiss()
						if (result.ifFailed()) {
							NoDocumentException.gotoC(ActivityUtils.getTopActivity())
						} else {
							val intent = Intent()
							val demoData = result.data
							bundle.putSerializable("data", demoData)
							intent.putExtra("data", bundle)
							listener?.onReceive(listener.diagnoseRunningInfo, intent)
						}
					}
				}
			}

			// The first lambda receives a string, and an empty string counts as a failed download;
			// the second lambda forwards progress values to the dialog's horizontal bar.
			60002 -> downLoadDtcHelpPDF({
				if (it.isNotEmpty()) {
					val data = Bundle()
					data.putString("data", it)
					val intent = Intent()
					intent.putExtra("data", data)
					listener?.onReceive(listener.diagnoseRunningInfo, intent)
				} else {
					ToastUtils.showShort(R.string.diag_filedownload_fail)
				}
				waitDialog?.dismiss()
			}, {
				waitDialog?.horiBar?.progress = it
			})

			60003 -> scopeNetLife {
				// The bundle must carry a QueryZipArg under "queryZipArg"; the call below
				// force-unwraps it.
				val queryZipArg: QueryZipArg? = bundle.getSerializable("queryZipArg") as QueryZipArg?
				val serialNum = listener!!.diagnoseRunningInfo!!.serialNum
				val get = DiagnoseWebService.webService.QueryZipByKey(DiagnoseWebService.token, DiagnoseWebService.publicKey, queryZipArg!!)
					.body()
				// Failure reports a null Intent. On success the flags, version and package version
				// are added to the incoming bundle, and the dialog stays open.
				if (get.isFailed) {
					listener.onReceive(listener.diagnoseRunningInfo, null)
					waitDialog?.dismiss()
				} else {
					bundle.putBooleanArray("zipResultFlags", get.zipResultFlags)
					bundle.putString("version", get.version)
					bundle.putString("inpackageVer", get.inpackageVer)
					val intent = Intent()
					intent.putExtra("data", bundle)
					listener.onReceive(listener.diagnoseRunningInfo, intent)
				}
			}.catch {
				it.printStackTrace()
				listener?.onReceive(listener.diagnoseRunningInfo, null)
				waitDialog?.dismiss()
			}

			60004 -> {
				db_key = bundle.getString("db_key").toString()
				filePathBWM_FP_download = bundle.getString("filePathBWM_FP_download").toString()
				// Data type "64" queries files and "68" queries responses, both with type "0".
				// Other values do nothing, and a success returns only the "state" in a new Bundle.
				if (currTRANSDIAGInfo_DataType == "64") {
					val serialNum = listener!!.diagnoseRunningInfo!!.serialNum
					queryFileByKey(db_key, filePathBWM_FP_download, serialNum, "0") {
						if (it.isFailed) {
							listener.onReceive(listener.diagnoseRunningInfo, null)
							waitDialog?.dismiss()
						} else {
							val data = Bundle()
							data.putString("state", it.state)
							val intent = Intent()
							intent.putExtra("data", data)
							listener.onReceive(listener.diagnoseRunningInfo, intent)
						}
					}

				} else if (currTRANSDIAGInfo_DataType == "68") {
					val serialNum = listener!!.diagnoseRunningInfo!!.serialNum
					queryResponseByKey(db_key, filePathBWM_FP_download, serialNum, "0") { result ->
						if (result.isFailed) {
							listener.onReceive(listener.diagnoseRunningInfo, null)
							waitDialog?.dismiss()
						} else {
							val data = Bundle()
							data.putString("state", result.state)
							val intent = Intent()
							intent.putExtra("data", data)
							listener.onReceive(listener.diagnoseRunningInfo, intent)
						}
					}
				}
			}

			60005 -> {
				// The cast throws if the bundle lacks a BasicQueryArgToWebSiteBean under this key;
				// the value is stored in a lateinit field.
				queryArgToWebSiteBean = bundle.getSerializable("queryArgToWebSiteBean") as BasicQueryArgToWebSiteBean
				// "65" uploads the fixed zip at filePathBWM_FP_UPLOAD and "67" sends an online
				// ask; either way, success returns only the permission flag.
				if (currTRANSDIAGInfo_DataType == "65") {
					val serialNum = listener!!.diagnoseRunningInfo!!.serialNum
					uploadzipFileByKey(serialNum, filePathBWM_FP_UPLOAD, queryArgToWebSiteBean, false) { result ->
						if (result.ifFailed()) {
							listener.onReceive(listener.diagnoseRunningInfo, null)
							waitDialog?.dismiss()
						} else {
							val data = Bundle()
							data.putBoolean("ifhaspermissions", result.hasPermissions)
							val intent = Intent()
							intent.putExtra("data", data)
							listener.onReceive(listener.diagnoseRunningInfo, intent)
						}
					}
				} else if (currTRANSDIAGInfo_DataType == "67") {
					val serialNum = listener!!.diagnoseRunningInfo!!.serialNum
					AskOnLineRequestByKey(serialNum, queryArgToWebSiteBean) { result ->
						if (result.ifFailed()) {
							listener.onReceive(listener.diagnoseRunningInfo, null)
							waitDialog?.dismiss()
						} else {
							val data = Bundle()
							data.putBoolean("ifhaspermissions", result.hasPermissions)
							val intent = Intent()
							intent.putExtra("data", data)
							listener.onReceive(listener.diagnoseRunningInfo, intent)
						}
					}
				}
			}

			600015 -> {
				val serialNum = listener!!.diagnoseRunningInfo!!.serialNum
				val softPackageid = listener.diagnoseRunningInfo!!.softPackageid
				// For a type such as "2601", the list is read as system status beans, "01" is
				// saved in strContinue and the type becomes "26". Any other type reads a plain
				// code library instead.
				if (currTRANSDIAGInfo_DataType.startsWith("26")) {
					arrayListSystemOnlineCodeLib = bundle.getSerializable("data") as ArrayList<BasicSystemStatusBean>
					strContinue = currTRANSDIAGInfo_DataType.substring(2)
					currTRANSDIAGInfo_DataType = "26"

					sizeOnlineSystemFaultCode = 0
					for (i in 0 until arrayListSystemOnlineCodeLib.size) {
						if (arrayListSystemOnlineCodeLib[i].isFaultCodeOnline) sizeOnlineSystemFaultCode++
					}
				} else {
					arrayListOnlineCodeLib = bundle.getSerializable("data") as ArrayList<BasicOnlineCodeLib>
				}
				// Runs after the lists and counter are set, so the query sees the data loaded just
				// above.
				startOnlineFaultCodeQuery(serialNum, softPackageid, listener)
			}

			600016 -> {
				onlineArithBean = bundle.getSerializable("data") as BasicOnlineArithBean?
				val sn = listener?.diagnoseRunningInfo?.serialNum ?: ""
				// The bundle must hold a BasicOnlineArithBean under "data"; the serial falls back
				// to an empty string when no listener is present.
				onLineArithQuery(sn, onlineArithBean!!) { result ->
					if (result.ifFailed()) {
						listener!!.onReceive(listener.diagnoseRunningInfo, null)
						waitDialog?.dismiss()
					} else {
						val intent = Intent()
						// Only the first result's dtc and des are copied, and only when the list
						// is non-empty. cluster3 and cluster4 are always written, possibly as
						// null.
						if ((result.data?.resultlist?.size ?: 0) > 0) {
							bundle.putString("resultlist_dtc0", result.data?.resultlist?.get(0)?.dtc)
							bundle.putString("resultlist_des0", result.data?.resultlist?.get(0)?.des)
						}

						bundle.putString("cluster3", result.data?.cluster3)
						bundle.putString("cluster4", result.data?.cluster4)
						intent.putExtra("data", bundle)
						listener?.onReceive(listener.diagnoseRunningInfo, intent)
					}

				}
			}

			600028 -> {
				val softPackageid = listener!!.diagnoseRunningInfo!!.softPackageid
				// The callback is empty, so the upload result is not reported to the listener.
				UpLoadDiagnoseCarInfo(softPackageid) {
				}
			}

			600035 -> {
				dtc_ds_softid = bundle.getString("softid").toString()
				getDTC_DSInfo(dtc_ds_softid) { result ->
					val dshelpurl = result.data

					// A blank URL counts as failure, in the same way as a failed response.
					if (result.ifFailed() || TextUtils.isEmpty(dshelpurl)) {
						listener?.onReceive(listener.diagnoseRunningInfo, null)
						waitDialog?.dismiss()
					} else {
						val data = Bundle()
						data.putString("dshelpurl", dshelpurl)
						val intent = Intent()
						intent.putExtra("data", data)
						listener?.onReceive(listener.diagnoseRunningInfo, intent)
					}

				}
			}

			600036 -> UpLoadDTCDSInfo(arrListUploadDTCDSInfo!![currUploadDTCDSInfoNo]) {
			}

			600037 -> download_MultiFile_Package(bundle, listener)
			600042, 600043, 600044, 600045 -> {
				// The wait dialog appears only when dtcDispt equals 1; processing runs in either
				// case.
				if (SysListTopViewUtils.getInstance().dtcDispt == 1){
					LoadDialog.show(
						ActivityUtils.getTopActivity(),
						Utils.getApp().getString(R.string.diag_please_wait),true)
				}

				val onLineJsonData = bundle.getString("data", "")
				// Reads the request code again so that processOnlineDTC can tell which of the four
				// codes arrived.
				val requestCode = bundle.getInt("RequestCode", -1)
				processOnlineDTC(onLineJsonData, requestCode)
			}

			60009 -> {
				currECUFileDownloadNo = 0
				// The cast yields null if "data" is missing, which leaves arrayListECUDownload
				// null.
				arrayListECUDownload = bundle.getSerializable("data") as ArrayList<BasicDiagDownloadFileBean>?
				waitDialog = WaitDialog(
					ActivityUtils.getTopActivity(), true,
					Utils.getApp().resources.getString(R.string.diag_dialog_title_default),
					Utils.getApp().resources.getString(R.string.diag_common_loading_tips), true
				)
				// The dialog cannot be dismissed by touching outside it; it is shown before the
				// progress text and bar are reset.
				waitDialog!!.setCanceledOnTouchOutside(false)
				waitDialog!!.show()
				updateProgressTxt()
				waitDialog?.horiBar?.progress = 0
				arrECUDownloadStatus.clear()
				scopeNetLife {
					// the ECU files are fetched off the main thread, the dialog closes afterwards
					withIO {
						val intent = Intent()
						intent.putIntegerArrayListExtra("data", arrECUDownloadStatus)
						listener?.onReceive(listener.diagnoseRunningInfo, intent)
					}
					// withIO suspends until its block returns, so the dialog closes only after the
					// listener has received the status list.
					waitDialog!!.dismiss()
				}
			}

			else -> {}
		}
	}
}
