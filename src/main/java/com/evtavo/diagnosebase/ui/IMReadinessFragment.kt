/*
 * Shows a readiness result for up to two units, parsed from a JSON string passed in the scene
 * arguments. initData parses the JSON and fills one fixed panel per unit with counts from
 * getTestNumber, getNotNumber and getNotSupportNumber, listing the items through ReadinessAdapter.
 * Any item with value "2" sets isSuccess to false, which picks the pass or fail banner and the
 * stored "im_test_state". The report button reuses the same JSON to upload a report once and keeps
 * the returned URL in url for a later click to open.
 */
package com.evtavo.diagnosebase.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.util.ELMReportUtil
import com.belrelix.welderen.elm327.report.smogtest.SmogTestData
import com.google.gson.Gson
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.diagnose.bean.ImReadinessItemData
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.baseres.R
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.DataBindingScene
import com.evtavo.diagnosebase.utils.EncryptUtil
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.tt.diagnosebases.databinding.FragmentReadinessBinding
import com.evratix.common.bean.ImReadinessBean
import com.evratix.common.bean.ImReadinessData

class IMReadinessFragment : DataBindingScene<FragmentReadinessBinding>() {

    /**
     * Raw readiness JSON from the "im_readiness" argument; it stays empty when no arguments are
     * set, and it is parsed again on every report click.
     */
    var json: String = ""
    /**
     * Report URL set by the upload callback; while it is empty, the report button uploads instead
     * of opening.
     */
    var url: String = ""

    companion object {
        /**
         * Keeps the last instance created by getInstance.
         */
        @SuppressLint("StaticFieldLeak")
        var instance1: IMReadinessFragment? = null

        /**
         * Builds a fresh scene on every call and stores it in instance1, replacing any earlier
         * one.
         */
        fun getInstance(): IMReadinessFragment{
            instance1 = IMReadinessFragment()
            return instance1!!
        }
    }

    override fun getSceneClassName(): String = "IMReadinessFragment"

    override fun getDataBindingConfig(): DataBindingConfig  =
        DataBindingConfig(com.evtavo.tt.diagnosebases.R.layout.fragment_readiness)

    /**
     * The title bar and status banner are set after both panels, so isSuccess already reflects
     * both units when the banner is chosen.
     */
    override fun initData(bundle: Bundle?) {
        arguments?.let {
            this.json = it.getString("im_readiness","")
        }
        binding?.let {  binding->
            binding.ibtnToolbarLeft.setOnClickListener {
                DiagnoseCreate.exitDiagnose()
            }
            // Gson yields null for empty input, which the let below skips; both panels then keep
            // their layout defaults and isSuccess stays true, so the banner shows a pass.
            val mRawBeanData = Gson().fromJson(json, ImReadinessBean::class.java)
            mRawBeanData?.let { readinessBean ->
                val mImReadiness = readinessBean.menudata
                // Entries 0 and 1 each drive a fixed panel; entries past the second are not shown,
                // and a missing entry hides its panel.
                if (mImReadiness != null) {
                    if (mImReadiness.size>0){
                        binding.tvTitle1.text = mImReadiness[0].ecumode
                        binding.tvTest1.text = getTestNumber(mImReadiness[0]).toString()
                        binding.tvNot1.text = getNotNumber(mImReadiness[0]).toString()
                        binding.tvNotSupport1.text = getNotSupportNumber(mImReadiness[0]).toString()
                        // For item values "1","2","0","1" the counts are 2 tested, 1 not and 1 not
                        // supported, and the single "2" marks the whole result as failed.
                        if (getNotNumber(mImReadiness[0])>0){
                            isSuccess = false
                        }
                        val readinessAdapter = ReadinessAdapter()
                        // The cast relies on the parsed list being mutable at runtime; otherwise
                        // it throws ClassCastException.
                        readinessAdapter.setNewInstance(mImReadiness[0].imdata as MutableList<ImReadinessItemData>)
                        binding.rv1.adapter = readinessAdapter
                        binding.rv1.layoutManager = LinearLayoutManager(activity)
                        binding.rv1.setHasFixedSize(true)
                        // Each list keeps up to 10 off-screen item views cached.
                        binding.rv1.setItemViewCacheSize(10)
                        binding.rv1.isDrawingCacheEnabled = true
                        binding.rv1.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                    }else{
                        binding.llReadiness1.visibility = View.GONE
                    }
                    if (mImReadiness.size>1){
                        binding.tvTitle2.text = mImReadiness[1].ecumode
                        binding.tvTest2.text = getTestNumber(mImReadiness[1]).toString()
                        binding.tvNot2.text = getNotNumber(mImReadiness[1]).toString()
                        binding.tvNotSupport2.text = getNotSupportNumber(mImReadiness[1]).toString()
                        if (getNotNumber(mImReadiness[1])>0){
                            isSuccess = false
                        }
                        val readinessAdapter = ReadinessAdapter()
                        readinessAdapter.setNewInstance(mImReadiness[1].imdata as MutableList<ImReadinessItemData>)
                        binding.rv2.adapter = readinessAdapter
                        binding.rv2.layoutManager = LinearLayoutManager(activity)
                        binding.rv2.setHasFixedSize(true)
                        binding.rv2.setItemViewCacheSize(10)
                        binding.rv2.isDrawingCacheEnabled = true
                        binding.rv2.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                    }else{
                        binding.llReadiness2.visibility = View.GONE
                    }
                }
            }

            // Both the toolbar left button and the bar's back icon call exitDiagnose, the same as
            // onKeyBack.
            val iTitleBarInterface = initBottomBar(com.evtavo.tt.diagnosebases.R.id.v_bounce)
            iTitleBarInterface?.setTitle(getString(R.string.im_readiness_main_title))
            iTitleBarInterface?.setBottomToolBarVisable(View.GONE)
            iTitleBarInterface?.getToolBar()
                ?.findViewById<AppCompatImageView>(com.evtavo.toolbar.R.id.title_bar_back)
                ?.setOnClickListener {
                    DiagnoseCreate.exitDiagnose()
                }
            // Stores 2 for fail and 1 for pass under "im_test_state" through SPUtils.
            if (!isSuccess){
                SPUtils.getInstance().put("im_test_state",2)
                binding.ivStates.setImageResource(R.drawable.ic_readiness_fail)
                binding.tvStates.text = getString(R.string.fail)
                binding.tvStatesDescribe.text = getString(R.string.im_states_describe_fail)
                binding.llPossibleCauses.visibility = View.VISIBLE
            }else{
                SPUtils.getInstance().put("im_test_state",1)
                binding.ivStates.setImageResource(R.drawable.ic_readiness_success)
                binding.tvStates.text = getString(R.string.pass)
                binding.tvStatesDescribe.text = getString(R.string.im_states_describe_success)
                binding.llPossibleCauses.visibility = View.GONE
            }
            // Uploads the report on first use; once a URL is known, opens it instead
            binding.tvReport.setOnClickListener {
                val reportBean = Gson().fromJson(json, ImReadinessBean::class.java)
                // The !! throws if the stored JSON does not parse, so this button requires a valid
                // payload.
                val smogTest = ELMReportUtil.buildReportImData(reportBean!!)
                // Each click while url is still empty starts a new upload, because only the
                // callback sets url.
                if (TextUtils.isEmpty(url)){
                    val elmReport = ELMReportUtil.buildReport(ThinkReportType.ELM_Smog_Test, SmogTestData(smogTest))
                    ELMReportUtil.uploadReport(
                        EncryptUtil::base64UrlSafeEncode,
                        elmReport ){ reportUrl: String ->
                        url = reportUrl
                    }
                }else{
                    // Opening needs the application's mainScene; when it is null, the click does
                    // nothing.
                    BaseApplication.instance.mainScene?.let {
                        val navigationScene = it.requireNavigationScene()
                        val bundle = Bundle()
                        bundle.putString(
                            "web_title",
                            it.getString(R.string.diagnose_report_title)
                        )
                        // The suffix starts with '&', so url is expected to already carry a query
                        // string.
                        bundle.putString("bundle_key_url", "$url&cssType=white&pdf=0")
                        navigationScene.push(X5WebScene::class.java, bundle)
                    }
                }
            }
        }
    }

    /**
     * Starts true and is only set to false inside initData; as a property initializer it runs at
     * construction, before initData.
     */
    var isSuccess = true

    /**
     * Counts items whose value is "2"; any non-zero result fails the readiness check.
     */
    fun getNotNumber(data: ImReadinessData):Int{
        var notNumber = 0
        data.imdata.forEach {
            if (it.value == "2"){
                notNumber++
            }
        }
        return notNumber
    }

    /**
     * Counts items with value "0", which are shown as not supported and do not affect pass or
     * fail.
     */
    fun getNotSupportNumber(data: ImReadinessData):Int {
        var notSupportNumber = 0
        data.imdata.forEach {
            if (it.value == "0"){
                notSupportNumber++
            }
        }
        return notSupportNumber
    }

    /**
     * Counts items with value "1", shown with the testing icon.
     */
    fun getTestNumber(data: ImReadinessData):Int{
        var testNumber = 0
        data.imdata.forEach {
            if (it.value == "1"){
                testNumber++
            }
        }
        return testNumber
    }

    /**
     * Binds one readiness item: the value chooses the left icon and the title fills the text; a
     * value other than "0", "1" or "2" sets no icon.
     */
    class ReadinessAdapter:BaseQuickAdapter<ImReadinessItemData,BaseViewHolder>(com.evtavo.tt.diagnosebases.R.layout.item_readiness){

        @SuppressLint("InvalidR2Usage")
        override fun convert(holder: BaseViewHolder, item: ImReadinessItemData) {
            when(item.value){
                "0" -> holder.setImageResource(com.evtavo.tt.diagnosebases.R.id.iv_left,R.drawable.ic_not_support)
                "1" -> holder.setImageResource(com.evtavo.tt.diagnosebases.R.id.iv_left,R.drawable.ic_testing)
                "2" -> holder.setImageResource(com.evtavo.tt.diagnosebases.R.id.iv_left,R.drawable.ic_not_detected)
            }
            holder.setText(com.evtavo.tt.diagnosebases.R.id.tv_content,item.title)
        }
    }


    /**
     * Returns the same layout as getDataBindingConfig.
     */
    override fun getLayoutId(): Int {
        return com.evtavo.tt.diagnosebases.R.layout.fragment_readiness
    }

    override fun initView() {

    }

    override fun initViewModel() {

    }

    /**
     * Exits diagnosis before the base class handles back, so a back press also leaves the diagnose
     * flow.
     */
    override fun onKeyBack(): Boolean {
        DiagnoseCreate.exitDiagnose()
        return super.onKeyBack()
    }
}
