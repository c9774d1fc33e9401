package com.zenmeno.tpms.activity

import com.evtavo.baseres.base.mvvm.BaseActivity

/** The TPMS screens' activity base with a binding and a view model: the baseres BaseActivity. */
typealias BaseVmActivity<T, VM> = BaseActivity<T, VM>
