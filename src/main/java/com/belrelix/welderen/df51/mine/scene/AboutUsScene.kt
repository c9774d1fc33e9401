/*
 * Builds an about screen that shows the app's name, version and icon and gives each row its own
 * click action. Four rows open web pages whose address is H5_AGREEMENT plus a fixed path, one row
 * calls CommonUtils.openGooglePlay, and one pushes the scene registered as "m.FEEDBACK". A private
 * helper requests agreement text by id, stores it in the matching field and hands it to
 * goToAgreementScent, which pushes AgreementScene with a title and content bundle.
 */
package com.belrelix.welderen.df51.mine.scene

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LanguageUtils
import com.belrelix.welderen.df51.mine.databinding.LayoutAboutSceneBinding
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.google.gson.Gson
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.entity.AgreementBean1
import com.evtavo.baisc.entity.Data
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.http.url.H5_AGREEMENT
import com.evtavo.baisc.utils.CommonUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baseres.R
import java.util.concurrent.TimeUnit

/**
 * @Description  关于我们
 */
class AboutUsScene : MvvmScene<LayoutAboutSceneBinding>() {
    /**
     * These three fields start empty and are filled only by getAgreement, one per agreement id
     * ("1", "2", "3").
     */
    var user_agreement: String = ""
    var service_agreement: String = ""
    var privacy_agreement: String = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.layout_about_scene)
    }

    override fun initViewModel() {
    }

    override fun initEvent() {
        super.initEvent()
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(R.string.about_us)
        binding?.run {
            tvAppName.text = AppUtils.getAppName()
            // The "V " prefix turns a version name such as 1.2.0 into "V 1.2.0".
            tvAppVersionName.text = "V " + AppUtils.getAppVersionName()
            ivAppIcon.setImageDrawable(AppUtils.getAppIcon())
            // The icon is set directly and then passed again to roundedCornersImgLoader with an
            // 8dp radius converted to pixels for the current screen density.
            roundedCornersImgLoader(AppUtils.getAppIcon(), ivAppIcon, ConvertUtils.dp2px(8f))

            llUserAgreement.setOnClickListener {
                // The path is joined to H5_AGREEMENT without a separator, so the base itself must
                // end with one, e.g. a base ending in "/" gives ".../user-protocol".
                var url = "${H5_AGREEMENT}user-protocol"
                startWebForUrl(url = url,title = getString(R.string.user_agreement))
            }
            llServiceAgreement.setOnClickListener {
                var url = "${H5_AGREEMENT}agreement"
                startWebForUrl(url = url,title = getString(R.string.service_agreement))
            }
            llPrivacyAgreement.setOnClickListener {
                var url = "${H5_AGREEMENT}privacy"
                startWebForUrl(url = url,title = getString(R.string.privacy_agreement))
            }
            llCommunity.setOnClickListener {
                var url = "${H5_AGREEMENT}community"
                startWebForUrl(url = url,title = getString(R.string.community_self_regulation_pact))
            }
            llLike.setOnClickListener {
                CommonUtils.openGooglePlay(requireActivity())
            }
            llDislike.setOnClickListener {
                pushScene("m.FEEDBACK")
            }
        }
    }

    /**
     *  1：用户协议
     *  2：服务协议
     *  3：隐私协议
     */
    private fun getAgreement(id :String): String {
        // Both locals are written inside the coroutine below and read again after it by the return
        // statement.
        var agreementBean: String? = null
        var data: Data? = null
        showLoading()
        scopeNetLife {
            // The request carries appid, a type chosen by id, and the context language code, uses
            // a 3 second connect timeout, and yields the raw body as a String.
            agreementBean = Get<String>("https://api.example/api/product/agreements/YOUR_APP_ID") {
                setClient {
                    connectTimeout(3, TimeUnit.SECONDS)
                }
                param("appid", "YOUR_APP_ID")
                // An id other than "1", "2" or "3" sends no type parameter at all.
                when(id){
                    "1"->{
                        param("type", "user-protocol")
                    }
                    "2"->{
                        param("type", "agreement")
                    }
                    "3"->{
                        param("type", "privacy")
                    }
                }
                param("lang", LanguageUtils.getContextLanguage(requireActivity()).language)
                setConverter(SerializationConverter(ConverterEnum.THINK_DEVICE))
            }.await()
            val gson = Gson()
            val fromJson: AgreementBean1 = gson.fromJson(agreementBean, AgreementBean1::class.java)
            // Only a response code of 0 sets data, so any other code leaves content null and the
            // pushed page receives an empty string.
            if (fromJson.code == 0) {
                data = fromJson.data
            }
            // Each id stores its text in its own field and then opens the content page under the
            // matching title.
            when(id){
                "1"->{
                    user_agreement = data?.content.orEmpty()
                    goToAgreementScent(getString(R.string.user_agreement), user_agreement);
                }
                "2"->{
                    service_agreement = data?.content.orEmpty()
                    goToAgreementScent(getString(R.string.service_agreement), service_agreement);
                }
                "3"->{
                    privacy_agreement = data?.content.orEmpty()
                    goToAgreementScent(getString(R.string.privacy_agreement), privacy_agreement);
                }
            }
        }.catch {
        }.finally { hideLoading() }

        // Returns data's content as it is when this line runs, or an empty string while data is
        // still null.
        return data?.content.orEmpty()
    }

    /**
     * 打开协议内容页面
     */
    fun goToAgreementScent(title: String,content :String) {
        // The keys "title" and "content" are the names under which AgreementScene receives these
        // values.
        val bundle = bundleOf("title" to title, "content" to content)
        pushScene(AgreementScene::class.java, bundle)
    }

    override fun getSceneClassName(): String {
        return "AboutUsScene"
    }
}
