/*
 * Builds the settings screen: initInOnCreate fills dataList with a unit-setting entry and a
 * firmware-update entry, hands it to UniversalSettingAdapter with a SettingItemClickListener that
 * routes taps by entry name, and spaces the rows with an item decoration. The logout button is
 * hidden when both the stored user name and the engineer name are empty. When it is shown, a tap
 * opens a confirm dialog whose yes-callback clears the stored login and merchant data and then
 * notifies observers of the app-wide SharedViewModel.
 */
package com.zenmeno.tpms.future.mvvm.setting

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.adapter.UniversalSettingAdapter
import com.zenmeno.tpms.databinding.FragmentSettingBinding
import com.zenmeno.tpms.entity.UniversalSettingEntity
import com.zenmeno.tpms.viewmodel.LoginViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.constant.DpConstant
import com.evtavo.baseres.util.AccountUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.tt.baseres.R

class SettingActivity : BaseActivity<FragmentSettingBinding, LoginViewModel>() {

    /**
     * Pixel sizes are read once from DpConstant, and the entity gaps and the row decoration below
     * share them.
     */
    private var dp15 = DpConstant.dp15InPx
    private var dp5 = DpConstant.dp5InPx
    private var dp1 = DpConstant.dp1InPx

    /**
     * Holds the rows shown by the adapter, in insertion order. It is filled only in
     * initInOnCreate, so running that method twice would append the two rows again.
     */
    private val dataList = ArrayList<UniversalSettingEntity>()

    companion object {
        @JvmStatic
        fun showLogoutDialog(activity: SettingActivity, view: View) {
            var title = activity.getString(R.string.tip)
            var content = activity.getString(R.string.logout_hint)
            activity.showDialog(
                title,
                content,
                false,
                object : ThemeColorDialog.ButtonListener() {
                    override fun onClickYes() {
                        super.onClickYes()
                        // The login is cleared before the merchant info, and only then is false
                        // posted to userUpdateResult. Because postValue is used, observers get the
                        // logged-out state on the main thread.
                        MmkvUtils.getInstance().logout()
                        MmkvUtils.getInstance().removeMerchantInfo()
                        activity.getAppViewModelProvider(SharedViewModel::class.java)
                            .userUpdateResult.postValue(false)
                    }
                })
        }
    }

    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.fragment_setting
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(R.string.setting))
        dataList.add(
            UniversalSettingEntity(
                getString(R.string.unit_set),
                R.drawable.ic_set_unit_choose,
                R.drawable.selector_common_item_bg
            ).apply {
                gapLeft = dp15
                gapRight = dp15
                gapTop = dp15
            })

        dataList.add(
            UniversalSettingEntity(
                getString(R.string.firmware_update),
                R.drawable.ic_set_boot_version,
                R.drawable.selector_common_item_bg
            ).apply {
                gapLeft = dp15
                gapRight = dp15
                gapTop = dp5
            })

        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter =
            UniversalSettingAdapter(this, dataList).apply {
                onItemClick = SettingItemClickListener(this@SettingActivity)
            }

        // Every row gets dp15 on the left and right and dp5 above and below, so two neighbouring
        // rows sit dp5 + dp5, that is 10 dp, apart.
        mBinding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = dp15
                outRect.top = dp5
                outRect.right = dp15
                outRect.bottom = dp5
            }
        })

        // Hide logout button if not logged in user
        var user = MmkvUtils.getInstance().userBeanTest
        // Both names must be empty to hide the button, so a stored engineer name alone keeps it
        // visible. The click listener below is attached either way.
        if (user.name.isEmpty() && AccountUtils.engineerBean.name.isEmpty()) {
            mBinding.btnLogout.visibility = View.GONE
        }
        mBinding.btnLogout.setOnClickListener { showLogoutDialog(this, it) }

    }

}
