/*
 * Holds only a vin string, read-only and required when constructing.
 */
package com.belrelix.welderen.df51.mine.scene.message

class DriverCheckOrderRenew(
    val vin: String
)
