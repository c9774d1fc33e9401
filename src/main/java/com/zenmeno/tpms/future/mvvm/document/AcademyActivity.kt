/*
 * Hosts a two-tab academy screen whose pages are RepairDocumentationFragment instances, each
 * handed the online flag from the launching intent, its own boolean and one of two bean lists. The
 * adapter, the tab strip and the search box are wired up in initInOnCreate. Search text is sent to
 * AcademyViewModel.filterData together with the current page index and the list that belongs to
 * that page. Switching pages clears the search and updates position. When launched offline, the
 * view model is asked to load offline data.
 */
package com.zenmeno.tpms.future.mvvm.document

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.FragmentTirePressureBinding
import com.zenmeno.tpms.entity.AcademyDataBean
import com.zenmeno.tpms.entity.ViewPagerEntity
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.util.bindData
import com.zenmeno.tpms.viewmodel.AcademyViewModel
import com.evtavo.baseres.constant.DpConstant
import com.evtavo.baseres.util.CommonUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AcademyActivity :
    Hilt_AcademyActivity<FragmentTirePressureBinding, AcademyViewModel>()  {
    /**
     * Tab entries in page order; the adapter's item count and fragment lookup both read from this
     * list.
     */
    private val dataList: ArrayList<ViewPagerEntity> = ArrayList()
    /**
     * Passed to the first tab's fragment and also used as the source list when filtering on tab 0.
     */
    private var beans: ArrayList<AcademyDataBean> = ArrayList()
    /**
     * Passed to the second tab's fragment and used for filtering on every tab except 0.
     */
    private var operationSkillBeans: ArrayList<AcademyDataBean> = ArrayList()
    override fun getLayoutId(): Int = R.layout.fragment_tire_pressure

    override fun initInOnCreate() {
        setDarkStatusBar()
        // Shows the tab area inside the title bar.
        mBinding.titleBar.mBinding.tab.visibility = View.VISIBLE
        val title = getString(com.evtavo.tt.baseres.R.string.academy_title)
        setTitle(title)
        val bundle = intent.extras
        // Falls back to true both when the intent has no extras and when the "online" key is
        // missing.
        val isOnline = bundle?.getBoolean("online", true) ?: true
        // - Make fragments -
        val fragment1 =
            RepairDocumentationFragment.getInstance(isOnline, false, beans)
        val title1 = getString(com.evtavo.tt.baseres.R.string.academy_repair_documention)
        dataList.add(ViewPagerEntity(title1, fragment1))

        val fragment2 =
            RepairDocumentationFragment.getInstance(isOnline, true, operationSkillBeans)
        val title2 = getString(com.evtavo.tt.baseres.R.string.academy_operation_skills)
        dataList.add(ViewPagerEntity(title2, fragment2))

        val fragmentAdapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount() = dataList.size

                override fun createFragment(position: Int): Fragment {
                    // Both entries are built with a fragment, so the non-null assertion holds for
                    // positions 0 and 1.
                    return dataList[position].fragment!!
                }
            }
        // - Make VP with Tab -
        mBinding.vp2.adapter = fragmentAdapter
        // The final positional false is passed as bindData's last parameter, after the named
        // arguments.
        bindData(
            tab = mBinding.tab,
            vp2 = mBinding.vp2,
            lists = dataList,
            colorUnselected = com.evtavo.tt.baseres.R.color.color_text_sub,
            colorSelected = com.evtavo.tt.baseres.R.color.black,
            fontSizeUnselected = CommonUtils.getXmlDef(this, com.evtavo.tt.baseres.R.dimen.sp_16),
            fontSizeSelected = CommonUtils.getXmlDef(this, com.evtavo.tt.baseres.R.dimen.sp_16),
            width = DpConstant.dp5InPx,
            rightDrawable = null,
            leftEndDrawable = null,
            insertPaddingStart = DpConstant.dp15InPx,
            insertPaddingEnd = DpConstant.dp15InPx,
            false
        )
        // These steps are posted, so they run from the view's message queue after initInOnCreate
        // returns.
        mBinding.vp2.post {
            // With two pages, a limit of 2 keeps both fragments created while the user switches
            // between them.
            mBinding.vp2.offscreenPageLimit = 2
            mBinding.vp2.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Clearing the text fires onTextChanged before position is updated below, so
                    // that filter call still uses the previous tab's index and list.
                    if (mBinding.etSearch.text.isNotEmpty()) {
                        mBinding.etSearch.text.clear()
                    }
                    this@AcademyActivity.position = position
                }
            })
        }
        mBinding.etSearch.addTextChangedListener(object : CommonTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Sets the clear icon to INVISIBLE rather than GONE, so it keeps its space in the
                // layout.
                val hasSearchKey = s != null && s.isNotEmpty()
                mBinding.ivClear.visibility = if (hasSearchKey) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                // Tab 0 filters beans and any other tab filters operationSkillBeans, matching the lists the
                // fragments received.
                vm.filterData(s.toString(), position, if (position == 0) beans else operationSkillBeans)
            }
        })
        mBinding.ivClear.setOnClickListener{
            mBinding.etSearch.text.clear()
        }
        // Only the offline path loads data here; the online path leaves loading to whatever code
        // handles that mode.
        if (!isOnline) {
            vm.loadOfflineData()
        }
    }
    /**
     * Index of the selected page, starting at 0 to match the first tab. The page callback updates
     * it, and the search watcher reads it.
     */
    var position = 0

    override fun onNetworkStateChanged() {

    }
}
