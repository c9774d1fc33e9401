// Stand-in for getActivity Toaster (com.hjq.toast), which no registry serves: the toast settings the app makes at
// start-up (the tree shows its toasts through its own ToastUtil).
package com.hjq.toast

import android.app.Application

object Toaster {
    var application: Application? = null
        private set
    var gravity: Int? = null
        private set
    var layoutId = 0
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    @JvmStatic
    fun setView(layoutId: Int) {
        this.layoutId = layoutId
    }
}
