/*
 * Vehicle selection screen with two ViewPager2 tabs, all and common, sharing one search box.
 * Vehicle lists arrive as LiveData from VehicleViewModel. Car results are filtered against the
 * current search text and cached in carList. History results build up in historyList. Typing
 * passes the cached list for the selected tab to filterSearch, and switching tabs clears the
 * search box and records the tab index.
 */
package com.zenmeno.tpms.future.mvvm.vehicle

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.FragmentTirePressureBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ViewPagerEntity
import com.zenmeno.tpms.fragment.TirePressureAllOrCommonFragment
import com.zenmeno.tpms.fragment.TirePressureCommonFragment
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.util.bindData
import com.zenmeno.tpms.viewmodel.VehicleViewModel
import com.evtavo.baseres.util.CommonUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleChooseActivity :
    Hilt_VehicleChooseActivity<FragmentTirePressureBinding, VehicleViewModel>() {
    /**
     * Tab titles with their fragments in page order: index 0 is all and index 1 is common; the
     * adapter and the tab binding both read it.
     */
    private val dataList = ArrayList<ViewPagerEntity>()
    /**
     * Index of the selected page, set in onPageSelected; the search watcher picks carList when it
     * is 0 and historyList otherwise.
     */
    var position: Int = 0
    /**
     * Cached car results that the search filters when the first page is shown.
     */
    private val carList = arrayListOf<TpmsOrOE>()
    /**
     * History results, appended on every history emission and never cleared here.
     */
    private val historyList = arrayListOf<TpmsOrOE>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_tire_pressure
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        mBinding.titleBar.mBinding.tab.visibility = View.VISIBLE
        setTitle(getString(com.evtavo.tt.baseres.R.string.choose_vehicle))
        dataList.add(
            ViewPagerEntity(
                getString(com.evtavo.tt.baseres.R.string.all2),
                TirePressureAllOrCommonFragment.getInstance(false)
            )
        )
        dataList.add(
            ViewPagerEntity(
                getString(com.evtavo.tt.baseres.R.string.common),
                TirePressureCommonFragment.getInstance(true)
            )
        )
        // The adapter hands back the fragment instances built above instead of creating new ones.
        mBinding.vp2.adapter = object :
            FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return dataList.size
            }

            override fun createFragment(position: Int): Fragment {
                return dataList[position].fragment
            }
        }
        mBinding.tab.bindData(
            vp2 = mBinding.vp2,
            dataList = dataList,
            normalTextColor = com.evtavo.tt.baseres.R.color.color_text_sub,
            selectedTextColor = com.evtavo.tt.baseres.R.color.black,
            normalTextSize = CommonUtils.getXmlDef(this, com.evtavo.tt.baseres.R.dimen.sp_14)
                .toFloat(),
            selectedTextSize = CommonUtils.getXmlDef(this, com.evtavo.tt.baseres.R.dimen.sp_14)
                .toFloat(), paddingStart = CommonUtils.getXmlDef(this, com.evtavo.tt.baseres.R.dimen.dp_4),
            paddingEnd = CommonUtils.getXmlDef(this, com.evtavo.tt.baseres.R.dimen.dp_4)
        )
        // Posted, so this runs on the main thread after initInOnCreate returns; a limit of 2 keeps
        // both pages alive.
        mBinding.vp2.post {
            mBinding.vp2.offscreenPageLimit = 2
            mBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(p: Int) {
                    // Clearing fires the text watcher while position still holds the old tab, so
                    // that filterSearch call uses the previous tab's list.
                    if (mBinding.etSearch.text.isNotEmpty())
                        mBinding.etSearch.text.clear()
                    position = p
                }
            })
        }
        // The first flag in the pair marks new-car results, appended to carList for later searches;
        // a list in place of the old one (false) replaces it.
        vm.vehicleListCar.observe(this) {
            // Filtering uses the incoming list before the cache changes, with isHistory true when
            // the pair's flag is false.
            vm.filterData(
                mBinding.etSearch.text.toString(),
                isHistory = it.first.not(),
                data = it.second
            )
            // Example: with 5 cached, a false-flagged list of 3 leaves 3, and a true-flagged list
            // of 3 leaves 8.
            if (it.first.not()) carList.clear()
            carList.addAll(it.second)
        }
        vm.vehicleListHistory.observe(this) {
            historyList.addAll(it)
        }
        mBinding.etSearch.addTextChangedListener(object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // True only for non-null, non-empty text; INVISIBLE keeps the icon's layout space.
                val isVisible = !s.isNullOrEmpty() && s.isNotEmpty()
                mBinding.ivClear.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
                vm.filterSearch(
                    searchWord = s?.toString(),
                    isHistory = position == 1,
                    list = if (position == 0) carList else historyList
                )
            }
        })
        // Clearing goes through the watcher, which hides the icon and re-filters with empty text.
        mBinding.ivClear.setOnClickListener {
            mBinding.etSearch.text.clear()
        }
    }
}
