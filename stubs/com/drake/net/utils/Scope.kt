// Stand-in for drake Net (com.drake.net), which no registry serves: starting scopes.
package com.drake.net.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.AndroidScope
import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** A scope that lives until its block ends or it is cancelled. */
fun scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope = AndroidScope(dispatcher = dispatcher).launch(block)

/** A scope cancelled when this owner reaches [lifeEvent]. */
fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope = AndroidScope(this, lifeEvent, dispatcher).launch(block)

/** A network scope: failures nobody caught go to NetConfig.errorHandler. */
fun scopeNet(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = NetCoroutineScope(dispatcher = dispatcher).launch(block)

/** A network scope cancelled when this owner reaches [lifeEvent]. */
fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = NetCoroutineScope(this, lifeEvent, dispatcher).launch(block)
