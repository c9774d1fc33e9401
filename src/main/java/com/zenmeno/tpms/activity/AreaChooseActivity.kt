package com.zenmeno.tpms.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.zenmeno.tpms.adapter.ChooseAreaAdapter
import com.zenmeno.tpms.databinding.ActivityAreaChooseBinding
import com.zenmeno.tpms.entity.AreaChooseEntity
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.constant.EnumArea
import com.evtavo.baseres.constant.EnumLocale
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.tt.baseres.R

/**
 * The app language, chosen from the settings page: a pick is saved at once (the Chinese locale also
 * sets the vehicle area to China, as the home page's language dialog does) and the page closes.
 */
class AreaChooseActivity : BaseActivity<ActivityAreaChooseBinding, BaseViewModel>() {
    override fun getLayoutId(): Int = com.zenmeno.tpms.R.layout.activity_area_choose

    override fun showTitleBar(): Boolean = false

    override fun initInOnCreate() {
        val list = TpmsUtil.getInstance().getLocaleChooseList()
        mBinding.titleBar.apply {
            setFollowTheme()
            setTitle(getString(R.string.select_language))
            setOnLeftIconClickListener { finish() }
        }
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = ChooseAreaAdapter(this, list, true).apply {
            onItemClick = object : ChooseAreaAdapter.OnItemClick {
                override fun onItemClicked(entity: AreaChooseEntity, position: Int) {
                    TpmsUtil.getInstance().saveLocaleChooseValue(list)
                    if (entity.area == EnumLocale.CN.localeString) {
                        MmkvUtils.getInstance().areaCar = EnumArea.CN.area
                    }
                    finish()
                }
            }
        }
    }
}
