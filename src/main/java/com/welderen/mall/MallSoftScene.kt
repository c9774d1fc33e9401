/*
 * Builds the mall software screen: a banner and a two-column product grid from ad and hot-goods
 * data, a vertical software-package list under a tab and region header, and a horizontal strip
 * showing the current device's software validity. Requests go to a scene-scoped messenger, and
 * every result comes back through the one callback registered in initData, which dispatches on the
 * result's type. The cached beans and the mutable lists carry state between callbacks, so ads and
 * goods can arrive in either order. initRv must create the three adapters before any result is
 * handled, and refreshes or serial-number changes restart the flow with a new GetBannerAd request.
 */
package com.welderen.mall

import adapter.SoftHorizontalProductAdapter
import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.belrelix.welderen.basic.event.mall.ChangeSnListEvent
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.df51.mine.scene.messenger.MallAndProductMessenger
import com.welderen.mall.databinding.ItemReplacementPartsProductBinding
import com.welderen.mall.databinding.LayoutMallForTitleBinding
import com.welderen.mall.databinding.LayoutMallHorizontalBinding
import com.welderen.mall.databinding.LayoutMallSoftwareExploreBinding
import com.welderen.mall.databinding.LayoutMallTermsBinding
import com.welderen.mall.databinding.MallRecyclerviewBannerItemBinding
import com.welderen.mall.databinding.MallSoftDeviceInfoItemBinding
import com.welderen.mall.databinding.MallSoftListItemBinding
import com.welderen.mall.databinding.MallTitleSoftSelectBinding
import com.welderen.mall.databinding.SeckillSoftBuyBinding
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.net.utils.scopeNet
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.api.download.bean.AdBean
import com.evtavo.baisc.api.download.bean.Advertising
import com.evtavo.baisc.api.download.bean.HotGoodsBean
import com.evtavo.baisc.api.mall.bean.ADBannerList
import com.evtavo.baisc.api.mall.bean.CustomModuleInfo
import com.evtavo.baisc.api.mall.bean.DeviceSoftInfo
import com.evtavo.baisc.api.mall.bean.ErrorBean
import com.evtavo.baisc.api.mall.bean.ForYouInfo
import com.evtavo.baisc.api.mall.bean.GetBannerAd
import com.evtavo.baisc.api.mall.bean.GetSoft
import com.evtavo.baisc.api.mall.bean.MallSoftTitle
import com.evtavo.baisc.api.mall.bean.MallTitleForYou
import com.evtavo.baisc.api.mall.bean.ResultSoftList
import com.evtavo.baisc.api.mall.bean.SoftItemInfo
import com.evtavo.baisc.api.mall.bean.SoftProductInfo
import com.evtavo.baisc.api.mall.bean.SoftTimeInfo
import com.evtavo.baisc.api.mall.bean.TermsList
import com.evtavo.baisc.banner.ShopAdBannerImageAdapter
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.http.url.RESET_DETAIL_H5
import com.evtavo.baisc.http.url.SOFTWARE_DETAIL_H5
import com.evtavo.baisc.http.url.EXCELLENT_PRODUCT_DETAIL_H5
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.roundedCornersImage
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.startWebForUrlResult
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baisc.widget.getPrice
import com.evtavo.connect.physics.utils.Tools
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.util.LogUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MallSoftScene : MvvmScene<LayoutMallSoftwareExploreBinding>(), OnRefreshListener {
    /**
     * Vertical list adapter. It holds the single MallSoftTitle header plus the software packages
     * in dataList, and ForYouInfo records are appended to it as well.
     */
    private lateinit var adapter: BindingAdapter
    /**
     * Adapter for the horizontal device strip; initDeviceSoft replaces its models as a whole each
     * time.
     */
    private lateinit var deviceSoftAdapter: BindingAdapter
    /**
     * Adapter for the two-column product grid, fed from goodsList by insertListInAdapter.
     */
    private lateinit var goodsAdapter: BindingAdapter
    /**
     * Last received software list. notifySoftList re-filters it when the tab or region changes,
     * without a new request.
     */
    private var softBean: ResultSoftList? = null
    private var goodsData: HotGoodsBean? = null
    private var adBean: AdBean? = null
    /**
     * Filled in initArguments. Bundle.getInt yields 0 for a missing key, so -1 survives only if
     * initArguments is never called.
     */
    private var index: Int = -1
    private var type: Int = -1
    /**
     * Filtered software packages for the vertical list. notifySoftList refills it and then only
     * calls notifyDataSetChanged, without assigning models again.
     */
    private var dataList = mutableListOf<Any>()
    /**
     * Cleared and refilled in initHeadList with the banner container, once per matching ad.
     */
    private var dataHeadList = mutableListOf<Any>()
    /**
     * Hot goods converted to SoftProductInfo; it is cleared and rebuilt on every initHeadList pass
     * that has ad data.
     */
    private var goodsList = mutableListOf<SoftProductInfo>()
    private lateinit var mMessenger: MallAndProductMessenger
    /**
     * Next page to request, derived from the last ForYouInfo as current + 1.
     */
    private var page: Int = 0
    /**
     * Serial number used in every request and in detail-page calls. It starts from the
     * CarIconUtils default and is replaced by SnChangeEvent.
     */
    private var currentSn = CarIconUtils.getInstance().getDefaultSn()
    /**
     * The one header model reused across rebuilds. Its state (1 for the software tab, 10 for
     * maintenance) and its isChange flag drive the header binding and gate radio events.
     */
    private var mallTitle = MallSoftTitle()
    /**
     * Set to true when the device reports no paid software; onRefresh clears it.
     */
    private var isFree: Boolean = false

    /**
     * 绑定父类方法
     */
    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    /**
     * 绑定父类方法 ：是否使用默认Toolbar
     */
    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun isNeedListenSystemKeyBack(): Boolean {
        return false
    }

    /**
     * 绑定父类方法 ： 对应的界面
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_mall_software_explore)
    }

    override fun getSceneClassName(): String {
        return "MallSoftScene"
    }

    override fun initArguments(arguments: Bundle) {
        super.initArguments(arguments)
        // Both values come from the arguments Bundle; keys that are absent read as 0.
        index = arguments.getInt("index")
        type = arguments.getInt("type")
    }

    override fun initData() {
        super.initData()
        // This loading indicator is hidden when the soft list arrives, or through
        // finishRefreshAndLoadMore on the ad, goods, for-you and error paths.
        showLoading()
        // Must come before the output callback is registered, because every branch below writes to
        // the adapters that initRv creates. initRv also sends the first banner request.
        initRv()
        // Results arrive here one at a time and are dispatched on their runtime type; types not
        // listed are ignored.
        mMessenger.output(this) {
            when (it) {
                is AdBean -> {
                    adBean = it
                    // Ads and goods each store their bean and then rebuild from both cached beans.
                    // initHeadList does nothing until an AdBean with a non-null advertising list
                    // is present, so goods that arrive first appear only after the ads arrive.
                    initHeadList()
                    insertListInAdapter()
                }
                is ResultSoftList -> {
                    softBean = it
                    // This is the only branch that hides the loading indicator directly, without
                    // stopping the refresh animations.
                    insertSoftAdapter()
                    hideLoading()
                }
                is HotGoodsBean -> {
                    goodsData = it
                    initHeadList()
                    insertListInAdapter()
                }
                is ForYouInfo -> {
                    // Sends an exposure event that carries the whole serialized ForYouInfo.
                    StatisticsUtils.getInstance()
                        .click("mall_software_page_view", StatisticsUtils.getInstance().getDataJsonBaseParams().apply {
                            this["mall_software_foryou_module_list"] = Gson().toJson(it)
                        },  StatisticsState.EXPOSURE_TYPE)
                    // Records are added after the existing models rather than replacing them.
                    it.records?.let { adapter.addModels(it) }
                    // Example: current 2 gives page 3. When current equals pages, for example 5 of
                    // 5, load more is switched off.
                    page = it.current + 1
                    if (it.current == it.pages) {
                        setLoadMore(false)
                    }
                    finishRefreshAndLoadMore()
                }
                is ErrorBean -> {
                    // State 1 redraws the head section from the cached beans. State 3 fills the
                    // device strip from an empty time record with no other entries. Any other
                    // state only stops the refresh animations.
                    if (it.state == 1) {
                        initHeadList()
                        insertListInAdapter()
                    } else if (it.state == 3) {
                        initDeviceSoft(DeviceSoftInfo(SoftTimeInfo(), null))
                    } else {
                        finishRefreshAndLoadMore()
                    }
                }
                is DeviceSoftInfo -> {
                    initDeviceSoft(it)
                }
            }
        }
    }

    override fun initViewModel() {
        // Taken from the scene scope; every input and output in this class goes through this one
        // instance. initData needs it assigned first, because mMessenger is lateinit.
        mMessenger = getSceneScopeViewModel(MallAndProductMessenger::class.java)
    }

    /**
     * 初始化页面适配器及其数据开始加载
     */
    private fun initRv() {
        // All three adapters come from initAdapter with identical type registrations; which model
        // types each one actually shows depends only on what is assigned to it.
        adapter = initAdapter()
        goodsAdapter = initAdapter()
        deviceSoftAdapter = initAdapter()
        binding?.apply {
            // Sends the initial request for the current serial number; onRefresh sends the same
            // request later.
            mMessenger.input(GetBannerAd(currentSn))
            smRl.run {
                // Load more starts disabled, and setLoadMore is the only other place that changes
                // it.
                setEnableLoadMore(false)//禁止上拉加载
            }
            rvGoods.apply {
                // Two columns with 6dp grid spacing.
                layoutManager = GridLayoutManager(this@MallSoftScene.activity, 2)
                setHasFixedSize(true)
                setItemViewCacheSize(10)
                isDrawingCacheEnabled = true
                // The cast requires the RecyclerView's animator to be a SimpleItemAnimator, which
                // the default one is. Turning off change animations stops rebinds from
                // cross-fading.
                val animator = itemAnimator as SimpleItemAnimator
                animator.supportsChangeAnimations = false
                drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                setHasFixedSize(true)
                dividerSpace(ConvertUtils.dp2px(6.0f),DividerOrientation.GRID)
                animation = null
                adapter = goodsAdapter
            }
            rv.apply {
                layoutManager = LinearLayoutManager(this@MallSoftScene.activity)
                setHasFixedSize(true)
                setItemViewCacheSize(10)
                isDrawingCacheEnabled = true
                val animator = itemAnimator as SimpleItemAnimator
                animator.supportsChangeAnimations = false
                drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                animation = null
                // The label is needed because inside apply a bare adapter would refer to the
                // RecyclerView's own adapter property.
                adapter = this@MallSoftScene.adapter
            }
            // The scene itself handles pull-to-refresh; see onRefresh.
            smRl.setOnRefreshListener(this@MallSoftScene)
            rvSoftware.run {
                // Horizontal and not reversed, so the device summary item sits at the left end.
                layoutManager = LinearLayoutManager(this@MallSoftScene.activity,LinearLayoutManager.HORIZONTAL,false)
                setHasFixedSize(true)
                setItemViewCacheSize(10)
                isDrawingCacheEnabled = true
                val animator = itemAnimator as SimpleItemAnimator
                animator.supportsChangeAnimations = false
                drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                animation = null
                adapter = deviceSoftAdapter
            }
        }
    }

    /**
     * 设置是否允许加载更多
     */
    private fun setLoadMore(loadMore: Boolean) {
        // If the view binding is already gone, this call does nothing.
        binding?.smRl?.run {
            setEnableLoadMore(loadMore)
        }
    }

    /**
     * 结束刷新及其加载更多的刷新动画
     */
    private fun finishRefreshAndLoadMore() {
        // Both animations are finished whichever one was running, and the loading indicator is
        // hidden too.
        binding?.apply {
            smRl.finishRefresh()
            smRl.finishLoadMore()
            this@MallSoftScene.hideLoading()
        }
    }


    /**
     * 初始化列表附带头部广告
     */
    private fun initHeadList() {
        // Rebuilds only when both adBean and its advertising list are non-null; otherwise both
        // lists keep their previous contents.
        adBean?.let { adData ->
            adData.advertising?.let { list ->
                dataHeadList.clear()
                goodsList.clear()
                // A single container collects every matching ad. Each match appends to it, adds
                // that same container to dataHeadList again and re-runs initBanner. Example: three
                // matching ads leave the container in dataHeadList three times, and the banner is
                // set up three times, the last time with all three ads.
                val adList = ADBannerList(mutableListOf())
                for (entry in list) {
                    // Only advertising entries whose type equals 8 go into the banner, and each
                    // one sends its own exposure event.
                    if (entry.type == 8) {
                        StatisticsUtils.getInstance().click("mall_software_page_view", StatisticsUtils.getInstance().getDataJsonBaseParams().apply {
                            this["mall_software_banner_list"] = Gson().toJson(entry)
                        },  StatisticsState.EXPOSURE_TYPE)
                        adList.list.add(entry)
                        dataHeadList.add(adList)
                        initBanner(adList)
                    }
                }
                // Goods are converted only when the cached goods list is non-empty. goodsList was
                // cleared above, so the goods are rebuilt on each call and never accumulate.
                goodsData?.let { goodsData ->
                    goodsData.list?.let {list ->
                        if (list.isNotEmpty()) {
                            this.goodsData?.let { goodsData1 ->
                                goodsData1.list?.let { list ->
                                    StatisticsUtils.getInstance().click("mall_software_page_view", StatisticsUtils.getInstance().getDataJsonBaseParams().apply {
                                        this["mall_software_soft_module_list"] = Gson().toJson(list)
                                    },  StatisticsState.EXPOSURE_TYPE)
                                    for (entry in list) {
                                        // pay_price becomes the shown price, origin_price the
                                        // struck-through price, goods_cover the image, and
                                        // currency_unit the currency prefix.
                                        goodsList.add(
                                            SoftProductInfo(
                                                entry.id,
                                                entry.name,
                                                imgUrl = entry.goods_cover,
                                                price = entry.pay_price,
                                                scribePrice = entry.origin_price,
                                                currency = entry.currency_unit,
                                                shop_id = entry.shop_id
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化商城滚动图片
     */
    private fun initBanner(bannerData: ADBannerList) {
        binding?.let { vb ->
            val bannerHeight = ScreenUtils.getScreenWidth() / 2.3f
            val layoutParams = vb.banner.layoutParams
            layoutParams.height = bannerHeight.toInt()
            vb.banner.layoutParams = layoutParams
            // A new banner adapter is created on each call, around the container's current list.
            val adapter = ShopAdBannerImageAdapter(bannerData.list)
//设置指示器
            vb.banner.setIndicator(RoundLinesIndicator(activity))
            // Clicks pass the clicked data and position to onBannerClick.
            vb.banner.setAdapter(adapter,true).addBannerLifecycleObserver(this)//添加生命周期自动处理解绑
                .setOnBannerListener { data, position -> onBannerClick(this, data, position) }
        }
    }

    /**
     * 初始化适配器以及数据类型+布局的关联
     */
    fun initAdapter(): BindingAdapter {
        // Each model class is mapped to one layout, and onBind branches on itemViewType, which
        // holds that layout id. A model whose class is not registered here cannot be shown by
        // these adapters.
        return BindingAdapter().apply {

            addType<ADBannerList>(R.layout.mall_recyclerview_banner_item)

            addType<CustomModuleInfo>(R.layout.layout_mall_horizontal)

            addType<ForYouInfo>(R.layout.seckill_soft_buy)

            addType<SoftProductInfo>(R.layout.item_replacement_parts_product)

            addType<MallTitleForYou>(R.layout.layout_mall_for_title)

            addType<TermsList>(R.layout.layout_mall_terms)

            addType<SoftPackageEntity>(R.layout.mall_soft_list_item)

            addType<MallSoftTitle>(R.layout.mall_title_soft_select)

            addType<SoftItemInfo>(R.layout.mall_soft_device_info_item)

            // Each branch reads the typed binding for its layout; the when-with-else form only
            // scopes that binding to the branch.
            onBind {
                when (itemViewType) {
                    R.layout.mall_title_soft_select -> {
                        when (val vb: MallTitleSoftSelectBinding = getBinding()) {
                            else -> {
                                val title: MallSoftTitle = getModel()
                                // isChange 0 means the header style has not been applied yet.
                                // After styling, the flag is set to 1 inside scopeNet, so it flips
                                // asynchronously. Until then onRadioChecked ignores radio events,
                                // so the rb_all check made by initSoftwareState does not trigger a
                                // filter.
                                if (title.isChange == 0) {
                                    initSoftwareState(vb, title.state)
                                    scopeNet {
                                        title.isChange = 1
                                    }
                                }
                                // Listeners are set again on every bind so that they work on the
                                // header model bound at that moment.
                                vb.tvSoftware.setOnClickListener {
                                    onSoftwareTabClick(
                                        title,
                                        this@MallSoftScene,
                                        vb,
                                        it
                                    )
                                }
                                vb.maintenance.setOnClickListener {
                                    onMaintenanceTabClick(
                                        title,
                                        this@MallSoftScene,
                                        vb,
                                        it
                                    )
                                }
                                vb.rgType.setOnCheckedChangeListener { group, checkedId ->
                                    onRadioChecked(
                                        title,
                                        this@MallSoftScene,
                                        group,
                                        checkedId
                                    )
                                }
                            }

                        }
                    }
                    R.layout.mall_recyclerview_banner_item -> when (val vb: MallRecyclerviewBannerItemBinding = getBinding()) {
                        else -> {
                            val bannerData = getModel<ADBannerList>()
                        }
                    }
                    R.layout.layout_mall_horizontal -> when (val vb: LayoutMallHorizontalBinding = getBinding()) {
                        else -> {
                            // Each custom module gets its own nested horizontal list.
                            val horizontalList = getModel<CustomModuleInfo>()
                            initHorizontalRecycleView(horizontalList,vb)
                        }
                    }
                    R.layout.seckill_soft_buy -> when (val vb: SeckillSoftBuyBinding = getBinding()) {
                        else -> {
                            val it = getModel<ForYouInfo>()
                            initSeckill(it, vb)
                        }
                    }
                    R.layout.item_replacement_parts_product -> when (val vb: ItemReplacementPartsProductBinding = getBinding()) {
                        else -> {
                            val it = getModel<SoftProductInfo>()
                            setProductInfo(it, vb)
                        }
                    }
                    R.layout.layout_mall_for_title -> when (val vb: LayoutMallForTitleBinding = getBinding()) {
                        else -> {
                            val titleForYou = getModel<MallTitleForYou>()
                        }
                    }
                    R.layout.mall_soft_device_info_item -> {
                        when (val vb: MallSoftDeviceInfoItemBinding = getBinding()) {
                            else -> {
                                val info = getModel<SoftItemInfo>()
                                vb.tvTitle.text = info.soft_package_id
                                // An end_time of 0 falls back to plus_end_time. The value is in
                                // seconds and becomes milliseconds here, for example 1700000000
                                // becomes 1700000000000.
                                var endTime = if (info.end_time == 0L) {
                                    info.plus_end_time
                                } else {
                                    info.end_time
                                }
                                endTime *= 1000
                                // A time before now shows the expired text, and so does a time of
                                // 0 in both fields. Any later time is formatted as yyyy-MM-dd
                                // HH:mm:ss in the default locale and then passed to TimeUtils.
                                if (endTime < System.currentTimeMillis()) {
                                    vb.tvContent.text = this@MallSoftScene.activity!!.getString(com.evtavo.baseres.R.string.expired_date) +
                                        ":" + this@MallSoftScene.getString(com.evtavo.baseres.R.string.fca_expired)
                                } else {
                                    vb.tvContent.text = this@MallSoftScene.activity!!.getString(com.evtavo.baseres.R.string.expired_date) +
                                        ":" + TimeUtils.getStandardTimeWithYea(
                                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(endTime))
                                        )
                                }
                            }
                        }
                    }
                    R.layout.layout_mall_terms -> when (val vb: LayoutMallTermsBinding = getBinding()) {
                        else -> {
                            val it = getModel<TermsList>()
                            initTerms(it,vb)
                        }
                    }
                    R.layout.mall_soft_list_item -> when (val vb: MallSoftListItemBinding = getBinding()) {
                        else -> {
                            val item = getModel<SoftPackageEntity>()
                            // Tapping the row opens the package detail page through
                            // onSoftItemClick.
                            initCarItem(item,vb)
                            vb.rlItem.setOnClickListener {
                                onSoftItemClick(item,this@MallSoftScene,it)
                            }
                        }
                    }
                }
            }
        }
    }



    private fun setProductInfo(item: SoftProductInfo,productBinding: ItemReplacementPartsProductBinding) {
        productBinding.apply {
            tvName.text = item.goodsName
            // Currency and price go to the price view as separate arguments.
            tvPrice.setText(item.currency,item.price)
            tvOriginalPrice.apply {
                // Assigning flags replaces every paint flag with strike-through, so anti-aliasing
                // is switched back on just after.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                paint.isAntiAlias = true
                // The currency is placed directly in front of the formatted original price.
                text = item.currency+item.scribePrice.getPrice()
            }
            // Visibility is set in both branches because recycled rows keep whatever the previous
            // item left.
            if (item.goodsType == 1) {
                tvFlashSaleTag.visibility = View.VISIBLE
            } else {
                tvFlashSaleTag.visibility = View.GONE
            }
            // Loads the product image with a corner radius of 16 and the default picture as
            // placeholder.
            ivProduct.roundedCornersImage(item.imgUrl,com.evtavo.baseres.R.drawable.ic_def_pic,16)
            cardItem.setOnClickListener {
                onProductClick(item, this@MallSoftScene, it)
            }

        }

    }

    @SuppressLint("SetTextI18n")
    private fun initSeckill(seckillItem: ForYouInfo, vb: SeckillSoftBuyBinding) {

    }

    private fun initTerms(termList: TermsList,vb: LayoutMallTermsBinding) {
        // Fills up to three fixed slots in list order. Entries after the third are ignored, and
        // slots beyond the list size are left as they are.
        termList.list?.let { list ->
            val size = list.size
            if (size > 0) {
                imgLoader(list[0].icon, vb.iv1, com.evtavo.baseres.R.drawable.ic_def_pic)
                vb.tvTitle1.text = list[0].termsName
            }
            if (size > 1) {
                imgLoader(list[1].icon, vb.iv2, com.evtavo.baseres.R.drawable.ic_def_pic)
                vb.tvTitle2.text = list[1].termsName
            }
            if (size > 2) {
                imgLoader(list[2].icon, vb.iv3, com.evtavo.baseres.R.drawable.ic_def_pic)
                vb.tvTitle3.text = list[2].termsName
            }

        }
    }

    private fun initSoftwareState(binding: MallTitleSoftSelectBinding, state: Int) {
        // State 1 highlights the software tab (16sp, dark), dims maintenance to 14sp, and shows
        // the region group checked on rb_all. Any other state reverses the styling and hides the
        // group.
        when (state) {
            1 -> {
                binding.tvSoftware.setTextColor(activity!!.resources.getColor(com.evtavo.tt.diagnosebases.R.color.color_FF333333))
                binding.tvSoftware.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                binding.maintenance.setTextColor(activity!!.resources.getColor(com.evtavo.baseres.R.color.color_FF999999))
                binding.maintenance.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                binding.rgType.visibility = View.VISIBLE
                binding.rgType.check(R.id.rb_all)
            }
            else -> {
                binding.maintenance.setTextColor(activity!!.resources.getColor(com.evtavo.tt.diagnosebases.R.color.color_FF333333))
                binding.tvSoftware.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                binding.maintenance.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                binding.tvSoftware.setTextColor(activity!!.resources.getColor(com.evtavo.baseres.R.color.color_FF999999))
                binding.rgType.visibility = View.GONE
            }
        }
    }

    /**
     * 初始化推荐列表
     */
    private fun initHorizontalRecycleView(tabData: CustomModuleInfo, vb: LayoutMallHorizontalBinding) {
        // A new layout manager and adapter are created on every bind of a module row.
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        vb.rv.layoutManager = manager
        vb.tvTitle.text = tabData.customName
        val horizontalAdapter: BindingAdapter = SoftHorizontalProductAdapter(activity!!) { }
        // The row's items are the records of the module's data.
        horizontalAdapter.models = tabData.data.records
        vb.rv.adapter = horizontalAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun initCarItem(
        vmSoft: SoftPackageEntity,
        vb: MallSoftListItemBinding,
    ) {
        // Binds the entity to the layout's state variable before the manual view updates below.
        vb.setVariable(com.evtavo.tt.diagnosebases.BR.state, vmSoft)
        // Shows the version number, then the size text that Tools.bytes2kb gives for the byte
        // count.
        vb.versionCode.text = vmSoft.versionNo + " | " + Tools.bytes2kb(vmSoft.size.toLong())
        if (vmSoft.hotModel > 0) {
            vb.ivHot.visibility = View.VISIBLE
        } else {
            vb.ivHot.visibility = View.GONE
        }
        // RESET packages show packageSoftName as their name.
        if (vmSoft.softPackId.startsWith("RESET")) {
            vb.name.text = vmSoft.packageSoftName
        }
        // 判断软件是否购买过
        if (vmSoft.isPurchased == "1") {
            vb.price.visibility = View.GONE
            vb.tvRenew.visibility = View.VISIBLE
            var isFreeType = false
            CarIconUtils.getInstance().run {
                // EOBD2, DEMO and AUTOSEARCH packages, and any package that carIsFreeType accepts,
                // count as free, so no expiry line is shown for them.
                if (vmSoft.softPackId == "EOBD2" || vmSoft.softPackId == "DEMO" || vmSoft.softPackId == "AUTOSEARCH" || carIsFreeType(vmSoft)) {
                    isFreeType = true
                }
            }
            if (!isFreeType) {
                vb.freeTime.text = activity!!.getString(com.evtavo.baseres.R.string.expired_date) + ":" +
                    CarIconUtils.getInstance().getFreeUseEndTimeData(vmSoft)
                vb.freeTime.visibility = View.VISIBLE
            } else {
                vb.freeTime.visibility = View.GONE
            }
            // An expired purchase shows the renew text; otherwise it shows the open hint.
            if (CarIconUtils.getInstance().carIsExpired(vmSoft)) {
                vb.tvRenew.text = getString(com.evtavo.baseres.R.string.app_soft_renew)
            } else {
                vb.tvRenew.text = getString(com.evtavo.baseres.R.string.mall_open_hint)
            }
        } else {// 未购买过
            vb.tvRenew.visibility = View.GONE
            vb.freeTime.visibility = View.GONE
            vb.price.visibility = View.VISIBLE
            // Unpurchased packages show a dollar sign followed by the formatted price.
            vb.price.text = "$"+vmSoft.price.getPrice()

        }
        if (vmSoft.hotModel > 0) {
            vb.ivHot.visibility = View.VISIBLE
        } else {
            vb.ivHot.visibility = View.GONE
        }
    }


    private fun insertListInAdapter() {
        // Stops the refresh animations first, even when there are no goods to show.
        finishRefreshAndLoadMore()
        // The grid and its title are shown only when goodsList is non-empty. When it is empty they
        // are hidden, but the grid's previous models are not cleared.
        if (goodsList.size > 0) {
            binding?.apply {
                llTitle.visibility = View.VISIBLE
                rvGoods.visibility = View.VISIBLE
            }
            goodsAdapter.setModels(goodsList)
        } else {
            binding?.apply {
                llTitle.visibility = View.GONE
                rvGoods.visibility = View.GONE
            }
        }
    }

    private fun insertSoftAdapter() {
        // For serial numbers that DiagNameUtil.isDriver accepts, the vertical list is left
        // unchanged.
        if (!DiagNameUtil.isDriver(currentSn)) {
            softBean?.let { list ->
                list.list?.let {
                    // A null or empty list keeps the previous dataList and header.
                    if (it.size > 0) {
                        dataList.clear()
                        for (entry in it) {
                            // The default software view leaves out RESET packages; the maintenance
                            // tab shows them instead.
                            if (!entry.softPackId.startsWith("RESET")) {
                                dataList.add(entry)
                            }
                        }
                        // The header is cleared before it is added again, so the list keeps
                        // exactly one title. Resetting isChange and state makes the next header
                        // bind return to the software tab with "all" selected.
                        adapter.clearHeader()
                        mallTitle.isChange = 0
                        mallTitle.state = 1
                        adapter.addHeader(mallTitle)
                        adapter.models = dataList
                    }
                }
            }
        }
    }

    /**
     * 通过SoftBean跟状态实时更新列表
     */
    private fun notifySoftList(type : Int) {
        // Cleared before the null check, so with no softBean the list ends up empty. -1 keeps all
        // non-RESET packages, 10 keeps only RESET packages, and any other value keeps entries
        // whose area equals that number as text. Example: the European button passes 2, which
        // keeps entries with area "2".
        dataList.clear()
        softBean?.let {
            when (type) {
                -1 -> {
                    for (entry in it.list) {
                        if (!entry.softPackId.startsWith("RESET")) {
                            dataList.add(entry)
                        }
                    }
                }
                10 -> {
                    val resetList = mutableListOf<SoftPackageEntity>()
                    for (entry in it.list) {
                        // 维保类型
                        if (entry.softPackId.startsWith("RESET")) {
                            resetList.add(entry)
                        }
                    }
                    // setResetSort runs first, then the list is sorted by ascending top. sortWith
                    // is stable, so entries with equal top keep the order left by setResetSort.
                    CarIconUtils.getInstance().setResetSort(resetList)
                    resetList.sortWith { first, second -> first.top - second.top }
                    dataList.addAll(resetList)
                }
                else -> {
                    for (entry in it.list) {
                        // 符合所选分类
                        if (entry.area == type.toString()) {
                            dataList.add(entry)
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun initDeviceSoft(it: DeviceSoftInfo) {
        binding?.let { vb ->
            if (!TextUtils.isEmpty(currentSn)) {
                DiagNameUtil.getDeviceIconId(currentSn, vb.ivDevice)
                vb.tvDevice.text = "SN:" + currentSn
                val list : MutableList<Any> = mutableListOf()
                // The summary item is built only when most_soft_time is present; the other entries
                // are still added either way.
                it.most_soft_time?.let { softTime ->
                    if (DiagNameUtil.isDriver(currentSn)){
                        vb.llDeviceFree.visibility = View.GONE
                    } else if (it.not_free_count < 1) {
                        // No paid software: the free panel is shown, the strip and the list title
                        // are hidden, the vertical list is emptied along with its header, and
                        // isFree is set.
                        vb.llDeviceFree.visibility = View.VISIBLE
                        vb.rvSoftware.visibility = View.GONE
                        vb.llTitle.visibility = View.GONE
                        adapter.clearHeader()
                        dataList.clear()
                        adapter.models = dataList
                        isFree = true
                    } else {
                        vb.llDeviceFree.visibility = View.GONE
                        vb.rvSoftware.visibility = View.VISIBLE
                        vb.llTitle.visibility = View.VISIBLE
                        vb.rv.visibility = View.VISIBLE
                        // No reset packages gives the vehicle software title. Otherwise no models
                        // gives the maintenance title, and any other case gives the general title.
                        // Example: reset_count 0 with model_count 3 takes the first branch.
                        val softTitle = if (softTime.reset_count == 0){
                            activity!!.getString(com.evtavo.baseres.R.string.vehicle_software_service)// 车辆软件服务
                        } else if (softTime.model_count == 0) {
                            activity!!.getString(com.evtavo.baseres.R.string.maintenance_function)// 车辆维护功能
                        } else {
                            activity!!.getString(com.evtavo.baseres.R.string.software_service)// 软件服务
                        }
                        val time = softTime.most_soft_time
                        // The summary item uses most_soft_time for both of its time fields.
                        val item = SoftItemInfo(softTitle,time,time,1,1,1)
                        list.add(item)
                    }
                }
                // Other entries follow the summary item in their received order.
                it.other_soft_info?.let { otherList ->
                    for (info in otherList) {
                        list.add(info)
                    }
                }
                // The strip's models are replaced as a whole, and an empty list clears it.
                deviceSoftAdapter.models = list
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clears the free flag and sends the banner request again for the current serial number.
        isFree = false
        mMessenger.input(GetBannerAd(currentSn))
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            // Each time the scene becomes visible, it passes a color_ffc300 drawable to noun and
            // turns on light status-bar appearance.
            noun(ColorDrawable(resources.getColor(com.evtavo.baseres.R.color.color_ffc300)))
            setAppearanceLightStatusBars(true)
        }
    }

    /**
     * Runs on the main thread. autoRefresh starts the refresh animation and calls onRefresh, which
     * sends the request for the new serial number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SnChangeEvent(event: ChangeSnListEvent) {
        currentSn = event.sn
        binding?.smRl?.autoRefresh()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {

        /**
         * Tapping the tab that is already active does nothing. Otherwise the shared title model
         * records state 1, the header is restyled and the list is filtered to non-RESET packages.
         */
        private fun onSoftwareTabClick(title: MallSoftTitle, scene: MallSoftScene, binding: MallTitleSoftSelectBinding, view: View) {
            if (title.state != 1) {
                title.state = 1
                scene.initSoftwareState(binding, 1)
                scene.notifySoftList(-1)
            }
        }

        /**
         * Same pattern as the software tab, but with state 10, which selects only RESET packages.
         */
        private fun onMaintenanceTabClick(title: MallSoftTitle, scene: MallSoftScene, binding: MallTitleSoftSelectBinding, view: View) {
            if (title.state != 10) {
                title.state = 10
                scene.initSoftwareState(binding, 10)
                scene.notifySoftList(10)
            }
        }

        private fun onRadioChecked(title: MallSoftTitle, scene: MallSoftScene, group: RadioGroup, checkedId: Int) {
            // Ignored while isChange is 0, so programmatic checks during header setup do not
            // filter the list.
            if (title.isChange == 1) {
                when (checkedId) {
                    R.id.rb_all -> scene.notifySoftList(-1)
                    R.id.rb_american -> scene.notifySoftList(1)
                    R.id.rb_european -> scene.notifySoftList(2)
                    R.id.rb_asian -> scene.notifySoftList(0)
                }
            }
        }

        /**
         * Sends a click event with the serialized package. Any ID containing RESET opens the reset
         * detail page; the rest open the software detail page. Both use the same query parameters,
         * and only softName is URI-encoded. When the user comes back, loading is shown and GetSoft
         * reloads the list.
         */
        private fun onSoftItemClick(vmSoft: SoftPackageEntity, scene: MallSoftScene, view: View) {
            StatisticsUtils.getInstance()
                .click("mall_software_module_interaction", StatisticsUtils.getInstance().getDataJsonBaseParams().apply {
                    this["mall_software_solf_list_click"] = Gson().toJson(vmSoft)
                },  StatisticsState.CLICK_TYPE)
            if (vmSoft.softPackId.contains("RESET")) {
                scene.startWebForUrlResult(
                    "${RESET_DETAIL_H5}sku=${vmSoft.sku}&softPackageID=${vmSoft.parentSoftPackId}&versionNo=${vmSoft.versionNo}&softName=${Uri.encode(vmSoft.softName)}&expiration_end=${vmSoft.link}&fileSize=${vmSoft.size}&softwareType=1",
                    scene.currentSn,
                    scene.getString(com.evtavo.baseres.R.string.software_detail)
                ) {
                    // 返回后重新加载软件列表
                    scene.showLoading()
                    scene.mMessenger.input(GetSoft(scene.currentSn))
                }
            } else {
                scene.startWebForUrlResult(
                    "${SOFTWARE_DETAIL_H5}sku=${vmSoft.sku}&softPackageID=${vmSoft.parentSoftPackId}&versionNo=${vmSoft.versionNo}&softName=${Uri.encode(vmSoft.softName)}&expiration_end=${vmSoft.link}&fileSize=${vmSoft.size}&softwareType=1",
                    scene.currentSn,
                    scene.getString(com.evtavo.baseres.R.string.software_detail)
                ) {
                    // 返回后重新加载软件列表
                    scene.showLoading()
                    scene.mMessenger.input(GetSoft(scene.currentSn))
                }
            }
        }

        /**
         * Sends a click event, then opens the product detail page with the goods id and shop_id.
         */
        private fun onProductClick(info: SoftProductInfo, scene: MallSoftScene, view: View) {
            StatisticsUtils.getInstance()
                .click("mall_software_module_interaction", StatisticsUtils.getInstance().getDataJsonBaseParams().apply {
                    this["mall_software_solf_module_click"] = Gson().toJson(info)
                },  StatisticsState.CLICK_TYPE)
            // 产品链接
            scene.startWebForUrl(
                "${EXCELLENT_PRODUCT_DETAIL_H5}goodsId=${info.id}&shop_id=${info.shop_id}",
                scene.currentSn,
                scene.getString(com.evtavo.baseres.R.string.product_details)
            )
        }

        /**
         * Logs the position. Only Advertising data is handled: its URL is sent as an exposure-type
         * event and then opened for the current serial number.
         */
        private fun onBannerClick(scene: MallSoftScene, data: Any, position: Int) {
            LogUtils.d("position：" + position)
            if (data is Advertising) {
                StatisticsUtils.getInstance()
                    .click("mall_software_banner_click", StatisticsUtils.getInstance().getDataJsonBaseParams().apply {
                        this["banner_url"] = data.url
                    },  StatisticsState.EXPOSURE_TYPE)
                scene.startWebForUrl(data.url, scene.currentSn)
            }
        }
    }
}
