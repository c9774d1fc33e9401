/*
 * Builds a two-page vehicle lookup screen. The first page decodes a typed or recalled VIN through
 * a signed POST and offers to open the decoded vehicle. The second page walks make, model and year
 * pickers whose options come from successive network calls. Each request shows one shared loading
 * dialog and runs in a lifecycle-bound network scope. Past searches are kept in shared preferences
 * as one comma-joined string, which getHisSearch reparses into tags after every change.
 */
package com.belrelix.welderen.df51.home.scene.coverage

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.text.method.NumberKeyListener
import android.text.method.ReplacementTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.CenterLoadDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.df51.home.R as HomeR
import com.belrelix.welderen.df51.home.databinding.ActivityVehicleCoverageBinding
import com.belrelix.welderen.df51.home.scene.coverage.coverage.ModelListBean
import com.belrelix.welderen.df51.home.scene.coverage.coverage.TopLabelBean
import com.belrelix.welderen.df51.home.scene.messenger.CarInfoAllMessenger
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baseres.R
import com.evtavo.diagnosebase.basic.logic.HttpConverter
import com.evtavo.diagnosebase.utils.ParamConst
import com.evtavo.diagnosebase.utils.SignUtils
import com.zhy.view.flowlayout.TagFlowLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.URLEncoder

/**
 * Acts as the click listener for every button on both pages and dispatches on view id in onClick.
 * onViewCreated must run before any click or pager callback, because it fills the lateinit views
 * and the pages array that the adapter reads.
 */
class VehicleCoverageScene() : MvvmScene<ActivityVehicleCoverageBinding>() , View.OnClickListener {

    lateinit var mTvMake: TextView
    lateinit var mTvModel: TextView
    lateinit var mTvYear: TextView
    lateinit var tvGetResult: TextView

    lateinit var tv_reset_search: TextView
    private var mMessenger: CarInfoAllMessenger? = null
    /**
     * Holds the make picked in showMakeDialog. Its swId and pdtAliasId feed the model and year
     * requests and the result bundle, so tv_get_result does nothing until it is set.
     */
    lateinit var modelListBean: ModelListBean.ResultBean
    /**
     * Makes offered by MakeDialog; the dialog receives this same list instance.
     */
    internal var list: MutableList<ModelListBean.ResultBean> = ArrayList()

    /**
     * Model names for the model picker; rl_model opens nothing while this is null.
     */
    internal var modelList: List<String>? = null
    /**
     * Years from the last successful getYearList call. It is replaced only on success, so a failed
     * call leaves the previous years in place.
     */
    private var yearList: List<String>? = null
    /**
     * Tag items mirror historyList one to one, so a tag position indexes both lists.
     */
    private var historyTopList: MutableList<TopLabelBean> = ArrayList()

    var hisAdapter: LabelTagsAdapter? = null

    /**
     * Characters that et_search accepts: upper and lower case letters without I, O and Q, the ten
     * digits and a space.
     */
    var regular = "ABCDEFGHJKLMNPRSTUVWXYZabcdefghjklmnprstuvwxyz1234567890 "

    /**
     * Parsed copy of the stored history, newest first. It stays null until getHisSearch runs, and
     * saveSearch skips storing while it is null.
     */
    private var historyList: MutableList<String>? = null
    private var centerLoadDialog: CenterLoadDialog? = null
    /**
     * Page views in tab order, the scan page first and then the model selection page. It is set in
     * onViewCreated before the adapter is attached, since every adapter method dereferences it.
     */
    private var views: Array<View>? = null
    lateinit var et_search: EditText
    lateinit var fl_history: TagFlowLayout
    lateinit var vp: ViewPager
    /**
     * Serves the two prebuilt views from views instead of inflating a view per position; titles
     * come from tabs at the same index.
     */
    private val adpter = object : PagerAdapter() {
        var tabs: Array<Int> = arrayOf(
            R.string.auto_search,
            R.string.model_selection
        )

        // Removes the view only from the container; it stays in views and instantiateItem adds it
        // again.
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(views!![position])
        }

        override fun getCount(): Int {
            return views!!.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Falls back to the default title when tabs is empty; otherwise position must be below
            // the tab count of two.
            return if (tabs.isEmpty()) {
                super.getPageTitle(position)
            } else getString(tabs[position])
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = views!![position]
            container.addView(view)
            return view
        }

        // Identity match works because instantiateItem returns the page view itself as the key.
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }

    /**
     * Creates the dialog once and reuses it. It returns early while the dialog is showing, so
     * overlapping requests open it only once.
     */
    private fun showCenterLoadDialog() {
        if (centerLoadDialog == null) {
            centerLoadDialog = CenterLoadDialog(requireActivity())
            centerLoadDialog!!.setMsg(R.string.baisc_loading_data_tips)
        }
        if (centerLoadDialog!!.isShow) {
            return
        }
        showXpopup(centerLoadDialog!!, true)
    }

    /**
     * Does nothing when no dialog was ever created.
     */
    internal fun dismissCenterLoadDialog() {
        if (centerLoadDialog != null) {
            centerLoadDialog!!.dismiss()
        }
    }

    /**
     * Maps lowercase a to z to uppercase for display only. As a transformation method it leaves
     * the EditText's stored text, which getText returns, in the case that was typed.
     */
    class AllCapTransformationMethod : ReplacementTransformationMethod() {
        override fun getOriginal(): CharArray {
            return charArrayOf(
                'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k',
                'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
                'w', 'x', 'y', 'z'
            )
        }

        override fun getReplacement(): CharArray {
            return charArrayOf(
                'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K',
                'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V',
                'W', 'X', 'Y', 'Z'
            )
        }
    }

    /**
     * Rebuilds historyList and the tag adapter from preferences each time, so both removing and
     * saving finish by calling it.
     */
    private fun getHisSearch() {
        historyTopList.clear()
        // The filter drops empty segments between or around commas.
        historyList = SPUtils.getInstance().getString("sharepreference_vin_search_history")
            .split(',').filter { it.isNotEmpty() }.toMutableList()
        for (search in historyList!!) {
            val labelBean = TopLabelBean()
            labelBean.setName(search)
            historyTopList.add(labelBean)
        }
        // removes a history entry and refreshes the tags
        hisAdapter = LabelTagsAdapter(historyTopList, activity) { position ->
            historyList!!.removeAt(position)
            SPUtils.getInstance().put("sharepreference_vin_search_history", historyList!!.joinToString(","))
            // Removal writes the shortened list back and reloads, which rebuilds the adapter and
            // renumbers the tag positions.
            getHisSearch()
        }
        fl_history.setAdapter(hisAdapter)
        // A tag click reruns the search with that entry; saveSearch ignores entries already
        // present, so the order stays the same.
        fl_history.setOnTagClickListener { _, position, _ ->
            startSearch(historyTopList[position].name)
            false
        }
    }

    /**
     * Adds a new search at the front and keeps at most ten. Example: with ten stored, a new VIN
     * makes eleven and subList(0, 10) drops the oldest; a repeated VIN leaves storage untouched.
     * Empty input returns before the tag rebuild.
     */
    private fun saveSearch(search: String) {
        if (TextUtils.isEmpty(search)) {
            return
        }
        if (historyList != null) {
            if (!historyList!!.contains(search)) {
                historyList!!.add(0, search)
                if (historyList!!.size > 10) {
                    historyList = ArrayList(historyList!!.subList(0, 10))
                }
                SPUtils.getInstance().put("sharepreference_vin_search_history", historyList!!.joinToString(","))
            }
        }
        getHisSearch()
    }

    /**
     * Fetches the years for one model of the chosen make. Only model is URL-encoded, so swId and
     * lang go into the query as given.
     */
    private fun getYearList(swId: String, lang: String, model: String, pdtId: Int) {
        showCenterLoadDialog()
        scopeNetLife { //在CoroutineScope中可以挂起协程

            Get<YearListBean>(Constants.URL_GET_FILTER_YEAR_LIST + "swId=$swId&lang=$lang&model=${URLEncoder.encode(model, "UTF-8")}&pdtId=" + pdtId) { setConverter(HttpConverter()) }.await().run {
                //请求结果回调
                dismissCenterLoadDialog()
                // Code 1 marks success here and in startSearch; otherwise the server message is
                // toasted.
                if (code == 1) {
                    yearList = data

                } else {

                    ToastUtils.showLong(msg)
                }
            }
        }
    }

    /**
     * Shows the loading dialog, then runs the scene-taking overload of the same name inside the
     * network scope.
     */
    private fun getModelList(lang: String, key: String, type: Int, sn: String) {
        showCenterLoadDialog()
        scopeNetLife { getModelList(this@VehicleCoverageScene, lang, key, type, sn) }
    }

    /**
     * Picking a make starts the model request with fristLoad 1 and empty make and model. It also
     * clears the model and year text so earlier choices are not shown with the new make.
     */
    fun showMakeDialog() {
        val dialog: MakeDialog =   MakeDialog(activity!!, list, object : MakeDialog.ClickSureListener {
            override fun click(bean: ModelListBean.ResultBean) {
                modelListBean = bean
                getModelBySwId(modelListBean.swId, "EN", modelListBean.pdtAliasId, 1,"","")
                mTvMake.text = modelListBean.nameEn
                mTvModel.text = ""
                mTvYear.text = ""
            }
        })
        XPopup.Builder(activity).autoOpenSoftInput(false)
            .asCustom(dialog)
            .show()
    }

    /**
     * Choosing a model requests its years and clears the year text.
     */
    fun showModelDialog(list: List<String>) {
        val dialog: VehicleCoverageDialog = VehicleCoverageDialog(
            activity!!,
            list as MutableList<String>,
            object : VehicleCoverageDialog.ClickSureListener {
                override fun click(name: String) {
                    getYearList(modelListBean.swId, "EN", name,modelListBean.pdtAliasId);
                    mTvModel.text = name
                    mTvYear.text = ""
                }
            })
        XPopup.Builder(activity).autoOpenSoftInput(false)
            .asCustom(dialog)
            .show()
    }

    fun showYearDialog(list: List<String>) {
        val dialog: VehicleCoverageDialog = VehicleCoverageDialog(
            activity!!,
            list as MutableList<String>,
            object : VehicleCoverageDialog.ClickSureListener {
                override fun click(name: String) {
                    mTvYear.text = name
                }
            })
        XPopup.Builder(activity).autoOpenSoftInput(false)
            .asCustom(dialog)
            .show()
    }

    /**
     * Like getModelList, this shows the loading dialog and delegates to the scene-taking overload.
     */
    private fun getModelBySwId(swId: String, lang: String, pdtId: Int, fristLoad: Int,make:String,model:String) {
        showCenterLoadDialog()
        scopeNetLife { getModelBySwId(this@VehicleCoverageScene, swId, lang, pdtId, fristLoad, make, model) }
    }

    /**
     * Decodes a VIN. It signs the request parameters with the stored token, posts them, and on a
     * usable result offers to open the vehicle page.
     */
    fun startSearch(vin: String) {
        var sn: String = CarIconUtils.getInstance().getDefaultSn()
        val token: String = SPUtils.getInstance().getString("golo_token")
        // Falls back to a fixed serial when no default is set; initViewModel and onClick use the
        // same fallback.
        if (TextUtils.isEmpty(sn)) {
            sn = "979860900001"
        }
        // The signature is computed over this map, so these values must match the parameters
        // posted below.
        val sb = HashMap<String, String?>()
        sb["app_id"] = "YOUR_APP_ID"
        sb["ver"] = "5.3.0"
        sb["vin"] = vin
        sb["cvn"] = ""
        sb["type"] = "3"
        sb["sn"] = sn
        val sign: String = SignUtils.getSignWithoutKey(token, sb)
        showCenterLoadDialog()
        scopeNetLife { //在CoroutineScope中可以挂起协程

            Post<GoloBaseEntity<ResponseVinDecode>>(Constants.URL_VIN_DECORDE) {
                param(Constants.GOLO_VIN, vin)
                param(Constants.GOLO_SIGN, sign)
                param(Constants.GOLO_SN, sn)
                param(Constants.GOLO_CVN, "")
                param(Constants.GOLO_TYPE, 3)
                param(Constants.GOLO_VER, "5.3.0")
                param(Constants.GOLO_APP_ID, "YOUR_APP_ID")
                setConverter(HttpConverter())
            }.await().run {
                //请求结果回调
                if (code == 1) {
                    dismissCenterLoadDialog()
                    val vinTemp = data.vinTemp
                    // A literal "null" string is treated the same as an empty result.
                    if (!TextUtils.isEmpty(vinTemp) && vinTemp != "null") {
                        val task = object : OnActionListener() {
                            // Only the OK button navigates, passing the decoded vinTemp to
                            // VehicleMainPageScene.
                            override fun onOk(v: BasePopupView) {
                            val bundle: Bundle = Bundle()
                            bundle.putString(Constants.GOLO_MODEL_FACTORY, vinTemp)
                            pushScene(VehicleMainPageScene::class.java, bundle)
                        } }
                        // Broadcasts the VIN before the confirmation dialog appears, whichever
                        // button the user then picks.
                        LiveEventBus.get(CommonEvent.EVENT_CAR_VIN, String::class.java).post(vin)
                        showXpopup(CenterCustomDialog(requireActivity()).setTitleVisible(false)
                            .setMsg(R.string.vin_alert_mess)
                            .setOk(R.string.commonality)
                            .setCancel(R.string.custom).setOnActionListener(task))
                    } else {
                        ToastUtils.showLong(R.string.basic_network_linkfail)
                    }
                } else {
                    dismissCenterLoadDialog()
                    ToastUtils.showLong(R.string.basic_network_linkfail)
                }
            }
        }
        // Runs right after the request is launched, not after it returns, so every searched VIN is
        // stored whatever the response.
        saveSearch(vin)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(HomeR.layout.activity_vehicle_coverage)
    }

    override fun getSceneClassName(): String {
        return "VehicleCoverageScene"
    }

    /**
     * Sends input 5 to the messenger and keeps the loading dialog up until an Int arrives on its
     * output. It then shows the reset button if getMaintenance for the serial returns a non-empty
     * result.
     */
    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(CarInfoAllMessenger::class.java)
        mMessenger?.input(5)
        showCenterLoadDialog()
        //监听是否拉取成功
        mMessenger?.output(this) { type ->
            when (type) {
                is Int -> {
                    var sn: String = CarIconUtils.getInstance().getDefaultSn()
                    if (TextUtils.isEmpty(sn)) {
                        sn = "979860900001"
                    }
                    val maintenance = CarIconUtils.getInstance().getMaintenance(sn, true)
                    dismissCenterLoadDialog()
                    if (maintenance.isNotEmpty()) {
                        tv_reset_search.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    /**
     * Search and result clear ParamConst.isShowResetData and the reset button sets it, each before
     * the next scene is pushed.
     */
    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == HomeR.id.tv_search) {
            ParamConst.isShowResetData =  false;
            startSearch(et_search.getText().toString())
        } else if (id == HomeR.id.rl_make) {
            var sn = CarIconUtils.getInstance().getDefaultSn()
            if (TextUtils.isEmpty(sn)) {
                sn = "979860900001"
            }
            // Starts a make list request with type 2 and an empty key.
            getModelList("EN", "", 2, sn)
        } else if (id == HomeR.id.rl_model) {
            if (modelList != null) {
                showModelDialog(modelList!!)
            }
        } else if (id == HomeR.id.rl_year) {
            // Years are offered only once a model name is shown.
            if (yearList != null && !TextUtils.isEmpty(mTvModel.getText().toString())) {
                showYearDialog(yearList!!)
            }
        } else if (id == HomeR.id.tv_get_result) {
            if (::modelListBean.isInitialized) {
                ParamConst.isShowResetData =  false;
                var bundle:Bundle=Bundle().apply {
                    // The make's swId travels under the key modelName, alongside the shown model
                    // and year text.
                    putString("modelName", modelListBean.swId)
                    putString("model",    mTvModel.text.toString())
                    putString("modelYear", mTvYear.text.toString())
                    putInt("pdtAliasId", modelListBean.pdtAliasId)
                }
                pushScene(FunctionalSupportScene::class.java, bundle)
            }
        } else if (id == HomeR.id.tv_reset_search) {
            ParamConst.isShowResetData =  true;
            pushScene(ResetSearchScene.newInstance())
        }
    }

    /**
     * Switches to the model selection page on the main thread when the no-result event string
     * arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoResult(event: String) {
        if (event == CommonEvent.EVENT_NO_RESULT) {
            vp.setCurrentItem(1)
        }
    }

    /**
     * Inflates both pages by hand, wires their views, then attaches the adapter, so views is set
     * before the pager first asks for a count.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.vehicle_coverage)
        val scan: View = View.inflate(activity, HomeR.layout.fragment_vin_scan, null)
        val tv_search: TextView = scan.findViewById(HomeR.id.tv_search)
        tv_reset_search =scan.findViewById(HomeR.id.tv_reset_search)
        et_search = scan.findViewById(HomeR.id.et_search)
        fl_history = scan.findViewById(HomeR.id.fl_history)
        // Accepts only the characters in regular while reporting a plain text input type, so the
        // soft keyboard shows letters rather than a digit pad.
        val order: NumberKeyListener = object : DigitsKeyListener() {
            override fun getInputType(): Int {
                return InputType.TYPE_CLASS_TEXT
            }

            override fun getAcceptedChars(): CharArray {
                return regular.toCharArray()
            }
        }
        et_search.setKeyListener(order)
        et_search.setTransformationMethod(AllCapTransformationMethod())
        tv_search.setOnClickListener(this)
        tv_reset_search.setOnClickListener(this)
        val auto: View = View.inflate(activity, HomeR.layout.fragment_model_selection, null)
        views = arrayOf(scan, auto)
        val rl_make: RelativeLayout = auto.findViewById(HomeR.id.rl_make)
        val rl_model: RelativeLayout = auto.findViewById(HomeR.id.rl_model)
        val rl_year: RelativeLayout = auto.findViewById(HomeR.id.rl_year)
        tvGetResult=auto.findViewById(HomeR.id.tv_get_result)
        mTvMake=auto.findViewById(HomeR.id.tv_make)
        mTvModel=auto.findViewById(HomeR.id.tv_model)
        mTvYear=auto.findViewById(HomeR.id.tv_year)
        rl_make.setOnClickListener(this)
        rl_model.setOnClickListener(this)
        rl_year.setOnClickListener(this)
        tvGetResult.setOnClickListener(this)
        // Fills the history tags before the pager exists; this needs only fl_history.
        getHisSearch()
        val tabLayout: TabLayout = findViewById<TabLayout>(HomeR.id.tab_layout)!!
        vp = findViewById<ViewPager>(HomeR.id.vp)!!
        vp?.apply {
            adapter = adpter
            // A limit equal to the page count keeps both pages attached, so their fields keep
            // their values when switching tabs.
            offscreenPageLimit = views!!.size
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Posts the new page index on EventBus with a true flag for other subscribers.
                    EventBus.getDefault().post(VpPageChange(true, position))
                }

                override fun onPageScrollStateChanged(state: Int) {}

            })
        }
        // Tab titles come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(vp)
    }

    companion object {
        /**
         * Creates the scene with an empty arguments bundle.
         */
        fun newInstance(): VehicleCoverageScene {
            return VehicleCoverageScene().apply {
                arguments = Bundle().apply { }
            }
        }
    }

}
