/*
 * Keeps an ordered set of BindStateListener callbacks for each client package name, shared through
 * one lazily created instance. Every method locks the same map, so adds, removes, clears and reads
 * from different threads never interleave. Reads hand back a copy, so callers can iterate without
 * holding the lock.
 */
package com.melbevan.ramessageclient.core.listener

import kotlin.LazyThreadSafetyMode

class BindStateListenerManager
{
    /**
     *
     * The Binded Listeners Map
     * K: package name of clients
     * V: call back listeners
     */
    private val clientsBindStateListMap = HashMap<String, LinkedHashSet<BindStateListener>>()

    fun add(clientPackageName: String, bindStateListener: BindStateListener)
    {
        synchronized(this.clientsBindStateListMap)
        {
            // The set for a package is created when its first listener arrives; adding the same
            // listener again keeps a single entry in its first position.
            if (this.clientsBindStateListMap[clientPackageName] == null)
            {
                this.clientsBindStateListMap[clientPackageName] = LinkedHashSet()
            }
            this.clientsBindStateListMap[clientPackageName]?.add(bindStateListener)
        }
    }

    fun clearAll()
    {
        synchronized(this.clientsBindStateListMap)
        {
            this.clientsBindStateListMap.clear()
        }
    }

    fun getAllListener(packageName: String) : List<BindStateListener>
    {
        synchronized(this.clientsBindStateListMap)
        {
            // An unknown package yields an empty list rather than null.
            return this.clientsBindStateListMap[packageName]?.toList() ?: ArrayList<BindStateListener>()
        }
    }

    fun remove(clientPackageName: String, bindStateListener: BindStateListener)
    {
        synchronized(this.clientsBindStateListMap)
        {
            // An unknown package is a no-op, and a set that empties stays in the map.
            if (this.clientsBindStateListMap[clientPackageName] != null)
            {
                this.clientsBindStateListMap[clientPackageName]?.remove(bindStateListener)
            }
        }
    }

    fun clearAll(clientPackageName: String)
    {
        synchronized(this.clientsBindStateListMap)
        {
            // Empties this package's set but leaves its key in the map, unlike the no-argument
            // clearAll.
            this.clientsBindStateListMap[clientPackageName]?.clear()
        }
    }

    companion object
    {
        @JvmStatic
        val INSTANCE: BindStateListenerManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED)
        {
            BindStateListenerManager()
        }
    }
}
