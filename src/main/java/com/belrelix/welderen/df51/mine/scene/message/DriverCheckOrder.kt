/*
 * Holds vin, carBand, year and model as read-only strings, each one required.
 */
package com.belrelix.welderen.df51.mine.scene.message

class DriverCheckOrder(
    val vin: String,
    val carBand: String,
    val year: String,
    val model: String,
)
