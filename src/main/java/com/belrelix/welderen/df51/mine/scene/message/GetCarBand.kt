package com.belrelix.welderen.df51.mine.scene.message

/**
 * Asks CarInfoMessenger for the vehicle brands.
 */
class GetCarBand()
