package com.evtavo.baisc.base.mvvm.common

import androidx.lifecycle.ViewModel

/**
 * 页面状态持有者：以 ViewModel 保存页面的 State，随作用域（Scene/App）存活。
 */
abstract class StateHolder : ViewModel()
