/*
 * Gives the layout resource and data-binding configuration for a screen.
 */
package com.evtavo.baisc.base.core.interfaces

import com.evtavo.baisc.base.mvvm.common.DataBindingConfig

interface InitLayoutDataInterface {
    fun getLayoutRes(): Int

    fun getDataBindingConfig(): DataBindingConfig
}
