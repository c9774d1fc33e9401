/*
 * Lists maintenance software packages for the default serial number in a RecyclerView and lets a
 * host switch between showing every entry and only downloaded ones. The isOnlyShowMaintenance
 * argument is put into the bundle by newInstance and read in initArguments. It is passed both to
 * the package lookup and to the adapter. initData builds the adapter and loads the list, and
 * afterwards any Int emitted by the messenger hides the loading indicator and reloads it. allList
 * keeps the last full result so setEdit can filter it and later restore it.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.df51.home.scene.messenger.CarInfoAllMessenger
import com.belrelix.welderen.df51.mine.databinding.LayoutMaintenanceBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R
import com.evtavo.diagnosebase.ui.adapter.MineDownloadAdapter

class MineMaintenanceScene : MvvmScene<LayoutMaintenanceBinding>() {


    /**
     * Assigned only in initRv, and only when binding is non-null, so every public method that
     * touches the adapter must run after initData has built it, otherwise the lateinit access
     * throws.
     */
    private lateinit var adapter: MineDownloadAdapter
    private var mMessenger: CarInfoAllMessenger? = null
    private var isOnlyShowMaintenance: Boolean = false
    /**
     * Last full list from getAllMaintenance; it stays null until the first load, and
     * getDownloadList then returns an empty list.
     */
    private var allList: List<SoftPackageEntity>? = null


    override fun getSceneClassName() = "MineMaintenanceScene"

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.layout_maintenance)
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        isOnlyShowMaintenance = bundle.getBoolean("isOnlyShowMaintenance")
    }

    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(CarInfoAllMessenger::class.java)
        mMessenger?.output(this) {
            when (it) {
                is Int -> {
                    hideLoading()
                    getAllMaintenance()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        initRv()
    }

    override fun isFitsSystemWindows() = false

    override fun isShowToolbar() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initRv() {
        binding?.let {
            adapter = MineDownloadAdapter(
                isOnlyShowMaintenance,
                requireSceneContext(),
                this
            ) {
                // Row callback: sends 2 into the messenger and shows loading; the Int branch in
                // initViewModel later hides the indicator and refreshes the list.
                mMessenger?.input(2)
                showLoading()
            }
            it.rvMaintenance.layoutManager = LinearLayoutManager(activity)
            it.rvMaintenance.adapter = adapter

            getAllMaintenance()

            if (isOnlyShowMaintenance) {
                showResetIcon()
            }
        }

    }

    private fun getAllMaintenance() {
        val list = CarIconUtils.getInstance()
            .getMaintenance(CarIconUtils.getInstance().getDefaultSn(), isOnlyShowMaintenance)

        // In DND builds the list is cut to its first entry plus two clones of it, then the three
        // are renamed; for example five packages become three that differ only in packageSoftName.
        // The clones are taken before any renaming, so both start as copies of the original first
        // entry, and renaming oldItem changes the object already re-added to the list.
        if (DiagNameUtil.isDND() && list.size > 0) {
            val oldItem = list[0]
            list.clear()
            list.add(oldItem)

            val oldItem1 = oldItem.clone()
            val oldItem2 = oldItem.clone()

            oldItem.packageSoftName = getString(R.string.reset_oil)
            oldItem1.packageSoftName = getString(R.string.battery_matching)
            oldItem2.packageSoftName = getString(R.string.brakepad_reset)

            list.add(oldItem1)
            list.add(oldItem2)
        }

        allList = list
        adapter.models = list

        if (list.isEmpty()) {
            binding?.slLayout?.setEmptyLayout(com.evtavo.baisc.R.layout.empty_view)
            binding?.slLayout?.showEmpty()
        }
    }

    fun deleteCarList() {
        adapter.deleteCarList()
    }

    fun setEdit(isEdit: Boolean) {
        adapter.setEdit(isEdit)

        // Edit mode shows only the downloaded entries of allList; leaving edit mode puts the full
        // list back.
        if (isEdit) {
            adapter.models = getDownloadList()
        } else {
            adapter.models = allList
        }
    }

    fun getDownloadList(): List<SoftPackageEntity> {
        // 从总集合中筛选出已下载的项
        val list = mutableListOf<SoftPackageEntity>()
        allList?.forEach {
            if (it.isDownload) {
                list.add(it)
            }
        }
        return list
    }

    fun getData(): MutableList<SoftPackageEntity> {
        // Returns whichever list setEdit or getAllMaintenance last gave the adapter, cast to a
        // mutable list.
        return adapter.models as MutableList<SoftPackageEntity>
    }

    fun showResetIcon() {
        adapter.showResetIcon()
    }

    fun setEditAll(isEditAll: Boolean) {
        adapter.setEditAll(isEditAll)
    }

    companion object {

        fun newInstance(isOnlyShowMaintenance: Boolean): MineMaintenanceScene {
            val scene = MineMaintenanceScene()
            val bundle = Bundle()
            bundle.putBoolean("isOnlyShowMaintenance", isOnlyShowMaintenance)
            scene.arguments = bundle
            return scene
        }
    }
}
