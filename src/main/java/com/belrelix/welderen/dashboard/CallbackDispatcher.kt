/*
 * Routes a two-argument callback by branch: 0 and 1 send target, scope and error to
 * DashboardScene's get and post error handlers, and any other value passes target and two strings
 * to DashboardTask.assignOutputValue.
 */
package com.belrelix.welderen.dashboard

import com.drake.net.scope.AndroidScope
import kotlin.jvm.internal.Ref

class CallbackDispatcher(val target: Any, val branch: Int) : Function2<Any?, Any?, Any?>
{
    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        return when (branch)
        {
            0 -> DashboardScene.onGetError(target as DashboardScene, p1 as AndroidScope, p2 as Throwable)

            1 -> DashboardScene.onPostError(target as DashboardScene, p1 as AndroidScope, p2 as Throwable)

            else -> DashboardTask.assignOutputValue(target as Ref.ObjectRef<*>, p1 as String, p2 as String)
        }
    }
}
