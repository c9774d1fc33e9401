/*
 * Each observer's wrapper records the version current when it subscribed, and setValue raises that
 * counter, so only values set afterwards pass through. The wrappers are kept so clearObservers can
 * detach exactly the observers added here.
 */
package com.evtavo.baisc.base.mvvm.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 一次性结果：只把观察之后发送的值交给观察者，不向新观察者重放旧值。
 */
class MutableResult<T> : MutableLiveData<T>() {
    private var version = 0
    private val wrappers = ArrayList<Observer<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = version
        val wrapper = Observer<T> { value ->
            // LiveData hands a new observer the latest value once; skip it unless it came later.
            if (version != seen) {
                seen = version
                observer.onChanged(value)
            }
        }
        wrappers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun setValue(value: T) {
        // The counter is raised before the base call so the wrappers it notifies already see the
        // new version.
        version++
        super.setValue(value)
    }

    /** 解除本结果的所有观察者 */
    fun clearObservers() {
        wrappers.forEach { removeObserver(it) }
        wrappers.clear()
    }
}
