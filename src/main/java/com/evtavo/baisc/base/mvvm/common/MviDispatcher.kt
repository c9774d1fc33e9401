/*
 * Intents go from input straight into onHandle, and results come back through sendResult. On the
 * main thread, sendResult creates a fresh MutableResult, subscribes every registered
 * owner/observer pair to it, stores it and only then sets the value, so each pair receives it
 * once. At most MAX_RESULTS results are kept, and pushing out the oldest detaches its observers.
 * Off the main thread, sendResult posts itself to mainHandler and runs again there.
 */
package com.evtavo.baisc.base.mvvm.common

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/**
 * MVI 分发器：页面以 input 送入意图，子类在 onHandle 中处理，以 sendResult 回送结果；
 * 页面以 output 观察回送的结果（只收到观察之后发送的结果）。每个结果是一个 MutableResult，
 * 最近的 MAX_RESULTS 个保留：页面不活跃时发送的结果，在它再次活跃时依次交给它。
 */
open class MviDispatcher<E> : ViewModel() {

    private val mObservers = ArrayList<Pair<LifecycleOwner, Observer<in E>>>()
    private val mResults = FixedLengthList<MutableResult<E>>(MAX_RESULTS, object : FixedLengthList.QueueCallback {
        override fun onRemoveFirst(poll: Any?) {
            onResultRemoved(this@MviDispatcher, poll as MutableResult<*>?)
        }
    })
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 观察结果，随 owner 的生命周期自动解除
     */
    fun output(owner: LifecycleOwner, observer: Observer<in E>) {
        // A destroyed owner never sends ON_DESTROY again, so registering it would leave its pair
        // in the list for good.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        mObservers.add(owner to observer)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) mObservers.removeAll { it.first === owner }
        })
    }

    /**
     * 送入意图
     */
    fun input(intent: E) {
        onHandle(intent)
    }

    /**
     * 处理意图，子类重写
     */
    protected open fun onHandle(intent: E) {
    }

    /**
     * 回送结果给所有观察者；非主线程时切到主线程
     */
    fun sendResult(intent: E) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val result = MutableResult<E>()
            // A result reaches only the pairs registered before this call; a later output call
            // does not subscribe to earlier results.
            mObservers.toList().forEach { (owner, observer) -> result.observe(owner, observer) }
            mResults.add(result)
            result.setValue(intent)
        } else {
            mainHandler.post { sendResult(intent) }
        }
    }

    override fun onCleared() {
        mResults.forEach { it.clearObservers() }
        mResults.clear()
        mObservers.clear()
        super.onCleared()
    }

    companion object {
        private const val MAX_RESULTS = 10

        /** 定长列表移除最早的结果时，解除它的观察者 */
        @JvmStatic
        fun onResultRemoved(dispatcher: MviDispatcher<*>, result: MutableResult<*>?) {
            result?.clearObservers()
        }
    }
}
