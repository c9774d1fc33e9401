/*
 * Shows a help screen as a two-row list built from localized labels. Clicking a row shows its
 * label in a toast. Rows are inset 15dp horizontally.
 */
package com.zenmeno.tpms.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.adapter.UniversalSettingAdapter
import com.zenmeno.tpms.databinding.ActivityHelpBinding
import com.zenmeno.tpms.entity.UniversalSettingEntity
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.constant.DpConstant
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.tt.baseres.R
import java.util.ArrayList

class HelpActivity : BaseActivity<ActivityHelpBinding, BaseViewModel>() {

    /**
     * The adapter is handed this same list, so initData must fill it before the adapter is
     * created.
     */
    private val dataList: ArrayList<UniversalSettingEntity> = ArrayList()
    private var dp15: Int = DpConstant.dp15InPx
    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.activity_help
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        mBinding.titleBar.apply {
            setFollowTheme()
            setTitle(getString(R.string.help))
        }
        initData()
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = UniversalSettingAdapter(this, dataList).apply {
            onItemClick = object : UniversalSettingAdapter.OnItemClick {
                override fun onItemClicked(entity: UniversalSettingEntity) {

                    // Rows are identified by comparing their display name with the localized
                    // string. Labels here must stay identical to those added in initData.
                    if (entity.name == getString(R.string.support_model_query)) {
                        ToastUtil.show(entity.name)
                    } else if (entity.name == getString(R.string.user_guide)) {
                        ToastUtil.show(entity.name)
                    }
                }
            }
        }
        mBinding.rv.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the left and right offsets are set, so rows get no extra vertical spacing.
                outRect.left=dp15;
                outRect.right=dp15

            }
        })
    }

    private fun initData() {

        dataList.add(UniversalSettingEntity().apply {
            name = getString(R.string.support_model_query)
        })
        dataList.add(UniversalSettingEntity().apply {
            name = getString(R.string.user_guide)
        })
    }
}
