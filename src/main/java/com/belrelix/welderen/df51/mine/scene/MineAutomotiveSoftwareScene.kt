/*
 * Shows the software packages for the device's default serial number in a RecyclerView, filtered
 * by one of four region tabs, with an edit mode that narrows the rows to downloaded packages.
 * onViewCreated wires the tab listeners and calls initRv, which builds the adapter and loads the
 * unfiltered list; each tab handler highlights its own tab and reloads. The list field keeps the
 * last region result, and setEdit and getDownloadList derive the shown rows from it. Because the
 * adapter is lateinit, initRv must have run before setEdit, setEditAll, deleteCarList or getData
 * are called.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.df51.mine.databinding.LayoutAutomotiveSoftwareBinding
import com.evtavo.baisc.R
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.diagnosebase.ui.adapter.MineDownloadAdapter
import com.belrelix.welderen.df51.mine.R as MineR

class MineAutomotiveSoftwareScene :
    MvvmScene<LayoutAutomotiveSoftwareBinding>() {
    /**
     * Created only in initRv; any public method that touches it throws if called before
     * onViewCreated has run.
     */
    private lateinit var adapter: MineDownloadAdapter
    /**
     * Last full result of a region query; edit mode filters this instead of querying again.
     */
    private lateinit var list: List<SoftPackageEntity>
    /**
     * Kept so that a tab reload during editing still shows only downloaded packages.
     */
    private var isEdit = false

    fun deleteCarList() {
        adapter.deleteCarList()
    }


    /**
     * Marks the All tab with the selected shape and resets the other three to the normal shape,
     * then reloads with no region argument; the other three handlers repeat this pattern for their
     * own tab.
     */
    private fun onAllTabClick(binding: LayoutAutomotiveSoftwareBinding): Unit {
        binding.tvAll.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification)
        binding.tvAmerican.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification_normal)
        binding.tvAsian.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification_normal)
        binding.tvEuropean.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification_normal)

        getAll()
    }

    private fun onAsianTabClick(binding: LayoutAutomotiveSoftwareBinding): Unit {
        binding.tvAll.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification_normal)
        binding.tvAmerican.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification_normal)
        binding.tvAsian.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification)
        binding.tvEuropean.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification_normal)

        getAsian()
    }

    private fun onEuropeanTabClick(binding: LayoutAutomotiveSoftwareBinding): Unit {
        binding.tvAll.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification_normal)
        binding.tvAmerican.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification_normal)
        binding.tvAsian.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification_normal)
        binding.tvEuropean.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification)

        getEuropean()
    }

    private fun onAmericanTabClick(binding: LayoutAutomotiveSoftwareBinding): Unit {
        binding.tvAll.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification_normal)
        binding.tvAmerican.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification)
        binding.tvAsian.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification_normal)
        binding.tvEuropean.background = requireSceneContext().getDrawable(MineR.drawable.shape_car_classification_normal)

        getAmerican()
    }

    /**
     * The cast succeeds only if the adapter's models are a MutableList at runtime; in edit mode
     * they always are, because getDownloadList builds one.
     */
    fun getData(): MutableList<SoftPackageEntity> {
        return adapter.models as MutableList<SoftPackageEntity>
    }

    /**
     * Emptiness is judged on the full region list, not on the rows shown, so in edit mode a region
     * with packages but none downloaded shows empty content rather than the empty view.
     */
    private fun getAll() {
        list = CarIconUtils.getInstance().getAreaSoftwareCar(CarIconUtils.getInstance().getDefaultSn())
        adapter.models = if (isEdit) getDownloadList() else list
        if (list.isEmpty()) {
            binding?.slLayout?.setEmptyLayout(R.layout.empty_view)
            binding?.slLayout?.showEmpty()
        } else {
            binding?.slLayout?.showContent()
        }
    }

    private fun getAsian() {
        // Region argument "0"; the American and European loaders pass "1" and "2" the same way.
        list = CarIconUtils.getInstance().getAreaSoftwareCar(CarIconUtils.getInstance().getDefaultSn(), "0")

        adapter.models = if (isEdit) getDownloadList() else list
        if (list.isEmpty()) {
            binding?.slLayout?.setEmptyLayout(R.layout.empty_view)
            binding?.slLayout?.showEmpty()
        } else {
            binding?.slLayout?.showContent()
        }
    }

    private fun getAmerican() {
        list = CarIconUtils.getInstance().getAreaSoftwareCar(CarIconUtils.getInstance().getDefaultSn(), "1")

        adapter.models = if (isEdit) getDownloadList() else list
        if (list.isEmpty()) {
            binding?.slLayout?.setEmptyLayout(R.layout.empty_view)
            binding?.slLayout?.showEmpty()
        } else {
            binding?.slLayout?.showContent()
        }
    }

    private fun getEuropean() {
        list = CarIconUtils.getInstance().getAreaSoftwareCar(CarIconUtils.getInstance().getDefaultSn(), "2")

        adapter.models = if (isEdit) getDownloadList() else list
        if (list.isEmpty()) {
            binding?.slLayout?.setEmptyLayout(R.layout.empty_view)
            binding?.slLayout?.showEmpty()
        } else {
            binding?.slLayout?.showContent()
        }
    }

    /**
     * Listeners capture the non-null binding, so the handlers do not check it again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            if (DiagNameUtil.isDNDDevice(CarIconUtils.getInstance().getDefaultSn())) {
                binding.llSoftware.visibility = View.GONE
            }
            binding.tvAll.setOnClickListener { onAllTabClick(binding) }
            binding.tvAmerican.setOnClickListener { onAmericanTabClick(binding) }
            binding.tvAsian.setOnClickListener { onAsianTabClick(binding) }
            binding.tvEuropean.setOnClickListener { onEuropeanTabClick(binding) }
            initRv()
        }

    }

    override fun getSceneClassName(): String {
        return "MineAutomotiveSoftwareScene"
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    /**
     * Ends with getAll, so the first screen matches the All tab, even though no tab background is
     * changed here.
     */
    private fun initRv() {
        binding?.let { binding ->
            adapter = MineDownloadAdapter(false, requireSceneContext(), this, {})
            val layoutManager = LinearLayoutManager(activity)
            binding.rvAutomotiveSoftware.layoutManager = layoutManager
            binding.rvAutomotiveSoftware.adapter = adapter
            getAll()
        }
    }

    /**
     * Turning editing on shows only the downloaded entries of the current region; turning it off
     * restores the full region list.
     */
    fun setEdit(isEdit: Boolean) {
        adapter.setEdit(isEdit)
        this.isEdit = isEdit
        if (isEdit) {
            adapter.models = getDownloadList()
        } else {
            adapter.models = list
        }
    }

    /**
     * Only forwards the flag to the adapter; the rows shown are not changed here.
     */
    fun setEditAll(isEditAll: Boolean) {
        adapter.setEditAll(isEditAll)
    }

    /**
     * Reads the field this.list, because the local result shadows it, and keeps entries whose
     * isDownload is true. For example, three packages with one downloaded give a new one-element
     * list on each call.
     */
    fun getDownloadList(): MutableList<SoftPackageEntity> {
        val list = mutableListOf<SoftPackageEntity>()
        for (softPackageEntity in this.list) {
            if (softPackageEntity.isDownload) {
                list.add(softPackageEntity)
            }
        }
        return list
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(MineR.layout.layout_automotive_software)
    }

    /**
     * Left empty; this scene uses no view model.
     */
    override fun initViewModel() {

    }

}
