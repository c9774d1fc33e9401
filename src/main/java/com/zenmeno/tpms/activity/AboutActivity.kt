/*
 * Shows the app's about screen as a list with one header that displays the installed version. The
 * page uses its own title bar in place of the base one, with a back icon that closes the activity.
 * The header layout is handed to a callback that fills in the version text.
 */
package com.zenmeno.tpms.activity

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenmeno.tpms.adapter.UniversalSettingAdapter
import com.zenmeno.tpms.databinding.ActivityAboutBinding
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.tt.baseres.R

/** About: the app and its version, under the settings page's "about" item. */
class AboutActivity : BaseActivity<ActivityAboutBinding, BaseViewModel>() {
    override fun getLayoutId(): Int = com.zenmeno.tpms.R.layout.activity_about

    /**
     * Returning false turns off the base title bar, because the layout provides its own titleBar
     * view.
     */
    override fun showTitleBar(): Boolean = false

    override fun initInOnCreate() {
        // Sets the title bar to follow the app theme, shows the about title, and makes the left
        // icon close the page.
        mBinding.titleBar.apply {
            setFollowTheme()
            setTitle(getString(R.string.about))
            setOnLeftIconClickListener { finish() }
        }
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        // Starts with an empty item list, so the header is the only row the list shows.
        mBinding.rv.adapter = UniversalSettingAdapter(this, ArrayList()).apply {
            setHeader(com.zenmeno.tpms.R.layout.header_about) {
                // The version comes from the package manager for this app's own package and gets a
                // "V" prefix. For example, versionName "2.1.0" is shown as "V2.1.0".
                it.findViewById<TextView>(com.zenmeno.tpms.R.id.tv_app_version).text =
                    "V" + packageManager.getPackageInfo(packageName, 0).versionName
            }
        }
    }
}
