// Stand-in for drake StateLayout (com.drake.statelayout), which no registry serves: the states a StateLayout shows.
package com.drake.statelayout

enum class Status { LOADING, EMPTY, ERROR, CONTENT }
