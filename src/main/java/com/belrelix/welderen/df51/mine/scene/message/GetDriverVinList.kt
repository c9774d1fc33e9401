package com.belrelix.welderen.df51.mine.scene.message

/**
 * Asks for the VINs diagnosed on the default device; days is copied onto the result.
 */
class GetDriverVinList(var days: Int)
