/*
 * Shows HTML content in a WebView inside a scene and sends the user's answers back as framed byte
 * messages. initView builds the bottom bar and sets up mWebView, so it has to run before initData,
 * whose loads go through mWebView. initData reads the bundle and then does one of two things: it
 * joins the content entries into a timestamped temp HTML file, or it loads a given file path or
 * URL. Page scripts call onGetHtmlInput or onHrefClick, which pack strings into byte frames and
 * send them as type "82". The confirm button and the back key send a fixed string instead, and
 * onDestroyView deletes the temp directory.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.bean.BasicHTMLDialogBean
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.utils.getPath
import com.evtavo.diagnosebase.utils.getProjectPath
import com.evtavo.toolbar.bar.getCustomBottomBtn
import com.evtavo.tt.diagnosebases.R
import java.text.SimpleDateFormat
import java.util.Date

class ShowHtmlDataFragment : BaseScene() {
    private var htmlData: BasicHTMLDialogBean? = null
    private var title: String = ""
    /**
     * Default used when the bundle has no "dataType"; it selects the assembled-HTML branch of
     * initData.
     */
    private var dataType: String = "84"
    /**
     * Set only in the assembled-HTML branch.
     */
    private var tmpHtmlPath: String? = null
    private var diagHtmlPath: String? = null
    var mWebView: WebView? = null
    override fun getSceneClassName(): String {
        return "ShowHtmlDataFragment"
    }

    override fun initView() {
        var bottom: LinearLayout? = findViewById(R.id.bottom)
        if (bottom != null) {
            bottom.addView(
                DiagnoseCreate.BottomBar()?.initBottomToolBar(
                    getCustomBottomBtn(R.string.diag_sure),
                    this,
                    true
                )
            );
        }
        mWebView = findViewById<WebView>(R.id.webView)!!
        mWebView?.settings?.setTextSize(WebSettings.TextSize.NORMAL)

        mWebView?.settings?.allowUniversalAccessFromFileURLs = false
        mWebView?.settings?.allowFileAccessFromFileURLs = false
        mWebView?.settings?.allowFileAccess = true
        mWebView?.settings?.javaScriptEnabled = true
        // Page scripts reach the @JavascriptInterface methods of this fragment under this name;
        // the btnType 3 branch removes it before loading an external URL.
        mWebView?.addJavascriptInterface(this, "Yuanzheng")
        mWebView?.clearFormData();
    }

    override fun initData(arguments: Bundle?) {
        arguments?.let {
            if (it.containsKey("data")) {
                htmlData = it.getSerializable("data") as BasicHTMLDialogBean
                if (htmlData != null) {
                    title = if (TextUtils.isEmpty(htmlData!!.strTitle)) {
                        ""
                    } else {
                        htmlData!!.strTitle
                    }
                }
                if (it.containsKey("dataType")) {
                    dataType = it.getString("dataType").toString()
                }

                // For "106", btnType 2 and 3 both take the first context entry as the location;
                // any other btnType leaves diagHtmlPath null.
                if (dataType == "106") {
                    // btnType 2: local html file path, 3: url
                    if (htmlData!!.btnType == 2) {
                        diagHtmlPath = htmlData!!.arrayListContext[0] as String?
                    } else if (htmlData!!.btnType == 3) {
                        diagHtmlPath = htmlData!!.arrayListContext[0] as String?
                    }
                }
            }
        }

        // This branch also covers "106" with btnType 0 or 1, which are shown like "84" content.
        if (dataType == "84" || (dataType == "106" && htmlData!!.btnType < 2)) {
            var htmlPath = ""
            var stringBuffer = StringBuffer()
            stringBuffer.append("<head><meta charset=\"utf-8\"></head>")
            htmlData?.apply {
                var num = this.arrayListContext.size
                for (i in 0 until num) {
                    stringBuffer.append(this.arrayListContext[i])
                }
            }
            var htmlDataStr = stringBuffer.toString()

            val timeFormat = SimpleDateFormat("yyyyMMddHHmmss")
            val outputStr = timeFormat.format(Date(System.currentTimeMillis()))
            htmlPath = "$outputStr.html"
            tmpHtmlPath = getPath(arrayOf(getProjectPath(), "tempHtml")) + "/" + htmlPath
            // If the file write fails, the same markup is loaded inline with no base URL.
            if (FileIOUtils.writeFileFromString(tmpHtmlPath, htmlDataStr)) {
                mWebView?.loadUrl("file://" + tmpHtmlPath)

            } else {
                mWebView?.loadDataWithBaseURL(null, htmlDataStr, "text/html", "utf-8", null)

            }
        } else if (dataType == "106") {
            if (htmlData!!.btnType == 2) {
                mWebView?.loadUrl("file://" + diagHtmlPath)
            } else if (htmlData!!.btnType == 3) {
                //设置在自己的web里展示
                mWebView?.removeJavascriptInterface("Yuanzheng")
                mWebView?.setWebViewClient(WebViewClient())
                mWebView?.loadUrl(diagHtmlPath!!)
            }
        }

        if (dataType == "106") {
            // For "106" the confirm button is hidden, so only the page scripts or the back key
            // reply.
            DiagnoseCreate.BottomBar()?.setVisible(getString(R.string.diag_sure), false)
        }
        // This is set after the load calls; a plain WebViewClient keeps link navigation inside
        // this WebView.
        mWebView?.setWebViewClient(WebViewClient())
    }

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_show_html_data
    }

    @JavascriptInterface
    fun onGetHtmlInput(listRetdata: Array<String?>) {
        val numb = listRetdata.size
        // The count starts at 5: one header byte, two length bytes, one type byte and one count
        // byte.
        var totalLen = 1 + 1 + 1 + 2 //两字节长度和一头
        for (i in listRetdata.indices) {
            try {
                // Each string adds its bytes plus a 0x00 terminator; a null entry throws on !! and
                // the catch counts it as a single byte. Example: ["ab", null] gives 5 + 3 + 1 = 9.
                totalLen += listRetdata[i]!!.toByteArray().size + 1
            } catch (e: Exception) {
                e.printStackTrace()
                totalLen++
            }
        }
        val byteData = ByteArray(totalLen)
        var offset = 0

        // add head
        byteData[offset] = 0x00.toByte()
        offset++

        // the two byte length
        totalLen -= 2
        byteData[offset] = (totalLen shr 8 and 0xFF).toByte()
        offset++
        byteData[offset] = (totalLen and 0xFF).toByte()
        offset++
        byteData[offset] = 0x01.toByte()
        offset++
        byteData[offset] = (numb and 0xFF).toByte()
        offset++
        for (i in listRetdata.indices) {
            // Example frame for ["ab", null]: 00 00 07 01 02 'a' 'b' 00 00.
            if (listRetdata[i] != null) {
                try {
                    val t = listRetdata[i]!!.toByteArray()
                    System.arraycopy(t, 0, byteData, offset, t.size)
                    byteData[offset + t.size] = 0x00.toByte()
                    offset += t.size + 1
                } catch (e: Exception) {
                    e.printStackTrace()
                    byteData[offset] = 0x00.toByte()
                    offset++
                }
            } else {
                byteData[offset] = 0x00.toByte()
                offset++
            }
        }

        DiagnoseCreate.sendDiagnoseByteMessage(
            "82",
            byteData
        )
    }

    @JavascriptInterface
    fun onHrefClick(ret: String?) {
        // The !! throws if the script passes null.
        DiagnoseCreate.sendDiagnoseByteMessage(
            "82",
            getRetDiagnoseBytes(ret!!)
        )
    }

    /**
     * Builds the frame 00, length high, length low, 02, 01, the UTF-8 text, then 00. Example: "ok"
     * gives an 8-byte array with length 5, that is 00 00 05 02 01 'o' 'k' 00.
     */
    private fun getRetDiagnoseBytes(retType: String): ByteArray {
        var bRet: ByteArray = retType.toByteArray(Charsets.UTF_8)
        var bReturn = ByteArray(bRet.size + 3 + 2 + 1)
        var retLen = bRet.size + 3

        //add head
        bReturn[0] = 0x00

        //the two byte length
        bReturn[1] = (retLen shr 8 and 0xff).toByte()
        bReturn[2] = (retLen and 0xff).toByte()
        bReturn[3] = 0x02
        bReturn[4] =
            (0x01 and 0xff).toByte()
        // The last byte is the terminator, and the text fills the bytes between offset 5 and it.
        bReturn[bReturn.size - 1] = 0x00

        System.arraycopy(bRet, 0, bReturn, 5, bRet.size)
        return bReturn;
    }

    override fun onItemClick(title: String, index: Int) {
        super.onItemClick(title, index)
        // The confirm button sends this fixed string with argument 3.
        val brs = "00000100"
        DiagnoseCreate.sendDiagnoseMessage(
            "82",
            brs,
            3
        )
    }

    override fun onKeyBack(): Boolean {
        // Back steps through the web history first and acts only when there is no history left;
        // returning true consumes the key in every case.
        if (mWebView?.canGoBack() == true) {
            mWebView?.goBack()
        } else {
            // For "84" content, back only shows a toast and sends nothing.
            if (dataType == "84") {
                ToastUtils.showShort(R.string.diag_dialog_exit_function)
            } else {
                val brs = "00000100"
                DiagnoseCreate.sendDiagnoseMessage(
                    "82",
                    brs,
                    3
                )
            }
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Deletes the whole tempHtml directory, not only tmpHtmlPath.
        FileUtils.delete(getPath(arrayOf(getProjectPath(), "tempHtml")))
    }
}
