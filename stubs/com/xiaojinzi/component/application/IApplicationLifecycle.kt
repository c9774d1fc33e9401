// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: a module's application hook,
// created when its module is registered and destroyed when it is unregistered.
package com.xiaojinzi.component.application

import android.app.Application

interface IApplicationLifecycle {
    fun onCreate(app: Application)

    fun onDestroy()
}
