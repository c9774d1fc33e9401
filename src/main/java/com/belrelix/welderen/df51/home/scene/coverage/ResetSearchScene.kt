/*
 * Shows a list of software packages in a RecyclerView and opens AdBlueResetScene for the entry the
 * user taps. When the view is created, the scene builds a CarIconAdapter and reads the default
 * serial number from CarIconUtils, using a fixed fallback value when it is empty. It then fills
 * the adapter with the result of getMaintenance. A tap reads the SoftPackageEntity at that
 * position and passes its softPackId to the next scene. The loading dialog is created lazily and
 * kept in a field, so repeated show calls reuse one instance.
 */
package com.belrelix.welderen.df51.home.scene.coverage

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.basic.dialog.CenterLoadDialog
import com.belrelix.welderen.df51.home.databinding.ActivityResetSearchBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baseres.R

class ResetSearchScene : MvvmScene<ActivityResetSearchBinding>() {
    companion object {
        /**
         * Returns a scene whose arguments are an empty Bundle; the scene reads no values from it.
         */
        fun newInstance() : ResetSearchScene {
            val args = Bundle()
            val result = ResetSearchScene()
            result.arguments = args
            return result
        }
    }

    private var recyclerView: RecyclerView? = null
    var carIconAdapter: CarIconAdapter? = null

    private var centerLoadDialog: CenterLoadDialog? = null

    override fun getSceneClassName(): String {
        return "ResetSearchScene"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.home.R.layout.activity_reset_search)
    }

    override fun initViewModel() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.functional_support)
        recyclerView = findViewById(com.belrelix.welderen.df51.home.R.id.reset_recyclerView)
        carIconAdapter = CarIconAdapter()
        // The item is cast to SoftPackageEntity, so the adapter's list must hold only that type.
        // Its softPackId is passed under the key modelName.
        carIconAdapter!!.setOnItemClickListener { adapter, view1, position ->
            val data = adapter!!.getItem(position)
            val softPackageEntity = data as SoftPackageEntity
            val bundle = Bundle()
            bundle.putString("modelName", softPackageEntity.softPackId)
            pushScene(AdBlueResetScene::class.java, bundle)
        }
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = carIconAdapter
        var defaultSn = CarIconUtils.getInstance().getDefaultSn()
        // An empty or null serial number is replaced here, so getMaintenance is always called with
        // a non-empty value.
        if (TextUtils.isEmpty(defaultSn)) {
            defaultSn = "979860900001"
        }
        val maintenance = CarIconUtils.getInstance().getMaintenance(defaultSn, true)
        carIconAdapter?.setList(maintenance)

    }

    private fun showCenterLoadDialog() {
        if (centerLoadDialog == null) {
            centerLoadDialog = CenterLoadDialog(requireActivity())
            centerLoadDialog?.setMsg(com.evtavo.baseres.R.string.baisc_loading_data_tips)
        }
        // The isShow check stops a second call from showing the same dialog while it is already
        // open.
        if (!centerLoadDialog!!.isShow) {
            showXpopup(centerLoadDialog!!, true)
        }
    }

    private fun dismissCenterLoadDialog() {
        if (centerLoadDialog != null) {
            centerLoadDialog!!.dismiss()
        }
    }
}
