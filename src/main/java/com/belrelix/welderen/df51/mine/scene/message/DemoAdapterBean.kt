package com.belrelix.welderen.df51.mine.scene.message

/**
 * One row of the demo list: a title and a name.
 */
class DemoAdapterBean(
    val title: String,
    val name: String
)
