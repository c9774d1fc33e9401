// Stand-in for KunMinX UnPeek-LiveData (com.kunminx.architecture.ui.callback), which no registry serves: a
// MutableLiveData whose observers get only the values set after they began to observe, never an earlier one.
package com.kunminx.architecture.ui.callback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class UnPeekLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        super.observe(owner) { if (version > start) observer.onChanged(it) }
    }

    override fun observeForever(observer: Observer<in T>) {
        val start = version
        super.observeForever { if (version > start) observer.onChanged(it) }
    }
}
