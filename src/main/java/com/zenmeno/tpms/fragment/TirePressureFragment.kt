/*
 * Hosts two tabbed pages in a ViewPager2: an "all" page and a "common" page. Each page is a
 * TirePressureAllOrCommonFragment, and the second is made with true. dataList pairs each tab title
 * with its page and feeds both the pager adapter and the title bar tab binding, so its order fixes
 * both page and tab positions. loadData sends a reload with true to every such page the child
 * fragment manager currently holds.
 */
package com.zenmeno.tpms.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.FragmentTirePressureBinding
import com.zenmeno.tpms.entity.ViewPagerEntity
import com.zenmeno.tpms.util.bindData
import com.evtavo.baseres.base.mvvm.BaseFragment
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.constant.DpConstant

class TirePressureFragment : BaseFragment<FragmentTirePressureBinding, BaseViewModel>() {

    private val dataList = ArrayList<ViewPagerEntity>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_tire_pressure
    }

    override fun initView() {
        mBinding.titleBar.mBinding.tab.visibility = View.VISIBLE
        dataList.add(
            ViewPagerEntity(
                getString(
                    com.evtavo.tt.baseres.R.string.all2
                ), TirePressureAllOrCommonFragment.getInstance()
            )
        )
        dataList.add(
            ViewPagerEntity(
                getString(
                    com.evtavo.tt.baseres.R.string.common
                ), TirePressureAllOrCommonFragment.getInstance(true)
            )
        )
        // The adapter is built on childFragmentManager and this fragment's lifecycle, so the pages
        // become children of this fragment.
        mBinding.vp2.adapter = (object : FragmentStateAdapter(
            childFragmentManager,
            lifecycle
        ) {
            // This returns the instance already stored in dataList instead of building a new one.
            // loadData walks the pages held by the child fragment manager.
            override fun createFragment(position: Int): Fragment {
                return dataList[position].fragment
            }

            override fun getItemCount(): Int {
                return dataList.size
            }
        })
        mBinding.titleBar.mBinding.tab.bindData(
            mBinding.vp2, dataList, com.evtavo.tt.baseres.R.color.theme_text_color,
            com.evtavo.tt.baseres.R.color.theme_color, 15f, 20f,
            paddingStart = DpConstant.dp6InPx,
            paddingEnd = DpConstant.dp6InPx
        )

        // The limit is set through post, after the pager's current layout pass. With only two
        // pages, a limit of 2 lets the pager create and keep both of them.
        mBinding.vp2.post {
            mBinding.vp2.offscreenPageLimit = 2
        }
    }

    fun loadData(){
        // Pages not yet added to the child fragment manager are skipped.
        childFragmentManager.fragments.forEach { fragment ->
            if(fragment is TirePressureAllOrCommonFragment){
                fragment.loadData(true)
            }
        }
    }
}
