// Stand-in for BRVAH 4.x (com.chad.library.adapter4) LoadState: the state a load-state row shows.
package com.chad.library.adapter4.loadState

sealed class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached)
    object Loading : LoadState(false)
    class Error(val error: Throwable) : LoadState(false)
    object None : LoadState(false)
}
