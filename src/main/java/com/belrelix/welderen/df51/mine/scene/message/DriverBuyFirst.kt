/*
 * Holds vin and carBand as read-only strings, both required at construction.
 */
package com.belrelix.welderen.df51.mine.scene.message

class DriverBuyFirst(
    val vin: String,
    val carBand: String

)
