/*
 * Runs a screen where the user picks a vehicle make, then a model, then a year, each from a wheel
 * dialog whose choices arrive through MallCommonMessenger. Tapping one of the three rows sends a
 * GetVehicleMake request and shows a loading indicator. Replies come back as StringRecordsBean
 * tagged "make", "model" or "year" and open the matching dialog. Each choice clears the choices
 * after it, so the three fields form a chain. Confirm hands the full triple to the callback, saves
 * it under the MALL_ keys in SPUtils and closes the scene.
 */
package com.welderen.mall

import bean.HideLoading
import com.blankj.utilcode.util.SPUtils
import com.welderen.mall.databinding.LayoutMallVehicleSelectBinding
import com.evtavo.baisc.api.download.bean.StringRecordsBean
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import message.GetVehicleMake
import messenger.MallCommonMessenger
import weight.MakeWheelDialog

class MallVehicleSelectScene(val callback: (make: String, model: String, year: String) -> Unit) :
    MvvmScene<LayoutMallVehicleSelectBinding>() {
    /**
     * Assigned in initViewModel; initData reads it, so reaching initData before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mallCommonMessenger: MallCommonMessenger
    /**
     * Cached make list: empty until the first "make" reply, after which tapping the manufacturer
     * row reopens the dialog from this list without a new request.
     */
    private var makes: List<String> = mutableListOf()

    /**
     * Current selections, where an empty string means not chosen; choosing a make clears model and
     * year, and choosing a model clears year, so a non-empty year implies a non-empty model and
     * make.
     */
    private var make = ""
    private var model = ""
    private var year = ""

    private var firstEnter: Boolean = true

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_mall_vehicle_select)
    }

    override fun initViewModel() {
        mallCommonMessenger = getSceneScopeViewModel(MallCommonMessenger::class.java)
    }

    override fun getSceneClassName(): String {
        return "MallVehicleSelectScene"
    }

    override fun initData() {
        super.initData()
        // Replies are routed by their type tag; the loading indicator is dismissed only when a
        // HideLoading message arrives, not when records arrive.
        mallCommonMessenger.output(this) {
            if (it is StringRecordsBean) {
                if (it.type == "make") {
                    makes = it.records
                    showSelectBrand()
                }
                if (it.type == "model") {
                    showXpopup(MakeWheelDialog(requireActivity(), it.records, "Choose Model") { model ->
                        this.model = model
                        // The year list depends on the model, so a new model drops the old year
                        // and restores the grey prompt.
                        this.year = ""
                        binding?.tvModel?.text = model
                        binding?.tvYear?.text =
                            resources.getString(com.evtavo.baseres.R.string.please_enter_or_select_a_year)
                        binding?.tvModel?.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_2E2E33))
                        binding?.tvYear?.setTextColor(resources.getColor(com.evtavo.baseres.R.color.color_FF6F6F6F))
                    })
                }
                if (it.type == "year") {
                    showXpopup(MakeWheelDialog(requireActivity(), it.records, "Choose Year") { date ->
                        this.year = date
                        binding?.tvYear?.text = date
                        binding?.tvYear?.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_2E2E33))
                    })
                }
            } else if (it is HideLoading) {
                hideLoading()
            }
        }
        binding?.apply {
            rlManufacturer.setOnClickListener {
                if (makes.isNotEmpty()) {
                    showSelectBrand()
                } else {
                    showLoading()
                    mallCommonMessenger.input(GetVehicleMake())
                }
            }
            rlModel.setOnClickListener {
                // Models are requested for the chosen make; with no make yet, for example straight
                // after opening, a toast asks for the brand and nothing is sent.
                if (make.isNotEmpty()) {
                    showLoading()
                    mallCommonMessenger.input(GetVehicleMake(make, type = "model"))
                } else {
                    showShortToast(resources.getString(com.evtavo.baseres.R.string.please_select_vehicle_brand))
                }
            }
            rlYear.setOnClickListener {
                if (model.isNotEmpty()) {
                    showLoading()
                    mallCommonMessenger.input(GetVehicleMake(make, model = model, type = "year"))
                } else {
                    showShortToast(resources.getString(com.evtavo.baseres.R.string.please_enter_or_select_model))
                }
            }
            tvConfirm.setOnClickListener {
                // All three must be set; for example, with make and model chosen but year empty, a
                // toast is shown and the scene stays open.
                if (make.isNullOrEmpty() || model.isNullOrEmpty() || year.isNullOrEmpty()) {
                    showShortToast(resources.getString(com.evtavo.baseres.R.string.please_select_vehicle_info_for_mall))
                    return@setOnClickListener
                }
                // The callback runs before the selection is persisted, and pop() then closes this
                // scene.
                callback.invoke(make, model, year)
                SPUtils.getInstance().put("MALL_MAKE", make)
                SPUtils.getInstance().put("MALL_MODEL", model)
                SPUtils.getInstance().put("MALL_YEAR", year)
                pop()
            }
        }
    }

    private fun showSelectBrand() {
        binding?.apply {
            // The dialog gets a new mutable copy of the cached list rather than the makes instance
            // itself.
            showXpopup(MakeWheelDialog(requireActivity(), makes.toMutableList(), "Choose Make") {
                tvManufacturer.text = it
                make = it
                model = ""
                year = ""
                tvModel.text = resources.getString(com.evtavo.baseres.R.string.please_enter_or_select_model)
                tvYear.text = resources.getString(com.evtavo.baseres.R.string.please_enter_or_select_a_year)
                tvManufacturer.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_2E2E33))
                tvModel.setTextColor(resources.getColor(com.evtavo.baseres.R.color.color_FF6F6F6F))
                tvYear.setTextColor(resources.getColor(com.evtavo.baseres.R.color.color_FF6F6F6F))
            })
        }
    }
}
