/*
 * Shows a paged list of coverage entries for one vehicle model, loaded from a remote HTTP API and
 * narrowed by an optional system or function filter. initArguments reads the model keys and starts
 * the first getData call. onViewCreated binds the views, builds the adapter and hooks up the
 * refresh layout, whose refresh and load-more callbacks move the page counter and call getData
 * again. Tapping the system or function row fetches the values to choose from and shows them in a
 * popup. The chosen value becomes a filter and loading restarts at page 1, with one shared loading
 * dialog shown around every request.
 */
package com.belrelix.welderen.df51.home.scene.coverage

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.ktx.requireNavigationScene
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.dialog.CenterLoadDialog
import com.belrelix.welderen.basic.event.DiagnosisChangeEvent
import com.belrelix.welderen.df51.home.databinding.ActivityFunctionalSupportBinding
import com.belrelix.welderen.df51.home.scene.coverage.coverage.ModelPageBean
import com.belrelix.welderen.df51.home.scene.coverage.coverage.ModelSelectBean
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baseres.R
import com.belrelix.welderen.df51.home.R as HomeR

class FunctionalSupportScene : MvvmScene<ActivityFunctionalSupportBinding>(),
    OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    private var modelName = ""
    private var model = ""
    private var modelYear = ""
    private var pdtAliasId = 0
    /**
     * Decides which filter the value chosen in showDialog fills, and is sent as the type query
     * value by onClick.
     */
    private var type = 0 //3：系统、4：功能
    lateinit var mTvAllModel: TextView
    lateinit var functionSupportAdapter: FunctionSupportAdapter
    private var centerLoadDialog: CenterLoadDialog? = null
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRefreshLayout: SmartRefreshLayout
    lateinit var mTvSystem: TextView
    lateinit var mTvFunction: TextView
    lateinit var mTvSnName: TextView
    /**
     * Page numbers start at 1. A response holding exactly pageSize items is taken to mean more
     * pages may follow.
     */
    var page = 1
    var pageSize = 30
    /**
     * An empty or null filter is left out of the getModelPage query entirely.
     */
    var system: String? = ""
    var function: String? = ""
    var sysTem: String? = ""

    companion object {
        /**
         * The Bundle is empty, so unless the caller fills it, initArguments falls back to "" and 0
         * for every key.
         */
        fun newInstance(): FunctionalSupportScene {
            val args = Bundle()

            val fragment = FunctionalSupportScene()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getSceneClassName(): String {
        return FunctionalSupportScene::class.java.simpleName
    }

    override fun initViewModel() {

    }

    /**
     * Does nothing if no request has yet created the dialog.
     */
    private fun dismissCenterLoadDialog() {
        if (centerLoadDialog != null) {
            centerLoadDialog?.dismiss()
        }
    }

    /**
     * Missing keys give "" or 0, which getData then leaves out of the query (pdtType is always
     * sent). getData's result handler uses the adapter and refresh layout, which are only assigned
     * in onViewCreated.
     */
    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        modelName = bundle.getString("modelName", "")
        model = bundle.getString("model", "")
        modelYear = bundle.getString("modelYear", "")
        pdtAliasId = bundle.getInt("pdtAliasId", 0)
        //请求数据
        getData()
    }

    private fun getData() {
        showCenterLoadDialog()
        scopeNetLife {
            // Every text value is URI-encoded before it is appended. For example, page 2 with
            // modelName "A B" gives page=2&size=30&modelName=A%20B. The base host comes from a
            // system property when it is set.
            var url =
                (System.getProperty("standin.host.apicloud") ?: "https://apicloud.example/") + "api/api/vehicleModelData/getModelPage?page=${page}&size=${pageSize}&modelName=${Uri.encode(modelName)}&lan=en&pdtType=$pdtAliasId"
            if (!TextUtils.isEmpty(modelYear)) {
                url = "$url&modelYear=${Uri.encode(modelYear)}"
            }
            if (!TextUtils.isEmpty(model)) {
                url = "$url&model=${Uri.encode(model)}"
            }
            if (pdtAliasId != 0) {
                url = "$url&pdtAliasId=$pdtAliasId"
            }
            if (!TextUtils.isEmpty(system)) {
                url = "$url&system=${Uri.encode(system)}"
            }
            if (!TextUtils.isEmpty(function)) {
                url = "$url&function=${Uri.encode(function)}"
            }
            // On success, page 1 replaces the adapter list and any later page is appended to it.
            NetRequestHelper.fromJson(Get<String>(url).await(), ModelPageBean::class.java).let {
                if (it.isSuccess()) {
                    dismissCenterLoadDialog()
                    val modelPage = it.result
                    if (page == 1) {
                        functionSupportAdapter.setList(modelPage.datas)
                    } else {
                        functionSupportAdapter.addData(modelPage.datas)
                    }
                    mRefreshLayout.finishRefresh()
                    // With pageSize 30, a page of 30 items leaves load-more on, while a page of 12
                    // marks the end of the data.
                    if (modelPage.datas.size == pageSize) {
                        mRefreshLayout.finishLoadMore()
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    dismissCenterLoadDialog()
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again. Page 1 is never lowered.
                    if (page > 1) page--
                    mRefreshLayout.finishRefresh(false)
                    mRefreshLayout.finishLoadMore(false)
                    showShortToast(it.appMesg)
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置标题
        toolbar.setTitle(com.evtavo.baseres.R.string.functional_support)
        //查找View
        mTvAllModel = findViewById<TextView>(HomeR.id.tv_all_model)!!
        mRefreshLayout = findViewById<SmartRefreshLayout>(HomeR.id.refreshlayout)!!
        mTvSnName = findViewById<TextView>(HomeR.id.tv_sn_name)!!
        mTvSystem = findViewById<TextView>(HomeR.id.tv_system)!!
        mTvFunction = findViewById<TextView>(HomeR.id.tv_function)!!
        mRecyclerView = findViewById<RecyclerView>(HomeR.id.recyclerView)!!
        val llSystem: LinearLayout = findViewById<LinearLayout>(HomeR.id.ll_system)!!
        val llFunction: LinearLayout = findViewById<LinearLayout>(HomeR.id.ll_function)!!
        llSystem.setOnClickListener(this)
        llFunction.setOnClickListener(this)
        val tvDiagnose: View = findViewById<View>(HomeR.id.tv_diagnose)!!
        tvDiagnose.setOnClickListener {
            // Posts the event with value 1 and then pops the navigation stack back to its root
            // scene.
            DiagnosisChangeEvent(1).post()
            requireNavigationScene().popToRoot()
        }
        //SN名称
        val deviceName = CarIconUtils.getInstance().getDeviceName()
        // Joins the three arguments with slashes, for example "A/B/C". Empty arguments leave empty
        // slots between the slashes.
        mTvAllModel.text = "$modelName/$model/$modelYear"
        mTvSnName.text = deviceName
        //初始化recycleview
        mRefreshLayout.setEnableScrollContentWhenLoaded(false)
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
        mRefreshLayout.setEnableAutoLoadMore(true)
        mRefreshLayout.setEnableRefresh(true)
        mRefreshLayout.setEnableLoadMore(true)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        functionSupportAdapter = FunctionSupportAdapter()
        mRecyclerView.adapter = functionSupportAdapter
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(HomeR.layout.activity_functional_support)
    }

    /**
     * Both rows pass modelName as swId, "EN" as the language and an empty make. Choosing a system
     * clears the stored function filter. Choosing a function keeps the system filter, so the two
     * filters combine.
     */
    override fun onClick(v: View) {
        when (v.id) {
            HomeR.id.ll_system -> {
                type = 3
                function = ""
                getModelBySwId(modelName, "EN", pdtAliasId, 3, "", model)
            }
            HomeR.id.ll_function -> {
                type = 4
                getModelBySwId(modelName, "EN", pdtAliasId, 4, "", model)
            }
        }
    }

    /**
     * The dialog is built once and reused. It is shown only when it is not already visible, so
     * overlapping requests share one dialog.
     */
    private fun showCenterLoadDialog() {
        if (centerLoadDialog == null) {
            centerLoadDialog = CenterLoadDialog(requireActivity())
            centerLoadDialog!!.setMsg(com.evtavo.baseres.R.string.baisc_loading_data_tips)
        }
        if (!centerLoadDialog!!.isShow) {
            showXpopup(centerLoadDialog!!, true)
        }
    }

    /**
     * Unlike getData, make and model are appended here without encoding. A response code of 0
     * opens the selection popup; any other code shows its message as a toast.
     */
    private fun getModelBySwId(
        swId: String,
        lang: String,
        pdtAliasId: Int,
        type: Int,
        make: String,
        model: String
    ) {
        showCenterLoadDialog()
        scopeNetLife {
            var url = (System.getProperty("standin.host.apicloud") ?: "https://apicloud.example/") + "api/api/vehicleModelData/getModelSelect?swId=$swId&lan=$lang&pdtAliasId=$pdtAliasId&type=${type}"
            if (!TextUtils.isEmpty(make)) {
                url = "$url&make=$make"
            }
            if (!TextUtils.isEmpty(model)) {
                url = "$url&model=$model"
            }
            NetRequestHelper.fromJson(Get<String>(url).await(), ModelSelectBean::class.java).let {
                if (it.code == 0) {
                    dismissCenterLoadDialog()
                    val modelPage = it.data
                    showDialog(modelPage)
                } else {
                    dismissCenterLoadDialog()
                    showShortToast(it.msg)
                }
            }
        }
    }

    /**
     * The list is cast to MutableList for the dialog. The callback resets page to 1, stores the
     * choice under the current type and fetches. It then calls autoRefresh, which animates the
     * header and, through onRefresh, loads page 1 as well.
     */
    fun showDialog(list: List<String>) {
        val dialog = VehicleCoverageDialog(activity!!, list as MutableList<String>, object : VehicleCoverageDialog.ClickSureListener { override fun click(name: String) {
            page = 1
            when (type) {
                3 -> {
                    system = name
                    mTvSystem.text = system
                    // A new system selection blanks the shown function to match the function
                    // filter cleared in onClick.
                    mTvFunction.text = ""
                    getData()
                }
                4 -> {
                    function = name
                    mTvFunction.text = function
                    getData()
                }
                else -> {
                }
            }
            page = 1
            mRefreshLayout.autoRefresh()
        } })
        XPopup.Builder(activity).autoOpenSoftInput(false)
            .asCustom(dialog).show()
    }

    /**
     * Restarts from page 1 and turns load-more back on after an earlier short page ended it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mRefreshLayout.setEnableLoadMore(true)
        getData()
    }

    /**
     * The page is raised before the request, and getData lowers it again if the request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        getData()
    }
}
