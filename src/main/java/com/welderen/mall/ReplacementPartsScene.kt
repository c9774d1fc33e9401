/*
 * Shows one top-level mall category as a paged two-column goods list, topped by a header with its
 * sub-categories and, for some categories, a vehicle filter row. initData subscribes to the
 * messenger's output, wires the refresh layout, builds the list and header, then calls
 * autoRefresh. onRefresh and onLoadMore send PostClassifyGoods requests carrying the page,
 * category id and current make, model and year. The output callback replaces or appends goods
 * depending on page and stops load-more at the last page. The make, model and year fields are set
 * by saved values or the vehicle picker and cleared by the close icon, and each change triggers a
 * fresh refresh.
 */
package com.welderen.mall

import adapter.GoodsAdapter
import adapter.ReplacementPartsBandForSecondaryClassificationAdapter
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import bean.ClassifyBean
import bean.GoodsBean
import bean.HideLoading
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.welderen.mall.databinding.LayoutReplacementPartsBinding
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import message.PostClassifyGoods
import messenger.MallCommonMessenger
import weight.BandGridEdgeSpacingDecoration
import weight.UltraSpaceItemDecoration

class ReplacementPartsScene(
    val tagPosition: Int, val classifyListBean: ClassifyBean
) : MvvmScene<LayoutReplacementPartsBinding>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * One-based page counter, reset by onRefresh and incremented by onLoadMore; the output
     * callback reads it to choose between replacing and appending results.
     */
    private var page: Int = 1
    /**
     * Holds the same records as goodsAdapter so the item click listener can look up the tapped
     * record's link and id.
     */
    private var goodsList = mutableListOf<GoodsBean.Record>()
    /**
     * Stays -1 until initData copies the selected record's id; it is sent as a string in every
     * request and embedded in statistics keys such as "mall_12_page_view" for id 12.
     */
    private var curClassifyId = -1
    /**
     * Opened lazily and used only when no make is stored in SPUtils.
     */
    val userVehicleDao: UserVehicleDao by lazy { EvtaVoDBManager.db.userVehicleDao }

    private lateinit var mallCommonMessenger: MallCommonMessenger
    private lateinit var replacementPartsForSecondaryClassificationAdapter: ReplacementPartsBandForSecondaryClassificationAdapter
    private lateinit var goodsAdapter: GoodsAdapter

    /**
     * Filter values sent with every goods request; they start empty and are filled from SPUtils,
     * the selected vehicle or the picker, and reset to empty by the close icon.
     */
    private var make: String = ""
    private var model: String = ""
    private var year: String = ""

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Returning to page 1 makes the next GoodsBean reply replace the whole list.
        page = 1
        mallCommonMessenger.input(
            PostClassifyGoods(
                page, curClassifyId.toString(), make = make, model = model, year = year
            )
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before sending, so after page 2 this requests page 3 and the reply is
        // appended.
        page += 1
        mallCommonMessenger.input(PostClassifyGoods(page, curClassifyId.toString(), make = make, model = model, year = year))
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_replacement_parts)
    }

    override fun initData() {
        super.initData()

        // Picks the category at tagPosition; a position outside records makes the list lookup
        // throw.
        val record = classifyListBean.records[tagPosition]
        curClassifyId = record.id
        val childrens = record.children
        val brandList: MutableList<ClassifyBean.Record.Brand> = record.brandList

        mallCommonMessenger.output(this) { result ->
            when (result) {
                is GoodsBean -> {
                    binding?.srl?.finishLoadMore()
                    binding?.srl?.finishRefresh()
                    // Later pages extend both lists, while page 1 swaps in the new records and
                    // resets the adapter.
                    if (page > 1) {
                        goodsList.addAll(result.records)
                        goodsAdapter.addData(result.records)
                    } else {
                        goodsList = result.records
                        goodsAdapter.setList(result.records)
                    }
                    // With pages equal to 4, the reply for page 4 or beyond disables further
                    // load-more.
                    if (page >= result.pages) {
                        binding?.srl?.finishLoadMoreWithNoMoreData()
                    }
                    binding?.srl?.finishLoadMore()
                    binding?.srl?.finishRefresh()
                    // Reports an exposure event whose payload is the JSON of only the records
                    // returned in this reply.
                    val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                    dataJsonBaseParams["mall_" + curClassifyId + "_page_goods_list"] = Gson().toJson(result.records)
                    StatisticsUtils.getInstance().clickAndUploadNow(
                        "mall_" + curClassifyId + "_page_view",
                        dataJsonBaseParams,
                        StatisticsState.EXPOSURE_TYPE
                    )

                }
                is ClassifyBean -> {
                }
                is HideLoading -> {
                    if (result == "finishLoad") {
                        binding?.srl?.finishLoadMore()
                        binding?.srl?.finishRefresh()
                    } else {
                        hideLoading()
                    }
                }
            }
        }
        binding?.run {
            // initRv runs before autoRefresh so goodsAdapter exists before any reply reaches the
            // output callback.
            srl.setOnRefreshListener(this@ReplacementPartsScene)
            srl.setOnLoadMoreListener(this@ReplacementPartsScene)
            // Load-more stays off while the list does not fill the screen.
            srl.setEnableLoadMoreWhenContentNotFull(false)
            initRv(brandList, childrens, record)
            srl.autoRefresh() // 自动刷新
        }


    }

    private fun initRv(
        brandList: MutableList<ClassifyBean.Record.Brand>,
        childrens: MutableList<ClassifyBean.Record.Children>,
        record: ClassifyBean.Record
    ) {
        binding?.run {
            // Setting the Layout Manager
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // With GAP_HANDLING_NONE the layout manager does not move items between the two
            // columns to close gaps after layout.
            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            with(rv) {
                setHasFixedSize(true)
                animation = null
                setLayoutManager(layoutManager)
                goodsAdapter =
                    GoodsAdapter(R.layout.item_replacement_parts_product)

                // Opens the goods page with the id as a query parameter, so linkUrl "/detail" and
                // id 5 give "/detail?goodsId=5".
                goodsAdapter.setOnItemClickListener { adapter, view, position ->
                    goodsList[position].run {
                        startWebForUrl(
                            "$linkUrl?goodsId=$id"
                        )
                    }
                }
                adapter = goodsAdapter

                // Adds 6dp gaps between items in both directions and 6dp padding, but skips
                // position 0, where the header added by initBandHeaderView sits.
                val spaceItemDecoration = UltraSpaceItemDecoration.Builder()
                    .dividerWidth(
                        ConvertUtils.dp2px(6f),
                        ConvertUtils.dp2px(6f)
                    )
                    .padding(0, ConvertUtils.dp2px(6f))
                    .ignore(object : UltraSpaceItemDecoration.IgnorePredict {
                        override fun ignore(position: Int): Boolean {
                            return position == 0
                        }
                    })
                    .build()
                addItemDecoration(spaceItemDecoration)
            }
            // Called after goodsAdapter is assigned because the header is attached to it at the
            // end.
            initBandHeaderView(brandList, childrens, record)
        }
    }

    private fun initBandHeaderView(
        brandList: MutableList<ClassifyBean.Record.Brand>,
        childrens: MutableList<ClassifyBean.Record.Children>,
        classify: ClassifyBean.Record
    ) {
        val bandHeaderView = View.inflate(requireSceneContext(), R.layout.layout_replacement_parts_hearder, null)
        val rv_secondary_classification: RecyclerView = bandHeaderView.findViewById(R.id.rv_secondary_classification)
        val tv_brands: TextView = bandHeaderView.findViewById(R.id.tv_brands)
        val ll_brands: LinearLayout = bandHeaderView.findViewById(R.id.ll_brands)
        val iv_brand_right: ImageView = bandHeaderView.findViewById(R.id.iv_brand_right)
        // Sub-categories are laid out five per row.
        rv_secondary_classification.layoutManager = GridLayoutManager(requireActivity(), 5)

        replacementPartsForSecondaryClassificationAdapter =
            ReplacementPartsBandForSecondaryClassificationAdapter(R.layout.item_replacement_parts_band)

        rv_secondary_classification.adapter = replacementPartsForSecondaryClassificationAdapter
        rv_secondary_classification.addItemDecoration(BandGridEdgeSpacingDecoration())
        // Only categories with vehicleFlag 0 show the vehicle row and load the saved make, model
        // and year.
        if (classify.vehicleFlag == 0) {
            ll_brands.visibility = View.VISIBLE
            make = SPUtils.getInstance().getString("MALL_MAKE")
            model = SPUtils.getInstance().getString("MALL_MODEL")
            year = SPUtils.getInstance().getString("MALL_YEAR")
            if (make.isNotEmpty()) {
                tv_brands.text = "${resources.getString(com.evtavo.baseres.R.string.shopping_for_yor)} $year $make $model "
            } else {
                // Without a saved make, only the manufacturer of the selected vehicle is used;
                // year and model keep whatever SPUtils returned.
                val vehicle: UserVehicleEntity? = userVehicleDao.getSelectVehicle()
                if (vehicle != null && vehicle.manufacturer.isNotEmpty()) {
                    make = vehicle.manufacturer
                    tv_brands.text = "${resources.getString(com.evtavo.baseres.R.string.shopping_for_yor)} $year $make $model "
                }
            }
        }
        replacementPartsForSecondaryClassificationAdapter.setList(childrens)
        // Logs a click, then opens the vehicle picker; its callback stores the chosen make, model
        // and year, shows them, switches the icon to close and reloads page 1 with the new filter.
        ll_brands.setOnClickListener {
            val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
            dataJsonBaseParams["mall_" + curClassifyId + "_your_vehicle_click"] = "-"
            StatisticsUtils.getInstance().clickAndUploadNow(
                "mall_" + curClassifyId + "_interaction",
                dataJsonBaseParams,
                StatisticsState.CLICK_TYPE
            )
            pushScene(
                MallVehicleSelectScene { make, model, year ->
                    tv_brands.text = "${resources.getString(com.evtavo.baseres.R.string.shopping_for_yor)} $year $make $model "
                    this.make = make
                    this.model = model
                    this.year = year
                    iv_brand_right.setImageDrawable(resources.getDrawable(com.evtavo.baseres.R.drawable.icon_close))
                    binding?.srl?.autoRefresh()// 请求 根据 汽车信息查询
                }
            )
        }
        // A make from either source marks the filter as active by showing the close icon.
        if (make.isNotEmpty()) {
            iv_brand_right.setImageDrawable(resources.getDrawable(com.evtavo.baseres.R.drawable.icon_close))
        }

        // Clearing only happens while the row shows a vehicle, so tapping again after reset does
        // nothing; otherwise it restores the prompt and arrow, empties all three filter fields and
        // reloads.
        iv_brand_right.setOnClickListener {
            if (tv_brands.text != resources.getString(com.evtavo.baseres.R.string.check_if_this_fits_your_vehicle)) {
                tv_brands.text = resources.getString(com.evtavo.baseres.R.string.check_if_this_fits_your_vehicle)
                iv_brand_right.setImageDrawable(resources.getDrawable(com.evtavo.baseres.R.drawable.icon_arrow_right))
                year = ""
                make = ""
                model = ""
                binding?.srl?.autoRefresh()
            }
        }

        replacementPartsForSecondaryClassificationAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 9) {
                classifyListBean.records.forEach {
                    it.isSelected = false
                }

                val hasSn = hasSn()
                if (hasSn) {
                    pushScene(
                        ClassificationScene(
                            tagPosition + 2, classifyListBean
                        )
                    )
                } else {
                    pushScene(
                        ClassificationScene(
                            tagPosition, classifyListBean
                        )
                    )
                }

            } else {
                // Any other position opens the tapped sub-category's own list and reports its id
                // as a bar click.
                val classifyBean = adapter.data[position] as ClassifyBean.Record.Children
                pushScene(
                    SecondaryClassificationListScene(
                        classifyBean.classifyName, classifyBean.children, 0
                    )
                )
                val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                dataJsonBaseParams["mall_" + curClassifyId + "_bar_click"] =
                    classifyBean.id.toString()
                StatisticsUtils.getInstance().clickAndUploadNow(
                    "mall_" + curClassifyId + "_interaction",
                    dataJsonBaseParams,
                    StatisticsState.CLICK_TYPE
                )

            }
        }

        // Added last, so the header is fully configured before it becomes adapter position 0.
        goodsAdapter.addHeaderView(bandHeaderView)


    }

    override fun initViewModel() {
        // initData and both refresh callbacks use this lateinit field, so it must be set before
        // any of them runs.
        mallCommonMessenger = getSceneScopeViewModel(MallCommonMessenger::class.java)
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

    override fun getSceneClassName(): String {
        return "ReplacementPartsScene"
    }

    /**
     * Returns false for an empty list, the single entry's non-emptiness for a one-entry list, and
     * true for two or more entries regardless of their contents.
     */
    private fun hasSn(): Boolean {
        val instance: CarIconUtils = CarIconUtils.getInstance()
        val allSnList = instance.getAllSnList()
        if (allSnList.isEmpty()) {
            return false
        }
        return if (allSnList.size == 1) {
            !TextUtils.isEmpty(allSnList[0])
        } else true

    }
}
