// Stand-in for drake BRV (com.drake.brv), which no registry serves: how setDifferModels compares two models.
package com.drake.brv.listener

interface ItemDifferCallback {
    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    fun getChangePayload(oldItem: Any, newItem: Any): Any? = null

    companion object DEFAULT : ItemDifferCallback
}
