/*
 * Wraps one read-only list of DemoAdapterBean in a single object.
 */
package com.belrelix.welderen.df51.mine.scene.message

class DemoItemList(
    val list: List<DemoAdapterBean>
)
