/*
 * Shows a three-column grid of special-function menu entries and opens the brand selection scene
 * for the tapped entry. initEvent registers the output listener on a scene-scoped
 * OBDFunctionMessenger, shows loading and sends an OBDMenuMessage. A successful reply sets
 * functionMenuFilePath, and getDataList reads that file off the main thread, parses it as a JSON
 * array and passes the entries to the adapter. initViewModel must run before initEvent, because
 * mObdFunctionManager is only assigned there.
 */
package com.belrelix.welderen.specialfunction.scene

import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager

import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.belrelix.welderen.specialfunction.R
import com.belrelix.welderen.specialfunction.adapter.FunctionMenuListAdapter
import com.belrelix.welderen.specialfunction.bean.FunctionMenuItemBean
import com.belrelix.welderen.specialfunction.databinding.SceneFunctionSelectBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.eventmodel.OBDFunctionMessenger
import com.evtavo.baisc.eventmodel.OBDMenuMessage
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.xiaojinzi.component.anno.SceneAnno

import org.json.JSONArray

/**
 * 功能选择界面
 */
@SceneAnno("special_function_function_select_scene")
class SFFunctionSelectScene : BaseMonitorBtStatusScene<SceneFunctionSelectBinding>() {

    private lateinit var mFunctionInfoMenuListAdapter: FunctionMenuListAdapter

    private lateinit var mObdFunctionManager: OBDFunctionMessenger

    /**
     * Stays null until a successful OBDMenuMessage arrives, so the list stays empty until then.
     */
    var functionMenuFilePath: String? = null
    val mMenuList = mutableListOf<FunctionMenuItemBean>()

    private fun getDataList() {
        scopeLife {
            // Cleared before each reload, so a repeated successful reply does not duplicate
            // entries.
            mMenuList.clear()
            withIO {
                var mainMenu =
                    readFunctionMenuFromFile(functionMenuFilePath)
                if (!TextUtils.isEmpty(mainMenu)) {
                    val functionMenuList = JSONArray(mainMenu)
                    if (functionMenuList.length() > 0) {
                        val length = functionMenuList.length()
                        for (i in 0 until length) {
                            val jsonObject = functionMenuList.optJSONObject(i)
                            val menuItemBean = FunctionMenuItemBean(jsonObject)

                            // Entries with an empty functionMainId are dropped.
                            if (menuItemBean.functionMainId.isNotEmpty()) {
                                mMenuList.add(menuItemBean)
                            }
                        }
                    }
                }

            }
            // Runs after withIO completes, so the adapter receives the fully built list.
            mFunctionInfoMenuListAdapter.setList(mMenuList)

        }
    }

    private fun initOutput() {
        // hideLoading runs for every message, before the type check, so failures also clear the
        // loading shown in initEvent.
        mObdFunctionManager.output(this) {
            hideLoading()
            when (it) {
                is OBDMenuMessage -> {
                    if (it.isSuccess) {
                        functionMenuFilePath =
                            "${PathUtils.getEvtaVoPath()}SpecialFunction/FunctionMainMenu.txt"
                        getDataList()
                    } else {
                        // A missing network shows a fixed localized string; any other failure
                        // shows the message carried by the reply.
                        if (it.isNoNetwork) {
                            val noNetWorkHint =
                                getString(com.evtavo.baseres.R.string.net_networking_error)
                            showShortToast(noNetWorkHint)
                        } else {
                            showShortToast(it.resultMsg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns "" for a null or empty path, so getDataList skips parsing and adds nothing.
     */
    fun readFunctionMenuFromFile(path: String?): String {
        if (!TextUtils.isEmpty(path)) {
            return FileUtils.readFile(path)
        }
        return ""
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_function_select)
    }

    override fun getSceneClassName(): String {
        return "SFFunctionSelectScene"
    }

    override fun initEvent() {
        initOutput()
        binding?.run {
            functionListV.layoutManager = GridLayoutManager(requireActivity(), 3)
            mFunctionInfoMenuListAdapter = FunctionMenuListAdapter()
            functionListV.adapter = mFunctionInfoMenuListAdapter
            // The tapped bean goes into the Bundle under "function_item_bean" for the brand select
            // scene.
            mFunctionInfoMenuListAdapter.setOnItemClickListener(FunctionMenuListAdapter.OnItemClickListener { bean ->
                val bundle = Bundle()
                bundle.putSerializable("function_item_bean", bean)
                this@SFFunctionSelectScene.pushScene("special_function_brand_select_scene", bundle)
            })
            // The list is still empty here and is filled later by getDataList.
            mFunctionInfoMenuListAdapter.setList(mMenuList)
            toolbar.setTitle(getString(com.evtavo.baseres.R.string.please_select_function))
        }
        // The listener is registered by initOutput before this request is sent, so the reply is
        // caught.
        this.showLoading()
        mObdFunctionManager.input(OBDMenuMessage())
    }

    override fun initViewModel() {
        mObdFunctionManager = this.getSceneScopeViewModel(OBDFunctionMessenger::class.java)
    }

    override fun isShowBottomBar(): Boolean {
        return false
    }


}
