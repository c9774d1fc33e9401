// Stand-in for drake Net (com.drake.net), which no registry serves: the Deferred of a request.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

/** A request's Deferred; await gives the converted result or throws the request's failure. */
class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred {
    override suspend fun await(): M = deferred.await()
}
