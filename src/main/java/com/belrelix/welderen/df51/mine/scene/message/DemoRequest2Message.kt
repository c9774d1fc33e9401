package com.belrelix.welderen.df51.mine.scene.message

/**
 * Asks DemoMessenger for its list (a DemoItemList).
 */
class DemoRequest2Message(
    val value: String
)
