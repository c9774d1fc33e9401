/*
 * Shows goods in a two-column staggered grid. It pages through results by sending
 * PostClassifyGoods requests into a scene-scoped MallCommonMessenger and rendering each GoodsBean
 * the messenger emits back. The shared page counter ties requests to responses: onRefresh,
 * initSortRequest and searchGoods reset it to 1, onLoadMore increments it, and the output handler
 * uses it to choose between replacing and appending the list. initViewModel must run before
 * initData, which registers the output observer before sending the first request. The sort tabs
 * hold priceType, salesType and latestTime as request filters, and store mode adds a horizontal
 * classification row that opens SecondaryClassificationListScene.
 */
package com.welderen.mall

import adapter.GoodsAdapter
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import bean.ClassifyBean
import bean.ClosePurchasedBean
import bean.GoodsBean
import bean.HideLoading
import com.blankj.utilcode.util.ConvertUtils
import com.bytedance.scene.ktx.navigationScene
import com.welderen.mall.databinding.LayoutProductListBinding
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.loadImageHadCache
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baselib.utils.MLog
import message.PostClassifyGoods
import messenger.MallCommonMessenger
import weight.UltraSpaceItemDecoration

/**
 * Goods list scene whose constructor flags pick the mode: search, "for you", third-level
 * classification, personal home page, or choosing a goods for a post (isShowAdd). The same flags
 * decide which analytics events fire on load and on click.
 */
class ProductListScene(
    var curClassifyId: String = "",
    val titleBarShow: Boolean = true,
    val isForYou: Boolean = false,
    var searchStr: String = "",
    var isPurchased: Boolean = false,
    var isStore: Boolean = false,
    var shopId: String = "",
    var shopName: String = "",
    var classifyFinderBean: ClassifyBean?=null,
    var isShowAdd: Boolean = false
) : MvvmScene<LayoutProductListBinding>(), OnRefreshListener,OnLoadMoreListener {

    /**
     * Scene-scoped messenger: input() takes request beans, and output() delivers GoodsBean results
     * or HideLoading to the observer registered in initData.
     */
    private lateinit var mallCommonMessenger: MallCommonMessenger


    /**
     * Assigned only in initClassify, so it exists only when isStore is true.
     */
    private lateinit var classifyAdapter: BindingAdapter
    /**
     * Assigned in initData before that method sends its first request; the output observer and
     * both click listeners depend on it.
     */
    private lateinit var goodsAdapter: GoodsAdapter
    /**
     * 1-based page of the latest request. The output handler compares it with GoodsBean.pages to
     * stop load-more, so pages = 3 with page = 3 shows the no-more-data footer.
     */
    private var page =1
    /**
     * Copy of the adapter's rows, used by the whole-item click to find the tapped record by
     * position. A first page replaces it and later pages extend it.
     */
    private var goodsList = mutableListOf<GoodsBean.Record>()
    private var clickClassifyPosition = 0

    /**
     * "up" or "down" after a price tap, empty otherwise; resetSort clears it.
     */
    private var priceType = ""

    /**
     * "1" when sorting by sales volume, empty otherwise.
     */
    private var salesType = ""

    /**
     * "1" when sorting by newest, empty otherwise.
     */
    private var latestTime = ""

    /**
     * Price toggle state: -1 for none, 1 after sending "up" and 0 after sending "down". resetSort
     * does not clear it, so a second price tap flips the direction.
     */
    private var priceSort = -1

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_product_list)
    }

    override fun getSceneClassName(): String {
        return "ProductListScene"
    }

    /**
     * Must run before initData, which dereferences the lateinit messenger.
     */
    override fun initViewModel() {
        mallCommonMessenger = getSceneScopeViewModel(MallCommonMessenger::class.java)
    }

    override fun initData() {
        super.initData()
        // Registered before any request below is sent.
        mallCommonMessenger.output(this) {

          when(it){
              is GoodsBean->{
                  // Every response ends both the refresh and the load-more indicators, whichever
                  // one started the request.
                  hideLoading()
                  binding?.srl?.finishLoadMore()
                  binding?.srl?.finishRefresh()
                  // page > 1 means the response answers onLoadMore, so its records are appended.
                  // Otherwise it is a first page from refresh, sort or search, and it replaces the
                  // list.
                  if (page > 1) {
                      goodsList.addAll(it.records)
                      goodsAdapter.addData(it.records)
                  } else {
                      goodsList = it.records
                      goodsAdapter.setList(goodsList)
                  }
                  // With pages = 2, the page 2 response turns on the no-more-data footer. A page 1
                  // response with pages = 0 does the same, because 1 >= 0.
                  if (page >= it.pages) {
                      binding?.srl?.finishLoadMoreWithNoMoreData()
                  }

                  // An empty first page posts ClosePurchasedBean(false) and shows the empty view.
                  // Every other response posts true, including an empty later page.
                  if (page==1&&goodsList.size==0){
                      ClosePurchasedBean(false).post()
                      goodsAdapter.setEmptyView(com.evtavo.baisc.R.layout.empty_view)
                  }else{
                      ClosePurchasedBean(true).post()
                  }
                  // Post-linking mode sends no analytics. The other branches are chosen only by
                  // the constructor flags and the search text.
                  if(isShowAdd){
                      MLog.e("weq", "当前是发布动态关联商品")

                  }else {
                      // Search "for you" case: classify id empty or search text set, together with
                      // isForYou. On load it only logs.
                      if ((curClassifyId.isNullOrEmpty()||!searchStr.isNullOrEmpty()) && isForYou){ //搜索商品里的for you
                          MLog.e("weq", "搜索商品里的for you")
                      }else if (curClassifyId.isNullOrEmpty() && !searchStr.isNullOrEmpty() && !isStore){//搜索商品
                          MLog.e("weq", "搜索商品")
                      }else{//三级分类
                          // Third-level classification case: a classify id with no shop id, finder
                          // bean, store flag or search text. The exposure event fires only while
                          // the scene is visible, so a response for a hidden scene sends nothing.
                          if (!curClassifyId.isNullOrEmpty() &&shopId.isNullOrEmpty() && classifyFinderBean==null&& !isStore&& searchStr.isNullOrEmpty()){
                              if(this.isVisible){
                                  MLog.e("weq", "三级分类页")
                                  val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
                                  // Serializes only this response's records, so a load-more
                                  // reports just the new page.
                                  params["${"mall_" + curClassifyId + "_page3_goods_list"}"] = Gson().toJson(it.records)
                                  StatisticsUtils.getInstance()
                                      .click(
                                          "${"mall_{"+ curClassifyId +"}_page3_view"}",
                                          params,
                                          StatisticsState.EXPOSURE_TYPE
                                      )
                              }
                          }else if(curClassifyId.isNullOrEmpty() &&classifyFinderBean!=null&&!shopId.isNullOrEmpty()&&isStore&&searchStr.isNullOrEmpty()){
                              // Store home page case: finder bean, shop id and isStore set, with
                              // no classify id and no search text.
                              MLog.e("weq", "个人主页")
                              val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
                              params["${"user_home_page_brand_goods_list"}"] = Gson().toJson(it.records)
                              StatisticsUtils.getInstance()
                                  .click(
                                      "${"user_home_page_view"}",
                                      params,
                                      StatisticsState.EXPOSURE_TYPE
                                  )
                          }
                      }
                  }
              }
              is HideLoading->{
                  // HideLoading carries no data, so only the loading UI and indicators are
                  // cleared. The list stays as it was, and so does page, including a value already
                  // incremented by onLoadMore.
                  hideLoading()
                  binding?.srl?.finishLoadMore()
                  binding?.srl?.finishRefresh()
              }
          }
        }
        binding?.apply {
            if (titleBarShow){
                llTitleBar.visibility = View.VISIBLE
            }else{
                llTitleBar.visibility = View.GONE
            }

            // classifyFinderBean must be non-null whenever isStore is true; initClassify
            // dereferences it with !!.
            if (isStore){
              rvClassify.visibility = View.VISIBLE
                initClassify()
            }

            // Two vertical columns. GAP_HANDLING_NONE keeps the layout manager from moving items
            // between columns to fill gaps.
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            rv.setHasFixedSize(true)
            rv.animation = null
            rv.layoutManager = layoutManager
            goodsAdapter = GoodsAdapter(R.layout.item_replacement_parts_product, isShowAdd)
            // Only iv_add is registered for child clicks, so the child listener below handles that
            // view alone.
            goodsAdapter.addChildClickViewIds(R.id.iv_add)
            goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_add){
                    // Reads the record from the adapter here, while the whole-item click reads
                    // goodsList.
                    val record = adapter.getItem(position) as GoodsBean.Record
                    val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
                    params["${"select_goods_click"}"] = Gson().toJson(record)
                    StatisticsUtils.getInstance().click(
                        "dynamic_interaction",
                        params,
                        StatisticsState.CLICK_TYPE
                    )
                    // Posts the chosen record as an event. It then removes every
                    // MallSearchDefScene and MallSearchDetailScene from the navigation stack and
                    // pops this scene.
                    record.post()
                    navigationScene!!.sceneList.forEach {
                        if(it is MallSearchDefScene || it is MallSearchDetailScene){
                            navigationScene!!.remove(it)
                        }
                    }
                    pop()
                }
            }

            // Spacing values are 6dp, converted to pixels for the device.
            rv.addItemDecoration(UltraSpaceItemDecoration.Builder().dividerWidth(ConvertUtils.dp2px(6f), ConvertUtils.dp2px(6f)).padding(0, ConvertUtils.dp2px(6f)).build())

            srl.setOnRefreshListener(this@ProductListScene)
            srl.setOnLoadMoreListener(this@ProductListScene)
            // Load-more stays off while the content does not fill the list, so a short first page
            // does not at once trigger a request for page 2.
            srl.setEnableLoadMoreWhenContentNotFull(false)
            // Allow goodsAdapter rv item click open url
            goodsAdapter.setOnItemClickListener { holder, view, position ->
                val record = goodsList[position]
                // goodsType 1 opens the link with instantKill=true, goodsId and killId, and other
                // types get only goodsId. For example, id 8 and killId 3 give
                // linkUrl?instantKill=true&goodsId=8&killId=3.
                if (record.goodsType == 1){//秒杀
                    startWebForUrl("${record.linkUrl}?instantKill=true&goodsId=${record.id}&killId=${record.killId}")
                }else{
                    startWebForUrl("${record.linkUrl}?goodsId=${record.id}")
                }
                // Uses the same conditions as the load handler, but here the search "for you" case
                // sends a click event where the load handler only logs.
                if(isShowAdd){
                    MLog.e("weq", "当前是发布动态关联商品")
                }else {
                    if ((curClassifyId.isNullOrEmpty()||!searchStr.isNullOrEmpty()) && isForYou){ //搜索商品里的for you
                        MLog.e("weq", "搜索商品里的for you")
                        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        params["${"mall_search_goods_click"}"] = Gson().toJson(record)
                        StatisticsUtils.getInstance().click(
                            "mall_search",
                            params,
                            StatisticsState.CLICK_TYPE
                        )
                    }else if (curClassifyId.isNullOrEmpty() && !searchStr.isNullOrEmpty() && !isStore){//搜索商品
                        MLog.e("weq", "搜索商品")
                    }else{//三级分类
                        if (!curClassifyId.isNullOrEmpty() &&shopId.isNullOrEmpty() && classifyFinderBean==null&& !isStore&& searchStr.isNullOrEmpty()){
                            // Same visibility guard as the exposure event on load.
                            if(this@ProductListScene.isVisible){
                                MLog.e("weq", "三级分类页")
                                val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
                                params["${"mall_" + curClassifyId + "_page3_product_click"}"] = Gson().toJson(record)
                                StatisticsUtils.getInstance()
                                    .click(
                                        "${"mall_" + curClassifyId + "_page3_interaction"}",
                                        params,
                                        StatisticsState.CLICK_TYPE
                                    )
                            }
                        }else if(curClassifyId.isNullOrEmpty() &&classifyFinderBean!=null&&!shopId.isNullOrEmpty()&&isStore&&searchStr.isNullOrEmpty()){
                            MLog.e("weq", "个人主页")
                            val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
                            params["${"user_home_page_goods_click"}"] = Gson().toJson(record)
                            StatisticsUtils.getInstance()
                                .click(
                                    "${"user_home_page_interaction"}",
                                    params,
                                    StatisticsState.CLICK_TYPE
                                )
                        }

                    }
                }
            }
            // The adapter is attached only after all its listeners are set.
            rv.adapter = goodsAdapter

            // "For you" turns off pull-to-refresh and sends page 1 at once, with no search text,
            // sort filters or storeId. Other modes call autoRefresh, which reaches onRefresh.
            if (isForYou){
                srl.setEnableRefresh(false)
                val goodsClassifyBean = PostClassifyGoods(page, curClassifyId, isForYou = isForYou, isPurchased = isPurchased)
                mallCommonMessenger.input(goodsClassifyBean)
            }else{
                srl.autoRefresh()
            }

            // Sort listeners are wired after the first request, so they affect only later
            // requests.
            initGoodsListSort()
        }



    }

    /**
     * Builds the store classification row from classifyFinderBean. It is called only from initData
     * when isStore is true.
     */
    private fun initClassify(){
        // Flat list of each record's icon, name and id. It is passed to
        // SecondaryClassificationListScene together with the tapped position.
        val classifyList = mutableListOf<ClassifyBean.Record.Children.Children_2>()
        binding?.apply {
            // Inserts an "all" entry at index 0 of classifyFinderBean.records itself. Adapter positions
            // and classifyList indexes therefore both count it as item 0, and the position passed
            // at the click lines up with classifyList.
            classifyFinderBean!!.records.add(0,ClassifyBean.Record(classifyName = resources.getString(com.evtavo.baseres.R.string.all_str)))
            classifyFinderBean!!.records.forEach {
                classifyList.add(ClassifyBean.Record.Children.Children_2(it.classifyIcon,it.classifyName, it.id))
            }

            // Horizontal classification list; a click opens the secondary classification page
            classifyAdapter = rvClassify.linear(RecyclerView.HORIZONTAL).setup {
                // Only ClassifyBean.Record is registered as a type, which matches the records list
                // assigned to models below.
                addType<ClassifyBean.Record>(R.layout.item_store_classify_icon_text)
                onBind {
                    val model = getModel<ClassifyBean.Record>()
                    findView<ImageView>(R.id.iv_icon).loadImageHadCache(model.classifyIcon)
                    findView<TextView>(R.id.tv_name).text = model.classifyName
                    // The listener is set again on every bind, so it captures the model and
                    // position of the row it is bound to.
                    itemView.setOnClickListener {
                        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        // The inserted "all" entry is built without an id, so the value logged for
                        // it is whatever ClassifyBean.Record has by default.
                        params["${"user_home_page_category_click"}"] = model.id.toString()
                        StatisticsUtils.getInstance()
                            .click(
                                "${"user_home_page_interaction"}",
                                params,
                                StatisticsState.CLICK_TYPE
                            )
                        pushScene(SecondaryClassificationListScene(shopName,classifyList,position))

                    }
                }
            }

            // Assigns the same mutable records list, with the "all" entry at index 0.
            classifyAdapter.models = classifyFinderBean!!.records
        }

    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    /**
     * Wires the four sort tabs. Each tab resets all tabs, highlights itself, sets its own filter
     * and requests page 1 through initSortRequest.
     */
    private  fun initGoodsListSort(){
        binding?.apply {
            tvComprehensive.setOnClickListener {
                resetSort()
                // Any tab other than price clears the toggle, so the next price tap starts with
                // "up".
                priceSort = -1
                tvComprehensive.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_2E2E33))
                tvComprehensive.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)

                initSortRequest()
            }
            rlPrice.setOnClickListener {
                resetSort()

                tvPrice.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_2E2E33))
                tvPrice.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)

                // From -1 or 0 a tap sends "up" and stores 1, and from 1 it sends "down" and
                // stores 0. Three taps in a row send up, down, up.
                priceType = if (priceSort == 1) {
                    priceSort = 0
                    // resetSort has just set both arrows to level 1, so only the arrow for the
                    // current direction shows level 2.
                    ivPriceDown.setImageLevel(2)
                    "down"
                } else {
                    priceSort = 1
                    ivPriceUp.setImageLevel(2)
                    "up"
                }

                initSortRequest()

            }

            tvSalesVolume.setOnClickListener {
                resetSort()
                priceSort = -1
                tvSalesVolume.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_2E2E33))
                tvSalesVolume.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)
                salesType = "1"

                initSortRequest()
            }
            tvNewProduct.setOnClickListener {
                resetSort()
                priceSort = -1
                tvNewProduct.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_2E2E33))
                tvNewProduct.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)
                latestTime = "1"

                initSortRequest()
            }

        }
    }

    /**
     * Requests page 1 again with the current search text and sort filters and shows loading until
     * a response or HideLoading arrives. Unlike onRefresh and onLoadMore, it sends no storeId.
     */
    fun initSortRequest(){
        showLoading()
        this.searchStr = searchStr
        // Resetting page makes the response replace the list instead of appending to it.
        page = 1
        val postClassifyGoods = PostClassifyGoods(page, curClassifyId, isForYou = isForYou, goodsName = searchStr, priceType = priceType, salesType = salesType, latestTime = latestTime, isPurchased = isPurchased)
        mallCommonMessenger.input(postClassifyGoods)
    }

    /**
     * Returns all four tabs and both arrows to the unselected look and clears the three filters.
     * priceSort is left as it is for the price toggle.
     */
    private fun resetSort(){
        binding?.apply {
            tvComprehensive.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_ff7e868c))
            tvComprehensive.typeface =
                Typeface.defaultFromStyle(Typeface.NORMAL)
            tvPrice.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_ff7e868c))
            tvPrice.typeface =
                Typeface.defaultFromStyle(Typeface.NORMAL)
            tvSalesVolume.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_ff7e868c))
            tvSalesVolume.typeface =
                Typeface.defaultFromStyle(Typeface.NORMAL)
            tvNewProduct.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_ff7e868c))
            tvNewProduct.typeface =
                Typeface.defaultFromStyle(Typeface.NORMAL)
            ivPriceDown.setImageLevel(1)
            ivPriceUp.setImageLevel(1)

            priceType = ""
            salesType = ""
            latestTime = ""
        }
    }


    /**
     * Pull-to-refresh and autoRefresh arrive here. Sends page 1 with the search text, storeId and
     * all sort filters.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        val goodsClassifyBean = PostClassifyGoods(page, curClassifyId, isForYou = isForYou, goodsName = searchStr, storeId = shopId, priceType = priceType, salesType = salesType, latestTime = latestTime, isPurchased = isPurchased)
        mallCommonMessenger.input(goodsClassifyBean)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so the response handler sees page > 1 and appends. After
        // page 1, the next load-more asks for page 2.
        page++
        val goodsClassifyBean = PostClassifyGoods(page, curClassifyId, isForYou = isForYou, goodsName = searchStr, storeId = shopId, priceType = priceType, salesType = salesType, latestTime = latestTime, isPurchased = isPurchased)
        mallCommonMessenger.input(goodsClassifyBean)
    }

    /**
     * Stores new search text and requests page 1 without sort filters or storeId. The stored sort
     * values and the tab highlight remain and are sent again by later refreshes and load-mores.
     */
    fun searchGoods(searchStr: String){
        this.searchStr = searchStr
        page = 1
        val goodsClassifyBean = PostClassifyGoods(page, curClassifyId, isForYou = isForYou, goodsName = searchStr, isPurchased = isPurchased)
        mallCommonMessenger.input(goodsClassifyBean)
    }
}
