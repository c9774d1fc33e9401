/*
 * Shows a drill-down list for picking a vehicle, either through the make, model and year menu or
 * through OE entries, and passes the chosen entry on to the sensor search and programming screens.
 * refreshData handles every level change: it builds a query from nowEntity and showLevel and
 * collects the result into vm.vehicleList. The observers set up in initData then sort that list,
 * apply the search filter and copy the filtered result into dataList, which the list adapter reads
 * directly. Tapping a row goes one level deeper, tapping a guide chip jumps straight to a level,
 * and back steps up one level until originalLevel is reached.
 */
package com.zenmeno.tpms.activity

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.google.gson.Gson
import com.zenmeno.tpms.R
import com.zenmeno.tpms.adapter.ChooseVehicleAdapter
import com.zenmeno.tpms.adapter.ChooseVehicleGuideAdapter
import com.zenmeno.tpms.databinding.ActivityChooseVehicleBinding
import com.zenmeno.tpms.db.bean.OE
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity
import com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeActivity
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.repository.TpmsMenuAllRepository
import com.zenmeno.tpms.util.LanguageUtil
import com.zenmeno.tpms.util.TpmsUtil
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel
import com.zenmeno.tpms.viewmodel.VehicleViewModel
import com.evtavo.baseres.constant.DpConstant
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The base class type arguments bind the layout binding and VehicleViewModel, used here as
 * mBinding and vm; tpmsOrOeModel is a second view model used only to fetch lists.
 */
@AndroidEntryPoint
class ChooseVehicleSingleListActivity : Hilt_ChooseVehicleSingleListActivity<ActivityChooseVehicleBinding, VehicleViewModel>() {

    private val tpmsOrOeModel: TpmsOrOEModel by viewModels()

    /**
     * This is the same list instance given to ChooseVehicleAdapter. It is cleared and refilled in
     * place, so reassigning it would leave the adapter showing a stale list.
     */
    private val dataList = ArrayList<TpmsOrOE>()
    /**
     * Parent entry whose children are listed. It is replaced by the tapped row on each drill-down
     * but not restored on back, so a shallower query ignores the deeper fields through the
     * showLevel checks in refreshData.
     */
    var nowEntity: TpmsOrOE? = null
    /**
     * Row remembered in onJump so the result callback can forward it to ProgrammeActivity once the
     * search screen returns.
     */
    private var jumpEntity: TpmsOrOE? = null
    /**
     * Lowest level back can reach: 0 when an entry arrived through the "data" extra, and -1 when
     * refreshData built the "all" root entry.
     */
    private var originalLevel: Int = 0
    /**
     * Current depth. It decides which fields refreshData filters on and which title is shown.
     */
    var showLevel: Int = 0
    var isOE: Boolean = false
    private val dp15 = DpConstant.dp15InPx
    private val dp5 = DpConstant.dp5InPx
    private val dp1 = DpConstant.dp1InPx

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_vehicle
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        initIntentData()
        if (isOE) setTitle(getString(com.evtavo.tt.baseres.R.string.choose_oe))
        // Registered during initialization because the Activity Result API requires registration
        // before the activity is started.
        val activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 1) {
                    // Result code 1 from the search screen continues to programming, with
                    // jumpEntity serialized to JSON.
                    val intent = Intent(
                        this@ChooseVehicleSingleListActivity,
                        ProgrammeActivity::class.java
                    ).putExtra("TpmsOrOEData", Gson().toJson(jumpEntity))
                        .putExtra("isOE", jumpEntity?.isOE)
                    startActivity(
                        intent
                    )
                }
            }
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = ChooseVehicleAdapter(this, dataList).apply {
            onItemClick = (object : ChooseVehicleAdapter.OnItemClick {
                override fun onItemClicked(entity: TpmsOrOE, position: Int) {
                    // Drill down: the tapped row becomes the parent and the level rises by one.
                    // For example, tapping a make at level -1 makes the next query filter by that
                    // make at level 0.
                    this@ChooseVehicleSingleListActivity.nowEntity = entity
                    this@ChooseVehicleSingleListActivity.showLevel += 1
                    refreshData()
                }

                override fun onJump(entity: TpmsOrOE) {
                    this@ChooseVehicleSingleListActivity.jumpEntity = entity
                    // TpmsUtil chooses the next step. The lambda passed here starts
                    // BleSearchActivity through the launcher, so its result reaches the handler
                    // registered above.
                    TpmsUtil.getInstance().jumpToActivateAndProgrammeActivity(
                        this@ChooseVehicleSingleListActivity,
                        entity,
                        this@ChooseVehicleSingleListActivity.isOE,
                    ) {
                        activityResultLauncher.launch(
                            Intent(this@ChooseVehicleSingleListActivity, BleSearchActivity::class.java)
                        )
                    }
                }
            })
        }
        mBinding.rv.addItemDecoration(VehicleListDecoration())

        mBinding.rvGuide.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.rvGuide.adapter = ChooseVehicleGuideAdapter(this).apply {
            onItemClick = (object : ChooseVehicleGuideAdapter.OnItemClick {
                override fun onItemClicked(level: Int) {
                    // Guide taps set the level directly, so several levels can be left in one step
                    // while nowEntity is kept.
                    this@ChooseVehicleSingleListActivity.showLevel = level
                    refreshData()
                }
            })
        }
        mBinding.rvGuide.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first chip gets left padding and the last chip gets right padding; with a
                // single chip, both apply.
                val itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) {
                    outRect.left = dp15
                }
                parent.adapter?.let {
                    if (itemPosition >= it.itemCount - 1) {
                        outRect.right = dp15
                    }
                }
            }
        })

        // OE mode replaces the breadcrumb with the search bar.
        if (isOE) {
            mBinding.rvGuide.visibility = View.GONE
            mBinding.layoutSearch.visibility = View.VISIBLE
        }
        mBinding.etSearch.addTextChangedListener(object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val hasText = s != null && s.isNotEmpty()
                mBinding.ivClear.visibility = if (hasText) View.VISIBLE else View.INVISIBLE
                // Each text change re-filters the current vehicleList, and the result arrives
                // through filterVehicleList.
                vm.filterData(s?.toString(), false)
            }
        })
        mBinding.ivClear.setOnClickListener {
            // Clearing the text fires onTextChanged above, which hides this icon and re-filters
            // with an empty query.
            mBinding.etSearch.text.clear()
        }
        initData()
    }

    override fun leftClickListener(): () -> Unit = {
        onBackPressed()
    }

    private fun initIntentData() {
        intent.getStringExtra("data")?.run {
            // The parsed entry seeds the first query. Without it, refreshData builds the "all"
            // root entry instead.
            nowEntity = NetRequestHelper.fromJson(this, TpmsOrOE::class.java)
        }
        isOE = intent.getBooleanExtra("isOE", false)

    }

    private fun initData() {
        // Each new list is sorted in place first, by OE code in OE mode and with sortAndPinyinList
        // otherwise.
        vm.vehicleList.observe(this) { _ ->
            vm.vehicleList.value?.let { list ->
                if (isOE) {
                    list.sortBy { vehicle ->
                        vehicle.oe?.code
                    }
                } else {
                    TpmsUtil.getInstance().sortAndPinyinList(list)
                }
            }
            // Reapplies the current search text so a freshly loaded list keeps what the user
            // already typed.
            vm.filterData(mBinding.etSearch.text.toString(), false)
        }
        vm.filterVehicleList.observe(this) { pair ->
            dataList.clear()
            // Only the second element of the pair is shown. The adapter also gets the current
            // level so rows render for that depth.
            dataList.addAll(pair.second)
            mBinding.rv.adapter?.run {
                if (this is ChooseVehicleAdapter) {
                    this.level = showLevel
                    notifyDataSetChanged()
                }
            }
        }
        refreshData()
    }

    override fun onBackPressed() {
        // With a placeholder root, back at level 0 reloads level -1, and back at -1 finishes; with
        // an entry from the intent, back at 0 finishes.
        if (showLevel <= originalLevel) {
            finish()
        } else {
            showLevel -= 1
            refreshData()
        }
    }

    fun refreshData() {
        if (showLevel == 0 && !isOE) {
            setTitle(getString(com.evtavo.tt.baseres.R.string.choose_series))
        } else if (showLevel == 1 && !isOE) {
            setTitle(getString(com.evtavo.tt.baseres.R.string.choose_year))
        }
        // With no parent, a root entry named "all" is built and both levels drop to -1, so back
        // from the root finishes the activity.
        if (nowEntity == null) {
            nowEntity =
                TpmsMenuAll().also {
                    it.make = this.getString(com.evtavo.tt.baseres.R.string.all)
                    it.make_cn = this.getString(com.evtavo.tt.baseres.R.string.all)
                    originalLevel = -1
                    showLevel = -1
                }.let {
                    TpmsOrOE(
                        tpmsMenuAll = it,
                        oe = OE("", "", "", "", ""),
                        isOE = isOE
                    )
                }
        } else {
            // An existing entry's own isOE flag overrides the intent extra.
            isOE = nowEntity?.isOE ?: false
        }
        nowEntity?.let { entity ->
            lifecycleScope.launch {
                //请求数据
                if (isOE) {
                    entity.oe?.let {
                        // At the OE root the whole list is fetched and pinyin-sorted; deeper
                        // levels fetch only the entries for the chosen mfrsCode.
                        if (showLevel < 0) {
                            tpmsOrOeModel.getOEList(null).collect { list ->
                                //整理数据
                                ArrayList(list).apply {
                                    TpmsUtil.getInstance().sortAndPinyinList(this, true)
                                }.run {
                                    vm.vehicleList.value = this
                                }
                            }
                        } else {
                            tpmsOrOeModel.getOEList(it.mfrsCode).collect { list ->
                                vm.vehicleList.value = ArrayList<TpmsOrOE>().apply {
                                    addAll(list)
                                }
                            }
                        }
                    }
                } else {
                    entity.tpmsMenuAll?.let { nowEntity ->
                        TpmsMenuAllRepository.TpmsMenuAllMinimal().apply {
                            // Each level adds one filter field: level 0 sets make, 1 adds model
                            // and 2 adds year, using the Chinese or the other name depending on
                            // the car area. At -1 no field is set.
                            if (showLevel >= 0) {
                                if (LanguageUtil.isCarAreaZh()) {
                                    make_cn = nowEntity.make_cn
                                } else {
                                    make = nowEntity.make
                                }
                            }
                            if (showLevel >= 1) {
                                if (LanguageUtil.isCarAreaZh()) {
                                    model_cn = nowEntity.model_cn
                                } else {
                                    model = nowEntity.model
                                }
                            }
                            if (showLevel >= 2) {
                                year = nowEntity.year
                            }
                        }.let { menuAllMinimal ->
                            tpmsOrOeModel.getTpmsList(menuAllMinimal).collect { result ->
                                val list = ArrayList(result)
                                (if (showLevel >= 2) {
                                    //integer排序
                                    list.sortBy { vehicle ->
                                        vehicle.tpmsMenuAll?.year
                                    }
                                    ArrayList(list.asReversed()).apply {
                                        TpmsUtil.getInstance().sortAndPinyinList(this, false)
                                    }
                                } else {
                                    list.apply { TpmsUtil.getInstance().sortAndPinyinList(this, false) }
                                }).run {
                                    vm.vehicleList.value = this
                                }
                            }
                        }
                    }
                }
                // Reached only after collect returns; it then cancels this launched job.
                coroutineContext.cancel()
            }

            mBinding.rvGuide.adapter?.also {
                if (it is ChooseVehicleGuideAdapter) {
                    // Guide chips are rebuilt from the entity and both levels, so the breadcrumb
                    // matches the current depth.
                    it.update(entity, showLevel, originalLevel)
                    it.notifyDataSetChanged()
                }
            }
            mBinding.etSearch.visibility = if (isOE) View.VISIBLE else View.GONE
        }
        // Title by level: -1 shows brand (or OE), 0 shows model (or OE), 1 shows year, and any
        // deeper level gets an empty title.
        mBinding.titleBar.setTitle(when (showLevel) {
            -1 -> {
                getString(if (isOE) com.evtavo.tt.baseres.R.string.choose_oe else com.evtavo.tt.baseres.R.string.choose_brand)
            }

            0 -> {
                getString(if (isOE) com.evtavo.tt.baseres.R.string.choose_oe else com.evtavo.tt.baseres.R.string.choose_model)
            }

            1 -> getString(com.evtavo.tt.baseres.R.string.choose_year)
            else -> ""
        })

    }

    /**
     * The vehicle list's spacing (written from its call in initInOnCreate and the fields dp15/dp5/dp1 it is declared
     * for): rows get dp15 at the sides, dp5 above, and dp1 below as the gap between rows.
     */
    inner class VehicleListDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(dp15, dp5, dp15, dp1)
        }
    }
}
