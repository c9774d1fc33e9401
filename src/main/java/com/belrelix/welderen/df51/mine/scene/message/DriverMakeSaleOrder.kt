/*
 * Holds vin, carBand, year and model strings plus an integer days value.
 */
package com.belrelix.welderen.df51.mine.scene.message

class DriverMakeSaleOrder(
    val vin: String,
    val carBand: String,
    val year: String,
    val model: String,
    val days: Int
)
