/*
 * Shows, for the selected device serial, how long an FCA diagnostics purchase or a Renault unlock
 * stays valid, and starts the purchase web page. The radio group picks the product: it sets
 * selectFcaType and swaps url, which initFcaTime queries with the serial and maps to a date and an
 * activated, expired or inactive badge. The buy button sends an order-URL request into
 * MineMessenger. Its output callback gets either the URL, which is opened in a web page, or a
 * HideLoading signal, and closes the spinner in both cases. An EventBus event replaces the serial,
 * selects the matching product and reloads the time.
 */
package com.belrelix.welderen.df51.mine.scene

import android.graphics.Color
import android.text.TextUtils
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.event.mall.ChangeSnListEvent
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.bean.FCAURLBean
import com.belrelix.welderen.df51.mine.bean.FcaBean
import com.belrelix.welderen.df51.mine.databinding.ActivityFcaBinding
import com.belrelix.welderen.df51.mine.scene.message.GetFcaOrderUrl
import com.belrelix.welderen.df51.mine.scene.message.GetRenaultOrderUrl
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.example.home_bbs_module.bean.HideLoading
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.xiaojinzi.component.anno.SceneAnno
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The vendor host of the FCA and Renault queries; the setting standin.host.vendor points it at a stand-in on this machine. */
private val VENDOR_HOST get() = System.getProperty("standin.host.vendor") ?: "https://api.vendor.example/"

@SceneAnno("b.fca_buy_scene")
class FcaBuyScene : MvvmScene<ActivityFcaBinding>() {

    /**
     * Set in initViewModel. Every call on it goes through ?., so while it is null the buy click
     * sends nothing and no output callback is registered.
     */
    private var mineMessenger: MineMessenger? = null

    /**
     * Address that initFcaTime queries. It starts at the FCA validity endpoint and the radio
     * listener swaps it, so it must be set before initFcaTime runs for the right product to be
     * queried.
     */
    var url: String =
        "${VENDOR_HOST}api/api/fcaBuyInfo/getFcaValidityTime"

    /**
     * Page opened after an order URL arrives. A result whose type is neither 1 nor 2 leaves it at
     * its previous value, which is empty at first.
     */
    var h5Url: String = ""

    var H5_FCA: String = ""

    var H5_RENAULT: String = ""

    /**
     * 1 means FCA and 2 means Renault. It picks which order request the buy button sends, and the
     * same number is passed in that request.
     */
    var selectFcaType = 1

    /**
     * Serial that is shown and queried. It starts as the default serial and is replaced only by
     * SnChangeEvent.
     */
    var currentSn: String = CarIconUtils.getInstance().getDefaultSn()

    override fun initData() {
        super.initData()

        binding?.apply {
            tvSn.text = currentSn
            // Initial load for the default serial; it does nothing if that serial is empty.
            initFcaTime(currentSn)
            btGetTime.setOnClickListener {
                initFcaTime(currentSn)
            }
            tvBuyNow.setOnClickListener {
                StatisticsUtils.getInstance().click(
                    "mall_fca_interaction",
                    StatisticsUtils.getInstance().getDataJsonBaseParams().apply { put("mall_fca_buy_click", "1") },
                    StatisticsState.EXPOSURE_TYPE
                )
                // The spinner opened here is closed by the messenger output, either on a URL
                // result or on HideLoading.
                this@FcaBuyScene.showLoading()
                if (selectFcaType == 1) {
                    mineMessenger?.input(GetFcaOrderUrl(currentSn, 1))
                } else {
                    mineMessenger?.input(GetRenaultOrderUrl(currentSn, 2))
                }
            }
            // Reload the validity time only when the query URL actually switches
            rgType.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_fca -> {
                        selectFcaType = 1
                        tvTitle.text =
                            getString(com.evtavo.baseres.R.string.purchase_authenticated_diagnostics_of_fca)
                        // Holds true when url already equals the FCA address. Once url is set, the
                        // reload below runs only when the address was different.
                        val urlChanged =
                            url =="${VENDOR_HOST}api/api/fcaBuyInfo/getFcaValidityTime"
                        url =
                            "${VENDOR_HOST}api/api/fcaBuyInfo/getFcaValidityTime"
                        if (!urlChanged) {
                            initFcaTime(currentSn)
                        }
                    }
                    R.id.rb_renault -> {
                        selectFcaType = 2
                        tvTitle.text =
                            getString(com.evtavo.baseres.R.string.unlocking_renault)
                        // Same check as the FCA branch, made against the unlock-count address.
                        val urlChanged =
                            url =="${VENDOR_HOST}api/api/gatewayUnlock/getUnlockCount"
                        url =
                            "${VENDOR_HOST}api/api/gatewayUnlock/getUnlockCount"
                        if (!urlChanged) {
                            initFcaTime(currentSn)
                        }
                    }
                }
            }
        }
        // The results of both order requests arrive here, with this scene registered as the owner.
        mineMessenger?.output(this) { result ->
            when (result) {
                is FCAURLBean -> {
                    // type repeats the number sent with the request: 1 stores the FCA link and 2
                    // the Renault link. The page is opened in either case.
                    if (result.type == 1){
                        H5_FCA = result.url
                        h5Url = H5_FCA
                    }else if (result.type == 2){
                        H5_RENAULT = result.url
                        h5Url = H5_RENAULT
                    }
                    hideLoading()
                    startWebForUrl(
                        h5Url,
                        currentSn,
                        getString(com.evtavo.baseres.R.string.fca_diagnostic)
                    )
                }
                is HideLoading->{
                    hideLoading()
                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_fca)
    }

    override fun getSceneClassName(): String {
        return FcaBuyScene::class.java.simpleName
    }

    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun initEvent() {
        super.initEvent()
    }

    override fun isNeedListenSystemKeyBack(): Boolean = false

    override fun isFitsSystemWindows(): Boolean = false

    /**
     * EventBus calls this on the main thread. fcaState 0 selects FCA and 1 selects Renault; any
     * other value keeps the current product.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SnChangeEvent(event: ChangeSnListEvent) {
        currentSn = event.sn
        binding?.apply {
            tvSn.text = currentSn
            when (event.fcaState) {
                0 -> {
                    StatisticsUtils.getInstance().click(
                        "mall_fca_interaction",
                        StatisticsUtils.getInstance().getDataJsonBaseParams().apply { put("mall_fca_bar_click", "FCA") },
                        StatisticsState.EXPOSURE_TYPE
                    )
                    // If this changes the checked button, the radio listener swaps url and
                    // reloads. Together with the call below, two queries can then start, and the
                    // one that finishes last sets the labels.
                    rgType.check(R.id.rb_fca)
                }
                1 -> {
                    StatisticsUtils.getInstance().click(
                        "mall_fca_interaction",
                        StatisticsUtils.getInstance().getDataJsonBaseParams().apply { put("mall_fca_bar_click", "renault_dacia") },
                        StatisticsState.EXPOSURE_TYPE
                    )
                    rgType.check(R.id.rb_renault)
                }
            }
        }
        // Reloads for the new serial even when the product did not change.
        initFcaTime(currentSn)
    }

    /**
     * Queries url with the serial and shows the result. An empty serial leaves the labels and the
     * spinner untouched.
     */
    private fun initFcaTime(sn:String) {
        if (!TextUtils.isEmpty(sn)) {
            showLoading()
            scopeNetLife {

                // Runs in a coroutine tied to the scene's lifecycle, with 2-minute connect, read
                // and write timeouts.
                var stringValue = Get<String>(url) {
                    setClient {
                        connectTimeout(2, TimeUnit.MINUTES)
                        readTimeout(2, TimeUnit.MINUTES)
                        writeTimeout(2, TimeUnit.MINUTES)
                    }
                    param("sn", sn)
                    converter = SerializationConverter1(ConverterEnum.THINK_CLOUD)
                }.await()

                val nowTime = System.currentTimeMillis()
                // result is a time in seconds. It is multiplied by 1000 to get milliseconds before
                // it is compared with nowTime.
                val bean: FcaBean = NetRequestHelper.fromJson(stringValue, FcaBean::class.java)
                binding?.apply {
                    if (bean.isSuccess) {
                        // Example: result 5 gives 5000 ms, which is earlier than now and non-zero,
                        // so the expired branch shows that date. A result of 0, or one exactly
                        // equal to now, falls to the inactive branch.
                        when {
                            bean.result * 1000 > nowTime -> {
                                tvTime.text = TimeUtils.millis2StringMDYOnly(bean.result * 1000)
                                tvState.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_cafcd7_8dp_bg)
                                tvState.setTextColor(Color.parseColor("#1F993D"))
                                tvState.text =
                                    getString(com.evtavo.baseres.R.string.activated)
                            }

                            bean.result * 1000 < nowTime && bean.result != 0L -> {
                                tvTime.text = TimeUtils.millis2StringMDYOnly(bean.result * 1000)
                                tvState.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_e67300_8dp_bg)
                                tvState.setTextColor(Color.parseColor("#E67300"))
                                tvState.text =
                                    getString(com.evtavo.baseres.R.string.fca_expired)
                            }

                            else -> {
                                tvTime.text = "--"
                                tvState.text =    getString(com.evtavo.baseres.R.string.fca_inactivated)
                                tvState.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_e67300_8dp_bg)
                                tvState.setTextColor(Color.parseColor("#E67300"))
                            }
                        }
                    }else{
                        // A failed response shows the same inactive state as a zero result.
                        tvTime.text = "--"
                        tvState.text =getString(com.evtavo.baseres.R.string.fca_inactivated )
                        tvState.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_e67300_8dp_bg)
                        tvState.setTextColor(Color.parseColor("#E67300"))
                    }
                }
                // Closes the spinner from the start on the success path; the catch block does the
                // same on error.
                this@FcaBuyScene.hideLoading()
            }.catch { e ->
                e.printStackTrace()
                // Any network or parsing error blanks both the date and the state text, but leaves
                // the badge colour as it was.
                binding?.apply {
                    tvTime.text = "--"
                    tvState.text = "--"
                }
                this@FcaBuyScene.hideLoading()
            }
        }
    }
}
