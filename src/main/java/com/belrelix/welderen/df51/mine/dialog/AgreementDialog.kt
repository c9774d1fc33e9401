/*
 * Shows a bottom popup asking the user to accept the agreements, with four tappable agreement
 * titles inside a formatted notice. Tapping a title opens its web page through the host scene and
 * then closes the popup, while the agree button only forwards to whatever listener was set through
 * setOnAgreeClickListener. getAgreement separately fetches one agreement's text over the network
 * and pushes an AgreementScene carrying a title and content bundle. A fit callback is registered
 * when the inner content is added and removed in onDestroy.
 */
package com.belrelix.welderen.df51.mine.dialog

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.belrelix.welderen.basic.util.spannabletext.ITextListener
import com.belrelix.welderen.basic.util.spannabletext.SpannableText
import com.belrelix.welderen.df51.mine.scene.AgreementScene
import com.drake.net.Get
import com.drake.net.utils.scopeLife
import com.google.gson.Gson
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.entity.AgreementBean1
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.http.url.H5_AGREEMENT
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baseres.R
import unnamed.MiscHelpers

/**
 * @Description: 注册协议弹窗
 */
class AgreementDialog(private val registScene: Scene,var isLogin: Boolean = false) :
    BottomPopupView(registScene.requireActivity()), ITextListener {
    private var text: String = ""
    /**
     * Filled by getAgreement for ids "1" to "3", each holding the fetched content or an empty
     * string.
     */
    var user_agreement: String = ""
    var service_agreement: String = ""
    var privacy_agreement: String = ""
    /**
     * Stays null until set, so tapping agree before a listener is set does nothing.
     */
    private var onAgreeClickListener: OnAgreeClickListener? = null

    override fun getImplLayoutId(): Int = com.belrelix.welderen.df51.mine.R.layout.dialog_agreement

    private var fitCallback: ViewFitUtil.FitCallback? = null

    override fun addInnerContent() {
        super.addInnerContent()

        val chindView = bottomPopupContainer.getChildAt(0)

        // Wraps the popup container's first child, which is the inflated dialog layout, and is
        // later passed to removeCallback in onDestroy.
        fitCallback = object : ViewFitUtil.FitCallback(chindView, false, false, false, false) {}

        ViewFitUtil.Helper.addCallback(activity, fitCallback)


    }



    override fun onCreate() {
        super.onCreate()
        val tvContent: TextView = findViewById(com.belrelix.welderen.df51.mine.R.id.tv_content)
        val ivClose: ImageView = findViewById(com.belrelix.welderen.df51.mine.R.id.iv_close)
        val tvAgree: TextView = findViewById(com.belrelix.welderen.df51.mine.R.id.tv_agree)
        // The format string takes the four agreement titles in order, so the same four strings
        // passed to setParam below can be found inside the text.
        val content = String.format(
            context.getString(R.string.in_order_to_protect_your_legitimate_rights_and_interest_ex),
            context.getString(R.string.user_agreement),
            context.getString(R.string.service_agreement),
            context.getString(R.string.privacy_agreement),
            context.getString(R.string.community_self_regulation_pact)
        )
        tvContent.text = content

        val spannableText = SpannableText(context, this)
        // Pairs each title with a tag, so the user agreement maps to "1" and the community pact to
        // "4", and onClickText receives that tag instead of a real URL.
        spannableText.setParam(
            content,
            context.getString(R.string.user_agreement),
            context.getString(R.string.service_agreement),
            context.getString(R.string.privacy_agreement),
            context.getString(R.string.community_self_regulation_pact),
            "1",
            "2",
            "3",
            "4"
        )
        spannableText.setTextView(tvContent)
        ivClose.setOnClickListener {
            dismiss()
        }
        tvAgree.setOnClickListener {
            onAgreeClickListener?.onClick()
        }

    }


    /**
     * Routes a tapped tag to its H5_AGREEMENT path, so "3" opens H5_AGREEMENT followed by
     * "privacy". Any other value opens nothing, but the popup is still dismissed.
     */
    override fun onClickText(url: String?) {
        when (url) {
            "1" -> {
                registScene.startWebForUrl(
                    "${H5_AGREEMENT}user-protocol", title = registScene.sceneContext?.getString(R.string.user_agreement)
                )
            }

            "2" -> {
                registScene.startWebForUrl(
                    "${H5_AGREEMENT}agreement", title = registScene.sceneContext?.getString(R.string.service_agreement)
                )
            }

            "3" -> {
                registScene.startWebForUrl(
                    "${H5_AGREEMENT}privacy", title = registScene.sceneContext?.getString(R.string.privacy_agreement)
                )
            }

            "4" -> {
                registScene.startWebForUrl(
                    "${H5_AGREEMENT}community", title = registScene.sceneContext?.getString(R.string.community_self_regulation_pact)
                )
            }
        }
        dismiss()
    }
    interface OnAgreeClickListener {
        fun onClick()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes the same callback instance that addInnerContent registered, using the field set
        // there.
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)

    }

    fun setOnAgreeClickListener(onAgreeClickListener: OnAgreeClickListener) {
        this.onAgreeClickListener = onAgreeClickListener
    }

    /**
     * Checks connectivity first and returns an empty string with a toast when offline, so no
     * loading indicator is shown in that case. Otherwise it shows loading and launches the request
     * in a lifecycle scope, where the catch and finally blocks show a toast and hide loading.
     */
    fun getAgreement(id: String): String {
        var result: String? = null
        var data: com.evtavo.baisc.entity.Data? = null
      if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_connect_error)
            return ""
        }
        showLoading()

        scopeLife {
            result = Get<String>("https://api.vendor.example/api/product/agreements/YOUR_APP_ID") {
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                param("appid", "YOUR_APP_ID")
                // Only ids "1" to "3" add a type parameter. For "4" the request goes out without
                // one, and no scene is pushed afterwards.
                when(id){
                    "1"-> param("type", "user-protocol")// 用户协议服务
                    "2"-> param("type", "agreement")// 用户服务协议
                    "3"-> param("type", "privacy")// 隐私协议
                }

                // Sends only the language part of the context locale, for example "zh" for
                // Chinese.
                param("lang", LanguageUtils.getContextLanguage(context).language)

                setConverter(SerializationConverter(ConverterEnum.THINK_DEVICE))

            }.await()
            Gson().fromJson<AgreementBean1>(result, AgreementBean1::class.java).let {
                // A non-zero code leaves data null, so the matching field becomes "" and an
                // AgreementScene is still pushed with empty content.
                if (it.code == 0) {
                    data = it.data
                }
                when(id){
                    "1"-> {
                        user_agreement = data?.content ?: ""
                        goToAgreementScent(context.getString(R.string.user_agreement),user_agreement)
                    }

                    "2"-> {
                        service_agreement = data?.content ?: ""
                        goToAgreementScent(context.getString(R.string.service_agreement),service_agreement)
                    }

                    "3"-> {
                        privacy_agreement = data?.content ?: ""
                        goToAgreementScent(context.getString(R.string.privacy_agreement),privacy_agreement)
                    }
                }
            }
        }.catch {
            ToastUtils.showShort(R.string.net_connect_error)
        }.finally {
            hideLoading()
        }
        return data?.content ?: ""
    }

    /**
     * AgreementScene receives the title and content under the keys "title" and "content", pushed
     * onto the host scene's navigation stack.
     */
    internal fun goToAgreementScent(title:String,content:String) {
        val bundle = Bundle().apply {
            putString("title",title)
            putString("content",content)
        }
        registScene.requireNavigationScene().push(AgreementScene::class.java,bundle)
    }



}
