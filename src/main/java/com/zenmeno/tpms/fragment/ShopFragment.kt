/*
 * Shows the shop page by giving the fragment_shop layout to the base fragment, with no view setup
 * because initView is empty.
 */
package com.zenmeno.tpms.fragment

import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.FragmentShopBinding
import com.evtavo.baseres.base.mvvm.BaseFragment
import com.evtavo.baseres.base.mvvm.BaseViewModel

class ShopFragment : BaseFragment<FragmentShopBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_shop
    }

    override fun initView() {

    }

}
