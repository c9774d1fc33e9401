/*
 * Runs an on-line programming file download as a dialog whose message, two buttons and progress
 * view are laid out per state constant. startDownLoad signs the request, enqueues it with a
 * DownloadCallback and stores the call; that callback sends percents through mHandler and ends in
 * downloadResult on the main thread. downloadResult maps the result string to a state and message,
 * retries "-1" up to three times while connected, and deletes the partial file for "-1" and "2".
 * onClick picks the action from the button id and the stored state, and the second button always
 * cancels the stored call and sends the "ff" feedback through mCallback.
 */
package com.evtavo.diagnosebase.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Button
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Net
import com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.tt.diagnosebases.R
import okhttp3.Call
import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

@SuppressLint("StaticFieldLeak")
class  OnLineProgrammingDialog(context: Context, state: Int, signMap: Map<String, String?>, isRemoteUserFlag: Boolean,mCallback: DiagnoseCallback) : BaseDialog(
    context
) {
    /**
     * Current state constant; changeDialog and init set it, and onClick reads it to decide what a
     * button press does.
     */
    private var state = 0
    /**
     * When true, doningAClick dismisses the dialog after its listener; several states set it false
     * and leave closing to onClick.
     */
    private var isAAutoDismiss = true
    private var isBAutoDismiss = true
    /**
     * Extra listener set by setAOnClickListener, run before the dialog's own handling of the first
     * button.
     */
    private var mAClickListener: View.OnClickListener? = null
    private var mBClickListener: View.OnClickListener? = null
    private val mCallback: DiagnoseCallback
    /**
     * Set by DownloadCallback to the target file under the library folder; deleted on cancel and
     * by downloadResult on "-1" and "2".
     */
    internal var dowmFile: File? = null
    private val url = DiagnoseNetDataRequest.DOWNLOAD_ECU_FILE_URL
    private val softId: String?
    private val versionNo: String?
    internal val filePath: String?
    private val sn: String?
    private var progress: DownloadProgress? = null

    private var btnA:Button
    private var btnB:Button
    private var dialog: OnLineProgrammingDialog? = null
    private val signMap: Map<String, String?>
    private var isCancelTask = false
    /**
     * Last enqueued call; each startDownLoad replaces it, so cancelDownloadTask and isCancelTask
     * only see the newest request.
     */
    private var downloadtask: Call? = null
    /**
     * Automatic retries after a "-1" result; it is never reset after init, so at most three
     * retries happen over the dialog's life.
     */
    private var count = 0
    private var remoteProgress = -1
    override fun dismiss() {
        super.dismiss()
    }

    @SuppressLint("HandlerLeak")
    internal val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    val value: Int = msg.arg1
                    if (progress != null) {
                        progress?.setProgress(value)
                    }
                }
            }
        }
    }


    /**
     * The dialog's content is the progress view, kept hidden until a download starts.
     */
    override fun createContentView():View {
        progress = DownloadProgress(mContext)
        progress!!.visibility = View.GONE
        progress!!.setState(1)
        progress!!.setButtonRadius(5F)
        return progress!!
    }
    private fun setAttributesData2Progressbar() {
    }

    /**
     * True only when a call was enqueued and then cancelled; false before the first download.
     */
    private fun isCancelTask(): Boolean = if (downloadtask != null) {
        downloadtask!!.isCanceled()
    } else {
        false
    }


    /**
     * Cancels the stored call, if any, and deletes the partly written target file.
     */
    private fun cancelDownloadTask() {
        if (downloadtask != null) {
            if (downloadtask != null) {
                downloadtask!!.cancel()
            }
        }
        FileUtils.delete(dowmFile)
    }

    /**
     * Replaces the first button's label and listener and shows it; isAutodimiss decides whether
     * the dialog closes after the click.
     */
    fun setAOnClickListener(
        resInt: String?,
        isAutodimiss: Boolean,
        mClickListener: View.OnClickListener?,
    ) {
        btnA.text = resInt
        btnA.visibility = View.VISIBLE
        isAAutoDismiss = isAutodimiss
        mAClickListener = mClickListener
    }

    fun setBOnClickListener(
        resInt: String?,
        isAutodimiss: Boolean,
        mClickListener: View.OnClickListener?,
    ) {
        btnB.text = resInt
        btnB.visibility = View.VISIBLE
        isBAutoDismiss = isAutodimiss
        mBClickListener = mClickListener
    }

    /**
     * Records the new state first, then applies its buttons and message; the downloading and
     * failed states delegate to downloading(-1) and downloadFailed.
     */
    private fun changeDialog(state: Int) {
        this.state = state
        if (state == Dialog_STATE_LOGIN) {
            btnA.setText(mContext.resources.getString(R.string.diag_onlineprograming_Immediately_login))
            btnA.visibility = View.VISIBLE
            btnB.visibility = View.GONE
            if (progress != null) {
                progress!!.visibility = View.GONE
            }
            setMessage(R.string.diag_onlineprograming_tip_downfile_and_login)
        } else if (state == Dialog_STATE_FAIL_NEED_BUY) {
            setMessage(R.string.diag_onlineprograming_tip_need_buy_no_mall)
            btnA.setText(mContext.resources.getString(R.string.diag_sure))
            btnA.visibility = View.VISIBLE
            btnB.visibility = View.GONE
            if (progress != null) {
                progress!!.visibility = View.GONE
            }
            isAAutoDismiss = false
        } else if (Dialog_STATE_FAIL_NEED_DETAIL == state) {
            setMessage(R.string.diag_onlineprograming_tip_need_buy_no_mall)
            btnA.setText(mContext.resources.getString(R.string.diag_detail))
            btnA.visibility = View.VISIBLE
            btnB.visibility = View.VISIBLE
            if (progress != null) {
                progress!!.visibility = View.GONE
            }
            isAAutoDismiss = false
        } else if (state == Dialog_STATE_BEFORE_DOWNLOAD) {
            btnA.setText(mContext.resources.getString(R.string.diag_onlineprograming_tip_down))
            btnB.setText(mContext.resources.getString(R.string.diag_cancel))
            btnA.visibility = View.VISIBLE
            btnB.visibility = View.VISIBLE
            if (progress != null) {
                progress!!.visibility = View.GONE
            }
            // Auto-dismiss stays off so that pressing download keeps the dialog open to show
            // progress.
            isAAutoDismiss = false
            setMessage(R.string.diag_onlineprograming_tip_downfile)
        } else if (state == Dialog_STATE_IN_DOWNLOAD) {
            downloading(-1)
        } else if (state == Dialog_STATE_FAIL_DOWNLOAD) {
            downloadFailed()
        } else if (state == Dialog_STATE_SUCCESS_DOWNLOAD) {
            btnA.setText(mContext.resources.getString(R.string.diag_sure))
            btnA.visibility = View.VISIBLE
            btnB.visibility = View.GONE
            if (progress != null) {
                progress!!.visibility = View.GONE
            }
            setMessage(R.string.diag_onlineprograming_tip_downsuccess)
        } else if (state == Dialog_STATE_SUCCESS) {
            btnA.visibility = View.GONE
            btnB.visibility = View.GONE
            if (progress != null) {
                progress!!.visibility = View.GONE
            }
            setMessage(R.string.diag_onlineprograming_tip_opertionsuccess)
            // After one second, on the Timer's own thread, sends the "00" feedback and closes the
            // dialog.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    mCallback.SendFeedbackMessage("75","00",3)
                    dismiss()

                }
            },1000)
        }
    }

    /**
     * Runs the optional listener, then closes only if auto-dismiss is set; onClick performs the
     * state action afterwards.
     */
    fun doningAClick(v: View?) {
        if (mAClickListener != null) {
            mAClickListener!!.onClick(v)
        }
        if (isAAutoDismiss) {
            dismiss()
        }
    }

    /**
     * Whatever the state, after any listener and auto-dismiss, the second button cancels the
     * download, deletes the file and sends the "ff" feedback.
     */
    fun doningBClick(v: View?) {
        if (mBClickListener != null) {
            mBClickListener!!.onClick(v)
        }
        if (isBAutoDismiss) {
            dismiss()
        }
        cancelDownloadTask()
        mCallback.SendFeedbackMessage("75","ff",3)
    }

    /**
     * Goes through onClick as a second-button press, so it cancels and may switch to the failed
     * layout.
     */
    fun downloadCancel() {
        onClick(btnB)
    }

    fun downloadConfirm() {
        changeDialog(Dialog_STATE_SUCCESS)
    }

    fun downloadFinished() {
        changeDialog(Dialog_STATE_SUCCESS_DOWNLOAD)
    }

    fun downloadFailed() {
        btnA.setText(mContext.resources.getString(R.string.diag_onlineprograming_tip_retry))
        btnA.visibility = View.VISIBLE
        btnB.visibility = View.VISIBLE
        if (progress != null) {
            progress!!.visibility = View.GONE
        }
        setMessage(R.string.diag_onlineprograming_tip_network_downfail)
    }

    /**
     * The sign is the lowercase MD5 hex of filePath, sn, softId, versionNo and the stored
     * golo_token joined without separators; a null part is joined as "null".
     */
    fun startDownLoad() {
        if (NetworkUtils.isConnected()) {
            // The layout switches to downloading before the call is enqueued, so the progress view
            // is already shown when percent messages arrive.
            changeDialog(Dialog_STATE_IN_DOWNLOAD)
            val signs = filePath + sn + softId + versionNo +
                    SPUtils.getInstance().getString("golo_token")
            val sign: String =
                EncryptUtils.encryptMD5ToString(signs).lowercase(Locale.ROOT)
            // The stored value is what cancelDownloadTask and isCancelTask act on;
            // DownloadCallback hands its results back through runMain.
            downloadtask = Net.get(url) {
                param("softId", softId)
                param("versionNo", versionNo)
                param("filePath", filePath)
                param("serialNo", sn)
                param("cc", SPUtils.getInstance().getString("cc"))
                param("sign", sign)
            }.enqueue(DownloadCallback(this@OnLineProgrammingDialog))

        } else {
            // Offline: the state is left as it is, any earlier call is cancelled and only a toast
            // is shown.
            cancelDownloadTask()
            ToastUtils.showLong(R.string.diag_common_network_unavailable)
        }
    }

    /**
     * A value of -1 only shows the downloading layout and leaves the current progress as it is.
     */
    fun downloading(value: Int) {
        btnA.visibility = View.GONE
        btnB.visibility = View.VISIBLE
        if (progress != null) {
            progress!!.visibility = View.VISIBLE
        }
        setMessage(R.string.diag_onlineprograming_tip_downing)
        if (value == -1) {
            return
        }
        progress?.setProgress(value)
    }

    fun downloadResult(result: String) {
        // "-1" comes from DownloadCallback, when no response arrived or reading the body failed. A
        // server code of "-1" arrives here as "-10". The result of a cancelled request is dropped.
        if (isCancelTask()) {
            return
        }
        if ("-1" == result) {
            //下载过程中出现异常
            if (dowmFile != null) {
                if (dowmFile!!.exists()) {
                    // A "-1" from onFailure can follow a partial write, so any leftover file is
                    // removed before a retry.
                    dowmFile!!.delete()
                }
            }
            if (NetworkUtils.isConnected()) {
                // count 0, 1 and 2 each allow a retry, so the fourth "-1" in a row ends with the
                // error dialog; startDownLoad already switches to the downloading layout.
                if (count < 3) {
                    startDownLoad()
                    changeDialog(Dialog_STATE_IN_DOWNLOAD)
                    count += 1
                } else {
                    cancelDownloadTask()
                    dismiss()
                    // Closing this error dialog, not showing it, sends the "ff" feedback.
                    object : MessageDialog(mContext!!) {
                        override fun dismiss() {
                            super.dismiss()
                            mCallback.SendFeedbackMessage("75","ff",3)
                        }
                    }.show(
                        R.string.diag_onlineprograming_tip_down,
                        R.string.diag_common_network_error
                    )
                }
            } else {
                cancelDownloadTask()
                dismiss()
               // Offline case: no retry, and the same error dialog is shown at once.
               object : MessageDialog(mContext!!) {
                    override fun dismiss() {
                        super.dismiss()
                        mCallback.SendFeedbackMessage("75","ff",3)
                    }
                }.show(
                    R.string.diag_onlineprograming_tip_down,
                    R.string.diag_common_network_error
                )
            }
        } else if ("0" == result || "1" == result) {
            // "0" and "1" both count as a finished download; "1" also shows the trial-use toast.
            if ("1" == result) {
                ToastUtils.showShort(R.string.diag_online_use_on_trial)
            }
            downloadFinished()
        } else if ("405" == result) {
            changeDialog(Dialog_STATE_FAIL_DOWNLOAD)
            // Each known failure code shows "N" plus the code on the first line and the matching
            // text below it, e.g. "N405" and then the file text.
            setMessage(
                """
                    N$result
                    ${mContext.resources.getString(R.string.diag_onlineprograming_tip_filenull_downfail)}
                    """.trimIndent()
            )
        } else if ("2" == result) {
            // "2" only deletes the file; the layout and message stay as they were.
            if (dowmFile != null) {
                if (dowmFile!!.exists()) {
                    dowmFile!!.delete()
                }
            }
        } else if ("402" == result) {
            changeDialog(Dialog_STATE_FAIL_DOWNLOAD)
            setMessage(
                """
                    N$result
                    ${mContext.resources.getString(R.string.diag_onlineprograming_tip_network_downfail)}
                    """.trimIndent()
            )
        } else if ("401" == result) {
            changeDialog(Dialog_STATE_FAIL_DOWNLOAD)
            setMessage(
                """
                    N$result
                    ${mContext.resources.getString(R.string.diag_onlineprograming_tip_network_downfail)}
                    """.trimIndent()
            )
        } else if ("771" == result) {
            changeDialog(Dialog_STATE_FAIL_DOWNLOAD)
            setMessage(
                """
                    N$result
                    ${mContext.resources.getString(R.string.diag_onlineprograming_tip_cc_sn_not_match)}
                    """.trimIndent()
            )
        } else if ("406" == result || "614" == result) {
            changeDialog(Dialog_STATE_FAIL_DOWNLOAD)
            setMessage(
                """
                    N$result
                    ${mContext.resources.getString(R.string.diag_onlineprograming_tip_requse_count_over)}
                    """.trimIndent()
            )
        } else if ("615" == result) {
            changeDialog(Dialog_STATE_FAIL_DOWNLOAD)
            setMessage(
                """
                    N$result
                    ${mContext.resources.getString(R.string.diag_onlineprograming_tip_clock_count_over)}
                    """.trimIndent()
            )
        } else if ("616" == result) {
            changeDialog(Dialog_STATE_FAIL_DOWNLOAD)
            setMessage(
                """
                    N$result
                    ${mContext.resources.getString(R.string.diag_onlineprograming_tip_ctr_ip)}
                    """.trimIndent()
            )
        } else if ("-10" == result) {
            changeDialog(Dialog_STATE_FAIL_DOWNLOAD)
            setMessage(
                """
                    N$result
                    ${mContext.resources.getString(R.string.diag_feedback_error_tips_658)}
                    """.trimIndent()
            )
        } else if ("800" == result) {
            // "800" uses the detail layout, whose first button closes the dialog with the "ff"
            // feedback.
            changeDialog(Dialog_STATE_FAIL_NEED_DETAIL)
            setMessage(
                """
                    N$result
                    ${mContext.resources.getString(R.string.diag_onlineprograming_tip_need_buy_no_mall)}
                    """.trimIndent()
            )
        } else if ("812" == result || "822" == result) {
            changeDialog(Dialog_STATE_FAIL_DOWNLOAD)
            var stringField = R.string.diag_onlineprograming_tip_812_no_mall
            if (result == "812") {
                stringField =
                    R.string.diag_onlineprograming_tip_812_no_mall
            } else if (result == "822") {
                stringField =
                    R.string.diag_onlineprograming_tip_822_no_mall
            }
            setMessage(
                """
                    N$result
                    ${mContext.resources.getString(stringField)}
                    """.trimIndent()
            )
        } else if ("820" == result || "821" == result) {
            // "820" and "821" use the layout whose first button closes the dialog; the other
            // failure codes keep the retry layout.
            changeDialog(Dialog_STATE_FAIL_NEED_BUY)
            var stringField = R.string.diag_onlineprograming_tip_need_buy
            if (result == "820") {
                stringField =
                    R.string.diag_onlineprograming_tip_820_no_mall
            } else if (result == "821") {
                stringField =
                    R.string.diag_onlineprograming_tip_821_no_mall
            }
            setMessage(
                """
                    N$result
                    ${mContext.resources.getString(stringField)}
                    """.trimIndent()
            )
        } else {
            // An unknown code keeps the current state and buttons; trimIndent drops the raw
            // string's blank first and last lines, so both texts join with no separator.
            val senseStr = mContext.resources.getString(R.string.diag_down_state_3)
            setMessage(senseStr + """
    ${mContext.getString(R.string.diag_default_error, result)}
    """.trimIndent());
        }
    }

    /**
     * Shared listener of both buttons: the common handler runs first, then the current state
     * decides any further action, such as starting a download from the before-download and failed
     * states.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.button_1) {
            doningAClick(v)
            if (state == Dialog_STATE_LOGIN) {
                // nothing further to do in the login state
            } else if (state == Dialog_STATE_FAIL_NEED_BUY) {
                dismiss()
                mCallback.SendFeedbackMessage("75","ff",3)
            } else if (Dialog_STATE_FAIL_NEED_DETAIL == state) {
                dismiss()
                mCallback.SendFeedbackMessage("75","ff",3)

            } else if (Dialog_STATE_BEFORE_DOWNLOAD == state) {
                startDownLoad()
            } else if (Dialog_STATE_FAIL_DOWNLOAD == state) {
                startDownLoad()
            } else if (Dialog_STATE_SUCCESS_DOWNLOAD == state) {
                downloadConfirm();
            }
        } else if (v.id == R.id.button_3) {
            doningBClick(v)
            if (state == Dialog_STATE_BEFORE_DOWNLOAD) {
            } else if (state == Dialog_STATE_IN_DOWNLOAD) {
                // The layout switches to the retry state only if the cancel in doningBClick took
                // effect.
                if (isCancelTask()) {
                    changeDialog(Dialog_STATE_FAIL_DOWNLOAD)
                }
            }
        }
    }
    /**
     * State codes accepted by the constructor and checked by changeDialog, init and onClick.
     */
    companion object {
        const val Dialog_STATE_LOGIN = 1
        const val Dialog_STATE_BEFORE_DOWNLOAD = 2
        const val Dialog_STATE_IN_DOWNLOAD = 3
        const val Dialog_STATE_FAIL_DOWNLOAD = 4
        const val Dialog_STATE_SUCCESS_DOWNLOAD = 5
        const val Dialog_STATE_SUCCESS = 6
        const val Dialog_STATE_FAIL_NEED_BUY = 7 //需要付费
        const val Dialog_STATE_FAIL_NEED_DETAIL =
            8
    }

    /**
     * Copies the constructor arguments, reads softId, versionNo, filePath and the serial number
     * from signMap, and lays out the starting state as changeDialog does, without hiding the
     * progress view.
     */
    init {
        this.state = state
        this.signMap = signMap
        this.mCallback = mCallback
        isAAutoDismiss = true
        isBAutoDismiss = true
        LogUtils.dTag("OnLineProgrammingDialog", "init")
        remoteProgress = -1
        mContext = context
        count = 0
        softId = signMap["softId"]
        versionNo = signMap["versionNo"]
        filePath = signMap.get("filePath")
        sn = DiagnoseNetDataRequest.getDiagnoseSn(signMap.get("SerialNum"))
        btnA = getBtnAlpha()
        btnB = getBtnGamma()
        setCanceledOnTouchOutside(false)
        setAttributesData2Progressbar()
        if (this.state == Dialog_STATE_LOGIN) {
            btnA.text = mContext.resources.getString(R.string.diag_onlineprograming_Immediately_login)
            btnA.visibility = View.VISIBLE
            setMessage(R.string.diag_onlineprograming_tip_downfile_and_login)
        } else if (this.state == Dialog_STATE_BEFORE_DOWNLOAD) {
            btnA.text = mContext.resources.getString(R.string.diag_onlineprograming_tip_down)
            btnB.text = mContext.resources.getString(R.string.diag_cancel)
            btnA.visibility = View.VISIBLE
            btnB.visibility = View.VISIBLE
            isAAutoDismiss = false
            setMessage(R.string.diag_onlineprograming_tip_downfile)
        } else if (this.state == Dialog_STATE_IN_DOWNLOAD) {
            btnB.visibility = View.VISIBLE
            if (progress != null) {
                progress!!.visibility = View.VISIBLE
            }
            setMessage(R.string.diag_onlineprograming_tip_downing)
        } else if (this.state == Dialog_STATE_FAIL_DOWNLOAD) {
            btnA.text = mContext.resources.getString(R.string.diag_onlineprograming_tip_retry)
            btnA.visibility = View.VISIBLE
            btnB.visibility = View.VISIBLE
            setMessage(R.string.diag_onlineprograming_tip_network_downfail)
        } else if (this.state == Dialog_STATE_SUCCESS_DOWNLOAD) {
            btnA.text = mContext.resources.getString(R.string.diag_sure)
            btnA.visibility = View.VISIBLE
            setMessage(R.string.diag_onlineprograming_tip_downsuccess)
        } else if (this.state == Dialog_STATE_SUCCESS) {
            setMessage(R.string.diag_onlineprograming_tip_opertionsuccess)
            // Same one-second delayed close as in changeDialog, but here the dialog is dismissed
            // before the feedback is sent.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    dismiss()
                    mCallback.SendFeedbackMessage("75","00",3)
                }
            }, 1000)

        }
        // Not cancelable, so the dialog closes only through the buttons, the success timer or
        // downloadResult.
        setCancelable(false)
        // Both buttons report to onClick, which tells them apart by view id.
        btnA.setOnClickListener(this)
        btnB.setOnClickListener(this)
    }

}
