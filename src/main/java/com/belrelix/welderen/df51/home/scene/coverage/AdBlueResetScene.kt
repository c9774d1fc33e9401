/*
 * Shows a paged server list of vehicle models for this scene's function and lets the user narrow
 * it by make, then model, then year. initArguments stores swId and loads page 1. Refresh and
 * load-more adjust page and call getData, which builds the query from the current filters and
 * either replaces or appends to the adapter's list. Tapping a filter row sets type, clears that
 * level and the ones after it, and fetches its options. showDialog then stores the chosen value
 * according to type and triggers autoRefresh, which restarts from page 1. The lateinit views must
 * be bound in onViewCreated before any response is handled.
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
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.dialog.CenterLoadDialog
import com.belrelix.welderen.df51.home.R
import com.belrelix.welderen.df51.home.databinding.ActivityAdBlueResetBinding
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

class AdBlueResetScene : MvvmScene<ActivityAdBlueResetBinding>(),OnRefreshListener,
    OnLoadMoreListener, View.OnClickListener {
    lateinit var mRecyclerView: RecyclerView
    lateinit var functionSupportAdapter: FunctionSupportAdapter
    lateinit var mRefreshLayout: SmartRefreshLayout
    lateinit var mTvMake: TextView
    lateinit var mTvModel: TextView
    lateinit var mTvYear: TextView
    /**
     * One-based page number; onRefresh resets it to 1, onLoadMore raises it, and a failed load
     * above page 1 lowers it again.
     */
    var page = 1
    /**
     * Full-page size: a reply with exactly this many rows means more may follow.
     */
    var pageSize = 30
    /**
     * Make, model and modelYear are filters; an empty value leaves its parameter out of the query.
     */
    var make:String = ""
    private var model:String = ""
    private var modelYear:String = ""
    private var pdtAliasId = 0
    /**
     * Filter level of the open selection dialog (0 make, 1 model, 2 year); the dialog callback
     * reads it to decide which filter the chosen name fills.
     */
    private var type = 0
    private var centerLoadDialog: CenterLoadDialog? = null
    /**
     * Loads the current page under the current filters, shows the loading dialog while waiting,
     * and ends the refresh and load-more spinners either way.
     */
    private fun getData(){
        showCenterLoadDialog()
        scopeNetLife {
            // Host comes from a system property with a default; page, size, modelName (from swId),
            // lan and pdtType are always sent.
            var url =(System.getProperty("standin.host.api") ?: "https://api.example/") + "api/api/vehicleModelData/getModelPage"+
                    "?page="+page +
                    "&size="+pageSize +
                    "&modelName="+swId+
                    "&lan=en"+
                    "&pdtType="+pdtAliasId
            // Each optional filter is appended only when set, and text values go through
            // Uri.encode.
            if (!TextUtils.isEmpty(modelYear)){
                url+="&modelYear="+Uri.encode(modelYear)
            }
            if (!TextUtils.isEmpty(make)){
                url+="&make="+Uri.encode(make)
            }
            if (!TextUtils.isEmpty(model)){
                url+="&model="+Uri.encode(model)
            }
            // pdtAliasId is sent again as its own parameter only when it is nonzero.
            if (pdtAliasId!= 0){
                url+="&pdtAliasId="+pdtAliasId
            }
            if (!TextUtils.isEmpty(system)){
                url+="&system="+Uri.encode(system)
            }
            if (!TextUtils.isEmpty(function)){
                url+="&function="+Uri.encode(function)
            }
            val responseBody = Get<String>(url).await()
            val bean = NetRequestHelper.fromJson(
                responseBody,
                ModelPageBean::class.java
            )
            if (bean.isSuccess){
                dismissCenterLoadDialog()
                val datas = bean.result.datas
                // Page 1 replaces the list, so a refresh drops earlier rows; later pages append.
                if (page == 1){
                    functionSupportAdapter.setList(datas)
                }else{
                    functionSupportAdapter.addData(datas)
                }
                mRefreshLayout.finishRefresh()
                // With pageSize 30, a 30-row reply leaves load-more open, while 12 rows marks the
                // list as fully loaded.
                if (datas.size == pageSize){
                    mRefreshLayout.finishLoadMore()
                }else{
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }else{
                dismissCenterLoadDialog()
                showShortToast(bean.appMesg)
                // Stepping back makes the next load-more ask for the same page: if page 3 fails,
                // page becomes 2 and the next onLoadMore requests 3 again.
                if (page > 1) page--
                mRefreshLayout.finishRefresh(false)
                mRefreshLayout.finishLoadMore(false)
            }

        }
    }
    /**
     * Fetches the option list for one filter level, which type selects, narrowed by the make and
     * model already chosen; code 0 opens the picker, and any other code shows msg.
     */
    private fun getModelBySwId(
        swid: String,
        lang: String,
        pdtAliasId: Int,
        type: Int,
        make: String,
        model: String
    ) {
        showCenterLoadDialog()
        scopeNetLife {
            var url = ((System.getProperty("standin.host.api") ?: "https://api.example/") + "api/api/vehicleModelData/getModelSelect"
                    + "?swId=" + swid
                    + "&lan=" + lang
                    + "&pdtAliasId=" + pdtAliasId
                    + "&type=" + type)
            if (!TextUtils.isEmpty(make)) {
                url+="&make=" + Uri.encode(make)
            }
            if (!TextUtils.isEmpty(model)) {
                url+="&model=" + Uri.encode(model)
            }
            val responseBody = Get<String>(url).await()
            val bean = NetRequestHelper.fromJson(
                responseBody,
                ModelSelectBean::class.java
            )
            if (bean.code == 0){
                dismissCenterLoadDialog()
                showDialog(bean.data)
            }else{
                dismissCenterLoadDialog()
                showShortToast(bean.msg)
            }
        }
    }
    /**
     * Set from the "modelName" argument and sent as the modelName parameter.
     */
    var swId:String? = ""
    /**
     * system and function are optional query filters, sent only when non-empty; this scene never
     * assigns them.
     */
    var system: String? = ""
    var function: String? = ""
    var sysTem: String? = ""

    override fun getSceneClassName() = "AdBlueResetScene"
    override fun getDataBindingConfig(): DataBindingConfig {
       return DataBindingConfig(R.layout.activity_ad_blue_reset)
    }

    override fun initViewModel() {

    }

    /**
     * Binds views, wires the three filter rows to onClick, and sets up pull-to-refresh plus auto
     * load-more at the list's end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(com.evtavo.baseres.R.string.adblue_reset)
        mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        mRefreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshlayout)!!
        mTvMake = findViewById<TextView>(R.id.tv_make)!!
        mTvModel = findViewById<TextView>(R.id.tv_model)!!
        // The year view is a TextView under the ll_year id, and its own id is the one onClick
        // checks.
        mTvYear = findViewById<TextView>(R.id.ll_year)!!
        mTvYear.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_make)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_model)!!.setOnClickListener(this)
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

    /**
     * Load-more is re-enabled because a short page may have ended it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mRefreshLayout.setEnableLoadMore(true)
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page ++
        getData()
    }

    /**
     * The first fetch starts here, once swId is known.
     */
    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        swId = bundle.getString("modelName","")
        getData()
    }
    private fun dismissCenterLoadDialog() {
        if (centerLoadDialog != null) {
            centerLoadDialog!!.dismiss()
        }
    }
    /**
     * Creates the dialog once and reuses it; the isShow check keeps back-to-back requests from
     * showing it twice.
     */
    private fun showCenterLoadDialog() {
        if (centerLoadDialog == null) {
            centerLoadDialog = CenterLoadDialog(requireActivity())
            centerLoadDialog!!.setMsg(com.evtavo.baseres.R.string.baisc_loading_data_tips)
        }
        if (!centerLoadDialog!!.isShow) {
            showXpopup(centerLoadDialog!!,true)
        }
    }
    /**
     * Each level clears itself and every later level, then requests options filtered by the
     * earlier ones. For example, tapping model after make "X" sends type=1 and make=X, but no
     * model.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.ll_make){
            type = 0
            make = ""
            model = ""
            modelYear = ""
            getModelBySwId(swId ?: "","EN",0,0,"","")
        }else if (v.id == R.id.ll_model){
            type = 1
            modelYear = ""
            model = ""
            getModelBySwId(swId ?: "","EN",0,1,make,"")
        }else if (v.id == R.id.ll_year){
            type = 2
            modelYear = ""
            getModelBySwId(swId ?: "","EN",0,2,make,model)
        }
    }

    /**
     * The callback stores the chosen name in the filter for type and blanks the labels of later
     * levels, whose values onClick already cleared. autoRefresh then reaches onRefresh and reloads
     * page 1 with the new filters.
     */
    fun showDialog(data: List<String>){
        val startModuleDialog = VehicleCoverageDialog(activity!!, data as MutableList<String>,
            object : VehicleCoverageDialog.ClickSureListener {
                override fun click(name: String) {
                    when (type) {
                        0 -> {
                            make =name
                           mTvMake.setText(make)
                            mTvModel.setText("")
                            mTvYear.setText("")
                        }
                        1 -> {
                            model=name
                           mTvModel.setText( model)
                            mTvYear.setText("")
                        }
                        2 -> {
                            modelYear=name
                           mTvYear.setText(modelYear)
                        }
                    }
                    page = 1
                    mRefreshLayout.autoRefresh()
                }
            })

        XPopup.Builder(
            activity
        ).autoOpenSoftInput(false)
            .asCustom(startModuleDialog).show()
    }
}
