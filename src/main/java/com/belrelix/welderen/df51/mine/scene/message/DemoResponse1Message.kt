package com.belrelix.welderen.df51.mine.scene.message

/**
 * DemoMessenger's text answer, shown by DemoScene.
 */
class DemoResponse1Message(
    val value: String
)
