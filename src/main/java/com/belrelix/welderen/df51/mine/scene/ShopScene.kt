/*
 * Builds the mall screen: a pull-to-refresh page with an ad banner, a header of shop sections, and
 * a list of software packages that can be filtered by region, all for the device serial number
 * picked in the top dropdown. A refresh sends GetAllSoftAndAd for the current serial to
 * AdAndProductMessenger. The messenger's output handler stores ad, goods and software results in
 * separate fields. initHeadList turns ad and goods data into header models, and
 * insertListInAdapter joins the header and software models into one list for a multi-type
 * BindingAdapter. Each model class binds to its own layout, and per-item helpers fill the views,
 * wire clicks to statistics events and open web pages or scenes.
 */
package com.belrelix.welderen.df51.mine.scene

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belrelix.welderen.basic.event.diag.TokenEvent
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.HeadThinkstoreTopBinding
import com.belrelix.welderen.df51.mine.databinding.LayoutShopBinding
import com.belrelix.welderen.df51.mine.databinding.ShopHotListItemBinding
import com.belrelix.welderen.df51.mine.databinding.ShopMianSoftSelectBinding
import com.belrelix.welderen.df51.mine.databinding.ShopSoftListItemBinding
import com.belrelix.welderen.df51.mine.databinding.ThinkstoreIconTopBinding
import com.belrelix.welderen.df51.mine.databinding.ThinkstoreSoftBuyBinding
import com.belrelix.welderen.df51.mine.scene.adapter.ShopRevBannerImageAdapter
import com.belrelix.welderen.df51.mine.scene.messenger.AdAndProductMessenger
import com.drake.brv.BindingAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.FxScopeHelper
import com.petterp.floatingx.listener.control.IFxScopeControl
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.download.bean.AdBean
import com.evtavo.baisc.api.download.bean.Advertising
import com.evtavo.baisc.api.download.bean.GoodsBean
import com.evtavo.baisc.api.download.bean.GoodsData
import com.evtavo.baisc.api.download.bean.ShopStatBean
import com.evtavo.baisc.api.download.bean.ShopStatDataBean
import com.evtavo.baisc.api.mall.bean.ADBannerList
import com.evtavo.baisc.api.mall.bean.ADHotAndRevBuy
import com.evtavo.baisc.api.mall.bean.ADSoftBuy
import com.evtavo.baisc.api.mall.bean.ADTopList
import com.evtavo.baisc.api.mall.bean.ErrorBean
import com.evtavo.baisc.api.mall.bean.GetAllSoftAndAd
import com.evtavo.baisc.api.mall.bean.GetSoft
import com.evtavo.baisc.api.mall.bean.ResultSoftList
import com.evtavo.baisc.api.mall.bean.ShopIconTop
import com.evtavo.baisc.api.mall.bean.ShopSoftSelect
import com.evtavo.baisc.banner.ShopAdBannerImageAdapter
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.http.url.COMBINATION_LIST_H5
import com.evtavo.baisc.http.url.COMBINATION_PRODUCT_DETAIL_H5
import com.evtavo.baisc.http.url.COMMUNITY_MALL_LIST_H5
import com.evtavo.baisc.http.url.DIAGNOSTIC_LIST_H5
import com.evtavo.baisc.http.url.DIAG_INTEGRAL_MALL_H5
import com.evtavo.baisc.http.url.DIAG_SERVICE_URL
import com.evtavo.baisc.http.url.EXCELLENT_PRODUCT_DETAIL_H5
import com.evtavo.baisc.http.url.HOT_PRODUCT_DETAIL_H5
import com.evtavo.baisc.http.url.HOT_PRODUCT_DETAIL_URL
import com.evtavo.baisc.http.url.RESET_DETAIL_H5
import com.evtavo.baisc.http.url.SOFTWARE_DETAIL_H5
import com.evtavo.baisc.http.url.SOFTWARE_PLANS_URL
import com.evtavo.baisc.img.glide.transformation.RoundedCornersTransformation
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.startWebForUrlResult
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baselib.utils.MLog
import com.evtavo.connect.physics.utils.Tools
import com.evtavo.tt.diagnosebases.BR
import com.xiaojinzi.component.anno.SceneAnno
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.util.LogUtils

import kotlin.LazyThreadSafetyMode

import org.greenrobot.eventbus.EventBus

/**
 * Scene for the shop page, registered under the route string in the annotation; it also receives
 * pull-to-refresh callbacks through OnRefreshListener.
 */
@SceneAnno("b.shop_scene")
class ShopScene : MvvmScene<LayoutShopBinding>(), OnRefreshListener {
    /**
     * Set from the arguments bundle in initArguments; Bundle.getInt returns 0 when a key is
     * absent, so -1 remains only if initArguments never runs.
     */
    private var index: Int = -1
    private var type: Int = -1
    /**
     * Latest software list from the messenger; null until the first list or a state-1 ErrorBean
     * arrives, and insertListInAdapter renders nothing while it is null.
     */
    private var softBean: ResultSoftList? = null
    /**
     * Latest ad response; initHeadList waits until both this and goodsData are non-null.
     */
    private var adBean: AdBean? = null
    private var goodsData: GoodsData? = null
    /**
     * Assigned in initViewModel; any click, refresh or output registration before that throws
     * because the property is lateinit.
     */
    private lateinit var mMessenger: AdAndProductMessenger
    /**
     * Backing list for the adapter's models: the header models first, then optionally a
     * ShopSoftSelect row and the software entries.
     */
    private val dataList: MutableList<Any> = ArrayList()
    /**
     * Header models built by initHeadList and copied to the front of dataList each time the list
     * is rebuilt, so filtering by region keeps the header.
     */
    private val dataHeadList: MutableList<Any> = ArrayList()

    //当前正在选择的sn号
    private var currentSn: String = ""

    /**
     * 悬浮按钮，挂载在当前Activity上
     */
    private val activityFx: IFxScopeControl by lazy(LazyThreadSafetyMode.NONE) {
        // Created on first access from onPostResume, onStop or onVisibleChanged; requireActivity()
        // throws if the scene is not attached at that point. With LazyThreadSafetyMode.NONE there
        // is no synchronization, so only the UI thread should touch it.
        FxScopeHelper.Builder().apply {
            setLayout(com.evtavo.baisc.R.layout.layout_floatingx)
            setGravity(FxGravity.RIGHT_OR_BOTTOM)
            setBottomBorderMargin(380f)
            setEnableAnimation(false)
            setEnableLog(true)
        }.build().toControl(requireActivity())
    }

    @SuppressLint("SetTextI18n")
    fun initAdapter() {
        // Each addType maps a model class to a layout, and BindingAdapter reports that layout id
        // as itemViewType, so the when below switches on layout ids and each branch casts the
        // model to the matching class.
        val adapter = BindingAdapter().apply {
            addType<ADTopList>(R.layout.head_thinkstore_top)
            addType<ADBannerList>(R.layout.shop_recyclerview_banner_item)
            addType<ShopSoftSelect>(R.layout.shop_mian_soft_select)
            addType<ShopIconTop>(R.layout.thinkstore_icon_top)
            addType<ADSoftBuy>(R.layout.thinkstore_soft_buy)
            addType<ADHotAndRevBuy>(R.layout.shop_hot_list_item)
            addType<SoftPackageEntity>(R.layout.shop_soft_list_item)

            onBind {
                when (itemViewType) {
                    R.layout.head_thinkstore_top -> {
                        val model = getModel<ADTopList>()
                        val vb = getBinding<HeadThinkstoreTopBinding>()
                        initTopAd(model, vb)
                    }
                    R.layout.shop_hot_list_item -> {
                        val model = getModel<ADHotAndRevBuy>()
                        val vb = getBinding<ShopHotListItemBinding>()
                        initHotList(model, vb)
                    }
                    R.layout.shop_mian_soft_select -> {
                        val vb = getBinding<ShopMianSoftSelectBinding>()
                        // Maps the checked radio button to an area code and rebuilds the list: all
                        // gives -1, american gives 1, european gives 2, asian gives 0. The
                        // listener is set again on every bind of this row, and each new one
                        // replaces the last.
                        vb.rgType.setOnCheckedChangeListener { group, checkedId ->
                            if (checkedId == R.id.rb_all){
                                notifySoftList(-1)
                            }else if (checkedId == R.id.rb_american){
                                notifySoftList(1)
                            }else if (checkedId == R.id.rb_european){
                                notifySoftList(2)
                            }else if (checkedId == R.id.rb_asian){
                                notifySoftList(0)
                            }
                        }
                    }
                    R.layout.thinkstore_icon_top -> {
                        val vb = getBinding<ThinkstoreIconTopBinding>()
                        // The icon row has no model data; its five entries only open list pages or
                        // scenes, and each handler sends a "mall_navigate_bar" click event whose
                        // bar_no is 1 to 5 in this order.
                        vb.llSoftwareList.setOnClickListener { onSoftwareListClick() }
                        vb.llResetList.setOnClickListener { onResetListClick() }
                        vb.llDeviceList.setOnClickListener { onDeviceListClick() }
                        vb.llFca.setOnClickListener { onFcaClick() }
                        vb.llPoint.setOnClickListener { onPointClick() }
                    }
                    R.layout.thinkstore_soft_buy -> {
                        val model = getModel<ADSoftBuy>()
                        val vb = getBinding<ThinkstoreSoftBuyBinding>()
                        initGoodsBuyItem(model, vb)
                    }
                    R.layout.shop_soft_list_item -> {
                        val data = getModel<SoftPackageEntity>()
                        val vb = getBinding<ShopSoftListItemBinding>()
                        initCarItem(data, vb)
                        // The click captures the bound entity, so a rebind with another model sets
                        // a new listener for the new data.
                        vb.rlItem.setOnClickListener { onSoftPackageClick(data) }
                    }
                }
            }
        }
        // Stored in the lateinit adapter field; initAdapter has to run before notifySoftList or
        // insertListInAdapter, and initRv does this first.
        this.adapter = adapter
    }

    private fun onSoftwareListClick() {
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        params["bar_no"] = "1"
        StatisticsUtils.getInstance().click("mall_navigate_bar", params, StatisticsState.CLICK_TYPE)
        // The list URL carries the software type (1 here) and the serial's type from DiagNameUtil,
        // so the page depends on currentSn at the time of the click.
        startWebForUrl(
            "${COMMUNITY_MALL_LIST_H5}softwareType=1&snType=${DiagNameUtil.getSnType(currentSn)}",
            currentSn, getString(com.evtavo.baseres.R.string.shop_software)
        )
    }

    private fun onResetListClick() {
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        params["bar_no"] = "2"
        StatisticsUtils.getInstance().click("mall_navigate_bar", params, StatisticsState.CLICK_TYPE)
        startWebForUrl(
            "${COMMUNITY_MALL_LIST_H5}softwareType=2&snType=${DiagNameUtil.getSnType(currentSn)}",
            currentSn, getString(com.evtavo.baseres.R.string.shop_reset)
        )
    }

    private fun onDeviceListClick() {
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        params["bar_no"] = "3"
        StatisticsUtils.getInstance().click("mall_navigate_bar", params, StatisticsState.CLICK_TYPE)
        startWebForUrl(DIAGNOSTIC_LIST_H5, currentSn, getString(com.evtavo.baseres.R.string.diagnostic_shop))
    }

    private fun onFcaClick() {
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        params["bar_no"] = "4"
        StatisticsUtils.getInstance().click("mall_navigate_bar", params, StatisticsState.CLICK_TYPE)
        val bundle = Bundle()
        bundle.putString("sn", currentSn)
        // Opens the FCA scene in-app instead of a web page and passes the selected serial under
        // the key "sn".
        pushScene(FcaBuyScene::class.java, bundle)
    }

    private fun onPointClick() {
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        params["bar_no"] = "5"
        StatisticsUtils.getInstance().click("mall_navigate_bar", params, StatisticsState.CLICK_TYPE)
        // Only a logged-in user, as stored in the shared-preference flag IS_LOGIN, reaches the
        // points mall page; otherwise a TokenEvent is posted on the default EventBus and the
        // method ends there.
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            startWebForUrl(
                DIAG_INTEGRAL_MALL_H5 + "cssType=white&ad=false",
                currentSn, getString(com.evtavo.baseres.R.string.shop_point)
            )
            return
        }
        EventBus.getDefault().post(TokenEvent())
    }

    /**
     * Sends the package id as a click event, then opens the matching detail page built from the
     * entity's fields.
     */
    private fun onSoftPackageClick(entity: SoftPackageEntity) {
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        params["mall_soft_list_click"] = entity.softPackId
        StatisticsUtils.getInstance().click("mall_navigate_bar", params, StatisticsState.CLICK_TYPE)
        // 复位类软件使用单独的详情页
        val detailUrl = if (entity.parentSoftPackId.contains("RESET")) RESET_DETAIL_H5 else SOFTWARE_DETAIL_H5
        // The detail URL constants are concatenated directly with a parameter name, so each must
        // already end in a query separator. Field values are URL-encoded before insertion.
        val url = "${detailUrl}sku=${Uri.encode(entity.sku.toString())}&softPackageID=${Uri.encode(entity.parentSoftPackId.toString())}" +
                "&versionNo=${Uri.encode(entity.versionNo.toString())}&softName=${Uri.encode(entity.softName.toString())}" +
                "&expiration_end=${Uri.encode(entity.link.toString())}&fileSize=${Uri.encode(entity.size.toString())}&softwareType=1"
        // The lambda runs when the web page returns a result; it shows the loading dialog and asks
        // the messenger for the software list of the current serial again, and the reply reaches
        // the output handler in initEvent.
        startWebForUrlResult(url, currentSn, getString(com.evtavo.baseres.R.string.software_detail)) {
            showLoading()
            mMessenger.input(GetSoft(currentSn))
        }
    }

    /**
     * Reads two ints from the scene arguments; neither value is read anywhere else in this class.
     */
    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        index = bundle.getInt("index")
        type = bundle.getInt("type")
    }

    override fun initData() {
        super.initData()

    }

    override fun initViewModel() {
        // Scene-scoped view model, so it lasts as long as this scene and is shared with anything
        // else that asks for it in the same scope.
        mMessenger = getSceneScopeViewModel(AdAndProductMessenger::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The scene's root layout; its generated binding is LayoutShopBinding, the type parameter
        // of MvvmScene.
        return DataBindingConfig(R.layout.layout_shop)
    }

    override fun getSceneClassName(): String {
        return "ShopScene"
    }

    private lateinit var adapter: BindingAdapter

    override fun initEvent() {
        super.initEvent()
        initRv()

        // Each output type updates its own field. Ads and goods rebuild the header before trying
        // to render, and a software list only re-renders. The page appears only after a header
        // exists and softBean is set, so the responses can arrive in any order.
        mMessenger.output(this) { data ->
            if (data is AdBean) {
                adBean = data
                initHeadList()
                insertListInAdapter()
            } else if (data is ResultSoftList) {
                softBean = data
                insertListInAdapter()
            } else if (data is GoodsData) {
                goodsData = data
                initHeadList()
                insertListInAdapter()
            } else if (data is ErrorBean) {
                // An ErrorBean with state 1 is handled as an empty software list, so the header
                // can still render and the refresh spinner stops; other states are ignored and
                // leave the spinner running.
                if (data.state == 1) {
                    softBean = ResultSoftList(list = arrayListOf())
                    insertListInAdapter()
                }
            }
        }

        // Nothing here runs if the binding is null, and that includes the first automatic refresh.
        binding?.let { itb->
            this.currentSn = CarIconUtils.getInstance().getDefaultSn()
            itb.inputVin.setText(currentSn)

            // initRv has already set this scene as the refresh listener, so autoRefresh leads to
            // onRefresh and the first data request for the default serial.
            itb.smRl.autoRefresh()
            itb.smRl.setEnableLoadMore(false)

            itb.ibtnToolbarLeft.setOnClickListener { onToolbarBack() }

            //设置下拉列表
            itb.inputVin.keyListener = null
            // With the key listener removed the field cannot be typed into; serials are chosen
            // only from this list of all known serials.
            val resultSNList = CarIconUtils.getInstance().getAllSnList()
            // activity!! throws if the scene is detached when initEvent runs.
            val autoAdapter = AutoAdapter(
                activity!!,
                com.evtavo.tt.diagnosebases.R.layout.item_list_vin_dropdown,
                resultSNList
            )
            itb.inputVin.setAdapter(autoAdapter)
            itb.inputVin.requestFocus()

            itb.inputVin.setOnClickListener { itb.inputVin.showDropDown() }
            // The chosen serial is read from the field text, which the dropdown has just filled
            // in; loading is shown and a refresh reloads all sections for that serial.
            itb.inputVin.setOnItemClickListener { parent, selectedView, position, id ->
                currentSn = itb.inputVin.text.toString()
                showLoading()
                itb.smRl.autoRefresh()
            }
            // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
            // collapses. Once it has collapsed past 6/11 of totalScrollRange, the toolbar switches
            // to dark text and icons. For example, with a range of 550 the threshold is 300: an
            // offset of -300 is dark and -299 stays white.
            itb.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (verticalOffset == 0) {
                    itb.inputVin.setTextColor(resources.getColor(com.evtavo.vinscanner.R.color.white))
                    itb.ivInput.setImageResource(com.evtavo.baseres.R.drawable.shop_device_select_wite)
                    itb.ibtnToolbarLeft.setImageResource(com.evtavo.toolbar.R.drawable.ic_back_arrow_wihte)
                } else {
                    if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange * 6 / 11f) {
                        itb.inputVin.setTextColor(resources.getColor(com.evtavo.baseres.R.color.color_FF333333))
                        itb.ivInput.setImageResource(com.evtavo.baseres.R.drawable.shop_device_select)
                        itb.ibtnToolbarLeft.setImageResource(com.evtavo.toolbar.R.drawable.ic_back_arrow_black)
                    } else {
                        itb.inputVin.setTextColor(resources.getColor(com.evtavo.vinscanner.R.color.white))
                        itb.ivInput.setImageResource(com.evtavo.baseres.R.drawable.shop_device_select_wite)
                        itb.ibtnToolbarLeft.setImageResource(com.evtavo.toolbar.R.drawable.ic_back_arrow_wihte)
                    }
                }
            })
        }
    }

    /**
     * 初始化Recycleview
     */
    private fun initRv() {
        // The adapter must exist before it is attached to the RecyclerView below.
        initAdapter()
        binding?.let {itb->
            itb.rv.layoutManager = LinearLayoutManager(activity)
            itb.rv.setHasFixedSize(true)
            itb.rv.setItemViewCacheSize(10)
            itb.rv.isDrawingCacheEnabled = true
            (itb.rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            itb.rv.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            itb.rv.setHasFixedSize(true)
            itb.rv.setAnimation(null)
            // The refresh listener is set after the adapter so that a refresh result always has an
            // adapter to render into.
            itb.rv.setAdapter(adapter)
            itb.smRl.setOnRefreshListener(this)
        }
    }

    private fun setTopAd(imgView: ImageView, data: Advertising) {
        // Only the first image of an ad is shown; get(0) throws on a non-null empty image list.
        data.img?.get(0)?.let { ad -> setIconForImgView(imgView, ad) }
    }

    /**
     * Dropdown adapter for serial numbers; each row is inflated from mResource and its "username"
     * TextView is filled with the serial at that position.
     */
    inner class AutoAdapter(
        var mContext: Context,
        var mResource: Int,
        var mList: List<String>
    ) :
        ArrayAdapter<String>(mContext, mResource, mList) {
        /**
         * A new row view is inflated on every call and convertView is not reused.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val mview: View = LayoutInflater.from(mContext).inflate(mResource, null)
            mview.findViewById<TextView>(com.evtavo.tt.diagnosebases.R.id.username).text = mList[position]
            return mview
        }

    }

    /**
     * GIF URLs are decoded as animations; other images load with a thumbnail request at 0.2 of
     * full size shown while the full image loads. activity!! throws when detached.
     */
    private fun getImageRequestBuilder(imageUrl: String): RequestBuilder<out Drawable> {
        if (isGif(imageUrl))
            return Glide.with(activity!!).asGif().load(imageUrl)
        else
            return Glide.with(activity!!).load(imageUrl).thumbnail(0.2f)
    }

    private fun isGif(url: String): Boolean {
        // Matches ".gif" anywhere in the URL, including the query string, not only at the end.
        return url.indexOf(".gif") != -1
    }

    override fun onPostResume() {
        super.onPostResume()
        // The listener is set on each resume; it opens the message center for the default serial
        // from CarIconUtils, not for currentSn, and the 500 ms value is passed to the listener
        // setter.
        activityFx.setClickListener(500L) {
            startWebForUrl(
                DIAG_SERVICE_URL,
                CarIconUtils.getInstance().getDefaultSn(),
                getString(com.evtavo.baseres.R.string.message_center)
            )
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Every refresh, whether pulled, automatic or after a serial change, requests the software
        // list and the ads for currentSn together.
        mMessenger.input(GetAllSoftAndAd(currentSn))
    }

    override fun onStop() {
        super.onStop()
        // The floating button is attached to the activity, so it has to be hidden here and in
        // onVisibleChanged or it stays over other scenes.
        activityFx.hide()
    }

    override fun onVisibleChanged(visible: Boolean) {
        MLog.e("weq", "shop---onVisibleChanged---$visible")
        // When visible, the scene asks for light status bar appearance and shows the floating
        // button; when hidden it only hides the button.
        if (visible) {
            setAppearanceLightStatusBars(true)
            activityFx.show()
            return
        }
        activityFx.hide()
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun isNeedListenSystemKeyBack(): Boolean {
        return false
    }

    /**
     * Rebuilds dataList for a region filter: the header first, then, if a software list exists,
     * the selector row and the entries. Entries match when their area string equals the code, so 1
     * keeps items whose area is "1".
     */
    private fun notifySoftList(type: Int) {
        dataList.clear()
        dataList.addAll(dataHeadList)
        if (softBean != null) {
            dataList.add(ShopSoftSelect())
            // For -1 the whole list is added, and the forEach below still runs with the string
            // "-1".
            if (type == -1) {
                dataList.addAll(softBean!!.list)
            }
            softBean!!.list.forEach { soft ->
                if (soft.area == type.toString()) {
                    dataList.add(soft)
                }
            }
        }
        // dataList is changed in place and the whole adapter is redrawn, with no item-level
        // diffing.
        adapter.notifyDataSetChanged()
    }


    /**
     * Does nothing until both ads and goods have arrived; dataHeadList is cleared and rebuilt only
     * when the ad list itself is non-null.
     */
    private fun initHeadList() {
        if (adBean != null && goodsData != null) {
            adBean!!.advertising?.let {
                dataHeadList.clear()
                val adList = ADBannerList(list = arrayListOf())
                val topList = ADTopList(list = arrayListOf())
                for (item in it) {
                    // Ad type 1 goes to the collapsing banner above the list. Types 4 and 5 go to
                    // the two-slot top ad row at the end of the header. Other types are dropped.
                    when (item.type) {
                        1 -> {
                            adList.list.add(item)
                            initBanner(adList)
                        }
                        4, 5 -> {
                            topList.list.add(item)
                        }
                        else -> {}
                    }
                }
                // Header order: icon row, combo goods (only if non-empty), hot and recommended
                // goods (when hot_goods is non-null), then the top ad row.
                dataHeadList.add(ShopIconTop())

                if (goodsData!!.group_goods != null && !goodsData!!.group_goods.isNullOrEmpty()) {
                    dataHeadList.add(ADSoftBuy(goodsData!!.group_goods!!))
                }
                // Only hot_goods is checked here, but select_goods is also force-unwrapped to
                // build the model.
                if (goodsData!!.hot_goods != null) {
                    dataHeadList.add(
                        ADHotAndRevBuy(
                            goodsData!!.hot_goods!!,
                            goodsData!!.select_goods!!
                        )
                    )
                }
                // The top ad row is added even when no type 4 or 5 ad exists; initTopAd then hides
                // both slots.
                dataHeadList.add(topList)
            }
        }
    }

    /**
     * Replaces the adapter's models with the header plus the software section. Finishing the
     * refresh happens only inside this check, so the spinner keeps spinning until both header and
     * software data exist.
     */
    private fun insertListInAdapter() {
        if (dataHeadList.size > 0 && softBean != null) {
            dataList.clear()
            finishRefreshAndLoadMore()
            dataList.addAll(dataHeadList)
            // The region selector and the software entries are left out when the list is empty or
            // when DiagNameUtil.isDriver is true for currentSn.
            if (softBean!!.list != null && softBean!!.list.size > 0 && !DiagNameUtil.isDriver(
                    currentSn
                )
            ) {
                dataList.add(ShopSoftSelect())
                dataList.addAll(softBean!!.list)
            }
            // Assigning models redraws the adapter from dataList, the same list that
            // notifySoftList later changes in place.
            adapter.models = dataList
        }
    }

    /**
     * Splits the top ads into the type-4 slot and the other slot (type 5, since only 4 and 5 reach
     * this row); if one type repeats, the last one wins.
     */
    private fun initTopAd(data: ADTopList, vb: HeadThinkstoreTopBinding) {
        var tCodeData: Advertising? = null
        var busData: Advertising? = null
        data.list.forEach{
                list ->
            if (list.type == 4) {
                tCodeData = list
            } else {
                busData = list
            }
        }
        // Slot width is half the screen minus the dp_5 gap. For example, with a 1080 px screen and
        // dp_5 at 10 px the width is 535. Two slots get a height of 535 / 2.12 = 252, and a single
        // slot gets 535 / 4 = 133.
        val width =
            ((ScreenUtils.getScreenWidth() - resources.getDimension(com.evtavo.baseres.R.dimen.dp_5)) / 2).toInt()
        // With both ads present they sit side by side, and the activity slot gets a right margin
        // of dp_5 as the gap; each branch below sets visibility and height for its own case.
        if (busData != null && tCodeData != null) {
            vb.rlActivity.visibility = View.VISIBLE
            vb.rlTcode.visibility = View.VISIBLE
            val params = vb.rlActivity.layoutParams as LinearLayout.LayoutParams
            params.height = (width / 2.12f).toInt()
            params.rightMargin =
                resources.getDimension(com.evtavo.baseres.R.dimen.dp_5).toInt()
            vb.rlActivity.layoutParams = params
            val tCodeParams = vb.rlTcode.layoutParams
            tCodeParams.height = (width / 2.12f).toInt()
            vb.rlTcode.layoutParams = tCodeParams
            setTopAd(vb.ivActivity, busData!!)
            setTopAd(vb.ivTcode, tCodeData!!)
        } else if (tCodeData != null) {
            vb.rlActivity.visibility = View.GONE
            vb.rlTcode.visibility = View.VISIBLE
            val tCodeParams = vb.rlTcode.layoutParams
            tCodeParams.height = (width / 4f).toInt()
            vb.rlTcode.layoutParams = tCodeParams
            setTopAd(vb.ivTcode, tCodeData!!)
        } else if (busData != null) {
            vb.rlTcode.visibility = View.GONE
            vb.rlActivity.visibility = View.VISIBLE
            val params = vb.rlActivity.layoutParams
            params.height = (width / 4f).toInt()
            vb.rlActivity.layoutParams = params
            setTopAd(vb.ivActivity, busData!!)
        } else {
            vb.rlActivity.visibility = View.GONE
            vb.rlTcode.visibility = View.GONE
        }
        // Listeners are attached even to slots set to GONE; a GONE view receives no touches, so
        // only a visible slot can trigger its handler.
        vb.rlActivity.setOnClickListener { onRightAdClick(busData) }
        vb.rlTcode.setOnClickListener { onLeftAdClick(tCodeData) }

    }

    /**
     * The first image URL is sent as the click statistic under a per-slot key, then the ad's URL
     * opens for the current serial.
     */
    private fun onRightAdClick(ad: Advertising?) {
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        ad!!.img?.get(0)?.let { params["mall_right_ad_click"] = it }
        StatisticsUtils.getInstance().click("mall_ads_interaction", params, StatisticsState.CLICK_TYPE)
        startWebForUrl(ad.url, currentSn)
    }

    private fun onLeftAdClick(ad: Advertising?) {
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        ad!!.img?.get(0)?.let { params["mall_left_ad_click"] = it }
        StatisticsUtils.getInstance().click("mall_ads_interaction", params, StatisticsState.CLICK_TYPE)
        startWebForUrl(ad.url, currentSn)
    }

    /**
     * Called once for each type-1 ad while the header is built, so the banner is reset each time
     * and ends up showing every banner ad collected so far.
     */
    private fun initBanner(data: ADBannerList) {
        binding?.let { itb ->
            val screenWidth = ScreenUtils.getScreenWidth();
            // Banner height is 0.83 of the screen width, for example 1080 px gives 896 px; the app
            // bar is then given the same height so the banner fills it.
            val resultHeight = screenWidth * 0.83f;
            val params = itb.banner.layoutParams
            params.height = resultHeight.toInt()
            itb.banner.layoutParams = params

            val APBarParams = itb.appBar.layoutParams
            APBarParams.height = params.height
            itb.appBar.layoutParams = APBarParams

            // The banner lifecycle observer ties autoplay to this scene, and clicks go to
            // onBannerItemClick with the clicked data.
            val adapter = ShopAdBannerImageAdapter(data.list)
            itb.banner.setIndicator(RoundLinesIndicator(activity))
            itb.banner.setAdapter(adapter, true)
                .addBannerLifecycleObserver(this)
                .setOnBannerListener { data: Any, position: Int ->
                    onBannerItemClick(
                        data,
                        position
                    )
                }
        }
    }

    /**
     * Only Advertising items are handled; others are ignored, so no statistic is sent and no page
     * opens.
     */
    private fun onBannerItemClick(data: Any, position: Int) {
        LogUtils.d("position\uff1a$position")
        if (data is Advertising) {
            val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
            data.img?.get(0)?.let { params["mall_scrolling_ad_click"] = it }
            StatisticsUtils.getInstance().click("mall_ads_interaction", params, StatisticsState.CLICK_TYPE)
            startWebForUrl(data.url, currentSn)
        }
    }

    /**
     * Stops the pull-to-refresh animation and hides the loading dialog shown by a serial change or
     * a detail-page return; neither happens if the binding is null.
     */
    private fun finishRefreshAndLoadMore() {
        binding?.let {
            it.smRl.finishRefresh()
            hideLoading()
        }
    }

    /**
     * Binds a software package row: the data binding variable, version with size in KB, hot badge,
     * and either price or purchased status.
     */
    private fun initCarItem(data: SoftPackageEntity, vb: ShopSoftListItemBinding) {
        vb.setVariable(BR.state, data)
        // The size is converted to KB by Tools.bytes2kb and shown after the version, for example
        // "V1.0 | " followed by the converted size.
        val str: String =
            data.versionNo + " | " + Tools.bytes2kb(data.size.toLong())
        vb.versionCode.text = str

        if (data.hotModel > 0) {
            vb.ivHot.visibility = View.VISIBLE
        } else {
            vb.ivHot.visibility = View.GONE
        }

        // isPurchased is the string "1" for owned packages; these show the renew or open text
        // instead of the price.
        if ("1" == data.isPurchased) {
            vb.price.visibility = View.GONE
            vb.tvRenew.visibility = View.VISIBLE
            // The three listed package ids and packages that CarIconUtils reports as free get no
            // expiry line; other owned packages show the end date from CarIconUtils.
            if ("EOBD2" == data.softPackId || "DEMO" == data.softPackId || "AUTOSEARCH" == data.softPackId || CarIconUtils.getInstance()
                    .carIsFreeType(data)
            ) {
                vb.freeTime.visibility = View.GONE
            } else {
                vb.freeTime.text = activity!!.getString(com.evtavo.baseres.R.string.expired_date) +
                        ":" + CarIconUtils.getInstance().getFreeUseEndTimeData(data)
                vb.freeTime.visibility = View.VISIBLE
            }

            // The same renew view shows the renew text for an expired package and the open text
            // otherwise.
            if (CarIconUtils.getInstance().carIsExpired(data)) {
                vb.tvRenew.text = getString(com.evtavo.baseres.R.string.app_soft_renew)
            } else {
                vb.tvRenew.text = getString(com.evtavo.baseres.R.string.mall_open_hint)
            }
        } else {
            // A package that is not owned shows only its price, with a dollar sign in front.
            vb.tvRenew.visibility = View.GONE
            vb.freeTime.visibility = View.GONE
            vb.price.visibility = View.VISIBLE
            vb.price.text = "$" + data.price
        }
        if (data.hotModel > 0) {
            vb.ivHot.visibility = View.VISIBLE
        } else {
            vb.ivHot.visibility = View.GONE
        }
    }

    /**
     * Empty URLs leave the ImageView untouched, so a reused view can keep its previous image;
     * otherwise the image gets rounded corners and the default image both as placeholder and on
     * error.
     */
    private fun setIconForImgView(imgView: ImageView, data: String) {//设置图标
        if (!TextUtils.isEmpty(data)) {
            getImageRequestBuilder(data)
                .transform(
                    RoundedCornersTransformation(
                        BaseApplication.mContext,
                        16,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
                .placeholder(com.evtavo.thinkim.R.drawable.im_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(com.evtavo.thinkim.R.drawable.im_default_image)
                .into(imgView)
        }
    }

    /**
     * Fills the hot and recommended row: a carousel of at most the first three recommended goods,
     * and up to three hot item rows.
     */
    private fun initHotList(data: ADHotAndRevBuy, vb: ShopHotListItemBinding) {
        //初始化RRV图片列表
        val imgList: ArrayList<GoodsBean> = ArrayList()
        // The forEach runs over all recommended goods, but only the first three are kept.
        data.rev.forEach {
            if (imgList.size < 3) {
                imgList.add(it)
            }
        }
        val adapter = ShopRevBannerImageAdapter(imgList)
        vb.banner.setAdapter(adapter, true)
            .addBannerLifecycleObserver(this)
            .setOnBannerListener { data: Any, position: Int ->
                onRevBannerItemClick(data, position)
            }
        vb.llRevUp.setOnClickListener { onRevUpClick() }
        vb.llHotListMore.setOnClickListener { onHotMoreClick() }
        //初始化热销列表
        vb.llHotListOne.visibility = View.GONE
        vb.llHotListTow.visibility = View.GONE
        vb.llHotListThree.visibility = View.GONE
        if (data.hot.size > 0) {
            setHotData(vb.tvHotListOne, data.hot[0], vb.llHotListOne)
        } else {
            setHotData(vb.tvHotListOne, null, vb.llHotListOne)
        }
        if (data.hot.size > 1) {
            setHotData(vb.tvHotListTow, data.hot[1], vb.llHotListTow)
        } else {
            setHotData(vb.tvHotListTow, null, vb.llHotListTow)
        }
        if (data.hot.size > 2) {
            setHotData(vb.tvHotListThree, data.hot[2], vb.llHotListThree)
        } else {
            setHotData(vb.tvHotListThree, null, vb.llHotListThree)
        }
    }

    /**
     * Sends the clicked good's name, prices, id and cover as JSON, then opens its detail page with
     * user_group_id fixed to the string null.
     */
    private fun onRevBannerItemClick(data: Any, position: Int) {
        LogUtils.d("position\uff1a$position")
        if (data is GoodsBean) {
            val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
            val statBean = ShopStatBean()
            statBean.mall_goods_hotlist_click = ShopStatDataBean()
            statBean.mall_goods_hotlist_click?.let {
                it.name = data.name
                it.price = data.pay_price
                it.origin_price = data.origin_price
                it.erp_code = data.id
                it.pic_url = data.goods_cover
            }
            params["mall_goods_recommended_click"] = Gson().toJson(statBean)
            StatisticsUtils.getInstance().click("mall_goods_interaction", params, StatisticsState.CLICK_TYPE)
            startWebForUrl(
                "${EXCELLENT_PRODUCT_DETAIL_H5}user_group_id=null&goodsId=${data.id}",
                currentSn, getString(com.evtavo.baseres.R.string.product_details)
            )
        }
    }

    /**
     * Opens the featured page; the statistic carries only the name "RevUp".
     */
    private fun onRevUpClick() {
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        val statBean = ShopStatBean()
        statBean.mall_goods_hotlist_click = ShopStatDataBean()
        statBean.mall_goods_hotlist_click?.let { it.name = "RevUp" }
        params["mall_goods_recommended_click"] = Gson().toJson(statBean)
        StatisticsUtils.getInstance().click("mall_goods_interaction", params, StatisticsState.CLICK_TYPE)
        startWebForUrl(HOT_PRODUCT_DETAIL_URL, currentSn, getString(com.evtavo.baseres.R.string.rev_up_featured))
    }

    /**
     * Opens the hot list page; the statistic carries only the name "HotMore".
     */
    private fun onHotMoreClick() {
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        val statBean = ShopStatBean()
        statBean.mall_goods_hotlist_click = ShopStatDataBean()
        statBean.mall_goods_hotlist_click?.let { it.name = "HotMore" }
        params["mall_goods_hotlist_click"] = Gson().toJson(statBean)
        StatisticsUtils.getInstance().click("mall_goods_interaction", params, StatisticsState.CLICK_TYPE)
        startWebForUrl(SOFTWARE_PLANS_URL, currentSn, getString(com.evtavo.baseres.R.string.hot_list))
    }

    /**
     * A null item hides the row and a non-null one shows its name; the click listener is attached
     * in both cases.
     */
    private fun setHotData(tvOne: TextView, data: GoodsBean?, llood: View) {
        if (data == null) {
            llood.visibility = View.GONE
        } else {
            llood.visibility = View.VISIBLE
            tvOne.text = data.name
        }

        llood.setOnClickListener { onGoodsHotItemClick(data) }
    }

    /**
     * bean!! throws on a null item; only visible rows, which have data, can be clicked.
     */
    private fun onGoodsHotItemClick(bean: GoodsBean?) {
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        val statBean = ShopStatBean()
        statBean.mall_goods_hotlist_click = ShopStatDataBean()
        statBean.mall_goods_hotlist_click?.let {
            it.name = bean!!.name
            it.price = bean.pay_price
            it.origin_price = bean.origin_price
            it.erp_code = bean.id
            it.pic_url = bean.goods_cover
        }
        params["mall_goods_hotlist_click"] = Gson().toJson(statBean)
        StatisticsUtils.getInstance().click("mall_goods_interaction", params, StatisticsState.CLICK_TYPE)
        startWebForUrl(
            "${HOT_PRODUCT_DETAIL_H5}user_group_id=null&goodsId=${bean!!.id}",
            currentSn, getString(com.evtavo.baseres.R.string.product_details)
        )
    }

    /**
     * Fills up to four combo slots from the list in order; items after the fourth are ignored.
     */
    private fun initGoodsBuyItem(data: ADSoftBuy, vb: ThinkstoreSoftBuyBinding) {
        vb.llMore.setOnClickListener { onComboMoreClick() }

        data.list.forEachIndexed{
                index, bean ->
            when (index) {
                // The first item also sets slots two to four to INVISIBLE, which keeps their space
                // in the layout, and later items make their own slot visible again. With two
                // items, slots three and four stay invisible.
                0 -> {
                    setIconForImgView(vb.ivSoftOne, bean.goods_cover)
                    vb.tvSoftOne.text = bean.name
                    vb.tvPriceOne.text = "$" + bean.pay_price
                    vb.llSoftOne.setOnClickListener { onGoodsBuyClick(bean) }
                    vb.llSoftOne.visibility = View.VISIBLE
                    vb.llSoftTwo.visibility = View.INVISIBLE
                    vb.llSoftThree.visibility = View.INVISIBLE
                    vb.llSoftFour.visibility = View.INVISIBLE
                }
                1 -> {
                    setIconForImgView(vb.ivSoftTwo, bean.goods_cover)
                    vb.tvSoftTwo.text = bean.name
                    vb.tvPriceTwo.text = "$" + bean.pay_price
                    vb.llSoftTwo.setOnClickListener { onGoodsBuyClick(bean) }
                    vb.llSoftTwo.visibility = View.VISIBLE
                }
                2 -> {
                    setIconForImgView(vb.ivSoftThree, bean.goods_cover)
                    vb.tvSoftThree.text = bean.name
                    vb.tvPriceThree.text = "$" + bean.pay_price
                    vb.llSoftThree.setOnClickListener { onGoodsBuyClick(bean) }
                    vb.llSoftThree.visibility = View.VISIBLE
                }
                3 -> {
                    setIconForImgView(vb.ivSoftFour, bean.goods_cover)
                    vb.tvSoftFour.text = bean.name
                    vb.tvPriceFour.text = "$" + bean.pay_price
                    vb.llSoftFour.setOnClickListener { onGoodsBuyClick(bean) }
                    vb.llSoftFour.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    private fun onComboMoreClick() {
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        params["mall_goods_combo_click"] = "More"
        StatisticsUtils.getInstance().click("mall_goods_interaction", params, StatisticsState.CLICK_TYPE)
        startWebForUrl(COMBINATION_LIST_H5, currentSn, getString(com.evtavo.baseres.R.string.value_combo))
    }

    /**
     * Sends the combo good's details as JSON under the combo key and opens the combination product
     * page for it.
     */
    private fun onGoodsBuyClick(bean: GoodsBean) {
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        val statBean = ShopStatBean()
        statBean.mall_goods_hotlist_click = ShopStatDataBean()
        statBean.mall_goods_hotlist_click?.let {
            it.name = bean.name
            it.price = bean.pay_price
            it.origin_price = bean.origin_price
            it.erp_code = bean.id
            it.pic_url = bean.goods_cover
        }
        params["mall_goods_combo_click"] = Gson().toJson(statBean)
        StatisticsUtils.getInstance().click("mall_goods_interaction", params, StatisticsState.CLICK_TYPE)
        startWebForUrl(
            "${COMBINATION_PRODUCT_DETAIL_H5}user_group_id=null&goodsId=${bean.id}",
            currentSn, getString(com.evtavo.baseres.R.string.product_details)
        )
    }
}
