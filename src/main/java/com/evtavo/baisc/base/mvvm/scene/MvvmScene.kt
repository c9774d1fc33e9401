package com.evtavo.baisc.base.mvvm.scene

import androidx.databinding.ViewDataBinding

/**
 * The main mvvm scene: a DataBindingScene; its ViewModels come from BaseScene's app and scene scopes.
 */
abstract class MvvmScene<VB : ViewDataBinding> : DataBindingScene<VB>()
