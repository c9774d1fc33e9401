package com.evtavo.baisc.base.mvvm.common

import androidx.databinding.ObservableField

/**
 * 页面状态：一个可被布局绑定观察的值，set 改变时通知布局刷新。
 */
open class State<T>(value: T) : ObservableField<T>(value)
