package com.belrelix.welderen.df51.mine.scene.message

/**
 * Asks DemoMessenger for its single text answer (a DemoResponse1Message).
 */
class DemoRequest1Message(
    val value: String
)
