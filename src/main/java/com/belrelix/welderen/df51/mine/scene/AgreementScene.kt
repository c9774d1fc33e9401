/*
 * Shows a titled text page whose body is HTML passed in the arguments bundle: initArguments stores
 * the bundle and initData reads title and content from it, so the arguments must arrive before
 * initData runs.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.text.Html
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.LayoutAgreementBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene

class AgreementScene:MvvmScene<LayoutAgreementBinding>() {

    var bundle: Bundle? = null
    override fun getSceneClassName() = "AgreementScene"

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.layout_agreement)

    override fun initData() {
        super.initData()
        toolbar?.setTitle(bundle?.getString("title"))
        binding?.tv?.let {
            // A missing content key yields an empty string, giving an empty body.
            it.text = Html.fromHtml( bundle?.getString("content", ""))
        }
    }

    override fun initViewModel() {
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        this.bundle = bundle
    }
}
