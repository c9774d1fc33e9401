// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: a module's application hook,
// called when its module is registered.
package com.xiaojinzi.component.application

import android.app.Application

interface IApplicationLifecycle {
    fun onCreate(app: Application)
}
