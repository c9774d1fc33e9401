/*
 * Drives a mall explore screen with two lists: a head list of mixed modules and a two-column
 * staggered list of for-you products below it. initData shows loading and calls initRv, which
 * builds both adapters and sends the first GetAllSoftAndAd request, and then handles the messenger
 * output. AdBean, HomeDetailsInfo and HotGoodsBean responses are each stored, after which
 * initHeadList rebuilds the head from all stored data and insertListInAdapter refills both
 * adapters. Later pages arrive as ForYouInfo and are appended, while pull-to-refresh and
 * ChangeSnListEvent re-request everything for the shared currentSn. Every page-opening click
 * passes isLogin first.
 */
package com.welderen.mall

import adapter.SoftHorizontalProductAdapter
import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import bean.ClassifyBean
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.belrelix.welderen.basic.event.diag.TokenEvent
import com.belrelix.welderen.basic.event.mall.ChangeSnListEvent
import com.belrelix.welderen.df51.mine.scene.messenger.MallAndProductMessenger
import com.welderen.mall.databinding.ItemReplacementPartsProductBinding
import com.welderen.mall.databinding.LayoutMallExploreBinding
import com.welderen.mall.databinding.LayoutMallForTitleBinding
import com.welderen.mall.databinding.LayoutMallHorizontalBinding
import com.welderen.mall.databinding.LayoutMallTermsBinding
import com.welderen.mall.databinding.MallRecyclerviewBannerItemBinding
import com.welderen.mall.databinding.SeckillSoftBuyBinding
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.dividerSpace
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.api.download.bean.AdBean
import com.evtavo.baisc.api.download.bean.Advertising
import com.evtavo.baisc.api.download.bean.HotGoodsBean
import com.evtavo.baisc.api.mall.bean.ADBannerList
import com.evtavo.baisc.api.mall.bean.CustomModuleInfo
import com.evtavo.baisc.api.mall.bean.ErrorBean
import com.evtavo.baisc.api.mall.bean.ForYouInfo
import com.evtavo.baisc.api.mall.bean.GetAllSoftAndAd
import com.evtavo.baisc.api.mall.bean.HomeDetailsInfo
import com.evtavo.baisc.api.mall.bean.LoadMoreForYou
import com.evtavo.baisc.api.mall.bean.MallTitleForYou
import com.evtavo.baisc.api.mall.bean.SoftProductInfo
import com.evtavo.baisc.api.mall.bean.TermsList
import com.evtavo.baisc.banner.ShopAdBannerImageAdapter
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.http.url.EXCELLENT_PRODUCT_DETAIL_H5
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.roundedCornersImage
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baisc.widget.getPrice
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.util.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the explore page for one classification set. classifyBean is handed to ClassificationScene
 * when a module's more link is tapped, and the scene serves as its own refresh listener.
 */
class MallExploreScene(var classifyBean: ClassifyBean) : MvvmScene<LayoutMallExploreBinding>(),
    OnRefreshListener {
    /**
     * Overwritten by initArguments, where Bundle.getInt yields 0 for a missing key, so -1 remains
     * only if initArguments never runs.
     */
    private var index: Int = -1
    private var type: Int = -1
    /**
     * Backing list of the product adapter. insertListInAdapter clears and refills it, and
     * load-more pages are appended through adapter.addModels.
     */
    private var dataList: MutableList<Any> = mutableListOf()
    /**
     * Items of the head adapter, rebuilt from scratch by initHeadList in a fixed order: banner,
     * terms, software module, flash sale, custom modules, for-you title.
     */
    private var dataHeadList: MutableList<Any> = mutableListOf()
    private lateinit var adapter: BindingAdapter
    private lateinit var headAdapter: BindingAdapter
    /**
     * Target of the flash-sale more link; it stays empty until a HomeDetailsInfo with a linkUrl
     * has been processed.
     */
    private var skillUrl: String = ""
    /**
     * Next for-you page to request on load more, always set to the latest response's current page
     * plus one.
     */
    private var page: Int = 0
    /**
     * First page of for-you products. It is null until the first HomeDetailsInfo or ErrorBean
     * arrives, and insertListInAdapter does nothing while it is null.
     */
    private var softList: List<SoftProductInfo>? = null
    /**
     * Lateinit, assigned in initViewModel; initRv and initData both use it, so initViewModel has
     * to run before them.
     */
    private lateinit var mMessenger: MallAndProductMessenger
    /**
     * Latest responses. Each new one replaces the old value and triggers a full rebuild of the
     * head list from all three.
     */
    private var softBean: HomeDetailsInfo? = null
    private var goodsData: HotGoodsBean? = null
    private var adBean: AdBean? = null

    companion object {
        /**
         * Shared by every instance through the companion object. It starts as the default SN, is
         * replaced by ChangeSnListEvent, and is passed to every web page opened here.
         */
        var currentSn: String = CarIconUtils.getInstance().getDefaultSn()
    }

    private fun initHeadList() {
        // Without a usable SN, currentSn is emptied, which later hides the software module and
        // changes the classification index chosen by the more link. An empty SN is restored to the
        // default when one exists.
        if (!hasSn()) currentSn = ""
        else if (TextUtils.isEmpty(currentSn)) currentSn = CarIconUtils.getInstance().getDefaultSn()
        // Nothing is rebuilt until an AdBean with advertising is held; without one the previous
        // head items stay as they were.
        adBean?.advertising?.let { originList ->
            dataHeadList.clear()
            val adBannerList = ADBannerList(ArrayList())
            originList.forEach {
                // Only advertisements of type 1 go into the banner, and each one is reported as an
                // exposure.
                if (it.type == 1) {
                    val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                    dataJsonBaseParams["mall_explore_banner_list"] = Gson().toJson(it)
                    StatisticsUtils.getInstance()
                        .click("mall_explore_page_view", dataJsonBaseParams, StatisticsState.EXPOSURE_TYPE)
                    adBannerList.list.add(it)
                }
            }
            // One banner item holds every banner advertisement
            if (adBannerList.list.isNotEmpty()) {
                dataHeadList.add(adBannerList)
            }
            // Terms are added only when the list is non-empty. skillUrl keeps its last value when
            // linkUrl is null.
            if (softBean != null) {
                val termsList = softBean!!.termsData
                if (!termsList.isNullOrEmpty()) {
                    val terms = TermsList(termsList)
                    dataHeadList.add(terms)
                }
                softBean!!.linkUrl?.let { skillUrl = it.instantKillUrl }
            }
            // The software module needs both hot goods and a non-empty currentSn. Each hot good is
            // mapped field by field into a SoftProductInfo, and the result is wrapped in a
            // CustomModuleInfo titled with the mall_software string; initHorizontalRecycleView
            // compares against that string to choose its click behavior.
            if (goodsData?.list?.isNotEmpty() == true && !TextUtils.isEmpty(currentSn)) {
                goodsData?.list?.mapTo(ArrayList<SoftProductInfo>()) {
                    SoftProductInfo(
                        id = it.id,
                        goodsName = it.name,
                        imgUrl = it.goods_cover,
                        price = it.pay_price,
                        scribePrice = it.origin_price,
                        currency = it.currency_unit,
                        shop_id = it.shop_id
                    )
                }?.also {
                    val customInfo = CustomModuleInfo(
                        ForYouInfo(it),
                        getString(com.evtavo.baseres.R.string.mall_software)
                    )
                    val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                    dataJsonBaseParams["mall_explore_soft_module_list"] = Gson().toJson(customInfo)
                    StatisticsUtils.getInstance()
                        .click("mall_explore_page_view", dataJsonBaseParams, StatisticsState.EXPOSURE_TYPE)
                    dataHeadList.add(customInfo)
                }
            }

            // Flash sale, custom modules, the for-you title and the first for-you page are added
            // only when both hot goods and soft details are held, so they also wait for the
            // HotGoodsBean response.
            if (goodsData != null) {
                softBean?.also {
                    if (it.seckillData?.records != null && it.seckillData!!.records!!.isNotEmpty()) {
                        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        dataJsonBaseParams["mall_explore_flash_module_list"] = Gson().toJson(it.seckillData)
                        StatisticsUtils.getInstance()
                            .click("mall_explore_page_view", dataJsonBaseParams, StatisticsState.EXPOSURE_TYPE)
                        dataHeadList.add(it.seckillData!!)
                    }
                    it.customModule?.also { customModule ->
                        customModule.forEach { moduleInfo ->
                            val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                            // The statistics key embeds each module's customName, so one exposure
                            // event is sent per custom module.
                            dataJsonBaseParams["mall_explore_${moduleInfo.customName}_module_list"] =
                                Gson().toJson(moduleInfo)
                            StatisticsUtils.getInstance()
                                .click("mall_explore_page_view", dataJsonBaseParams, StatisticsState.EXPOSURE_TYPE)
                        }
                        dataHeadList.addAll(customModule)
                    }
                    // The title is added even when forYouData is null.
                    dataHeadList.add(MallTitleForYou(getString(com.evtavo.baseres.R.string.mall_for_you)))
                    it.forYouData?.also { forYouData ->
                        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        dataJsonBaseParams["mall_explore_foryou_module_list"] = Gson().toJson(forYouData)
                        StatisticsUtils.getInstance()
                            .click("mall_explore_page_view", dataJsonBaseParams, StatisticsState.EXPOSURE_TYPE)
                        softList = forYouData.records
                        // Load more stays enabled while the current page is not the last. For
                        // example, pages 3 and current 1 enable it and set page to 2.
                        setLoadMore(forYouData.pages != forYouData.current)
                        page = forYouData.current + 1
                    }
                }
            }
        }
    }

    private fun insertListInAdapter() {
        // Both parts must be ready: a non-empty head list and a non-null softList. Otherwise
        // nothing changes, and the refresh and loading indicators keep running until a later
        // response.
        if (dataHeadList.size > 0 && softList != null) {
            // The product list is replaced, not appended to, so a refresh drops any pages added by
            // load more.
            dataList.clear()
            finishRefreshAndLoadMore()
            dataList.addAll(softList!!)
            adapter.models = dataList
            headAdapter.models = dataHeadList
        }
    }

    /**
     * Builds one BindingAdapter that registers all six item types, each mapped to its layout, and
     * onBind dispatches on the layout id to the matching bind method. The same factory serves the
     * head list and the product list; the models given to each decide what it shows.
     */
    @SuppressLint("SetTextI18n")
    fun initAdapter(): BindingAdapter {
        return BindingAdapter().apply {
            addType<ADBannerList>(R.layout.mall_recyclerview_banner_item)
            addType<CustomModuleInfo>(R.layout.layout_mall_horizontal)
            addType<ForYouInfo>(R.layout.seckill_soft_buy)
            addType<SoftProductInfo>(R.layout.item_replacement_parts_product)
            addType<MallTitleForYou>(R.layout.layout_mall_for_title)
            addType<TermsList>(R.layout.layout_mall_terms)
            onBind {
                when (itemViewType) {
                    R.layout.mall_recyclerview_banner_item -> {
                        val model = getModel<ADBannerList>()
                        initBanner(model, getBinding<MallRecyclerviewBannerItemBinding>())
                    }

                    R.layout.layout_mall_horizontal -> {
                        val model = getModel<CustomModuleInfo>()
                        initHorizontalRecycleView(model, getBinding<LayoutMallHorizontalBinding>())
                    }

                    R.layout.seckill_soft_buy -> {
                        val model = getModel<ForYouInfo>()
                        initSeckill(model, getBinding<SeckillSoftBuyBinding>())
                    }

                    R.layout.item_replacement_parts_product -> {
                        val model = getModel<SoftProductInfo>()
                        setProductInfo(model, getBinding<ItemReplacementPartsProductBinding>())
                    }

                    R.layout.layout_mall_for_title -> {
                        val model = getModel<MallTitleForYou>()
                        val binding = getBinding<LayoutMallForTitleBinding>()
                        binding.tvTitle.text = model.title
                        // The for-you title never shows its more link.
                        binding.tvMore.visibility = View.GONE
                    }

                    R.layout.layout_mall_terms -> {
                        val model = getModel<TermsList>()
                        initTerms(model, getBinding<LayoutMallTermsBinding>())
                    }
                }
            }
        }
    }

    /**
     * Creates both adapters, sends the first full request for currentSn and configures the two
     * lists. mMessenger must already be assigned.
     */
    private fun initRv() {
        adapter = initAdapter()
        headAdapter =
            initAdapter()
        binding?.apply {
            mMessenger.input(GetAllSoftAndAd(currentSn))
            smRl.setEnableLoadMore(true)
            // Load more asks for the page stored from the latest for-you response.
            smRl.onLoadMore {
                mMessenger.input(LoadMoreForYou(this@MallExploreScene.page))
            }
            // The head is a vertical linear list. The cast below requires the default item
            // animator, whose change animations are switched off.
            rvHead.layoutManager = LinearLayoutManager(activity)// 初始化配置
            rvHead.setHasFixedSize(true)
            rvHead.setItemViewCacheSize(10)
            rvHead.isDrawingCacheEnabled = true
            (rvHead.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            rvHead.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            rvHead.setHasFixedSize(true)
            rvHead.animation = null
            rvHead.adapter = headAdapter
            // Products use two vertical staggered columns, and GAP_HANDLING_NONE stops the manager
            // from moving items to fill gaps between the columns.
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
            staggeredGridLayoutManager.gapStrategy =
                StaggeredGridLayoutManager.GAP_HANDLING_NONE
            rv.layoutManager = staggeredGridLayoutManager
            rv.setHasFixedSize(true)
            rv.setItemViewCacheSize(10)
            rv.isDrawingCacheEnabled = true
            (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            rv.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            rv.setHasFixedSize(true)
            // Item spacing of 6 dp, converted to pixels.
            rv.dividerSpace(ConvertUtils.dp2px(6f))
            rv.animation = null
            rv.adapter = adapter
            // This scene is the refresh listener, so both a pull and autoRefresh end up in
            // onRefresh.
            smRl.setOnRefreshListener(this@MallExploreScene)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_mall_explore)
    }

    override fun getSceneClassName(): String {
        return "MallExploreScene"
    }

    /**
     * 顶部数据
     */
    private fun initHorizontalRecycleView(
        data: CustomModuleInfo,
        vb: LayoutMallHorizontalBinding
    ) {
        // Binds one horizontal module: a product row plus a more link. A new layout manager and
        // adapter are created on every bind.
        vb.rv.layoutManager = LinearLayoutManager(activity).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        vb.tvTitle.text = data.customName
        val adapter =
            SoftHorizontalProductAdapter(
                this@MallExploreScene.getActivity()!!
            ) { product ->
                isLogin {
                    // The module counts as the software module only when its title equals the
                    // mall_software string. Its products open the detail page with goodsId and
                    // shop_id, while every other module builds its URL through getWebUrl, using
                    // the product id as both goodsId and killId.
                    if (data.customName == getString(com.evtavo.baseres.R.string.mall_software)) {
                        startWebForUrl(
                            EXCELLENT_PRODUCT_DETAIL_H5 + "goodsId=" + product.id + "&shop_id=" + product.shop_id,
                            currentSn,
                            getString(com.evtavo.baseres.R.string.product_details)
                        )
                        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        dataJsonBaseParams["mall_explore_solf_module_click"] = Gson().toJson(product)
                        StatisticsUtils.getInstance()
                            .click("mall_explore_module_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
                    } else {
                        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        dataJsonBaseParams["mall_explore_${data.customName}_module_click"] = Gson().toJson(product)
                        StatisticsUtils.getInstance()
                            .click("mall_explore_module_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
                        startWebForUrl(getWebUrl(product.id, product.id, product.linkUrl), currentSn)
                    }
                }
            }
        adapter.models = data.data.records
        vb.rv.adapter = adapter
        // The more link finds the classification whose name equals the module title. The last
        // match wins, and position stays 0 when none matches; all records are deselected first.
        vb.llMore.setOnClickListener {
            var position = 0
            isLogin {
                classifyBean.records.forEach { it.isSelected = false }
                var i = 0
                classifyBean.records.forEach {
                    if (it.classifyName == data.customName) position = i
                    i++
                }
                // The software module always opens index 0; otherwise the index is shifted by 2
                // when an SN is present. For example, a match at index 1 opens index 3 with an SN
                // and index 1 without one.
                if (data.customName == getString(com.evtavo.baseres.R.string.mall_software)) {
                    pushScene(ClassificationScene(0, classifyBean))
                } else if (TextUtils.isEmpty(currentSn)) {
                    pushScene(ClassificationScene(position, classifyBean))
                } else {
                    pushScene(ClassificationScene(position + 2, classifyBean))
                }
            }
        }
    }

    /**
     * 顶部数据
     */
    @SuppressLint("SetTextI18n")
    private fun initSeckill(
        data: ForYouInfo,
        vb: SeckillSoftBuyBinding
    ) {
        // The more link opens skillUrl, which initHeadList fills from the soft details.
        vb.llMore.setOnClickListener {
            isLogin {
                startWebForUrl(
                    skillUrl,
                    currentSn,
                    resources.getString(com.evtavo.baseres.R.string.flash_sale),
                )
            }
        }
        // Up to four flash-sale records are shown, one per slot. Slots past the record count are
        // hidden.
        vb.llSoftOne.visibility = View.GONE
        vb.llSoftTwo.visibility = View.GONE
        vb.llSoftThree.visibility = View.GONE
        vb.llSoftFour.visibility = View.GONE
        // Hiding all four slots first matters because RecyclerView reuses bound views, so a slot
        // from an earlier, longer list would otherwise stay visible. With 2 records, only slots
        // one and two are shown again.
        data.records?.let { records ->
            val size = records.size
            if (size > 0) {
                imgLoader(
                    records[0].imgUrl,
                    vb.ivSoftOne,
                    com.evtavo.baseres.R.drawable.icon_shop_car_brand
                )
                vb.llSoftOne.visibility = View.VISIBLE
                vb.tvSoftOne.text = records[0].goodsName
                // Each slot shows seckillPrice in the record's currency. A click converts goodsId
                // with toInt and passes the record id as killId.
                vb.tvPriceOne.setText(records[0].currency, records[0].seckillPrice)
                vb.tvPriceOne.setTextColor(resources.getColor(com.evtavo.tt.diagnosebases.R.color.white))
                vb.llSoftOne.setOnClickListener {
                    isLogin {
                        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        dataJsonBaseParams["mall_explore_flash_module_click"] = Gson().toJson(records[0])
                        StatisticsUtils.getInstance()
                            .click("mall_explore_module_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
                        startWebForUrl(
                            getWebUrl(records[0].goodsId.toInt(), records[0].id, records[0].linkUrl),
                            currentSn
                        )
                    }
                }
            }
            if (size > 1) {
                imgLoader(
                    records[1].imgUrl,
                    vb.ivSoftTwo,
                    com.evtavo.baseres.R.drawable.icon_shop_car_brand
                )
                vb.llSoftTwo.visibility = View.VISIBLE
                vb.tvSoftTwo.text = records[1].goodsName
                vb.tvPriceTwo.setText(records[1].currency, records[1].seckillPrice)
                vb.tvPriceTwo.setTextColor(resources.getColor(com.evtavo.tt.diagnosebases.R.color.white))
                vb.llSoftTwo.setOnClickListener {
                    isLogin {
                        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        dataJsonBaseParams["mall_explore_flash_module_click"] = Gson().toJson(records[1])
                        StatisticsUtils.getInstance()
                            .click("mall_explore_module_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
                        startWebForUrl(
                            getWebUrl(records[1].goodsId.toInt(), records[1].id, records[1].linkUrl),
                            currentSn
                        )
                    }
                }
            }
            if (size > 2) {
                imgLoader(
                    records[2].imgUrl,
                    vb.ivSoftThree,
                    com.evtavo.baseres.R.drawable.icon_shop_car_brand
                )
                vb.llSoftThree.visibility = View.VISIBLE
                vb.tvSoftThree.text = records[2].goodsName
                vb.tvPriceThree.setText(records[2].currency, records[2].seckillPrice)
                vb.tvPriceThree.setTextColor(resources.getColor(com.evtavo.tt.diagnosebases.R.color.white))
                vb.llSoftThree.setOnClickListener {
                    isLogin {
                        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        dataJsonBaseParams["mall_explore_flash_module_click"] = Gson().toJson(records[2])
                        StatisticsUtils.getInstance()
                            .click("mall_explore_module_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
                        startWebForUrl(
                            getWebUrl(records[2].goodsId.toInt(), records[2].id, records[2].linkUrl),
                            currentSn
                        )
                    }
                }
            }
            if (size > 3) {
                imgLoader(
                    records[3].imgUrl,
                    vb.ivSoftFour,
                    com.evtavo.baseres.R.drawable.icon_shop_car_brand
                )
                vb.llSoftFour.visibility = View.VISIBLE
                vb.tvSoftFour.text = records[3].goodsName
                vb.tvPriceFour.setText(records[3].currency, records[3].seckillPrice)
                vb.tvPriceFour.setTextColor(resources.getColor(com.evtavo.tt.diagnosebases.R.color.white))
                vb.llSoftFour.setOnClickListener {
                    isLogin {
                        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        dataJsonBaseParams["mall_explore_flash_module_click"] = Gson().toJson(records[3])
                        StatisticsUtils.getInstance()
                            .click("mall_explore_module_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
                        startWebForUrl(
                            getWebUrl(records[3].goodsId.toInt(), records[3].id, records[3].linkUrl),
                            currentSn
                        )
                    }
                }
            }
        }
    }

    /**
     * 顶部数据
     */

    private fun initTerms(
        data: TermsList,
        vb: LayoutMallTermsBinding
    ) {
        // Writes the icon and name for up to three terms in order. Slots beyond the list size are
        // not touched here.
        data.list?.let {
            val size = it.size
            if (size > 0) {
                imgLoader(it[0].icon, vb.iv1, com.evtavo.baseres.R.drawable.ic_def_pic)
                vb.tvTitle1.text = it[0].termsName
            }
            if (size > 1) {
                imgLoader(it[1].icon, vb.iv2, com.evtavo.baseres.R.drawable.ic_def_pic)
                vb.tvTitle2.text = it[1].termsName
            }
            if (size > 2) {
                imgLoader(it[2].icon, vb.iv3, com.evtavo.baseres.R.drawable.ic_def_pic)
                vb.tvTitle3.text = it[2].termsName
            }
        }
    }

    /**
     * 顶部数据
     */
    private fun initBanner(data: ADBannerList, vb: MallRecyclerviewBannerItemBinding) {
        // Sets the banner height to the screen width divided by 2.3; for example, a width of 1080
        // px gives 469 px after truncation.
        vb.banner.also { bannerImageView ->
            val screenWidth = ScreenUtils.getScreenWidth()
            bannerImageView.layoutParams =
                bannerImageView.layoutParams.apply {
                    height = (screenWidth / 2.3f).toInt()
                }
            val bannerAdapter =
                ShopAdBannerImageAdapter(
                    data.list
                )
            vb.banner.setIndicator(RoundLinesIndicator(activity))
            // Ties the banner to this scene's lifecycle.
            vb.banner.setAdapter(bannerAdapter, true)
                .addBannerLifecycleObserver(this@MallExploreScene)
                .setOnBannerListener { data, position ->
                    LogUtils.d("position：$position")
                    // Only Advertising items react. The click is reported before the login check,
                    // so it is counted even when the user is not logged in.
                    if (data is Advertising) {
                        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        dataJsonBaseParams["banner_url"] = data.url
                        StatisticsUtils.getInstance()
                            .click("mall_explore_banner_click", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
                        isLogin {
                            startWebForUrl(data.url, currentSn)
                        }
                    }
                }
        }
    }

    override fun initViewModel() {
        // Scoped to this scene; it must run before initRv, which sends requests through it.
        mMessenger = getSceneScopeViewModel(MallAndProductMessenger::class.java)
    }

    /**
     * 产品信息
     */
    @SuppressLint("SetTextI18n")
    private fun setProductInfo(data: SoftProductInfo, vb: ItemReplacementPartsProductBinding) {
        vb.tvName.text = data.goodsName
        vb.tvPrice.setText(data.currency, data.price)
        // Assigning flags replaces every paint flag with strike-through, which is why
        // anti-aliasing is switched back on afterwards.
        vb.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        vb.tvOriginalPrice.paint.isAntiAlias = true
        vb.tvOriginalPrice.text = data.currency + data.scribePrice.getPrice()
        vb.ivProduct.roundedCornersImage(data.imgUrl, com.evtavo.baseres.R.drawable.ic_def_pic, 16)
        // The pay-with-points badge shows only when exchangePointFlag is 1.
        if (data.exchangePointFlag == 1) {
            vb.llPayWithPoints.visibility = View.VISIBLE
        } else {
            vb.llPayWithPoints.visibility = View.GONE
        }
        vb.cardItem.setOnClickListener {
            isLogin {
                val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                dataJsonBaseParams["mall_explore_foryou_module_click"] = Gson().toJson(data)
                StatisticsUtils.getInstance()
                    .click("mall_explore_module_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
                // goodsType 1 marks a flash-sale product. Its URL carries killId and
                // instantKill=true, and the flash-sale tag below is shown for it.
                if (data.goodsType == 1) {
                    startWebForUrl(
                        getWebUrl(data.id, data.killId.toInt(), data.linkUrl, true),
                        currentSn
                    )
                } else {
                    startWebForUrl(getWebUrl(data.id, url = data.linkUrl), currentSn)
                }
            }
        }
        if (data.goodsType == 1) {
            vb.tvFlashSaleTag.visibility = View.VISIBLE
        } else {
            vb.tvFlashSaleTag.visibility = View.GONE
        }
    }

    /**
     * Appends goodsId and killId as query parameters, joining with & when the url already has a
     * query and with ? otherwise, then adds instantKill=true for flash sales. For example, goodsId
     * 5, killId 9, url "page?a=1" and isKill give "page?a=1&goodsId=5&killId=9&instantKill=true",
     * while url "page" with the default killId gives "page?goodsId=5&killId=0".
     */
    private fun getWebUrl(
        goodsId: Int,
        killId: Int = 0,
        url: String,
        isKill: Boolean = false,
    ): String =
        if (url.contains("?")) {
            url + "&goodsId=${goodsId}&killId=${killId}"
        } else {
            url + "?goodsId=${goodsId}&killId=${killId}"
        }.let { if (isKill) "$it&instantKill=true" else it }

    /**
     * Stops both the pull and load-more indicators and hides the loading shown by initData. It
     * does nothing when the binding is null.
     */
    private fun finishRefreshAndLoadMore() {
        binding?.apply {
            smRl.finishRefresh()
            smRl.finishLoadMore()
            hideLoading()
        }
    }

    /**
     * Runs callback only when the IS_LOGIN preference is true, which defaults to false when the
     * key is missing. Otherwise it posts a TokenEvent, and the callback is dropped rather than
     * queued.
     */
    private fun isLogin(callback: () -> Unit) {
        val isLogin = SPUtils.getInstance().getBoolean("IS_LOGIN", false)
        if (isLogin) {
            callback()
        } else {
            EventBus.getDefault().post(TokenEvent())
        }
    }

    private fun setLoadMore(isLoadMore: Boolean) {
        binding?.smRl?.setEnableLoadMore(isLoadMore)
    }

    /**
     * Re-requests everything for currentSn. page is not reset here; the next for-you response sets
     * it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mMessenger.input(GetAllSoftAndAd(currentSn))
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        index = bundle.getInt("index")
        type = bundle.getInt("type")
    }

    /**
     * When delivered on the main thread, stores the new SN for all instances and calls
     * autoRefresh, which reaches onRefresh and re-requests the data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SnChangeEvent(event: ChangeSnListEvent) {
        currentSn = event.sn
        binding?.smRl?.autoRefresh()
    }

    /**
     * Returns true when more than one SN is listed, or when exactly one non-empty SN is listed.
     * For example, [""] gives false, while ["", "x"] gives true because only the size is checked.
     */
    private fun hasSn(): Boolean {
        val snList = CarIconUtils.getInstance().getAllSnList()
        if (snList.isEmpty())
            return false
        return if (snList.size > 1) {
            true
        } else {
            !TextUtils.isEmpty(snList[0])
        }
    }

    override fun initData() {
        super.initData()
        // Loading is shown before initRv sends the first request, and the output handler
        // registered afterwards decides what each response does.
        showLoading()
        initRv()
        mMessenger.output(this) {
            when (it) {
                is AdBean -> {
                    adBean = it
                    initHeadList()
                    insertListInAdapter()
                }

                is HomeDetailsInfo -> {
                    // New soft details reset softList to empty, so insertion can go ahead even
                    // without forYouData; initHeadList may then replace it with the first for-you
                    // page.
                    softBean = it
                    softList = mutableListOf()
                    initHeadList()
                    insertListInAdapter()
                }

                is HotGoodsBean -> {
                    goodsData = it
                    initHeadList()
                    insertListInAdapter()
                }

                is ForYouInfo -> {
                    // A load-more page is appended to the product adapter. Load more is disabled
                    // when current equals pages, for example current 3 of 3.
                    it.records?.let { mall ->
                        adapter.addModels(mall)
                    }
                    page = it.current + 1
                    if (it.current == it.pages) setLoadMore(false)
                    finishRefreshAndLoadMore()
                }

                is ErrorBean -> {
                    // State 1 drops the soft details and rebuilds the head without their modules,
                    // leaving the banner, the terms-free layout and possibly the software module.
                    // Any other error only stops the indicators.
                    if (it.state == 1) {
                        softBean = null
                        softList = mutableListOf()
                        initHeadList()
                        insertListInAdapter()
                    } else finishRefreshAndLoadMore()
                }
            }
        }
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        // Each time the scene becomes visible, it passes the color_ffc300 drawable to noun and
        // asks for light status bar appearance.
        if (visible) {
            noun(ColorDrawable(resources.getColor(com.evtavo.baseres.R.color.color_ffc300)))
            setAppearanceLightStatusBars(true)
        }
    }

    override fun isNeedListenSystemKeyBack(): Boolean {
        return false
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }
}
