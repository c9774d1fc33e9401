/*
 * Shows a bottom popup with the community agreement text, in which a tappable span opens the
 * community protocol web page. Span taps arrive in onClickText with an id of "1", "2" or "3". Ids
 * "2" and "3" reuse cached text when present and otherwise call getAgreement. getAgreement fetches
 * that agreement type in a coroutine, stores the text in the matching field and then opens the
 * page. A loading indicator is shown before each request and hidden when it ends, and the agree
 * button forwards to a listener set through setOnAgreeClickListener.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LanguageUtils
import com.bytedance.scene.Scene
import com.belrelix.welderen.basic.util.spannabletext.ITextListener
import com.belrelix.welderen.basic.util.spannabletext.SpannableText
import com.drake.net.Get
import com.drake.net.utils.scopeLife
import com.google.gson.Gson
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.entity.AgreementBean1
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.http.url.COMMUNITY_PROTOCOL_H5
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.home_bbs.R

class CommunityAgreementDialog(private val registScene: Scene) : BottomPopupView(registScene.requireActivity()),
    ITextListener {

    interface OnAgreeClickListener {
        fun onClick()
    }

    /**
     * Stays null until setOnAgreeClickListener is called, and until then tapping agree does
     * nothing.
     */
    private var onAgreeClickListener: OnAgreeClickListener? = null

    /**
     * These three fields cache fetched agreement text, and an empty value means not yet fetched,
     * so onClickText requests it again.
     */
    var user_agreement = ""
    var service_agreement = ""
    var privacy_agreement = ""

    /**
     * Every call opens the same community protocol page from the hosting scene, whichever
     * agreement led to it.
     */
    private fun goToAgreementScent(title: String, content: String) {
        registScene.startWebForUrl(COMMUNITY_PROTOCOL_H5, "", "CommunityBuildingProtocol")
    }

    // The request runs asynchronously, so the returned text is normally still empty.
    fun getAgreement(id: String): String {
        var content = ""
        showLoading()
        scopeLife {
            val appId = "YOUR_APP_ID"
            val api_url = "https://service.example/api/product/agreements/" + appId

            val response: String = Get<String>(api_url) {
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                param("appid", appId)
                // Maps the id to the server's type parameter, and any other id sends no type at
                // all.
                when (id) {
                    "1" -> param("type", "user-protocol")
                    "2" -> param("type", "agreement")
                    "3" -> param("type", "privacy")
                }
                // Sends only the language code of the context's current locale, such as "en".
                param("lang", LanguageUtils.getContextLanguage(context).language)
                setConverter(SerializationConverter(ConverterEnum.THINK_DEVICE))
            }.await()
            val bean = Gson().fromJson(response, AgreementBean1::class.java)
            // A code of 0 means success, and any other code or missing data yields empty text; for
            // example, code 1 caches "" so the next tap fetches again.
            content = if (bean.code == 0) {
                bean.data?.content ?: ""
            } else {
                ""
            }
            // The fetched text is cached before the page opens, so a later tap on the same id
            // skips the request; ids other than "1" to "3" cache nothing.
            when (id) {
                "1" -> {
                    user_agreement = content
                    val title = context.getString(com.evtavo.baseres.R.string.user_agreement)
                    goToAgreementScent(title, user_agreement)
                }
                "2" -> {
                    service_agreement = content
                    val title = context.getString(com.evtavo.baseres.R.string.service_agreement)
                    goToAgreementScent(title, service_agreement)
                }
                "3" -> {
                    privacy_agreement = content
                    val title = context.getString(com.evtavo.baseres.R.string.privacy_agreement)
                    goToAgreementScent(title, privacy_agreement)
                }
            }
        }.catch {
        }.finally {
            // Runs in finally, so the indicator is cleared whether the request succeeds, fails or
            // is cancelled.
            this@CommunityAgreementDialog.hideLoading()
        }
        return content
    }

    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_commuinty_agreement
    }

    /**
     * The url argument carries the id given to setParam rather than an address.
     */
    override fun onClickText(url: String?) {

        // Id "1" opens the protocol page directly with no request or cache check.
        when (url) {
            "1" -> {
                registScene.startWebForUrl(COMMUNITY_PROTOCOL_H5, "", "CommunityBuildingProtocol")
            }
            "2" -> {
                if (service_agreement.isNotEmpty()) {
                    val title = context.getString(com.evtavo.baseres.R.string.service_agreement)
                    goToAgreementScent(title, service_agreement)
                } else getAgreement("2")
            }
            "3" -> {
                if (privacy_agreement.isNotEmpty()) {
                    val title = context.getString(com.evtavo.baseres.R.string.privacy_agreement)
                    goToAgreementScent(title, privacy_agreement)
                } else getAgreement("3")
            }
        }
        // Dismisses on every span tap, including when a request has just been started.
        dismiss()

    }

    public override fun onCreate() {
        super.onCreate()
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvAgree = findViewById<TextView>(R.id.tv_agree)

        // Passing this as listener routes taps on the clickable span to onClickText.
        val spannableText = SpannableText(context, this)
        tvContent.text = context.getString(com.evtavo.baseres.R.string.community_agreement)
        // Arguments are the full text, the substring to make tappable, and the id "1" that
        // onClickText later receives.
        spannableText.setParam(
            context.getString(com.evtavo.baseres.R.string.community_agreement),
            context.getString(com.evtavo.baseres.R.string.community_self_regulation_pact),
            "1"
        )
        spannableText.setTextView(tvContent)

        // Closing only dismisses and never calls the agree listener.
        ivClose.setOnClickListener {
            dismiss()
        }
        // Agree does not dismiss the popup itself and leaves that to the listener.
        tvAgree.setOnClickListener {
            onAgreeClickListener?.onClick()
        }
    }

    fun setOnAgreeClickListener(onAgreeClickListener: OnAgreeClickListener) {
        this.onAgreeClickListener = onAgreeClickListener
    }
}
